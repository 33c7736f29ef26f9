/*
 * Shows one of two agreement pages in a web view, chosen by the "type" extra of the launching
 * intent, and sets the header title to match. init releases the presenter first, then reads the
 * extra. The extra must be read before setupViews and loadAgreementUrl, because both branch on
 * type. Tapping the header's left image container and onSuccess both end the activity.
 */
package com.welbefen.ajjyplususer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.remote.impl.AppModelImpl;
import app.remote.api.AppModel;
import app.account.presenter.CoreReleasePresenter;
import app.view.contract.ResultView;

import com.welbefen.ajjyplususer.databinding.ActivityAjjyPlusAgreementBinding;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route(value = "login/AjjyPlusAgreementActivity")
public class AjjyPlusAgreementActivity extends BaseMvpActivity<AppModel, ResultView, CoreReleasePresenter> implements ResultView {
    /**
     * Set in initContentView; setupViews and loadAgreementUrl reach the header and the web view
     * through it.
     */
    public ActivityAjjyPlusAgreementBinding binding;
    /**
     * Stays empty when the intent or its extras are missing; then no title is set and the first
     * URL loads.
     */
    public String type = "";

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusAgreementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        presenter.release();
        readTypeExtra();
        setupPlaceholder();
        setupViews();
        loadAgreementUrl();
    }

    @Override
    public AppModel createModel() {
        return new AppModelImpl();
    }

    @Override
    public CoreReleasePresenter createPresenter() {
        return new CoreReleasePresenter();
    }

    @Override
    public ResultView createView() {
        return this;
    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onSuccess() {
        finish();
    }

    @Override
    public void hideLoading() {
    }

    private void readTypeExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The default keeps type non-null, so the later equals calls never see null.
                type = extras.getString("type", "");
            }
        }
    }

    private void setupPlaceholder() {
    }

    private void setupViews() {
        // 标题区域：根据页面类型展示不同标题
        if (type.equals("0")) {
            binding.userHead.headTopCenterText.setText("软件许可以及服务协议");
        } else if (type.equals("1")) {
            binding.userHead.headTopCenterText.setText("隐私保护指引");
        }

        // 返回事件：统一通过 close() 结束当前页面
        binding.userHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    private void loadAgreementUrl() {
        String url = "http://docs.example:8081/html/protocolSecretHtml.html";
        // Only type "0" switches to the service page; "1", empty and any other value keep the
        // first URL.
        if (type.equals("0")) {
            url = "http://docs.example:8081/html/protocolServiceHtml.html";
        }
        binding.userAgreement.loadUrl(url);
    }

    public void close() {
        finish();
    }
}
