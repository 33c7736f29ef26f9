/*
 * Shows one call record handed over in the launching Intent under callDetailData, routed as
 * notice/AjjyPlusCallDetailActivity. After initContentView sets the binding as content, init calls
 * the presenter's stop, sets the header title and back handler, then fills in the connect time and
 * a Glide-loaded image. The duration and lock state appear only for answered calls. Back and
 * closeView both finish the activity.
 */
package com.welbefen.ajjyplusnotice.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import app.alarm.impl.ChannelModelImpl;
import app.alarm.model.ChannelModel;
import app.alarm.presenter.ChannelPresenter;
import app.alarm.view.PlusDetailView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusnotice.databinding.ActivityAjjyPlusCallDetailBinding;
import com.an.common.bean.PlusCallHistoryBean;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

@Route(value = "notice/AjjyPlusCallDetailActivity")
public class AjjyPlusCallDetailActivity extends BaseMvpActivity<ChannelModel, PlusDetailView, ChannelPresenter>implements
        PlusDetailView {

    /**
     * Set by initContentView; init reads it through every helper, so it must not run before that.
     */
    public ActivityAjjyPlusCallDetailBinding binding;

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

    /*设置显示通话详情*/
    @SuppressLint("SetTextI18n")
    private void showCallDetail(){
        if(getIntent()!=null){
            // The extra must be a PlusCallHistoryBean or absent; another type under this key
            // throws ClassCastException here.
            PlusCallHistoryBean Detail= (PlusCallHistoryBean) getIntent().getSerializableExtra("callDetailData");
            if(Detail!=null){
                String time = Detail.getConnectTime() ;
                // A null connect time shows fixed placeholder text instead; otherwise the getter
                // is called again for the same value.
                binding.time.setText(time != null? Detail.getConnectTime():"未接通");//设置时间
                PlusMyLogUtils.ShowMsg("时间:"+Detail.getConnectTime());
                PlusMyLogUtils.ShowMsg("图片地址:"+Detail.getImagepath());
                PlusMyLogUtils.ShowMsg("开锁状态:"+Detail.getLock());
                // Loading through the application context ties the request to the application's
                // lifecycle rather than this activity's; a failed load shows plus_ic_img_error.
                Glide.with(getApplicationContext()).load(Detail.getImagepath()).apply(RequestOptions.errorOf(R.drawable.plus_ic_img_error)).into(binding.openDoorImage);  //显示获取的图片;
                // Only answer state "001" fills the duration and lock rows; any other state hides
                // both rows with GONE so they take no space.
                if(Detail.getAnswerState().equals("001")){//接通
                    // The length is shown in seconds with an s suffix, e.g. 35 becomes "35s".
                    binding.longTime.setText(Detail.getAnswerTimeLength()+"s"); //通话时长
                    // Lock value 1 picks the unlocked label; every other value, 0 included, picks
                    // the not-unlocked label.
                    binding.openDoor.setText(Detail.getLock()==1?"已开锁":"未开锁"); // 是否开锁
                }else{
                    binding.longTimeLayout.setVisibility(View.GONE); // 通话时长控件控制
                    binding.openDoorLayout.setVisibility(View.GONE);// 开锁状态控件控制
                }

            }
        }
    }

    /*设置标题栏*/
    private void initTitleBar(){
        //设置标题字符
        binding.noticeHead.headTopCenterText.setText("对讲记录");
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
        /*显示通话详细信息*/
        showCallDetail();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusCallDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initViews() {

    }

    @Override
    public ChannelModel createModel() {
        return new ChannelModelImpl();
    }

    @Override
    public ChannelPresenter createPresenter() {
        return new ChannelPresenter();
    }

    @Override
    public PlusDetailView createView() {
        return this;
    }
}
