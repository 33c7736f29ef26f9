/*
 * Hosts three swipeable tabs: one-key scenes in a two-column grid, smart linkage scenes in a list,
 * and duplex linkage entries in a list. Each loader takes the home's gateways from the local
 * database, drops types "72" and "73", and prefers the gateway saved under "lanType". It sends a
 * request to that gateway over TCP and, when Config.isWifiConnected agrees, over MQTT. Replies
 * come back as EventBus AnyEventType events and are filled in with names and default entries from
 * the local database before being bound to the tab's adapter; the scene lists are also written
 * back to the database. The field indexSceneAndIntel holds the open tab and decides which loader
 * runs on pull-to-refresh, on a gateway change, on the delayed event 1110 and after a child screen
 * returns RESULT_OK, while udpGwon holds the chosen gateway key used by every send and child
 * screen, with "" meaning no gateway.
 */
package com.norvivik.smarthome.ui.activity;

import android.annotation.SuppressLint;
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
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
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
import com.norvivik.smarthome.config.Constants;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.DuplexListGetBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneListHttpGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.SenceManagePresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.adapter.DuplexListAdapter;
import com.norvivik.smarthome.ui.adapter.SceneGridAdapter;
import com.norvivik.smarthome.ui.adapter.SceneListAdapter;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Screen controller built on BaseActivity; findView, the progress dialog helpers and the
 * initView/initData/initListener hooks are inherited, since this class does not define them. State
 * lives in public fields that the loaders, reply handlers and click listeners all read and write.
 */
public class AllIntelligenceActivity extends BaseActivity {

