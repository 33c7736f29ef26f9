/*
 * Shows the gateway's scenes as a single-choice list and reports the pick through EventBus.
 * Loading sends a scene/sync request over TCP and, when Config allows, over MQTT, while MyHandler
 * counts down a timeout. A scene/sync_reply event stops the countdown, and dealData rebuilds the
 * rows, preselecting the scene id passed to start. isLoading blocks overlapping requests until a
 * reply or the timeout clears it. confirm posts the chosen scene, or the original id when nothing
 * is chosen, and finishes.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.SceneSelectBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;


public class SceneSelectActivity extends BaseActivity {

    /**
     * Message codes for MyHandler. REQUEST_TIMEOUT is one countdown tick, and
     * REQUEST_TIMEOUT_CLOSE stops the countdown and resets it.
     */
    public final static int REQUEST_TIMEOUT = 0;
    public final static int REQUEST_TIMEOUT_CLOSE = 1;

    /**
     * 请求超时时间（秒）
     */
    public final static int REQUEST_TIMEOUT_COUNT = 15;

    public MyHandler mH = new MyHandler(this);
    public DevicePropertyBean.DevicelistBean datasBean;

    /**
     * Holds the activity weakly so pending delayed ticks do not keep it reachable. Messages that
     * arrive after it is collected are ignored.
     */
    public static class MyHandler extends Handler {
        public WeakReference<SceneSelectActivity> weakReference;
        /**
         * Ticks left in the countdown. It is shared across requests and reset to
         * REQUEST_TIMEOUT_COUNT whenever a countdown ends.
         */
        public int count = REQUEST_TIMEOUT_COUNT;

        public MyHandler(SceneSelectActivity sceneSelectActivity) {
            weakReference = new WeakReference<>(sceneSelectActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            SceneSelectActivity activity = weakReference.get();
            if (activity == null) {//activity为空则直接return
                return;
            }
            switch (msg.what) {
                case REQUEST_TIMEOUT://请求超时
                    // requestData posts the first tick at once with count 15. Each tick decrements
                    // the count and re-posts itself a second later, so count reads 14 at 1 s and 0
                    // at 15 s, and that tick reports the timeout.
                    if (count <= 0) {//计时为 0 时，直接提示超时
                        count = REQUEST_TIMEOUT_COUNT;
                        activity.refreshLayout.finishRefresh();
                        activity.isLoading = false;
                        ToaskUtil.show(activity, "请求超时");
                        return;
                    }
                    Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                    count--;
                    sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);//未到超时，一秒后继续计时
                    break;
                case REQUEST_TIMEOUT_CLOSE://1、收到了回复消息，则关闭超时监听；2、停止超时监听
                    count = REQUEST_TIMEOUT_COUNT;
                    if (hasMessages(REQUEST_TIMEOUT)) {
                        removeMessages(REQUEST_TIMEOUT);
                    }
                    break;
            }
        }
    }

    public CommonTitleView commonBar;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public List<SceneSelectBean> list;
    public RVBaseAdapter<SceneSelectBean> mAdapter;
    public boolean isLoading = false;

    public String selecedSceneId;

    /**
     * An empty sceneId preselects no row. datas travels as a Serializable extra and initData casts
     * it back.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean datas, String sceneId) {
        Intent intent = new Intent(context, SceneSelectActivity.class);
        intent.putExtra("bean", datas);
        intent.putExtra("selecedSceneId", sceneId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_scene_select;
    }

    @Override
    public void initData() {
        list = new LinkedList<>();
        datasBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        selecedSceneId = getIntent().getStringExtra("selecedSceneId");
        Logger.d("Logger", "SceneSelectActivity_log:initData: " + selecedSceneId);
        // autoRefresh fires the refresh listener set in initView, which calls requestData. So list
        // must exist before this line, and refreshLayout must already be bound.
        refreshLayout.autoRefresh();
    }

    /**
     * Each reply replaces the rows rather than appending to them. It marks every row whose
     * scene_uuid equals selecedSceneId.
     */
    private void dealData(SceneListGetBean bean) {
        list.clear();
        isLoading = false;
        refreshLayout.finishRefresh();
        for (SceneListGetBean.ScenelistBean scenelistBean : bean.getScene_list()) {
            SceneSelectBean sceneSelectBean = new SceneSelectBean(scenelistBean);
            if (!TextUtils.isEmpty(selecedSceneId) && selecedSceneId.equals(scenelistBean.getScene_uuid())) {
                sceneSelectBean.isSeleced = true;
            }
            list.add(sceneSelectBean);
        }
        mAdapter.refreshData(list);
    }

    @Override
    public void initView() {
        commonBar = findView(R.id.commonBar);
        recyclerView = findView(R.id.recyclerView);
        refreshLayout = findView(R.id.refreshLayout);
        commonBar.leftImg().title("选择情景").rightText("确定", Color.parseColor("#268CFF"), view -> confirm(view));
        mAdapter = new RVBaseAdapter<>();
        FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        // Spacing is added only when the RecyclerView has no decoration yet, so a repeated
        // initView does not double the gaps.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ScreeUtils.dpToPx(10), false));
        }
        recyclerView.setAdapter(mAdapter);

        // Only pull-to-refresh is enabled, and each refresh runs requestData.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> requestData());
    }

    @Override
    public void initListener() {
        mAdapter.setListener(new RVBaseAdapter.OnItemClickListener<SceneSelectBean>() {
            @Override
            public void onItemClick(SceneSelectBean cell, RVBaseViewHolder holder, int position) {
                // Single choice with toggle-off. If A is selected and B is tapped, all rows clear,
                // B is set and the whole list redraws. Tapping B again clears it and redraws only
                // B.
                if (cell.isSeleced) {
                    cell.isSeleced = false;
                    mAdapter.notifyItemChanged(position);
                } else {
                    for (SceneSelectBean sceneSelectBean : mAdapter.getData()) {
                        sceneSelectBean.isSeleced = false;
                    }
                    cell.isSeleced = true;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so no timeout toast fires after the screen closes.
        mH.removeCallbacksAndMessages(null);
    }

    private void requestData() {
        // A refresh while a request is pending is ignored. isLoading is cleared only by dealData
        // or by the timeout tick.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Any earlier countdown is cancelled before a new one starts, so only one tick chain runs.
        if (mH.hasMessages(REQUEST_TIMEOUT)) {
            mH.removeMessages(REQUEST_TIMEOUT);
        }
        mH.sendEmptyMessage(REQUEST_TIMEOUT);
        int seq = Utils.getReq();
        // Gateway key is number plus type. The topic below splits it at character 8, so it needs
        // at least 8 characters.
        String udpGwon = datasBean.getGwno() + datasBean.getGwtype();
        JSONObject jsonObject = ActionUtil.normalAction(seq, "scene/sync");
        byte[] datas = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwon, "scene/sync");
        TaskCenter.sharedCenter().send(datas, udpGwon);
        String topic = "/cloud/" + udpGwon.substring(8) + "/" + udpGwon.substring(0, 8) + "/";

        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, seq, topic);
        // MQTT goes out only when Config.isWifiConnected returns true for this gateway; the TCP
        // send is unconditional.
        if (Config.isWifiConnected(getActivity(), udpGwon)) {
            MqttUtil.getInstance().publish(mqttMsg, true, 0);
        }
    }

    private void confirm(View view) {
        SceneSelectBean selected = null;
        // The first selected row in list order is taken.
        for (SceneSelectBean sceneSelectBean : list) {
            if (sceneSelectBean.isSeleced) {
                selected = sceneSelectBean;
                break;
            }
        }

        if (selected == null) {
            // With nothing selected, the cancel event carries the id passed to start, so the
            // receiver gets back the id it supplied.
            AnyEventType anyEventType = new AnyEventType("SELECTED_SCENE_CANCEL_CALLBACK", 0, 0, selecedSceneId);
            EventBus.getDefault().post(anyEventType);
            finish();
        } else {
            // The selected row's data is posted under SELECTED_SCENE_CALLBACK before the screen
            // finishes.
            AnyEventType anyEventType = new AnyEventType("SELECTED_SCENE_CALLBACK", 0, 0, selected.getData());
            EventBus.getDefault().post(anyEventType);
            finish();
        }
    }

    /**
     * 消息推送回调
     *
     * @param anyEventType
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType anyEventType) {
        // Only a sync reply stops the countdown; isLoading is then cleared by that reply.
        if ("scene/sync_reply".equals(anyEventType.getCmd())) {
            if (mH.hasMessages(REQUEST_TIMEOUT)) {
                mH.removeMessages(REQUEST_TIMEOUT);
            }
            // CLOSE also resets count to REQUEST_TIMEOUT_COUNT for the next request.
            mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
        }

        String cmd = anyEventType.getCmd();
        switch (cmd) {
            case "scene/sync_reply":
                // For this command the event object is cast to SceneListGetBean.
                SceneListGetBean bean = (SceneListGetBean) anyEventType.getObj();
                Logger.d("Logger", "SceneSelectActivity_log:EventBus 响应信息:" + new Gson().toJson(bean));
                dealData(bean);
                break;

        }
    }

    @Override
    public void onClick(View view, int action) {

    }
}
