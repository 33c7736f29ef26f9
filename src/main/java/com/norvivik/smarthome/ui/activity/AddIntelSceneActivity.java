/*
 * Builds or edits one linkage rule for a gateway and sends it to that gateway. The rule holds
 * trigger conditions (timers and device states), actions (devices and scenes), an effective time
 * slot, a name and an any/all rule. initView takes the rule bean from the intent or builds an
 * empty one, and initData binds the four lists to that bean's lists and asks the gateway for its
 * scene list. List clicks and popups open sub-screens, and onActivityResult merges what they
 * return into the same bean. Saving sends a smartlink/cfg request over TCP, and over MQTT when
 * Config.isWifiConnected allows it. Only a code-0 reply arriving through EventBus stores the bean
 * locally and closes the screen with RESULT_OK; MyHandler's tick counter bounds the scene/sync
 * request to about fifteen seconds.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.norvivik.smarthome.common.base.Const;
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
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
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

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The base-class hooks getLayoutRes, initView, initData and initListener are overridden here.
 * initData and initListener both rely on initView having already set sceneLinkListBean and created
 * the four adapters.
 */
public class AddIntelSceneActivity extends BaseActivity {
    public TextView title_tv_right, tv_intelligence_tittle,scene_intelligence_name,scene_intelligence_time;
    public LinearLayout ll_add_scene_name,ll_add_scene_time;
    public MyListview scene_device_list, scene_trigger_list, scene_intelligence_list, scene_time_list;
    public SceneIntelListAdapter sceneIntelListAdapter;
    public SceneIntelSceneListAdapter sceneIntelSceneListAdapter;
    public SceneIntelDeviceListAdapter sceneIntelDeviceAddAdapter;
    public SceneIntelTimeListAdapter sceneIntelTimeListAdapter;
    /**
     * All four adapters are given this bean's lists, and the result handlers and delete callbacks
     * change those lists in place. The save click serialises this bean, so whatever these lists
     * hold at save time is what gets sent.
     */
    public SceneSmartListGetBean.SceneLinkListBean sceneLinkListBean;//联动智能详情
    /**
     * Only initView (from a bean whose cond_union is 1) and the condition popup change this value.
     * It is sent with the save request and written back into the bean on a code-0 reply.
     */
    public int cond_union = 2; //1：满足所有条件 2：满足一个条件
    /**
     * Gateway identifier from the launching intent. Its first eight characters become the gateway
     * number and the remainder is parsed as an int gateway type, so it must be non-null, longer
     * than eight characters, and numeric after the eighth.
     */
    public String udpGwon;
    public RelativeLayout rl__add_linkage_trigger, rl_add_linkage_device, title_right_bg;
    public ImageView title_img_left, iv_add_trigger, iv_add_device;
    /**
     * Event id chosen when the save button is pressed. The smartlink/cfg_reply handler later
     * copies it into the bean, so this field carries the id across the asynchronous round trip.
     */
    public String uuid;
    /**
     * Stays null until a code-0 scene/sync_reply arrives. The action-device click for types 82 to
     * 87 refuses to open its dialog while this list is null or empty.
     */
    public List<SceneListGetBean.ScenelistBean> scene_list;
    /**
     * Index of the timer last tapped in the trigger list. A SCENE_DATA_CHANGE_SCENE_TIME result with type 1, or with a
     * removing type, applies to this slot.
     */
    public int timeDel = 0;
    /**
     * The handler keeps only a weak reference to this activity, and onDestroy clears its queue, so
     * pending ticks do not keep a closed screen reachable.
     */
    public AddIntelSceneActivity.MyHandler mH = new AddIntelSceneActivity.MyHandler(this);
    /**
     * Set by requestData to block overlapping scene/sync requests. It is cleared when a code-0
     * reply arrives or when the handler's countdown runs out.
     */
    public boolean isLoading = false;
    /**
     * Message id for the one-second countdown tick.
     */
    public static final int REQUEST_TIMEOUT = 0;
    /**
     * Number of ticks allowed before the request is treated as timed out.
     */
    public static final int REQUEST_TIMEOUT_COUNT = 15;
    /**
     * Message id that stops the countdown and restores the tick count.
     */
    public static final int REQUEST_TIMEOUT_CLOSE = 1;

    /**
     * Countdown for the scene/sync request. Each REQUEST_TIMEOUT message decrements count and
     * schedules the next one a second later, and REQUEST_TIMEOUT_CLOSE stops the chain.
     */
    public static class MyHandler extends Handler {
        public WeakReference<AddIntelSceneActivity> weakReference;
        /**
         * Lives on the handler instance, so it persists across ticks and must be reset to
         * REQUEST_TIMEOUT_COUNT before a new countdown starts. Both the close case and the timeout
         * case reset it.
         */
        public int count = REQUEST_TIMEOUT_COUNT;

        public MyHandler(AddIntelSceneActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Messages that arrive after the activity has been collected are dropped here rather
            // than touching a dead screen.
            AddIntelSceneActivity addIntelSceneActivity = weakReference.get();
            if (addIntelSceneActivity == null) return;
            switch (msg.what) {
                // Sent after a scene/sync_reply. It restores the count so the next requestData
                // starts from fifteen, and it removes any queued tick so the chain stops.
                case REQUEST_TIMEOUT_CLOSE:
                    count = REQUEST_TIMEOUT_COUNT;
                    if (hasMessages(REQUEST_TIMEOUT)){
                        removeMessages(REQUEST_TIMEOUT);
                    }
                    break;
                case REQUEST_TIMEOUT:
                    // Trace: requestData posts the first tick at t=0 with count 15, which leaves
                    // 14 after the decrement. At t=14 the count goes from 1 to 0, and the tick at
                    // t=15 finds 0, clears isLoading and shows the timeout toast. No further tick
                    // is queued after that.
                    if (count <= 0) {
                        count = REQUEST_TIMEOUT_COUNT;
                        addIntelSceneActivity.isLoading = false;
                        ToaskUtil.show(addIntelSceneActivity,"请求超时");
                        break;
                    }

                    Logger.d("Logger","MyHandler_log:handleMessage: "+ count);
                    count--;

                    // Rescheduling here is what keeps the countdown alive. Removing this line
                    // would leave a single tick and no timeout.
                    sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    break;

            }

        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_addscene_intel;
    }

