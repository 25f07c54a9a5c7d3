// Stand-in for com.xuexiang.xupdate's XUpdate (XUpdate, not served): keeps the IUpdateHttpService that
// the app registers and builds UpdateManagers that download through it. There is no automatic update
// check here, so the check's settings and failure listener are accepted and have nothing to act on.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    IUpdateHttpService httpService;

    public static XUpdate get() {
        return INSTANCE;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }

    public XUpdate debug(boolean debug) {
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        return this;
    }

    public XUpdate isGet(boolean get) {
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    public void init(Application application) {
    }
}
