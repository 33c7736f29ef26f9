/*
 * Lets the user edit one scene device's temperature-related endpoints and returns the whole edited
 * device to the caller. initData reads the device from the intent and builds one list row per
 * endpoint: index 1 becomes dev type 44, but only when the parent's dev type is 109 or 110; index
 * 2 becomes 37; any other index becomes 55. It also normalises the rows' property values. Default
 * rows are added for endpoints that the locally stored device with the same mac has but the scene
 * lacks. Tapping a row opens either AddCenterAirCfgActivity or a TipIntelSceneDialog. The edited
 * endpoint is written back into scenelistBean, which AddDevice sends back before finishing.
 * initData calls the adapter that initView creates, so initView must run first.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.helper.ObjCopyUtil;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.ui.adapter.SceneIntelListAddAdapter;
import com.norvivik.smarthome.ui.dialog.TipIntelSceneDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Row endpoints built from the scene share their objects with scenelistBean, so changing a row's
 * properties also changes the device that is later returned.
 */
public class AddTempearatureCfgActivity extends BaseActivity {

    public RelativeLayout title_left_bg;
    public ListView rv_device_list;
    /**
     * Created in initView with no data; initData later hands it devicelistBeanList.
     */
    public SceneIntelListAddAdapter sceneOnekeyListAddAdapter;

    /**
     * The device being edited, read from the "sceneListGetBean" extra. Its endpoints are changed
     * in place, and the whole object is what AddDevice returns.
     */
    public SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean scenelistBean;

    /**
     * Only forwarded to AddCenterAirCfgActivity; nothing else here reads it.
     */
    public String udpGwon;

