/*
 * Hosts the page set for the current home: a page of all devices, then one page per room, with a
 * tab row in ll_rooms kept in step with the ViewPager. initData starts the home-list request, and
 * its reply or failure runs chooseHome. chooseHome saves home_id, shows the home's name and calls
 * buildPages, which refills the pageRoomIds and pageTitles lists that HomePagerAdapter reads.
 * Gateway bind and unbind events go to the cloud presenter, and a successful reply rebuilds the
 * pages. Outside the smart-home MainActivity it also fetches the MQTT address and connects, and
 * runs UDP gateway discovery on a background thread.
 */
package com.norvivik.smarthome.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.model.bean.HomeResultBean;
import com.norvivik.smarthome.model.bean.MqttDataBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;
import com.norvivik.smarthome.presenter.BindWanPresenter;
import com.norvivik.smarthome.presenter.HomePresenter;
import com.norvivik.smarthome.ui.activity.LanAddActivity;
import com.norvivik.smarthome.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * 智能家居首页（主界面第 1 个标签）：选择当前家庭（写入 home_id），
 * 第一页是全部设备（AllEquipmentsFragment，按网关分组），其后每个房间一页（RoomEquitFragment）；
 * 右上角添加网关（LanAddActivity）。放在社区主界面里时，它还做智能家居 MainActivity 启动时做的事：
 * 取云端 MQTT 地址并连接、在局域网广播搜索网关，以及把新绑定的网关登记到云端、把解绑的网关从云端删除。
 */
public class HomePageFragment extends BaseFragment {
    private static final String TAG = "HomePageFragment";

    public TextView tv_home_name;
    public LinearLayout ll_rooms;
    public ViewPager vp_home;
    public HomePresenter homePresenter;
    public BindWanPresenter bindWanPresenter;
    public AccountDetailsPresenter accountDetailsPresenter;
    /**
     * Replaced as a whole by cached or fetched lists; chooseHome and the home chooser read it.
     */
    public List<HomeResultBean.DatasBean.ResultListBean> homes = new ArrayList<>();
    public HomeResultBean.DatasBean.ResultListBean currentHome;
    /**
     * Runs parallel to pageTitles: index 0 holds null for the all-devices page, and later entries
     * are room ids. HomePagerAdapter takes its page count from this list.
     */
    public final List<String> pageRoomIds = new ArrayList<>();
    public final List<String> pageTitles = new ArrayList<>();
    private HomePagerAdapter pagerAdapter;
    private String tocken;
    /** the MQTT key in use; kept for the process, like the smart-home MainActivity keeps it */
    private static String secretkey = "";
    /**
     * The gateway carried by the last wifi_change event; a UDP reply from the same gateway is
     * posted back as other_wifi_change.
     */
    private ReportBean reportBean;
    /**
     * The socket of the latest discovery run, kept so onDestroy can close it and end the blocking
     * receive loop.
     */
    private DatagramSocket udpSocket;

