/*
 * Turns raw text frames from the gateway connection into EventBus events. setReceiveMessage logs a
 * whitespace-stripped copy and hands the untouched text to propertyGetReply, which takes one of
 * two paths by marker: replies found after "/receive_reply", or gateway-initiated reports found
 * after "/send_message". Each path cuts the JSON body out after the marker and reads its subject
 * through CodeTcpBean. It takes the gateway type and number from slash-separated fields of the
 * frame and posts an AnyEventType tagged with the subject, usually carrying a bean stamped with
 * those gateway values. A successful devices/property_get_reply also sends a follow-up
 * devicelist/get request through TaskCenter.
 */
package com.norvivik.smarthome.base;

import com.norvivik.smarthome.common.util.LogUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.CodeTcpBean;
import com.norvivik.smarthome.model.bean.DefenceGetReply;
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
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseMessageHandle {

    /**
     * Checks for /receive_reply before send_message, so a frame holding both markers goes down the
     * reply path, and a frame with neither is dropped without a trace. The CodeTcpBean parse and
     * the slash split run outside any try block, so a malformed body or a header with too few
     * slash fields throws out of this method rather than being logged.
     */
    public static void propertyGetReply(String msg){

        if(msg.contains("/receive_reply")){
            // 14 is the length of "/receive_reply", so the body starts right after its last
            // occurrence; for "…/receive_reply {"subject":…}" the result is " {"subject":…}",
            // which is trimmed before every parse below.
            String message = msg.substring(msg.lastIndexOf("/receive_reply") + 14, (msg.length()));
            Logger.d("Logger", "BaseMessageHandle_log_etReply: " + message);
            Gson mgson =new Gson();
            CodeTcpBean tempCodeBean = mgson.fromJson(message.trim(), CodeTcpBean.class);
            // The split covers the whole frame, body included, but only indices 2 to 4 are read,
            // so slashes inside the JSON subjects do not disturb the gateway fields as long as the
            // header comes first.
            String[] spiltString = msg.split("/");
            String gwtype = spiltString[2];
            String gwno = spiltString[3];
            // A gateway number shorter than four characters means the header has one extra leading
            // segment, so both values shift right by one. For a split of ["", "a", "b", "1",
            // "12345", …], index 3 is "1" with length 1, so gwtype becomes "1" and gwno becomes
            // "12345".
            if (gwno.length()<4){
                gwtype = spiltString[3];
                gwno = spiltString[4];
            }
            String subJect = tempCodeBean.getSubject();
            if (subJect.equals("devices/property_get_reply")) {
                try {
                    // Every device in the reply is stamped with its gateway number and type; if
                    // gwtype does not parse as an int the whole branch falls to the catch, and
                    // neither the request nor the event goes out.
                    DevicePropertyBean data = new Gson().fromJson(message.trim(), DevicePropertyBean.class);
                    for (int i = 0; i < data.getDevicelist().size(); i++) {
                        data.getDevicelist().get(i).setGwno(gwno);
                        data.getDevicelist().get(i).setGwtype(Integer.parseInt(gwtype));
                    }
                    // Taken after the stamping loop, so the list handed to subscribers already
                    // carries gateway number and type on each item.
                    LinkedList<DevicePropertyBean.DevicelistBean> devicelist = data.getDevicelist();
                    LogUtil.i("BaseMessageHandle", "data::" + new Gson().toJson(data));
                    // Only a successful reply (code 0) triggers the follow-up device list request;
                    // the property event further down is posted whether or not the code is 0.
                    if(tempCodeBean.getCode()==0){
                        JSONObject object = new JSONObject();
                        int msgid = Utils.getReq();
                        try {
                            object.put("subject", "devicelist/get");
                            object.put("msg_id", msgid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The frame is built for subject devicelist/get, addressed by gateway
                        // number followed by the parsed type, and sent on the connection keyed by
                        // gateway number plus the raw type string; a devicelist/get_reply that
                        // comes back is handled by the branch below.
                        byte[] bDevioblistData = SocketSendMessageUtils.setConversion(object.toString(), gwno + Integer.parseInt(gwtype), "devicelist/get");
                        TaskCenter.sharedCenter().send(bDevioblistData, gwno + gwtype);
                    }

                    // Subscribers receive the list together with its gateway number and type in
                    // one bean; the event is posted with 0 in the second position, unlike the
                    // generic replies further down which pass the reply's msg_id and code.
                    DevicelistGwnoBean devicelistGwnoBean = new DevicelistGwnoBean();
                    devicelistGwnoBean.setGwno(gwno);
                    devicelistGwnoBean.setGtype(gwtype);
                    devicelistGwnoBean.setDevicelistBeanLinkedList(devicelist);
                    AnyEventType entity = new AnyEventType("devices/property_get_reply", 0, devicelistGwnoBean);
                    EventBus.getDefault().post(entity);
                } catch (Exception e) {
                    LogUtil.i("BaseMessageHandle", e.getMessage());
                }
            } else if (subJect.equals("devicelist/get_reply")) {
                try {
                    LogUtil.i("devicelist/get_reply", message);
                    DeviceListGetBean data = new Gson().fromJson(message.trim(), DeviceListGetBean.class);

                    // Unlike the property reply, items of this list are not stamped one by one;
                    // gateway number and type travel beside the parsed bean in a wrapper.
                    DeviceListGetWnoBean bean = new DeviceListGetWnoBean();
                    bean.setGwno(gwno);
                    bean.setDeviceListGetBean(data);
                    bean.setGwtype(gwtype);
                    AnyEventType entity = new AnyEventType("devicelist/get_reply", 0, bean);
                    EventBus.getDefault().post(entity);
                } catch (Exception e) {
                    LogUtil.i("BaseMessageHandle", e.getMessage());
                }
            } else if (subJect.equals("scene/sync_reply")) {
                try {
                    LogUtil.i("scene/sync_reply", message);
                    SceneListGetBean sceneListGetBean = new Gson().fromJson(message.trim(), SceneListGetBean.class);
                    // Each scene is stamped with gateway number and type so subscribers can tell
                    // which gateway a scene belongs to when several gateways report.
                    for (int i = 0; i < sceneListGetBean.getScene_list().size(); i++) {
                        sceneListGetBean.getScene_list().get(i).setGwno(gwno);
                        sceneListGetBean.getScene_list().get(i).setGwtype(Integer.parseInt(gwtype));
                    }
                    AnyEventType entity = new AnyEventType("scene/sync_reply", 0, sceneListGetBean);
                    EventBus.getDefault().post(entity);
                } catch (Exception e) {
                    LogUtil.i("BaseMessageHandle", e.getMessage());
                }
            } else if (subJect.equals("smartplug/recoder_get_reply")) {
                try {
                    // The electric statistics reply is posted exactly as parsed, with no gateway
                    // number or type attached.
                    ElectricStatsDataBean data = new Gson().fromJson(message.trim(), ElectricStatsDataBean.class);
                    AnyEventType entity = new AnyEventType("smartplug/recoder_get_reply", 0, data);
                    EventBus.getDefault().post(entity);
                } catch (Exception e) {
                    LogUtil.i("BaseMessageHandle", e.getMessage());
                }
            } else if (subJect.equals("defence/get_reply")) {
                try {
                    DefenceGetReply data = new Gson().fromJson(message.trim(), DefenceGetReply.class);
                    AnyEventType myEvent = new AnyEventType("defence/get_reply", 0, data);
                    EventBus.getDefault().post(myEvent);
                } catch (Exception e) {
                    LogUtil.i("BaseMessageHandle", e.getMessage());
                }
            } else if (subJect.equals("smartlink/sync_reply")) {
                try {
                    LogUtil.i("smartlink/sync_reply", message);
                    // Logs the body with carriage returns, tabs, newlines and spaces removed so it
                    // fits on one log line; the parse below still uses the original trimmed body.
                    Logger.d("Logger", "BaseMessageHandle_data:propertyGetReply: "+message.replace("\r","")
                            .replace("\t","")
                            .replace("\n","")
                            .replace("\r\n","").replace(" ",""));

                    SceneSmartListGetBean sceneListGetBean = new Gson().fromJson(message.trim(), SceneSmartListGetBean.class);
                    for (int i = 0; i < sceneListGetBean.getLinklist().size(); i++) {
                        sceneListGetBean.getLinklist().get(i).setGwno(gwno);
                        sceneListGetBean.getLinklist().get(i).setGwtype(Integer.parseInt(gwtype));
                    }
                    AnyEventType entity = new AnyEventType("smartlink/sync_reply", 0, sceneListGetBean);
                    EventBus.getDefault().post(entity);
                } catch (Exception e) {
                    LogUtil.i("BaseMessageHandle", e.getMessage());
                }
            } else if (subJect.equals("smartlink/update")) {
                try {
                    LogUtil.i("smartlink/update", message);

                    // Handled the same way as smartlink/sync_reply: each link item gets gateway
                    // number and type before posting; the send_message path repeats this for the
                    // same subject.
                    SceneSmartListGetBean sceneListGetBean = new Gson().fromJson(message.trim(), SceneSmartListGetBean.class);
                    for (int i = 0; i < sceneListGetBean.getLinklist().size(); i++) {
                        sceneListGetBean.getLinklist().get(i).setGwno(gwno);
                        sceneListGetBean.getLinklist().get(i).setGwtype(Integer.parseInt(gwtype));
                    }
                    AnyEventType entity = new AnyEventType("smartlink/update", 0, sceneListGetBean);
                    EventBus.getDefault().post(entity);
                } catch (Exception e) {
                    LogUtil.i("BaseMessageHandle", e.getMessage());
                }
            } else if(subJect.equals("StartPreview_reply")){
                try {
                    LogUtil.i("ClientPreviewReq_Reply", message);
                    IpcDataBean data = new Gson().fromJson(message.trim(), IpcDataBean.class);
                    // The preview reply is stamped with gateway number and type, and its msg field
                    // is set to "0" before posting.
                    data.setGwno(gwno);
                    data.setType(Integer.parseInt(gwtype));
                    data.setMsg("0");
                    AnyEventType entity = new AnyEventType("StartPreview_reply", 0, data);
                    EventBus.getDefault().post(entity);
                } catch (Exception e) {
                    LogUtil.i("BaseMessageHandle", e.getMessage());
                }
            }
            else if(subJect.equals("StopPreview_reply")){
                try {
                    LogUtil.i("ClientPreviewReq_Reply", message);
                    MqttRespBean ipcData = new Gson().fromJson(message.trim(), MqttRespBean.class);
                    ipcData.setGwno(gwno);
                    ipcData.setGtype(Integer.parseInt(gwtype));
                    AnyEventType myEvent = new AnyEventType("StopPreview_reply", 0, ipcData);
                    EventBus.getDefault().post(myEvent);
                } catch (Exception e) {
                    LogUtil.i("BaseMessageHandle", e.getMessage());
                }
            }
            else if(subJect.equals("SwitchPreview_reply")){
                // This branch has no try block, so a parse failure propagates to the caller; the
                // bean is posted unstamped through the four-argument event constructor with 0 for
                // both numbers.
                Logger.d("Logger", "BaseMessageHandle_log:propertyGetReply: "+msg);
                MqttRespBean ipcRespOffLine = new Gson().fromJson(message.trim(), MqttRespBean.class);
                EventBus.getDefault().post(new AnyEventType("SwitchPreview_reply", 0,0,ipcRespOffLine));
            }
            else if(subJect.equals("VoiceTalkReq_reply")){
                try {
                    LogUtil.i("ClientPreviewReq_Reply", message);
                    // The voice talk reply is posted as parsed, without gateway stamping.
                    IpcDataBean ipcData = new Gson().fromJson(message.trim(), IpcDataBean.class);
                    AnyEventType entity = new AnyEventType("VoiceTalkReq_reply", 0, ipcData);
                    EventBus.getDefault().post(entity);
                } catch (Exception e) {
                    LogUtil.i("BaseMessageHandle", e.getMessage());
                }
            }
            else {
                // Remaining subjects fall into two groups that both post a ReportBean with gateway
                // type and number and pass the reply's msg_id and code to the event; only the
                // second group also attaches the body. Subjects in neither group are logged and
                // then ignored.
                try {
                    LogUtil.i(subJect, message);
                    switch (subJect) {
                        case "device/cfg_reply":
                        case "device/property_set_reply":
                        case "device_select_reply":
                        case "device/delete_reply":
                        case "permitjoin_reply":
                        case "service/call_reply":
                        case "scene/set_reply":
                        case "scene/delete_reply":
                        case "scene/cfg_reply":
                        case "smartlink/delete_reply":
                        case "smartlink/cfg_reply":
                        case "device/deleteall_reply":
                        case "gateway/reset_reply":
                        case "bind_reply":
                        case "unbind_reply":
                        case "device/simplecfg_reply":
                        case "scenepanel/cfg_reply":
                        case "StartSendRecordMStream_reply":
                        case "StopSendRecordMStream_reply":
                        case "VoiceTalkStop_reply":
                        case "PtzControl_reply":
                        case "heartbeat_reply":
                        case "defence/config_reply":
                            // First group: the body is not forwarded, so a subscriber only sees
                            // gateway, msg_id and code.
                            ReportBean reportBean3 = new ReportBean();
                            reportBean3.setGtype(Integer.parseInt(gwtype));
                            reportBean3.setGwno(gwno);
                            AnyEventType entity3 = new AnyEventType(subJect, tempCodeBean.getMsg_id(), tempCodeBean.getCode(), reportBean3);
                            EventBus.getDefault().post(entity3);
                            break;
                        case "devices/update":
                        case "device/firmware/upgrade_reply":
                        case "/upgrade/server_version_get_reply":
                        case "voice/get_reply":
                        case "version_get_reply":
                        case "gateway/scan_reply":
                        case "voice/config_reply":
                        case "voice/delete_reply":
                        case "set/defence_reply":
                        case "alarm/recoder_get_reply":
                        case "event/recoder_get_reply":
                        case "Alarm_Reply":
                        case "GetMonthRecordFileInfo_reply":
                        case "GetDayRecordFileInfo_reply":
                        case "SetMotionSwitch_reply":
                        case "SetMotionDecLevel_reply":
                        case "SetAlarmVoiceSwitch_reply":
                        case "SetAntiFlickSwtich_reply":
                        case "SetIPCVideoSwitch_reply":
                        case "SetIpcRecording_reply":
                        case "SetTimeZone_reply":
                        case "SetDefenceDelayTime_reply":
                        case "SetDefence_reply":
                        case "ReturnFactory_reply":
                        case "SetImageReverse_reply":
                        case "ReqIpcWifiInfo_reply":
                        case "ReqAllIpcWifiInfo_reply":
                        case "AddPreset_reply":
                        case "DelPreset_reply":
                        case "ModifyPreset_reply":
                        case "GotoPreset_reply":
                        case "SynPresetInfo_reply":
                        case "SetNameInfor_reply":
                        case "dev_typelist/get_reply":
                        case "SetWifiInfor_reply":
                        case "gateway/set_reply":
                        case "duplexlist/get_reply":
                        case "duplex/cfg_reply":
                        case "duplex/delete_reply":
                        case "infrared/add_dev_reply":
                        case "infrared/del_dev_reply":
                        case "infrared/get_dev_reply":
                        case "infrared/key_set_reply":
                        case "infrared/key_del_reply":
                        case "ipc/alarm":
                        case "SDRecordFormat_reply":
                        case "coordinate/infor_get_reply":
                        case "ac_panels/get_reply":
                        case "ac_panel/cfg_reply":
                        case "ac_panel/property_set_reply":
                        case "dimmer_panel_info/get_reply":
                        case "dimmer_panel/edit_reply":
                        case "dimmer_panel/add_delete_reply":
                        case "edit_subset_dev_reply":
                        case "get_subset_dev_info_reply":
                        case "devicelistproperty/get_reply":
                        case "relays/max_cnt_reply":
                        case "relays/subdev_cnt_reply":
                            // Second group: the full trimmed body travels in gjson, to be parsed
                            // by whichever subscriber handles that subject.
                            ReportBean reportBean2 = new ReportBean();
                            reportBean2.setGtype(Integer.parseInt(gwtype));
                            reportBean2.setGjson(message.trim());
                            reportBean2.setGwno(gwno);
                            AnyEventType entity2 = new AnyEventType(subJect, tempCodeBean.getMsg_id(), tempCodeBean.getCode(), reportBean2);
                            EventBus.getDefault().post(entity2);
                            break;
                    }
                } catch (Exception e) {
                }
            }

        }else if(msg.contains("send_message")){

            // 13 is the length of "/send_message"; the body starts right after its last occurrence
            // and is trimmed before parsing.
            String message = msg.substring(msg.lastIndexOf("/send_message") + 13, (msg.length()));

            Gson mgson =new Gson();
            CodeTcpBean tempCodeBean = mgson.fromJson(message.trim(), CodeTcpBean.class);
            // Unlike the reply path, there is no shift for an extra header segment here: gwtype is
            // always index 2 and gwno always index 3.
            String[] spiltString = msg.split("/");
            String gwtype = spiltString[2];
            String gwno = spiltString[3];

            String subJect = tempCodeBean.getSubject();
            LogUtil.i(subJect, message);

            // The outer switch admits exactly ten report subjects and the inner switch chooses how
            // each is handled; every other subject is only logged above.
            switch (subJect) {
                case "devices/update":
                case "scene/update":
                case "device/property_report":
                case "device/event_report":
                case "device/onoffline":
                case "device_new":
                case "gateway/onoffline":
                case "device/firmware/upgrade_progress":
                case "ac_panel/property_report":
                case "smartlink/update":
                    switch (subJect){
                        case "device/property_report":
                            // Property reports are built and posted inside a task given to
                            // ExecutorManager instead of inline; the lambda captures gwtype, gwno,
                            // message and tempCodeBean, so those must stay effectively final, and
                            // a parseInt failure inside the task is not caught by this method.
                            ExecutorManager.getInstance().request(() -> {
                                ReportBean reportBean = new ReportBean();
                                reportBean.setGtype(Integer.parseInt(gwtype));
                                reportBean.setGjson(message.trim());
                                reportBean.setGwno(gwno);
                                AnyEventType entity = new AnyEventType("device/property_report", tempCodeBean.getMsg_id(), tempCodeBean.getCode(), reportBean);
                                EventBus.getDefault().post(entity);
                            }) ;
                            break;
                        case "smartlink/update":
                            try {
                                // Same per-link stamping as the smartlink/update reply branch, so
                                // subscribers get identically shaped beans from both paths.
                                SceneSmartListGetBean sceneListGetBean = new Gson().fromJson(message.trim(), SceneSmartListGetBean.class);
                                for (int i = 0; i < sceneListGetBean.getLinklist().size(); i++) {
                                    sceneListGetBean.getLinklist().get(i).setGwno(gwno);
                                    sceneListGetBean.getLinklist().get(i).setGwtype(Integer.parseInt(gwtype));
                                }
                                AnyEventType entity = new AnyEventType("smartlink/update", 0, sceneListGetBean);
                                EventBus.getDefault().post(entity);
                            } catch (Exception e) {
                                LogUtil.i("BaseMessageHandle", e.getMessage());
                            }
                            break;
                        case "scene/update":
                            try {
                                // Each scene gets gateway number and type, matching what the
                                // scene/sync_reply branch does for reply frames.
                                SceneListGetBean sceneListGetBean = new Gson().fromJson(message.trim(), SceneListGetBean.class);
                                for (int i = 0; i < sceneListGetBean.getScene_list().size(); i++) {
                                    sceneListGetBean.getScene_list().get(i).setGwno(gwno);
                                    sceneListGetBean.getScene_list().get(i).setGwtype(Integer.parseInt(gwtype));
                                }
                                AnyEventType entity = new AnyEventType("scene/update", 0, sceneListGetBean);
                                EventBus.getDefault().post(entity);
                            } catch (Exception e) {
                                LogUtil.i("BaseMessageHandle", e.getMessage());
                            }
                            break;
                        case "device/onoffline":
                        case "device_new":
                        case "devices/update":
                        case "ac_panel/property_report":
                        case "device/event_report":
                        case "gateway/onoffline":
                        case "device/firmware/upgrade_progress":
                            // These reports carry the raw trimmed body in gjson alongside gateway
                            // type and number, plus the frame's msg_id and code; they are posted
                            // on the calling thread.
                            ReportBean reportBean2 = new ReportBean();
                            reportBean2.setGtype(Integer.parseInt(gwtype));
                            reportBean2.setGjson(message.trim());
                            reportBean2.setGwno(gwno);
                            AnyEventType entity2 = new AnyEventType(subJect, tempCodeBean.getMsg_id(), tempCodeBean.getCode(), reportBean2);
                            EventBus.getDefault().post(entity2);
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * The whitespace-stripped copy is used only for logging; propertyGetReply always receives the
     * original, unaltered text, and it runs after the catch even if the logging step fails.
     */
    public static void setReceiveMessage(String msg) {
        try {
            String message = msg.replace(" ","").replace("\t","").replace("\n","") ;
            // Encodes with the platform default charset and decodes as UTF-8; on Android the
            // default is UTF-8, so the round trip yields the same text, and the checked exception
            // cannot occur because UTF-8 is always supported.
            String logMessage = new String(message.getBytes(), "UTF-8");

            Logger.d("Logger", "BaseMessageHandle_log:setReceiveMessage: " + logMessage);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        propertyGetReply(msg);
    }

}
