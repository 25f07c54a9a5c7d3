/*
 * Checks the server for a newer app version on creation and, when asked, downloads and installs
 * it. initdata sends the app type and the installed version name to APPVERSION, fills the version
 * labels, and stores the download address in downloadurl, which click reads later. The update
 * button is visible only when the server reports that an update is needed. click downloads through
 * XUpdate, drives a progress dialog from the download callbacks, and hands the finished file to
 * the installer only after hasSameSignature confirms it has this app's package name and signing
 * certificates.
 */
package com.melmera.campuswashingbusiness.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.service.OnFileDownloadListener;
import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.VersionBean;
import com.melmera.campuswashingbusiness.http.HttpRequest;
import com.melmera.campuswashingbusiness.http.Url;
import com.melmera.campuswashingbusiness.utils.HProgressDialogUtils;
import com.melmera.campuswashingbusiness.utils.StringTools;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class VersionActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_version_title)
    TextView tv_version_title;
    @BindView(R.id.tv_version_content)
    TextView tv_version_content;
    @BindView(R.id.tv_update)
    TextView tv_update;
    /**
     * Empty until a successful version response, so a tap before then gets the error toast instead
     * of a download.
     */
    String downloadurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        ButterKnife.bind(this);
        setTitleName("版本更新");
        initview();
        initdata();
    }

    private void initdata() {
        Map<String, Object> hashmap = new HashMap<>();
        hashmap.put("appType", 1);
        hashmap.put("currentVersion", StringTools.getVersionName(VersionActivity.this));

        HttpRequest.HttpRequestAsGet(this, Url.APPVERSION, hashmap, new BaseCallBack<VersionBean>() {
            @Override
            public void onError(String err_msg) {
                ToastLong(err_msg);
            }

            @Override
            public void onResponse(VersionBean response) {
                if (response.getCode() == 0) {
                    downloadurl = response.getData().getUpdateUrl();
                    StringTools.setTextViewValue(tv_version, response.getData().getVersionCode(), "v");
                    StringTools.setTextViewValue(tv_version_title, "新版本v" +
                            response.getData().getVersionCode() + "主要更新内容", "");
                    String updateLog = response.getData().getUpdateLog();
                    if (!TextUtils.isEmpty(updateLog)) {
                        // Commas in the update log become line breaks, one item per line; a null
                        // or empty log leaves the content label as it was.
                        StringTools.setTextViewValue(tv_version_content, updateLog.replaceAll(",", "\n"), "");
                    }
                    tv_update.setVisibility(response.getData().isNeedUpdate() ? View.VISIBLE : View.GONE);
                } else {
                    ToastLong(response.getMessage());
                }
            }
        });
    }

    @OnClick({R.id.tv_update})
    public void click(View v) {
        if (TextUtils.isEmpty(downloadurl)) {
            ToastLong("下载地址出错");
            return;
        }
        XUpdate.newBuild(this)
                .supportBackgroundUpdate(true)
                .apkCacheDir(Environment.getExternalStorageDirectory().getAbsolutePath())//设置apk的下载路径
                .build()
                .download(downloadurl, new OnFileDownloadListener() {
                    @Override
                    public void onStart() {
                        //开始下载
                        HProgressDialogUtils.showHorizontalProgressDialog(VersionActivity.this, "下载进度", true);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        Log.e("data", "-----------" + progress + "--" + total);
                        // progress is treated as a fraction; for example 0.456 becomes
                        // Math.round(45.6) = 46 percent.
                        HProgressDialogUtils.setProgress(Math.round(progress * 100));
                    }

                    @Override
                    public boolean onCompleted(File file) {
                        //下载完成
                        HProgressDialogUtils.cancel();
                        // A file that fails the check is deleted and never reaches the installer.
                        if (!hasSameSignature(file)) {
                            file.delete();
                            ToastLong("安装包校验失败");
                            return false;
                        }
                        _XUpdate.startInstallApk(VersionActivity.this, file);
                        // Both outcomes return false; installation happens only through the
                        // explicit call above.
                        return false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        //下载失败
                        HProgressDialogUtils.cancel();
                        ToastLong("下载出错");
                    }
                });
    }

    /**
     * Returns true only when the file parses as a package, has this app's package name, carries at
     * least one signature, and its signature array equals the installed app's.
     */
    private boolean hasSameSignature(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        // GET_SIGNATURES makes the parsed info carry the archive's signing certificates; null
        // means the file could not be read as a package.
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)
                || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same count and order of signatures, each compared by its
            // bytes.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void initview() {
    }
}
