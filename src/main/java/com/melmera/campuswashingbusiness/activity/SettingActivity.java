/*
 * Settings screen that, once created, asks the server whether a newer app version exists and shows
 * or hides a marker to match. Taps on six bound views all go through one click handler. Logout and
 * account deletion each ask for confirmation, post to the server behind a progress dialog, and on
 * code 0 clear stored preferences and start LoginActivity as the root of a fresh task. The other
 * taps open the password, user-switch, privacy-page and version screens. The handler relies on
 * ButterKnife.bind in onCreate having wired the views first.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.longsh.optionframelibrary.OptionMaterialDialog;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.bean.VersionBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.SPUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    /**
     * Update marker; it keeps its layout-defined visibility until a successful version response
     * sets it, and keeps it if the request fails.
     */
    @BindView(R.id.tv_new_verison)
    TextView tv_new_verison;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: setContentView must come before ButterKnife.bind, which looks the views
        // up in that content. initdata runs last because its callback writes tv_new_verison.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTitleName("设置");
        initdata();
    }

    /**
     * 网络请求
     */
    private void initdata() {
        // Query parameters are appType, sent as the fixed value 1, and currentVersion, the name
        // StringTools.getVersionName reports for this app.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("appType", 1);
        stringObjectMap.put("currentVersion", StringTools.getVersionName(this));
        HttpRequest.HttpRequestAsGet(this, Url.APPVERSION, stringObjectMap, new BaseCallBack<VersionBean>() {
            @Override
            public void onResponse(VersionBean versionBean) {
                // Code 0 is treated as success; any other code only shows the server's message.
                if (versionBean.getCode() == 0) {
                    VersionBean.DataBean data = versionBean.getData();
                    boolean isupdata = data.isNeedUpdate();
                    // GONE takes the marker out of the layout rather than just hiding it, so it
                    // leaves no gap when no update is needed.
                    tv_new_verison.setVisibility(isupdata ? View.VISIBLE : View.GONE);
                } else {
                    ToastLong(versionBean.getMessage());
                }
            }

            // Errors are ignored here, so the marker keeps whatever visibility it already had.
            @Override
            public void onError(String e) {
                //请求异常后的回调方法
            }
        });
    }


    /**
     * Single handler for six ids that branches on the tapped view's id. The Intent is created up
     * front and used only by the navigation branches; the two dialog branches ignore it.
     */
    @OnClick({R.id.tv_logout, R.id.rl_logoff, R.id.rl_changepassword, R.id.rl_conceal, R.id.tv_change_user, R.id.rl_version})
    public void click(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_logout:
                // Declared final so the anonymous button listeners can dismiss this same dialog.
                final OptionMaterialDialog mMaterialDialog = new OptionMaterialDialog(this);
                mMaterialDialog.setTitle("提示")
                        .setMessage("确定要退出当前用户？")
                        .setPositiveButton("退出", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirmation is closed before the progress dialog opens, so
                                // the two are never shown together.
                                mMaterialDialog.dismiss();
                                ShowDialog();
                                Map<String, Object> params = new HashMap<>();
                                // authorizationClientType is sent as the fixed value 4.
                                params.put("authorizationClientType", 4);
                                HttpRequest.HttpRequestAsPost(SettingActivity.this,
                                        Url.LOGOUT,
                                        params,
                                        new BaseCallBack<BaseBean>() {
                                    @Override
                                    public void onResponse(BaseBean bean) {
                                        // The progress dialog is closed first in both callbacks,
                                        // so it goes away whatever the outcome.
                                        DismissDialog();
                                        if (bean.getCode() == 0) {
                                            ToastLong("请重新登录");
                                            // Clears every stored preference, including the userid
                                            // the account-deletion branch reads.
                                            SPUtils.clear(SettingActivity.this);
                                            Intent loginIntent = new Intent(SettingActivity.this, LoginActivity.class);
                                            // NEW_TASK together with CLEAR_TASK drops this
                                            // activity and the whole back stack, so Back from the
                                            // login screen cannot return to settings.
                                            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(loginIntent);
                                        } else {
                                            ToastLong(bean.getMessage());
                                        }
                                    }
                                    @Override
                                    public void onError(String e) {
                                        // On a request error the progress dialog closes and the
                                        // user stays on this screen, still logged in.
                                        DismissDialog();
                                    }
                                });
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialog.dismiss();
                            }
                        })
                        .setCanceledOnTouchOutside(true)
                        .show();
                break;
            case R.id.tv_change_user:
                intent.setClass(this, ChangeLoginUserActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_logoff:
                final OptionMaterialDialog mMaterialDialogs = new OptionMaterialDialog(this);
                mMaterialDialogs.setTitle("提示")
                        .setMessage("注销后您的身份、账户信息、钱包余额、订单信息等都会被清空且无法找回请谨慎操作。")
                        .setPositiveButton("注销", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialogs.dismiss();
                                ShowDialog();
                                Map<String, Object> params = new HashMap<>();
                                // Account id comes from the stored "userid" preference, with "" as
                                // the default when none is stored.
                                params.put("id", SPUtils.get(SettingActivity.this, "userid", ""));
                                HttpRequest.HttpRequestAsPost(SettingActivity.this,
                                        Url.USERLOGOUT,
                                        params,
                                        new BaseCallBack<BaseBean>() {
                                            @Override
                                            public void onResponse(BaseBean bean) {
                                                DismissDialog();
                                                // Success follows the logout path: clear the
                                                // preferences, then restart at login with the back
                                                // stack cleared.
                                                if (bean.getCode() == 0) {
                                                    ToastLong("账户已注销");
                                                    SPUtils.clear(SettingActivity.this);
                                                    Intent loginIntent = new Intent(SettingActivity.this, LoginActivity.class);
                                                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    startActivity(loginIntent);
                                                } else {
                                                    ToastLong(bean.getMessage());
                                                }
                                            }
                                            @Override
                                            public void onError(String e) {
                                                // A failed request leaves the account and the stored
                                                // data as they were.
                                                DismissDialog();
                                            }
                                        });
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMaterialDialogs.dismiss();
                            }
                        })
                        .setCanceledOnTouchOutside(true)
                        .show();

                break;
            case R.id.rl_changepassword:
                intent.setClass(this, EditPasswordActivity.class);
                // EditPasswordActivity receives type 0 through the "type" extra.
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.rl_conceal:
                // WebViewActivity reads the page address from the "url" extra and its heading from
                // the "title" extra.
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("url", "https://h5.campus-laundry.example/#/pages/private/appPrivate");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            // Version details open in their own screen; the marker's state is not passed to it.
            case R.id.rl_version:
                intent.setClass(this, VersionActivity.class);
                startActivity(intent);
                break;
        }
    }
}
