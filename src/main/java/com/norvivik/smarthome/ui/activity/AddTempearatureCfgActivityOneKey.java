/*
 * Lets the user pick one sub-device of a scene device, edit its scene settings and hand the
 * updated device back to the calling screen. The caller starts it through start with a serialized
 * device and a gateway string. initData turns that device's endpoints into one list entry per
 * endpoint index, filling in default properties where needed. It also adds entries for indexes
 * that the locally stored copy of the device has but the scene lacks. Tapping an entry opens
 * either a second activity (request 150) or a bottom dialog; both paths merge the edited endpoint
 * back into scenelistBean by index and return it through AddDevice.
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
import com.norvivik.smarthome.helper.ObjCopyUtil;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.ui.adapter.SceneOnekeyListAddAdapter;
import com.norvivik.smarthome.ui.dialog.TipSceneDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:温控配置
 */
public class AddTempearatureCfgActivityOneKey extends BaseActivity {
    public static final String TAG = "AddTempearatureCfgActivityOneKey";
    public RelativeLayout title_left_bg;
    public ListView rv_device_list;
    public SceneOnekeyListAddAdapter sceneOnekeyListAddAdapter;
    /**
     * The device received from the caller; initData rewrites its endpoints' properties in place,
     * and the click paths replace endpoints in it before it is returned as the result.
     */
    public SceneListGetBean.ScenelistBean.DevicelistBean scenelistBean;
    /**
     * Entries shown in the list, one per sub-device; the order built in initData is the display
     * order.
     */
    public List<SceneListGetBean.ScenelistBean.DevicelistBean> devicelistBeanList=new ArrayList<>();
    /**
     * Gateway string from the caller, only passed on to the next activity.
     */
    public String udpGwon;

