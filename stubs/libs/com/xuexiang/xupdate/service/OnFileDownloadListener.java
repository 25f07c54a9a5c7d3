// Stand-in for com.xuexiang.xupdate's OnFileDownloadListener (XUpdate, not served). onProgress gives
// 0..1; onCompleted returns true to have the downloaded apk installed.
package com.xuexiang.xupdate.service;

import java.io.File;

public interface OnFileDownloadListener {
    void onStart();

    void onProgress(float progress, long total);

    boolean onCompleted(File file);

    void onError(Throwable throwable);
}
