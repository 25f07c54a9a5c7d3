/*
 * Shows the wallet balance and opens the cash-out page with it. The balance is fetched from
 * BALANCEINFO in onResume, so it reloads on first show and on each return, for example after
 * BalanceCashActivity closes. A loading dialog covers the request and is dismissed on both success
 * and error. Only a zero response code updates totalamount and the label; errors and other codes
 * change nothing and show no message.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BalanceInfoBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;

/**
 * 钱包余额页面
 */
public class WalletBalanceActivity extends BaseActivity {

    @BindView(R.id.tv_balance)
    TextView tv_balance;
    /**
     * Null until the first successful response; click passes it along as it stands.
     */
    private String totalamount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_balance);
        ButterKnife.bind(this);
        setTitleName("钱包余额");
        initview();
    }

    private void initdata() {
        ShowDialog();
        HttpRequest.HttpRequestAsGet(this, Url.BALANCEINFO, null, new BaseCallBack<BalanceInfoBean>() {
            @Override
            public void onError(String err_msg) {
                DismissDialog();
            }

            @Override
            public void onResponse(BalanceInfoBean response) {
                DismissDialog();
                if (response.getCode() == 0) {
                    totalamount = response.getData().getTotalAmount();
                    StringTools.setTextViewValue(tv_balance, totalamount, "\u00A5");
                }
            }
        });
    }

    @OnClick({R.id.tv_cash})
    public void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_cash:
                intent.setClass(this, BalanceCashActivity.class);
                // The cash page receives the amount as the "totalamount" string extra, which is
                // null if no balance has loaded yet.
                intent.putExtra("totalamount", totalamount);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initdata();
    }

    private void initview() {


    }
}
