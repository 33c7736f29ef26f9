/*
 * Displays a QR code built from the "show" extra, with the device serial from "home_id" as a
 * label. The next button sets RESULT_OK before finishing. The back button finishes without setting
 * a result, so the caller receives RESULT_CANCELED.
 */
package com.norvivik.smarthome.ui.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.an.common.utils.QRCodeHelperUtils;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;

/**
 * 配网：把 LanAddWifiActivity 拼好的 "编号.WiFi名.密码"（extra "show"）显示成二维码，让设备摄像头扫描。
 * 用户听到设备提示音后点“下一步”，以 RESULT_OK 返回，LanAddWifiActivity 再把结果交给 LanAddSettingActivity 去搜索网关。
 */
public class LanAddWifiConfigActivity extends BaseActivity {

    public ImageView iv_qr_code;
    public TextView tv_config_tip;
    public TextView tv_lan_code;
    public Button bt_next;
    /** 二维码内容 */
    public String show;
    /** 设备序列号（LanAddWifiActivity 以 home_id 传入） */
    public String xlh;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lan_add_wifi_config;
    }

    @Override
    public void initView() {
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("扫码配网");
        iv_qr_code = findView(R.id.iv_qr_code);
        tv_config_tip = findView(R.id.tv_config_tip);
        tv_lan_code = findView(R.id.tv_lan_code);
        bt_next = findView(R.id.bt_next);
    }

    @Override
    public void initListener() {
        findView(R.id.title_left_bg).setOnClickListener(v -> finish());
        bt_next.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public void initData() {
        show = getIntent().getStringExtra("show");
        xlh = getIntent().getStringExtra("home_id");
        // With no serial the label is left blank instead of showing "null".
        tv_lan_code.setText(xlh == null ? "" : "设备序列号：" + xlh);
        Bitmap bitmap = new QRCodeHelperUtils(this).createQRImage(show);
        // If no bitmap is produced, the image view stays empty and the next button still works.
        if (bitmap != null) {
            iv_qr_code.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v, int action) {
    }
}
