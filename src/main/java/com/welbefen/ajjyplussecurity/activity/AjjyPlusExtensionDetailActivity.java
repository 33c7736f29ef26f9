/*
 * Shows the details of one extension alarm record passed in through the intent. The record is the
 * PlusExtensionBean that AjjyPlusExtensionListActivity puts under "DetailData" when an item is
 * clicked. init sets the title and back arrow, then copies the bean's type, time and a
 * position-plus-type line into the layout. No request is made, because initData is empty and the
 * presenter is only created.
 */
package com.welbefen.ajjyplussecurity.activity;

import android.os.Bundle;
import android.view.View;

import app.elevator.model.AccessModel;
import app.elevator.presenter.SettingPresenter;
import app.mvp.model.SessionApiImpl;
import app.mvp.view2.ProgressView;

import com.welbefen.ajjyplussecurity.databinding.ActivityAjjyPlusExtensionDetailBinding;
import com.an.common.bean.PlusExtensionBean;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

/**
 * 分机报警详情
 */
@Route("security/AjjyPlusExtensionDetailActivity")
public class AjjyPlusExtensionDetailActivity extends BaseMvpActivity<AccessModel, ProgressView, SettingPresenter> implements ProgressView {


    public ActivityAjjyPlusExtensionDetailBinding binding;


    /**
     * 绑定数据
     */
    private void bindDetailData() {
        if (getIntent() != null) {
            // A missing extra gives null, and the fields then keep their layout text. An extra of
            // another Serializable type would fail this cast.
            PlusExtensionBean bean = (PlusExtensionBean) getIntent().getSerializableExtra("DetailData");

            if (bean != null) {
                binding.type.setText(bean.getType());
                binding.time.setText(bean.getDateTime());
                // Joins position and type with a comma, so position "A" and type "B" show as
                // "A,B".
                binding.position.setText(bean.getPosition() + "," + bean.getType());
            }
        }
    }

    private void initData() {
    }

    private void setupListeners() {
        // 标题
        binding.securityHead.topCenterText.setText("分机报警详情");

        binding.securityHead.topLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    @Override
    public void onRefresh() {
        finish();
    }

    /**
     * 页面返回
     */
    public void finishActivity() {
        finish();
    }

    @Override
    public void init() {
        // Both setupListeners and bindDetailData write to binding, so initContentView must have
        // run before init.
        presenter.releaseModel();

        initData();

        // 初始化视图
        setupListeners();

        // 绑定数据
        bindDetailData();

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusExtensionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onFinish() {
    }

    @Override
    public AccessModel createModel() {
        // Supplies the MVP model, and the activity never calls it.
        return new SessionApiImpl();
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    public ProgressView createView() {
        return this;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoading() {
    }
}
