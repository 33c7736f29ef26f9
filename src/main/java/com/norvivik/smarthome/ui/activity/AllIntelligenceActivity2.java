/*
 * Shows a two-page screen of one-key scenes and smart links collected from every gateway bound to
 * the current home, and lets the user run, add or edit them. initData sends a scene/sync or
 * smartlink/sync request to each gateway over TCP, and also over MQTT when Config.isWifiConnected
 * returns true for that gateway. Each gateway's reply comes back as an EventBus event, and
 * initRecycleData2 or initRecycleData merges it into scenelistBeans or sceneLinkListBeans.
 * mDataSize counts the replies, and the adapters get the merged list only once that count equals
 * the number of gateways. indexSceneAndIntel, set by the page change listener, picks which list
 * the refresh, add and list actions use, and udpGwon holds the gateway key those actions send to.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.ui.CommonPagerAdapter;
import com.norvivik.smarthome.common.ui.VerticalSwipeRefreshLayout;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.ScreenUtil;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneListHttpGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.SenceManagePresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.adapter.SceneGridAdapter;
import com.norvivik.smarthome.ui.adapter.SceneListAdapter2;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Activity that owns the merge state for both lists. Every EventBus handler runs on the main
 * thread, so the merge methods and the click handlers read and write these fields on one thread.
 * The background runnables only read udpGwon, bindWanBeans and udpGwonList while they send.
 */
public class AllIntelligenceActivity2 extends BaseActivity {

    /**
     * Row that holds the two tab labels. initTab reads it, and onPageSelected uses its width to
     * place the indicator under the second tab.
     */
    public View mLayoutTab;
    /**
     * Pages of the ViewPager, built in code by initPager. mGridVideo is page 0 and shows one-key
     * scenes in two columns. mGridPic is page 1 and shows smart links in one column. mGridLight is
     * declared here but is not built by initPager.
     */
    public GridView mGridVideo, mGridPic, mGridLight;
    public TextView fragment_intelligence_one;
    public TextView fragment_intelligence_two;
    public TextView fragment_intelligence_three;
    public RelativeLayout title_right_bg;
    public ImageView title_img_right_list;
    public ImageView title_img_right_add;
    public TextView tv_duplex_show;
    public VerticalSwipeRefreshLayout swipeRefreshLayout;
    /**
     * The last smart-link reply. initRecycleData points its link list at the merged
     * sceneLinkListBeans, and the list button passes it to SceneIntelManageActivity2.
     */
    public SceneSmartListGetBean sceneSmartListGetBean;
    /**
     * Holder for the one-key scene list. It is filled from the first scene reply after it was
     * null, its scene list is pointed at scenelistBeans after every reply, and it is passed to
     * SceneManageActivity2.
     */
    public SceneListGetBean sceneListGetBean;
    /**
     * Merged one-key scenes from all gateways. The first reply's list becomes this object, later
     * replies append to it, and initScene clears it before asking again.
     */
    public List<SceneListGetBean.ScenelistBean> scenelistBeans;
    /**
     * Merged smart links from all gateways, built up like scenelistBeans. initIntelData clears it
     * before each round of requests.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean> sceneLinkListBeans;

    public SenceManagePresenter senceManagePresenter;
    public TextView fragment_intelligence_no_data_tip;
    public View fragment_intelligence_tab_indicator;
    public ViewPager mViewPager;
    public ImageView iv_showLan;
    public TextView tv_showLan;
    public LinearLayout ll_showLan;
    public CommonPagerAdapter mMyPageAdapter;
    public List<View> mViews;
    public TranslateAnimation mAnimation;
    /**
     * Backing list that initPager hands to SceneListAdapter2. setDatas later passes a different
     * list to the adapter.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean> mLocalPics;
    /**
     * Backing list that initPager hands to SceneGridAdapter. onPageSelected clears it when the
     * user returns to page 0.
     */
    public List<SceneListGetBean.ScenelistBean> mLocalVideos;
    /**
     * Tab indicator width (one fifth of the screen) and the screen width it comes from, both set
     * in initTab.
     */
    public int mIndicatorWidth, screenWidth;
    public int indexSceneAndIntel = 0;//判断是情景还是智能 0：情景 1：智能
    /**
     * X offset where the indicator's last slide ended. The next TranslateAnimation starts from it,
     * so the indicator slides from its current tab and does not jump.
     */
    public float fromXLocal;
    /**
     * Gateway key, made of gwno followed by gwtype. The add, list and run actions need it to be
     * non-empty, and every path that finds no gateway resets it to "". After initIntelData's
     * worker finishes, it holds the last gateway in the list.
     */
    public String udpGwon = "";
    public String homeid;
    public String token;
    /**
     * Gateways of the current home from MyDbHelper.qureyGatewayByid, with types "72" and "73"
     * removed. Its size is the number of replies the merges wait for.
     */
    public ArrayList<BindWanBean> bindWanBeans;
    /**
     * Gateway keys (gwno+gwtype) of scenes already merged. initRecycleData2 adds to it and
     * initScene clears it. A reply scene from a key in this list does not get its devices appended
     * again.
     */
    public List<String> gwList = new ArrayList<>();
    /**
     * Scene uuids already in scenelistBeans. A reply scene whose uuid is missing from this list is
     * appended as a new scene.
     */
    public List<String> uList = new ArrayList<>();
    /**
     * Same as gwList, but for smart links. initRecycleData fills it and initIntelData clears it.
     */
    public List<String> gwList2 = new ArrayList<>();
    /**
     * Link_event_id values already in sceneLinkListBeans. A reply link whose id is missing from
     * this list is appended as a new link.
     */
    public List<String> uList2 = new ArrayList<>();
    public SceneGridAdapter sceneGridAdapter;
    public SceneListAdapter2 sceneListAdapter;
    /**
     * Gateway keys a tapped scene is sent to: udpGwon first, then each distinct gateway of the
     * scene's devices. The item click fills it and its worker thread reads it.
     */
    public List<String> udpGwonList = new ArrayList<>();
    /**
     * Number of sync replies handled since the last initScene or initIntelData reset it to 0. The
     * adapters are updated only when it equals bindWanBeans.size(). For example, with three
     * gateways the grid is filled on the third reply.
     */
    public int mDataSize = 0;
    /**
     * Name of the gateway that initScene shows in tv_showLan, falling back to the key.
     * initIntelData's worker overwrites it for each gateway it sends to.
     */
    public String gwonName;


