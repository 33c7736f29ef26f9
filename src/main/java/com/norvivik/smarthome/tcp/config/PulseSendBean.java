/*
 * Supplies the heartbeat for a connection through IPulseSendable. parse builds a heartbeat request
 * from a fresh request number and the stored home_id, then has SocketSendMessageUtils frame it
 * with udpGwon. isPulse recognises a reply by removing whitespace and reading everything from the
 * first '{' as a Heartbeat whose subject is heartbeat_reply. delay, resendDelay and getCount
 * return the fixed values 5, 3 and 3.
 */
package com.norvivik.smarthome.tcp.config;

import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.manager.ActivityManager;
import com.norvivik.smarthome.tcp.IPulseSendable;
import com.google.gson.Gson;

public class PulseSendBean implements IPulseSendable {


  public static final String BEGIN = "PACKLEN:";
  public static final String CONFIG = "receive_message";

  public static final char LF = '\n';
  public static final char CR = '\r';
  public static final char INTERVAL = '/';

  public Gson gson = new Gson();

  public String  udpGwon ;

  public PulseSendBean(String udpGwon) {
    this.udpGwon = udpGwon;
  }
  @Override public boolean isPulse(String message) {
    // Spaces, tabs and newlines are removed everywhere, including inside JSON string values. For
    // example, "x \n{ \"subject\":\"heartbeat_reply\"}" becomes x{"subject":"heartbeat_reply"}.
    message = message.replace(" ", "");// 中间的空格
    message = message.replace("\t", "");
    message = message.replace("\n", "");// 中间的换行  前面的换行
    Logger.d("Logger", "PulseSendBean_log:isPulse: " + message);
    // A message without '{' holds no JSON and is not a heartbeat.
    int i = message.indexOf("{");
    if (i < 0) return false;
    String substring = message.substring(i);               //取出json string
    try {
      Heartbeat heartbeat = gson.fromJson(substring, Heartbeat.class);
      if (heartbeat == null) return false;
      // A reply with no subject makes equals throw on null; the catch below turns that, like any
      // parse error, into false.
      return heartbeat.getSubject().equals("heartbeat_reply");
    } catch (Exception e) {
      return false;
    }
  }

  @Override public byte[] parse() {
    int req = Utils.getReq();
    // Reads home_id from the current activity's shared preferences and falls back to an empty
    // string.
    String gatewayId= SharedPreUtil.getString(ActivityManager.getAppManager().currentActivity(),"home_id","");
    String message = ActionUtil.Heartbeat(req, "heartbeat", 1,gatewayId).toString();
    return SocketSendMessageUtils.setConversion(message, udpGwon,"heartbeat");
  }

  @Override public int delay() {
    return 5;
  }

  @Override public int resendDelay() {
    return 3;
  }

  @Override public int getCount() {
    return 3;
  }
  /**
   * Gson maps the reply onto this class; only subject is checked.
   */
  public static class Heartbeat {

    public String subject;
    public int msg_id;
    public int code;

    public String getSubject() {
      return subject;
    }

    public void setSubject(String subject) {
      this.subject = subject;
    }

    public int getMsg_id() {
      return msg_id;
    }

    public void setMsg_id(int msg_id) {
      this.msg_id = msg_id;
    }

    public int getCode() {
      return code;
    }

    public void setCode(int code) {
      this.code = code;
    }
  }
}
