/*
 * Lists the gateways bound to the current home and keeps each gateway's device list current from
 * gateway replies. The gateway list comes from the server (request code 18) and from gateways
 * saved in MyDbHelper for the home. The udp_change case then opens a TaskCenter socket per
 * gateway, saves it and sends gateway/scan, and each connection starts a heartbeat that runs every
 * 5 s through mHandler. Gateway and device messages arrive as AnyEventType events on the main
 * thread. Rows in mCompanylist are matched on gwno plus gwtype, their device lists are edited in
 * place, written back with insertOrUpdateALLEquit and redrawn through allWanAdapter. initView must
 * run before getGateways, because getGateways and the event cases use the list that initView
 * creates.
 */
package com.norvivik.smarthome.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseFragment;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.LogUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.Company;
import com.norvivik.smarthome.model.bean.Department;
import com.norvivik.smarthome.model.bean.DeviceListGetBean;
import com.norvivik.smarthome.model.bean.DeviceListGetWnoBean;
import com.norvivik.smarthome.model.bean.DeviceNewBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.DevicelistGwnoBean;
import com.norvivik.smarthome.model.bean.Employee;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.BindWanPresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.adapter.AllWanAdapter;
import com.norvivik.smarthome.ui.adapter.StickLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屋设备
 */
public class AllEquipmentsFragment extends BaseFragment {
    /**
     * Rows shown by allWanAdapter, one per gateway. Each row holds the gateway identity, a 0/1
     * state and the device list returned by getAllEquitList. The list is created in initView.
     * Events find a row by comparing gwno and gwtype, and they remove or append rows in place
     * while iterating.
     */
    public ArrayList<QuryWanofHomeBean.DatasBean> mCompanylist;
    public LinearLayout ll2;
    public TextView mStickyView;
    /**
     * Gateways from the last successful server reply. gateway/scan_reply uses it to decide whether
     * a gateway that reports this home is still missing from the server binding.
     */
    public List<QuryWanofHomeBean.DatasBean> datas;
    /**
     * Holds only the most recently created heartbeat timer. The per-gateway timers that are
     * cancelled later are kept in isTimer.
     */
    public Timer timer;
    /**
     * Heartbeat bookkeeping per gateway key (gwno + gwtype). 0 means a reply came in since the
     * last beat; runHeart and a heartbeat_reply with code 0 write it. After an unanswered beat the
     * entry holds that beat's request number, and after a second unanswered beat it holds 11111. A
     * missing entry makes heart() cancel the gateway.
     */
    public ConcurrentHashMap<String, Integer> heater = new ConcurrentHashMap<String, Integer>();
    /**
     * One repeating Timer per gateway key. runHeart replaces it, heartCancel cancels and drops it,
     * and onDestroy cancels all of them.
     */
    public ConcurrentHashMap<String, Timer> isTimer = new ConcurrentHashMap<>();
    /**
     * Static, so it is shared by every instance of the fragment. It maps a gateway key to the
     * device list from its last devices/property_get_reply. setDeviceList merges
     * devicelist/get_reply details into that cached list and then puts it on the matching row.
     */
    public static ConcurrentHashMap<String, LinkedList<DevicePropertyBean.DevicelistBean>> beanListMap = new ConcurrentHashMap<>();

    /**
     * Address of the gateway connection last set up. initWan overwrites it for each gateway and
     * other_wifi_change sets it from the event. initSocket uses it as a fallback when a server
     * record has no address.
     */
    public String ip_wlan0;
    /**
     * Each connect call replaces a port of 0 with 8000. initWan sets this field only when a stored
     * UDP record is found. Without such a record, the value left by an earlier gateway or an
     * earlier event is used.
     */
    public int port;
    public AllWanAdapter allWanAdapter;
    /**
     * Read from preference key "tocket" on every getGateways call. It is passed to the presenter
     * for the home query and for rebinding.
     */
    public String tocken;
    /**
     * The current home, read from preferences. It is compared with the home_id a gateway reports
     * in scan replies, and it is the key used when devices and gateways are read from or written
     * to the database.
     */
    public String home_id;
    /**
     * Created in initData with this fragment as its view. Query results come back through
     * onHttpSuccess.
     */
    public BindWanPresenter bindWanPresenter;