    @Override
    public void initView() {
        // The bean is present only when the screen was opened through the four-argument start
        // overload. When it is null, the screen builds a new rule further down.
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
        // Each adapter starts empty; initData later gives it the bean's lists.
        sceneIntelListAdapter = new SceneIntelListAdapter(this, null);
        scene_device_list.setAdapter(sceneIntelListAdapter);
        sceneIntelTimeListAdapter = new SceneIntelTimeListAdapter(this, null);
        scene_time_list.setAdapter(sceneIntelTimeListAdapter);
        sceneIntelSceneListAdapter = new SceneIntelSceneListAdapter(this, null);
        scene_intelligence_list.setAdapter(sceneIntelSceneListAdapter);
        sceneIntelDeviceAddAdapter = new SceneIntelDeviceListAdapter(this, null);
        scene_trigger_list.setAdapter(sceneIntelDeviceAddAdapter);
        // A new rule is given an empty filter and empty action and condition lists. initData, the
        // result handlers and the save click can then call get and add on these lists without null
        // checks. Because the new filter has no start time, saving stays blocked until a time slot
        // is returned.
        if (sceneLinkListBean == null) {
            sceneLinkListBean = new SceneSmartListGetBean.SceneLinkListBean();
            // Example: for "ABCDEFGH12" the gateway number is "ABCDEFGH" and the gateway type is
            // 12.
            sceneLinkListBean.setGwno(udpGwon.substring(0, 8));
            sceneLinkListBean.setGwtype(Integer.parseInt(udpGwon.substring(8)));
            sceneLinkListBean.setFilter(new SceneSmartListGetBean.SceneLinkListBean.SceneLinkFilterBean());
            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean sceneLinkTryActionBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean();
            sceneLinkTryActionBean.setScenes(new ArrayList<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean>());
            sceneLinkTryActionBean.setDevices(new ArrayList<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean>());
            sceneLinkListBean.setTrg_action(sceneLinkTryActionBean);
            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean sceneLinkTryConditionBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean();
            sceneLinkTryConditionBean.setDevices(new ArrayList<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean>());
            sceneLinkTryConditionBean.setTimers(new ArrayList<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean>());
            sceneLinkListBean.setTrg_condition(sceneLinkTryConditionBean);
        } else {
            // For an existing rule, the name, the "start--end" slot label and the any/all title
            // are restored from the bean. cond_union keeps its default of 2 unless the bean says
            // 1.
            scene_intelligence_name.setText(sceneLinkListBean.getLink_name());

            scene_intelligence_time.setText(sceneLinkListBean.getFilter().getStart_time() + "--" + sceneLinkListBean.getFilter().getEnd_time());
            if (sceneLinkListBean.getCond_union() == 1) {
                tv_intelligence_tittle.setText(getResources().getString(R.string.intelligence_all_condition));
                cond_union = 1;
            }
        }

    }

