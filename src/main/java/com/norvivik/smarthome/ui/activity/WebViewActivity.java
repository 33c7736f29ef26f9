/*
 * Shows a web page passed in the url extra, with JavaScript on and the page's own title in the
 * header. Back steps through the page history before closing the screen. resolve can move every
 * url onto another base before it is loaded.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;

/**
 * 打开协议、帮助等静态网页。网页地址的 scheme://主机[:端口] 部分可用系统属性 smarthome.web.base 替换（如指向本机的文件服务）。
 */
public class WebViewActivity extends BaseActivity {

    public WebView webView;
    public TextView title_tv;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView() {
        title_tv = findView(R.id.title_tv);
        webView = findView(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // A WebViewClient keeps followed links inside this view instead of handing them to another
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (title != null) {
                    title_tv.setText(title);
                }
            }
        });
    }

    @Override
    public void initListener() {
        findView(R.id.title_left_bg).setOnClickListener(v -> {
            // Back goes to the previous page while there is one, and closes the screen only from
            // the first page.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(resolve(url));
        }
    }

    /** smarthome.web.base 设置时，用它替换网址的 scheme://主机[:端口] */
    public static String resolve(String url) {
        String base = System.getProperty("smarthome.web.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        int start = url.indexOf("://");
        int path = start < 0 ? -1 : url.indexOf('/', start + 3);
        String rest = path < 0 ? "/" : url.substring(path);
        return (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + rest;
    }

    @Override
    public void onClick(View v, int action) {
    }

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
