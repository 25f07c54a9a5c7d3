/*
 * Verifies the user with an SMS code before a cash-out Alipay account can be bound. On creation it
 * asks the server to send a code. A text watcher then copies each typed character into six display
 * boxes and, once exactly six characters are present, posts them for checking. A success response
 * carries an auth code, which is forwarded together with the incoming account id to
 * BindAliPayNumberActivity, and this screen closes. initview reads the bound fields, so it must
 * run after ButterKnife.bind.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.AuthCodeBean;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindAliPayActivity extends BaseActivity {

    @BindView(R.id.tv_code_1)
    TextView tvCode1;
    @BindView(R.id.tv_code_2)
    TextView tvCode2;
    @BindView(R.id.tv_code_3)
    TextView tvCode3;
    @BindView(R.id.tv_code_4)
    TextView tvCode4;
    @BindView(R.id.tv_code_5)
    TextView tvCode5;
    @BindView(R.id.tv_code_6)
    TextView tvCode6;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * Display boxes in on-screen order, where index i shows the i-th typed character; the add
     * order in initview must therefore stay tvCode1 through tvCode6.
     */
    private List<TextView> tvCodes = new ArrayList<>();
    /**
     * Account id from the launching intent, 0 when the extra is absent; this screen only passes it
     * on to the next one.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_ali_pay);
        ButterKnife.bind(this);
        setTitleName("绑定支付宝账号");
        initview();
        initdata();

    }

    /**
     * Asks the server to send the code, with no parameters; code 0 confirms sending, and any other
     * code shows the server's message instead.
     */
    private void initdata(){
        HttpRequest.HttpRequestAsPost(this, Url.OPERATESMS,null, new BaseCallBack<BaseBean>() {
            @Override
            public void onError(String e) {
                ToastLong(e);
            }

            @Override
            public void onResponse(BaseBean bean) {
                if (bean.getCode()==0){
                    ToastLong("验证码已发送");
                }else {
                    ToastLong(bean.getMessage());
                }
            }
        });

    }

    private void initview(){
        tvCodes.add(tvCode1);
        tvCodes.add(tvCode2);
        tvCodes.add(tvCode3);
        tvCodes.add(tvCode4);
        tvCodes.add(tvCode5);
        tvCodes.add(tvCode6);
         id = getIntent().getIntExtra("id",0);

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every box is redrawn from the whole current text, so deletions clear trailing
                // boxes too: for "123", boxes 1 to 3 show 1, 2 and 3, and boxes 4 to 6 become
                // empty.
                char[] chars = s.toString().toCharArray();
                for (int i=0;i<tvCodes.size();i++){
                    tvCodes.get(i).setText(i < chars.length ? String.valueOf(chars[i]):"");
                }
                // The check is for a length of exactly 6, so a seventh character does not
                // resubmit; deleting a character and retyping it sends the code again.
                if (s.length()==6){
                    // The progress dialog opened here is dismissed in both callbacks.
                    ShowDialog();
                    Map<String ,Object> map = new HashMap<>();
                    map.put("verifyCode",s.toString());
                    HttpRequest.HttpRequestAsPost(BindAliPayActivity.this, Url.CASHOUTACCOUNTAUTHCODE,map, new BaseCallBack<AuthCodeBean>() {
                        @Override
                        public void onError(String e) {
                            DismissDialog();
                            ToastLong(e);
                        }

                        @Override
                        public void onResponse(AuthCodeBean bean) {
                            DismissDialog();
                            if (bean.getCode()==0){
                                // The next screen receives the returned auth code and the carried
                                // id. Finishing here removes this screen from the back stack.
                                Intent intent = new Intent(BindAliPayActivity.this,BindAliPayNumberActivity.class);
                                intent.putExtra("authCode",bean.getData().getAuthCode());
                                intent.putExtra("id",id);
                                startActivity(intent);
                                finish();
                            }else {
                                ToastLong(bean.getMessage());
                            }
                        }
                    });
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


}
