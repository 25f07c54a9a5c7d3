/*
 * Shows one earnings record. onCreate reads the record id from the intent, then initdata fetches
 * the detail with a GET request and fills the header and the optional rows. Each detail row is
 * only ever made visible here, and only when its string is non-empty, so a missing value leaves
 * its row in the state the layout gives it. The loaded record stays in dataBean so the details
 * button can open OrderDetailActivity with its order id.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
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
import com.melmera.campuswashingbusiness.bean.EarningsDetailBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;
import com.melmera.campuswashingbusiness.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public class EarningsDetailActivity extends BaseActivity {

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
    @BindView(R.id.rl_earnings_create_time)
    RelativeLayout rlEarningsCreateTime;
    @BindView(R.id.tv_earnings_create_time)
    TextView tvEarningsCreateTime;
    @BindView(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.rl_settlement_time)
    RelativeLayout rlSettlementTime;
    @BindView(R.id.tv_settlement_time)
    TextView tvSettlementTime;
    @BindView(R.id.rl_pay_way)
    RelativeLayout rlPayWay;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    /**
     * Record id from the intent; it is 0 when the extra is absent.
     */
    private int id;
    /**
     * Null until a response with code 0 arrives; the details click checks it before use.
     */
    private EarningsDetailBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings_detail);
        ButterKnife.bind(this);
        setTitleName("收益详情");
        initview();
        initdata();
    }

    private void initview() {
        id = getIntent().getIntExtra("id", 0);
    }

    private void initdata() {
        // The dialog is shown before the request and dismissed in both the error and the response
        // callbacks.
        ShowDialog();
        Map<String, Object> paramsmap = new HashMap<>();
        paramsmap.put("id", id);
        HttpRequest.HttpRequestAsGet(this, Url.PROFITDETAIL, paramsmap, new BaseCallBack<EarningsDetailBean>() {
            @Override
            public void onError(String message) {
                DismissDialog();
            }

            @Override
            public void onResponse(EarningsDetailBean response) {
                DismissDialog();
                if (response.getCode() == 0) {
                    dataBean = response.getData();
                    double amount = dataBean.getAmount();
                    // Zero or positive amounts get the balance_add icon and negative ones get the
                    // tixian icon, so an amount of 0 shows the add icon.
                    iv_balance_state.setImageResource(amount >= 0 ? R.mipmap.balance_add : R.mipmap.tixian);
                    // Only positive amounts get an explicit plus sign: 12.5 shows "+12.5", -3.0
                    // shows "-3.0" with its own minus sign, and 0.0 shows "0.0".
                    StringTools.setTextViewValue(tv_amount, (amount > 0 ? "+" : "") + amount, "");
                    StringTools.setTextViewValue(tv_balance_title, dataBean.getOrderType(), "");
                    // Each optional row is revealed only for a non-empty value; nothing here hides
                    // a row again.
                    if (!TextUtils.isEmpty(dataBean.getOrderNo())) {
                        rlOrderNo.setVisibility(View.VISIBLE);
                        StringTools.setTextViewValue(tv_order_no, dataBean.getOrderNo(), "");
                    }
                    if (!TextUtils.isEmpty(dataBean.getCreateTime())) {
                        rlEarningsCreateTime.setVisibility(View.VISIBLE);
                        StringTools.setTextViewValue(tvEarningsCreateTime, dataBean.getCreateTime(), "");
                    }
                    if (!TextUtils.isEmpty(dataBean.getPayTime())) {
                        rlPayTime.setVisibility(View.VISIBLE);
                        StringTools.setTextViewValue(tvPayTime, dataBean.getPayTime(), "");
                    }
                    if (!TextUtils.isEmpty(dataBean.getSettlementTime())) {
                        rlSettlementTime.setVisibility(View.VISIBLE);
                        StringTools.setTextViewValue(tvSettlementTime, dataBean.getSettlementTime(), "");
                    }
                    if (!TextUtils.isEmpty(dataBean.getPayType())) {
                        rlPayWay.setVisibility(View.VISIBLE);
                        StringTools.setTextViewValue(tvPayWay, dataBean.getPayType(), "");
                    }

                } else {
                    // A non-zero code leaves dataBean null, so the details button stays inert.
                    ToastLong(response.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.tv_order_no_copy, R.id.fl_go_to_details})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.fl_go_to_details:
                // A tap before the record loads, or after a failed load, is ignored instead of
                // opening an order with no id.
                if (dataBean == null) {
                    break;
                }
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderId", dataBean.getOrderId());
                startActivity(intent);
                break;
            case R.id.tv_order_no_copy:
                // Copies whatever the order number view shows, trimmed; if the row was never
                // filled, that text comes from the layout.
                Utils.copyToClipboard(this, tv_order_no.getText().toString().trim());
                break;
        }
    }
}
