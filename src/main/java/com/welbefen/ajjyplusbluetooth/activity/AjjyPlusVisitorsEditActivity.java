/*
 * Form for creating a visitor pass. The visitor's name, car and ID card number are sent to the
 * presenter together with the stored user and house data. The "title" extra chooses the mode:
 * applyTitle uses it for the header and button text, and generateVisitorData turns it into a
 * visitorType. Results come back through the view callbacks. On success, showQrPassword routes the
 * returned bean by its isQRCode value to the password or QR screen and then closes this form.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.bluetooth.mvp.impl.VisitorsEditModelImpl;
import app.bluetooth.model.VisitorCodeModel;
import app.bluetooth.presenter.VisitorQrCodePresenter;
import app.bluetooth.view.QrPasswordDetailView;

import com.welbefen.ajjyplusbluetooth.databinding.ActivityAjjyPlusVisitorsEditBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.QrCodePasswordBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route("visitor/AjjyPlusVisitorsEditActivity")
public class AjjyPlusVisitorsEditActivity extends BaseMvpActivity<VisitorCodeModel, QrPasswordDetailView, VisitorQrCodePresenter> implements QrPasswordDetailView {

    public ActivityAjjyPlusVisitorsEditBinding binding;
    //标题
    public String title = "";

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusVisitorsEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        // 调用presenter里的release方法
        presenter.release();
        setupViews();
        bindListeners();

        //应用标题
        applyTitle();
    }

    private void setupViews() {}

    private void bindListeners() {
        //返回
        binding.openHead.headTopCenterText.setText("访客邀请");
        binding.openHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        //生成访客数据
        binding.plusVisitorSureQrCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generateVisitorData();
            }
        });
    }

    /**
     * 应用标题
     */
    private void applyTitle(){
        Intent intent = getIntent();
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (bundle != null){
                title = bundle.getString("title");

                // If the title matches neither literal, the header keeps "访客邀请" and the button
                // keeps its layout text.
                if (title.equals("邀请码")){
                    binding.openHead.headTopCenterText.setText("邀请码");
                    binding.plusVisitorSureQrCodeBtn.setText("生成二维码");
                }else if (title.equals("一次性密码")){
                    binding.openHead.headTopCenterText.setText("一次性密码");
                    binding.plusVisitorSureQrCodeBtn.setText("生成通行码");
                }
            }
        }
    }

    /**
     * 返回
     */
    public void goBack() {
        finish();
    }

    /**
     * 生成访客数据
     */
    public void generateVisitorData(){
        //访客姓名
        String userName = binding.plusVisitorNameEditMsg.getText().toString().trim();
        // Because of the trim, a name made only of spaces also counts as empty and is rejected.
        if (userName.equals("")){
            PlusMyLogUtils.ToastMsg(getApplicationContext(),"访客姓名不能为空...");
            return;
        }
        PlusMyLogUtils.ShowMsg("生成" + title);

        //访客类型：1 一次性密码；2 邀请码
        int visitorType = -1;
        if (title.equals("一次性密码")){
           visitorType = 1;
        }else if (title.equals("邀请码")){
            visitorType = 2;
        }
        // The token, phone, community code and room code come from these per-context singletons,
        // not from the form.
        UserInfoBean mUserInfo = UserInfoBean.getInstance(getApplicationContext());
        HouseInfoBean mHouseInfo = HouseInfoBean.getInstance(getApplicationContext());
        // Only the name is required. The car and ID card fields are trimmed but may be empty
        // strings.
        presenter.createVisitorQrCode(
                AjjyPlusVisitorsEditActivity.this,
                mUserInfo.getToken(),
                mUserInfo.getPhone(),
                mHouseInfo.getCommunityCode(),
                mHouseInfo.getRoomCode(),
                visitorType,
                userName,
                binding.plusVisitorCarEditMsg.getText().toString().trim(),
                binding.plusVisitorIdCardEditMsg.getText().toString().trim());
    }

    //展示访客一次性密码详情
    @Override
    public void showQrPassword(QrCodePasswordBean visitorBean) {
        // Only 1 and 2 open a screen. Any other isQRCode value opens nothing, yet the form still
        // finishes.
        if (visitorBean.getIsQRCode()==1){
            //一次性密码界面
            Router.build("visitor/AjjyPlusVisitorPasswordActivity")
                    .with("visitorData",visitorBean)
                    .with("title",title)
                    .go(getApplicationContext());
        }else if (visitorBean.getIsQRCode()==2){
            //邀请码界面
            Router.build("visitor/AjjyPlusVisitorQrCodeActivity")
                    .with("visitorData",visitorBean)
                    .with("title",title)
                    .go(getApplicationContext());
        }
        //结束本界面
        finish();
    }

    //展示错误信息
    @Override
    public void showError(String errorMsg) {
        PlusMyLogUtils.ShowMsg("访客数据生成失败:" + errorMsg);
        // Shows the presenter's message exactly as received, after logging it.
        PlusMyLogUtils.ToastMsg(getApplicationContext(),errorMsg);
    }

    @Override
    public VisitorCodeModel createModel() {
        return new VisitorsEditModelImpl();
    }

    @Override
    public VisitorQrCodePresenter createPresenter() {
        return new VisitorQrCodePresenter();
    }

    @Override
    public QrPasswordDetailView createView() {
        return this;
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public void showError() {

    }

    /**
     * An empty result closes the form.
     */
    @Override
    public void showEmpty() {
        finish();
    }
}
