/*
 * Shows the devices on one gateway that can still be added as actions to a linkage scene, and
 * hands the chosen one back to the caller. initData gathers the MACs (and "mac&id" keys) already
 * used by the scene's trigger and actions into `list`. It then reads the home's stored devices
 * from the database and keeps those on the same gateway whose type is in a fixed set and whose MAC
 * is not in `list`. For each kept device it builds a scene action device whose endpoint properties
 * get defaults chosen by device type. A scene sync request then goes out, guarded by isLoading and
 * a one-second countdown in MyHandler, and the EventBus reply stores the scene list. Tapping a
 * device opens a configuration screen or a confirm dialog, and both paths end in AddDevice, which
 * sets the result and finishes.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DeviceListGetBean;
import com.norvivik.smarthome.model.bean.DeviceListGetWnoBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.adapter.SceneIntelListAddAdapter;
import com.norvivik.smarthome.ui.dialog.TipIntelSceneDialog;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 选择设备列表界面
 */
public class LinkageIntelDeviceListActivity extends BaseActivity {
    public ListView rv_device_list;
    public String udpGwon;
    /**
     * Adapter data: the action devices offered for selection, rebuilt from scratch by initData and
     * by a devicelist reply.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean> devicelistBeanList = new ArrayList<>();
    /**
     * Exclusion keys: plain MACs, plus "mac&panel_id" and "mac&devid" keys for devices that carry
     * several sub-units. A device whose MAC is found here is not offered.
     */
    public List<String> list = new ArrayList<>();
    /**
     * Filled only by dealData from a successful scene sync reply. The click handler needs it,
     * non-empty, before it opens the scene dialog for the multi-key device types.
     */
    public List<SceneListGetBean.ScenelistBean> scene_list;
    /**
     * One handler per activity. It holds the activity through a weak reference so that pending
     * timeout messages do not keep a finished screen alive.
     */
    public MyHandler mH = new MyHandler(this);
    /**
     * True from the moment requestData sends until a reply or the countdown ends it; while it is
     * true, requestData returns without sending.
     */
    public boolean isLoading = false;

    /**
     * What-code for one tick of the one-second timeout countdown in MyHandler.
     */
    public static final int REQUEST_TIMEOUT = 0; //请求超时
    /**
     * What-code that resets the countdown and drops any pending tick once a reply has arrived.
     */
    public static final int REQUEST_TIMEOUT_CLOSE = 1; //请求完成后，立即关闭
    /**
     * Number of one-second ticks before the timeout fires, so roughly fifteen seconds.
     */
    public static final int REQUEST_TIMEOUT_COUNT = 15; //请求超时时间
    public ImageView title_img_left;
    public SceneSmartListGetBean.SceneLinkListBean scenelistBean;
    public SceneIntelListAddAdapter sceneOnekeyListAddAdapter;

    /**
     * The extra keys set here must match the ones initData reads. udpgwon is expected to be the
     * eight-character gateway number followed by the numeric gateway type, because initData splits
     * it at index 8.
     */
    public static void start(Activity activity, String udpgwon, SceneSmartListGetBean.SceneLinkListBean sceneListGetBean, int requestCode) {
        Intent intent = new Intent(activity, LinkageIntelDeviceListActivity.class);
        intent.putExtra("sceneListGetBean", sceneListGetBean);
        intent.putExtra("udpGwon", udpgwon);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_linkage_device_list;
    }

