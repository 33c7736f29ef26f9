/*
 * Shows a bill summary for the user to confirm and forwards it to the payment page. init wires the
 * header, the agreement checkbox, the confirm button and the agreement link, then initData fills
 * the text fields from the "payBillDetailData" and "houseDetailData" extras when type is
 * "waitPay". The checkbox turns the confirm button on or off through updateSubmitButton.
 * Confirming passes type "waitPay" together with the house and the bill to
 * "pay/AjjyPlusPayModelActivity", which reads the same extra names. The agreement link opens
 * "pay/AjjyPlusPayDescribeActivity" with a title and a url.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import app.car.presenter.ModelReleasePresenter;
import app.contract.model.BlankPropertyModel;
import app.mvp.view.EmptyView;
import app.plus.data.PlusGiftApiImpl;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusPaySubmitBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusPayBillBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route(value = "pay/AjjyPlusPaySubmitActivity")
public class AjjyPlusPaySubmitActivity extends BaseMvpActivity<BlankPropertyModel, EmptyView, ModelReleasePresenter> implements EmptyView {
    public ActivityAjjyPlusPaySubmitBinding binding;

    /*账单、房屋、用户信息*/
    public PlusPayBillBean payBill = null;
    /**
     * These stay null unless type is "waitPay". goToPayModel forwards whatever they hold at the
     * time of the click.
     */
    public HouseInfoBean houseInfo = null;
    public UserInfoBean userInfo = null;

    /*设置Presenter,主要用于创建Presenter*/
    @Override
    public ModelReleasePresenter createPresenter() {
        return new ModelReleasePresenter();
    }

    /*设置Model,主要用于创建Model*/
    @Override
    public BlankPropertyModel createModel() {
        return new PlusGiftApiImpl();
    }

    /*设置View,主要用于创建View*/
    @Override
    public EmptyView createView() {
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
        binding = ActivityAjjyPlusPaySubmitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent == null)
            return;

        Bundle extras = intent.getExtras();
        String type = "";
        if (extras != null) {
            type = extras.getString("type", "");
        }
        // Any other type, including a missing one, leaves every field at its layout default and
        // leaves the data fields null.
        if (type.equals("waitPay")) {
            payBill = (PlusPayBillBean) getIntent().getSerializableExtra("payBillDetailData");
            houseInfo = (HouseInfoBean) getIntent().getSerializableExtra("houseDetailData");
            userInfo = UserInfoBean.getInstance(getApplicationContext());

            if (payBill != null) {
                // Adding "" turns whatever the getter returns into text, and a null value shows as
                // the text "null".
                binding.sum.setText(payBill.getAccountPay() + "");
                binding.month.setText(payBill.getBillTime() + "");
            }
            if (houseInfo != null) {
                binding.house.setText(houseInfo.getRoomCode() + "");
                binding.community.setText(houseInfo.getCommunityName() + "");
                binding.houseName.setText(houseInfo.getRoomName() + "");
                binding.liveMan.setText(houseInfo.getHolderName() + "");
                // The fee rows below are filled only when houseInfo is present, and they read
                // payBill directly, so both extras have to be supplied together.
                binding.phone.setText(userInfo.getPhone() + "");

                binding.managePay.setText(payBill.getManagePay() + "");
                binding.parkPay.setText(payBill.getParkPay() + "");
                binding.publicPay.setText(payBill.getPublicPay() + "");
                binding.otherPay.setText(payBill.getOtherPay() + "");
            }
        }
    }

    /*关闭页面*/
    @Override
    public void showLoading() {
        finish();
    }


    /*不做任何事件*/
    public void onReset() {

    }

    /*不做任何事件*/
    private void setupNothing() {

    }

    /*按钮初始化*/
    private void initListeners() {
        /*头控件*/
        binding.propertyHead.centerText.setText("提交账单");
        /*返回*/
        binding.propertyHead.leftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        /*勾选协议*/
        binding.select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // Each change of the checkbox sets both the button's enabled state and its
                // background colour.
                updateSubmitButton(isChecked);
            }
        });

        /*点击支付*/
        binding.sureButton.setOnClickListener(new View.OnClickListener() {
            // No server call is made here. The bill is passed on as it is, and the payment page
            // creates the order.
            @Override
            public void onClick(View view) {
                /*提交账单，直接跳转*/
                goToPayModel();
            }
        });

        /*阅读协议*/
        binding.agreement.setOnClickListener(new View.OnClickListener() {
            // "title" and "url" are the keys that AjjyPlusPayDescribeActivity.loadIntentExtras
            // reads. A non-empty title replaces its default header.
            @Override
            public void onClick(View view) {
                /*跳转说明界面*/
                Router.build("pay/AjjyPlusPayDescribeActivity")
                        .with("title", "缴费协议")
                        .with("url", "http://pay.property.example:8081/html/protocolPayment.html")
                        .go(getApplicationContext());
            }
        });
    }

    /*支付方式*/
    private void goToPayModel() {
        PlusMyLogUtils.ShowMsg("支付方式选择界面");
        // The extra names and the "waitPay" type match what AjjyPlusPayModelActivity.initData
        // expects before it reads the bill and the house.
        Router.build("pay/AjjyPlusPayModelActivity")
                .with("type", "waitPay")
                .with("houseDetailData", this.houseInfo)
                .with("payBillDetailData", this.payBill)
                .go(getApplicationContext());
    }


    /*关闭活动*/
    public void goBack() {
        finish();
    }

    /*初始化页面类*/
    @Override
    public void init() {
        presenter.onViewDetach();
	/*不做任何事件*/
        setupNothing();
        /*事件监听*/
        initListeners();

        initData();
    }


    /*根据勾选状态设置按钮*/
    public void updateSubmitButton(boolean isChecked) {
        // For example, a checked box enables the button with colour plus_login_btn_true, and an
        // unchecked box disables it with plus_login_btn_false.
        if (isChecked) {
            binding.sureButton.setEnabled(true);
            binding.sureButton.setBackgroundResource(R.color.plus_login_btn_true);
        } else {
            binding.sureButton.setEnabled(false);
            binding.sureButton.setBackgroundResource(R.color.plus_login_btn_false);
        }
    }

}
