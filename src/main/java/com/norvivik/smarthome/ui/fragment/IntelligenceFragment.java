/*
 * Shows the selected gateway's one-key scenes, smart linkages and duplex linkages on three
 * ViewPager pages, and keeps them in step with the gateway and the local database. A tab change, a
 * pull-to-refresh, a gateway pick or a returning editor asks the gateway for the current page's
 * list. Each request is sent over TCP and, when Config.isWifiConnected returns true, also over
 * MQTT. Replies come back as EventBus events on the main thread. The handlers fill in names and
 * default condition and action entries from MyDbHelper, give the list to that page's adapter and
 * write it back to the database. udpGwon, set by the three loaders, is the shared state that every
 * request and every editor launch uses.
 */
package com.norvivik.smarthome.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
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
import cn.bingoogolapple.transformerstip.TransformersTip;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.common.base.Global;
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
import com.norvivik.smarthome.model.bean.DuplexListGetBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.SenceManagePresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.activity.AddIntelSceneActivity;
import com.norvivik.smarthome.ui.activity.AddOneKeySceneActivity;
import com.norvivik.smarthome.ui.activity.LinkageDuplexDeviceListActivity;
import com.norvivik.smarthome.ui.activity.SceneIntelManageActivity;
import com.norvivik.smarthome.ui.activity.SceneManageActivity;
import com.norvivik.smarthome.ui.adapter.DuplexListAdapter;
import com.norvivik.smarthome.ui.adapter.SceneGridAdapter;
import com.norvivik.smarthome.ui.adapter.SceneListAdapter;
import com.google.gson.Gson;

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
 * Builds on BaseFragment, whose findView, mActivity, progress dialog and hooks (getLayoutRes,
 * initView, initData, initListener) this class uses. The class keeps all page state in public
 * fields that the reply handlers and listeners share.
 */
public class IntelligenceFragment extends BaseFragment {
    /**
     * Tab labels for the three pages. A click only moves the ViewPager, and onPageSelected then
     * colours the current label with text_main and the other two with text_second.
     */
    public TextView fragment_intelligence_one;
    public TextView fragment_intelligence_two;
    public TextView fragment_intelligence_three;
    /**
     * One empty-list tip shared by all three pages. It is shown when a reply list is null, when a
     * scene or linkage list is empty, or when no gateway is bound. It is hidden when a scene or
     * linkage list with entries arrives, and whenever a duplex list is present, even an empty one.
     */
    public TextView fragment_intelligence_no_data_tip;
    /**
     * Underline under the current tab. initTab sets its size and start position, and
     * onPageSelected slides it with a TranslateAnimation.
     */
    public View fragment_intelligence_tab_indicator;
    /**
     * Holds the list and add buttons. It is visible on pages 0 and 1 and hidden on the duplex
     * page, which has neither action.
     */
    public RelativeLayout title_right_bg;
    public ImageView title_img_right_list, title_img_right_add;
    /**
     * Visible after a duplex reply that carries gjson arrives. It is hidden when page 0 or 1 is
     * selected, and when initDuplexData finds no gateway.
     */
    public TextView tv_duplex_show;
    /**
     * Gateway selector row. A tap opens the gateway popup, and tv_showLan shows the selected
     * gateway's label, or the no-gateway text set by the loaders.
     */
    public LinearLayout ll_showLan;
    public ImageView iv_showLan;
    public TextView tv_showLan;

    /**
     * Current page: 0 for scenes, 1 for linkages, 2 for duplex. Only onPageSelected changes it.
     * Refresh, the gateway popup, the sticky 1110 event and the title buttons all branch on it to
     * decide what to load or open.
     */
    public int indexSceneAndIntel = 0;
    /**
     * Pull-to-refresh container around the pager. The three scroll listeners enable it only while
     * the visible grid is empty or scrolled to its very top.
     */
    public VerticalSwipeRefreshLayout swipeRefreshLayout;


    // 标题栏布局
    public View mLayoutTab;

    /**
     * 设备的宽度
     */
    public int screenWidth;
    /**
     * One fifth of the screen width, set in initTab. For a 1080 px screen it is 216 px, and the
     * indicator starts at a sixth of that, 36 px.
     */
    public int mIndicatorWidth;
    // 底部pager
    public ViewPager mViewPager;
    /**
     * view数组
     */
    public List<View> mViews;


    /**
     * Page 0: two-column grid of one-key scenes. Tapping a cell runs that scene on the gateway.
     */
    public GridView mGridVideo;
    /**
     * Page 1: one-column list of smart linkages, filled by initRecycleData.
     */
    public GridView mGridPic;
    /**
     * Page 2: one-column list of duplex linkages, filled by initRecycleData3.
     */
    public GridView mGridLight;

    /**
     * Wraps mViews in the order the grids were added, so a page index equals a position in mViews.
     */
    public CommonPagerAdapter mMyPageAdapter;

    /**
     * pager滑动到当前界面使用
     */
    public TranslateAnimation mAnimation;
    /**
     * 当前indicator游标的位置
     */
    public float fromXLocal;

    /**
     * Empty list given to SceneGridAdapter when it is created. Later scene replies reach the
     * adapter through setDatas with scenelistBeans. Selecting page 0 clears this list.
     */
    public List<SceneListGetBean.ScenelistBean> mLocalVideos;
    /**
     * Scene list last given to the grid adapter. Grid taps and edit launches index it by adapter
     * position, and the add button counts it against the limit of 16.
     */
    public List<SceneListGetBean.ScenelistBean> scenelistBeans;
    public SenceManagePresenter senceManagePresenter;
    /**
     * Empty list given to SceneListAdapter when it is created. Linkage replies later reach the
     * adapter through setDatas.
     */
    public List<SceneSmartListGetBean.SceneLinkListBean> mLocalPics;
    /**
     * 联动列表
     */
    public List<SceneSmartListGetBean.SceneLinkListBean> sceneLinkListBeans;
    /**
     * Set from the first scene reply only. Each later reply replaces its scene list, and the list
     * button passes it to SceneManageActivity.
     */
    public SceneListGetBean sceneListGetBean;
    /**
     * Latest linkage reply after initRecycleData has patched it in place. The list button passes
     * it to SceneIntelManageActivity.
     */
    public SceneSmartListGetBean sceneSmartListGetBean;


    /**
     * Starts as the duplex adapter's list from initPager, then each duplex reply replaces it with
     * the reply's own list. Page 2 item clicks index it by position.
     */
    public List<DuplexListGetBean.DuplexlistBean> duplexListBeans;
    /**
     * Last parsed duplex reply. The EventBus handler assigns it before initRecycleData3 writes the
     * stamped list back into it, and the duplex adapter's click passes it whole.
     */
    public DuplexListGetBean duplexListGetBean;

    public SceneGridAdapter sceneGridAdapter;
    public SceneListAdapter sceneListAdapter;
    public DuplexListAdapter duplexListAdapter;
    /**
     * Home id read from the "home_id" preference by every loader. It selects the gateways and is
     * sent as the payload of the "mainSceneUpdate" event.
     */
    public String homeid;
    public String token;
    /**
     * Gateways of the current home with gwtype "72" and "73" removed, reloaded by each loader. The
     * popup builds one row per entry, and a row's position is its index here.
     */
    public ArrayList<BindWanBean> bindWanBeans;
    /**
     * Selected gateway as gwno followed by gwtype, or "" when none is bound. The code treats its
     * first eight characters and the rest as separate parts for MQTT topics and database queries,
     * so any send needs at least eight characters here.
     */
    public String udpGwon = "";
    /**
     * Stored name of the selected gateway. It is shown in tv_showLan unless it is null or the
     * literal "gateway".
     */
    public String gwonName;


    /**
     * Sends a "smartlink/delete" for the given scene uuid to the selected gateway. The same JSON
     * goes out as TCP bytes through TaskCenter and as an MQTT message, and the MQTT copy is also
     * saved. udpGwon must have at least eight characters, otherwise substring throws.
     */
    private void del(String scene_uuid) {
        // One request number from Utils.getReq goes into both the JSON and the MQTT wrapper, so
        // the TCP and MQTT copies carry the same req.
        int req = Utils.getReq();
        JSONObject rootOjbect = ActionUtil.delScene(scene_uuid, req, "smartlink/delete");
        byte[] sendByteActionOn = SocketSendMessageUtils.setConversion(rootOjbect.toString(), udpGwon, "smartlink/delete");
        TaskCenter.sharedCenter().send(sendByteActionOn, udpGwon);
        // The topic puts the characters after the eighth before the first eight. For example,
        // udpGwon "ABCDEFGH01" gives "/cloud/01/ABCDEFGH/".
        String mqttActionOn = SocketSendMessageUtils.setConversionMqtt(rootOjbect, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
        if (Config.isWifiConnected(getContext(), udpGwon)) {
            MqttUtil.getInstance().publish(mqttActionOn, true, 0);
        }

        // The MQTT string is stored under "mqttmsg" whether or not it was published; every sender
        // in this class does the same.
        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttActionOn);
    }

    /**
     * Builds the three page grids, each with an empty backing list and its adapter, and installs
     * them in the pager at page 0. The grids and adapters made here are what initListener and the
     * reply handlers use, so this must run before them. initView calls it last, after mViewPager
     * has been found.
     */
    private void initPager() {
        mViews = new ArrayList<View>();
        // video
        mGridVideo = new GridView(getActivity());
        // GridView spacing and padding setters take pixels, so these values are not scaled for
        // screen density.
        mGridVideo.setVerticalSpacing(30);
        mGridVideo.setNumColumns(2);
        mGridVideo.setHorizontalSpacing(20);
        mGridVideo.setGravity(Gravity.CENTER_HORIZONTAL);
        mGridVideo.setCacheColorHint(this.getResources().getColor(R.color.transparent));
        mGridVideo.setPadding(10, 0, 10, 0);
        mLocalVideos = new ArrayList<>();
        sceneGridAdapter = new SceneGridAdapter(getActivity(),  mLocalVideos);
        mGridVideo.setAdapter(sceneGridAdapter);
        // pic
        mGridPic = new GridView(getActivity());
        mGridPic.setVerticalSpacing(24);
        mGridPic.setNumColumns(1);
        mGridPic.setHorizontalSpacing(12);
        mGridPic.setGravity(Gravity.CENTER_HORIZONTAL);
        mGridPic.setCacheColorHint(this.getResources().getColor(R.color.transparent));
        mGridPic.setPadding(10, 0, 10, 0);
        mLocalPics = new ArrayList<>();
        sceneListAdapter = new SceneListAdapter(getActivity(), mLocalPics);
        mGridPic.setAdapter(sceneListAdapter);
        // light
        mGridLight = new GridView(getActivity());
        mGridLight.setVerticalSpacing(24);
        mGridLight.setNumColumns(1);
        mGridLight.setGravity(Gravity.CENTER_HORIZONTAL);
        mGridLight.setCacheColorHint(this.getResources().getColor(R.color.transparent));
        mGridLight.setPadding(10, 0, 10, 0);
        duplexListBeans = new ArrayList<>();
        duplexListAdapter = new DuplexListAdapter(getActivity(), duplexListBeans);
        mGridLight.setAdapter(duplexListAdapter);

        // The add order fixes the page indexes: 0 scenes, 1 linkages, 2 duplex. The tab clicks,
        // onPageSelected and indexSceneAndIntel all rely on this order.
        mViews.add(mGridVideo);
        mViews.add(mGridPic);
        mViews.add(mGridLight);
        mMyPageAdapter = new CommonPagerAdapter(mViews);
        mViewPager.setAdapter(mMyPageAdapter);
        mViewPager.setCurrentItem(0);

    }

