/*
 * Hosts the shop web page in a WebView with JavaScript enabled and gives the page a bridge object
 * named nativeApi. The page's calls to jumpTo become an in-app broadcast carrying the requested
 * type, plus the phone and user id read from shared preferences in initData. Links on the shop's
 * own host stay in the WebView, while every other link is handed to an external app through an
 * intent.
 */
package com.norvivik.smarthome.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.common.util.SharedPreUtil;

public class ShoppingFragment extends BaseFragment {
    public WebView webView;
    /**
     * Read once in initData, with empty strings as the default, and copied into each broadcast
     * that jumpTo sends.
     */
    public String phone;
    public String userId;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_shopping;
    }

    @Override
    public void initData() {
        phone = SharedPreUtil.getString("phone", "");
        userId = SharedPreUtil.getString("userId", "");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        webView = findView(R.id.web_view_id);
        WebSettings webSettings = webView.getSettings();
        //设置webview支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //设置webview支持访问文件
        webSettings.setAllowFileAccess(true);
        //设置webview支持对JavaScript的对话框显示
        webView.setWebChromeClient(new WebChromeClient());
        // 支持viewport
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport set above, this makes pages load zoomed out to fit the
        // screen width.
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        //设置是否可以打开js界面
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //为webview提供js调用java代码权限的方法
        webView.addJavascriptInterface(new jsTo(), "nativeApi");


        //加载商城网页
        webView.loadUrl("https://203.0.113.10:8899/h5/");

        // Set after loadUrl, this client governs link navigation inside the page from then on.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the same host and port are loaded in this WebView, and returning true
                // stops the default handling.
                if (url.startsWith("https://203.0.113.10:8899/")) {
                    view.loadUrl(url);
                    return true;
                }
                // Any other link goes to an ACTION_VIEW intent; if no app can open it, the
                // exception is ignored and the click does nothing.
                try {
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException ignored) {
                }
                return true;
            }
        });


    }

    /**
     * 提供javascript使用java代码的接口
     */
    public class jsTo {
        /**
         * Page JavaScript calls this as nativeApi.jumpTo, and it runs on a WebView thread rather
         * than the main thread.
         */
        @JavascriptInterface
        public void jumpTo(String type) {
            Intent intent = new Intent("com.welbefen.receiver.next");
            // Setting the package limits delivery of the broadcast to receivers inside this app.
            intent.setPackage(mActivity.getPackageName());
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("userId", userId);
            bundle.putString("phone", phone);
            intent.putExtras(bundle);
            mActivity.sendBroadcast(intent);
        }
    }


    @Override
    public void initListener() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v, int viewTag) {

    }
}
