/*
 * Shows and controls one RGBW dimmer panel device that arrives in the launching intent. initData
 * asks the gateway for the panel's state. The main-thread EventBus handler then copies the replies
 * and property reports into the on/off switch, brightness bar, scene mode, gradient bytes, current
 * color and color-chip list. User actions go through controlDevice, which sends a single
 * device/property_set property, or through panelEdit, which resends the whole color list. Each
 * outgoing request goes to the gateway over TaskCenter (TCP). It is also published over MQTT when
 * Config.isWifiConnected allows, and the MQTT text is saved under "mqttmsg". selColor,
 * colorIsChange, colorValue38/39 and dimmerPanelBeans are shared by the reply handlers and the
 * listeners.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.common.ui.VerticalSwipeRefreshLayout;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.DimmerPanelBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.TipDialog;
import com.norvivik.smarthome.ui.dialog.TipRgbwCfgDialog;
import com.norvivik.smarthome.ui.dialog.TipRgbwSetDialog;
import com.norvivik.smarthome.ui.util.ColorPickView;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AddRgbwCfgActivity extends BaseActivity{

    public ImageView title_img_left;//左上角返回图标
    public RelativeLayout title_right_bg;
    public TextView title_tv_right;
    public ImageView title_img_right;//右上角图标
    /**
     * Read from the "bean" extra on every initData call. Its mac, gateway number and gateway type
     * address every request, and its dev_type and mac filter incoming property reports.
     */
    public DevicePropertyBean.DevicelistBean devicelistBean;
    /**
     * First endpoint of the first device in the latest dimmer_panel_info reply. It is only used
     * while that reply is parsed.
     */
    public DevicePropertyBean.EndpointsBean endpointsBean;
    public ColorPickView color_picker_view;
    
    public LinearLayout ll_add_cfg;
    public TagFlowLayout ll_add_color;//颜色容器
    public LinearLayout swithBtn;//开关
    public LinearLayout ll_add_scene;//情景模式
    public SeekBar id_seek_bar;
    public TextView tv_add_pro;
    public ImageView iv_add_color_6;
    public ImageView iv_add_color_7;
    public ImageView swithBgImage;
    public ImageView swithBgImage2;
    public TextView swithText;
    public LinearLayout ll_add_set;
    /**
     * Chips shown in ll_add_color. Each info reply rebuilds this list as the four defaults
     * followed by the device's array property. panelEdit changes it in place before sending it
     * whole.
     */
    public List<DimmerPanelBean> dimmerPanelBeans = new ArrayList<>();
    /**
     * Four built-in colors with keyNum 0 to 3, filled in initView. They are copied to the front of
     * dimmerPanelBeans on every array reply.
     */
    public List<DimmerPanelBean> aDimmerPanelBeans = new ArrayList<>();
    /**
     * Last color as an RGB int. It is set by the picker, chip selection and color reports.
     * panelEdit reads it when adding a color, and property reports compare against it to skip
     * redundant redraws.
     */
    public int selColor = Color.WHITE;
    /**
     * Position of the selected chip. It only counts while colorIsCheck is true, and it is reset to
     * 0 when a chip is unselected or an edit reply arrives.
     */
    public int colorIndex = 0;
    public boolean colorIsCheck = false;
    /**
     * The mode gates the controls: color changes are refused in modes 1, 5, 6, 7 and 8, and
     * brightness changes in modes 2, 3, 5, 6, 7 and 8. It only changes when the device reports a
     * new mode, not when the dialog is confirmed.
     */
    public int colorIsChange = 0; // 情景模式：0-普通模式 1-白光模式 2-单色渐变 3-单色呼吸 4-单色闪烁 5-三色渐变 6-七色渐变 7-三色跳变 8-七色跳变
    /**
     * Both bytes come from splitting property 40. For example, value 773 (0x0305) gives
     * colorValue39 = 3 and colorValue38 = 5, and the pair seeds TipRgbwSetDialog.
     */
    public int colorValue38 = 0; //渐变设置低8位
    public int colorValue39 = 0; //渐变设置高8位

    public VerticalSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set only when the user asks to delete the device. A successful delete or add_delete reply
     * closes this screen only while this is true.
     */
    public boolean IsDelete=false;//是否有删除操作

    /**
     * The bean is put under the key "bean", which initData reads back with getSerializableExtra.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean bean) {
        Intent intent = new Intent(context, AddRgbwCfgActivity.class);
        intent.putExtra("bean",bean);
        context.startActivity(intent);
        
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType anyEventType) {
        int which = -1;
        switch (anyEventType.getCmd()) {
            case "dimmer_panel_info/get_reply":
                which = 0;
                break;
            case "device/property_report":
                which = 1;
                break;
            case "dimmer_panel/edit_reply":
                which = 2;
                break;
            case "device/delete_reply": //删除设备
                which = 3;
                break;
            case "dimmer_panel/add_delete_reply"://面板增删
                which = 4;
                break;
            default:
                break;
        }
        switch (which) {
            case 0:
                // Only a success code is parsed. The refresh spinner below is stopped whatever the
                // code.
                if (anyEventType.getCode() == 0) {
                    Gson aGson = new Gson();
                    String stringJson;
                    stringJson = ((ReportBean) anyEventType.getObj()).getGjson();
                    // Only the first device and its first endpoint are used. An empty device or
                    // endpoint list throws here, because this part has no try block.
                    endpointsBean = aGson.fromJson(stringJson,DevicePropertyBean.class).getDevicelist().get(0).getEndpoints().get(0);
                    for (int k1=0;k1<endpointsBean.getProperties().size();k1++){
                        //子节点
                        if (endpointsBean.getProperties().get(k1).getProperty_type() == 0 ) { //Onoff类型
                            // The value is held as an Object and may print as "1.0". Text before
                            // the dot is parsed as an int; otherwise the value is cast to int
                            // directly.
                            int dotIndex = endpointsBean.getProperties().get(k1).getValue().toString().indexOf(".");
                            int value;
                            if (dotIndex > 0) {
                                String onOff = endpointsBean.getProperties().get(k1).getValue().toString().substring(0, dotIndex);
                                value = Integer.parseInt(onOff);
                            } else {
                                value = (int) (endpointsBean.getProperties().get(k1).getValue());
                            }
                            // Any nonzero value counts as on.
                            if (value == 0) {
                                //灯关闭状态
                                swithBgImage.setSelected(false);
                                swithBgImage2.setSelected(false);
                                swithText.setText("关闭");
                            } else {
                                swithBgImage.setSelected(true);
                                swithBgImage2.setSelected(true);
                                swithText.setText("打开");
                            }
                        }else if (endpointsBean.getProperties().get(k1).getProperty_type() == 2 ){ //亮度调节
                            int dotIndex = endpointsBean.getProperties().get(k1).getValue().toString().indexOf(".");
                            int value;
                            if (dotIndex > 0) {
                                // Brightness goes through Double, so "37.0" becomes 37.
                                value = Double.valueOf(endpointsBean.getProperties().get(k1).getValue().toString()).intValue();
                            } else {
                                value = (int) (endpointsBean.getProperties().get(k1).getValue());
                            }
                            tv_add_pro.setText("" + value);
                            // The label shows the bare number and is placed 120 px right of the
                            // seek bar's x. If setProgress then changes the value, the seek bar
                            // listener rewrites the label as "37%".
                            tv_add_pro.setX(id_seek_bar.getX() + 120f);
                            id_seek_bar.setProgress(value);
                        }else if (endpointsBean.getProperties().get(k1).getProperty_type() == 40 ){//渐变设置
                            int dotIndex = endpointsBean.getProperties().get(k1).getValue().toString().indexOf(".");
                            int value;
                            if (dotIndex > 0) {
                                String scale = endpointsBean.getProperties().get(k1).getValue().toString().substring(0, dotIndex);
                                value = Integer.parseInt(scale);
                            } else {
                                value = (int) (endpointsBean.getProperties().get(k1).getValue());
                            }
                            // The high byte goes to colorValue39 and the rest to colorValue38. For
                            // example, 0x0305 gives 3 and 5.
                            colorValue39 = value >> 8;
                            colorValue38 = value - (colorValue39 << 8);
                        }else if (endpointsBean.getProperties().get(k1).getProperty_type() == 41 ){// 41--场景
                            int value;
                            if (endpointsBean.getProperties().get(k1).getValue().toString().indexOf(".") > 0) {
                                String scale = endpointsBean.getProperties().get(k1).getValue().toString().substring(0, endpointsBean.getProperties().get(k1).getValue().toString().indexOf("."));
                                value = Integer.parseInt(scale);
                            } else {
                                value = (int) (endpointsBean.getProperties().get(k1).getValue());
                            }
                            // The stored scene code gates later color and brightness changes in
                            // this screen.
                            colorIsChange = value;
                        }else if (endpointsBean.getProperties().get(k1).getProperty_type() == 42 ) { //用于调色
                            int packed;
                            if (endpointsBean.getProperties().get(k1).getValue().toString().indexOf(".") > 0) {
                                packed = Double.valueOf(endpointsBean.getProperties().get(k1).getValue().toString()).intValue();
                            } else {
                                packed = (int) (endpointsBean.getProperties().get(k1).getValue());
                            }
                            // Property 42 packs four fields into one int: keyNum in bits 24 and
                            // up, brightness in bits 16–23, saturation in bits 8–15 and hue in
                            // bits 0–7. For example, 0x0264FE55 gives keyNum 2, bri 100, saturation
                            // 254 and hue 85.
                            int keyNum = packed >> 24;
                            // Subtracting each shifted field strips it, which matches masking
                            // while packed is non-negative. Each step therefore keeps only the
                            // lower fields.
                            int lower24 = packed - (keyNum << 24);
                            int bri = lower24 >> 16;
                            int lower16 = lower24 - (bri << 16);
                            int saturation = lower16 >> 8;
                            int hue = lower16 - (saturation << 8);
                            // Hue is scaled from 0–254 to degrees, and saturation and brightness
                            // to fractions. For example, hue 85 gives about 120.5°, saturation 254
                            // gives 1.0 and brightness 100 gives 1.0. The first three entries
                            // returned by Utils.hsb2rgb are used as red, green and blue.
                            float rx = hue * 360 / 254f;
                            float ry = saturation / 254f;
                            float rz = bri / 100f;
                            int[] rgb = Utils.hsb2rgb(rx, ry, rz);
                            int argb = Color.rgb(rgb[0], rgb[1], rgb[2]);
                            tv_add_pro.setText("" + bri);
                            tv_add_pro.setX(id_seek_bar.getX() + 120f);
                            id_seek_bar.setProgress(bri);
                            // Unlike the report path below, this always redraws, so a fresh info
                            // reply resets the bar, selColor and picker.
                            selColor = argb;
                            DimmerPanelBean dimmerPanelBean = new DimmerPanelBean();
                            dimmerPanelBean.setHue(hue);
                            dimmerPanelBean.setSaturation(saturation);
                            dimmerPanelBean.setBrightness(bri);
                            dimmerPanelBean.setKeyNum(keyNum);
                            color_picker_view.setSelectColor(dimmerPanelBean);
                        }else if (endpointsBean.getProperties().get(k1).getProperty_type() == 43 ){ //数组类型
                            // Array property: the stored color slots.
                            try {
                                // The list is reset to the four defaults before the device's
                                // entries are appended, so repeated replies do not duplicate
                                // chips.
                                dimmerPanelBeans.clear();
                                dimmerPanelBeans.addAll(aDimmerPanelBeans);
                                //先放入四个默认值
                                List<Map<String,Object>> arrlist = (List<Map<String,Object>>) (endpointsBean.getProperties().get(k1).getValue());
                                for (int j=0;j<arrlist.size();j++){
                                    DimmerPanelBean ds = new DimmerPanelBean();
                                    ds.setHue(Integer.parseInt(arrlist.get(j).get("Hue").toString().substring(0,arrlist.get(j).get("Hue").toString().indexOf("."))));
                                    ds.setSaturation(Integer.parseInt(arrlist.get(j).get("Saturation").toString().substring(0,arrlist.get(j).get("Saturation").toString().indexOf("."))));
                                    ds.setBrightness(Integer.parseInt(arrlist.get(j).get("Brightness").toString().substring(0,arrlist.get(j).get("Brightness").toString().indexOf("."))));
                                    ds.setKeyNum(Integer.parseInt(arrlist.get(j).get("keyNum").toString().substring(0,arrlist.get(j).get("keyNum").toString().indexOf("."))));
                                    dimmerPanelBeans.add(ds);
                                }
                                // Rebuilds the chip adapter and add/delete button visibility from
                                // the new list.
                                updateColorNum();
                            }catch (Exception e){
                                //解析失败时忽略
                            }
                        }
                    }
                }
                // Ends a pull-to-refresh whether or not the reply succeeded.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
            case 1:
                //设备属性上报
                ReportBean reportBean = (ReportBean) anyEventType.getObj();
                Gson gson = new Gson();
                String grString = reportBean.getGjson();
                DevicePropertyBean.DevicelistBean grbean = gson.fromJson(grString,DevicePropertyBean.DevicelistBean.class);
                // A report carries one property of one device. It is applied only when both
                // dev_type and mac match this screen's device. Only types 0, 41, 40 and 42 are
                // handled on this path.
                if (devicelistBean.getDev_type() == grbean.getDev_type() && devicelistBean.getMac().equals(grbean.getMac())) {
                    if (grbean.getProperty_type() == 0) { //Onoff类型
                        int onOff = 0;
                        if (grbean.getValue().toString().contains(".")) {
                            int dotIndex = grbean.getValue().toString().indexOf(".");
                            onOff = Integer.parseInt(grbean.getValue().toString().substring(0, dotIndex));
                        } else {
                            onOff = (int) (grbean.getValue());
                        }
                        // Same rule as the info reply: 0 is off and anything else is on.
                        if(onOff == 0) {
                            //灯关闭状态
                            swithBgImage.setSelected(false);
                            swithBgImage2.setSelected(false);
                            swithText.setText("关闭");
                        }else {
                            //灯开灯状态
                            swithBgImage.setSelected(true);
                            swithBgImage2.setSelected(true);
                            swithText.setText("打开");
                        }
                    } else if (grbean.getProperty_type() == 41 ) { //41--场景
                        int dotIndex = grbean.getValue().toString().indexOf(".");
                        int value;
                        if (dotIndex > 0) {
                            value = Integer.parseInt(grbean.getValue().toString().substring(0, dotIndex));
                        } else {
                            value = (int) (grbean.getValue());
                        }
                        colorIsChange = value;
                    }  else if (grbean.getProperty_type() == 40 ) { //渐变设置
                        int dotIndex = grbean.getValue().toString().indexOf(".");
                        int value;
                        if (dotIndex > 0) {
                            String scale = grbean.getValue().toString().substring(0, grbean.getValue().toString().indexOf("."));
                            value = Integer.parseInt(scale);
                        } else {
                            value = (int) (grbean.getValue());
                        }
                        colorValue39 = value >> 8;
                        colorValue38 = value - (colorValue39 << 8);
                    } else if (grbean.getProperty_type() == 42 ) { //用于调色
                        int dotIndex = grbean.getValue().toString().indexOf(".");
                        int packed;
                        if (dotIndex > 0) {
                            // The whole string, such as "6612052.0", goes through Double.
                            String scale = grbean.getValue().toString();
                            packed = Double.valueOf(scale).intValue();
                        } else {
                            packed = (int) (grbean.getValue());
                        }
                        int keyNum = packed >> 24;
                        int lower24 = packed - (keyNum << 24);
                        int bri = lower24 >> 16;
                        int lower16 = lower24 - (bri << 16);
                        int saturation = lower16 >> 8;
                        int hue = lower16 - (saturation << 8);
                        float rx = hue * 360 / 254f;
                        float ry = saturation / 254f;
                        float rz = bri / 100f;
                        int[] rgb = Utils.hsb2rgb(rx, ry, rz);
                        int argb = Color.rgb(rgb[0], rgb[1], rgb[2]);
                        // Widgets are redrawn only when the decoded color differs from selColor,
                        // so a matching report leaves the bar, label and picker untouched.
                        if (selColor != argb) {
                            selColor = argb;
                            tv_add_pro.setText("" + bri);
                            tv_add_pro.setX(id_seek_bar.getX() + 120f);
                            id_seek_bar.setProgress(bri);
                            DimmerPanelBean dimmerPanelBean = new DimmerPanelBean();
                            dimmerPanelBean.setHue(hue);
                            dimmerPanelBean.setSaturation(saturation);
                            dimmerPanelBean.setBrightness(bri);
                            dimmerPanelBean.setKeyNum(keyNum);
                            color_picker_view.setSelectColor(dimmerPanelBean);
                        }
                    }
                }
                break;
            case 2:
                //color面板编辑器
                if (anyEventType.getCode() != 0) {
                    ToaskUtil.show(AddRgbwCfgActivity.this, "色彩编辑不成功");
                }
                colorIsCheck = false;
                colorIndex = 0;
                initData();
                break;
            case 3:   //删除设备
            // Both delete replies share one path. On success the screen closes only if this screen
            // started a delete.
            case 4:  //面板增删
                if (anyEventType.getCode() == 0) {
                    if (IsDelete) {
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_rgbw_cfg;
    }


    @Override
    public void initData() {
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        //发送获取mac详细信息
        int req = Utils.getReq();
        JSONObject pdu = ActionUtil.acPanelsGet(req, "dimmer_panel_info/get", devicelistBean.getMac());
        byte[] messagepdu = SocketSendMessageUtils.setConversion(pdu.toString(), devicelistBean.getGwno()+ devicelistBean.getGwtype(),"dimmer_panel_info/get");
        TaskCenter.sharedCenter().send(messagepdu, devicelistBean.getGwno()+ devicelistBean.getGwtype());
        //mqtt
        String message = SocketSendMessageUtils.setConversionMqtt(pdu, req, "/cloud/" +devicelistBean.getGwtype()+"/"+ devicelistBean.getGwno() + "/");
        SharedPreUtil.saveString(AddRgbwCfgActivity.this, "mqttmsg", message);
        // MQTT publishing happens only when Config.isWifiConnected returns true for the gateway
        // address. The TCP send above is not conditional.
        if (Config.isWifiConnected(AddRgbwCfgActivity.this, devicelistBean.getGwno()+ devicelistBean.getGwtype())) {
            MqttUtil.getInstance().publish(message, true, 0);
        }
    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The settings dialog offers device info, rename, color group edit and delete.
        title_right_bg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                TipDialog d = new TipDialog(AddRgbwCfgActivity.this, devicelistBean.getDev_type());
                d.show();
                // requireNonNull throws if the dialog has no window. The next line uses the window
                // without a check.
                Objects.requireNonNull(d.getWindow()).setGravity(Gravity.BOTTOM);
                d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                d.setListener(new TipDialog.ITipDialogListener() {
                    @Override
                    public void clickDeviceInfo() {//查看设备信息
                        DeviceInfoActivity.start(getContext(),devicelistBean);
                    }
                    @Override
                    public void clickLeft() {//修改设备名称
                        Intent intent = new Intent(AddRgbwCfgActivity.this, SetCommonActivity.class);
                        intent.putExtra("remark", devicelistBean.getName());
                        // Request code 101 returns the new name to onActivityResult, which sends
                        // the rename.
                        intent.putExtra("type", "rgbwName");
                        startActivityForResult(intent, 101);
                    }
                    @Override
                    public void clickMin() {//修改色彩组
                        Intent intent = new Intent(AddRgbwCfgActivity.this, AddRgbwGroupCfgActivity.class);
                        intent.putExtra("bean", devicelistBean);
                        // Returning OK from the group editor closes this screen (see
                        // onActivityResult).
                        startActivityForResult(intent, Const.ADD_RGBW_GROUP);
                    }
                    @Override
                    public void clickRight() {//删除设备
                        int req = Utils.getReq();
                        JSONObject reqMessage = null;
                        byte[] bytes = null;
                        // Set before sending, so the matching reply in EventBus finds it and
                        // closes the screen.
                        IsDelete = true;
                        // Device type 0x61 is removed with the panel add/delete request, and its
                        // reply arrives as case 4. Every other type uses device/delete, whose
                        // reply arrives as case 3.
                        if (devicelistBean.getDev_type() == 0x61) { //此面板，删除面板
                            reqMessage = ActionUtil.dimmerPanelAddDelete(req, "dimmer_panel/add_delete", devicelistBean.getMac(), 1, 3,null);
                            bytes = SocketSendMessageUtils.setConversion(reqMessage.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(),"dimmer_panel/edit");
                        } else {
                            reqMessage = ActionUtil.deleteDevice(devicelistBean.getMac(), devicelistBean.getDev_type(), req,"device/delete");
                            bytes = SocketSendMessageUtils.setConversion(reqMessage.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(),"device/delete");
                        }
                        TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());
                        String str = SocketSendMessageUtils.setConversionMqtt(reqMessage, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                        SharedPreUtil.saveString(AddRgbwCfgActivity.this, "mqttmsg", str);
                        if (Config.isWifiConnected(AddRgbwCfgActivity.this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                            MqttUtil.getInstance().publish(str, true, 0);
                        }
                    }

                });
            }
        });
        //渐变设置
        ll_add_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog starts from the current low and high gradient bytes.
                TipRgbwSetDialog d = new TipRgbwSetDialog(AddRgbwCfgActivity.this,colorValue38,colorValue39);
                d.show();
                d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                d.getWindow().setGravity(Gravity.BOTTOM);
                d.setListener(new TipRgbwSetDialog.ITipDialogListener() {
                    @Override
                    public void clickLeft() {

                    }

                    @Override
                    public void clickRight(int value1, int value2) { //value1为高位，value2为低位
                        // value1 is the high byte and value2 the low one. For example, 3 and 5
                        // give 773, sent as property 40.
                        controlDevice(0x01, 40, (value1 << 8) + value2);//渐变设置
                    }
                });
            }
        });
        //选择颜色后发送调色指令
        color_picker_view.setOnColorChangedListener(new ColorPickView.OnColorChangedListener() {
            @Override
            public void onColorChange(int color) {
                // hsv[0] is used as degrees and hsv[1] as a 0–1 fraction, as the scaling below
                // shows.
                float[] hsv = Utils.rgb2hsb(Color.red(color), Color.green(color), Color.blue(color));
                //解析后再封装发送数据
                if (hsv[1] > 0.85) {
                    hsv[1] = 1f;
                } else if (hsv[1] > 0.8) {
                    hsv[1] = 0.9f;
                } else if (hsv[1] > 0.75) {
                    hsv[1] = 0.85f;
                } else if (hsv[1] > 0.7) {
                    hsv[1] = 0.8f;
                } else if (hsv[1] > 0.65) {
                    hsv[1] = 0.75f;
                } else if (hsv[1] > 0.6) {
                    hsv[1] = 0.7f;
                }
                // Brightness comes from the seek bar rather than the picked color, so selColor
                // matches what is sent.
                int[] rgb = Utils.hsb2rgb(hsv[0], hsv[1], id_seek_bar.getProgress() / 100f);
                selColor = Color.rgb(rgb[0], rgb[1], rgb[2]);
                // Hue is scaled to 0–254, so 120° gives 84.67, truncated to 84. Saturation 0.9
                // gives 228.6, truncated to 228.
                float scaledHue = hsv[0] / 360 * 0xFE; //HUE
                float scaledSaturation = hsv[1] * 0xFE;
                int hue = (int) scaledHue;
                int saturation = (int) scaledSaturation;
                // Saturation goes to bits 8–15 and brightness (0–100) to bits 16–23, with keyNum
                // left at 0. For example, hue 84, saturation 228 and brightness 100 pack to
                // 0x64E454 (6612052).
                saturation = saturation << 8;
                int brightness = id_seek_bar.getProgress();
                brightness = brightness << 16;
                // selColor and the label tint change even when the mode check below then blocks
                // the send.
                tv_add_pro.setTextColor(selColor);
                if (colorIsChange == 1 || colorIsChange == 5 || colorIsChange == 6 || colorIsChange == 7 || colorIsChange == 8) {
                    ToaskUtil.show(AddRgbwCfgActivity.this, "此场景不支持调色");
                    return;
                }
                controlDevice(0x01, 42, hue + saturation + brightness + 0);
            }
        });
        id_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label follows the drag continuously, but a command is sent only on release.
                tv_add_pro.setText(seekBar.getProgress() + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (colorIsChange == 2 || colorIsChange == 3 || colorIsChange == 5 || colorIsChange == 6 || colorIsChange == 7 || colorIsChange == 8) {
                    ToaskUtil.show(AddRgbwCfgActivity.this, "此场景不支持调亮度");
                    return;
                }
                // Progress 0 is sent as 1, so the bar never sends brightness 0; turning the light
                // off goes through the switch.
                controlDevice(0x01, 0x02, seekBar.getProgress()<1?1:seekBar.getProgress());
            }
        });
        swithBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch sends the opposite of its current selected state. That state changes
                // only when the device replies or reports, not when the user taps.
                if(swithBgImage.isSelected()){
                    controlDevice(0x01, 0, 0);
                }else {
                    controlDevice(0x01, 0, 1);
                }
            }
        });
        ll_add_scene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //普通模式 = 0x00,白光模式 = 0x01,单色渐变 = 0x02,单色呼吸 = 0x03,单色闪烁 = 0x04,三色渐变 = 0x05,七色渐变 = 0x06,三色跳变 = 0x07,七色跳变 = 0x08
                String[] strings = new String[]{"普通模式", "白光模式", "单色渐变", "单色呼吸","单色闪烁", "三色渐变","七色渐变", "三色跳变","七色跳变"};
                int[] colors = new int[]{0,1,2,3,4,5,6,7,8};
                // The dialog lists the nine modes, with codes 0–8, and marks the current one.
                TipRgbwCfgDialog d = new TipRgbwCfgDialog(getContext(),strings,colors,colorIsChange);
                d.show();
                d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                d.getWindow().setGravity(Gravity.BOTTOM);
                d.setListener(new TipRgbwCfgDialog.ITipDialogListener() {
                    @Override
                    public void clickLeft() {
                    }

                    @Override
                    public void clickRight(String colorStr, int colorInt) {
                        //发送指令，控制情景模式
                        controlDevice(0x01, 41, colorInt);//情景模式
                    }
                });
            }
        });
        iv_add_color_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //增加一组颜色至该灯
                panelEdit(1, 1);
            }
        });
        iv_add_color_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //删除一组颜色
                if (colorIsCheck) {
                    // Deletes the chip at colorIndex, which needs a chip to be selected first.
                    panelEdit(colorIndex, 0);
                } else {
                    ToaskUtil.show(AddRgbwCfgActivity.this, "请选择要删除的色彩");
                }
            }
        });
    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.title_tv)).setText("RGBW调光面板");
        title_img_left = findView(R.id.title_img_left);
        color_picker_view = findView(R.id.color_picker_view);
        title_right_bg = findView(R.id.title_right_bg);
        title_img_right = findView(R.id.title_img_right);
        title_tv_right = findView(R.id.title_tv_right);
        title_img_right.setImageResource(R.mipmap.setting);
        title_right_bg.setVisibility(View.VISIBLE);
        title_tv_right.setVisibility(View.GONE);
        title_img_right.setVisibility(View.VISIBLE);
        ll_add_cfg = findView(R.id.ll_add_cfg);
        ll_add_color = findView(R.id.ll_add_color);
        swithBtn = findView(R.id.swithBtn);
        ll_add_scene = findView(R.id.ll_add_scene);
        id_seek_bar = findView(R.id.id_seek_bar);
        tv_add_pro = findView(R.id.tv_add_pro);
        iv_add_color_6 = findView(R.id.iv_add_color_6);
        iv_add_color_7 = findView(R.id.iv_add_color_7);
        swithBgImage = findView(R.id.swithBgImage);
        swithBgImage2 = findView(R.id.swithBgImage2);
        swithText = findView(R.id.swithText);
        ll_add_set = findView(R.id.ll_add_set);
        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }

        });
        // Defaults keyNum 0 to 3: saturation 0 at full brightness, then full saturation at hue 0,
        // 85 (about 120°) and 168 (about 238°).
        DimmerPanelBean aBean1 = new DimmerPanelBean();
        aBean1.setHue(0);
        aBean1.setSaturation(0);
        aBean1.setBrightness(100);
        aBean1.setKeyNum(0);
        DimmerPanelBean aBean2 = new DimmerPanelBean();
        aBean2.setHue(0);
        aBean2.setSaturation(254);
        aBean2.setBrightness(100);
        aBean2.setKeyNum(1);
        DimmerPanelBean aBean3 = new DimmerPanelBean();
        aBean3.setHue(85);
        aBean3.setSaturation(254);
        aBean3.setBrightness(100);
        aBean3.setKeyNum(2);
        DimmerPanelBean aBean4 = new DimmerPanelBean();
        aBean4.setHue(168);
        aBean4.setSaturation(254);
        aBean4.setBrightness(100);
        aBean4.setKeyNum(3);
        aDimmerPanelBeans.add(aBean1);
        aDimmerPanelBeans.add(aBean2);
        aDimmerPanelBeans.add(aBean3);
        aDimmerPanelBeans.add(aBean4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both handled results need RESULT_OK. For code 101, data must hold the "change" extra.
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == 101) {
                String extra = data.getStringExtra("change");
                int req = Utils.getReq();
                String gaddr = devicelistBean.getGwno() + devicelistBean.getGwtype();
                // The new name is stored on the bean, then sent as a device/simplecfg entry for
                // this one device.
                devicelistBean.setName(extra);
                JSONObject pdu = ActionUtil.roomConfigAction(req, Collections.singletonList(devicelistBean), "device/simplecfg");
                byte[] bytePdu = SocketSendMessageUtils.setConversion(pdu.toString(), gaddr, "device/simplecfg");
                TaskCenter.sharedCenter().send(bytePdu, gaddr);
                String string2 = SocketSendMessageUtils.setConversionMqtt(pdu, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                SharedPreUtil.saveString(AddRgbwCfgActivity.this, "mqttmsg", string2);
                if (Config.isWifiConnected(AddRgbwCfgActivity.this, devicelistBean.getGwno() + devicelistBean.getGwtype())) {
                    MqttUtil.getInstance().publish(string2, true, 0);
                }
            } else if (requestCode == Const.ADD_RGBW_GROUP) {
                //当被修改组时，退出该页面
                finish();
            }
        }
    }

    //色彩编辑面板 控制
    private void panelEdit(int ix,int iy){
        //iy=0删除 iy=1增加
        String userType = SharedPreUtil.getString(AddRgbwCfgActivity.this, "userType", "");
        String ismodify = SharedPreUtil.getString(AddRgbwCfgActivity.this, "ismodify", "");
        // When the saved userType is "2" and ismodify is "0", nothing is changed or sent.
        if (userType.equals("2") && ismodify.equals("0")) {
            return;
        }
        //连击判断
        if (Config.notDoubleChick()) {
            if (devicelistBean.getMac() == null) {
                return;
            }
            int req = Utils.getReq();
            // iy 0 removes entry ix if it exists. The delete button shows only with more than four
            // entries, so a delete still leaves at least four and passes the size check below.
            if(iy==0){
                //删除一组颜色
                if(dimmerPanelBeans.size() > ix){
                    dimmerPanelBeans.remove(ix);
                }
            }else {
                //增加一组颜色
                float[] floats = Utils.rgb2hsb(Color.red(selColor), Color.green(selColor), Color.blue(selColor));
                int hue = (int)(floats[0] / 360 * 0xFE); //HUE
                int saturation = (int)(floats[1] * 0xFE); //饱和度
                int brightness = id_seek_bar.getProgress(); //亮度
                // keyNum is 4 when 4 is free, else the first free of 5 and 6, else 7. For example,
                // keys {0,1,2,3,4,5} give 6. The add button hides at eight entries, so with the
                // four defaults only keys 4–7 are normally added.
                int keyNum = 0; // keyNum取值
                if(dimmerPanelBeans.size() > 0){//存在数据
                    List<Integer> listInt = new ArrayList<>();
                    for(int k=0;k < dimmerPanelBeans.size();k++){
                        listInt.add(dimmerPanelBeans.get(k).getKeyNum());
                    }
                    if(listInt.contains(4)){
                        if(!listInt.contains(5)){
                            keyNum = 5;
                        }else if(!listInt.contains(6)){
                            keyNum = 6;
                        }else{
                            keyNum = 7;
                        }
                    }else {
                        keyNum = 4;
                    }
                }else{
                    keyNum = 4;
                }
                DimmerPanelBean insetBean = new DimmerPanelBean();
                insetBean.setHue(hue);
                insetBean.setSaturation(saturation);
                insetBean.setBrightness(brightness);
                insetBean.setKeyNum(keyNum);
                dimmerPanelBeans.add(insetBean);
            }
            // With fewer than four entries nothing is sent, although the list has already been
            // changed in memory and the chips are not redrawn here.
            if(dimmerPanelBeans.size() < 4){
                return;
            }
            // The whole list is sent. The edit reply then triggers initData, which reloads the
            // stored list.
            JSONObject pdu = ActionUtil.dimmerPanelEdit(req, "dimmer_panel/edit", devicelistBean.getMac(),dimmerPanelBeans);
            byte[] bytePdu = SocketSendMessageUtils.setConversion(pdu.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "dimmer_panel/edit");
            TaskCenter.sharedCenter().send(bytePdu, devicelistBean.getGwno()+ devicelistBean.getGwtype());
            String str = SocketSendMessageUtils.setConversionMqtt(pdu, req, "/cloud/" +devicelistBean.getGwtype()+"/"+ devicelistBean.getGwno() + "/");
            SharedPreUtil.saveString(AddRgbwCfgActivity.this, "mqttmsg", str);
            if (Config.isWifiConnected(AddRgbwCfgActivity.this, devicelistBean.getGwno()+ devicelistBean.getGwtype())) {
                MqttUtil.getInstance().publish(str, true, 0);
            }
        }
    }

    //按钮控制
    private void controlDevice(int endPoint,int devType, Object aiIndex){
        //devType为属性类型：0--开关 2--亮度 40--渐变设置 41--情景模式 42--颜色
        String userType = SharedPreUtil.getString(AddRgbwCfgActivity.this, "userType", "");
        String ismodify = SharedPreUtil.getString(AddRgbwCfgActivity.this, "ismodify", "");
        if (userType.equals("2") && ismodify.equals("0")) {
            return;
        }
        // Every property except the switch needs the light to show as on, judged by swithBgImage's
        // selected state.
        if(devType != 0) {
            //除开关外，需要打开后才能调节
            if (!swithBgImage.isSelected()) {
                ToaskUtil.show(AddRgbwCfgActivity.this, "请先打开调光灯!");
                return;
            }
        }
        //RGB-W连击判断
        if (Config.notRgbwDoubleChick()) {
            // A device bean without endpoints silently sends nothing.
            if (devicelistBean.getEndpoints() == null) {
                return;
            }
            int req = Utils.getReq();
            String gaddr = devicelistBean.getGwno() + devicelistBean.getGwtype();
            // The request carries one endpoint with one property: type devType and value aiIndex.
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> endpPropertiesList = new ArrayList<>();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
            endpointsPropertiesBean.setValue(aiIndex);
            endpointsPropertiesBean.setProperty_type(devType);
            List<DevicePropertyBean.EndpointsBean> endpointsList = new ArrayList<>(1);
            DevicePropertyBean.EndpointsBean endpPoint = new DevicePropertyBean.EndpointsBean();
            endpPoint.setIndex(endPoint);
            endpPropertiesList.add(endpointsPropertiesBean);
            endpPoint.setProperties(endpPropertiesList);
            endpointsList.add(endpPoint);
            JSONObject data = ActionUtil.controlDevice(devicelistBean,endpointsList, req, "device/property_set");
            byte[] bytePdu = SocketSendMessageUtils.setConversion(data.toString(), gaddr,"device/property_set");
            TaskCenter.sharedCenter().send(bytePdu, gaddr);
            String message = SocketSendMessageUtils.setConversionMqtt(data, req,"/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
            SharedPreUtil.saveString(AddRgbwCfgActivity.this, "mqttmsg", message);
            if (Config.isWifiConnected(AddRgbwCfgActivity.this, gaddr)) {
                MqttUtil.getInstance().publish(message, true, 0);
            }
        }
    }

    public void updateColorNum(){
        // A new adapter is built on every call from the current list.
        TagAdapter<DimmerPanelBean> aTagAdapter = new TagAdapter<DimmerPanelBean>(dimmerPanelBeans) {
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // In modes 1, 5, 6, 7 and 8 a tap only shows a toast. The marker, selection and
                // command are skipped.
                if (colorIsChange == 1 || colorIsChange == 5 || colorIsChange == 6 || colorIsChange == 7 || colorIsChange == 8) {
                    ToaskUtil.show(AddRgbwCfgActivity.this, "此场景不支持调色");
                    return;
                }
                if (dimmerPanelBeans.size() <= position) {
                    return;
                }
                view.findViewById(R.id.iv_picture_b).setVisibility(View.VISIBLE);
                float hue = ((float) (dimmerPanelBeans.get(position).getHue()))*360/254;
                float saturation = ((float) (dimmerPanelBeans.get(position).getSaturation()))/254;
                float brightness = ((float) (dimmerPanelBeans.get(position).getBrightness()))/100;
                int[] rgb = Utils.hsb2rgb(hue,saturation,brightness);
                selColor = Color.rgb(rgb[0], rgb[1], rgb[2]);
                colorIsCheck = true;
                colorIndex = position;
                // Packs the fields as the inverse of the property 42 decoding: hue, saturation <<
                // 8, brightness << 16 and keyNum << 24. For example, keyNum 2, brightness 100,
                // saturation 254 and hue 85 give 0x0264FE55.
                int packed = dimmerPanelBeans.get(position).getHue();
                packed |= (dimmerPanelBeans.get(position).getSaturation()) << 8;
                packed |= (dimmerPanelBeans.get(position).getBrightness()) << 16;
                packed |= (dimmerPanelBeans.get(position).getKeyNum()) << 24;
                controlDevice(1, 42, packed);
                color_picker_view.setSelectColor(dimmerPanelBeans.get(position));
            }
            @Override
            public void unSelected(int position, View view) {
                // Clearing colorIsCheck makes the delete button refuse until another chip is
                // selected.
                super.unSelected(position, view);
                view.findViewById(R.id.iv_picture_b).setVisibility(View.INVISIBLE);
                colorIsCheck = false;
                colorIndex = 0;
            }
            @Override
            public View getView(FlowLayout parent, int position, DimmerPanelBean bean) {
                View itemView = Global.inflate(R.layout.item_add_scene_color, parent);
                ImageView iv_picture = itemView.findViewById(R.id.iv_picture);
                ImageView iv_picture_b = itemView.findViewById(R.id.iv_picture_b);
                float hue = ((float) (bean.getHue()))*360/254;
                float saturation = ((float) (bean.getSaturation()))/254;
                float brightness = ((float) (bean.getBrightness()))/100;
                if(brightness < 0.5){
                    brightness = 0.5f;
                }
                int[] rgb = Utils.hsb2rgb(hue,saturation,brightness);
                // Entries with keyNum 0 keep their image untinted.
                if (bean.getKeyNum() != 0) {
                    iv_picture.setColorFilter(Color.rgb(rgb[0], rgb[1], rgb[2]));
                }
                iv_picture_b.setColorFilter(getResources().getColor(R.color.text_main));
                return itemView;
            }
        };
        ll_add_color.setAdapter(aTagAdapter);
        // The add button hides at eight or more entries. The delete button shows only above four,
        // so a delete never leaves fewer than four chips.
        if(dimmerPanelBeans.size() >= 8){
            iv_add_color_6.setVisibility(View.GONE);
        }else{
            iv_add_color_6.setVisibility(View.VISIBLE);
        }
        if(dimmerPanelBeans.size() > 4){
            iv_add_color_7.setVisibility(View.VISIBLE);
        }else{
            iv_add_color_7.setVisibility(View.GONE);
        }
    }
}
