/*
 * Shows the sub-panels of one floor-heating adapter passed in the intent, lets the user add
 * panels, rename or delete the adapter, and switch or adjust one panel through a dialog. Each
 * request is built by ActionUtil and sent over TCP through TaskCenter, keyed by gateway number
 * plus gateway type. It is also saved as an MQTT string under "mqttmsg" and published only when
 * Config.isWifiConnected returns true. Replies arrive as AnyEventType on the main thread in
 * EventBus, which refills the list, re-queries after edits, applies confirmed or reported values
 * to the open panel and closes the screen after deletion. showControlWindow keeps the open panel
 * and its dialog views in fields that setDeviceChange and initChange later update.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Cell;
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

/**
 * The activity owns the adapter device in devicelistBean and a single control dialog at a time;
 * the dialog view fields stay null until showControlWindow runs.
 */
public class RadiantFloorControlNewActivity extends BaseActivity {
    public CommonTitleView commonBar;

    public RecyclerView recyclerView;
    /**
     * Filled only from the get_subset_dev_info_reply handler, so the grid is empty until the
     * gateway answers the query sent by initData.
     */
    public RVBaseAdapter<RadiantFloorPanelBean> adapter;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Read from the "bean" extra; controlDevice and the rename handler later mutate it in place,
     * so it is not a pristine copy of the extra.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;
    public RelativeLayout rl_add_floor;

    public CommonDialog commonDialog;
    public TemperatureControlView controlView;
    public TextView temperatureText;
    public ImageView swithImage;
    public TextView tv_floor_2;

    public TextView tv_floor_3;
    public TextView controlName;
    public TextView controlRoomName;
    public ImageView iv_floor_3;
    /**
     * The panel currently open in the control dialog; stays null until a grid item is tapped, and
     * the reply and report handlers ignore updates while it is null.
     */
    public RadiantFloorPanelBean panelBean;
    //0 添加面板 1开关
    public int changeType = 1;

