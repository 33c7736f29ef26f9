/*
 * Gates each add path behind runtime permission checks, sends scanner output on to the Wi-Fi form
 * and ends by forwarding to LanAddActivity. The QR path needs CAMERA and INTERNET, while the skip
 * path needs location permissions and builds a fixed-pattern code in place of a scanned one. A
 * denied permission shows an explanation MaterialDialog kept in the dialog field. Scanner results
 * come back under request code 0 and Wi-Fi form results under Const.WIFI_CFG. The bt_dms button
 * calls lanAdd() directly, with no Wi-Fi step.
 */
package com.norvivik.smarthome.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.util.DateUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;

import com.flyco.dialog.widget.MaterialDialog;

import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

/**
 * Entry screen for adding a LAN device. The right button scans a QR code and the left one skips
 * scanning. Both paths open LanAddWifiActivity with request code WIFI_CFG, and an OK result from it
 * leads to lanAdd().
 */
public class LanAddSettingActivity extends BaseActivity {
    /**
     * Checked before the right-hand button opens the scanner; if any of these is denied, the click
     * shows the explanation dialog instead.
     */
    public String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET};
    /**
     * Checked before the left-hand skip-scan path builds its code and opens the Wi-Fi form.
     */
    public String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.INTERNET
    };

    /**
     * Latest dialog built by showPermissionDialog; each call replaces it, and a granted request
     * with code 0 dismisses it.
     */
    public MaterialDialog dialog;
    public TextView tv_cg_left;
    public TextView tv_cg_right;
    public Button bt_dms;
    /**
     * Home id received from the caller; it is passed on to LanAddWifiActivity and, when not empty,
     * to LanAddActivity.
     */
    public String homeId;

    private void initText() {
        tv_cg_left = findView(R.id.tv_cg_left);
        tv_cg_right = findView(R.id.tv_cg_right);
        tv_cg_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取权限列表
                List<String> needRequestPermissonList = findDeniedPermissions(needPermissions);
                // 判断该app是否需要申请权限
                // 有权限没有通过，需要申请
                if (needRequestPermissonList != null && needRequestPermissonList.size() > 0) {
                    // 向用户说明为什么需要这些权限
                    // 权限没有通过,需要向用户申请
                    showPermissionDialog("相机权限申请使用说明", "需要申请相机权限，用于扫描设备二维码进行配网");
                    // Passes the same array to the base class through setNeedPermissions, then
                    // returns so the scanner is not opened on this click.
                    setNeedPermissions(needPermissions);
                    return;
                }
                // The scanner opens only when DateUtil.doubleCheck() returns true; its result
                // comes back with request code 0, which onActivityResult treats as a scan.
                if (DateUtil.doubleCheck()) {
                    Intent intent = new Intent(getApplicationContext(), CustomCaptureActivity.class);
                    startActivityForResult(intent, 0);
                }
            }
        });
        tv_cg_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> needRequestPermissonList = findDeniedPermissions(locationPermissions);
                // 判断该app是否需要申请权限
                // 有权限没有通过，需要申请
                if (needRequestPermissonList != null && needRequestPermissonList.size() > 0) {
                    // 向用户说明为什么需要这些权限
                    // 权限没有通过,需要向用户申请
                    showPermissionDialog("定位权限申请使用说明", "需要申请定位权限，用于获取位置信息以进行设备配网");
                    setNeedPermissions(locationPermissions);
                    return;
                }
                // nextInt(9) yields 0..8, and 0 is mapped to 1, so the digit is always 1..8. For
                // digit 5 the code is "050000". The "0000" part makes LanAddWifiActivity use this
                // string as its prefix directly instead of hashing it.
                int digit = new Random().nextInt(9);
                if (digit == 0) digit = 1;
                String code = "0" + digit + "0000";
                Intent intent = new Intent(getContext(), LanAddWifiActivity.class);
                intent.putExtra("home_id", homeId);
                intent.putExtra("show", code);
                // Uses WIFI_CFG so that an OK result from the Wi-Fi form lands in the lanAdd()
                // branch of onActivityResult.
                startActivityForResult(intent, Const.WIFI_CFG);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lansettingadd;
    }

    @Override
    public void initListener() {
        // bt_dms is assigned in initView, so this must run after initView. Calling lanAdd() here
        // skips the Wi-Fi step entirely.
        bt_dms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lanAdd();
            }
        });
    }

    @Override
    public void initView() {
        homeId = getIntent().getStringExtra("home_id");
        TextView tv_title_l = findView(R.id.title_tv_left);
        tv_title_l.setVisibility(View.VISIBLE);
        tv_title_l.setText("取消");
        tv_title_l.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findView(R.id.title_img_left).setVisibility(View.GONE);
        initText();
        bt_dms = findView(R.id.bt_dms);
    }


    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void initData() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (resultCode == RESULT_OK) {
            // Request code 0 is the scanner, whether it was opened from the button or after a
            // permission grant.
            if (requestCode == 0) {
                if (data != null) {
                    if(data.getExtras() == null) {
                        return;
                    }
                    // Two result formats are read: a "SCAN_RESULT" string extra is tried first,
                    // and otherwise the text comes from the "qr_scan_result" key of the extras
                    // bundle.
                    if (data.getStringExtra("SCAN_RESULT") != null) {
                        String result = data.getStringExtra("SCAN_RESULT");
                        // Only text containing "3b" in any letter case is accepted, so "X3Bxx"
                        // passes and "abc" shows the failure toast. The full scanned text is
                        // forwarded as "show", which LanAddWifiActivity splits on "%".
                        if (Objects.requireNonNull(result).toLowerCase().contains("3b")) {
                            Intent intent = new Intent(getContext(), LanAddWifiActivity.class);
                            intent.putExtra("home_id", homeId);
                            intent.putExtra("show", result);
                            startActivityForResult(intent, Const.WIFI_CFG);

                        } else {
                            ToaskUtil.show(getContext(), "识别失败___");
                        }
                    } else {
                        String result = data.getExtras().getString("qr_scan_result");
                        // Same "3b" test, applied to the bundle value; this branch also shows a
                        // toast with preferences_actions_title before opening the form.
                        if (Objects.requireNonNull(result).toLowerCase().contains("3b")) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.preferences_actions_title), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getContext(), LanAddWifiActivity.class);
                            intent.putExtra("home_id", homeId);
                            intent.putExtra("show", data.getExtras().getString("qr_scan_result"));
                            startActivityForResult(intent, Const.WIFI_CFG);
                        } else {
                            ToaskUtil.show(getContext(), "识别失败___");
                        }
                    }

                }
            } else if (requestCode == Const.WIFI_CFG) {
                lanAdd();
            }
        }
    }

    /**
     * Opens LanAddActivity and finishes this screen so it leaves the back stack. Reached from
     * bt_dms and from a successful Wi-Fi form result.
     */
    public void lanAdd() {
        Intent intent = new Intent(getContext(), LanAddActivity.class);
        // home_id is attached only when StringUtils.isNotEmpty(homeId) holds.
        if (StringUtils.isNotEmpty(homeId)) {
            intent.putExtra("home_id", homeId);
        }
        startActivity(intent);
        finish();
    }


    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is acted on: on a grant the explanation dialog is dismissed and the
        // scanner is opened directly, without the DateUtil.doubleCheck() test the button uses.
        if (requestCode == 0) {
            if (verifyPermissions(grantResults)) { // 同意了权限申请
                if (dialog != null) dialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), CustomCaptureActivity.class);
                startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * The dialog has two buttons: the first only dismisses it, and the second dismisses it and
     * calls goIntentSetting with request code 10002. It is stored in dialog so a later grant can
     * close it.
     */
    public void showPermissionDialog(String title, String msg) {
        dialog = new MaterialDialog(this);
        // Button texts are cancel then "去授权", and btnTextColor colours them dark gray and red in
        // that same order.
        dialog.content(msg).contentGravity(Gravity.START).cornerRadius(8.0F).contentTextSize(16.0F).title(title).titleTextSize(14.0F).btnText(new String[]{getString(R.string.cancel), "去授权"}).btnTextSize(new float[]{10}).btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray), getResources().getColor(R.color.red)}).show();
        dialog.setOnBtnClickL(dialog::dismiss, () -> {
            dialog.dismiss();
            goIntentSetting(getActivity(), 10002);
        });
    }
}
