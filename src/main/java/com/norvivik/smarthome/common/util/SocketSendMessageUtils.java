/*
 * Builds outgoing gateway messages in two forms. The MQTT form is a JSON string holding topic,
 * msgid and payload. The LAN socket form is a byte frame: the ASCII marker "PACKLEN:", a 4-byte
 * big-endian length, then the content bytes. Beans are turned into JSON by the shared Gson, and
 * msg_id, subject and homeid are then added. Topics take the gateway id apart at index 8, putting
 * the text after the first eight characters first, then those eight characters, then
 * "receive_message".
 */
package com.norvivik.smarthome.common.util;

import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.ui.fragment.HomePageFragment;
import com.google.gson.Gson;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * APP发送JSON数据和自定义协议处理
 */
public class SocketSendMessageUtils {
    public static final String CONFIG = "receive_message";
    public static final String BEGIN = "PACKLEN:";
    public static final char CR = '\r';
    public static final char LF = '\n';
    public static final char INTERVAL = '/';
    public static Gson GSON = new Gson();

    /**
     * The length counts bytes from content.getBytes() in the platform default charset, not chars.
     * For example, "ab" gives "PACKLEN:" (8 bytes), then 00 00 00 02, then 'a' and 'b', 14 bytes
     * in all.
     */
    public static byte[] getByte(String content) {
        byte[] begin = BEGIN.getBytes();
        byte[] sendLen = intToBytes(content.getBytes().length);
        byte[] sentData = content.getBytes();
        begin = concat(begin, sendLen);
        return concat(begin, sentData);
    }

    /**
     * Returns a new array holding first's bytes followed by second's; neither input is changed.
     */
    public static byte[] concat(byte[] first, byte[] second) {
        byte[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }

    public static <T> String appendMQTT(T bean, int msgid,
                                        String gwid, String subj) {

        String jsonSrc = getSendJson(bean);
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject();
            JSONObject jsonGrb = new JSONObject(jsonSrc);
            jsonGrb.put("msg_id", msgid);
            jsonGrb.put("subject", subj);
            jsonGrb.put("homeid", HomePageFragment.getHomeId());

            // gwid needs at least eight characters; a shorter id throws
            // StringIndexOutOfBoundsException, which the JSONException handler does not catch. For
            // example, "ABCDEFGH1234" gives "/cloud/1234/ABCDEFGH/receive_message".
            String topic = "/cloud/" + gwid.substring(8) + "/" + gwid.substring(0, 8) + "/" + CONFIG;
            jsonObject.put("topic", topic);
            jsonObject.put("msgid", msgid);
            jsonObject.put("payload", jsonGrb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The outer object is created before jsonSrc is parsed. If parsing fails, the result is
        // "{}".
        return jsonObject.toString();
    }

    // 增加MQTT帧头
    public static String setConversionMqtt(JSONObject jsonGrb, int msgid, String topic) {
        JSONObject jsonObject = null;

        try {
            // Adds homeid to the caller's own jsonGrb, so the passed object is changed.
            String realHomeId = Config.getRealHomeId();
            jsonGrb.put("homeid", realHomeId);
            jsonObject = new JSONObject();
            // The topic is joined to "receive_message" with no separator, so any trailing slash
            // must already be in the argument.
            jsonObject.put("topic", topic + CONFIG);
            jsonObject.put("msgid", msgid);
            jsonObject.put("payload", jsonGrb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    // 增加主题
    public static byte[] setConversion(String json, String gwid, String subj) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
            String realHomeId = Config.getRealHomeId();
            jsonObject.put("homeid", realHomeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The frame text is the topic line, then CR LF, then the JSON with homeid taken from
        // Config.getRealHomeId().
        String result = "/lan/" + gwid.substring(8) + "/" + gwid.substring(0, 8)+"/"+ CONFIG + CR + LF + jsonObject.toString();
        return getByte(result);
    }

    // 添加自定义协议头
    public static <T> byte[] appendTCP(T bean, int msgid,
                                       String gwid, String subj) {
        String jsonSrc = getSendJson(bean);

        JSONObject jsonGrb = null;
        try {
            jsonGrb = new JSONObject(jsonSrc);
            jsonGrb.put("msg_id", msgid);
            jsonGrb.put("subject", subj);
            // Same payload fields as appendMQTT. Here the result is a LAN frame, with CR LF
            // separating the topic line from the JSON.
            jsonGrb.put("homeid", HomePageFragment.getHomeId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StringBuilder topic = new StringBuilder();
        topic.append("/lan/").append(gwid.substring(8)).append(INTERVAL).append(gwid.substring(0, 8)).append(INTERVAL)
                .append(CONFIG).append(CR).append(LF);

        StringBuilder builder = topic.append(jsonGrb.toString());
        Logger.d("Logger", "SocketSendMessageUtils_log:appendTCP: " + builder.toString());
        return getByte(builder.toString());
    }

    public static <T> String getSendJson(T bean) {
        return GSON.toJson(bean);
    }

    /**
     * Big-endian, most significant byte first: 300 gives 00 00 01 2C. StringUtil.intToBytes uses
     * the opposite order.
     */
    public static byte[] intToBytes(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) (n >> 24 & 0xff);
        b[1] = (byte) (n >> 16 & 0xff);
        b[2] = (byte) (n >> 8 & 0xff);
        b[3] = (byte) (n & 0xff);
        return b;
    }

    public static byte[] setConversion(String json, int msgid, String gwid, String subj) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Joins "/lan/", msgid, "/", gwid, subj and the JSON with no further separators.
        String result = "/lan/" + msgid + "/" + gwid + subj + jsonObject;
        return getByte(result);
    }
}
