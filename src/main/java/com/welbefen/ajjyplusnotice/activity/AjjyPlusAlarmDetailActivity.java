/*
 * Shows one alarm record handed over in the launching Intent; the activity is routed as
 * notice/AjjyPlusAlarmDetailActivity. initContentView inflates the binding and sets it as content;
 * init then calls the presenter's stop, sets the header title and back handler, and copies the
 * record's type description, creation time and content into three text views. Back and closeView
 * both just finish the activity.
 */
package com.welbefen.ajjyplusnotice.activity;

import android.os.Bundle;
import android.view.View;

import app.alarm.impl.ReminderModelImpl;
import app.alarm.model.ReminderModel;
import app.alarm.presenter.ReminderPresenter;
import app.alarm.view.PlusListView;

import com.welbefen.ajjyplusnotice.databinding.ActivityAjjyPlusAlarmDetailBinding;
import com.an.common.bean.PlusAlarmOneBean;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route(value = "notice/AjjyPlusAlarmDetailActivity")
public class AjjyPlusAlarmDetailActivity extends BaseMvpActivity<ReminderModel, PlusListView, ReminderPresenter>implements
        PlusListView {

    /**
     * Null until initContentView runs; init and its helpers dereference it, so initContentView
     * must come first.
     */
    public ActivityAjjyPlusAlarmDetailBinding binding;

    @Override
    public void closeView() {
        finish();
    }
    @Override
    public void showEmpty() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoading() {

    }

    /*标题栏返回按键点击*/
    public void onBackClick() {
        finish();
    }

    /*设置显示告警详情*/
    private void showAlarmDetail(){
        if(getIntent()!=null){
            // The extra must be a PlusAlarmOneBean or absent: any other Serializable under this
            // key throws ClassCastException on the cast. When it is absent, the three text views
            // keep their layout text.
            PlusAlarmOneBean Detail= (PlusAlarmOneBean) getIntent().getSerializableExtra("alarmDetailData");
            if(Detail!=null){
                binding.titleText.setText(Detail.getTypeDescription());//标题
                binding.timeText.setText(Detail.getCreateTime());//时间
                binding.msgText.setText(Detail.getContent());//信息
            }
        }
    }

    /*设置标题栏*/
    private void initTitleBar(){
        //设置标题字符
        binding.noticeHead.headTopCenterText.setText("防区报警");
        //左边返回按钮点击
        binding.noticeHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            // The header's left area, not only its image, takes the click, so the whole area
            // finishes the activity.
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
    }

    @Override
    public void init() {
        presenter.stop();
       /*初始化控件*/
        initViews();
        /*初始化标题栏*/
        initTitleBar();
        /*显示防区报警详细信息*/
        showAlarmDetail();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusAlarmDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initViews() {


    }

    @Override
    public ReminderModel createModel() {
        return new ReminderModelImpl();
    }

    @Override
    public ReminderPresenter createPresenter() {
        return new ReminderPresenter();
    }

    @Override
    public PlusListView createView() {
        return this;
    }
}
