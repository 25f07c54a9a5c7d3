/*
 * Sends the app's HTTP requests through one shared OkHttp client: a JSON POST, a GET whose query
 * string is built from a map, and a multipart upload to a fixed upload address. Each method adds
 * the stored token as the Authorization header, enqueues the call and returns null at once, so
 * results reach the caller only through the BaseCallBack. OkHttp's worker thread reads the reply
 * body, then posts the rest to a static Handler so the callback runs on that Handler's looper
 * thread. For POST and GET, a reply whose code marks an ended session opens LoginActivity and
 * clears SPUtils storage instead of calling back.
 */
package com.melmera.campuswashingbusiness.http;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.melmera.campuswashingbusiness.activity.LoginActivity;
import com.melmera.campuswashingbusiness.base.BaseCallBack;
import com.melmera.campuswashingbusiness.bean.BaseBean;
import com.melmera.campuswashingbusiness.utils.JsonUtils;
import com.melmera.campuswashingbusiness.utils.SPUtils;
import com.melmera.campuswashingbusiness.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {

    /**
     * Built lazily by getOkHttpClient and reused by every request; the three timeout fields below
     * are read only at that first build.
     */
    private static OkHttpClient client;
    /**
     * Created when the class is initialized, so it is bound to the Looper of the thread that first
     * touches HttpRequest; every callback in this class is posted through it.
     */
    private static Handler handler = new Handler();
    private static int readTimeout = 60;
    private static int connectTimeout = 60;
    private static int writeTimeout = 60;
    /**
     * Starts from a default client, derives one with 60-second read, connect and write timeouts
     * through newBuilder, and keeps only the derived client.
     */
    public static OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient();
            OkHttpClient.Builder builder = client.newBuilder();
            builder.readTimeout(readTimeout, TimeUnit.SECONDS);
            builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
            builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
            client = builder.build();
        }
        return client;
    }
  /**
   * Serializes object to JSON with JsonUtils and posts it to url; the return value is always null,
   * and the reply decoded into callBack.mType arrives in callBack.onResponse.
   */
  public static  <T> T HttpRequestAsPost (final Activity activity, String url, Object object, final BaseCallBack<T> callBack) {
        Log.e("data", JsonUtils.toJson(object));
        Log.e("url", url);
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(object));

        // The token is sent exactly as stored, with no scheme prefix; when none is saved the
        // header value is the empty string.
        final Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .addHeader("Authorization", (String) SPUtils.get(activity, "token", ""))
                .build();
        // 讲url和参数封装成一个call，这个call可以用于请求
        final Call call = getOkHttpClient().newCall(request);
        // 让这个call加入调度队列，这个call将会在未来的某个时刻被执行，
        call.enqueue(new Callback() {

            // Network failures, timeouts included, reach the caller only as the exception message
            // through onError.
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    public void run() {
                        callBack.onError(e.getMessage());
                    }
                });
            }

            public void onResponse(Call call, Response response) throws IOException {
                // A body can be read only once and reading blocks, so it is drained here on
                // OkHttp's thread before posting; HTTP error statuses also arrive here and are
                // parsed like any other reply.
                final String str = response.body().string();
                Log.e("data", "-----" + str);
                handler.post(new Runnable() {
                    @SuppressLint("NewApi")
                    public void run() {
                        try {
                            // The reply is decoded twice: first as BaseBean only to check its
                            // code, then into the caller's type.
                            BaseBean baseBean= JsonUtils.fromJson(str, BaseBean.class);
                            // 登录失效，清除本地数据并跳转登录页
                            if (baseBean.getCode() == 100002||baseBean.getCode() == 100003||baseBean.getCode() == 2){
                                // For codes 100002, 100003 or 2 the callback is never called; the
                                // toast and the login screen come first, then SPUtils.clear runs
                                // for this activity.
                                ToastUtil.makeLongText(activity,"请重新登录");

                                activity.startActivity(new Intent(activity, LoginActivity.class));
                                SPUtils.clear(activity);
                            }else {
                                callBack.onResponse(JsonUtils.fromJson(str, callBack.mType));
                            }
                        } catch (Exception e) {
                            // A reply that is not valid JSON, or an exception thrown by the
                            // callback itself, lands here and is only logged; the caller gets
                            // neither onResponse nor onError.
                            e.printStackTrace();
                            Log.e("error", e.getMessage());
                        }
                    }
                });


            }
        });
        return null;
    }
    /**
     * Same flow as the POST method, but the query is appended to url from param, each key and
     * value written as its string text.
     */
    public static <T> T HttpRequestAsGet(final Activity activity, String url, Map<String, Object> param, final BaseCallBack<T> callBack) {
        StringBuilder stringBuilder = new StringBuilder(url);
        if (param!=null){
            stringBuilder.append("?");
            for (String s : param.keySet()) {
                stringBuilder.append(s + "=" + param.get(s));
                stringBuilder.append("&");
            }
            // Removes the trailing '&': for {page=1, size=10} the url becomes url?page=1&size=10
            // in map iteration order, and for an empty map it removes the '?' so the url is
            // unchanged.
            stringBuilder.deleteCharAt(stringBuilder.length()-1);
        }


        Log.e("data", stringBuilder.toString() );

        final Request request = new Request.Builder()
                .url(stringBuilder.toString())
                .get()
                .addHeader("Authorization", (String) SPUtils.get(activity, "token", ""))
                .build();

        final Call call = getOkHttpClient().newCall(request);

        call.enqueue(new Callback() {

            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    public void run() {
                        callBack.onError(e.getMessage());
                    }
                });
            }

            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                Log.e("data", "-----" + str);
                handler.post(new Runnable() {
                    @SuppressLint("NewApi")
                    public void run() {
                        try {
                            BaseBean baseBean= JsonUtils.fromJson(str, BaseBean.class);
                            // 登录失效，清除本地数据并跳转登录页
                            if (baseBean.getCode() == 100002||baseBean.getCode() == 100003||baseBean.getCode() == 2){
                                ToastUtil.makeLongText(activity,"请重新登录");
                                activity.startActivity(new Intent(activity, LoginActivity.class));
                                SPUtils.clear(activity);
                            }else {
                                // Mirrors the POST handler, so a change to session handling
                                // belongs in both places.
                                callBack.onResponse(JsonUtils.fromJson(str, callBack.mType));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("error", e.getMessage());
                        }
                    }
                });


            }
        });
        return null;
    }


    /**
     * Uploads one file as multipart form data to Url.COMMONUPLOAD; no url is taken from the caller
     * and the return value is always null.
     */
    public static <T> T HttpRequestAsUploadFile(final Activity activity, File file,final BaseCallBack<T> callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (file != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            builder.addFormDataPart("file", file.getName(), fileBody);
        }
        final Request request = new Request.Builder()
                .url(Url.COMMONUPLOAD)
                .post(builder.build())
                .addHeader("Authorization", (String) SPUtils.get(activity, "token", ""))
                .build();

        final Call call = getOkHttpClient().newCall(request);

        call.enqueue(new Callback() {

            // The exception is dropped; only the null passed to onResponse reaches the caller.
            public void onFailure(Call call, IOException e) {
                // 上传结果经 onError 送回，失败时经 onResponse 通知
                handler.post(new Runnable() {
                    public void run() {
                        callBack.onResponse(null);
                    }
                });
            }


            public void onResponse(Call call, Response response) throws IOException {

                final String str = response.body().string();
                Log.e("data", "-----" + str);
                handler.post(new Runnable() {
                    public void run() {
                        try {

                                // The raw body goes to onError unparsed and without the
                                // session-code check, so the caller must decode the upload result
                                // itself.
                                callBack.onError(str);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("error", e.getMessage());
                        }
                    }
                });


            }
        });
        return null;
    }





}
