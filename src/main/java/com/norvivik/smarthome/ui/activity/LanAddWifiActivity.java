/*
 * Collects a Wi-Fi name and password and packs them with a device prefix into one "show" string
 * for LanAddWifiConfigActivity. initView reads the device code from "show", keeping the third
 * "%"-separated part when there is one, and initData tries to prefill the SSID from the current
 * connection. On Android 10 and later an empty SSID opens a dialog that can lead to location
 * settings; isShow and onResume then rerun initData once on return. An OK result from the config
 * screen is passed back to the caller as RESULT_OK.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.util.AppUtils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.ui.dialog.TipCommonSetDialog;

import java.security.NoSuchAlgorithmException;
import java.util.Random;

public class LanAddWifiActivity extends BaseActivity {
    public TextView tv_lan_name;
    public EditText et_n;
    public EditText et_p;
    public ImageView iv_see;
    /**
     * True while the password is masked; iv_see flips it together with the transformation method.
     */
    public boolean isSee = true;
    public Button bt_dms;
    /**
     * Device code from the "show" extra; it is used as the prefix itself when it contains "0000"
     * and is hashed into one otherwise.
     */
    public String xlh;
    public String homeId;
    /**
     * Cleared when the location-settings button is tapped so that onResume reruns initData;
     * initData sets it back to true.
     */
    public boolean isShow = true;
    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_lansettingaddwifi;
    }

    @Override
    public void initListener() {
        bt_dms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: empty SSID, empty password, then a password shorter than 8
                // characters. The first that fails shows its toast and nothing is sent.
                if (et_n.getText().toString().equals("")) {
                    Toast.makeText(LanAddWifiActivity.this, "请填写wifi名", Toast.LENGTH_LONG).show();
                } else if (et_p.getText().toString().equals("")) {
                    Toast.makeText(LanAddWifiActivity.this, "请填写密码", Toast.LENGTH_LONG).show();
                } else if (et_p.getText().toString().length() < 8) {
                    Toast.makeText(LanAddWifiActivity.this, "密码不得少于8位数", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(LanAddWifiActivity.this, LanAddWifiConfigActivity.class);
                    // nextInt(9) yields 0..8 and 0 maps to 1, so number is "01" to "08", with "01"
                    // coming from two of the nine values.
                    int id = new Random().nextInt(9);
                    if(id==0)id=1;
                    String number = "0" + id;
                    String info = "";
                    String sw = ".";
                    try {
                        // info is the MD5 of the lowercased code via AppUtils.toMD5; only its
                        // first 4 characters are used.
                        info = AppUtils.toMD5(xlh.toLowerCase());
                        // The separator is "." by default and "#" if the SSID or password contains
                        // "."; "《" replaces both when either contains "#". For example, SSID
                        // "home.net" with password "pass1234" gives "#".
                        String s = et_n.getText().toString().contains(".") || et_p.getText().toString().contains(".") ? "#" : ".";
                        sw = et_n.getText().toString().contains("#") || et_p.getText().toString().contains("#") ? "《" : s;
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    // Payload is prefix + sw + SSID + sw + password. Code "050000" gives
                    // "050000.MyWifi.pass1234"; a code without "0000" gets "0", the digit and 4
                    // MD5 characters as its prefix.
                    intent.putExtra("show", (xlh.contains("0000") ? xlh : number + info.substring(0, 4)) + sw + et_n.getText().toString() + sw + et_p.getText().toString());
                    intent.putExtra("home_id", xlh);
                    // The config screen's OK result returns to onActivityResult under WIFI_CFG.
                    startActivityForResult(intent, Const.WIFI_CFG);
                }
            }
        });
        iv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSee) {
                    // Switches to plain text; the setSelection call that follows puts the cursor
                    // back at the end of the password.
                    et_p.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_see.setImageDrawable(getResources().getDrawable(R.mipmap.psss_yes));
                    isSee = false;
                    Editable etable = et_p.getText();
                    et_p.setSelection(etable.length());
                } else {
                    et_p.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_see.setImageDrawable(getResources().getDrawable(R.mipmap.psss_no));
                    isSee = true;
                    Editable etable = et_p.getText();
                    et_p.setSelection(etable.length());
                }
            }
        });
    }

    @Override
    public void initView() {
        homeId = getIntent().getStringExtra("home_id");
        xlh = getIntent().getStringExtra("show");
        if (xlh != null) {
            // For example, "a%b%c" keeps "c"; a code with fewer than three parts is left whole.
            String[] split = xlh.split("%");
            if (split.length > 2) xlh = split[2];
        }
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
        iv_see = findView(R.id.iv_see);
        et_n = findView(R.id.et_n);
        et_p = findView(R.id.et_p);
        bt_dms = findView(R.id.bt_dms);
        tv_lan_name = findView(R.id.tv_lan_name);
        tv_lan_name.setText(xlh);
    }

    @Override
    public void initData() {
        String connectWifiSsid = Config.getConnectWifiSsid(this);
        if (connectWifiSsid != null) {
            // A value containing "unknown" is ignored; otherwise the quotes around the SSID are
            // stripped before it fills the name field.
            if (!connectWifiSsid.contains("unknown")) {
                et_n.setText(connectWifiSsid.replace("\"", ""));
            }
        }
        // On Android 10 and later, an SSID that could not be prefilled opens the dialog with
        // device type 15, unless isShow was cleared by a trip to location settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (et_n.getText().toString().isEmpty() && isShow) {
                initShowDialog(15);
            }
        }
        // Reset after the check, so a return from settings suppresses the dialog only once.
        isShow = true;
    }


    /**
     * The dialog gets an empty DatasBean and is shown at the bottom on a transparent background.
     * Its right button opens system location settings in a new task and clears isShow; its left
     * button does nothing.
     */
    private void initShowDialog(int deviceType) {
        QuryWanofHomeBean.DatasBean list = new QuryWanofHomeBean.DatasBean();
        TipCommonSetDialog tipCommonSetDialog = new TipCommonSetDialog(this, list, deviceType);
        tipCommonSetDialog.show();
        tipCommonSetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tipCommonSetDialog.getWindow().setGravity(Gravity.BOTTOM);
        tipCommonSetDialog.setListener(new TipCommonSetDialog.ITipDialogListener() {
            @Override
            public void clickRight(QuryWanofHomeBean.DatasBean dataBean, String describe) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                isShow = false;
            }

            @Override
            public void clickLeft() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == Const.WIFI_CFG) {
                // Reports OK to LanAddSettingActivity, whose WIFI_CFG branch then calls lanAdd().
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isShow) {
            initData();
        }
    }
}
