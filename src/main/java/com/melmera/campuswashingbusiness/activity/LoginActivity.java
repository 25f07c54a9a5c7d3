/*
 * Serves as the first login screen. On first launch it shows a privacy-consent popup, and once the
 * user agrees it calls preVerify to prepare SecVerify one-tap phone verification. Tapping the
 * phone option runs SecVerify.verify with custom portrait and landscape UI and posts the returned
 * tokens to Url.LOGIN. On code 0 it saves the user id, token and logged-in flag, then fetches the
 * profile from Url.USERINFO, adds the account to the JSON map under "login_info", starts
 * MainActivity and finishes. A verification failure or the other-login choice opens
 * LoginForPhoneActivity, and leaving needs two back presses within two seconds.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.mob.MobSDK;
import com.mob.secverify.OperationCallback;
import com.mob.secverify.SecVerify;
import com.mob.secverify.VerifyCallback;
import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.datatype.VerifyResult;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseApplication;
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
import com.melmera.campuswashingbusiness.utils.SPUtils2;
import com.melmera.campuswashingbusiness.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. It is also the view whose post call delays the
     * consent popup.
     */
    @BindView(R.id.tv_login_phone)
    TextView tv_login_phone;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 means
     * the first press always shows the hint rather than exiting, because any current time minus 0
     * exceeds 2000.
     */
    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView so the bound views exist; tv_login_phone is null before
        // this call.
        ButterKnife.bind(this);
        setTitleName("登录");
        // The consent flag is kept in SPUtils2, not SPUtils, and defaults to false. The popup
        // therefore appears on every launch until the user taps agree, and tapping disagree stores
        // false so it shows again next time.
        boolean conceal = (boolean) SPUtils2.get(LoginActivity.this,"conceal",false);
        if (!conceal){
            // Showing is posted to the view's queue so it runs once the view is attached to a
            // window, since a PopupWindow cannot be shown from onCreate before the window has a
            // token.
            tv_login_phone.post(new Runnable() {
                public void run() {
                  showPopwindown(tv_login_phone);

                }
            });
        }



    }
    /**
     * Asks SecVerify to prepare verification in advance. It runs only after the user agrees in the
     * popup, and both outcomes just log, so a failure here does not block a later verify call.
     */
    private void preVerify() {
        SecVerify.preVerify(new OperationCallback<Void>() {
            public void onComplete(Void data) {
                // 成功时的回调
                Log.e("data","-------onComplete----");
            }
            public void onFailure(VerifyException e) {
                // 失败时的回调
                Log.e("data","--------onFailure-----");
            }
        });
    }


    /**
     * Handles both login choices. The single Intent is shared by the callbacks below and gets its
     * target class only when one of them uses it.
     */
    @OnClick({R.id.tv_login_phone,R.id.tv_login_password})
    public void click(View view){
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.tv_login_phone:
                // The UI settings are applied before each verify so the authorization page uses
                // CustomizeUtils' portrait and landscape layouts.
                SecVerify.setUiSettings(CustomizeUtils.customizeUi());
                SecVerify.setLandUiSettings(CustomizeUtils.customizeLandUi());
                    SecVerify.verify(new VerifyCallback() {
                        // Called when the user picks another login method on the verification
                        // page. It opens LoginForPhoneActivity, the same target as onFailure.
                        public void onOtherLogin() {
                            intent.setClass(LoginActivity.this, LoginForPhoneActivity.class);
                            startActivity(intent);
                        }

                        // Cancelling leaves the user on this screen, and nothing needs to be
                        // undone.
                        public void onUserCanceled() {

                        }

                        // The progress dialog opened here is closed in both onError and onResponse
                        // of the login request.
                        public void onComplete(VerifyResult data) {
                            ShowDialog();
                            //凭证和运营商类型的对象进行json化
                            //如果是sdk中没有直接提供json化的话，如下所示对里面的对象进行单独json化，
                            MobileRequestBean mobileRequestBean = new MobileRequestBean();
                            mobileRequestBean.setMobToken(data.getToken());
                            mobileRequestBean.setMobOpToken(data.getOpToken());
                            mobileRequestBean.setOperator(data.getOperator());
                            Map<String, Object> mobileMap = new HashMap<>();
                            // The three SDK values are sent nested under this key, with loginType
                            // 1 and authorizationClientType 4 beside them. The password screen
                            // posts to the same URL with loginType 3.
                            mobileMap.put("mobileAuthorizationRequest", mobileRequestBean);
                            mobileMap.put("loginType", 1);
                            mobileMap.put("authorizationClientType", 4);
                            HttpRequest.HttpRequestAsPost(LoginActivity.this, Url.LOGIN, mobileMap,
                                    new BaseCallBack<LoginBean>() {
                                        @Override
                                        public void onError(String str) {
                                           DismissDialog();
                                        }

                                        @Override
                                        public void onResponse(LoginBean loginBean) {
                                            // The dialog closes before the profile request starts,
                                            // so no progress indicator is shown while getUserInfo
                                            // runs.
                                            DismissDialog();
                                            if (loginBean.getCode() == 0) {
                                                // Session values are saved before the profile is
                                                // fetched. If the profile request then fails, they
                                                // stay stored and the screen stays open.
                                                SPUtils.put(LoginActivity.this, "userid", loginBean.getData().getUserId());
                                                SPUtils.put(LoginActivity.this, "token", loginBean.getData().getToken());
                                                SPUtils.put(LoginActivity.this, "islogin", true);
                                                getUserInfo(loginBean.getData());
                                            } else {
                                                // A nonzero code shows the server's message and
                                                // keeps the user on this screen.
                                                ToastLong(loginBean.getMessage());
                                            }
                                        }
                                    });
                        }

                        public void onFailure(VerifyException e) {
                            intent.setClass(LoginActivity.this, LoginForPhoneActivity.class);
                            startActivity(intent);
                        }
                    });
                break;
            case R.id.tv_login_password:
                intent.setClass(this,LoginForPassowrdActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Fetches the profile using the session just saved. On code 0 it records the account in the
     * saved account map and moves to MainActivity. An error or a nonzero code leaves this screen
     * in place and shows no message.
     */
    private void getUserInfo(LoginBean.DataBean data) {
        HttpRequest.HttpRequestAsPost(LoginActivity.this, Url.USERINFO, null,
                new BaseCallBack<UserInfoBean>() {
                    @Override
                    public void onError(String str) {
                    }

                    @Override
                    public void onResponse(UserInfoBean userInfoBean) {
                        if (userInfoBean.getCode() == 0) {
                            String userlistinfo = (String) SPUtils.get(LoginActivity.this,"login_info","");
                            // "login_info" holds a JSON object of accounts keyed by user id. A
                            // missing value is read as the empty-string default, and if parsing
                            // returns null a new map is started.
                            Map<Integer, LoginInfoBean> userlistmap = JsonUtils.fromJson(userlistinfo, new TypeToken<Map<Integer, LoginInfoBean>>() {}.getType());
                            if (userlistmap==null){
                                userlistmap = new HashMap<Integer,LoginInfoBean>();
                            }
                            // put replaces any earlier entry with the same user id, so logging in
                            // again as user 42 overwrites that account's token and profile instead
                            // of adding a second entry. This path passes 2 as the first
                            // LoginInfoBean value; the password screen passes 0 plus the password.
                            userlistmap.put(data.getUserId(),
                                    new LoginInfoBean(2,
                                            data.getToken(),
                                            data.getUserId(),
                                            userInfoBean.getData().getUserInfo()));
                            SPUtils.put(LoginActivity.this,"login_info",JsonUtils.toJson(userlistmap));
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            // Finishing removes this login screen from the back stack, so pressing
                            // back in MainActivity does not return here.
                            finish();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled. Returning true consumes it, so the
        // default finish does not run.
        if((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getAction() == KeyEvent.ACTION_DOWN)){
            // Example: with exitTime 0, a press at 10000 ms gives 10000 > 2000, so the hint shows
            // and exitTime becomes 10000. A second press at 11500 gives 1500, which exits through
            // BaseApplication.
            if ((System.currentTimeMillis() - exitTime) > 2000){
                ToastUtil.makeLongText(LoginActivity.this,"再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                BaseApplication.getInstance().exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void back(View view) {
        if ((System.currentTimeMillis() - exitTime) > 2000){
            ToastUtil.makeLongText(LoginActivity.this,"再按一次退出");
            exitTime = System.currentTimeMillis();
        } else {
            BaseApplication.getInstance().exit();
        }
    }


    //显示PopupWindow的方法
    private void showPopwindown(View view) {
        // The popup fills the whole screen and is focusable, so it takes touches and key input
        // until one of its two buttons dismisses it.
        View myview = View.inflate(LoginActivity.this, R.layout.pop_conceal,null);
        //第一个参数是view，是我要用来填充到popwindow中的view
        //第二个参数：窗口的宽
        //第三个参数：窗口的高
        //第四个参数：是否可获得焦点
        PopupWindow popupWindow = new PopupWindow(myview,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View tv_agree = myview.findViewById(R.id.tv_agree);
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreeing reports the grant to MobSDK and saves it so later launches skip the
                // popup. Only after that does it call preVerify.
                MobSDK.submitPolicyGrantResult(true);
                SPUtils2.put(LoginActivity.this,"conceal",true);
                preVerify();
                popupWindow.dismiss();
            }
        });
        View tv_disagree = myview.findViewById(R.id.tv_disagree);
        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagreeing reports a refusal and stores false, so onCreate shows the popup
                // again on the next launch.
                MobSDK.submitPolicyGrantResult(false);
                SPUtils2.put(LoginActivity.this,"conceal",false);
                popupWindow.dismiss();
            }
        });

        popupWindow.setOutsideTouchable(true);
        //设置允许焦点转移到PopupWindow上
        popupWindow.setFocusable(true);
        //开始显示popupwindwo
        //第一个参数是当前控件的parent控件
        //第二个参数是gravity
        //第三、第四个参数就是当前popwindow的x和y的坐标
        popupWindow.showAtLocation(view, Gravity.CENTER, 7, 112);
    }
}
