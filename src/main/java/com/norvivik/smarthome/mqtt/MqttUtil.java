/*
 * Keeps one MQTT client for the signed-in user and routes its replies to the rest of the app
 * through the EventBus. initMQTT stores the broker URI, key and context, then connect builds a TLS
 * client whose client id, user name and topic suffix are all the userId read from shared
 * preferences. Requests go out on /app/req/<userId> and replies come back on /app/resp/<userId>.
 * messageArrived decodes each reply, takes the gateway type and number from its inner topic, drops
 * a repeat of the previous reply and posts one AnyEventType chosen by the subject text. A retained
 * will with state 0 and a retained onLoad(1) publish on the request topic mark the app offline or
 * online, and connect must run only after initMQTT has set context, serverUri and secretkey.
 */
package com.norvivik.smarthome.mqtt;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.LogUtil;
import com.norvivik.smarthome.common.util.MatchUtil;
import com.norvivik.smarthome.common.util.NotificationUtils;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.media.LogUtils;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DefenceGetReply;
import com.norvivik.smarthome.model.bean.DeviceAlarmRecoderBean;
import com.norvivik.smarthome.model.bean.DeviceListGetBean;
import com.norvivik.smarthome.model.bean.DeviceListGetWnoBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.DevicelistGwnoBean;
import com.norvivik.smarthome.model.bean.ElectricStatsDataBean;
import com.norvivik.smarthome.model.bean.IpcDataBean;
import com.norvivik.smarthome.model.bean.MqttRespBean;
import com.norvivik.smarthome.model.bean.ReportBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.model.db.MyDbHelper;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.norvivik.smarthome.ui.activity.MainActivity;
import com.norvivik.smarthome.ui.activity.MineMessageCenterActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.DisconnectedBufferOptions;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in instance fields of a lazily created singleton. The constructor is public, so
 * other instances can exist, but onLoad always publishes through getInstance(), not through the
 * instance it was called on.
 */
public class MqttUtil {


    /**
     * Created by the first getInstance call and never cleared by this class.
     */
    public static MqttUtil mInstance;
    /**
     * Log tag used by the connection, publish and subscribe log lines.
     */
    public final String TAG = "mqttUtil";

    /**
     * Used as the MQTT password in connect, so initMQTT must set it to a non-null value before
     * connect runs. It is also the data of the mqtt_change event that the topic-taking publish
     * posts when no client exists.
     */
    public String secretkey;

    /**
     * Broker URI handed to MqttAndroidClient. initMQTT sets it before connect.
     */
    public String serverUri = "";
    /**
     * subscriptionTopic holds the last topic passed to subscribeToTopic, so unSubscribeToTopic
     * knows what to drop. userId is reread from shared preferences on each connect and serves as
     * client id, user name and the suffix of both topics.
     */
    public String subscriptionTopic, userId = "";
    /**
     * alarmNotificationUtils is replaced on every alarm, while downloadNotificationUtils is
     * created once and then reused. stopNotification clears whichever of the two exists.
     */
    public NotificationUtils alarmNotificationUtils, downloadNotificationUtils;
    /**
     * Dedup key of the last accepted reply: subject, code and msg_id joined with no separator.
     * messageArrived compares each new reply against it.
     */
    public String oldMsg = "";
    /**
     * Needed by connect, onLoad and the TLS resource reads. connect returns at once while it is
     * null.
     */
    public Context context;
    /**
     * Replaced on every connect. close and connect unregister it before setting it to null, and
     * publish, subscribe and unsubscribe use it directly.
     */
    public MqttAndroidClient mqttAndroidClient;


    /**
     * Synchronized so that two threads calling at the same moment cannot each create an instance.
     * Every later call returns the same object.
     */
    public synchronized static MqttUtil getInstance() {
        if (mInstance == null) {
            mInstance = new MqttUtil();
        }

        return mInstance;
    }

    public MqttUtil() {
    }