    /**
     * Returns a new fragment with an empty argument bundle. No arguments are read anywhere in the
     * shown code.
     */
    public static Fragment getInstance() {
        Fragment fragment = new AllEquipmentsFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 获取网关列表
     */
    private void getGateways() {
        // Both values are read again on every call, so the lan_add_Radiant event, which calls this
        // method again, picks up a home or token that changed in preferences.
        tocken = SharedPreUtil.getString(getActivity(), "tocket", "");
        home_id = SharedPreUtil.getString(getActivity(), "home_id", "");
        // The server query is sent only when Config.notDoubleChick(home_id) returns true. When it
        // returns false the list is neither cleared nor requested, but the delayed udp_change
        // below is still posted.
        if (Config.notDoubleChick(home_id)) {
            // Cleared before the request so that a server reply and the database merge start from
            // an empty list.
            mCompanylist.clear();
            bindWanPresenter.quryWanofHomeId(tocken, home_id);
        }
        LogUtil.e("homeId22", home_id);
        // After 500 ms on a worker thread, udp_change is posted with "0". That event rebuilds only
        // when mCompanylist is still empty. So if the server answered first, nothing happens; if
        // the server has not answered or failed, the rows are built from gateways stored in the
        // database.
        ExecutorManager.getInstance().request(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                AnyEventType anyEventType = new AnyEventType("udp_change", 0, "0");
                EventBus.getDefault().post(anyEventType);
            }
        });


    }

    /**
     * 心跳停止
     */
    public void heartCancel(String gwon_id) {
        // Pending heartbeat messages for this gateway are removed first, so a queued tick cannot
        // run heart() again after the connection is gone.
        if (mHandler != null) mHandler.removeMessages(0, gwon_id);
        // Closes the socket kept for this gateway key. isConnected then reports false for the key,
        // which the wifi_or_lan_online case reads.
        TaskCenter.sharedCenter().removeconnect(gwon_id);
        // Without an entry, any heart() call still in flight for this key takes the cancel branch
        // instead of sending another beat.
        heater.remove(gwon_id);
        if (isTimer != null) {
            if (isTimer.get(gwon_id) != null) {
                // The timer is looked up again after the null check and removed after cancelling,
                // so a later runHeart starts from an empty slot.
                Objects.requireNonNull(isTimer.get(gwon_id)).cancel();
                isTimer.remove(gwon_id);

            }

        }

    }


    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutRes() {
        // Inflated layout; initView looks up rv_text and ll2 in it.
        return R.layout.fragment_text;
    }

    @Override
    public void initData() {
        // The presenter must exist before getGateways, because getGateways calls quryWanofHomeId
        // on it.
        bindWanPresenter = new BindWanPresenter(this);
        getGateways();
    }

    @Override
    public void initView() {
        // Registration is skipped when EventBus.getDefault().isRegistered(this) already holds, so a repeated initView does
        // not repeat it. It pairs with the EventBus.getDefault().unregister call in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StickLayoutManager stickLayoutManager;
        // The RecyclerView gets a vertical StickLayoutManager with a sticky header view and
        // position, using the values passed as they stand.
        RecyclerView rv = findView(R.id.rv_text);
        stickLayoutManager = new StickLayoutManager(getActivity());
        stickLayoutManager.setStickView(mStickyView, 6);
        stickLayoutManager.setStickPosition(5);
        stickLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(stickLayoutManager);
        // The adapter starts with no data. It receives mCompanylist through setDatas from
        // udp_change, from scan_reply removals and from setDeviceOnline.
        allWanAdapter = new AllWanAdapter(getActivity(), null);
        rv.setAdapter(allWanAdapter);
        // Created here and never reassigned. getGateways calls clear() on it, so initView has to
        // run before initData.
        mCompanylist = new ArrayList<>();
        ll2 = findView(R.id.ll2);
    }

    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void onHttpSuccess(int reqCode, Message msg) {
        super.onHttpSuccess(reqCode, msg);
        // Request code 18 carries a QuryWanofHomeBean. Other request codes are only handled by the
        // base class.
        if (reqCode == 18) {
            QuryWanofHomeBean quryWanofHomeBean = (QuryWanofHomeBean) msg.obj;
            Logger.d("Logger", "AllEquipmentsFragment_log:onHttpSuccess:" + new Gson().toJson(quryWanofHomeBean));
            // Nothing changes when the reply is null or its code is not 200. The list keeps
            // whatever the delayed udp_change built from the database.
            if (quryWanofHomeBean != null && quryWanofHomeBean.getCode() == 200) {
                datas = quryWanofHomeBean.getDatas();
                mCompanylist.clear();
                Logger.d("Logger", "AllEquipmentsFragment_log:onHttpSuccess:" + new Gson().toJson(datas));
                // On success the server list replaces the rows. A null or empty datas leaves the
                // list empty, and the database merge in udp_change can still add stored gateways.
                if (!ListUtil.isEmpty(datas)) mCompanylist.addAll(datas);
                //添加网关
                AnyEventType anyEventType = new AnyEventType("udp_change", 0, "1");
                // The "1" value makes udp_change rebuild unconditionally, merging database
                // gateways and reconnecting every row.
                EventBus.getDefault().post(anyEventType);
            }
        }
    }

    @Override
    public void onHttpError(int reqCode, String msg) {
        super.onHttpError(reqCode, msg);
    }


    @Override
    public void onLazyLoad() {
        if (getActivity() == null) {
            getContext();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView, so events are no longer
        // delivered to a destroyed fragment.
        EventBus.getDefault().unregister(this);
        // A page that is gone stops its heartbeats; otherwise its missed replies would close the
        // gateway connections that the page replacing it uses.
        for (Timer t : isTimer.values()) {
            t.cancel();
        }
        isTimer.clear();
        // Runs after every timer has been cancelled, so no new heartbeat message can be queued
        // once the handler's queue has been emptied.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each time the page leaves the foreground, an event is posted so that list holders stop
        // any video recording.
        AnyEventType anyEventType = new AnyEventType("allwanholder_stop_video_recored", 0, "");
        EventBus.getDefault().post(anyEventType);
        Logger.d("Logger", "AllWanHolder_log:EventBus: ALLWANHOLDER_STOP_VIDEO_RECORED");
    }

    public void heart(String id) {
        // A beat is sent only while TaskCenter reports the key connected and heater still holds
        // the key. Otherwise the gateway is cancelled at once.
        if (TaskCenter.sharedCenter().isConnected(id) && heater.containsKey(id)) {
            // Each beat gets a fresh request number. That number is stored in heater the first
            // time a beat goes unanswered.
            int req = Utils.getReq();
            JSONObject jsonMessage = ActionUtil.Heartbeat(req, "heartbeat", 1, home_id);
            // The heartbeat JSON carries home_id and is framed for this gateway key before being
            // sent over the socket.
            byte[] messageBytes = SocketSendMessageUtils.setConversion(jsonMessage.toString(), id, "heartbeat");

            TaskCenter.sharedCenter().send(messageBytes, id);
            try {
                // Example with ticks 5 s apart: runHeart sets 0. Tick 1 sends beat R and stores R.
                // If no reply resets the entry to 0, tick 2 stores 11111, and tick 3 calls
                // heartCancel, although it still sends its beat. The catch covers the entry
                // disappearing between containsKey and get, when unboxing null throws.
                int beat = heater.get(id);
                if (beat == 0) {
                    heater.put(id, req);
                } else if (beat == 11111) {
                    String message = "-------------------2222" + beat + id;
                    heartCancel(id);
                } else {
                    heater.put(id, 11111);
                }
            } catch (NullPointerException e) {
            }

        } else {
            // Not connected, or already cancelled: heartCancel stops the timer, so no further
            // ticks come for this key.
            heartCancel(id);
        }
        // Posted on every tick, including after a cancel. The 30 sends wifi_or_lan_online to its
        // single-gateway branch, which checks the connection again and reports the gateway's
        // reachability.
        AnyEventType anyEventType = new AnyEventType("wifi_or_lan_online", 30, id);
        EventBus.getDefault().post(anyEventType);
    }

    /**
     * 心跳
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The timer thread posts what 0 with the gateway key as obj. heart() therefore runs on
            // the main thread, in the same order as the EventBus MAIN handlers that change heater
            // and the timers.
            switch (msg.what) {
                case 0:
                    String id = String.valueOf(msg.obj);
                    heart(id);
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * 构建分组数据
     */
    @NonNull
    private Company createCompany(QuryWanofHomeBean.DatasBean gwon, boolean expanded) {
        Company company = new Company();
        company.name = gwon.getGwname();
        List<Department> departments = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            Department department = new Department();
            department.name = "Department:" + i;
            department.setExpanded(expanded);
            List<Employee> employees = new ArrayList<>();
            for (int j = 0; j < 1; j++) {
                Employee employee = new Employee();
                employee.name = "Employee:" + j;
                employees.add(employee);
                department.mEmployees = employees;
            }
            departments.add(department);
        }
        company.mDepartments = departments;
        company.mExpanded = expanded;
        return company;
    }

    // 有一个事件发生 ，另一个地方接受这个事件  并 可以获得这个事件要传的值或进行相应操作
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(final AnyEventType event) {
        // Events with a null payload are dropped before dispatch, so every case below can cast or
        // stringify getObj().
        if (event.getObj() == null) return;
        switch (event.getCmd()) {
            // Each case casts the payload to the type its sender uses. A payload of another type
            // would throw ClassCastException.
            case "device/property_report":
                setDeviceChange((ReportBean) event.getObj());
                break;
            case "gateway/onoffline":
                setWanOnline((ReportBean) event.getObj());
                break;


            /**
             * 设备上报 id 网关号  gwtype网关类型 msgid
             */
            case "devices/property_get_reply":
                // The reply's device list is cached in beanListMap, so a later
                // devicelist/get_reply can merge names into it.
                DevicelistGwnoBean devicelistGwnoBean = (DevicelistGwnoBean) event.getObj();
                setProperty(devicelistGwnoBean);
                // When the event code is 30 and no socket is open for gwno + gtype, a toast is
                // shown. The reply is still cached first.
                if (event.getCode() == 30 && !TaskCenter.sharedCenter().isConnected(devicelistGwnoBean.getGwno()+devicelistGwnoBean.getGtype())){
                    ToaskUtil.show(mActivity,"网关不在线");
                }

                break;
            /**
             * 集合
             */
            case "devicelist/get_reply":
                // Merges names, rooms and endpoint names into the list cached by
                // devices/property_get_reply, then puts the result on the matching row.
                DeviceListGetWnoBean deviceListGetWnoBean = (DeviceListGetWnoBean) event.getObj();
                setDeviceList(deviceListGetWnoBean);
                break;
            /**
             * 集合从设备上传的
             */
            case "devicelistproperty/get_reply":
                // Replaces the matching row's device list with the reported list and marks the
                // gateway's state 1.
                ReportBean propertyListReply = (ReportBean) event.getObj();
                setDeviceListTwo(propertyListReply);
                break;
            /**
             *  集合设备申岑上传
             */
            case "devices/update":
                ReportBean devicesUpdate = (ReportBean) event.getObj();
                setDevicesUpdate(devicesUpdate);
                break;
            case "device/onoffline":
                ReportBean deviceOnlineReport = (ReportBean) event.getObj();
                setDeviceOnline(deviceOnlineReport);
                break;
            case "other_wifi_change":
                ReportBean reportBean = (ReportBean) event.getObj();
                // The address and port are kept in fields, so initSocket can later use this
                // address as a fallback for a gateway that has none.
                ip_wlan0 = reportBean.getId();
                port = reportBean.getPort();
                // A gjson of "000000", or one for which StringUtils.isEmpty holds, means no binding. Only gateway
                // types 72 and 73 are then routed to unbind_reply. Any other gjson connects to the
                // reported address, using port 8000 when the port is 0.
                if (StringUtils.isEmpty(reportBean.getGjson()) || reportBean.getGjson().equals("000000")) {
                    if (reportBean.getGtype() == 72 || reportBean.getGtype() == 73) {
                        AnyEventType anyEventType = new AnyEventType("unbind_reply", 0, 0, reportBean);
                        EventBus.getDefault().post(anyEventType);
                    }
                } else {
                    // Once the socket reports connected, the heartbeat starts for the key built
                    // from the report. The callback argument is not used.
                    TaskCenter.sharedCenter().connect(ip_wlan0, (port == 0 ? 8000 : port), reportBean.getGwno() + reportBean.getGtype(), new TaskCenter.OnServerConnectedCallbackBlock() {
                        @Override
                        public void callback(String gwno_type) {
                            runHeart(reportBean.getGwno() + reportBean.getGtype());

                        }
                    });
                }
                break;
            case "udp_change":
                // "1" from the server reply always rebuilds. "0" from the delayed post in
                // getGateways rebuilds only when no rows exist yet. Example: if the server
                // returned two gateways before the delay ran, the "0" event does nothing. If the
                // server was slow, "0" builds rows from the database and a later "1" rebuilds them
                // again.
                boolean rebuild = (event.getObj().toString().equals("0") && mCompanylist.size() == 0) || event.getObj().toString().equals("1");
                Logger.d("Logger", "AllEquipmentsFragment_log:EventBus: " + rebuild);
                Logger.d("Logger", "AllEquipmentsFragment_log:EventBus: " + mCompanylist.size());
                Logger.d("Logger", "AllEquipmentsFragment_log:EventBus:" + new Gson().toJson(event));
                if (rebuild) {
                    //补充数据库中已保存的网关
                    List<String> list = new ArrayList<>();
                    // Keys of the rows already present, in gwno + gwtype form, so that stored
                    // gateways are not added twice.
                    for (int i = 0; i < mCompanylist.size(); i++) {
                        list.add(mCompanylist.get(i).getGwno() + mCompanylist.get(i).getGwtype());
                    }
                    // Database gateways of this home that are missing from the list are appended
                    // with state 0. The stored string gwtype is parsed to an int, and the stored
                    // bssid becomes the row's ipwlan0, the same address initSocket writes into
                    // both fields.
                    ArrayList<BindWanBean> bindWanBeans = MyDbHelper.qureyGatewayByid(home_id);
                    if (bindWanBeans != null) {
                        for (int i = 0; i < bindWanBeans.size(); i++) {
                            if (!list.contains(bindWanBeans.get(i).getGwno() + bindWanBeans.get(i).getGwtype())) {
                                QuryWanofHomeBean.DatasBean datasBean = new QuryWanofHomeBean.DatasBean();
                                datasBean.setGwno(bindWanBeans.get(i).getGwno());
                                datasBean.setGwtype(Integer.parseInt(bindWanBeans.get(i).getGwtype()));
                                datasBean.setGwname(bindWanBeans.get(i).getGwname());
                                datasBean.setGwmodule(bindWanBeans.get(i).getGwmodule());
                                datasBean.setIpwlan0(bindWanBeans.get(i).getBssid());
                                datasBean.setGwfactory(bindWanBeans.get(i).getGwfactory());
                                datasBean.setIversion(bindWanBeans.get(i).getIversion());
                                datasBean.setCoordinator(bindWanBeans.get(i).getCoordinator());
                                datasBean.setHomeid(bindWanBeans.get(i).getHomeId());
                                datasBean.setState(0);
                                mCompanylist.add(datasBean);
                            }
                        }
                    }
                    // Every row whose gwtype is not 72 or 73 is reset to state 0 before
                    // reconnecting. Replies such as scan_reply or a device report set it back to
                    // 1.
                    for (int i = 0; i < mCompanylist.size(); i++) {
                        if (mCompanylist.get(i).getGwtype() != 72 && mCompanylist.get(i).getGwtype() != 73)
                            mCompanylist.get(i).setState(0);
                        final QuryWanofHomeBean.DatasBean finalBean = mCompanylist.get(i);
                        // Opens the socket and the MQTT request for this gateway and writes its
                        // binding to the database.
                        initSocket(mCompanylist.get(i));
                        // Each gateway gets its own gateway/scan, sent 500 ms later over the
                        // socket and, when Config.isWifiConnected holds, over MQTT as well. The
                        // runnable uses the gateway captured when it is scheduled.
                        ExecutorManager.getInstance().request(new Runnable() {
                            // Each gateway gets its own task, so one waiting scan does not hold up
                            // another.
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // A new request number ties this scan to its reply. The same JSON
                                // is framed for the socket and wrapped for MQTT under the
                                // gateway's /cloud/ topic.
                                int req = Utils.getReq();
                                JSONObject jsonMessage = ActionUtil.messageLanMsg(req, "gateway/scan");
                                byte[] messageBytes = SocketSendMessageUtils.setConversion(jsonMessage.toString(), finalBean.getGwno() + finalBean.getGwtype(), "gateway/scan");
                                //  topic /cloud/网关类型/网关号/
                                String jsonMqtt = SocketSendMessageUtils.setConversionMqtt(jsonMessage, req, "/cloud/" + finalBean.getGwtype() + "/" + finalBean.getGwno() + "/");
                                // The "mqttmsg" preference keeps only the last MQTT message built.
                                // Every scan, property request and panel request overwrites it.
                                SharedPreUtil.saveString(mActivity, "mqttmsg", jsonMqtt);
                                TaskCenter.sharedCenter().send(messageBytes, finalBean.getGwno() + finalBean.getGwtype());
                                if (Config.isWifiConnected(mActivity, finalBean.getGwno() + finalBean.getGwtype()))
                                    MqttUtil.getInstance().publish(jsonMqtt, true, 0);
                            }
                        });

                    }
                    // The adapter is reset right after the rows are rebuilt. The scans scheduled
                    // above finish later and change rows through their own replies.
                    allWanAdapter.setDatas(mCompanylist);
                }
                break;
            /**
             * 广播回复
             */
            case "gateway/scan_reply":
                // Set when a row is removed. The adapter is reset only in that case.
                boolean isAdd = false;
                ReportBean scanReply = (ReportBean) event.getObj();
                //0:成功 999999：网关不在线 ，需要解绑（进行串号 删除操作 ）
                if (event.getCode() == 0) {
                    // For code 0 the gjson payload is parsed as UdpReceiveBean. A missing bean,
                    // home_id or gwid ends the whole handler without touching the rows.
                    String gjson = scanReply.getGjson();
                    UdpReceiveBean udpReceiveBean = new Gson().fromJson(gjson, UdpReceiveBean.class);
                    // This return leaves EventBus(), not just the switch, so nothing after the
                    // switch runs for this event.
                    if (mCompanylist == null || udpReceiveBean == null) return;
                    if (udpReceiveBean.getHome_id() == null || udpReceiveBean.getGwid() == null)
                        return;

                    /**
                     * 判断key 是否存在 不存在就重新绑定 同时添加数据list
                     */
                    List<String> list = new ArrayList<>();
                    list.clear();
                    // A gateway that now reports another home is deleted from the database and
                    // from the rows. The i-- makes the loop look again at the row that moved into
                    // the removed slot.
                    for (int i = 0; i < mCompanylist.size(); i++) {
                        if (mCompanylist.get(i).getGwno().equals(udpReceiveBean.getGwid()) && mCompanylist.get(i).getGwtype() == (udpReceiveBean.getType())) {
                            if (!udpReceiveBean.getHome_id().equals(home_id)) {
                                MyDbHelper.delGatewayByid("", mCompanylist.get(i).getGwno(), String.valueOf(mCompanylist.get(i).getGwtype()));
                                mCompanylist.remove(i);
                                i--;
                                isAdd = true;
                            }
                        }
                    }
                    // Keys the server currently lists for this home, used to tell whether this
                    // gateway's binding is missing there.
                    if (datas != null) {
                        for (int i = 0; i < datas.size(); i++) {
                            list.add(datas.get(i).getGwno() + datas.get(i).getGwtype());
                        }
                    }
                    // Example: the gateway reports this home_id, but its gwid + type is not in
                    // datas. The stored database record with the same gwno and gwtype is sent to
                    // bindWan to bind it on the server again.
                    if (udpReceiveBean.getHome_id().equals(home_id) && !list.contains(udpReceiveBean.getGwid() + udpReceiveBean.getType())) {
                        ArrayList<BindWanBean> bindWanBeans = MyDbHelper.qureyGatewayByid(home_id);
                        if (bindWanBeans != null) {
                            for (int i = 0; i < bindWanBeans.size(); i++) {
                                if (bindWanBeans.get(i).getGwno().equals(udpReceiveBean.getGwid()) && bindWanBeans.get(i).getGwtype().equals("" + udpReceiveBean.getType())) {
                                    bindWanPresenter.bindWan(tocken, bindWanBeans.get(i));
                                }
                            }
                        }
                    }
                    //改变状态
                    for (int i = 0; i < mCompanylist.size(); i++) {
                        // Every row matching the replying gateway is set to state 1. The adapter
                        // is reset below only when isAdd is true.
                        if (mCompanylist.get(i).getGwno().equals(udpReceiveBean.getGwid()) && mCompanylist.get(i).getGwtype() == (udpReceiveBean.getType())) {
                            mCompanylist.get(i).setState(1);
                        }
                    }
                } else if (event.getCode() == 999999) {
                    // Code 999999: every row with this gwno and gtype is deleted from the database
                    // and from the rows, with the same index step-back as above.
                    if (mCompanylist != null && scanReply != null) {
                        //判断key 是否存在 删除网关 eventbus 刷新adapter
                        if (scanReply.getGwno() == null) return;
                        for (int i = 0; i < mCompanylist.size(); i++) {
                            if (mCompanylist.get(i).getGwno().equals(scanReply.getGwno()) && mCompanylist.get(i).getGwtype() == (scanReply.getGtype())) {
                                MyDbHelper.delGatewayByid("", mCompanylist.get(i).getGwno(), String.valueOf(mCompanylist.get(i).getGwtype()));
                                mCompanylist.remove(i);
                                i--;
                                isAdd = true;
                            }
                        }
                    }
                }
                if (isAdd) {
                    allWanAdapter.setDatas(mCompanylist);
                }
                break;
            case "scene_change_new":
                // Copies the endpoints of a scene device onto the device in the matching row that
                // has the same mac and dev_type.
                DevicePropertyBean.DevicelistBean sceneDevice = (DevicePropertyBean.DevicelistBean) event.getObj();
                //改变属性值  接收到的list 进行相应改变
                if (mCompanylist != null && sceneDevice != null) {
                    // Each row with the device's gwno and gwtype is redrawn, even when it has no
                    // device list.
                    for (int i = 0; i < mCompanylist.size(); i++) {
                        if (mCompanylist.get(i).getGwno().equals(sceneDevice.getGwno()) && mCompanylist.get(i).getGwtype() == (sceneDevice.getGwtype())) {
                            LinkedList<DevicePropertyBean.DevicelistBean> allEquitList = mCompanylist.get(i).getAllEquitList();
                            if (allEquitList != null) {
                                for (int j = 0; j < allEquitList.size(); j++) {
                                    DevicePropertyBean.DevicelistBean device = allEquitList.get(j);
                                    if (device.getMac().equals(sceneDevice.getMac()) && device.getDev_type() == (sceneDevice.getDev_type())) {
                                        device.setEndpoints(sceneDevice.getEndpoints());
                                    }
                                }
                            }
                            allWanAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
            /**
             * 心跳回复
             */
            case "heartbeat_reply":
                // Code 0 resets the gateway's heartbeat entry to 0, so the next tick stores a new
                // request number instead of moving toward a cancel.
                ReportBean heartbeatReply = (ReportBean) event.getObj();
                if (event.getCode() == 0) {
                    heater.put(heartbeatReply.getGwno() + heartbeatReply.getGtype(), 0);
                } else if (event.getCode() == 50012 || event.getCode() == 99999 || event.getCode() == 999999) {
                    // Codes 50012, 99999 and 999999 post unbind_reply with code 0 only for a
                    // gateway that is in the rows, and that case calls heartCancel. Any other
                    // nonzero code cancels the heartbeat directly.
                    boolean isExist = false;
                    for (int i = 0; i < mCompanylist.size(); i++) {
                        if ((heartbeatReply.getGwno() + heartbeatReply.getGtype()).equals(mCompanylist.get(i).getGwno() + mCompanylist.get(i).getGwtype())) {
                            isExist = true;
                        }
                    }
                    if (isExist) {
                        AnyEventType anyEventType = new AnyEventType("unbind_reply", 0, 0, heartbeatReply);
                        EventBus.getDefault().post(anyEventType);

                    }
                } else
                    heartCancel(heartbeatReply.getGwno() + heartbeatReply.getGtype());
                break;
            /**
             * 解绑回复
             */
            case "unbind_reply":
                // Only the heartbeat and the socket are stopped here. The gateway row and its
                // database record stay.
                ReportBean unbindReply = (ReportBean) event.getObj();
                // A nonzero code, or a missing report, leaves the connection running.
                if (event.getCode() == 0 && unbindReply != null) {
                    heartCancel(unbindReply.getGwno() + unbindReply.getGtype());
                }
                break;
            /**
             * 网络连接状态改变
             */
            case "wifi_or_lan_online":
                boolean isOnline;
                // The payload is a gateway key string built as gwno + gwtype.
                String gwnos = String.valueOf(event.getObj());
                ReportBean gatewayReport = new ReportBean();
                // Example: "12345678" + "72" has more than 8 characters, giving gwno "12345678"
                // and gtype 72. A key of 8 characters or fewer, or a msg_id other than 30, falls
                // through to the loop over all rows.
                if (event.getMsg_id() == 30 && !StringUtils.isEmpty(gwnos) && gwnos.length() > 8) {
                    //判断id 是否在逻辑通道里存在
                    gatewayReport.setGtype(Integer.parseInt(gwnos.substring(8)));
                    gatewayReport.setGwno(gwnos.substring(0, 8));
                    if (Config.isOneConnected(mActivity)) {
                        // isOnline is true only when Config.isOneConnected holds and neither this
                        // gateway's socket nor MQTT is connected. When isOneConnected does not
                        // hold, it is always true.
                        isOnline = !TaskCenter.sharedCenter().isConnected(gatewayReport.getGwno() + gatewayReport.getGtype()) && !MqttUtil.getInstance().isConnected();

                    } else {
                        isOnline = true;
                    }
                    // The flag goes out as 1 or 0 in both numeric fields, together with the parsed
                    // gateway.
                    AnyEventType anyEventType = new AnyEventType("wifi_or_lan_online_update", isOnline ? 1 : 0, isOnline ? 1 : 0, gatewayReport);
                    EventBus.getDefault().post(anyEventType);
                } else {
                    // Every row is checked the same way. A true flag sets the row's state to 0,
                    // false sets it to 1, and one update event is posted per row.
                    if (mCompanylist != null) {
                        for (int i = 0; i < mCompanylist.size(); i++) {
                            if (Config.isOneConnected(mActivity)) {
                                isOnline = !TaskCenter.sharedCenter().isConnected(mCompanylist.get(i).getGwno() + mCompanylist.get(i).getGwtype()) && !MqttUtil.getInstance().isConnected();

                            } else {
                                isOnline = true;
                            }
                            mCompanylist.get(i).setState(isOnline ? 0 : 1);
                            gatewayReport.setGtype(mCompanylist.get(i).getGwtype());
                            gatewayReport.setGwno(mCompanylist.get(i).getGwno());
                            AnyEventType anyEventType = new AnyEventType("wifi_or_lan_online_update", isOnline ? 1 : 0, isOnline ? 1 : 0, gatewayReport);
                            EventBus.getDefault().post(anyEventType);

                        }
                    }
                }
                break;
            // Only code 0 is handled. Every panel in cfg_list becomes a device entry under the
            // replying gateway.
            case "ac_panels/get_reply":
                if (event.getCode() == 0) {
                    ReportBean acPanelsReply = (ReportBean) event.getObj();
                    String gjson = acPanelsReply.getGjson();
                    // Parsed from the reply's gjson. An empty cfg_list leaves the rows unchanged.
                    AcPanelBean acPanelBean = new Gson().fromJson(gjson, AcPanelBean.class);
                    if (acPanelBean != null && acPanelBean.getCfg_list().size() > 0) {
                        List<String> list = new ArrayList<>();
                        // The mac list grows over the loop, so it holds the macs of every row
                        // visited so far, including row j, when panels are checked.
                        for (int j = 0; j < mCompanylist.size(); j++) {
                            if (mCompanylist.get(j).getAllEquitList() != null) {
                                for (int k = 0; k < (mCompanylist.get(j).getAllEquitList()).size(); k++) {
                                    list.add(mCompanylist.get(j).getAllEquitList().get(k).getMac());
                                }
                                //该网关下
                                if (mCompanylist.get(j).getGwno().equals(acPanelsReply.getGwno()) && mCompanylist.get(j).getGwtype() == (acPanelsReply.getGtype())) {
                                    // Each panel is given a synthetic mac, the panel mac plus "&"
                                    // plus panel_id. Example: mac M with panel 3 becomes "M&3", so
                                    // one physical device yields one entry per panel.
                                    for (int i = 0; i < acPanelBean.getCfg_list().size(); i++) {
                                        DevicePropertyBean.DevicelistBean bean = new DevicePropertyBean.DevicelistBean();
                                        bean.setName(StringUtils.isEmpty(acPanelBean.getCfg_list().get(i).getPanel_name()) ? "中央空调 " + acPanelBean.getCfg_list().get(i).getPanel_id() : acPanelBean.getCfg_list().get(i).getPanel_name());
                                        bean.setState(acPanelBean.getCfg_list().get(i).getState());
                                        bean.setRoomname(StringUtils.isEmpty(acPanelBean.getCfg_list().get(i).getRoom_name()) ? "" : acPanelBean.getCfg_list().get(i).getRoom_name());
                                        bean.setRoomid(StringUtils.isEmpty(acPanelBean.getCfg_list().get(i).getRoomid()) ? "000000" : acPanelBean.getCfg_list().get(i).getRoomid());
                                        //假MAC
                                        bean.setMac(acPanelBean.getMac() + "&" + acPanelBean.getCfg_list().get(i).getPanel_id());
                                        bean.setGwtype(acPanelsReply.getGtype());
                                        bean.setGwno(acPanelsReply.getGwno());
                                        // A dev_type of 0 in the reply is stored as 44. The panel
                                        // name falls back to a fixed prefix plus panel_id, the
                                        // room id to "000000" and the room name to an empty
                                        // string.
                                        bean.setDev_type(acPanelBean.getDev_type() == 0 ? 44 : acPanelBean.getDev_type());
                                        DevicePropertyBean.EndpointsBean endpointsx = new DevicePropertyBean.EndpointsBean();
                                        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesx = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
                                        // The whole panel config object becomes the value of a
                                        // single property of type 0x21, on a single endpoint.
                                        propertiesx.setProperty_type(0x21);
                                        propertiesx.setValue(acPanelBean.getCfg_list().get(i));
                                        endpointsx.setProperties(Collections.singletonList(propertiesx));
                                        bean.setEndpoints(Collections.singletonList(endpointsx));
                                        //判断集合是否包含上传设备 mac &x
                                        if (!list.contains(acPanelBean.getMac() + "&" + acPanelBean.getCfg_list().get(i).getPanel_id())) {
                                            // An entry whose synthetic mac is not yet known is
                                            // appended. A known mac replaces the entries in row j
                                            // that have that mac.
                                            mCompanylist.get(j).getAllEquitList().add(bean);

                                        } else {
                                            for (int k = 0; k < (mCompanylist.get(j).getAllEquitList()).size(); k++) {
                                                if (mCompanylist.get(j).getAllEquitList().get(k).getMac().equals(acPanelBean.getMac() + "&" + acPanelBean.getCfg_list().get(i).getPanel_id())) {
                                                    mCompanylist.get(j).getAllEquitList().set(k, bean);
                                                }
                                            }
                                        }


                                    }
                                    // The device list is written to the database only when
                                    // StringUtils.isNotEmpty(home_id) holds. The same condition guards every
                                    // insertOrUpdateALLEquit call.
                                    if (StringUtils.isNotEmpty(home_id))
                                        MyDbHelper.insertOrUpdateALLEquit(mCompanylist.get(j).getAllEquitList(), home_id);
                                    allWanAdapter.notifyItemChanged(j);
                                }
                            }
                        }

                    }


                }
                break;
            // Only code 0 is handled. A single panel's config replaces the entry with its
            // synthetic mac in the matching gateway's list, and its state is forced to 1.
            case "ac_panel/property_report":
                if (event.getCode() == 0) {
                    ReportBean acPanelReport = (ReportBean) event.getObj();
                    String gjson = acPanelReport.getGjson();
                    // Parsed from gjson. A null result leaves the rows unchanged.
                    AcPanelBean.CfgListBean panelCfg = new Gson().fromJson(gjson, AcPanelBean.CfgListBean.class);
                    if (panelCfg != null) {
                        for (int i = 0; i < mCompanylist.size(); i++) {
                            if (mCompanylist.get(i).getAllEquitList() != null && mCompanylist.get(i).getGwno().equals(acPanelReport.getGwno()) && mCompanylist.get(i).getGwtype() == (acPanelReport.getGtype())) {
                                DevicePropertyBean.DevicelistBean bean = new DevicePropertyBean.DevicelistBean();
                                bean.setName(StringUtils.isEmpty(panelCfg.getPanel_name()) ? "中央空调 " + panelCfg.getPanel_id() : panelCfg.getPanel_name());
                                bean.setState(1);
                                bean.setRoomname(StringUtils.isEmpty(panelCfg.getRoom_name()) ? "" : panelCfg.getRoom_name());
                                bean.setRoomid(StringUtils.isEmpty(panelCfg.getRoomid()) ? "000000" : panelCfg.getRoomid());
                                //假MAC
                                bean.setMac(panelCfg.getMac() + "&" + panelCfg.getPanel_id());
                                bean.setGwtype(acPanelReport.getGtype());
                                bean.setGwno(acPanelReport.getGwno());
                                bean.setDev_type(panelCfg.getDev_type() == 0 ? 44 : panelCfg.getDev_type());
                                DevicePropertyBean.EndpointsBean endpointsx = new DevicePropertyBean.EndpointsBean();
                                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesx = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
                                propertiesx.setProperty_type(0x21);
                                propertiesx.setValue(panelCfg);
                                endpointsx.setProperties(Collections.singletonList(propertiesx));
                                bean.setEndpoints(Collections.singletonList(endpointsx));
                                //改变或更新
                                for (int j = 0; j < mCompanylist.get(i).getAllEquitList().size(); j++) {
                                    // Only existing entries are replaced. A panel without an entry
                                    // is not added here.
                                    if (mCompanylist.get(i).getAllEquitList().get(j).getMac().equals(panelCfg.getMac() + "&" + panelCfg.getPanel_id())) {
                                        mCompanylist.get(i).getAllEquitList().set(j, bean);
                                    }
                                }
                                if (StringUtils.isNotEmpty(home_id))
                                    MyDbHelper.insertOrUpdateALLEquit(mCompanylist.get(i).getAllEquitList(), home_id);
                            }
                        }

                    }


                }
                break;
            /*UI逻辑*/
            case "lan_add_Radiant":
                // Reads the token and home again from preferences and queries the gateways once
                // more.
                getGateways();
                break;
        }
    }

    /**
     * 网关或设备上下线上传 EVENT
     */
    private void setWanOnline(ReportBean reportBean) {
        // The report's gjson is parsed as DeviceNewBean, and its state becomes the gateway row's
        // state.
        String gjson = reportBean.getGjson();
        DeviceNewBean deviceDysBean = new Gson().fromJson(gjson, DeviceNewBean.class);
        if (mCompanylist == null) return;
        // Every row with the reported gwno and gtype is updated, and an update event is posted for
        // each of them.
        for (int i = 0; i < mCompanylist.size(); i++) {
            if (mCompanylist.get(i).getGwno().equals(reportBean.getGwno()) && mCompanylist.get(i).getGwtype() == (reportBean.getGtype())) {
                mCompanylist.get(i).setState(deviceDysBean.getState());
                ReportBean gatewayReport = new ReportBean();
                gatewayReport.setGtype(mCompanylist.get(i).getGwtype());
                gatewayReport.setGwno(mCompanylist.get(i).getGwno());
                // The second argument is the reported state and the third is its inverse: 1 when
                // the state is 0, otherwise 0.
                AnyEventType anyEventType = new AnyEventType("wifi_or_lan_online_update", deviceDysBean.getState(), deviceDysBean.getState() == 0 ? 1 : 0, gatewayReport);
                EventBus.getDefault().post(anyEventType);

            }
        }
    }


    /**
     * 改变上传 Event
     *
     * @param reportBean
     */
    private void setDeviceChange(ReportBean reportBean) {
        String gjson = reportBean.getGjson();
        DevicePropertyBean.DevicelistBean reportedDevice = new Gson().fromJson(gjson, DevicePropertyBean.DevicelistBean.class);
        // Reports whose dev_type is 44, 45 or 102 are skipped here. Any other report updates one
        // property value in the row's device list.
        if (reportedDevice.getDev_type() != 44 && reportedDevice.getDev_type() != 45 && reportedDevice.getDev_type() != 102) {
            //改变属性值  接收到的list 进行相应改变
            if (mCompanylist != null) {
                for (int i = 0; i < mCompanylist.size(); i++) {
                    if (mCompanylist.get(i).getGwno().equals(reportBean.getGwno()) && mCompanylist.get(i).getGwtype() == (reportBean.getGtype())) {
                        // A property report through a gateway marks that gateway's row with state
                        // 1.
                        mCompanylist.get(i).setState(1);
                        LinkedList<DevicePropertyBean.DevicelistBean> allEquitList = mCompanylist.get(i).getAllEquitList();
                        if (allEquitList != null) {
                            for (int j = 0; j < allEquitList.size(); j++) {
                                DevicePropertyBean.DevicelistBean device = allEquitList.get(j);
                                // The reported value's bits above the low 8 give the panel index
                                // for dev_type 45. Example: 0x0305 (773) >> 8 = 3, which matches
                                // the local entry "<mac>&3".
                                if ((device.getDev_type() == reportedDevice.getDev_type() && device.getMac().equals(reportedDevice.getMac())) || (reportedDevice.getDev_type() == 45 && device.getMac().equals(reportedDevice.getMac() + "&" + (Double.valueOf(Double.parseDouble(reportedDevice.getValue().toString())).intValue() >> 8)))) {
                                    // Inside the matched device, the endpoint with the reported
                                    // index receives the new value on every property whose type
                                    // equals the reported property_type.
                                    for (int k = 0; k < device.getEndpoints().size(); k++) {
                                        DevicePropertyBean.EndpointsBean endpointsBean = device.getEndpoints().get(k);
                                        if (endpointsBean.getIndex() == reportedDevice.getIndex()) {
                                            //遍历list
                                            if (endpointsBean.getProperties() != null && endpointsBean.getProperties().size() > 0) {
                                                for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean : endpointsBean.getProperties()) {
                                                    if (propertiesBean.getProperty_type() == reportedDevice.getProperty_type()) {
                                                        propertiesBean.setValue(reportedDevice.getValue());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Only the first matching device is updated, then the search
                                    // stops.
                                    break;
                                }
                            }
                            // The whole list of the gateway is written back after each report,
                            // provided home_id is not empty.
                            if (StringUtils.isNotEmpty(home_id))
                                MyDbHelper.insertOrUpdateALLEquit(allEquitList, home_id);
                        }
                        // The list is passed as payload, so the row can be rebound partly instead
                        // of being redrawn in full.
                        allWanAdapter.notifyItemChanged(i, allEquitList);
                    }
                }

            }
        }
    }


    /**
     * 设备集合   update
     *
     * @param reportBean
     */
    private void setDevicesUpdate(ReportBean reportBean) {
        // gjson is parsed as DeviceListGetBean. Its devlist is the gateway's full current device
        // list, compared against the local list of the matching row.
        String gjson = reportBean.getGjson();
        DeviceListGetBean devicesBean = new Gson().fromJson(gjson, DeviceListGetBean.class);
        if (mCompanylist != null) {
            for (int i = 0; i < mCompanylist.size(); i++) {
                if (mCompanylist.get(i).getGwno().equals(reportBean.getGwno()) && mCompanylist.get(i).getGwtype() == (reportBean.getGtype())) {
                    // A row without a list gets an empty one, so the size comparisons below always
                    // have a list to work on.
                    if (mCompanylist.get(i).getAllEquitList() == null)
                        mCompanylist.get(i).setAllEquitList(new LinkedList<DevicePropertyBean.DevicelistBean>());
                    // size_m and size_s count synthetic panel entries, meaning a mac with "&"
                    // after its first character, of dev_type 0x2C (44) and 0x66 (102). Those
                    // entries have no counterpart in devlist.
                    int size_m = 0;
                    int size_s = 0;
                    for (int j = 0; j < mCompanylist.get(i).getAllEquitList().size(); j++) {
                        if (mCompanylist.get(i).getAllEquitList().get(j).getMac().indexOf("&") > 0 && mCompanylist.get(i).getAllEquitList().get(j).getDev_type() == 0x2C) {
                            size_m++;
                        } else if (mCompanylist.get(i).getAllEquitList().get(j).getMac().indexOf("&") > 0 && mCompanylist.get(i).getAllEquitList().get(j).getDev_type() == 0x66) {
                            size_s++;
                        }
                    }
                    // The branch is chosen by size. Example: 5 local entries, 2 of them type-0x2C
                    // panel entries, so size_m + size_s = 2. A devlist of 3 gives 3+2 == 5 and fields are
                    // updated in place. A devlist of 4 gives 6 > 5 and missing macs are added. A
                    // devlist of 2 gives 4 < 5 and unlisted macs are dropped. A null or empty
                    // devlist clears every entry, panel entries included.
                    if (devicesBean.getDevlist() == null || devicesBean.getDevlist().size() == 0) {
                        mCompanylist.get(i).getAllEquitList().clear();
                    } else if (devicesBean.getDevlist().size() + size_m + size_s == mCompanylist.get(i).getAllEquitList().size()) {
                        //替换
                        for (DeviceListGetBean.DevlistBean bean : devicesBean.getDevlist()) {
                            LinkedList<DevicePropertyBean.DevicelistBean> allEquitList = mCompanylist.get(i).getAllEquitList();
                            if (allEquitList != null) {
                                for (int j = 0; j < allEquitList.size(); j++) {
                                    DevicePropertyBean.DevicelistBean device = allEquitList.get(j);
                                    // The in-place update matches on mac and dev_type and skips
                                    // dev_type 45. It copies state, name, room, version, model and
                                    // manufacturer from the report.
                                    if (device.getMac().equals(bean.getMac()) && device.getDev_type() == (bean.getDev_type()) && bean.getDev_type() != 45) {
                                        device.setState(bean.getState());
                                        device.setName(bean.getName());
                                        device.setRoomname(bean.getRoomname());
                                        device.setRoomid(bean.getRoomid());
                                        device.setVersion(bean.getVersion());
                                        device.setModel(bean.getModel());
                                        device.setManufacturers(bean.getManufacturers());
                                    }
                                }

                            }
                        }
                    } else if (devicesBean.getDevlist().size() + size_m + size_s > mCompanylist.get(i).getAllEquitList().size()) {
                        //添加
                        List<String> list = new ArrayList<>();
                        // The known macs come first, so only devices with a new mac are built and
                        // appended.
                        for (int j = 0; j < mCompanylist.get(i).getAllEquitList().size(); j++) {
                            list.add(mCompanylist.get(i).getAllEquitList().get(j).getMac());
                        }
                        // The new entries carry the gateway's gwno and gtype, so later reports and
                        // MQTT topics can find them.
                        for (int m = 0; m < devicesBean.getDevlist().size(); m++) {
                            if (!list.contains(devicesBean.getDevlist().get(m).getMac())) {
                                DevicePropertyBean.DevicelistBean bean = new DevicePropertyBean.DevicelistBean();
                                bean.setName(devicesBean.getDevlist().get(m).getName());
                                bean.setState(devicesBean.getDevlist().get(m).getState());
                                bean.setRoomname(devicesBean.getDevlist().get(m).getRoomname());
                                bean.setRoomid(devicesBean.getDevlist().get(m).getRoomid());
                                bean.setDev_type(devicesBean.getDevlist().get(m).getDev_type());
                                bean.setMac(devicesBean.getDevlist().get(m).getMac());
                                bean.setGwtype(reportBean.getGtype());
                                bean.setGwno(reportBean.getGwno());
                                bean.setVersion(devicesBean.getDevlist().get(m).getVersion());
                                bean.setModel(devicesBean.getDevlist().get(m).getModel());
                                bean.setManufacturers(devicesBean.getDevlist().get(m).getManufacturers());
                                List<DevicePropertyBean.EndpointsBean> endpointsList = new ArrayList<>();
                                List<DeviceListGetBean.DevlistBean.EndpointsBean> endpoints = devicesBean.getDevlist().get(m).getEndpoints();
                                // Each reported endpoint becomes a local endpoint whose onoff is
                                // taken from the endpoint's hide field.
                                for (int p = 0; p < endpoints.size(); p++) {
                                    DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
                                    endpointsBean.setIndex(endpoints.get(p).getIndex());
                                    endpointsBean.setDevname(endpoints.get(p).getDevname());
                                    endpointsBean.setOnoff(endpoints.get(p).getHide());
                                    List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> propertiesList = new ArrayList<>();
                                    DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean devEpPropertiesBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
                                    // Each endpoint gets one property of type 0 with value 0.
                                    // dev_type 46 also gets one of type 0x11 with value 0, so
                                    // later reports have a property to write into.
                                    devEpPropertiesBean.setProperty_type(0);
                                    devEpPropertiesBean.setValue(0);
                                    propertiesList.add(devEpPropertiesBean);
                                    if (devicesBean.getDevlist().get(m).getDev_type() == 46) {
                                        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean devEpPropertiesBean6 = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
                                        devEpPropertiesBean6.setProperty_type(0x11);
                                        devEpPropertiesBean6.setValue(0);
                                        propertiesList.add(devEpPropertiesBean6);
                                    }
                                    endpointsBean.setProperties(propertiesList);
                                    endpointsList.add(endpointsBean);
                                }
                                bean.setEndpoints(endpointsList);
                                mCompanylist.get(i).getAllEquitList().add(bean);

                            }
                        }
                    } else if (devicesBean.getDevlist().size() + size_m < mCompanylist.get(i).getAllEquitList().size()) {
                        //删除
                        List<String> list = new ArrayList<>();
                        // Removal keeps only macs that the gateway still lists.
                        for (int m = 0; m < devicesBean.getDevlist().size(); m++) {
                            list.add(devicesBean.getDevlist().get(m).getMac());
                        }
                        for (int n = 0; n < mCompanylist.get(i).getAllEquitList().size(); n++) {

                            // An unlisted entry is removed, unless it is a synthetic entry of type
                            // 0x2C, 0x66 or 45 whose base mac, the part before "&", is still
                            // listed. Example: "M&3" stays while "M" is in devlist and goes once
                            // "M" is gone.
                            if (!list.contains(mCompanylist.get(i).getAllEquitList().get(n).getMac())) {
                                if ((mCompanylist.get(i).getAllEquitList().get(n).getDev_type() == 0x2C || mCompanylist.get(i).getAllEquitList().get(n).getDev_type() == 0x66 || mCompanylist.get(i).getAllEquitList().get(n).getDev_type() == 45) && mCompanylist.get(i).getAllEquitList().get(n).getMac().indexOf("&") > 0) {
                                    if (!list.contains(mCompanylist.get(i).getAllEquitList().get(n).getMac().substring(0, mCompanylist.get(i).getAllEquitList().get(n).getMac().indexOf("&")))) {
                                        // The n-- keeps the index on the entry that moved into the
                                        // removed slot.
                                        mCompanylist.get(i).getAllEquitList().remove(n);
                                        n--;
                                    }
                                } else {
                                    mCompanylist.get(i).getAllEquitList().remove(n);
                                    n--;
                                }


                            }
                        }
                    }
                    // The merged list of every matched gateway is saved and redrawn with the list
                    // as payload.
                    if (StringUtils.isNotEmpty(home_id))
                        MyDbHelper.insertOrUpdateALLEquit(mCompanylist.get(i).getAllEquitList(), home_id);
                    allWanAdapter.notifyItemChanged(i, mCompanylist.get(i).getAllEquitList());
                }
            }

        }
        String s = "改变前：" + new Gson().toJson(mCompanylist);

    }


    /**
     * 设备集合 Event
     *
     * @param reportBean
     */
    private void setDeviceListTwo(ReportBean reportBean) {
        // gjson is parsed as DevicePropertyBean. A null device list ends the method before any row
        // changes.
        String gjson = reportBean.getGjson();
        DevicePropertyBean devicePropertyBean = new Gson().fromJson(gjson, DevicePropertyBean.class);
        LinkedList<DevicePropertyBean.DevicelistBean> devicelist = devicePropertyBean.getDevicelist();
        if (devicelist == null) return;
        for (int i1 = 0; i1 < devicelist.size(); i1++) {
            DevicePropertyBean.DevicelistBean device = devicelist.get(i1);
            // Each device is given the reporting gateway's gwno and gtype, which the later socket
            // and MQTT requests use for addressing.
            device.setGwno(reportBean.getGwno());
            device.setGwtype(reportBean.getGtype());
            // Types 0x2C (44) and 0x66 (102) schedule an ac_panels/get for their mac. 0x2D (45)
            // only has its mac rewritten.
            switch (device.getDev_type()) {
                case 0x2C:
                case 0x66:
                    // After 500 ms on a worker thread, the panel query goes over the socket and,
                    // when Config.isWifiConnected holds for the gateway, over MQTT as well. The
                    // runnable reads the device's mac and gateway when it runs.
                    ExecutorManager.getInstance().request(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            int req = Utils.getReq();
                            JSONObject jsonx = ActionUtil.acPanelsGet(req, "ac_panels/get", device.getMac());
                            byte[] bytes = SocketSendMessageUtils.setConversion(jsonx.toString(), device.getGwno() + device.getGwtype(), "ac_panels/get");
                            TaskCenter.sharedCenter().send(bytes, device.getGwno() + device.getGwtype());
                            //  topic /cloud/网关类型/网关号/
                            String jsonMqtt = SocketSendMessageUtils.setConversionMqtt(jsonx, req, "/cloud/" + device.getGwtype() + "/" + device.getGwno() + "/");
                            SharedPreUtil.saveString(mActivity, "mqttmsg", jsonMqtt);
                            //MQTT 通道发送协议
                            if (Config.isWifiConnected(mActivity, device.getGwno() + device.getGwtype()))
                                MqttUtil.getInstance().publish(jsonMqtt, true, 0);
                        }
                    });

                    break;
                case 0x2D:
                    // Example: mac "M1" with devid 2 becomes "M1&2". A mac that already has "&"
                    // after its first character, or a devid of 0, keeps its value.
                    if (device.getMac().indexOf("&") <= 0 && device.getDevid() != 0) {
                        device.setMac(device.getMac() + "&" + device.getDevid());
                    }

                    break;
            }
        }

        // Gateways are matched by gwno and gwtype here. notifyItemChanged runs for every row.
        for (int i = 0; i < mCompanylist.size(); i++) {
            // The reported list replaces the whole device list of the matched row, and that row's
            // state is set to 1.
            if (mCompanylist.get(i).getGwno().equals(reportBean.getGwno()) && mCompanylist.get(i).getGwtype() == (reportBean.getGtype())) {
                Logger.d("Logger", "AllEquipmentsFragment_log:setDeviceList:" + new Gson().toJson(devicelist));
                mCompanylist.get(i).setAllEquitList(devicelist);
                mCompanylist.get(i).setState(1);
                // A local copy of home_id read from preferences shadows the field, so the database
                // write uses the value stored at that moment.
                String home_id = SharedPreUtil.getString(getActivity(), "home_id", "");
                if (StringUtils.isNotEmpty(home_id))
                    MyDbHelper.insertOrUpdateALLEquit(mCompanylist.get(i).getAllEquitList(), home_id);
            }
            allWanAdapter.notifyItemChanged(i);
        }

    }

    /**
     * 设备上下线
     */
    private void setDeviceOnline(ReportBean reportBean) {
        // The gjson is parsed as DeviceNewBean. Every device with its mac and dev_type in the
        // matching rows takes the reported state.
        String gjson = reportBean.getGjson();
        DeviceNewBean deviceDysBean = new Gson().fromJson(gjson, DeviceNewBean.class);
        if (mCompanylist == null) return;
        // A device report also sets the gateway row's state to 1, whether the device went online
        // or offline.
        for (int i = 0; i < mCompanylist.size(); i++) {
            if (mCompanylist.get(i).getGwno().equals(reportBean.getGwno()) && mCompanylist.get(i).getGwtype() == (reportBean.getGtype())) {
                mCompanylist.get(i).setState(1);
                LinkedList<DevicePropertyBean.DevicelistBean> allEquitList = mCompanylist.get(i).getAllEquitList();
                if (allEquitList != null) {
                    for (int j = 0; j < allEquitList.size(); j++) {
                        DevicePropertyBean.DevicelistBean device = allEquitList.get(j);
                        if (device.getMac().equals(deviceDysBean.getMac()) && device.getDev_type() == (deviceDysBean.getDev_type())) {
                            device.setState(deviceDysBean.getState());
                        }
                    }
                }
            }
        }
        // The whole adapter is reset after each device online or offline report, not just the
        // affected row.
        allWanAdapter.setDatas(mCompanylist);
    }

    /**
     * 设备集合 Event
     *
     * @param deviceListGetWnoBean
     */
    private void setDeviceList(DeviceListGetWnoBean deviceListGetWnoBean) {
        //改变属性值  接收到的list 进行相应改变
        for (Map.Entry entry : beanListMap.entrySet()) {
            // Only the cached list whose key equals the reply's gwno + gwtype is merged. With no
            // cache entry for the gateway, the reply changes nothing.
            Gson gson = new Gson();
            String glist = gson.toJson(entry);
            if (entry.getKey().equals(deviceListGetWnoBean.getGwno() + deviceListGetWnoBean.getGwtype())) {
                LinkedList<DevicePropertyBean.DevicelistBean> value = (LinkedList<DevicePropertyBean.DevicelistBean>) entry.getValue();
                // The reply's device list. A null cached list or a null devlist skips the merge
                // and the row update.
                List<DeviceListGetBean.DevlistBean> devlist = deviceListGetWnoBean.getDeviceListGetBean().getDevlist();
                if (value != null && devlist != null) {
                    for (int i = 0; i < value.size(); i++) {
                        DevicePropertyBean.DevicelistBean device = value.get(i);
                        for (int m = 0; m < devlist.size(); m++) {
                            DeviceListGetBean.DevlistBean devlistBean = devlist.get(m);
                            // A cached device and a reply device match on dev_type, mac and devid.
                            // Name, room, version, model and manufacturer are then copied across.
                            if (device.getDev_type() == (devlistBean.getDev_type()) && device.getMac().equals(devlistBean.getMac()) && device.getDevid() == (devlistBean.getDevid())) {
                                device.setRoomid(devlistBean.getRoomid());
                                device.setRoomname(devlistBean.getRoomname());
                                device.setName(devlistBean.getName());
                                device.setVersion(devlistBean.getVersion());
                                device.setModel(devlistBean.getModel());
                                device.setManufacturers(devlistBean.getManufacturers());
                                // The dev_type decides what else is merged: endpoint names by
                                // index, per-endpoint entries for 107, a panel query for 44 and
                                // 102, or a mac suffix for 45.
                                switch (device.getDev_type()) {

                                    case 48:
                                    case 28:
                                    case 20:
                                    case 15:
                                    case 3:
                                    case 31:
                                        // Each cached endpoint takes the devname of the first
                                        // reply endpoint with the same index. Endpoints without a
                                        // match keep their name.
                                        List<DevicePropertyBean.EndpointsBean> endpoints = device.getEndpoints();
                                        List<DeviceListGetBean.DevlistBean.EndpointsBean> endpoints1 = devlistBean.getEndpoints();
                                        for (int k = 0; k < endpoints.size(); k++) {
                                            DevicePropertyBean.EndpointsBean endpointsBean = endpoints.get(k);
                                            for (int l = 0; l < endpoints1.size(); l++) {
                                                DeviceListGetBean.DevlistBean.EndpointsBean endpointsBean1 = endpoints1.get(l);
                                                if (endpointsBean.getIndex() == (endpointsBean1.getIndex())) {
                                                    endpointsBean.setDevname(endpointsBean1.getDevname());
                                                    break;
                                                }

                                            }
                                        }
                                        break;
                                    case 6:
                                    case 7:
                                    case 10:
                                    case 11:
                                    case 93:
                                    case 94:
                                    case 111:
                                    case 82:
                                    case 83:
                                    case 84:
                                    case 85:
                                    case 86:
                                    case 87:
                                    case 88:
                                    case 89:
                                    case 90:
                                    case 91:
                                    case 46:
                                        List<DevicePropertyBean.EndpointsBean> endpoints2 = device.getEndpoints();
                                        List<DeviceListGetBean.DevlistBean.EndpointsBean> endpoints3 = devlistBean.getEndpoints();
                                        for (int k = 0; k < endpoints2.size(); k++) {
                                            DevicePropertyBean.EndpointsBean endpointsBean = endpoints2.get(k);
                                            for (int l = 0; l < endpoints3.size(); l++) {
                                                DeviceListGetBean.DevlistBean.EndpointsBean endpointsBean1 = endpoints3.get(l);
                                                if (endpointsBean.getIndex() == (endpointsBean1.getIndex())) {
                                                    endpointsBean.setDevname(endpointsBean1.getDevname());
                                                    break;
                                                }

                                            }
                                        }
                                        break;
                                    case 107:
                                        //地暖按端点拆分为子设备
                                        if (device.getMac().indexOf("&") <= 0 && devlistBean.getEndpoints().size() > 0) {
                                            // Each reply endpoint becomes its own entry with mac
                                            // "<mac>&<index>", devid and index set to that
                                            // endpoint index, and one property of type 0 with
                                            // value 0. Example: mac "M" with endpoints 1 and 2
                                            // gives "M&1" and "M&2".
                                            for (int k = 0; k < devlistBean.getEndpoints().size(); k++) {
                                                DeviceListGetBean.DevlistBean.EndpointsBean endpointsBean1 = devlistBean.getEndpoints().get(k);
                                                DevicePropertyBean.DevicelistBean bean = new DevicePropertyBean.DevicelistBean();
                                                bean.setName(StringUtils.isEmpty(endpointsBean1.getDevname()) ? "地暖 " + endpointsBean1.getIndex() : endpointsBean1.getDevname());
                                                bean.setState(1);
                                                bean.setRoomname(StringUtils.isEmpty(endpointsBean1.getRoomname()) ? "" : endpointsBean1.getRoomname());
                                                bean.setRoomid(StringUtils.isEmpty(endpointsBean1.getRoomid()) ? "000000" : endpointsBean1.getRoomid());
                                                bean.setMac(device.getMac() + "&" + endpointsBean1.getIndex());
                                                bean.setGwtype(device.getGwtype());
                                                bean.setGwno(device.getGwno());
                                                bean.setDev_type(107);
                                                bean.setDevid(endpointsBean1.getIndex());
                                                bean.setIndex(endpointsBean1.getIndex());
                                                DevicePropertyBean.EndpointsBean endpointsx = new DevicePropertyBean.EndpointsBean();
                                                DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesx = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
                                                propertiesx.setProperty_type(0);
                                                propertiesx.setValue(0);
                                                endpointsx.setProperties(Collections.singletonList(propertiesx));
                                                bean.setEndpoints(Collections.singletonList(endpointsx));
                                                // An entry is added only when no cached entry
                                                // already has its mac. A refresh therefore does not
                                                // duplicate the split entries.
                                                boolean isExist = false;
                                                for (DevicePropertyBean.DevicelistBean item : value) {
                                                    if (item.getMac().equals(bean.getMac())) {
                                                        isExist = true;
                                                    }
                                                }
                                                if (!value.contains(bean) && !isExist) {
                                                    value.add(bean);
                                                }
                                            }
                                        }
                                        break;
                                    case 102:
                                    case 44:
                                        // Same 500 ms delayed ac_panels/get as in
                                        // setDeviceListTwo, sent over the socket and, when Wi-Fi
                                        // is connected to the gateway, over MQTT.
                                        ExecutorManager.getInstance().request(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    Thread.sleep(500);
                                                } catch (InterruptedException e) {
                                                    e.printStackTrace();
                                                }
                                                int req = Utils.getReq();
                                                JSONObject jsonx = ActionUtil.acPanelsGet(req, "ac_panels/get", device.getMac());
                                                byte[] bytes = SocketSendMessageUtils.setConversion(jsonx.toString(), device.getGwno() + device.getGwtype(), "ac_panels/get");
                                                TaskCenter.sharedCenter().send(bytes, device.getGwno() + device.getGwtype());
                                                //  topic /cloud/网关类型/网关号/
                                                String jsonMqtt = SocketSendMessageUtils.setConversionMqtt(jsonx, req, "/cloud/" + device.getGwtype() + "/" + device.getGwno() + "/");
                                                SharedPreUtil.saveString(mActivity, "mqttmsg", jsonMqtt);
                                                //MQTT 通道发送协议
                                                if (Config.isWifiConnected(mActivity, device.getGwno() + device.getGwtype()))
                                                    MqttUtil.getInstance().publish(jsonMqtt, true, 0);
                                            }
                                        });
                                        break;
                                    // Appends "&devid" to the reply's mac when the cached mac has
                                    // no "&" after its first character and devid is not 0. Control
                                    // then falls into the default break.
                                    case 45:
                                        if (device.getMac().indexOf("&") <= 0 && devlistBean.getDevid() != 0) {
                                            device.setMac(devlistBean.getMac() + "&" + devlistBean.getDevid());
                                        }
                                    default:
                                        break;
                                }
                                // Only the first matching reply device is merged into each cached
                                // device.
                                break;
                            }
                        }
                    }
                    // The gateway type is compared as a string here, because this reply carries
                    // gwtype as text.
                    for (int i = 0; i < mCompanylist.size(); i++) {
                        if (mCompanylist.get(i).getGwno().equals(deviceListGetWnoBean.getGwno()) && ("" + mCompanylist.get(i).getGwtype()).equals(deviceListGetWnoBean.getGwtype())) {
                            Logger.d("Logger", "AllEquipmentsFragment_log:setDeviceList:" + new Gson().toJson(value));
                            // Entries of dev_type 111 are removed from the cached list before it
                            // is put on the row, with k-- keeping the index on the entry that
                            // moved into the removed slot.
                            for (int k = 0; k < value.size(); k++) {
                                if (value.get(k).getDev_type() == 111) {
                                    value.remove(k);
                                    k--;
                                }
                            }
                            // The merged list becomes the row's device list, and the row's state
                            // is set to 1.
                            mCompanylist.get(i).setAllEquitList(value);
                            mCompanylist.get(i).setState(1);
                            String home_id = SharedPreUtil.getString(getActivity(), "home_id", "");
                            if (StringUtils.isNotEmpty(home_id))
                                MyDbHelper.insertOrUpdateALLEquit(mCompanylist.get(i).getAllEquitList(), home_id);
                        }
                        // Every row is redrawn, not just the matched one.
                        allWanAdapter.notifyItemChanged(i);

                    }
                }


            }
        }


    }

    /**
     * 设备状态 Event
     *
     * @param devicelistGwnoBean
     */
    private void setProperty(DevicelistGwnoBean devicelistGwnoBean) {
        // The list is cached only when a row with this gwno and gtype exists and the reply carries
        // a non-null list, which replaces any earlier cache for the key. A devicelist/get_reply
        // that arrives before this finds no cache entry and is ignored.
        for (int i = 0; i < mCompanylist.size(); i++) {
            if (mCompanylist.get(i).getGwno().equals(devicelistGwnoBean.getGwno()) && devicelistGwnoBean.getGtype().equals("" + mCompanylist.get(i).getGwtype())) {
                if (devicelistGwnoBean.getDevicelistBeanLinkedList() != null)
                    beanListMap.put(devicelistGwnoBean.getGwno() + devicelistGwnoBean.getGtype(), devicelistGwnoBean.getDevicelistBeanLinkedList());


            }
        }
        Gson gson = new Gson();
        String glist = gson.toJson(devicelistGwnoBean.getDevicelistBeanLinkedList());


    }


    /**
     * 创建通道并保存网关信息
     */

    private void initSocket(QuryWanofHomeBean.DatasBean datasBean) {

        // Connects first. initWan sets ip_wlan0 for this gateway, so the address fallbacks below
        // use that value.
        initWan(datasBean);
        //保存网关绑定信息
        BindWanBean bindWanBean = new BindWanBean();
        // The row is saved as a BindWanBean with gwtype stored as a string. The udp_change merge
        // parses that string back when it rebuilds rows from the database.
        bindWanBean.setGwno(datasBean.getGwno());
        bindWanBean.setGwtype(String.valueOf(datasBean.getGwtype()));
        // When StringUtils.isEmpty is false for the server record's field, that value is kept. Otherwise the current
        // home_id, a "gwno&gwtype" name or the current ip_wlan0 is stored instead.
        bindWanBean.setHomeId(StringUtils.isEmpty(datasBean.getHomeid()) ? home_id : datasBean.getHomeid());
        // A fixed zone name, encryption type, password and network name are written for every
        // gateway, whatever the row contains.
        bindWanBean.setZonename("东八区 GMT+8:00");
        bindWanBean.setGwname(StringUtils.isEmpty(datasBean.getGwname()) ? datasBean.getGwno() + "&" + datasBean.getGwtype() : datasBean.getGwname());
        bindWanBean.setBssid(StringUtils.isEmpty(datasBean.getIpwlan0()) ? ip_wlan0 : datasBean.getIpwlan0());
        bindWanBean.setEncrypttype(2);
        bindWanBean.setPassword("123456789");
        bindWanBean.setSsid("NETGEAR61");
        // The server's model, devicefactory and version are stored as gwmodule, gwfactory and
        // iversion. The database merge reads those fields back into rows.
        bindWanBean.setGwmodule(datasBean.getModel());
        bindWanBean.setGwfactory(datasBean.getDevicefactory());
        bindWanBean.setIversion(datasBean.getVersion());
        bindWanBean.setIpwlan0(StringUtils.isEmpty(datasBean.getIpwlan0()) ? ip_wlan0 : datasBean.getIpwlan0());
        // Coordinator details are copied only when the row has them. Otherwise the binding is
        // saved without a coordinator.
        if (datasBean.getCoordinator() != null) {
            BindWanBean.CoordinatorBean coordinatorBean = new BindWanBean.CoordinatorBean();
            coordinatorBean.setFactory(datasBean.getCoordinator().getFactory());
            coordinatorBean.setMac(datasBean.getCoordinator().getMac());
            coordinatorBean.setModule(datasBean.getCoordinator().getModule());
            coordinatorBean.setType(datasBean.getCoordinator().getType());
            coordinatorBean.setVersion(datasBean.getCoordinator().getVersion());
            bindWanBean.setCoordinator(coordinatorBean);
        }
        // Inserts the binding or updates the stored one. The rebuild in udp_change relies on these
        // records for gateways the server does not return.
        MyDbHelper.insertOrUpdateGateway(bindWanBean);
    }

    private void initWan(QuryWanofHomeBean.DatasBean datasBean) {
        ip_wlan0 = datasBean.getIpwlan0();
        UdpReceiveBean udpBean = MyDbHelper.getUdpByid(datasBean.getGwno(), String.valueOf(datasBean.getGwtype()));
        if (udpBean != null && udpBean.getIp_wlan0() != null && udpBean.getIp_wlan0().length() > 6) {
            ip_wlan0 = udpBean.getIp_wlan0();
            port = udpBean.getPort();
        }
        // One devices/property_get message with a new request number serves both the socket and
        // the MQTT path.
        JSONObject json1 = new JSONObject();
        int req = Utils.getReq();
        try {
            json1.put("subject", "devices/property_get");
            json1.put("msg_id", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //wlan0 连接失败时尝试 eth0
        if (!TaskCenter.sharedCenter().connect(ip_wlan0, (port == 0 ? 8000 : port), datasBean.getGwno() + datasBean.getGwtype(), new TaskCenter.OnServerConnectedCallbackBlock() {
            @Override
            public void callback(String gwno_type) {
                // Once connected, the heartbeat starts. Gateways of type 72 or 73 get no property
                // request; every other type is sent devices/property_get over the new socket.
                runHeart(datasBean.getGwno() + datasBean.getGwtype());
                if (datasBean.getGwtype() == 72 || datasBean.getGwtype() == 73) {

                } else {
                    byte[] message = SocketSendMessageUtils.setConversion(json1.toString(), datasBean.getGwno() + datasBean.getGwtype(), "devices/property_get");
                    TaskCenter.sharedCenter().send(message, datasBean.getGwno() + datasBean.getGwtype());
                }

            }
        }) && udpBean != null && udpBean.getIp_eth0() != null && udpBean.getIp_eth0().length() > 6) {
            // Runs only when the wlan0 connect returned false and the stored record has an eth0
            // address longer than 6 characters. It uses the same port and key, and the callback
            // does the same work.
            TaskCenter.sharedCenter().connect(udpBean.getIp_eth0(), (port == 0 ? 8000 : port), datasBean.getGwno() + datasBean.getGwtype(), new TaskCenter.OnServerConnectedCallbackBlock() {
                @Override
                public void callback(String gwno_type) {
                    runHeart(datasBean.getGwno() + datasBean.getGwtype());
                    if (datasBean.getGwtype() == 72 || datasBean.getGwtype() == 73) {

                    } else {
                        byte[] message = SocketSendMessageUtils.setConversion(json1.toString(), datasBean.getGwno() + datasBean.getGwtype(), "devices/property_get");
                        TaskCenter.sharedCenter().send(message, datasBean.getGwno() + datasBean.getGwtype());

                    }

                }
            });

        }
        // The MQTT form is built and saved to preferences for every gateway, but it is sent only
        // when Config.isWifiConnected holds.
        String jsonMqtt = SocketSendMessageUtils.setConversionMqtt(json1, req, "/cloud/" + datasBean.getGwtype() + "/" + datasBean.getGwno() + "/");
        SharedPreUtil.saveString(mActivity, "mqttmsg", jsonMqtt);
        //MQTT 通道发送协议
        if (Config.isWifiConnected(mActivity, datasBean.getGwno() + datasBean.getGwtype())) {
            // After 500 ms, a connected MQTT client gets the property request through initMqtt.
            // Otherwise mqtt_change is posted.
            ExecutorManager.getInstance().request(() -> {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                if (MqttUtil.getInstance().isConnected()) {
                    //topic /cloud/网关类型/网关号/
                    initMqtt(datasBean.getGwno() + datasBean.getGwtype());
                } else {
                    AnyEventType anyEventType = new AnyEventType("mqtt_change", 0, "123");
                    EventBus.getDefault().post(anyEventType);
                }
            });
        }
    }

    //topic /cloud/网关类型/网关号/
    private void initMqtt(String msg) {
        int req = Utils.getReq();
        // The key is split after 8 characters into gwno and type, so it needs at least 8
        // characters. Types "72" and "73" send nothing. Example: "12345678" + "3" publishes to
        // "/cloud/3/12345678/".
        if (!(msg.substring(8).equals("72") || msg.substring(8).equals("73"))) {
            JSONObject jsonGet = ActionUtil.messageLanMsg(req, "devices/property_get");
            String jsonMqtt = SocketSendMessageUtils.setConversionMqtt(jsonGet, req, "/cloud/" + msg.substring(8) + "/" + msg.substring(0, 8) + "/");
            MqttUtil.getInstance().publish(jsonMqtt, true, 0);
        }
    }

    public void runHeart(String gwno) {
        // Resetting the entry to 0 means a gateway that reconnects starts with no missed beats.
        heater.put(gwno, 0);
        // Any earlier timer for the key is cancelled first, so one gateway never has two timers
        // posting ticks.
        if (isTimer.get(gwno) != null) {
            Objects.requireNonNull(isTimer.get(gwno)).cancel();
            isTimer.remove(gwno);
        }
        timer = new Timer();
        // The first tick fires at once and the next every 5000 ms. Each posts what 0 with the key,
        // and mHandler calls heart() on the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                message.obj = gwno;
                mHandler.sendMessage(message);


            }
        }, 0, 5000);
        // Saving the timer here lets heartCancel and onDestroy stop it later.
        isTimer.put(gwno, timer);
    }

    public ArrayList<QuryWanofHomeBean.DatasBean> getData() {
        // Returns the same list object the fragment changes, so callers see every later update.
        return mCompanylist;
    }

}
