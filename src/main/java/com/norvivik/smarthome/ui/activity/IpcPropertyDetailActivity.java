/*
 * Read-only details screen. initData decodes the device JSON and fills each field; where the bean
 * carries overlapping properties it picks the first one that has a value. It looks up the home
 * name in the local database by homeid. Missing strings show as empty through text(). If the extra
 * is absent, every field keeps its layout default.
 */
package com.norvivik.smarthome.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.db.MyDbHelper;

/**
 * 摄像机信息：显示 IpcPropertySettingActivity 传来的设备（extra "qurywanofhomebean"，QuryWanofHomeBean.DatasBean 的 JSON），只读。
 */
public class IpcPropertyDetailActivity extends BaseActivity {

    public QuryWanofHomeBean.DatasBean datasBean;
    public TextView tv_ipc_name;
    public TextView tv_ipc_no;
    public TextView tv_ipc_model;
    public TextView tv_ipc_version;
    public TextView tv_ipc_ip;
    public TextView tv_ipc_mac;
    public TextView tv_ipc_wifi;
    public TextView tv_ipc_signal;
    public TextView tv_ipc_zone;
    public TextView tv_ipc_home;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_ipc_property_detail;
    }

    @Override
    public void initView() {
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("设备信息");
        tv_ipc_name = findView(R.id.tv_ipc_name);
        tv_ipc_no = findView(R.id.tv_ipc_no);
        tv_ipc_model = findView(R.id.tv_ipc_model);
        tv_ipc_version = findView(R.id.tv_ipc_version);
        tv_ipc_ip = findView(R.id.tv_ipc_ip);
        tv_ipc_mac = findView(R.id.tv_ipc_mac);
        tv_ipc_wifi = findView(R.id.tv_ipc_wifi);
        tv_ipc_signal = findView(R.id.tv_ipc_signal);
        tv_ipc_zone = findView(R.id.tv_ipc_zone);
        tv_ipc_home = findView(R.id.tv_ipc_home);
    }

    @Override
    public void initListener() {
        findView(R.id.title_left_bg).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        datasBean = new Gson().fromJson(getIntent().getStringExtra("qurywanofhomebean"), QuryWanofHomeBean.DatasBean.class);
        if (datasBean == null) {
            return;
        }
        // gwname is used when present, else ipc_name.
        tv_ipc_name.setText(text(datasBean.getGwname() != null ? datasBean.getGwname() : datasBean.getIpc_name()));
        tv_ipc_no.setText(text(datasBean.getGwno()));
        tv_ipc_model.setText(text(datasBean.getModel()));
        // 版本号依次取 gwversion、iversion、version 中第一个有值的
        String version = datasBean.getGwversion() != null ? datasBean.getGwversion()
                : datasBean.getIversion() != null ? datasBean.getIversion() : datasBean.getVersion();
        tv_ipc_version.setText(text(version));
        // Uses the wlan0 address when present, else the eth0 address.
        tv_ipc_ip.setText(text(datasBean.getIpwlan0() == null ? datasBean.getIpeth0() : datasBean.getIpwlan0()));
        tv_ipc_mac.setText(text(datasBean.getMac_wlan0()));
        // "有线连接" appears only when iswifi is 0 and there is no SSID. An SSID is shown whenever
        // present; iswifi nonzero with no SSID shows empty.
        tv_ipc_wifi.setText(datasBean.getIswifi() == 0 && datasBean.getSsid() == null ? "有线连接" : text(datasBean.getSsid()));
        // Concatenating with "" turns the signal value into text.
        tv_ipc_signal.setText(datasBean.getSignal() + "");
        // zonename is used when present, else timezone.
        tv_ipc_zone.setText(text(datasBean.getZonename() != null ? datasBean.getZonename() : datasBean.getTimezone()));
        // A missing home row, or one without a name, leaves this field at its layout default.
        if (datasBean.getHomeid() != null) {
            HomeResultBean.DatasBean.ResultListBean home = MyDbHelper.getHomeByHomeid(datasBean.getHomeid());
            if (home != null && home.getHomename() != null) {
                tv_ipc_home.setText(home.getHomename());
            }
        }
    }

    /**
     * Keeps null bean values from reaching setText as null.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onClick(View v, int action) {
    }
}
