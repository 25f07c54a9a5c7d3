// Stand-in for com.xuexiang.xupdate's UpdateManager (XUpdate, not served): downloads a file through the
// registered IUpdateHttpService into the apk cache dir (the context's cache dir if none is given) and
// reports start, progress, completion and errors to the OnFileDownloadListener on the main thread.
package com.xuexiang.xupdate;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.service.OnFileDownloadListener;

import java.io.File;

/**
 * In this stub, the manager can only download: it has no update check or prompt, unlike the
 * XUpdate UpdateManager, and supportBackgroundUpdate ignores its argument, so the apk cache dir is
 * the only builder setting that has any effect.
 */
public class UpdateManager {
    private final Context context;
    private final String apkCacheDir;

    private UpdateManager(Context context, String apkCacheDir) {
        this.context = context;
        this.apkCacheDir = apkCacheDir;
    }

    public void download(String url, OnFileDownloadListener listener) {
        String dir = apkCacheDir != null ? apkCacheDir : context.getCacheDir().getAbsolutePath();
        String name = Uri.parse(url).getLastPathSegment();
        Handler main = new Handler(Looper.getMainLooper());
        XUpdate.get().httpService.download(url, dir, TextUtils.isEmpty(name) ? "update.apk" : name,
                new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        main.post(listener::onStart);
                    }

                    @Override
                    public void onProgress(float progress, long total) {
                        main.post(() -> listener.onProgress(progress, total));
                    }

                    @Override
                    public void onSuccess(File file) {
                        main.post(() -> {
                            if (listener.onCompleted(file)) {
                                _XUpdate.startInstallApk(context, file);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        main.post(() -> listener.onError(throwable));
                    }
                });
    }

    public static class Builder {
        private final Context context;
        private String apkCacheDir;

        Builder(Context context) {
            this.context = context;
        }

        /** Downloads always run in the background here. */
        public Builder supportBackgroundUpdate(boolean background) {
            return this;
        }

        public Builder apkCacheDir(String dir) {
            apkCacheDir = dir;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(context, apkCacheDir);
        }
    }
}
