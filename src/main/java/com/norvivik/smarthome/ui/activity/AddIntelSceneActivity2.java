/*
 * Edits one smart-link rule and sends it to every gateway the rule touches. The rule holds trigger
 * conditions (timers and device states), actions (devices and scenes), an active time window and
 * an any/all flag. A rule passed in the intent is edited in place; otherwise an empty one is built
 * from the gateway key given as udpGwon. Child screens started for result, and bottom dialogs,
 * change the rule's lists, and each list change is then handed back to that list's adapter. On
 * open the screen asks the gateway for its scene list under a 15-second handler countdown. Saving
 * splits the rule by gateway and sends one smartlink/cfg message to each. Replies arrive as
 * EventBus events.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.ui.MyListview;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.ObjCopyUtil;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.BindWanBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.adapter.SceneIntelDeviceListAdapter;
import com.norvivik.smarthome.ui.adapter.SceneIntelListAdapter;
import com.norvivik.smarthome.ui.adapter.SceneIntelSceneListAdapter;
import com.norvivik.smarthome.ui.adapter.SceneIntelTimeListAdapter;
import com.norvivik.smarthome.ui.dialog.TipIntelSceneAddDialog;
import com.norvivik.smarthome.ui.dialog.TipIntelSceneDeviceAddDialog;
import com.google.gson.Gson;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.animation.ZoomExit.ZoomInExit;
import com.flyco.dialog.widget.NormalDialog;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 添加智能场景
 */
public class AddIntelSceneActivity2 extends BaseActivity {
    public TextView tv_intelligence_tittle;
    public TextView scene_intelligence_name,scene_intelligence_time;
    public LinearLayout ll_add_scene_time;
    public RelativeLayout rl__add_linkage_trigger, rl_add_linkage_device;
    public TextView title_tv_right;
    public ImageView title_img_left,iv_add_trigger,iv_add_device;

    public LinearLayout ll_add_scene_name;


    public RelativeLayout title_right_bg;
    /**
     * Starts as 2 for a new rule. initView sets it to 1 when the rule being edited already has
     * cond_union 1, and the title popup switches it. It is sent in every smartlink/cfg message and
     * written back into the rule only after a successful reply.
     */
    public int cond_union = 2;//2：或 1：与 联动事件生效条件取和或者取或
    /**
     * The live rule. Every list adapter is given this rule's own inner lists, so the handlers
     * change those lists directly and then call setDatas again to refresh the rows.
     */
    public SceneSmartListGetBean.SceneLinkListBean sceneLinkListBean;
    public SceneIntelListAdapter sceneIntelListAdapter;
    public SceneIntelDeviceListAdapter sceneIntelDeviceAddAdapter;
    public SceneIntelTimeListAdapter sceneIntelTimeListAdapter;
    public SceneIntelSceneListAdapter sceneIntelSceneListAdapter;

