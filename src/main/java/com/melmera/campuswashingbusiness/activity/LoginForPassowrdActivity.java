/*
 * Logs in with a phone number and password. It pre-fills the last successful phone, checks the
 * input, and RSA-encrypts both fields with RSA_PUBLIC_KEY before posting them to Url.LOGIN with
 * loginType 3. On code 0 it saves the phone, user id, token and logged-in flag, then fetches
 * Url.USERINFO. The account, with a Base64 form of the encrypted password, is then added to the
 * "login_info" map before MainActivity starts. The forgot-password link passes the typed phone to
 * LoginResetPasswordActivity.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.LoginBean;
import com.melmera.campuswashingbusiness.bean.LoginInfoBean;
import com.melmera.campuswashingbusiness.bean.UserInfoBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.RSAUtil;
import com.melmera.campuswashingbusiness.utils.SPUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

public class LoginForPassowrdActivity extends BaseActivity {

    // 用于加密账号和密码的RSA公钥
    private static final String RSA_PUBLIC_KEY = System.getProperty("RSA.publicKey", "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAud4LLC2y9+jy3V7+w2vjXQZkzuw/hNOooMXSPcuI+E02PyFgo5d7MIvwUlPfU2s1qhfFmvjMNh6CsjDavcyzQukcV7egDU3EXOGqESlj2M+6jOtOeI/OyLptQexBin2UwqaYjt1QzbYWTaYc3PHTwv+EBpaagT+4vA9NNMyj3YZ7BBN0Eqfj1omNXIEp35u11CM+vMe7wzgtnhbX8N4iNq2CIeQpQm+AxjzMScPjAvK5bxyokxTLnazbGSpiOQcYZW1Y/PD5xHLnCakITloCjWhAohyg0M7V66rm4/pX3MB1H4+VRqQeNDF0SZncOPlEMbHTAwcDxWfO3b874qJHhQIDAQAB");

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.cb_read)
    CheckBox cb_read;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_for_passowrd);
        ButterKnife.bind(this);
        setTitleName("登录");
        // The saved phone defaults to an empty string, so the field starts blank until a login
        // succeeds.
        String phone = (String) SPUtils.get(LoginForPassowrdActivity.this,"phone","");
        et_phone.setText(phone);
    }

    @OnClick({R.id.tv_forget_passowrd,R.id.tv_login_password})
    public void click(View view){
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.tv_forget_passowrd:
                intent.setClass(this, LoginResetPasswordActivity.class);
                // The typed phone is passed as the "phone" extra even when it is empty.
                intent.putExtra("phone",et_phone.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_login_password:
                String phone = et_phone.getText().toString();
                String password = et_password.getText().toString();
                // Checks run in order: phone, password, password format, then agreement. Each
                // failure shows one toast and returns before the dialog opens.
                if (TextUtils.isEmpty(phone)){
                    ToastLong("手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)){
                    ToastLong("密码不能为空");
                    return;
                } else if (!StringTools.checkPassword(password)){
                    ToastLong("密码必须包含6-12位大小写字母和数字");
                    return;
                }
                if (!cb_read.isChecked()){
                    ToastLong("请阅读并同意协议");
                    return;
                }
                // From here the dialog stays open until the login fails or getUserInfo completes.
                ShowDialog();
                Map<String,Object> map =new HashMap<>();
                // Each value is encrypted separately with the same key. The results go into the
                // request map as byte arrays, which the cast in onResponse relies on.
                map.put("account",RSAUtil.encryptDataByPublicKey(phone.getBytes(),RSAUtil.keyStrToPublicKey(RSA_PUBLIC_KEY)));
                map.put("password",RSAUtil.encryptDataByPublicKey(password.getBytes(),RSAUtil.keyStrToPublicKey(RSA_PUBLIC_KEY)));
                map.put("loginType",3);
                map.put("authorizationClientType",4);
                HttpRequest.HttpRequestAsPost(LoginForPassowrdActivity.this, Url.LOGIN, map,
                        new BaseCallBack<LoginBean>() {
                            @Override
                            public void onError(String str) {
                                DismissDialog();
                            }

                            @Override
                            public void onResponse(LoginBean loginBean) {
                                if (loginBean.getCode() == 0) {
                                    // The plain phone, not the encrypted one, is saved so onCreate
                                    // can pre-fill it next time.
                                    SPUtils.put(LoginForPassowrdActivity.this, "phone", phone);
                                    SPUtils.put(LoginForPassowrdActivity.this, "userid", loginBean.getData().getUserId());
                                    SPUtils.put(LoginForPassowrdActivity.this, "token", loginBean.getData().getToken());
                                    SPUtils.put(LoginForPassowrdActivity.this, "islogin", true);
                                    // The encrypted password bytes are read back from the request
                                    // map and Base64-encoded without line breaks, so they can be
                                    // stored as a string in the account entry.
                                    getUserInfo(loginBean.getData(),Base64.encodeToString((byte[]) map.get("password"),Base64.NO_WRAP));
                                } else {
                                    DismissDialog();
                                    ToastLong(loginBean.getMessage());
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Does the same account-saving step as the phone screens, but builds LoginInfoBean with 0 as
     * its first value plus the encoded password. An error or a nonzero code only closes the dialog
     * and leaves the user on this screen.
     */
    private void getUserInfo(LoginBean.DataBean data, String password) {
        HttpRequest.HttpRequestAsPost(LoginForPassowrdActivity.this, Url.USERINFO, null,
                new BaseCallBack<UserInfoBean>() {
                    @Override
                    public void onError(String str) {
                        DismissDialog();
                    }

                    @Override
                    public void onResponse(UserInfoBean userInfoBean) {
                        DismissDialog();
                        if (userInfoBean.getCode() == 0) {
                            String userlistinfo = (String) SPUtils.get(LoginForPassowrdActivity.this,"login_info","");
                            Map<Integer, LoginInfoBean> userlistmap = JsonUtils.fromJson(userlistinfo, new TypeToken<Map<Integer, LoginInfoBean>>() {}.getType());
                            if (userlistmap==null){
                                userlistmap = new HashMap<Integer,LoginInfoBean>();
                            }
                            //判断这个账户是否已经存在 如果存在则更新信息 如果不存在则将该信息添加进入 然后保存更新后的集合
                            userlistmap.put(data.getUserId(),
                                    new LoginInfoBean(0,
                                            data.getToken(),
                                            data.getUserId(),
                                            password,
                                            userInfoBean.getData().getUserInfo()));

                            // Saved as JSON under "login_info", replacing the previous value.
                            SPUtils.put(LoginForPassowrdActivity.this,"login_info",JsonUtils.toJson(userlistmap));
                            startActivity(new Intent(LoginForPassowrdActivity.this, MainActivity.class));
                            finish();
                        }

                    }
                });
    }
}
