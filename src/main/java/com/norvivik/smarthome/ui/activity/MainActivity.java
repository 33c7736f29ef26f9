/*
 * Hosts a three-page tab screen (home, intelligence, mine) built from GradientTab views kept in
 * step with a ViewPager. It also handles the device network side. On Wi-Fi it broadcasts a UDP
 * gateway scan from a background thread and listens for replies, storing each parsed reply through
 * MyDbHelper. A reply that matches a pending ReportBean is completed with its address and reposted
 * on EventBus. It asks AccountDetailsPresenter for an MQTT address and connects MqttUtil when the
 * returned key differs from secretkey. Network broadcasts and EventBus events ("wifi_change",
 * "mqtt_change", "close_thread") drive rescans, MQTT reconnection and closing of the shared socket
 * field.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteConstraintException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.broadcasereceiver.MainBroadcastReceiver;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.common.ui.GradientTab;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.DownloadListener;
import com.norvivik.smarthome.common.util.DownloadUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.MessageUtils;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.MqttDataBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.model.bean.UpdateAccountBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.NoScrollViewPager;
import com.norvivik.smarthome.ui.adapter.MyFragmentAdapter;
import com.norvivik.smarthome.ui.dialog.TipCommonSetDialog;
import com.norvivik.smarthome.ui.dialog.TipEditDialog;
import com.norvivik.smarthome.ui.fragment.HomePageFragment;
import com.norvivik.smarthome.ui.fragment.IntelligenceFragment;
import com.norvivik.smarthome.ui.fragment.MineFragment;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    public NoScrollViewPager viewPager;
    public GradientTab mCurrentTab;
    public LinearLayout llTabLayout;
    /**
     * titles, icons and iconsSelected are parallel arrays indexed by tab position; initTab loops
     * over titles.length, so the icon arrays need at least that many entries.
     */
    public String[] titles = {"家", "智能", "我的",};
    public int[] icons = {R.mipmap.home, R.mipmap.intelligence, R.mipmap.mine};
    public int[] iconsSelected = {R.mipmap.home_pre, R.mipmap.intelligence_pre, R.mipmap.mine_pre};
    /**
     * initTab fills only indices below titles.length; onTabSelected reads this array by pager
     * position.
     */
    public GradientTab[] mTabs = new GradientTab[4];
    public HomePageFragment homePageFragment;
    public IntelligenceFragment intelligenceFragment;
    public MineFragment mineFragment;
    public MyFragmentAdapter myFragmentAdapter;
    public MainBroadcastReceiver mainBroadcastReceiver;
    public AccountDetailsPresenter accountDetailsPresenter;
    /**
     * tocken is read from the preference key "tocket" in initView. secretkey is compared with the
     * key in each MQTT address response, and a match skips reconnection.
     */
    public String tocken, secretkey = "";

    public List<String> udpIdentification;
    /**
     * packet and socket are shared by the scan thread (txUDP, StartListen) and the main-thread
     * "close_thread" handler. Closing socket makes a blocked receive throw, which ends the listen
     * loop.
     */
    public DatagramPacket packet;
    public DatagramSocket socket;
    public UpdateAccountBean updateInfo;
    /**
     * Set by the "wifi_change" event; StartListen fills in the address of the gateway whose id and
     * type match it.
     */
    public ReportBean reportBean;
    /**
     * 最后一次点击返回键的时间戳
     */
    public long mExitTime;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // initData later uses accountDetailsPresenter and tocken, both assigned at the end of this
        // method, so it depends on initView having run first.
        initRootFilt();
        llTabLayout = findView(R.id.ll_tab_layout);
        viewPager = findView(R.id.view_pager);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages all fragments
        // stay created.
        viewPager.setOffscreenPageLimit(2);
        initTab();
        udpIdentification = new ArrayList<>();
        // The first scan runs only on Wi-Fi; later scans come from the "wifi_change" event.
        if (Config.isWifiConnecteds(this)) {
            initUDP();
        }

        initViewPager();
        tocken = SharedPreUtil.getString(this, "tocket", "");
        accountDetailsPresenter = new AccountDetailsPresenter(this);
    }

    @Override
    public void initData() {
        // The MQTT address request goes out only when Config.notShowDoubleChick("11") allows it;
        // otherwise secretkey is left unchanged.
        if (Config.notShowDoubleChick("11")) {
            // Clearing the key first means any non-empty key in the response differs from it, so
            // onHttpSuccess connects.
            secretkey = "";
            String userId = SharedPreUtil.getString(this, "userId", "");
            accountDetailsPresenter.getMqttAddress(tocken, userId);
        }
    }

    @Override
    public void initListener() {
        // Only onPageSelected is used: it moves the tab highlight whenever the page changes,
        // whether by a tab click or otherwise.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //滚动图标渐变
                onTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check prevents a second registration; onDestroy unregisters this receiver and
        // nulls it.
        if (mainBroadcastReceiver == null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.norvivik.smarthome.main");  //只有持有相同的action的接受者才能接收此广播
            mainBroadcastReceiver = new MainBroadcastReceiver();
            registerReceiver(mainBroadcastReceiver, filter);
        }
        initReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view, int id) {

    }

    private void test() {
        TipEditDialog dialog = new TipEditDialog(this);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.BOTTOM);

        dialog.setListener(new TipEditDialog.ITipEditDialogListener() {
            @Override
            public void clickRight(String data) {
                SharedPreUtil.getString(getApplicationContext(), "home_id", "");
                // The same unbind action is sent twice, once through SocketSendMessageUtils with a
                // combined id string and once over MQTT to a topic built from the same two parts.
                JSONObject unBindAction = ActionUtil.unBindAction(Utils.getReq(), "000000001", 0, "unbind");
                SocketSendMessageUtils.setConversion(unBindAction.toString(), "3B9ACA0171", "unbind");
                String text = SocketSendMessageUtils.setConversionMqtt(unBindAction, 0, "/cloud/" + "71" + "/" + "3B9ACA01" + "/");
                MqttUtil.getInstance().publish(text, true, 0);

            }

            @Override
            public void clickLeft() {
            }
        });
    }

    private void initReceiver() {
        // The filter lists several network actions, but onReceive acts only on
        // CONNECTIVITY_ACTION, and those other intents pass through with no effect.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.ethernet.ETHERNET_STATE_CHANGED");
        filter.addAction("android.net.ethernet.STATE_CHANGE");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(netReceiver, filter);
    }

    public BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService
                        (CONNECTIVITY_SERVICE);

                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // The network type is only logged; nothing branches on it.
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    int type = activeNetworkInfo.getType();
                    activeNetworkInfo.isConnected();
                    Logger.d("Logger","MainActivity_log:onReceive: "+type+"--"+activeNetworkInfo.getTypeName());

                } else {
                    Logger.d("Logger","MainActivity_log:onReceive: 无网络");

                }
                // The event is posted 600 ms later whether or not a network is available, so
                // subscribers get the same command for both online and offline changes.
                ExecutorManager.getInstance().requestDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new AnyEventType("wifi_or_lan_online", 0, "000"));
                    }
                },600L);
            }
        }
    };


    private void initRootFilt() {
        String mSysUserName = SharedPreUtil.getString(getContext(), "useName", "");
        // Creates the per-user root folder by formatting Config.SdRootPath with the stored user
        // name, which is empty if none is stored.
        File file = new File(String.format(Config.SdRootPath, mSysUserName));
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        super.onHttpSuccess(what, message);
        // Response 27 carries an MqttDataBean for the broker connection; response 100 carries an
        // UpdateAccountBean for the version check.
        if (what == 27) {
            MqttDataBean mqttDataBean = (MqttDataBean) message.obj;
            String url = "ssl://" + mqttDataBean.getAddress().getHost() + ":" + mqttDataBean.getAddress().getPort();
            // Connects only when the key differs from secretkey and the response code is not -1;
            // the user passed is empty and the key comes from the response.
            if (!secretkey.equals(mqttDataBean.getAddress().getSecretkey())&&mqttDataBean.getCode()!=-1) {
                String mUser = "";
                String mSecretkey = mqttDataBean.getAddress().getSecretkey();
                MqttUtil.getInstance().initMQTT(getApplicationContext(), url, mUser, mSecretkey);

                // The key is reset after connecting, so the next response is again compared
                // against an empty value.
                secretkey = "";
            }
            Logger.s("Logger","MqttDataBean  "+url);
        } else if (what == 100) {
            updateInfo = (UpdateAccountBean) message.obj;


            try{
                String versionName = getResources().getString(R.string.version_name);
                // Takes the text after the first colon, e.g. "label:X" gives "X"; with no colon
                // indexOf returns -1, so the whole string is kept.
                String version=versionName.substring(versionName.indexOf(":")+1);
                // Any difference from the server version, not only a newer one, opens dialog type
                // 11. Exceptions such as a null datas block are swallowed, and then no dialog is
                // shown.
                if (updateInfo!=null&&!version.equals(updateInfo.getDatas().getAppversion())) {
                    initShowDialog(11);
                }
            }catch (Exception e){

            }

        }
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);

    }

    private void initTab() {
        Global.dp2px(5);
        // Zero width with weight 1 gives every tab an equal share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        params.weight = 1;  //均分布局
        for (int i = 0; i < titles.length; i++) {
            GradientTab gradientTab = new GradientTab(this);
            mTabs[i] = gradientTab;
            // The tag holds the tab index for the click handler. setCurrentItem then fires
            // onPageSelected, which updates the highlight.
            gradientTab.setTag(i);
            gradientTab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    viewPager.setCurrentItem(position, false);  // 不要设置平滑滚动
                }
            });
            gradientTab.setTextAndIcon(titles[i], icons[i], iconsSelected[i]);
            gradientTab.setHighlightColor(getResources().getColor(R.color.tab_text_pressed));   // 修改选中颜色
            // Padding values are raw pixels, not dp.
            gradientTab.setPadding(0, 15, 0, 15);
            llTabLayout.addView(gradientTab, params);
        }
        // The first tab is highlighted at start to match the pager's initial page 0.
        mCurrentTab = mTabs[0];
        mCurrentTab.setTabSelected(true);
    }

    private void onTabSelected(int currentPos) {
        // The old tab is unhighlighted before the new one is selected. currentPos must be below
        // titles.length, since only those mTabs slots are filled.
        mCurrentTab.setTabSelected(false);
        mCurrentTab = mTabs[currentPos];
        mCurrentTab.setTabSelected(true);
    }

    private void initViewPager() {
        homePageFragment = new HomePageFragment();
        intelligenceFragment = new IntelligenceFragment();
        mineFragment = new MineFragment();
        // List order matches titles order, so tab i shows page i.
        List<Fragment> list = new ArrayList<>();
        list.add(homePageFragment);
        list.add(intelligenceFragment);
        list.add(mineFragment);
        myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(myFragmentAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // netReceiver is nulled after unregistering so a repeated call skips it.
        // mainBroadcastReceiver is unregistered without a check, relying on its registration in
        // onCreate.
        if (netReceiver != null) {
            unregisterReceiver(netReceiver);
            netReceiver = null;
        }
        // MQTT topics are unsubscribed before the client is closed.
        MqttUtil.getInstance().unSubscribeToTopic();
        MqttUtil.getInstance().close();
        unregisterReceiver(mainBroadcastReceiver);
        mainBroadcastReceiver = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK)) {  //监控/拦截/屏蔽返回键
            // mExitTime starts at 0, so the first Back press always shows the toast and records
            // the time. A second press within 2000 ms opens the home screen instead. That moves
            // the task to the background rather than finishing the activity.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {  //监控/拦截菜单键
            // The menu key is consumed with no action.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    /**
     * 发送UDP数据
     */
    private void initUDP() {
        // Network I/O runs on a new thread because Android rejects network calls on the main
        // thread.
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                DatagramSocket own = null;
                try {
                    JSONObject object = new JSONObject("{\n" + "\"msg_id\":1\n" +
                            "}");

                    // The body is "/lan/gateway/scan", CRLF, then {"msg_id":1}, which is 17 + 2 +
                    // 12 = 31 bytes. The packet becomes "PACKLEN:" + {0,0,0,31} + body.
                    String body = "/lan/gateway/scan" + "\r\n" + object;
                    byte[] prefix = "PACKLEN:".getBytes();
                    // 将UDP数据长度编码为4字节（高位在前）
                    byte[] packetLength = intToBytes(body.getBytes().length);
                    Log.e("111", "" + body.getBytes().length);
                    byte[] data = body.getBytes();
                    byte[] combinedData = concat(concat(prefix, packetLength), data);
                    Log.e("UDP", new String(combinedData));
                    txUDP(9000, combinedData);
                    // own captures the socket created by this scan. The later "close_thread" event
                    // then closes it only if no newer scan has replaced socket.
                    own = socket;
                    // StartListen blocks until the socket fails or is closed. The 5-second wait
                    // and the "close_thread" post run only after it returns.
                    StartListen();

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    Thread.sleep(5000);
                    EventBus.getDefault().post(new AnyEventType("close_thread", 0, own));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        mThread.start();
    }

    // 定义一个方法用于拼接字节数组
    public static byte[] concat(byte[] a, byte[] b) {
        // 使用Arrays.copyOf方法扩展原数组a的长度，使其能够容纳b的所有元素
        byte[] result = Arrays.copyOf(a, a.length + b.length);

        // 使用System.arraycopy方法将数组b的元素复制到结果数组的末尾
        System.arraycopy(b, 0, result, a.length, b.length);

        // 返回拼接后的结果数组
        return result;
    }


    private int getRandomNumber() {
        Random random = new Random();
        // 生成0到99之间的随机整数
        return random.nextInt(100);
    }

    // 将整数转换为字节数组
    public static byte[] intToBytes(int value) {
        // Big-endian encoding: 31 gives {0,0,0,31} and 300 gives {0,0,1,44}, since 300 = 1·256 +
        // 44.
        byte[] byteArray = new byte[4];
        byteArray[0] = (byte) ((value >> 24) & 0xFF);
        byteArray[1] = (byte) ((value >> 16) & 0xFF);
        byteArray[2] = (byte) ((value >> 8) & 0xFF);
        byteArray[3] = (byte) (value & 0xFF);
        return byteArray;
    }

    /**
     * 发送UDP
     */
    private void txUDP(int port, byte[] data) throws IOException {
        // The target host comes from the system property "smarthome.udp.host" and defaults to the
        // limited broadcast address.
        InetAddress address = InetAddress.getByName(System.getProperty("smarthome.udp.host", "255.255.255.255"));
        Log.e("UDP", "发送222：" + new String(data));
        packet = new DatagramPacket(data, data.length, address, port);
        // Closing the previous socket ends any earlier listener still blocked in receive on it.
        if (socket != null) {
            socket.close();
        }
        // The new socket is unbound to a fixed port, so StartListen, which finds socket non-null,
        // listens for replies on this socket's local port.
        socket = new DatagramSocket();
        socket.send(packet);
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType messageEvent) {
        switch (messageEvent.getCmd()) {
            case "wifi_change":
                reportBean = (ReportBean) messageEvent.getObj();
                // reportBean is stored before the rescan so replies can be matched against it. The
                // rescan also needs Wi-Fi and Config.notRecoredDoubleChick(5).
                if (Config.isWifiConnecteds(this) && Config.notRecoredDoubleChick(5)) {
                    initUDP();
                }
                break;
            case "mqtt_change":
                // initData clears this value again when its gate passes, and the next response is
                // then compared against an empty key.
                secretkey = String.valueOf(messageEvent.getObj());
                initData();
                break;
            case "close_thread":
                // The identity check closes only the socket that the posting scan thread created.
                if (socket != null && socket == messageEvent.getObj()) {
                    socket.close();
                    socket = null;
                }
                break;
        }
    }

    public void StartListen() {
        // Datagrams longer than 1024 bytes are truncated to the buffer.
        byte[] message = new byte[1024];
        DatagramPacket datagramPacket;
        try {
            // A new socket is made here only when none exists; it binds port 9000 with address
            // reuse and broadcast enabled.
            if (socket == null) {
                socket = new DatagramSocket(null);
                socket.setReuseAddress(true);
                InetSocketAddress socketAddress = new InetSocketAddress(9000);
                socket.bind(socketAddress);
                socket.setBroadcast(true);
            }
            datagramPacket = new DatagramPacket(message, message.length);
        } catch (SocketException e) {
            e.printStackTrace();
            return;
        }
        try {
            while (true) {
                socket.receive(datagramPacket);
                byte[] buf = datagramPacket.getData();  // 通过DatagramPacket对象的getData()方法获得内部的字节数组
                int realLen = datagramPacket.getLength(); // 通过getLength()方法来获得字节数组的真实长度
                String received = new String(buf, 0, realLen);

                List<String> messages = MessageUtils.extractMessage(received);
                String jsonStr = "";
                for (int i = 0; i < messages.size(); i++) {
                    // Each extracted piece gets braces added before parsing, e.g. "\"gwid\":\"A\""
                    // becomes {"gwid":"A"}.
                    jsonStr = "{" + messages.get(i) + "}";
                    Log.e("AJB", jsonStr);
                    UdpReceiveBean udpReceiveBean;
                    try {
                        udpReceiveBean = new Gson().fromJson(jsonStr, UdpReceiveBean.class);
                    } catch (JsonSyntaxException e) {
                        // Malformed pieces are skipped, and the loop moves on to the next one.
                        continue;
                    }
                    try {
                        // Constraint errors from the database are ignored so that one bad row does
                        // not stop the loop.
                        MyDbHelper.insertOrUpdateUdp(udpReceiveBean);
                    } catch (SQLiteConstraintException e) {
                    }
                    // A reply matches when its gwid equals the report's gwno and its type equals
                    // gtype.
                    if (reportBean != null && udpReceiveBean != null && udpReceiveBean.getGwid() != null && reportBean.getGwno().equals(udpReceiveBean.getGwid()) && reportBean.getGtype() == udpReceiveBean.getType()) {
                        // The wlan0 IP is used if present, else eth0. Port 0 becomes 8000, while a
                        // port such as 8080 is kept.
                        reportBean.setId(udpReceiveBean.getIp_wlan0() == null ? udpReceiveBean.getIp_eth0() : udpReceiveBean.getIp_wlan0());
                        reportBean.setGjson(udpReceiveBean.getHome_id());
                        reportBean.setPort(udpReceiveBean.getPort() == 0 ? 8000 : udpReceiveBean.getPort());
                        // Posted from the listener thread; EventBus chooses the delivery thread
                        // from each subscriber's mode.
                        EventBus.getDefault().post(new AnyEventType("other_wifi_change", 0, reportBean));
                    }
                    Log.e("AJB", jsonStr);
                }
            }
        } catch (IOException e) {
            // Any IOException, including one from closing the socket elsewhere, ends listening.
            e.printStackTrace();
            return;
        }

    }

    private void initShowDialog(final int type) {

        final QuryWanofHomeBean.DatasBean datasBean = new QuryWanofHomeBean.DatasBean();
        // The update remarks are passed to the dialog in the osd field of a DatasBean.
        datasBean.setOsd(updateInfo.getDatas().getRemarks());

        TipCommonSetDialog dialog = new TipCommonSetDialog(this, datasBean, type);
        dialog.show();

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.getWindow().setGravity(Gravity.BOTTOM);

        dialog.setListener(new TipCommonSetDialog.ITipDialogListener() {

            @Override
            public void clickRight(QuryWanofHomeBean.DatasBean bean, String title) {

                if (updateInfo != null) {
                    String baseAppUri = SharedPreUtil.getString(getApplicationContext(), "baseAppUri", "");
                    // The URL is the stored base joined to the relative app path with no
                    // separator, e.g. "B" and "p.apk" give "Bp.apk".
                    String url = baseAppUri + updateInfo.getDatas().getAppurl();
                    DownloadUtil downloadUtil = new DownloadUtil();


                    downloadUtil.downloadFile(url, new DownloadListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onFinish(String path) {

                        }

                        @Override
                        public void onFailure(String error) {

                        }
                    });


                }

            }

            @Override
            public void clickLeft() {

            }
        });


    }

}