    /**
     * Gateway key: the first 8 characters are the gateway number and the rest is the gateway type
     * in digits, as initView and the MQTT topic code cut it.
     */
    public String udpGwon;
    /**
     * Link id chosen when Save is pressed. It is the rule's existing link_event_id, or a new
     * "a"-prefixed id for a new rule. It is stored into the rule only after a code-0 cfg reply.
     */
    public String uuid;
    public MyListview scene_device_list;
    public MyListview scene_time_list;
    public MyListview scene_trigger_list;
    public MyListview scene_intelligence_list;
    /**
     * Index of the timer row last opened for editing. The 155 result uses it to replace or remove
     * that row.
     */
    public int timeDel = 0;
    /**
     * Gateway keys (number + type) that will receive the rule. It has no duplicates, and Save can
     * add more keys to it before sending.
     */
    public List<String> udpGwonList = new ArrayList<>();
    /**
     * Keys of this home's gateways from the local database, leaving out types "72" and "73". Save
     * uses them when the rule has timers or scene actions.
     */
    public List<String> allGwonList =new ArrayList<>();
    public MyHandler mH = new MyHandler(this);
    public static final int REQUEST_TIMEOUT = 0;
    public static final int REQUEST_TIMEOUT_CLOSE = 1;
    /**
     * Number of one-second ticks MyHandler counts before it reports a timeout for scene/sync.
     */
    public static final int REQUEST_TIMEOUT_COUNT = 15;
    /**
     * True while a scene/sync request is outstanding. It is cleared by a successful reply or by
     * the timeout tick, and it stops requestData from sending again.
     */
    public boolean isLoading;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_addscene_intel;
    }

    @Override
    public void initView() {
        // A rule in the intent means edit mode. Without one, a blank rule is created below.
        sceneLinkListBean = (SceneSmartListGetBean.SceneLinkListBean) getIntent().getSerializableExtra("intelSceneBean");
        udpGwon = getIntent().getStringExtra("udpGwon");
        title_tv_right = findView(R.id.title_tv_right);
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("添加智能情景");
        title_img_left = findView(R.id.title_img_left);
        title_right_bg = findView(R.id.title_right_bg);
        title_tv_right.setText(getResources().getString(R.string.save));
        title_right_bg.setVisibility(View.VISIBLE);
        rl__add_linkage_trigger = findView(R.id.rl__add_linkage_trigger);
        rl_add_linkage_device = findView(R.id.rl_add_linkage_device);

        tv_intelligence_tittle = findView(R.id.tv_intelligence_tittle);
        scene_intelligence_name = findView(R.id.scene_intelligence_name);
        scene_intelligence_time = findView(R.id.scene_intelligence_time);
        ll_add_scene_time = findView(R.id.ll_add_scene_time);
        iv_add_trigger = findView(R.id.iv_add_trigger);
        iv_add_device = findView(R.id.iv_add_device);
        ll_add_scene_name = findView(R.id.ll_add_scene_name);
        scene_device_list = findView(R.id.scene_device_list);
        scene_trigger_list = findView(R.id.scene_trigger_list);
        scene_time_list = findView(R.id.scene_time_list);
        scene_intelligence_list = findView(R.id.scene_intelligence_list);
        sceneIntelListAdapter = new SceneIntelListAdapter(this, null);
        scene_device_list.setAdapter(sceneIntelListAdapter);
        sceneIntelTimeListAdapter = new SceneIntelTimeListAdapter(this, null);
        scene_time_list.setAdapter(sceneIntelTimeListAdapter);
        sceneIntelSceneListAdapter = new SceneIntelSceneListAdapter(this, null);
        scene_intelligence_list.setAdapter(sceneIntelSceneListAdapter);
        sceneIntelDeviceAddAdapter = new SceneIntelDeviceListAdapter(this, null);
        scene_trigger_list.setAdapter(sceneIntelDeviceAddAdapter);
        // New rule: build an empty rule on the gateway passed in, with empty filter, action lists
        // and condition lists. The adapters and save code then never see null lists.
        if(sceneLinkListBean == null){
            sceneLinkListBean = new SceneSmartListGetBean.SceneLinkListBean();
            // Splits the key: for udpGwon "1234567881", gwno becomes "12345678" and gwtype becomes
            // 81. udpGwon must therefore be non-null, at least 8 characters long, and end in
            // digits, or substring/parseInt throws.
            sceneLinkListBean.setGwno(udpGwon.substring(0,8));
            sceneLinkListBean.setGwtype(Integer.parseInt(udpGwon.substring(8)));
            sceneLinkListBean.setFilter(new SceneSmartListGetBean.SceneLinkListBean.SceneLinkFilterBean());
            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean trg_action = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean();
            trg_action.setScenes(new ArrayList<>());
            trg_action.setDevices(new ArrayList<>());
            sceneLinkListBean.setTrg_action(trg_action);

            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean trg_condition =new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean();
            trg_condition.setDevices(new ArrayList<>());
            trg_condition.setTimers(new ArrayList<>());
            sceneLinkListBean.setTrg_condition(trg_condition);
        }else {
            // Edit mode: show the stored name and the window as "start--end". getFilter() is
            // assumed non-null for a stored rule.
            scene_intelligence_name.setText(sceneLinkListBean.getLink_name());
            scene_intelligence_time.setText(sceneLinkListBean.getFilter().getStart_time()+"--"+sceneLinkListBean.getFilter().getEnd_time());

            // Only the "all conditions" case needs a change here. The layout's default title and
            // cond_union 2 already stand for "any condition".
            if(sceneLinkListBean.getCond_union() == 1){
                tv_intelligence_tittle.setText(getResources().getString(R.string.intelligence_all_condition));
                cond_union = 1;
            }
        }
    }

    //2：或	1：与

    @Override
    public void initData() {
        // Runs after initView, so sceneLinkListBean is never null here. The block rebuilds
        // udpGwonList from the gateways that the rule's devices belong to.
        if(sceneLinkListBean!= null){
            udpGwonList.clear();
            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean trg_action = sceneLinkListBean.getTrg_action();
            if (!ListUtil.isEmpty(trg_action.getDevices())){
                // For a first action device of type 82, its endpoints are sorted by ascending
                // index, e.g. indices 3,1,2 become 1,2,3. Only the first device in the list gets
                // this sort.
                if (trg_action.getDevices().get(0).getDev_type()==82){
                    Collections.sort(trg_action.getDevices().get(0).getEndpoints(), new Comparator<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean>() {
                        @Override
                        public int compare(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean o1, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean o2) {
                            if(o1.getIndex() > o2.getIndex()){
                                return 1;
                            }
                            if(o1.getIndex() < o2.getIndex()){
                                return -1;
                            }
                            return 0;
                        }
                    });
                }
                // Each action device adds its key gwno+gwtype once; contains() keeps the list free
                // of duplicates.
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicesBean : trg_action.getDevices()) {
                    if(!udpGwonList.contains(devicesBean.getGwno() + devicesBean.getGwtype())){
                        udpGwonList.add(devicesBean.getGwno() + devicesBean.getGwtype());
                    }
                }
            }
            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean trg_condition = sceneLinkListBean.getTrg_condition();
            if (!ListUtil.isEmpty(trg_condition.getDevices())){
                for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicesBean : trg_condition.getDevices()) {
                    if(!udpGwonList.contains(devicesBean.getGwno() + devicesBean.getGwtype())){
                        udpGwonList.add(devicesBean.getGwno() + devicesBean.getGwtype());
                    }
                }
            }
            // A rule with no devices yet, such as a new one, falls back to the gateway this screen
            // was opened for.
            if(ListUtil.isEmpty(udpGwonList)){
                udpGwonList.add(udpGwon);
            }
        }
        Logger.d("Logger", "AddIntelSceneActivity_log:initData:" + new Gson().toJson(sceneLinkListBean));

        // The adapters get the rule's own lists, not copies, so removals done later through the
        // rule show up after the next setDatas.
        sceneIntelListAdapter.setDatas(sceneLinkListBean.getTrg_action().getDevices());
        sceneIntelSceneListAdapter.setDatas(sceneLinkListBean.getTrg_action().getScenes());
        sceneIntelTimeListAdapter.setDatas(sceneLinkListBean.getTrg_condition().getTimers());
        sceneIntelDeviceAddAdapter.setDatas(sceneLinkListBean.getTrg_condition().getDevices());

        // Fetches the gateway's scene list. It is needed before scene-type action devices (82 to
        // 87) can be edited in the dialog.
        requestData();
        allGwonList.clear();
        // Gateways of the current home, found by the "home_id" stored in SharedPreferences.
        List<BindWanBean> wanBeans = MyDbHelper.qureyGatewayByid(SharedPreUtil.getString(getActivity(), "home_id", ""));
        if(wanBeans != null){
            for (int i = 0; i <wanBeans.size() ; i++) {
                // Drops gateways of type "72" or "73". i-- re-checks the element that shifted into
                // slot i after the removal, so adjacent matches are not skipped.
                if(wanBeans.get(i).getGwtype().equals("72")||wanBeans.get(i).getGwtype().equals("73")){
                    wanBeans.remove(i);
                    i--;
                }
            }
            // Builds allGwonList with the same gwno+gwtype key format as udpGwonList, without
            // duplicates.
            if(!ListUtil.isEmpty(wanBeans)){
                for (BindWanBean wanBean : wanBeans) {
                    if(!allGwonList.contains(wanBean.getGwno() + wanBean.getGwtype())){
                        allGwonList.add(wanBean.getGwno() + wanBean.getGwtype());
                    }
                }
            }
        }
    }

    /**
     * Sends one scene/sync request to udpGwon over TCP, and also over MQTT when allowed. A second
     * call while isLoading is still true does nothing.
     */
    private void requestData(){
        if (isLoading){
            return;
        }
        isLoading = true;

        // Drops any pending tick and then posts a tick right away, which starts the countdown in
        // MyHandler.
        if (mH.hasMessages(REQUEST_TIMEOUT)){
            mH.removeMessages(REQUEST_TIMEOUT);
        }
        mH.sendEmptyMessage(REQUEST_TIMEOUT);
        // The same request number goes into both the TCP frame and the MQTT wrapper.
        int seq = Utils.getReq();
        String cmd = "scene/sync";
        String gwon = udpGwon;
        JSONObject jsonAction = ActionUtil.normalAction(seq, cmd);
        byte[] data = SocketSendMessageUtils.setConversion(jsonAction.toString(), gwon, cmd);
        TaskCenter.sharedCenter().send(data, gwon);
        // Topic is "/cloud/<type>/<number>/"; key "1234567812" gives "/cloud/12/12345678/".
        String topic = "/cloud/" + gwon.substring(8) + "/" + gwon.substring(0, 8) + "/";
        String mqttconversion = SocketSendMessageUtils.setConversionMqtt(jsonAction, seq, topic);
        // MQTT publishing depends on Config.isWifiConnected for this gateway. The TCP send above
        // happens in every case.
        if (Config.isWifiConnected(getActivity(), gwon)) {
            MqttUtil.getInstance().publish(mqttconversion, true, 0);
        }
    }

    /**
     * Static handler that holds the activity only through a WeakReference, so a queued tick does
     * not keep a closed activity reachable. It drives the scene/sync timeout countdown.
     */
    public static class MyHandler extends Handler {
        public WeakReference<AddIntelSceneActivity2> weakReference;
        /**
         * Ticks left in the current countdown. It is reset to REQUEST_TIMEOUT_COUNT when the
         * countdown ends or is closed.
         */
        public int count = REQUEST_TIMEOUT_COUNT;

        public MyHandler(AddIntelSceneActivity2 activity){
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Once the activity has been collected, ticks do nothing and the countdown stops.
            AddIntelSceneActivity2 activity = weakReference.get();
            if (activity == null){
                return;
            }
            switch (msg.what){
                case REQUEST_TIMEOUT:
                    // Trace: the first tick comes at once with count 15, and each later tick comes
                    // 1 s after the one before. The tick with count 0 arrives after about 15 s. It
                    // resets the counter, clears isLoading and shows a timeout toast without
                    // posting another tick.
                    if (count <= 0){
                        count = REQUEST_TIMEOUT_COUNT;
                        activity.isLoading = false;
                        ToaskUtil.show(activity ,"请求超时");
                        return;
                    }
                    Logger.d("Logger","MyHandler_log:handleMessage: "+count);
                    count --;
                    sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    break;
                // Sent when a scene/sync reply arrives. It resets the counter and cancels any
                // queued tick, so no timeout toast follows.
                case REQUEST_TIMEOUT_CLOSE:
                    count = REQUEST_TIMEOUT_COUNT;
                    if (hasMessages(REQUEST_TIMEOUT)){
                        removeMessages(REQUEST_TIMEOUT);
                    }
                    break;
            }
        }
    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rule cannot be saved until a time window has been set; the 157 result supplies
                // a filter with a start time.
                if(sceneLinkListBean.getFilter().getStart_time() == null){
                    Toast.makeText(getContext(), "请配置生效时间段", Toast.LENGTH_SHORT).show();
                    return;
                }

                // One request number is shared by every smartlink/cfg message this save sends, on
                // all gateways.
                int req = Utils.getReq();

                showProgressDialog("");
                // JSON snapshot of the rule. The background loop parses a fresh copy from this for
                // each gateway, so cutting one copy down to one gateway leaves the live rule and
                // the other copies untouched.
                SharedPreUtil.saveString(getContext(),"SceneLinkListBean",new Gson().toJson(sceneLinkListBean));


                // Adds the gateways of devices picked since initData ran, so every gateway holding
                // a condition device receives the rule.
                if(sceneLinkListBean.getTrg_condition() != null){
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean trg_condition = sceneLinkListBean.getTrg_condition();
                    if (!ListUtil.isEmpty(trg_condition.getDevices())){
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicesBean : trg_condition.getDevices()) {
                            if(!udpGwonList.contains(devicesBean.getGwno() + devicesBean.getGwtype())){
                                udpGwonList.add(devicesBean.getGwno() + devicesBean.getGwtype());
                            }
                        }
                    }
                    // Timers are not tied to a gateway. When the rule has any timer, each home
                    // gateway whose key is exactly 10 characters long is added.
                    if (!ListUtil.isEmpty(trg_condition.getTimers())){
                       if(allGwonList.size() >0){
                           for (int i = 0; i < allGwonList.size(); i++) {
                               if(!udpGwonList.contains(allGwonList.get(i))){
                                   if(allGwonList.get(i).length()==10){
                                       udpGwonList.add(allGwonList.get(i));
                                   }

                               }
                           }
                       }

                    }
                }
                // The same gathering for actions: gateways of action devices, plus every
                // 10-character home gateway key when the rule has scene actions.
                if(sceneLinkListBean.getTrg_action() != null){
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean trg_action = sceneLinkListBean.getTrg_action();
                    if (!ListUtil.isEmpty(trg_action.getDevices())){
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicesBean : trg_action.getDevices()) {
                            if(!udpGwonList.contains(devicesBean.getGwno() + devicesBean.getGwtype())){
                                udpGwonList.add(devicesBean.getGwno() + devicesBean.getGwtype());
                            }
                        }
                    }
                    if (!ListUtil.isEmpty(trg_action.getScenes())){
                        if(allGwonList.size() >0){
                            for (int i = 0; i < allGwonList.size(); i++) {
                                if(!udpGwonList.contains(allGwonList.get(i))){
                                    if(allGwonList.get(i).length()==10){
                                        udpGwonList.add(allGwonList.get(i));
                                    }
                                }
                            }
                        }
                    }
                }
                // An existing rule keeps its link id, and a new rule gets "a" + Utils.getLinkid().
                // The same uuid is sent to every gateway.
                uuid = sceneLinkListBean.getLink_event_id() == null?"a"+Utils.getLinkid():sceneLinkListBean.getLink_event_id();
                // Sending runs off the main thread because the loop sleeps between gateways.
                ExecutorManager.getInstance().request(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < udpGwonList.size(); i++) {
                            try {
                                // Waits 500 ms before each gateway's message, the first one
                                // included. With three gateways the last message goes out about
                                // 1.5 s after Save.
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            // Re-parses the snapshot each time; the removals below change only
                            // this copy.
                            String json = SharedPreUtil.getString(getContext(), "SceneLinkListBean", "");
                            SceneSmartListGetBean.SceneLinkListBean sceneLinkListBeans =new Gson().fromJson(json,SceneSmartListGetBean.SceneLinkListBean.class);
                            if (sceneLinkListBeans.getTrg_action() != null) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean trg_action = sceneLinkListBeans.getTrg_action();
                                if (!ListUtil.isEmpty(trg_action.getDevices())) {
                                    for (int j = 0; j <trg_action.getDevices().size() ; j++) {
                                        // Keeps only action devices of the current gateway. With
                                        // keys "1234567812" and "8765432113" and devices A on the
                                        // first and B on the second, pass 0 sends only A and pass
                                        // 1 sends only B. Scenes and timers are not filtered, so
                                        // each gateway gets all of them.
                                        if(!udpGwonList.get(i).equals(trg_action.getDevices().get(j).getGwno() + trg_action.getDevices().get(j).getGwtype()) ){
                                            trg_action.getDevices().remove(j);
                                            j--;
                                        }
                                    }
                                }
                            }
                            // The same per-gateway filtering for condition devices.
                            if(sceneLinkListBeans.getTrg_condition() != null){
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean trg_condition = sceneLinkListBeans.getTrg_condition();
                                if (!ListUtil.isEmpty(trg_condition.getDevices())){
                                    for (int j = 0; j <trg_condition.getDevices().size() ; j++) {
                                        if(!udpGwonList.get(i).equals(trg_condition.getDevices().get(j).getGwno() + trg_condition.getDevices().get(j).getGwtype()) ){
                                            trg_condition.getDevices().remove(j);
                                            j--;
                                        }
                                    }
                                }
                            }
                            // Name, uuid, cond_union and enable come from the live screen and
                            // rule. The devices come from this gateway's filtered copy.
                            JSONObject jsonObject = ActionUtil.addIntelScene(req, scene_intelligence_name.getText().toString(), uuid, cond_union, sceneLinkListBean.getEnable(), sceneLinkListBeans, "smartlink/cfg");
                            // Frames the JSON for this gateway and sends it over TCP.
                            byte[] data = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwonList.get(i), "smartlink/cfg");
                            Logger.d("Logger","AddIntelSceneActivity_log:onClick: "+new String(data));
                            TaskCenter.sharedCenter().send(data, udpGwonList.get(i));
                            //mqtt
                            String topic = "/cloud/" + udpGwonList.get(i).substring(8) + "/" + udpGwonList.get(i).substring(0, 8) + "/";
                            // Same topic pattern as requestData, built for this gateway's key.
                            String mqttconversion = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, topic);
                            // Overwritten on every pass, so after the loop it holds the MQTT
                            // message for the last gateway.
                            SharedPreUtil.saveString(getContext(),"mqttmsg",mqttconversion);
                            // As in requestData, MQTT publishing depends on Config.isWifiConnected
                            // for this gateway.
                            if (Config.isWifiConnected(getContext(), udpGwonList.get(i))) {
                                MqttUtil.getInstance().publish(mqttconversion, true, 0);
                            }
                        }
                    }
                });
            }
        });
        ll_add_scene_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the name editor with the current name; the new name comes back as result
                // 151.
                Intent intent = new Intent(getContext(), SetSceneNameActivity.class);
                intent.putExtra("nickname", scene_intelligence_name.getText().toString());
                startActivityForResult(intent,151);
            }
        });
        // Row actions for the action-device list.
        sceneIntelListAdapter.setListener(new SceneIntelListAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicesBean, int position) {
                // Types 44 and 102 go to AddCenterAirCfgActivity, and types 106, 109 and 110 to
                // AddTempearatureCfgActivity. Both get the live bean with its change flag set, and
                // the edited bean returns through result 153, where it is matched by mac and type.
                if(devicesBean.getDev_type() == 44 || devicesBean.getDev_type() == 102){
                    devicesBean.setChange(true);
                    AddCenterAirCfgActivity.start(getActivity(),udpGwon,devicesBean, 153);
                }else if(devicesBean.getDev_type() == 106 || devicesBean.getDev_type() == 109|| devicesBean.getDev_type() == 110){
                    //点击进入主设备控制页面
                    devicesBean.setChange(true);
                    AddTempearatureCfgActivity.start(getActivity(), udpGwon, devicesBean, 153);
                }else {
                    // Other types are edited in a dialog on a clone whose endpoints are
                    // deep-copied. Cancelling therefore leaves the rule unchanged. If cloning
                    // throws, copy stays null and the dialog works on the live bean instead.
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean copy =null;
                    try {
                        copy = devicesBean.clone();
                        copy.setEndpoints(ObjCopyUtil.depCopy(devicesBean.getEndpoints()));
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    TipIntelSceneAddDialog  dialog;
                    // Types 82 to 87 need the gateway's scene list in the dialog. Until scene/sync
                    // has answered, they only show a "please wait" toast.
                    if(devicesBean.getDev_type() == 82 || devicesBean.getDev_type() == 85 || devicesBean.getDev_type() == 86|| devicesBean.getDev_type() == 87|| devicesBean.getDev_type() == 83|| devicesBean.getDev_type() == 84){
                        if (ListUtil.isEmpty(scene_list)){
                            ToaskUtil.show(getContext(),"数据请求中，请稍等");
                            return;
                        }
                        dialog = new TipIntelSceneAddDialog(getContext(),copy !=null?copy:devicesBean,scene_list);
                    }else {
                        dialog = new TipIntelSceneAddDialog(getContext(),copy !=null?copy:devicesBean);
                    }
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.setListener(new TipIntelSceneAddDialog.ITipDialogListener() {
                        @Override
                        public void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean object,boolean isOK) {
                            // A confirmed edit copies only the endpoints back into the device at
                            // this row. A negative result removes the whole device from the rule.
                            if(isOK){
                                sceneLinkListBean.getTrg_action().getDevices().get(position).setEndpoints(object.getEndpoints());
                            }else {
                                sceneLinkListBean.getTrg_action().getDevices().remove(position);
                            }
                            sceneIntelListAdapter.setDatas(sceneLinkListBean.getTrg_action().getDevices());
                        }

                        @Override
                        public void clickLeft() {

                        }
                    });
                }

            }

            @Override
            public void onDelClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicesBean, int position) {
                // Removes by row index, which matches the rule list because the adapter shows that
                // same list.
                sceneLinkListBean.getTrg_action().getDevices().remove(position);
                sceneIntelListAdapter.setDatas(sceneLinkListBean.getTrg_action().getDevices());
            }

            @Override
            public void onLongClick() {
                // A long press puts both action lists (devices and scenes) into sceneType 1
                // together.
                sceneIntelListAdapter.setSceneType(1);
                sceneIntelListAdapter.notifyDataSetChanged();
                sceneIntelSceneListAdapter.setSceneType(1);
                sceneIntelSceneListAdapter.notifyDataSetChanged();
            }
        });
        sceneIntelTimeListAdapter.setListener(new SceneIntelTimeListAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean sceneAddTime, int position) {
                // Opens the timer editor with this timer. timeDel records the row, so result 155
                // knows which entry to replace or remove.
                Intent intent = new Intent(getContext(), SceneTimeSetActivity.class);
                intent.putExtra("udpGwon",udpGwon);
                intent.putExtra("intelSceneTimeBean", sceneAddTime);
                startActivityForResult(intent,155);
                timeDel=position;
            }

            @Override
            public void onDelClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean intelSceneBean, int position) {
                // Removes the timer at this row from the rule.
                sceneLinkListBean.getTrg_condition().getTimers().remove(position);
                sceneIntelTimeListAdapter.setDatas(sceneLinkListBean.getTrg_condition().getTimers());
            }

            @Override
            public void onLongClick() {
                // A long press puts both trigger lists (timers and condition devices) into
                // sceneType 1 together.
                sceneIntelTimeListAdapter.setSceneType(1);
                sceneIntelTimeListAdapter.notifyDataSetChanged();
                sceneIntelDeviceAddAdapter.setSceneType(1);
                sceneIntelDeviceAddAdapter.notifyDataSetChanged();
            }
        });
        sceneIntelSceneListAdapter.setListener(new SceneIntelSceneListAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean intelSceneBean, int position) {
                // Tapping a scene action asks for confirmation before deleting it, and shows the
                // scene name as the message.
                NormalDialog dialog = new NormalDialog(getContext());
                dialog.content(intelSceneBean.getScene_name())
                        .title("确定要删除此情景吗")
                        .contentGravity(Gravity.CENTER)
                        .contentTextSize(14.0f)
                        .style(1)
                        .cornerRadius(8.0f)
                        .titleTextSize(16.0f)
                        .titleLineHeight(0.5f)
                        .titleLineColor(getResources().getColor(R.color.line_color2))
                        .dividerColor(getResources().getColor(R.color.line_color2))
                        .titleTextColor(getResources().getColor(R.color.black))
                        .btnText(new String[]{getString(R.string.cancel),
                                getString(R.string.sure)})
                        .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray),
                                getResources().getColor(R.color.black)})
                        .show();
                // Handlers are in button order: the first cancels and only dismisses, the second
                // deletes.
                dialog.setOnBtnClickL(new OnBtnClickL[]{
                        () -> {
                            dialog.dismiss();
                            dialog.dismissAnim(new ZoomInExit());
                        },
                        () -> {
                            dialog.dismiss();
                            // Removes every scene action with this scene_uuid. i-- re-checks the
                            // shifted slot, so duplicate entries are all removed.
                            for (int i = 0; i <sceneLinkListBean.getTrg_action().getScenes().size() ; i++) {
                                if(sceneLinkListBean.getTrg_action().getScenes().get(i).getScene_uuid().equals(intelSceneBean.getScene_uuid())){
                                    sceneLinkListBean.getTrg_action().getScenes().remove(i);
                                    i--;
                                    sceneIntelSceneListAdapter.setDatas(sceneLinkListBean.getTrg_action().getScenes());
                                }
                            }
                        }
                });

            }

            @Override
            public void onDelClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean intelSceneBean, int position) {
                // Removes the scene action at this row without confirmation.
                sceneLinkListBean.getTrg_action().getScenes().remove(position);
                sceneIntelSceneListAdapter.setDatas(sceneLinkListBean.getTrg_action().getScenes());

            }

            @Override
            public void onLongClick() {
                // Same paired sceneType switch as the action-device long press.
                sceneIntelSceneListAdapter.setSceneType(1);
                sceneIntelSceneListAdapter.notifyDataSetChanged();
                sceneIntelListAdapter.setSceneType(1);
                sceneIntelListAdapter.notifyDataSetChanged();
            }
        });

        //智能场景-触发设备
        sceneIntelDeviceAddAdapter.setListener(new SceneIntelDeviceListAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean intelSceneBean, int position) {
                // Type 58 opens AddAirBoxConfigActivity. isChange and position are set on the live
                // entry, and result 156 uses position to find the row again.
                if(intelSceneBean.getDev_type() == 58){
                    intelSceneBean.isChange = true;
                    intelSceneBean.position = position;
                    AddAirBoxConfigActivity.start(getActivity(),udpGwon, intelSceneBean, 156);
                }else {
                    // Other types are edited in a dialog on a deep-copied clone, falling back to
                    // the live bean if cloning throws, the same way as for action devices.
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean copy = null;
                    try {
                        copy = intelSceneBean.clone();
                        copy.setEndpoints(ObjCopyUtil.depCopy(intelSceneBean.getEndpoints()));
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    TipIntelSceneDeviceAddDialog dialog = new TipIntelSceneDeviceAddDialog(getContext(),copy != null? copy : intelSceneBean);
                    dialog.show();
                    dialog.getWindow().setBackgroundDrawableResource(
                            android.R.color.transparent);
                    dialog.getWindow().setGravity(Gravity.BOTTOM);
                    dialog.setListener(new TipIntelSceneDeviceAddDialog.ITipDialogListener() {
                        @Override
                        public void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean object,boolean isOK) {
                            if(isOK){
                                // Confirm copies the endpoints into the row; a negative result
                                // removes the condition device.
                                sceneLinkListBean.getTrg_condition().getDevices().get(position).setEndpoints(object.getEndpoints());
                            }else {
                                sceneLinkListBean.getTrg_condition().getDevices().remove(position);
                            }
                            sceneIntelDeviceAddAdapter.setDatas(sceneLinkListBean.getTrg_condition().getDevices());
                        }

                        @Override
                        public void clickLeft() {

                        }
                    });
                }
            }

            @Override
            public void onDelClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean intelSceneBean, int position) {
                // Removes the condition device at this row.
                sceneLinkListBean.getTrg_condition().getDevices().remove(position);
                sceneIntelDeviceAddAdapter.setDatas(sceneLinkListBean.getTrg_condition().getDevices());
            }

            @Override
            public void onLongClick() {
                // Same paired sceneType switch as the timer long press.
                sceneIntelDeviceAddAdapter.setSceneType(1);
                sceneIntelDeviceAddAdapter.notifyDataSetChanged();
                sceneIntelTimeListAdapter.setSceneType(1);
                sceneIntelTimeListAdapter.notifyDataSetChanged();
            }
        });
        tv_intelligence_tittle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popup below the title for choosing the condition mode. ll_1 means "any
                // condition" (cond_union 2) and ll_2 means "all conditions" (cond_union 1).
                cn.bingoogolapple.transformerstip.TransformersTip tip = new cn.bingoogolapple.transformerstip.TransformersTip(tv_intelligence_tittle, R.layout.popupwindow_scene) {
                    @Override
                    public void initView(View view) {
                        TextView tv_scene_one, tv_scene_two;
                        tv_scene_one = view.findViewById(R.id.tv_scene_one);
                        tv_scene_two = view.findViewById(R.id.tv_scene_two);

                        tv_scene_one.setText(getResources().getString(R.string.intelligence_one_condition));
                        tv_scene_two.setText(getResources().getString(R.string.intelligence_all_condition));

                        view.findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissTip();

                                // Only the title and cond_union change here. The rule's own
                                // cond_union is set after a successful save.
                                tv_intelligence_tittle.setText(getResources().getString(R.string.intelligence_all_condition));
                                cond_union = 1;

                            }
                        });

                        view.findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissTip();
                                tv_intelligence_tittle.setText(getResources().getString(R.string.intelligence_one_condition));
                                cond_union = 2;
                            }
                        });

                    }
                };
                // setBgColor(-1) is the ARGB int 0xFFFFFFFF, opaque white. "#33000000" is a
                // translucent black shadow. All three popups in this screen use the same style
                // chain.
                tip.setArrowGravity(144)
                        .setBgColor(-1)
                        .setShadowColor(Color.parseColor("#33000000"))
                        .setArrowHeightDp(6)
                        .setRadiusDp(4)
                        .setArrowOffsetXDp(-12)
                        .setArrowOffsetYDp(0)
                        .setShadowSizeDp(6)

                        .setArrowGravity(257)
                        .setTipGravity(144)

                        .setTipOffsetXDp(0)
                        .setTipOffsetYDp(6)
                        .setBackgroundDimEnabled(false)
                        .setDismissOnTouchOutside(true)
                        .show();
            }
        });
        iv_add_trigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popup for adding a trigger: ll_1 adds a timer and ll_2 adds a device-state
                // condition.
                cn.bingoogolapple.transformerstip.TransformersTip tip = new cn.bingoogolapple.transformerstip.TransformersTip(iv_add_trigger, R.layout.popupwindow_scene) {
                    @Override
                    public void initView(View view) {
                        TextView tv_scene_one, tv_scene_two;
                        tv_scene_one = view.findViewById(R.id.tv_scene_one);
                        tv_scene_two = view.findViewById(R.id.tv_scene_two);
                        tv_scene_one.setText(getResources().getString(R.string.intelligence_time_din));
                        tv_scene_two.setText(getResources().getString(R.string.intelligence_state));
                        ImageView iv_scene_one, iv_scene_two;
                        iv_scene_one = view.findViewById(R.id.iv_scene_one);
                        iv_scene_two = view.findViewById(R.id.iv_scene_two);
                        iv_scene_one.setImageDrawable(getResources().getDrawable(R.mipmap.ic_timing));
                        iv_scene_two.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_state));
                        iv_scene_one.setVisibility(View.VISIBLE);
                        iv_scene_two.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissTip();
                                // The picked condition device comes back as result 156, without
                                // the change flag, and is appended.
                                LinkageIntelDeviceConditionActivity2.start(getActivity(), udpGwon,sceneLinkListBean, 156);
                            }
                        });

                        view.findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissTip();
                                // No timer bean is passed, so the editor starts empty. Its result
                                // 155 is expected with type 0, which appends the timer.
                                Intent intent = new Intent(getContext(), SceneTimeSetActivity.class);
                                intent.putExtra("udpGwon",udpGwon);
                                startActivityForResult(intent,155);
                            }
                        });

                    }
                };
                tip.setArrowGravity(144)
                        .setBgColor(-1)
                        .setShadowColor(Color.parseColor("#33000000"))
                        .setArrowHeightDp(6)
                        .setRadiusDp(4)
                        .setArrowOffsetXDp(-12)
                        .setArrowOffsetYDp(0)
                        .setShadowSizeDp(6)

                        .setArrowGravity(257)
                        .setTipGravity(144)

                        .setTipOffsetXDp(0)
                        .setTipOffsetYDp(6)
                        .setBackgroundDimEnabled(false)
                        .setDismissOnTouchOutside(true)
                        .show();
            }
        });

        //添加联动设备点击事件
        rl_add_linkage_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the plus icon, even though the listener sits on the
                // whole row.
                cn.bingoogolapple.transformerstip.TransformersTip tip = new cn.bingoogolapple.transformerstip.TransformersTip(iv_add_device, R.layout.popupwindow_scene) {
                    @Override
                    public void initView(View view) {
                        TextView tv_scene_one, tv_scene_two;
                        tv_scene_one = view.findViewById(R.id.tv_scene_one);
                        tv_scene_two = view.findViewById(R.id.tv_scene_two);
                        tv_scene_one.setText(getResources().getString(R.string.intelligence_scene));
                        tv_scene_two.setText(getResources().getString(R.string.intelligence_state));
                        ImageView iv_scene_one, iv_scene_two;
                        iv_scene_one = view.findViewById(R.id.iv_scene_one);
                        iv_scene_two = view.findViewById(R.id.iv_scene_two);
                        iv_scene_one.setImageDrawable(getResources().getDrawable(R.mipmap.ic_scene_state));
                        iv_scene_two.setImageDrawable(getResources().getDrawable(R.mipmap.ic_device_state));
                        iv_scene_one.setVisibility(View.VISIBLE);
                        iv_scene_two.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissTip();
                                //情景开关
                                Intent intent = new Intent(getContext(), IntelSceneManageActivity2.class);
                                // Passes the whole list of gateway keys, so the scene picker can
                                // offer scenes from every gateway the rule already uses.
                                intent.putExtra("udpGwon",(Serializable) udpGwonList);
                                startActivityForResult(intent,154);
                            }
                        });

                        view.findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissTip();
                                // The picked action device comes back as result 153 and, without
                                // the change flag, is appended.
                                LinkageIntelDeviceListActivity2.start(getActivity(), udpGwon,sceneLinkListBean, 153);
                            }
                        });

                    }
                };
                tip.setArrowGravity(144)
                        .setBgColor(-1)
                        .setShadowColor(Color.parseColor("#33000000"))
                        .setArrowHeightDp(6)
                        .setRadiusDp(4)
                        .setArrowOffsetXDp(-12)
                        .setArrowOffsetYDp(0)
                        .setShadowSizeDp(6)

                        .setArrowGravity(257)
                        .setTipGravity(144)

                        .setTipOffsetXDp(0)
                        .setTipOffsetYDp(6)
                        .setBackgroundDimEnabled(false)
                        .setDismissOnTouchOutside(true)
                        .show();
            }
        });

        //////自动化时间段
        ll_add_scene_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the time-window editor with the current filter; the new filter returns as
                // result 157.
                Intent intent = new Intent(getContext(), SceneTimeSlotSetActivity.class);
                intent.putExtra("udpGwon",udpGwon);
                intent.putExtra("filter",sceneLinkListBean.getFilter());
                startActivityForResult(intent,157);
            }
        });
    }
    /**
     * Scene list of udpGwon. It stays null until a successful scene/sync reply, and the type 82–87
     * dialog path checks it first.
     */
    public List<SceneListGetBean.ScenelistBean> scene_list;
    /**
     * Handles replies on the main thread. With sticky = true, EventBus also delivers the latest
     * sticky AnyEventType when the subscriber registers.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void EventBus(AnyEventType event) {
        switch (event.getCmd()) {
            // Each gateway's cfg reply runs this branch. A code-0 reply saves the rule and closes
            // the screen.
            case "smartlink/cfg_reply":
                dismissProgressDialog();
                if(event.getCode() == 0){
                    // The values sent are written into the rule only now. The rule is then stored
                    // locally, and the caller gets RESULT_OK.
                    sceneLinkListBean.setLink_name(scene_intelligence_name.getText().toString());
                    sceneLinkListBean.setLink_event_id(uuid);
                    sceneLinkListBean.setEnable(1);
                    sceneLinkListBean.setCond_union(cond_union);
                    MyDbHelper.insertOrUpdateIntelScene(sceneLinkListBean);
                    setResult(RESULT_OK,new Intent());
                    finish();
                }else if(event.getCode() == 30){
                    Toast.makeText(AddIntelSceneActivity2.this, "网关不在线", Toast.LENGTH_LONG).show();
                }else if (event.getCode() == 5004){
                    Toast.makeText(AddIntelSceneActivity2.this, "情景配置数量超出限制",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(AddIntelSceneActivity2.this, "非法配置", Toast.LENGTH_LONG).show();
                }
                break;
            case "scene/sync_reply":
                // Any reply stops the countdown, even a failing one, by removing the pending tick
                // and sending REQUEST_TIMEOUT_CLOSE.
                if (mH.hasMessages(REQUEST_TIMEOUT)){
                    mH.removeMessages(REQUEST_TIMEOUT);
                }
                mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
                // On success the scene list is stored and given to the action-device adapter, and
                // requestData may run again.
                if (event.getCode() == 0){
                    SceneListGetBean bean = (SceneListGetBean) event.getObj();
                    isLoading = false;
                    scene_list = bean.getScene_list();
                    sceneIntelListAdapter.setSceneList(scene_list);
                    sceneIntelListAdapter.notifyDataSetChanged();
                }
                break;
        }
    }


    @Override
    public void onClick(View v, int pos) {

    }

    @Override
    public void onHttpSuccess(int what, Message message) {
        super.onHttpSuccess(what, message);
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with any code other than RESULT_OK are ignored, so cancelling a child screen
        // changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            // 153: an action device returned by the air-conditioner, temperature or device-list
            // screens.
            if (requestCode == 153) {
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean) data.getSerializableExtra("devicelistBean");
                Logger.d("Logger","AddIntelSceneActivity_log:SCENE_DATA_CHANGE_DEVICE:" + new Gson().toJson(devicelistBean));
                boolean isfind = false;
                // A bean with the change flag edits existing entries; a null bean or one without
                // the flag is appended.
                if(devicelistBean != null && devicelistBean.isChange()){
                    // For types 106, 109 and 110, isfind records whether any endpoint is still
                    // checked. For example, if all endpoints come back unchecked, isfind stays
                    // false and the matching device is removed, not replaced.
                    if(devicelistBean.getDev_type() == 106 || devicelistBean.getDev_type()== 109|| devicelistBean.getDev_type()== 110){
                        for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                            if (devicelistBean.getEndpoints().get(i).isCheck()) {

                                isfind = true;
                                break;
                            }
                        }
                        // Matches by mac and dev_type, not by row. Every matching entry is
                        // replaced or removed, and i-- keeps the loop on the slot that shifted
                        // down.
                        for (int i = 0; i < sceneLinkListBean.getTrg_action().getDevices().size(); i++) {
                            if(sceneLinkListBean.getTrg_action().getDevices().get(i).getMac().equals(devicelistBean.getMac()) && sceneLinkListBean.getTrg_action().getDevices().get(i).getDev_type() == devicelistBean.getDev_type()){
                                if (isfind) {
                                    sceneLinkListBean.getTrg_action().getDevices().set(i, devicelistBean);
                                } else {
                                    sceneLinkListBean.getTrg_action().getDevices().remove(i);
                                    i--;
                                }

                            }
                        }
                    }else {
                        // Other changed devices replace each entry with the same mac and dev_type.
                        for (int i = 0; i < sceneLinkListBean.getTrg_action().getDevices().size(); i++) {
                            if(sceneLinkListBean.getTrg_action().getDevices().get(i).getMac().equals(devicelistBean.getMac()) && sceneLinkListBean.getTrg_action().getDevices().get(i).getDev_type() == devicelistBean.getDev_type()){
                                sceneLinkListBean.getTrg_action().getDevices().set(i, devicelistBean);
                            }
                        }
                    }
                }else {
                    sceneLinkListBean.getTrg_action().getDevices().add(devicelistBean);
                }

                sceneIntelListAdapter.setDatas(sceneLinkListBean.getTrg_action().getDevices());
            }else if(requestCode ==151){
                // 151: the edited name is shown. It is read from the text view at save time.
                String nickname = data.getStringExtra("nickname");
                scene_intelligence_name.setText(nickname);
            }else if(requestCode == 154){
                // 154: scenes picked in IntelSceneManageActivity2.
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean sceneLinkTryActionBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean) data.getSerializableExtra("intelSceneListBean");
                if(sceneLinkTryActionBean != null &&sceneLinkTryActionBean.getScenes() != null){
                    // If any picked scene_uuid already exists in the rule, the whole batch is
                    // rejected with a toast and nothing is added.
                    for (int i = 0; i <sceneLinkTryActionBean.getScenes().size() ; i++) {
                        for (int j = 0; j < sceneLinkListBean.getTrg_action().getScenes().size(); j++) {
                            if(sceneLinkTryActionBean.getScenes().get(i).getScene_uuid().equals(sceneLinkListBean.getTrg_action().getScenes().get(j).getScene_uuid())){
                                Toast.makeText(this, "不能添加重复情景", Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    }
                    sceneLinkListBean.getTrg_action().getScenes().addAll(sceneLinkTryActionBean.getScenes());

                    sceneIntelSceneListAdapter.setDatas(sceneLinkListBean.getTrg_action().getScenes());
                }

            }else if(requestCode == 155){
                // 155: a timer from SceneTimeSetActivity.
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean intelSceneTimeBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean) data.getSerializableExtra("intelSceneTimeBean");
                // type 0 appends, type 1 replaces the row at timeDel, and any other value removes
                // that row only when timeDel is still in range.
                int type = data.getIntExtra("type",0);
                if(type ==0){
                    sceneLinkListBean.getTrg_condition().getTimers().add(intelSceneTimeBean);
                }else if(type ==1){
                    sceneLinkListBean.getTrg_condition().getTimers().set(timeDel, intelSceneTimeBean);
                }else {
                    if (sceneLinkListBean.getTrg_condition().getTimers().size()>timeDel){
                        sceneLinkListBean.getTrg_condition().getTimers().remove(timeDel);
                    }
                }
                sceneIntelTimeListAdapter.setDatas(sceneLinkListBean.getTrg_condition().getTimers());

            }else if(requestCode == 156){
                // 156: a condition device from the condition picker or the air-box editor.
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicesBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean) data.getSerializableExtra("devicelistBean");

                Logger.d("Logger","AddIntelSceneActivity_log:onActivityResult:" + new Gson().toJson(devicesBean));
                // isChange is set only by the type-58 row tap. The returned bean's position then
                // points back to the row that was edited.
                if(devicesBean.isChange){

                    // The row index is read before the live entry's position is reset to 0; the
                    // removal further down needs this saved value.
                    int position = sceneLinkListBean.getTrg_condition().getDevices().get(devicesBean.position).position;
                    sceneLinkListBean.getTrg_condition().getDevices().get(devicesBean.position).isChange = false;
                    sceneLinkListBean.getTrg_condition().getDevices().get(devicesBean.position).position = 0;
                    sceneLinkListBean.getTrg_condition().getDevices().get(devicesBean.position).setEndpoints(devicesBean.getEndpoints());
                    // the condition device is dropped when none of its properties or events is checked
                    boolean isfindChild = false;
                    boolean isfindAttr = false;
                    // Scans the endpoints and stops at the first checked property or checked
                    // event. For example, endpoint 0 has nothing checked and no events, endpoint 1
                    // has a checked event: isfindChild becomes true and the device is kept.
                    for (int i = 0; i < sceneLinkListBean.getTrg_condition().getDevices().get(devicesBean.position).getEndpoints().size(); i++) {
                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean chileDeviceBean = sceneLinkListBean.getTrg_condition().getDevices().get(devicesBean.position).getEndpoints().get(i);
                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> attrBeans = chileDeviceBean.getProperties();
                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> eventsBeanList = chileDeviceBean.getEvents();
                        for (int j = 0; j< attrBeans.size(); j++) {
                            if(attrBeans.get(j).isCheck()){
                                isfindAttr = true;
                                isfindChild = false;
                                break;
                            }
                        }
                        if (isfindAttr) {
                            break;
                        }
                        // An endpoint may have no events list; it is then judged only by its
                        // properties.
                        if(eventsBeanList == null){
                            continue;
                        }
                        for (int j = 0; j < eventsBeanList.size(); j++) {
                            if(eventsBeanList.get(j).isCheck()){
                                isfindChild = true;
                                isfindAttr = false;
                                break;
                            }
                        }
                        if (isfindChild) {
                            break;
                        }
                    }

                    // Removes the row recorded in position, as described in the comment above.
                    if(!isfindAttr && !isfindChild){
                        sceneLinkListBean.getTrg_condition().getDevices().remove(position);
                        sceneIntelDeviceAddAdapter.setDatas(sceneLinkListBean.getTrg_condition().getDevices());
                    }
                }else {
                    // A device without the change flag is appended as a new condition.
                    sceneLinkListBean.getTrg_condition().getDevices().add(devicesBean);
                }

                sceneIntelDeviceAddAdapter.setDatas(sceneLinkListBean.getTrg_condition().getDevices());
            }else if(requestCode == 157){
                // 157: the new time window replaces the rule's filter, and the label shows
                // "start--end".
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkFilterBean filter = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkFilterBean) data.getSerializableExtra("filter");
                sceneLinkListBean.setFilter(filter);
                scene_intelligence_time.setText(filter.getStart_time()+"--"+filter.getEnd_time());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued countdown ticks so the handler does not keep posting after the screen is
        // gone.
        mH.removeCallbacksAndMessages(null);
    }
    /**
     * Opens the screen to edit an existing rule on the given gateway. The caller gets RESULT_OK
     * with requestCode MyRequest after a successful save.
     */
    public static void start(Activity activity, String udpgwon, SceneSmartListGetBean.SceneLinkListBean scenelinkListBean,int MyRequest) {
        Intent intent = new Intent(activity, AddIntelSceneActivity2.class);
        intent.putExtra("udpGwon",udpgwon);
        intent.putExtra("intelSceneBean",scenelinkListBean);
        activity.startActivityForResult(intent, MyRequest);
    }
    /**
     * Opens the screen to create a new rule. udpGwon must be a full gateway key, because initView
     * parses its number and type.
     */
    public static void start(Activity activity, String udpgwon,int MyRequest) {
        Intent intent = new Intent(activity, AddIntelSceneActivity2.class);
        intent.putExtra("udpGwon",udpgwon);
        activity.startActivityForResult(intent, MyRequest);
    }
}
