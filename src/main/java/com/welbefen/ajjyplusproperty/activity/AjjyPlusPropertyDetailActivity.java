/*
 * Shows a detail page with the header "防区报警" and a back button that closes it. The init call sets
 * up the header first, then reads the "propertyDetailData" extra from the intent. Apart from the
 * onViewDetach call in init, nothing here calls the presenter.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.car.presenter.ModelReleasePresenterB;
import app.contract.model.BlankQueryModel;
import app.mvp.view.RetryView;
import app.plus.data.PlusHelpApiImpl;

import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusPropertyDetailBinding;
import com.an.common.bean.PlusPropertyItemBean;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route(value = "home/AjjyPlusPropertyDetailActivity")
public class AjjyPlusPropertyDetailActivity extends BaseMvpActivity<BlankQueryModel, RetryView, ModelReleasePresenterB> implements RetryView {
    public ActivityAjjyPlusPropertyDetailBinding binding;

    /*设置Presenter,主要用于创建Presenter*/
    @Override
    public ModelReleasePresenterB createPresenter() {
        return new ModelReleasePresenterB();
    }

    /*设置Model,主要用于创建Model*/
    @Override
    public BlankQueryModel createModel() {
        return new PlusHelpApiImpl();
    }

    /*设置View,主要用于创建View*/
    @Override
    public RetryView createView() {
        return this;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /*实例化View,主要用于创建初始化View*/
    @Override
    public void initContentView(Bundle savedInstanceState) {
        // This assigns binding, which initViews reads, so it has to run before init.
        binding = ActivityAjjyPlusPropertyDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void showLoading() {
        // showLoading closes the page, the same as goBack. Nothing in this class calls it.
        finish();
    }

    /*不做任何事件*/
    public void onReset() {

    }

    /*不做任何事件*/
    private void setupNothing() {

    }

    private void initViews() {
        // The header text is fixed here and is not taken from the intent.
        binding.propertyHead.centerText.setText("防区报警");
        /*返回*/
        binding.propertyHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    /*关闭活动*/
    public void goBack() {
        finish();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // getSerializableExtra returns null when the key is missing, so the cast only runs
            // when the extra exists. A value of any other type would throw ClassCastException at
            // the cast.
            Object object = intent.getSerializableExtra("propertyDetailData");
            if (object != null) {
                PlusPropertyItemBean propertyBean = (PlusPropertyItemBean) object;
            }
        }
    }

    /*初始化*/
    @Override
    public void init() {
        presenter.onViewDetach();
	/*不做任何事件*/
        setupNothing();
        /*初始化控件*/
        initViews();
        /*从intent获取对象*/
        initData();
    }

}
