/*
 * Shows the keys of one scene or combination panel and lets the user bind a scene to a key or
 * rename it. initData reads the panel bean from the intent and picks the title and picture by
 * dev_type. For the 3+3 panel it also reorders the endpoints, then requests the gateway's scene
 * list. The scene/sync_reply event builds one grid item per endpoint. A click either opens the
 * scene picker, whose choice comes back as an EventBus event and is sent on as scenepanel/cfg, or
 * opens renaming, whose result onActivityResult sends as device/cfg. Requests go to TaskCenter
 * and, when Config.isWifiConnected allows, to MQTT, while MyHandler times out an unanswered scene
 * list request.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.ScreeUtils;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.helper.FullyGridLayoutManager;
import com.norvivik.smarthome.helper.GridSpacingItemDecoration;
import com.norvivik.smarthome.listbean.SceneBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class ThreeSceneActivity extends BaseActivity {
    /**
     * Message codes for MyHandler: REQUEST_TIMEOUT ticks the countdown and REQUEST_TIMEOUT_CLOSE
     * stops it. REQUEST_TIMEOUT_COUNT is the number of one-second ticks allowed before the scene
     * list request counts as timed out.
     */
    public static final int REQUEST_TIMEOUT = 0;
    public static final int REQUEST_TIMEOUT_CLOSE = 1;
    public static final int REQUEST_TIMEOUT_COUNT = 15;
    public RVBaseAdapter<SceneBean> mAdapter;
    public RecyclerView recyclerView;
    public DevicePropertyBean.DevicelistBean devicelistBean;
    /**
     * Adapter position of the scene key last clicked; scenepanelCfg sends it with the config, and
     * a successful reply redraws that row.
     */
    public int mPosition;
    public String homeId;
    /**
     * Adapter position of the key last opened for renaming. It also indexes devicelistBean's
     * endpoint list, because setData adds one item per endpoint in list order.
     */
    public int prePosition;
    public ImageView scene_image;
    public CommonTitleView commonBar;
    public SceneListGetBean.ScenelistBean mSelectBean;
    /**
     * Scene uuid of the last scenepanel/cfg sent, empty when clearing; it is written into the
     * clicked endpoint only after the reply reports code 0.
     */
    public String updateSceneUUid;
    /**
     * Endpoint of the clicked scene key, kept until scenepanel/cfg_reply arrives so the reply can
     * update it.
     */
    public DevicePropertyBean.EndpointsBean tempClickBean;
    /**
     * Set while a scene/sync request waits for its reply or its timeout; requestAllSceneData
     * returns early while it is true.
     */
    public boolean isLoading = false;

    public MyHandler mH = new MyHandler(this);

    /**
     * Static handler that holds the activity only through a weak reference, so queued delayed
     * messages do not keep a closed activity alive. count is shared between ticks and is reset on
     * timeout and on close, so every new request starts again from REQUEST_TIMEOUT_COUNT.
     */
    public static class MyHandler extends Handler {
        public int count = REQUEST_TIMEOUT_COUNT;
        public WeakReference<ThreeSceneActivity> weakReference;

        public MyHandler(ThreeSceneActivity threeSceneActivity) {
            this.weakReference = new WeakReference<>(threeSceneActivity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            ThreeSceneActivity threeSceneActivity = weakReference.get();
            if (threeSceneActivity == null) {
                // 引用为空,就直接返回
                return;
            }
            switch (msg.what) {
                // Each tick with count above zero decrements it and reposts itself one second
                // later. Starting at 15, the ticks at 0 s to 14 s bring count down to 0. The tick
                // at 15 s resets count, clears isLoading so a new request may start, and shows the
                // timeout toast.
                case REQUEST_TIMEOUT:
                    if (count > 0) {
                        Logger.d("Logger", "MyHandler_log:handleMessage: " + count);
                        this.count--;
                        sendEmptyMessageDelayed(REQUEST_TIMEOUT, 1000);
                    } else {
                        count = REQUEST_TIMEOUT_COUNT;
                        threeSceneActivity.isLoading = false;
                        ToaskUtil.show(threeSceneActivity, "请求超时");
                    }
                    break;
                // Resets the countdown and drops any pending tick, so no timeout toast follows a
                // reply that has already arrived.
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
     * The bean travels as extra "bean" and initData reads it back with getSerializableExtra, so it
     * must be Serializable.
     */
    public static void start(Context context, DevicePropertyBean.DevicelistBean devicelistBean) {
        Intent intent = new Intent(context, ThreeSceneActivity.class);
        intent.putExtra("bean", devicelistBean);
        context.startActivity(intent);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType eventType) {
        switch (eventType.getCmd()) {
            // The event object must be a ScenelistBean; its uuid is sent to bind that scene to the
            // key at mPosition.
            case "SELECTED_SCENE_CALLBACK":
                showProgressDialog("");
                mSelectBean = (SceneListGetBean.ScenelistBean) eventType.getObj();
                scenepanelCfg(mSelectBean.getScene_uuid());
                break;
            // Clearing a binding sends an empty scene id for the same key at mPosition.
            case "SELECTED_SCENE_CANCEL_CALLBACK"://删除场景
                showProgressDialog("");
                scenepanelCfg("");

                break;
            case "scenepanel/cfg_reply":
                dismissProgressDialog();
                Logger.d("Logger", "ThreeSceneActivity_log:MQTT_PROPETY_SET_REPLY:" + new Gson().toJson(eventType));
                // Code 0 means success, and only then is property 0 of the clicked endpoint set to
                // the sent uuid, so the shown binding changes only after the panel accepts it.
                // Success also posts scene_change_new with devicelistBean and redraws row
                // mPosition.
                if (eventType.getCode() != 0) {
                    ToaskUtil.show(getContext(), "设置情景失败");
                } else {
                    tempClickBean.getProperties().get(0).setValue(updateSceneUUid);
                    ToaskUtil.show(getContext(), "设置情景成功");
                    EventBus.getDefault().post(new AnyEventType("scene_change_new", 0, devicelistBean));
                    mAdapter.notifyItemChanged(mPosition);
                }
                break;
            case "device/cfg_reply":
                // The new name was already written into the endpoint in onActivityResult; success
                // redraws row prePosition and posts scene_change_new.
                if (eventType.getCode() != 0) {
                    ToaskUtil.show(getContext(), "配置失败");
                } else {
                    EventBus.getDefault().post(new AnyEventType("scene_change_new", 0, devicelistBean));
                    mAdapter.notifyItemChanged(prePosition);
                    ToaskUtil.show(getContext(), "配置成功");
                }
                break;
            // Stops the countdown both directly and through REQUEST_TIMEOUT_CLOSE, so count is
            // reset. isLoading is then cleared before the list is rebuilt from the reply object.
            case "scene/sync_reply":
                // 发送取消message，取消请求倒计时
                if (mH.hasMessages(REQUEST_TIMEOUT)) {
                    mH.removeMessages(REQUEST_TIMEOUT);
                }
                mH.sendEmptyMessage(REQUEST_TIMEOUT_CLOSE);
                isLoading = false;
                SceneListGetBean bean = (SceneListGetBean) eventType.getObj();
                setData(bean);
                break;
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_three_scene;
    }

    @Override
    public void initData() {
        devicelistBean = (DevicePropertyBean.DevicelistBean) getIntent().getSerializableExtra("bean");
        homeId = SharedPreUtil.getString(getActivity(), "home_id", "");
        commonBar.leftImg().title(getTitleName());
        // Picture chosen by dev_type; for types not listed here, 79 included, scene_image is left
        // unchanged.
        if (devicelistBean.getDev_type() == 82) {
            scene_image.setImageResource(R.mipmap.ic_light_control24);
        } else if (devicelistBean.getDev_type() == 85) {
            scene_image.setImageResource(R.mipmap.ic_group_panel_flg);
        } else if (devicelistBean.getDev_type() == 84) {
            scene_image.setImageResource(R.mipmap.ic_group_panel_fla42);
        } else if (devicelistBean.getDev_type() == 86) {
            scene_image.setImageResource(R.mipmap.ic_group_panel_fla22);
        } else if (devicelistBean.getDev_type() == 87) {
            scene_image.setImageResource(R.mipmap.ic_group_panel_fla31);
        } else if (devicelistBean.getDev_type() == 83) {
            scene_image.setImageResource(R.mipmap.ic_group_panel_fla33);
        }
        // For dev_type 83, the endpoints with index 1 to 6 are reordered in place to 1,4,2,5,3,6.
        // Filled row by row into the two-column grid, this puts keys 1, 2 and 3 in the left column
        // and 4, 5 and 6 in the right. An index missing from the list leaves null in its slot, and
        // a duplicate index keeps the last match. Because the bean's own list is changed, setData
        // and onActivityResult also see the new order.
        if (devicelistBean.getDev_type() == 83) {
            List<DevicePropertyBean.EndpointsBean> list = devicelistBean.getEndpoints();
            List<DevicePropertyBean.EndpointsBean> list1 = new ArrayList<>();
            DevicePropertyBean.EndpointsBean one = null;
            DevicePropertyBean.EndpointsBean two = null;
            DevicePropertyBean.EndpointsBean three = null;
            DevicePropertyBean.EndpointsBean four = null;
            DevicePropertyBean.EndpointsBean five = null;
            DevicePropertyBean.EndpointsBean six = null;
            for (DevicePropertyBean.EndpointsBean endpointsBean : list) {
                if (endpointsBean.getIndex() == 1) {
                    one = endpointsBean;
                } else if (endpointsBean.getIndex() == 2) {
                    two = endpointsBean;
                } else if (endpointsBean.getIndex() == 3) {
                    three = endpointsBean;
                } else if (endpointsBean.getIndex() == 4) {
                    four = endpointsBean;
                } else if (endpointsBean.getIndex() == 5) {
                    five = endpointsBean;
                } else if (endpointsBean.getIndex() == 6) {
                    six = endpointsBean;
                }
            }
            list.clear();
            list.add(one);
            list.add(four);
            list.add(two);
            list.add(five);
            list.add(three);
            list.add(six);
        }

        Logger.d("Logger", "ThreeSceneActivity_log:initData:" + new Gson().toJson(devicelistBean));
        requestAllSceneData();

    }

    /**
     * 请求所有场景数据
     */
    private void requestAllSceneData() {
        //当正在请求情景数据，直接返回
        if (isLoading) {
            return;
        }
        isLoading = true;
        // 如果已经有正在请求情景数据，先取消
        if (mH.hasMessages(REQUEST_TIMEOUT)) {
            // 主动取消超时倒计时
            mH.removeMessages(REQUEST_TIMEOUT);
        }
        // 表示开始请求情景列表
        mH.sendEmptyMessage(REQUEST_TIMEOUT);
        // req is a fresh request number from Utils.getReq. The same JSON goes to TaskCenter keyed
        // by factoryCode, which is gwno followed by gwtype, and also to MQTT when
        // Config.isWifiConnected returns true.
        int req = Utils.getReq();
        String factoryCode = devicelistBean.getGwno() + devicelistBean.getGwtype();
        JSONObject json = ActionUtil.normalAction(req, "scene/sync");
        byte[] bytes = SocketSendMessageUtils.setConversion(json.toString(), factoryCode, "scene/sync");
        TaskCenter.sharedCenter().send(bytes, factoryCode);
        // The MQTT topic splits factoryCode at character 8 and puts the part after it first.
        // factoryCode needs at least 8 characters, or substring throws
        // StringIndexOutOfBoundsException.
        String mqttStr = SocketSendMessageUtils.setConversionMqtt(json, req, "/cloud/" + factoryCode.substring(8) + "/" + factoryCode.substring(0, 8) + "/");
        if (Config.isWifiConnected(getActivity(), factoryCode)) {
            MqttUtil.getInstance().publish(mqttStr, true, 0);
        }
    }


    /**
     * Returns the panel title for dev_type, or an empty string for any type not listed.
     */
    private String getTitleName() {
        String head = "";
        switch (devicelistBean.getDev_type()) {
            case 79:
                head = "三位情景面板";
                break;
            case 85:
                head = "1+2组合面板";
                break;
            case 84:
                head = "4+2组合面板";
                break;
            case 82:
                head = "2+4组合面板";
                break;
            case 86:
                head = "2+2组合面板";
                break;
            case 87:
                head = "3+1组合面板";
                break;
            case 83:
                head = "3+3组合面板";
                break;

        }
        return head;
    }

    @Override
    public void initListener() {

        mAdapter.setListener(new RVBaseAdapter.OnItemClickListener<SceneBean>() {
            @Override
            public void onItemClick(SceneBean sceneBean, RVBaseViewHolder holder, int position) {
                // Scene items open the scene picker with their current value from property 0.
                // Other items open renaming, and the result returns to onActivityResult under
                // request code Const.SCENE_DATA_CHANGE_NAME.
                if (sceneBean.isSceneSetting()) {
                    tempClickBean = sceneBean.getData();
                    mPosition = position;
                    String value = sceneBean.getData().getProperties().get(0).getValue().toString();
                    SceneSelectActivity.start(getContext(), devicelistBean, value);
                } else {
                    prePosition = position;
                    String nickName = sceneBean.getData().getDevname();//nick_name
                    SetSceneNameActivity.start(getActivity(), nickName, Const.SCENE_DATA_CHANGE_NAME);
                }
            }
        });

    }

    /**
     * Stores sceneId in updateSceneUUid for the reply handler and builds the scenepanel/cfg
     * request for the key at mPosition. It is sent the same way as the scene list request, and the
     * MQTT payload is also saved under "mqttmsg" with SharedPreUtil.
     */
    private void scenepanelCfg(String sceneId) {
        updateSceneUUid = sceneId;
        String factoryCode = devicelistBean.getGwno() + devicelistBean.getGwtype();
        int req = Utils.getReq();
        JSONObject json = ActionUtil.scenePanelCfg2(sceneId, req, "scenepanel/cfg", devicelistBean, mPosition);
        byte[] bytes = SocketSendMessageUtils.setConversion(json.toString(), factoryCode, "scenepanel/cfg");
        TaskCenter.sharedCenter().send(bytes, factoryCode);
        String mqttStr = SocketSendMessageUtils.setConversionMqtt(json, req, "/cloud/" + factoryCode.substring(8) + "/" + factoryCode.substring(0, 8) + "/");
        SharedPreUtil.saveString(this, "mqttmsg", mqttStr);
        if (Config.isWifiConnected(this, factoryCode)) {
            MqttUtil.getInstance().publish(mqttStr, true, 0);
        }
    }

    @Override
    public void initView() {

        commonBar = findView(R.id.commonBar);
        recyclerView = findView(R.id.recyclerView);
        scene_image = findView(R.id.scene_image);
        mAdapter = new RVBaseAdapter<SceneBean>();
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 2, 1, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 设置item之间的间隔
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreeUtils.dpToPx(10), false));
        }
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * Builds one SceneBean per endpoint in list order, so an adapter position equals the position
     * in devicelistBean's endpoint list. dev_type sets the layout flag and decides which keys open
     * renaming instead of the scene picker: index 1 and 2 for 82, index 1 for 85, below 5 for 84,
     * below 3 for 86, and below 4 for 87 and 83. For example, on an 84 panel with indexes 1 to 6,
     * keys 1 to 4 open renaming while keys 5 and 6 open the scene picker.
     */
    private void setData(SceneListGetBean bean) {
        List<SceneBean> sceneBeans = new LinkedList<>();
        List<DevicePropertyBean.EndpointsBean> list = devicelistBean.getEndpoints();
        for (DevicePropertyBean.EndpointsBean endpointsBean : list) {
            SceneBean sceneBean = new SceneBean(endpointsBean, bean);
            if (devicelistBean.getDev_type() == 82) {
                sceneBean.is24 = true;
                if (endpointsBean.getIndex() == 1 || endpointsBean.getIndex() == 2) {
                    sceneBean.setSceneSetting(false);
                }
            } else if (devicelistBean.getDev_type() == 85) {
                sceneBean.is12 = true;
                if (endpointsBean.getIndex() == 1) {
                    sceneBean.setSceneSetting(false);
                }
            } else if (devicelistBean.getDev_type() == 84) {
                sceneBean.is42 = true;
                if (endpointsBean.getIndex() < 5) {
                    sceneBean.setSceneSetting(false);
                }
            } else if (devicelistBean.getDev_type() == 86) {
                sceneBean.is22 = true;
                if (endpointsBean.getIndex() < 3) {
                    sceneBean.setSceneSetting(false);
                }
            } else if (devicelistBean.getDev_type() == 87) {
                sceneBean.is31 = true;
                if (endpointsBean.getIndex() < 4) {
                    sceneBean.setSceneSetting(false);
                }
            } else if (devicelistBean.getDev_type() == 83) {
                sceneBean.is33 = true;
                if (endpointsBean.getIndex() < 4) {
                    sceneBean.setSceneSetting(false);
                }
            }
            sceneBeans.add(sceneBean);
        }
        mAdapter.refreshData(sceneBeans);

    }


    @Override
    public void onClick(View view, int id) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * 移除所有Callback和Message
         */
        mH.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the rename request is handled here, and any result other than RESULT_OK changes
        // nothing. The new name is set on the endpoint at prePosition, and the whole device config
        // is sent as device/cfg. Here the MQTT topic is built from gwtype and gwno directly
        // instead of by splitting factoryCode.
        if (resultCode == RESULT_OK) {
            if (requestCode == Const.SCENE_DATA_CHANGE_NAME) {
                String nickName = data.getStringExtra("nickname");
                int req = Utils.getReq();
                String factoryCode = devicelistBean.getGwno() + devicelistBean.getGwtype();
                devicelistBean.getEndpoints().get(prePosition).setDevname(nickName);
                JSONObject json = ActionUtil.deviceConfigAction(req, devicelistBean, "device/cfg");
                Logger.d("Logger", "ThreeSceneActivity_log:onActivityResult: " + json.toString());
                byte[] bytes = SocketSendMessageUtils.setConversion(json.toString(), factoryCode, "device/cfg");
                TaskCenter.sharedCenter().send(bytes, factoryCode);
                String mqttStr = SocketSendMessageUtils.setConversionMqtt(json, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
                SharedPreUtil.saveString(getContext(), "mqttmsg", mqttStr);
                if (Config.isWifiConnected(getContext(), factoryCode)) {
                    MqttUtil.getInstance().publish(mqttStr, true, 0);
                }
            }
        }
    }
}
