/*
 * Collects the Alipay account number and real name and submits them with the auth code from the
 * SMS step. The id extra chooses the request: 0 creates a new cash-out account, and any other
 * value modifies the account with that id. The screen closes only on a response with code 0;
 * otherwise the server's message is shown.
 */
package com.melmera.campuswashingbusiness.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.AuthCodeBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;

import java.util.HashMap;
import java.util.Map;

public class BindAliPayNumberActivity extends BaseActivity {

    @BindView(R.id.et_cashoutaccount)
    EditText et_cashoutaccount;
    @BindView(R.id.et_realName)
    EditText et_realName;

    /**
     * 0 when the intent carries no id, which selects the create request.
     */
    private int id;
    /**
     * Auth code obtained by BindAliPayActivity; it is sent with either request.
     */
    private String authCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_ali_pay_number);
        ButterKnife.bind(this);
        setTitleName("绑定支付宝");
        initview();

    }

    private void initview(){
        id = getIntent().getIntExtra("id",0);
        authCode = getIntent().getStringExtra("authCode");

    }

    @OnClick(R.id.tv_upload)
    public  void click(View view){
        if (view.getId()==R.id.tv_upload){
            String cashoutaccount = et_cashoutaccount.getText().toString();

            String realName = et_realName.getText().toString();
            ShowDialog();
            Map<String,Object> map = new HashMap<>();

            String url ="";
            // Example: id 5 sends id=5 to the modify URL, while id 0 sends no id to the create
            // URL.
            if (id==0){
                url = Url.CASHOUTACCOUNTCREATE;
            }else {
                map.put("id",id);
                url = Url.CASHOUTACCOUNTMODIFY;
            }
            // Both text values are sent exactly as entered, including empty strings.
            map.put("authCode",authCode);
            map.put("cashOutAccount",cashoutaccount);
            map.put("realName",realName);
            HttpRequest.HttpRequestAsPost(this, url, map, new BaseCallBack<AuthCodeBean>() {
                @Override
                public void onError(String e) {
                    DismissDialog();
                    ToastLong(e);
                }

                @Override
                public void onResponse(AuthCodeBean bean) {
                    // The dialog opened before the request is dismissed on both paths.
                    DismissDialog();
                    if (bean.getCode()==0){
                        finish();
                    }else {
                        ToastLong(bean.getMessage());
                    }
                }
            });
        }
    }


}
