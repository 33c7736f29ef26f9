/*
 * Shows the devices on one gateway so the user can pick one to add to a scene, and returns that
 * pick to the calling screen as an activity result. start passes in the scene, a gateway key and a
 * gateway name. initData reads them and records in list the keys of devices the scene already
 * holds. It then walks the home's stored devices on that gateway, turns each allowed type that is
 * not already used into a scene device bean with default property values, puts a built gateway
 * entry in front and gives the rows to the adapter. A tap opens either a config screen or a
 * confirm dialog, and both routes end in AddDevice. initView must create the adapter before
 * initData runs.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.ObjCopyUtil;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.ui.adapter.SceneOnekeyListAddAdapter;
import com.norvivik.smarthome.ui.dialog.TipSceneDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LinkageDeviceListActivity extends BaseActivity {
    public static final String TAG = "LinkageDeviceListActivity";
    public ListView rv_device_list;
    /**
     * Adapter behind the list view; created in initView with no data and filled by initData
     * through setDatas.
     */
    public SceneOnekeyListAddAdapter sceneOnekeyListAddAdapter;
    /**
     * Scene handed over by the caller; initData reads it only to find which devices it already
     * contains.
     */
    public SceneListGetBean.ScenelistBean scenelistBean;
    /**
     * Rows shown to the user, rebuilt by initData; the gateway entry, when added, sits at index 0.
     */
    public List<SceneListGetBean.ScenelistBean.DevicelistBean> devicelistBeanList = new ArrayList<>();

    /**
     * Gateway key: the first 8 characters are the gateway number and the rest is parsed as the
     * gateway type. It selects the gateway entry and the home devices, and is passed on to the
     * config screens.
     */
    public String udpGwon;
    public ImageView title_img_left;
    /**
     * Label for the gateway entry; initData uses a fixed default when this is null or empty.
     */
    public String gwonName;


    /**
     * The extras are stored under the keys initData reads back. The caller matches the result by
     * requestCode and finds the chosen device under "devicelistBean", as set by AddDevice.
     */
    public static void start(Activity comp, String udpGwon, SceneListGetBean.ScenelistBean scenelistBean, String gwonName, int requestCode) {
        Intent intent = new Intent(comp, LinkageDeviceListActivity.class);
        intent.putExtra("sceneListGetBean", scenelistBean);
        intent.putExtra("udpGwon", udpGwon);
        intent.putExtra("gwonName",gwonName);
        comp.startActivityForResult(intent, requestCode);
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
        // Emptied first because onActivityResult calls initData again, and old keys would
        // otherwise hide devices; the field initializer has already made list non-null.
        list.clear();

        if (scenelistBean != null && scenelistBean.getDevices() != null) {

            // Every scene device records its plain mac. Types 44/102 also record mac&panel_id and
            // types 45/107 record mac&devid. Example: a type-45 scene device with mac M and devid
            // 3 adds "M&3" and "M", which hides home entries "M&3" and "M" while "M&4" stays
            // listed.
            for (int i = 0; i < scenelistBean.getDevices().size(); i++) {
                if (scenelistBean.getDevices().get(i).getDev_type() == 44 || scenelistBean.getDevices().get(i).getDev_type() == 102) {
                    // For these types the value of the first endpoint's first property must
                    // already be a CfgListBean, otherwise the cast throws ClassCastException.
                    AcPanelBean.CfgListBean cfgListBean=(AcPanelBean.CfgListBean) scenelistBean.getDevices().get(i).getEndpoints().get(0).getProperties().get(0).getValue();
                    list.add(scenelistBean.getDevices().get(i).getMac()+"&"+cfgListBean.getPanel_id());
                }else if (scenelistBean.getDevices().get(i).getDev_type() == 45 || scenelistBean.getDevices().get(i).getDev_type() == 107 ) {
                    list.add(scenelistBean.getDevices().get(i).getMac()+"&"+scenelistBean.getDevices().get(i).getDevid());
                }
                list.add(scenelistBean.getDevices().get(i).getMac());
            }
        }
        // Stored devices of the current home; when this is null only the gateway entry can be
        // shown.
        ArrayList<DevicePropertyBean.DevicelistBean> homeDevices = MyDbHelper.qureyAllDevicebyHomeid(Config.getRealHomeId());
        SceneListGetBean.ScenelistBean.DevicelistBean gwnDevice=new SceneListGetBean.ScenelistBean.DevicelistBean();
        // udpGwon must be longer than 8 characters with a numeric tail, or substring/parseInt
        // throws. Example: "ABCD12343" gives mac "ABCD1234" and type 3.
        gwnDevice.setMac(udpGwon.substring(0,8));
        gwnDevice.setDev_type(Integer.parseInt(udpGwon.substring(8)));
        gwnDevice.setName(TextUtils.isEmpty(gwonName)?"网关":gwonName);
        // The gateway entry gets one checked endpoint with index 1 and a single property of type
        // 31 with value 0, so it arrives already selected.
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean> endpoinsgwon=new LinkedList<>();
        SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean _endpoinsgwon = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean();
        _endpoinsgwon.setIndex(1);
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> _propertygwons=new LinkedList<>();
        SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean _propertygwon=new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
        _propertygwon.setProperty_type(31);
        _propertygwon.setValue(0);
        _propertygwons.add(_propertygwon);
        _endpoinsgwon.setProperties(_propertygwons);
        _endpoinsgwon.setCheck(true);
        endpoinsgwon.add(_endpoinsgwon);
        gwnDevice.setEndpoints(endpoinsgwon);
        if (homeDevices != null) {
            // Rows are cleared only when the query returned a list.
            devicelistBeanList.clear();
            for (int i = 0; i < homeDevices.size(); i++) {

                // Keeps only devices whose gateway type and number equal the two parts of udpGwon.
                if (homeDevices.get(i).getGwtype() == Integer.parseInt(udpGwon.substring(8)) && homeDevices.get(i).getGwno().equals(udpGwon.substring(0,8))) {
                    // For types 44/102/45/107, a mac without "&" (indexOf -1) or starting with it
                    // is the parent record. Putting it in list hides it, so only the mac&id
                    // sub-entries can be picked.
                    if ((homeDevices.get(i).getDev_type() == 44 || homeDevices.get(i).getDev_type() == 102)&&homeDevices.get(i).getMac().indexOf("&")<=0) {
                        list.add(homeDevices.get(i).getMac());
                    }else if (homeDevices.get(i).getDev_type() == 45 || homeDevices.get(i).getDev_type() == 107) {
                        if ( homeDevices.get(i).getMac().indexOf("&") <= 0)
                            list.add(homeDevices.get(i).getMac());
                    }
                    // Skips devices already in the scene and the parent records above, then admits
                    // only the listed device types.
                    if (!list.contains(homeDevices.get(i).getMac())) {
                        if (homeDevices.get(i).getDev_type() == 7 || homeDevices.get(i).getDev_type() == 10 || homeDevices.get(i).getDev_type() == 48
                                || homeDevices.get(i).getDev_type() == 93 || homeDevices.get(i).getDev_type() == 11 || homeDevices.get(i).getDev_type() == 15
                                || homeDevices.get(i).getDev_type() == 20 || homeDevices.get(i).getDev_type() == 31 || homeDevices.get(i).getDev_type() == 34
                                || homeDevices.get(i).getDev_type() == 46 || homeDevices.get(i).getDev_type() == 37 || homeDevices.get(i).getDev_type() == 101
                                || homeDevices.get(i).getDev_type() == 16 || homeDevices.get(i).getDev_type() == 82 || homeDevices.get(i).getDev_type() == 85
                                || homeDevices.get(i).getDev_type() == 83 || homeDevices.get(i).getDev_type() == 84 || homeDevices.get(i).getDev_type() == 86
                                || homeDevices.get(i).getDev_type() == 87 || homeDevices.get(i).getDev_type() == 51 || homeDevices.get(i).getDev_type() == 78
                                || homeDevices.get(i).getDev_type() == 80|| homeDevices.get(i).getDev_type() == 92|| homeDevices.get(i).getDev_type() == 44
                                || homeDevices.get(i).getDev_type() == 102|| homeDevices.get(i).getDev_type() == 55|| homeDevices.get(i).getDev_type() == 100
                                || homeDevices.get(i).getDev_type() == 106 || homeDevices.get(i).getDev_type() == 45
                                || homeDevices.get(i).getDev_type() == 107 || homeDevices.get(i).getDev_type() == 109
                                || homeDevices.get(i).getDev_type() == 110) {

                            // Stored fields are copied into a new scene bean instead of handing
                            // the database objects to the adapter.
                            SceneListGetBean.ScenelistBean.DevicelistBean devicelistBeanMode = new SceneListGetBean.ScenelistBean.DevicelistBean();
                            devicelistBeanMode.setDev_type(homeDevices.get(i).getDev_type());
                            devicelistBeanMode.setGwno(homeDevices.get(i).getGwno());
                            devicelistBeanMode.setGwtype(homeDevices.get(i).getGwtype());
                            devicelistBeanMode.setMac(homeDevices.get(i).getMac());
                            devicelistBeanMode.setRoomid(homeDevices.get(i).getRoomid());
                            devicelistBeanMode.setName(homeDevices.get(i).getName());
                            devicelistBeanMode.setRoomname(homeDevices.get(i).getRoomname());
                            devicelistBeanMode.setState(homeDevices.get(i).getState());
                            devicelistBeanMode.setDevid(homeDevices.get(i).getDevid());
                            List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean> beanList = new ArrayList<>();
                            // Each stored endpoint maps to one scene endpoint that keeps its check
                            // flag, name, index and on/off value.
                            int endpointCount = homeDevices.get(i).getEndpoints().size();
                            for (int j = 0; j < endpointCount; j++) {
                                SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean();
                                DevicePropertyBean.EndpointsBean storedEndpoint = homeDevices.get(i).getEndpoints().get(j);
                                bean.setCheck(storedEndpoint.isCheck());
                                bean.setDevname(storedEndpoint.getDevname());
                                bean.setIndex(storedEndpoint.getIndex());
                                bean.setOnoff(storedEndpoint.getOnoff());

                                List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> propertiesBeanList = new ArrayList<>();
                                for (int k = 0; k < storedEndpoint.getProperties().size(); k++) {
                                    DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean storedProperty = storedEndpoint.getProperties().get(k);
                                    // Drops property 6 for types 37, 55, 45, 107, 106, 109 and
                                    // 110, property 36 for type 37, and properties 1, 2, 38, 39,
                                    // 40 and 43 for type 92; every other property is kept.
                                    if (!(homeDevices.get(i).getDev_type() == 37 && storedProperty.getProperty_type() == 6)
                                            &&!(homeDevices.get(i).getDev_type() == 37 && storedProperty.getProperty_type() == 36)
                                            &&!(homeDevices.get(i).getDev_type() == 92 && (storedProperty.getProperty_type() == 1||storedProperty.getProperty_type() == 2
                                            ||storedProperty.getProperty_type() == 38||storedProperty.getProperty_type() == 39||storedProperty.getProperty_type() == 40||storedProperty.getProperty_type() == 43))
                                            &&!((homeDevices.get(i).getDev_type() == 55||homeDevices.get(i).getDev_type() == 45||homeDevices.get(i).getDev_type() == 107) && storedProperty.getProperty_type() == 6)
                                            &&!((homeDevices.get(i).getDev_type() == 106||homeDevices.get(i).getDev_type() == 109||homeDevices.get(i).getDev_type() == 110) && storedProperty.getProperty_type() == 6)) {
                                                // For types 44/102 every kept property, and for
                                                // 109/110 only property 33, becomes a type-33
                                                // property holding a new panel config. So a 44/102
                                                // property is written as type 33 whatever its stored
                                                // type was.
                                                if ((homeDevices.get(i).getDev_type() == 44 || homeDevices.get(i).getDev_type() == 102)||(homeDevices.get(i).getDev_type() == 109 && storedProperty.getProperty_type() == 33)
                                                ||(homeDevices.get(i).getDev_type() == 110 && storedProperty.getProperty_type() == 33)) {

                                                    // panel-type property: build a default panel config from the stored value map
                                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                                    AcPanelBean.CfgListBean acPanelBean=new AcPanelBean.CfgListBean();
                                                    // The stored value for these properties must be a
                                                    // map of config fields; only the four keys below are
                                                    // read from it.
                                                    Map<String, Object> map= (Map<String, Object>) storedProperty.getValue();
                                                    acPanelBean.setHumidity(0);
                                                    acPanelBean.setOn_off(0);
                                                    acPanelBean.setMode(0);
                                                    acPanelBean.setTemp(16);
                                                    // The panel_id text is cut at its first dot, so
                                                    // "5.0" becomes 5; the text must contain a dot,
                                                    // since indexOf returns -1 otherwise and substring
                                                    // throws.
                                                    if (map.get("panel_id")!=null)
                                                    acPanelBean.setPanel_id(Integer.parseInt(map.get("panel_id").toString().substring(0,map.get("panel_id").toString().indexOf("."))));
                                                    if (map.get("panel_name")!=null)
                                                    acPanelBean.setPanel_name(map.get("panel_name").toString());
                                                    if (map.get("room_name")!=null)
                                                    acPanelBean.setRoom_name(map.get("room_name").toString());
                                                    if (map.get("roomid")!=null)
                                                    acPanelBean.setRoomid(map.get("roomid").toString());
                                                    // The remaining fields get fixed defaults: state 1
                                                    // and wind direction and speed 0, with temperature
                                                    // 16 and humidity, on/off and mode 0 set above.
                                                    acPanelBean.setState(1);
                                                    acPanelBean.setWind_dir(0);
                                                    acPanelBean.setWind_speed(0);

                                                    propertiesBean.setProperty_type(33);
                                                    propertiesBean.setValue(acPanelBean);
                                                    propertiesBeanList.add(propertiesBean);

                                                }else {
                                                    // Other properties keep their type but start at
                                                    // value 0.
                                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                                    propertiesBean.setProperty_type(storedProperty.getProperty_type());
                                                    propertiesBean.setValue(0);
                                                    propertiesBeanList.add(propertiesBean);
                                                }

                                    }
                                }

                                bean.setProperties(propertiesBeanList);
                                beanList.add(bean);
                            }
                            devicelistBeanMode.setEndpoints(beanList);
                            devicelistBeanList.add(devicelistBeanMode);
                        }
                    }
                }
            }
        }
        // The gateway is put first only when its mac is not already in list, meaning the scene
        // does not already contain it.
        if (!list.contains(gwnDevice.getMac()))
            devicelistBeanList.add(0,gwnDevice);
        sceneOnekeyListAddAdapter.setDatas(devicelistBeanList);
    }

    @Override
    public void initListener() {
        // Finishing without setResult gives the caller RESULT_CANCELED.
        title_img_left.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        sceneOnekeyListAddAdapter.setListener(new SceneOnekeyListAddAdapter.OnClickListener() {
            @Override
            public void onClick(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean) {

                // Panel and temperature devices open a config screen under the scene-device request code. Its
                // result is forwarded by onActivityResult.
                if (devicelistBean.getDev_type() == 44 || devicelistBean.getDev_type() == 102){
                    AddCenterAirCfgActivityOneKey.start(getActivity(), udpGwon, devicelistBean, Const.SCENE_DATA_CHANGE_DEVICE);
                }else if (devicelistBean.getDev_type() ==106||devicelistBean.getDev_type() ==109||devicelistBean.getDev_type() ==110){
                    AddTempearatureCfgActivityOneKey.start(getActivity(), udpGwon, devicelistBean, Const.SCENE_DATA_CHANGE_DEVICE);
                }else {
                    // The dialog gets a clone whose endpoints are replaced by ObjCopyUtil.depCopy
                    // instead of the row's own bean. If clone throws, the row bean itself is
                    // passed on.
                    SceneListGetBean.ScenelistBean.DevicelistBean copyDevicelistBean = null;
                    try {
                        copyDevicelistBean = devicelistBean.clone();
                        copyDevicelistBean.setEndpoints(ObjCopyUtil.depCopy(devicelistBean.getEndpoints()));
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    TipSceneDialog dialog = new TipSceneDialog(getContext(), copyDevicelistBean != null ? copyDevicelistBean : devicelistBean);
                    dialog.show();
                    // Shown as a bottom-anchored sheet over a transparent window background.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.setListener(new TipSceneDialog.ITipDialogListener() {
                        @Override
                        public void clickLeft() {

                        }

                        @Override
                        public void clickRight(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean) {
                            // Confirming returns the device as the dialog hands it back, ending
                            // this screen.
                            AddDevice(devicelistBean);
                        }
                    });
                }
            }
        });
    }
    /**
     * Keys to hide, as plain macs or mac&id composites; filled by initData from the scene and from
     * parent records.
     */
    public List<String> list= new ArrayList<>();
    /**
     * Puts the chosen device in the result under "devicelistBean", marks it RESULT_OK and closes,
     * so the caller receives exactly one device per visit.
     */
    private void AddDevice(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean){
        Intent intent = new Intent();
        intent.putExtra("devicelistBean", devicelistBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initView() {
        rv_device_list = findView(R.id.rv_device_list);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(R.string.scene_linkage_device);
        title_img_left = findView(R.id.title_img_left);
        // Starts with null data; rows arrive only when initData calls setDatas.
        sceneOnekeyListAddAdapter = new SceneOnekeyListAddAdapter(this, null);
        rv_device_list.setAdapter(sceneOnekeyListAddAdapter);
    }

    @Override
    public void onHttpSuccess(int type, Message msg) {
        super.onHttpSuccess(type, msg);

    }

    @Override
    public void onHttpError(int type, String msg) {
        super.onHttpError(type, msg);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType anyEventType) {

    }

    @Override
    public void onClick(View v, int type) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Request codes 14 and 15 rebuild the rows from the database after another screen
            // reports success.
            if (requestCode == 14) {
                initData();
            } else if (requestCode == 15) {
                initData();
            } else if (requestCode == Const.SCENE_DATA_CHANGE_DEVICE) {
                // This code forwards the configured device straight back to the caller. It assumes
                // data is non-null when the result is RESULT_OK.
                AddDevice((SceneListGetBean.ScenelistBean.DevicelistBean) data.getSerializableExtra("devicelistBean"));
            }
        }
    }
}
