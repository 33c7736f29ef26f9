/*
 * Builds the JSON request bodies this app sends for gateway, camera, device, scene, alarm and
 * voice commands. Each static method puts its arguments and bean fields into a new org.json
 * JSONObject under fixed key names, most with a caller-supplied subject and msg_id, and returns
 * the object; bindAction and normalAction(int) return its text. A JSONException is printed and the
 * partly filled object returned, while unchecked exceptions from parsing, casts or indexing reach
 * the caller. Many builders cut an "&suffix" off device mac strings. The scene builders walk
 * nested device, endpoint and property beans and pick per dev_type which properties to send and
 * how to encode them.
 */
package com.norvivik.smarthome.common.util;

import android.text.TextUtils;

import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.DefenceGetReply;
import com.norvivik.smarthome.model.bean.DeviceLastVersionBean;
import com.norvivik.smarthome.model.bean.DeviceNewSelectBean;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.DimmerPanelBean;
import com.norvivik.smarthome.model.bean.DuplexListGetBean;
import com.norvivik.smarthome.model.bean.LocalListGetBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state beyond three constants; every builder makes a fresh object per call. Two builders
 * do change what they are given: dimmerPanelEdit removes entries from its list, and addIntelScene
 * can reset a property value on the bean.
 */
public class ActionUtil {
   

    public static final char CR = '\r';
    public static final char LF = '\n';
    public static final String TAG = "ActionUtil";
   
