/*
 * Shows a web page named in the intent inside an in-app WebView, with a title-bar action that can
 * open the same url in an external browser. init wires the back button, the right-hand "open in
 * browser" text and the WebView settings, then readIntent loads "url" and replaces the default
 * title with "title" when present. The right text calls the static showConfirmDialog, which shows
 * a confirm dialog. Its confirm button goes through openInBrowser to launchBrowser, which fires an
 * ACTION_VIEW intent on the stored url. The presenter is used only for the onViewDetach call in
 * init.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import app.contract.model.BlankMemberModel;
import app.car.presenter.ModelReleasePresenterC;
import app.mvp.view.ToastView;
import app.plus.data.PlusVisitorApiImpl;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproperty.databinding.ActivityPlusWebLoadingBinding;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route(value = "webPage/PlusWebLoadingActivity")
public class PlusWebLoadingActivity extends BaseMvpActivity<BlankMemberModel, ToastView, ModelReleasePresenterC> implements ToastView {

    public ActivityPlusWebLoadingBinding binding;
    /**
     * readIntent overwrites this with the intent's url, which is null when the extra is absent;
     * launchBrowser parses whatever value it then holds.
     */
    public String url = "";

    @Override
    public BlankMemberModel createModel() {
        return new PlusVisitorApiImpl();
    }

    @Override
    public ToastView createView() {
        return this;
    }

    @Override
    public ModelReleasePresenterC createPresenter() {
        return new ModelReleasePresenterC();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityPlusWebLoadingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        presenter.onViewDetach();
        initState();

        // readIntent comes after initViews, so the WebViewClient and settings are in place before
        // loading starts and the intent title wins over the default "浏览".
        initViews();
        readIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoading() {
    }

    public void showMessage(String message) {
    }

    @Override
    public void showLoading() {
        finish();
    }

    @Override
    public void hideLoading() {
    }

    public void onComplete() {
    }

    private void initState(){
    }

    private void initViews(){
        binding.plusWebLoadingHead.centerText.setText("浏览");

        binding.plusWebLoadingHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        binding.plusWebLoadingHead.rightText.setVisibility(View.VISIBLE);
        binding.plusWebLoadingHead.rightText.setText("浏览器打开");
        binding.plusWebLoadingHead.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog(PlusWebLoadingActivity.this,"启动浏览器","即将通过浏览器方式打开该网页，请注意辨别网页的安全性，是否现在启动浏览器？","立即启动");
            }
        });

        WebSettings webSettings = binding.plusWebLoadingView.getSettings();
        // JavaScript is on; wide viewport with overview mode fits the page to the screen width,
        // and the next three calls turn on pinch and button zoom.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setSupportZoom(true);
        // Links followed inside the page are loaded into this same WebView by the explicit
        // loadUrl.
        binding.plusWebLoadingView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                webView.loadUrl(request.getUrl().toString());
                return super.shouldOverrideUrlLoading(webView, request);
            }
        });
    }

    public void goBack(){
        finish();
    }

    private void readIntent(){
        if (getIntent() != null){
            url = getIntent().getStringExtra("url");
            String title = getIntent().getStringExtra("title");
            // With no url the WebView is left blank, while the browser action still stays visible.
            if (url != null){
                binding.plusWebLoadingView.loadUrl(url);
            }

            if (title != null){
                binding.plusWebLoadingHead.centerText.setText(title);
            }
        }
    }

    /**
     * Both static helpers just forward to the given activity's private instance methods.
     */
    public static void showConfirmDialog(final PlusWebLoadingActivity activity, String title, String message, String sure){
        activity.showBrowserDialog(title,message,sure);
    }

    public static void openInBrowser(final PlusWebLoadingActivity activity){
        activity.launchBrowser();
    }

    private void launchBrowser(){
        // ACTION_VIEW lets the system pick an app for the url; startActivity throws
        // ActivityNotFoundException if no app can handle it.
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(webIntent);
    }

    private void showBrowserDialog(String title, String message, String sure){
        // The theme, layout and ids come from the R of the imported aar module, and the layout is
        // the order-pay confirmation dialog reused for this prompt.
        final Dialog dialog = new Dialog(this, R.style.BottomDialogTheme);
        View view = View.inflate(this, R.layout.dialog_plus_order_pay_sure, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Window settings are applied after setContentView, so the dialog is centered and sized to
        // its content.
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle); //添加动画
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT); //设置窗口高度为包裹内容
        ((TextView)dialog.findViewById(R.id.plus_member_detail_title)).setText(title);
        ((TextView)dialog.findViewById(R.id.plus_member_detail_message)).setText(message);
        TextView sureView = dialog.findViewById(R.id.plus_member_detail_sure);
        sureView.setText(sure);

        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The browser is launched before the dialog is dismissed; the cancel button below
                // only dismisses.
                PlusWebLoadingActivity.openInBrowser(PlusWebLoadingActivity.this);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.plus_member_detail_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Skipping show while the activity is finishing avoids adding a window for an activity
        // that is closing.
        if (!this.isFinishing() && !dialog.isShowing()){
            dialog.show();
        }
    }
}