    /**
     * Starts this screen for a result. The caller gets the edited device back with RESULT_OK under
     * the extra key devicelistBean, and gets no result when the user leaves through the title's
     * back area, which only calls finish.
     */
    public static void start(Activity activity, String udpGwon, SceneListGetBean.ScenelistBean.DevicelistBean sceneListGetBean, int requestCode) {
        Intent intent = new Intent(activity, AddTempearatureCfgActivityOneKey.class);
        intent.putExtra("sceneListGetBean", sceneListGetBean);
        intent.putExtra("udpGwon", udpGwon);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets the device as the result and closes the screen; both the dialog path and the
     * request-150 path end here.
     */
    private void AddDevice(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean){
        Intent intent = new Intent();
        intent.putExtra("devicelistBean", devicelistBean);
        setResult(RESULT_OK, intent);
        //关闭Activity
        AddTempearatureCfgActivityOneKey.this.finish();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_tempearature_cfg;
    }

    @Override
    public void initData() {
        // Reads the extras written by start. sceneOnekeyListAddAdapter, used at the end of this
        // method, is created in initView, so initView must have run first.
        scenelistBean=(SceneListGetBean.ScenelistBean.DevicelistBean) getIntent().getSerializableExtra("sceneListGetBean");
        udpGwon=getIntent().getStringExtra("udpGwon");
        // With no endpoints nothing is built, and the adapter keeps the empty data it was created
        // with.
        if (scenelistBean.getEndpoints().size()>0){
            devicelistBeanList.clear();
            // Records every endpoint index seen, even index-1 endpoints that produce no entry, so
            // the later steps only add entries for indexes absent from the scene.
            List<Integer> sceneIndexes=new ArrayList<Integer>();
            sceneIndexes.clear();
            for (int i = 0; i < scenelistBean.getEndpoints().size(); i++) {
                sceneIndexes.add(scenelistBean.getEndpoints().get(i).getIndex());
                // The index picks the entry type: 1 gives a dev_type 44 entry and 2 gives a
                // dev_type 37 entry. Any other index, not only 3, falls to default and gives a
                // dev_type 55 entry.
                switch (scenelistBean.getEndpoints().get(i).getIndex()){
                    case 1:
                        // Index 1 only yields an entry when the parent dev_type is 109 or 110; for
                        // other types the endpoint is left untouched and is not listed.
                        if (scenelistBean.getDev_type()==109||scenelistBean.getDev_type()==110){
                        SceneListGetBean.ScenelistBean.DevicelistBean bean = new SceneListGetBean.ScenelistBean.DevicelistBean();
                        bean.setDev_type(44);
                        bean.setGwno(scenelistBean.getGwno());
                        bean.setGwtype(scenelistBean.getGwtype());
                        bean.setMac(scenelistBean.getMac());
                        bean.setRoomid(scenelistBean.getRoomid());
                        // An empty endpoint name falls back to a fixed default name; the other
                        // copied fields come from the parent device.
                        bean.setName(StringUtils.isEmpty(scenelistBean.getEndpoints().get(i).getDevname())?"中央空调":scenelistBean.getEndpoints().get(i).getDevname());
                        bean.setRoomname(scenelistBean.getRoomname());
                        bean.setState(scenelistBean.getState());
                        bean.setChange(scenelistBean.isChange());
                        // devid holds the endpoint index this entry stands for; the click paths
                        // use it to find the endpoint to replace in scenelistBean.
                        bean.setDevid(1);
                        AcPanelBean.CfgListBean cfgListBean = new AcPanelBean.CfgListBean();
                            try{
                                // Only the first property is read and its value is cast to a map.
                                // If that value is already a CfgListBean, for example one stored
                                // by an earlier pass of this code, the cast throws and the catch
                                // handles it.
                                Map<String, Object> mapdata = (Map<String, Object>) scenelistBean.getEndpoints().get(i).getProperties().get(0).getValue();
                                // Each number is taken as the text before the first dot, so a
                                // value printing as 26.0 gives 26. Text with no dot makes indexOf
                                // return -1 and substring throw, and a missing required key makes
                                // toString throw; both end in the catch.
                                cfgListBean.setOn_off(Integer.parseInt(mapdata.get("on_off").toString().substring(0,mapdata.get("on_off").toString().indexOf("."))));
                                cfgListBean.setMode(Integer.parseInt(mapdata.get("mode").toString().substring(0,mapdata.get("mode").toString().indexOf("."))));
                                cfgListBean.setTemp(Integer.parseInt(mapdata.get("temp").toString().substring(0,mapdata.get("temp").toString().indexOf("."))));
                                cfgListBean.setWind_speed(Integer.parseInt(mapdata.get("wind_speed").toString().substring(0,mapdata.get("wind_speed").toString().indexOf("."))));
                                // Optional keys are read only when present, so if one is absent
                                // the bean keeps its default for that field and control stays in
                                // the try.
                                if (mapdata.get("panel_id")!=null){
                                    cfgListBean.setPanel_id(Integer.parseInt(mapdata.get("panel_id").toString().substring(0,mapdata.get("panel_id").toString().indexOf("."))));
                                }
                                if (mapdata.get("panel_name")!=null){
                                    cfgListBean.setPanel_name(mapdata.get("panel_name").toString());
                                }
                                if (mapdata.get("room_name")!=null){
                                    cfgListBean.setRoom_name(mapdata.get("room_name").toString());
                                }if(mapdata.get("roomid")!=null){
                                    cfgListBean.setRoomid(mapdata.get("roomid").toString());
                                }
                                // state is set to 1 only after all four required keys have parsed.
                                cfgListBean.setState(1);
                                if (mapdata.get("humidity")!=null){
                                    cfgListBean.setHumidity(Integer.parseInt(mapdata.get("humidity").toString().substring(0,mapdata.get("humidity").toString().indexOf("."))));
                                }
                                if (mapdata.get("wind_dir")!=null){
                                    cfgListBean.setWind_dir(Integer.parseInt(mapdata.get("wind_dir").toString().substring(0,mapdata.get("wind_dir").toString().indexOf("."))));
                                }
                            }catch (Exception e){
                                // For dev_type 109, or when the stored value is not an already
                                // built CfgListBean, the fields parsed before the failure are kept
                                // and the rest get these defaults. Otherwise the stored value is
                                // taken as that CfgListBean.
                                if (scenelistBean.getDev_type() == 109 || !(scenelistBean.getEndpoints().get(i).getProperties().get(0).getValue() instanceof AcPanelBean.CfgListBean)) {
                                    cfgListBean.setDev_type(44);//中央空调
                                    cfgListBean.setTemp(16);
                                    cfgListBean.setMac(scenelistBean.getMac());
                                    cfgListBean.setRoomid(scenelistBean.getRoomid());
                                    cfgListBean.setPanel_name(StringUtils.isEmpty(scenelistBean.getEndpoints().get(i).getDevname())?"中央空调":scenelistBean.getEndpoints().get(i).getDevname());
                                    cfgListBean.setRoom_name(scenelistBean.getRoomname());
                                    // On this path state comes from the parent device instead of
                                    // the fixed 1 used after a full parse.
                                    cfgListBean.setState(scenelistBean.getState());
                                } else {
                                    cfgListBean = (AcPanelBean.CfgListBean) scenelistBean.getEndpoints().get(i).getProperties().get(0).getValue();
                                }
                            }
                            // Replaces the map with the parsed bean, so the property value that
                            // goes back to the caller is a CfgListBean, which the catch's
                            // instanceof test recognizes on a later pass.
                            scenelistBean.getEndpoints().get(i).getProperties().get(0).setValue(cfgListBean);
                            if(scenelistBean.isChange()){
                                scenelistBean.getEndpoints().get(i).getProperties().get(0).setCheck(true);
                            }
                        // The entry wraps the same endpoint object that scenelistBean holds in an
                        // immutable one-element list, so edits to its properties reach
                        // scenelistBean too.
                        bean.setEndpoints(Collections.singletonList(scenelistBean.getEndpoints().get(i)));
                        devicelistBeanList.add(bean);
                        }
                        // The break sits outside the if, so index 1 never falls into case 2, even
                        // when no entry was built.
                        break;
                    case 2:
                        // bean is declared here at switch-block scope, so default reuses the same
                        // variable by assigning it a new object.
                        SceneListGetBean.ScenelistBean.DevicelistBean bean = new SceneListGetBean.ScenelistBean.DevicelistBean();
                        bean.setDev_type(37);
                        bean.setGwno(scenelistBean.getGwno());
                        bean.setGwtype(scenelistBean.getGwtype());
                        bean.setMac(scenelistBean.getMac());
                        bean.setRoomid(scenelistBean.getRoomid());
                        bean.setName(StringUtils.isEmpty(scenelistBean.getEndpoints().get(i).getDevname())?"新风面板":scenelistBean.getEndpoints().get(i).getDevname());
                        bean.setRoomname(scenelistBean.getRoomname());
                        bean.setState(scenelistBean.getState());
                        bean.setChange(scenelistBean.isChange());
                        bean.setDevid(2);
                        //如果是修改的话 那么 devicelistBean.endpoints 中有很多个endpoint对象  和一个properties数组对应 有什么属性就存放什么属性
                        if (scenelistBean.isChange()){
                            List<Integer> devTypeList=new ArrayList<Integer>();
                            devTypeList.clear();
                            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBeans : scenelistBean.getEndpoints().get(i).getProperties()) {
                                // Collects the property types already present to decide which
                                // defaults are missing.
                                devTypeList.add(propertiesBeans.getProperty_type());
                                propertiesBeans.setCheck(true);
                            }
                            if (!devTypeList.contains(17)){
                                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                pb.setProperty_type(17);
                                pb.setValue(1);
                                pb.setCheck(false);
                                // Each missing property is inserted at position 0; when both are
                                // missing the list becomes [36, 17, existing...], because 36 is
                                // inserted after 17.
                                scenelistBean.getEndpoints().get(i).getProperties().add(0,pb);
                            }

                            if (!devTypeList.contains(36)){
                                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb1 = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                pb1.setProperty_type(36);
                                pb1.setValue(1);
                                pb1.setCheck(false);
                                scenelistBean.getEndpoints().get(i).getProperties().add(0,pb1);
                            }
                        }
                        bean.setEndpoints(Collections.singletonList(scenelistBean.getEndpoints().get(i)));
                        devicelistBeanList.add(bean);
                        break;
                    default:
                        bean = new SceneListGetBean.ScenelistBean.DevicelistBean();
                        bean.setDev_type(55);
                        bean.setGwno(scenelistBean.getGwno());
                        bean.setGwtype(scenelistBean.getGwtype());
                        bean.setMac(scenelistBean.getMac());
                        bean.setRoomid(scenelistBean.getRoomid());
                        bean.setName(StringUtils.isEmpty(scenelistBean.getEndpoints().get(i).getDevname())?"地暖":scenelistBean.getEndpoints().get(i).getDevname());
                        bean.setRoomname(scenelistBean.getRoomname());
                        bean.setState(scenelistBean.getState());
                        bean.setChange(scenelistBean.isChange());
                        bean.setDevid(3);
                        //如果是修改的话 那么 devicelistBean.endpoints 中有很多个endpoint对象  和一个properties数组对应 有什么属性就存放什么属性
                        if (scenelistBean.isChange()){
                            List<Integer> devTypeList=new ArrayList<Integer>();
                            devTypeList.clear();
                            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBeans : scenelistBean.getEndpoints().get(i).getProperties()) {
                                devTypeList.add(propertiesBeans.getProperty_type());
                                propertiesBeans.setCheck(true);
                            }
                            if (!devTypeList.contains(0)){
                                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                pb.setProperty_type(0);
                                pb.setValue(1);
                                pb.setCheck(false);
                                scenelistBean.getEndpoints().get(i).getProperties().add(0,pb);
                            }
                            if (!devTypeList.contains(15)){
                                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb1 = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                pb1.setProperty_type(15);
                                pb1.setValue(5);
                                pb1.setCheck(false);
                                scenelistBean.getEndpoints().get(i).getProperties().add(0,pb1);
                            }
                        }
                        bean.setEndpoints(Collections.singletonList(scenelistBean.getEndpoints().get(i)));
                        devicelistBeanList.add(bean);
                        break;
                }
            }

            // Holds the sub-device indexes of the locally stored copy of this device, looked up by
            // MAC. If nothing is stored the list stays empty and no entry is added below.
            List<Integer> storedIndexes=new ArrayList<Integer>();
            storedIndexes.clear();
            DevicePropertyBean.DevicelistBean devicePropertyDeviceBean = MyDbHelper.qureyDeviceNamebymac(scenelistBean.getMac());
            //查询本地保存的设备包含的子设备序号
            if(devicePropertyDeviceBean!=null){
                    for (int j = 0; j < devicePropertyDeviceBean.getEndpoints().size(); j++) {
                        storedIndexes.add(devicePropertyDeviceBean.getEndpoints().get(j).getIndex());
                    }
            }

            // Each of the three blocks below adds an entry for an index the stored device has but
            // the scene lacks. Example: scene indexes [2], stored indexes [1, 2, 3] and dev_type
            // 110 give the order [index 1 entry, index 2 entry, index 3 entry], since index 1 goes
            // to position 0 and index 3 to the end.
            if (!sceneIndexes.contains(1)&&storedIndexes.contains(1)&&(scenelistBean.getDev_type()==109||scenelistBean.getDev_type()==110)) {
                SceneListGetBean.ScenelistBean.DevicelistBean bean1 = new SceneListGetBean.ScenelistBean.DevicelistBean();
                bean1.setDev_type(44);
                bean1.setGwno(scenelistBean.getGwno());
                bean1.setGwtype(scenelistBean.getGwtype());
                bean1.setMac(scenelistBean.getMac());
                bean1.setRoomid(scenelistBean.getRoomid());
                bean1.setName("中央空调");
                bean1.setRoomname(scenelistBean.getRoomname());
                bean1.setState(scenelistBean.getState());
                bean1.setChange(scenelistBean.isChange());
                bean1.setDevid(1);
                //创建子设备
                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean1 = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean();
                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean1 = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                // Default panel config for a sub-device not yet in the scene; its endpoint carries
                // only this one property of type 33.
                AcPanelBean.CfgListBean cfgListBean1 = new AcPanelBean.CfgListBean();
                cfgListBean1.setHumidity(0);
                cfgListBean1.setOn_off(0);
                cfgListBean1.setMode(0);
                cfgListBean1.setTemp(16);
                cfgListBean1.setPanel_id(1);
                cfgListBean1.setPanel_name("空1");
                cfgListBean1.setRoom_name("");
                cfgListBean1.setRoomid("000000");
                cfgListBean1.setState(1);
                cfgListBean1.setWind_dir(0);
                cfgListBean1.setWind_speed(0);
                propertiesBean1.setProperty_type(33);
                propertiesBean1.setValue(cfgListBean1);
                endpointsBean1.setProperties(Collections.singletonList(propertiesBean1));
                bean1.setEndpoints(Collections.singletonList(endpointsBean1));
                // Position 0 keeps this entry first in the list.
                devicelistBeanList.add(0,bean1);
            }
            if (!sceneIndexes.contains(2)&&storedIndexes.contains(2)) {
                SceneListGetBean.ScenelistBean.DevicelistBean bean1 = new SceneListGetBean.ScenelistBean.DevicelistBean();
                bean1.setDev_type(37);
                bean1.setGwno(scenelistBean.getGwno());
                bean1.setGwtype(scenelistBean.getGwtype());
                bean1.setMac(scenelistBean.getMac());
                bean1.setRoomid(scenelistBean.getRoomid());
                bean1.setName("新风面板");
                bean1.setRoomname(scenelistBean.getRoomname());
                bean1.setState(scenelistBean.getState());
                bean1.setChange(scenelistBean.isChange());
                bean1.setDevid(2);
                //创建子设备
                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean1 = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean();
                //添加子设备的模式等
                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                propertiesBean.setProperty_type(17);
                propertiesBean.setValue(1);
                propertiesBean.setCheck(false);
                // A mutable list is needed because the non-109 branch below inserts into it.
                endpointsBean1.setProperties(new ArrayList<>(Collections.singletonList(propertiesBean)));

                endpointsBean1.setIndex(2);
                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean1 = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                propertiesBean1.setProperty_type(36);
                propertiesBean1.setValue(0);
                propertiesBean1.setCheck(false);
                // For dev_type 109 the endpoint keeps only the type-36 property and is also
                // appended, with index 2, to a mutable copy of scenelistBean's endpoints, so the
                // click paths can later find it by devid 2. For other types it holds [36, 17] and
                // is not added to scenelistBean.
                if (scenelistBean.getDev_type() == 109) {
                    endpointsBean1.setProperties(Collections.singletonList(propertiesBean1));
                    bean1.setEndpoints(Collections.singletonList(endpointsBean1));
                    List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean> endpointsList = new ArrayList<>(scenelistBean.getEndpoints());
                    endpointsList.add(endpointsBean1);
                    scenelistBean.setEndpoints(endpointsList);
                } else {
                    endpointsBean1.getProperties().add(0,propertiesBean1);
                    bean1.setEndpoints(Collections.singletonList(endpointsBean1));
                }
                // Position 1 places it after the first entry, which is the index-1 entry when the
                // previous block added one.
                devicelistBeanList.add(1,bean1);
            }
            if (!sceneIndexes.contains(3)&&storedIndexes.contains(3)) {
                SceneListGetBean.ScenelistBean.DevicelistBean bean1 = new SceneListGetBean.ScenelistBean.DevicelistBean();
                bean1.setDev_type(55);
                bean1.setGwno(scenelistBean.getGwno());
                bean1.setGwtype(scenelistBean.getGwtype());
                bean1.setMac(scenelistBean.getMac());
                bean1.setRoomid(scenelistBean.getRoomid());
                bean1.setName("地暖");
                bean1.setRoomname(scenelistBean.getRoomname());
                bean1.setState(scenelistBean.getState());
                bean1.setChange(scenelistBean.isChange());
                bean1.setDevid(3);
                //创建子设备
                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean1 = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean();
                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                propertiesBean.setProperty_type(0);
                propertiesBean.setValue(1);
                propertiesBean.setCheck(false);
                endpointsBean1.setProperties(new ArrayList<>(Collections.singletonList(propertiesBean)));
                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean1 = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                propertiesBean1.setProperty_type(15);
                propertiesBean1.setValue(5);
                propertiesBean1.setCheck(false);
                // For dev_type 109 only the type-15 property is kept, otherwise the endpoint holds
                // [15, 0]; in neither branch is this endpoint added to scenelistBean.
                if (scenelistBean.getDev_type() == 109) {
                    endpointsBean1.setProperties(Collections.singletonList(propertiesBean1));
                    bean1.setEndpoints(Collections.singletonList(endpointsBean1));
                } else {
                    endpointsBean1.getProperties().add(0,propertiesBean1);
                    bean1.setEndpoints(Collections.singletonList(endpointsBean1));
                }
                // Appended last, after every other entry.
                devicelistBeanList.add(bean1);
            }
            // Hands the built list to the adapter, which shows it.
            sceneOnekeyListAddAdapter.setDatas(devicelistBeanList);
        }

    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.title_tv)).setText(getResources().getString(R.string.lan_cfg_27));
        title_left_bg= findView(R.id.title_left_bg);
        rv_device_list= findView(R.id.rv_device_list);
        // Created with no data; initData fills it later.
        sceneOnekeyListAddAdapter = new SceneOnekeyListAddAdapter(this, null);
        rv_device_list.setAdapter(sceneOnekeyListAddAdapter);
    }

    @Override
    public void initListener() {
        // The back area leaves without setting a result.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        sceneOnekeyListAddAdapter.setListener(new SceneOnekeyListAddAdapter.OnClickListener() {
            @Override
            public void onClick(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean) {
                // Values 44 and 102 open the second editing activity; the edited device comes back
                // in onActivityResult under request code 150.
                if (devicelistBean.getDev_type()==44||devicelistBean.getDev_type()==102){
                    AddCenterAirCfgActivityOneKey.start(getActivity(), udpGwon, devicelistBean, 150);
                }else {
                    SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean2 = null;
                    try {
                        // The dialog works on a clone whose endpoints are deep-copied, so its
                        // changes stay off the shared endpoint objects unless clickRight copies
                        // them back. If cloning throws, the dialog gets the original bean and
                        // edits it directly.
                        devicelistBean2 = devicelistBean.clone();
                        devicelistBean2.setEndpoints(ObjCopyUtil.depCopy(devicelistBean.getEndpoints()));
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    TipSceneDialog tipSceneDialog = new TipSceneDialog(getContext(), devicelistBean2 == null ? devicelistBean : devicelistBean2);
                    tipSceneDialog.show();
                    // The transparent background and bottom gravity are set on the dialog's window
                    // after show.
                    tipSceneDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    tipSceneDialog.getWindow().setGravity(Gravity.BOTTOM);
                    tipSceneDialog.setListener(new TipSceneDialog.ITipDialogListener() {
                        @Override
                        public void clickLeft() {

                        }

                        @Override
                        public void clickRight(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean2) {
                            // isCheck becomes true when at least one endpoint of the returned
                            // device is checked.
                            boolean isCheck=false;
                            for (int i = 0; i < devicelistBean2.getEndpoints().size(); i++) {
                                if (devicelistBean2.getEndpoints().get(i).isCheck()){
                                    isCheck=true;
                                    break;
                                }
                            }
                            // Each scene endpoint whose index equals devid is replaced by the
                            // returned device's first endpoint and then given that check flag and
                            // devid as its index, since a returned endpoint built in initData may
                            // lack an index. Example: devid 3 replaces the scene endpoint with
                            // index 3; if no endpoint has that index, the scene is returned
                            // unchanged.
                            for (int i = 0; i < scenelistBean.getEndpoints().size(); i++) {
                                //如果index等于接口回调传过来的devid就把第一个元素添加到原数组中
                                if (scenelistBean.getEndpoints().get(i).getIndex()==devicelistBean2.getDevid()){
                                    scenelistBean.getEndpoints().set(i,devicelistBean2.getEndpoints().get(0));
                                    scenelistBean.getEndpoints().get(i).setCheck(isCheck);
                                    scenelistBean.getEndpoints().get(i).setIndex(devicelistBean2.getDevid());
                                }
                            }
                            // Returns the scene after every clickRight, even when no endpoint
                            // matched.
                            AddDevice(scenelistBean);
                        }
                    });
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        if (anyEventType.getObj()==null){
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 150 with RESULT_OK is handled; other results are ignored.
        if (resultCode == RESULT_OK) {//判断结果码
            switch (requestCode) {
                case 150:
                    //此处获取到返回的值
                    SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean = (SceneListGetBean.ScenelistBean.DevicelistBean) data.getSerializableExtra("devicelistBean");
                    // Same merge as the dialog's clickRight: any checked endpoint makes isCheck
                    // true, the scene endpoint whose index equals devid is replaced by the
                    // returned first endpoint, and then the whole scene is returned.
                    if (devicelistBean != null) {
                        boolean isCheck=false;
                        for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                            if (devicelistBean.getEndpoints().get(i).isCheck()){
                                isCheck=true;
                                break;
                            }
                        }
                        for (int i = 0; i < scenelistBean.getEndpoints().size(); i++) {
                            //如果index等于接口回调传过来的devid就把第一个元素添加到原数组中
                            if (scenelistBean.getEndpoints().get(i).getIndex()==devicelistBean.getDevid()){
                                scenelistBean.getEndpoints().set(i,devicelistBean.getEndpoints().get(0));
                                scenelistBean.getEndpoints().get(i).setCheck(isCheck);
                                scenelistBean.getEndpoints().get(i).setIndex(devicelistBean.getDevid());
                            }
                        }
                        // Closes this screen as well, so the merged scene goes back to the screen
                        // that started this one.
                        AddDevice(scenelistBean);
                    }
                    break;
            }
        }
    }

}
