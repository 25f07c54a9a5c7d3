/*
 * Loads one withdrawal record by the id intent extra and fills the detail labels with it. onCreate
 * binds the views, reads the id in initview, and then initdata issues a GET with a loading dialog
 * that each callback closes. Which detail rows stay visible depends on the returned cashOutStatus.
 */
package com.melmera.campuswashingbusiness.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.CashoutDetailBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

public class WithdrawalDetailActivity extends BaseActivity {
    @BindView(R.id.tv_withdrawal_amount)
    TextView tv_withdrawal_amount;//提现金额
    @BindView(R.id.tv_withdrawal_time)
    TextView tv_withdrawal_time;//提现时间
    @BindView(R.id.tv_verify_time)
    TextView tv_verify_time;//审核时间
    @BindView(R.id.tv_receipt_type)
    TextView tv_receipt_type;//收款方式
    @BindView(R.id.tv_receipt_account)
    TextView tv_receipt_account;//收款帐号
    @BindView(R.id.tv_error_message)
    TextView tv_error_message;//失败原因
    @BindView(R.id.tv_withdrawal_state)
    TextView tv_withdrawal_state;//提现状态
    @BindView(R.id.rl_verify_time)
    RelativeLayout rl_verify_time;//审核时间布局
    @BindView(R.id.rl_error)
    LinearLayout rl_error;//失败原因布局

    /**
     * Record id from the intent, 0 when absent; it is set by initview, which must run before
     * initdata sends it.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_detail);
        ButterKnife.bind(this);
        setTitleName("提现详情");
        initview();
        initdata();
    }

    private void initview(){
        id=getIntent().getIntExtra("id",0);
    }

    private void initdata(){
        ShowDialog();
        Map<String,Object> params=new HashMap<>();
        params.put("id",id);
        HttpRequest.HttpRequestAsGet(this, Url.CASHOUTDETAIL, params, new BaseCallBack<CashoutDetailBean>() {
            @Override
            public void onResponse(CashoutDetailBean result) {
                DismissDialog();
                if (result.getCode()==0){
                    CashoutDetailBean.DataBean dataBean=result.getData();
                    StringTools.setTextViewValue(tv_withdrawal_amount,dataBean.getCashOutPrice(),"");
                    StringTools.setTextViewValue(tv_withdrawal_time,dataBean.getCashOutTime(),"");
                    StringTools.setTextViewValue(tv_verify_time,dataBean.getCheckTime(),"");
                    // The payment method label is fixed text and is not taken from the response.
                    StringTools.setTextViewValue(tv_receipt_type,"支付宝","");
                    StringTools.setTextViewValue(tv_receipt_account,dataBean.getReceiptNo(),"");
                    StringTools.setTextViewValue(tv_error_message,dataBean.getRemark(),"");
                    StringTools.setTextViewValue(tv_withdrawal_state,StringTools.getWithdrawalState(dataBean.getCashOutStatus()),"");
                    // Status "0" hides both the review time and failure reason rows, "1" or "2"
                    // hides only the failure reason, and any other status leaves both rows as the
                    // layout set them.
                    if (dataBean.getCashOutStatus().equals("0")){
                        rl_verify_time.setVisibility(View.GONE);
                        rl_error.setVisibility(View.GONE);
                    }else if (dataBean.getCashOutStatus().equals("1")||dataBean.getCashOutStatus().equals("2")){
                        rl_error.setVisibility(View.GONE);
                    }
                }else {
                    // A nonzero code shows the server message and leaves the labels unfilled.
                    ToastLong(result.getMessage());
                }
            }

            @Override
            public void onError(String errorMessage) {
                // A request failure closes the dialog and shows the error text.
                DismissDialog();
                ToastLong(errorMessage);
            }
        });
    }
}
