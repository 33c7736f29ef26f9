/*
 * Shows one arm/disarm record handed in by the caller. init builds the header, then fills the
 * title, time and message from a PlusProtectionItemBean stored in the launch intent under
 * protectionDetailData. The record is read once when init runs, so the caller must put it in the
 * intent before starting this screen. The back control and the showLoading callback both just
 * close the activity.
 */
package com.welbefen.ajjyplusnotice.activity;

import android.os.Bundle;

import app.alarm.impl.StatusModelImpl;
import app.alarm.model.StatusModel;
import app.alarm.presenter.StatusPresenter;
import app.alarm.view.PlusNoticeView;

import com.welbefen.ajjyplusnotice.databinding.ActivityAjjyPlusProtectionDetailBinding;
import com.an.common.bean.PlusProtectionItemBean;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

/**
 * 防范列表详情
 */
@Route("notice/AjjyPlusProtectionDetailActivity")
public class AjjyPlusProtectionDetailActivity extends BaseMvpActivity<StatusModel, PlusNoticeView, StatusPresenter> implements PlusNoticeView {

    public ActivityAjjyPlusProtectionDetailBinding binding;      // ViewBinding

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusProtectionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public StatusModel createModel() {
        return new StatusModelImpl();
    }

    @Override
    public PlusNoticeView createView() {
        return this;
    }

    @Override
    public StatusPresenter createPresenter() {
        return new StatusPresenter();
    }

    @Override
    public void init() {
        presenter.stop();
        initData();
        initToolbar();
        loadProtectionDetail();

    }

    /**
     * 加载防范详情内容
     */
    private void loadProtectionDetail() {

        if (getIntent() != null) {

            // The cast expects a PlusProtectionItemBean. If the extra is absent the result is
            // null, and the three text views keep their layout values.
            PlusProtectionItemBean model = (PlusProtectionItemBean) getIntent().getSerializableExtra("protectionDetailData");

            if (model != null) {

                binding.plusAlarmTitleText.setText(model.getTypeDescription());
                binding.plusAlarmTimeText.setText(model.getCreateTime());
                binding.plusAlarmMsgText.setText(model.getContent());
            }

        }

    }

    /**
     * 设置标题信息
     */
    private void initToolbar() {

        binding.plusNoticeHead.headTopCenterText.setText("布防撤防");
        binding.plusNoticeHead.headTopLeftImgLay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                AjjyPlusProtectionDetailActivity.this.onBackClicked();
            }
        });

    }

    /**
     * 点击返回按钮
     */
    public void onBackClicked() {
        finish();
    }

    @Override
    public void showLoading() {
        // The loading callback closes the screen, the same as pressing back.
        finish();
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    private void initData() {

    }
}
