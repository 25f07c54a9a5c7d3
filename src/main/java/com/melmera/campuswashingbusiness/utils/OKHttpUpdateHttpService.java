/*
 * Performs the update library's GET, POST and file download calls on one OkHttp client and posts
 * the result callbacks to the main thread through one Handler. asyncGet and asyncPost build a
 * request and share request, which turns non-2xx replies into errors. download streams the body to
 * a file and reports progress. The downloads map keys each running download Call by URL so that
 * cancelDownload can stop it.
 */
package com.melmera.campuswashingbusiness.utils;

import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * XUpdate 的网络请求（OkHttp3）；回调都在主线程
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    /**
     * Bound to the main looper, so onSuccess, onError and onProgress run there even though OkHttp
     * calls back on its own threads.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Concurrent because entries are added on the caller's thread and removed on OkHttp threads; a
     * second download of the same URL replaces the first entry.
     */
    private final Map<String, Call> downloads = new ConcurrentHashMap<>();

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Each value goes through String.valueOf, so a null value is sent as the text
                // null.
                builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        request(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        // The whole params map becomes one JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(params));
        request(new Request.Builder().url(url).post(body).build(), callBack);
    }

    private void request(Request request, Callback callBack) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> callBack.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Read on the OkHttp thread before posting, since the body is closed when the
                    // try block ends.
                    String result = body.string();
                    handler.post(() -> callBack.onSuccess(result));
                } catch (IOException e) {
                    handler.post(() -> callBack.onError(e));
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, DownloadCallback callback) {
        // Called on the caller's thread, before the request is queued.
        callback.onStart();
        Call call = client.newCall(new Request.Builder().url(url).build());
        downloads.put(url, call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloads.remove(url);
                handler.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(path, fileName);
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = body.contentLength();
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int lastPercent = -1;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // An unknown length gives contentLength -1, and a length of 0 also
                            // gives -1 here, so percent stays -1 and never passes lastPercent: no
                            // progress is reported.
                            int percent = total > 0 ? (int) (done * 100 / total) : -1;
                            // Posts only when the whole percent rises: with a total of 200000, a
                            // first read of 8192 bytes gives 4 and a progress of 0.04096.
                            if (percent > lastPercent) {
                                lastPercent = percent;
                                float progress = done / (float) total;
                                handler.post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                    handler.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    handler.post(() -> callback.onError(e));
                } finally {
                    // Runs on success and on failure, so a finished URL no longer maps to a Call.
                    downloads.remove(url);
                }
            }
        });
    }

    @Override
    public void cancelDownload(String url) {
        Call call = downloads.remove(url);
        if (call != null) {
            // Cancelling makes OkHttp fail the call or its body read with an IOException, which
            // reaches onError.
            call.cancel();
        }
    }
}
