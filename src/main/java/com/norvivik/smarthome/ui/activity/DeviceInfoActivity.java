/*
 * Read-only screen showing a device's name, MAC address and version from the DevicelistBean passed
 * in by start(). initView binds the views and sets the title bar, then initData reads the bean and
 * fills them, so the views must be bound first.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.ui.util.TextUtil;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;

public class DeviceInfoActivity extends BaseActivity {

    public CommonTitleView commonBar;


    public TextView curVersion;

    public TextView mac;

    public TextView deviceName;

    public DevicePropertyBean.DevicelistBean devlistBean;

    /**
     * The bean travels as a Serializable extra under "devlistBean". A null bean leaves the fields
     * unset, because setUI returns early.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean bean) {
        Intent it = new Intent(context, DeviceInfoActivity.class);
        it.putExtra("devlistBean", bean);
        context.startActivity(it);
    }

    @Override
    public void initData() {
        devlistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("devlistBean");
        setUI();
    }

    private void setUI() {
        if (devlistBean == null) {
            return;
        }
        TextUtil.setText(deviceName,devlistBean.getName());
        TextUtil.setText(mac,devlistBean.getMac());
        // A null version falls back to the version_name string resource.
        TextUtil.setText(curVersion, devlistBean.getVersion()==null? getResources().getString(R.string.version_name) : devlistBean.getVersion());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_device_info;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v, int viewId) {

    }

    @Override
    public void initView() {
        curVersion= findView(R.id.curVersion);
        mac= findView(R.id.mac);
        deviceName= findView(R.id.deviceName);
        commonBar = findView(R.id.commonBar);
        commonBar.leftImg().title("设备信息");
    }
}