    /**
     * Rows shown in the list, in this order: one per scene endpoint in scene order, then default
     * rows for indices 1, 2 and 3 where they apply.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean>devicelistBeanList=new ArrayList<>();

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_tempearature_cfg;
    }

    @Override
    public void initData() {
        // Precondition: the caller supplies this extra through start(); the next lines call
        // getEndpoints() on it directly.
        scenelistBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean) getIntent().getSerializableExtra("sceneListGetBean");
        udpGwon = getIntent().getStringExtra("udpGwon");
        // With no endpoints, no rows are built and setDatas is never called, so the list keeps the
        // empty state initView gave it.
        if(scenelistBean.getEndpoints().size()>0) {
            devicelistBeanList.clear();
            // Records every endpoint index present in the scene, including index 1 when the dev
            // type check below skips it. This later stops a default row from being added for that
            // index.
            List<Integer>devindex=new ArrayList<>();
            devindex.clear();
            for (int i = 0; i < scenelistBean.getEndpoints().size(); i++) {
                devindex.add(scenelistBean.getEndpoints().get(i).getIndex());
                // An index-1 endpoint yields a row only for parent dev types 109 or 110; for any
                // other parent type it is skipped without a row.
                if (scenelistBean.getEndpoints().get(i).getIndex() == 1) {
                    //中央空调
                    if(scenelistBean.getDev_type()==109||scenelistBean.getDev_type()==110) {
                        // Each row copies the parent's gateway number, gateway type and mac. devid
                        // carries the endpoint index (1, 2 or 3), which clickRight and
                        // onActivityResult match against endpoint indices to write edits back.
                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean dbbean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean();
                        dbbean.setDev_type(44);
                        dbbean.setGwno(scenelistBean.getGwno());
                        dbbean.setGwtype(scenelistBean.getGwtype());
                        dbbean.setMac(scenelistBean.getMac());
                        // The endpoint's own name is used when it is non-empty; otherwise a fixed
                        // default name for this kind of endpoint is used.
                        dbbean.setDev_name(StringUtils.isEmpty(scenelistBean.getEndpoints().get(i).getName()) ? "中央空调" : scenelistBean.getEndpoints().get(i).getName());
                        dbbean.setChange(scenelistBean.isChange());
                        dbbean.setDevid(1);
                        // When the change flag is set, only the first property is marked checked;
                        // for this endpoint only properties.get(0) is read or written.
                        if (scenelistBean.isChange()) {
                            scenelistBean.getEndpoints().get(i).getProperties().get(0).setCheck(true);
                        }
                        AcPanelBean.CfgListBean cfgListBeans = new AcPanelBean.CfgListBean();
                        try {
                            // Numbers in the map are turned into text and cut at the first dot
                            // before parsing, e.g. a value whose text is "26.0" gives substring(0,
                            // 2) = "26", so temp becomes 26.
                            Map<String, Object> valueMap = (Map<String, Object>) scenelistBean.getEndpoints().get(i).getProperties().get(0).getValue();
                            // on_off, mode, temp and wind_speed are read without null checks. If
                            // any of them is missing, the exception jumps to the catch, and the
                            // keys after it are never read.
                            cfgListBeans.setOn_off(Integer.parseInt(valueMap.get("on_off").toString().substring(0, valueMap.get("on_off").toString().indexOf("."))));
                            cfgListBeans.setMode(Integer.parseInt(valueMap.get("mode").toString().substring(0, valueMap.get("mode").toString().indexOf("."))));
                            cfgListBeans.setTemp(Integer.parseInt(valueMap.get("temp").toString().substring(0, valueMap.get("temp").toString().indexOf("."))));
                            cfgListBeans.setWind_speed(Integer.parseInt(valueMap.get("wind_speed").toString().substring(0, valueMap.get("wind_speed").toString().indexOf("."))));
                            // The remaining keys are optional and are set only when present; state
                            // is always set to 1 once the required four have parsed.
                            if (valueMap.get("panel_id") != null) {
                                cfgListBeans.setPanel_id(Integer.parseInt(valueMap.get("panel_id").toString().substring(0, valueMap.get("panel_id").toString().indexOf("."))));
                            }
                            if (valueMap.get("panel_name") != null) {
                                cfgListBeans.setPanel_name(valueMap.get("panel_name").toString());
                            }
                            if (valueMap.get("room_name") != null) {
                                cfgListBeans.setRoom_name(valueMap.get("room_name").toString());
                            }
                            if (valueMap.get("roomid") != null) {
                                cfgListBeans.setRoomid(valueMap.get("roomid").toString());
                            }
                            cfgListBeans.setState(1);
                            if (valueMap.get("humidity") != null) {
                                cfgListBeans.setHumidity(Integer.parseInt(valueMap.get("humidity").toString().substring(0, valueMap.get("humidity").toString().indexOf("."))));//湿度
                            }
                            if (valueMap.get("wind_dir") != null) {
                                cfgListBeans.setWind_dir(Integer.parseInt(valueMap.get("wind_dir").toString().substring(0, valueMap.get("wind_dir").toString().indexOf("."))));//方向
                            }
                        } catch (Exception e) {
                            // This is reached when the value is not a Map, for example when it
                            // already holds a CfgListBean, or when a number has no dot. A stored
                            // CfgListBean is used as it is; otherwise the values parsed so far are kept.
                            Object storedValue = scenelistBean.getEndpoints().get(i).getProperties().get(0).getValue();
                            if (storedValue instanceof AcPanelBean.CfgListBean) {
                                cfgListBeans = (AcPanelBean.CfgListBean) storedValue;
                            }
                        }
                        // The property value is replaced by the typed CfgListBean. When the same
                        // device is opened again, the value is no longer a Map, which is the case
                        // the catch handles.
                        scenelistBean.getEndpoints().get(i).getProperties().get(0).setValue(cfgListBeans);
                        // Collections.singletonList gives an immutable one-element list, so
                        // nothing can be added to or removed from this row's endpoint list.
                        dbbean.setEndpoints(Collections.singletonList(scenelistBean.getEndpoints().get(i)));
                        devicelistBeanList.add(dbbean);
                    }
                } else if (scenelistBean.getEndpoints().get(i).getIndex() == 2) {
                    //新风面板
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean dbbean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean();
                    dbbean.setDev_type(37);
                    dbbean.setGwno(scenelistBean.getGwno());
                    dbbean.setGwtype(scenelistBean.getGwtype());
                    dbbean.setMac(scenelistBean.getMac());
                    dbbean.setDev_name(StringUtils.isEmpty(scenelistBean.getEndpoints().get(i).getName()) ? "新风面板" : scenelistBean.getEndpoints().get(i).getName());
                    dbbean.setChange(scenelistBean.isChange());
                    dbbean.setDevid(2);
                    // Properties are checked and normalised only when the change flag is set;
                    // otherwise they are shown exactly as received.
                    if (scenelistBean.isChange()) {
                        List<Integer> indexSetting = new ArrayList<>();
                        indexSetting.clear();
                        // Every existing property is marked checked, and its value is turned into
                        // an int by parsing its text as a double and truncating, e.g. "1.0"
                        // becomes 1 and "25.7" becomes 25. indexSetting collects the property
                        // types seen, for the checks that follow.
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean bean : scenelistBean.getEndpoints().get(i).getProperties()) {
                            indexSetting.add(bean.getProperty_type());
                            bean.setCheck(true);
                            bean.setValue((int) Double.parseDouble(bean.getValue().toString()));
                        }
                        // Types 17 and 36 are each added with value 1 and method 1 only if the
                        // scene lacks them, so a property already present is never duplicated.
                        if (!indexSetting.contains(17)) {
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                            propertiesBean.setProperty_type(17);
                            propertiesBean.setValue(1);
                            propertiesBean.setMethod(1);
                            propertiesBean.setCheck(false);
                            // Both inserts go to position 0, so when both types are missing the
                            // list starts as [36, 17, existing...]. Both are added unchecked.
                            scenelistBean.getEndpoints().get(i).getProperties().add(0, propertiesBean);
                        }
                        if (!indexSetting.contains(36)) {
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                            propertiesBean.setProperty_type(36);
                            propertiesBean.setValue(1);
                            propertiesBean.setMethod(1);
                            propertiesBean.setCheck(false);
                            scenelistBean.getEndpoints().get(i).getProperties().add(0, propertiesBean);
                        }
                    }
                    dbbean.setEndpoints(Collections.singletonList(scenelistBean.getEndpoints().get(i)));
                    devicelistBeanList.add(dbbean);
                } else {
                    //地暖
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean dbbean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean();
                    dbbean.setDev_type(55);
                    dbbean.setGwno(scenelistBean.getGwno());
                    dbbean.setGwtype(scenelistBean.getGwtype());
                    dbbean.setMac(scenelistBean.getMac());
                    dbbean.setDev_name(StringUtils.isEmpty(scenelistBean.getEndpoints().get(i).getName()) ? "地暖" : scenelistBean.getEndpoints().get(i).getName());
                    dbbean.setChange(scenelistBean.isChange());
                    dbbean.setDevid(3);
                    // Same normalisation as the index-2 branch, but the types filled in are 0
                    // (value 1) and 15 (value 5). No method is set on these two.
                    if (scenelistBean.isChange()) {
                        List<Integer> indexSetting = new ArrayList<>();
                        indexSetting.clear();
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean bean : scenelistBean.getEndpoints().get(i).getProperties()) {
                            indexSetting.add(bean.getProperty_type());
                            bean.setCheck(true);
                            bean.setValue((int) Double.parseDouble(bean.getValue().toString()));
                        }
                        if (!indexSetting.contains(0)) {
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                            propertiesBean.setProperty_type(0);
                            propertiesBean.setValue(1);
                            propertiesBean.setCheck(false);
                            scenelistBean.getEndpoints().get(i).getProperties().add(0, propertiesBean);
                        }
                        // Inserted after type 0 and also at position 0, so when both are missing
                        // the list starts as [15, 0, existing...].
                        if (!indexSetting.contains(15)) {
                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                            propertiesBean.setProperty_type(15);
                            propertiesBean.setValue(5);
                            propertiesBean.setCheck(false);
                            scenelistBean.getEndpoints().get(i).getProperties().add(0, propertiesBean);
                        }
                    }
                    dbbean.setEndpoints(Collections.singletonList(scenelistBean.getEndpoints().get(i)));
                    devicelistBeanList.add(dbbean);
                }
            }

            // Indices of the stored device with the same mac. If no stored device is found, this
            // stays empty and no default rows are added.
            List<Integer> devindexTmp = new ArrayList<>();
            devindexTmp.clear();
            DevicePropertyBean.DevicelistBean devicebean = MyDbHelper.qureyDeviceNamebymac(scenelistBean.getMac());
            if (devicebean != null) {
                for (int i = 0; i < devicebean.getEndpoints().size(); i++) {
                    devindexTmp.add(devicebean.getEndpoints().get(i).getIndex());
                }
            }
            // A default row is added only for an index the stored device has and the scene lacks.
            // These default endpoints are not put into scenelistBean here; clickRight appends one
            // only after it is edited.
            if (!devindex.contains(1)&&devindexTmp.contains(1)) {
                //中央空调
                if(scenelistBean.getDev_type()==109||scenelistBean.getDev_type()==110) {
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean dbbean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean();
                   dbbean.setDev_type(44);
                    dbbean.setGwno(scenelistBean.getGwno());
                    dbbean.setGwtype(scenelistBean.getGwtype());
                    dbbean.setMac(scenelistBean.getMac());
                    dbbean.setDev_name("中央空调");
                    dbbean.setChange(scenelistBean.isChange());
                    dbbean.setDevid(1);
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean();
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                    // Default air-conditioner settings: off, mode 0, temp 16, wind speed and
                    // direction 0, panel 1, room id "000000", state 1. They are stored as the
                    // value of a single property of type 33.
                    AcPanelBean.CfgListBean cfgListBeans = new AcPanelBean.CfgListBean();
                    cfgListBeans.setHumidity(0);
                    cfgListBeans.setOn_off(0);
                    cfgListBeans.setMode(0);
                    cfgListBeans.setTemp(16);
                    cfgListBeans.setPanel_id(1);
                    cfgListBeans.setPanel_name("空1");
                    cfgListBeans.setRoom_name("");
                    cfgListBeans.setRoomid("000000");
                    cfgListBeans.setState(1);
                    cfgListBeans.setWind_dir(0);
                    cfgListBeans.setWind_speed(0);
                    propertiesBean.setProperty_type(33);
                    propertiesBean.setValue(cfgListBeans);
                    endpointsBean.setIndex(1);
                    // Neither the property nor the endpoint is marked checked here; they keep
                    // whatever default their classes give.
                    endpointsBean.setProperties(Collections.singletonList(propertiesBean));
                    dbbean.setEndpoints(Collections.singletonList(endpointsBean));
                    devicelistBeanList.add(dbbean);
                }
            }
            if (!devindex.contains(2)&&devindexTmp.contains(2)) {
                //新风面板
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean dbbean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean();
                dbbean.setDev_type(37);
                dbbean.setGwno(scenelistBean.getGwno());
                dbbean.setGwtype(scenelistBean.getGwtype());
                dbbean.setMac(scenelistBean.getMac());
                dbbean.setDev_name("新风面板");
                dbbean.setChange(scenelistBean.isChange());
                dbbean.setDevid(2);
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean();
                // Both inserts go to position 0, so the list ends up as [36 with value 0, 17 with
                // value 1], both with method 1 and unchecked.
                List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> propertiesBeanList = new ArrayList<>();
                propertiesBeanList.clear();
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                propertiesBean.setProperty_type(17);
                propertiesBean.setValue(1);
                propertiesBean.setMethod(1);
                propertiesBean.setCheck(false);
                propertiesBeanList.add(0, propertiesBean);
                propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                propertiesBean.setProperty_type(36);
                propertiesBean.setValue(0);
                propertiesBean.setMethod(1);
                propertiesBean.setCheck(false);
                propertiesBeanList.add(0, propertiesBean);
                endpointsBean.setIndex(2);
                endpointsBean.setProperties(propertiesBeanList);
                dbbean.setEndpoints(Collections.singletonList(endpointsBean));
                devicelistBeanList.add(dbbean);
            }
            if (!devindex.contains(3)&&devindexTmp.contains(3)) {
                //地暖
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean dbbean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean();
                dbbean.setDev_type(55);
                dbbean.setGwno(scenelistBean.getGwno());
                dbbean.setGwtype(scenelistBean.getGwtype());
                dbbean.setMac(scenelistBean.getMac());
                dbbean.setDev_name("地暖");
                dbbean.setChange(scenelistBean.isChange());
                dbbean.setDevid(3);
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean();
                // Built the same way as above: 0 is inserted first and 15 goes in front of it,
                // giving [15 with value 5, 0 with value 1], both with method 1 and unchecked.
                List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> propertiesBeanList = new ArrayList<>();
                propertiesBeanList.clear();
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                propertiesBean.setProperty_type(0);
                propertiesBean.setValue(1);
                propertiesBean.setMethod(1);
                propertiesBean.setCheck(false);
                propertiesBeanList.add(0, propertiesBean);
                propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                propertiesBean.setProperty_type(15);
                propertiesBean.setValue(5);
                propertiesBean.setMethod(1);
                propertiesBean.setCheck(false);
                propertiesBeanList.add(0, propertiesBean);
                endpointsBean.setIndex(3);
                endpointsBean.setProperties(propertiesBeanList);
                dbbean.setEndpoints(Collections.singletonList(endpointsBean));
                devicelistBeanList.add(dbbean);
            }
            // The adapter receives the same list object; devicelistBeanList is not copied.
            sceneOnekeyListAddAdapter.setDatas(devicelistBeanList);
        }
    }

    @Override
    public void initView() {
        ((TextView)findView(R.id.title_tv)).setText(getResources().getString(R.string.lan_cfg_27));
        title_left_bg= findView(R.id.title_left_bg);
        rv_device_list= findView(R.id.rv_device_list);
        // The adapter starts with null data. initData supplies the rows and initListener attaches
        // the click listener, so both depend on this running first.
        sceneOnekeyListAddAdapter=new SceneIntelListAddAdapter(this,null);

        rv_device_list.setAdapter(sceneOnekeyListAddAdapter);

    }

    @Override
    public void initListener() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED, and any in-place
        // edits are not handed back.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sceneOnekeyListAddAdapter.setListener(new SceneIntelListAddAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean listBean) {
                // Dev types 44 and 102 are edited on their own screen. The result comes back
                // through onActivityResult with request code SCENE_DATA_CHANGE_DEVICE.
                if(listBean.getDev_type()==44||listBean.getDev_type()==102){
                    //中央空调
                    AddCenterAirCfgActivity.start(getActivity(), udpGwon,listBean, Const.SCENE_DATA_CHANGE_DEVICE);
                }else {
                    // The dialog gets a clone whose endpoints are replaced by
                    // ObjCopyUtil.depCopy's result rather than the row's own list. If clone
                    // throws, listBeanclone stays null and the row itself is passed to the dialog.
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean listBeanclone=null;
                    try {
                        listBeanclone=listBean.clone();
                        listBeanclone.setEndpoints(ObjCopyUtil.depCopy(listBean.getEndpoints()));
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    TipIntelSceneDialog tipIntelSceneDialog = new TipIntelSceneDialog(getContext(), listBeanclone==null?listBean:listBeanclone);
                    tipIntelSceneDialog.show();
                    // The window is styled after show(): a transparent background and gravity at
                    // the bottom of the screen.
                    tipIntelSceneDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    tipIntelSceneDialog.getWindow().setGravity(Gravity.BOTTOM);
                    tipIntelSceneDialog.setListener(new TipIntelSceneDialog.ITipDialogListener() {
                        // Cancelling in the dialog does nothing; the activity stays open and
                        // scenelistBean is unchanged.
                        @Override
                        public void clickLeft() {

                        }

                        @Override
                        public void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBeans) {
                            // isGroup is true if any endpoint in the dialog's result is checked.
                            // That flag becomes the check state of the endpoint written back into
                            // the scene.
                            boolean isGroup = false;
                            for (int i = 0; i < devicelistBeans.getEndpoints().size(); i++) {
                                if (devicelistBeans.getEndpoints().get(i).isCheck()) {
                                    isGroup = true;
                                    break;
                                }
                            }
                            boolean matched = false;
                            // Every scene endpoint whose index equals the result's devid is
                            // replaced by the result's first endpoint. Its check flag is set to
                            // isGroup and its index is forced to devid. For example, a devid of 2
                            // with scene indices [1, 2] replaces position 1.
                            for (int i = 0; i < scenelistBean.getEndpoints().size(); i++) {
                                if (scenelistBean.getEndpoints().get(i).getIndex() == devicelistBeans.getDevid()) {
                                    scenelistBean.getEndpoints().set(i, devicelistBeans.getEndpoints().get(0));
                                    scenelistBean.getEndpoints().get(i).setCheck(isGroup);
                                    scenelistBean.getEndpoints().get(i).setIndex(devicelistBeans.getDevid());
                                    matched = true;
                                }
                            }
                            // No match means the row was a default one added in initData, so its
                            // endpoint becomes a new scene endpoint at the end of the list.
                            if (!matched) {
                                scenelistBean.getEndpoints().add(devicelistBeans.getEndpoints().get(0));
                                int last = scenelistBean.getEndpoints().size() - 1;
                                scenelistBean.getEndpoints().get(last).setCheck(isGroup);
                                scenelistBean.getEndpoints().get(last).setIndex(devicelistBeans.getDevid());
                            }
                            // The whole scene device is returned. When no endpoint matched, the
                            // edited endpoint is appended to it.
                            AddDevice(scenelistBean);
                        }
                    });

                }
            }
        });
    }

    @Override
    public void onClick(View v, int type) {
    }

    /**
     * Sends the device as a Serializable extra named "devicelistBean" with RESULT_OK and ends the
     * activity, so each visit returns at most one edit.
     */
    private void AddDevice(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean item) {
        //将添加的设备返回
        Intent intent = new Intent();
        intent.putExtra("devicelistBean", item);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * The extra keys match the ones initData reads. The result argument is the request code, so
     * the caller's onActivityResult is called with that value.
     */
    public static void start(Activity activity, String udpGwon, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean listBean, int result) {
        Intent intent = new Intent(activity, AddTempearatureCfgActivity.class);
        intent.putExtra("sceneListGetBean",listBean);
        intent.putExtra("udpGwon",udpGwon);
        activity.startActivityForResult(intent,result);
    }
    /**
     * Receives events on the main thread but takes no action for any event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType event){
        if(event.getObj()==null){

        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            switch (requestCode) {
                case Const.SCENE_DATA_CHANGE_DEVICE: {
                    //某个设备的单独配置
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean item= (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean) data.getSerializableExtra("devicelistBean");
                    // The check flag is derived the same way as in clickRight: true if any
                    // returned endpoint is checked.
                    if(item!=null){
                        boolean isGroup=false;
                        for (int i = 0; i < item.getEndpoints().size(); i++) {
                            if(item.getEndpoints().get(i).isCheck()){
                                isGroup=true;
                                break;
                            }
                        }
                        // Unlike clickRight, an unmatched devid is not appended here. If no
                        // endpoint's index matches, scenelistBean is returned unchanged.
                        for (int i = 0; i <scenelistBean.getEndpoints().size(); i++) {
                            if(scenelistBean.getEndpoints().get(i).getIndex()==item.getDevid()) {
                                scenelistBean.getEndpoints().set(i, item.getEndpoints().get(0));
                                scenelistBean.getEndpoints().get(i).setCheck(isGroup);
                                scenelistBean.getEndpoints().get(i).setIndex(item.getDevid());
                            }
                        }
                        // Called whenever item is non-null, even if no endpoint matched, so the
                        // activity finishes and returns scenelistBean.
                        AddDevice(scenelistBean);

                    }
                    break;
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