    @Override
    public void initData() {
        SharedPreUtil.getString(this, "tocket", "");
        udpGwon = getIntent().getStringExtra("udpGwon");
        // The bean travels as a Serializable extra, so this is a copy of the caller's object;
        // selections made here do not change the caller's scene until it reads the result.
        scenelistBean = (SceneSmartListGetBean.SceneLinkListBean) getIntent().getSerializableExtra("sceneListGetBean");
        Logger.d("Logger", "LinkageIntelDeviceListActivity_log:initData:" + new Gson().toJson(scenelistBean));

        // The list is cleared first because onActivityResult can run initData again. Without the
        // clear, keys from an earlier pass would pile up.
        list.clear();
        if (scenelistBean != null) {
            // getTrg_condition() and getTrg_action() must be non-null here, but either device list
            // may be null and is skipped.
            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean> trgDevices = scenelistBean.getTrg_condition().getDevices();
            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean> actionDevices = scenelistBean.getTrg_action().getDevices();

            if (trgDevices != null) {
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean bean : trgDevices) {
                    list.add(bean.getMac());
                }
            }
            if (actionDevices != null) {
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean bean : actionDevices) {
                    // For these two types the key includes the panel id. That id is read by
                    // casting the first endpoint's first property value to a config bean, so that
                    // property must exist and hold that type.
                    if (bean.getDev_type() == 44 || bean.getDev_type() == 102) {
                        AcPanelBean.CfgListBean cfgListBean = (AcPanelBean.CfgListBean) bean.getEndpoints().get(0).getProperties().get(0).getValue();
                        list.add(bean.getMac() + "&" + cfgListBean.getPanel_id());
                    } else if ((bean.getDev_type() == 45 || bean.getDev_type() == 107) && bean.getDevid() > 0) {
                        list.add(bean.getMac() + "&" + bean.getDevid());
                    }
                    // Every action device's plain MAC is added, whether or not a composite key was
                    // added above. So an action device is never offered again, even when it is
                    // stored under its plain MAC.
                    list.add(bean.getMac());
                }
            }
        }
        Logger.d("Logger", "LinkageIntelDeviceListActivity_log:initData:" + new Gson().toJson(list));
        // If the database query throws, the exception is swallowed and this stays null. The list
        // and adapter then keep their old contents, but the scene request below still runs.
        List<DevicePropertyBean.DevicelistBean> qureyAllDevicebyHomeid = null;
        try {
            qureyAllDevicebyHomeid = MyDbHelper.qureyAllDevicebyHomeid(Config.getRealHomeId());
        } catch (Exception e) {
        }
        if (qureyAllDevicebyHomeid != null) {
            devicelistBeanList.clear();
            for (int i = 0; i < qureyAllDevicebyHomeid.size(); i++) {
                DevicePropertyBean.DevicelistBean devicelistBean = qureyAllDevicebyHomeid.get(i);
                // Keeps only devices on the chosen gateway. The numeric tail after index 8 must
                // match the gateway type, and the first eight characters must match the gateway
                // number. For example, "12345678" followed by 3 matches gwtype 3 and gwno
                // "12345678". The tail must parse as an int, or parseInt throws.
                if (devicelistBean.getGwtype() == Integer.parseInt(udpGwon.substring(8)) && devicelistBean.getGwno().equals(udpGwon.substring(0, 8))) {
                    if (devicelistBean.getDev_type() == 44 || devicelistBean.getDev_type() == 102) {
                        // A stored MAC of these types with no "&" after its first character is
                        // added to the exclusion list. The contains check below then skips it, so
                        // only the composite entries are offered.
                        if (devicelistBean.getMac().indexOf("&") <= 0) {
                            list.add(devicelistBean.getMac());
                        }
                    } else if (devicelistBean.getDev_type() == 45 || devicelistBean.getDev_type() == 107) {
                        // Likewise, devices of these types with a zero device id are excluded;
                        // only the entries with a real id pass.
                        if (devicelistBean.getDevid() == 0) {
                            list.add(devicelistBean.getMac());
                        }
                    }

                    // A device is offered only if its MAC is not already used in the scene and was
                    // not excluded just above.
                    if (!list.contains(devicelistBean.getMac())) {
                        // Only these device types are offered at all; stored devices of any other
                        // type are silently left out.
                        if (devicelistBean.getDev_type() == 3 || devicelistBean.getDev_type() == 7
                                || devicelistBean.getDev_type() == 10 || devicelistBean.getDev_type() == 11
                                || devicelistBean.getDev_type() == 15 || devicelistBean.getDev_type() == 31
                                || devicelistBean.getDev_type() == 46 || devicelistBean.getDev_type() == 37
                                || devicelistBean.getDev_type() == 51 || devicelistBean.getDev_type() == 34
                                || devicelistBean.getDev_type() == 16 || devicelistBean.getDev_type() == 20
                                || devicelistBean.getDev_type() == 82 || devicelistBean.getDev_type() == 85
                                || devicelistBean.getDev_type() == 84 || devicelistBean.getDev_type() == 86
                                || devicelistBean.getDev_type() == 87 || devicelistBean.getDev_type() == 83
                                || devicelistBean.getDev_type() == 44 || devicelistBean.getDev_type() == 48
                                || devicelistBean.getDev_type() == 93 || devicelistBean.getDev_type() == 92
                                || devicelistBean.getDev_type() == 97 || devicelistBean.getDev_type() == 55
                                || devicelistBean.getDev_type() == 101 || devicelistBean.getDev_type() == 102
                                || devicelistBean.getDev_type() == 45 || devicelistBean.getDev_type() == 107
                                || devicelistBean.getDev_type() == 106 || devicelistBean.getDev_type() == 109
                                || devicelistBean.getDev_type() == 110) {
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean bean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean();
                            bean.setDev_type(devicelistBean.getDev_type());
                            bean.setDev_name(devicelistBean.getName());
                            bean.setMac(devicelistBean.getMac());
                            bean.setDevid(devicelistBean.getDevid());
                            // One action endpoint is built per stored endpoint, so getEndpoints()
                            // must not be null.
                            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean> endpointsBeans = new ArrayList<>();

                            for (int j = 0, size = devicelistBean.getEndpoints().size(); j < size; j++) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean();
                                DevicePropertyBean.EndpointsBean endpointsBeanOld = devicelistBean.getEndpoints().get(j);
                                // The stored check flag is copied first; several type branches
                                // below then force it to true or false.
                                endpointsBean.setCheck(endpointsBeanOld.isCheck());
                                endpointsBean.setName(endpointsBeanOld.getDevname());
                                endpointsBean.setIndex(endpointsBeanOld.getIndex());
                                endpointsBean.setOnoff(endpointsBeanOld.getOnoff());
                                // This local list shadows the exclusion-key field of the same
                                // name, so inside this loop `list` means the endpoint's properties
                                // only.
                                List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> list = new ArrayList<>();
                                // Type 51 ignores the stored properties. Every endpoint is
                                // pre-checked and gets one property of type 4 with value 0.
                                if (devicelistBean.getDev_type() == 51) {
                                    endpointsBean.setCheck(true);
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean onoffBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    onoffBean.setProperty_type(4);
                                    onoffBean.setValue(0);
                                    onoffBean.setMethod(1);
                                    list.add(onoffBean);
                                }else if (devicelistBean.getDev_type() == 46 || devicelistBean.getDev_type() == 101) {
                                    endpointsBean.setCheck(true);
                                    for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean storedProperty : endpointsBeanOld.getProperties()) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean onoffBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                        onoffBean.setProperty_type(storedProperty.getProperty_type());
                                        if (storedProperty.getProperty_type() == 17){
                                            onoffBean.setValue(1);
                                        }else {
                                            onoffBean.setValue(0);
                                        }
                                        onoffBean.setMethod(1);
                                        list.add(onoffBean);
                                    }
                                } else if (devicelistBean.getDev_type() == 37 || (devicelistBean.getDev_type() == 106 && endpointsBeanOld.getIndex() == 2) || (devicelistBean.getDev_type() == 109 && endpointsBeanOld.getIndex() == 2)) {
                                    if(devicelistBean.getDev_type() == 37){
                                        endpointsBean.setCheck(true);
                                    }
                                    // Only property types 17 (value 1) and 36 (value 0,
                                    // pre-checked) are kept; any other stored property is dropped
                                    // from the endpoint.
                                    for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean storedProperty : endpointsBeanOld.getProperties()) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean onoffBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                        onoffBean.setProperty_type(storedProperty.getProperty_type());
                                        onoffBean.setMethod(1);
                                        if (storedProperty.getProperty_type() == 17) {
                                            onoffBean.setValue(1);
                                            list.add(onoffBean);
                                        } else if (storedProperty.getProperty_type() == 36) {
                                            onoffBean.setValue(0);
                                            onoffBean.setCheck(true);
                                            list.add(onoffBean);
                                        }
                                    }
                                } else if (devicelistBean.getDev_type() == 82 || devicelistBean.getDev_type() == 86) {
                                    // The index tested here was copied from the stored endpoint
                                    // above, so endpoints 1 and 2 start unchecked. Others keep
                                    // their stored flag.
                                    if (endpointsBean.getIndex() == 1 || endpointsBean.getIndex() == 2) {
                                        endpointsBean.setCheck(false);
                                    }
                                    for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean storedProperty : endpointsBeanOld.getProperties()) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean onoffBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                        onoffBean.setProperty_type(storedProperty.getProperty_type());
                                        onoffBean.setValue(0);
                                        onoffBean.setMethod(1);
                                        // This overwrites the 0 set above, so the property ends up
                                        // holding the stored value as a string. storedProperty.getValue() must
                                        // be non-null.
                                        onoffBean.setValue(storedProperty.getValue().toString());
                                        list.add(onoffBean);
                                    }
                                } else if (devicelistBean.getDev_type() == 87 || devicelistBean.getDev_type() == 83) {
                                    // Endpoints with index below 4 start unchecked; higher ones
                                    // keep their stored check flag. As in the branch above, each
                                    // property carries the stored value as a string.
                                    if (endpointsBean.getIndex() < 4) {
                                        endpointsBean.setCheck(false);
                                    }
                                    for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean storedProperty : endpointsBeanOld.getProperties()) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean onoffBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                        onoffBean.setProperty_type(storedProperty.getProperty_type());
                                        onoffBean.setValue(0);
                                        onoffBean.setMethod(1);
                                        onoffBean.setValue(storedProperty.getValue().toString());
                                        list.add(onoffBean);
                                    }
                                } else if (devicelistBean.getDev_type() == 84) {
                                    // Here the unchecked range is index below 5; the property
                                    // copying matches the previous two branches.
                                    if (endpointsBean.getIndex() < 5) {
                                        endpointsBean.setCheck(false);
                                    }
                                    for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean storedProperty : endpointsBeanOld.getProperties()) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean onoffBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                        onoffBean.setProperty_type(storedProperty.getProperty_type());
                                        onoffBean.setValue(0);
                                        onoffBean.setMethod(1);
                                        onoffBean.setValue(storedProperty.getValue().toString());
                                        list.add(onoffBean);
                                    }
                                } else if (devicelistBean.getDev_type() == 85) {
                                    // Only endpoint 1 is forced to checked. The others keep the
                                    // stored flag while their properties copy the stored values as
                                    // strings.
                                    if (endpointsBean.getIndex() == 1) {
                                        endpointsBean.setCheck(true);
                                    }
                                    for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean storedProperty : endpointsBeanOld.getProperties()) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean onoffBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                        onoffBean.setProperty_type(storedProperty.getProperty_type());
                                        onoffBean.setValue(0);
                                        onoffBean.setMethod(1);
                                        onoffBean.setValue(storedProperty.getValue().toString());
                                        list.add(onoffBean);
                                    }
                                } else if (devicelistBean.getDev_type() == 20) {
                                    endpointsBean.setCheck(true);
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean onoffBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    onoffBean.setProperty_type(0);
                                    onoffBean.setValue(0);
                                    onoffBean.setMethod(1);
                                    list.add(onoffBean);

                                } else if (devicelistBean.getDev_type() == 92 || devicelistBean.getDev_type() == 97) {
                                    endpointsBean.setCheck(true);
                                    for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean storedProperty : endpointsBeanOld.getProperties()) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean onoffBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                        onoffBean.setProperty_type(storedProperty.getProperty_type());
                                        onoffBean.setValue(0);
                                        onoffBean.setMethod(1);

                                        list.add(onoffBean);
                                    }
                                } else if (devicelistBean.getDev_type() == 55 || devicelistBean.getDev_type() == 45 || devicelistBean.getDev_type() == 107 || (devicelistBean.getDev_type() == 106 && endpointsBeanOld.getIndex() == 3) || (devicelistBean.getDev_type() == 109 && endpointsBeanOld.getIndex() == 3)
                                        || (devicelistBean.getDev_type() == 110 && endpointsBeanOld.getIndex() == 3)) {
                                    for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean storedProperty : endpointsBeanOld.getProperties()) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean onoffBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                        onoffBean.setProperty_type(storedProperty.getProperty_type());
                                        onoffBean.setMethod(1);
                                        // Property type 15 starts at 16 and type 0 at 0. Any other
                                        // property type is added without a value being set here.
                                        if (storedProperty.getProperty_type() == 15) {
                                            onoffBean.setValue(16);
                                        } else if (storedProperty.getProperty_type() == 0) {
                                            onoffBean.setValue(0);
                                        }

                                        list.add(onoffBean);
                                    }
                                }  else if (devicelistBean.getDev_type() == 44 || devicelistBean.getDev_type() == 102 || (devicelistBean.getDev_type() == 109 && endpointsBeanOld.getIndex() == 1) || (devicelistBean.getDev_type() == 110 && endpointsBeanOld.getIndex() == 1)) {
                                    if(devicelistBean.getDev_type() != 109 && devicelistBean.getDev_type() != 110){
                                        endpointsBean.setCheck(true);
                                    }
                                    // The index is forced to 1 even when the stored endpoint has
                                    // another index.
                                    endpointsBean.setIndex(1);
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean onoffBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    onoffBean.setProperty_type(33);
                                    onoffBean.setMethod(1);

                                    AcPanelBean.CfgListBean cfgListBean = new AcPanelBean.CfgListBean();
                                    // The first stored property's value must be a Map; its panel
                                    // fields are copied into the config when present.
                                    DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean poledBean = endpointsBeanOld.getProperties().get(0);
                                    Map data = (Map) poledBean.getValue();
                                    // Defaults written into every new config: switched off, mode
                                    // 0, temperature 26, state 1, wind speed 0.
                                    cfgListBean.setOn_off(0);
                                    cfgListBean.setMode(0);
                                    cfgListBean.setTemp(26);

                                    if (data.get("panel_id") != null) {
                                        // The panel id is taken as the text before the first '.',
                                        // so a stored value printed as "3.0" gives 3. Text without
                                        // a '.' makes indexOf return -1, and substring then
                                        // throws.
                                        cfgListBean.setPanel_id(Integer.parseInt(data.get("panel_id").toString().substring(0, data.get("panel_id").toString().indexOf("."))));
                                    }
                                    if (data.get("panel_name") != null) {
                                        cfgListBean.setPanel_name(data.get("panel_name").toString());
                                    }
                                    if (data.get("room_name") != null) {
                                        cfgListBean.setRoom_name(data.get("room_name").toString());
                                    }
                                    if (data.get("roomid") != null) {
                                        cfgListBean.setRoomid(data.get("roomid").toString());
                                    }
                                    cfgListBean.setState(1);
                                    cfgListBean.setWind_speed(0);

                                    // Humidity and wind direction are set only for type 44; type
                                    // 102 and the index-1 endpoints of 109 and 110 leave them
                                    // unset.
                                    if (devicelistBean.getDev_type() == 44) {
                                        cfgListBean.setHumidity(0);
                                        cfgListBean.setWind_dir(0);
                                    }
                                    onoffBean.setValue(cfgListBean);
                                    list.add(onoffBean);
                                }
                                else {
                                    // Fallback for every other listed type, and for 106/109/110
                                    // endpoints not matched above: one property of type 0 whose
                                    // value is the endpoint's stored on/off state.
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean onoffBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    onoffBean.setProperty_type(0);
                                    onoffBean.setValue(endpointsBeanOld.getOnoff());
                                    onoffBean.setMethod(1);
                                    list.add(onoffBean);
                                }
                                endpointsBean.setProperties(list);
                                endpointsBeans.add(endpointsBean);
                            }
                            // 防止出现设备无端点问题
                            if (endpointsBeans.size() == 0) {
                                if (devicelistBean.getDev_type() == 3) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBeanTemp = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean();
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.ServicesBean servicesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.ServicesBean();
                                    servicesBean.setValue(0);
                                    servicesBean.setService_type(0);
                                    endpointsBeanTemp.setIndex(1);
                                    endpointsBeanTemp.setServices(Collections.singletonList(servicesBean));
                                    endpointsBeans.add(endpointsBeanTemp);
                                }
                            }
                            bean.setEndpoints(endpointsBeans);
                            devicelistBeanList.add(bean);
                        }
                    }
                }
            }
            Logger.d("Logger", "LinkageIntelDeviceListActivity_log:initData:" + new Gson().toJson(devicelistBeanList));
            // The adapter must already exist, so initView has to run before initData.
            sceneOnekeyListAddAdapter.setDatas(devicelistBeanList);
        }

        // The request reads gateway fields from scenelistBean, so it needs the scene extra to be
        // non-null even though the loop above tolerates null.
        requestData();
    }

    @Override
    public void initListener() {
        // The back arrow closes the screen without setting a result.
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sceneOnekeyListAddAdapter.setListener(new SceneIntelListAddAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean) {
                // Routing by type: 44 and 102 open one configuration screen, and 106, 109 and 110
                // open the other. Every remaining type goes through a confirm dialog.
                if (devicelistBean.getDev_type() == 44 || devicelistBean.getDev_type() == 102) {
                    // The scene-device request code is shared by both configuration screens; their result is
                    // passed straight back through AddDevice in onActivityResult.
                    AddCenterAirCfgActivity.start(getActivity(), udpGwon, devicelistBean, Const.SCENE_DATA_CHANGE_DEVICE);
                } else if (devicelistBean.getDev_type() == 106 || devicelistBean.getDev_type() == 109 || devicelistBean.getDev_type() == 110) { //温度界面
                    AddTempearatureCfgActivity.start(getActivity(), udpGwon, devicelistBean, Const.SCENE_DATA_CHANGE_DEVICE);
                } else {
                    // These six types need the scene list loaded from the sync reply. Until it
                    // arrives, a toast is shown and the tap is ignored.
                    if (devicelistBean.getDev_type() == 82 || devicelistBean.getDev_type() == 85 || devicelistBean.getDev_type() == 86 || devicelistBean.getDev_type() == 87
                            || devicelistBean.getDev_type() == 83 || devicelistBean.getDev_type() == 84) {
                        if (ListUtil.isEmpty(scene_list)) {
                            ToaskUtil.show(getContext(), "数据请求中，请稍等");
                            return;
                        }
                        // The dialog gets the scene list so it can offer scenes for this device.
                        // Confirming returns the device as it comes back from the dialog.
                        TipIntelSceneDialog dialog = new TipIntelSceneDialog(getContext(), devicelistBean, scene_list);
                        dialog.show();
                        // The window is styled after show(); getWindow() is called on the shown
                        // dialog.
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.setListener(new TipIntelSceneDialog.ITipDialogListener() {
                            @Override
                            public void clickLeft() {

                            }

                            @Override
                            public void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean) {
                                AddDevice(devicelistBean);
                            }
                        });
                    } else {
                        // Other types use the dialog without a scene list; confirming likewise
                        // returns the device through AddDevice.
                        TipIntelSceneDialog dialog = new TipIntelSceneDialog(getContext(), devicelistBean);
                        dialog.show();
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                        dialog.setListener(new TipIntelSceneDialog.ITipDialogListener() {
                            @Override
                            public void clickLeft() {

                            }

                            @Override
                            public void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean) {
                                AddDevice(devicelistBean);
                            }
                        });
                    }
                }


            }
        });

    }

    /**
     * Every successful selection ends here. The device goes into the result intent under
     * "devicelistBean" with RESULT_OK, and the screen finishes.
     */
    private void AddDevice(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean) {
        Intent intent = new Intent();
        intent.putExtra("devicelistBean", devicelistBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Being sticky, the subscriber also receives the last such event posted before it registered,
     * so a reply from an earlier request can arrive here right after registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void EventBus(AnyEventType event) {


        switch (event.getCmd()) {
            case "scene/sync_reply": //情景请求获取
                // Any sync reply stops the pending countdown tick, and the close message then
                // resets the counter. Without that reset, the next request would start with
                // whatever ticks were left.
                if (mH.hasMessages(REQUEST_TIMEOUT)) {
                    mH.removeMessages(REQUEST_TIMEOUT);
                }
                mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
                // dealData, which clears isLoading, runs only on code 0. On any other code
                // isLoading is cleared here so a later request can be sent.
                if (event.getCode() == 0) {
                    SceneListGetBean sceneList = (SceneListGetBean) event.getObj();
                    Logger.d("Logger", "LinkageIntelDeviceListActivity_log:EventBus " + "响应信息:" + new Gson().toJson(sceneList));
                    dealData(sceneList);
                } else {
                    isLoading = false;
                }
                break;
            case "devicelist/get_reply":
                // The object must be a DeviceListGetWnoBean whose inner bean is non-null; only a
                // null device list is skipped.
                DeviceListGetWnoBean deviceListGet = (DeviceListGetWnoBean) event.getObj();
                Logger.d("Logger", "LinkageIntelDeviceListActivity_log:EventBus:" + new Gson().toJson(deviceListGet));

                List<DeviceListGetBean.DevlistBean> devlist = deviceListGet.getDeviceListGetBean().getDevlist();

                if (devlist != null) {
                    // A devicelist reply replaces the devices built from the database. The
                    // replacement entries are simpler: no device id, and one type-0 on/off
                    // property per endpoint, with no per-type defaults.
                    devicelistBeanList.clear();
                    for (int i = 0; i < devlist.size(); i++) {
                        // Here `list` is still the exclusion-key field, so devices already in the
                        // scene stay hidden in this path too.
                        if (!list.contains(devlist.get(i).getMac())) {
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean bean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean();
                            bean.setDev_type(devlist.get(i).getDev_type());
                            bean.setDev_name(devlist.get(i).getName());
                            bean.setMac(devlist.get(i).getMac());
                            List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean> endpointsBeans = new ArrayList<>();

                            for (int j = 0, size = devlist.get(i).getEndpoints().size(); j < size; j++) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean();
                                DeviceListGetBean.DevlistBean.EndpointsBean endpointsBeanOld = devlist.get(i).getEndpoints().get(j);
                                endpointsBean.setCheck(endpointsBeanOld.isCheck());
                                endpointsBean.setName(endpointsBeanOld.getDevname());
                                endpointsBean.setIndex(endpointsBeanOld.getIndex());
                                endpointsBean.setOnoff(endpointsBeanOld.getOnoff());
                                // From here to the end of the endpoint loop, `list` is again a
                                // local property list that shadows the field.
                                List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> list = new ArrayList<>();

                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean onoffBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                onoffBean.setProperty_type(0);
                                onoffBean.setValue(endpointsBeanOld.getOnoff());
                                onoffBean.setMethod(1);
                                list.add(onoffBean);

                                endpointsBean.setProperties(list);
                                endpointsBeans.add(endpointsBean);

                            }
                            bean.setEndpoints(endpointsBeans);

                            devicelistBeanList.add(bean);


                        }
                    }

                    sceneOnekeyListAddAdapter.setDatas(devicelistBeanList);
                }
                break;
            // This command is received but changes nothing on this screen.
            case "event_account_reload":
                break;
        }
    }

    private void dealData(SceneListGetBean sceneListGet) {
        // Clearing isLoading lets a later initData pass send a fresh request. The stored list is
        // what the click handler checks before opening the scene dialog.
        isLoading = false;
        scene_list = sceneListGet.getScene_list();
    }


    /**
     * 初始化view
     */
    @Override
    public void initView() {
        rv_device_list = findView(R.id.rv_device_list);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(R.string.scene_linkage_device);
        title_img_left = findView(R.id.title_img_left);

        // The adapter starts with no data; initData fills it through setDatas.
        sceneOnekeyListAddAdapter = new SceneIntelListAddAdapter(this, null);
        rv_device_list.setAdapter(sceneOnekeyListAddAdapter);
    }

    @Override
    public void onClick(View v, int position) {

    }

    /*********************************************  数据请求情景录入   **************************************************************************************************/

    private void requestData() {
        // Prevents overlapping requests; a call made while a request is outstanding sends nothing,
        // and the earlier countdown keeps running.
        if (isLoading) {
            return;
        }
        isLoading = true;

        // Any tick left from an earlier chain is removed, so only one countdown runs. The first
        // tick is then handled at once, with the counter at its full value.
        if (mH.hasMessages(REQUEST_TIMEOUT)) {
            mH.removeMessages(REQUEST_TIMEOUT);
        }
        mH.sendEmptyMessage(REQUEST_TIMEOUT);

        // The same request number and JSON body go out over TCP and, when the connection check
        // passes, over MQTT, so a reply from either path can end the countdown.
        int req = Utils.getReq();
        // This local value shadows the field. It is rebuilt from the scene bean as gateway number
        // plus gateway type, the same layout the field uses.
        String udpGwon = scenelistBean.getGwno() + scenelistBean.getGwtype();
        JSONObject jsonObject = ActionUtil.normalAction(req, "scene/sync");
        byte[] datas = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwon, "scene/sync");
        TaskCenter.sharedCenter().send(datas, udpGwon);

        // Topic layout is the type tail first, then the eight-character number. For example,
        // "12345678" with type 3 gives "/cloud/3/12345678/".
        String path = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";
        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, path);
        // The TCP send above always happens; the MQTT copy is published only when
        // Config.isWifiConnected returns true for this gateway.
        if (Config.isWifiConnected(getActivity(), udpGwon)) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }

    }

    /*********************************************  本界面逻辑   **************************************************************************************************/

    /**
     * 请求超时
     */
    public static class MyHandler extends Handler {
        /**
         * Lives on the handler, not in the message, so it persists across requests; it is reset on
         * timeout and on REQUEST_TIMEOUT_CLOSE.
         */
        public int count = REQUEST_TIMEOUT_COUNT;
        public WeakReference<LinkageIntelDeviceListActivity> weakReference;

        public MyHandler(LinkageIntelDeviceListActivity activity) {
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LinkageIntelDeviceListActivity activity = weakReference.get();
            // Once the activity has been collected, pending messages are ignored.
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case REQUEST_TIMEOUT:
                    // Each tick with count above zero decrements it and schedules the next tick
                    // one second later. Starting from 15, the sixteenth tick, about fifteen
                    // seconds in, sees 0: it resets the count, clears isLoading and shows the
                    // timeout toast.
                    if (count <= 0) {
                        count = REQUEST_TIMEOUT_COUNT;
                        activity.isLoading = false;
                        ToaskUtil.show(activity, "请求超时");
                    } else {
                        Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                        count = count - 1;
                        this.sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    }
                    break;

                case REQUEST_TIMEOUT_CLOSE:
                    // Sent after a reply arrives. It restores the full count and drops any tick
                    // still queued, so no timeout toast follows a reply.
                    count = REQUEST_TIMEOUT_COUNT;
                    if (this.hasMessages(REQUEST_TIMEOUT)) {
                        this.removeMessages(REQUEST_TIMEOUT);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every queued tick so the countdown stops with the screen. The weak reference
        // covers any message already being handled.
        mH.removeCallbacksAndMessages(null);
    }

    @Override
    public void onHttpError(int type, String content) {
        super.onHttpError(type, content);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK on request codes 14 or 15 rebuilds the list and asks for scene data
            // again. The resend is skipped if a request is still marked loading.
            if (requestCode == 14) {
                initData();
            } else if (requestCode == 15) {
                initData();
            }else if (requestCode == Const.SCENE_DATA_CHANGE_DEVICE) {
                // With RESULT_OK on this code, data must carry "devicelistBean"; a null intent throws
                // here.
                AddDevice((SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean) data.getSerializableExtra("devicelistBean"));
            }

        }
    }
}