    @Override
    public void onClick(View v, int action) {

    }
    /**
     * Holds the low byte of property type 15; it is shown in temperatureText and drives the arc
     * progress.
     */
    public int humidity;
    /**
     * Low byte of property type 0; 1 means on, any other value is treated as off.
     */
    public int on_off;
    /**
     * Low byte of property type 64; the 0xff start value marks that the panel reported no such
     * property, which hides iv_floor_3.
     */
    public int radiant_off = 0xff;
    /**
     * Low byte of property type 6, shown as the room temperature line.
     */
    public int temp;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_radiant_floor_control_new;
    }

    @Override
    public void initData() {
        // Without the extra the screen cannot build any request, so it shows a toast and finishes
        // before using the null bean.
        devicelistBean = (DevicePropertyBean.DevicelistBean) this.getIntent().getSerializableExtra("bean");
        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
            return;
        }
        int req = Utils.getReq();
        // Only the part before the first '&' is sent as the address; for "abc&2" the substring is
        // "abc", while a missing '&' (index -1) or a leading one (index 0) keeps the whole MAC.
        int ampIndex = devicelistBean.getMac().indexOf("&");
        // The reply to this request is handled under get_subset_dev_info_reply, which rebuilds the
        // list; swipe-to-refresh calls this method again.
        org.json.JSONObject json = ActionUtil.SubsetDevInfoGet(req, "get_subset_dev_info", ampIndex > 0 ? devicelistBean.getMac().substring(0, ampIndex) : devicelistBean.getMac(), 65535, devicelistBean.getDev_type());
        byte[] bytes = SocketSendMessageUtils.setConversion(json.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "ac_panels" + "/" + "get");
        // The same request travels two ways: directly over TCP here, and over MQTT below when
        // Config.isWifiConnected allows it.
        TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());


        // Topic prefix has the shape /cloud/<gwtype>/<gwno>/ and is reused unchanged by every
        // request in this class.
        String topics = "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/";
        String mqttStr = SocketSendMessageUtils.setConversionMqtt(json, req, topics);
        SharedPreUtil.saveString(this, "mqttmsg", mqttStr);

        // The MQTT string is saved under "mqttmsg" whether or not it is published, so the
        // preference always holds the latest request.
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttStr, true, 0);
        }
    }

    @Override
    public void initListener() {


        // Needs adapter and rl_add_floor, which are assigned in initView; if they are still null,
        // these calls throw NullPointerException.
        adapter.setListener(new RVBaseAdapter.OnItemClickListener() {
            public void onItemClick(RadiantFloorPanelBean data, RVBaseViewHolder holder, int position) {
                showControlWindow(data);
            }

            // The base adapter calls this Cell overload; it casts and delegates to the typed
            // overload, so every item must be a RadiantFloorPanelBean.
            @Override
            public void onItemClick(Cell data, RVBaseViewHolder holder, int position) {
                onItemClick((RadiantFloorPanelBean) data, holder, position);
            }
        });
        rl_add_floor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipElectricSetDialog dialog = new TipElectricSetDialog(RadiantFloorControlNewActivity.this, 1, 45);
                dialog.show();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.setListener(new TipElectricSetDialog.ITipDialogListener() {
                    @Override
                    public void clickRight(String input) {
                        // Integer.parseInt throws NumberFormatException on non-numeric text;
                        // numeric input is clamped to 1..255, for example 0 becomes 1 and 300
                        // becomes 255.
                        int inputInt = Integer.parseInt(input);
                        if (inputInt <= 1) {
                            inputInt = 1;
                        } else if (inputInt >= 255) {
                            inputInt = 255;
                        }

                        // Marks the pending edit as an add, so the matching edit_subset_dev_reply
                        // posts lan_add_Radiant once and then resets this to 1.
                        changeType = 0;
                        int req;
                        req = Utils.getReq();
                        // The clamped number is used both as the panel index and in the default
                        // name, so an input of 3 names the new panel 地暖3.
                        JSONObject json = ActionUtil.editSubsetDev(req, "edit_subset_dev",
                                devicelistBean.getMac(), 0,
                                devicelistBean.getDev_type(), inputInt, "地暖" + inputInt,
                                "000000", "room00");

                        // Sent with the full MAC, including any '&' suffix, unlike the query in
                        // initData, which strips it.
                        byte[] bytes = SocketSendMessageUtils.setConversion(json.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "edit_subset_dev");
                        TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());


                        String topics = "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/";
                        String mqttStr = SocketSendMessageUtils.setConversionMqtt(json, req, topics);
                        SharedPreUtil.saveString(RadiantFloorControlNewActivity.this, "mqttmsg", mqttStr);
                        if (Config.isWifiConnected(RadiantFloorControlNewActivity.this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                            MqttUtil.getInstance().publish(mqttStr, true, 0);
                        }

                    }

                    @Override
                    public void clickLeft() {
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        recyclerView = findViewById(R.id.recyclerView);


        // Each grid item's settingImage opens RadiantFloorPanelActivity for that panel's name, id
        // and room, while a tap on the item itself opens the control dialog through the listener
        // in initListener.
        adapter = new RVBaseAdapter<RadiantFloorPanelBean>() {
            @Override
            public void onViewHolderBound(final RadiantFloorPanelBean bean, RVBaseViewHolder holder, int position) {
                holder.setOnClickListener(R.id.settingImage, v -> {
                    RadiantFloorPanelActivity.start(RadiantFloorControlNewActivity.this, devicelistBean, bean.getName(), bean.getDevid(), bean.getRoomname(), bean.getRoomid());
                });

            }
        };

        // Two columns in vertical orientation.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        // The guard keeps repeated initView calls from stacking spacing decorations and doubling
        // the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(10), false));
        }


        recyclerView.setAdapter(adapter);
        //commonBar
        commonBar.leftImg()
                .title("地暖转接器")
                .rightImg(R.mipmap.setting, v -> {
                    openSetting(v);
                });


        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        // A pull re-sends the query; the spinner is stopped in the get_subset_dev_info_reply or
        // property_set_reply handlers.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });


        rl_add_floor = findViewById(R.id.rl_add_floor);


    }

    /**
     * The bottom sheet maps its left button to rename, right to delete confirmation and the
     * device-info button to DeviceInfoActivity; clickMin does nothing.
     */
    private void openSetting(View view) {
        TipDialog dialog = new TipDialog(RadiantFloorControlNewActivity.this, 45);
        dialog.show();
        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setListener(new TipDialog.ITipDialogListener() {
            @Override
            public void clickLeft() {
                TipEditDialog dialog = new TipEditDialog(getContext());
                dialog.show();
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);
                dialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                    @Override
                    public void clickLeft() {

                    }

                    @Override
                    public void clickRight(String name) {
                        int req = Utils.getReq();
                        String tag = devicelistBean.getGwno() + devicelistBean.getGwtype();
                        // The name is written into devicelistBean before sending, so the in-memory
                        // bean shows the new name even if the gateway rejects it.
                        devicelistBean.setName(name);
                        // Wraps the single device in a list because roomConfigAction takes a list
                        // of devices.
                        JSONObject json = ActionUtil.roomConfigAction(req, Collections.singletonList(devicelistBean), "device/simplecfg");
                        byte[] bytes = SocketSendMessageUtils.setConversion(json.toString(), tag, "device/simplecfg");
                        TaskCenter.sharedCenter().send(bytes, tag);

                        String topics = "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/";
                        String mqttStr = SocketSendMessageUtils.setConversionMqtt(json, req, topics);
                        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttStr);

                        if (Config.isWifiConnected(getContext(), tag)) {
                            MqttUtil.getInstance().publish(mqttStr, true, 0);
                        }
                    }


                });
            }

            @Override
            public void clickRight() {
                // The actual delete request is sent only after confirmation in showDeleteWindow.
                showDeleteWindow("确定要删除设备“地暖转接器”？");

            }

            @Override
            public void clickMin() {

            }

            @Override
            public void clickDeviceInfo() {
                DeviceInfoActivity.start(getContext(), devicelistBean);
            }
        });
    }

    /**
     * Opens a fresh dialog on every tap and overwrites the shared view fields, so later reply and
     * report updates go to the most recently opened dialog.
     */
    private void showControlWindow(final RadiantFloorPanelBean panelBean) {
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

        controlName.setText(StringUtils.isEmpty(panelBean.getName()) ? "地暖" : panelBean.getName());
        controlRoomName.setText(panelBean.getRoomname());
        // Sets the field that the set reply and property reports compare against; the parameter
        // shadows it inside this method.
        this.panelBean = panelBean;
        on_off = 0;
        humidity = 0;
        temp = 0;
        // State is reset before parsing so values from a previously opened panel do not leak into
        // this one when a property is absent.
        radiant_off = 0xff;


        // Reads only the first endpoint, so the panel must carry at least one endpoint with a
        // properties list.
        for (int i = 0; i < panelBean.getEndpoints().get(0).getProperties().size(); i++) {
            Double change = Double.parseDouble(panelBean.getEndpoints().get(0).getProperties().get(i).getValue().toString());
            // Keeps the low 8 bits of a non-negative value; for 770, 770 >> 8 is 3, 3 << 8 is 768
            // and 770 - 768 gives 2.
            int data = change.intValue() - ((change.intValue() >> 8) << 8);
            if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 0) {
                on_off = data;
            } else if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 15) {
                humidity = data;
            } else if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 6) {
                temp = data;
            } else if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 64) {
                radiant_off = data;
            }
        }

        // 根据开关状态
        if (on_off == 1) {
            controlView.setIsChange(true);
            swithImage.setSelected(true);
        } else {
            controlView.setIsChange(false);
            swithImage.setSelected(false);
        }

        tv_floor_2.setText("室内温度: " + temp + "℃");
        tv_floor_3.setText("地址: " + panelBean.getDevid());


        // Values below 5 have no position on the arc and show "--"; for 20 the progress is (20 -
        // 5) * 3.33 = 49.95, truncated to 49.
        if (humidity >= 5) {
            temperatureText.setText(humidity + "");
            int progress = (int) ((humidity - 5) * 3.33);
            controlView.updateProgress(progress);
        } else {
            temperatureText.setText("--");
        }


        // The tap does not change the icon itself; the selected state changes only when a set
        // reply or property report reaches initChange.
        swithImage.setOnClickListener((v) -> {
            changeType = 1;
            if (on_off == 0) {
                if (temp == 0) {
                    temp = 16;
                }
            }
            // Sends property type 0 with the inverse of the current icon state, so a selected (on)
            // icon sends 0 and an unselected one sends 1.
            controlDevice(0, swithImage.isSelected() ? 0 : 1, 1, panelBean.getDevid());

        });
        controlView.setOnProgressListener(progress -> {
            // Drags are ignored while the panel is off, so nothing is sent and the displayed
            // number stays as it was.
            if (on_off == 1) {
                //上传服务器
                int nowData = (int) (5 + progress / 3.33);
                temperatureText.setText(nowData + "");
                controlDevice(15, nowData, 1, panelBean.getDevid());
            }

        });

        // Only 0 and 1 show the indicator; the 0xff default and any other value hide it.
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
     * The bean must be Serializable because it travels as an intent extra read back in initData.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean bean) {
        Intent starter = new Intent(context, RadiantFloorControlNewActivity.class);
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }

    /**
     * Runs on the main thread, so handlers may touch views directly; events without an object are
     * dropped before the command is inspected.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(final AnyEventType event) {
        if (event.getObj() == null) {
            return;
        }
        switch (event.getCmd()) {
            case "get_subset_dev_info_reply":
                // On a failure code the list keeps its old contents, but the refresh spinner below
                // is still stopped.
                if (event.getCode() == 0) {
                    ReportBean reportBean = (ReportBean) event.getObj();

                    String jsonStr = reportBean.getGjson();
                    DevicePropertyBean deviceBean = new Gson().fromJson(jsonStr, DevicePropertyBean.class);

                    List<RadiantFloorPanelBean> beanList = new LinkedList<>();
                    beanList.clear();
                    // Each entry is copied field by field into a panel bean; an empty name falls
                    // back to 地暖, matching the fallback in showControlWindow.
                    if (deviceBean != null && deviceBean.getDevicelist().size() > 0) {
                        for (int i = 0; i < deviceBean.getDevicelist().size(); i++) {
                            RadiantFloorPanelBean bean = new RadiantFloorPanelBean();
                            bean.setDev_type(deviceBean.getDevicelist().get(i).getDev_type());
                            bean.setGwno(deviceBean.getDevicelist().get(i).getGwno());
                            bean.setGwtype(deviceBean.getDevicelist().get(i).getGwtype());
                            bean.setMac(deviceBean.getDevicelist().get(i).getMac());
                            bean.setName(StringUtils.isEmpty(deviceBean.getDevicelist().get(i).getName()) ? "地暖" : deviceBean.getDevicelist().get(i).getName());
                            bean.setDevid(deviceBean.getDevicelist().get(i).getDevid());
                            bean.setRoomid(deviceBean.getDevicelist().get(i).getRoomid());
                            bean.setRoomname(deviceBean.getDevicelist().get(i).getRoomname());
                            bean.setIndex(deviceBean.getDevicelist().get(i).getIndex());
                            bean.setEndpoints(deviceBean.getDevicelist().get(i).getEndpoints());
                            beanList.add(bean);
                        }
                    }
                    // Replaces the whole list, so panels absent from the reply disappear from the
                    // grid.
                    adapter.refreshData(beanList);
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case "device/property_report":
                ReportBean bean = (ReportBean) event.getObj();
                setDeviceChange(bean);
                break;

            case "edit_subset_dev_reply":

                if (event.getCode() == 0) {
                    ToaskUtil.show(getContext(), "操作成功");

                    // After any successful edit the panel list is queried again so the grid
                    // reflects the change.
                    initData();
                    if (changeType == 0) {
                        changeType = 1;
                        EventBus.getDefault().post(new AnyEventType("lan_add_Radiant", 0, "000"));
                    }

                } else {
                    ToaskUtil.show(getContext(), "操作失败");
                }
                break;


            case "device/property_set_reply":
                if (event.getCode() == 0) {
                    // The saved bean is what controlDevice stored just before sending, so this
                    // reply is matched to the last command rather than to data in the reply
                    // itself.
                    String json = SharedPreUtil.getString(this, "deviceBean", "");
                    DevicePropertyBean.DevicelistBean savedDevice = new Gson().fromJson(json, DevicePropertyBean.DevicelistBean.class);

                    // The update applies only when the saved gateway, MAC and panel id match the
                    // adapter and the open panel; otherwise the dialog is left untouched.
                    if (panelBean != null && savedDevice != null && savedDevice.getGwno() != null && savedDevice.getMac() != null && devicelistBean.getGwno().equals(savedDevice.getGwno())
                            && devicelistBean.getMac().equals(savedDevice.getMac()) && panelBean.getDevid() == savedDevice.getDevid()) {
                        for (int i = 0; i < panelBean.getEndpoints().get(0).getProperties().size(); i++) {
                            if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == savedDevice.getProperty_type()) {
                                // The saved value is the raw low part without the panel id;
                                // initChange's low-byte extraction leaves values 0..255 unchanged.
                                panelBean.getEndpoints().get(0).getProperties().get(i).setValue(savedDevice.getValue());
                            }
                        }
                        initChange(panelBean);
                    }
                }
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            // On success the screen closes, because the device it shows no longer exists.
            case "device/delete_reply":
                if (event.getCode() == 0) {
                    ToaskUtil.show(getContext(), "删除成功");
                    finish();

                } else {
                    ToaskUtil.show(getContext(), "删除失败");
                }
                break;

        }
    }

    /**
     * Handles an unsolicited property report and applies it to the open panel when the report
     * belongs to it.
     */
    private void setDeviceChange(ReportBean bean) {
        String jsonStr = bean.getGjson();
        DevicePropertyBean.DevicelistBean properBean = new Gson().fromJson(jsonStr, DevicePropertyBean.DevicelistBean.class);

        int devid = 0;
        if (properBean != null) {
            Double change = Double.valueOf(properBean.getValue().toString());
            int data = change.intValue();
            // The panel id sits above the low byte, so a report value of 770 gives devid 3.
            devid = data >> 8;

            // Requires dev_type 45 and the adapter's full MAC as well as the panel id, so reports
            // for other devices or panels are ignored.
            if ((panelBean != null) && (properBean.getDev_type() == 45) && (devicelistBean.getMac().equals(properBean.getMac())) && (panelBean.getDevid() == devid)) {
                for (int i = 0; i < panelBean.getEndpoints().get(0).getProperties().size(); i++) {
                    if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == properBean.getProperty_type()) {
                        panelBean.getEndpoints().get(0).getProperties().get(i).setValue(properBean.getValue());
                    }
                }
                initChange(panelBean);
            }
        }
    }

    /**
     * Re-derives the state from the open panel's properties and repaints the dialog; it relies on
     * the view fields set by showControlWindow.
     */
    private void initChange(RadiantFloorPanelBean panelBean) {
        // Unlike showControlWindow, this loop does not reset the fields first and does not read
        // property type 64, so radiant_off and iv_floor_3 keep their earlier state.
        for (int i = 0; i < panelBean.getEndpoints().get(0).getProperties().size(); i++) {
            Double change = Double.parseDouble(panelBean.getEndpoints().get(0).getProperties().get(i).getValue().toString());
            int data = change.intValue() - ((change.intValue() >> 8) << 8);

            if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 0) {
                on_off = data;
            } else if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 15) {
                humidity = data;
            } else if (panelBean.getEndpoints().get(0).getProperties().get(i).getProperty_type() == 6) {
                temp = data;
            }
        }

        // 根据开关状态
        if (on_off == 1) {
            controlView.setIsChange(true);
            swithImage.setSelected(true);
        } else {
            controlView.setIsChange(false);
            swithImage.setSelected(false);
        }

        tv_floor_2.setText("室内温度: " + temp + "℃");
        tv_floor_3.setText("地址: " + panelBean.getDevid());

        if (humidity >= 5) {
            temperatureText.setText(humidity + "");
            int progress = (int) ((humidity - 5) * 3.33);
            controlView.updateProgress(progress);
        } else {
            temperatureText.setText("--");
        }
    }

    /**
     * Packs the panel id and value into one property value and sends it, storing the command so
     * the reply handler can match it.
     */
    private void controlDevice(int property, int onOff, int roomIndex, int panelId) {
        String userType = SharedPreUtil.getString(this, "userType", "");
        String ismodify = SharedPreUtil.getString(this, "ismodify", "");
        // Users with userType "2" and ismodify "0" get an empty branch, so no command is sent for
        // them.
        if(userType.equals("2")&&ismodify.equals("0")){

        }else {
            // Nothing is sent unless Config.notRgbwDoubleChick() returns true.
            if (Config.notRgbwDoubleChick()) {
                EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
                int req = Utils.getReq();
                List<DevicePropertyBean.EndpointsBean> endpoint = new ArrayList<>(1);
                DevicePropertyBean.EndpointsBean endpointBean = new DevicePropertyBean.EndpointsBean();

                // 面板地址在高8位，数值在低8位
                List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> propertyList = new ArrayList<>();
                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertyBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
                // For panel 3 and value 1 the packed value is (3 << 8) + 1 = 769; a value above
                // 255 would spill into the panel id bits.
                propertyBean.setValue((panelId << 8) + onOff);
                propertyBean.setProperty_type(property);
                propertyList.add(propertyBean);
                endpointBean.setProperties(propertyList);
                endpointBean.setIndex(roomIndex);
                endpointBean.setCurtain(onOff);
                endpoint.add(endpointBean);


                // These fields are mutated on the shared adapter bean and serialized under
                // "deviceBean" for the property_set_reply match.
                devicelistBean.setProperty_type(property);
                devicelistBean.setIndex(roomIndex);
                devicelistBean.setValue(onOff);
                devicelistBean.setDevid(panelId);
                SharedPreUtil.saveString(this, "deviceBean", new Gson().toJson(devicelistBean));


                // Built after the bean is mutated, so the request carries the new property type,
                // index, value and devid.
                JSONObject json = ActionUtil.controlDevice(devicelistBean, endpoint, req, "device/property_set");
                byte[] bytes = SocketSendMessageUtils.setConversion(json.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
                TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());

                String topics = "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/";
                String mqttStr = SocketSendMessageUtils.setConversionMqtt(json, req, topics);
                if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                    MqttUtil.getInstance().publish(mqttStr, true, 0);
                }
                // Unlike the other senders, here the MQTT string is saved after the optional
                // publish; the saved content is the same either way.
                SharedPreUtil.saveString(this, "mqttmsg", mqttStr);
            }
        }
    }

    /**
     * 删除
     */
    private void deleteDevices() {
        // Uses the full MAC and dev type; the result arrives as device/delete_reply, which
        // finishes the activity on success.
        int req = Utils.getReq();
        org.json.JSONObject json = ActionUtil.deleteDevice(devicelistBean.getMac(), devicelistBean.getDev_type(), req, "device/delete");

        byte[] bytes = SocketSendMessageUtils.setConversion(json.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/delete");
        TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());


        String topics = "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/";
        String mqttStr = SocketSendMessageUtils.setConversionMqtt(json, req, topics);
        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttStr);


        if (Config.isWifiConnected(getContext(), devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttStr, true, 0);
        }
    }

    /**
     * Uses a local dialog, separate from the commonDialog field, so opening it does not replace
     * the panel control dialog reference.
     */
    private void showDeleteWindow(String title) {
        CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_delete_layout);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);
        TextUtil.setText(commonDialog.findViewById(R.id.content), title);

        commonDialog.findViewById(R.id.cancel).setOnClickListener(v -> {
            commonDialog.dismiss();
        });
        // The dialog is dismissed before sending, so the user gets no further prompt and learns
        // the outcome only from the reply toast.
        commonDialog.findViewById(R.id.deleteBtn).setOnClickListener(v -> {
            commonDialog.dismiss();
            deleteDevices();
        });
    }
}
