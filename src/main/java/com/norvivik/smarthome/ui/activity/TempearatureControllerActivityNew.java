/*
 * Shows one smart temperature panel device as a two-column grid of sub-panels (air conditioning,
 * fresh air and floor heating) and lets the user control each one through a dialog. initData asks
 * the gateway for the device's type list, and the EventBus handler turns the reply into list
 * items; later reports and set-replies update both the list and any open dialog. Every command
 * goes out twice: as bytes through TaskCenter to the gateway, and as an MQTT message that is saved
 * under "mqttmsg" and published when Config.isWifiConnected allows it. Dialog state lives in
 * shared fields: clicks read these fields, replies change them, and initChange, initChange2 and
 * initChange3 render them.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.norvivik.smarthome.listbean.TemperatureControllerBean;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.CommonDialog;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.norvivik.smarthome.ui.util.TextUtil;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.norvivik.smarthome.ui.widgets.TemperatureControlView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TempearatureControllerActivityNew extends BaseActivity {


    public CommonTitleView commonBar;
    public RecyclerView recyclerView;
    public RVBaseAdapter<TemperatureControllerBean> adapter;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set to true by a type-list reply whose property 57 is not 255. Nothing in this class sets it
     * back to false, so once it is seen, AC dialogs stay enabled for the rest of the activity.
     */
    public boolean isBind = false;
    public DevicePropertyBean.DevicelistBean devicelistBean;
    public CommonDialog commonDialog;
    public CommonDialog commonDialog2;
    public CommonDialog commonDialog3;
    public TemperatureControlView controlView;
    public TemperatureControlView controlView3;
    public TextView temperatureText;
    public TextView temperatureText3;
    public TextView temperatureText4;
    public ImageView swithImage;
    public ImageView swithImage2;
    public ImageView swithImage3;
    public ImageView conditionerImage1;
    public ImageView conditionerImage2;
    public ImageView conditionerImage3;
    public ImageView conditionerImage4;
    public TextView tv_conditioner_1;
    public TextView tv_conditioner_2;
    public TextView tv_conditioner_3;
    public TextView tv_conditioner_4;
    /**
     * AC state for the open AC dialog. Clicks build a proposed change from these values but do not
     * store it; the switch is the one exception, since it may set temp to 16. A successful
     * set-reply or a matching property report writes the new values.
     */
    public int on_off;
    public int on_off2;
    public int on_off3;
    public int mode;
    public int temp;
    /**
     * Fresh-air level as last read. Values of 241 and up select level views in initChange2.
     */
    public int value2;
    /**
     * Floor-heating setpoint. value4 below holds the second reading shown under the floor dialog's
     * slider.
     */
    public int value3;
    public int value4;
    /**
     * Starts at 0xFF, which hides iv_floor_3. Only a property 64 of 0 or 1 shows that icon.
     * Because this is a field, it keeps its last value from one floor dialog to the next.
     */
    public int radiant_off = 0xFF;
    public int wind_speed;
    public int wind_dir;
    public int humidity;
    public TextView controlName;
    public TextView controlName2;
    public TextView controlName3;
    public TextView controlRoomName;
    public TextView controlRoomName2;
    public TextView controlRoomName3;
    public View level1;
    public View level2;
    public View level3;
    public ImageView iv_floor_3;
    /**
     * Records which AC action the last request made, so the set-reply can apply the same step to
     * the fields: 1 switch, 2 mode, 3 wind direction, 4 wind speed, 5 humidity. The slider stores
     * the chosen temperature here instead, and the reply takes any other value as that
     * temperature.
     */
    public int changeType = 0;
    /**
     * Floor-heating action passed to controlDevice: 0 for off, 1 for on, or otherwise the setpoint
     * computed from the slider.
     */
    public int changeType3 = 0;
    /**
     * The AC item whose dialog was opened last. The property report compares its panel_id, and the
     * wind-speed logic reads its item type.
     */
    public TemperatureControllerBean panelBean;

    /**
     * Passes the device as the serializable extra "bean", which initData needs before it can send
     * anything.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean devicelistBean) {
        Intent intent = new Intent(context, TempearatureControllerActivityNew.class);
        intent.putExtra("bean", devicelistBean);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_tempearature_controller;
    }

    @Override
    public void initData() {
        // Without the device bean there is no MAC or gateway key to build requests from, so the
        // activity shows a toast and closes.
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        if (devicelistBean == null) {
            ToaskUtil.show(getContext(), "请带入设备信息");
            finish();
            return;
        }
        // One request number ties the TCP packet and the MQTT message to the same dev_typelist/get
        // request. The answer arrives later as dev_typelist/get_reply in EventBus, which fills the
        // list and hides the progress dialog shown below.
        int requestSeq = Utils.getReq();
        JSONObject deviceJsonObject = ActionUtil.devTypeListGet(requestSeq, "dev_typelist/get", devicelistBean.getDev_type(), devicelistBean.getMac());
        byte[] datas = SocketSendMessageUtils.setConversion(deviceJsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "dev_typelist/get");
        TaskCenter.sharedCenter().send(datas, devicelistBean.getGwno() + devicelistBean.getGwtype());

        String mqttmsg2 = SocketSendMessageUtils.setConversionMqtt(deviceJsonObject, requestSeq, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        // The MQTT text is stored under "mqttmsg" even when it is not published, overwriting the
        // previous command's text. Every send in this class follows the same TCP, save and
        // conditional-publish pattern.
        SharedPreUtil.saveString(this, "mqttmsg", mqttmsg2);

        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttmsg2, true, 0);
        }
        showProgressDialog("");
    }

    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        recyclerView = findViewById(R.id.recyclerView);
        // Only the settings icon is wired at bind time. It opens CentralControlTempeartureActivity
        // with that item's name, item type, room name and room id. Whole-row clicks go through the
        // listener set in initListener.
        adapter = new RVBaseAdapter<TemperatureControllerBean>() {
            @Override
            public void onViewHolderBound(TemperatureControllerBean bean, RVBaseViewHolder holder, int position) {
                holder.setOnClickListener(R.id.settingImage, v ->
                        CentralControlTempeartureActivity.start(getContext(), devicelistBean,bean.getPanel_name(),bean.getItem_type(),bean.getRoom_name(),bean.getRoomid()));
            }
        };
        // Two columns, matching the span count of 2 given to the spacing decoration below.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 2, 1, false);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps a second spacing decoration from stacking on the same RecyclerView if initView
        // runs again.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(10), false));
        }
        recyclerView.setAdapter(adapter);
        commonBar.leftImg().title("智能温控面板").rightImg(R.mipmap.setting, this::openSetting);
        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint); //设置圆圈颜色
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resends the type-list request; the reply handler turns the
                // spinner off.
                initData();

            }
        });
    }

    @Override
    public void initListener() {
        // Dispatches on item type. Types 44 and 102 open the AC dialog only after isBind has been
        // set, 37 opens the fresh-air dialog and 45 the floor dialog; any other type does nothing.
        adapter.setListener(new RVBaseAdapter.OnItemClickListener<TemperatureControllerBean>() {
            @Override
            public void onItemClick(TemperatureControllerBean bean, RVBaseViewHolder holder, int position) {
                if (bean.getItem_type() == 44 || bean.getItem_type() == 102) {
                    if (isBind) {
                        showControlWindow(bean);
                    } else {
                        ToaskUtil.show(getContext(), "请先去双联绑定空调设备！");
                    }
                } else if (bean.getItem_type() == 37) {
                    showControlWindow2(bean);
                } else if (bean.getItem_type() == 45) {
                    showControlWindow3(bean);
                }
            }
        });
    }

    /**
     * Each call inflates a new dialog and rebinds the shared view fields to it, so those fields
     * point at the most recent AC dialog. State is copied from the item into fields and rendered
     * by initChange. Every control then sends ac_panel/property_set through initCfg with one value
     * changed and records the action in changeType for the reply.
     */
    private void showControlWindow(final TemperatureControllerBean panelBean) {
        commonDialog = new CommonDialog(TempearatureControllerActivityNew.this, R.layout.dialog_air_conditioner_control_layout);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.CENTER);
        controlView = commonDialog.findViewById(R.id.controlView);
        temperatureText = commonDialog.findViewById(R.id.temperatureText);
        swithImage = commonDialog.findViewById(R.id.swithImage);
        conditionerImage1 = commonDialog.findViewById(R.id.conditionerImage1);
        conditionerImage2 = commonDialog.findViewById(R.id.conditionerImage2);
        conditionerImage3 = commonDialog.findViewById(R.id.conditionerImage3);
        conditionerImage4 = commonDialog.findViewById(R.id.conditionerImage4);
        tv_conditioner_1 = commonDialog.findViewById(R.id.tv_conditioner_1);
        tv_conditioner_2 = commonDialog.findViewById(R.id.tv_conditioner_2);
        tv_conditioner_3 = commonDialog.findViewById(R.id.tv_conditioner_3);
        tv_conditioner_4 = commonDialog.findViewById(R.id.tv_conditioner_4);
        controlName = commonDialog.findViewById(R.id.controlName);
        controlRoomName = commonDialog.findViewById(R.id.controlRoomName);
        // Stored so the property report can match this panel and so the wind-speed step can tell
        // item type 44 from the others.
        this.panelBean = panelBean;
        on_off = panelBean.getOn_off();
        mode = panelBean.getMode();
        temp = panelBean.getTemp();
        wind_speed = panelBean.getWind_speed();
        wind_dir = panelBean.getWind_dir();
        humidity = panelBean.getHumidity();
        controlName.setText(StringUtils.isEmpty(panelBean.getPanel_name()) ? "中央空调" : panelBean.getPanel_name());
        controlRoomName.setText(panelBean.getRoom_name());
        initChange(on_off, mode, temp, wind_speed, wind_dir, humidity);
        // Slider moves send only while the unit is on. The temperature is progress / 7.14 + 16,
        // truncated: progress 0 gives 16, and progress 100 gives 14.005 + 16, which truncates to
        // 30. The value is kept in changeType for the reply.
        controlView.setOnProgressListener(progress -> {
            if (on_off == 1) {
                changeType =  (int) ((progress / 7.14) + 16);
                initCfg(33, on_off, mode, changeType, wind_speed, wind_dir, humidity, panelBean.getPanel_id());
            }
        });

        // Toggles power. When the unit is off with no stored temperature, temp is set to 16 before
        // sending, so the power-on request carries 16 instead of 0.
        swithImage.setOnClickListener(v -> {
            changeType = 1;
            if (on_off == 0 && temp == 0) {
                temp = 16;
            }
            initCfg(33, on_off == 0 ? 1 : 0, mode, temp, wind_speed, wind_dir, humidity, panelBean.getPanel_id());

        });
        // Mode cycles 0 to 4 and wraps, so 4 goes to 0. The mode field itself changes only when
        // the reply arrives.
        conditionerImage1.setOnClickListener(v -> {
            if (on_off == 1) {
                changeType = 2;
                initCfg(33, on_off, mode == 4 ? 0 : mode + 1, temp, wind_speed, wind_dir, humidity, panelBean.getPanel_id());
            }
        });

        // Wind direction cycles 0 to 3 and wraps, so 3 goes to 0.
        conditionerImage2.setOnClickListener(v -> {
            if (on_off == 1) {
                changeType = 3;
                initCfg(33, on_off, mode, temp, wind_speed, wind_dir == 3 ? 0 : wind_dir + 1, humidity, panelBean.getPanel_id());
            }
        });

        // Wind-speed steps depend on item type. For type 44 the cycle is 0 to 1, 1 to 3, 3 to 5,
        // and 5 or more back to 0. For other types each step adds one, 0 through 5, then back to
        // 0. The set-reply handler repeats this same rule on the field, so both places must change
        // together.
        conditionerImage3.setOnClickListener(v -> {
            if (on_off == 1) {
                changeType = 4;
                boolean isAcPanel = this.panelBean != null && this.panelBean.getItem_type() == 44;
                int wind_speed_change = wind_speed;
                if (isAcPanel) {
                    if (wind_speed_change == 0) {
                        wind_speed_change += 1;
                    } else {
                        wind_speed_change = wind_speed_change >= 5 ? 0 : wind_speed_change + 2;
                    }
                } else {
                    wind_speed_change = wind_speed_change >= 5 ? 0 : wind_speed_change + 1;
                }
                initCfg(33, on_off, mode, temp, wind_speed_change, wind_dir, humidity, panelBean.getPanel_id());
            }
        });
        // Humidity cycles 0 to 2 and wraps, so 2 goes to 0.
        conditionerImage4.setOnClickListener(v -> {
            if (on_off == 1) {
                changeType = 5;
                initCfg(33, on_off, mode, temp, wind_speed, wind_dir, humidity == 2 ? 0 : humidity + 1, panelBean.getPanel_id());
            }
        });
    }

    /**
     * Renders the AC dialog from the given values without touching the fields. The slider position
     * is 7.14 * (temp - 16), truncated, so 26 gives 71.4, shown as 71; a temp of 0 puts the slider
     * at 0. For mode, wind speed, wind direction and humidity, any value past the listed ones
     * falls to the last branch's icon and label.
     */
    private void initChange(int on_off, int mode, int temp, int wind_speed, int wind_dir, int humidity) {
        controlView.updateProgress(temp == 0 ? temp : (int) (7.14 * (temp - 16)));
        temperatureText.setText("" + temp);
        // setIsChange gets true only while on_off is 1, matching the on_off check in the slider
        // listener.
        if (on_off == 1) {
            swithImage.setSelected(true);
            controlView.setIsChange(true);
        } else {
            swithImage.setSelected(false);
            controlView.setIsChange(false);
        }
        if (mode == 0) {
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_0);
            tv_conditioner_1.setText("自动");
        } else if (mode == 1) {
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_1);
            tv_conditioner_1.setText("制冷");
        } else if (mode == 2) {
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_2);
            tv_conditioner_1.setText("除湿");
        } else if (mode == 3) {
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_3);
            tv_conditioner_1.setText("制热");
        } else {
            conditionerImage1.setImageResource(R.mipmap.ic_air_conditioner_image1_4);
            tv_conditioner_1.setText("送风");
        }
        // For type 44 panels, speed 1 shares the label of speed 2 and speed 5 shares the label of
        // speed 4, matching the 0, 1, 3, 5 cycle that the wind-speed button uses for that type.
        boolean isAcPanel = panelBean != null && panelBean.getItem_type() == 44;
        if (wind_speed == 0) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_0);
            tv_conditioner_3.setText("自动");
        } else if (wind_speed == 1) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_1);
            if (isAcPanel) {
                tv_conditioner_3.setText("低风");
            } else {
                tv_conditioner_3.setText("超低");
            }
        } else if (wind_speed == 2) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_2);
            tv_conditioner_3.setText("低风");
        } else if (wind_speed == 3) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_3);
            tv_conditioner_3.setText("中风");
        } else if (wind_speed == 4) {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_4);
            tv_conditioner_3.setText("高风");
        } else {
            conditionerImage3.setImageResource(R.mipmap.ic_air_conditioner_image3_5);
            if (isAcPanel) {
                tv_conditioner_3.setText("高风");
            } else {
                tv_conditioner_3.setText("超高");
            }
        }
        if (wind_dir == 0) {
            conditionerImage2.setImageResource(R.mipmap.ic_air_conditioner_image2_0);
            tv_conditioner_2.setText("上下扫风");
        } else if (wind_dir == 1) {
            conditionerImage2.setImageResource(R.mipmap.ic_air_conditioner_image2_1);
            tv_conditioner_2.setText("上下左右扫风");
        } else if (wind_dir == 2) {
            conditionerImage2.setImageResource(R.mipmap.ic_air_conditioner_image2_2);
            tv_conditioner_2.setText("左右扫风");
        } else {
            conditionerImage2.setImageResource(R.mipmap.ic_air_conditioner_image2_3);
            tv_conditioner_2.setText("不扫风");
        }
        if (humidity == 0) {
            conditionerImage4.setImageResource(R.mipmap.ic_air_conditioner_image4_0);
            tv_conditioner_4.setText("低");
        } else if (humidity == 1) {
            conditionerImage4.setImageResource(R.mipmap.ic_air_conditioner_image4_1);
            tv_conditioner_4.setText("中");
        } else {
            conditionerImage4.setImageResource(R.mipmap.ic_air_conditioner_image4_2);
            tv_conditioner_4.setText("高");
        }
    }

    /**
     * Fresh-air dialog. The item's raw endpoint properties are scanned: type 36 sets on_off2 and
     * type 17 sets value2. Each value is read through its text as a Double and truncated. A
     * property missing from the list leaves the previous field value in place, because the fields
     * are not reset first.
     */
    private void showControlWindow2(final TemperatureControllerBean panelBean) {
        commonDialog2 = new CommonDialog(TempearatureControllerActivityNew.this, R.layout.dialog_new_wind_control_layout);
        commonDialog2.show();
        commonDialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog2.getWindow().setGravity(Gravity.CENTER);
        swithImage2 = commonDialog2.findViewById(R.id.swithImage);
        controlName2 = commonDialog2.findViewById(R.id.controlName);
        controlRoomName2 = commonDialog2.findViewById(R.id.controlRoomName);
        level1 = commonDialog2.findViewById(R.id.level1);
        level2 = commonDialog2.findViewById(R.id.level2);
        level3 = commonDialog2.findViewById(R.id.level3);
        for (int i = 0; i < panelBean.getProperties().size(); i++) {
            Double value = Double.valueOf(panelBean.getProperties().get(i).getValue().toString());
            if (panelBean.getProperties().get(i).getProperty_type() == 36) {
                on_off2 = value.intValue();
            } else if (panelBean.getProperties().get(i).getProperty_type() == 17) {
                value2 =  value.intValue();
            }
        }
        controlName2.setText(StringUtils.isEmpty(panelBean.getPanel_name()) ? "新风面板" : panelBean.getPanel_name());
        controlRoomName2.setText(panelBean.getRoom_name());
        initChange2(on_off2, value2);

        // When the switch shows on and on_off2 is 1, a click turns the unit off. In every other
        // case it requests power-on, which controlDevice turns into power plus the current level.
        swithImage2.setOnClickListener(v -> {
            if (swithImage2.isSelected()) {
                if (on_off2 == 1) {
                    setLevel(0);
                } else {
                    setLevel(1);
                }
            } else {
                setLevel(1);
            }

        });
        // Levels are sent as 241, 242 and 243, the same range that initChange2 compares against.
        level1.setOnClickListener(v -> setLevel(241));
        level2.setOnClickListener(v -> setLevel(242));
        level3.setOnClickListener(v -> setLevel(243));
    }

    /**
     * Drops redundant fresh-air requests before controlDevice(2, ...): turning off when already
     * off, or choosing the level already set while on. A type of 0 means off, 1 means on, and
     * anything else is sent as a level.
     */
    private void setLevel(int type) {
        if (on_off2 == 0 && type == 0) {
            return;
        }
        if (on_off2 == 1 && type == value2) {
            return;
        }
        controlDevice(2, value2, type);
    }

    /**
     * Levels light up cumulatively. A value of 242 selects level1 and level2 but not level3, and
     * values below 241 select none.
     */
    private void initChange2(int on_off, int value) {
        swithImage2.setSelected(on_off == 1 ? true : false);
        level1.setSelected(value >= 241 ? true : false);
        level2.setSelected(value >= 242 ? true : false);
        level3.setSelected(value >= 243 ? true : false);
    }

    /**
     * A setpoint below 5 shows a placeholder and leaves the slider where it was. Otherwise the
     * slider sits at 3.33 * (value - 5), truncated, so 20 gives 49.95, shown as 49.
     */
    private void initChange3(int on_off, int value, int temp) {
        swithImage3.setSelected(on_off == 1 ? true : false);
        if (value >= 5) {
            temperatureText3.setText("" + value);
            controlView3.updateProgress((int) (3.33 * (value - 5)));
        } else {
            temperatureText3.setText("--");
        }
        temperatureText4.setText("室内温度: " + temp + "℃");
    }

    /**
     * Floor-heating dialog. Property 0 sets on_off3, 15 sets the setpoint value3, 6 sets the
     * second reading value4, and 64 sets radiant_off. As in the fresh-air dialog, properties not
     * present keep their earlier field values.
     */
    private void showControlWindow3(final TemperatureControllerBean panelBean) {
        commonDialog3 = new CommonDialog(TempearatureControllerActivityNew.this, R.layout.dialog_radiant_floor_control_layout);
        commonDialog3.show();
        commonDialog3.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog3.getWindow().setGravity(Gravity.CENTER);
        controlView3 = commonDialog3.findViewById(R.id.controlView);
        temperatureText3 = commonDialog3.findViewById(R.id.temperatureText);
        temperatureText4 = commonDialog3.findViewById(R.id.temperatureText3);
        swithImage3 = commonDialog3.findViewById(R.id.swithImage);
        controlName3 = commonDialog3.findViewById(R.id.controlName);
        controlRoomName3 = commonDialog3.findViewById(R.id.controlRoomName);
        iv_floor_3 = commonDialog3.findViewById(R.id.iv_floor_3);
        for (int i = 0; i < panelBean.getProperties().size(); i++) {
            Double value = Double.valueOf(panelBean.getProperties().get(i).getValue().toString());
            if (panelBean.getProperties().get(i).getProperty_type() == 0) {
                on_off3 = value.intValue();
            } else if (panelBean.getProperties().get(i).getProperty_type() == 15) {
                value3 = value.intValue();
            } else if (panelBean.getProperties().get(i).getProperty_type() == 6) {
                value4 = value.intValue();
            } else if (panelBean.getProperties().get(i).getProperty_type() == 64) {
                radiant_off = value.intValue();
            }
        }
        controlName3.setText(StringUtils.isEmpty(panelBean.getPanel_name()) ? "地暖" : panelBean.getPanel_name());
        controlRoomName3.setText(panelBean.getRoom_name());
        initChange3(on_off3, value3, value4);
        // The slider setpoint is progress / 3.33 + 5, truncated: 0 gives 5, and 100 gives 30.03 +
        // 5, which truncates to 35. It is sent at once through controlDevice. Unlike the AC
        // dialog, the fields are not changed by a set-reply; they wait for a
        // device/property_report.
        controlView3.setOnProgressListener(progress -> {
            if (on_off3 == 1) {
                changeType3 =(int) ((progress / 3.33) + 5);
                controlDevice(3, value3, changeType3);
            }
        });

        // changeType3 becomes 0 (off) only when both the field and the switch view show on.
        // Otherwise 1 requests power-on with the current setpoint value3.
        swithImage3.setOnClickListener(v -> {
            changeType3 = 1;
            if (on_off3 == 1 && swithImage3.isSelected()) {
                changeType3 = 0;
            }
            controlDevice(3, value3, changeType3);
        });
        // Property 64 decides the extra floor icon: 0 shows it unselected, 1 shows it selected,
        // and any other value hides it.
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

    @Override
    public void onClick(View view, int id) {

    }

    /**
     * 删除设备
     *
     */
    private void deleteDevices() {
        // Sends device/delete for this device. The outcome arrives as device/delete_reply, which
        // closes the activity on code 0.
        int reqseq = Utils.getReq();
        JSONObject deleteObj = ActionUtil.deleteDevice(devicelistBean.getMac(), devicelistBean.getDev_type(), reqseq, "device/delete");
        byte[] datas = SocketSendMessageUtils.setConversion(deleteObj.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/delete");
        TaskCenter.sharedCenter().send(datas, devicelistBean.getGwno() + devicelistBean.getGwtype());

        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(deleteObj, reqseq, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttmsg);

        if (Config.isWifiConnected(getContext(), devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttmsg, true, 0);
        }
    }

    /**
     * Passes every AC value to ActionUtil.acPanelsPropertySet, whether or not it changed, together
     * with the device's MAC and its own dev_type. Every call site here passes 33 as the first
     * argument, and panel_id picks the sub-panel.
     */
    private void initCfg(int dev_type, int on_off, int modeChange, int temperatureChange, int windChange, int wind_dirChange, int humidityChange, int panel_id) {
        int reqseq = Utils.getReq();
        JSONObject setObj = ActionUtil.acPanelsPropertySet(reqseq, "ac_panel/property_set", devicelistBean.getMac(), devicelistBean.getDev_type(),
                dev_type, on_off, modeChange, temperatureChange, windChange, wind_dirChange, humidityChange, panel_id);
        byte[] datas2 = SocketSendMessageUtils.setConversion(setObj.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "ac_panel/property_set");
        TaskCenter.sharedCenter().send(datas2, devicelistBean.getGwno() + devicelistBean.getGwtype());

        String mqttmsgSet = SocketSendMessageUtils.setConversionMqtt(setObj, reqseq, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(this, "mqttmsg", mqttmsgSet);
        if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(mqttmsgSet, true, 0);
        }
    }

    /**
     * 删除设备弹窗
     */
    private void showDeleteWindow(String content) {
        // Confirmation sheet at the bottom of the screen. Only the delete button sends the
        // request, and it dismisses the sheet first.
        final CommonDialog commonDialog = new CommonDialog(this, R.layout.dialog_air_conditioner_delete_layout);
        commonDialog.show();
        commonDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        commonDialog.getWindow().setGravity(Gravity.BOTTOM);
        TextUtil.setText((TextView) commonDialog.findViewById(R.id.content), content);
        commonDialog.findViewById(R.id.cancel).setOnClickListener(v -> commonDialog.dismiss());
        commonDialog.findViewById(R.id.deleteBtn).setOnClickListener(v -> {
            commonDialog.dismiss();
            deleteDevices();
        });
    }

    private void openSetting(View view) {
        // Bottom settings sheet. Its left choice renames the device, its right choice asks to
        // delete it, and the device-info choice opens DeviceInfoActivity with the held bean.
        final TipDialog tipDialog = new TipDialog(this, 44);
        tipDialog.show();
        Objects.requireNonNull(tipDialog.getWindow()).setGravity(Gravity.BOTTOM);
        tipDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tipDialog.setListener(new TipDialog.ITipDialogListener() {
            @Override
            public void clickMin() {

            }

            @Override
            public void clickLeft() {
                // 修改名称弹窗
                TipEditDialog tipEditDialog = new TipEditDialog(getContext());
                tipEditDialog.show();
                tipEditDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // Clearing FLAG_ALT_FOCUSABLE_IM lets the rename dialog's window work with the
                // soft keyboard.
                tipEditDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                Objects.requireNonNull(tipEditDialog.getWindow()).setGravity(Gravity.BOTTOM);
                tipEditDialog.setListener(new TipEditDialog.ITipEditDialogListener() {
                    @Override
                    public void clickLeft() {

                    }

                    @Override
                    public void clickRight(String name) {
                        int reqseq = Utils.getReq();
                        String gwnogwtype = devicelistBean.getGwno() + devicelistBean.getGwtype();
                        // The new name is written into devicelistBean before the request is sent,
                        // so the held bean shows it whether or not the gateway answers. The bean
                        // goes out as a one-element list to device/simplecfg.
                        devicelistBean.setName(name);
                        JSONObject simplecfgObj = ActionUtil.roomConfigAction(reqseq, Collections.singletonList(devicelistBean), "device/simplecfg");
                        byte[] datas = SocketSendMessageUtils.setConversion(simplecfgObj.toString(), gwnogwtype, "device/simplecfg");
                        TaskCenter.sharedCenter().send(datas, gwnogwtype);

                        String mqttmsg = SocketSendMessageUtils.setConversionMqtt(simplecfgObj, reqseq, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttmsg);

                        if (Config.isWifiConnected(getContext(), gwnogwtype)) {
                            MqttUtil.getInstance().publish(mqttmsg, true, 0);
                        }
                    }
                });
            }

            @Override
            public void clickRight() {
                showDeleteWindow("确定要删除设备“智能温控面板”？");

            }

            @Override
            public void clickDeviceInfo() {
                DeviceInfoActivity.start(getContext(), devicelistBean);
            }


        });

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        // Events without a payload are dropped before the command is read, so every case below
        // casts getObj without its own null check.
        if (event.getObj() == null) {
            return;
        }
        switch (event.getCmd()) {
            case "dev_typelist/get_reply":
                // Rebuilds the whole list from scratch. A listed device matches when this device's
                // MAC contains the listed MAC. Endpoint 1 can carry the bind flag and any number
                // of AC sub-panels, endpoint 2 becomes a fresh-air item, and every other index
                // becomes a floor-heating item.
                ReportBean typeListReport = (ReportBean) event.getObj();
                DevicePropertyBean devicePropertyBean = new Gson().fromJson(typeListReport.getGjson(), DevicePropertyBean.class);
                if (devicePropertyBean != null && devicePropertyBean.getDevicelist() != null) {
                    List<TemperatureControllerBean> list = new LinkedList<>();
                    list.clear();
                    for (int i = 0; i < devicePropertyBean.getDevicelist().size(); i++) {
                        DevicePropertyBean.DevicelistBean deviceBean = devicePropertyBean.getDevicelist().get(i);
                        if (deviceBean.getMac() != null && devicelistBean.getMac().contains(deviceBean.getMac())) {
                            for (int j = 0; j < deviceBean.getEndpoints().size(); j++) {
                                DevicePropertyBean.EndpointsBean endpointsBean = deviceBean.getEndpoints().get(j);
                                if (endpointsBean.getIndex() == 1) {
                                    for (int k = 0; k < endpointsBean.getProperties().size(); k++) {
                                        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean = endpointsBean.getProperties().get(k);
                                        if (propertiesBean.getProperty_type() == 57) {
                                            // any value other than 255 marks the panel as bound to an air conditioner
                                            if (Double.valueOf(propertiesBean.getValue().toString()).intValue() != 255) {
                                                isBind = true;
                                            }
                                        } else if (propertiesBean.getProperty_type() == 33) {
                                            // An empty endpoint name gets a default, written into
                                            // both the item and the endpoint bean.
                                            TemperatureControllerBean controllerBean = new TemperatureControllerBean();
                                            if (StringUtils.isEmpty(endpointsBean.getDevname())) {
                                                controllerBean.setPanel_name("中央空调");
                                                endpointsBean.setDevname("中央空调");
                                            } else {
                                                controllerBean.setPanel_name(endpointsBean.getDevname());
                                            }
                                            controllerBean.setRoom_name("");
                                            try {
                                                // The direct cast works only when the value is
                                                // already a CfgListBean. Otherwise the cast
                                                // exception sends control to the map-reading branch
                                                // below.
                                                AcPanelBean.CfgListBean cfgListBean = (AcPanelBean.CfgListBean) propertiesBean.getValue();
                                                controllerBean.setHumidity(cfgListBean.getHumidity());
                                                controllerBean.setMode(cfgListBean.getMode());
                                                controllerBean.setOn_off(cfgListBean.getOn_off());
                                                controllerBean.setPanel_id(cfgListBean.getPanel_id());
                                                controllerBean.setTemp(cfgListBean.getTemp());
                                                controllerBean.setWind_dir(cfgListBean.getWind_dir());
                                                controllerBean.setWind_speed(cfgListBean.getWind_speed());
                                                // Device type 102 stays 102; every other type is
                                                // shown as 44.
                                                controllerBean.setItem_type(cfgListBean.getDev_type() == 102 ? 102 : 44);
                                                list.add(controllerBean);
                                            } catch (Exception e) {
                                                // Gson leaves the value as a map of doubles
                                                Map valueMap = (Map) propertiesBean.getValue();
                                                // panel_id text is cut before its first dot, so
                                                // "3.0" becomes 3. Every other key goes through
                                                // Double and is truncated, so "2.0" becomes 2.
                                                if (valueMap.get("panel_id") != null) {
                                                    controllerBean.setPanel_id(Integer.parseInt(valueMap.get("panel_id").toString()
                                                            .substring(0, valueMap.get("panel_id").toString().indexOf("."))));
                                                }
                                                if (valueMap.get("wind_speed") != null) {
                                                    controllerBean.setWind_speed(Double.valueOf(valueMap.get("wind_speed").toString()).intValue());
                                                }
                                                if (valueMap.get("humidity") != null) {
                                                    controllerBean.setHumidity(Double.valueOf(valueMap.get("humidity").toString()).intValue());
                                                }
                                                if (valueMap.get("temp") != null) {
                                                    controllerBean.setTemp(Double.valueOf(valueMap.get("temp").toString()).intValue());
                                                }
                                                if (valueMap.get("mode") != null) {
                                                    controllerBean.setMode(Double.valueOf(valueMap.get("mode").toString()).intValue());
                                                }
                                                if (valueMap.get("wind_dir") != null) {
                                                    controllerBean.setWind_dir(Double.valueOf(valueMap.get("wind_dir").toString()).intValue());
                                                }
                                                if (valueMap.get("on_off") != null) {
                                                    controllerBean.setOn_off(Double.valueOf(valueMap.get("on_off").toString()).intValue());
                                                }
                                                // Type 44 is the default when the map has no
                                                // dev_type.
                                                controllerBean.setItem_type(44);
                                                if (valueMap.get("dev_type") != null) {
                                                    controllerBean.setItem_type(Double.valueOf(valueMap.get("dev_type").toString()).intValue() == 102 ? 102 : 44);
                                                }
                                                list.add(controllerBean);
                                            }
                                        }
                                    }
                                } else if (endpointsBean.getIndex() == 2) {
                                    // Fresh-air and floor items keep the raw property list, which
                                    // their dialogs scan when opened.
                                    TemperatureControllerBean controllerBean = new TemperatureControllerBean();
                                    controllerBean.setProperties(endpointsBean.getProperties());
                                    controllerBean.setItem_type(37);
                                    controllerBean.setRoom_name("");
                                    if (StringUtils.isEmpty(endpointsBean.getDevname())) {
                                        controllerBean.setPanel_name("新风面板");
                                        endpointsBean.setDevname("新风面板");
                                    } else {
                                        controllerBean.setPanel_name(endpointsBean.getDevname());
                                    }
                                    list.add(controllerBean);
                                } else {
                                    TemperatureControllerBean controllerBean = new TemperatureControllerBean();
                                    controllerBean.setProperties(endpointsBean.getProperties());
                                    controllerBean.setItem_type(45);
                                    controllerBean.setRoom_name("");
                                    if (StringUtils.isEmpty(endpointsBean.getDevname())) {
                                        controllerBean.setPanel_name("地暖");
                                        endpointsBean.setDevname("地暖");
                                    } else {
                                        controllerBean.setPanel_name(endpointsBean.getDevname());
                                    }
                                    list.add(controllerBean);
                                }
                            }
                        }
                    }
                    // Replaces the adapter data in one call. The progress dialog and spinner are
                    // stopped even when the reply had no device list.
                    adapter.refreshData(list);
                }
                dismissProgressDialog();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case "ac_panel/cfg_reply":
                if (event.getCode() == 0) {
                    // A successful cfg reply triggers a full reload through initData.
                    initData();
                }
                break;
            case "ac_panel/property_report":
                if (event.getCode() == 0) {
                    ReportBean reportBean = (ReportBean) event.getObj();
                    String gjson = reportBean.getGjson();
                    AcPanelBean.CfgListBean panelReport = new Gson().fromJson(gjson, AcPanelBean.CfgListBean.class);
                    // A report applies when the reported MAC contains this device's MAC, the
                    // reverse of the type-list match above.
                    if (panelReport!=null&&panelReport.getMac().contains(devicelistBean.getMac())) {
                        // The replacement item holds only what the report carries, with a room id
                        // of "000000" when none is given. Rows are matched by panel_id alone, and
                        // every matching row is replaced, not just the first.
                        final TemperatureControllerBean reportedItem = new TemperatureControllerBean();
                        reportedItem.setPanel_id(panelReport.getPanel_id());
                        reportedItem.setPanel_name(StringUtils.isEmpty(panelReport.getPanel_name()) ? "中央空调" : panelReport.getPanel_name());
                        reportedItem.setRoom_name(StringUtils.isEmpty(panelReport.getRoom_name()) ? "" : panelReport.getRoom_name());
                        reportedItem.setRoomid(StringUtils.isEmpty(panelReport.getRoomid()) ? "000000" : panelReport.getRoomid());
                        reportedItem.setOn_off(panelReport.getOn_off());
                        reportedItem.setMode(panelReport.getMode());
                        reportedItem.setWind_speed(panelReport.getWind_speed());
                        reportedItem.setWind_dir(panelReport.getWind_dir());
                        reportedItem.setHumidity(panelReport.getHumidity());
                        reportedItem.setTemp(panelReport.getTemp());
                        reportedItem.setItem_type(panelReport.getDev_type() == 102 ? 102 : 44);
                        if (adapter != null && adapter.getData().size() > 0) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                if (adapter.getData().get(i).getPanel_id() == panelReport.getPanel_id()) {
                                    adapter.getData().set(i, reportedItem);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                        // If the AC dialog is showing for this same panel, the report overwrites
                        // the dialog fields and redraws it, so changes made elsewhere appear while
                        // the dialog is open.
                        if (panelBean != null && commonDialog != null && panelReport.getPanel_id() == panelBean.getPanel_id() && commonDialog.isShowing()) {
                            on_off = reportedItem.getOn_off();
                            mode = reportedItem.getMode();
                            temp = reportedItem.getTemp();
                            wind_speed = reportedItem.getWind_speed();
                            wind_dir = reportedItem.getWind_dir();
                            humidity = reportedItem.getHumidity();
                            controlName.setText(StringUtils.isEmpty(reportedItem.getPanel_name()) ? "中央空调" : reportedItem.getPanel_name());
                            controlRoomName.setText(reportedItem.getRoom_name());
                            initChange(on_off, mode, temp, wind_speed, wind_dir, humidity);
                        }
                    }
                }
                break;
            case "device/delete_reply":
                if (event.getCode() == 0) {
                    ToaskUtil.show(getContext(), "删除成功");
                    finish();
                } else {
                    ToaskUtil.show(getContext(), "删除失败");
                }
                break;
            case "ac_panel/property_set_reply":
                if (event.getCode() == 0) {
                    // On success, applies the step recorded in changeType to the fields, mirroring
                    // the click handlers: mode 4 becomes 0, wind_dir 3 becomes 0, humidity 2
                    // becomes 0. A value outside 1 to 5 came from the slider and becomes the new
                    // temp. On codes 0x26 and 0x1e each shows its own toast, other codes show
                    // nothing, and in all of these cases the fields stay as they were.
                    if (changeType == 1) {
                        on_off = on_off == 0 ? 1 : 0;
                    } else if (changeType == 2) {
                        mode = mode < 4 ? mode + 1 : 0;
                    } else if (changeType == 3) {
                        wind_dir = wind_dir < 3 ? wind_dir + 1 : 0;
                    } else if (changeType == 4) {
                        // Same wind-speed rule as the button: for type 44, 1 goes to 3, 3 to 5,
                        // and 5 to 0.
                        boolean isAcPanel = panelBean != null && panelBean.getItem_type() == 44;
                        if (isAcPanel) {
                            if (wind_speed == 0) {
                                this.wind_speed += 1;
                            } else {
                                wind_speed = wind_speed >= 5 ? 0 : wind_speed + 2;
                            }
                        } else {
                            wind_speed = wind_speed >= 5 ? 0 : wind_speed + 1;
                        }

                    } else if (changeType == 5) {
                        humidity = humidity < 2 ? humidity + 1 : 0;
                    } else {
                        temp = changeType;
                    }
                    initChange(on_off, mode, temp, wind_speed, wind_dir, humidity);
                } else if (event.getCode() == 0x26) {
                    ToaskUtil.show(this, "请求超时");
                } else if (event.getCode() == 0x1e) {
                    ToaskUtil.show(this, "网关不在线");
                }
                break;
            case "device/property_report":
                // Fresh-air and floor reports are handled by setDeviceChange.
                setDeviceChange((ReportBean) event.getObj());
                break;

            default:
                break;
        }
    }

    /**
     * Handles single-property reports for dev_type 106 whose MAC equals this device's MAC exactly,
     * unlike the contains match used for AC reports. Endpoint 2 updates the fresh-air fields and
     * endpoint 3 the floor fields, then the matching dialog is redrawn. Reports for other indexes
     * or property types change no fields.
     */
    private void setDeviceChange(ReportBean reportBean) {
        String gjson = reportBean.getGjson();
        DevicePropertyBean.DevicelistBean reportedDevice = new Gson().fromJson(gjson, DevicePropertyBean.DevicelistBean.class);
        if (reportedDevice != null) {
            if (reportedDevice.getDev_type() == 106 && devicelistBean.getMac().equals(reportedDevice.getMac())) {
                // The value is parsed after the type and mac checks, so every report for this
                // device must carry a numeric value.
                Double dev_value_double = Double.parseDouble(reportedDevice.getValue().toString());
                if (reportedDevice.getIndex() == 2) {
                    if (reportedDevice.getProperty_type() == 36) {
                        on_off2 = dev_value_double.intValue();
                    } else if (reportedDevice.getProperty_type() == 17) {
                        value2 = dev_value_double.intValue();
                    }
                    // The check is for a created dialog, not a showing one, so the views of a
                    // dismissed dialog are redrawn too.
                    if (commonDialog2 != null) {
                        initChange2(on_off2, value2);
                    }
                } else if (reportedDevice.getIndex() == 3) {
                    if (reportedDevice.getProperty_type() == 0) {
                        on_off3 = dev_value_double.intValue();
                    } else if (reportedDevice.getProperty_type() == 15) {
                        value3 = dev_value_double.intValue();
                    } else if (reportedDevice.getProperty_type() == 6) {
                        value4 = dev_value_double.intValue();
                    }
                    if (commonDialog3 != null) {
                        initChange3(on_off3, value3, value4);
                    }
                }
            }
        }
    }

    /**
     * 修改无规范属性值
     */
    private void controlDevice(int index, int dev_value, int controlType) {
        // Returns without sending when the stored userType is "2" and ismodify is "0". Otherwise
        // it sends only when Config.notDoubleChick() returns true and the device bean has
        // endpoints, and it posts AnyEventTypeSecond(10106, 0) before building the request.
        String type = SharedPreUtil.getString(this, "userType", "");
        String ismodify = SharedPreUtil.getString(this, "ismodify", "");
        if ((type.equals("2") && ismodify.equals("0"))) {
            return;
        } else if (Config.notDoubleChick() && devicelistBean.getEndpoints() != null) {
            EventBus.getDefault().post(new AnyEventTypeSecond(10106, 0));
            int reqseq = Utils.getReq();
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> list = new ArrayList<>();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean devicelistBeans = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean devicelistBeans2 = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
            // onoff stays 0 only for an off request. It becomes both the endpoint's onoff and the
            // device bean's value.
            int onoff = 0;
            // For endpoint 2, property 36 is power and 17 is the level. Power-on sends the level
            // first, then power; a stored level below 241 is raised by 240, so 2 becomes 242 and 0
            // becomes 240. Any other controlType is sent as the level itself.
            if (index == 2) {
                if (controlType == 0) {
                    devicelistBeans.setValue(0);
                    devicelistBeans.setProperty_type(36);
                } else if (controlType == 1) {
                    onoff = 1;
                    devicelistBeans2.setValue(dev_value < 241 ? dev_value + 240 : dev_value);
                    devicelistBeans2.setProperty_type(17);
                    devicelistBeans.setValue(1);
                    devicelistBeans.setProperty_type(36);
                    list.add(devicelistBeans2);
                } else {
                    onoff = 1;
                    devicelistBeans.setValue(controlType);
                    devicelistBeans.setProperty_type(17);
                }
            } else {
                // Any index other than 2 uses property 0 for power and 15 for the setpoint.
                // Power-on resends the given setpoint before the power property, and any other
                // controlType is sent as the new setpoint.
                if (controlType == 0) {
                    devicelistBeans.setValue(0);
                    devicelistBeans.setProperty_type(0);
                } else if (controlType == 1) {
                    onoff = 1;
                    devicelistBeans2.setValue(dev_value);
                    devicelistBeans2.setProperty_type(15);
                    devicelistBeans.setValue(1);
                    devicelistBeans.setProperty_type(0);
                    list.add(devicelistBeans2);
                } else {
                    onoff = 1;
                    devicelistBeans.setValue(controlType);
                    devicelistBeans.setProperty_type(15);
                }
            }
            List<DevicePropertyBean.EndpointsBean> list_endpoints = new ArrayList<>(1);
            DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
            endpointsBean.setIndex(index);
            endpointsBean.setOnoff(onoff);
            // The main property is appended last, so a power-on list reads level or setpoint
            // first, then power.
            list.add(devicelistBeans);
            endpointsBean.setProperties(list);
            list_endpoints.add(endpointsBean);
            // The held device bean is changed in place to this index and onoff, then saved as JSON
            // under "deviceBean" before the request is built from it.
            devicelistBean.setIndex(index);
            devicelistBean.setValue(onoff);
            SharedPreUtil.saveString(this, "deviceBean", new Gson().toJson(devicelistBean));
            JSONObject operationObj = ActionUtil.controlDevice(devicelistBean, list_endpoints, reqseq, "device/property_set");
            byte[] datas = SocketSendMessageUtils.setConversion(operationObj.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
            TaskCenter.sharedCenter().send(datas, devicelistBean.getGwno() + devicelistBean.getGwtype());

            String mqttmsg = SocketSendMessageUtils.setConversionMqtt(operationObj, reqseq, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
            SharedPreUtil.saveString(this, "mqttmsg", mqttmsg);
            if (Config.isWifiConnected(this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                MqttUtil.getInstance().publish(mqttmsg, true, 0);
            }
        }
    }
}
