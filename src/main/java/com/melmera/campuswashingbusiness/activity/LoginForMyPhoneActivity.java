/*
 * Provides a login screen with a one-tap login button and a link to another phone login. One-tap
 * login runs SecVerify with the custom UI and posts the returned tokens to Url.LOGIN. On code 0 it
 * saves the user id, token and logged-in flag, then fetches the profile from Url.USERINFO. A
 * successful profile is added to the saved "login_info" account map, MainActivity starts and this
 * screen finishes. The progress dialog stays up across both requests and closes on whichever one
 * ends the flow.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.LoginBean;
import com.melmera.campuswashingbusiness.bean.LoginInfoBean;
import com.melmera.campuswashingbusiness.bean.MobileRequestBean;
import com.melmera.campuswashingbusiness.bean.UserInfoBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.CustomizeUtils;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginForMyPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_myphone)
    TextView tv_myphone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_for_my_phone);
        ButterKnife.bind(this);
        setTitleName("登录");
        init();
    }
    /**
     * The single Intent is shared across the switch cases and the verify callbacks, and gets its
     * class only when it is used.
     */
    @OnClick({R.id.tv_login_otherphone,R.id.tv_conceal,R.id.tv_myphone_login})
    public void click(View view){
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.tv_conceal:

                break;
            case R.id.tv_myphone_login:
                SecVerify.setUiSettings(CustomizeUtils.customizeUi());
                SecVerify.setLandUiSettings(CustomizeUtils.customizeLandUi());
                    // Both onOtherLogin and onFailure send the user to LoginForPhoneActivity, so a
                    // failed one-tap check falls back to that screen.
                    SecVerify.verify(new VerifyCallback() {
                        public void onOtherLogin() {
                            intent.setClass(LoginForMyPhoneActivity.this, LoginForPhoneActivity.class);
                            startActivity(intent);
                        }

                        public void onUserCanceled() {

                        }

                        public void onComplete(VerifyResult data) {
                            // Unlike LoginActivity, the dialog opened here stays up after a code-0
                            // login and closes only when getUserInfo gets its answer. It closes at
                            // once on a network error or a nonzero code.
                            ShowDialog();
                            //凭证和运营商类型的对象进行json化
                            //如果是sdk中没有直接提供json化的话，如下所示对里面的对象进行单独json化，
                            MobileRequestBean mobileRequestBean = new MobileRequestBean();
                            mobileRequestBean.setMobToken(data.getToken());
                            mobileRequestBean.setMobOpToken(data.getOpToken());
                            mobileRequestBean.setOperator(data.getOperator());
                            Map<String, Object> mobileMap = new HashMap<>();
                            // The SDK token, operator token and operator are sent under this key,
                            // with loginType 1 and authorizationClientType 4 beside them.
                            mobileMap.put("mobileAuthorizationRequest", mobileRequestBean);
                            mobileMap.put("loginType", 1);
                            mobileMap.put("authorizationClientType", 4);
                            HttpRequest.HttpRequestAsPost(LoginForMyPhoneActivity.this, Url.LOGIN, mobileMap,
                                    new BaseCallBack<LoginBean>() {
                                        @Override
                                        public void onError(String str) {
                                            DismissDialog();
                                        }

                                        @Override
                                        public void onResponse(LoginBean loginBean) {
                                            if (loginBean.getCode() == 0) {
                                                SPUtils.put(LoginForMyPhoneActivity.this, "userid", loginBean.getData().getUserId());
                                                SPUtils.put(LoginForMyPhoneActivity.this, "token", loginBean.getData().getToken());
                                                SPUtils.put(LoginForMyPhoneActivity.this, "islogin", true);
                                                // The dialog is still showing here; getUserInfo
                                                // closes it.
                                                getUserInfo(loginBean.getData());
                                            } else {
                                                DismissDialog();
                                                ToastLong(loginBean.getMessage());
                                            }
                                        }
                                    });
                        }

                        public void onFailure(VerifyException e) {
                            intent.setClass(LoginForMyPhoneActivity.this, LoginForPhoneActivity.class);
                            startActivity(intent);
                        }
                    });
               break;
            case R.id.tv_login_otherphone:
                intent.setClass(this,LoginForPhoneActivity.class);
                startActivity(intent);
            break;


        }
    }

    /**
     * Runs after a successful login and closes the dialog in every outcome. An error or a nonzero
     * code shows its message and keeps the user on this screen.
     */
    private void getUserInfo(LoginBean.DataBean data) {
        HttpRequest.HttpRequestAsPost(LoginForMyPhoneActivity.this, Url.USERINFO, null,
                new BaseCallBack<UserInfoBean>() {
                    @Override
                    public void onError(String str) {
                        DismissDialog();
                        ToastLong(str);
                    }

                    @Override
                    public void onResponse(UserInfoBean userInfoBean) {
                        DismissDialog();
                        if (userInfoBean.getCode() == 0) {
                            String userlistinfo = (String) SPUtils.get(LoginForMyPhoneActivity.this,"login_info","");
                            // A missing stored value reads as an empty string, and a null parse
                            // result is replaced by a new map.
                            Map<Integer, LoginInfoBean> userlistmap = JsonUtils.fromJson(userlistinfo, new TypeToken<Map<Integer, LoginInfoBean>>() {}.getType());
                            if (userlistmap==null){
                                userlistmap = new HashMap<Integer,LoginInfoBean>();
                            }
                            //判断这个账户是否已经存在 如果存在则更新信息 如果不存在则将该信息添加进入 然后保存更新后的集合
                            userlistmap.put(data.getUserId(),
                                    new LoginInfoBean(2,
                                            data.getToken(),
                                            data.getUserId(),
                                            userInfoBean.getData().getUserInfo()));

                            // The merged map is written back before startActivity and finish, so
                            // the account is stored even though this screen then closes.
                            SPUtils.put(LoginForMyPhoneActivity.this,"login_info",JsonUtils.toJson(userlistmap));
                            startActivity(new Intent(LoginForMyPhoneActivity.this, MainActivity.class));
                            finish();
                        } else {
                            ToastLong(userInfoBean.getMessage());
                        }

                    }
                });
    }


    private void init() {

    }
}
