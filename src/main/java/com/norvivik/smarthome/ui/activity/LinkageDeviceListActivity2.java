/*
 * Lets the user pick one device to add to a linkage scene and returns it to the calling activity
 * as a result. initData merges the scene's existing devices, the home's devices read from the
 * local database and one entry per gateway into devicelistBeanList. It skips devices the scene
 * already holds and hands the list to the adapter built in initView, so initView has to run first.
 * A tap either opens one of two config activities under request code 153 or shows a TipSceneDialog
 * over a copy of the item. Both paths end in AddDevice, which sets RESULT_OK with the chosen bean
 * under "devicelistBean" and finishes.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.helper.ObjCopyUtil;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.ui.adapter.SceneOnekeyListAddAdapter;
import com.norvivik.smarthome.ui.dialog.TipSceneDialog;
import com.norvivik.smarthome.ui.fragment.HomePageFragment2;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkageDeviceListActivity2 extends BaseActivity {
    public ListView rv_device_list;
    public SceneOnekeyListAddAdapter sceneOnekeyListAddAdapter;
    public ImageView title_img_left;
    public SceneListGetBean.ScenelistBean scenelistBean;
    /**
     * Rows shown by the adapter, rebuilt by initData; gateway rows are inserted at the front.
     */
    public List<SceneListGetBean.ScenelistBean.DevicelistBean> devicelistBeanList = new ArrayList<>();
    /**
     * Keys of devices that must not be offered: each scene device's mac, plus mac&panel_id or
     * mac&devid for types 44, 102, 45 and 107.
     */
    public List<String> list = new ArrayList<>();
    /**
     * Distinct gateway keys, each the gateway number followed directly by the gateway type, e.g.
     * "12345678" and 2 give "123456782".
     */
    public List<String> gwList = new ArrayList<>();
    /**
     * Passed on to the config activities opened from a row tap.
     */
    public String udpGwon;
    public String gwonName;

    /**
     * Opens the picker for a result under requestCode; the scene bean travels as a Serializable
     * extra and is read back with getSerializableExtra, and the caller receives the picked device
     * under "devicelistBean" with RESULT_OK.
     */
    public static void start(Activity activity, String udpGwno, SceneListGetBean.ScenelistBean ScenelistBean, String name,int requestCode){
        Intent starter = new Intent(activity, LinkageDeviceListActivity2.class);
        starter.putExtra("sceneListGetBean", ScenelistBean);
        starter.putExtra("udpGwon", udpGwno);
        starter.putExtra("gwonName", name);
        activity.startActivityForResult(starter,requestCode);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_linkage_device_list;
    }

    @Override
    public void initData() {
        udpGwon = getIntent().getStringExtra("udpGwon");
        gwonName = getIntent().getStringExtra("gwonName");
        scenelistBean = (SceneListGetBean.ScenelistBean) getIntent().getSerializableExtra("sceneListGetBean");
        // Both key lists are cleared because onActivityResult calls initData again for request
        // codes 14 and 15.
        list.clear();
        gwList.clear();
        Logger.d("Logger", "LinkageDeviceListActivity_log:initData:" + new Gson().toJson(scenelistBean));
        Logger.d("Logger", "LinkageDeviceListActivity_log:initData: "+udpGwon);
        // Builds the exclusion keys from the scene's devices. For types 44 and 102 the first
        // property of the first endpoint must hold an AcPanelBean.CfgListBean, else the cast
        // throws; e.g. mac A1 with panel 3 adds "A1&3" and then "A1".
        if (scenelistBean!=null && scenelistBean.getDevices()!=null) {
            for (int i = 0; i < scenelistBean.getDevices().size(); i++) {
                if (scenelistBean.getDevices().get(i).getDev_type()==44 || scenelistBean.getDevices().get(i).getDev_type()==102){
                    AcPanelBean.CfgListBean cfgListBean = (AcPanelBean.CfgListBean) scenelistBean.getDevices().get(i).getEndpoints().get(0).getProperties().get(0).getValue();
                    list.add(scenelistBean.getDevices().get(i).getMac()+"&"+cfgListBean.getPanel_id());
                }else if (scenelistBean.getDevices().get(i).getDev_type()==45 || scenelistBean.getDevices().get(i).getDev_type()==107){
                    list.add(scenelistBean.getDevices().get(i).getMac()+"&"+scenelistBean.getDevices().get(i).getDevid());
                }
                // The bare mac is added for every scene device, so a scene device of any type
                // hides the database device with the same mac.
                list.add(scenelistBean.getDevices().get(i).getMac());
            }
        }
        // devicelistBeanList is cleared only inside this branch, so a null query result leaves the
        // previous rows in place.
        ArrayList<DevicePropertyBean.DevicelistBean> devicelistBeans = MyDbHelper.qureyAllDevicebyHomeid(HomePageFragment2.getHomeId());
        if (devicelistBeans != null){
            devicelistBeanList.clear();
            for (int i=0;i<devicelistBeans.size();i++){
                // For types 44, 102, 45 and 107 whose mac has no "&" after its first character,
                // the mac itself is put into list, so the contains check below skips them; only
                // such devices with a composite mac can reach the copy.
                if ((devicelistBeans.get(i).getDev_type()==44 || devicelistBeans.get(i).getDev_type()==102) && devicelistBeans.get(i).getMac().indexOf("&")<=0){
                        list.add(devicelistBeans.get(i).getMac());
                }else if ((devicelistBeans.get(i).getDev_type()==45 || devicelistBeans.get(i).getDev_type()==107) && devicelistBeans.get(i).getMac().indexOf("&")<=0){
                    list.add(devicelistBeans.get(i).getMac());
                }
                // Devices already keyed in list are skipped; of the rest, only the listed device
                // types are turned into scene rows.
                if (!list.contains(devicelistBeans.get(i).getMac())) {
                    if (devicelistBeans.get(i).getDev_type() == 7 || devicelistBeans.get(i).getDev_type() == 10 || devicelistBeans.get(i).getDev_type() == 48 || devicelistBeans.get(i).getDev_type() ==93
                            || devicelistBeans.get(i).getDev_type() ==11 || devicelistBeans.get(i).getDev_type() ==15 || devicelistBeans.get(i).getDev_type() ==20
                            || devicelistBeans.get(i).getDev_type() ==31 || devicelistBeans.get(i).getDev_type() ==34 || devicelistBeans.get(i).getDev_type() ==46
                            || devicelistBeans.get(i).getDev_type() ==37 ||devicelistBeans.get(i).getDev_type() ==101 ||devicelistBeans.get(i).getDev_type() ==16
                            || devicelistBeans.get(i).getDev_type() ==82 || devicelistBeans.get(i).getDev_type() ==85 || devicelistBeans.get(i).getDev_type() ==83
                            || devicelistBeans.get(i).getDev_type() ==84 || devicelistBeans.get(i).getDev_type() ==86 || devicelistBeans.get(i).getDev_type() ==87
                            || devicelistBeans.get(i).getDev_type() ==51 || devicelistBeans.get(i).getDev_type() ==78 || devicelistBeans.get(i).getDev_type() ==80
                            || devicelistBeans.get(i).getDev_type() ==92 || devicelistBeans.get(i).getDev_type() ==44 || devicelistBeans.get(i).getDev_type() ==102
                            || devicelistBeans.get(i).getDev_type() ==55 || devicelistBeans.get(i).getDev_type() ==100 || devicelistBeans.get(i).getDev_type() ==106
                            || devicelistBeans.get(i).getDev_type() ==45 || devicelistBeans.get(i).getDev_type() ==107 || devicelistBeans.get(i).getDev_type() ==109
                            || devicelistBeans.get(i).getDev_type() ==110){
                        // Copies identity, room, gateway and state fields into a new scene device
                        // bean; endpoints and properties are rebuilt below rather than shared.
                        SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean = new SceneListGetBean.ScenelistBean.DevicelistBean();
                        devicelistBean.setDev_type(devicelistBeans.get(i).getDev_type());
                        devicelistBean.setGwno(devicelistBeans.get(i).getGwno());
                        devicelistBean.setGwtype(devicelistBeans.get(i).getGwtype());
                        devicelistBean.setMac(devicelistBeans.get(i).getMac());
                        devicelistBean.setRoomid(devicelistBeans.get(i).getRoomid());
                        devicelistBean.setName(devicelistBeans.get(i).getName());
                        devicelistBean.setRoomname(devicelistBeans.get(i).getRoomname());
                        devicelistBean.setState(devicelistBeans.get(i).getState());
                        devicelistBean.setDevid(devicelistBeans.get(i).getDevid());

                        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean> endpointsBeans = new ArrayList<>();
                        int size = devicelistBeans.get(i).getEndpoints().size();
                        for (int j=0;j<size;j++){
                            DevicePropertyBean.EndpointsBean endpointsBeanDevi = devicelistBeans.get(i).getEndpoints().get(j);
                            SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean();
                            endpointsBean.setCheck(endpointsBeanDevi.isCheck());
                            endpointsBean.setDevname(endpointsBeanDevi.getDevname());
                            endpointsBean.setIndex(endpointsBeanDevi.getIndex());
                            endpointsBean.setOnoff(endpointsBeanDevi.getOnoff());

                            List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> propertiesBeanList = new ArrayList<>();

                            for (int k=0;k<endpointsBeanDevi.getProperties().size();k++){
                                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBeanDevi = endpointsBeanDevi.getProperties().get(k);
                                // Properties are filtered per device type, and the empty branch is
                                // the drop: types 106 and 109 drop all of them, type 37 drops 6
                                // and 36, type 92 drops 1, 2, 38, 39, 40 and 43, and types 55, 45,
                                // 107 and 110 drop 6.
                                if (devicelistBeans.get(i).getDev_type()==37 && propertiesBeanDevi.getProperty_type()==6 || devicelistBeans.get(i).getDev_type()==37 && propertiesBeanDevi.getProperty_type()==36 ||devicelistBeans.get(i).getDev_type()==92 && (propertiesBeanDevi.getProperty_type()==1 || propertiesBeanDevi.getProperty_type()==2
                                        || propertiesBeanDevi.getProperty_type()==38 || propertiesBeanDevi.getProperty_type()==39 || propertiesBeanDevi.getProperty_type()==40 || propertiesBeanDevi.getProperty_type()==43)
                                        || (devicelistBeans.get(i).getDev_type()==55 || devicelistBeans.get(i).getDev_type()==45 || devicelistBeans.get(i).getDev_type()==107) && propertiesBeanDevi.getProperty_type()==6 ||devicelistBeans.get(i).getDev_type()==106
                                        || devicelistBeans.get(i).getDev_type()==109|| (devicelistBeans.get(i).getDev_type()==110 && propertiesBeanDevi.getProperty_type()==6)){
                                }else {
                                    // Because && binds tighter than ||, types 44 and 102 take this
                                    // branch for every kept property, while 110 takes it only for
                                    // property 33 (109 never reaches it, being dropped above).
                                    // Each such property becomes property 33 holding a fresh
                                    // CfgListBean.
                                    if (devicelistBeans.get(i).getDev_type()==44 || devicelistBeans.get(i).getDev_type()==102 || devicelistBeans.get(i).getDev_type()==109 && propertiesBeanDevi.getProperty_type()==33 || devicelistBeans.get(i).getDev_type()==110 && propertiesBeanDevi.getProperty_type()==33){
                                        SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                        AcPanelBean.CfgListBean cfgListBean = new AcPanelBean.CfgListBean();
                                        // The stored value must be a Map, otherwise the cast
                                        // throws ClassCastException.
                                        Map endpointsPropertiesBeanMap = (Map) propertiesBeanDevi.getValue();
                                        cfgListBean.setHumidity(0);
                                        cfgListBean.setOn_off(0);
                                        cfgListBean.setMode(0);
                                        // Defaults are off, mode 0, humidity 0 and temperature 16,
                                        // with state 1 and wind 0 set below; only panel and room
                                        // fields come from the map.
                                        cfgListBean.setTemp(16);
                                        if (endpointsPropertiesBeanMap.get("panel_id")!=null) {
                                            // The panel id is parsed from the text before the
                                            // first ".", so a value printed as 3.0 gives 3; text
                                            // without a "." throws
                                            // StringIndexOutOfBoundsException.
                                            cfgListBean.setPanel_id(Integer.parseInt(endpointsPropertiesBeanMap.get("panel_id").toString().substring(0, endpointsPropertiesBeanMap.get("panel_id").toString().indexOf("."))));
                                        }
                                        if (endpointsPropertiesBeanMap.get("panel_name")!=null) {
                                            cfgListBean.setPanel_name(endpointsPropertiesBeanMap.get("panel_name").toString());

                                        }
                                        if (endpointsPropertiesBeanMap.get("room_name")!=null) {
                                            cfgListBean.setRoom_name(endpointsPropertiesBeanMap.get("room_name").toString());

                                        }
                                        if (endpointsPropertiesBeanMap.get("roomid")!=null) {
                                            cfgListBean.setRoomid(endpointsPropertiesBeanMap.get("roomid").toString());
                                        }
                                        cfgListBean.setState(1);
                                        cfgListBean.setWind_dir(0);
                                        cfgListBean.setWind_speed(0);
                                        propertiesBean.setProperty_type(33);
                                        propertiesBean.setValue(cfgListBean);
                                        propertiesBeanList.add(propertiesBean);
                                    }else {
                                        // Every other kept property keeps its type but its value
                                        // is reset to 0.
                                        SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                        propertiesBean.setProperty_type(propertiesBeanDevi.getProperty_type());
                                        propertiesBean.setValue(0);
                                        propertiesBeanList.add(propertiesBean);
                                    }
                                }

                            }
                            endpointsBean.setProperties(propertiesBeanList);
                            endpointsBeans.add(endpointsBean);

                        }
                        devicelistBean.setEndpoints(endpointsBeans);
                        devicelistBeanList.add(devicelistBean);
                    }
                }
                // Records each distinct gateway, including those of devices skipped above, for the
                // gateway rows built below.
                if (!gwList.contains(devicelistBeans.get(i).getGwno()+devicelistBeans.get(i).getGwtype())){
                    gwList.add(devicelistBeans.get(i).getGwno()+devicelistBeans.get(i).getGwtype());
                }
            }
        }
        // Adds a row per gateway whose number is not already a key in list. The split assumes an
        // 8-character gateway number: "123456782" gives mac and gwno "12345678" and type 2; a
        // non-numeric tail makes parseInt throw NumberFormatException.
        for (int i=0;i<gwList.size();i++){
            if (!list.contains(gwList.get(i).substring(0,8))){
                SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean = new SceneListGetBean.ScenelistBean.DevicelistBean();
                devicelistBean.setMac(gwList.get(i).substring(0,8));
                devicelistBean.setDev_type(Integer.parseInt(gwList.get(i).substring(8)));
                devicelistBean.setName(gwList.get(i));
                devicelistBean.setGwno(gwList.get(i).substring(0,8));
                devicelistBean.setGwtype(Integer.parseInt(gwList.get(i).substring(8)));
                // A gateway row gets one checked endpoint at index 1, holding property 31 set to
                // 0.
                List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean> endpoints = new LinkedList<>();
                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean();
                endpointsBean.setIndex(1);
                List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = new LinkedList<>();
                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                propertiesBean.setProperty_type(31);
                propertiesBean.setValue(0);
                properties.add(propertiesBean);
                endpointsBean.setProperties(properties);
                endpointsBean.setCheck(true);
                endpoints.add(endpointsBean);
                devicelistBean.setEndpoints(endpoints);
                // Inserting at index 0 puts gateways ahead of devices, in the reverse of their
                // gwList order.
                devicelistBeanList.add(0,devicelistBean);
            }
        }
        // The adapter comes from initView; if initData ran before it, this call would throw
        // NullPointerException.
        sceneOnekeyListAddAdapter.setDatas(devicelistBeanList);

    }



    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Types 44 and 102, and types 106, 109 and 110, are configured in two separate activities
        // under request code 153, whose result onActivityResult forwards; every other type is
        // edited in a bottom dialog.
        sceneOnekeyListAddAdapter.setListener(new SceneOnekeyListAddAdapter.OnClickListener() {
            @Override
            public void onClick(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean) {
                if (devicelistBean.getDev_type()==44  || devicelistBean.getDev_type()==102){
                    AddCenterAirCfgActivityOneKey.start(getActivity(),udpGwon,devicelistBean,153);
                }else if (devicelistBean.getDev_type()==106  || devicelistBean.getDev_type()==109  || devicelistBean.getDev_type()==110){
                    AddTempearatureCfgActivityOneKey.start(getActivity(),udpGwon,devicelistBean,153);
                }else {
                    // The dialog gets a clone with deep-copied endpoints, so changes made to that
                    // bean do not reach the listed row; if clone throws, the original bean is
                    // passed instead.
                    SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean_ = null;
                    try {
                        devicelistBean_ = devicelistBean.clone();
                        devicelistBean_.setEndpoints(ObjCopyUtil.depCopy(devicelistBean.getEndpoints()));
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    TipSceneDialog tipSceneDialog = new TipSceneDialog(getContext(),devicelistBean_!=null?devicelistBean_:devicelistBean);
                    tipSceneDialog.show();
                    Window window =  tipSceneDialog.getWindow();
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    window.setGravity(Gravity.BOTTOM);
                    tipSceneDialog.setListener(new TipSceneDialog.ITipDialogListener() {
                        @Override
                        public void clickLeft() {

                        }

                        @Override
                        public void clickRight(SceneListGetBean.ScenelistBean.DevicelistBean bean) {
                            // The bean handed back by the dialog becomes this activity's result.
                            AddDevice(bean);
                        }
                    });
                }

            }
        });
    }
    /**
     * Returns the picked device to the caller under "devicelistBean" with RESULT_OK and closes the
     * picker.
     */
    private void AddDevice(SceneListGetBean.ScenelistBean.DevicelistBean device){
        Intent data = new Intent();
        data.putExtra("devicelistBean",device);
        setResult(RESULT_OK,data);
        finish();
    }

    @Override
    public void initView() {
        rv_device_list = (ListView) findView(R.id.rv_device_list);
        ((TextView) findView(R.id.title_tv)).setText(R.string.scene_linkage_device);
        title_img_left = (ImageView) findView(R.id.title_img_left);
        // The adapter starts with null data; initData supplies the rows.
        sceneOnekeyListAddAdapter = new SceneOnekeyListAddAdapter(this,null);
        rv_device_list.setAdapter(sceneOnekeyListAddAdapter);
    }

    @Override
    public void onClick(View view, int i) {


    }

    @Override
    public void onHttpError(int requestId, String errorStr) {
        super.onHttpError(requestId, errorStr);
    }

    @Override
    public void onHttpSuccess(int requestId, Message msg) {
        super.onHttpSuccess(requestId, msg);
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 14 and 15 reload the list; 153 comes from the config activities and passes
        // their returned bean straight on as this activity's result.
        if (resultCode == RESULT_OK) {
            if (requestCode==14){
                initData();
            }else if (requestCode==15){
                initData();
            }else if (requestCode==153){
                AddDevice((SceneListGetBean.ScenelistBean.DevicelistBean) data.getSerializableExtra("devicelistBean"));
            }
        }
    }
}
