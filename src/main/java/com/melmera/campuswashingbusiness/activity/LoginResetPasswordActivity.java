/*
 * Resets the login password using an SMS code. The phone field is prefilled from the launching
 * intent. click either requests a code, starting a 60-second countdown on the code button, or
 * validates the form and posts the new password. A progress dialog is shown before each request
 * and dismissed in every callback. On success the stored SPUtils data is cleared and the screen
 * finishes.
 */
package com.melmera.campuswashingbusiness.activity;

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

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.SPUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

public class LoginResetPasswordActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.et_new_password1)
    EditText et_new_password1;
    @BindView(R.id.et_new_password2)
    EditText et_new_password2;
    @BindView(R.id.cb_read)
    CheckBox cb_read;

    /**
     * Runs the first countdown tick; time holds the seconds left and is reset to 60 on each start.
     */
    private Handler handler = new Handler();
    private int time = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_reset_password);
        ButterKnife.bind(this);
        setTitleName("重置登录密码");
        initview();
    }

    private void initview() {
        // Copies the phone extra set by the launching screen into the phone field, passing an
        // empty string as the helper's fallback.
        String phone = getIntent().getStringExtra("phone");
        StringTools.setTextViewValue(et_phone, phone, "");
    }

    @OnClick({R.id.tv_get_code, R.id.tv_restpassword})
    public void click(View view) {
        switch (view.getId()) {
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
                // Requests a reset code with method 2, where phone login sends 1; the rest of the
                // request matches the login screen's.
                params_code.put("method",2);
                HttpRequest.HttpRequestAsPost(this, Url.GETCODE, params_code, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError(String error) {
                        DismissDialog();
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        DismissDialog();
                        // A code of 0 starts the countdown; any other code shows the server
                        // message and leaves the button usable.
                        if(response.getCode()==0){
                            startJishi();
                        }else {
                            ToastLong(response.getMessage());
                        }
                    }
                });
                break;
            case R.id.tv_restpassword://重置密码
                String phone1 = et_phone.getText().toString();
                String code = et_code.getText().toString();
                String pwd1 = et_new_password1.getText().toString();
                String pwd2 = et_new_password2.getText().toString();
                // Validation runs in this order: empty phone, phone format, empty code, empty
                // password, password rule, matching confirmation, agreement box. The first failure
                // shows its message and stops.
                if (TextUtils.isEmpty(phone1)){
                    ToastLong("手机号不能为空");
                    return;
                }
                if (!StringTools.checkPhone(phone1)){
                    ToastLong("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(code)){
                    ToastLong("验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pwd1)){
                    ToastLong("密码不能为空");
                    return;
                }
                if (!StringTools.checkPassword(pwd1)){
                    ToastLong("密码必须包含6-12位大小写字母和数字");
                    return;
                }
                // Compares exactly, so an empty confirmation fails here once the first password
                // has passed its checks; both values are then sent to the server.
                if (!pwd1.equals(pwd2)){
                    ToastLong("密码不一致");
                    return;
                }
                if (!cb_read.isChecked()){
                    ToastLong("请阅读并同意协议");
                    return;
                }
                ShowDialog();
                Map<String,Object> params = new HashMap<>();
                params.put("account",phone1);
                params.put("verificationCode",code);
                params.put("password",pwd1);
                params.put("confirmPassword",pwd2);
                HttpRequest.HttpRequestAsPost(this, Url.UPDATEPASSWORDBYCODE, params, new BaseCallBack<BaseBean>() {
                    @Override
                    public void onError(String error) {
                        DismissDialog();
                    }

                    @Override
                    public void onResponse(BaseBean response) {
                        DismissDialog();
                        // SPUtils is cleared and the screen closed only after the server reports
                        // code 0; failures keep the form filled so the user can correct it.
                        if(response.getCode()==0){
                            SPUtils.clear(LoginResetPasswordActivity.this);
                            ToastLong("密码重置成功");
                            finish();
                        }else {
                            ToastLong(response.getMessage());
                        }
                    }
                });
                break;
        }
    }

    /**
     * Uses the same countdown as phone login: the first tick shows 59s immediately and later ticks
     * follow every second. The tick after 0s restores the label and makes the button clickable
     * again.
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
