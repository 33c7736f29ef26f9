/*
 * Lists the floor-heating panels under one gateway sub-device in a two-column grid and lets the
 * user switch each panel, set its target value, add panels, rename the device and delete it. Each
 * outgoing command is built as JSON by ActionUtil and sent through TaskCenter under the key
 * gateway number plus gateway type. The same text is published over MQTT only when Config reports
 * a Wi-Fi link, and it is always saved under "mqttmsg". Replies and reports arrive in the EventBus
 * method, which refills the grid, reloads after edits, closes after deletion, and writes property
 * changes into panelBean. Because panelBean and the dialog view fields are set only by
 * showControlWindow, property updates reach the screen only after a panel's dialog has been
 * opened.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.ui.VerticalSwipeRefreshLayout;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.RadiantFloorPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.CommonDialog;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.norvivik.smarthome.ui.dialog.TipElectricSetDialog;
import com.norvivik.smarthome.ui.util.TextUtil;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.norvivik.smarthome.ui.widgets.TemperatureControlView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RadiantFloorControlNewXkActivity extends BaseActivity {

    public RecyclerView recyclerView;              //要显示的地暖控制列表
    public RVBaseAdapter<RadiantFloorPanelBean> adapter;
    /**
     * Pulling it down calls initData again; each reply to that request turns the spinner off.
     */
    public VerticalSwipeRefreshLayout swipeRefreshLayout;      //下拉刷新控件
    /**
     * Parent device read from the intent extra "bean"; controlDevice and the rename dialog also
     * overwrite its fields before each send.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;
    public CommonTitleView commonBar;
    public RelativeLayout rl_add_floor;
    /**
     * The add flow sets this to 0 and the switch sets it back to 1; edit_subset_dev_reply posts
     * lan_add_Radiant only while it is 0, then resets it.
     */
    public int changeType=1;//0 、添加地暖    1、控制地暖
    /**
     * Only radiant_off gets the 0xff initializer, so on_off, humidity and temp start at 0. These
     * values are not reset between dialogs: a panel with no type-0x40 property keeps the
     * radiant_off of the previous panel.
     */
    public int on_off, humidity ,temp ,radiant_off = 0xff;
    /**
     * Panel whose control dialog was opened last. It stays null until the first dialog, and the
     * report and reply handlers skip their updates while it is null.
     */
    public RadiantFloorPanelBean panelBean;
    public CommonDialog commonDialog;
    /**
     * These view fields are found in the current control dialog and reused by initChange whenever
     * a report or reply arrives.
     */
    public TemperatureControlView controlView;
    public TextView temperatureText, tv_floor_2, tv_floor_3, controlName, controlRoomName;
    public ImageView swithImage, iv_floor_3;

    /**
     * Sends one property change for one panel: type is the property type, value its new value, and
     * devid the panel id, which goes into both the endpoint index and devicelistBean.
     */
    private void controlDevice(int type, int value, int index, int devid) {
        String userType = SharedPreUtil.getString(this, "userType", "");
        String ismodify = SharedPreUtil.getString(this, "ismodify", "");
        // userType为2且ismodify为0时不控制
        if ("2".equals(userType)) {
            if ("0".equals(ismodify)) {
                return;
            }
        }
        if (!Config.notRgbwDoubleChick()) {
            return;
        }
        // Posted before the command is built, so it goes out even if later steps throw.
        EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
        int req = Utils.getReq();
        List<DevicePropertyBean.EndpointsBean> list = new ArrayList<>(1);
        DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> propertiesBeanList = new ArrayList<>();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        endpointsPropertiesBean.setProperty_type(type);
        endpointsPropertiesBean.setValue(value);
        propertiesBeanList.add(endpointsPropertiesBean);
        endpointsBean.setProperties(propertiesBeanList);
        endpointsBean.setCurtain(value);
        endpointsBean.setIndex(devid);

        list.add(endpointsBean);

        // The parent bean carries the last command, and it is saved as JSON under "deviceBean"
        // before sending. The property_set_reply branch reads it back to find the panel and value
        // to update, so only the most recent command can be matched to a reply.
        devicelistBean.setProperty_type(type);
        devicelistBean.setValue(value);
        devicelistBean.setIndex(index);
        devicelistBean.setDevid(devid);
        SharedPreUtil.saveString(this, "deviceBean", new Gson().toJson(devicelistBean));

        JSONObject jsonObject = ActionUtil.controlDevice(devicelistBean, list, req, "device/property_set");
        byte[] msgText = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
        TaskCenter.sharedCenter().send(msgText, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String str = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        // The TCP-style send above always happens; MQTT publishing depends on the Wi-Fi check for
        // this gateway key.
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(str, true, 0);
        }
        SharedPreUtil.saveString(this, "mqttmsg", str);
    }

    /**
     * Deletes the whole parent device, using its full mac without the '&' trimming that initData
     * applies. The outcome is handled in device/delete_reply, which closes the screen on success.
     */
    private void deleteDevices() {
        int req = Utils.getReq();
        JSONObject jsonObject = ActionUtil.deleteDevice(devicelistBean.getMac(), devicelistBean.getDev_type(), req, "device/delete");
        byte[] msgText = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/delete");
        TaskCenter.sharedCenter().send(msgText, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String str = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(getContext(), "mqttmsg", str);
        if (Config.isWifiConnected(getContext(), devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(str, true, 0);
        }
    }

    /**
     * Redraws the open dialog from panelBean after a report or reply. Unlike showControlWindow, it
     * uses the whole integer part of each value without keeping the low 8 bits, and it never reads
     * type 0x40, so iv_floor_3 keeps its state from when the dialog opened.
     */
    private void initChange(RadiantFloorPanelBean panelBean) {
        for (int i = 0; i < panelBean.getEndpoints().get(0).getProperties().size(); i++) {
            int value = 0;
            if (panelBean.getEndpoints().get(0).getProperties().get(i).getValue() != null) {
                // Values may arrive as numbers or strings, so they are parsed through toString as
                // doubles and truncated, for example "24.0" becomes 24. A property with a null
                // value counts as 0.
                Double valueDouble = Double.parseDouble(panelBean.getEndpoints().get(0).getProperties().get(i).getValue().toString());
                value = valueDouble.intValue();
            }
            if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 0) {//开关
                on_off = value;
            } else if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 15) {
                humidity = value;
            } else if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 0x06) {
                temp = value;
            }
        }
        // Any on_off other than 1 shows the switch off and sets the control view with
        // setIsChange(false).
        if (on_off == 1) {
            controlView.setIsChange(true);
            swithImage.setSelected(true);
        } else {
            controlView.setIsChange(false);
            swithImage.setSelected(false);
        }
        tv_floor_2.setText("室内温度: " + temp + "℃");
        tv_floor_3.setText("地址: " + panelBean.getDevid());

        // The slider maps 5 to 35 onto a progress of roughly 0 to 100 by (v - 5) * 3.33. For
        // example, 20 gives (int) 49.95 = 49. Values below 5, including a missing property, show
        // "--" and leave the slider where it was.
        if (humidity >= 5) {
            temperatureText.setText(humidity + "");
            controlView.updateProgress((int) ((humidity - 5) * 3.33));
        } else {
            temperatureText.setText("--");
        }
    }


    private void openSetting(View view) {
        TipDialog tipDialog = new TipDialog(this, 45);
        tipDialog.show();
        Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tipDialog.setListener(new TipDialog.ITipDialogListener() {
            @Override
            public void clickLeft() {
                TipEditDialog  tipEditDialog = new TipEditDialog(getContext());
                tipEditDialog.show();
                tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                    @Override
                    public void clickLeft() {}

                    @Override
                    public void clickRight(String text) {
                        int req = Utils.getReq();
                        String gatewayKey = devicelistBean.getGwno() + devicelistBean.getGwtype();
                        devicelistBean.setName(text);
                        JSONObject jsonObject = ActionUtil.roomConfigAction(req, Collections.singletonList(devicelistBean), "device/simplecfg");
                        byte[] msgText = SocketSendMessageUtils.setConversion(jsonObject.toString(), gatewayKey, "device/simplecfg");
                        TaskCenter.sharedCenter().send(msgText, gatewayKey);
                        String str = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                        SharedPreUtil.saveString(getContext(), "mqttmsg", str);
                        if (Config.isWifiConnected(getContext(), gatewayKey)) {
                            MqttUtil.getInstance().publish(str, true, 0);
                        }
                    }
                });
            }

            @Override
            public void clickRight() {
                showDeleteWindow("确定要删除设备“地暖转接器”？");
            }

            @Override
            public void clickMin() {}

            @Override
            public void clickDeviceInfo() {
                DeviceInfoActivity.start(getContext(), devicelistBean);
            }
        });
    }

    /**
     * Handles a device/property_report. The report JSON is read as a single DevicelistBean whose
     * index is compared with the open panel's devid.
     */
    private void setDeviceChange(ReportBean data) {
        String json = data.getGjson();
        Gson gson = new Gson();
        DevicePropertyBean.DevicelistBean bean = gson.fromJson(json, DevicePropertyBean.DevicelistBean.class);
        if (bean != null) {
            int devId = bean.getIndex();
            // The report is applied only when a dialog has been opened, the device type is 0x6b,
            // the mac equals the parent's mac and the index matches the open panel. Every property
            // of the matching type gets the reported value, and then the dialog is redrawn.
            if (null != panelBean && bean.getDev_type() == 0x6b && devicelistBean.getMac().equals(bean.getMac()) && panelBean.getDevid() == devId) {
                for (int i = 0; i < panelBean.getEndpoints().get(0).getProperties().size(); i++) {
                    if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == bean.getProperty_type()) {
                        panelBean.getEndpoints().get(0).getProperties().get(i).setValue(bean.getValue());
                    }
                }
                initChange(panelBean);
            }
        }
    }

    /**
     * Opens a new control dialog for the tapped panel, rebinds every view field to it and makes
     * this panel the one later reports update. The grid itself is not changed here.
     */
    private void showControlWindow(RadiantFloorPanelBean bean) {
        commonDialog = new CommonDialog(this, R.layout.dialog_radiant_floor_control_layout_new);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.CENTER);
        controlView = commonDialog.findViewById(R.id.controlView);
        temperatureText = commonDialog.findViewById(R.id.temperatureText);
        swithImage = commonDialog.findViewById(R.id.swithImage);

        tv_floor_2 = commonDialog.findViewById(R.id.tv_floor_2);
        tv_floor_3 = commonDialog.findViewById(R.id.tv_floor_3);
        controlName = commonDialog.findViewById(R.id.controlName);
        controlRoomName = commonDialog.findViewById(R.id.controlRoomName);
        iv_floor_3 = commonDialog.findViewById(R.id.iv_floor_3);

        // An empty panel name falls back to "地暖".
        controlName.setText(StringUtils.isEmpty(bean.getName())?"地暖":bean.getName());
        controlRoomName.setText(bean.getRoomname());

        panelBean = bean;

        // The first endpoint's properties fill on_off, humidity, temp and radiant_off. Missing
        // types leave those fields with the values from the previous dialog, apart from null
        // values, which count as 0.
        for (int i = 0; i < bean.getEndpoints().get(0).getProperties().size(); i++) {
            int value = 0;
            if (bean.getEndpoints().get(0).getProperties().get(i).getValue() != null) {
                Double valueDouble = Double.parseDouble(bean.getEndpoints().get(0).getProperties().get(i).getValue().toString());
                // 只取低8位
                int index = valueDouble.intValue() >> 8;
                value = (valueDouble.intValue()) - (index << 8);
            }
            if (bean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 0) {//开关
                on_off = value;
            } else if (bean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 15) {
                humidity = value;
            } else if (bean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 0x06) {
                temp = value;
            } else if (bean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 0x40) {
                radiant_off = value;
            }
        }
        if (on_off == 1) {
            controlView.setIsChange(true);
            swithImage.setSelected(true);
        } else {
            controlView.setIsChange(false);
            swithImage.setSelected(false);
        }
        tv_floor_2.setText("室内温度: " + temp + "℃");
        tv_floor_3.setText("地址: " + bean.getDevid());

        if (humidity >= 5) {
            temperatureText.setText(humidity + "");
            controlView.updateProgress((int) ((humidity - 5) * 3.33));
        } else {
            temperatureText.setText("--");
        }

        // Sends the opposite of the switch image's selected state: 0 when it shows on and 1 when
        // it shows off. The image itself changes only when a reply or report goes through
        // initChange.
        swithImage.setOnClickListener(v -> {
            changeType = 1;
            // This sets only the local temp field to 16; temp is not part of the command sent.
            if (on_off == 0 && temp == 0) {
                temp = 16;
            }
            controlDevice(0, swithImage.isSelected() ? 0 : 1, 1, bean.getDevid());
        });

        // Ignored while the panel is off. The local humidity shadows the field, so the field and
        // slider keep their old state until a reply or report updates panelBean.
        controlView.setOnProgressListener(progress -> {
            if (on_off == 1) {
                // Inverse of the mapping in initChange: a progress of 50 gives 5 + 15.015 = 20,
                // which is shown and sent as property type 15.
                int humidity = (int) (5 + (progress / 3.33));
                temperatureText.setText(humidity + "");
                controlDevice(15, humidity, 1, bean.getDevid());
            }
        });
        // A type-0x40 value of 0 or 1 shows iv_floor_3 unselected or selected; any other value,
        // including the initial 0xff, hides it.
        if (radiant_off == 0) {
            iv_floor_3.setSelected(false);
            iv_floor_3.setVisibility(View.VISIBLE);
        } else if (radiant_off == 1) {
            iv_floor_3.setSelected(true);
            iv_floor_3.setVisibility(View.VISIBLE);
        } else {
            iv_floor_3.setVisibility(View.GONE);
        }
    }

    /**
     * Confirmation dialog for deleting the device. The local commonDialog shadows the
     * control-dialog field, so that field is left alone.
     */
    private void showDeleteWindow(String text) {
        final CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_delete_layout);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);
        TextView content = commonDialog.findViewById(R.id.content);

        TextUtil.setText(content, text);

        commonDialog.findViewById(R.id.cancel).setOnClickListener(view -> commonDialog.dismiss());
        // The dialog is dismissed before the request is sent, so the result is shown only as a
        // toast from device/delete_reply.
        commonDialog.findViewById(R.id.deleteBtn).setOnClickListener(v -> {
            commonDialog.dismiss();
            deleteDevices();
        });
    }

    /**
     * initData reads the bean back with getSerializableExtra under the same "bean" key and closes
     * the screen if it is missing.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean bean) {
        Intent intent = new Intent(context, RadiantFloorControlNewXkActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_radiant_floor_control_new;
    }

    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new RVBaseAdapter<RadiantFloorPanelBean>() {
            @Override
            public void onViewHolderBound(RadiantFloorPanelBean bean, RVBaseViewHolder holder, int position) {
                // The settings icon on each grid item opens the panel screen with the parent
                // device plus that panel's name, id and room.
                holder.setOnClickListener(R.id.settingImage, view -> RadiantFloorPanelActivity.start(RadiantFloorControlNewXkActivity.this, devicelistBean, bean.getName(), bean.getDevid(), bean.getRoomname(), bean.getRoomid()));
            }
        };

        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing decoration is added only when none exists, so the 10 dp gaps do not stack if
        // initView runs more than once.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(10), false));
        recyclerView.setAdapter(adapter);

        // The settings icon in the title bar opens openSetting.
        commonBar.leftImg().title("地暖转接器").rightImg(R.mipmap.setting, this::openSetting);
        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red,
                R.color.scene_orange_tint, R.color.scene_green_tint);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        rl_add_floor = findViewById(R.id.rl_add_floor);
    }

    /**
     * Also runs on pull-to-refresh and after a successful edit_subset_dev_reply, so it rereads the
     * intent bean each time before asking the gateway for the panel list.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        devicelistBean = (DevicePropertyBean.DevicelistBean) intent.getSerializableExtra("bean");
        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
            return;
        }
        int req = Utils.getReq();
        // Only the part of the mac before the first '&' is sent, for example "ABC&1" becomes
        // "ABC". A mac with no '&', or one that starts with '&', is sent whole.
        int ampIndex = devicelistBean.getMac().indexOf("&");
        JSONObject jsonObject = ActionUtil.SubsetDevInfoGet(req, "get_subset_dev_info", ampIndex > 0 ? devicelistBean.getMac().substring(0, ampIndex) : devicelistBean.getMac(), 65535, devicelistBean.getDev_type());
        // The JSON command is get_subset_dev_info, but the socket message is tagged
        // "ac_panels/get"; the answer arrives as get_subset_dev_info_reply.
        byte[] msgText = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "ac_panels/get");
        TaskCenter.sharedCenter().send(msgText, devicelistBean.getGwno() + devicelistBean.getGwtype());
        String str = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", str);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(str, true, 0);
        }
    }

    @Override
    public void initListener() {
        // Tapping a grid item opens its control dialog; the settings icon inside the item has its
        // own listener set in initView.
        adapter.setListener(new RVBaseAdapter.OnItemClickListener<RadiantFloorPanelBean>() {
            @Override
            public void onItemClick(RadiantFloorPanelBean data, RVBaseViewHolder holder, int position) {
                showControlWindow(data);
            }
        });
        rl_add_floor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipElectricSetDialog tipElectricSetDialog = new TipElectricSetDialog(RadiantFloorControlNewXkActivity.this,1,45);

                tipElectricSetDialog.show();
                tipElectricSetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tipElectricSetDialog.getWindow().setGravity(Gravity.BOTTOM);

                tipElectricSetDialog.setListener(new TipElectricSetDialog.ITipDialogListener() {
                    @Override
                    public void clickLeft() {

                    }

                    @Override
                    public void clickRight(String length) {
                        // Integer.parseInt throws NumberFormatException for text that is not a
                        // whole number. Numbers are clamped to 1 through 255, so "0" becomes 1 and
                        // "300" becomes 255.
                        int lengthNum = Integer.parseInt(length);
                        if(lengthNum<=1){
                            lengthNum = 1;
                        }else if(lengthNum>=255){
                            lengthNum = 255;
                        }
                        // Marks this as an add so the reply branch posts lan_add_Radiant once.
                        changeType = 0;
                        int req = Utils.getReq();
                        // The clamped number is used as the new panel's id and in its default
                        // name, so 12 gives "地暖12". The two fixed strings after it are passed as
                        // they stand.
                        JSONObject jsonObject = ActionUtil.editSubsetDev(req, "edit_subset_dev", devicelistBean.getMac(), 0, devicelistBean.getDev_type(), lengthNum, "地暖"+lengthNum, "000000", "room00");
                        byte[] msgText = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "edit_subset_dev");
                        TaskCenter.sharedCenter().send(msgText, devicelistBean.getGwno() + devicelistBean.getGwtype());
                        String str = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                        SharedPreUtil.saveString(RadiantFloorControlNewXkActivity.this, "mqttmsg", str);
                        if (Config.isWifiConnected(RadiantFloorControlNewXkActivity.this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                            MqttUtil.getInstance().publish(str, true, 0);
                        }
                    }
                });
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        // Events with a null payload are dropped for every command, including replies whose
        // payload would only carry a code.
        if (event.getObj() == null) return;
        switch (event.getCmd()) {
            case "get_subset_dev_info_reply":      //获取设备信息
                if (event.getCode() == 0) {
                    String gjson = ((ReportBean) event.getObj()).getGjson();
                    Gson gson = new Gson();
                    DevicePropertyBean bean = gson.fromJson(gjson, DevicePropertyBean.class);
                    // A fresh list is built on each reply. A null bean or an empty device list
                    // gives an empty list, which refreshData uses to clear the grid.
                    List<RadiantFloorPanelBean> list = new LinkedList<>();
                    list.clear();
                    if (bean != null && bean.getDevicelist().size() > 0) {
                        for (int i = 0; i < bean.getDevicelist().size(); i++) {
                            RadiantFloorPanelBean panel = new RadiantFloorPanelBean();
                            panel.setDev_type(bean.getDevicelist().get(i).getDev_type());
                            panel.setGwno(bean.getDevicelist().get(i).getGwno());
                            panel.setGwtype(bean.getDevicelist().get(i).getGwtype());
                            panel.setMac(bean.getDevicelist().get(i).getMac());
                            // Each device in the reply becomes one grid panel carrying the same
                            // fields, with an empty name replaced by "地暖".
                            panel.setName(StringUtils.isEmpty(bean.getDevicelist().get(i).getName())?"地暖":bean.getDevicelist().get(i).getName());
                            panel.setDevid(bean.getDevicelist().get(i).getDevid());
                            panel.setRoomid(bean.getDevicelist().get(i).getRoomid());
                            panel.setRoomname(bean.getDevicelist().get(i).getRoomname());
                            panel.setIndex(bean.getDevicelist().get(i).getIndex());
                            panel.setEndpoints(bean.getDevicelist().get(i).getEndpoints());

                            list.add(panel);
                        }
                    }
                    adapter.refreshData(list);
                }
                // The refresh spinner is stopped whatever the reply code, so a failed query does
                // not leave it spinning.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;

            case "edit_subset_dev_reply":
                if (event.getCode() == 0) {
                    ToaskUtil.show(getContext(), "操作成功");
                    // A successful edit reloads the panel list so the new or changed panel appears
                    // in the grid.
                    initData();
                    if(changeType==0){
                        changeType = 1;
                        EventBus.getDefault().post(new AnyEventType("lan_add_Radiant",0,"000"));
                    }
                } else ToaskUtil.show(getContext(), "操作失败");
                break;

            case "device/delete_reply":
                if (event.getCode() == 0) {
                    ToaskUtil.show(getContext(), "删除成功");
                    finish();
                } else ToaskUtil.show(getContext(), "删除失败");
                break;
            // The report payload goes to setDeviceChange, which ignores it unless a control dialog
            // has been opened for the matching panel.
            case "device/property_report":    //事件上报

                setDeviceChange((ReportBean) event.getObj());

                break;

            case "device/property_set_reply":     //设备控制
                if (event.getCode() == 0) {
                    // The bean saved by controlDevice identifies what was sent. Its gateway
                    // number, mac and devid must match the parent and the open panel before its
                    // property value is written into panelBean and the dialog is redrawn.
                    String savedDeviceJson = SharedPreUtil.getString(this, "deviceBean", "");
                    Gson gson = new Gson();
                    DevicePropertyBean.DevicelistBean deviceBean = gson.fromJson(savedDeviceJson, DevicePropertyBean.DevicelistBean.class);
                    if (panelBean != null && deviceBean != null && deviceBean.getGwno() != null
                            && deviceBean.getMac() != null
                            && devicelistBean.getGwno().equals(deviceBean.getGwno())
                            && devicelistBean.getMac().equals(deviceBean.getMac())
                            && panelBean.getDevid() == deviceBean.getDevid()
                    ) {
                        for (int i = 0; i < panelBean.getEndpoints().get(0).getProperties().size(); i++) {
                            if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == deviceBean.getProperty_type()) {
                                panelBean.getEndpoints().get(0).getProperties().get(i).setValue(deviceBean.getValue());
                            }
                        }
                        initChange(panelBean);
                    }
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public void onClick(View v, int id) {}
}