    /**
     * 绑定网关
     * @param requestId
     * @param code
     * @param ipstr
     * @param domain
     * @return
     */
    public static String bindAction(int requestId,String code, String ipstr,String domain){
    		// Returns the JSON text rather than the JSONObject. The parameters do not map to keys
    		// of the same name: code goes under home_id, ipstr under ipc_name, and the code key
    		// itself is always the literal 0.
    		JSONObject jsonObject = new JSONObject();
    		try {
			jsonObject.put("subject", domain);
			jsonObject.put("msg_id", requestId);
			jsonObject.put("home_id", code);
			jsonObject.put("code", 0);
			jsonObject.put("ipc_name", ipstr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// If a put had thrown, this text would hold only the keys added before the failure,
		// because the handler just prints the stack trace and falls through.
		return jsonObject.toString();
    }
    
    /**
     * 解绑
     * @param requestId
     * @param code
     * @param deldev
     * @param domain
     * @return
     */
    
    public static JSONObject unBindAction(int requestId,String code,int deldev, String domain) {

        // Same subject, msg_id, home_id and fixed code 0 as bindAction, plus deldev and no
        // ipc_name. It returns the JSONObject itself, so the caller can still add keys before
        // sending.
        JSONObject jsonObject = new JSONObject();
        try {
        		jsonObject.put("subject", domain);
        		jsonObject.put("msg_id", requestId);
            jsonObject.put("home_id", code);
            jsonObject.put("deldev", deldev);
            jsonObject.put("code", 0);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Utils.getReq() supplies the id, and the call resolves to normalAction(int), the overload
     * that returns text. The result therefore holds msg_id alone, with no subject.
     */
    public static String normalAction(){
    	return normalAction(Utils.getReq());
    }
    
    /**
     * 只含 subject 和 msg_id 的请求
     * @param requestId
     * @param domain
     * @return
     */
    public static JSONObject normalAction(int requestId,String domain) {

    		// The bare header that most builders below start with. Use it for commands that need
    		// nothing but subject and msg_id.
    		JSONObject jsonObject = new JSONObject();
        try {
        		jsonObject.put("subject", domain);
        		jsonObject.put("msg_id", requestId);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * 修改子设备数据
     * @param requestId
     * @param domain
     * @param dev_code 设备 mac，可带 "&" 后缀
     * @param cmdType
     * @param dev_type
     * @param index 子设备 id
     * @param dev_name 修改后的设备名字
     * @param roomid
     * @param roomname
     * @return
     */
    public static JSONObject editSubsetDev(int requestId,String domain, String dev_code,int cmdType,int dev_type, int index,String dev_name,String roomid,String roomname) {

        // index goes under devid and cmdType under cmdtype. With Android's org.json, putting a
        // null value removes the key, so a null roomid or roomname leaves that key out rather than
        // sending JSON null.
        JSONObject jsonObject = new JSONObject();
        try {
        		jsonObject.put("subject", domain);
            jsonObject.put("msg_id", requestId);
            jsonObject.put("cmdtype", cmdType);
            jsonObject.put("dev_type", dev_type);
            jsonObject.put("devid", index);
            jsonObject.put("name", dev_name);
            jsonObject.put("roomid", roomid);
            jsonObject.put("roomname", roomname);
            // A "&" after at least one character starts a suffix that is cut off, so "A1B2&3" is
            // sent as mac "A1B2". Because the test is > 0, a string that begins with "&" is sent
            // whole. A null dev_code throws NullPointerException, which the JSONException handler
            // does not catch.
            if (dev_code.indexOf("&") > 0) {
                jsonObject.put("mac", dev_code.substring(0, dev_code.indexOf("&")));
            } else {
                jsonObject.put("mac", dev_code);
            }
           
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject SubsetDevInfoGet(int requestId, String domain, String dev_code, int devid, int dev_type) {
        // Reads one sub-device entry. It trims the mac the same way editSubsetDev does and sends
        // devid and dev_type next to it.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", requestId);
            jsonObject.put("dev_type", dev_type);
            jsonObject.put("devid", devid);
            if (dev_code.indexOf("&") > 0) {
                jsonObject.put("mac", dev_code.substring(0, dev_code.indexOf("&")));
            } else {
                jsonObject.put("mac", dev_code);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    

    /**
     * 设置名称
     * @param requestId
     * @param domain
     * @param name
     * @return
     */
    public static JSONObject SetNameInfor(int requestId,String domain,String name) {

        // The body carries only the header and the new name, with no mac or id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", requestId);
            jsonObject.put("name", name);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * 添加设备
     * @param list
     * @param requestId
     * @param domain
     * @return
     */
    public static JSONObject addDevice(List<DeviceNewSelectBean> list,int requestId,String domain) {
    		// Only entries whose getCheck() is true go into sel_devlist. Each one carries devtype
    		// (no underscore, unlike dev_type elsewhere) and its mac. If nothing is checked, an
    		// empty array is still sent.
    		JSONObject jsonObject = new JSONObject();
        try {
			jsonObject.put("msg_id", requestId);
			jsonObject.put("subject", domain);
	    		JSONArray jsonArray = new JSONArray();
	    		for (int i = 0; i < list.size(); i++) {
				// The entries keep the list's order. A null list throws NullPointerException at
				// size(), outside the JSONException handler.
				if (list.get(i).getCheck()) {
					JSONObject jsonObject1 = new JSONObject();
					jsonObject1.put("devtype", list.get(i).getDev_type());
					jsonObject1.put("mac", list.get(i).getMac());
					jsonArray.put(jsonObject1);
				}
			}
			jsonObject.put("sel_devlist", jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        return jsonObject;
    }
    
    /**
     * Sends the bean's mac unchanged, without "&" trimming, together with its dev_type.
     */
    public static JSONObject appenSmartSocket(DevicePropertyBean.DevicelistBean devicelistBean,int requestId,String domain) {
		JSONObject jsonObject=new JSONObject();
		try {
			jsonObject.put("subject", domain);
			jsonObject.put("msg_id", requestId);
			jsonObject.put("mac", devicelistBean.getMac());
			jsonObject.put("dev_type",devicelistBean.getDev_type());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}

    public static JSONObject StopPreview(int req,int call_id,String domain){
    	
    	// call_id is written as stream_type. ClientSwitchPreviewReq and ClientPreviewReq use the
    	// same mapping.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("stream_type", call_id);
			jsonObject.put("subject", domain);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
    }
    
    public static JSONObject GetMonthRecordFileInfo(int req,String domain,String month){
    	// month is passed through as given; no format check happens here.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
			jsonObject.put("month", month);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }
    
    public static JSONObject GetDayRecordFileInfo(String from,int req,String domain,String date,int numberOfFile,int startIndex){
    	// Pages through a day's file list: limit is the page size and offset the starting number.
    	// For example, with a page size of 20 and counting from 0, the pages start at offsets 0,
    	// 20 and 40.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
			jsonObject.put("day",date);
			jsonObject.put("limit", numberOfFile);//请求文件个数
			jsonObject.put("offset", startIndex);//请求编号起点
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }
    
    public static JSONObject DownloadRecordFile(int req,String domain,String date,String file_url,int codec){
    	// The argument names differ from the keys: date goes under name, file_url under rtsp_url
    	// and codec under timeoffset.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
			jsonObject.put("name",date);
			jsonObject.put("rtsp_url", file_url);
			jsonObject.put("timeoffset", codec);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }
    
    public static JSONObject StartSendRecordMStream(int msgId, String subject, int streamType, String rtspUrl, int duration) {
    	// Each parameter fills the key it is named after. duration is sent as the int given, with
    	// no unit conversion.
    	JSONObject call = new JSONObject();
    	
    	try {
			call.put("msg_id", msgId);
			call.put("subject", subject);
			call.put("stream_type", streamType);
			call.put("rtsp_url", rtspUrl);
			call.put("duration",duration);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		return call;
    }
    
    public static String normalAction(int req){
    	// Returns text that holds msg_id alone; a req of 7 gives {"msg_id":7}.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject.toString();
    }
    public static JSONObject DelPreset(int req,String domain,int index){
    	// index goes under num, the same key AddPreset writes, so a preset added with num 3 is
    	// removed by passing 3 here.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
			jsonObject.put("num", index);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }
    //  添加预置点
    /**
     * 
     * @param req
     * @param domain
     * @param index
     * @param name
     * @return
     */
    public static JSONObject AddPreset(int req,String domain,int index,String name){
    	// Same num key as DelPreset, plus the preset's name.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
			jsonObject.put("num",index);
			jsonObject.put("name", name);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }

    public static JSONObject SetDefence(int req,String domain,int status){
    	// status goes under active, the key SetMotion also fills, so only subject tells the two
    	// requests apart.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
			jsonObject.put("active", status);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }
    
    public static JSONObject SetDefenceDelayTime(int req,String domain,int delaytime){
    	// delaytime is sent as given; no range is enforced here.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
			jsonObject.put("delaytime", delaytime);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }
    
    public static JSONObject SetTimeZone(int req,String domain,String timeZone,int zoneOffset){
    	// Sends both the zone name and a numeric offset. Nothing here derives one from the other,
    	// so the caller must keep them consistent.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("subject", domain);
			jsonObject.put("msg_id", req);
			jsonObject.put("zonename", timeZone);
			jsonObject.put("zoneoffset", zoneOffset);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }

    
    public static JSONObject SetWifiInfor(int req,String domain,String essid,String pwd){
    	// essid and pwd go into the body as plain strings, exactly as given.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("subject", domain);
			jsonObject.put("msg_id", req);
			jsonObject.put("essid", essid);
			jsonObject.put("pwd", pwd);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }
    //  设置镜像反转
    /**
     * 
     * @param req
     * @param domain
     * @param vertical
     * @param horizontal
     * @return
     */
    public static JSONObject SetImageReverse(int req,String domain,int vertical,int horizontal){
    	// vertical fills vermirror and horizontal fills horzmirror. This signature takes vertical
    	// first, while PtzControl takes horizontal first.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
			jsonObject.put("vermirror", vertical);
			jsonObject.put("horzmirror", horizontal);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }

    public static JSONObject SetMotion(int req,String domain,int defenceEnable){
    	// defenceEnable goes under active, the same key SetDefence uses.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
			jsonObject.put("active", defenceEnable);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }
    
    public static JSONObject SetMotionLevel(int req,String domain,int level){
    	// level is passed through unchanged.
    	JSONObject jsonObject = new JSONObject();
    		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
			jsonObject.put("level", level);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }

   
    public static JSONObject PtzControl(int req,String domain,int horizontal,int vertical){
    	// The keys are sent exactly as written, Horizontal with a capital H and vertical in lower
    	// case. Renaming either one changes the field on the wire.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
			jsonObject.put("Horizontal", horizontal);
			jsonObject.put("vertical", vertical);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }

    public static JSONObject voiceTalkStop(int seq,String sessionid,String from){
    	// from goes under subject, and sessionid is the only body field.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", seq);
			jsonObject.put("sessionid", sessionid);
			jsonObject.put("subject",from);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }
    public static JSONObject voiceTalkReq(int seq,String codec,String tcp,String from){
    	// codec and tcp are strings passed through unchanged; from again goes under subject.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", seq);
			jsonObject.put("codec", codec);
			jsonObject.put("tcp",tcp);
			jsonObject.put("subject",from);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }
    
    public static JSONObject ClientSwitchPreviewReq(int req,int call_id,String domain,String mac){
    	// Like StopPreview with a mac added. The mac is sent without "&" trimming.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("stream_type", call_id);
			jsonObject.put("subject", domain);
			jsonObject.put("mac", mac);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }
    
    
    public static JSONObject ClientPreviewReq(int req, int call_id, String domain, int dev_type, String mac, int cloud) {
	    // Adds dev_type and the cloud int to the keys of ClientSwitchPreviewReq. The mac is again
	    // sent untrimmed.
	    JSONObject jsonObject = new JSONObject();
	    try {
		    jsonObject.put("msg_id", req);
		    jsonObject.put("dev_type", dev_type);
		    jsonObject.put("stream_type", call_id);
		    jsonObject.put("subject", domain);
		    jsonObject.put("cloud", cloud);
		    jsonObject.put("mac", mac);
	    } catch (JSONException e) {
		    e.printStackTrace();
	    }
	    return jsonObject;
    }
    
    public static JSONObject Heartbeat(int req,String domain, int status,String groupName){
    	// status goes under bind_sta and groupName under homeid. Note there is no underscore here,
    	// unlike home_id in bindAction.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
			jsonObject.put("bind_sta", status);
			jsonObject.put("homeid", groupName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }
    /**
     * 还原出厂设置
     * @param req
     * @param domain
     * @return
     */
    public static JSONObject ReturnFactory(int req,String domain){
    	// Header only, the same shape as normalAction(int, String) and messageLanMsg.
    	JSONObject jsonObject = new JSONObject();
    		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }

    
    //  录像设置
    public static JSONObject SetRecord(int req,String domain,int type){
    	// type goes under allday.
    	JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("msg_id", req);
			jsonObject.put("subject", domain);
			jsonObject.put("allday", type);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }    
    public static JSONObject buildPermitjoin(int req, String fromId, String channel){
        	// fromId fills subject. time is always 180 whatever the caller wants.
        	JSONObject jsonObject = new JSONObject();
    		try {
			jsonObject.put("subject", fromId);
			jsonObject.put("msg_id", req);
			jsonObject.put("time", 180);
			// channel arrives as text and is turned into an int, so "11" becomes 11. Null or "abc"
			// throws NumberFormatException, which the JSONException handler does not catch, so it
			// reaches the caller.
			jsonObject.put("channel", Integer.parseInt(channel));
		} catch (JSONException e) {
			e.printStackTrace();
		}
        	return jsonObject;
    }
    
    public static JSONObject controlDevice(DevicePropertyBean.DevicelistBean devicelistBean,List<DevicePropertyBean.EndpointsBean> endpoints,int req,String domain) {
    	    // Copies a device's endpoints into the body. Each endpoint gets its index, plus
    	    // properties and services arrays only when those lists are non-empty; every entry
    	    // holds property_type and value.
    	    JSONObject jsonObject=new JSONObject();
    	    try {
			jsonObject.put("subject", domain);
			jsonObject.put("msg_id", req);
			jsonObject.put("mac", devicelistBean.getMac());
			jsonObject.put("dev_type", devicelistBean.getDev_type());
			// mac is written first. Only for dev_type 45 or 107 is it overwritten with the part
			// before "&", so "A1B2&3" on dev_type 45 becomes "A1B2"; other types keep any suffix.
			if ((devicelistBean.getDev_type() == 45||devicelistBean.getDev_type()==107) && devicelistBean.getMac().indexOf("&")>0){
        			jsonObject.put("mac", devicelistBean.getMac().substring(0, devicelistBean.getMac().indexOf("&")));
        		}
			JSONArray jsonArray  = new JSONArray();
			// A null endpoints list skips the loop, and the body still gets an empty endpoints
			// array below.
			if (endpoints!=null){
				for (DevicePropertyBean.EndpointsBean endpointsBean:endpoints){
					JSONObject json = new JSONObject();
					json.put("index", endpointsBean.getIndex());
				// An endpoint with neither properties nor services is still sent, holding only its
				// index.
				if (endpointsBean.getProperties()!=null&&endpointsBean.getProperties().size()>0){
					JSONArray jsonArray1 = new JSONArray();
					for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean propertiesBean :endpointsBean.getProperties()){
						JSONObject json1 = new JSONObject();
						json1.put("property_type",propertiesBean.getProperty_type());
						json1.put("value",propertiesBean.getValue());
						jsonArray1.put(json1);
					}
					json.put("properties", jsonArray1);
				}
				if (endpointsBean.getServices()!=null&&endpointsBean.getServices().size()>0){
					JSONArray jsonArray1 = new JSONArray();
					for (DevicePropertyBean.EndpointsBean.EndpointsServicesBean serviceslistBean :endpointsBean.getServices()){
						JSONObject json1 = new JSONObject();
						// Service entries also use the key property_type, not the service_type
						// that controlAlarm writes.
						json1.put("property_type",serviceslistBean.getProperty_type());
						json1.put("value",serviceslistBean.getValue());
						jsonArray1.put(json1);
					}
					json.put("services", jsonArray1);
				}
				jsonArray.put(json);
				}
			}
			jsonObject.put("endpoints",jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
        return jsonObject;
    }
    
    public static JSONObject controlWindow(int time, int req, String domain) {
		// Always sends channel 255. The four-argument overload takes channel from the caller
		// instead.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("subject", domain);
			jsonObject.put("msg_id", req);
			jsonObject.put("time", time);
			jsonObject.put("channel", 255);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
    
    public static JSONObject controlWindow(int time, int req,int channel, String domain) {
		// The parameter order is time, req, channel, domain, so passing a third int picks this
		// overload over the one above.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("subject", domain);
			jsonObject.put("msg_id", req);
			jsonObject.put("time", time);
			jsonObject.put("channel", channel);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;

	}
    
    public static JSONObject controlAlarm(DevicePropertyBean.DevicelistBean devicelistBean, int index, int req, String domain, int value) {
        // Builds a body with a single endpoint: at the given index it sends service_type 0 and the
        // caller's value, and no properties.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("mac", devicelistBean.getMac());
    			jsonObject.put("dev_type", devicelistBean.getDev_type());
            JSONArray jsonArray = new JSONArray();

            JSONObject json = new JSONObject();
            json.put("index", index);
            json.put("service_type", 0);
            json.put("value", value);
            jsonArray.put(json);
            jsonObject.put("endpoints", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject controlDoor(DevicePropertyBean.DevicelistBean devicelistBean, int index, int req, String domain, int value) {
        // Same shape as controlAlarm, but the endpoint entry carries property_type 1 instead of a
        // service_type.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("mac", devicelistBean.getMac());
    			jsonObject.put("dev_type", devicelistBean.getDev_type());
            JSONArray jsonArray = new JSONArray();

            JSONObject json = new JSONObject();
            json.put("index", index);
            json.put("property_type", 1);
            json.put("value", value);
            jsonArray.put(json);
            jsonObject.put("endpoints", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    public static JSONObject controlDeviceStop(DevicePropertyBean.DevicelistBean devicelistBean,int index,int value,int req,String domain) {
        // The value argument becomes service_type, and the entry's value key is always 1. The
        // caller therefore picks which service to invoke, not the value sent with it.
        JSONObject jsonObject=new JSONObject();
        try {
        	jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("mac", devicelistBean.getMac());
            jsonObject.put("dev_type", devicelistBean.getDev_type());
    		JSONArray jsonArray = new JSONArray();

            JSONObject json = new JSONObject();
            json.put("index", index);
            json.put("service_type", value);
            json.put("value", 1);
            jsonArray.put(json);
            jsonObject.put("endpoints", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * 删除设备
     * @param mac
     * @param type
     * @param req
     * @param domain
     * @return
     */
    public static JSONObject deleteDevice(String mac,int type, int req, String domain) {
        // mac is sent as given, with no "&" trimming; type goes under dev_type.
        JSONObject jsonObject = new JSONObject();
        try {
        	jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("mac", mac);
            jsonObject.put("dev_type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject devTypeListGet(int req, String domain, int dev_type, String mac) {
        // mac is added only when it is not null, so a null mac leaves the body keyed by dev_type
        // alone.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("dev_type", dev_type);
            if (mac != null) {
                jsonObject.put("mac", mac);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    
    /**
     * 一机多控面板添加删除
     * @param req
     * @param domain
     * @param mac
     * @param num
     * @param action
     * @param listBean
     * @return
     */
    public static JSONObject dimmerPanelAddDelete(int req,String domain,String mac, int num, int action,List<DevicePropertyBean.DevicelistBean> listBean){
    	// dev_type is always 97 whatever the panel, and mac goes under GroupMac. GroupInfo is
    	// built only for a non-null list; an empty list still sends an empty GroupInfo array.
    	JSONObject jsonObject=new JSONObject();
        try {
			jsonObject.put("subject", domain);
			jsonObject.put("msg_id",req);
			jsonObject.put("GroupMac",mac);
			jsonObject.put("dev_type",97);
			jsonObject.put("devNum",num);
			jsonObject.put("AddOrDelete",action);
			if (listBean != null) {
				JSONArray jsonArray = new JSONArray();
				for (int i = 0; i <listBean.size() ; i++) {
					JSONObject jsonObject1 = new JSONObject();
					jsonObject1.put("mac",listBean.get(i).getMac());
					jsonObject1.put("dev_type", listBean.get(i).getDev_type());
					jsonObject1.put("index", 1);
					// Each member keeps its own mac and dev_type, but index is always 1. Because i
					// counts up from 0, put(i, …) appends, so the array follows the list's order.
					jsonArray.put(i,jsonObject1);
				}
				jsonObject.put("GroupInfo",jsonArray);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }
    
    public static JSONObject dimmerPanelEdit(int req,String domain,String mac,List<DimmerPanelBean> dimmerPanelBeenList){
    	// keySum is taken before trimming, so a list of 7 gives keySum 3 and then 3 Shortcutkey
    	// entries. The first four entries are removed from the caller's own list, so the caller
    	// sees it shorter afterwards, and a second call would trim four more.
    	JSONObject jsonObject = new JSONObject();
    	try {
			jsonObject.put("subject", domain);
			jsonObject.put("msg_id", req);
			jsonObject.put("mac", mac);
			jsonObject.put("keySum",dimmerPanelBeenList.size()-4);//总键值数量
			// 去掉列表前四项
			for (int j = 0; j <4 ; j++) {
				// With fewer than four entries, remove(0) throws IndexOutOfBoundsException, which
				// the JSONException handler does not catch.
				dimmerPanelBeenList.remove(0);
			}
			JSONArray jsonArray = new JSONArray();
			for (int i = 0; i < dimmerPanelBeenList.size(); i++) {
				JSONObject jsonObject1 = new JSONObject();
				// Each remaining entry sends keyNum and its Hue, Saturation and Brightness under
				// capitalised keys, in list order.
				jsonObject1.put("keyNum",dimmerPanelBeenList.get(i).getKeyNum());
				jsonObject1.put("Hue", dimmerPanelBeenList.get(i).getHue());
				jsonObject1.put("Saturation",dimmerPanelBeenList.get(i).getSaturation());
				jsonObject1.put("Brightness",dimmerPanelBeenList.get(i).getBrightness());
				jsonArray.put(i,jsonObject1);
			}
			jsonObject.put("Shortcutkey",jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	return jsonObject;
    }

    public static JSONObject duplexCfg(int req, String domain, int duplexId, int enable, DuplexListGetBean.DuplexlistBean duplexlistBean) {
        // duplex_id and enable are always sent. The duplex array appears only when both the bean
        // and its info are non-null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("duplex_id", duplexId);
            jsonObject.put("enable", enable);
            if (duplexlistBean != null && duplexlistBean.getInfo() != null) {
                JSONArray jsonArray = new JSONArray();
                // Each member gives dev_type, mac and index in list order. The macs are sent
                // untrimmed.
                for (int i = 0; i < duplexlistBean.getInfo().getDuplex().size(); i++) {
                    JSONObject json = new JSONObject();
                    json.put("dev_type", duplexlistBean.getInfo().getDuplex().get(i).getDev_type());
                    json.put("mac", duplexlistBean.getInfo().getDuplex().get(i).getMac());
                    json.put("index", duplexlistBean.getInfo().getDuplex().get(i).getIndex());
                    jsonArray.put(i, json);
                }
                jsonObject.put("duplex", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject duplexDelete(int req, String domain, int duplexId) {
        // Only duplex_id says which entry to remove.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("duplex_id", duplexId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static <T> String getSendJson(T o) {
        // Serialises any object with a new default Gson, so the object's field names become the
        // keys, and null gives the text "null". Unlike the other builders, no subject or msg_id is
        // added.
        return new Gson().toJson(o);
    }

    public static JSONObject infraredAdd(String mac, int dev_type, int req, String domain, int infraredId, String name) {
        // roomid and roomname are both always "000000" rather than taken from the caller. The mac
        // is sent untrimmed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("mac", mac);
            jsonObject.put("dev_type", dev_type);
            jsonObject.put("infrared_id", infraredId);
            jsonObject.put("name", name);
            jsonObject.put("roomid", "000000");
            jsonObject.put("roomname", "000000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject infraredDelete(int req, String domain, String mac, int dev_type, int infraredId, String keyId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("mac", mac);
            jsonObject.put("dev_type", dev_type);
            jsonObject.put("infrared_id", infraredId);
            // key_id is sent only for a non-null keyId, parsed with Integer.valueOf: "12" becomes
            // 12. An empty or non-numeric string throws NumberFormatException outside the
            // JSONException handler.
            if (keyId != null) {
                jsonObject.put("key_id", Integer.valueOf(keyId));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject infraredKeySet(int req, String domain, String mac, int dev_type, int infraredId, int property_type, int keyId) {
        // Unlike infraredDelete, keyId is already an int here and is always sent, together with
        // property_type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("mac", mac);
            jsonObject.put("dev_type", dev_type);
            jsonObject.put("infrared_id", infraredId);
            jsonObject.put("property_type", property_type);
            jsonObject.put("key_id", keyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    
    public static JSONObject intoScene(String scene_uuid,int req,String domain){
    	    // The scene is named by scene_uuid alone.
    	    JSONObject jsonObject = new JSONObject();
        try {
        	jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("scene_uuid",scene_uuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject delScene(String link_event_id, int req, String domain) {
        // The key is link_event_id, the same id that addIntelScene and addIntelScene2 write for a
        // linkage rule.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("link_event_id", link_event_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject addScene(int req, SceneListGetBean.ScenelistBean scenelistBean,
            List<SceneListGetBean.ScenelistBean.DevicelistBean> devicelist, String domain) {
        // Builds a scene from its bean and a device list. For each device, it sends each checked
        // endpoint with an index and a properties array, where dev_type decides which properties
        // go and how each value is encoded. A JSONException anywhere in the walk leaves devices
        // out, because that put comes last.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("scene_name", scenelistBean.getScene_name());
            jsonObject.put("scene_uuid", scenelistBean.getScene_uuid());
            // scene_type, scene_picture and scene_colour are held as strings on the bean and
            // converted to ints. A non-numeric one throws NumberFormatException outside the
            // handler, before any device is added.
            jsonObject.put("scene_type", Integer.valueOf(scenelistBean.getScene_type()));
            jsonObject.put("scene_picture", Integer.parseInt(scenelistBean.getScene_picture()));
            jsonObject.put("scene_colour", Integer.parseInt(scenelistBean.getScene_colour()));
            // This is whole seconds since the epoch, truncated: 12345678 ms gives 12345.
            jsonObject.put("last_config_time", System.currentTimeMillis() / 1000L);
            JSONArray jsonArray = new JSONArray();
            // Every device is sent, even one with no checked endpoints; it then has an empty
            // endpoints array.
            for (SceneListGetBean.ScenelistBean.DevicelistBean device : devicelist) {
                JSONObject json = new JSONObject();
                json.put("mac", device.getMac());
                json.put("dev_type", device.getDev_type());
                json.put("name", device.getName());
                JSONArray jsonArray1 = new JSONArray();
                for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpoint : device.getEndpoints()) {
                    // An unchecked endpoint is skipped. A checked one is kept even if every
                    // property is filtered out, leaving its properties array empty.
                    if (!endpoint.isCheck()) {
                        continue;
                    }
                    JSONObject json1 = new JSONObject();
                    json1.put("index", endpoint.getIndex());
                    JSONArray jsonArray2 = new JSONArray();
                    for (int i = 0; i < endpoint.getProperties().size(); i++) {
                        SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean property = endpoint.getProperties().get(i);
                        // For dev_type 92 and 55 an unchecked property is dropped, and checked
                        // ones fall through to the generic path further down.
                        if (device.getDev_type() == 92 && !property.isCheck()) {
                            continue;
                        }
                        if (device.getDev_type() == 55 && !property.isCheck()) {
                            continue;
                        }
                        // dev_type 45 sends only checked properties. Example of the packed value:
                        // 50.0 with devid 2 gives 50 + 512 = 562. The mac is cut at "&" even when
                        // the property is skipped.
                        if (device.getDev_type() == 45) {
                            if (property.isCheck()) {
                                // 值的整数部分加上 devid 左移 8 位
                                int value = Double.valueOf(Double.parseDouble(property.getValue().toString())).intValue()
                                        + (device.getDevid() << 8);
                                JSONObject json2 = new JSONObject();
                                json2.put("property_type", property.getProperty_type());
                                json2.put("value", value);
                                jsonArray2.put(json2);
                            }
                            // This trim runs once for each property of the endpoint, so an
                            // endpoint with no properties leaves the mac untouched.
                            if (device.getMac().indexOf("&") > 0) {
                                json.put("mac", device.getMac().substring(0, device.getMac().indexOf("&")));
                            }
                            continue;
                        }
                        // dev_type 107 ignores the check flag on properties. Each value is sent as
                        // its integer part, so 3.7 becomes 3, and the endpoint's index is replaced
                        // by the device's devid.
                        if (device.getDev_type() == 107) {
                            Double value = Double.parseDouble(property.getValue().toString());
                            JSONObject json2 = new JSONObject();
                            json2.put("property_type", property.getProperty_type());
                            json2.put("value", value.intValue());
                            jsonArray2.put(json2);
                            // Because index is overwritten inside the property loop, an endpoint
                            // with no properties keeps its own index.
                            json1.put("index", device.getDevid());
                            if (device.getMac().indexOf("&") > 0) {
                                json.put("mac", device.getMac().substring(0, device.getMac().indexOf("&")));
                            }
                            continue;
                        }
                        // Type 44, and 109 or 110 on endpoint 1 only, send the value as a nested
                        // panel object that includes wind_dir and humidity. 109 or 110 on any
                        // other endpoint fall through to the generic path below.
                        if (device.getDev_type() == 44
                                || (device.getDev_type() == 109 && endpoint.getIndex() == 1)
                                || (device.getDev_type() == 110 && endpoint.getIndex() == 1)) {
                            JSONObject json2 = new JSONObject();
                            // 值可能是 CfgListBean，也可能是 Map
                            try {
                                // When the value is a Map rather than a CfgListBean, this cast
                                // throws ClassCastException and the catch rebuilds the panel from
                                // the map.
                                AcPanelBean.CfgListBean cfg = (AcPanelBean.CfgListBean) property.getValue();
                                JSONObject panel = new JSONObject();
                                panel.put("panel_id", cfg.getPanel_id());
                                panel.put("on_off", cfg.getOn_off());
                                panel.put("mode", cfg.getMode());
                                panel.put("temp", cfg.getTemp());
                                panel.put("wind_speed", cfg.getWind_speed());
                                panel.put("wind_dir", cfg.getWind_dir());
                                panel.put("humidity", cfg.getHumidity());
                                // The text fields are added only when set; the numeric ones are
                                // always written.
                                if (cfg.getPanel_name() != null) {
                                    panel.put("panel_name", cfg.getPanel_name());
                                }
                                if (cfg.getRoomid() != null) {
                                    panel.put("roomid", cfg.getRoomid());
                                }
                                if (cfg.getRoom_name() != null) {
                                    panel.put("room_name", cfg.getRoom_name());
                                }
                                json2.put("value", panel);
                            } catch (Exception e) {
                                // Numbers in the map are cut at their ".", so 26.0 becomes 26.
                                // This expects the point to be there: text without one makes
                                // substring(0, -1) throw. A key missing from the map is simply
                                // left out of the panel.
                                Map<?, ?> map = (Map<?, ?>) property.getValue();
                                JSONObject panel = new JSONObject();
                                if (map.get("panel_id") != null) {
                                    panel.put("panel_id", Integer.parseInt(map.get("panel_id").toString().substring(0, map.get("panel_id").toString().indexOf("."))));
                                }
                                if (map.get("panel_name") != null) {
                                    panel.put("panel_name", map.get("panel_name").toString());
                                }
                                if (map.get("room_name") != null) {
                                    panel.put("room_name", map.get("room_name").toString());
                                }
                                if (map.get("roomid") != null) {
                                    panel.put("roomid", map.get("roomid").toString());
                                }
                                if (map.get("on_off") != null) {
                                    panel.put("on_off", Integer.parseInt(map.get("on_off").toString().substring(0, map.get("on_off").toString().indexOf("."))));
                                }
                                if (map.get("mode") != null) {
                                    panel.put("mode", Integer.parseInt(map.get("mode").toString().substring(0, map.get("mode").toString().indexOf("."))));
                                }
                                if (map.get("temp") != null) {
                                    panel.put("temp", Integer.parseInt(map.get("temp").toString().substring(0, map.get("temp").toString().indexOf("."))));
                                }
                                if (map.get("wind_speed") != null) {
                                    panel.put("wind_speed", Integer.parseInt(map.get("wind_speed").toString().substring(0, map.get("wind_speed").toString().indexOf("."))));
                                }
                                if (map.get("wind_dir") != null) {
                                    panel.put("wind_dir", Integer.parseInt(map.get("wind_dir").toString().substring(0, map.get("wind_dir").toString().indexOf("."))));
                                }
                                if (map.get("humidity") != null) {
                                    panel.put("humidity", Integer.parseInt(map.get("humidity").toString().substring(0, map.get("humidity").toString().indexOf("."))));
                                }
                                json2.put("value", panel);
                            }
                            json2.put("property_type", property.getProperty_type());
                            jsonArray2.put(json2);
                            // Re-putting dev_type writes the value already set. The mac is cut at
                            // "&" just as for 45 and 107.
                            json.put("dev_type", device.getDev_type());
                            if (device.getMac().indexOf("&") > 0) {
                                json.put("mac", device.getMac().substring(0, device.getMac().indexOf("&")));
                            }
                            continue;
                        }
                        // Any type not handled above, other than 102, sends its raw value
                        // unchanged. Apart from the 92/55 filter, unchecked properties are sent
                        // too.
                        if (device.getDev_type() != 102) {
                            JSONObject json2 = new JSONObject();
                            json2.put("property_type", property.getProperty_type());
                            json2.put("value", property.getValue());
                            jsonArray2.put(json2);
                            continue;
                        }
                        // dev_type 102 builds the same panel object as the 44 path but without
                        // wind_dir and humidity, in both the bean and the map branch.
                        JSONObject json2 = new JSONObject();
                        // 值可能是 CfgListBean，也可能是 Map
                        try {
                            AcPanelBean.CfgListBean cfg = (AcPanelBean.CfgListBean) property.getValue();
                            JSONObject panel = new JSONObject();
                            panel.put("panel_id", cfg.getPanel_id());
                            panel.put("on_off", cfg.getOn_off());
                            panel.put("mode", cfg.getMode());
                            panel.put("temp", cfg.getTemp());
                            panel.put("wind_speed", cfg.getWind_speed());
                            if (cfg.getPanel_name() != null) {
                                panel.put("panel_name", cfg.getPanel_name());
                            }
                            if (cfg.getRoomid() != null) {
                                panel.put("roomid", cfg.getRoomid());
                            }
                            if (cfg.getRoom_name() != null) {
                                panel.put("room_name", cfg.getRoom_name());
                            }
                            json2.put("value", panel);
                        } catch (Exception e) {
                            // The map fallback for 102 reads the same keys as the 44 fallback,
                            // minus wind_dir and humidity, with the same cut at ".".
                            Map<?, ?> map = (Map<?, ?>) property.getValue();
                            JSONObject panel = new JSONObject();
                            if (map.get("panel_id") != null) {
                                panel.put("panel_id", Integer.parseInt(map.get("panel_id").toString().substring(0, map.get("panel_id").toString().indexOf("."))));
                            }
                            if (map.get("panel_name") != null) {
                                panel.put("panel_name", map.get("panel_name").toString());
                            }
                            if (map.get("room_name") != null) {
                                panel.put("room_name", map.get("room_name").toString());
                            }
                            if (map.get("roomid") != null) {
                                panel.put("roomid", map.get("roomid").toString());
                            }
                            if (map.get("on_off") != null) {
                                panel.put("on_off", Integer.parseInt(map.get("on_off").toString().substring(0, map.get("on_off").toString().indexOf("."))));
                            }
                            if (map.get("mode") != null) {
                                panel.put("mode", Integer.parseInt(map.get("mode").toString().substring(0, map.get("mode").toString().indexOf("."))));
                            }
                            if (map.get("temp") != null) {
                                panel.put("temp", Integer.parseInt(map.get("temp").toString().substring(0, map.get("temp").toString().indexOf("."))));
                            }
                            if (map.get("wind_speed") != null) {
                                panel.put("wind_speed", Integer.parseInt(map.get("wind_speed").toString().substring(0, map.get("wind_speed").toString().indexOf("."))));
                            }
                            json2.put("value", panel);
                        }
                        json2.put("property_type", property.getProperty_type());
                        jsonArray2.put(json2);
                        json.put("dev_type", device.getDev_type());
                        if (device.getMac().indexOf("&") > 0) {
                            json.put("mac", device.getMac().substring(0, device.getMac().indexOf("&")));
                        }
                    }
                    // properties is written even when it is empty.
                    json1.put("properties", jsonArray2);
                    jsonArray1.put(json1);
                }
                json.put("endpoints", jsonArray1);
                jsonArray.put(json);
            }
            jsonObject.put("devices", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject addIntelScene(int req, String linkName, String linkEventId, int condUnion, int enable,
            SceneSmartListGetBean.SceneLinkListBean sceneLinkListBean, String domain) {
        // Builds a linkage rule from three parts of the bean: filter, trg_condition (devices and
        // timers) and trg_action (devices and scenes). Each part is written as an object even when
        // its bean is null, in which case it is empty.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("link_name", linkName);
            jsonObject.put("link_event_id", linkEventId);
            jsonObject.put("cond_union", condUnion);
            jsonObject.put("enable", enable);
            // The same whole-second timestamp as addScene; addIntelScene2 leaves it out.
            jsonObject.put("last_config_time", System.currentTimeMillis() / 1000L);
            JSONObject filter = new JSONObject();
            // With a null filter, the rule still carries an empty filter object.
            if (sceneLinkListBean.getFilter() != null) {
                filter.put("start_time", sceneLinkListBean.getFilter().getStart_time());
                filter.put("end_time", sceneLinkListBean.getFilter().getEnd_time());
                // A mode of 0 is sent as 1, while any other mode passes through (3 stays 3). The
                // filter's defence is always 0.
                filter.put("mode", sceneLinkListBean.getFilter().getMode() == 0 ? 1 : sceneLinkListBean.getFilter().getMode());
                filter.put("week", sceneLinkListBean.getFilter().getWeek());
                filter.put("defence", 0);
            }
            jsonObject.put("filter", filter);
            JSONObject condition = new JSONObject();
            // A null trg_condition leaves the condition object empty, with no devices or timers
            // arrays at all.
            if (sceneLinkListBean.getTrg_condition() != null) {
                JSONArray devices = new JSONArray();
                if (sceneLinkListBean.getTrg_condition().getDevices() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean device : sceneLinkListBean.getTrg_condition().getDevices()) {
                        // These flags are computed once per device and decide how each property
                        // value is encoded below.
                        boolean isType58 = device.getDev_type() == 58;
                        boolean isType46Or101 = device.getDev_type() == 46 || device.getDev_type() == 101;
                        boolean isType82 = device.getDev_type() == 82;
                        boolean isType85 = device.getDev_type() == 85;
                        boolean isType84 = device.getDev_type() == 84;
                        boolean isType86 = device.getDev_type() == 86;
                        boolean isType87 = device.getDev_type() == 87;
                        boolean isType37 = device.getDev_type() == 37;
                        JSONObject json = new JSONObject();
                        json.put("mac", device.getMac());
                        json.put("dev_type", device.getDev_type());
                        json.put("dev_name", device.getDev_name());
                        JSONArray jsonArray1 = new JSONArray();
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpoint : device.getEndpoints()) {
                            if (!endpoint.isCheck()) {
                                continue;
                            }
                            JSONObject json1 = new JSONObject();
                            json1.put("index", endpoint.getIndex());
                            JSONArray jsonArray2 = new JSONArray();
                            for (int i = 0; i < endpoint.getProperties().size(); i++) {
                                SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean property = endpoint.getProperties().get(i);
                                // dev_type 37 drops unchecked properties, and also drops property
                                // 36 whose value is 1 even when it is checked.
                                if (isType37 && (!property.isCheck() || (property.getProperty_type() == 36 && property.getValue() == 1))) {
                                    continue;
                                }
                                // 未选中的属性只有 46/101 的 17 号属性仍会发送
                                if (!property.isCheck() && !(isType46Or101 && property.getProperty_type() == 17)) {
                                    continue;
                                }
                                // For example, an unchecked property 17 on a 46 device still
                                // reaches this point and is sent, with its value raised to at
                                // least 1 further down.
                                JSONObject json2 = new JSONObject();
                                json2.put("property_type", property.getProperty_type());
                                // For 58, properties 11, 12 and 13 send getValue_2 instead of
                                // getValue; every other property uses getValue.
                                if (isType58) {
                                    if (property.getProperty_type() != 12 && property.getProperty_type() != 11 && property.getProperty_type() != 13) {
                                        json2.put("value", property.getValue());
                                    } else {
                                        json2.put("value", property.getValue_2());
                                    }
                                } else if (isType82 || isType86) {
                                    if (endpoint.getIndex() != 1 && endpoint.getIndex() != 2) {
                                        json2.put("value", "");
                                    } else {
                                        json2.put("value", property.getValue());
                                    }
                                } else if (isType84) {
                                    if (endpoint.getIndex() < 5) {
                                        json2.put("value", property.getValue());
                                    } else {
                                        json2.put("value", "");
                                    }
                                } else if (isType87) {
                                    if (endpoint.getIndex() < 4) {
                                        json2.put("value", property.getValue());
                                    } else {
                                        json2.put("value", "");
                                    }
                                } else if (isType85) {
                                    if (endpoint.getIndex() == 1) {
                                        json2.put("value", property.getValue());
                                    } else {
                                        json2.put("value", "");
                                    }
                                } else {
                                    // For 46 or 101, property 17 with a value of 0 or less is set
                                    // to 1 on the bean itself, so the caller's object changes too:
                                    // -3 becomes 1, while 5 stays 5.
                                    if (isType46Or101 && property.getProperty_type() == 17 && property.getValue() <= 0) {
                                        property.setValue(1);
                                    }
                                    json2.put("value", property.getValue());
                                }
                                // Every condition property also carries its method value, whatever
                                // its type.
                                json2.put("method", property.getMethod());
                                jsonArray2.put(json2);
                            }
                            // events are sent only when the list is non-null, and then only
                            // checked events. A non-null list with nothing checked still sends an
                            // empty events array.
                            if (endpoint.getEvents() != null) {
                                JSONArray jsonArray3 = new JSONArray();
                                for (int i = 0; i < endpoint.getEvents().size(); i++) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean event = endpoint.getEvents().get(i);
                                    if (event.isCheck()) {
                                        JSONObject json2 = new JSONObject();
                                        json2.put("event_type", event.getEvent_type());
                                        json2.put("value", event.getValue());
                                        jsonArray3.put(json2);
                                    }
                                }
                                json1.put("events", jsonArray3);
                            }
                            json1.put("properties", jsonArray2);
                            jsonArray1.put(json1);
                        }
                        json.put("endpoints", jsonArray1);
                        devices.put(json);
                    }
                }
                condition.put("devices", devices);
                JSONArray timers = new JSONArray();
                // Timers are copied one for one; mode 0 becomes 1, as in the filter.
                if (sceneLinkListBean.getTrg_condition().getTimers() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean timer : sceneLinkListBean.getTrg_condition().getTimers()) {
                        JSONObject json = new JSONObject();
                        json.put("time", timer.getTime());
                        // Each timer keeps its own defence value, unlike the filter's fixed 0.
                        json.put("mode", timer.getMode() == 0 ? 1 : timer.getMode());
                        json.put("week", timer.getWeek());
                        json.put("defence", timer.getDefence());
                        timers.put(json);
                    }
                }
                condition.put("timers", timers);
            }
            jsonObject.put("trg_condition", condition);
            JSONObject action = new JSONObject();
            // On the action side, properties are copied unless a type rule below skips them, so
            // for most types the property check flag plays no part.
            if (sceneLinkListBean.getTrg_action() != null) {
                JSONArray devices = new JSONArray();
                if (sceneLinkListBean.getTrg_action().getDevices() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean device : sceneLinkListBean.getTrg_action().getDevices()) {
                        boolean isType82 = device.getDev_type() == 82;
                        boolean isType84 = device.getDev_type() == 84;
                        boolean isType85 = device.getDev_type() == 85;
                        boolean isType86 = device.getDev_type() == 86;
                        boolean isType87 = device.getDev_type() == 87;
                        boolean isType44 = device.getDev_type() == 44;
                        boolean isType102 = device.getDev_type() == 102;
                        boolean isType92Or97 = device.getDev_type() == 92 || device.getDev_type() == 97;
                        boolean isType37 = device.getDev_type() == 37;
                        boolean isType45 = device.getDev_type() == 45;
                        boolean isType107 = device.getDev_type() == 107;
                        JSONObject json = new JSONObject();
                        json.put("mac", device.getMac());
                        json.put("dev_type", device.getDev_type());
                        json.put("dev_name", device.getDev_name());
                        JSONArray jsonArray1 = new JSONArray();
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpoint : device.getEndpoints()) {
                            if (!endpoint.isCheck()) {
                                continue;
                            }
                            JSONObject json1 = new JSONObject();
                            json1.put("index", endpoint.getIndex());
                            JSONArray jsonArray2 = new JSONArray();
                            // A null properties list sends an empty properties array, but the
                            // endpoint entry is kept.
                            if (endpoint.getProperties() != null) {
                                for (int i = 0; i < endpoint.getProperties().size(); i++) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean property = endpoint.getProperties().get(i);
                                    // && binds tighter than ||, so three cases are skipped: 92 or
                                    // 97 unchecked, 37 unchecked, and 37 property 36 whose value
                                    // text contains "1". Because this is a contains test, 10 or 21
                                    // match as well, not only 1.
                                    if (isType92Or97 && !property.isCheck()
                                            || isType37 && !property.isCheck()
                                            || isType37 && property.getProperty_type() == 36 && property.getValue().toString().contains("1")) {
                                        continue;
                                    }
                                    JSONObject json2 = new JSONObject();
                                    json2.put("property_type", property.getProperty_type());
                                    json2.put("method", property.getMethod());
                                    // For 82, endpoints 1 and 2 keep the raw value, while others
                                    // send it as text (3 becomes "3"). Unlike the condition side,
                                    // the value is never blanked.
                                    if (isType82) {
                                        if (endpoint.getIndex() != 1 && endpoint.getIndex() != 2) {
                                            json2.put("value", property.getValue().toString());
                                        } else {
                                            json2.put("value", property.getValue());
                                        }
                                    } else if (isType84) {
                                        if (endpoint.getIndex() < 5) {
                                            json2.put("value", property.getValue());
                                        } else {
                                            json2.put("value", property.getValue().toString());
                                        }
                                    } else if (isType87) {
                                        if (endpoint.getIndex() < 4) {
                                            json2.put("value", property.getValue());
                                        } else {
                                            json2.put("value", property.getValue().toString());
                                        }
                                    } else if (isType86) {
                                        if (endpoint.getIndex() != 1 && endpoint.getIndex() != 2) {
                                            json2.put("value", property.getValue().toString());
                                        } else {
                                            json2.put("value", property.getValue());
                                        }
                                    } else if (isType85) {
                                        if (endpoint.getIndex() == 1) {
                                            json2.put("value", property.getValue());
                                        } else {
                                            json2.put("value", property.getValue().toString());
                                        }
                                    } else if (isType44) {
                                        JSONObject panel = new JSONObject();
                                        // 值可能是 CfgListBean，也可能是 Map
                                        try {
                                            AcPanelBean.CfgListBean cfg = (AcPanelBean.CfgListBean) property.getValue();
                                            panel.put("panel_id", cfg.getPanel_id());
                                            panel.put("on_off", cfg.getOn_off());
                                            panel.put("mode", cfg.getMode());
                                            panel.put("temp", cfg.getTemp());
                                            panel.put("wind_speed", cfg.getWind_speed());
                                            panel.put("wind_dir", cfg.getWind_dir());
                                            panel.put("humidity", cfg.getHumidity());
                                            if (cfg.getPanel_name() != null) {
                                                panel.put("panel_name", cfg.getPanel_name());
                                            }
                                            if (cfg.getRoomid() != null) {
                                                panel.put("roomid", cfg.getRoomid());
                                            }
                                            if (cfg.getRoom_name() != null) {
                                                panel.put("room_name", cfg.getRoom_name());
                                            }
                                        } catch (Exception e) {
                                            // Same map fallback as in addScene. It relies on each
                                            // numeric text having a "." to cut at, as in 22.0
                                            // becoming 22.
                                            Map<?, ?> map = (Map<?, ?>) property.getValue();
                                            if (map.get("panel_id") != null) {
                                                panel.put("panel_id", Integer.parseInt(map.get("panel_id").toString().substring(0, map.get("panel_id").toString().indexOf("."))));
                                            }
                                            if (map.get("panel_name") != null) {
                                                panel.put("panel_name", map.get("panel_name").toString());
                                            }
                                            if (map.get("room_name") != null) {
                                                panel.put("room_name", map.get("room_name").toString());
                                            }
                                            if (map.get("roomid") != null) {
                                                panel.put("roomid", map.get("roomid").toString());
                                            }
                                            if (map.get("on_off") != null) {
                                                panel.put("on_off", Integer.parseInt(map.get("on_off").toString().substring(0, map.get("on_off").toString().indexOf("."))));
                                            }
                                            if (map.get("mode") != null) {
                                                panel.put("mode", Integer.parseInt(map.get("mode").toString().substring(0, map.get("mode").toString().indexOf("."))));
                                            }
                                            if (map.get("temp") != null) {
                                                panel.put("temp", Integer.parseInt(map.get("temp").toString().substring(0, map.get("temp").toString().indexOf("."))));
                                            }
                                            if (map.get("wind_speed") != null) {
                                                panel.put("wind_speed", Integer.parseInt(map.get("wind_speed").toString().substring(0, map.get("wind_speed").toString().indexOf("."))));
                                            }
                                            if (map.get("wind_dir") != null) {
                                                panel.put("wind_dir", Integer.parseInt(map.get("wind_dir").toString().substring(0, map.get("wind_dir").toString().indexOf("."))));
                                            }
                                            if (map.get("humidity") != null) {
                                                panel.put("humidity", Integer.parseInt(map.get("humidity").toString().substring(0, map.get("humidity").toString().indexOf("."))));
                                            }
                                        }
                                        json2.put("value", panel);
                                        if (device.getMac().indexOf("&") > 0) {
                                            json.put("mac", device.getMac().substring(0, device.getMac().indexOf("&")));
                                        }
                                        json.put("dev_type", 44);
                                    } else if (!isType102) {
                                        // The packing matches addScene: 20.0 with devid 1 gives 20
                                        // + 256 = 276. The mac is then cut at "&".
                                        if (isType45) {
                                            // 值的整数部分加上 devid 左移 8 位
                                            json2.put("value", Double.valueOf(Double.parseDouble(property.getValue().toString())).intValue()
                                                    + (device.getDevid() << 8));
                                            if (device.getMac().indexOf("&") > 0) {
                                                json.put("mac", device.getMac().substring(0, device.getMac().indexOf("&")));
                                            }
                                        } else if (isType107) {
                                            json2.put("value", Double.valueOf(Double.parseDouble(property.getValue().toString())).intValue());
                                            if (device.getMac().indexOf("&") > 0) {
                                                json.put("mac", device.getMac().substring(0, device.getMac().indexOf("&")));
                                            }
                                            json1.put("index", device.getDevid());
                                        } else {
                                            json2.put("value", property.getValue());
                                        }
                                    } else {
                                        // 102 builds a panel object without wind_dir and humidity,
                                        // trims the mac and writes dev_type as 102.
                                        JSONObject panel = new JSONObject();
                                        // 值可能是 CfgListBean，也可能是 Map
                                        try {
                                            AcPanelBean.CfgListBean cfg = (AcPanelBean.CfgListBean) property.getValue();
                                            panel.put("panel_id", cfg.getPanel_id());
                                            panel.put("on_off", cfg.getOn_off());
                                            panel.put("mode", cfg.getMode());
                                            panel.put("temp", cfg.getTemp());
                                            panel.put("wind_speed", cfg.getWind_speed());
                                            if (cfg.getPanel_name() != null) {
                                                panel.put("panel_name", cfg.getPanel_name());
                                            }
                                            if (cfg.getRoomid() != null) {
                                                panel.put("roomid", cfg.getRoomid());
                                            }
                                            if (cfg.getRoom_name() != null) {
                                                panel.put("room_name", cfg.getRoom_name());
                                            }
                                        } catch (Exception e) {
                                            Map<?, ?> map = (Map<?, ?>) property.getValue();
                                            if (map.get("panel_id") != null) {
                                                panel.put("panel_id", Integer.parseInt(map.get("panel_id").toString().substring(0, map.get("panel_id").toString().indexOf("."))));
                                            }
                                            if (map.get("panel_name") != null) {
                                                panel.put("panel_name", map.get("panel_name").toString());
                                            }
                                            if (map.get("room_name") != null) {
                                                panel.put("room_name", map.get("room_name").toString());
                                            }
                                            if (map.get("roomid") != null) {
                                                panel.put("roomid", map.get("roomid").toString());
                                            }
                                            if (map.get("on_off") != null) {
                                                panel.put("on_off", Integer.parseInt(map.get("on_off").toString().substring(0, map.get("on_off").toString().indexOf("."))));
                                            }
                                            if (map.get("mode") != null) {
                                                panel.put("mode", Integer.parseInt(map.get("mode").toString().substring(0, map.get("mode").toString().indexOf("."))));
                                            }
                                            if (map.get("temp") != null) {
                                                panel.put("temp", Integer.parseInt(map.get("temp").toString().substring(0, map.get("temp").toString().indexOf("."))));
                                            }
                                            if (map.get("wind_speed") != null) {
                                                panel.put("wind_speed", Integer.parseInt(map.get("wind_speed").toString().substring(0, map.get("wind_speed").toString().indexOf("."))));
                                            }
                                        }
                                        json2.put("value", panel);
                                        if (device.getMac().indexOf("&") > 0) {
                                            json.put("mac", device.getMac().substring(0, device.getMac().indexOf("&")));
                                        }
                                        json.put("dev_type", 102);
                                    }
                                    jsonArray2.put(json2);
                                }
                            }
                            // Services are copied in full with service_type and value; they have
                            // no check flag.
                            if (endpoint.getServices() != null) {
                                JSONArray jsonArray3 = new JSONArray();
                                for (int i = 0; i < endpoint.getServices().size(); i++) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.ServicesBean service = endpoint.getServices().get(i);
                                    JSONObject json2 = new JSONObject();
                                    json2.put("service_type", service.getService_type());
                                    json2.put("value", service.getValue());
                                    jsonArray3.put(json2);
                                }
                                json1.put("services", jsonArray3);
                            }
                            json1.put("properties", jsonArray2);
                            jsonArray1.put(json1);
                        }
                        json.put("endpoints", jsonArray1);
                        devices.put(json);
                    }
                }
                action.put("devices", devices);
                JSONArray scenes = new JSONArray();
                // Scenes to run are sent with uuid, name and count. A null list leaves an empty
                // scenes array.
                if (sceneLinkListBean.getTrg_action().getScenes() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean scene : sceneLinkListBean.getTrg_action().getScenes()) {
                        JSONObject json = new JSONObject();
                        json.put("scene_uuid", scene.getScene_uuid());
                        json.put("scene_name", scene.getScene_name());
                        json.put("scene_count", scene.getScene_count());
                        scenes.put(json);
                    }
                }
                action.put("scenes", scenes);
            }
            jsonObject.put("trg_action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject addIntelScene2(int req, String linkName, String linkEventId, int condUnion, int enable,
            SceneSmartListGetBean.SceneLinkListBean sceneLinkListBean, String domain) {
        // Builds the same three-part rule as addIntelScene, but with no last_config_time and no
        // per-type handling. Condition properties and events are filtered by their check flag
        // alone, and the values go out exactly as the beans hold them.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
            jsonObject.put("link_name", linkName);
            jsonObject.put("link_event_id", linkEventId);
            jsonObject.put("cond_union", condUnion);
            jsonObject.put("enable", enable);
            JSONObject filter = new JSONObject();
            if (sceneLinkListBean.getFilter() != null) {
                filter.put("start_time", sceneLinkListBean.getFilter().getStart_time());
                filter.put("end_time", sceneLinkListBean.getFilter().getEnd_time());
                filter.put("mode", sceneLinkListBean.getFilter().getMode() == 0 ? 1 : sceneLinkListBean.getFilter().getMode());
                filter.put("week", sceneLinkListBean.getFilter().getWeek());
                filter.put("defence", 0);
            }
            jsonObject.put("filter", filter);
            JSONObject condition = new JSONObject();
            if (sceneLinkListBean.getTrg_condition() != null) {
                JSONArray devices = new JSONArray();
                if (sceneLinkListBean.getTrg_condition().getDevices() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean device : sceneLinkListBean.getTrg_condition().getDevices()) {
                        JSONObject json = new JSONObject();
                        json.put("mac", device.getMac());
                        json.put("dev_type", device.getDev_type());
                        json.put("dev_name", device.getDev_name());
                        JSONArray jsonArray1 = new JSONArray();
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpoint : device.getEndpoints()) {
                            // Only checked endpoints are sent, the same as in addIntelScene.
                            if (endpoint.isCheck()) {
                                JSONObject json1 = new JSONObject();
                                json1.put("index", endpoint.getIndex());
                                JSONArray jsonArray2 = new JSONArray();
                                for (int i = 0; i < endpoint.getProperties().size(); i++) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean property = endpoint.getProperties().get(i);
                                    // Here an unchecked property is always dropped, including
                                    // property 17 on 46 or 101, which addIntelScene keeps.
                                    if (property.isCheck()) {
                                        JSONObject json2 = new JSONObject();
                                        json2.put("property_type", property.getProperty_type());
                                        json2.put("value", property.getValue());
                                        json2.put("method", property.getMethod());
                                        jsonArray2.put(json2);
                                    }
                                }
                                if (endpoint.getEvents() != null) {
                                    JSONArray jsonArray3 = new JSONArray();
                                    for (int i = 0; i < endpoint.getEvents().size(); i++) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean event = endpoint.getEvents().get(i);
                                        if (event.isCheck()) {
                                            JSONObject json2 = new JSONObject();
                                            json2.put("event_type", event.getEvent_type());
                                            json2.put("value", event.getValue());
                                            jsonArray3.put(json2);
                                        }
                                    }
                                    json1.put("events", jsonArray3);
                                }
                                json1.put("properties", jsonArray2);
                                jsonArray1.put(json1);
                            }
                        }
                        json.put("endpoints", jsonArray1);
                        devices.put(json);
                    }
                }
                condition.put("devices", devices);
                JSONArray timers = new JSONArray();
                if (sceneLinkListBean.getTrg_condition().getTimers() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean timer : sceneLinkListBean.getTrg_condition().getTimers()) {
                        JSONObject json = new JSONObject();
                        json.put("time", timer.getTime());
                        json.put("mode", timer.getMode() == 0 ? 1 : timer.getMode());
                        json.put("week", timer.getWeek());
                        json.put("defence", timer.getDefence());
                        timers.put(json);
                    }
                }
                condition.put("timers", timers);
            }
            jsonObject.put("trg_condition", condition);
            JSONObject action = new JSONObject();
            if (sceneLinkListBean.getTrg_action() != null) {
                JSONArray devices = new JSONArray();
                if (sceneLinkListBean.getTrg_action().getDevices() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean device : sceneLinkListBean.getTrg_action().getDevices()) {
                        JSONObject json = new JSONObject();
                        json.put("mac", device.getMac());
                        json.put("dev_type", device.getDev_type());
                        json.put("dev_name", device.getDev_name());
                        JSONArray jsonArray1 = new JSONArray();
                        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpoint : device.getEndpoints()) {
                            if (endpoint.isCheck()) {
                                JSONObject json1 = new JSONObject();
                                json1.put("index", endpoint.getIndex());
                                JSONArray jsonArray2 = new JSONArray();
                                // Every property of a checked action endpoint is sent, with no
                                // check test and no method key.
                                for (int i = 0; i < endpoint.getProperties().size(); i++) {
                                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean property = endpoint.getProperties().get(i);
                                    JSONObject json2 = new JSONObject();
                                    json2.put("property_type", property.getProperty_type());
                                    json2.put("value", property.getValue());
                                    jsonArray2.put(json2);
                                }
                                // Services follow the same rule as in addIntelScene: all of them,
                                // only when the list is non-null.
                                if (endpoint.getServices() != null) {
                                    JSONArray jsonArray3 = new JSONArray();
                                    for (int i = 0; i < endpoint.getServices().size(); i++) {
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.ServicesBean service = endpoint.getServices().get(i);
                                        JSONObject json2 = new JSONObject();
                                        json2.put("service_type", service.getService_type());
                                        json2.put("value", service.getValue());
                                        jsonArray3.put(json2);
                                    }
                                    json1.put("services", jsonArray3);
                                }
                                json1.put("properties", jsonArray2);
                                jsonArray1.put(json1);
                            }
                        }
                        json.put("endpoints", jsonArray1);
                        devices.put(json);
                    }
                }
                action.put("devices", devices);
                JSONArray scenes = new JSONArray();
                if (sceneLinkListBean.getTrg_action().getScenes() != null) {
                    for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTrySceneBean scene : sceneLinkListBean.getTrg_action().getScenes()) {
                        JSONObject json = new JSONObject();
                        json.put("scene_uuid", scene.getScene_uuid());
                        json.put("scene_name", scene.getScene_name());
                        json.put("scene_count", scene.getScene_count());
                        scenes.put(json);
                    }
                }
                action.put("scenes", scenes);
            }
            jsonObject.put("trg_action", action);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * @param res
     * @param domain
     * @param number
     * @return
     */
    public static JSONObject alarmRecoderGet(int res,String domain, int number) {
        // number sets how many records to ask for. offset is always 0, so each request starts from
        // the first record.
        JSONObject jsonObject = new JSONObject();
        try {
        	 jsonObject.put("subject", domain);
            jsonObject.put("msg_id", res);
            jsonObject.put("number", number);
            jsonObject.put("offset", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    
    /**
     * 控制布防
     * @param res
     * @param domain
     * @param type
     * @return
     */
    public static JSONObject defenceAction(int res,String domain, int type) {
        // type goes under defence. LansetDefence builds the same body but takes its arguments in a
        // different order.
        JSONObject jsonObject = new JSONObject();
        try {
        	  jsonObject.put("subject", domain);
            jsonObject.put("msg_id", res);
            jsonObject.put("defence", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject LansetDefence(int res, int type, String domain) {
        // Same keys as defenceAction, but here the int type comes before domain.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", res);
            jsonObject.put("defence", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject LocalListRelays(int res, String domain, int dev_type, LocalListGetBean localListGetBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", res);
            jsonObject.put("dev_type", dev_type);
            // subdev_cnt is filled from the bean's getCode(), not from the size of the list.
            jsonObject.put("subdev_cnt", localListGetBean.getCode());
            // subdev_indexs is left out for a null or empty list. If the list has entries but none
            // is selected, an empty array is still sent.
            if (localListGetBean.getSubdev_indexs() != null && localListGetBean.getSubdev_indexs().size() > 0) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < localListGetBean.getSubdev_indexs().size(); i++) {
                    if (localListGetBean.getSubdev_indexs().get(i).isSelect()) {
                        JSONObject json = new JSONObject();
                        json.put("index", localListGetBean.getSubdev_indexs().get(i).getIndex());
                        // Only selected entries are appended, in list order. Example: with
                        // entries 0 and 2 selected, the array is [ {...}, {...} ].
                        jsonArray.put(json);
                    }
                }
                jsonObject.put("subdev_indexs", jsonArray);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 布防设置
     * @param res
     * @param domain
     * @param defenceGetReply
     * @param type
     * @return
     */
    public static JSONObject defenceConfigAction(int res,String domain, DefenceGetReply defenceGetReply,int type) {
        // defence comes from type, while the three *_defence_time values and alarm_time are copied
        // from the reply bean unchanged.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", res);
            jsonObject.put("defence", type);
            jsonObject.put("gohome_defence_time", defenceGetReply.getGohome_defence_time());
            jsonObject.put("leavehome_defence_time", defenceGetReply.getLeavehome_defence_time());
            jsonObject.put("rest_defence_time", defenceGetReply.getRest_defence_time());
            jsonObject.put("alarm_time", defenceGetReply.getAlarm_time());
            JSONArray jsonArray = new JSONArray();
            // cfg_list is always written. It is empty when the bean's list is empty; otherwise
            // each entry carries dev_type, mac, name and its home, out and rest values.
            if (!ListUtil.isEmpty(defenceGetReply.getCfg_list())){
                for (DefenceGetReply.CfgListBean bean:defenceGetReply.getCfg_list()){
                    JSONObject json = new JSONObject();
                    json.put("dev_type", bean.getDev_type());
                    json.put("mac", bean.getMac());
                    json.put("name", bean.getName());
                    json.put("home", bean.getHome());
                    json.put("out", bean.getOut());
                    json.put("rest", bean.getRest());
                    jsonArray.put(json);
                }

            }
            jsonObject.put("cfg_list", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static JSONObject scenePanelCfg(String sceneCode,int req,String domain,DevicePropertyBean.DevicelistBean devicelistBean,int i){
        // The endpoint is picked by its position i in the list, not by its index field. An
        // out-of-range i throws IndexOutOfBoundsException outside the handler.
        JSONObject jsonObject = new JSONObject();
        try {
        	jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
			jsonObject.put("mac", devicelistBean.getMac());
			jsonObject.put("dev_type", devicelistBean.getDev_type());
			DevicePropertyBean.EndpointsBean endpointsBean = devicelistBean.getEndpoints().get(i);
			if (endpointsBean != null) {
				JSONArray jsonArray = new JSONArray();
				JSONObject json = new JSONObject();
				json.put("index",endpointsBean.getIndex());
				// choice is 0 for an empty sceneCode and 1 otherwise, null included. A null
				// sceneCode also leaves the value key out. If the endpoint at i is null, no
				// endpoints key is written at all.
				json.put("choice", "".equals(sceneCode)?0:1);
				json.put("property_type",14);
				json.put("value", sceneCode);
				jsonArray.put(json);
				jsonObject.put("endpoints", jsonArray);
			}
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    
    public static JSONObject scenePanelCfg2(String sceneCode,int req,String domain,DevicePropertyBean.DevicelistBean devicelistBean,int i){
        // The same as scenePanelCfg except that property_type is 18 in place of 14.
        JSONObject jsonObject = new JSONObject();
        try {
        	jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
			jsonObject.put("mac", devicelistBean.getMac());
			jsonObject.put("dev_type", devicelistBean.getDev_type());
			DevicePropertyBean.EndpointsBean endpointsBean = devicelistBean.getEndpoints().get(i);
			if (endpointsBean != null) {
				JSONArray jsonArray = new JSONArray();
				JSONObject json = new JSONObject();
				json.put("index",endpointsBean.getIndex());
				json.put("choice", "".equals(sceneCode)?0:1);
				json.put("property_type",18);
				json.put("value", sceneCode);
				jsonArray.put(json);
				jsonObject.put("endpoints", jsonArray);
			}
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 设置房间信息
     * @param res
     * @param devicelistBeenList
     * @param domain
     * @return
     */
    public static JSONObject roomConfigAction( int res,List<DevicePropertyBean.DevicelistBean> devicelistBeenList,String domain) {
        // Sends the name and room of each device in one devlist, in list order.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", res);
            JSONArray jsonArray = new JSONArray();
      	    for (int i = 0; i < devicelistBeenList.size(); i++) {
      	    	   JSONObject json = new JSONObject();
      	    	   // For 44, 102, 45 and 107, "00AA&2" is sent as mac "00AA" with panel_id 2. A
      	    	   // non-numeric suffix throws NumberFormatException outside the handler, and
      	    	   // every other type keeps its full mac.
      	    	   if ((devicelistBeenList.get(i).getDev_type() == 44||devicelistBeenList.get(i).getDev_type() == 102||devicelistBeenList.get(i).getDev_type() == 45||devicelistBeenList.get(i).getDev_type() == 107) && devicelistBeenList.get(i).getMac().indexOf("&")>0) {
                       json.put("mac", devicelistBeenList.get(i).getMac().substring(0,devicelistBeenList.get(i).getMac().indexOf("&")));
                       json.put("panel_id", Integer.parseInt(devicelistBeenList.get(i).getMac().substring(devicelistBeenList.get(i).getMac().indexOf("&")+1)));
                   }else{
                       json.put("mac", devicelistBeenList.get(i).getMac());
                   }
      	    	   json.put("dev_type", devicelistBeenList.get(i).getDev_type());
      	    	   json.put("name",devicelistBeenList.get(i).getName());
                   json.put("roomid", devicelistBeenList.get(i).getRoomid());
                   json.put("roomname",devicelistBeenList.get(i).getRoomname());
                   // Replaces the roomname written above with "room00" when StringUtils.isEmpty(roomid) is true or
                   // the id is "000000". StringUtils.isEmpty is tested first, so equals only runs
                   // when it is false.
                   if (StringUtils.isEmpty(devicelistBeenList.get(i).getRoomid()) || devicelistBeenList.get(i).getRoomid().equals("000000")) {
                   	json.put("roomname", "room00");
                   }
                   jsonArray.put(json);
      	    }
      	    jsonObject.put("devlist", jsonArray);
            
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 修改设备配置信息
     * @param res
     * @param devicelistBean
     * @param domain
     * @return
     */
    public static JSONObject deviceConfigAction(int res, DevicePropertyBean.DevicelistBean devicelistBean,String domain) {
        // Wraps a single device in devlist with each endpoint's index, mac and devname. Unlike
        // roomConfigAction, the mac is sent untrimmed and roomname is never defaulted.
        JSONObject jsonObject = new JSONObject();
        try {
        	jsonObject.put("subject", domain);
            jsonObject.put("msg_id", res);
            JSONArray jsonArray = new JSONArray();
            JSONObject json = new JSONObject();
            json.put("mac", devicelistBean.getMac());
            json.put("dev_type", devicelistBean.getDev_type());
            json.put("name", devicelistBean.getName());
            json.put("roomid", devicelistBean.getRoomid());
            json.put("roomname", devicelistBean.getRoomname());
            JSONArray jsonArray1 = new JSONArray();
            for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                JSONObject json1 = new JSONObject();
                json1.put("index", devicelistBean.getEndpoints().get(i).getIndex());
                json1.put("mac", devicelistBean.getEndpoints().get(i).getMac());
                json1.put("devname", devicelistBean.getEndpoints().get(i).getDevname());
                jsonArray1.put(json1);
            }
            json.put("endpoints", jsonArray1);
            jsonArray.put(json);
            jsonObject.put("devlist", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * A header-only body, with the same keys as normalAction(int, String).
     */
    public static JSONObject messageLanMsg(int req,String domain) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject", domain);
            jsonObject.put("msg_id", req);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * 设备升级
     * @param devicelistBean
     * @param res
     * @param domain
     * @return
     */
    public static JSONObject messageDeviceUpdate(DevicePropertyBean.DevicelistBean devicelistBean,int res,String domain) {
        // updatetype is always 2, and model and version are sent as the bean holds them.
        JSONObject jsonObject = new JSONObject();
        try {
        	jsonObject.put("subject", domain);
            jsonObject.put("msg_id", res);
            jsonObject.put("mac", devicelistBean.getMac());
            jsonObject.put("dev_type", devicelistBean.getDev_type());
            // A null manufacturers becomes the empty string, so the key is always present.
            jsonObject.put("manufacturers", devicelistBean.getManufacturers() ==null?"":devicelistBean.getManufacturers());
            jsonObject.put("model", devicelistBean.getModel());
            jsonObject.put("updatetype", 2);
            jsonObject.put("version", devicelistBean.getVersion());
            JSONArray jsonArray = new JSONArray();
            // Each file gives filename, filepath and filecrc, in list order.
            for (DeviceLastVersionBean.DatasBean.FilesBean filesBean:devicelistBean.getFiles()){
                JSONObject json = new JSONObject();
                json.put("filename", filesBean.getFilename());
                json.put("filepath", filesBean.getFilepath());
                json.put("filecrc", filesBean.getFilecrc());
                jsonArray.put(json);
            }
            jsonObject.put("files", jsonArray);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return jsonObject;
    }
    
    public static JSONObject acPanelsPropertySet(int req,String from,String mac, int dev_type,int property_type, int on_off, int mode, int temp,int wind_speed, int wind_dir, int humidity,  int panel_id) {
    		// Puts the panel settings at the top level in a panel_control object, and cuts the mac
    		// at "&" as elsewhere.
    		JSONObject jsonObject2 = new JSONObject();
    		
    		try {
			jsonObject2.put("subject",from);
			jsonObject2.put("msg_id", req);
			jsonObject2.put("dev_type", dev_type);
			jsonObject2.put("property_type", property_type);
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("panel_id", panel_id);
			jsonObject.put("on_off", on_off);
			jsonObject.put("mode", mode);
			jsonObject.put("temp", temp);
			jsonObject.put("wind_speed", wind_speed);
			jsonObject.put("wind_dir", wind_dir);
			jsonObject.put("humidity", humidity);
			jsonObject2.put("panel_control", jsonObject);
			if (mac.indexOf("&")>0) {
				jsonObject2.put("mac", mac.substring(0,mac.indexOf("&")));
			}else{
				jsonObject2.put("mac", mac);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject2;
	}
    
    public static JSONObject acPanelsPropertySet21(int req,String from,String mac,int dev_type,int property_type, int on_off, int mode, int temp,int wind_speed, int wind_dir, int humidity,  int panel_id) {
		// Sends the same panel object as acPanelsPropertySet, but as the value of one property on
		// endpoint 1:
		// {"endpoints":[{"index":1,"properties":[{"property_type":…,"value":{panel}}]}]}.
		JSONObject jsonObject2 = new JSONObject();
		
		try {
		jsonObject2.put("subject",from);
		jsonObject2.put("msg_id", req);
		jsonObject2.put("dev_type", dev_type);
		
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("panel_id", panel_id);
		jsonObject.put("on_off", on_off);
		jsonObject.put("mode", mode);
		jsonObject.put("temp", temp);
		jsonObject.put("wind_speed", wind_speed);
		jsonObject.put("wind_dir", wind_dir);
		jsonObject.put("humidity", humidity);
		if (mac.indexOf("&")>0) {
			jsonObject2.put("mac", mac.substring(0,mac.indexOf("&")));
		}else{
			jsonObject2.put("mac", mac);
		}
		// The endpoint index is always 1, whatever panel_id says.
		JSONArray jsonArray1 = new JSONArray();
		JSONObject json1 = new JSONObject();
		json1.put("index", 1);
		JSONArray jsonArray = new JSONArray();
		JSONObject json = new JSONObject();
		json.put("property_type", property_type);
		json.put("value", jsonObject);
		jsonArray.put(json);
		
		json1.put("properties", jsonArray);
		jsonArray1.put(json1);
		jsonObject2.put("endpoints",jsonArray1);
		} catch (JSONException e) {
		e.printStackTrace();
		}
		return jsonObject2;
	}
    
    /**
     * The mac is sent untrimmed, unlike in acPanelsCfg.
     */
    public static JSONObject acPanelsGet(int req,  String from,String mac) {
		JSONObject jsonObject = new JSONObject();
		
		try {
			jsonObject.put("subject",from);
			jsonObject.put("msg_id", req);
			jsonObject.put("mac", mac);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
    
    /**
     * Sends state, panel name, panel_id and room fields for one panel. panel_id comes from the
     * caller, not from the mac's suffix, which is cut off.
     */
    public static JSONObject acPanelsCfg(int req,String from,String mac,int state,String panelname,int panel_id,String room_name,String roomid) {
		JSONObject jsonObject = new JSONObject();
		
		try {
			jsonObject.put("subject",from);
			jsonObject.put("msg_id", req);
			
			jsonObject.put("state", state);
			jsonObject.put("panel_name", panelname);
			jsonObject.put("panel_id", panel_id);
			jsonObject.put("room_name", room_name);
			jsonObject.put("roomid", roomid);
			if (mac.indexOf("&")>0) {
				jsonObject.put("mac", mac.substring(0,mac.indexOf("&")));
			}else{
				jsonObject.put("mac", mac);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
    
    /**
     * The argument names do not match the keys: mac goes under basic_code, password under code and
     * ssid under ipc_name.
     */
    public static JSONObject lanGatewaySet(int req,String from,String mac,String password,String ssid){
    	    JSONObject jsonObject = new JSONObject();
    
    	    try {
			jsonObject.put("subject",from);
			jsonObject.put("msg_id", req);
			jsonObject.put("basic_code", mac);
			jsonObject.put("code", password);
			jsonObject.put("ipc_name", ssid);
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	    return jsonObject;
   }
    
    /**
     * isClear is sent as the int clear; there is no other body field.
     */
    public static JSONObject lanReset(int req, int isClear, String from) {
    	    JSONObject jsonObject = new JSONObject();
    	    try {
			jsonObject.put("subject",from);
	    	    	jsonObject.put("msg_id", req);
	    	    	jsonObject.put("clear", isClear);
    	    } catch (JSONException e) {
    		    e.printStackTrace();
    	    }
    	    return jsonObject;
    }
    
    public static JSONObject lanVoiceConfig(int req, String from, String voice_name, DevicePropertyBean.DevicelistBean devicelist,int dev_type,String device_id) {
    	    // Binds a voice phrase to one endpoint of one device. The devices array is added only
    	    // when the device has an endpoints list.
    	    JSONObject jsonObject = new JSONObject();
    
    	    try {
			jsonObject.put("subject",from);
			jsonObject.put("msg_id", req);
			// dev_type is sent only when it is 0 or more, and device_id only when it is neither
			// null nor empty.
			if (dev_type >=0){
				jsonObject.put("dev_type", dev_type);
			}
			if (!TextUtils.isEmpty(device_id)){
				jsonObject.put("device_id", device_id);
			}
			
			jsonObject.put("voice_name", voice_name);
			JSONArray jsonArray = new JSONArray();
			JSONObject json = new JSONObject();
			json.put("mac", devicelist.getMac());
			json.put("dev_type", devicelist.getDev_type());
			json.put("name", devicelist.getName());
			JSONArray jsonArray1 = new JSONArray();
			if (devicelist.getEndpoints() != null){
				// Starts from the first endpoint; an empty list throws IndexOutOfBoundsException
				// here.
				DevicePropertyBean.EndpointsBean endpointsBean = devicelist.getEndpoints().get(0);
				
				// With more than one endpoint, the last checked one wins. If none is checked, the
				// first one stays.
				if (devicelist.getEndpoints().size()>1) {
					for (DevicePropertyBean.EndpointsBean propertiesBean:devicelist.getEndpoints()){
						if (propertiesBean.isCheck()){
							endpointsBean = propertiesBean;
						}
					}
				}
				JSONObject json1 = new JSONObject();
				json1.put("index", endpointsBean.getIndex());
				JSONArray jsonArray2 = new JSONArray();
				// Each property of the chosen endpoint gets a value from the first branch whose
				// phrase voice_name contains, in the order below. A name that matches no branch
				// leaves only property_type.
				for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
					JSONObject json2 = new JSONObject();
					json2.put("property_type", endpointsBean.getProperties().get(i).getProperty_type());
					// This branch gives property type 0 the value 1 and keeps every other
					// property's current value.
					if (voice_name.contains("打开")) {
						if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
							json2.put("value",1);
						}else{
							json2.put("value",endpointsBean.getProperties().get(i).getValue());
						}

					}else if (voice_name.contains("关闭")){
						// This branch sets 0 for every property, type 0 included.
						json2.put("value",0);
					}else if (voice_name.contains("调到最亮")){
						// This branch gives property 0 the value 1 and sets every other property
						// to 100.
						if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
							json2.put("value",1);
						}else{
							json2.put("value",100);
						}
					}else if (voice_name.contains("调到最暗")){
						// This branch gives property 0 the value 1 and sets every other property
						// to 0.
						if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
							json2.put("value",1);
						}else{
							json2.put("value",0);
						}
					}else if (voice_name.contains("灯有点亮")){
						// This branch gives property 0 the value 1 and lowers the others by 20,
						// with a floor of 0: 55.0 reads as 55 and becomes 35, while 15 becomes 0.
						if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
							json2.put("value",1);
						}else{
							int value=0;
							// A value whose text holds "." is cut there; otherwise the value is
							// cast straight to int.
							if (endpointsBean.getProperties().get(i).getValue().toString().contains(".")){
								int index=endpointsBean.getProperties().get(i).getValue().toString().indexOf(".");
								value=Integer.parseInt(endpointsBean.getProperties().get(i).getValue().toString().substring(0,index));
							}else{
								value=(int)endpointsBean.getProperties().get(i).getValue();
							}
							// The >= 20 test keeps the result from dropping below 0.
							if (value>=20){
								json2.put("value",value-20);
							}else{
								json2.put("value",0);
							}
						}
					}else if (voice_name.contains("灯有点暗")){
						// This branch mirrors the one above, raising the others by 20 with a cap
						// of 100: 70 becomes 90 and 85 becomes 100.
						if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
							json2.put("value",1);
						}else{
							int value=0;
							if (endpointsBean.getProperties().get(i).getValue().toString().contains(".")){
								int index=endpointsBean.getProperties().get(i).getValue().toString().indexOf(".");
								value=Integer.parseInt(endpointsBean.getProperties().get(i).getValue().toString().substring(0,index));
							}else{
								value=(int)endpointsBean.getProperties().get(i).getValue();
							}
							// The <= 80 test keeps the result from going above 100.
							if (value<=80){
								json2.put("value",value+20);
							}else{
								json2.put("value",100);
							}
						}
					}else if (voice_name.contains("窗帘停止")||voice_name.contains("窗纱停止")||voice_name.contains("帮我看家")){
						// These three phrases all set 1 for every property.
						json2.put("value",1);
					}else if (voice_name.contains("我到家了")){
						// This phrase sets 0 for every property.
						json2.put("value",0);
					}
					jsonArray2.put(json2);
				}
				json1.put("properties", jsonArray2);
				jsonArray1.put(json1);
				json.put("endpoints", jsonArray1);
				jsonArray.put(json);
				// devices is written only inside the endpoints check, so a device without
				// endpoints sends just the header, voice_name and optional ids.
				jsonObject.put("devices", jsonArray);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	    return jsonObject;
    }   
    
    public static JSONObject lanVoiceDelete(int req, String from, String voice_name,int dev_type,String device_id) {
    	    // Uses the same optional dev_type and device_id rules as lanVoiceConfig; voice_name is
    	    // the only required body field.
    	    JSONObject jsonObject = new JSONObject();
    	    try {
			jsonObject.put("subject",from);
    	    	    jsonObject.put("msg_id", req);
    	    	    jsonObject.put("voice_name", voice_name);
	    	    if (dev_type >=0){
				jsonObject.put("dev_type", dev_type);
	    	    }
	    	    if (!TextUtils.isEmpty(device_id)){
				jsonObject.put("device_id", device_id);
	    	    }
    	    } catch (JSONException e) {
    		    e.printStackTrace();
    	    }
    	    return jsonObject;
    }
    
    public static JSONObject lanVoiceGet(int req, String from,int dev_type,String device_id) {
    	    // The body is the header plus dev_type (only when 0 or more) and device_id (only when
    	    // not null or empty).
    	    JSONObject jsonObject = new JSONObject();
    
    	    try {
			jsonObject.put("subject",from);
			jsonObject.put("msg_id", req);
			if (dev_type >=0){
				jsonObject.put("dev_type", dev_type);
			}
			if (!TextUtils.isEmpty(device_id)){
				jsonObject.put("device_id", device_id);
			}
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	    return jsonObject;
    }
    
    public static JSONObject deviceConfigRoom(int req,List<DevicePropertyBean.DevicelistBean> devicelistBeen,String domain){
    	    // Sends a room for each device in devlist, and for some panel types also per-endpoint
    	    // entries whose index depends on the mac's "&" suffix.
    	    JSONObject jsonObject = new JSONObject();
    
    	    try {
			jsonObject.put("subject",domain);
			jsonObject.put("msg_id", req);
			JSONArray jsonArray = new JSONArray();
			for (int  i = 0; i < devicelistBeen.size(); i++) {
                 JSONObject json = new JSONObject();
                 // 999 表示不下发 endpoints，0 表示使用各 endpoint 自身的 index
                 int panel_id=999;
                 // The seven types listed here are the only ones that can get endpoints; any other
                 // type keeps its full mac and has panel_id 999.
                 if (devicelistBeen.get(i).getDev_type() == 44||devicelistBeen.get(i).getDev_type() == 102||devicelistBeen.get(i).getDev_type() == 45||devicelistBeen.get(i).getDev_type() == 107||devicelistBeen.get(i).getDev_type() == 106||devicelistBeen.get(i).getDev_type() == 109||devicelistBeen.get(i).getDev_type() == 110) {
                	     if (devicelistBeen.get(i).getMac().indexOf("&")>0) {
                            // The suffix is parsed as panel_id: "C0FF&4" gives mac "C0FF" and
                            // panel_id 4. A suffix of 0 or 999 then acts like the sentinels, so
                            // endpoints use their own indexes or are not sent. A non-numeric
                            // suffix throws NumberFormatException outside the handler.
                            panel_id=Integer.parseInt(devicelistBeen.get(i).getMac().substring(devicelistBeen.get(i).getMac().indexOf("&")+1));
                            json.put("mac", devicelistBeen.get(i).getMac().substring(0,devicelistBeen.get(i).getMac().indexOf("&")));
                            json.put("panel_id", panel_id);
                       }else if (devicelistBeen.get(i).getDev_type() == 106 || devicelistBeen.get(i).getDev_type() == 109 || devicelistBeen.get(i).getDev_type() == 110){
                       	panel_id=0;
                       	json.put("mac", devicelistBeen.get(i).getMac());
                       }else{
                	          json.put("mac", devicelistBeen.get(i).getMac());
                       }
                }else{
                	    json.put("mac", devicelistBeen.get(i).getMac());
                }
                json.put("dev_type", devicelistBeen.get(i).getDev_type());
                json.put("name", devicelistBeen.get(i).getName());
                json.put("roomid", devicelistBeen.get(i).getRoomid());
                // The room name is sent as "room00" when StringUtils.isEmpty(roomid) is true or the room id is
                // "000000". That is the same id infraredAdd uses.
                json.put("roomname", (StringUtils.isEmpty(devicelistBeen.get(i).getRoomid()) || devicelistBeen.get(i).getRoomid().equals("000000"))?"room00":devicelistBeen.get(i).getRoomname());
                if (panel_id != 999) {
                    JSONArray jsonArray1 = new JSONArray();
                    // With a suffix, every endpoint gets the same index, the panel_id: two
                    // endpoints on "C0FF&4" both go out as index 4.
                    for (int j = 0; j <devicelistBeen.get(i).getEndpoints().size();j++) {
                        JSONObject json1 = new JSONObject();
                        json1.put("index", panel_id==0? devicelistBeen.get(i).getEndpoints().get(j).getIndex():panel_id);
                        json1.put("mac", devicelistBeen.get(i).getEndpoints().get(j).getMac());
                        json1.put("devname", devicelistBeen.get(i).getEndpoints().get(j).getDevname());
                        // Endpoint entries repeat the device's roomid and roomname, with the same
                        // room00 default.
                        json1.put("roomid", devicelistBeen.get(i).getRoomid());
                        json1.put("roomname", (StringUtils.isEmpty(devicelistBeen.get(i).getRoomid()) || devicelistBeen.get(i).getRoomid().equals("000000"))?"room00":devicelistBeen.get(i).getRoomname());
                        jsonArray1.put(json1);
                    }
                    json.put("endpoints", jsonArray1);
                }
                jsonArray.put(json);
		}
			
			// devlist is always written, and it is empty for an empty input list.
			jsonObject.put("devlist", jsonArray);
					
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	    return jsonObject;
    }
    
}
