/*
 * Application entry point that stores itself in a static field in onCreate, then sets up image
 * loading, toasts, pull-to-refresh defaults, the share and login SDKs and the in-app updater. It
 * also keeps the list of live screens that BaseActivity adds to and removes from, and exit
 * finishes them all before killing the process. getInstance returns null until onCreate has run,
 * and BaseActivity relies on it in its own onCreate.
 */
package com.melmera.campuswashingbusiness.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.hjq.toast.ToastUtils;
import com.mob.MobSDK;
import com.mob.secverify.SecVerify;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.utils.OKHttpUpdateHttpService;
import com.melmera.campuswashingbusiness.utils.UnCeHandler;

import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {
    private static BaseApplication application;
    /**
     * 是否打印日志
     */
    public boolean isDebug = true;
    /**
     * 存放activity
     */
    private List<Activity> activitys = new LinkedList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // The same isDebug flag also turns on updater debugging in init, so one switch drives
        // both.
        if (!isDebug) {
            Thread.setDefaultUncaughtExceptionHandler(new UnCeHandler(BaseApplication.this));
        }
        init();
    }

    private void init() {
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(config);
        //初始化吐司
        ToastUtils.init(this);
        // Called for each refresh layout without its own header; it sets that layout's theme
        // colors to the primary color and white before returning the classic header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
                return new ClassicsHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // Used for each refresh layout that sets no footer of its own.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
        //初始化友盟SDK
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        //设置微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APPID", "YOUR_WECHAT_APPSECRET");
        // This authority has to match the file provider the app declares, or WeChat cannot reach
        // files shared from the app.
        PlatformConfig.setWXFileProvider("com.melmera.campuswashingbusiness.fileProvider");
        //初始化Mob-SDK,一键登录
        MobSDK.init(application);
        // Login SDK debug mode is on whatever isDebug says; the updater below checks on any
        // network, sends its requests as POST rather than GET, and routes its errors to a listener
        // whose body is empty.
        SecVerify.setDebugMode(true);
        //XUpdate
        XUpdate.get().debug(isDebug).isWifiOnly(false).isGet(false).isAutoMode(false)
                .setOnUpdateFailureListener(new OnUpdateFailureListener() { // 设置版本更新出错的监听
                    @Override
                    public void onFailure(UpdateError error) {
                    }
                })
                .supportSilentInstall(true)
                //必须，设置更新网络请求实现方式，供接口调用
                .setIUpdateHttpService(new OKHttpUpdateHttpService()).init(this);
    }

    public static BaseApplication getInstance() {
        return application;
    }

    /**
     * Duplicates are skipped, so a screen registered twice is still finished once by exit; an
     * empty list takes the first screen without the contains check.
     */
    public void addActivity(Activity activity) {
        if (activitys != null && activitys.size() > 0) {
            if (!activitys.contains(activity)) {
                activitys.add(activity);
            }
        } else {
            activitys.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        // Called from BaseActivity.onDestroy; removing a screen that is not in the list leaves it
        // unchanged.
        activitys.remove(activity);
    }

    public void exit() {
        // The process is killed right after each tracked screen is finished, even when the list is
        // empty, so the list is never cleared here.
        if (activitys != null && activitys.size() > 0) {
            for (Activity activity : activitys) {
                activity.finish();
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
