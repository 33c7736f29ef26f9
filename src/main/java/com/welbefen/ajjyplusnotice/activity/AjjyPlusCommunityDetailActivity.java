/*
 * Shows one community notice handed over in the launching Intent under communityDetailData, routed
 * as notice/AjjyPlusCommunityDetailActivity. After initContentView sets the binding as content,
 * init calls the presenter's stop, sets the header title and back handler, then fills title,
 * community name, publish time and body text. Up to two images are made visible and loaded with
 * Glide, each only when its URL is non-empty. Back and closeView both finish the activity.
 */
package com.welbefen.ajjyplusnotice.activity;

import android.os.Bundle;
import android.view.View;

import app.alarm.impl.SecurityModelImpl;
import app.alarm.model.SecurityModel;
import app.alarm.presenter.SecurityPresenter;
import app.alarm.view.PlusRoomView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusnotice.databinding.ActivityAjjyPlusCommunityDetailBinding;
import com.an.common.bean.CommunityBean;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

@Route(value = "notice/AjjyPlusCommunityDetailActivity")
public class AjjyPlusCommunityDetailActivity extends BaseMvpActivity<SecurityModel, PlusRoomView, SecurityPresenter>implements
        PlusRoomView {

    /**
     * Assigned in initContentView and used by every helper init calls, so that order must hold.
     */
    public ActivityAjjyPlusCommunityDetailBinding binding;

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty() {

    }

    /*标题栏返回按键点击*/
    public void onBackClick() {
        finish();
    }

    /*设置显示公告详情*/
    private void showCommunityDetail(){
        if(getIntent()!=null){
            // Anything but a CommunityBean under this key throws ClassCastException; with no
            // extra, every view keeps its layout state.
            CommunityBean Detail= (CommunityBean) getIntent().getSerializableExtra("communityDetailData");
            if(Detail!=null){
                binding.titleText.setText(Detail.getNoticeTitle());//标题
                binding.nameText.setText(Detail.getCommunityName());//名称
                binding.timeText.setText(Detail.getPublishTime()); // 时间
                // An empty first URL leaves messageImage1 as the layout set it; a non-empty one is
                // made visible before Glide loads into it.
                if(!Detail.getImageUrl1().equals("")){
                    binding.messageImage1.setVisibility(View.VISIBLE);
                    // Glide.with(this) ties the request to this activity's lifecycle, so it stops
                    // when the activity is destroyed; a failed load shows plus_ic_img_error.
                    Glide.with(this).load(Detail.getImageUrl1()).apply(RequestOptions.errorOf(R.drawable.plus_ic_img_error)).into(binding.messageImage1);  //显示获取的图片;
                }

                // Checked apart from the first URL, so either image, both or neither may appear.
                if(!Detail.getImageUrl2().equals("")){
                    binding.messageImage2.setVisibility(View.VISIBLE);
                    Glide.with(this).load(Detail.getImageUrl2()).apply(RequestOptions.errorOf(R.drawable.plus_ic_img_error)).into(binding.messageImage2);  //显示获取的图片;
                }
                binding.messageText.setText(Detail.getNoticeContent()); // 内容
            }
        }
    }

    /*设置标题栏*/
    private void initTitleBar(){
        //设置标题字符
        binding.noticeHead.headTopCenterText.setText("社区公告");
        //左边返回按钮点击
        binding.noticeHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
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
        /*显示公告详细信息*/
        showCommunityDetail();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusCommunityDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initViews() {

    }

    @Override
    public SecurityModel createModel() {
        return new SecurityModelImpl();
    }

    @Override
    public SecurityPresenter createPresenter() {
        return new SecurityPresenter();
    }

    @Override
    public PlusRoomView createView() {
        return this;
    }
}
