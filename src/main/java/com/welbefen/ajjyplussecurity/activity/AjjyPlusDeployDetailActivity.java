/*
 * Shows one arm or disarm record handed over in the launching Intent as a serializable
 * PlusDeployBean under the "DetailData" key. The record's type, time and room are filled into the
 * layout's text views. init expects the binding from initContentView to exist, then sets up the
 * title bar and the record. This screen issues no presenter request, and onRefresh simply closes
 * it.
 */
package com.welbefen.ajjyplussecurity.activity;

import android.os.Bundle;
import android.view.View;

import app.mvp.model.LoadingApiImpl;
import app.elevator.model.DoorModel;
import app.elevator.presenter.CommunityPresenter;
import app.mvp.view2.RefreshView;

import com.welbefen.ajjyplussecurity.databinding.ActivityAjjyPlusDeployDetailBinding;
import com.an.common.bean.PlusDeployBean;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

/** 布防详情 */
@Route("security/AjjyPlusDeployDetailActivity")
public class AjjyPlusDeployDetailActivity extends BaseMvpActivity<DoorModel, RefreshView, CommunityPresenter>
        implements RefreshView {

    public ActivityAjjyPlusDeployDetailBinding binding;

    @Override
    public void init(){
        presenter.release();
        initData();
        initTitleBar();
        showDeployDetail();
    }

    private void initData() {

    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        // Every later view access goes through this binding, so init and the title-bar setup
        // depend on it having been inflated first.
        binding = ActivityAjjyPlusDeployDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public CommunityPresenter createPresenter() {
        return new CommunityPresenter();
    }

    @Override
    public DoorModel createModel() {
        return new LoadingApiImpl();
    }

    @Override
    public RefreshView createView() {
        return this;
    }

    /**
     * If the Intent or its "DetailData" extra is absent, nothing is written and the views keep
     * their layout defaults.
     */
    private void showDeployDetail(){
        if (getIntent() != null) {
            PlusDeployBean deployInfo = (PlusDeployBean) getIntent().getSerializableExtra("DetailData");
            if (deployInfo != null) {
                String stateTitle = "状态";
                // Type codes "1" to "4" each pick a mode label, and any other code keeps the
                // generic "状态" label. For example, type "3" makes the type line read "手机启动 外出布防".
                switch (deployInfo.getType()) {
                    case "1":
                        stateTitle = "在家布防";
                        break;
                    case "2":
                        stateTitle = "休息布防";
                        break;
                    case "3":
                        stateTitle = "外出布防";
                        break;
                    case "4":
                        stateTitle = "撤防";
                        break;
                }
                binding.typeText.setText("手机启动 "+stateTitle);
                binding.timeText.setText(deployInfo.getDateTime());
                // The room name is spliced between two fixed fragments, with "房" appended, and the
                // mode label follows a comma.
                binding.positionText.setText("手机端启用"+deployInfo.getRoomName()+"房,"+stateTitle);
            }
        }
    }

    @Override
    public void onRefresh() {
        finish();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onLoading() {
    }

    @Override
    public void hideLoading() {
    }

    private void initTitleBar() {
        // The back area in the included header finishes the screen, the same as onBackClick.
        binding.headBinding.topCenterText.setText("布撤防详情");
        binding.headBinding.topLeftImgLay.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackClick();
                    }
                });
    }

    public void onBackClick() {
        finish();
    }
}
