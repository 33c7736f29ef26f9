/*
 * Shows a smart plug's energy records as per-day bars and per-month totals. initData reads the
 * device from the intent and calls requestData, which sends a "smartplug/recoder_get" request over
 * TCP, and also over MQTT when Config.isWifiConnected returns true, while MyHandler runs a timeout
 * countdown. Replies reach the EventBus method on the main thread. dealData appends each packet's
 * records to mDataBean until a packet with lastpack 1 arrives; handlerData then groups the records
 * by month, fills both adapters and shows the day view. The day and month buttons only switch
 * which list is visible, and do nothing until data exists.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.TimeUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.RecoderBean;
import com.norvivik.smarthome.listbean.RecoderMouthBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.ElectricStatsDataBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.util.TextUtil;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ElectricStatsActivity extends BaseActivity {

    public TextView dayBtn;
    public TextView monthBtn;
    public TextView totalText;

    public TextView currentPowerText;


    public RecyclerView recyclerView;
    public RecyclerView recyclerView2;

    public RVBaseAdapter<RecoderBean> mAdapter;
    public RVBaseAdapter<RecoderMouthBean> mMouthAdapter;


    /**
     * Device parsed from the "datasString" extra; its gateway number plus gateway type form the
     * key used for both TCP and MQTT sending.
     */
    public DevicePropertyBean.DevicelistBean devlistBean;

    /**
     * Collects the packets of one reply; requestData resets it to null so a new request starts
     * empty, and setMoudel ignores button taps while it is null.
     */
    public ElectricStatsDataBean mDataBean;

    /**
     * Keyed by the first two dash-separated parts of a record's time joined together, so a
     * yyyy-MM-dd time maps to its year and month as yyyyMM.
     */
    public HashMap<String, List<RecoderBean>> mouths = new HashMap<>();
    public CommonTitleView commonBar;

    public MyHandler mH = new MyHandler(this);
    /**
     * Stops requestData from starting a second request while one is pending; any incoming event or
     * the timeout clears it.
     */
    public boolean isLoading = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_electric_stats;
    }

    @Override
    public void initView() {
        dayBtn = findView(R.id.dayBtn);
        monthBtn = findView(R.id.monthBtn);
        totalText = findView(R.id.total);
        currentPowerText = findView(R.id.currentPowerText);

        recyclerView = findView(R.id.recyclerView);
        recyclerView2 = findView(R.id.recyclerView2);

        commonBar = findView(R.id.commonBar);

        commonBar.leftImg().title("电量统计");


        mAdapter = new RVBaseAdapter<>();
        mMouthAdapter = new RVBaseAdapter<>();

        // A one-row horizontal grid, so the bars scroll sideways.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);

        // The spacing decoration is added only when none exists, so it is never applied twice to
        // the same list.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreeUtils.dpToPx(1), false));
        }
        recyclerView.setAdapter(mAdapter);

        FullyGridLayoutManager manager2 = new FullyGridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        recyclerView2.setLayoutManager(manager2);

        if (recyclerView2.getItemDecorationCount() == 0) {
            recyclerView2.addItemDecoration(new GridSpacingItemDecoration(1, ScreeUtils.dpToPx(1), false));
        }
        recyclerView2.setAdapter(mMouthAdapter);
        // Both lists stay hidden until setMoudel runs after the final packet.
        recyclerView.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        String datas = getIntent().getStringExtra("datasString");
        devlistBean = new Gson().fromJson(datas, DevicePropertyBean.DevicelistBean.class);
        // If the extra is missing or parses to null, no request is sent and the screen stays
        // empty.
        if (devlistBean == null) return;
        requestData();
    }

    @Override
    public void initListener() {
        dayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMoudel(0);
            }
        });

        monthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMoudel(1);
            }
        });
    }

    @Override
    public void onClick(View view, int id) {

    }

    /**
     * Any AnyEventType, whatever its cmd, ends the loading state and stops the countdown. Only
     * "smartplug/recoder_get_reply" carrying an ElectricStatsDataBean is processed further.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)

    public void EventBus(AnyEventType type) {
        dismissProgressDialog();
        isLoading = false;
        if (mH.hasMessages(REQUEST_TIMEOUT)) {
            mH.removeMessages(REQUEST_TIMEOUT);
        }
        // REQUEST_TIMEOUT_CLOSE also restores count to 15, so the next request gets a full
        // countdown.
        mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
        String cmd = type.getCmd();

        switch (cmd) {
            case "smartplug/recoder_get_reply":
                Object reply = type.getObj();
                Logger.d("Logger", "ElectricStatsActivity_log_obj:" + Logger.gson.toJson(reply));

                if (reply instanceof ElectricStatsDataBean) {
                    ElectricStatsDataBean bean = (ElectricStatsDataBean) reply;
                    dealData(bean);
                }

                break;
        }
    }

    /**
     * The first packet creates mDataBean, copies that packet's values through setValue and gives
     * it its own list. Every packet's records are then appended. A packet with lastpack 1 also
     * sets the total and triggers handlerData.
     */
    private void dealData(ElectricStatsDataBean bean) {
        if (mDataBean == null) {
            mDataBean = new ElectricStatsDataBean();
            mDataBean.setValue(bean);
            mDataBean.setRecoderlist(new LinkedList<>());
        }
        if (mDataBean.getRecoderlist() == null) {
            mDataBean.setRecoderlist(new LinkedList<>());
        }
        if (bean.getLastpack() == 1) {
            // The total shown comes from mDataBean, whose values were copied from the first
            // packet.
            TextUtil.setText(totalText, mDataBean.getTotal());
            mDataBean.getRecoderlist().addAll(bean.getRecoderlist());
            handlerData();
        } else {
            mDataBean.getRecoderlist().addAll(bean.getRecoderlist());
        }
    }

    /**
     * Rebuilds the day bars and month totals from all collected records. The month map and the
     * month list are cleared first, so a rebuild does not add months twice.
     */
    private void handlerData() {
        mouths.clear();

        mouthLists.clear();
        List<RecoderBean> recoderlist = mDataBean.getRecoderlist();
        // The largest single-day value, written into every record as max. It starts at 0, so if no
        // value is above 0, max stays 0.
        double max = 0;
        for (RecoderBean bean : recoderlist) {
            if (max < bean.getValue()) {
                max = bean.getValue();
            }
        }
        int pos = -1;
        int dposition = -1;
        for (RecoderBean bean : recoderlist) {
            pos++;
            bean.max = max;
            // A record whose time equals today's yyyy-MM-dd is flagged curDay and its index is
            // kept for scrolling; if several match, the last one wins.
            if (TimeUtil.getCurrentTime("yyyy-MM-dd").equals(bean.getTime())) {
                dposition = pos;
                bean.curDay = true;
                // 是当前天
            }
            // The time needs at least one '-'; without it split[1] throws
            // ArrayIndexOutOfBoundsException.
            String[] split = bean.getTime().split("-");
            String key = split[0] + split[1];
            if (!mouths.containsKey(key)) {
                LinkedList<RecoderBean> linkedList = new LinkedList<>();
                mouths.put(key, linkedList);
            }
            List<RecoderBean> recoderBeans = mouths.get(key);
            recoderBeans.add(bean);


        }

        // The largest monthly sum, shared as max by every month bean. For example, months summing
        // to 30 and 45 both get max 45.
        double maxMouth = 0;
        //  mouth
        for (Map.Entry<String, List<RecoderBean>> entry : mouths.entrySet()) {
            double value = 0;
            for (RecoderBean element : entry.getValue()) {
                value += element.getValue();
            }
            if (value > maxMouth) {
                maxMouth = value;
            }
        }

        // mo处理
        for (Map.Entry<String, List<RecoderBean>> entry : mouths.entrySet()) {
            String key = entry.getKey();
            List<RecoderBean> value = entry.getValue();

            RecoderMouthBean bean = new RecoderMouthBean();

            // Compared in yyyyMM, the same form as the map key.
            if (TimeUtil.getCurrentTime("yyyyMM").equals(key)) {
                // 当前月
                bean.curMouth = true;
            }
            double monthTotal = 0;
            for (RecoderBean element : value) {
                monthTotal += element.getValue();
            }
            bean.max = maxMouth;
            // Drops the first four characters of the key, leaving the month part when the year has
            // four digits.
            bean.setTime(key.substring(4));
            bean.setValue(monthTotal);
            mouthLists.add(bean);

        }
        // HashMap iteration order is arbitrary, so the month beans are put in order by
        // RecoderMouthBean's own comparison.
        Collections.sort(mouthLists);
        Logger.d("Logger", "ElectricStatsActivity_log:handlerData:" + Logger.gson.toJson(mDataBean));
        Logger.d("Logger", "ElectricStatsActivity_log:handlerData:" + Logger.gson.toJson(mouthLists));


        mAdapter.refreshData(mDataBean.getRecoderlist());
        mMouthAdapter.refreshData(mouthLists);
        // Every complete reply switches the screen back to the day view.
        setMoudel(0);

        int finalDposition = dposition;
        // Waits 300 ms, giving the refreshed list time to lay out before scrolling to today. It
        // does not scroll when no record matched today.
        mH.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (finalDposition >= 0) {
                    recyclerView.smoothScrollToPosition(finalDposition);
                }
            }
        }, 300);

    }


    public List<RecoderMouthBean> mouthLists = new LinkedList<>();


    public static final int REQUEST_TIMEOUT = 0;
    public static final int REQUEST_TIMEOUT_CLOSE = 1;
    /**
     * Number of one-second ticks before the timeout toast.
     */
    public final static int REQUEST_TIMEOUT_COUNT = 15;


    /**
     * Static and holding only a weak reference, so pending messages do not keep the activity
     * alive. Once the activity is collected, messages are ignored.
     */
    public static class MyHandler extends Handler {

        public int count = REQUEST_TIMEOUT_COUNT;

        public WeakReference<ElectricStatsActivity> weakReference;

        public MyHandler(ElectricStatsActivity a) {
            this.weakReference = new WeakReference<>(a);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ElectricStatsActivity a = this.weakReference.get();
            if (a == null) {
                return;
            }
            switch (msg.what) {
                // Each tick decrements count and reschedules itself after 1000 ms. Starting from
                // 15, ticks at 0 to 14 seconds bring it to 0, and the tick at about 15 seconds
                // shows the timeout toast and resets count.
                case REQUEST_TIMEOUT:
                    if (count <= 0) {
                        count = REQUEST_TIMEOUT_COUNT;
                        a.isLoading = false;
                        a.dismissProgressDialog();
                        ToaskUtil.show(a, "请求超时");
                        return;
                    }
                    Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                    count--;
                    this.sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    break;
                // Resets the countdown and drops any pending tick.
                case REQUEST_TIMEOUT_CLOSE:
                    count = REQUEST_TIMEOUT_COUNT;
                    if (hasMessages(REQUEST_TIMEOUT)) {
                        removeMessages(REQUEST_TIMEOUT);
                    }
                    break;
            }
        }
    }

    /**
     * datas must be the JSON of a DevicelistBean, which initData parses back.
     */
    public static void start(Context context, String datas) {
        Intent intent = new Intent(context, ElectricStatsActivity.class);
        intent.putExtra("datasString", datas);
        context.startActivity(intent);
    }

    private void requestData() {
        if (isLoading) return;
        // Previous data is dropped so the new reply's packets are collected from empty.
        mDataBean = null;
        isLoading = true;
        // Removes any earlier tick before starting the countdown, so only one tick chain runs.
        if (mH.hasMessages(REQUEST_TIMEOUT)) mH.removeMessages(REQUEST_TIMEOUT);
        mH.sendEmptyMessage(REQUEST_TIMEOUT);
        int req = Utils.getReq();
        String gatewayKey = devlistBean.getGwno() + devlistBean.getGwtype();
        JSONObject jsonObj = ActionUtil.appenSmartSocket(devlistBean, req, "smartplug/recoder_get");
        byte[] encoded = SocketSendMessageUtils.setConversion(jsonObj.toString(), gatewayKey, "smartplug/recoder_get");
        TaskCenter.sharedCenter().send(encoded, gatewayKey);
        // gatewayKey must have at least 8 characters. The topic puts the part from index 8 before the
        // first 8 characters.
        String encodedMqtt = SocketSendMessageUtils.setConversionMqtt(jsonObj, req,
                "/cloud/" + gatewayKey.substring(8) + "/" + gatewayKey.substring(0, 8) + "/");

        // The TCP send happens every time; the MQTT publish happens only when this check returns
        // true.
        if (Config.isWifiConnected(getActivity(), gatewayKey)) {
            MqttUtil.getInstance().publish(encodedMqtt, true, 0);
        }

    }

    /**
     * Mode 0 shows the day list and mode 1 the month list. Any other value deselects both buttons
     * and hides both lists.
     */
    public void setMoudel(int mode) {
        if (mDataBean == null) return;

        dayBtn.setSelected(mode == 0);
        monthBtn.setSelected(mode == 1);
        recyclerView.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        recyclerView2.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
    }
}
