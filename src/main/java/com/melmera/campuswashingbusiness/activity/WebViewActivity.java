/*
 * Shows the page or image named by the url intent extra in a WebView, with a progress bar tracking
 * the load and the title extra as the screen title. initView configures the settings, attaches
 * MyWebViewClient and the wvcc chrome client, and then loads the content. Links followed inside
 * the page stay in this same view.
 */
package com.melmera.campuswashingbusiness.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melmera.campuswashingbusiness.R;
import com.melmera.campuswashingbusiness.base.BaseActivity;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Hides the bar at 100 percent; below that it shows the bar again unless it was set INVISIBLE
     * and updates its value, so a later load after GONE brings it back.
     */
    WebChromeClient wvcc = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            if (newProgress == 100) {

                myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                if (View.INVISIBLE != myProgressBar.getVisibility()) {
                    myProgressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                }
                myProgressBar.setProgress(newProgress);//设置进度值
            }
            super.onProgressChanged(view, newProgress);
        }


    };

    private void initView() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //不显示内置缩放控件
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);
        // Local file content may load, but pages from file URLs get no access to other files or
        // other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webview.setWebViewClient(new MyWebViewClient());
        webview.setWebChromeClient(wvcc);

        String url = getIntent().getStringExtra("url");

        // An empty or missing url leaves the view blank.
        if (!TextUtils.isEmpty(url)) {
            // lastIndexOf returning -1 means the text appears nowhere, so any url containing .jpg
            // or .png, e.g. one ending in a.png?w=1, is shown as a wrapped image instead of being
            // loaded as a page.
            if (url.lastIndexOf(".jpg") == -1 && url.lastIndexOf(".png") == -1) {
                webview.loadUrl(url);
            } else {
                //图片地址包进html中显示
                String data = "<img src=" + url + " width=\"100%\">";
                // The image is shown at full width and centered inside minimal HTML that is passed
                // as data.
                data = "<html><center>" + data + "</br></center></html>";
                webview.loadData(data, "text/html", "UTF-8");
            }
        }
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitleName(title);
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