    /** 当前家庭 id（首选项 home_id） */
    public static String getHomeId() {
        return SharedPreUtil.getString("home_id", "");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initView() {
        tv_home_name = findView(R.id.tv_home_name);
        ll_rooms = findView(R.id.ll_rooms);
        vp_home = findView(R.id.vp_home);
        pagerAdapter = new HomePagerAdapter();
        vp_home.setAdapter(pagerAdapter);
        homePresenter = new HomePresenter(this);
        bindWanPresenter = new BindWanPresenter(this);
        accountDetailsPresenter = new AccountDetailsPresenter(this);
    }

    @Override
    public void initListener() {
        tv_home_name.setOnClickListener(v -> showHomeChooser());
        findView(R.id.iv_add_gateway).setOnClickListener(v -> {
            if (Config.notDoubleChick()) {
                Intent intent = new Intent(getActivity(), LanAddActivity.class);
                intent.putExtra("home_id", getHomeId());
                startActivity(intent);
            }
        });
        vp_home.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTab(position);
            }
        });
    }

    @Override
    public void initData() {
        tocken = SharedPreUtil.getString(mActivity, "tocket", "");
        String userId = SharedPreUtil.getString(mActivity, "userId", "");
        // 各页等云端的家庭列表来了再建（取不到时用本地保存的）：半秒内重建的全部设备页不再向云端取网关
        List<HomeResultBean.DatasBean.ResultListBean> cached = MyDbHelper.getHomeByid(userId);
        if (cached != null && !cached.isEmpty()) {
            homes = new ArrayList<>(cached);
        }
        // The reply arrives in onHttpSuccess with what 9, or in onHttpError, and either way
        // chooseHome builds the pages.
        homePresenter.getHomeList(tocken, userId, 1, 50, "");
        if (!(mActivity instanceof MainActivity)) {
            // 智能家居自己的 MainActivity 会做这两件事；在社区主界面里由首页来做
            accountDetailsPresenter.getMqttAddress(tocken, userId);
            startUdpDiscovery();
        }
    }

    @Override
    public void onClick(View v, int action) {
    }

    /** 选定家庭：preferId 优先，其次是已保存的 home_id，都不在列表中时取第一个 */
    private void chooseHome(String preferId) {
        HomeResultBean.DatasBean.ResultListBean chosen = null;
        // An explicit id wins over the saved home_id, and if several homes share the id the last
        // one matches. With saved "h2" not in the list, the first home is chosen. With no homes,
        // the no-home label shows and only the all-devices page is built.
        String saved = preferId != null ? preferId : getHomeId();
        for (HomeResultBean.DatasBean.ResultListBean home : homes) {
            if (home.getId() != null && home.getId().equals(saved)) {
                chosen = home;
            }
        }
        if (chosen == null && !homes.isEmpty()) {
            chosen = homes.get(0);
        }
        currentHome = chosen;
        if (chosen != null) {
            SharedPreUtil.saveString(mActivity, "home_id", chosen.getId());
            tv_home_name.setText(chosen.getHomename());
        } else {
            tv_home_name.setText(getString(R.string.home_page_no_home));
        }
        buildPages();
    }

    /** 全部设备一页，再每个房间一页 */
    private void buildPages() {
        pageRoomIds.clear();
        pageTitles.clear();
        // Index 0 is the all-devices page; its null room id is never read, because getItem handles
        // position 0 itself.
        pageRoomIds.add(null);
        pageTitles.add(getString(R.string.home_page_all_devices));
        if (currentHome != null && currentHome.getRooms() != null) {
            for (HomeResultBean.DatasBean.ResultListBean.RoomsBean room : currentHome.getRooms()) {
                pageRoomIds.add(room.getId());
                pageTitles.add(room.getRoomname());
            }
        }
        // Because getItemPosition returns POSITION_NONE, this recreates every page, so room pages
        // follow the new room list.
        pagerAdapter.notifyDataSetChanged();
        ll_rooms.removeAllViews();
        for (int i = 0; i < pageTitles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pageTitles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(Global.dp2px(12), 0, Global.dp2px(12), 0);
            // Each tab captures its own index to switch the pager.
            tab.setOnClickListener(v -> vp_home.setCurrentItem(position));
            ll_rooms.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        vp_home.setCurrentItem(0, false);
        // Called directly because setCurrentItem to the page already shown fires no page-selected
        // callback, which would leave the tabs uncoloured after a rebuild.
        markTab(0);
    }

    private void markTab(int position) {
        for (int i = 0; i < ll_rooms.getChildCount(); i++) {
            TextView tab = (TextView) ll_rooms.getChildAt(i);
            tab.setTextColor(getResources().getColor(i == position ? R.color.blue_0 : R.color.text_main));
        }
    }

    private void showHomeChooser() {
        if (homes.isEmpty()) {
            return;
        }
        String[] names = new String[homes.size()];
        for (int i = 0; i < homes.size(); i++) {
            names[i] = homes.get(i).getHomename();
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.home_page_choose_home)
                .setItems(names, (dialog, which) -> chooseHome(homes.get(which).getId()))
                .show();
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        if (what == 9) {
            HomeResultBean bean = (HomeResultBean) msg.obj;
            // On a good reply the fetched homes replace the list and each is stored with
            // MyDbHelper; on any other reply the cached homes stay, and the pages are built either
            // way.
            if (bean != null && bean.getCode() == 200 && bean.getDatas() != null && bean.getDatas().getResultList() != null) {
                homes = new ArrayList<>(bean.getDatas().getResultList());
                for (HomeResultBean.DatasBean.ResultListBean home : homes) {
                    MyDbHelper.insertOrUpdateHome(home);
                }
            }
            chooseHome(null);
        } else if (what == 27) {
            MqttDataBean mqttDataBean = (MqttDataBean) msg.obj;
            // Reconnects only when the reply carries an address and either its key differs from
            // the stored one or MQTT is disconnected, so a repeated reply with the same key leaves
            // a live connection alone.
            if (mqttDataBean != null && mqttDataBean.getCode() != -1 && mqttDataBean.getAddress() != null
                    && (!secretkey.equals(mqttDataBean.getAddress().getSecretkey()) || !MqttUtil.getInstance().isConnected())) {
                String url = "ssl://" + mqttDataBean.getAddress().getHost() + ":" + mqttDataBean.getAddress().getPort();
                secretkey = mqttDataBean.getAddress().getSecretkey();
                MqttUtil.getInstance().initMQTT(mActivity.getApplicationContext(), url, "", secretkey);
            }
        } else if (what == 17 || what == 20) {
            // 网关已在云端登记或删除：重建各页，全部设备页重新取网关列表
            CodeBean codeBean = (CodeBean) msg.obj;
            Log.i(TAG, (what == 17 ? "bindWan: " : "deleteWan: ") + (codeBean == null ? "null" : codeBean.getCode()));
            // Only a 200 code rebuilds the pages; other codes are just logged.
            if (codeBean != null && codeBean.getCode() == 200) {
                chooseHome(null);
            }
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        Log.w(TAG, "http " + what + ": " + error);
        // A failed home-list request still builds pages from the cached homes.
        if (what == 9) {
            chooseHome(null);
        }
    }

    /** 首页接收的事件：家庭变了、新网关绑定、局域网/云端通道变化 */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onHomeChanged(String event) {
        if ("homebean".equals(event)) {
            // Removing the sticky event means it is handled once and not delivered again when the
            // fragment registers later.
            EventBus.getDefault().removeStickyEvent(event);
            if (homePresenter != null) {
                homePresenter.getHomeList(tocken, SharedPreUtil.getString(mActivity, "userId", ""), 1, 50, "");
            }
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            case "mqtt_add_wan":
                // 网关已在局域网绑定（GatewayConfirmActivity），再登记到云端
                BindWanBean bindWanBean = (BindWanBean) event.getObj();
                if (bindWanBean != null) {
                    bindWanPresenter.bindWan(tocken, bindWanBean);
                }
                break;
            case "unbind_reply":
                // 网关已在局域网解绑（LanPropertySettingActivity 等），再从本机保存的网关和云端删除
                ReportBean unbound = (ReportBean) event.getObj();
                if (event.getCode() == 0 && unbound != null) {
                    // The gateway is removed locally first; the reply to the cloud delete comes
                    // back as what 20.
                    MyDbHelper.delGatewayByid("", unbound.getGwno(), String.valueOf(unbound.getGtype()));
                    bindWanPresenter.deleteWanofHomeId(tocken, getHomeId(), unbound.getGtype(), unbound.getGwno());
                }
                break;
            case "wifi_change":
                if (!(mActivity instanceof MainActivity)) {
                    // Kept even when discovery is skipped, so a later discovery run can still
                    // match this gateway.
                    reportBean = (ReportBean) event.getObj();
                    if (Config.isWifiConnecteds(mActivity) && Config.notRecoredDoubleChick(5)) {
                        startUdpDiscovery();
                    }
                }
                break;
            case "mqtt_change":
                if (!(mActivity instanceof MainActivity) && Config.notShowDoubleChick("mqtt_change")) {
                    // The stored key becomes the event's value, and the connect check in
                    // onHttpSuccess compares the fetched key against it.
                    secretkey = String.valueOf(event.getObj());
                    accountDetailsPresenter.getMqttAddress(tocken, SharedPreUtil.getString(mActivity, "userId", ""));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 局域网广播 /lan/gateway/scan，在同一个端口上收 5 秒网关的应答，存进数据库；
     * 应答的网关正是断线的那个时，通知全部设备页重连。
     */
    private void startUdpDiscovery() {
        if (!Config.isWifiConnecteds(mActivity)) {
            return;
        }
        // Runs off the main thread because receive blocks; onUdpReply therefore runs on this
        // thread too.
        new Thread(() -> {
            DatagramSocket socket = null;
            try {
                socket = new DatagramSocket();
                socket.setBroadcast(true);
                udpSocket = socket;
                socket.send(LanAddActivity.scanPacket());
                // The timeout applies to each receive, so listening ends once 5 s pass without a
                // reply. That timeout is an IOException and leaves through the second catch, while
                // closing the socket from onDestroy surfaces as a SocketException.
                socket.setSoTimeout(5000);
                // One buffer is reused for every reply; a datagram longer than 1024 bytes is cut
                // to that size.
                byte[] buf = new byte[1024];
                while (true) {
                    DatagramPacket reply = new DatagramPacket(buf, buf.length);
                    socket.receive(reply);
                    onUdpReply(new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8));
                }
            } catch (SocketException e) {
                Log.i(TAG, "udp closed: " + e.getMessage());
            } catch (java.io.IOException e) {
                Log.i(TAG, "udp done: " + e.getMessage());
            } finally {
                if (socket != null) {
                    socket.close();
                }
            }
        }, "udp-discovery").start();
    }

    private void onUdpReply(String text) {
        UdpReceiveBean bean = LanAddActivity.parse(text);
        // Replies without a gateway id or with type 0 are ignored.
        if (bean == null || bean.getGwid() == null || bean.getType() == 0) {
            return;
        }
        MyDbHelper.insertOrUpdateUdp(bean);
        ReportBean lost = reportBean;
        // Matches the reply against the event kept in reportBean on both gateway number and type.
        if (lost != null && lost.getGwno() != null && lost.getGwno().equals(bean.getGwid()) && lost.getGtype() == bean.getType()) {
            // The Wi-Fi address is preferred, then the Ethernet one; home_id goes into gjson, and
            // a port of 0 becomes 8000.
            lost.setId(bean.getIp_wlan0() == null ? bean.getIp_eth0() : bean.getIp_wlan0());
            lost.setGjson(bean.getHome_id());
            lost.setPort(bean.getPort() == 0 ? 8000 : bean.getPort());
            EventBus.getDefault().post(new AnyEventType("other_wifi_change", 0, lost));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the socket makes a pending receive throw, which ends the discovery thread.
        if (udpSocket != null) {
            udpSocket.close();
        }
    }

    /** 首页各页：第 0 页全部设备，其余为房间 */
    private class HomePagerAdapter extends FragmentStatePagerAdapter {
        HomePagerAdapter() {
            // 页面可见时 setUserVisibleHint 触发 BaseFragment 的 onLazyLoad，房间页据此重读设备
            super(getChildFragmentManager(), BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 0 always gets the all-devices page; any other position gets the room page
            // for the pageRoomIds entry at that index.
            return position == 0 ? AllEquipmentsFragment.getInstance() : RoomEquitFragment.getInstance(pageRoomIds.get(position));
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            // Zero until the first buildPages, then one more than the number of rooms.
            return pageRoomIds.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }
}
