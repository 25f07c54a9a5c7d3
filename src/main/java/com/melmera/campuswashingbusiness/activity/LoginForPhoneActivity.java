/*
 * Logs a user in with a phone number and an SMS code. click validates the inputs and then either
 * requests a code, which starts a 60-second countdown on the request button, or posts the login. A
 * successful login stores the phone, user id, token and a logged-in flag. getUserInfo then fetches
 * the profile, merges it into a per-user JSON map in SPUtils and opens MainActivity. A progress
 * dialog is shown before each request and dismissed in every callback branch; the login success
 * branch hands that duty to getUserInfo.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.LoginBean;
import com.melmera.campuswashingbusiness.bean.LoginInfoBean;
import com.melmera.campuswashingbusiness.bean.UserInfoBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.SPUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

public class LoginForPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.cb_read)
    CheckBox cb_read;

    /**
     * Posts the first countdown tick; later ticks go through the button's own postDelayed.
     */
    private Handler handler = new Handler();
    /**
     * Seconds left in the code-resend countdown; startJishi resets it to 60 before each run.
     */
    private int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_for_phone);
        ButterKnife.bind(this);
        setTitleName("登录");
        // Prefills the number saved by the last successful login, or leaves the field empty if
        // none was saved.
        String phone = (String) SPUtils.get(this, "phone", "");
        et_phone.setText(phone);
    }

    @OnClick({R.id.tv_login, R.id.tv_get_code})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_login://登录
                // Declared final because the login callback reads it to save the number.
                final String phone_ = et_phone.getText().toString();
                String code = et_code.getText().toString();
                // Checks run in this order: empty phone, phone format, empty code, agreement box.
                // The first failure shows its message and nothing is sent.
                if (TextUtils.isEmpty(phone_)){
                    ToastLong("手机号不能为空");
                    return;
                }
                if (!StringTools.checkPhone(phone_)){
                    ToastLong("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(code)){
                    ToastLong("验证码不能为空");
                    return;
                }
                if (!cb_read.isChecked()){
                    ToastLong("请阅读并同意协议");
                    return;
                }
                // On login success this dialog stays up through getUserInfo, which dismisses it.
                ShowDialog();
                Map<String,Object> params = new HashMap<>();
                params.put("account",phone_);
                params.put("verificationCode",code);
                params.put("loginType",2);
                params.put("authorizationClientType",4);
                HttpRequest.HttpRequestAsPost(this, Url.LOGIN, params, new BaseCallBack<LoginBean>() {
                    @Override
                    public void onError(String error) {
                        DismissDialog();
                    }

                    @Override
                    public void onResponse(LoginBean response) {
                        // Only code 0 counts as success; any other code shows the server message.
                        if(response.getCode()==0){
                            SPUtils.put(LoginForPhoneActivity.this, "phone", phone_);
                            SPUtils.put(LoginForPhoneActivity.this, "userid",response.getData().getUserId());
                            SPUtils.put(LoginForPhoneActivity.this, "token",response.getData().getToken());
                            // These keys are written before the profile request, so they persist
                            // even if that request errors or returns a nonzero code. In that case
                            // the dialog closes and this screen stays open.
                            SPUtils.put(LoginForPhoneActivity.this, "islogin", true);
                            getUserInfo(response.getData());
                        }else {
                            DismissDialog();
                            ToastLong(response.getMessage());
                        }
                    }
                });
                break;
            case R.id.tv_get_code://获取验证码
                String phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)){
                    ToastLong("手机号不能为空");
                    return;
                }
                if (!StringTools.checkPhone(phone)){
                    ToastLong("手机号格式不正确");
                    return;
                }
                ShowDialog();
                Map<String,Object> params_code = new HashMap<>();
                params_code.put("target",phone);
                params_code.put("sendType",1);
                params_code.put("method",1);
                HttpRequest.HttpRequestAsPost(this, Url.GETCODE,params_code, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError(String error) {
                        DismissDialog();
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        DismissDialog();
                        if(response.getCode()==0){
                            startJishi();
                        }else {
                            ToastLong(response.getMessage());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Takes the login data because the token and user id in the merged entry come from the login
     * response, not from the profile response.
     */
    private void getUserInfo(LoginBean.DataBean data) {
        HttpRequest.HttpRequestAsPost(this, Url.USERINFO, null, new BaseCallBack<UserInfoBean>() {
            @Override
            public void onError(String error) {
                DismissDialog();
            }

            @Override
            public void onResponse(UserInfoBean response) {
                DismissDialog();
                if(response.getCode()==0){
                    // The stored map is keyed by user id. With nothing saved yet the default is an
                    // empty string, and a null parse result is replaced by a new map.
                    String login_info_map = (String) SPUtils.get(LoginForPhoneActivity.this, "login_info", "");
                    Map<Integer, LoginInfoBean> loginInfoBeanMap = JsonUtils.fromJson(login_info_map, new TypeToken<Map<Integer, LoginInfoBean>>() {}.getType());
                    if(loginInfoBeanMap==null){
                        loginInfoBeanMap = new HashMap<>();
                    }
                    LoginInfoBean loginInfoBean = new LoginInfoBean(1,data.getToken(),data.getUserId(),response.getData().getUserInfo());
                    // Putting by user id adds a new account alongside the others, or replaces the
                    // entry when the same id logs in again. For example, a map holding ids 5 and 7
                    // keeps both after id 7 logs in, with the entry for 7 refreshed.
                    loginInfoBeanMap.put(data.getUserId(),loginInfoBean);
                    SPUtils.put(LoginForPhoneActivity.this,"login_info",JsonUtils.toJson(loginInfoBeanMap));
                    startActivity(new Intent(LoginForPhoneActivity.this, MainActivity.class));
                    // Finishing removes the login screen, so pressing back from MainActivity does
                    // not return to it.
                    finish();
                }
            }
        });
    }

    /**
     * Disables the code button and counts down once per second. The first tick runs at once and
     * shows 59s, and each later tick runs 1000 ms after the last. After 0s is shown, the next tick
     * takes time to -1, which restores the label and clickability, so the wait is about 60
     * seconds.
     */
    private void startJishi() {
        time = 60 ;
        tv_get_code.setClickable(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                time -- ;
                if (time<0) {
                    tv_get_code.setText("获取验证码");
                    tv_get_code.setClickable(true);
                }else {
                    tv_get_code.setText(time+"s");
                    tv_get_code.postDelayed(this,1000);
                }
            }
        }, 0);
    }
}
