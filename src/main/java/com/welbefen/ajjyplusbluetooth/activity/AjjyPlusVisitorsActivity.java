/*
 * Entry hub for visitor features, made up of header navigation and four tappable rows that each
 * route to another screen by path. The invitation-code and one-time-password rows open the same
 * edit screen and differ only in the "title" extra. Both of these rows first call
 * PlusMemberUtils.showMemberDialog and go on only when it returns true. The car appointment row
 * and the visitor-list header button open without that check.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.os.Bundle;
import android.view.View;

import app.bluetooth.mvp.impl.VisitorsModelImpl;
import app.bluetooth.model.IntercomModel;
import app.bluetooth.presenter.SimplePresenterTwo;
import app.bluetooth.view.RetryView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusbluetooth.databinding.ActivityAjjyPlusVisitorBinding;
import com.an.common.utils.PlusMemberUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route("visitor/AjjyPlusVisitorsActivity")
public class AjjyPlusVisitorsActivity extends BaseMvpActivity<IntercomModel, RetryView, SimplePresenterTwo> implements RetryView {

    public ActivityAjjyPlusVisitorBinding binding;

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusVisitorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        // 调用presenter里的release方法
        presenter.release();
        // setupViews is empty, so bindListeners does all the view setup, including the header text
        // and the right-hand icon.
        setupViews();
        bindListeners();
    }

    private void setupViews() {}

    private void bindListeners() {
        //返回
        binding.plusOpenHead.headTopCenterText.setText("访客邀请");
        binding.plusOpenHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        //访客列表
        binding.plusOpenHead.headTopRightImg.setImageResource(R.drawable.plus_visitor_detail);
        // The right header image is made visible here to act as the visitor-list button.
        binding.plusOpenHead.headTopRightImg.setVisibility(View.VISIBLE);
        binding.plusOpenHead.headTopRightImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openVisitorList();
            }
        });
        //访客邀请码
        binding.plusVisitorQrCodeRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A false result stops the tap right here, so the edit screen opens only when the
                // member check passes.
                if (!PlusMemberUtils.getInstance(AjjyPlusVisitorsActivity.this).showMemberDialog("二维码")){
                    return;
                }

                openInvitationCode();
            }
        });
        //一次性密码
        binding.plusVisitorPasswordRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The one-time password row passes the same "二维码" argument as the invitation-code
                // row.
                if (!PlusMemberUtils.getInstance(AjjyPlusVisitorsActivity.this).showMemberDialog("二维码")){
                    return;
                }

                openOneTimePassword();
            }
        });
        //访客约车
        binding.plusVisitorCarRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCarAppointment();
            }
        });
    }

    /**
     * 返回
     */
    public void goBack() {
        finish();
    }

    /**
     * 打开访客列表
     */
    public void openVisitorList(){
        // Started with the application context, so the router must be able to launch from a
        // non-activity context.
        Router.build("visitor/AjjyPlusVisitorListActivity")
                .go(getApplicationContext());
    }

    /**
     * 打开访客约车的页面
     */
    public void openCarAppointment(){
        PlusMyLogUtils.ShowMsg("访客约车");
        //访客约车
        Router.build("visitor/AjjyPlusVisitorCarActivity")
                .with("title","访客约车")
                .go(getApplicationContext());
    }

    /**
     * 打开访客一次性密码编辑
     */
    public void openOneTimePassword(){
        PlusMyLogUtils.ShowMsg("一次性密码");
        //一次性密码
        Router.build("visitor/AjjyPlusVisitorsEditActivity")
                .with("title","一次性密码")
                .go(getApplicationContext());
    }

    /**
     * 打开访客邀请的二维码
     */
    public void openInvitationCode(){
        PlusMyLogUtils.ShowMsg("邀请码");
        //邀请码
        Router.build("visitor/AjjyPlusVisitorsEditActivity")
                .with("title","邀请码")
                .go(getApplicationContext());
    }

    @Override
    public IntercomModel createModel() {
        return new VisitorsModelImpl();
    }

    @Override
    public SimplePresenterTwo createPresenter() {
        return new SimplePresenterTwo();
    }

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

    public void showError() {

    }

    /**
     * The only view callback here with behaviour: an empty result closes the hub.
     */
    @Override
    public void showEmpty() {
        finish();
    }
}