    /**
     * Builds the two pages. initListener later dereferences mGridVideo, mGridPic and both
     * adapters, so this must run before it. mViewPager must already be found by initView.
     */
    private void initPager() {
        mViews = new ArrayList<>();

        mGridVideo = new GridView(getActivity());
        mGridVideo.setVerticalSpacing(30);
        mGridVideo.setNumColumns(2);
        mGridVideo.setHorizontalSpacing(20);
        mGridVideo.setGravity(Gravity.CENTER_HORIZONTAL);
        // A transparent cache colour hint keeps the grid background from showing a solid colour
        // while scrolling.
        mGridVideo.setCacheColorHint(getResources().getColor(R.color.transparent));
        mGridVideo.setPadding(10, 0, 10, 0);
        mLocalVideos = new ArrayList<>();
        // SceneGridAdapter starts with the empty mLocalVideos. initRecycleData2 and the
        // lan_one_key_get handler later pass the merged scenes through setDatas.
        sceneGridAdapter = new SceneGridAdapter(getActivity(), mLocalVideos);
        mGridVideo.setAdapter(sceneGridAdapter);

        mGridPic = new GridView(getActivity());
        mGridPic.setVerticalSpacing(24);
        mGridPic.setNumColumns(1);
        mGridPic.setHorizontalSpacing(12);
        mGridPic.setGravity(Gravity.CENTER_HORIZONTAL);
        mGridPic.setCacheColorHint(getResources().getColor(R.color.transparent));
        mGridPic.setPadding(10, 0, 10, 0);
        mLocalPics = new ArrayList<>();
        // SceneListAdapter2 starts with the empty mLocalPics. initRecycleData passes the merged
        // links through setDatas.
        sceneListAdapter = new SceneListAdapter2(getActivity(), mLocalPics);
        mGridPic.setAdapter(sceneListAdapter);

        // The order of the views sets the page index: 0 is scenes and 1 is smart links.
        // indexSceneAndIntel and the tab click handlers use the same numbers.
        mViews.add(mGridVideo);
        mViews.add(mGridPic);
        mMyPageAdapter = new CommonPagerAdapter(mViews);
        mViewPager.setAdapter(mMyPageAdapter);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Handles one gateway's smartlink/sync reply. First, for every link it fills in device and
     * endpoint names from the local device table and adds unchecked placeholder entries, so the
     * editor can offer every option. Then it merges the links into sceneLinkListBeans, keyed by
     * link_event_id. Each reply adds one to mDataSize. The adapter is refreshed only after the
     * last gateway has replied, and every merged link is written to the database. A reply with a
     * null link list is counted, and nothing else happens.
     */
    private void initRecycleData(AnyEventType anyEventType) {
        sceneSmartListGetBean = (SceneSmartListGetBean) anyEventType.getObj();
        Logger.d("Logger", "IntelligenceFragment_log:刷新的只能情景:" + new Gson().toJson(sceneSmartListGetBean));
        dismissProgressDialog();
        // The reply is counted before the null check below, so a gateway that replies without
        // links still counts toward the mDataSize == bindWanBeans.size() test.
        mDataSize++;
        if (sceneSmartListGetBean.getLinklist() != null) {
            List<SceneSmartListGetBean.SceneLinkListBean> linklist = sceneSmartListGetBean.getLinklist();
            // Endpoint indexes found on the current device. They are compared with the database's
            // endpoints afterwards so that the missing ones can be added as unchecked entries.
            List<Integer> eps = new ArrayList<>();
            for (SceneSmartListGetBean.SceneLinkListBean sceneLinkListBean : linklist) {
                if (sceneLinkListBean.getTrg_condition() != null && sceneLinkListBean.getTrg_condition().getDevices() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicesBean : sceneLinkListBean.getTrg_condition().getDevices()) {
                        // eps is reset for each condition device, because the placeholder step at
                        // the end of this loop must compare only this device's endpoints.
                        eps.clear();
                        // The device record is looked up by mac. If none is found, the name
                        // becomes "" and gwno and gwtype keep the values from the reply.
                        DevicePropertyBean.DevicelistBean devicelistBean = MyDbHelper.qureyDeviceNamebymac(devicesBean.getMac());
                        devicesBean.setDev_name(devicelistBean == null ? "" : devicelistBean.getName());
                        if (devicelistBean != null && devicelistBean.getGwno() != null) {
                            devicesBean.setGwno(devicelistBean.getGwno());
                            devicesBean.setGwtype(devicelistBean.getGwtype());
                        }
                        // Each endpoint named by the link is marked checked, and its index is
                        // recorded. The dev_type branches below then either check the properties
                        // and events it has and insert the missing ones as unchecked defaults, or
                        // check its first property.
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean : devicesBean.getEndpoints()) {
                            endpointsBean.setCheck(true);
                            eps.add(endpointsBean.getIndex());
                            if (devicelistBean != null) {
                                // The name comes from the database endpoint with the same index.
                                // When several match, the last one wins.
                                for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                                    if (endpointsBean.getIndex() == devicelistBean.getEndpoints().get(i).getIndex()) {
                                        endpointsBean.setName(devicelistBean.getEndpoints().get(i).getDevname());
                                    }
                                }
                            }
                            List<Integer> pps = new ArrayList<>();
                            pps.clear();
                            // dev_type 4: checks the first property or sets a single unchecked
                            // placeholder. Then it checks any events and inserts the missing event
                            // types 0, 3 and 8 at positions 0, 1 and 2. Worked example: events [5]
                            // become [0,5], then [0,3,5], then [0,3,8,5]. Empty events become
                            // [0,3,8].
                            if (devicesBean.getDev_type() == 4) {
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    endpointsBean.getProperties().get(0).setCheck(true);
                                } else {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(1);
                                    propertiesBeans.setValue(0);
                                    propertiesBeans.setCheck(false);
                                    // Collections.singletonList is a fixed-size list. Any add to
                                    // these properties later on would throw
                                    // UnsupportedOperationException.
                                    endpointsBean.setProperties(Collections.singletonList(propertiesBeans));
                                }

                                if (endpointsBean.getEvents() != null && endpointsBean.getEvents().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                        endpointsBean.getEvents().get(i).setCheck(true);
                                        pps.add(endpointsBean.getEvents().get(i).getEvent_type());
                                    }
                                }
                                // A null events list is replaced by an empty one before the
                                // inserts, because add(0, ...) would dereference null.
                                if (endpointsBean.getEvents() == null) {
                                    endpointsBean.setEvents(new ArrayList<>());
                                }
                                if (!pps.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(0);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    // The positions depend on the earlier inserts. With events
                                    // [3], the list becomes [0,3], 3 is already present, and 8
                                    // goes to index 2, giving [0,3,8].
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if (!pps.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(1, eventsBean);
                                }
                                if (!pps.contains(8)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(8);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(2, eventsBean);
                                }
                            } else if (devicesBean.getDev_type() == 37) {
                                List<Integer> list = new ArrayList<>();
                                list.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        list.add(endpointsBean.getProperties().get(i).getProperty_type());
                                    }
                                }
                                if (!list.contains(17)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(17);
                                    propertiesBeans.setValue(1);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                                if (!list.contains(36)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(36);
                                    propertiesBeans.setValue(0);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                            }
                            else if (devicesBean.getDev_type() == 46 || devicesBean.getDev_type() == 101) {
                                List<Integer> list = new ArrayList<>();
                                list.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        list.add(endpointsBean.getProperties().get(i).getProperty_type());
                                    }
                                }
                                if (!list.contains(17)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(17);
                                    propertiesBeans.setValue(1);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                                if (!list.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(0);
                                    propertiesBeans.setValue(1);
                                    propertiesBeans.setCheck(true);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                            } else if (devicesBean.getDev_type() == 95) {
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    endpointsBean.getProperties().get(0).setCheck(true);
                                } else {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(3);
                                    propertiesBeans.setValue(0);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.setProperties(Collections.singletonList(propertiesBeans));
                                }
                                if (endpointsBean.getEvents() != null && endpointsBean.getEvents().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                        endpointsBean.getEvents().get(i).setCheck(true);
                                    }
                                } else {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(135);
                                    eventsBean.setValue(0);
                                    eventsBean.setCheck(false);
                                    endpointsBean.setEvents(Collections.singletonList(eventsBean));
                                }
                            } else if (devicesBean.getDev_type() == 38) {
                                for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                    endpointsBean.getEvents().get(i).setCheck(true);
                                    pps.add(endpointsBean.getEvents().get(i).getEvent_type());
                                }
                                if (!pps.contains(15)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(15);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if (!pps.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (devicesBean.getDev_type() == 17) {
                                for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                    endpointsBean.getEvents().get(i).setCheck(true);
                                    pps.add(endpointsBean.getEvents().get(i).getEvent_type());
                                }
                                if (!pps.contains(9)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(9);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if (!pps.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (devicesBean.getDev_type() == 18) {
                                for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                    endpointsBean.getEvents().get(i).setCheck(true);
                                    pps.add(endpointsBean.getEvents().get(i).getEvent_type());
                                }
                                if (!pps.contains(10)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(10);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if (!pps.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (devicesBean.getDev_type() == 58) {
                                if (endpointsBean.getIndex() == 2) {
                                    continue;
                                }
                                List<Integer> list = new ArrayList<>();
                                list.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        list.add(endpointsBean.getProperties().get(i).getProperty_type());
                                    }
                                }
                                if (!list.contains(8)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(8);
                                    propertiesBeans.setValue(75);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                                if (!list.contains(7)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(7);
                                    propertiesBeans.setValue(72);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                                if (!list.contains(6)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(6);
                                    propertiesBeans.setValue(26);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                                if (endpointsBean.getEvents() != null && endpointsBean.getEvents().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                        endpointsBean.getEvents().get(i).setCheck(true);
                                        pps.add(endpointsBean.getEvents().get(i).getEvent_type());
                                    }
                                } else if (endpointsBean.getEvents() == null) {
                                    endpointsBean.setEvents(new ArrayList<>());
                                }
                                if (!pps.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (endpointsBean.getEvents() != null && endpointsBean.getEvents().size() > 0) {
                                for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                    endpointsBean.getEvents().get(i).setCheck(true);
                                    pps.add(endpointsBean.getEvents().get(i).getEvent_type());
                                }
                                if (!pps.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(0);
                                    eventsBean.setValue(0);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }

                                // dev_types 33 and 5 get event types 2 and 3 at positions 1 and 2.
                                // Worked example: events [3] become [0,3], then [0,2,3], and 3 is
                                // already there.
                                if (devicesBean.getDev_type() == 33 || devicesBean.getDev_type() == 5) {
                                    if (!pps.contains(2)) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                        eventsBean.setEvent_type(2);
                                        eventsBean.setValue(1);
                                        eventsBean.setCheck(false);
                                        endpointsBean.getEvents().add(1, eventsBean);
                                    }

                                    if (!pps.contains(3)) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                        eventsBean.setEvent_type(3);
                                        eventsBean.setValue(1);
                                        eventsBean.setCheck(false);
                                        endpointsBean.getEvents().add(2, eventsBean);
                                    }
                                } else if (devicesBean.getDev_type() == 6) {
                                    if (!pps.contains(1)) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                        eventsBean.setEvent_type(1);
                                        eventsBean.setValue(1);
                                        eventsBean.setCheck(false);
                                        endpointsBean.getEvents().add(1, eventsBean);
                                    }
                                    if (!pps.contains(3)) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                        eventsBean.setEvent_type(3);
                                        eventsBean.setValue(1);
                                        eventsBean.setCheck(false);
                                        endpointsBean.getEvents().add(2, eventsBean);
                                    }
                                    if (!pps.contains(16)) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                        eventsBean.setEvent_type(16);
                                        eventsBean.setValue(1);
                                        eventsBean.setCheck(false);
                                        endpointsBean.getEvents().add(3, eventsBean);
                                    }
                                }
                            } else if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                endpointsBean.getProperties().get(0).setCheck(true);
                            }

                        }


                        // Each database endpoint that the link does not mention is added as an
                        // unchecked endpoint, with one property whose method is 1. Worked example:
                        // the table lists endpoints 1, 2 and 3, and the link names only 1, so 2
                        // and 3 are appended unchecked. devicesBean.getEndpoints() must accept
                        // add.
                        if (devicelistBean != null && devicelistBean.getEndpoints() != null) {
                            for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                                if (!eps.contains(devicelistBean.getEndpoints().get(i).getIndex())) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean();
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setMethod(1);
                                    endpointsBeans.setName(devicelistBean.getEndpoints().get(i).getDevname());
                                    endpointsBeans.setCheck(false);
                                    endpointsBeans.setProperties(Collections.singletonList(propertiesBeans));
                                    endpointsBeans.setIndex(devicelistBean.getEndpoints().get(i).getIndex());
                                    devicesBean.getEndpoints().add(endpointsBeans);
                                }
                            }
                        }
                    }
                }
                /* action */
                if (sceneLinkListBean.getTrg_action() != null && sceneLinkListBean.getTrg_action().getDevices() != null) {
                    // Action devices are normalised per dev_type in the same way, looked up in the
                    // device table, and then padded with missing endpoints.
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean deviceBean : sceneLinkListBean.getTrg_action().getDevices()) {
                        // mac is kept in a local variable because the AC-panel branch may extend
                        // it, and the database lookup below must use the extended key.
                        String mac = deviceBean.getMac();
                        // dev_types 44 and 102: the first property's value arrives as a map and is
                        // rebuilt into an AcPanelBean.CfgListBean. Numbers in the map have the
                        // form "26.0", so the text before the first "." is parsed, giving 26. The
                        // keys on_off, mode, temp and wind_speed must be present and contain a
                        // ".", otherwise substring or parseInt throws.
                        if (deviceBean.getDev_type() == 44 || deviceBean.getDev_type() == 102) {
                            Map<String, Object> objectMap = (Map<String, Object>) deviceBean.getEndpoints().get(0).getProperties().get(0).getValue();
                            AcPanelBean.CfgListBean cfgListBeans = new AcPanelBean.CfgListBean();
                            cfgListBeans.setOn_off(Integer.parseInt(objectMap.get("on_off").toString().substring(0, objectMap.get("on_off").toString().indexOf("."))));
                            cfgListBeans.setMode(Integer.parseInt(objectMap.get("mode").toString().substring(0, objectMap.get("mode").toString().indexOf("."))));
                            cfgListBeans.setTemp(Integer.parseInt(objectMap.get("temp").toString().substring(0, objectMap.get("temp").toString().indexOf("."))));
                            if (objectMap.get("panel_id") != null) {
                                String panel_id = objectMap.get("panel_id").toString().substring(0, objectMap.get("panel_id").toString().indexOf("."));
                                cfgListBeans.setPanel_id(Integer.parseInt(panel_id));
                                // When the mac has no "." after its first character, "&" and the
                                // panel id are appended. For example, a mac with panel_id "3.0"
                                // becomes "<mac>&3". The same key is then used to find the panel's
                                // own record.
                                if (mac.indexOf(".") <= 0) {
                                    mac = mac + "&" + panel_id;
                                    deviceBean.setMac(mac);
                                }
                            }
                            if (objectMap.get("panel_name") != null) {
                                cfgListBeans.setPanel_name(objectMap.get("panel_name").toString());
                            }
                            if (objectMap.get("room_name") != null) {
                                cfgListBeans.setRoom_name(objectMap.get("room_name").toString());
                            }
                            if (objectMap.get("roomid") != null) {
                                cfgListBeans.setRoomid(objectMap.get("roomid").toString());
                            }
                            // The rebuilt bean always has state 1. It replaces the raw map, so
                            // later readers of this property get a CfgListBean and not a Map.
                            cfgListBeans.setState(1);
                            if (objectMap.get("humidity") != null) {
                                cfgListBeans.setHumidity(Integer.parseInt(objectMap.get("humidity").toString().substring(0, objectMap.get("humidity").toString().indexOf("."))));
                            }
                            if (objectMap.get("wind_dir") != null) {
                                cfgListBeans.setWind_dir(Integer.parseInt(objectMap.get("wind_dir").toString().substring(0, objectMap.get("wind_dir").toString().indexOf("."))));
                            }
                            cfgListBeans.setWind_speed(Integer.parseInt(objectMap.get("wind_speed").toString().substring(0, objectMap.get("wind_speed").toString().indexOf("."))));
                            deviceBean.getEndpoints().get(0).getProperties().get(0).setValue(cfgListBeans);
                        } else if (deviceBean.getDev_type() == 92 || deviceBean.getDev_type() == 97) {
                            if (deviceBean.getEndpoints() != null
                                    && deviceBean.getEndpoints().get(0).getProperties() != null) {
                                List<Integer> list2 = new ArrayList<>();
                                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : deviceBean.getEndpoints().get(0).getProperties()) {
                                    list2.add(propertiesBean.getProperty_type());
                                    propertiesBean.setCheck(true);
                                }
                                if (!list2.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(0);
                                    propertiesBeans.setValue(0);
                                    propertiesBeans.setCheck(false);
                                    deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBeans);
                                }
                                if (!list2.contains(41)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(41);
                                    propertiesBeans.setValue(0);
                                    propertiesBeans.setCheck(false);
                                    deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBeans);
                                }
                                if (!list2.contains(42)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(42);
                                    propertiesBeans.setValue(0);
                                    propertiesBeans.setCheck(false);
                                    deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBeans);
                                }
                            }
                        } else if (deviceBean.getDev_type() == 37) {
                            List<Integer> list2 = new ArrayList<>();
                            list2.clear();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : deviceBean.getEndpoints().get(0).getProperties()) {
                                list2.add(propertiesBean.getProperty_type());
                                propertiesBean.setCheck(true);
                            }
                            if (!list2.contains(17)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBeans.setProperty_type(17);
                                propertiesBeans.setValue(1);
                                propertiesBeans.setCheck(false);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBeans);
                            }
                            if (!list2.contains(36)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBeans.setProperty_type(36);
                                propertiesBeans.setValue(1);
                                propertiesBeans.setCheck(true);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBeans);
                            }
                        } else if (deviceBean.getDev_type() == 46 || deviceBean.getDev_type() == 101) {
                            List<Integer> list = new ArrayList<>();
                            list.clear();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : deviceBean.getEndpoints().get(0).getProperties()) {
                                list.add(propertiesBean.getProperty_type());
                                propertiesBean.setCheck(true);
                            }
                            if (!list.contains(17)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBeans.setProperty_type(17);
                                propertiesBeans.setValue(1);
                                propertiesBeans.setCheck(false);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBeans);
                            }
                            if (!list.contains(0)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBeans.setProperty_type(0);
                                propertiesBeans.setValue(1);
                                propertiesBeans.setCheck(true);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBeans);
                            }
                        } else if (deviceBean.getDev_type() == 45) {
                            List<Integer> list2 = new ArrayList<>();
                            list2.clear();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : deviceBean.getEndpoints().get(0).getProperties()) {
                                list2.add(propertiesBean.getProperty_type());
                                propertiesBean.setCheck(true);
                                Double s = Double.parseDouble(propertiesBean.getValue().toString());
                                int a = s.intValue() >> 8;//设备id
                                int b = s.intValue() - (a << 8);//value
                                propertiesBean.setValue(b);
                                deviceBean.setDevid(a);
                            }
                            // Missing types 0 (value 1) and 15 (value 5) are inserted at the
                            // front, unchecked, so an empty list ends as [15,0].
                            if (!list2.contains(0)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBeans.setProperty_type(0);
                                propertiesBeans.setValue(1);
                                propertiesBeans.setCheck(false);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBeans);
                            }
                            if (!list2.contains(15)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBeans.setProperty_type(15);
                                propertiesBeans.setValue(5);
                                propertiesBeans.setCheck(false);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBeans);
                            }
                        }

                        DevicePropertyBean.DevicelistBean devicelistBean;
                        // A dev_type-45 device with a decoded id is looked up under "mac&devid",
                        // for example "<mac>&3". Every other device is looked up by mac, which
                        // already includes any "&panel_id" added above.
                        if(deviceBean.getDev_type() == 45 && deviceBean.getDevid() > 0){
                            devicelistBean = MyDbHelper.qureyDeviceNamebymac(mac+"&"+deviceBean.getDevid());
                        }else {
                            devicelistBean = MyDbHelper.qureyDeviceNamebymac(mac);
                        }
                        deviceBean.setDev_name(devicelistBean == null ? "" : devicelistBean.getName());
                        if (devicelistBean != null && devicelistBean.getGwno() != null) {
                            deviceBean.setGwno(devicelistBean.getGwno());
                            deviceBean.setGwtype(devicelistBean.getGwtype());
                        }
                        // eps is reset so that it holds only this action device's endpoint indexes
                        // for the padding step below.
                        eps.clear();

                        // Each action endpoint is checked and named from the database endpoint
                        // with the same index. The inner loop breaks at the first match.
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointBean : deviceBean.getEndpoints()) {
                            endpointBean.setCheck(true);
                            eps.add(endpointBean.getIndex());
                            if (devicelistBean != null) {
                                for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                                    DevicePropertyBean.EndpointsBean endpointsBean = devicelistBean.getEndpoints().get(i);
                                    if (endpointBean.getIndex() == endpointsBean.getIndex()) {
                                        endpointBean.setName(devicelistBean.getEndpoints().get(i).getDevname());
                                        Logger.d("Logger", "IntelligenceFragment_log:initRecycleData: 有？？？？-》》"+endpointBean.getIndex());
                                        // For dev_type 82 endpoints with an index above 2, and
                                        // dev_type 85 endpoints with an index above 1, the first
                                        // property value from the database is copied in as a
                                        // string. This replaces the value from the reply.
                                        if (deviceBean.getDev_type() == 82 && endpointBean.getIndex() > 2) {
                                            endpointBean.getProperties().get(0).setValue(endpointsBean.getProperties().get(0).getValue().toString());
                                        }
                                        if (deviceBean.getDev_type() == 85 && endpointBean.getIndex() > 1) {
                                            endpointBean.getProperties().get(0).setValue(endpointsBean.getProperties().get(0).getValue().toString());
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        Logger.d("Logger", "IntelligenceFragment_log:initRecycleData:" + new Gson().toJson(devicelistBean));
                        // Database endpoints that the action does not name are appended unchecked.
                        // For dev_types 82 and 85 they copy the stored property type and value,
                        // and for other types the property stays empty.
                        if (devicelistBean != null && devicelistBean.getEndpoints() != null) {
                            for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                                if (!eps.contains(devicelistBean.getEndpoints().get(i).getIndex())) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean();
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    endpointsBeans.setName(devicelistBean.getEndpoints().get(i).getDevname());
                                    endpointsBeans.setCheck(false);
                                    endpointsBeans.setProperties(Collections.singletonList(propertiesBeans));
                                    if (devicelistBean.getDev_type() == 82 || devicelistBean.getDev_type() == 85) {
                                        propertiesBeans.setProperty_type(devicelistBean.getEndpoints().get(i).getProperties().get(0).getProperty_type());
                                        propertiesBeans.setValue(devicelistBean.getEndpoints().get(i).getProperties().get(0).getValue().toString());
                                    }
                                    endpointsBeans.setIndex(devicelistBean.getEndpoints().get(i).getIndex());
                                    deviceBean.getEndpoints().add(endpointsBeans);
                                }
                            }
                        }
                    }
                    // Scenes that the link triggers are filled from the local scene table by uuid:
                    // name, type, device count, picture and colour. A uuid with no record keeps
                    // its reply values. getScenes() is iterated without a null check, so it must
                    // be non-null whenever trg_action is.
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean sceneBeans : sceneLinkListBean.getTrg_action().getScenes()) {
                        SceneListGetBean.ScenelistBean scenelistBean = MyDbHelper.qureySceneByuuid(sceneBeans.getScene_uuid());
                        if (scenelistBean != null) {
                            sceneBeans.setScene_name(scenelistBean.getScene_name());
                            sceneBeans.setScene_type(scenelistBean.getScene_type());
                            sceneBeans.setScene_count(scenelistBean.getDevices() == null ? 0 : scenelistBean.getDevices().size());
                            sceneBeans.setSenceico(scenelistBean.getScene_picture());
                            sceneBeans.setSenceicoclr(scenelistBean.getScene_colour());
                        }
                    }
                }
            }
            // gwList2 and uList2 are filled from everything merged so far, before this reply is
            // merged. They are cleared only in initIntelData, so they grow over a round and may
            // hold repeats, which does not change the contains checks.
            if (sceneLinkListBeans != null && sceneLinkListBeans.size() != 0) {
                for (SceneSmartListGetBean.SceneLinkListBean sceneLinkListBean : sceneLinkListBeans) {
                    gwList2.add(sceneLinkListBean.getGwno() + sceneLinkListBean.getGwtype());
                    uList2.add(sceneLinkListBean.getLink_event_id());
                }
            }

            Logger.d("Logger", "IntelligenceFragment_log:--->:" + new Gson().toJson(sceneLinkListBeans));
            // A link that is already merged gets the new gateway's action devices, action scenes,
            // condition devices and timers, but only when that gateway key is not yet in gwList2.
            // Devices are matched by mac, scenes by uuid and timers by time.
            if (sceneLinkListBeans != null && sceneLinkListBeans.size() != 0) {
                for (SceneSmartListGetBean.SceneLinkListBean scene : sceneLinkListBeans) {
                    // Both lists are walked in full for each merged link, so a reply with n links
                    // against m merged links costs n × m comparisons.
                    for (SceneSmartListGetBean.SceneLinkListBean scene2 : linklist) {
                        if (scene.getLink_event_id().equals(scene2.getLink_event_id())) {
                            if (!gwList2.contains(scene2.getGwno() + scene2.getGwtype())) {
                                if (scene2.getTrg_action() != null && scene2.getTrg_action().getDevices() != null && scene2.getTrg_action().getDevices().size() > 0
                                        && scene.getTrg_action() != null && scene.getTrg_action().getDevices() != null) {
                                    // The macs already on the merged link. A device from the new
                                    // gateway is appended only when its mac is not in this list.
                                    List<String> mList = new ArrayList<>();
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean device : scene.getTrg_action().getDevices()) {
                                        mList.add(device.getMac());
                                    }
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean device2 : scene2.getTrg_action().getDevices()) {
                                        if (!mList.contains(device2.getMac())) {
                                            scene.getTrg_action().getDevices().add(device2);
                                        }

                                    }
                                    mList.clear();
                                }
                                if (scene2.getTrg_action() != null && scene2.getTrg_action().getScenes() != null && scene2.getTrg_action().getScenes().size() > 0
                                        && scene.getTrg_action() != null && scene.getTrg_action().getScenes() != null) {
                                    List<String> sceneList = new ArrayList<>();
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean scene3 : scene.getTrg_action().getScenes()) {
                                        sceneList.add(scene3.getScene_uuid() + "");
                                    }
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean scene3 : scene2.getTrg_action().getScenes()) {
                                        if (!sceneList.contains(scene3.getScene_uuid())) {
                                            scene.getTrg_action().getScenes().add(scene3);
                                        }

                                    }
                                    sceneList.clear();
                                }
                                if (scene2.getTrg_condition() != null && scene2.getTrg_condition().getDevices() != null && scene2.getTrg_condition().getDevices().size() > 0
                                        && scene.getTrg_condition() != null && scene.getTrg_condition().getDevices() != null) {
                                    List<String> mList = new ArrayList<>();
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean device : scene.getTrg_condition().getDevices()) {
                                        mList.add(device.getMac());
                                    }
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean device2 : scene2.getTrg_condition().getDevices()) {
                                        if (!mList.contains(device2.getMac())) {
                                            scene.getTrg_condition().getDevices().add(device2);
                                        }

                                    }
                                    mList.clear();
                                }

                                if (scene2.getTrg_condition() != null && scene2.getTrg_condition().getTimers() != null && scene2.getTrg_condition().getTimers().size() > 0
                                        && scene.getTrg_condition() != null && scene.getTrg_condition().getTimers() != null) {
                                    List<String> timeList = new ArrayList<>();
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean condition : scene.getTrg_condition().getTimers()) {
                                        timeList.add(condition.getTime() + "");
                                    }
                                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean condition2 : scene2.getTrg_condition().getTimers()) {
                                        if (!timeList.contains(condition2.getTime())) {
                                            scene.getTrg_condition().getTimers().add(condition2);
                                        }
                                    }
                                    timeList.clear();
                                }
                                // When the reply has an equal or newer last_config_time, it wins
                                // for enable. It also wins for the name, but only when StringUtils.isEmpty returns
                                // false for that name.
                                if (scene.getLast_config_time() <= scene2.getLast_config_time()) {
                                    if (!StringUtils.isEmpty(scene2.getLink_name())) {
                                        scene.setLink_name(scene2.getLink_name());
                                    }
                                    scene.setEnable(scene2.getEnable());
                                }
                            }
                        }
                    }
                }
                // Links whose link_event_id was not in the list before this reply are appended as
                // new entries.
                for (SceneSmartListGetBean.SceneLinkListBean scene : linklist) {
                    if (!uList2.contains(scene.getLink_event_id()))
                        sceneLinkListBeans.add(scene);
                }
            } else {
                // The first non-empty round starts from the reply's own list object, and later
                // replies append to it.
                sceneLinkListBeans = linklist;
            }
            // The reply bean now holds the merged list, which the list button hands to
            // SceneIntelManageActivity2.
            sceneSmartListGetBean.setLinklist(sceneLinkListBeans);

            // The adapter is refreshed only on the last expected reply. Earlier replies only
            // update the no-data tip and the database. bindWanBeans must be non-null here.
            // initIntelData sets it before sending.
            if (mDataSize == bindWanBeans.size()) {
                sceneListAdapter.setDatas(sceneLinkListBeans);
            }

            if (sceneLinkListBeans.size() == 0) {
                fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            } else {
                fragment_intelligence_no_data_tip.setVisibility(View.GONE);
            }
            // Each merged link is saved. Repeated replies save the links merged earlier again.
            for (SceneSmartListGetBean.SceneLinkListBean bean : sceneLinkListBeans) {
                MyDbHelper.insertOrUpdateIntelScene(bean);
            }

        }
    }

    /**
     * Handles one gateway's scene/sync reply. When type is 0, it names each device and endpoint
     * from the local tables and pads properties and endpoints with unchecked defaults. It then
     * merges the scenes into scenelistBeans by type and uuid, and updates the grid on the last
     * expected reply. Every scene in the reply is saved to the database. A reply with a null scene
     * list is counted, and nothing else happens.
     */
    private void initRecycleData2(SceneListGetBean sceneListGetBean, int type) {
        List<SceneListGetBean.ScenelistBean> scenelist = sceneListGetBean.getScene_list();
        dismissProgressDialog();
        // The reply is counted before the null check, the same way as in initRecycleData, so the
        // mDataSize test still reaches the gateway count.
        mDataSize++;
        if (scenelist != null) {
            List<Integer> eps = new ArrayList<>();
            for (SceneListGetBean.ScenelistBean scenelistBean : scenelist) {
                if (scenelistBean.getDevices() != null && type == 0) {
                    for (SceneListGetBean.ScenelistBean.DevicelistBean deviceBean : scenelistBean.getDevices()) {
                        DevicePropertyBean.DevicelistBean devicelistBean = MyDbHelper.qureyDeviceNamebymac(deviceBean.getMac());
                        // Device types listed here take their name from MyDbHelper.getipBygwno
                        // with the "gwname" column. All others take their name from the device
                        // record found by mac. A missing name becomes "".
                        if (deviceBean.getDev_type() == 64 || deviceBean.getDev_type() == 65 || deviceBean.getDev_type() == 66 || deviceBean.getDev_type() == 67 || deviceBean.getDev_type() == 75 || deviceBean.getDev_type() == 35 || deviceBean.getDev_type() == 36 || deviceBean.getDev_type() == 108) {
                            String devName = MyDbHelper.getipBygwno(deviceBean.getMac(), deviceBean.getDev_type() + "", "gwname");
                            Logger.d("Logger", "IntelligenceFragment_log:initRecycleData2: " + devName);
                            deviceBean.setName(devName == null ? "" : devName);
                        } else {
                            deviceBean.setName(devicelistBean == null ? "" : devicelistBean.getName());
                        }
                        // Devices take the gateway of their scene, so after merging, each device
                        // keeps the gateway it came from. The run action relies on this to reach
                        // every gateway.
                        deviceBean.setGwno(scenelistBean.getGwno());
                        deviceBean.setGwtype(scenelistBean.getGwtype());
                        eps.clear();
                        for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean : deviceBean.getEndpoints()) {
                            endpointsBean.setCheck(true);
                            eps.add(endpointsBean.getIndex());
                            // dev_type 55: properties are checked. Missing types 0 (value 1) and
                            // 15 (value 5) are inserted at the front, unchecked, so an empty list
                            // ends as [15,0].
                            if (deviceBean.getDev_type() == 55) {
                                List<Integer> list = new ArrayList<>();
                                list.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        list.add(endpointsBean.getProperties().get(i).getProperty_type());
                                    }
                                }
                                if (!list.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(0);
                                    propertiesBeans.setValue(1);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                                if (!list.contains(15)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(15);
                                    propertiesBeans.setValue(5);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                            } else if (deviceBean.getDev_type() == 45) {
                                List<Integer> list = new ArrayList<>();
                                list.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        list.add(endpointsBean.getProperties().get(i).getProperty_type());
                                        Double s = Double.parseDouble(endpointsBean.getProperties().get(i).getValue().toString());
                                        int a = s.intValue() >> 8;//设备id
                                        int b = s.intValue() - (a << 8);//value
                                        endpointsBean.getProperties().get(i).setValue(b);
                                        deviceBean.setDevid(a);
                                    }
                                }
                                if (!list.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(0);
                                    propertiesBeans.setValue(1);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                                if (!list.contains(15)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(15);
                                    propertiesBeans.setValue(5);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                                // The name comes from the record keyed "mac&devid" built from the
                                // decoded id. It replaces the name set above only when StringUtils.isEmpty returns
                                // false for it.
                                DevicePropertyBean.DevicelistBean device = MyDbHelper.qureyDeviceNamebymac(deviceBean.getMac() + "&" + deviceBean.getDevid());
                                if (device != null && !StringUtils.isEmpty(device.getName())) {
                                    deviceBean.setName(device.getName());
                                }
                            } else if ((deviceBean.getDev_type() == 44 || deviceBean.getDev_type() == 102) && endpointsBean == deviceBean.getEndpoints().get(0)) {
                                String mac = deviceBean.getMac();
                                AcPanelBean.CfgListBean cfgListBeans = new AcPanelBean.CfgListBean();
                                Map<String, Object> panelmap = (Map<String, Object>) deviceBean.getEndpoints().get(0).getProperties().get(0).getValue();
                                cfgListBeans.setOn_off(Integer.parseInt(panelmap.get("on_off").toString().substring(0, panelmap.get("on_off").toString().indexOf("."))));
                                cfgListBeans.setMode(Integer.parseInt(panelmap.get("mode").toString().substring(0, panelmap.get("mode").toString().indexOf("."))));
                                cfgListBeans.setTemp(Integer.parseInt(panelmap.get("temp").toString().substring(0, panelmap.get("temp").toString().indexOf("."))));
                                cfgListBeans.setWind_speed(Integer.parseInt(panelmap.get("wind_speed").toString().substring(0, panelmap.get("wind_speed").toString().indexOf("."))));
                                if (panelmap.get("panel_id") != null) {
                                    String panel_id = panelmap.get("panel_id").toString().substring(0, panelmap.get("panel_id").toString().indexOf("."));
                                    cfgListBeans.setPanel_id(Integer.parseInt(panel_id));
                                    // The mac gains "&panel_id" here too (for example "<mac>&3").
                                    // The panel's own record under that key supplies the name when
                                    // StringUtils.isEmpty returns false for it.
                                    if (mac.indexOf(".") <= 0) {
                                        mac = mac + "&" + panel_id;
                                        deviceBean.setMac(mac);
                                        DevicePropertyBean.DevicelistBean device = MyDbHelper.qureyDeviceNamebymac(mac);
                                        if (device != null && !StringUtils.isEmpty(device.getName())) {
                                            deviceBean.setName(device.getName());
                                        }
                                    }
                                }
                                if (panelmap.get("panel_name") != null) {
                                    cfgListBeans.setPanel_name(panelmap.get("panel_name").toString());
                                }
                                if (panelmap.get("room_name") != null) {
                                    cfgListBeans.setRoom_name(panelmap.get("room_name").toString());
                                }
                                if (panelmap.get("roomid") != null) {
                                    cfgListBeans.setRoomid(panelmap.get("roomid").toString());
                                }
                                // The rebuilt bean always has state 1. It replaces the map value,
                                // so any later reader of this property receives a CfgListBean.
                                cfgListBeans.setState(1);
                                if (panelmap.get("humidity") != null) {
                                    cfgListBeans.setHumidity(Integer.parseInt(panelmap.get("humidity").toString().substring(0, panelmap.get("humidity").toString().indexOf("."))));
                                }
                                if (panelmap.get("wind_dir") != null) {
                                    cfgListBeans.setWind_dir(Integer.parseInt(panelmap.get("wind_dir").toString().substring(0, panelmap.get("wind_dir").toString().indexOf("."))));
                                }
                                deviceBean.getEndpoints().get(0).getProperties().get(0).setValue(cfgListBeans);
                            } else if (deviceBean.getDev_type() == 92 || deviceBean.getDev_type() == 97) {
                                List<Integer> list = new ArrayList<>();
                                list.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        list.add(endpointsBean.getProperties().get(i).getProperty_type());
                                    }
                                }
                                if (!list.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(0);
                                    propertiesBeans.setValue(0);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                                if (!list.contains(41)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(41);
                                    propertiesBeans.setValue(0);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                                if (!list.contains(42)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBeans.setProperty_type(42);
                                    propertiesBeans.setValue(0);
                                    propertiesBeans.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBeans);
                                }
                            }
                            // Each endpoint is named from the database endpoint with the same
                            // index. When several match, the last one wins.
                            if (devicelistBean != null) {
                                for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                                    if (endpointsBean.getIndex() == devicelistBean.getEndpoints().get(i).getIndex()) {
                                        endpointsBean.setDevname(devicelistBean.getEndpoints().get(i).getDevname());
                                    }
                                }
                            }
                        }
                        // Database endpoints the scene does not name are appended unchecked, each
                        // with one empty property. For example, table endpoints 1 to 3 with the
                        // scene naming only 2 add 1 and 3.
                        if (devicelistBean != null) {
                            for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                                if (!eps.contains(devicelistBean.getEndpoints().get(i).getIndex())) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBeans = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean();
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBeans = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    endpointsBeans.setDevname(devicelistBean.getEndpoints().get(i).getDevname());
                                    endpointsBeans.setCheck(false);
                                    endpointsBeans.setProperties(Collections.singletonList(propertiesBeans));
                                    endpointsBeans.setIndex(devicelistBean.getEndpoints().get(i).getIndex());
                                    deviceBean.getEndpoints().add(endpointsBeans);
                                }
                            }
                        }
                    }
                }
                // This block runs once per reply scene, so gwList and uList get the merged entries
                // again for each scene in the reply. Scenes of the same type pass on picture and
                // colour. Type 9 passes them only between equal uuids and only when they are
                // non-null. Other types copy them from every merged scene of that type, so the
                // last one wins.
                if (scenelistBeans != null) {
                    for (SceneListGetBean.ScenelistBean scenelistBean2 : scenelistBeans) {
                        gwList.add(scenelistBean2.getGwno() + scenelistBean2.getGwtype());
                        uList.add(scenelistBean2.getScene_uuid());
                        if (scenelistBean.getScene_type() == scenelistBean2.getScene_type()) {
                            if (scenelistBean2.getScene_type() == 9) {
                                if (scenelistBean2.getScene_uuid().equals(scenelistBean.getScene_uuid())) {
                                    if (scenelistBean2.getScene_picture() != null) {
                                        scenelistBean.setScene_picture(scenelistBean2.getScene_picture());
                                    }
                                    if (scenelistBean2.getScene_colour() != null) {
                                        scenelistBean.setScene_colour(scenelistBean2.getScene_colour());
                                    }
                                }
                            } else {
                                scenelistBean.setScene_picture(scenelistBean2.getScene_picture());
                                scenelistBean.setScene_colour(scenelistBean2.getScene_colour());
                            }
                        }
                    }
                }
            }
            // Same merge as for links. A scene with the same type and uuid from a gateway not yet
            // in gwList gets that gateway's devices appended. A strictly newer last_config_time
            // also brings over name, picture and colour, each only when StringUtils.isEmpty returns false for it.
            if (scenelistBeans != null && scenelistBeans.size() != 0) {
                // Compares every merged scene with every reply scene. Worked example: with two
                // merged scenes and three in the reply, this makes six comparisons.
                for (SceneListGetBean.ScenelistBean scenelistBean : scenelistBeans) {
                    for (SceneListGetBean.ScenelistBean scenelistBean2 : scenelist) {
                        if (scenelistBean.getScene_type() == scenelistBean2.getScene_type()) {
                            if (scenelistBean2.getScene_uuid().equals(scenelistBean.getScene_uuid())) {
                                if (!gwList.contains(scenelistBean2.getGwno() + scenelistBean2.getGwtype())) {
                                    if (scenelistBean.getDevices() != null && scenelistBean2.getDevices() != null) {
                                        scenelistBean.getDevices().addAll(scenelistBean2.getDevices());
                                    }
                                    if (scenelistBean.getLast_config_time() < scenelistBean2.getLast_config_time()) {
                                        if (!StringUtils.isEmpty(scenelistBean2.getScene_name())) {
                                            scenelistBean.setScene_name(scenelistBean2.getScene_name());
                                        }
                                        if (!StringUtils.isEmpty(scenelistBean2.getScene_picture())) {
                                            scenelistBean.setScene_picture(scenelistBean2.getScene_picture());
                                        }
                                        if (!StringUtils.isEmpty(scenelistBean2.getScene_colour())) {
                                            scenelistBean.setScene_colour(scenelistBean2.getScene_colour());
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
                // Reply scenes whose uuid was not in uList are appended as new scenes.
                for (SceneListGetBean.ScenelistBean scenelistBean2 : scenelist) {
                    if (!uList.contains(scenelistBean2.getScene_uuid()))
                        scenelistBeans.add(scenelistBean2);
                }
            } else {
                // The first non-empty reply's list object becomes the merged list, and later
                // replies append to it.
                scenelistBeans = scenelist;
            }
            Logger.d("Logger", "IntelligenceFragment_log:initRecycleData2:" + Logger.gson.toJson(scenelistBeans));

            // The grid is refreshed only on the last expected reply. bindWanBeans must be non-null
            // here, and initScene sets it before sending.
            if (mDataSize == bindWanBeans.size()) {
                sceneGridAdapter.setDatas(scenelistBeans);
            }


            // The no-data tip follows the merged list after every reply, even before the grid
            // itself is refreshed.
            if (scenelistBeans != null && scenelistBeans.size() != 0) {
                fragment_intelligence_no_data_tip.setVisibility(View.GONE);
            } else {
                fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            }
            // The first reply bean is kept as the holder, and later replies only update its scene
            // list.
            if (this.sceneListGetBean == null) {
                this.sceneListGetBean = sceneListGetBean;
            }
            // scenelist is non-null here because of the check above. Before each reply scene is
            // saved, ishomedisplay is read back from the database, so the saved value stays the
            // same.
            if (scenelist.size() > 0) {
                for (SceneListGetBean.ScenelistBean bean : scenelist) {
                    bean.setIshomedisplay(MyDbHelper.qureyDisplayById(bean.getGwno(), bean.getGwtype() + "", bean.getScene_uuid()));
                    MyDbHelper.insertOrUpdateScene(bean);
                }
            }
            // The holder is pointed at the merged list, which the list button passes to
            // SceneManageActivity2.
            this.sceneListGetBean.setScene_list(this.scenelistBeans);

        }
    }

    /**
     * Sizes the tab indicator. Worked example: a 1080-pixel screen gives a width of 216 and a
     * height of 4, and X is set to 216 / 6 = 36 by integer division. fromXLocal is reset to 0 so
     * that the first slide starts at the first tab.
     */
    private void initTab() {
        screenWidth = ScreenUtil.getScreenWidth(getActivity());
        mIndicatorWidth = screenWidth / 5;
        // The tab row's own layout params are read and set back unchanged.
        ViewGroup.LayoutParams layoutParams = mLayoutTab.getLayoutParams();
        mLayoutTab.setLayoutParams(layoutParams);
        layoutParams = fragment_intelligence_tab_indicator.getLayoutParams();
        layoutParams.width = mIndicatorWidth;
        layoutParams.height = 4;
        fragment_intelligence_tab_indicator.setX(mIndicatorWidth / 6);
        fragment_intelligence_tab_indicator.setLayoutParams(layoutParams);
        fromXLocal = 0f;
    }

    /**
     * Opens this screen with startActivityForResult, so the caller receives a result through
     * onActivityResult with the given code.
     */
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AllIntelligenceActivity2.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Main-thread EventBus handler that sends each reply or update command to the matching merge
     * or refresh method. Events with a null payload are ignored before the switch.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        if (anyEventType.getObj() == null) {
            return;
        }
        switch (anyEventType.getCmd()) {
            // The type argument 0 enables the device and endpoint filling in initRecycleData2.
            case "scene/sync_reply":
                initRecycleData2((SceneListGetBean) anyEventType.getObj(), 0);
                break;
            case "smartlink/sync_reply":
                initRecycleData(anyEventType);
                break;
            // A scene run has been acknowledged, so the progress dialog shown by the grid item
            // click is closed.
            case "scene/set_reply":
                dismissProgressDialog();
                break;

            // Update events pass only when Config.notDoubleChick() returns true. msg_id 152
            // refreshes scenes. Otherwise, msg_id 158 or a "smartlink/update" command refreshes
            // links. So a "cfgSceneUpdate" with any other msg_id does nothing.
            case "smartlink/update":
            case "cfgSceneUpdate":
                if (!Config.notDoubleChick()) {
                    return;
                } else {
                    if (anyEventType.getMsg_id() == 152 || anyEventType.getCmd().equals("scene/update")) {
                        initScene();
                        return;
                    }
                    if (anyEventType.getMsg_id() == 158 || anyEventType.getCmd().equals("smartlink/update")) {
                        initIntelData();
                        return;
                    }
                }
                break;
            // Fallback for a scene round where not every gateway has replied. It loads the
            // snapshot that initScene saved under "message_fail" and shows it. When all gateways
            // have replied, the merged list is kept.
            case "lan_one_key_get":

                dismissProgressDialog();
                String s2 = SharedPreUtil.getString(getActivity(), "message_fail", "");
                Gson gson2 = new Gson();
                SceneListGetBean sceneListGetBean = gson2.fromJson(s2, SceneListGetBean.class);
                if (sceneListGetBean != null && sceneListGetBean.getScene_list() != null) {
                    if (bindWanBeans != null && mDataSize != bindWanBeans.size()) {
                        scenelistBeans = sceneListGetBean.getScene_list();
                        sceneGridAdapter.setDatas(scenelistBeans);
                    }
                }

                break;

        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_all_intel;
    }

    /**
     * Starts a refresh of the list chosen by indexSceneAndIntel. The progress dialog stays until a
     * sync reply arrives or no gateway is found.
     */
    @Override
    public void initData() {
        showProgressDialog("");
        if (indexSceneAndIntel == 0) {
            initScene();    //刷新情景
        } else {
            initIntelData();    //刷新智能
        }
    }

    /**
     * Starts a smart-link round. It resets the merge state, loads the home's gateways, and asks
     * each one for smartlink/sync on a worker thread. Replies arrive through EventBus and go to
     * initRecycleData.
     */
    public void initIntelData() {
        homeid = SharedPreUtil.getString(getActivity(), "home_id", "");
        bindWanBeans = MyDbHelper.qureyGatewayByid(homeid);
        // The merge keys and the reply counter are reset before any request is sent, so that
        // replies from this round are counted from zero.
        gwList2.clear();
        uList2.clear();
        mDataSize = 0;
        if (sceneLinkListBeans != null) {
            sceneLinkListBeans.clear();
        }
        Logger.d("Logger", "IntelligenceFragment_log:initIntelData:" + new Gson().toJson(bindWanBeans));
        //移除类型为72、73的网关
        if (bindWanBeans != null) {
            // i-- after remove keeps the loop on the element that moved into slot i. For example,
            // ["72","73","60"] checks each of the three.
            for (int i = 0; i < bindWanBeans.size(); i++) {
                if (bindWanBeans.get(i).getGwtype().equals("72") || bindWanBeans.get(i).getGwtype().equals("73")) {
                    bindWanBeans.remove(i);
                    i--;
                }
            }
        }
        // With no gateway left, the key is cleared so that the add and list buttons do nothing.
        // The list is emptied and the no-data label is shown.
        if (ListUtil.isEmpty(bindWanBeans)) {
            udpGwon = "";
            if (sceneLinkListBeans != null && sceneLinkListBeans.size() > 0) {
                sceneLinkListBeans.clear();
                sceneListAdapter.setDatas(sceneLinkListBeans);
            }
            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            tv_showLan.setText("无网关");
            dismissProgressDialog();
            return;
        }

        // Requests run off the main thread because they sleep. The 800 ms pause before each
        // gateway spaces the sends. For example, three gateways take at least 2.4 s.
        ExecutorManager.getInstance().request(new Runnable() {
            @Override
            public void run() {
                for (BindWanBean bindWanBean : bindWanBeans) {
                    try {
                        Thread.sleep(800);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // udpGwon is rewritten for each gateway, so after the loop it holds the last
                    // gateway's key, and the buttons use that key.
                    udpGwon = bindWanBean.getGwno() + bindWanBean.getGwtype();
                    gwonName = bindWanBean.getGwname();
                    int req = Utils.getReq();
                    JSONObject jsonObject = ActionUtil.normalAction(req, "smartlink/sync");
                    byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwon, "smartlink/sync");
                    Logger.d("Logger", "IntelligenceFragment_log:TCP: " + new String(bytes));
                    // The request goes to the gateway over TCP first. The MQTT copy is published
                    // only when Config.isWifiConnected returns true for that gateway key.
                    TaskCenter.sharedCenter().send(bytes, udpGwon);

                    // The topic splits the key after 8 characters into "/cloud/<rest>/<first 8>/".
                    // For example, key "1234567860" gives "/cloud/60/12345678/". Keys shorter than
                    // 8 characters make substring throw StringIndexOutOfBoundsException.
                    String str = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
                    // The latest outgoing MQTT message is stored under "mqttmsg". Each gateway
                    // overwrites the previous one.
                    SharedPreUtil.saveString(getActivity(), "mqttmsg", str);
                    if (Config.isWifiConnected(getActivity(), udpGwon)) {
                        Logger.d("Logger", "IntelligenceFragment_log:MQTT: " + str);
                        MqttUtil.getInstance().publish(str, true, 0);
                    }
                }


            }
        });
    }

    /**
     * Wires the tabs, the title buttons, the page change, the grid taps and scrolls, and the
     * adapter callbacks. It uses objects from initView and initPager, so both must have run first.
     */
    @Override
    public void initListener() {
        fragment_intelligence_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(0);
            }
        });
        fragment_intelligence_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(1);
            }
        });


        // Opens the manager for the current page with request code 152 for scenes or 158 for
        // links. onActivityResult and the update handler use these codes. It does nothing while
        // udpGwon is empty.
        title_img_right_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!udpGwon.equals("") && Config.notDoubleChick()) {
                    if (indexSceneAndIntel == 0) {
                        Intent intent2 = new Intent(getActivity(), SceneManageActivity2.class);
                        intent2.putExtra("udpGwon", udpGwon);
                        intent2.putExtra("sceneListGetBean", sceneListGetBean);
                        startActivityForResult(intent2, 152);
                    } else if (indexSceneAndIntel == 1) {
                        Intent intent2 = new Intent(getActivity(), SceneIntelManageActivity2.class);
                        intent2.putExtra("udpGwon", udpGwon);
                        intent2.putExtra("sceneListGetBean", sceneSmartListGetBean);
                        startActivityForResult(intent2, 158);
                    }
                }
            }
        });

        // Each list allows at most 32 entries, and a full list shows a toast and stops. Adding
        // also needs a gateway key. Scenes open AddOneKeySceneActivity2 with position 0 and code
        // 152, and links open AddIntelSceneActivity2 with code 158.
        title_img_right_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (indexSceneAndIntel == 0 && scenelistBeans != null && scenelistBeans.size() >= 32) {
                    Toast.makeText(getActivity(), "一键情景最多添加32个", Toast.LENGTH_LONG).show();
                    return;
                }
                if (indexSceneAndIntel == 1 && sceneLinkListBeans != null && sceneLinkListBeans.size() >= 32) {
                    Toast.makeText(getActivity(), "智能情景最多添加32个", Toast.LENGTH_LONG).show();
                    return;
                }
                if (udpGwon.equals("")) {
                    return;
                }
                if (Config.notDoubleChick()) {
                    if (indexSceneAndIntel == 0) {
                        Intent intent2 = new Intent(getActivity(), AddOneKeySceneActivity2.class);
                        intent2.putExtra("udpGwon", udpGwon);
                        intent2.putExtra("gwonName", tv_showLan.getText().toString());
                        intent2.putExtra("position", 0);
                        startActivityForResult(intent2, 152);
                    } else if (indexSceneAndIntel == 1) {
                        AddIntelSceneActivity2.start(getActivity(), udpGwon, 158);
                    }
                }
            }
        });

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int index, float arg1, int arg2) {
            }

            // Sets indexSceneAndIntel, slides the indicator over 250 ms, and reloads that page's
            // list through initData. setFillAfter keeps the indicator where the slide ends, and
            // fromXLocal records that spot for the next slide.
            @Override
            public void onPageSelected(int index) {
                switch (index) {
                    case 0:
                        indexSceneAndIntel = 0;
                        mAnimation = new TranslateAnimation(fromXLocal, 0, 0, 0);
                        mAnimation.setFillAfter(true);
                        mAnimation.setDuration(250);

                        fromXLocal = 0f;
                        fragment_intelligence_tab_indicator.startAnimation(mAnimation);
                        // mLocalVideos is cleared when the scenes page opens again. The grid may
                        // already hold another list passed in through setDatas.
                        if (mLocalVideos != null) {
                            mLocalVideos.clear();
                        }
                        title_right_bg.setVisibility(View.VISIBLE);
                        tv_duplex_show.setVisibility(View.GONE);
                        initData();
                        fragment_intelligence_one.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
                        fragment_intelligence_two.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));

                        break;
                    case 1:
                        indexSceneAndIntel = 1;
                        // The indicator slides to one third of the tab row's width. For example, a
                        // 900-pixel row moves it to 300, and fromXLocal becomes 300.
                        mAnimation = new TranslateAnimation(fromXLocal, mLayoutTab.getWidth() / 3, 0, 0);
                        mAnimation.setFillAfter(true);
                        mAnimation.setDuration(250);
                        fromXLocal = mLayoutTab.getWidth() / 3;
                        fragment_intelligence_tab_indicator.startAnimation(mAnimation);
                        title_right_bg.setVisibility(View.VISIBLE);
                        tv_duplex_show.setVisibility(View.GONE);
                        initData();
                        fragment_intelligence_one.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        fragment_intelligence_two.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
                        break;
                }
            }
        });

        // Tapping a scene runs it. scene/set is sent to the current gateway and to every other
        // gateway that owns one of the scene's devices. For example, with udpGwon "A" and devices
        // on A, B and B, the list is [A,B]. Config.notDoubleChick("") must return true, and the
        // position must lie inside scenelistBeans.
        mGridVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Config.notDoubleChick("")) {
                    if (position < scenelistBeans.size() && scenelistBeans.size() > 0) {
                        showProgressDialog("");
                        udpGwonList.clear();
                        udpGwonList.add(udpGwon);
                        for (int i = 0; scenelistBeans.get(position).getDevices() != null && i < scenelistBeans.get(position).getDevices().size(); i++) {
                            if (!udpGwonList.contains(scenelistBeans.get(position).getDevices().get(i).getGwno() + scenelistBeans.get(position).getDevices().get(i).getGwtype())) {
                                udpGwonList.add(scenelistBeans.get(position).getDevices().get(i).getGwno() + scenelistBeans.get(position).getDevices().get(i).getGwtype());
                            }
                        }
                        final String sceneUuid = scenelistBeans.get(position).getScene_uuid();
                        // The worker waits 800 ms before each gateway. It reads udpGwonList while
                        // running, and the next tap clears that list on the main thread.
                        ExecutorManager.getInstance().request(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < udpGwonList.size(); i++) {
                                    try {
                                        Thread.sleep(800);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }

                                    int req = Utils.getReq();
                                    // The scene uuid is taken on the UI thread before the sends
                                    // start.
                                    JSONObject jsonObject = ActionUtil.intoScene(sceneUuid, req, "scene/set");
                                    byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwonList.get(i), "scene/set");
                                    TaskCenter.sharedCenter().send(bytes, udpGwonList.get(i));

                                    // The MQTT topic is built in the same 8-character split as in
                                    // initIntelData, so each key here needs at least 8 characters.
                                    String str = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + udpGwonList.get(i).substring(8) + "/" + udpGwonList.get(i).substring(0, 8) + "/");
                                    SharedPreUtil.saveString(getActivity(), "mqttmsg", str);
                                    if (Config.isWifiConnected(getActivity(), udpGwonList.get(i))) {
                                        MqttUtil.getInstance().publish(str, true, 0);
                                    }
                                }
                            }
                        });
                    }

                }
            }
        });

        // Pull-to-refresh is allowed only at the top of the link list: when nothing is visible, or
        // when item 0 is first and its top is at 0. Any scrolled position turns it off, so a
        // downward drag scrolls the list.
        mGridPic.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    // Disables refresh when the checked position is not 0. The first-item checks
                    // below then set the final state.
                    if (view.getCheckedItemPosition() != 0) {
                        swipeRefreshLayout.setEnabled(false);
                    }
                    if (firstVisibleItem == 0) {
                        View firstVisibleItemView = mGridPic.getChildAt(0);
                        if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
                            swipeRefreshLayout.setEnabled(true);
                        } else {
                            swipeRefreshLayout.setEnabled(false);
                        }
                    } else {
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
            }
        });

        // The same top-of-list rule for the scene grid.
        mGridVideo.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    if (view.getCheckedItemPosition() != 0) {
                        swipeRefreshLayout.setEnabled(false);
                    }
                    if (firstVisibleItem == 0) {
                        View firstVisibleItemView = mGridVideo.getChildAt(0);
                        if (firstVisibleItemView != null && firstVisibleItemView.getTop() == 0) {
                            swipeRefreshLayout.setEnabled(true);
                        } else {
                            swipeRefreshLayout.setEnabled(false);
                        }
                    } else {
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
            }
        });

        // Tapping a link opens AddIntelSceneActivity2 with that link and code 158. The update
        // handler then refreshes the links.
        sceneListAdapter.setListener(new SceneListAdapter2.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean sceneLinkListBean) {
                if (Config.notDoubleChick()) {
                    Logger.e("Logger", "scenelistBean:onClick:" + new Gson().toJson(sceneLinkListBean));
                    AddIntelSceneActivity2.start(getActivity(), udpGwon, sceneLinkListBean, 158);
                }
            }
        });

        // The scene grid's own click callback opens AddOneKeySceneActivity2 for editing, with
        // position 1 and code 152. Only positions inside scenelistBeans are accepted.
        sceneGridAdapter.setListener(new SceneGridAdapter.OnClickListener() {
            @Override
            public void onClick(SceneListGetBean.ScenelistBean scenelistBean, int position) {
                if (Config.notDoubleChick()) {
                    if (position < scenelistBeans.size() && scenelistBeans.size() > 0) {
                        Intent intent2 = new Intent(getActivity(), AddOneKeySceneActivity2.class);
                        intent2.putExtra("udpGwon", udpGwon);
                        intent2.putExtra("sceneListGetBean", (Serializable) scenelistBeans.get(position));
                        intent2.putExtra("position", 1);
                        intent2.putExtra("gwonName", tv_showLan.getText().toString());
                        startActivityForResult(intent2, 152);
                        //情景点击
                    }
                }
            }
        });
    }


    /**
     * Starts a one-key scene round. It saves the current merged list as a fallback snapshot,
     * resets the merge state, picks the first gateway as udpGwon, and sends scene/sync to every
     * gateway after a delay. Replies go to initRecycleData2 through EventBus.
     */
    public void initScene() {

        homeid = SharedPreUtil.getString(getActivity(), "home_id", "");
        // The token is read from the "tocket" key in preferences.
        token = SharedPreUtil.getString(getActivity(), "tocket", "");
        bindWanBeans = MyDbHelper.qureyGatewayByid(homeid);
        gwList.clear();
        uList.clear();
        mDataSize = 0;
        // The snapshot is written under "message_fail" before the list is cleared. The holder
        // shares the same list object, so clearing it afterwards empties the holder too, but the
        // JSON string keeps the entries.
        if (sceneListGetBean != null && scenelistBeans != null) {

            if (scenelistBeans != null && scenelistBeans.size() > 0) {
                sceneListGetBean.setScene_list(scenelistBeans);
                SharedPreUtil.saveString(getActivity(), "message_fail", new Gson().toJson(sceneListGetBean));
                scenelistBeans.clear();
            }

        }
        // Runnable that, after 1800 ms, posts "lan_one_key_get". The handler for that event loads
        // the "message_fail" snapshot.
        Runnable mMessageTCPRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                EventBus.getDefault().post(new AnyEventType("lan_one_key_get", 0, 0, ""));
            }
        };

        //移除类型为72、73的网关
        if (bindWanBeans != null) {
            // Gateway types "72" and "73" are removed here as in initIntelData. i-- keeps the
            // index on the element that shifted into place.
            for (int i = 0; i < bindWanBeans.size(); i++) {
                if (bindWanBeans.get(i).getGwtype().equals("72") || bindWanBeans.get(i).getGwtype().equals("73")) {
                    bindWanBeans.remove(i);
                    i--;
                }
            }
        }

        // With no gateway, the key is cleared and the grid is emptied. The no-data label is set,
        // and the dialog closes.
        if (bindWanBeans == null || bindWanBeans.size() == 0) {
            udpGwon = "";
            if (scenelistBeans != null && scenelistBeans.size() > 0) {
                scenelistBeans.clear();
                sceneGridAdapter.setDatas(scenelistBeans);
            }
            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            tv_showLan.setText("无网关");
            dismissProgressDialog();
            return;
        }
        // The label shows the first gateway, falling back to udpGwon when it has no name. The
        // worker below leaves udpGwon on this gateway. The add and list buttons use whatever
        // udpGwon holds when tapped.
        udpGwon = bindWanBeans.get(0).getGwno() + bindWanBeans.get(0).getGwtype();
        gwonName = bindWanBeans.get(0).getGwname();
        tv_showLan.setText(gwonName == null ? udpGwon : gwonName);
        // 500 is passed as the delay. Unlike initIntelData, the gateways are sent to one after
        // another with no pause, and udpGwon is left untouched because each loop uses its own
        // gwon.
        ExecutorManager.getInstance().requestDelayed(new Runnable() {
            @Override
            public void run() {
                for (BindWanBean bindWanBean : bindWanBeans) {
                    String gwon = bindWanBean.getGwno() + bindWanBean.getGwtype();

                    int req = Utils.getReq();
                    JSONObject jsonObject = ActionUtil.normalAction(req, "scene/sync");
                    byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), gwon, "scene/sync");
                    TaskCenter.sharedCenter().send(bytes, gwon);

                    // The topic uses the same 8-character split of the gateway key as the link
                    // requests.
                    String str = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + gwon.substring(8) + "/" + gwon.substring(0, 8) + "/");
                    SharedPreUtil.saveString(getActivity(), "mqttmsg", str);
                    if (Config.isWifiConnected(getActivity(), gwon)) {
                        MqttUtil.getInstance().publish(str, true, 0);
                    }
                }
            }
        }, 500);
    }


    /**
     * Finds the views, sets up pull-to-refresh, then builds the tab indicator and the pages.
     * initTab and initPager need the views found here, so they run last.
     */
    @Override
    public void initView() {
        mLayoutTab = (View) findView(R.id.ll_tab);
        senceManagePresenter = new SenceManagePresenter(this);//情景控制层
        fragment_intelligence_one = (TextView) findView(R.id.fragment_intelligence_one);
        fragment_intelligence_two = (TextView) findView(R.id.fragment_intelligence_two);
        fragment_intelligence_no_data_tip = (TextView) findView(R.id.fragment_intelligence_no_data_tip);
        fragment_intelligence_tab_indicator = (View) findView(R.id.fragment_intelligence_tab_indicator);
        mViewPager = (ViewPager) findView(R.id.fragment_intelligence_view_pager);
        title_right_bg = (RelativeLayout) findView(R.id.title_right_bg);
        title_img_right_list = (ImageView) findView(R.id.title_img_right_list);
        title_img_right_add = (ImageView) findView(R.id.title_img_right_add);
        tv_duplex_show = (TextView) findView(R.id.tv_duplex_show);
        ll_showLan = (LinearLayout) findView(R.id.ll_showLan);
        iv_showLan = (ImageView) findView(R.id.iv_showLan);
        tv_showLan = (TextView) findView(R.id.tv_showLan);
        swipeRefreshLayout = (VerticalSwipeRefreshLayout) findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red,
                R.color.scene_orange_tint, R.color.scene_green_tint);
        // A pull refreshes the current page's list. A worker then posts AnyEventTypeSecond with
        // cmd 10105 after 2000 ms, and the sticky handler below stops the spinner. The spinner
        // stops after that fixed delay, whether or not replies have come in.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (indexSceneAndIntel == 0) {
                    initScene();    //刷新情景
                } else {
                    initIntelData();    //刷新智能
                }
                ExecutorManager.getInstance().request(() -> {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new AnyEventTypeSecond(10105, null));
                });
            }
        });
        initTab();
        initPager();
    }

    @Override
    public void onClick(View view, int position) {
    }

    /**
     * resultCode -1 equals Activity.RESULT_OK, so the steps below run only when the opened screen
     * reports success. The request code is passed to "cfgSceneUpdate" as the event's second
     * argument, and the handler branches on msg_id 152 and 158, the codes used when starting the
     * editors.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1) {
            if (requestCode == 152) {
                // After an OK scene edit, "mainSceneUpdate" is also posted after 200 ms, carrying
                // homeid.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        AnyEventType anyEventType = new AnyEventType("mainSceneUpdate", 0, homeid);
                        EventBus.getDefault().post(anyEventType);
                    }
                }.start();
            }
            // Every OK result posts "cfgSceneUpdate" after 300 ms from a plain thread. EventBus's
            // MAIN mode then delivers it to the handler above on the main thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    AnyEventType anyEventType = new AnyEventType("cfgSceneUpdate", requestCode, homeid);
                    EventBus.getDefault().post(anyEventType);
                }
            }.start();
        }
    }

    /**
     * Registers for EventBus once. The isRegistered check stops a second register call from
     * throwing.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Unregisters so that events posted by the delayed threads after the screen closes do not
     * reach this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
    }

    /**
     * Response handler. Case 40 does nothing. Case 41 copies home-display flag, name and id from
     * the server list onto merged scenes that match by type and uuid (presetsenceid).
     * scenelistBeans must be non-null when a case-41 reply arrives.
     */
    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        switch (what) {
            case 40:
                break;

            case 41:
                SceneListHttpGetBean sceneListHttpGetBean = (SceneListHttpGetBean) msg.obj;
                if (sceneListHttpGetBean != null && sceneListHttpGetBean.getDatas() != null &&
                        sceneListHttpGetBean.getDatas().getResultList() != null) {
                    for (int i = 0; i < scenelistBeans.size(); i++) {
                        SceneListGetBean.ScenelistBean scenelistBean = scenelistBeans.get(i);
                        for (int j = 0; j < sceneListHttpGetBean.getDatas().getResultList().size(); j++) {
                            SceneListGetBean.ScenelistBean scenelistBean2 = sceneListHttpGetBean.getDatas().getResultList().get(j);
                            if (scenelistBean.getScene_type() == scenelistBean2.getSencetype() &&
                                    scenelistBean.getScene_uuid().equals(scenelistBean2.getPresetsenceid())) {
                                scenelistBean.setIshomedisplay(scenelistBean2.getIshomedisplay());
                                scenelistBean.setScene_name(scenelistBean2.getSencename());
                                scenelistBean.setId(scenelistBean2.getId());
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Stops the pull-to-refresh spinner when cmd 10105 arrives. sticky = true also delivers the
     * most recent event sent with postSticky at registration. The null check covers events that
     * arrive before initView.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventTypeSecond anyEventType) {
        if (anyEventType.getCmd() == 10105) {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }
}
