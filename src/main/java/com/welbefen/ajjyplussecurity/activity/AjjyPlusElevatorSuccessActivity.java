/*
 * Shows the elevator call screen, titled "呼叫电梯", with a title-bar back arrow and a back button
 * that both just close it. init wires the two listeners, while initExtra and initData are empty,
 * so nothing is loaded or requested. The model, presenter and view that the MVP base class asks
 * for are supplied by the create methods, with this activity as the view.
 */
package com.welbefen.ajjyplussecurity.activity;

import android.os.Bundle;
import android.view.View;

import app.elevator.model.StatusModel;
import app.elevator.presenter.ElevatorStatePresenter;
import app.mvp.model.ActionApiImpl;
import app.mvp.view2.StatusView;

import com.welbefen.ajjyplussecurity.databinding.ActivityAjjyPlusElevatorSuccessBinding;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

/**
 * 电梯页面
 */
@Route("home/AjjyPlusElevatorSuccessActivity")
public class AjjyPlusElevatorSuccessActivity extends BaseMvpActivity<StatusModel, StatusView, ElevatorStatePresenter> implements StatusView {

    /**
     * Created in initContentView; setupListeners reads it, so it must exist before init runs.
     */
    public ActivityAjjyPlusElevatorSuccessBinding binding;

    /**
     * Both handlers call finishActivity, so the two controls behave the same way.
     */
    private void setupListeners() {

        //标题
        binding.securityHead.topCenterText.setText("呼叫电梯");

        //标题栏返回按钮
        binding.securityHead.topLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();

            }
        });


        //返回上页
        binding.callElevatorBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity();
            }
        });
    }

    /**
     * Finishes the screen instead of refreshing anything.
     */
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
        // The order is initExtra, then the listeners, then initData, and the two outer steps do
        // nothing.
        presenter.releaseModel();

        initExtra();

        // 初始化视图相关
        setupListeners();

        initData();

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        //不使用反射binding
        binding = ActivityAjjyPlusElevatorSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onFinish() {
    }



    private void initExtra() {
    }

    private void initData() {
    }

    @Override
    public StatusModel createModel() {
        return new ActionApiImpl();
    }

    @Override
    public ElevatorStatePresenter createPresenter() {
        return new ElevatorStatePresenter();
    }

    /**
     * Returning this makes the presenter's callbacks land in this activity.
     */
    @Override
    public StatusView createView() {
        return this;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onLoading() {
    }

}