    /**
     * Row holding the three tab headers; onPageSelected uses its width to place the indicator, so
     * a row 900 px wide gives slots at 0, 300 and 600.
     */
    public View mLayoutTab;
    /**
     * Screen width from ScreenUtil, read once in initTab to size the indicator.
     */
    public int screenWidth;
    public CommonPagerAdapter mMyPageAdapter;
    /**
     * Page 0: two-column grid of one-key scenes backed by sceneGridAdapter.
     */
    public GridView mGridVideo;
    /**
     * Page 1: single-column grid of smart scenes backed by sceneListAdapter.
     */
    public GridView mGridPic;
    /**
     * Page 2: single-column grid of duplex entries backed by duplexListAdapter.
     */
    public GridView mGridLight;
    public TextView fragment_intelligence_one;
    public TextView fragment_intelligence_two;
    public TextView fragment_intelligence_three;
    /**
     * Bar under the tab headers; initTab sets its width and start position, and onPageSelected
     * slides it with a TranslateAnimation.
     */
    public View fragment_intelligence_tab_indicator;
    public ViewPager mViewPager;
    /**
     * Shown when the open tab has no entries or no gateway, hidden when a reply brings entries.
     */
    public TextView fragment_intelligence_no_data_tip;
    /**
     * Page views in tab order; a view's position in this list is the value stored in
     * indexSceneAndIntel for that tab.
     */
    public List<View> mViews;
    public SceneGridAdapter sceneGridAdapter;
    /**
     * First list given to sceneGridAdapter; selecting tab 0 clears it, and initSceneRecycleData
     * later hands the adapter scenelistBeans instead.
     */
    public List<SceneListGetBean.ScenelistBean> mLocalVideos;
    public SceneListAdapter sceneListAdapter;
    public List<SceneSmartListGetBean.SceneLinkListBean> mLocalPics;
    /**
     * Duplex entries shown on page 2; starts as the adapter's empty list and is replaced by the
     * list from each duplexlist/get_reply.
     */
    public List<DuplexListGetBean.DuplexlistBean> duplexListBeans;
    public SenceManagePresenter senceManagePresenter;
    /**
     * Pull-to-refresh wrapper; the grids' scroll listeners enable it only at the top of the open
     * page, and event EVENT_DATA_UPDATE stops its spinner.
     */
    public VerticalSwipeRefreshLayout swipeRefreshLayout;
    /**
     * A fifth of screenWidth, e.g. 216 for a width of 1080.
     */
    public int mIndicatorWidth;
    /**
     * Last indicator animation; a new one is built on each page change.
     */
    public TranslateAnimation mAnimation;
    /**
     * Translation where the indicator ended last, set to 0, width/3 or 2*width/3 of mLayoutTab.
     * The next animation starts here, so the bar slides from the previous tab instead of jumping.
     */
    public float fromXLocal;
    /**
     * Open tab: 0 one-key scenes, 1 smart scenes, 2 duplex list. In the refresh, gateway-popup and
     * event 1110 handlers any value other than 0 and 1 takes the duplex branch.
     */
    public int indexSceneAndIntel = 0;
    /**
     * Holds the title's list and add icons; hidden on the duplex tab and shown on the other two.
     */
    public RelativeLayout title_right_bg;
    public ImageView title_img_right_list;
    public ImageView title_img_right_add;
    public TextView tv_duplex_show;
    /**
     * Gateway selector; tapping it opens the popup that lists bindWanBeans.
     */
    public LinearLayout ll_showLan;
    /**
     * Shows the chosen gateway's name, its key when the name is null or "gateway", or "无网关" when
     * no gateway is left.
     */
    public TextView tv_showLan;
    public ImageView iv_showLan;//联动多路箭头
    /**
     * Key of the chosen gateway, gwno followed by gwtype. MQTT topics split it at character 8:
     * "abcdefgh12" gives "/cloud/12/abcdefgh/". The title icons ignore taps while it is "".
     */
    public String udpGwon = "";
    /**
     * Name of the chosen gateway; when it is null the label falls back to udpGwon.
     */
    public String gwonName;
    /**
     * Home's gateways read from the database by each loader, after types "72" and "73" are
     * removed; the gateway popup builds its rows from this list.
     */
    public ArrayList<BindWanBean> bindWanBeans;
    /**
     * Home id from the "home_id" preference; it selects the gateways and is the payload of
     * "mainSceneUpdate".
     */
    public String homeid;
    public String token;
    public DuplexListAdapter duplexListAdapter;
    /**
     * Parsed from the last duplexlist/get_reply; the duplex adapter's click passes it whole to
     * LinkageDuplexDeviceListActivity.
     */
    public DuplexListGetBean duplexListGetBean;
    /**
     * Scene list handed to SceneManageActivity; created from the first gateway reply or HTTP
     * result and then kept, with only its scene list replaced.
     */
    public SceneListGetBean sceneListGetBean = null;
    public List<SceneSmartListGetBean.SceneLinkListBean> sceneLinkListBeans;//智能情景列表
    /**
     * Last smart-scene reply, passed to SceneIntelManageActivity by the list icon on tab 1.
     */
    public SceneSmartListGetBean sceneSmartListGetBean;
    /**
     * One-key scenes now shown; used for the limit of 16, for item taps by position, and as the
     * source of icons and colours carried over on the next reload.
     */
    public List<SceneListGetBean.ScenelistBean> scenelistBeans;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_all_intel;
    }

    /**
     * Binds views, sets up pull-to-refresh and builds the indicator and pages; initListener relies
     * on the grids and adapters that initPager creates here.
     */
    @Override
    public void initView() {
        mLayoutTab = findView(R.id.ll_tab);
        senceManagePresenter = new SenceManagePresenter(this);
        fragment_intelligence_one = findView(R.id.fragment_intelligence_one);
        fragment_intelligence_two = findView(R.id.fragment_intelligence_two);
        fragment_intelligence_three = findView(R.id.fragment_intelligence_three);
        fragment_intelligence_no_data_tip = findView(R.id.fragment_intelligence_no_data_tip);
        fragment_intelligence_tab_indicator = findView(R.id.fragment_intelligence_tab_indicator);
        mViewPager = findView(R.id.fragment_intelligence_view_pager);
        title_right_bg = findView(R.id.title_right_bg);
        title_img_right_list = findView(R.id.title_img_right_list);
        title_img_right_add = findView(R.id.title_img_right_add);
        tv_duplex_show = findView(R.id.tv_duplex_show);
        ll_showLan = findView(R.id.ll_showLan);
        iv_showLan = findView(R.id.iv_showLan);//联动多路箭头
        tv_showLan = findView(R.id.tv_showLan);

        // The duplex tab header and the gateway selector are made visible here.
        fragment_intelligence_three.setVisibility(View.VISIBLE);

        ll_showLan.setVisibility(View.VISIBLE);
        //SwipeRefreshLayout
        swipeRefreshLayout = findView(R.id.sr_fresh);
        swipeRefreshLayout.canScrollVertically(300);
        // The spinner cycles through these three colours while refreshing.
        swipeRefreshLayout.setColorSchemeResources(R.color.red, R.color.scene_orange_tint, R.color.scene_green_tint);
        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Logger.d("Logger", "IntelligenceFragment_log:onRefresh: " + indexSceneAndIntel);
                // Pulling down reloads the open tab: 0 calls initScene, 1 initIntelData, any other
                // value initDuplexData.
                if (indexSceneAndIntel == 0) {
                    initScene();
                } else if(indexSceneAndIntel == 1){
                    initIntelData();
                }else{
                    initDuplexData();
                }

                // The list reload is started above. The refresh indicator is stopped by event
                // EVENT_DATA_UPDATE after a fixed 2 s, whether or not the reply has arrived by then.
                ExecutorManager.getInstance().request(() -> {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    EventBus.getDefault().post(new AnyEventTypeSecond(Constants.EVENT_DATA_UPDATE, null));


                });
            }
        });
        // initTab sizes the indicator from the screen width; initPager then creates the three
        // grids and their adapters.
        initTab();
        initPager();
    }

    /**
     * Opens the progress dialog and posts event 1110 two seconds later; the main-thread handler
     * turns that event into the loader for the open tab. Selecting tab 0 also comes through here,
     * so its reload waits 2 s while tabs 1 and 2 load at once.
     */
    @Override
    public void initData() {
        showProgressDialog("");

        // The wait runs on an ExecutorManager worker so the main thread is not blocked; the
        // subscriber uses ThreadMode.MAIN, so the load itself runs on the main thread.
        ExecutorManager.getInstance().request(() -> {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            EventBus.getDefault().post(new AnyEventTypeSecond(1110, null));

        });
    }

    /**
     * Loads smart scenes (tab 1) from the selected gateway with "smartlink/sync". The reply
     * arrives as "smartlink/sync_reply". With no usable gateway it clears the list, shows "无网关"
     * and closes the progress dialog. udpGwon is then "".
     */
    public void initIntelData() {
        homeid = SharedPreUtil.getString(getActivity(), "home_id", "");
        bindWanBeans = MyDbHelper.qureyGatewayByid(homeid);
        Logger.d("Logger", "IntelligenceFragment_log:initIntelData:" + new Gson().toJson(bindWanBeans));
        //去除类型为72和73的网关
        if (bindWanBeans != null) {
            // Removing by index shifts later items left, so i is stepped back to test the item
            // that moved into slot i. Example: [a(72), b(73), c(10)] removes a, re-tests b at slot
            // 0, removes it too, and keeps c.
            for (int i = 0; i < bindWanBeans.size(); i++) {
                if (bindWanBeans.get(i).getGwtype().equals("72") || bindWanBeans.get(i).getGwtype().equals("73")) {
                    bindWanBeans.remove(i);
                    i--;
                }
            }
        }
        // Sending needs a gateway; with none left the else branch clears the page instead.
        if (!ListUtil.isEmpty(bindWanBeans)) {
            // The first remaining gateway is the default when the saved choice matches none.
            udpGwon = bindWanBeans.get(0).getGwno() + bindWanBeans.get(0).getGwtype();
            gwonName = bindWanBeans.get(0).getGwname();
            // "lanType" holds the key saved by the gateway popup; a gateway whose gwno+gwtype
            // equals it replaces the default, and if several matched the last one would win.
            String lanType = SharedPreUtil.getString(getActivity(), "lanType", "");
            for (BindWanBean bind : bindWanBeans) {
                if (lanType.equals(bind.getGwno() + bind.getGwtype())) {
                    udpGwon = bind.getGwno() + bind.getGwtype();
                    gwonName = bind.getGwname();
                }
            }
            // The label shows the gateway name unless it is null or exactly "gateway", in which
            // case the key is shown.
            tv_showLan.setText(gwonName != null && !gwonName.equals("gateway") ? gwonName : udpGwon);

            // The same request number goes into the action JSON and into the MQTT wrapper built
            // below.
            int req = Utils.getReq();
            JSONObject getDeviceStr = ActionUtil.normalAction(req, "smartlink/sync");
            // SocketSendMessageUtils frames the JSON with the gateway key and command for the TCP
            // channel.
            byte[] sendBuff = SocketSendMessageUtils.setConversion(getDeviceStr.toString(), udpGwon, "smartlink/sync");
            Logger.d("Logger", "IntelligenceFragment_log:TCP: " + new String(sendBuff));
            // The TCP send has no condition; TaskCenter uses the key to address the gateway.
            TaskCenter.sharedCenter().send(sendBuff, udpGwon);
            // Topic is "/cloud/" + the key from character 8 on + "/" + its first 8 characters +
            // "/", so the key needs at least 8 characters for substring to succeed.
            String mqttRes = SocketSendMessageUtils.setConversionMqtt(getDeviceStr, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
            // The MQTT copy is published only when Config.isWifiConnected returns true for this
            // gateway.
            if (Config.isWifiConnected(getActivity(), udpGwon)) {
                Logger.d("Logger", "IntelligenceFragment_log:MQTT: " + mqttRes);
                MqttUtil.getInstance().publish(mqttRes, true, 0);
            }
            // The last MQTT payload is kept in the "mqttmsg" preference.
            SharedPreUtil.saveString(getActivity(), "mqttmsg", mqttRes);
        } else {
            // Clearing udpGwon makes both title icons return without acting until a later load
            // finds a gateway.
            udpGwon = "";
            // The list is cleared in place and given to the adapter again so the page empties; a
            // null or already empty list is left alone.
            if (sceneLinkListBeans != null && sceneLinkListBeans.size() > 0) {
                sceneLinkListBeans.clear();
                sceneListAdapter.setDatas(sceneLinkListBeans);
            }
            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            tv_showLan.setText("无网关");
            // No request was sent, so no reply will close the dialog; it is closed here.
            dismissProgressDialog();
        }
    }

    /**
     * Loads one-key scenes (tab 0) with "scene/sync". The reply "scene/sync_reply" is shown by
     * initSceneRecycleData. With no gateway it sets udpGwon to "", which makes the title buttons do
     * nothing.
     */
    public void initScene() {
        // Reads the home id and the value stored under "tocket"; gateway filtering and choice then
        // work as in initIntelData.
        homeid = SharedPreUtil.getString(getActivity(), "home_id", "");
        token = SharedPreUtil.getString(getActivity(), "tocket", "");
        bindWanBeans = MyDbHelper.qureyGatewayByid(homeid);
        //去除类型为72和73的网关
        if (bindWanBeans != null) {
            for (int i = 0; i < bindWanBeans.size(); i++) {
                if (bindWanBeans.get(i).getGwtype().equals("72") || bindWanBeans.get(i).getGwtype().equals("73")) {
                    bindWanBeans.remove(i);
                    i--;
                }
            }
        }
        // With a gateway left, the first is the default and a "lanType" match replaces it, as in
        // initIntelData.
        if (bindWanBeans != null && bindWanBeans.size() != 0) {
            udpGwon = bindWanBeans.get(0).getGwno() + bindWanBeans.get(0).getGwtype();
            gwonName = bindWanBeans.get(0).getGwname();
            String lanType = SharedPreUtil.getString(getActivity(), "lanType", "");
            for (BindWanBean bind : bindWanBeans) {
                if (lanType.equals(bind.getGwno() + bind.getGwtype())) {
                    udpGwon = bind.getGwno() + bind.getGwtype();
                    gwonName = bind.getGwname();
                }
            }
            tv_showLan.setText(gwonName != null && !gwonName.equals("gateway") ? gwonName : udpGwon);

            int req = Utils.getReq();
            // "scene/sync" asks the gateway for its one-key scenes; the EventBus handler passes
            // the reply to initSceneRecycleData with indexFromTo 0.
            JSONObject getDeviceStr = ActionUtil.normalAction(req, "scene/sync");
            byte[] sendBuff = SocketSendMessageUtils.setConversion(getDeviceStr.toString(), udpGwon, "scene/sync");
            TaskCenter.sharedCenter().send(sendBuff, udpGwon);
            String mqttRes = SocketSendMessageUtils.setConversionMqtt(getDeviceStr, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
            if (Config.isWifiConnected(getActivity(), udpGwon)) {
                MqttUtil.getInstance().publish(mqttRes, true, 0);
            }
            SharedPreUtil.saveString(getActivity(), "mqttmsg", mqttRes);
        } else {
            udpGwon = "";
            // The grid empties by clearing scenelistBeans in place and rebinding it.
            if (scenelistBeans != null && scenelistBeans.size() > 0) {
                scenelistBeans.clear();
                sceneGridAdapter.setDatas(scenelistBeans);
            }

            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            tv_showLan.setText("无网关");
            dismissProgressDialog();
        }
    }

    /**
     * Loads the duplex list (tab 2) with "duplexlist/get"; the reply is parsed in the EventBus
     * handler and shown by initDuplexRecycleData. Gateway filtering and choice match the other two
     * loaders.
     */
    public void initDuplexData() {
        homeid = SharedPreUtil.getString(getActivity(), "home_id", "");
        bindWanBeans = MyDbHelper.qureyGatewayByid(homeid);
        //去除类型为72和73的网关
        if (bindWanBeans != null) {
            for (int i = 0; i < bindWanBeans.size(); i++) {
                if (bindWanBeans.get(i).getGwtype().equals("72") || bindWanBeans.get(i).getGwtype().equals("73")) {
                    bindWanBeans.remove(i);
                    i--;
                }
            }
        }
        if (bindWanBeans != null && bindWanBeans.size() != 0) {
            udpGwon = bindWanBeans.get(0).getGwno() + bindWanBeans.get(0).getGwtype();
            gwonName = bindWanBeans.get(0).getGwname();
            String lanType = SharedPreUtil.getString(getActivity(), "lanType", "");
            for (BindWanBean bind : bindWanBeans) {
                if (lanType.equals(bind.getGwno() + bind.getGwtype())) {
                    udpGwon = bind.getGwno() + bind.getGwtype();
                    gwonName = bind.getGwname();
                }
            }
            tv_showLan.setText(gwonName != null && !gwonName.equals("gateway") ? gwonName : udpGwon);

            int req = Utils.getReq();
            JSONObject getDeviceStr = ActionUtil.normalAction(req, "duplexlist/get");
            byte[] sendBuff = SocketSendMessageUtils.setConversion(getDeviceStr.toString(), udpGwon, "duplexlist/get");
            TaskCenter.sharedCenter().send(sendBuff, udpGwon);
            String mqttRes = SocketSendMessageUtils.setConversionMqtt(getDeviceStr, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
            // Here the payload is saved to "mqttmsg" before the Wi-Fi check, the reverse of the
            // other loaders; the stored value is the same either way.
            SharedPreUtil.saveString(getActivity(), "mqttmsg", mqttRes);
            if (Config.isWifiConnected(getActivity(), udpGwon)) {
                MqttUtil.getInstance().publish(mqttRes, true, 0);
            }

        } else {
            udpGwon = "";
            if (duplexListBeans != null && duplexListBeans.size() > 0) {
                duplexListBeans.clear();
                duplexListAdapter.setDatas(duplexListBeans);
            }
            // tv_duplex_show is hidden when there is no gateway and shown again when a
            // duplexlist/get_reply carries JSON.
            tv_duplex_show.setVisibility(View.GONE);
            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            tv_showLan.setText("无网关");
            dismissProgressDialog();
        }
    }

    /**
     * Sizes and places the tab indicator and resets the start of its first animation.
     */
    private void initTab() {
        screenWidth = ScreenUtil.getScreenWidth(getActivity());//获取屏幕的宽度
        // Example: a screen 1080 wide gives an indicator width of 216.
        mIndicatorWidth = screenWidth / 5;
        ViewGroup.LayoutParams params = mLayoutTab.getLayoutParams();
        mLayoutTab.setLayoutParams(params);
        // 初始化滚动条的宽度
        ViewGroup.LayoutParams vgLayoutParams = fragment_intelligence_tab_indicator.getLayoutParams();
        vgLayoutParams.width = mIndicatorWidth;
        // Layout params are in pixels, so the bar is 4 px high.
        vgLayoutParams.height = 4;
        // Integer division: 216 / 6 gives 36 px from the left; later TranslateAnimations move the
        // bar relative to this position.
        fragment_intelligence_tab_indicator.setX(mIndicatorWidth / 6);
        fragment_intelligence_tab_indicator.setLayoutParams(vgLayoutParams);
        // The first page-change animation starts from a translation of 0.
        fromXLocal = 0;
    }

    /**
     * Creates the three page grids, each with an adapter over a new empty list, and attaches them
     * to the pager in tab order.
     */
    private void initPager() {
        mViews = new ArrayList<View>();
        // 一个页面
        mGridVideo = new GridView(getActivity());
        // Spacing and padding values on these grids are in pixels.
        mGridVideo.setVerticalSpacing(30);//间距
        mGridVideo.setNumColumns(2);//列数
        mGridVideo.setHorizontalSpacing(20);
        mGridVideo.setGravity(Gravity.CENTER_HORIZONTAL);//水平居中
        mGridVideo.setCacheColorHint(getResources().getColor(R.color.transparent));//颜色
        mGridVideo.setPadding(10, 0, 10, 0);//左上右下

        // 本地的的列表
        mLocalVideos = new ArrayList<>();
        // The adapter starts empty; the first "scene/sync_reply" gives it scenelistBeans through
        // setDatas.
        sceneGridAdapter = new SceneGridAdapter(getActivity(), mLocalVideos);
        mGridVideo.setAdapter(sceneGridAdapter);
        // 二个页面
        mGridPic = new GridView(getActivity());
        mGridPic.setVerticalSpacing(24);
        mGridPic.setNumColumns(1);
        mGridPic.setHorizontalSpacing(12);
        mGridPic.setGravity(Gravity.CENTER_HORIZONTAL);
        mGridPic.setCacheColorHint(getResources().getColor(R.color.transparent));
        mGridPic.setPadding(10, 0, 10, 0);
        // 本地的的列表
        mLocalPics = new ArrayList<>();
        sceneListAdapter = new SceneListAdapter(getActivity(), mLocalPics);
        mGridPic.setAdapter(sceneListAdapter);
        // 三个页面
        mGridLight = new GridView(getActivity());
        mGridLight.setVerticalSpacing(24);
        mGridLight.setNumColumns(1);
        mGridLight.setGravity(Gravity.CENTER_HORIZONTAL);
        mGridLight.setCacheColorHint(getResources().getColor(R.color.transparent));
        mGridLight.setPadding(10, 0, 10, 0);
        // 本地的的列表
        duplexListBeans = new ArrayList<>();
        duplexListAdapter = new DuplexListAdapter(getActivity(), duplexListBeans);
        mGridLight.setAdapter(duplexListAdapter);

        // Insertion order fixes page positions 0, 1 and 2, which must match indexSceneAndIntel and
        // the headers' setCurrentItem calls.
        mViews.add(mGridVideo);
        mViews.add(mGridPic);
        mViews.add(mGridLight);

        mMyPageAdapter = new CommonPagerAdapter(mViews);
        mViewPager.setAdapter(mMyPageAdapter);
        // Opens on page 0, which matches the fromXLocal of 0 set in initTab.
        mViewPager.setCurrentItem(0);

    }


    /**
     * Wires the tab headers, title icons, page changes, scroll gating of pull-to-refresh, item
     * taps and the gateway popup; the grids and adapters from initPager must exist first.
     */
    @Override
    public void initListener() {

        // Header taps only change the page; onPageSelected then does the loading.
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
        //顶部列表图标
        title_img_right_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list icon opens the management screen of the open tab with the loaded bean
                // and a request code that onActivityResult checks. It does nothing while udpGwon
                // is "" and has no branch for tab 2.
                if (udpGwon.equals("")) {
                } else {
                    // The launch runs only when Config.notDoubleChick() returns true.
                    if (Config.notDoubleChick()) {
                        if (indexSceneAndIntel == 0) {
                            Intent scenemanage = new Intent(getActivity(), SceneManageActivity.class);
                            scenemanage.putExtra("udpGwon", udpGwon);
                            scenemanage.putExtra("sceneListGetBean", sceneListGetBean);
                            startActivityForResult(scenemanage, Const.SCENE_DATA_CHANGE_CFG);
                        }else if(indexSceneAndIntel == 1){
                            Intent scenemanage = new Intent(getActivity(), SceneIntelManageActivity.class);
                            scenemanage.putExtra("udpGwon", udpGwon);
                            scenemanage.putExtra("sceneListGetBean", sceneSmartListGetBean);
                            startActivityForResult(scenemanage, Const.SCENE_DATA_CHANGE_INTEL_CFG);
                        }
                    }
                }
            }
        });
        //顶部添加图标
        title_img_right_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit of 16 is checked before the gateway. Example: 16 one-key scenes on tab
                // 0 show the toast and return; 15 go on to open AddOneKeySceneActivity.
                if (indexSceneAndIntel == 0 && scenelistBeans != null && scenelistBeans.size() >= 16) {
                    Toast.makeText(getActivity(), "一键情景最多添加16个", Toast.LENGTH_LONG).show();
                    return;
                }
                if (indexSceneAndIntel == 1 && sceneLinkListBeans != null && sceneLinkListBeans.size() >= 16) {
                    Toast.makeText(getActivity(), "智能情景最多添加16个", Toast.LENGTH_LONG).show();
                    return;
                }
                if (udpGwon.equals("")) {
                } else {
                    if (Config.notDoubleChick()) {
                        if (indexSceneAndIntel == 0) {
                            Intent scenemanage = new Intent(getActivity(), AddOneKeySceneActivity.class);
                            scenemanage.putExtra("udpGwon", udpGwon);
                            // The label text is passed as the gateway name, so the new-scene
                            // screen shows what the selector shows.
                            scenemanage.putExtra("gwonName", tv_showLan.getText().toString());
                            // "position" 0 marks adding; the grid adapter's click passes 1 for
                            // editing.
                            scenemanage.putExtra("position", 0);
                            startActivityForResult(scenemanage, Const.SCENE_DATA_CHANGE_CFG);
                        } else if (indexSceneAndIntel == 1) {
                            // Smart scenes are added through AddIntelSceneActivity.start with the
                            // intel request code, so RESULT_OK reloads tab 1.
                            AddIntelSceneActivity.start(getActivity(), udpGwon, Const.SCENE_DATA_CHANGE_INTEL_CFG);
                        }
                    }

                }

            }
        });

        // Each page change sets indexSceneAndIntel, slides the indicator from fromXLocal to the
        // tab's slot, highlights its header and starts a load. Example: with a row 900 wide, going
        // from tab 0 to tab 2 animates 0 to 600, then tab 1 animates 600 to 300.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:

                        indexSceneAndIntel = 0;
                        // Slides back to translation 0; setFillAfter keeps the bar at the end
                        // position once the 250 ms animation finishes.
                        mAnimation = new TranslateAnimation(fromXLocal, 0, 0, 0);
                        mAnimation.setFillAfter(true);// true:图片停在动画结束位置
                        mAnimation.setDuration(250);
                        fromXLocal = 0;

                        fragment_intelligence_tab_indicator.startAnimation(mAnimation);
                        // Clears the initial grid list before the reload.
                        if (mLocalVideos != null) {
                            mLocalVideos.clear();
                        }
                        // Tabs 0 and 1 show the title icons and hide the duplex text.
                        title_right_bg.setVisibility(View.VISIBLE);
                        tv_duplex_show.setVisibility(View.GONE);
                        // initData shows the dialog and reloads tab 0 after its 2 s delay.
                        initData();
                        fragment_intelligence_one.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
                        fragment_intelligence_two.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        fragment_intelligence_three.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        break;
                    case 1:
                        indexSceneAndIntel = 1;
                        // Integer division of the row width; the end value is stored so the next
                        // page change starts from here.
                        mAnimation = new TranslateAnimation(fromXLocal, mLayoutTab.getWidth() / 3, 0, 0);
                        mAnimation.setFillAfter(true);// True:图片停在动画结束位置
                        mAnimation.setDuration(250);
                        fromXLocal = mLayoutTab.getWidth() / 3;
                        fragment_intelligence_tab_indicator.startAnimation(mAnimation);

                        //显示
                        title_right_bg.setVisibility(View.VISIBLE);
                        tv_duplex_show.setVisibility(View.GONE);
                        // The dialog is closed by the reply handler or by the loader's no-gateway
                        // branch.
                        showProgressDialog("");
                        initIntelData();
                        fragment_intelligence_one.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        fragment_intelligence_two.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
                        fragment_intelligence_three.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));

                        break;
                    case 2:
                        indexSceneAndIntel = 2;
                        // Tab 2 slot: for a row 900 wide the bar ends at 600.
                        mAnimation = new TranslateAnimation(fromXLocal, mLayoutTab.getWidth() * 2 / 3, 0, 0);
                        mAnimation.setFillAfter(true);// True:图片停在动画结束位置
                        mAnimation.setDuration(250);
                        fromXLocal = mLayoutTab.getWidth() * 2 / 3;
                        fragment_intelligence_tab_indicator.startAnimation(mAnimation);

                        // Title icons are hidden on the duplex tab; tv_duplex_show keeps its state
                        // until the reply or the no-gateway branch sets it.
                        title_right_bg.setVisibility(View.GONE);
                        showProgressDialog("");
                        initDuplexData();
                        fragment_intelligence_one.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        fragment_intelligence_two.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_second));
                        fragment_intelligence_three.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_main));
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

        // Tapping a one-key scene runs it with "scene/set" carrying the scene uuid; the dialog
        // opened here is closed on "scene/set_reply". The position indexes scenelistBeans, the
        // list the adapter shows after a reply.
        mGridVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (Config.notDoubleChick()) {
                    showProgressDialog("");
                    int req = Utils.getReq();
                    JSONObject intelSceneJson = ActionUtil.intoScene(scenelistBeans.get(position).getScene_uuid(), req, "scene/set");
                    byte[] sendBuff = SocketSendMessageUtils.setConversion(intelSceneJson.toString(), udpGwon, "scene/set");
                    TaskCenter.sharedCenter().send(sendBuff, udpGwon);
                    String mqttRes = SocketSendMessageUtils.setConversionMqtt(intelSceneJson, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
                    SharedPreUtil.saveString(getActivity(), "mqttmsg", mqttRes);
                    if (Config.isWifiConnected(getActivity(), udpGwon)) {
                        MqttUtil.getInstance().publish(mqttRes, true, 0);
                    }
                }
            }
        });

        // Pull-to-refresh is on when the page is empty or when item 0 is visible with a top edge
        // of 0; otherwise it is off, so scrolling the list back up does not start a refresh.
        // Example: first visible 0 with child top -12 turns it off, top 0 turns it on, first
        // visible 3 turns it off.
        mGridPic.setOnScrollListener(new AbsListView.OnScrollListener() {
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
                        // getChildAt(0) is item 0 when firstVisibleItem is 0; null means nothing
                        // is laid out yet and keeps refresh off.
                        View itemView = mGridPic.getChildAt(0);
                        if (itemView == null || itemView.getTop() != 0) {
                            swipeRefreshLayout.setEnabled(false);
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                        }
                    } else {
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
            }
        });
        // Same gating as the smart-scene page, for the one-key grid.
        mGridVideo.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (visibleItemCount == 0) {
                    swipeRefreshLayout.setEnabled(true);

                } else {
                    //滑动时不刷新
                    if (view.getCheckedItemPosition() != 0) {
                        swipeRefreshLayout.setEnabled(false);
                    }
                    if (firstVisibleItem == 0) {
                        View itemView = mGridVideo.getChildAt(0);
                        if (itemView == null || itemView.getTop() != 0) {
                            swipeRefreshLayout.setEnabled(false);
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                        }
                    } else {
                        swipeRefreshLayout.setEnabled(false);
                    }

                }
            }
        });

        // Same gating again, for the duplex page.
        mGridLight.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (visibleItemCount == 0){
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    if (view.getCheckedItemPosition() != 0) {
                        swipeRefreshLayout.setEnabled(false);
                    }
                    if (firstVisibleItem == 0) {
                        View itemView = mGridLight.getChildAt(0);
                        //第一项顶部为0时才允许刷新
                        if (itemView == null || itemView.getTop() != 0) {
                            swipeRefreshLayout.setEnabled(false);
                        } else {
                            swipeRefreshLayout.setEnabled(true);
                        }
                    } else {
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
            }
        });

        // Tapping a smart scene opens AddIntelSceneActivity with that scene for editing; RESULT_OK
        // reloads tab 1.
        sceneListAdapter.setListener(new SceneListAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean scenelistBean) {
                if (Config.notDoubleChick()) {
                    Logger.e("Logger", "scenelistBean:onClick:" + new Gson().toJson(scenelistBean));
                    AddIntelSceneActivity.start(getActivity(), udpGwon, scenelistBean, Const.SCENE_DATA_CHANGE_INTEL_CFG);
                }

            }
        });
        // The adapter's click opens AddOneKeySceneActivity on the scene at that position in
        // scenelistBeans; the cast selects the Serializable overload of putExtra.
        sceneGridAdapter.setListener(new SceneGridAdapter.OnClickListener() {
            @Override
            public void onClick(SceneListGetBean.ScenelistBean scenelistBean, int position) {
                if (Config.notDoubleChick()) {
                    Intent scenemanage = new Intent(getActivity(), AddOneKeySceneActivity.class);
                    scenemanage.putExtra("udpGwon", udpGwon);
                    scenemanage.putExtra("sceneListGetBean", (Serializable) scenelistBeans.get(position));
                    scenemanage.putExtra("position", 1);//编辑一键情景
                    scenemanage.putExtra("gwonName", tv_showLan.getText().toString());
                    startActivityForResult(scenemanage, Const.SCENE_DATA_CHANGE_CFG);
                }
            }
        });


        // Tapping a duplex row opens its device list with that entry and the gateway key;
        // DUPLEX_DATA_CHANGE_GET makes onActivityResult reload tab 2.
        mGridLight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent scenemanage = new Intent(getActivity(), LinkageDuplexDeviceListActivity.class);//联动多路设备列表
                scenemanage.putExtra("duplexListBean", (Serializable) duplexListBeans.get(position));
                scenemanage.putExtra("udpGwon", udpGwon);
                startActivityForResult(scenemanage, Const.DUPLEX_DATA_CHANGE_GET);
            }
        });

        // The adapter's own click also passes the whole duplexListGetBean under
        // "udpReceiveBeanList", which the row tap does not.
        duplexListAdapter.setListener(new DuplexListAdapter.OnClickListener() {
            @Override
            public void onClick(DuplexListGetBean.DuplexlistBean duplexListBean) {
                Intent scenemanage = new Intent(getActivity(), LinkageDuplexDeviceListActivity.class);//联动多路设备列表
                scenemanage.putExtra("duplexListBean", (Serializable) duplexListBean);
                scenemanage.putExtra("udpReceiveBeanList", (Serializable) duplexListGetBean);
                scenemanage.putExtra("udpGwon", udpGwon);
                startActivityForResult(scenemanage, Const.DUPLEX_DATA_CHANGE_GET);
            }
        });

        // Opens a popup under the selector with one row per gateway in bindWanBeans and the saved
        // one marked; with no gateways loaded the tap does nothing.
        ll_showLan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bindWanBeans != null && bindWanBeans.size() > 0) {
                    new cn.bingoogolapple.transformerstip.TransformersTip(ll_showLan, R.layout.popupwindow_myhome) {
                        @Override
                        @SuppressLint("WrongConstant")
                        public void initView(View contentView) {
                            LinearLayout ll_pp_1 = contentView.findViewById(R.id.ll_11);
                            ViewGroup.LayoutParams params = ll_pp_1.getLayoutParams();
                            // Rows span the full screen width, and the top padding equals the
                            // status bar height.
                            params.width = (int) Global.getmScreenWidth();
                            int topStatusH = Global.getStatusBarHeight(AllIntelligenceActivity.this.getContext());
                            ll_pp_1.setPadding(0, topStatusH, 0, 0);
                            ll_pp_1.setLayoutParams(params);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.CENTER_VERTICAL;
                            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, Global.dp2px(56));
                            // Rows are rebuilt from bindWanBeans each time the popup content is
                            // set up.
                            ll_pp_1.removeAllViews();
                            // Saved gateway key; the block below falls back to the first gateway
                            // and saves it when the key matches none.
                            String lanType = SharedPreUtil.getString(AllIntelligenceActivity.this.getActivity(), "lanType", "");
                            if (bindWanBeans.size() >= 1) {
                               boolean noMatch = true;
                                for (int i = 0; i < bindWanBeans.size(); i++) {
                                    if (lanType.equals(bindWanBeans.get(i).getGwno() + bindWanBeans.get(i).getGwtype())){
                                        //有相同的
                                        noMatch = false;
                                    }
                                }
                                // Example: a saved "" with gateways a and b saves a's key, and a's
                                // row is marked.
                                if (noMatch){
                                    //没有相同的
                                    lanType = bindWanBeans.get(0).getGwno() + bindWanBeans.get(0).getGwtype();
                                    SharedPreUtil.saveString(AllIntelligenceActivity.this.getContext(), "lanType", bindWanBeans.get(0).getGwno() + bindWanBeans.get(0).getGwtype());
                                }
                            }
                            // Row i is built from bindWanBeans item i; the click handlers below
                            // rely on this order.
                            for (int i = 0; i < bindWanBeans.size(); i++) {
                                LinearLayout linearLayout = new LinearLayout(contentView.getContext());
                                linearLayout.setPadding(20, 0, 10, 0);
                                linearLayout.setLayoutParams(params1);
                                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                ImageView view = new ImageView(contentView.getContext());
                                view.setLayoutParams(layoutParams);
                                // The matching row shows the select icon; the others keep an
                                // invisible icon so the names stay aligned.
                                if (lanType.equals(bindWanBeans.get(i).getGwno() + bindWanBeans.get(i).getGwtype())) {
                                    view.setVisibility(View.VISIBLE);
                                    view.setImageResource(R.mipmap.select_bt);
                                } else {
                                    view.setVisibility(View.INVISIBLE);
                                    view.setImageResource(R.mipmap.home);
                                }
                                // The fixed id lets a row's click find its icon.
                                view.setId(R.id.snack);
                                TextView textView = new TextView(contentView.getContext());
                                textView.setPadding(Global.dp2px(23), 0, 0, 0);
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                textView.setTextColor(Color.parseColor("#0B131B"));
                                textView.setLayoutParams(layoutParams);
                                linearLayout.addView(view);
                                linearLayout.addView(textView);
                                ll_pp_1.addView(linearLayout);
                                textView.setText(bindWanBeans.get(i).getGwname());
                            }
                            // finalJ copies j because the listener needs an effectively final
                            // value; it indexes both the row and bindWanBeans.
                            for (int j = 0; j < ll_pp_1.getChildCount(); j++) {// 内部类要使用final的j
                                int finalJ = j;
                                ll_pp_1.getChildAt(j).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ImageView imageViewPoint = ll_pp_1.getChildAt(finalJ).findViewById(R.id.snack);
                                        // The chosen key is saved to "lanType" before the loader
                                        // runs, since the loader reads it back to set udpGwon.
                                        SharedPreUtil.saveString(AllIntelligenceActivity.this.getContext(), "lanType", bindWanBeans.get(finalJ).getGwno() + bindWanBeans.get(finalJ).getGwtype());
                                        imageViewPoint.setImageResource(R.mipmap.home_pre);
                                        // The fallback here is gwno alone; the loader called next
                                        // sets the label again from its own choice.
                                        tv_showLan.setText(bindWanBeans.get(finalJ).getGwname() != null && !bindWanBeans.get(finalJ).getGwname().equals("gateway") ? bindWanBeans.get(finalJ).getGwname() : bindWanBeans.get(finalJ).getGwno());
                                        // Reloads the open tab against the newly saved gateway,
                                        // then closes the popup.
                                        if (indexSceneAndIntel == 0) {
                                            AllIntelligenceActivity.this.initScene();
                                        }else if(indexSceneAndIntel == 1){
                                            AllIntelligenceActivity.this.initIntelData();
                                        }else {
                                            AllIntelligenceActivity.this.initDuplexData();
                                        }
                                        dismissTip();
                                    }
                                });
                            }
                        }
                    }.setArrowGravity(144)//箭头位置
                            .setBgColor(Color.WHITE)//pp_content的背景色
                            .setShadowColor(Color.BLUE)//阴影颜色
                            .setArrowHeightDp(0)//箭头的高度
                            .setRadiusDp(5)//pp_content的圆角
                            .setArrowOffsetXDp(0)//x偏移
                            .setArrowOffsetYDp(0)//y偏移
                            .setShadowSizeDp(0)//阴影大小
                            .setArrowGravity(257)//箭头位置
                            .setTipGravity(65)//tip的相对于ll_showLan的位置
                            .setTipOffsetXDp(0)//tip的x偏移量设置
                            .setTipOffsetYDp(0)//tip的y偏移量设置
                            .setBackgroundDimEnabled(true)//整个屏幕的灰度情况
                            .setDismissOnTouchOutside(true)//点击外部退出
                            .show();
                }
            }
        });
    }


    /**
     * Registers for EventBus once; the isRegistered check stops a second register, which EventBus
     * rejects with an exception. onDestroy unregisters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Main-thread handler for internal events: 1110 from initData loads the open tab, and
     * EVENT_DATA_UPDATE from the refresh listener stops the spinner.
     */
    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//主线程
    public void EventBus(AnyEventTypeSecond mAnyEventType) {
        switch (mAnyEventType.getCmd()) {
            case 1110:
                if (indexSceneAndIntel == 0) {
                    initScene();
                } else if (indexSceneAndIntel == 1) {
                    initIntelData();
                } else {
                    initDuplexData();
                }
                break;
            case Constants.EVENT_DATA_UPDATE:
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
        }
    }

    @Override
    public void onClick(View v, int resId) {

    }

    /**
     * Main-thread handler for gateway replies keyed by command string. An event whose object is
     * null is dropped before the switch, a "duplex/cfg_reply" included.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType anyEvent) {
        if (anyEvent.getObj() == null) {
            return;
        }
        switch (anyEvent.getCmd()) {
            default:
                break;
            case "scene/sync_reply":
                //场景同步返回
                SceneListGetBean concent = (SceneListGetBean) anyEvent.getObj();
                // The reply object is a SceneListGetBean; indexFromTo 0 turns on the device step
                // in initSceneRecycleData.
                initSceneRecycleData(concent, 0);
                break;
            // Both the sync reply and "smartlink/update" rebuild the whole smart list from the
            // event object.
            case "smartlink/sync_reply":
                initIntelRecycleData(anyEvent);//联动
                break;
            case "scene/set_reply":
                // Closes the dialog opened by a one-key scene tap.
                dismissProgressDialog();
                break;
            case "smartlink/update":
                initIntelRecycleData(anyEvent);
                break;
            case "duplexlist/get_reply":
                ReportBean reportBean = (ReportBean) anyEvent.getObj();
                // The duplex list comes as JSON text in getGjson. It is parsed here into
                // duplexListGetBean, which initDuplexRecycleData and the duplex click handler both use.
                if (reportBean != null && reportBean.getGjson() != null) {
                    tv_duplex_show.setVisibility(View.VISIBLE);
                    String mqttEvent = reportBean.getGjson();
                    //将json封装为实体
                    duplexListGetBean = new Gson().fromJson(mqttEvent, DuplexListGetBean.class);
                    initDuplexRecycleData(duplexListGetBean, reportBean);
                }
                // The dialog is closed even when the report or its JSON is null.
                dismissProgressDialog();
                break;
            case "duplex/cfg_reply":
                // Code 0 shows the success toast; any other code shows the failure toast.
                if (anyEvent.getCode() == 0) {
                    Toast.makeText(getActivity(), "修改成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(getActivity(), "配置失败", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Prepares a smart-scene reply for the list. For each scene it names trigger and action
     * devices from the local database, checks returned endpoints and, by dev_type, their
     * properties and events, inserts unchecked default entries, appends endpoints the local device
     * has but the scene lacks, decodes AcPanelBean values for types 44 and 102, and fills
     * referenced scenes. It then binds the list, toggles the empty tip, saves each scene with
     * insertOrUpdateIntelScene and closes the dialog.
     */
    private void initIntelRecycleData(AnyEventType anyEvent) {
        sceneSmartListGetBean = (SceneSmartListGetBean) anyEvent.getObj();
        Logger.d("Logger", "IntelligenceFragment_log:刷新的只能情景:" + new Gson().toJson(sceneSmartListGetBean));
        if (sceneSmartListGetBean.getLinklist() != null) {
            sceneLinkListBeans = sceneSmartListGetBean.getLinklist();
            // Reused per device: cleared before each device's endpoint loop, it then holds the
            // indexes the scene already has for the padding step.
            List<Integer> endids = new ArrayList<>();
            for (SceneSmartListGetBean.SceneLinkListBean scenelistBean : sceneLinkListBeans) {
                // Scenes with no trigger condition or no condition devices go straight to the
                // actions.
                if (scenelistBean.getTrg_condition() != null && scenelistBean.getTrg_condition().getDevices() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean condictionbean : scenelistBean.getTrg_condition().getDevices()) {
                        String mac = condictionbean.getMac();
                        DevicePropertyBean.DevicelistBean deviceInfo = MyDbHelper.qureyDeviceNamebymac(mac);
                        // A device missing from the database gets "" as its name.
                        condictionbean.setDev_name(deviceInfo == null ? "" : deviceInfo.getName());
                        endids.clear();
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean : condictionbean.getEndpoints()) {
                            // Endpoints in the reply belong to the scene, so they start checked;
                            // padded ones added later are unchecked.
                            endpointsBean.setCheck(true);
                            endids.add(endpointsBean.getIndex());
                            if (deviceInfo != null) {
                                //端名称
                                for (int g = 0; g < deviceInfo.getEndpoints().size(); g++) {
                                    // The endpoint takes its display name from the local endpoint
                                    // with the same index; the last match wins.
                                    if (endpointsBean.getIndex() == deviceInfo.getEndpoints().get(g).getIndex())
                                        endpointsBean.setName(deviceInfo.getEndpoints().get(g).getDevname());
                                }
                            }
                            // Collects the event types present on this endpoint so the branches
                            // below know which defaults to add.
                            List<Integer> checkedPros = new ArrayList<>();
                            checkedPros.clear();
                            // dev_type 4: the first property is checked, or one unchecked property
                            // of type 1, value 0 is set when there is none. Present events are
                            // checked, and missing types 0, 3 and 8 go in at positions 0, 1 and 2.
                            // Example: events [3] become [0, 3, 8], with 3 checked.
                            if (condictionbean.getDev_type() == 4) {
                                //属性
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    endpointsBean.getProperties().get(0).setCheck(true);
                                } else {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(1);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.setProperties(Collections.singletonList(propertiesBean));
                                }
                                //状态
                                if (endpointsBean.getEvents() != null && endpointsBean.getEvents().size() > 0) {
                                    for (int k = 0; k < endpointsBean.getEvents().size(); k++) {
                                        endpointsBean.getEvents().get(k).setCheck(true);
                                        checkedPros.add(endpointsBean.getEvents().get(k).getEvent_type());
                                    }
                                }
                                if (!checkedPros.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(0);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if (!checkedPros.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(1, eventsBean);
                                }
                                if (!checkedPros.contains(8)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(8);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(2, eventsBean);
                                }
                            } else if (condictionbean.getDev_type() == 37) {
                                //属性
                                List<Integer> checkedEvents = new ArrayList<>();
                                checkedEvents.clear();
                                // dev_type 37: properties are checked and their types collected; a
                                // missing 17 is inserted unchecked at 0, then a missing 36 is
                                // inserted checked at 0. Example: properties [5] become [36, 17,
                                // 5], with 36 and 5 checked.
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int m = 0; m < endpointsBean.getProperties().size(); m++) {
                                        endpointsBean.getProperties().get(m).setCheck(true);
                                        checkedEvents.add(endpointsBean.getProperties().get(m).getProperty_type());
                                    }
                                }
                                if (!checkedEvents.contains(17)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(17);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!checkedEvents.contains(36)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(36);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setCheck(true);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                            } else if (condictionbean.getDev_type() == 46 || condictionbean.getDev_type() == 101) {
                                //属性
                                List<Integer> checkedEvents = new ArrayList<>();
                                checkedEvents.clear();
                                // Types 46 and 101 follow the same pattern with 17 unchecked and
                                // then 0 checked; properties [5] become [0, 17, 5].
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int w = 0; w < endpointsBean.getProperties().size(); w++) {
                                        endpointsBean.getProperties().get(w).setCheck(true);
                                        checkedEvents.add(endpointsBean.getProperties().get(w).getProperty_type());
                                    }
                                }
                                if (!checkedEvents.contains(17)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(17);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!checkedEvents.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setCheck(true);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                            } else if (condictionbean.getDev_type() == 95) {
                                //属性
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    // dev_type 95: the first property is checked or one unchecked
                                    // property of type 3, value 0 is set; present events are all
                                    // checked, or one unchecked event of type 135, value 0 is set.
                                    endpointsBean.getProperties().get(0).setCheck(true);
                                } else {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(3);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.setProperties(Collections.singletonList(propertiesBean));
                                }
                                //状态
                                if (endpointsBean.getEvents() != null && endpointsBean.getEvents().size() > 0) {
                                    for (int k = 0; k < endpointsBean.getEvents().size(); k++) {
                                        endpointsBean.getEvents().get(k).setCheck(true);
                                    }
                                } else {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(135);
                                    eventsBean.setValue(0);
                                    eventsBean.setCheck(false);
                                    endpointsBean.setEvents(Collections.singletonList(eventsBean));
                                }
                            } else if (condictionbean.getDev_type() == 38) {
                                //状态
                                for (int k = 0; k < endpointsBean.getEvents().size(); k++) {
                                    // dev_type 38: events are checked; a missing 15 and then a
                                    // missing 3 go in at 0, so with neither present the list
                                    // starts [3, 15, ...].
                                    endpointsBean.getEvents().get(k).setCheck(true);
                                    checkedPros.add(endpointsBean.getEvents().get(k).getEvent_type());
                                }
                                if (!checkedPros.contains(15)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(15);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if (!checkedPros.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (condictionbean.getDev_type() == 17) {
                                //状态
                                for (int k = 0; k < endpointsBean.getEvents().size(); k++) {
                                    // dev_type 17 works like 38 with 9 in place of 15; the list
                                    // starts [3, 9, ...] when both are missing.
                                    endpointsBean.getEvents().get(k).setCheck(true);
                                    checkedPros.add(endpointsBean.getEvents().get(k).getEvent_type());
                                }
                                if (!checkedPros.contains(9)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(9);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if (!checkedPros.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (condictionbean.getDev_type() == 18) {
                                //状态
                                for (int k = 0; k < endpointsBean.getEvents().size(); k++) {
                                    // dev_type 18 works like 38 with 10 in place of 15.
                                    endpointsBean.getEvents().get(k).setCheck(true);
                                    checkedPros.add(endpointsBean.getEvents().get(k).getEvent_type());
                                }
                                if (!checkedPros.contains(10)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(10);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if (!checkedPros.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (condictionbean.getDev_type() == 58) {
                                // dev_type 58: endpoint index 2 keeps its check and name but skips
                                // all defaults through continue. Other endpoints get missing
                                // property types 8, 7 and 6 (values 75, 72, 26) inserted at 0,
                                // ending in order 6, 7, 8; events are checked, a null event list
                                // becomes empty, and a missing event 3 goes in at 0.
                                if (endpointsBean.getIndex() == 2) {
                                    continue;
                                }
                                List<Integer> checkedEvents = new ArrayList<>();
                                checkedEvents.clear();
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int w = 0; w < endpointsBean.getProperties().size(); w++) {
                                        endpointsBean.getProperties().get(w).setCheck(true);
                                        checkedEvents.add(endpointsBean.getProperties().get(w).getProperty_type());
                                    }
                                }
                                if (!checkedEvents.contains(8)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(8);
                                    propertiesBean.setValue(75);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!checkedEvents.contains(7)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(7);
                                    propertiesBean.setValue(72);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!checkedEvents.contains(6)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(6);
                                    propertiesBean.setValue(26);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (endpointsBean.getEvents() != null && endpointsBean.getEvents().size() > 0) {
                                    for (int k = 0; k < endpointsBean.getEvents().size(); k++) {
                                        endpointsBean.getEvents().get(k).setCheck(true);
                                        checkedPros.add(endpointsBean.getEvents().get(k).getEvent_type());
                                    }
                                } else if (endpointsBean.getEvents() == null) {
                                    endpointsBean.setEvents(new ArrayList<>());
                                }
                                if (!checkedPros.contains(3)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(3);
                                    eventsBean.setValue(1);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                            } else if (endpointsBean.getEvents() != null && endpointsBean.getEvents().size() > 0) {
                                //状态
                                for (int k = 0; k < endpointsBean.getEvents().size(); k++) {
                                    // Other types with events: a missing type 0 (value 0) goes
                                    // first. dev_type 6 then adds missing 1, 3 and 16 at positions
                                    // 1, 2 and 3; types 33 and 5 add missing 2 and 3 at 1 and 2;
                                    // other types add nothing more. Example, type 6 with events
                                    // [1]: [0, 1, 3, 16], only 1 checked.
                                    endpointsBean.getEvents().get(k).setCheck(true);
                                    checkedPros.add(endpointsBean.getEvents().get(k).getEvent_type());
                                }

                                if (!checkedPros.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                    eventsBean.setEvent_type(0);
                                    eventsBean.setValue(0);
                                    eventsBean.setCheck(false);
                                    endpointsBean.getEvents().add(0, eventsBean);
                                }
                                if (condictionbean.getDev_type() != 33 && condictionbean.getDev_type() != 5) {
                                    if (condictionbean.getDev_type() == 6){
                                        if (!checkedPros.contains(1)) {
                                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                            eventsBean.setEvent_type(1);
                                            eventsBean.setValue(1);
                                            eventsBean.setCheck(false);
                                            endpointsBean.getEvents().add(1, eventsBean);
                                        }
                                        if (!checkedPros.contains(3)) {
                                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                            eventsBean.setEvent_type(3);
                                            eventsBean.setValue(1);
                                            eventsBean.setCheck(false);
                                            endpointsBean.getEvents().add(2, eventsBean);
                                        }
                                        if (!checkedPros.contains(16)) {
                                            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                            eventsBean.setEvent_type(16);
                                            eventsBean.setValue(1);
                                            eventsBean.setCheck(false);
                                            endpointsBean.getEvents().add(3, eventsBean);
                                        }
                                    }
                                } else {
                                    if (!checkedPros.contains(2)) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                        eventsBean.setEvent_type(2);
                                        eventsBean.setValue(1);
                                        eventsBean.setCheck(false);
                                        endpointsBean.getEvents().add(1, eventsBean);
                                    }
                                    if (!checkedPros.contains(3)) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                                        eventsBean.setEvent_type(3);
                                        eventsBean.setValue(1);
                                        eventsBean.setCheck(false);
                                        endpointsBean.getEvents().add(2, eventsBean);
                                    }
                                }
                            } else if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                //属性
                                endpointsBean.getProperties().get(0).setCheck(true);
                            }

                        }
                        //补充本地设备中缺少的端
                        if (deviceInfo != null && deviceInfo.getEndpoints() != null) {
                            // Padding runs after the endpoint loop, so that list is not changed
                            // while it is iterated. Each added endpoint is unchecked, named from
                            // the database and holds one property with method 1. Example: scene
                            // endpoints [1] and local endpoints [1, 2, 3] append 2 and 3.
                            for (int k = 0; k < deviceInfo.getEndpoints().size(); k++) {//遍历端（端名称）
                                if (!endids.contains(deviceInfo.getEndpoints().get(k).getIndex())) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpoint = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean();
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setMethod(1);
                                    endpoint.setName(deviceInfo.getEndpoints().get(k).getDevname());
                                    endpoint.setCheck(false);
                                    endpoint.setProperties(Collections.singletonList(propertiesBean));
                                    endpoint.setIndex(deviceInfo.getEndpoints().get(k).getIndex());
                                    condictionbean.getEndpoints().add(endpoint);
                                }
                            }
                        }
                    }
                }
                // Action devices get type-specific preparation first, then the name lookup,
                // endpoint naming and padding as for triggers.
                if (scenelistBean.getTrg_action() != null && scenelistBean.getTrg_action().getDevices() != null) {
                    for (int j = 0; j < scenelistBean.getTrg_action().getDevices().size(); j++) {
                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean deviceBean = scenelistBean.getTrg_action().getDevices().get(j);
                        String mac = deviceBean.getMac();
                        // Types 44 and 102 carry a map in their first property. Each number
                        // arrives as text such as "26.0" and is cut at the first "." before
                        // parsing, giving 26; text without "." makes substring throw and lands in
                        // the catch.
                        if (deviceBean.getDev_type() == 44 || deviceBean.getDev_type() == 102) {
                            AcPanelBean.CfgListBean cfgListBean = new AcPanelBean.CfgListBean();
                            try {
                                Map<String, Object> map = (Map) deviceBean.getEndpoints().get(0).getProperties().get(0).getValue();
                                cfgListBean.setOn_off(Integer.parseInt(map.get("on_off").toString().substring(0, map.get("on_off").toString().indexOf("."))));
                                cfgListBean.setMode(Integer.parseInt(map.get("mode").toString().substring(0, map.get("mode").toString().indexOf("."))));
                                cfgListBean.setTemp(Integer.parseInt(map.get("temp").toString().substring(0, map.get("temp").toString().indexOf("."))));
                                if (map.get("panel_id") != null) {
                                    cfgListBean.setPanel_id(Integer.parseInt(map.get("panel_id").toString().substring(0, map.get("panel_id").toString().indexOf(".")))); /* 中央空调 */
                                    // With a panel_id and a mac whose first "." is absent or at
                                    // index 0, the mac becomes mac + "&" + panel_id, e.g. ending
                                    // "&3"; the new mac is stored on the device and used for the
                                    // lookup below.
                                    if ((mac.indexOf(".")) <= 0) {
                                        mac = mac + "&" + map.get("panel_id").toString().substring(0, map.get("panel_id").toString().indexOf("."));
                                        deviceBean.setMac(mac);
                                    }
                                }
                                if (map.get("panel_name") != null) {
                                    cfgListBean.setPanel_name(map.get("panel_name").toString());
                                }
                                if (map.get("room_name") != null) {
                                    cfgListBean.setRoom_name(map.get("room_name").toString());
                                }
                                if (map.get("roomid") != null) {
                                    cfgListBean.setRoomid(map.get("roomid").toString());
                                }
                                // A decoded bean gets state 1.
                                cfgListBean.setState(1);
                                if (map.get("humidity") != null) {
                                    cfgListBean.setHumidity(Integer.parseInt(map.get("humidity").toString().substring(0, map.get("humidity").toString().indexOf("."))));
                                }
                                if (map.get("wind_dir") != null) {
                                    cfgListBean.setWind_dir(Integer.parseInt(map.get("wind_dir").toString().substring(0, map.get("wind_dir").toString().indexOf("."))));
                                }
                                // wind_speed is parsed last here, so when it fails the catch keeps
                                // a bean with the earlier fields filled.
                                cfgListBean.setWind_speed(Integer.parseInt(map.get("wind_speed").toString().substring(0, map.get("wind_speed").toString().indexOf(".")))); /* 中央空调 */
                            } catch (Exception e) {
                                // If the value is already an AcPanelBean.CfgListBean, the catch
                                // keeps it and discards what was parsed into the new bean.
                                // Otherwise the partly parsed new bean is kept.
                                Object acValue = deviceBean.getEndpoints().get(0).getProperties().get(0).getValue();
                                if (acValue instanceof AcPanelBean.CfgListBean) {
                                    cfgListBean = (AcPanelBean.CfgListBean) acValue;
                                }
                            }
                            // The decoded bean replaces the map, so a second pass over the same
                            // data finds a CfgListBean, the Map cast throws, and the catch keeps
                            // that bean.
                            deviceBean.getEndpoints().get(0).getProperties().get(0).setValue(cfgListBean);
                        } else if (deviceBean.getDev_type() == 92 || deviceBean.getDev_type() == 97) {
                            if (deviceBean.getEndpoints() != null && deviceBean.getEndpoints().get(0).getProperties() != null) {
                                List<Integer> checkedPros = new ArrayList<>();
                                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : deviceBean.getEndpoints().get(0).getProperties()) {
                                    checkedPros.add(propertiesBean.getProperty_type());
                                    propertiesBean.setCheck(true);
                                }
                                if (!checkedPros.contains(0)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                                }
                                if (!checkedPros.contains(41)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(41);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                                }
                                if (!checkedPros.contains(42)) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(42);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                                }
                            }
                        } else if (deviceBean.getDev_type() == 37) {
                            // Action dev_type 37 gets the same 17 and 36 defaults as the trigger
                            // side, on endpoint 0.
                            List<Integer> checkedPros = new ArrayList<>();
                            checkedPros.clear();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : deviceBean.getEndpoints().get(0).getProperties()) {
                                checkedPros.add(propertiesBean.getProperty_type());
                                propertiesBean.setCheck(true);
                            }
                            if (!checkedPros.contains(17)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(17);
                                propertiesBean.setValue(1);
                                propertiesBean.setCheck(false);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                            if (!checkedPros.contains(36)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(36);
                                propertiesBean.setValue(1);
                                propertiesBean.setCheck(true);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                        } else if (deviceBean.getDev_type() == 46 || deviceBean.getDev_type() == 101) {
                            // Action types 46 and 101 get the same 17 and 0 defaults as the
                            // trigger side, on endpoint 0.
                            List<Integer> checkedPros = new ArrayList<>();
                            checkedPros.clear();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : deviceBean.getEndpoints().get(0).getProperties()) {
                                checkedPros.add(propertiesBean.getProperty_type());
                                propertiesBean.setCheck(true);
                            }
                            if (!checkedPros.contains(17)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(17);
                                propertiesBean.setValue(1);
                                propertiesBean.setCheck(false);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                            if (!checkedPros.contains(0)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(0);
                                propertiesBean.setValue(1);
                                propertiesBean.setCheck(true);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                        } else if (deviceBean.getDev_type() == 45) {
                            // dev_type 45: each property value packs a sub-device id above the low
                            // 8 bits. Example: 773.0 gives devid 773 >> 8 = 3 and value 773 - 768
                            // = 5. The device keeps the devid of the last property; missing 0
                            // (value 1) and 15 (value 5) then go in at 0.
                            List<Integer> checkedPros = new ArrayList<>();
                            checkedPros.clear();
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : deviceBean.getEndpoints().get(0).getProperties()) {
                                checkedPros.add(propertiesBean.getProperty_type());
                                propertiesBean.setCheck(true);
                                //高8位为子设备id，低8位为值
                                Double values = Double.parseDouble(propertiesBean.getValue().toString());
                                int devid = values.intValue() >> 8;
                                propertiesBean.setValue(values.intValue() - (devid << 8));
                                deviceBean.setDevid(devid);
                            }
                            if (!checkedPros.contains(0)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(0);
                                propertiesBean.setValue(1);
                                propertiesBean.setCheck(false);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                            if (!checkedPros.contains(15)) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                propertiesBean.setProperty_type(15);
                                propertiesBean.setValue(5);
                                propertiesBean.setCheck(false);
                                deviceBean.getEndpoints().get(0).getProperties().add(0, propertiesBean);
                            }
                        }
                        // For dev_type 45 the lookup key becomes mac + "&" + devid, e.g. ending
                        // "&3"; deviceBean's own mac is not changed.
                        if (deviceBean.getDev_type() == 45 && deviceBean.getDevid() > 0) {
                            mac += "&" + deviceBean.getDevid();
                        }
                        //从本地数据库中查处对应的设备信息
                        DevicePropertyBean.DevicelistBean devicebean = MyDbHelper.qureyDeviceNamebymac(mac);
                        // The lookup uses the possibly extended mac; a miss leaves the name "".
                        deviceBean.setDev_name(devicebean == null ? "" : devicebean.getName());

                        endids.clear();
                        // 遍历端信息
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean : deviceBean.getEndpoints()) {
                            endpointsBean.setCheck(true);
                            endids.add(endpointsBean.getIndex());
                            // Endpoints take names from the local endpoint with the same index,
                            // stopping at the first match. For dev_type 82 above index 2 and
                            // dev_type 85 above index 1 the first property's value is also copied
                            // from the local endpoint as text.
                            if(devicebean != null) {
                                for (int i = 0; i < devicebean.getEndpoints().size(); i++) {
                                    DevicePropertyBean.EndpointsBean endPoint = devicebean.getEndpoints().get(i);
                                    if (endpointsBean.getIndex() == endPoint.getIndex()) {
                                        endpointsBean.setName(devicebean.getEndpoints().get(i).getDevname());
                                        Logger.d("Logger", "IntelligenceFragment_log:initRecycleData: 有？？？？-》》" + endpointsBean.getIndex());
                                        if (deviceBean.getDev_type() == 82 && endpointsBean.getIndex() > 2){
                                            endpointsBean.getProperties().get(0).setValue(endPoint.getProperties().get(0).getValue().toString());
                                        }else if (deviceBean.getDev_type() == 85 && endpointsBean.getIndex() > 1){
                                            endpointsBean.getProperties().get(0).setValue(endPoint.getProperties().get(0).getValue().toString());
                                        }

                                        break;
                                    }
                                }
                            }
                        }
                        Logger.d("Logger", "IntelligenceFragment_log:initRecycleData:" + new Gson().toJson(devicebean));
                        // Local endpoints the action lacks are appended unchecked; for local
                        // device types 82 and 85 they also copy the first property's type and
                        // value.
                        if (devicebean != null && devicebean.getEndpoints() != null) {
                            for (int k = 0; k < devicebean.getEndpoints().size(); k++) {//遍历端（端名称）
                                if (!endids.contains(devicebean.getEndpoints().get(k).getIndex())) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpoint = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean();
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                    endpoint.setName(devicebean.getEndpoints().get(k).getDevname());
                                    endpoint.setCheck(false);
                                    endpoint.setProperties(Collections.singletonList(propertiesBean));
                                    if (devicebean.getDev_type() == 82 || devicebean.getDev_type() == 85 ){
                                        endpoint.getProperties().get(0).setProperty_type(devicebean.getEndpoints().get(k).getProperties().get(0).getProperty_type());
                                        endpoint.getProperties().get(0).setValue(devicebean.getEndpoints().get(k).getProperties().get(0).getValue().toString());
                                    }
                                    endpoint.setIndex(devicebean.getEndpoints().get(k).getIndex());
                                    deviceBean.getEndpoints().add(endpoint);
                                }
                            }
                        }
                    }
                    //补充执行情景的本地信息
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean sceneBean : scenelistBean.getTrg_action().getScenes()) {
                        // Each scene the action runs is filled from the local scene with the same
                        // uuid: name, type, device count (0 with no device list), icon and colour.
                        // Scenes not found keep their reply values.
                        SceneListGetBean.ScenelistBean localScene = MyDbHelper.qureySceneByuuid(sceneBean.getScene_uuid());
                        if (localScene != null) {
                            sceneBean.setScene_name(localScene.getScene_name());
                            sceneBean.setScene_type(localScene.getScene_type());
                            sceneBean.setScene_count(localScene.getDevices() == null ? 0 : localScene.getDevices().size());
                            sceneBean.setSenceico(localScene.getScene_picture());
                            sceneBean.setSenceicoclr(localScene.getScene_colour());
                        }
                    }

                }
            }
            Logger.d("Logger", "IntelligenceFragment_log:--->:" + new Gson().toJson(sceneLinkListBeans));
            // The prepared list is bound and decides whether the empty tip shows.
            sceneListAdapter.setDatas(sceneLinkListBeans);
            if (sceneLinkListBeans.size() == 0) {
                fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            } else {
                fragment_intelligence_no_data_tip.setVisibility(View.GONE);
            }

            // Scenes are saved after preparation, so the stored copy includes the added defaults
            // and names.
            for (SceneSmartListGetBean.SceneLinkListBean sceneLinkListBean : sceneLinkListBeans) {
                //插入数据库sceneListBean
                MyDbHelper.insertOrUpdateIntelScene(sceneLinkListBean);
            }
        } else {
            // A reply without a link list empties the page and shows the tip.
            if (sceneLinkListBeans != null) {
                sceneLinkListBeans.clear();
            }
            sceneListAdapter.notifyDataSetChanged();
            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
        }

        // The dialog is closed on both branches.
        dismissProgressDialog();

    }

    /**
     * Shows a one-key scene list. With indexFromTo 0 (gateway reply) each device gets names from
     * the database, type-specific default properties and padded endpoints; with 1 (HTTP path) that
     * step is skipped. Icons and colours from the previous list are carried over, then the list is
     * bound, stored in sceneListGetBean and saved with its home-display flag.
     */
    private void initSceneRecycleData(SceneListGetBean anyEvent, int indexFromTo) {

        List<SceneListGetBean.ScenelistBean> scenelistBean = anyEvent.getScene_list();
        if (scenelistBean != null) {
            // Cleared before each device's endpoints, it then holds the indexes the scene already
            // has.
            List<Integer> endids = new ArrayList<>();
            for (SceneListGetBean.ScenelistBean scenelistBean1 : scenelistBean) {
                if (scenelistBean1.getDevices() != null && indexFromTo == 0) {
                    for (SceneListGetBean.ScenelistBean.DevicelistBean condictionbean : scenelistBean1.getDevices()) {
                        DevicePropertyBean.DevicelistBean deviceInfo = MyDbHelper.qureyDeviceNamebymac(condictionbean.getMac());
                        // These dev types take their name from the gateway table through
                        // getipBygwno with the mac and dev_type, "" when it returns null; all
                        // other types use the device database.
                        if (condictionbean.getDev_type() == 64 || condictionbean.getDev_type() == 65 || condictionbean.getDev_type() == 66 || condictionbean.getDev_type() == 67 || condictionbean.getDev_type() == 75 || condictionbean.getDev_type() == 35 || condictionbean.getDev_type() == 36 || condictionbean.getDev_type() == 108){
                            String gwname = MyDbHelper.getipBygwno(condictionbean.getMac(), "" + condictionbean.getDev_type(), "gwname");
                            Logger.d("Logger", "IntelligenceFragment_log:initRecycleData2: " + gwname);
                            condictionbean.setName(gwname != null ? gwname : "");
                        }else {
                            condictionbean.setName(deviceInfo == null ? "" : deviceInfo.getName());
                        }

                        endids.clear();
                        for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean : condictionbean.getEndpoints()) {
                            endpointsBean.setCheck(true);
                            endids.add(endpointsBean.getIndex());
                            // Types 92 and 97: properties are checked, and missing 0, 41 and 42
                            // (value 0, unchecked) go in at 0, ending [42, 41, 0, ...] when all
                            // are missing.
                            if (condictionbean.getDev_type() == 92 || condictionbean.getDev_type() == 97){
                                List<Integer> checkedPros = new ArrayList<>();
                                checkedPros.clear();
                                //属性
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int x = 0; x < endpointsBean.getProperties().size(); x++){
                                        endpointsBean.getProperties().get(x).setCheck(true);
                                        checkedPros.add(endpointsBean.getProperties().get(x).getProperty_type());
                                    }
                                }
                                if (!checkedPros.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!checkedPros.contains(41)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(41);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!checkedPros.contains(42)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(42);
                                    propertiesBean.setValue(0);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                            }else if (condictionbean.getDev_type() == 55){
                                // dev_type 55: missing 0 (value 1) and then 15 (value 5) go in
                                // unchecked at 0, so the list starts [15, 0, ...] when both are
                                // missing.
                                List<Integer> checkedPros = new ArrayList<>();
                                checkedPros.clear();
                                //属性
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int x = 0; x < endpointsBean.getProperties().size(); x++){
                                        endpointsBean.getProperties().get(x).setCheck(true);
                                        checkedPros.add(endpointsBean.getProperties().get(x).getProperty_type());
                                    }
                                }
                                if (!checkedPros.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!checkedPros.contains(15)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(15);
                                    propertiesBean.setValue(5);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                            }else if (condictionbean.getDev_type() == 45){
                                // dev_type 45: same packing as for linkage actions, e.g. 773.0
                                // gives devid 3 and value 5; the devid is stored on the device and
                                // defaults 0 and 15 are added as for 55.
                                List<Integer> checkedPros = new ArrayList<>();
                                checkedPros.clear();
                                //属性
                                if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                    for (int x = 0; x < endpointsBean.getProperties().size(); x++){
                                        endpointsBean.getProperties().get(x).setCheck(true);
                                        checkedPros.add(endpointsBean.getProperties().get(x).getProperty_type());
                                        //高8位为子设备id，低8位为值
                                        Double values = Double.parseDouble(endpointsBean.getProperties().get(x).getValue().toString());
                                        int devid = values.intValue() >> 8;
                                        endpointsBean.getProperties().get(x).setValue(values.intValue() - (devid << 8));
                                        condictionbean.setDevid(devid);
                                    }
                                }
                                if (!checkedPros.contains(0)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(0);
                                    propertiesBean.setValue(1);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                if (!checkedPros.contains(15)) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    propertiesBean.setProperty_type(15);
                                    propertiesBean.setValue(5);
                                    propertiesBean.setCheck(false);
                                    endpointsBean.getProperties().add(0, propertiesBean);
                                }
                                // The sub-device's name, keyed mac + "&" + devid, replaces the
                                // device name when the database has a non-empty one.
                                DevicePropertyBean.DevicelistBean devicebean = MyDbHelper.qureyDeviceNamebymac(condictionbean.getMac() + "&" + condictionbean.getDevid());
                                if (devicebean != null && !StringUtils.isEmpty(devicebean.getName())) {
                                    condictionbean.setName(devicebean.getName());
                                }

                            }else if (condictionbean.getDev_type() == 44 || condictionbean.getDev_type() == 102){
                                //空调处理
                                String mac = condictionbean.getMac();
                                // For types 44 and 102 the first property's map becomes an
                                // AcPanelBean.CfgListBean.
                                AcPanelBean.CfgListBean cfgListBean = new AcPanelBean.CfgListBean();
                                try {
                                    // Same decoding as for linkage actions: each number string is
                                    // cut at the first "." and parsed, so "2.0" becomes 2. Here
                                    // wind_speed is parsed before panel_id.
                                    Map<String, Object> map = (Map) condictionbean.getEndpoints().get(0).getProperties().get(0).getValue();
                                    cfgListBean.setOn_off(Integer.parseInt(map.get("on_off").toString().substring(0, map.get("on_off").toString().indexOf("."))));
                                    cfgListBean.setMode(Integer.parseInt(map.get("mode").toString().substring(0, map.get("mode").toString().indexOf("."))));
                                    cfgListBean.setTemp(Integer.parseInt(map.get("temp").toString().substring(0, map.get("temp").toString().indexOf("."))));
                                    cfgListBean.setWind_speed(Integer.parseInt(map.get("wind_speed").toString().substring(0, map.get("wind_speed").toString().indexOf(".")))); /* 中央空调 */
                                    if (map.get("panel_id") != null) {
                                        cfgListBean.setPanel_id(Integer.parseInt(map.get("panel_id").toString().substring(0, map.get("panel_id").toString().indexOf(".")))); /* 中央空调 */
                                        // Same first-"." rule: with panel_id present the mac
                                        // becomes mac + "&" + panel_id, and the name comes from
                                        // the database entry under that key when it has one.
                                        if ((mac.indexOf(".")) <= 0) {
                                            condictionbean.setMac(mac + "&" + map.get("panel_id").toString().substring(0, map.get("panel_id").toString().indexOf(".")));
                                            DevicePropertyBean.DevicelistBean devicebean = MyDbHelper.qureyDeviceNamebymac(mac + "&" + map.get("panel_id").toString().substring(0, map.get("panel_id").toString().indexOf(".")));
                                            if (devicebean != null && !StringUtils.isEmpty(devicebean.getName())) {
                                                condictionbean.setName(devicebean.getName());
                                            }
                                        }
                                    }
                                    if (map.get("panel_name") != null) {
                                        cfgListBean.setPanel_name(map.get("panel_name").toString());
                                    }
                                    if (map.get("room_name") != null) {
                                        cfgListBean.setRoom_name(map.get("room_name").toString());
                                    }
                                    if (map.get("roomid") != null) {
                                        cfgListBean.setRoomid(map.get("roomid").toString());
                                    }
                                    cfgListBean.setState(1);
                                    if (map.get("humidity") != null) {
                                        cfgListBean.setHumidity(Integer.parseInt(map.get("humidity").toString().substring(0, map.get("humidity").toString().indexOf("."))));
                                    }
                                    if (map.get("wind_dir") != null) {
                                        cfgListBean.setWind_dir(Integer.parseInt(map.get("wind_dir").toString().substring(0, map.get("wind_dir").toString().indexOf("."))));
                                    }
                                } catch (Exception e) {
                                    // A value already converted to a CfgListBean is kept;
                                    // otherwise the partly parsed new bean is kept.
                                    Object value = condictionbean.getEndpoints().get(0).getProperties().get(0).getValue();
                                    if (value instanceof AcPanelBean.CfgListBean) {
                                        cfgListBean = (AcPanelBean.CfgListBean) value;
                                    }
                                }
                                // Storing the bean means a later pass sees a CfgListBean and the
                                // catch keeps it.
                                condictionbean.getEndpoints().get(0).getProperties().get(0).setValue(cfgListBean);
                            }

                            // Endpoint names come from the local endpoint with the same index.
                            if (deviceInfo != null){
                                for (int g = 0; g < deviceInfo.getEndpoints().size(); g++) {
                                    if (endpointsBean.getIndex() == deviceInfo.getEndpoints().get(g).getIndex())
                                        endpointsBean.setDevname(deviceInfo.getEndpoints().get(g).getDevname());
                                }
                            }
                        }
                        // Padding is appended after the endpoint loop for the same reason as in
                        // initIntelRecycleData. Each added endpoint is unchecked and holds one
                        // fixed-size, empty property.
                        if (deviceInfo != null) {
                            for (int k = 0; k < deviceInfo.getEndpoints().size(); k++) {//遍历端（端名称）
                                if (!endids.contains(deviceInfo.getEndpoints().get(k).getIndex())) {
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpoint = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean();
                                    SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                                    endpoint.setDevname(deviceInfo.getEndpoints().get(k).getDevname());
                                    endpoint.setCheck(false);
                                    endpoint.setProperties(Collections.singletonList(propertiesBean));
                                    endpoint.setIndex(deviceInfo.getEndpoints().get(k).getIndex());
                                    condictionbean.getEndpoints().add(endpoint);
                                }
                            }
                        }
                    }
                }
                // Icons and colours carry over from the previously shown list. Scene types other
                // than 9 copy from any old scene of the same type, the last one winning; type 9
                // copies only from the old scene with the same uuid, and only values that are not
                // null. Example: a new type 3 scene takes the icon of the old type 3 scene.
                if (scenelistBeans != null) {
                    //沿用已有情景的图标和颜色
                    for (SceneListGetBean.ScenelistBean scnenesBean : scenelistBeans) {
                        if (scenelistBean1.getScene_type() == scnenesBean.getScene_type()){
                            if (scnenesBean.getScene_type() != 9){
                                scenelistBean1.setScene_picture(scnenesBean.getScene_picture());
                                scenelistBean1.setScene_colour(scnenesBean.getScene_colour());
                            }else if (scnenesBean.getScene_uuid().equals(scenelistBean1.getScene_uuid())){
                                if (scnenesBean.getScene_picture() != null){
                                    scenelistBean1.setScene_picture(scnenesBean.getScene_picture());
                                }
                                if (scnenesBean.getScene_colour() != null){
                                    scenelistBean1.setScene_colour(scnenesBean.getScene_colour());
                                }
                            }
                        }
                    }
                }
            }
            // The field now holds this list, so the limit check, item taps and the next carry-over
            // use it.
            scenelistBeans = scenelistBean;
            Logger.d("Logger", "IntelligenceFragment_log:initRecycleData2:" + Logger.gson.toJson(scenelistBeans));
            sceneGridAdapter.setDatas(scenelistBeans);
            if (scenelistBeans.size() == 0) {
                fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
            } else {
                fragment_intelligence_no_data_tip.setVisibility(View.GONE);
            }
            //界面拿的是全局变量
            if (sceneListGetBean == null) {
                // The first result becomes sceneListGetBean; later results only replace its scene
                // list, so SceneManageActivity receives the latest list.
                sceneListGetBean = anyEvent;
            }
            sceneListGetBean.setScene_list(scenelistBeans);
            for (SceneListGetBean.ScenelistBean scenelistBean1 : scenelistBeans) {
                // Each scene gets its home-display flag from the database by gateway number,
                // gateway type and uuid before it is saved.
                scenelistBean1.setIshomedisplay(MyDbHelper.qureyDisplayById(scenelistBean1.getGwno(), String.valueOf(scenelistBean1.getGwtype()), scenelistBean1.getScene_uuid()));
                //插入数据库sceneListBean
                MyDbHelper.insertOrUpdateScene(scenelistBean1);
            }
        } else {
            // A result without a scene list empties the grid and shows the tip.
            if (scenelistBeans != null) {
                scenelistBeans.clear();
            }
            sceneGridAdapter.notifyDataSetChanged();
            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
        }

        dismissProgressDialog();
    }

    /**
     * Binds a duplex list reply and stamps each entry with the gateway number and type from the
     * report.
     */
    private void initDuplexRecycleData(DuplexListGetBean concent, ReportBean obj) {
        // This local shadows the field of the same name, so the one-key scene field is not
        // touched.
        List<DuplexListGetBean.DuplexlistBean> scenelistBeans = concent.getDuplex_list();
        if (scenelistBeans != null) {

            // duplexListBeans is replaced by the reply's list, so later row taps index this list.
            duplexListBeans = concent.getDuplex_list();
            for (int i = 0; i < duplexListBeans.size(); i++) {
                duplexListBeans.get(i).setGwno(obj.getGwno());
                duplexListBeans.get(i).setGwtype(obj.getGtype());

            }
            duplexListAdapter.setDatas(duplexListBeans);
            // From the reply handler, concent and duplexListGetBean are the same object, so this
            // stores the stamped list back into it.
            duplexListGetBean.setDuplex_list(duplexListBeans);
            // The tip is hidden whenever the reply has a duplex list, including an empty one.
            fragment_intelligence_no_data_tip.setVisibility(View.GONE);
        } else {
            if (duplexListBeans != null) {
                duplexListBeans.clear();
            }
            duplexListAdapter.notifyDataSetChanged();
            fragment_intelligence_no_data_tip.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Sends "smartlink/delete" for the given scene uuid to the current gateway over TCP and, when
     * Config.isWifiConnected agrees, over MQTT, then saves the payload to "mqttmsg". udpGwon needs
     * at least 8 characters for the topic.
     */
    private void del(String seuid) {
        int req = Utils.getReq();
        JSONObject delScene = ActionUtil.delScene(seuid, req, "smartlink/delete");
        byte[] sendBuff = SocketSendMessageUtils.setConversion(delScene.toString(), udpGwon, "smartlink/delete");
        TaskCenter.sharedCenter().send(sendBuff, udpGwon);
        String mqttRes = SocketSendMessageUtils.setConversionMqtt(delScene, req, "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/");
        if (Config.isWifiConnected(getContext(), udpGwon)) {
            MqttUtil.getInstance().publish(mqttRes, true, 0);
        }
        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttRes);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves the tab as it is.
        if (resultCode == RESULT_OK) {
            // Request codes must match the launches above: SCENE_DATA_CHANGE_CFG for one-key scene
            // screens, SCENE_DATA_CHANGE_INTEL_CFG for smart scenes, DUPLEX_DATA_CHANGE_GET for duplex
            // devices. On RESULT_OK the matching tab reloads.
            if (requestCode == Const.SCENE_DATA_CHANGE_CFG) {
                // For one-key scenes a thread waits 200 ms and then posts "mainSceneUpdate" with
                // homeid, while initScene reloads this tab at once on the main thread.
                new Thread() {
                    @Override
                    public void run() {

                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        //改变了首页的显示
                        AnyEventType anyEventType = new AnyEventType("mainSceneUpdate", 0, homeid);
                        EventBus.getDefault().post(anyEventType);
                    }
                }.start();
                initScene();
            } else if (requestCode == Const.SCENE_DATA_CHANGE_INTEL_CFG) {
                initIntelData();
            } else if (requestCode == Const.DUPLEX_DATA_CHANGE_GET) {
                initDuplexData();
            }
        }
    }

    /**
     * Unregisters from EventBus, pairing the register in onCreate, so no further events reach this
     * activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Action 41 merges the HTTP scene list into sceneListGetBean. It then shows the result through
     * initSceneRecycleData with indexFromTo 1, which skips device enrichment.
     */
    @Override
    public void onHttpSuccess(int action, Message msg) {
        super.onHttpSuccess(action, msg);
        switch (action) {
            case 41:
                //http获取家庭场景
                SceneListHttpGetBean sceneListHttpGetBean = (SceneListHttpGetBean) msg.obj;
                // Nothing happens unless the response, its datas and its result list are all
                // present.
                if (sceneListHttpGetBean != null && sceneListHttpGetBean.getDatas() != null &&
                        sceneListHttpGetBean.getDatas().getResultList() != null) {
                    //从服务器获取的家庭场景
                    if (sceneListGetBean != null && sceneListGetBean.getScene_list().size() != 0) {
                        // With a list already loaded, server values are merged into it. For types
                        // other than 9, every server scene of the same type overwrites
                        // ishomedisplay, type and name, so the last one wins; type 9 also needs
                        // the local uuid to equal the server id. Example: local type 2 with server
                        // [type 2 "A", type 2 "B"] ends named "B".
                        for (int i = 0; i < sceneListGetBean.getScene_list().size(); i++) {
                            //来自本地的数据
                            SceneListGetBean.ScenelistBean scnenesBean = sceneListGetBean.getScene_list().get(i);
                            for (int j = 0; j < sceneListHttpGetBean.getDatas().getResultList().size(); j++) {
                                //来自服务器的
                                SceneListGetBean.ScenelistBean scenelistBean = sceneListHttpGetBean.getDatas().getResultList().get(j);
                                if (scnenesBean.getScene_type() == scenelistBean.getSencetype()) {
                                    if (!(scenelistBean.getSencetype() == 9)) {
                                        scnenesBean.setIshomedisplay(scenelistBean.getIshomedisplay());
                                        scnenesBean.setScene_type(scenelistBean.getSencetype());//场景类型
                                        scnenesBean.setScene_name(scenelistBean.getSencename());//场景名称
                                    } else if (scnenesBean.getScene_uuid().equals(scenelistBean.getId())) {
                                        scnenesBean.setIshomedisplay(scenelistBean.getIshomedisplay());
                                        scnenesBean.setScene_type(scenelistBean.getSencetype());//场景类型
                                        scnenesBean.setScene_name(scenelistBean.getSencename());//场景名称
                                    }
                                }
                            }

                        }
                    } else {
                        // With nothing loaded, the server list becomes the list: sencename and
                        // sencetype are copied into scene_name and scene_type, and type 9 scenes
                        // take their id as uuid.
                        sceneListGetBean = new SceneListGetBean();
                        sceneListGetBean.setScene_list(sceneListHttpGetBean.getDatas().getResultList());
                        for (int i = 0; i < sceneListGetBean.getScene_list().size(); i++) {
                            SceneListGetBean.ScenelistBean scenelistBean = sceneListGetBean.getScene_list().get(i);
                            scenelistBean.setScene_name(scenelistBean.getSencename());
                            scenelistBean.setScene_type(scenelistBean.getSencetype());
                            if (scenelistBean.getSencetype() == 9) {
                                scenelistBean.setScene_uuid(scenelistBean.getId());
                            }
                        }
                        //根据sceneType由小到大排序
                        Collections.sort(sceneListGetBean.getScene_list(), new Comparator<SceneListGetBean.ScenelistBean>() {
                            @Override
                            public int compare(SceneListGetBean.ScenelistBean o1, SceneListGetBean.ScenelistBean o2) {
                                // Sorts by scene_type ascending, e.g. types [9, 1, 3] become [1,
                                // 3, 9].
                                return o1.getScene_type() - o2.getScene_type();
                            }
                        });
                    }
                    // indexFromTo 1 skips the device step; icon carry-over, binding and saving
                    // still run.
                    initSceneRecycleData(sceneListGetBean, 1);
                }
                break;
            case 40:
                break;
        }

    }
}