    /**
     * 联动集合
     */
    private void initRecycleData(AnyEventType anyEventType) {
        // Handles a linkage list reply, for both "smartlink/sync_reply" and "smartlink/update".
        // Each linkage is rewritten in place so the editors get a full, checkable set. Received
        // conditions and actions are marked checked, missing default entries are inserted
        // unchecked, and names come from the local device and scene tables. Stored endpoints that
        // a device does not use are appended unchecked. The list is then shown, the tip toggled,
        // every linkage saved and the dialog closed. This variable holds the split-out device
        // copies for one linkage.
        ArrayList<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean> sceneLinkTryDeviceBeans;

        // The reply object replaces sceneSmartListGetBean, so the manage screen later receives
        // these patched beans. The EventBus handler has already checked that getObj is not null.
        sceneSmartListGetBean=(SceneSmartListGetBean) anyEventType.getObj();
        Logger.d("Logger","IntelligenceFragment_log:刷新的只能情景:"+new Gson().toJson(sceneSmartListGetBean));
        List<SceneSmartListGetBean.SceneLinkListBean> linklist = sceneSmartListGetBean.getLinklist();
        // A null link list takes the else branch, which empties the list shown before.
        if (linklist != null) {
            // Holds the reply's own list, so the edits below change the reply beans themselves and
            // not copies.
            sceneLinkListBeans = sceneSmartListGetBean.getLinklist();

            // Endpoint indexes seen on the current device. It is cleared per condition device and
            // again per action device, and the filler steps compare against it.
            List<Integer> integerList = new ArrayList<>();
            for (SceneSmartListGetBean.SceneLinkListBean sceneLinkListBean : sceneLinkListBeans) {
                // A linkage with no condition, or no condition devices, goes straight to its
                // action side.
                if (sceneLinkListBean.getTrg_condition() != null && sceneLinkListBean.getTrg_condition().getDevices() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devesBean : sceneLinkListBean.getTrg_condition().getDevices()) {
                        // Cleared for each device so the filler after the endpoint loop compares
                        // only with this device's endpoints.
                        integerList.clear();
                        // Stored device with the same mac. When none is found the name becomes "",
                        // endpoint names stay as received and no filler endpoints are added.
                        DevicePropertyBean.DevicelistBean bean = MyDbHelper.qureyDeviceNamebymac(devesBean.getMac());
                        devesBean.setDev_name(bean == null ? "" : bean.getName());

                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean : devesBean.getEndpoints()) {
                            // Every endpoint present in the reply belongs to the linkage, so it
                            // starts checked. Entries inserted below default to unchecked unless
                            // set otherwise.
                            endpointsBean.setCheck(true);
                            integerList.add(endpointsBean.getIndex());
                            if (bean != null) {
                                // Copies the devname of the stored endpoint with the same index.
                                // There is no break, so if several match, the last one wins.
                                for (int i = 0; i < bean.getEndpoints().size(); i++) {
                                    if (endpointsBean.getIndex() == bean.getEndpoints().get(i).getIndex()) {
                                        endpointsBean.setName(bean.getEndpoints().get(i).getDevname());
                                    }
                                }

                            }

                            // Event types found on this endpoint. It is new for each endpoint and
                            // is used by the presence checks in the type branches.
                            List<Integer> integers = new ArrayList<>();
                            integers.clear();
                            // Type 4 gets one property, the first marked checked or else a single
                            // default (type 1, value 0, unchecked), plus events 0, 3 and 8 at
                            // slots 0, 1 and 2. Example: events [3] gives [0,3], then 8 at slot 2
                            // gives [0,3,8]. Each insert grows the list, so slot indexes stay in
                            // range, but the events list must be non-null when an insert is
                            // needed.
                            if (devesBean.getDev_type() == 4) {
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    endpointsBean.getProperties().get(0).setCheck(true);
                                } else {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(1);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    // Collections.singletonList is fixed-size, so nothing may be
                                    // added to these properties later in this pass. The branches
                                    // that use it only add to events afterwards.
                                    endpointsBean.setProperties(Collections.singletonList(propertiesBean));
                                }

                                if (endpointsBean.getEvents() != null && endpointsBean.getEvents().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                        endpointsBean.getEvents().get(i).setCheck(true);
                                        integers.add(endpointsBean.getEvents().get(i).getEvent_type());

                                    }
                                }
                                // The checks read only the types gathered above, so an event
                                // already in the reply is never inserted twice.
                                if ( !integers.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean beanEven = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    beanEven.setEvent_type(0);
                                    beanEven.setValue(1);
                                    beanEven.setCheck(false);
                                    endpointsBean.getEvents().add(0, beanEven);
                                }
                                if ( !integers.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean beanEven = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    beanEven.setEvent_type(3);
                                    beanEven.setValue(1);
                                    beanEven.setCheck(false);
                                    endpointsBean.getEvents().add(1, beanEven);

                                }
                                if ( !integers.contains(8)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean beanEven = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    beanEven.setEvent_type(8);
                                    beanEven.setValue(1);
                                    beanEven.setCheck(false);
                                    endpointsBean.getEvents().add(2, beanEven);
                                }
                            } else if (devesBean.getDev_type() == 37) {
                                // Type 37 gets properties 17 (value 1, unchecked) and 36 (value 1,
                                // checked). Both are inserted at the front, so when both are
                                // missing the result is [36,17,existing...]. The properties list
                                // must be non-null for the inserts.
                                List<Integer> integerProperties = new ArrayList<>();
                                integerProperties.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        integerProperties.add(endpointsBean.getProperties().get(i).getProperty_type());
                                    }
                                }

                                if ( !integerProperties.contains(17)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(17);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }

                                if ( !integerProperties.contains(36)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(36);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(true);

                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }

                            } else if (devesBean.getDev_type() == 46 || devesBean.getDev_type() == 101) {
                                // Types 46 and 101 follow the same pattern with 17 unchecked and 0
                                // checked, giving [0,17,existing...] when both are missing.
                                List<Integer> integerProperties = new ArrayList<>();
                                integerProperties.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        integerProperties.add(endpointsBean.getProperties().get(i).getProperty_type());
                                    }
                                }
                                if ( !integerProperties.contains(17)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(17);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);

                                }
                                if ( !integerProperties.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(true);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }

                            } else if (devesBean.getDev_type() == 95) {

                                // Type 95 keeps one property and one event list. Received ones are
                                // marked checked. Otherwise single unchecked defaults are set:
                                // property type 3 value 0, and event 135 value 0.
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    endpointsBean.getProperties().get(0).setCheck(true);
                                } else {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(3);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.setProperties(Collections.singletonList(propertiesBean));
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
                            } else if (devesBean.getDev_type() == 38) {
                                // Type 38 reads the events list without a null check. Missing 15,
                                // then missing 3, are inserted at the front, so both missing gives
                                // [3,15,existing...].
                                for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                    endpointsBean.getEvents().get(i).setCheck(true);
                                    integers.add(endpointsBean.getEvents().get(i).getEvent_type());
                                }
                                if ( !integers.contains(15)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(15);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if ( !integers.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (devesBean.getDev_type() == 17) {
                                // Type 17 works like type 38 with events 9 and 3, giving
                                // [3,9,existing...] when both are missing.
                                for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                    endpointsBean.getEvents().get(i).setCheck(true);
                                    integers.add(endpointsBean.getEvents().get(i).getEvent_type());
                                }
                                if ( !integers.contains(9)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(9);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if ( !integers.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (devesBean.getDev_type() == 18) {
                                // Type 18 works like type 38 with events 10 and 3, giving
                                // [3,10,existing...] when both are missing.
                                for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                    endpointsBean.getEvents().get(i).setCheck(true);
                                    integers.add(endpointsBean.getEvents().get(i).getEvent_type());
                                }
                                if ( !integers.contains(10)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(10);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if ( !integers.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (devesBean.getDev_type() == 58) {
                                // For type 58, the endpoint with index 2 keeps only the check, the
                                // index record and the name copy done above. continue skips the
                                // defaults for that endpoint alone, and its index still blocks a
                                // filler duplicate.
                                if (endpointsBean.getIndex() == 2) {
                                    continue;
                                }
                                List<Integer> integerProperties = new ArrayList<>();
                                integerProperties.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        integerProperties.add(endpointsBean.getProperties().get(i).getProperty_type());
                                    }
                                }
                                // Properties 8, 7 and 6 get values 75, 72 and 26 and no method.
                                // Front inserts make [6,7,8,existing...] when all three are
                                // missing.
                                if ( !integerProperties.contains(8)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(8);
                                    propertiesBean.setValue(75);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if ( !integerProperties.contains(7)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(7);
                                    propertiesBean.setValue(72);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if ( !integerProperties.contains(6)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(6);
                                    propertiesBean.setValue(26);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                // A null events list is replaced by an empty one so the event 3
                                // insert below can succeed. An existing empty list is kept as it
                                // is.
                                if (endpointsBean.getEvents() != null && endpointsBean.getEvents().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                        endpointsBean.getEvents().get(i).setCheck(true);
                                        integers.add(endpointsBean.getEvents().get(i).getEvent_type());
                                    }
                                } else if (endpointsBean.getEvents() == null) {
                                    endpointsBean.setEvents(new ArrayList<>());
                                }
                                if ( !integers.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else {
                                // Any other type with events has them all marked checked and event
                                // 0 (value 0) placed at the head. Types 33 and 5 also get events 2
                                // and 3 at slots 1 and 2. Without events, only the first property,
                                // if any, is marked checked.
                                if (endpointsBean.getEvents() != null && endpointsBean.getEvents().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                                        endpointsBean.getEvents().get(i).setCheck(true);
                                        integers.add(endpointsBean.getEvents().get(i).getEvent_type());
                                    }

                                    if ( !integers.contains(0)) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean beanEven = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                        beanEven.setEvent_type(0);
                                        beanEven.setValue(0);
                                        beanEven.setCheck(false);
                                        endpointsBean.getEvents().add(0, beanEven);
                                    }
                                    if (devesBean.getDev_type() == 33 || devesBean.getDev_type() == 5) {
                                        if ( !integers.contains(2)) {
                                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                            eventsBean.setEvent_type(2);
                                            eventsBean.setValue(1);
                                            eventsBean.setCheck(false);
                                            endpointsBean.getEvents().add(1, eventsBean);
                                        }
                                        if ( !integers.contains(3)) {
                                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                            eventsBean.setEvent_type(3);
                                            eventsBean.setValue(1);
                                            eventsBean.setCheck(false);
                                            endpointsBean.getEvents().add(2, eventsBean);
                                        }

                                    } else if (devesBean.getDev_type() == 6) {
                                        // Type 6 gets events 1, 3 and 16 at slots 1, 2 and 3.
                                        // Example: events [3] gives [0,3], then [0,1,3]; 3 is
                                        // present; then 16 at slot 3 gives [0,1,3,16].
                                        if ( !integers.contains(1)) {
                                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                            eventsBean.setEvent_type(1);
                                            eventsBean.setValue(1);
                                            eventsBean.setCheck(false);
                                            endpointsBean.getEvents().add(1, eventsBean);
                                        }
                                        if ( !integers.contains(3)) {
                                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                            eventsBean.setEvent_type(3);
                                            eventsBean.setValue(1);
                                            eventsBean.setCheck(false);
                                            endpointsBean.getEvents().add(2, eventsBean);
                                        }
                                        if ( !integers.contains(16)) {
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


                        }
                        // Filler step: every stored endpoint whose index the reply lacks is
                        // appended unchecked, with its stored name, its index and one property
                        // with method 1. Example: stored indexes 1, 2 and 3 with reply [2] gives
                        // [2,1,3], so the editor can offer 1 and 3.
                        if (bean != null && bean.getEndpoints() != null) {
                            for (int i = 0; i < bean.getEndpoints().size(); i++) {
                                if (!integerList.contains(bean.getEndpoints().get(i).getIndex())) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean();
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setMethod(1);
                                    endpointsBean.setName(bean.getEndpoints().get(i).getDevname());
                                    endpointsBean.setCheck(false);
                                    endpointsBean.setProperties(Collections.singletonList(propertiesBean));
                                    endpointsBean.setIndex(bean.getEndpoints().get(i).getIndex());
                                    devesBean.getEndpoints().add(endpointsBean);
                                }
                            }

                        }
                    }
                }

                // The action side runs for every linkage, whether or not the condition side was
                // processed.
                if (sceneLinkListBean.getTrg_action() != null && sceneLinkListBean.getTrg_action().getDevices() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean deviceBean : sceneLinkListBean.getTrg_action().getDevices()) {
                        // Key for the local device lookup. The AC branch may turn it into
                        // "mac&panel_id".
                        String id = deviceBean.getMac();

                        // AC types 44 and 102 keep their settings as a map in the first property
                        // of the first endpoint. The map is converted into an
                        // AcPanelBean.CfgListBean, which is stored back as that property's value.
                        if (deviceBean.getDev_type() == 44 || deviceBean.getDev_type() == 102) {
                            //AC
                            AcPanelBean.CfgListBean cfgListBean = new AcPanelBean.CfgListBean();
                            try {
                                // Each number is turned into text and cut before its first ".", so
                                // "26.0" becomes 26. A text without "." gives indexOf -1, and
                                // substring then throws into the catch. The same happens when
                                // on_off, mode, temp or wind_speed is missing, or when the value
                                // is not a Map.
                                Map<String, Object> treeMap = (Map<String, Object>) deviceBean.getEndpoints().get(0).getProperties().get(0).getValue();
                                cfgListBean.setOn_off(Integer.parseInt(treeMap.get("on_off").toString().substring(0, treeMap.get("on_off").toString().indexOf("."))));
                                cfgListBean.setMode(Integer.parseInt(treeMap.get("mode").toString().substring(0, treeMap.get("mode").toString().indexOf("."))));
                                cfgListBean.setTemp(Integer.parseInt(treeMap.get("temp").toString().substring(0, treeMap.get("temp").toString().indexOf("."))));
                                if (treeMap.get("panel_id") != null) {
                                    String panel_id = treeMap.get("panel_id").toString().substring(0, treeMap.get("panel_id").toString().indexOf("."));
                                    cfgListBean.setPanel_id(Integer.parseInt(panel_id));
                                    // The mac gets "&panel_id" only when it has no "." after its
                                    // first character. For example, "A1B2" with panel "3.0"
                                    // becomes "A1B2&3". The result is written back so the lookup
                                    // below and the saved linkage use the per-panel key.
                                    if (id.indexOf(".") <= 0) {
                                        id = id + "&" + panel_id;
                                        deviceBean.setMac(id);
                                    }
                                }
                                if (treeMap.get("panel_name") != null) {
                                    cfgListBean.setPanel_name(treeMap.get("panel_name").toString());
                                }
                                if (treeMap.get("room_name") != null) {
                                    cfgListBean.setRoom_name(treeMap.get("room_name").toString());
                                }
                                if (treeMap.get("roomid") != null) {
                                    cfgListBean.setRoomid(treeMap.get("roomid").toString());
                                }
                                // A config decoded here always has state 1.
                                cfgListBean.setState(1);
                                if (treeMap.get("humidity") != null)
                                    cfgListBean.setHumidity(Integer.parseInt(treeMap.get("humidity").toString().substring(0, treeMap.get("humidity").toString().indexOf("."))));
                                if (treeMap.get("wind_dir") != null)
                                    cfgListBean.setWind_dir(Integer.parseInt(treeMap.get("wind_dir").toString().substring(0, treeMap.get("wind_dir").toString().indexOf("."))));
                                // wind_speed is parsed last on this side, so if it is missing, the
                                // panel and mac changes above are already applied when the
                                // exception is thrown.
                                cfgListBean.setWind_speed(Integer.parseInt(treeMap.get("wind_speed").toString().substring(0, treeMap.get("wind_speed").toString().indexOf("."))));


                            } catch (Exception e) {
                                // When the value is already a CfgListBean, the catch keeps it.
                                // Otherwise the partly filled new bean stays and replaces the
                                // value below.
                                Object value = deviceBean.getEndpoints().get(0).getProperties().get(0).getValue();
                                if (value instanceof AcPanelBean.CfgListBean) {
                                    cfgListBean = (AcPanelBean.CfgListBean) value;
                                }
                            }
                            // The value is replaced on every path, so later code and the saved
                            // linkage see a CfgListBean and not the raw map.
                            deviceBean.getEndpoints().get(0).getProperties().get(0).setValue(cfgListBean);
                        } else if (deviceBean.getDev_type() == 92 || deviceBean.getDev_type() == 97) {
                            // Types 92 and 97 patch only the first endpoint. Missing properties 0,
                            // 41 and 42 are inserted at the front with value 0 and unchecked,
                            // giving [42,41,0,existing...].
                            if (deviceBean.getEndpoints() != null && deviceBean.getEndpoints().get(0).getProperties() != null) {
                                List<Integer> integerProperties = new ArrayList<>();
                                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : deviceBean.getEndpoints().get(0).getProperties()) {
                                    integerProperties.add(propertiesBean.getProperty_type());
                                    propertiesBean.setCheck(true);
                                }
                                if ( !integerProperties.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                                }
                                if ( !integerProperties.contains(41)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(41);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                                }
                                if ( !integerProperties.contains(42)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(42);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                                }
                            }
                        } else if (deviceBean.getDev_type() == 37) {
                            // Action type 37 mirrors the condition side: 17 unchecked and 36
                            // checked at the front. It reads the first endpoint's properties
                            // without a null check.
                            List<Integer> integerProperties = new ArrayList<>();
                            integerProperties.clear();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : deviceBean.getEndpoints().get(0).getProperties()) {
                                integerProperties.add(propertiesBean.getProperty_type());
                                propertiesBean.setCheck(true);
                            }
                            if ( !integerProperties.contains(17)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(17);
                                propertiesBean.setValue(1);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(false);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                            if ( !integerProperties.contains(36)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(36);
                                propertiesBean.setValue(1);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(true);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                        } else if (deviceBean.getDev_type() == 46 || deviceBean.getDev_type() == 101) {
                            // Action types 46 and 101 mirror the condition side: 17 unchecked and
                            // 0 checked, giving [0,17,existing...].
                            List<Integer> integerProperties = new ArrayList<>();
                            integerProperties.clear();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : deviceBean.getEndpoints().get(0).getProperties()) {
                                integerProperties.add(propertiesBean.getProperty_type());
                                propertiesBean.setCheck(true);
                            }
                            if ( !integerProperties.contains(17)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(17);
                                propertiesBean.setValue(1);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(false);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                            if ( !integerProperties.contains(0)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(0);
                                propertiesBean.setValue(1);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(true);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                        } else if (deviceBean.getDev_type() == 45) {
                            // Type 45 unpacks each property value into a devid and a property
                            // value. The devid from the last property is kept on the device.
                            // Missing 0 (value 1) and 15 (value 5) are inserted at the front,
                            // giving [15,0,existing...].
                            List<Integer> integerProperties = new ArrayList<>();
                            integerProperties.clear();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : deviceBean.getEndpoints().get(0).getProperties()) {
                                integerProperties.add(propertiesBean.getProperty_type());
                                propertiesBean.setCheck(true);
                                // 高8位为devid，低8位为属性值
                                Double parsedValue = Double.parseDouble(propertiesBean.getValue().toString());
                                // For example, 769 gives 769 >> 8 = 3 as devid, and 769 - (3 << 8)
                                // = 1 as value. The value is parsed from text, so "769.0" works;
                                // intValue drops any fraction.
                                int devid = parsedValue.intValue() >> 8;
                                propertiesBean.setValue(parsedValue.intValue() - (devid << 8));
                                deviceBean.setDevid(devid);
                            }
                            if ( !integerProperties.contains(0)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(0);
                                propertiesBean.setValue(1);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(false);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                            if ( !integerProperties.contains(15)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(15);
                                propertiesBean.setValue(5);
                                propertiesBean.setMethod(1);
                                propertiesBean.setCheck(false);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                        } else if (deviceBean.getDev_type() == 107) {
                            // Type 107 handles every endpoint. Each endpoint's index becomes the
                            // devid, so the last endpoint's index remains. Its values are cut to
                            // int ("22.0" becomes 22), and 0 (value 1) and 15 (value 5) are added
                            // when missing.
                            List<Integer> integerProperties = new ArrayList<>();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean : deviceBean.getEndpoints()) {
                                integerProperties.clear();
                                deviceBean.setDevid(endpointsBean.getIndex());
                                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : endpointsBean.getProperties()) {
                                    integerProperties.add(propertiesBean.getProperty_type());
                                    propertiesBean.setCheck(true);
                                    propertiesBean.setValue(Double.valueOf(Double.parseDouble(propertiesBean.getValue().toString())).intValue());
                                }
                                if ( !integerProperties.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if ( !integerProperties.contains(15)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(15);
                                    propertiesBean.setValue(5);
                                    propertiesBean.setMethod(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                            }
                        }


                        // Types 45 and 107 with a positive devid are looked up as "id&devid". All
                        // others use id alone, which may already carry "&panel_id" from the AC
                        // branch.
                        DevicePropertyBean.DevicelistBean devicelistBean;
                        if (deviceBean.getDev_type() == 45 || deviceBean.getDev_type() == 107) {
                            if (deviceBean.getDevid() > 0) {
                                devicelistBean = MyDbHelper.qureyDeviceNamebymac(id + "&" + deviceBean.getDevid());
                            } else {
                                devicelistBean = MyDbHelper.qureyDeviceNamebymac(id);
                            }
                        } else {
                            devicelistBean = MyDbHelper.qureyDeviceNamebymac(id);
                        }
                        deviceBean.setDev_name(devicelistBean == null ? "" : devicelistBean.getName());
                        // Reused for the action endpoints of this device.
                        integerList.clear();
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean : deviceBean.getEndpoints()) {
                            endpointsBean.setCheck(true);
                            integerList.add(endpointsBean.getIndex());
                            // Each endpoint takes its name from the stored endpoint with the same
                            // index, and the first match ends the search. For type 82 endpoints
                            // above index 2, and type 85 endpoints above 1, the stored first
                            // property value also replaces the received one, as text.
                            if (devicelistBean != null) {
                                for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                                    DevicePropertyBean.EndpointsBean storedEndpoint = devicelistBean.getEndpoints().get(i);
                                    if (endpointsBean.getIndex() == storedEndpoint.getIndex()) {
                                        endpointsBean.setName(devicelistBean.getEndpoints().get(i).getDevname());
                                        Logger.d("Logger", "IntelligenceFragment_log:initRecycleData: 有？？？？-》》"+endpointsBean.getIndex());
                                        if (((deviceBean.getDev_type() == 82) && (endpointsBean.getIndex() > 2))) {
                                            endpointsBean.getProperties().get(0).setValue(storedEndpoint.getProperties().get(0).getValue().toString());
                                        }
                                        if (((deviceBean.getDev_type() == 85) && (endpointsBean.getIndex() > 1))) {
                                            endpointsBean.getProperties().get(0).setValue(storedEndpoint.getProperties().get(0).getValue().toString());
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        Logger.d("Logger", "IntelligenceFragment_log:initRecycleData:" + new Gson().toJson(devicelistBean));
                        // Action-side filler, skipped for type 107, whose endpoints are split out
                        // below. When the stored device is type 82 or 85, the filler property also
                        // copies the type and value of the stored endpoint's first property.
                        if (devicelistBean != null && devicelistBean.getEndpoints() != null) {

                            if (deviceBean.getDev_type() == 107) {
                            } else {
                                for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                                    if (!integerList.contains(devicelistBean.getEndpoints().get(i).getIndex())) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean();
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();

                                        endpointsBean.setName(devicelistBean.getEndpoints().get(i).getDevname());
                                        endpointsBean.setCheck(false);
                                        endpointsBean.setProperties(Collections.singletonList(propertiesBean));
                                        if (devicelistBean.getDev_type() == 82 || devicelistBean.getDev_type() == 85) {
                                            propertiesBean.setProperty_type(devicelistBean.getEndpoints().get(i).getProperties().get(0).getProperty_type());
                                            propertiesBean.setValue(devicelistBean.getEndpoints().get(i).getProperties().get(0).getValue().toString());
                                        }
                                        endpointsBean.setIndex(devicelistBean.getEndpoints().get(i).getIndex());
                                        deviceBean.getEndpoints().add(endpointsBean);
                                    }
                                }

                            }


                        }
                    }
                    // getScenes must be non-null here. A scene found by uuid supplies its name,
                    // type, picture, colour and device count (0 when it has no device list).
                    // Unknown uuids are left unchanged.
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean sceneBean : sceneLinkListBean.getTrg_action().getScenes()) {
                        SceneListGetBean.ScenelistBean scenelistBean = MyDbHelper.qureySceneByuuid(sceneBean.getScene_uuid());
                        if (scenelistBean != null) {
                            sceneBean.setScene_name(scenelistBean.getScene_name());
                            sceneBean.setScene_type(scenelistBean.getScene_type());
                            sceneBean.setScene_count(scenelistBean.getDevices() == null ? 0 : scenelistBean.getDevices().size());
                            sceneBean.setSenceico(scenelistBean.getScene_picture());
                            sceneBean.setSenceicoclr(scenelistBean.getScene_colour());
                        }
                    }

                    // getDevices was already iterated above, so it is non-null here.
                    if (sceneLinkListBean.getTrg_action().getDevices().size() > 0) {
                        sceneLinkTryDeviceBeans = new ArrayList<>();
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean deviceBean : sceneLinkListBean.getTrg_action().getDevices()) {

                            // A type 107 device with more than one endpoint is split up. Each
                            // endpoint before the last becomes its own device with that single
                            // endpoint, devid set to its index, the same gateway fields, type and
                            // mac, and a numbered default name. The original keeps only the last
                            // endpoint. For example, endpoints 1, 2 and 3 give new devices for 1
                            // and 2, and the original keeps 3.
                            if (deviceBean.getDev_type() == 107) {
                                if (deviceBean.getEndpoints().size() > 1) {
                                    for (int i = 0; i < deviceBean.getEndpoints().size(); i++) {

                                        // Setting a one-element list on the last step shrinks the
                                        // size to 1, which ends this loop.
                                        if (i == deviceBean.getEndpoints().size() - 1) {
                                            deviceBean.setEndpoints(Collections.singletonList(deviceBean.getEndpoints().get(i)));
                                        } else {
                                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean endpointDevice = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean();
                                            endpointDevice.setEndpoints(Collections.singletonList(deviceBean.getEndpoints().get(i)));
                                            endpointDevice.setDevid(deviceBean.getEndpoints().get(i).getIndex());
                                            endpointDevice.setGwtype(deviceBean.getGwtype());
                                            endpointDevice.setGwno(deviceBean.getGwno());
                                            endpointDevice.setDev_type(deviceBean.getDev_type());
                                            endpointDevice.setMac(deviceBean.getMac());
                                            endpointDevice.setDev_name("地暖" + deviceBean.getEndpoints().get(i).getIndex());
                                            if (deviceBean.getMac().indexOf(".") <= 0) {
                                                String mac = deviceBean.getMac() + "&" + deviceBean.getEndpoints().get(i).getIndex();
                                                endpointDevice.setMac(mac);
                                                // The per-endpoint key is "mac&index". A stored name
                                                // replaces the numbered default "地暖N" only when StringUtils.isEmpty
                                                // returns false for it.
                                                DevicePropertyBean.DevicelistBean storedDevice = MyDbHelper.qureyDeviceNamebymac(mac);

                                                if (storedDevice != null && !StringUtils.isEmpty(storedDevice.getName())) {
                                                    endpointDevice.setDev_name(storedDevice.getName());
                                                }
                                            }
                                            // contains relies on the bean's equals, so an equal
                                            // copy is collected only once.
                                            if (!sceneLinkTryDeviceBeans.contains(endpointDevice)) {
                                                sceneLinkTryDeviceBeans.add(endpointDevice);
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        // Copies are collected first and appended after the loop, because adding
                        // to a list during its for-each throws ConcurrentModificationException.
                        // They end up after all original devices.
                        if (sceneLinkTryDeviceBeans.size() > 0) {
                            sceneLinkListBean.getTrg_action().getDevices().addAll(sceneLinkTryDeviceBeans);

                        }
                    }
                }
            }

            Logger.d("Logger", "IntelligenceFragment_log:--->:" + new Gson().toJson(sceneLinkListBeans));
            // The adapter receives sceneLinkListBeans itself, the same list object the title
            // buttons count.
            sceneListAdapter.setDatas(sceneLinkListBeans);
            if (sceneLinkListBeans.size() == 0) {
                fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            } else {
                fragment_intelligence_no_data_tip.setVisibility(View.GONE);
            }
            // Each linkage is saved after patching, so the stored rows carry the filled names and
            // defaults.
            for (SceneSmartListGetBean.SceneLinkListBean sceneLinkListBean : sceneLinkListBeans) {
                MyDbHelper.insertOrUpdateIntelScene(sceneLinkListBean);
            }
        } else {
            // Empties the list last handed to setDatas and notifies the adapter.
            if (sceneLinkListBeans != null) {
                sceneLinkListBeans.clear();
            }
            sceneListAdapter.notifyDataSetChanged();
            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
        }

        // Runs on both paths and closes the dialog opened by initIntelData or a tab change.
        dismissProgressDialog();
    }

    /**
     * 情景集合
     */
    private void initRecycleData2(SceneListGetBean sceneListGetBean, int getSceneDetails) {
        // Handles a scene list reply; the handler passes getSceneDetails 0. With 0, each scene's
        // devices get names, checked flags, default properties and filler endpoints, and
        // multi-endpoint type 107 devices are split. With any other value, both device passes are
        // skipped and the list is kept as received. The list is then shown, the database aligned
        // with the reply, and every scene upserted.
        List<SceneListGetBean.ScenelistBean> scene_list = sceneListGetBean.getScene_list();
        if (scene_list != null) {
            List<Integer> integerList = new ArrayList<>();
            for (SceneListGetBean.ScenelistBean scenelistBean : scene_list) {
                // Devices are patched only when getSceneDetails is 0.
                if (scenelistBean.getDevices() != null && getSceneDetails == 0) {
                    for (SceneListGetBean.ScenelistBean.DevicelistBean devesBean : scenelistBean.getDevices()) {
                        String mac = devesBean.getMac();
                        DevicePropertyBean.DevicelistBean bean = MyDbHelper.qureyDeviceNamebymac(devesBean.getMac());
                        // These device types take their name from the gateway table via
                        // getipBygwno with "gwname", using "" for null. All other types use the
                        // stored device name, or "".
                        if (devesBean.getDev_type() == 64 || devesBean.getDev_type() == 65 || devesBean.getDev_type() == 66 || devesBean.getDev_type() == 67 || devesBean.getDev_type() == 75 || devesBean.getDev_type() == 35 || devesBean.getDev_type() == 36 || devesBean.getDev_type() == 108) {
                            String gwName = MyDbHelper.getipBygwno(devesBean.getMac(), devesBean.getDev_type() + "", "gwname");
                            Logger.d("Logger", "IntelligenceFragment_log:initRecycleData2: " + gwName);
                            devesBean.setName(gwName == null ? "" : gwName);
                        } else {
                            devesBean.setName(bean == null ? "" : bean.getName());
                        }

                        // Cleared for each device so its filler step compares only with this
                        // device's endpoints.
                        integerList.clear();
                        for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean : devesBean.getEndpoints()) {
                            endpointsBean.setCheck(true);
                            integerList.add(endpointsBean.getIndex());
                            // Types 92 and 97 get the same defaults as on the linkage action side,
                            // but with no method: missing 0, 41 and 42 at the front give
                            // [42,41,0,existing...].
                            if (devesBean.getDev_type() == 92 || devesBean.getDev_type() == 97) {
                                List<Integer> integerProperties = new ArrayList<>();
                                integerProperties.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        integerProperties.add(endpointsBean.getProperties().get(i).getProperty_type());
                                    }
                                }
                                if ( !integerProperties.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if ( !integerProperties.contains(41)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(41);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if ( !integerProperties.contains(42)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(42);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                            } else if (devesBean.getDev_type() == 55) {
                                // Type 55 gets 0 (value 1) and 15 (value 5) when missing, giving
                                // [15,0,existing...].
                                List<Integer> integerProperties = new ArrayList<>();
                                integerProperties.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        integerProperties.add(endpointsBean.getProperties().get(i).getProperty_type());
                                    }
                                }
                                if ( !integerProperties.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if ( !integerProperties.contains(15)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(15);
                                    propertiesBean.setValue(5);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                            } else if (devesBean.getDev_type() == 45) {
                                // Type 45 unpacks values as on the linkage side. For example, 1025
                                // gives devid 4 and value 1. The devid from the last property is
                                // stored on the device, and 0 and 15 are added when missing.
                                List<Integer> integerProperties = new ArrayList<>();
                                integerProperties.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        integerProperties.add(endpointsBean.getProperties().get(i).getProperty_type());
                                        // 高8位为devid，低8位为属性值
                                        Double parsedValue = Double.parseDouble(endpointsBean.getProperties().get(i).getValue().toString());
                                        int devid = parsedValue.intValue() >> 8;
                                        int propertyValue = parsedValue.intValue() - (devid << 8);
                                        endpointsBean.getProperties().get(i).setValue(propertyValue);
                                        devesBean.setDevid(devid);
                                    }

                                }
                                if (!integerProperties.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if ( !integerProperties.contains(15)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(15);
                                    propertiesBean.setValue(5);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }

                                // The devid decoded above forms the "mac&devid" key. A stored name
                                // replaces the one from the gateway or device table only if StringUtils.isEmpty
                                // returns false for it.
                                DevicePropertyBean.DevicelistBean storedDevice = MyDbHelper.qureyDeviceNamebymac(devesBean.getMac() + "&" + devesBean.getDevid());
                                if (storedDevice != null && !StringUtils.isEmpty(storedDevice.getName())) {
                                    devesBean.setName(storedDevice.getName());
                                }

                            } else if (devesBean.getDev_type() == 107) {
                                // Type 107 cuts values to int and takes this endpoint's index as
                                // devid. It then adds 0 and 15 when missing and takes a stored
                                // name from "mac&devid" when one is not empty.
                                List<Integer> integerProperties = new ArrayList<>();
                                integerProperties.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                        endpointsBean.getProperties().get(i).setCheck(true);
                                        integerProperties.add(endpointsBean.getProperties().get(i).getProperty_type());
                                        Double parsedValue = Double.parseDouble(endpointsBean.getProperties().get(i).getValue().toString());
                                        endpointsBean.getProperties().get(i).setValue(parsedValue.intValue());
                                        devesBean.setDevid(endpointsBean.getIndex());
                                    }

                                }
                                // Recording index 1 as present stops the filler below from
                                // appending a stored endpoint 1 to this device.
                                integerList.add(1);
                                if (!integerProperties.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if ( !integerProperties.contains(15)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(15);
                                    propertiesBean.setValue(5);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                DevicePropertyBean.DevicelistBean storedDevice = MyDbHelper.qureyDeviceNamebymac(devesBean.getMac() + "&" + devesBean.getDevid());
                                if (storedDevice != null && !StringUtils.isEmpty(storedDevice.getName())) {
                                    devesBean.setName(storedDevice.getName());
                                }

                            } else if (devesBean.getDev_type() == 44 || devesBean.getDev_type() == 102) {
                                //AC
                                AcPanelBean.CfgListBean cfgListBean = new AcPanelBean.CfgListBean();
                                // AC on the scene side parses wind_speed before panel_id. A
                                // missing wind_speed therefore throws before the mac gets its
                                // "&panel_id" suffix. Number text is cut before its first "." as
                                // on the linkage side.
                                try {
                                    Map<String, Object> treeMap = (Map<String, Object>) devesBean.getEndpoints().get(0).getProperties().get(0).getValue();
                                    cfgListBean.setOn_off(Integer.parseInt(treeMap.get("on_off").toString().substring(0, treeMap.get("on_off").toString().indexOf("."))));
                                    cfgListBean.setMode(Integer.parseInt(treeMap.get("mode").toString().substring(0, treeMap.get("mode").toString().indexOf("."))));
                                    cfgListBean.setTemp(Integer.parseInt(treeMap.get("temp").toString().substring(0, treeMap.get("temp").toString().indexOf("."))));
                                    cfgListBean.setWind_speed(Integer.parseInt(treeMap.get("wind_speed").toString().substring(0, treeMap.get("wind_speed").toString().indexOf("."))));
                                    if (treeMap.get("panel_id") != null) {
                                        String panel_id = treeMap.get("panel_id").toString().substring(0, treeMap.get("panel_id").toString().indexOf("."));
                                        cfgListBean.setPanel_id(Integer.parseInt(panel_id));
                                        // The same "mac&panel" key as on the smart-scene side. It
                                        // is written back to the device and then used to look up a
                                        // per-panel name. A stored name replaces the one set
                                        // earlier only if StringUtils.isEmpty returns false for it.
                                        if (mac.indexOf(".") <= 0) {
                                            mac = mac + "&" + panel_id;
                                            devesBean.setMac(mac);
                                            DevicePropertyBean.DevicelistBean storedDevice = MyDbHelper.qureyDeviceNamebymac(mac);
                                            if (storedDevice != null && !StringUtils.isEmpty(storedDevice.getName())) {
                                                devesBean.setName(storedDevice.getName());
                                            }
                                        }
                                    }
                                    if (treeMap.get("panel_name") != null) {
                                        cfgListBean.setPanel_name(treeMap.get("panel_name").toString());
                                    }
                                    if (treeMap.get("room_name") != null) {
                                        cfgListBean.setRoom_name(treeMap.get("room_name").toString());
                                    }
                                    if (treeMap.get("roomid") != null) {
                                        cfgListBean.setRoomid(treeMap.get("roomid").toString());
                                    }
                                    cfgListBean.setState(1);
                                    if (treeMap.get("humidity") != null)
                                        cfgListBean.setHumidity(Integer.parseInt(treeMap.get("humidity").toString().substring(0, treeMap.get("humidity").toString().indexOf("."))));
                                    if (treeMap.get("wind_dir") != null)
                                        cfgListBean.setWind_dir(Integer.parseInt(treeMap.get("wind_dir").toString().substring(0, treeMap.get("wind_dir").toString().indexOf("."))));

                                } catch (Exception e) {
                                    Object value = devesBean.getEndpoints().get(0).getProperties().get(0).getValue();
                                    if (value instanceof AcPanelBean.CfgListBean) {
                                        cfgListBean = (AcPanelBean.CfgListBean) value;
                                    }
                                }

                                // The value is replaced on every path, so the scene carries a
                                // CfgListBean.
                                devesBean.getEndpoints().get(0).getProperties().get(0).setValue(cfgListBean);
                            }

                            // Endpoint devname comes from the stored endpoint with the same index.
                            // There is no break, so the last match wins. This is skipped when the
                            // stored device is type 107.
                            if (bean != null && bean.getDev_type() != 107) {

                                for (int i = 0; i < bean.getEndpoints().size(); i++) {
                                    if (endpointsBean.getIndex() == bean.getEndpoints().get(i).getIndex()) {
                                        endpointsBean.setDevname(bean.getEndpoints().get(i).getDevname());
                                    }
                                }
                            }
                        }

                        // Scene-side filler, skipped for stored type 107 and for scene device
                        // types 106, 109 and 110. Appended endpoints are unchecked and carry the
                        // stored devname, the index and one empty property.
                        if (bean != null && bean.getDev_type() != 107 && devesBean.getDev_type() != 106 && devesBean.getDev_type() != 109 && devesBean.getDev_type() != 110) {
                            for (int i = 0; i < bean.getEndpoints().size(); i++) {
                                if (!integerList.contains(bean.getEndpoints().get(i).getIndex())) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean();
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    endpointsBean.setDevname(bean.getEndpoints().get(i).getDevname());
                                    endpointsBean.setCheck(false);
                                    endpointsBean.setProperties(Collections.singletonList(propertiesBean));
                                    endpointsBean.setIndex(bean.getEndpoints().get(i).getIndex());
                                    devesBean.getEndpoints().add(endpointsBean);
                                }
                            }
                        }
                    }
                }
            }
            // A second pass splits multi-endpoint type 107 devices after all devices are patched.
            // It follows the same rule as the linkage side, but names go through setName.
            for (SceneListGetBean.ScenelistBean scenelistBean : scene_list) {
                if (scenelistBean.getDevices() != null && getSceneDetails == 0) {
                    ArrayList<SceneListGetBean.ScenelistBean.DevicelistBean> sceneLinkTryDeviceBeans = new ArrayList<>();
                    for (SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean : scenelistBean.getDevices()) {
                        if (devicelistBean.getDev_type() == 107) {
                            if (devicelistBean.getEndpoints().size() > 1) {
                                for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {

                                    if (i == devicelistBean.getEndpoints().size() - 1) {
                                        devicelistBean.setEndpoints(Collections.singletonList(devicelistBean.getEndpoints().get(i)));
                                    } else {
                                        SceneListGetBean.ScenelistBean.DevicelistBean endpointDevice = new SceneListGetBean.ScenelistBean.DevicelistBean();
                                        endpointDevice.setEndpoints(Collections.singletonList(devicelistBean.getEndpoints().get(i)));
                                        endpointDevice.setDevid(devicelistBean.getEndpoints().get(i).getIndex());
                                        endpointDevice.setGwtype(devicelistBean.getGwtype());
                                        endpointDevice.setGwno(devicelistBean.getGwno());
                                        endpointDevice.setDev_type(devicelistBean.getDev_type());
                                        endpointDevice.setMac(devicelistBean.getMac());
                                        endpointDevice.setName("地暖" + devicelistBean.getEndpoints().get(i).getIndex());
                                        // The per-endpoint key is "mac&index", for example
                                        // "AABBCC&2". A stored name replaces the numbered default
                                        // only when StringUtils.isEmpty returns false for it. A mac holding a dot
                                        // after its first character keeps the plain mac and the
                                        // default name.
                                        if (devicelistBean.getMac().indexOf(".") <= 0) {
                                            String mac = devicelistBean.getMac() + "&" + devicelistBean.getEndpoints().get(i).getIndex();
                                            endpointDevice.setMac(mac);
                                            DevicePropertyBean.DevicelistBean storedDevice = MyDbHelper.qureyDeviceNamebymac(mac);

                                            if (storedDevice != null && !StringUtils.isEmpty(storedDevice.getName())) {
                                                endpointDevice.setName(storedDevice.getName());
                                            }
                                        }
                                        if (!sceneLinkTryDeviceBeans.contains(endpointDevice)) {
                                            sceneLinkTryDeviceBeans.add(endpointDevice);
                                        }
                                    }
                                }

                            }
                        }


                    }
                    if (sceneLinkTryDeviceBeans.size() > 0) {
                        scenelistBean.getDevices().addAll(sceneLinkTryDeviceBeans);
                    }
                }

            }
            // The received list becomes scenelistBeans, which grid taps and edit launches index by
            // position.
            this.scenelistBeans = scene_list;
            Logger.d("Logger", "IntelligenceFragment_log:initRecycleData2:" + Logger.gson.toJson(scenelistBeans));
            sceneGridAdapter.setDatas(scenelistBeans);
            if (scenelistBeans.size() == 0) {
                fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            } else {
                fragment_intelligence_no_data_tip.setVisibility(View.GONE);
            }
            if (this.sceneListGetBean==null){
                this.sceneListGetBean = sceneListGetBean;
            }
            // Reads the stored scenes for this gateway (its first eight characters and the rest).
            // If the count differs from the reply, all of them are deleted before the upserts, so
            // scenes gone from the gateway disappear locally. Example: 5 stored and 3 received
            // means delete, then write 3. With equal counts, only upserts run.
            if (udpGwon!=null&&scenelistBeans!=null&&udpGwon.length()>=8){
                List<SceneListGetBean.ScenelistBean> scenelistBeanList = MyDbHelper.qureySceneByid(udpGwon.substring(0, 8), udpGwon.substring(8));
                if (scenelistBeanList!=null&&scenelistBeanList.size()!=scenelistBeans.size()){
                    MyDbHelper.delAllScene(udpGwon.substring(0, 8), udpGwon.substring(8));
                }
            }

            this.sceneListGetBean.setScene_list(scenelistBeans);
            for (SceneListGetBean.ScenelistBean scenelistBean : scenelistBeans) {
                // The home-display flag is read from the database by gwno, gwtype and uuid and set
                // on the bean before the bean is written, so the row written carries the value
                // that was just read.
                scenelistBean.setIshomedisplay(MyDbHelper.qureyDisplayById(scenelistBean.getGwno(), scenelistBean.getGwtype() + "", scenelistBean.getScene_uuid()));
                MyDbHelper.insertOrUpdateScene(scenelistBean);
            }
        } else {
            // A null list empties the last shown scenes, notifies the adapter and shows the tip.
            if (scenelistBeans!=null){
                scenelistBeans.clear();
            }
            sceneGridAdapter.notifyDataSetChanged();
            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
        }

        // Closes the dialog opened by initData or the refresh on both paths.
        dismissProgressDialog();
    }

    /**
     * 双工联动集合
     */
    private void initRecycleData3(DuplexListGetBean duplexListGetBean, ReportBean reportBean) {
        // Handles a parsed duplex reply. Each entry is stamped with gwno and gtype from the
        // ReportBean that carried it. The list is shown and stored back into duplexListGetBean,
        // which the caller assigned just before. The tip is hidden whenever a list is present,
        // even an empty one.
        List<DuplexListGetBean.DuplexlistBean> duplex_list = duplexListGetBean.getDuplex_list();
        if (duplex_list != null) {
            duplexListBeans = duplexListGetBean.getDuplex_list();
            for (int i=0; i<duplexListBeans.size();i++){
                duplexListBeans.get(i).setGwno(reportBean.getGwno());
                duplexListBeans.get(i).setGwtype(reportBean.getGtype());
            }
            duplexListAdapter.setDatas(duplexListBeans);
            this.duplexListGetBean.setDuplex_list(duplexListBeans);
            fragment_intelligence_no_data_tip.setVisibility(View.GONE);

        } else {
            // With a null list, the last shown entries are emptied and the tip is shown. The
            // dialog is closed by the EventBus handler.
            if (duplexListBeans != null) {
                duplexListBeans.clear();
            }
            duplexListAdapter.notifyDataSetChanged();
            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTab() {
        // 获取设备屏幕的宽度
        screenWidth = ScreenUtil.getScreenWidth(getActivity());
        // The indicator is a fifth of the screen width, for example 216 px on a 1080 px screen.
        mIndicatorWidth = screenWidth / 5;
        ViewGroup.LayoutParams params = mLayoutTab.getLayoutParams();
        mLayoutTab.setLayoutParams(params);
        // 根据游标的宽度，设置游标的位置
        ViewGroup.LayoutParams linearParams = fragment_intelligence_tab_indicator.getLayoutParams();
        linearParams.width = mIndicatorWidth;
        // LayoutParams sizes are pixels, so the indicator line is 4 px high on every density.
        linearParams.height = 4;
        // The start x uses integer division: 216 / 6 = 36 px.
        fragment_intelligence_tab_indicator.setX(mIndicatorWidth / 6);
        fragment_intelligence_tab_indicator.setLayoutParams(linearParams);
        // Animations start from offset 0, the page 0 position.
        fromXLocal = 0;
    }

    /**
     * Receives command replies on the main thread (ThreadMode.MAIN), so the branches can update
     * views directly. Events whose object is null end here, and commands without a case are
     * ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEventType) {
        if (anyEventType.getObj() == null) {
            return;
        }
        switch (anyEventType.getCmd()) {
            case "scene/sync_reply":
                // Scene replies always take the full patching path (getSceneDetails 0).
                initRecycleData2((SceneListGetBean) anyEventType.getObj(), 0);
                break;
            case "duplexlist/get_reply":
                // The duplex reply carries its list as a JSON string in gjson, which Gson parses
                // into DuplexListGetBean. The field is assigned before initRecycleData3 writes the
                // stamped list into it. The dialog closes even when data or gjson is null.
                ReportBean data = (ReportBean) anyEventType.getObj();
                if (data!=null&&data.getGjson()!=null) {
                    tv_duplex_show.setVisibility(View.VISIBLE);
                    String gjson = data.getGjson();
                    DuplexListGetBean duplexListGetBean = new Gson().fromJson(gjson, DuplexListGetBean.class);
                    this.duplexListGetBean = duplexListGetBean;
                    initRecycleData3(duplexListGetBean, data);
                }
                dismissProgressDialog();

                break;
            // Closes the dialog opened by a scene grid tap.
            case "scene/set_reply":
                dismissProgressDialog();
                break;
            case "smartlink/sync_reply":
            // Both linkage commands go through the same patching in initRecycleData.
            case "smartlink/update":
                initRecycleData(anyEventType);
                break;
            case "duplex/cfg_reply":
                // Code 0 shows one message and any other code shows the other, each for
                // Toast.LENGTH_LONG.
                if (anyEventType.getCode() == 0) {
                    Toast.makeText(mActivity, "修改成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(mActivity, "配置失败", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_intelligence;
    }

    @Override
    public void initData() {
        // Shows the dialog, then after 2000 ms on an ExecutorManager worker posts command 1110.
        // The second handler receives it on the main thread and loads the current page. An
        // interrupted sleep is only printed, and the event is still posted.
        showProgressDialog("");
        ExecutorManager.getInstance().request(() -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            AnyEventTypeSecond anyEventType = null;
            anyEventType = new AnyEventTypeSecond(1110, null);
            EventBus.getDefault().post(anyEventType);
        });


    }

    /**
     * Selects the gateway and requests its duplex list with "duplexlist/get"; the answer arrives
     * as "duplexlist/get_reply". The gateway selection is the same as in initIntelData and
     * initScene.
     */
    public void initDuplexData() {
        homeid = SharedPreUtil.getString(mActivity, "home_id", "");
        bindWanBeans = MyDbHelper.qureyGatewayByid(homeid);
        if (bindWanBeans != null) {
            for (int i = 0; i < bindWanBeans.size(); i++) {
                // Drops gateways of type "72" and "73"; i-- rechecks the element that shifted into
                // slot i. Example: types [71,72,73,74] become [71,74].
                if (bindWanBeans.get(i).getGwtype().equals("72") || bindWanBeans.get(i).getGwtype().equals("73")) {
                    bindWanBeans.remove(i);
                    i--;
                }
            }
        }
        //如果初始化数据时没有网关，不去查询联动
        if (bindWanBeans == null || bindWanBeans.size() == 0) {
            // With no gateway, udpGwon "" makes the title buttons do nothing. The shown list is
            // emptied, the duplex header hidden, the tip and no-gateway label shown, and the
            // dialog closed before returning, so no request is sent.
            udpGwon = "";
            if (duplexListBeans != null && duplexListBeans.size() > 0) {
                duplexListBeans.clear();
                duplexListAdapter.setDatas(duplexListBeans);
            }
            tv_duplex_show.setVisibility(View.GONE);
            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            tv_showLan.setText("无网关");
            dismissProgressDialog();
            return;
        }

        // The first gateway is the default. It is replaced by the one whose gwno plus gwtype
        // equals the saved "lanType", and if several match, the last wins.
        udpGwon = bindWanBeans.get(0).getGwno() + bindWanBeans.get(0).getGwtype();
        gwonName = bindWanBeans.get(0).getGwname();

        String str = SharedPreUtil.getString(getActivity(), "lanType", "");
        for (BindWanBean bindWanBean : bindWanBeans) {
            if (str.equals(bindWanBean.getGwno() + bindWanBean.getGwtype())) {
                udpGwon = bindWanBean.getGwno() + bindWanBean.getGwtype();
                gwonName = bindWanBean.getGwname();
            }
        }
        // The label shows the gateway name, or udpGwon when the name is null or the literal
        // "gateway".
        tv_showLan.setText(gwonName != null && !gwonName.equals("gateway") ? gwonName : udpGwon);
        int req = Utils.getReq();
        JSONObject rootOjbect = ActionUtil.normalAction(req, "duplexlist/get");
        byte[] sendByteActionOn = SocketSendMessageUtils.setConversion(rootOjbect.toString(), udpGwon, "duplexlist/get");
        // TaskCenter sends the TCP bytes to the gateway named by udpGwon.
        TaskCenter.sharedCenter().send(sendByteActionOn, udpGwon);
        String mqttActionOn = SocketSendMessageUtils.setConversionMqtt(rootOjbect, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
        // Here the MQTT string is saved before the conditional publish; the other senders save it
        // after. Either way the same string ends up under "mqttmsg".
        SharedPreUtil.saveString(mActivity, "mqttmsg", mqttActionOn);
        if (Config.isWifiConnected(getActivity(), udpGwon)) {
            MqttUtil.getInstance().publish(mqttActionOn, true, 0);
        }
    }

    /**
     * Selects the gateway as initDuplexData does and requests its linkages with "smartlink/sync";
     * the answer arrives as "smartlink/sync_reply".
     */
    public void initIntelData() {
        homeid = SharedPreUtil.getString(getActivity(), "home_id", "");
        bindWanBeans = MyDbHelper.qureyGatewayByid(homeid);
        Logger.d("Logger", "IntelligenceFragment_log:initIntelData:" + new Gson().toJson(bindWanBeans));
        if (bindWanBeans != null) {
            for (int i = 0; i < bindWanBeans.size(); i++) {
                if (bindWanBeans.get(i).getGwtype().equals("72") || bindWanBeans.get(i).getGwtype().equals("73")) {
                    bindWanBeans.remove(i);
                    i--;
                }
            }
        }
        //如果初始化数据时没有网关，不去查询联动
        if (ListUtil.isEmpty(bindWanBeans)) {
            // With no gateway, the linkage list is emptied, the tip and no-gateway label shown,
            // the dialog closed, and no request is sent.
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

        udpGwon = bindWanBeans.get(0).getGwno() + bindWanBeans.get(0).getGwtype();
        gwonName = bindWanBeans.get(0).getGwname();

        String str = SharedPreUtil.getString(getActivity(), "lanType", "");
        for (BindWanBean bindWanBean : bindWanBeans) {
            if (str.equals(bindWanBean.getGwno() + bindWanBean.getGwtype())) {
                udpGwon = bindWanBean.getGwno() + bindWanBean.getGwtype();
                gwonName = bindWanBean.getGwname();
            }
        }
        tv_showLan.setText(gwonName != null && !gwonName.equals("gateway") ? gwonName : udpGwon);
        int req = Utils.getReq();


        JSONObject rootOjbect = ActionUtil.normalAction(req, "smartlink/sync");
        byte[] sendByteActionOn = SocketSendMessageUtils.setConversion(rootOjbect.toString(), udpGwon, "smartlink/sync");
        Logger.d("Logger", "IntelligenceFragment_log:TCP: " + new String(sendByteActionOn));
        TaskCenter.sharedCenter().send(sendByteActionOn, udpGwon);
        String mqttActionOn = SocketSendMessageUtils.setConversionMqtt(rootOjbect, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
        if (Config.isWifiConnected(getActivity(), udpGwon)) {
            Logger.d("Logger", "IntelligenceFragment_log:MQTT: " + mqttActionOn);
            MqttUtil.getInstance().publish(mqttActionOn, true, 0);
        }
        SharedPreUtil.saveString(mActivity, "mqttmsg", mqttActionOn);
    }

    @Override
    public void initListener() {

        // The three tab labels only change the page; loading happens in onPageSelected.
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

        fragment_intelligence_three.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(2);
            }
        });
        // With no gateway, or when Config.notDoubleChick returns false, the list button does
        // nothing. Page 0 opens SceneManageActivity with sceneListGetBean and request 152. Page 1
        // opens SceneIntelManageActivity with sceneSmartListGetBean and request 158. Page 2 opens
        // nothing.
        title_img_right_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (udpGwon.equals("")) {
                    return;
                }
                if (Config.notDoubleChick()) {
                    if (indexSceneAndIntel == 0) {
                        Intent intent = new Intent(getActivity(), SceneManageActivity.class);
                        intent.putExtra("udpGwon", udpGwon);
                        intent.putExtra("sceneListGetBean", sceneListGetBean);
                        startActivityForResult(intent, 152);
                    } else if (indexSceneAndIntel == 1) {
                        Intent intent = new Intent(getActivity(), SceneIntelManageActivity.class);
                        intent.putExtra("udpGwon", udpGwon);
                        intent.putExtra("sceneListGetBean", sceneSmartListGetBean);
                        startActivityForResult(intent, 158);
                    }

                }
            }
        });
        // The limit of 16 is checked before the gateway, against the list last shown. For example,
        // 16 scenes on page 0 gives a toast and no screen. Otherwise, with a gateway and
        // Config.notDoubleChick true, page 0 opens the one-key editor with position 0, and page 1
        // opens the linkage editor.
        title_img_right_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (indexSceneAndIntel == 0 && scenelistBeans != null && scenelistBeans.size() >= 16) {
                    Toast.makeText(getActivity(), "一键情景最多添加16个", Toast.LENGTH_LONG).show();
                    return;
                }
                if (indexSceneAndIntel == 1 && sceneLinkListBeans != null && sceneLinkListBeans.size() >= 16) {
                    Toast.makeText(getActivity(), "智能情景最多添加16个", Toast.LENGTH_LONG).show();
                    return;
                }
                if (!udpGwon.equals("")&&Config.notDoubleChick()) {
                    if (indexSceneAndIntel == 0) {
                        Intent intent = new Intent(getActivity(), AddOneKeySceneActivity.class);
                        intent.putExtra("udpGwon", udpGwon);
                        intent.putExtra("gwonName", tv_showLan.getText().toString());
                        intent.putExtra("position", 0);
                        startActivityForResult(intent, 152);
                    } else if (indexSceneAndIntel == 1) {
                        Intent intent = new Intent(getActivity(), AddIntelSceneActivity.class);
                        intent.putExtra("udpGwon", udpGwon);
                        startActivityForResult(intent, 158);
                    }
                }
            }
        });
        // An empty click listener makes the title clickable, so taps on it are consumed and do not
        // reach the views beneath.
        findView(R.id.fragment_intelligence_title).setOnClickListener(view -> {

        });
        // Selecting a page stores its index and slides the indicator from fromXLocal to 0, a third
        // or two thirds of the tab row width. The thirds use integer division; for example, a 1080
        // px row gives 0, 360 and 720. It then shows or hides the title buttons, reloads the page
        // and recolours the labels.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        indexSceneAndIntel = 0;
                        mAnimation = new TranslateAnimation(fromXLocal, 0, 0, 0);
                        // fillAfter keeps the indicator drawn at the end offset while its real x
                        // stays put, which is why fromXLocal tracks the offset for the next
                        // animation.
                        mAnimation.setFillAfter(true);
                        mAnimation.setDuration(250);
                        fromXLocal = 0;
                        fragment_intelligence_tab_indicator.startAnimation(mAnimation);
                        // Page 0 empties the adapter's initial list and loads through initData,
                        // which shows the dialog and waits 2000 ms before initScene runs.
                        if (mLocalVideos != null) {
                            mLocalVideos.clear();
                        }
                        title_right_bg.setVisibility(View.VISIBLE);
                        tv_duplex_show.setVisibility(View.GONE);
                        initData();
                        fragment_intelligence_one.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
                        fragment_intelligence_two.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        fragment_intelligence_three.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        break;
                    case 1:
                        indexSceneAndIntel = 1;
                        mAnimation = new TranslateAnimation(fromXLocal, mLayoutTab.getWidth() / 3, 0, 0);
                        mAnimation.setFillAfter(true);
                        mAnimation.setDuration(250);
                        fromXLocal = mLayoutTab.getWidth() / 3;
                        fragment_intelligence_tab_indicator.startAnimation(mAnimation);

                        title_right_bg.setVisibility(View.VISIBLE);
                        tv_duplex_show.setVisibility(View.GONE);
                        // Pages 1 and 2 show the dialog and load at once. The reply handler, or
                        // the loader's no-gateway path, closes it.
                        showProgressDialog("");
                        initIntelData();
                        fragment_intelligence_one.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        fragment_intelligence_two.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
                        fragment_intelligence_three.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        break;
                    case 2:
                        indexSceneAndIntel = 2;
                        mAnimation = new TranslateAnimation(fromXLocal, mLayoutTab.getWidth() * 2 / 3, 0, 0);
                        mAnimation.setFillAfter(true);
                        mAnimation.setDuration(250);
                        fromXLocal = mLayoutTab.getWidth() * 2 / 3;
                        fragment_intelligence_tab_indicator.startAnimation(mAnimation);
                        title_right_bg.setVisibility(View.GONE);
                        showProgressDialog("");

                        initDuplexData();
                        fragment_intelligence_one.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        fragment_intelligence_two.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        fragment_intelligence_three.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        mGridVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // A tap runs the scene at that position by sending "scene/set" with its uuid over
                // TCP and, when Config.isWifiConnected returns true, over MQTT. The dialog shown
                // here closes on "scene/set_reply".
                if (Config.notDoubleChick()) {
                    showProgressDialog("");
                    int req = Utils.getReq();

                    JSONObject rootOjbect = ActionUtil.intoScene(scenelistBeans.get(position).getScene_uuid(), req, "scene/set");
                    byte[] sendByteActionOn = SocketSendMessageUtils.setConversion(rootOjbect.toString(), udpGwon, "scene/set");
                    TaskCenter.sharedCenter().send(sendByteActionOn, udpGwon);
                    String mqttActionOn = SocketSendMessageUtils.setConversionMqtt(rootOjbect, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
                    SharedPreUtil.saveString(getActivity(), "mqttmsg", mqttActionOn);
                    if (Config.isWifiConnected(getActivity(), udpGwon)) {
                        MqttUtil.getInstance().publish(mqttActionOn, true, 0);
                    }

                }
            }
        });

        mGridPic.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Refresh is enabled when the grid shows nothing, or when its first item is the
                // first visible one and that item's top is exactly 0. Any other scroll position
                // disables it.
                if (visibleItemCount == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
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
        // Same refresh rule for the scene grid on page 0.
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
        // Same refresh rule for the duplex list on page 2.
        mGridLight.setOnScrollListener(new AbsListView.OnScrollListener() {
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
                        View firstVisibleItemView = mGridLight.getChildAt(0);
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
        // Tapping a linkage opens AddIntelSceneActivity with that linkage under "intelSceneBean"
        // and request 158, gated by Config.notDoubleChick.
        sceneListAdapter.setListener(new SceneListAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean scenelistBean) {
                if (Config.notDoubleChick()) {
                    Logger.e("Logger", "scenelistBean:onClick:" + new Gson().toJson(scenelistBean));
                    Intent intent = new Intent(getActivity(), AddIntelSceneActivity.class);
                    intent.putExtra("udpGwon", udpGwon);
                    intent.putExtra("intelSceneBean", scenelistBean);
                    startActivityForResult(intent, 158);
                }
            }
        });
        // Tapping a scene opens AddOneKeySceneActivity with the scene at that position, the label
        // text as "gwonName", and "position" 1 where the add button passes 0. It uses request 152.
        sceneGridAdapter.setListener(new SceneGridAdapter.OnClickListener() {
            @Override
            public void onClick(SceneListGetBean.ScenelistBean scenelistBean, int position) {
                if (Config.notDoubleChick()) {
                    Intent intent = new Intent(getActivity(), AddOneKeySceneActivity.class);
                    intent.putExtra("udpGwon", udpGwon);
                    intent.putExtra("sceneListGetBean", scenelistBeans.get(position));
                    intent.putExtra("position", 1);
                    intent.putExtra("gwonName", tv_showLan.getText().toString());
                    startActivityForResult(intent, 152);
                }
            }
        });
        // A duplex item tap opens the duplex device screen with the entry at that position and
        // request 160; this tap has no double-click gate.
        mGridLight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), LinkageDuplexDeviceListActivity.class);
                intent.putExtra("duplexListBean", duplexListBeans.get(position));
                intent.putExtra("udpGwon", udpGwon);
                startActivityForResult(intent, 160);
            }
        });
        // The adapter's click also passes the whole duplexListGetBean under "udpReceiveBeanList".
        duplexListAdapter.setListener(new DuplexListAdapter.OnClickListener() {
            @Override
            public void onClick(DuplexListGetBean.DuplexlistBean duplexlistBean) {
                Intent intent = new Intent(getActivity(), LinkageDuplexDeviceListActivity.class);
                intent.putExtra("duplexListBean", duplexlistBean);
                intent.putExtra("udpReceiveBeanList", duplexListGetBean);
                intent.putExtra("udpGwon", udpGwon);
                startActivityForResult(intent, 160);
            }
        });
        ll_showLan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The popup opens only after a loader has found at least one gateway. Its rows
                // come from bindWanBeans in list order.
                if (bindWanBeans != null && bindWanBeans.size() > 0) {
                    new TransformersTip(ll_showLan, R.layout.popupwindow_myhome) {
                        @Override
                        public void initView(View mView) {
                            LinearLayout ll_pp_1 = mView.findViewById(R.id.ll_11);
                            ViewGroup.LayoutParams params = ll_pp_1.getLayoutParams();
                            // The popup is as wide as the screen and padded at the top by the
                            // status bar height.
                            params.width = (int) Global.getmScreenWidth();
                            ll_pp_1.setPadding(0, Global.getStatusBarHeight(IntelligenceFragment.this.getContext()), 0, 0);
                            ll_pp_1.setLayoutParams(params);
                            @SuppressLint("WrongConstant") LinearLayout.LayoutParams params_ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            params_ll.gravity = Gravity.CENTER_VERTICAL;
                            @SuppressLint("WrongConstant") LinearLayout.LayoutParams params_row = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Global.dp2px(56));
                            ll_pp_1.removeAllViews();
                            // If the saved "lanType" matches no current gateway, it is reset to
                            // the first gateway and saved. For example, a saved gateway that has
                            // been removed makes the first one the selection.
                            boolean lanTypeMissing = true;
                            String lanType = SharedPreUtil.getString(IntelligenceFragment.this.getActivity(), "lanType", "");
                            if (bindWanBeans.size() >= 1) {
                                for (int i = 0; i < bindWanBeans.size(); i++) {
                                    if (lanType.equals(bindWanBeans.get(i).getGwno() + bindWanBeans.get(i).getGwtype())) {
                                        lanTypeMissing = false;
                                    }
                                }
                                if (lanTypeMissing) {
                                    lanType = bindWanBeans.get(0).getGwno() + bindWanBeans.get(0).getGwtype();
                                    SharedPreUtil.saveString(IntelligenceFragment.this.getContext(), "lanType", (bindWanBeans.get(0).getGwno() + bindWanBeans.get(0).getGwtype()));
                                }
                            }
                            // Row i stands for bindWanBeans[i]. The selected row shows a visible
                            // select_bt icon and the others an invisible home icon, so text stays
                            // aligned across rows.
                            for (int i = 0; i < bindWanBeans.size(); i++) {
                                LinearLayout ll = new LinearLayout(mView.getContext());
                                ll.setPadding(20, 0, 10, 0);
                                ll.setLayoutParams(params_row);
                                ll.setOrientation(LinearLayout.HORIZONTAL);
                                ImageView imageView = new ImageView(mView.getContext());
                                imageView.setLayoutParams(params_ll);
                                if (lanType.equals(bindWanBeans.get(i).getGwno() + bindWanBeans.get(i).getGwtype())) {
                                    imageView.setVisibility(View.VISIBLE);
                                    imageView.setImageResource(R.mipmap.select_bt);
                                } else {
                                    imageView.setVisibility(View.INVISIBLE);
                                    imageView.setImageResource(R.mipmap.home);

                                }
                                // The id R.id.snack lets a row's click handler find that row's
                                // icon.
                                imageView.setId(R.id.snack);
                                TextView textView = new TextView(mView.getContext());
                                textView.setPadding(Global.dp2px(23), 0, 0, 0);
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                textView.setTextColor(Color.parseColor("#0B131B"));
                                textView.setLayoutParams(params_ll);
                                ll.addView(imageView);
                                ll.addView(textView);
                                ll_pp_1.addView(ll);
                                // Row text is the gateway name, or gwno plus gwtype when the name
                                // is null or the literal "gateway".
                                textView.setText((bindWanBeans.get(i).getGwname() != null && !bindWanBeans.get(i).getGwname().equals("gateway") ? bindWanBeans.get(i).getGwname() : bindWanBeans.get(i).getGwno() + bindWanBeans.get(i).getGwtype()));
                            }
                            for (int i = 0; i < ll_pp_1.getChildCount(); i++) {
                                // finalI is an effectively final copy of i for the inner class; it
                                // maps the tapped row back to the gateway.
                                int finalI = i;
                                ll_pp_1.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ImageView rowIcon = ll_pp_1.getChildAt(finalI).findViewById(R.id.snack);
                                        // Saves the choice as "lanType". The loader called below
                                        // reads it back to set udpGwon and rewrites the label, so
                                        // the text set on the next lines is replaced.
                                        SharedPreUtil.saveString(IntelligenceFragment.this.getContext(), "lanType", (bindWanBeans.get(finalI).getGwno() + bindWanBeans.get(finalI).getGwtype()));
                                        rowIcon.setImageResource(R.mipmap.home_pre);
                                        tv_showLan.setText(bindWanBeans.get(finalI).getGwname() != null && !bindWanBeans.get(finalI).getGwname().equals("gateway") ? bindWanBeans.get(finalI).getGwname() : bindWanBeans.get(finalI).getGwno());
                                        // Reloads the current page for the new gateway, then
                                        // closes the popup.
                                        if (indexSceneAndIntel == 0) {
                                            initScene();
                                        } else if (indexSceneAndIntel == 1) {
                                            initIntelData();
                                        } else {
                                            initDuplexData();
                                        }
                                        dismissTip();
                                    }
                                });
                            }
                        }
                    }
                            .setArrowGravity(144).setBgColor(Color.WHITE)
                            .setShadowColor(Color.BLUE).setArrowHeightDp(0)
                            .setRadiusDp(5).setArrowOffsetXDp(0).setArrowOffsetYDp(0).setShadowSizeDp(0).setArrowGravity(257)
                            .setTipGravity(65).setTipOffsetXDp(0).setTipOffsetYDp(0).setBackgroundDimEnabled(true)
                            .setDismissOnTouchOutside(true).show();
                }

            }
        });

    }

    /**
     * Selects the gateway as the other loaders do and requests its scene list with "scene/sync";
     * the answer arrives as "scene/sync_reply". It also reads the "tocket" preference into token.
     */
    public void initScene() {
        homeid = SharedPreUtil.getString(getActivity(), "home_id", "");
        token = SharedPreUtil.getString(getActivity(), "tocket", "");
        bindWanBeans = MyDbHelper.qureyGatewayByid(homeid);
        if (bindWanBeans != null) {
            for (int i = 0; i < bindWanBeans.size(); i++) {
                if (bindWanBeans.get(i).getGwtype().equals("72") || bindWanBeans.get(i).getGwtype().equals("73")) {
                    bindWanBeans.remove(i);
                    i--;
                }
            }
        }
        //如果初始化数据时没有网关，不去查询联动
        if (bindWanBeans == null || bindWanBeans.size() == 0) {
            // With no gateway, the scene list is emptied, the tip and no-gateway label shown, the
            // dialog closed, and no request is sent.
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

        udpGwon = bindWanBeans.get(0).getGwno() + bindWanBeans.get(0).getGwtype();
        gwonName = bindWanBeans.get(0).getGwname();

        String str = SharedPreUtil.getString(getActivity(), "lanType", "");
        for (BindWanBean bindWanBean : bindWanBeans) {
            if (str.equals(bindWanBean.getGwno() + bindWanBean.getGwtype())) {
                udpGwon = bindWanBean.getGwno() + bindWanBean.getGwtype();
                gwonName = bindWanBean.getGwname();
            }
        }
        tv_showLan.setText(gwonName != null && !gwonName.equals("gateway") ? gwonName : udpGwon);
        int req = Utils.getReq();

        JSONObject rootOjbect = ActionUtil.normalAction(req, "scene/sync");
        byte[] sendByteActionOn = SocketSendMessageUtils.setConversion(rootOjbect.toString(), udpGwon, "scene/sync");
        TaskCenter.sharedCenter().send(sendByteActionOn, udpGwon);
        String mqttActionOn = SocketSendMessageUtils.setConversionMqtt(rootOjbect, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
        if (Config.isWifiConnected(getActivity(), udpGwon)) {
            MqttUtil.getInstance().publish(mqttActionOn, true, 0);
        }

        SharedPreUtil.saveString(mActivity, "mqttmsg", mqttActionOn);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes 152, 158 and 160 match the scene,
        // smart-scene and duplex screens started above.
        if (resultCode == Activity.RESULT_OK) {
            // Only RESULT_OK reloads anything; a cancelled editor leaves the lists as they are.
            if (requestCode == 152) {
                // For request 152, a thread posts "mainSceneUpdate" with homeid after 200 ms. This
                // fragment's handler has no case for that command. initScene runs at once, before
                // that post.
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

                initScene();

            } else if (requestCode == 158) {
                // A returning linkage editor reloads the linkage list.
                initIntelData();
            } else if (requestCode == 160) {
                // A returning duplex screen reloads the duplex list.
                initDuplexData();
            }

        }
    }

    @Override
    public void initView() {
        // Finds the views, creates the presenter with this fragment, sets up pull-to-refresh, then
        // calls initTab and initPager. initPager needs mViewPager, which is found here first.
        mLayoutTab = findView(R.id.ll_tab);
        senceManagePresenter = new SenceManagePresenter(this);
        fragment_intelligence_one = findView(R.id.fragment_intelligence_one);
        fragment_intelligence_two = findView(R.id.fragment_intelligence_two);
        fragment_intelligence_three = findView(R.id.fragment_intelligence_three);
        fragment_intelligence_no_data_tip = findView(R.id.fragment_intelligence_no_data_tip);
        fragment_intelligence_tab_indicator = findView(R.id.fragment_intelligence_tab_indicator);
        mViewPager = findView(R.id.fragment_intelligence_view_pager);
        title_right_bg = findView(R.id.title_right_bg);
        title_img_right_list = findView((R.id.title_img_right_list));
        title_img_right_add = findView((R.id.title_img_right_add));
        tv_duplex_show = findView(R.id.tv_duplex_show);

        ll_showLan = findView(R.id.ll_showLan);
        iv_showLan = findView(R.id.iv_showLan);
        tv_showLan = findView(R.id.tv_showLan);

        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        swipeRefreshLayout.setColorSchemeResources(R.color.red,
                R.color.scene_orange_tint,
                R.color.scene_green_tint);
        // A pull reloads the current page. After 2000 ms on a worker, it posts command 10105 to
        // stop the spinner, whether or not a reply has come back.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.d("Logger", "IntelligenceFragment_log:onRefresh: " + indexSceneAndIntel);
                if (indexSceneAndIntel == 0) {
                    initScene();
                } else if (indexSceneAndIntel == 1) {
                    initIntelData();
                } else {
                    initDuplexData();
                }

                ExecutorManager.getInstance().request(() -> {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    AnyEventTypeSecond anyEventType = null;
                    anyEventType = new AnyEventTypeSecond(10105, null);
                    EventBus.getDefault().post(anyEventType);
                });

            }

        });
        // initTab reads mLayoutTab and the indicator found above, and initPager builds the grids
        // the listeners attach to.
        initTab();
        initPager();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers in onCreate so replies reach this fragment for its whole life. The
        // isRegistered guard avoids registering twice, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
    }

    /**
     * Handles local commands on the main thread. 1110, posted by initData, loads the current page.
     * 10105, posted by onRefresh, stops the refresh spinner, which is null until initView has run.
     * Other commands are ignored.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventTypeSecond anyEventType) {
        switch (anyEventType.getCmd()) {
            case 1110:
                if (indexSceneAndIntel == 0) {
                    initScene();
                } else if (indexSceneAndIntel == 1) {
                    initIntelData();
                } else {
                    initDuplexData();
                }
                break;
            case 10105:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                break;
        }
    }


    @Override
    public void onClick(View v, int positon) {

    }

}
