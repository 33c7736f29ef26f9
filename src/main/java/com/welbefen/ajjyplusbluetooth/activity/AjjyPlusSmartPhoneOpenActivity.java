/*
 * Shows the phone door-opening menu with three entries: QR code, Bluetooth and one-key opening.
 * init releases the presenter and then wires the header back button and the three rows. The
 * one-key row is visible only when the house data reports a permission value of 1. Each entry
 * first passes the membership check, and only when that returns true does it route to the matching
 * page through the application context.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.os.Bundle;
import android.view.View;

import app.bluetooth.model.LockModel;
import app.bluetooth.mvp.impl.SmartPhoneOpenModelImpl;
import app.bluetooth.presenter.LockPresenter;
import app.bluetooth.view.RefreshView;

import com.welbefen.ajjyplusbluetooth.databinding.ActivityAjjyPlusSmartPhoneOpenBinding;
import com.an.common.bean.HouseInfoBean;
import com.an.common.utils.PlusMemberUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

/**
 * 手机开门
 */
@Route("openDoor/AjjyPlusSmartPhoneOpenActivity")
public class AjjyPlusSmartPhoneOpenActivity extends BaseMvpActivity<LockModel, RefreshView,LockPresenter> implements RefreshView {

    public ActivityAjjyPlusSmartPhoneOpenBinding binding;

    public HouseInfoBean houseInfoBean = null;
    /**
     * Stays 0 when no house data is found, so the one-key row is hidden by default.
     */
    public int openDigitalDeviceStatus = 0; // 一键开门权限

    @Override
    public LockModel createModel() {
        return new SmartPhoneOpenModelImpl();
    }

    @Override
    public RefreshView createView() {
        return this;
    }

    @Override
    public LockPresenter createPresenter() {
        return new LockPresenter();
    }

    @Override
    public void showEmpty() {
        // An empty result closes the page instead of showing an empty state.
        finish();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void init() {
        presenter.release();
        initPlaceholder();
        setupViews();
    }

    private void initPlaceholder() {

    }

    @Override
    public void initContentView(Bundle bundle) {
        binding = ActivityAjjyPlusSmartPhoneOpenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void refreshData() {

    }

    private void setupViews() {
        houseInfoBean = HouseInfoBean.getInstance(AjjyPlusSmartPhoneOpenActivity.this);
        binding.plusOpenHead.headTopCenterText.setText("手机开门");
        binding.plusOpenHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        binding.plusSmartPhoneQrCodeRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQrCodeDoor();
            }
        });
        binding.plusSmartPhoneOpenBluetoothRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBluetoothDoor();
            }
        });
        // 数字,1为有权限 0为无权限
        if (houseInfoBean != null) {
            openDigitalDeviceStatus = houseInfoBean.getOpenDigitalDeviceStatus();
        }
        PlusMyLogUtils.ShowMsg("一键开门权限：" + openDigitalDeviceStatus);
        // Any value other than 1 hides the row, including the default 0 when house data is
        // missing. The click listener below is still attached, but a GONE view receives no clicks.
        if (openDigitalDeviceStatus == 1) {
            binding.plusSmartPhoneOpenDoorRel.setVisibility(View.VISIBLE);
        } else {
            binding.plusSmartPhoneOpenDoorRel.setVisibility(View.GONE);
        }
        binding.plusSmartPhoneOpenDoorRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOneKeyDoor();
            }
        });
    }

    /**
     * Returns without navigating when the membership check returns false. The text passed in names
     * the feature being checked.
     */
    public void openQrCodeDoor() {
        // 会员判断
        if(!PlusMemberUtils.getInstance(AjjyPlusSmartPhoneOpenActivity.this).showMemberDialog("二维码开门")) {
            return;
        }

        PlusMyLogUtils.ShowMsg("二维码");
        // Routes with the application context, and this menu is not finished, so it stays
        // underneath the opened page.
        Router.build("openDoor/AjjyPlusQrCodeOpenActivity").go(getApplicationContext());
    }

    /**
     * Uses the same membership gate as openQrCodeDoor, then opens the Bluetooth door page.
     */
    public void openBluetoothDoor() {
        // 会员判断
        if(!PlusMemberUtils.getInstance(AjjyPlusSmartPhoneOpenActivity.this).showMemberDialog("蓝牙开门")) {
            return;
        }

        PlusMyLogUtils.ShowMsg("蓝牙开门");
        Router.build("openDoor/AjjyPlusBluetoothDoorActivity").go(getApplicationContext());
    }

    /**
     * Uses the same membership gate, then opens the list of doors allowed for one-key opening.
     */
    public void openOneKeyDoor() {
        // 会员判断
        if(!PlusMemberUtils.getInstance(AjjyPlusSmartPhoneOpenActivity.this).showMemberDialog("一键开门")) {
            return;
        }

        PlusMyLogUtils.ShowMsg("一键开门");
        Router.build("openDoor/AjjyPlusAllowOpenDoorListActivity").go(getApplicationContext());
    }

    public void closeActivity() {
        finish();
    }
}
