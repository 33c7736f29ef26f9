/*
 * Logs in an extension by scanning a QR code. Tapping extensionButton opens a confirmation dialog.
 * Confirming checks the camera permission, requests it if needed, and then starts PlusScanActivity
 * for a result. The scanned text comes back in onActivityResult under "scan_result" and is passed,
 * with the stored user and house details, to the presenter's extensionLogin2, whose outcome
 * returns through the CarInfoView callbacks. If the permission is denied, the same dialog
 * reappears in its settings mode.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.bluetooth.model.ExtensionLoginModel;
import app.bluetooth.presenter.ExtensionLoginPresenter;
import app.bluetooth.view.CarInfoView;
import app.bluetooth.impl.PlusExtensionModelImpl;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplusbluetooth.adapter.PlusDeviceDoorListAdapter;
import com.welbefen.ajjyplusbluetooth.databinding.ActivityPlusExtensionBinding;
import com.an.base.view.PlusLoadingDialog;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.PlusDeviceOnlineDoorBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

@Route(value = "openDoor/PlusExtensionActivity")
public class PlusExtensionActivity extends BaseMvpActivity<ExtensionLoginModel, CarInfoView, ExtensionLoginPresenter> implements CarInfoView {

    public ActivityPlusExtensionBinding binding;

    /**
     * Set in initUserInfo, which init calls last. It is read only in onActivityResult, after a
     * scan has returned.
     */
    public UserInfoBean userInfo = null;
    public HouseInfoBean houseInfo = null;

    public PlusLoadingDialog loadingDialog = null;

    public PlusDeviceDoorListAdapter adapter = null;
    public List<PlusDeviceOnlineDoorBean> doorList = new ArrayList<>();

    /**
     * Matched in onRequestPermissionsResult to tell this activity's camera request apart from
     * other permission results.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 1001;
    /**
     * Matched in onActivityResult so that only the scanner's reply is treated as a login code.
     */
    public static final int REQUEST_SCAN_CODE = 100;
    public static final int REQUEST_CODE_OTHER = 3001;

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {

            }

            return false;
        }
    });

    // 检查相机权限
    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // The answer arrives asynchronously in onRequestPermissionsResult, which calls this
            // method again on a grant.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        } else {
            startScan();
        }
    }

    // 初始化用户信息的方法
    private void initUserInfo() {
        userInfo = UserInfoBean.getInstance(getApplicationContext());
        houseInfo = HouseInfoBean.getInstance(getApplicationContext());
    }

    private void initViews() {
        loadingDialog = new PlusLoadingDialog(this);

        binding.openHead.headTopCenterText.setText("分机登录");
        binding.openHead.headTopLeftImgLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked();
            }
        });

        binding.extensionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The string is the mode key that showCameraDialog compares with equals.
                showCameraDialog("扫码");
            }
        });
    }

    // 启动扫描的方法
    private void startScan() {

        Intent intent = new Intent(this, PlusScanActivity.class);
        // The scanner replies with RESULT_OK and an Intent carrying the text, or finishes with no
        // result when the permission is refused.
        startActivityForResult(intent, REQUEST_SCAN_CODE);
    }

    // 扫码前确认，或相机权限被禁止时提示跳转到系统设置界面进行开启
    private void showCameraDialog(String from) {

        // The from value picks the mode. "扫码" asks before scanning and on confirm runs the
        // permission check. "相机权限被禁" offers the settings page through getAppSetPage. Any other
        // string keeps the layout's default title and message, and confirm only dismisses.
        Dialog dialog = new Dialog(this, R.style.BottomDialogThemeBottom);
        View view = View.inflate(getApplicationContext(), R.layout.dialog_plus_extension_show, null);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        window.setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度 使用自适应
                ViewGroup.LayoutParams.WRAP_CONTENT); // 高度 自适应

        TextView title = dialog.findViewById(R.id.plus_car_lock_title);

        TextView message = dialog.findViewById(R.id.plus_car_lock_message);

        TextView sure = dialog.findViewById(R.id.plus_car_lock_sure);
        sure.setText("确定");

        TextView cancel = dialog.findViewById(R.id.plus_car_lock_cancel);
        cancel.setText("取消");

        if (from.equals("扫码")) {
            title.setText("二维码扫码");
            message.setText("即将使用相机权限,确定进行二维码扫码?");
        } else if (from.equals("相机权限被禁")) {
            title.setText("开启相机权限");
            message.setText("相机权限已被禁止,确定跳转应用设置界面开启?");
        }

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same from value decides the confirm action, so the texts and the action stay
                // paired.
                if (from.equals("扫码")) {
                    checkCameraPermission();
                } else if (from.equals("相机权限被禁")) {
                    PlusMyLogUtils.getAppSetPage(PlusExtensionActivity.this);
                }
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan reply is handled. A cancelled scan, for example a back press,
        // returns without a login attempt, and data is read only inside this branch.
        if (requestCode == REQUEST_SCAN_CODE) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("scan_result");

                // The raw decoded text is forwarded unchanged as the last argument, after the
                // token, community code, room code and phone.
                presenter.extensionLogin2(this, userInfo.getToken(), houseInfo.getCommunityCode(), houseInfo.getRoomCode(), userInfo.getPhone(), result);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        PlusMyLogUtils.ShowMsg(msg);

        PlusMyLogUtils.ToastMsg(PlusExtensionActivity.this, msg);
    }

    @Override
    public void hideLoading() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showEmpty() {
        finish();
    }

    public void onCloseClicked() {

        finish();
    }

    @Override
    public void init() {
        // initViews runs before initUserInfo. That order works because the user and house fields
        // are needed only after a scan returns.
        presenter.release();

        prepareData();

        initViews();

        initUserInfo();
    }

    private void prepareData() {
    }

    @Override
    public ExtensionLoginModel createModel() {
        return new PlusExtensionModelImpl();
    }

    @Override
    public CarInfoView createView() {
        return this;
    }

    @Override
    public ExtensionLoginPresenter createPresenter() {
        return new ExtensionLoginPresenter();
    }

    public void onRequestComplete() {

    }

    @Override
    public void initContentView(Bundle bundle) {
        binding = ActivityPlusExtensionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void showError(String msg) {
        PlusMyLogUtils.ShowMsg("失败===" + msg);

        PlusMyLogUtils.ToastMsg(PlusExtensionActivity.this, "失败:" + msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onLoading() {

        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant re-enters checkCameraPermission, which now passes and starts the scan. An empty
        // grantResults, as when the request is interrupted, is treated as a denial.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                checkCameraPermission();
            } else {

                PlusMyLogUtils.ToastMsg(this, "相机权限被拒绝，无法扫描二维码");

                // Reopens the dialog in its settings mode, so confirming calls getAppSetPage
                // instead of requesting the permission again.
                showCameraDialog("相机权限被禁");

            }
        }
    }
}