    /**
     * Tears the client down only while it is connected. A disconnected client is left in place,
     * and connect later unregisters and replaces it.
     */
    public void close() {
        if (mqttAndroidClient != null && mqttAndroidClient.isConnected()) {
            try {
                // A disconnect error is only printed, and the resources are unregistered and the
                // reference dropped anyway.
                mqttAndroidClient.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            // unregisterResources releases what the Android client registered with the context
            // before the reference is dropped.
            mqttAndroidClient.unregisterResources();
            mqttAndroidClient = null;
        }
    }

    /*
    订阅消息（目前是订阅/app/resp/userid）
     */
    private void subscribeAll() {
        // Runs after each successful connect and again on a reported reconnect. With a clean
        // session the broker keeps no subscriptions, so this must be repeated for every new
        // connection. It also leaves subscriptionTopic set to the response topic, the one topic
        // messageArrived accepts.
        subscribeToTopic("/app/resp/" + userId, 0, null);
    }

    /**
     * Builds and starts a fresh client. It returns quietly when there is no context or no stored
     * userId. Otherwise it discards any previous client, starts an asynchronous connect, and on
     * success sets the offline buffer, subscribes and announces state 1.
     */
    public void connect() {

        if (context == null) {
            return;
        }

        // userId is reread here rather than passed in, so the user currently stored in shared
        // preferences decides the client id and both topics.
        userId = SharedPreUtil.getString(context, "userId", "");
        if (StringUtils.isEmpty(userId)) {
            return;
        }

        // Unlike close, this path unregisters and drops the old client even when it is not
        // connected, so a stale client is not kept alongside the new one.
        if (mqttAndroidClient != null) {
            if (mqttAndroidClient.isConnected()) {
                try {
                    mqttAndroidClient.disconnect();
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
            mqttAndroidClient.unregisterResources();
            mqttAndroidClient = null;
        }

        // userId doubles as the MQTT client id. Under the MQTT protocol, a second connection with
        // the same id makes the broker close the first one.
        mqttAndroidClient = new MqttAndroidClient(context, serverUri, userId);
        LogUtils.i(TAG, userId + "&&&&&&&&&&&&&&&&&&&&&&&&&&" + serverUri + "&&&&&&&&&&&&&&&&&&&&&");

        MqttConnectOptions options = new MqttConnectOptions();

        // A clean session means the broker keeps no subscriptions or queued messages between
        // connections, which is why subscribeAll runs after each connect.
        options.setCleanSession(true);

        // Allows up to 100 unacknowledged outgoing messages; past that, Paho rejects further
        // publishes with an exception.
        options.setMaxInflight(100);

        options.setUserName(userId);

        options.setPassword(secretkey.toCharArray());

        try {
            // Mutual TLS: the socket factory is built from a server certificate and a client
            // certificate in raw resources, plus the client key in assets. If building it throws,
            // the error is only printed and the connect goes ahead without the custom factory.
            options.setSocketFactory(SslUtil.getSocketFactory(context.getResources().openRawResource(R.raw.mqttserverz),
                    context.getResources().openRawResource(R.raw.mqttclientz),
                    context.getAssets().open("mqttclientz.key"), ""));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both values are in seconds: 15 s to establish the connection, and a ping after 10 s
        // without traffic. Under MQTT, the broker treats the client as gone after about one and a
        // half keep-alive periods of silence.
        options.setConnectionTimeout(15);
        options.setKeepAliveInterval(10);
        // With automatic reconnect off, nothing in this class reconnects after connectionLost. A
        // caller has to run initMQTT or connect again.
        options.setAutomaticReconnect(false);

        // The last-will payload uses the same state/topic JSON that onLoad sends, here with state
        // 0.
        JSONObject json = new JSONObject();
        try {
            json.put("state", 0);
            json.put("topic", "app/onoffline");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The broker publishes this retained will to the request topic if the client drops without
        // a clean disconnect. The retained value there then changes from onLoad's state 1 to state
        // 0.
        options.setWill("/app/req/" + userId, json.toString().getBytes(), 0, true);
        try {
            // connect returns at once and the listener runs later. An MqttException thrown
            // synchronously is swallowed below, which leaves the new client unconnected and with
            // no log line.
            mqttAndroidClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    //// ***** 缓存
                    try {
                        // Holds up to 100 outgoing messages in memory while the client is
                        // disconnected. Because deleteOldestMessages is false, a full buffer makes
                        // Paho reject new publishes rather than drop the oldest ones.
                        DisconnectedBufferOptions disconnectedBufferOptions = new DisconnectedBufferOptions();
                        disconnectedBufferOptions.setBufferEnabled(true);
                        disconnectedBufferOptions.setBufferSize(100);
                        disconnectedBufferOptions.setPersistBuffer(false);
                        disconnectedBufferOptions.setDeleteOldestMessages(false);
                        mqttAndroidClient.setBufferOpts(disconnectedBufferOptions);
                    } catch (NullPointerException e) {
                        LogUtils.i(TAG, "连接失败 mqttAndroidClient" + mqttAndroidClient + e);

                    }
                    subscribeAll();

                    // Publishes the retained state 1 so the request topic shows the app as online,
                    // replacing the state 0 will.
                    onLoad(1);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtils.i(TAG, "连接失败" + exception);
                }
            });

        } catch (MqttException e) {

        }
        // Registered right after the asynchronous connect starts. It receives every inbound
        // message and connection event of this client.
        mqttAndroidClient.setCallback(new MqttCallbackExtended() {

            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                LogUtils.i(TAG, "reconnect ---> " + reconnect + "       serverURI--->" + serverURI);
                // Only a reconnect repeats subscribe and onLoad. The first connection already did
                // both in the connect listener, so repeating them here would send them twice.
                if (reconnect) {
                    subscribeAll();
                    onLoad(1);
                }
            }

            @Override
            public void connectionLost(Throwable cause) {

                // The client object is kept. From now on isConnected reports false, so the
                // topic-free publish posts mqtt_change instead of sending.
                LogUtils.i(TAG, "cause ---> " + cause);
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                LogUtils.i(TAG, "token ---> " + token.isComplete());
            }

            //消息返回
            @Override
            public void messageArrived(String topic, MqttMessage message) throws Exception {
                // Handles each reply in a fixed order: topic check, flattening the payload into
                // json, reading gtype and gwno from the inner topic, dedup against oldMsg, the
                // inner-topic filter, then a chain of subject tests that posts at most one event.
                // An exception thrown outside the inner try blocks leaves this method, and Paho
                // then closes the connection.
                LogUtils.i(TAG, "topic ---> " + topic + "       message--->" + message);
                // Only the current user's response topic is handled. Anything else, including a
                // topic left from an earlier userId, is ignored.
                if (topic == null || !topic.equals("/app/resp/" + userId)) {
                    return;
                }
                // json is what gets stored in ReportBean and parsed into typed beans. It stays the
                // raw text unless the reply mentions payload.
                String json = message.toString();
                // Lifts the payload object's fields to the top level and merges the remaining
                // outer fields over them. Example:
                // {"topic":"t","payload":{"subject":"s","code":0}} becomes
                // {"subject":"s","code":0.0,"topic":"t"}. Gson reads untyped numbers as Double,
                // and an outer key of the same name overwrites the payload's value.
                if (message.toString().indexOf("payload") > 0) {
                    Type type = new TypeToken<Map<String, Object>>() {
                    }.getType();
                    Map map = new Gson().fromJson(String.valueOf(message), type);
                    Map payloadMap = new Gson().fromJson(new Gson().toJson(map.get("payload")), type);
                    map.remove("payload");
                    payloadMap.putAll(map);
                    json = new Gson().toJson(payloadMap);
                }
                // The bean is parsed from the original text, not from the flattened json, so both
                // its own fields and its payload object are available.
                MqttRespBean mqttRespBean = new Gson().fromJson(String.valueOf(message), MqttRespBean.class);
                // The gateway identity is cut from the /cloud/ segment of the inner topic.
                // Example: a topic ending in /cloud/5/ABC/send_message splits on / into "", cloud,
                // 5, ABC, send_message, so gtype is 5 and gwno is ABC. A topic without /cloud/
                // makes substring(-1) throw.
                String substring = mqttRespBean.getTopic().substring(mqttRespBean.getTopic().indexOf("/cloud/"));
                String gtypeall[] = substring.split("/");
                String gtype = gtypeall[2];
                String gwno = gtypeall[3];
                // Some replies carry subject, code and msg_id only inside payload. These are
                // copied up so the dedup key and the subject tests work for both shapes.
                if (mqttRespBean.getSubject() == null) {
                    mqttRespBean.setSubject(mqttRespBean.getPayload().getSubject());
                    mqttRespBean.setCode(mqttRespBean.getPayload().getCode());
                    mqttRespBean.setMsg_id(mqttRespBean.getPayload().getMsg_id());
                }
                // Only the immediately previous reply is remembered, so a repeat is dropped only
                // when it directly follows its twin. Example: subject device/property_report, code
                // 0 and msg_id 12 give the key device/property_report012.
                if (oldMsg.equals(mqttRespBean.getSubject() + mqttRespBean.getCode() + mqttRespBean.getMsg_id())) {
                    return;
                }
                // The key is updated before the send_message / receive_reply filter, so a reply
                // the filter then rejects still becomes the key for the next comparison.
                oldMsg = mqttRespBean.getSubject() + mqttRespBean.getCode() + mqttRespBean.getMsg_id();
                // ReportBean carries gtype, the flattened json and gwno to most subscribers.
                // Integer.parseInt throws if the topic part is not a number.
                ReportBean reportBean = new ReportBean();
                reportBean.setGtype(Integer.parseInt(gtype));
                reportBean.setGjson(json);
                reportBean.setGwno(gwno);
                // The inner topic must contain send_message or /receive_reply. Any other reply
                // stops here after it has been parsed and recorded in oldMsg.
                if (!mqttRespBean.getTopic().contains("send_message") && !mqttRespBean.getTopic().contains("/receive_reply")) {
                    return;
                }
                // The first matching branch wins, and most tests use contains. A subject that
                // holds two of these strings therefore reaches only the earlier branch, so a new,
                // longer subject must go above any shorter one it contains. Branches differ in
                // whether they pass the code and in which object they carry.
                if (mqttRespBean.getSubject().contains("device/property_set_reply")) {
                    EventBus.getDefault().post(new AnyEventType("device/property_set_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("device/property_report")) {
                    // Property reports are handed to ExecutorManager.request for posting. The
                    // other subjects post directly on the MQTT callback thread.
                    ExecutorManager.getInstance().request(() -> {
                        EventBus.getDefault().post(new AnyEventType("device/property_report", mqttRespBean.getMsg_id(), reportBean));
                    });
                } else if (mqttRespBean.getSubject().contains("device/delete_reply")) {
                    EventBus.getDefault().post(new AnyEventType("device/delete_reply", mqttRespBean.getMsg_id(), reportBean));
                } else if (mqttRespBean.getSubject().contains("devices/update")) {
                    // 设备更新
                    EventBus.getDefault().post(new AnyEventType("devices/update", mqttRespBean.getMsg_id(), reportBean));
                } else if (mqttRespBean.getSubject().contains("unbind_reply")) {
                    EventBus.getDefault().post(new AnyEventType("unbind_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("device_select_reply")) {
                    EventBus.getDefault().post(new AnyEventType("device_select_reply", mqttRespBean.getMsg_id(), reportBean));
                } else if (mqttRespBean.getSubject().contains("device/simplecfg_reply")) {
                    EventBus.getDefault().post(new AnyEventType("device/simplecfg_reply", mqttRespBean.getMsg_id(), reportBean));
                } else if (mqttRespBean.getSubject().contains("device_new")) {
                    EventBus.getDefault().post(new AnyEventType("device_new", mqttRespBean.getMsg_id(), reportBean));
                } else if (mqttRespBean.getSubject().contains("device/onoffline")) {
                    EventBus.getDefault().post(new AnyEventType("device/onoffline", mqttRespBean.getMsg_id(), reportBean));
                } else if (mqttRespBean.getSubject().contains("gateway/onoffline")) {
                    EventBus.getDefault().post(new AnyEventType("gateway/onoffline", mqttRespBean.getMsg_id(), reportBean));
                } else if (mqttRespBean.getSubject().contains("device/firmware/upgrade_progress")) {
                    EventBus.getDefault().post(new AnyEventType("device/firmware/upgrade_progress", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("device/firmware/upgrade_reply")) {
                    EventBus.getDefault().post(new AnyEventType("device/firmware/upgrade_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("/upgrade/server_version_get_reply")) {
                    EventBus.getDefault().post(new AnyEventType("/upgrade/server_version_get_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("voice/get_reply")) {
                    EventBus.getDefault().post(new AnyEventType("voice/get_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("voice/config_reply")) {
                    EventBus.getDefault().post(new AnyEventType("voice/config_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("voice/delete_reply")) {
                    EventBus.getDefault().post(new AnyEventType("voice/delete_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("gateway/scan_reply")) {
                    EventBus.getDefault().post(new AnyEventType("gateway/scan_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("smartlink/delete_reply")) {
                    EventBus.getDefault().post(new AnyEventType("smartlink/delete_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("scenepanel/cfg_reply")) {
                    EventBus.getDefault().post(new AnyEventType("scenepanel/cfg_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("alarm/recoder_get_reply")) {
                    EventBus.getDefault().post(new AnyEventType("alarm/recoder_get_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("event/recoder_get_reply")) {
                    EventBus.getDefault().post(new AnyEventType("event/recoder_get_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("scene/cfg_reply")) {
                    EventBus.getDefault().post(new AnyEventType("scene/cfg_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("scene/delete_reply")) {
                    EventBus.getDefault().post(new AnyEventType("scene/delete_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("scene/set_reply")) {
                    //设置情景回复
                    EventBus.getDefault().post(new AnyEventType("scene/set_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("device/event_report")) {
                    EventBus.getDefault().post(new AnyEventType("device/event_report", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("set/defence_reply")) {
                    EventBus.getDefault().post(new AnyEventType("set/defence_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("VoiceTalkStop_reply")) {
                    EventBus.getDefault().post(new AnyEventType("VoiceTalkStop_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("Alarm_Reply")) {
                    EventBus.getDefault().post(new AnyEventType("Alarm_Reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("ipc/alarm")) {
                    EventBus.getDefault().post(new AnyEventType("ipc/alarm", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("GetMonthRecordFileInfo_reply")) {
                    EventBus.getDefault().post(new AnyEventType("GetMonthRecordFileInfo_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("GetDayRecordFileInfo_reply")) {
                    EventBus.getDefault().post(new AnyEventType("GetDayRecordFileInfo_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("smartplug/recoder_get_reply")) {
                    // Energy records are parsed straight from json into ElectricStatsDataBean.
                    // They are posted with 0 in the msg_id slot and carry no code and no
                    // ReportBean.
                    ElectricStatsDataBean electricStatsDataBean = new Gson().fromJson(json.trim(), ElectricStatsDataBean.class);
                    AnyEventType anyEventType = new AnyEventType("smartplug/recoder_get_reply", 0, electricStatsDataBean);
                    EventBus.getDefault().post(anyEventType);
                } else if (mqttRespBean.getSubject().contains("PtzControl_reply")) {
                    EventBus.getDefault().post(new AnyEventType("PtzControl_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SetMotionSwitch_reply")) { //侦测开关上报
                    EventBus.getDefault().post(new AnyEventType("SetMotionSwitch_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SetMotionDecLevel_reply")) { //侦测灵敏度上报
                    EventBus.getDefault().post(new AnyEventType("SetMotionDecLevel_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SetAlarmVoiceSwitch_reply")) {//报警声音开关
                    EventBus.getDefault().post(new AnyEventType("SetAlarmVoiceSwitch_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SetAntiFlickSwtich_reply")) {   //************************** 防闪烁的选择
                    EventBus.getDefault().post(new AnyEventType("SetAntiFlickSwtich_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SetIPCVideoSwitch_reply")) {   //************************* ipc的开关状态
                    EventBus.getDefault().post(new AnyEventType("SetIPCVideoSwitch_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SetIpcRecording_reply")) {  //设置手动录目的开启和关闭
                    EventBus.getDefault().post(new AnyEventType("SetIpcRecording_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SetTimeZone_reply")) {   //*********************时区设置
                    EventBus.getDefault().post(new AnyEventType("SetTimeZone_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SetDefenceDelayTime_reply")) { //**************************延时布防
                    EventBus.getDefault().post(new AnyEventType("SetDefenceDelayTime_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("ReturnFactory_reply")) { //**************************回复出厂设置结果
                    // These branches post without the code, so subscribers get only msg_id and
                    // ReportBean.
                    EventBus.getDefault().post(new AnyEventType("ReturnFactory_reply", mqttRespBean.getMsg_id(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SetImageReverse_reply")){
                    EventBus.getDefault().post(new AnyEventType("SetImageReverse_reply", mqttRespBean.getMsg_id(), reportBean));//*****************************************设置翻转
                } else if (mqttRespBean.getSubject().contains("gateway/reset_reply")) {
                    EventBus.getDefault().post(new AnyEventType("gateway/reset_reply", mqttRespBean.getMsg_id(), reportBean)); //***************重启
                } else if (mqttRespBean.getSubject().contains("gateway/reset_reply")) {
                    EventBus.getDefault().post(new AnyEventType("gateway/reset_reply", mqttRespBean.getMsg_id(), reportBean));
                } else if (mqttRespBean.getSubject().contains("ReqIpcWifiInfo_reply")) {//**************************下发wifi信息 单个 完成
                    EventBus.getDefault().post(new AnyEventType("ReqIpcWifiInfo_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("ReqAllIpcWifiInfo_reply")) {//**************************下发wifi信息 多个 完成
                    EventBus.getDefault().post(new AnyEventType("ReqAllIpcWifiInfo_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("StartSendRecordMStream_reply")) {//**************************请求录像文件列表
                    // Record-stream start and stop replies carry only msg_id and code, with no
                    // ReportBean.
                    EventBus.getDefault().post(new AnyEventType("StartSendRecordMStream_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode()));
                } else if (mqttRespBean.getSubject().contains("StopSendRecordMStream_reply")) {//**************************停止申请录像文件列表
                    EventBus.getDefault().post(new AnyEventType("StopSendRecordMStream_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode()));
                } else if (mqttRespBean.getSubject().contains("SynPresetInfo_reply")) {//**************************同步预制位
                    EventBus.getDefault().post(new AnyEventType("SynPresetInfo_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SDRecordFormat_reply")) {//**************************格式化SD卡
                    EventBus.getDefault().post(new AnyEventType("SDRecordFormat_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("dev_typelist/get_reply")) {//**************************请求主机上报的设备类型列表
                    EventBus.getDefault().post(new AnyEventType("dev_typelist/get_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SetDefence_reply")) {//**************************设置主机回复 布撤防结果
                    EventBus.getDefault().post(new AnyEventType("SetDefence_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("heartbeat_reply")) {//**************************设置心跳包
                    EventBus.getDefault().post(new AnyEventType("heartbeat_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("defence/config_reply")) {//**************************布防配置回复
                    EventBus.getDefault().post(new AnyEventType("defence/config_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("gateway/set_reply")) {//**************************主机设置信息回复
                    EventBus.getDefault().post(new AnyEventType("gateway/set_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SwitchPreview_reply")) {
                    // SwitchPreview_reply carries the whole MqttRespBean rather than a ReportBean.
                    EventBus.getDefault().post(new AnyEventType("SwitchPreview_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), mqttRespBean));
                } else if (mqttRespBean.getSubject().contains("duplexlist/get_reply")) {//********************************回应云端 获取门口机列表
                    EventBus.getDefault().post(new AnyEventType("duplexlist/get_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("duplex/cfg_reply")) {//********************************回应云端 设置门口机返回
                    EventBus.getDefault().post(new AnyEventType("duplex/cfg_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("duplex/delete_reply")) {//********************************回应云端 删除门口机返回
                    EventBus.getDefault().post(new AnyEventType("duplex/delete_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("infrared/add_dev_reply")) {//********************************回应云端 添加主机的红外设备
                    EventBus.getDefault().post(new AnyEventType("infrared/add_dev_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("infrared/del_dev_reply")) {//********************************回应云端 删除主机的红外设备
                    EventBus.getDefault().post(new AnyEventType("infrared/del_dev_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("infrared/get_dev_reply")) {//********************************回应云端 获取主机的红外设备列表
                    EventBus.getDefault().post(new AnyEventType("infrared/get_dev_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("infrared/key_set_reply")) {//********************************回应云端 设置红外按钮
                    EventBus.getDefault().post(new AnyEventType("infrared/key_set_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("infrared/key_del_reply")) {//********************************回应云端 删除红外按钮
                    EventBus.getDefault().post(new AnyEventType("infrared/key_del_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("coordinate/infor_get_reply")) {//********************************回应云端 坐标信息
                    EventBus.getDefault().post(new AnyEventType("coordinate/infor_get_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("device/cfg_reply")) {//********************************回应云端 设置设备类型
                    EventBus.getDefault().post(new AnyEventType("device/cfg_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("AddPreset_reply")) {//********************************回应云端 添加预制位的结果
                    EventBus.getDefault().post(new AnyEventType("AddPreset_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("DelPreset_reply")) {//********************************回应云端 删除预制位的结果
                    EventBus.getDefault().post(new AnyEventType("DelPreset_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("ModifyPreset_reply")) {//********************************回应云端 修改预制位的结果
                    EventBus.getDefault().post(new AnyEventType("ModifyPreset_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("GotoPreset_reply")) {//********************************回应云端 转到预制位的结果
                    EventBus.getDefault().post(new AnyEventType("GotoPreset_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("permitjoin_reply")) {//********************************回应云端 添加主机的结果
                    EventBus.getDefault().post(new AnyEventType("permitjoin_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("smartlink/cfg_reply")) {//********************************回应云端 设置情景联动返回
                    EventBus.getDefault().post(new AnyEventType("smartlink/cfg_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SetNameInfor_reply")) {//********************************回应云端 WEB设置流媒体的名称和密码
                    EventBus.getDefault().post(new AnyEventType("SetNameInfor_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("SetWifiInfor_reply")) {//********************************回应云端 WEB设置流媒体WIFI
                    EventBus.getDefault().post(new AnyEventType("SetWifiInfor_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("service/call_reply")) {//********************************回应云端 直接控制某个设备属性
                    EventBus.getDefault().post(new AnyEventType("service/call_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("ac_panels/get_reply")) {//********************************回应云端 控制中心获取空调面板列表
                    EventBus.getDefault().post(new AnyEventType("ac_panels/get_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("ac_panel/cfg_reply")) {//********************************回应云端 增删空调面板
                    EventBus.getDefault().post(new AnyEventType("ac_panel/cfg_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("ac_panel/property_set_reply")) {//********************************回应云端 空调面板设置状态
                    EventBus.getDefault().post(new AnyEventType("ac_panel/property_set_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("ac_panel/property_report")) {//********************************回应云端 空调面板云端下发给APP
                    EventBus.getDefault().post(new AnyEventType("ac_panel/property_report", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("dimmer_panel_info/get_reply")) {//********************************回应云端 程控主机获取程控调光面板和情景信息
                    EventBus.getDefault().post(new AnyEventType("dimmer_panel_info/get_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("dimmer_panel/edit_reply")) {//********************************回应云端 程控主机增删程控调光面板按键或情景按键
                    EventBus.getDefault().post(new AnyEventType("dimmer_panel/edit_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("dimmer_panel/add_delete_reply")) {//********************************回应云端 程控主机增删程控调光面板
                    EventBus.getDefault().post(new AnyEventType("dimmer_panel/add_delete_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("edit_subset_dev_reply")) {//********************************回应云端 高级面板子设备编辑
                    EventBus.getDefault().post(new AnyEventType("edit_subset_dev_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("get_subset_dev_info_reply")) {//********************************回应云端 高级面板子设备信息请求回复
                    EventBus.getDefault().post(new AnyEventType("get_subset_dev_info_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("devicelistproperty/get_reply")) {//********************************回应云端 获取主机多个设备的数据
                    EventBus.getDefault().post(new AnyEventType("devicelistproperty/get_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("relays/max_cnt_reply")) {//********************************回应云端 某主机支持继电器最大路数
                    EventBus.getDefault().post(new AnyEventType("relays/max_cnt_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("relays/subdev_cnt_reply")) {//********************************回应云端 设备绑定的继电器设备路数
                    EventBus.getDefault().post(new AnyEventType("relays/subdev_cnt_reply", mqttRespBean.getMsg_id(), mqttRespBean.getCode(), reportBean));
                } else if (mqttRespBean.getSubject().contains("devices/property_get_reply")) {//回复获取相关设备属性
                    // Each device in the list is stamped with gwno and gtype from the topic, so
                    // subscribers can tell which gateway it belongs to.
                    DevicePropertyBean devicePropertyBean = new Gson().fromJson(json, DevicePropertyBean.class);
                    if (devicePropertyBean.getDevicelist() != null) {
                        for (int i = 0; i < devicePropertyBean.getDevicelist().size(); i++) {
                            devicePropertyBean.getDevicelist().get(i).setGwno(gwno);
                            devicePropertyBean.getDevicelist().get(i).setGwtype(Integer.parseInt(gtype));
                        }
                    }
                    // devicelist may be null here and is passed on unchanged inside
                    // DevicelistGwnoBean.
                    LinkedList<DevicePropertyBean.DevicelistBean> devicelist = devicePropertyBean.getDevicelist();
                    DevicelistGwnoBean devicelistGwnoBean = new DevicelistGwnoBean();
                    devicelistGwnoBean.setGwno(gwno);
                    devicelistGwnoBean.setGtype(gtype);
                    devicelistGwnoBean.setDevicelistBeanLinkedList(devicelist);
                    // The msg_id slot gets 0, and the code is set on the event afterwards.
                    AnyEventType anyEventType = new AnyEventType("devices/property_get_reply", 0, devicelistGwnoBean);
                    anyEventType.setCode(mqttRespBean.getCode());
                    EventBus.getDefault().post(anyEventType);

                    // A property reply with code 0 triggers a devicelist/get request to the same
                    // gateway; its answer lands in the devicelist/get_reply branch below. Example:
                    // gtype 5 and gwno ABC give the main_url /cloud/5/ABC/.
                    if (mqttRespBean.getCode() == 0) {
                        int req = Utils.getReq();
                        JSONObject listRequest = new JSONObject();
                        listRequest.put("msg_id", req);
                        listRequest.put("subject", "devicelist/get");
                        String main_url = "/cloud/" + gtype + "/" + gwno + "/";
                        String conversion = SocketSendMessageUtils.setConversionMqtt(listRequest, req, main_url);
                        // main_url goes into setConversionMqtt rather than being used as the MQTT
                        // topic. The message itself is sent retained on /app/req/<userId>, and
                        // only while the client is connected.
                        MqttUtil.this.publish(conversion, true, 0);
                    }
                } else if (mqttRespBean.getSubject().contains("devicelist/get_reply")) {//回复获取相关设备设备列表
                    try {
                        // Parse errors are caught and logged, so a malformed device list posts
                        // nothing and does not leave messageArrived.
                        DeviceListGetBean deviceListGetBean = new Gson().fromJson(json, DeviceListGetBean.class);
                        DeviceListGetWnoBean deviceListGetWnoBean = new DeviceListGetWnoBean();
                        deviceListGetWnoBean.setGwno(gwno);
                        deviceListGetWnoBean.setDeviceListGetBean(deviceListGetBean);
                        deviceListGetWnoBean.setGwtype(gtype);
                        AnyEventType anyEventType = new AnyEventType("devicelist/get_reply", 0, mqttRespBean.getCode(), deviceListGetWnoBean);
                        EventBus.getDefault().post(anyEventType);
                    } catch (Exception e) {
                        LogUtils.i("BaseMessageHandle", e.getMessage());
                    }
                } else if (mqttRespBean.getSubject().equals("StartPreview_reply")) {//云对讲回复
                    try {
                        LogUtils.i("ClientPreviewReq_Reply", substring);
                        IpcDataBean ipcDataBean = new Gson().fromJson(json, IpcDataBean.class);
                        ipcDataBean.setType(Integer.parseInt(gtype));
                        ipcDataBean.setGwno(gwno);
                        ipcDataBean.setMsg("1");
                        // StartPreview_reply passes 1 in the msg_id slot, where the other typed
                        // branches pass 0. Its bean is stamped with the type, gwno and msg "1".
                        AnyEventType anyEventType = new AnyEventType("StartPreview_reply", 1, mqttRespBean.getCode(), ipcDataBean);
                        EventBus.getDefault().post(anyEventType);
                    } catch (Exception e) {
                        LogUtils.i("BaseMessageHandle", e.getMessage());
                    }
                } else if (mqttRespBean.getSubject().equals("StopPreview_reply")) {//停止云对讲
                    try {
                        LogUtils.i("MqttUtil_log", "messageArrived: " + substring);
                        // StopPreview_reply uses the MqttRespBean itself, stamped with gwno and
                        // gtype, as the event data.
                        mqttRespBean.setGwno(gwno);
                        mqttRespBean.setGtype(Integer.parseInt(gtype));
                        AnyEventType anyEventType = new AnyEventType("StopPreview_reply", 0, mqttRespBean.getCode(), mqttRespBean);
                        EventBus.getDefault().post(anyEventType);
                    } catch (Exception e) {
                        LogUtils.i("BaseMessageHandle", e.getMessage());
                    }
                } else if (mqttRespBean.getSubject().equals("scene/sync_reply")) {//情景列表
                    try {
                        LogUtils.i("scene/sync_reply", substring);
                        SceneListGetBean sceneListGetBean = new Gson().fromJson(json, SceneListGetBean.class);
                        // The sync replies check for a missing list. scene/update below has no
                        // such check, so there a missing scene_list is caught and logged and no
                        // event is posted.
                        if (sceneListGetBean.getScene_list() != null) {
                            for (int i = 0; i < sceneListGetBean.getScene_list().size(); i++) {
                                sceneListGetBean.getScene_list().get(i).setGwno(gwno);
                                sceneListGetBean.getScene_list().get(i).setGwtype(Integer.parseInt(gtype));
                            }
                        }

                        AnyEventType anyEventType = new AnyEventType("scene/sync_reply", 0, mqttRespBean.getCode(), sceneListGetBean);
                        EventBus.getDefault().post(anyEventType);
                    } catch (Exception e) {
                        LogUtils.i("BaseMessageHandle", e.getMessage());
                    }
                } else if (mqttRespBean.getSubject().equals("scene/update")) {//情景详情
                    try {
                        LogUtils.i("scene/update", substring);
                        SceneListGetBean sceneListGetBean = new Gson().fromJson(json, SceneListGetBean.class);
                        for (int i = 0; i < sceneListGetBean.getScene_list().size(); i++) {
                            sceneListGetBean.getScene_list().get(i).setGwno(gwno);
                            sceneListGetBean.getScene_list().get(i).setGwtype(Integer.parseInt(gtype));
                        }
                        AnyEventType anyEventType = new AnyEventType("scene/update", 0, mqttRespBean.getCode(), sceneListGetBean);
                        EventBus.getDefault().post(anyEventType);
                    } catch (Exception e) {
                        LogUtils.i("BaseMessageHandle", e.getMessage());
                    }
                } else if (mqttRespBean.getSubject().equals("smartlink/sync_reply")) {
                    try {
                        LogUtils.i("smartlink/sync_reply", substring);
                        SceneSmartListGetBean sceneSmartListGetBean = new Gson().fromJson(json, SceneSmartListGetBean.class);
                        if (sceneSmartListGetBean.getLinklist() != null) {
                            for (int i = 0; i < sceneSmartListGetBean.getLinklist().size(); i++) {
                                sceneSmartListGetBean.getLinklist().get(i).setGwno(gwno);
                                sceneSmartListGetBean.getLinklist().get(i).setGwtype(Integer.parseInt(gtype));
                            }
                        }
                        AnyEventType anyEventType = new AnyEventType("smartlink/sync_reply", 0, mqttRespBean.getCode(), sceneSmartListGetBean);
                        EventBus.getDefault().post(anyEventType);
                    } catch (Exception e) {
                        LogUtils.i("BaseMessageHandle", e.getMessage());
                    }
                } else if (mqttRespBean.getSubject().equals("defence/get_reply")) {//回复主机布撤防
                    try {
                        DefenceGetReply defenceGetReply = new Gson().fromJson(json, DefenceGetReply.class);
                        // Posted with 0 in the msg_id slot and no code.
                        AnyEventType anyEventType = new AnyEventType("defence/get_reply", 0, defenceGetReply);
                        EventBus.getDefault().post(anyEventType);
                    } catch (Exception e) {
                        LogUtil.i("BaseMessageHandle", e.getMessage());
                    }
                } else if (mqttRespBean.getSubject().equals("smartlink/update")) {//情景联动详情
                    try {
                        LogUtils.i("smartlink/update", substring);
                        SceneSmartListGetBean sceneSmartListGetBean = new Gson().fromJson(json, SceneSmartListGetBean.class);
                        // As with scene/update, a missing linklist ends in the catch and no event
                        // is posted.
                        for (int i = 0; i < sceneSmartListGetBean.getLinklist().size(); i++) {
                            sceneSmartListGetBean.getLinklist().get(i).setGwno(gwno);
                            sceneSmartListGetBean.getLinklist().get(i).setGwtype(Integer.parseInt(gtype));
                        }
                        AnyEventType anyEventType = new AnyEventType("smartlink/update", 0, mqttRespBean.getCode(), sceneSmartListGetBean);
                        EventBus.getDefault().post(anyEventType);
                    } catch (Exception e) {
                        LogUtils.i("BaseMessageHandle", e.getMessage());
                    }
                }
            }
        });

    }

    /**
     * 初始化MQTT
     */
    public void initMQTT(Context context, String serverUri, String subscriptionTopic, String secretkey) {

        // All four fields must be stored before connect reads them. close runs first, so a
        // connected old client is disconnected before connect replaces it.
        this.subscriptionTopic = subscriptionTopic;
        this.serverUri = serverUri;
        this.context = context;
        this.secretkey = secretkey;
        close();
        connect();
    }

    public boolean isConnected() {
        // True only while a client exists and reports connected. The topic-free publish depends on
        // this.
        return mqttAndroidClient != null && mqttAndroidClient.isConnected();
    }

    /**
     * Announces presence: state 1 after a connect marks the app online, and the broker's will
     * carries state 0. The message is retained on /app/req/<userId>, so a later subscriber reads
     * the latest state.
     */
    public void onLoad(int state) {
        JSONObject json = new JSONObject();
        try {
            json.put("state", state);
            json.put("topic", "app/onoffline");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Skipped unless Config.notMqttDoubleChick() returns true. userId is reread from shared
        // preferences and must be non-empty.
        if (context != null && Config.notMqttDoubleChick()) {
            String userId = SharedPreUtil.getString(context, "userId", "");
            if (!StringUtils.isEmpty(userId)) {
                // Goes through the singleton and the topic-taking publish, which needs only a
                // non-null client, not a confirmed connection.
                MqttUtil.getInstance().publish("/app/req/" + userId, json.toString(), true, 0);
            }
        }
    }

    /**
     * 发送mqtt消息到 /app/req/ + userId（QoS 固定为0）
     *
     * @param msg      消息内容
     * @param retained 是否暂存消息
     */
    public void publish(String msg, boolean retained, int Qos) {


        // The Qos argument is ignored. The topic is built from the userId field when the call
        // runs, so the message goes to whichever user connect last read.
        try {
            // Sends only while connected. Otherwise nothing is queued; an mqtt_change event is
            // posted instead, with the string "123" as its data.
            if (this.isConnected() && userId != null) {
                MqttMessage message = new MqttMessage();
                message.setQos(0);
                message.setRetained(retained);
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                message.setPayload(msg.getBytes());
                mqttAndroidClient.publish("/app/req/" + userId, message, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        LogUtils.i(TAG, "发送成功 ---> " + "/app/req/" + userId);
                        LogUtils.i(TAG, "发送成功 ---> " + message.toString());
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        LogUtils.i(TAG, "发送失败 ---> " + exception + "msg ---->" + message.toString());
                    }
                });

            } else {
                EventBus.getDefault().post(new AnyEventType("mqtt_change", 0, "123"));
            }
        } catch (MqttPersistenceException e) {
            e.printStackTrace();
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送mqtt消息
     *
     * @param main_url 主题
     * @param msg      消息内容
     * @param retained 是否暂存消息
     */
    public void publish(String main_url, String msg, boolean retained, int Qos) {
        // Unlike the topic-free publish, this one needs only a non-null client. If that client is
        // not connected, Paho either holds the message in the disconnected buffer set after
        // connecting or throws, and a throw is only printed.
        try {
            if (mqttAndroidClient != null) {
                MqttMessage message = new MqttMessage();
                // Qos is honoured here, unlike in the other publish.
                message.setQos(Qos);
                message.setRetained(retained);
                message.setPayload(msg.getBytes());
                mqttAndroidClient.publish(main_url, message, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        LogUtils.i(TAG, "发送成功 ---> " + main_url);
                        LogUtils.i(TAG, "发送成功 ---> " + message.toString());
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        LogUtils.i(TAG, "发送失败 ---> " + exception + "msg ---->" + message.toString());
                    }
                });

            } else {
                // With no client, an mqtt_change event is posted with secretkey as its data, and
                // nothing is sent.
                EventBus.getDefault().post(new AnyEventType("mqtt_change", 0, secretkey));
            }
        } catch (MqttException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订阅某一个主题
     *
     * @param subscriptionTopic 主题
     * @param qos
     * @param userContext
     */
    public void subscribeToTopic(String subscriptionTopic, int qos, Object userContext) {
        // Overwrites the stored topic even if the subscribe later fails, so unSubscribeToTopic
        // always targets the most recent request.
        this.subscriptionTopic = subscriptionTopic;
        try {
            // A null client throws NullPointerException here, which the catch below prints.
            // Subscription results arrive asynchronously and are only logged.
            mqttAndroidClient.subscribe(subscriptionTopic, qos, userContext, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {

                    LogUtils.i(TAG, "订阅成功 ---> " + asyncActionToken);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken,
                                      Throwable exception) {

                    LogUtils.i(TAG, "订阅失败 ---> " + exception);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void startAlarmNotification(DeviceAlarmRecoderBean.DevicelistBean devicelistBean, Context context) {
        // Tapping the notification opens the message center. With request code 2 and
        // FLAG_UPDATE_CURRENT, an existing PendingIntent for the same intent is reused and its
        // extras are updated.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 2, new Intent(context, MineMessageCenterActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // A new NotificationUtils is made for every alarm and kept in the field so
        // stopNotification can clear the latest one.
        alarmNotificationUtils = new NotificationUtils(context, 1);
        String title = "";
        // For gwtype 72 or 73, the title is the gateway name plus a fixed alarm suffix. Other
        // types look up the gateway name in the database, fall back to gwno, and append the device
        // name and event text. Example: no stored name, gwno ABC and device Door give "ABC: Door~"
        // followed by MatchUtil's text for the event type and value.
        if (devicelistBean.getGwtype() == 72 || devicelistBean.getGwtype() == 73) {
            title = devicelistBean.getGwname() + "  移动侦测报警";
        } else {
            String ipbygwno = MyDbHelper.getipBygwno(devicelistBean.getGwno(), String.valueOf(devicelistBean.getGwtype()), "gwname");
            title = (ipbygwno == null ? devicelistBean.getGwno() : ipbygwno) + ": " + devicelistBean.getName() + "~" + MatchUtil.getEventType(context, devicelistBean.getEvent_type(), "" + devicelistBean.getValue());
        }
        // The time shown is alarmtime, or time when alarmtime is null.
        alarmNotificationUtils.setContentIntent(pendingIntent).sendNotificationCompat(2, title, devicelistBean.getAlarmtime() == null ? devicelistBean.getTime() : devicelistBean.getAlarmtime(), R.mipmap.ic_launcher_ajb, 1);

    }

    public void startNotification(String title, Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required when the activity is started from a context that is
        // not an Activity, such as an application or service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Created once, so repeated download updates reuse the same helper.
        if (downloadNotificationUtils == null)
            downloadNotificationUtils = new NotificationUtils(context, 0);
        downloadNotificationUtils.setContentIntent(pendingIntent).sendNotificationCompat(2, "正在下载app", title, R.mipmap.ic_launcher_ajb, 0);
    }

    public void stopNotification() {
        // Either field may still be null if that kind of notification was never shown, hence the
        // checks.
        if (alarmNotificationUtils != null)
            alarmNotificationUtils.clearNotification();
        if (downloadNotificationUtils != null)
            downloadNotificationUtils.clearNotification();
    }

    /**
     * 取消当前主题的订阅
     */
    public void unSubscribeToTopic() {
        // Drops the topic last passed to subscribeToTopic. A null client or topic ends in the
        // catch, and the broker's answer is only logged.
        try {
            mqttAndroidClient.unsubscribe(subscriptionTopic, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {

                    LogUtils.i(TAG, "取消订阅成功 ---> " + asyncActionToken);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken,
                                      Throwable exception) {
                    LogUtils.i(TAG, "取消订阅失败 ---> " + exception);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
