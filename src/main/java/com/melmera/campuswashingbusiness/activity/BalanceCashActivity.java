/*
 * Lets the user withdraw part or all of their balance. The balance arrives as a string in the
 * intent. Each edit of the amount asks the server for the fee, and onResume reloads the payout
 * account so that an account bound on the other screen is picked up on return. Submit checks the
 * amount against the balance and requires an account id before it posts the withdrawal.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.CalculateBean;
import com.melmera.campuswashingbusiness.bean.CashOutAccountBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 余额提现
 */
public class BalanceCashActivity extends BaseActivity {

    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_fee)
    TextView tv_fee;

    /**
     * The balance as passed by the caller. It is used for display, for the fill-all button, and as
     * the upper limit on submit.
     */
    private String totalamount;
    /**
     * Id of the payout account. A value of 0 means none is bound; this blocks submit and is passed
     * to the bind screen unchanged.
     */
    private int accountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_cash);
        ButterKnife.bind(this);
        setTitleName("提现");
        totalamount = getIntent().getStringExtra("totalamount");
        StringTools.setTextViewValue(tv_balance, totalamount, "可提现余额¥");
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText done by the fill-all button, so
                // filling in the whole balance also requests its fee.
                calculate(s.toString().trim());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so coming back from the bind screen refreshes the
        // account.
        HttpRequest.HttpRequestAsGet(this, Url.CASHOUTACCOUNTINFO, null, new BaseCallBack<CashOutAccountBean>() {
            @Override
            public void onError(String s) {
            }

            @Override
            public void onResponse(CashOutAccountBean bean) {
                if (bean.getCode() == 0 && bean.getData() != null) {
                    accountId = bean.getData().getId();
                    StringTools.setTextViewValue(tv_account, bean.getData().getCashOutAccount(), "");
                } else {
                    // A failed reply or missing data resets the id to 0, so submit asks the user
                    // to bind an account.
                    accountId = 0;
                    tv_account.setText("请绑定提现账户");
                }
            }
        });
    }

    /**
     * 计算手续费
     */
    private void calculate(String amount) {
        // Non-numbers and amounts of zero or less clear the fee instead of querying the server.
        // For example, "" and "abc" both parse to 0.
        if (parse(amount) <= 0) {
            tv_fee.setText("");
            return;
        }
        Map<String, Object> maps = new HashMap<>();
        maps.put("cashOutPrice", amount);
        HttpRequest.HttpRequestAsGet(this, Url.CALCULATE, maps, new BaseCallBack<CalculateBean>() {
            @Override
            public void onError(String s) {
            }

            @Override
            public void onResponse(CalculateBean bean) {
                if (bean.getCode() == 0) {
                    StringTools.setTextViewValue(tv_fee, bean.getData().getServiceCharge(), "手续费¥");
                } else {
                    StringTools.setTextViewValue(tv_fee, bean.getMessage(), "");
                }
            }
        });
    }

    /**
     * Any parse failure, including a null string, becomes 0, so callers treat bad input the same
     * as an empty amount.
     */
    private double parse(String amount) {
        try {
            return Double.parseDouble(amount);
        } catch (Exception e) {
            return 0;
        }
    }

    @OnClick({R.id.tv_change_account, R.id.tv_all, R.id.tv_submit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_change_account://绑定/更换提现账户
                Intent intent = new Intent(this, BindAliPayActivity.class);
                intent.putExtra("id", accountId);
                startActivity(intent);
                break;
            case R.id.tv_all://全部提现
                if (totalamount != null) {
                    et_amount.setText(totalamount);
                    // Moves the cursor to the end of the inserted text.
                    et_amount.setSelection(totalamount.length());
                }
                break;
            case R.id.tv_submit://提现
                String amount = et_amount.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    ToastLong("请输入提现金额");
                    return;
                }
                if (parse(amount) <= 0) {
                    ToastLong("提现金额必须大于0");
                    return;
                }
                // A missing or unreadable balance counts as 0 here, so any positive amount is then
                // rejected.
                if (parse(amount) > parse(totalamount)) {
                    ToastLong("提现金额不能大于可提现余额");
                    return;
                }
                if (accountId == 0) {
                    ToastLong("请先绑定提现账户");
                    return;
                }
                ShowDialog();
                Map<String, Object> maps = new HashMap<>();
                // The amount is sent as the trimmed text, not as the parsed number.
                maps.put("cashOutPrice", amount);
                HttpRequest.HttpRequestAsPost(this, Url.WITHDRAW, maps, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError(String s) {
                        DismissDialog();
                    }

                    @Override
                    public void onResponse(BaseBean bean) {
                        DismissDialog();
                        if (bean.getCode() == 0) {
                            ToastLong("提现申请已提交");
                            finish();
                        } else {
                            ToastLong(bean.getMessage());
                        }
                    }
                });
                break;
        }
    }
}