    @Override
    public void initData() {

        if (sceneLinkListBean != null) {
            // Only the first action device is examined. When its type is 0x52 (82, one of the
            // types that needs the scene list), its endpoints are sorted by ascending index before
            // the list is shown.
            SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean mySceneLinkTryActionBean = sceneLinkListBean.getTrg_action();
            if (!ListUtil.isEmpty(mySceneLinkTryActionBean.getDevices())) {
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean sceneLinkTryDeviceBean = mySceneLinkTryActionBean.getDevices().get(0);
                if (sceneLinkTryDeviceBean.getDev_type() == 0x52) {
                    Collections.sort(sceneLinkTryDeviceBean.getEndpoints(), new Comparator<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean>() {
                        @Override
                        public int compare(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean as, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean bs) {

                            // Returns 1, -1 or 0 by comparing indexes. Endpoints with equal
                            // indexes keep their relative order because Collections.sort is
                            // stable.
                            if (as.getIndex() > bs.getIndex()) {
                                return 1;
                            } else if (as.getIndex() < bs.getIndex()) {

                                return -1;
                            } else {
                                return 0;
                            }
                        }

                    });
                }
            }


        }
        Logger.d("Logger","AddIntelSceneActivity_log:initData:"+new Gson().toJson(sceneLinkListBean));
        // The adapters receive the bean's own lists. Later changes to those lists are shown by
        // calling setDatas again with the same list, which every handler in this class does after
        // a change.
        sceneIntelListAdapter.setDatas(sceneLinkListBean.getTrg_action().getDevices());
        sceneIntelSceneListAdapter.setDatas(sceneLinkListBean.getTrg_action().getScenes());
        sceneIntelTimeListAdapter.setDatas(sceneLinkListBean.getTrg_condition().getTimers());
        sceneIntelDeviceAddAdapter.setDatas(sceneLinkListBean.getTrg_condition().getDevices());
        // The scene list is fetched on every entry, for both new and existing rules, because
        // action devices of types 82 to 87 need it before their dialog can open.
        requestData();
    }


    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Leaves without saving; nothing edited here is persisted unless a successful save
                // reply arrives.
                AddIntelSceneActivity.this.finish();
            }
        });
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null start time means no time slot has been set yet. This is always the case
                // for a new rule until the slot screen returns a filter.
                if (AddIntelSceneActivity.this.sceneLinkListBean.getFilter().getStart_time() == null) {
                    Toast.makeText(getContext(),"请配置生效时间段",Toast.LENGTH_SHORT).show();

                } else {

                    // A fresh request number ties this request to its reply. The same number is
                    // passed to both the JSON body and the MQTT wrapper.
                    int mReq = Utils.getReq();
                    showProgressDialog("");
                    // An existing rule keeps its link_event_id, so saving updates that rule. A new
                    // rule gets "a" followed by Utils.getLinkid(); for example, 123 gives "a123".
                    uuid = sceneLinkListBean.getLink_event_id() == null ? "a" + Utils.getLinkid() : sceneLinkListBean.getLink_event_id();
                    // The field text is used as the name rather than the bean's link_name, so a
                    // name returned from SetSceneNameActivity is sent even though it reaches the
                    // bean only after the reply.
                    JSONObject jsonObject = ActionUtil.addIntelScene(mReq,scene_intelligence_name.getText().toString(), uuid, cond_union, 1, sceneLinkListBean, "smartlink/cfg");
                    byte[] msg = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwon, "smartlink/cfg");
                    Logger.d("Logger","AddIntelSceneActivity_log:onClick: "+new String(msg));
                    // The TCP send always happens. MQTT publishing below is additional and depends
                    // on the connectivity check.
                    TaskCenter.sharedCenter().send(msg, udpGwon);
                    // Topic example: for udpGwon "ABCDEFGH12" this builds "/cloud/12/ABCDEFGH/",
                    // with the type part first and the gateway number second.
                    String mqttString = SocketSendMessageUtils.setConversionMqtt(jsonObject, mReq, "/cloud/" + udpGwon.substring(8)+"/"+udpGwon.substring(0, 8)+"/");
                    // The wrapped MQTT message is stored under "mqttmsg" whether or not it is
                    // published below.
                    SharedPreUtil.saveString(getContext(), "mqttmsg", mqttString);
                    // The MQTT publish happens only when Config.isWifiConnected returns true for
                    // this gateway.
                    if (Config.isWifiConnected(getContext(),udpGwon)) {
                        MqttUtil.getInstance().publish(mqttString, true, 0);

                    }
                }
            }
        });
        ll_add_scene_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current name is passed so the name screen can start from it. The result
                // comes back as SCENE_DATA_CHANGE_NAME.
                Intent intent = new Intent(getContext(), SetSceneNameActivity.class);
                intent.putExtra("nickname", scene_intelligence_name.getText().toString());
                startActivityForResult(intent, Const.SCENE_DATA_CHANGE_NAME);
            }
        });
        sceneIntelListAdapter.setListener(new SceneIntelListAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean bean, int position) {

                // These device types use a dedicated config screen instead of the bottom dialog.
                // setChange(true) makes the SCENE_DATA_CHANGE_DEVICE result replace the existing entry rather than
                // append a copy.
                if (bean.getDev_type() == 0x2C || bean.getDev_type() == 0x66) {
                    bean.setChange(true);
                    AddCenterAirCfgActivity.start(getActivity(), udpGwon, bean, Const.SCENE_DATA_CHANGE_DEVICE);
                } else if (bean.getDev_type() == 106 || bean.getDev_type() == 109 || bean.getDev_type() == 110) {
                    bean.setChange(true);
                    AddTempearatureCfgActivity.start(getActivity(), udpGwon, bean, Const.SCENE_DATA_CHANGE_DEVICE);
                } else {


                    // The dialog edits a clone whose endpoints are deep-copied, so cancelling
                    // leaves the list entry untouched. If clone throws, the dialog gets the
                    // original bean and edits it directly.
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean valuesBean = null;
                    try {
                        valuesBean = bean.clone();
                        valuesBean.setEndpoints(ObjCopyUtil.depCopy(bean.getEndpoints()));
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    TipIntelSceneAddDialog tipIntelSceneAddDialog;
                    // These six types (82 to 87) need the gateway's scene list, which only arrives
                    // asynchronously from scene/sync. Before it arrives, the tap shows a wait
                    // message and opens nothing.
                    if (bean.getDev_type() == 82
                            || bean.getDev_type() == 85
                            || bean.getDev_type() == 86
                            || bean.getDev_type() == 87
                            || bean.getDev_type() == 83
                            || bean.getDev_type() == 84) {
                        if (ListUtil.isEmpty(scene_list)) {
                            ToaskUtil.show(getContext(), "数据请求中，请稍等");

                            return;
                        }

                        // Only this constructor receives scene_list; the other device types use
                        // the one-argument form.
                        tipIntelSceneAddDialog = new TipIntelSceneAddDialog(getContext(), valuesBean != null ? valuesBean : bean, scene_list);
                    } else {
                        tipIntelSceneAddDialog = new TipIntelSceneAddDialog(getContext(), valuesBean != null ? valuesBean : bean);
                    }
                    // The window exists only after show(), so the background and bottom gravity
                    // are set after that call.
                    tipIntelSceneAddDialog.show();
                    tipIntelSceneAddDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    tipIntelSceneAddDialog.getWindow().setGravity(Gravity.BOTTOM);
                    tipIntelSceneAddDialog.setListener(new TipIntelSceneAddDialog.ITipDialogListener() {
                        @Override
                        public void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean bean, boolean isUpdate) {
                            // position is captured from the tap. On confirm, isUpdate copies the
                            // edited endpoints onto the entry at that index, and otherwise the
                            // entry is removed.
                            if (isUpdate) {
                                sceneLinkListBean.getTrg_action().getDevices().get(position).setEndpoints(bean.getEndpoints());

                            } else {
                                sceneLinkListBean.getTrg_action().getDevices().remove(position);

                            }
                            // The adapter is rebound in both branches so the list reflects the
                            // update or the removal.
                            sceneIntelListAdapter.setDatas(sceneLinkListBean.getTrg_action().getDevices());
                        }

                        @Override
                        public void clickLeft() {

                        }
                    });
                }
            }

            @Override
            public void onLongClick() {
                // A long press on either action list sets type 1 on both the device and the scene
                // adapters, so the two action lists switch together.
                sceneIntelListAdapter.setSceneType(1);
                sceneIntelListAdapter.notifyDataSetChanged();
                sceneIntelSceneListAdapter.setSceneType(1);
                sceneIntelSceneListAdapter.notifyDataSetChanged();
            }


            @Override
            public void onDelClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean bean, int position) {

                // Deletion uses the adapter position, which matches the bean index because the
                // adapter was given this same list.
                sceneLinkListBean.getTrg_action().getDevices().remove(position);

                sceneIntelListAdapter.setDatas(sceneLinkListBean.getTrg_action().getDevices());
            }
        });
        sceneIntelTimeListAdapter.setListener(new SceneIntelTimeListAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean bean, int position) {
                // The tapped timer is passed for editing. The result's type extra then decides
                // whether that timer is replaced or removed.
                Intent intent = new Intent(getContext(), SceneTimeSetActivity.class);
                intent.putExtra("udpGwon", udpGwon);
                intent.putExtra("intelSceneTimeBean", bean);
                startActivityForResult(intent, Const.SCENE_DATA_CHANGE_SCENE_TIME);
                // The tapped index is remembered so that the SCENE_DATA_CHANGE_SCENE_TIME result can replace or remove
                // this timer.
                timeDel = position;


            }

            @Override
            public void onLongClick() {
                // A long press on either condition list sets type 1 on both the timer and the
                // condition-device adapters.
                sceneIntelTimeListAdapter.setSceneType(1);
                sceneIntelTimeListAdapter.notifyDataSetChanged();
                sceneIntelDeviceAddAdapter.setSceneType(1);
                sceneIntelDeviceAddAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean bean, int position) {

                // Removes the timer at the tapped index and rebinds the timer list.
                sceneLinkListBean.getTrg_condition().getTimers().remove(position);

                sceneIntelTimeListAdapter.setDatas(sceneLinkListBean.getTrg_condition().getTimers());
            }
        });
        sceneIntelSceneListAdapter.setListener(new SceneIntelSceneListAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean bean, int position) {
                // The confirm dialog shows the scene name, with the cancel button first and the
                // confirm button second, matching the order of the listeners below.
                NormalDialog dialog = new NormalDialog(getContext());
                dialog.content(bean.getScene_name())
                        .title("确定要删除此情景吗").contentGravity(Gravity.CENTER).contentTextSize(14f).style(Typeface.BOLD).cornerRadius(8.0f)
                        .titleTextSize(16.0f).titleLineHeight(0.5f)
                        .titleLineColor(getResources().getColor(R.color.line_color2)).dividerColor(getResources().getColor(R.color.line_color2))
                        .titleTextColor(getResources().getColor(R.color.black))
                        .btnText(new String[]{getString(R.string.cancel), getString(R.string.sure)})
                        .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray), getResources().getColor(R.color.black)}).show();
                dialog.setOnBtnClickL(new OnBtnClickL[]{

                                () -> {
                                    // Cancel only closes the dialog; the list is unchanged.
                                    dialog.dismiss();
                                    dialog.dismissAnim(new ZoomInExit());
                                }
                                ,
                                () -> {
                                    dialog.dismiss();
                                    // Every scene whose uuid equals the tapped one is removed, not
                                    // only the one at the tapped position. Example: with [s1, s2,
                                    // s1] and s1 tapped, the list becomes [s2].
                                    for (int i = 0; i < sceneLinkListBean.getTrg_action().getScenes().size(); i++) {
                                        if (sceneLinkListBean.getTrg_action().getScenes().get(i).getScene_uuid().equals(bean.getScene_uuid())) {
                                            sceneLinkListBean.getTrg_action().getScenes().remove(i);
                                            sceneIntelSceneListAdapter.setDatas(sceneLinkListBean.getTrg_action().getScenes());
                                            // Stepping back after a removal re-checks the element
                                            // that moved into index i; without this, consecutive
                                            // matches would be skipped.
                                            i--;
                                        }
                                    }
                                }
                        });

            }


            @Override
            public void onLongClick() {
                sceneIntelSceneListAdapter.setSceneType(1);
                sceneIntelSceneListAdapter.notifyDataSetChanged();
                sceneIntelListAdapter.setSceneType(1);
                sceneIntelListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean bean, int position) {

                sceneLinkListBean.getTrg_action().getScenes().remove(position);

                sceneIntelSceneListAdapter.setDatas(sceneLinkListBean.getTrg_action().getScenes());
            }
        });
        sceneIntelDeviceAddAdapter.setListener(new SceneIntelDeviceListAdapter.OnClickListener() {
            @Override
            public void onClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean bean, int position) {

                // Type 58 opens its own config screen. isChange and position are stored on the
                // list entry so that the SCENE_DATA_CHANGE_SCENE_DEVICE result can find and update it.
                if (bean.getDev_type() == 58) {
                    bean.isChange = true;
                    bean.position = position;
                    AddAirBoxConfigActivity.start(getActivity(), udpGwon, bean, Const.SCENE_DATA_CHANGE_SCENE_DEVICE);
                } else {
                    // As with action devices, the dialog edits a clone with deep-copied endpoints.
                    // The original is used only if cloning fails.
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean valuesBean = null;
                    try {
                        valuesBean = bean.clone();
                        valuesBean.setEndpoints(ObjCopyUtil.depCopy(bean.getEndpoints()));
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    // This dialog takes no scene list, because condition devices do not depend on
                    // scene/sync.
                    TipIntelSceneDeviceAddDialog tipIntelSceneDeviceAddDialog = new TipIntelSceneDeviceAddDialog(getContext(), valuesBean != null ? valuesBean : bean);
                    tipIntelSceneDeviceAddDialog.show();
                    tipIntelSceneDeviceAddDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    tipIntelSceneDeviceAddDialog.getWindow().setGravity(Gravity.BOTTOM);
                    tipIntelSceneDeviceAddDialog.setListener(new TipIntelSceneDeviceAddDialog.ITipDialogListener() {
                        @Override
                        public void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean bean, boolean isUpdate) {
                            // On confirm, the endpoints of the entry at the tapped position are
                            // updated, or the entry is removed, and the list is then rebound.
                            if (isUpdate) {
                                sceneLinkListBean.getTrg_condition().getDevices().get(position).setEndpoints(bean.getEndpoints());

                            } else {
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
            public void onLongClick() {
                // Same pairing as the timer long press: both condition adapters switch to type 1.
                sceneIntelDeviceAddAdapter.setSceneType(1);
                sceneIntelDeviceAddAdapter.notifyDataSetChanged();
                sceneIntelTimeListAdapter.setSceneType(1);
                sceneIntelTimeListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDelClick(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean bean, int position) {

                // Removes the condition device at the tapped index and rebinds that list.
                sceneLinkListBean.getTrg_condition().getDevices().remove(position);

                sceneIntelDeviceAddAdapter.setDatas(sceneLinkListBean.getTrg_condition().getDevices());
            }
        });
        tv_intelligence_tittle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup anchored to the title offers two choices. ll_1 sets cond_union to 2
                // (one condition) and ll_2 sets it to 1 (all conditions). Only the field and the
                // title text change; the bean gets the value on a code-0 save reply.
                new cn.bingoogolapple.transformerstip.TransformersTip(tv_intelligence_tittle, R.layout.popupwindow_scene) {

                    @Override
                    public void initView(View view) {
                        TextView tv_scene_one = view.findViewById(R.id.tv_scene_one);
                        TextView tv_scene_two = view.findViewById(R.id.tv_scene_two);
                        tv_scene_one.setText(AddIntelSceneActivity.this.getResources().getString(R.string.intelligence_one_condition));
                        tv_scene_two.setText(AddIntelSceneActivity.this.getResources().getString(R.string.intelligence_all_condition));
                        view.findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The tip is dismissed before the title and cond_union are
                                // updated.
                                dismissTip();
                                tv_intelligence_tittle.setText(AddIntelSceneActivity.this.getResources().getString(R.string.intelligence_all_condition));
                                cond_union = 1;
                            }
                        });

                        view.findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismissTip();
                                tv_intelligence_tittle.setText(AddIntelSceneActivity.this.getResources().getString(R.string.intelligence_one_condition));
                                cond_union = 2;
                            }
                        });

                    }
                }
                        .setArrowGravity(144)
                        .setBgColor(Color.WHITE)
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

                // Trigger popup: ll_1 adds a timer and ll_2 adds a device-state condition. Each
                // starts a screen whose result comes back through onActivityResult.
                new cn.bingoogolapple.transformerstip.TransformersTip(iv_add_trigger, R.layout.popupwindow_scene) {

                    @Override
                    public void initView(View view) {
                        TextView tv_scene_one = view.findViewById(R.id.tv_scene_one);
                        TextView tv_scene_two = view.findViewById(R.id.tv_scene_two);
                        tv_scene_one.setText(AddIntelSceneActivity.this.getResources().getString(R.string.intelligence_time_din));
                        tv_scene_two.setText(AddIntelSceneActivity.this.getResources().getString(R.string.intelligence_state));

                        ImageView iv_scene_one = view.findViewById(R.id.iv_scene_one);
                        ImageView iv_scene_two = view.findViewById(R.id.iv_scene_two);
                        iv_scene_one.setImageDrawable(AddIntelSceneActivity.this.getResources().getDrawable(R.mipmap.ic_timing));
                        iv_scene_two.setImageDrawable(AddIntelSceneActivity.this.getResources().getDrawable(R.mipmap.ic_device_state));
                        iv_scene_one.setVisibility(View.VISIBLE);
                        iv_scene_two.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismissTip();
                                // Device-state triggers come back as request SCENE_DATA_CHANGE_SCENE_DEVICE. Timed triggers
                                // at ll_1 come back as SCENE_DATA_CHANGE_SCENE_TIME without a timer bean, so the result is
                                // appended.
                                LinkageIntelDeviceConditionActivity.start(AddIntelSceneActivity.this.getActivity(), udpGwon, sceneLinkListBean, Const.SCENE_DATA_CHANGE_SCENE_DEVICE);
                            }
                        });

                        view.findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismissTip();

                                // No timer bean is passed here, unlike a tap on an existing timer.
                                // The handling of this result relies on the returned type extra,
                                // with 0 meaning append.
                                Intent intent = new Intent(AddIntelSceneActivity.this.getContext(), SceneTimeSetActivity.class);
                                intent.putExtra("udpGwon", udpGwon);

                                AddIntelSceneActivity.this.startActivityForResult(intent, Const.SCENE_DATA_CHANGE_SCENE_TIME);
                            }
                        });

                    }
                }
                        .setArrowGravity(144)
                        .setBgColor(Color.WHITE)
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

        rl_add_linkage_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action popup: ll_1 picks scenes and ll_2 picks devices. The popup is anchored to
                // iv_add_device even though the listener sits on the whole row.
                new cn.bingoogolapple.transformerstip.TransformersTip(iv_add_device, R.layout.popupwindow_scene) {

                    @Override
                    public void initView(View view) {
                        TextView tv_scene_one = view.findViewById(R.id.tv_scene_one);
                        TextView tv_scene_two = view.findViewById(R.id.tv_scene_two);
                        tv_scene_one.setText(AddIntelSceneActivity.this.getResources().getString(R.string.intelligence_scene));
                        tv_scene_two.setText(AddIntelSceneActivity.this.getResources().getString(R.string.intelligence_state));

                        ImageView iv_scene_one = view.findViewById(R.id.iv_scene_one);
                        ImageView iv_scene_two = view.findViewById(R.id.iv_scene_two);
                        iv_scene_one.setImageDrawable(AddIntelSceneActivity.this.getResources().getDrawable(R.mipmap.ic_scene_state));
                        iv_scene_two.setImageDrawable(AddIntelSceneActivity.this.getResources().getDrawable(R.mipmap.ic_device_state));
                        iv_scene_one.setVisibility(View.VISIBLE);
                        iv_scene_two.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismissTip();
                                Intent intent = new Intent(AddIntelSceneActivity.this.getContext(), IntelSceneManageActivity.class);
                                intent.putExtra("udpGwon", udpGwon);
                                // Scenes picked at ll_1 come back as SCENE_DATA_CHANGE_SCENE. Device actions at ll_2
                                // come back as SCENE_DATA_CHANGE_DEVICE.
                                AddIntelSceneActivity.this.startActivityForResult(intent, Const.SCENE_DATA_CHANGE_SCENE);
                            }
                        });
                        view.findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismissTip();
                                // The rule bean is passed so the device list screen can see what
                                // the rule already contains.
                                LinkageIntelDeviceListActivity.start(AddIntelSceneActivity.this.getActivity(), udpGwon, sceneLinkListBean, Const.SCENE_DATA_CHANGE_DEVICE);
                            }
                        });


                    }
                }
                        .setArrowGravity(144)
                        .setBgColor(Color.WHITE)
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
        ll_add_scene_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current filter is passed in. The returned filter replaces it whole and also
                // unblocks saving once it has a start time.
                Intent intent = new Intent(getContext(), SceneTimeSlotSetActivity.class);
                intent.putExtra("udpGwon", udpGwon);
                intent.putExtra("filter", sceneLinkListBean.getFilter());
                startActivityForResult(intent, Const.SCENE_DATA_CHANGE_SCENE_SLOT);
            }
        });

    }

    @Override
    public void onClick(View v, int pos) {

    }

    @Override
    public void onHttpSuccess(int action, Message msg) {
        super.onHttpSuccess(action, msg);
    }

    @Override
    public void onHttpError(int action, String msg) {
        super.onHttpError(action, msg);
    }


    /**
     * Request codes: SCENE_DATA_CHANGE_NAME is the name, SCENE_DATA_CHANGE_DEVICE an action device,
     * SCENE_DATA_CHANGE_SCENE action scenes, SCENE_DATA_CHANGE_SCENE_TIME a timer,
     * SCENE_DATA_CHANGE_SCENE_DEVICE a condition device, and SCENE_DATA_CHANGE_SCENE_SLOT the time
     * slot. Only RESULT_OK results touch the edited bean.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with any code other than RESULT_OK, such as a back press, fall through without
        // changes.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Const.SCENE_DATA_CHANGE_DEVICE) {//设备
                // The reply carries one device. isChange marks it as an edit of an existing entry,
                // matched by mac and dev_type; otherwise it is a new entry that gets appended.
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean) data.getSerializableExtra("devicelistBean");
                Logger.d("Logger", "AddIntelSceneActivity_log:SCENE_DATA_CHANGE_DEVICE:" + new Gson().toJson(devicelistBean));
                if (devicelistBean != null && devicelistBean.isChange()) {

                    // 0x6A, 0x6D and 0x6E are 106, 109 and 110, the types sent to
                    // AddTempearatureCfgActivity. For these, an edit with no endpoint checked
                    // removes the device instead of replacing it.
                    if(devicelistBean.getDev_type() == 0x6A || devicelistBean.getDev_type() == 0X6D
                            || devicelistBean.getDev_type() == 0X6E ){

                        // isOpen becomes true if at least one endpoint is checked; an empty
                        // endpoint list leaves it false.
                        boolean isOpen = false;
                        for(int i =0;i<devicelistBean.getEndpoints().size();i++){
                            if (devicelistBean.getEndpoints().get(i).isCheck() ) {
                                isOpen = true;
                                break;
                            }
                        }
                        // Every entry with the same mac and type is handled, not just the first.
                        // Example: with [A(mac1,106), B(mac2,1)] and a result for mac1/106 with no
                        // endpoint checked, the list becomes [B].
                        for (int i = 0; i < sceneLinkListBean.getTrg_action().getDevices().size(); i++) {
                            if (sceneLinkListBean.getTrg_action().getDevices().get(i).getMac().equals(devicelistBean.getMac()) && sceneLinkListBean.getTrg_action().getDevices().get(i).getDev_type() == devicelistBean.getDev_type()) {
                                if (isOpen) {
                                    sceneLinkListBean.getTrg_action().getDevices().set(i, devicelistBean);
                                } else {
                                    sceneLinkListBean.getTrg_action().getDevices().remove(i);
                                    // Stepping back after a removal re-checks the entry that
                                    // shifted into index i.
                                    i--;
                                }

                            }
                        }
                    }else {
                        // For all other types, each matching entry is replaced by the returned
                        // bean, whatever its endpoints hold.
                        for (int i = 0; i < sceneLinkListBean.getTrg_action().getDevices().size(); i++) {
                            if (sceneLinkListBean.getTrg_action().getDevices().get(i).getMac().equals(devicelistBean.getMac()) && sceneLinkListBean.getTrg_action().getDevices().get(i).getDev_type() == devicelistBean.getDev_type()) {
                                sceneLinkListBean.getTrg_action().getDevices().set(i, devicelistBean);
                            }
                        }
                    }
                } else {
                    // Results not flagged as edits are appended without checking for an existing
                    // entry with the same mac.
                    sceneLinkListBean.getTrg_action().getDevices().add(devicelistBean);
                }
                // The device adapter is rebound for all three paths: replace, remove and append.
                sceneIntelListAdapter.setDatas(sceneLinkListBean.getTrg_action().getDevices());
            } else if (requestCode == Const.SCENE_DATA_CHANGE_NAME) {
                // Only the text field changes here. The bean's link_name is set on a successful
                // save reply, from this field.
                String name = data.getStringExtra("nickname");
                scene_intelligence_name.setText(name);
            } else if (requestCode == Const.SCENE_DATA_CHANGE_SCENE) {

                // The returned action bean carries only the newly picked scenes in its scenes
                // list.
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean devicelistBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean) data.getSerializableExtra("intelSceneListBean");
                if (devicelistBean != null && devicelistBean.getScenes() != null) {
                    // If any picked scene's uuid is already in the rule, the whole batch is
                    // rejected with a toast and nothing is added. Example: existing [s1] and
                    // picked [s2, s1] adds neither. Only the existing list is compared, not the
                    // picked list against itself.
                    for (int i = 0; i < devicelistBean.getScenes().size(); i++) {
                        for (int j = 0; j < sceneLinkListBean.getTrg_action().getScenes().size(); j++) {
                            if (devicelistBean.getScenes().get(i).getScene_uuid().equals(sceneLinkListBean.getTrg_action().getScenes().get(j).getScene_uuid())) {

                                Toast.makeText(this,"不能添加重复情景",Toast.LENGTH_LONG).show();
                                return;
                            }
                        }
                    }

                    // Reached only when no duplicate was found, so all picked scenes are appended
                    // in their returned order.
                    sceneLinkListBean.getTrg_action().getScenes().addAll(devicelistBean.getScenes());
                    sceneIntelSceneListAdapter.setDatas(sceneLinkListBean.getTrg_action().getScenes());
                }
            } else if (requestCode == Const.SCENE_DATA_CHANGE_SCENE_TIME) {
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean devicelistBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean) data.getSerializableExtra("intelSceneTimeBean");
                // A missing type extra reads as 0, which appends the timer. This is the path used
                // by the add-timer popup, which passes no bean.
                int type = data.getIntExtra("type", 0);
                if(type==0){
                    sceneLinkListBean.getTrg_condition().getTimers().add(devicelistBean);
                }else if(type==1){
                    // Type 1 replaces the timer at timeDel, the index saved when an existing timer
                    // was tapped.
                    sceneLinkListBean.getTrg_condition().getTimers().set(timeDel, devicelistBean);
                }else{
                    // Any other type removes the timer at timeDel, but only when that index is
                    // still in range. Example: with two timers, timeDel 1 removes the second,
                    // while timeDel 2 removes nothing.
                    if(sceneLinkListBean.getTrg_condition().getTimers().size()>timeDel){
                        sceneLinkListBean.getTrg_condition().getTimers().remove(timeDel);
                    }
                }

                // The timer adapter is rebound after append, replace or remove.
                sceneIntelTimeListAdapter.setDatas(sceneLinkListBean.getTrg_condition().getTimers());

            } else if (requestCode == Const.SCENE_DATA_CHANGE_SCENE_DEVICE) {

                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicelistBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean) data.getSerializableExtra("devicelistBean");
                Logger.d("Logger", "AddIntelSceneActivity_log:onActivityResult:" + new Gson().toJson(devicelistBean));
                // isChange is set only by the type-58 tap path, which also stored the list index
                // in position. Any other result is treated as new and appended.
                if (devicelistBean.isChange) {

                    // The returned bean's position picks the live list entry. That entry is then
                    // updated in place rather than replaced, keeping its other fields.
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean valuesBeanLocal = sceneLinkListBean.getTrg_condition().getDevices().get(devicelistBean.position);
                    // The index is read before position is reset to 0, because it is needed for a
                    // possible removal below.
                    int position = valuesBeanLocal.position;
                    // The flags are cleared on the stored entry so a later tap starts fresh and
                    // this entry is not mistaken for an edit in progress.
                    valuesBeanLocal.isChange = false;
                    valuesBeanLocal.position = 0;
                    valuesBeanLocal.setEndpoints(devicelistBean.getEndpoints());

                    // isCheck tracks whether any property is checked and isOpen whether any event
                    // is checked, across all endpoints. The break exits only the inner loop, so
                    // every endpoint is still scanned.
                    boolean isOpen = false;
                    boolean isCheck = false;

                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean : valuesBeanLocal.getEndpoints()
                            ) {
                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans = endpointsBean.getProperties();
                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> eventsBeans = endpointsBean.getEvents();
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : propertiesBeans
                                ) {
                            if (propertiesBean.isCheck()) {
                                isCheck = true;
                                break;
                            }
                        }
                        // Events may be absent on an endpoint; properties are iterated without
                        // this check.
                        if (eventsBeans != null) {
                            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean : eventsBeans
                                    ) {
                                if (eventsBean.isCheck()) {
                                    isOpen = true;
                                    break;
                                }
                            }
                        }
                    }

                    // A condition device with no checked property and no checked event is dropped
                    // from the rule. Example: an edit that unchecks everything removes the entry
                    // at its stored index.
                    if(!isCheck&&!isOpen){
                        sceneLinkListBean.getTrg_condition().getDevices().remove(position);
                        sceneIntelDeviceAddAdapter.setDatas(sceneLinkListBean.getTrg_condition().getDevices());
                    }
                }else {
                    // New condition devices are appended without checking for an entry that
                    // already has the same device.
                    sceneLinkListBean.getTrg_condition().getDevices().add(devicelistBean);
                }
                // This rebinds the condition list for every path, including when the removal
                // branch has already rebound it.
                sceneIntelDeviceAddAdapter.setDatas(sceneLinkListBean.getTrg_condition().getDevices());


            } else if (requestCode == Const.SCENE_DATA_CHANGE_SCENE_SLOT) {
                // The returned filter replaces the bean's filter whole. The label is rebuilt in
                // the same "start--end" form initView uses.
                SceneSmartListGetBean.SceneLinkListBean.SceneLinkFilterBean filter = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkFilterBean) data.getSerializableExtra("filter");
                sceneLinkListBean.setFilter(filter);
                scene_intelligence_time.setText(filter.getStart_time() + "--" + filter.getEnd_time());
            }
        }
    }

    /**
     * Runs on the main thread. Because the subscription is sticky, it can also receive the latest
     * sticky AnyEventType posted before registration. Only the two cmd values below are handled,
     * and others are ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void EventBus(AnyEventType event) {
        String cmd = event.getCmd();
        switch (cmd) {
            case "smartlink/cfg_reply":
                // Only code 0 writes the name, the uuid chosen at save time, enable 1 and the
                // current cond_union into the bean. The bean is then persisted and the screen
                // closed with RESULT_OK.
                if (event.getCode() == 0) {// 正确回应
                    dismissProgressDialog();
                    // The name is taken from the field here, so the stored bean and the sent
                    // request carry the same name text.
                    sceneLinkListBean.setLink_name(scene_intelligence_name.getText().toString());
                    sceneLinkListBean.setLink_event_id(uuid);
                    sceneLinkListBean.setEnable(1);
                    sceneLinkListBean.setCond_union(cond_union);

                    // The local database is updated only after the gateway confirms the save;
                    // failed replies leave it unchanged.
                    MyDbHelper.insertOrUpdateIntelScene(sceneLinkListBean);
                    Intent intent = new Intent();
                    // The empty intent carries no data. The caller receives only RESULT_OK and has
                    // to reload the rule from its own source.
                    setResult(RESULT_OK, intent);
                    finish();

                }else if(event.getCode() == 5004){
                    // Code 5004 shows a rule-count limit message and keeps the screen open, so the
                    // user can change the rule and save again.
                    dismissProgressDialog();
                    Toast.makeText(this,"情景配置数量超出限制",Toast.LENGTH_SHORT).show();

                }
    else if (event.getCode() == 30) {
                    // Code 30 shows a gateway-offline message; the edited rule stays on screen.
                    dismissProgressDialog();
                    Toast.makeText(this,"网关不在线",Toast.LENGTH_LONG).show();

                } else {
                    // Any other non-zero code shows a generic invalid-configuration message.
                    dismissProgressDialog();
                    Toast.makeText(this,"非法配置",Toast.LENGTH_LONG).show();

                }

                break;

            case "scene/sync_reply":
                // Any reply, whatever its code, stops the countdown: pending ticks are removed and
                // CLOSE resets the count.
                if (mH.hasMessages(REQUEST_TIMEOUT)) {
                    mH.removeMessages(REQUEST_TIMEOUT);
                }
                mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
                // Only code 0 delivers a list and clears isLoading. A non-zero reply leaves
                // isLoading true, so further requestData calls return early.
                if (event.getCode() == 0) {
                    SceneListGetBean gsonBeans = (SceneListGetBean) event.getObj();
                    isLoading = false;
                    // Stored here for the types 82 to 87 dialog check, and also passed to the
                    // action-device adapter so it can show scene data for those rows.
                    scene_list = gsonBeans.getScene_list();
                    sceneIntelListAdapter.setSceneList(scene_list);
                    sceneIntelListAdapter.notifyDataSetChanged();

                }
                break;
        }

    }
    /**
     * Opens the screen for a new rule. Only the gateway id is passed, and the result arrives under
     * the caller's requestCode.
     */
    public static void start(Activity activity, String udpGwon,int requestCode) {
        Intent intent = new Intent(activity, AddIntelSceneActivity.class);
        intent.putExtra("udpGwon", udpGwon);
        activity.startActivityForResult(intent,requestCode);
    }
    /**
     * Opens the screen to edit the given rule. initView finds it under "intelSceneBean" and
     * restores its name, time slot and any/all rule.
     */
    public static void start(Activity activity, String udpGwon, SceneSmartListGetBean.SceneLinkListBean sceneLinkListBean, int requestCode) {
        Intent intent = new Intent(activity, AddIntelSceneActivity.class);
        intent.putExtra("udpGwon", udpGwon);
        intent.putExtra("intelSceneBean", sceneLinkListBean);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sends one scene/sync request to the gateway and starts the fifteen-second countdown. The
     * reply is handled in the scene/sync_reply case of EventBus.
     */
    private void requestData() {
        // Repeated calls while a request is in flight return here, so only one countdown runs at a
        // time.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Any leftover tick is cleared before the new countdown starts, so two chains never
        // decrement the same count.
        if (mH.hasMessages(REQUEST_TIMEOUT)) {
            mH.removeMessages(REQUEST_TIMEOUT);

        }
        // The first tick runs at once, with the count that the previous close or timeout reset to
        // fifteen.
        mH.sendEmptyMessage(REQUEST_TIMEOUT);

        // Each request gets a new request number, which is used in both the JSON body and the MQTT
        // wrapper.
        int req = Utils.getReq();
        String mtd = "scene/sync";
        JSONObject jsonObject = ActionUtil.normalAction(req, mtd);

        //TCP
        byte[] msg = SocketSendMessageUtils.setConversion(jsonObject.toString(), udpGwon, mtd);
        // Like the save click, the request always goes out over TCP first, and MQTT is an extra
        // channel.
        TaskCenter.sharedCenter().send(msg, udpGwon);
        //MQTT
        String mqttString = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + udpGwon.substring(8)+"/"+udpGwon.substring(0, 8)+"/");
        // The MQTT copy uses the same "/cloud/{type}/{number}/" topic as the save request. Unlike
        // save, it is not written to SharedPreferences.
        if (Config.isWifiConnected(getActivity(),udpGwon)) {
            MqttUtil.getInstance().publish(mqttString, true, 0);

        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending tick and close message, so the countdown cannot fire
        // after the screen is gone.
        mH.removeCallbacksAndMessages(null);
    }

}
