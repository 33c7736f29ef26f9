/*
 * Screen for charging piles that shows a title bar whose back control closes it. init sets up the
 * title bar and then calls setupViews and loadData, which both have empty bodies.
 */
package com.welbefen.ajjyplussecurity.activity;

import android.os.Bundle;
import android.view.View;

import app.elevator.model.SettingsModel;
import app.elevator.presenter.SimplePresenter;
import app.mvp.model.MessageApiImpl;
import app.mvp.view2.ContentView;

import com.welbefen.ajjyplussecurity.databinding.ActivityAjjyPlusPileBinding;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route({"home/AjjyPlusPileActivity"})
public class AjjyPlusPileActivity extends BaseMvpActivity<SettingsModel, ContentView, SimplePresenter> implements ContentView {
    // Created in initContentView, so init and initTitleBar can rely on it being set.
    public ActivityAjjyPlusPileBinding binding = null;

    @Override
    public void init() {
        presenter.release();
        setupViews();
        initTitleBar();
        loadData();
    }

    @Override
    public SettingsModel createModel() {
        return new MessageApiImpl();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Sets the header text, and the back area calls goBack, which finishes this activity.
        binding.plusSecurityHead.topCenterText.setText("充电桩");

        binding.plusSecurityHead.topLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }
    @Override
    public void onRefresh() {
        // A refresh request closes the screen instead of reloading it.
        finish();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public ContentView createView() {
        return this;
    }

    @Override
    public SimplePresenter createPresenter() {
        return new SimplePresenter();
    }

    private void setupViews() {

    }

    private void loadData() {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Inflates the layout and makes its root the content view.
        binding = ActivityAjjyPlusPileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void goBack(){
        finish();
    }

}
