/*
 * Shows the details of one balance record. The record id comes from the launching intent, initdata
 * fetches that record from the server behind a loading dialog, and the response fills the bound
 * views. The balance type decides which group of rows is used: income rows for type 1, withdrawal
 * or refund rows otherwise. Each row is made visible only when its value is non-empty, and a copy
 * button puts the shown order number on the clipboard.
 */
package com.melmera.campuswashingbusiness.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BalanceDetailBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 余额详情
 */

public class BalanceDetailActivity extends BaseActivity{

    @BindView(R.id.iv_balance_state)
    ImageView iv_balance_state;

    @BindView(R.id.tv_balance_title)
    TextView tv_balance_title;
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.rl_order_no)
    LinearLayout rlOrderNo;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.rl_settlement_time)
    RelativeLayout rlSettlementTime;
    @BindView(R.id.tv_settlement_time)
    TextView tvSettlementTime;

    @BindView(R.id.rl_cash_out_no)
    RelativeLayout rlCashOutNo;
    @BindView(R.id.tv_cash_out_no_title)
    TextView tvCashOutNoTitle;
    @BindView(R.id.tv_cash_out_no)
    TextView tvCashOutNo;
    @BindView(R.id.rl_cash_out_price)
    RelativeLayout rlCashOutPrice;
    @BindView(R.id.tv_cash_out_price)
    TextView tvCashOutPrice;
    @BindView(R.id.rl_service_charge)
    RelativeLayout rlServiceCharge;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.rl_cash_out_time)
    RelativeLayout rlCashOutTime;
    @BindView(R.id.tv_cash_out_time_title)
    TextView tvCashOutTimeTitle;
    @BindView(R.id.tv_cash_out_time)
    TextView tvCashOutTime;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.tv_bank)
    TextView tvBank;

    @BindView(R.id.tv_balance)
    TextView tv_balance;



    /**
     * Record id sent as the only request parameter; it is 0 when the intent carries no "id" extra.
     */
    private int id;//记录id


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail);
        // Binding must run after setContentView and before initview and initdata, because the
        // response callback writes into the bound view fields.
        ButterKnife.bind(this);
        setTitleName("收入详情");
        initview();
        initdata();
    }

    private void initview(){
        // getIntExtra returns the default 0 when the extra is missing, so the request is then made
        // with id 0.
        id = getIntent().getIntExtra("id",0);
    }

    private void initdata(){
        // The dialog opened here is closed in both onResponse and onError, so a finished request
        // always hides it.
        ShowDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);

        HttpRequest.HttpRequestAsGet(this, Url.BALANCEDETAIL, map, new BaseCallBack<BalanceDetailBean>() {
            @Override
            public void onResponse(BalanceDetailBean baseBean) {
                DismissDialog();
                // Code 0 is the success case; any other code only shows the server message in a
                // long toast and leaves the views unfilled.
                if(baseBean.getCode()==0){
                    BalanceDetailBean.DataBean bean=baseBean.getData();
                    // Type 1 shows the increase icon; every other type value shows the withdrawal
                    // icon.
                    iv_balance_state.setImageResource(bean.getBalanceType()==1?R.mipmap.balance_add:R.mipmap.tixian);

                    double price=0;
                    // The parsed price only decides the sign prefix. For capital "12.50" price is
                    // 12.5 and the text becomes "+12.50"; for "-3.00" or "0" no plus is added;
                    // text that is not a number leaves price at 0, so the raw text is shown
                    // unchanged.
                    try {
                        price=Double.parseDouble(bean.getCapital());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    StringTools.setTextViewValue(tv_amount,(price>0.00?"+":"")+bean.getCapital(),"");
                    StringTools.setTextViewValue(tv_balance_title,bean.getTitle(),"");
                    // Balance increase: the order number, account, pay time and settlement rows
                    // belong only to this branch, and tv_order_no is filled only here.
                    if(bean.getBalanceType()==1){//余额增加
                        if(!TextUtils.isEmpty(bean.getOrderNo())){
                            rlOrderNo.setVisibility(View.VISIBLE);
                            StringTools.setTextViewValue(tv_order_no,bean.getOrderNo(),"");
                        }
                        if(!TextUtils.isEmpty(bean.getAccount())){
                            rlAccount.setVisibility(View.VISIBLE);
                            StringTools.setTextViewValue(tvAccount,bean.getAccount(),"");
                        }
                        if(!TextUtils.isEmpty(bean.getPayTime())){
                            rlPayTime.setVisibility(View.VISIBLE);
                            StringTools.setTextViewValue(tvPayTime,bean.getPayTime(),"");
                        }
                        if(!TextUtils.isEmpty(bean.getSettlementTime())){
                            rlSettlementTime.setVisibility(View.VISIBLE);
                            StringTools.setTextViewValue(tvSettlementTime,bean.getSettlementTime(),"");
                        }
                    }else{//余额减少
                        // Balance decrease: the number row and the time row each serve two cases.
                        // When the transaction sub-type is 20002 their titles read order number
                        // and refund time; otherwise they read withdrawal number and withdrawal
                        // time.
                        if(!TextUtils.isEmpty(bean.getOrderNo())){
                            rlCashOutNo.setVisibility(View.VISIBLE);
                            tvCashOutNoTitle.setText((bean.getTransactionSubType()==20002||bean.getTransactionSubType()==20002)?"订单编号":"提现单号");
                            StringTools.setTextViewValue(tvCashOutNo,bean.getOrderNo(),"");
                        }
                        if(!TextUtils.isEmpty(bean.getCashOutPrice())){
                            rlCashOutPrice.setVisibility(View.VISIBLE);
                            StringTools.setTextViewValue(tvCashOutPrice,bean.getCashOutPrice(),"");
                        }
                        if(!TextUtils.isEmpty(bean.getServiceCharge())){
                            rlServiceCharge.setVisibility(View.VISIBLE);
                            StringTools.setTextViewValue(tvServiceCharge,bean.getServiceCharge(),"");
                        }
                        if(!TextUtils.isEmpty(bean.getCashOutTime())){
                            rlCashOutTime.setVisibility(View.VISIBLE);
                            tvCashOutTimeTitle.setText((bean.getTransactionSubType()==20002||bean.getTransactionSubType()==20002)?"退款时间":"提现时间");
                            StringTools.setTextViewValue(tvCashOutTime,bean.getCashOutTime(),"");
                        }
                        if(!TextUtils.isEmpty(bean.getBank())){
                            rlBank.setVisibility(View.VISIBLE);
                            StringTools.setTextViewValue(tvBank,bean.getBank(),"");
                        }
                    }

                    // The remaining balance is written in both branches.
                    StringTools.setTextViewValue(tv_balance,bean.getBalance(),"");

                }else{
                    ToastLong(baseBean.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                // A failed request only closes the dialog; no message is shown and the views stay
                // unfilled.
                DismissDialog();
            }
        });
    }

    /**
     * Copies the trimmed text currently shown in tv_order_no to the clipboard through
     * Utils.copyToClipboard.
     */
    @OnClick({R.id.tv_order_no_copy})
    public void click(View view){
        switch (view.getId()){
            case R.id.tv_order_no_copy:
                //复制
                Utils.copyToClipboard(BalanceDetailActivity.this,tv_order_no.getText().toString().trim());
                break;
        }
    }

}
