/*
 * Flat holder for camera session data: gateway and device ids, a result code and message, a
 * network address, stream identifiers and URLs, and a time. It has code and msg like CodeMsgBean
 * but does not extend it, so it cannot be passed where a CodeMsgBean is expected. Every field
 * except type and code is a String that is set and read with no parsing.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class IpcDataBean implements Serializable {
    private String gwno;
    private int type;
    private String msg;
    private int code;
    private String ip;
    /**
     * Text, not a number; a value such as "80a" is stored unchanged, so callers that need a number
     * must parse it.
     */
    private String port;
    private String ssrc;
    private String sessionid;
    /**
     * Separate from url; each has its own setter, and neither is derived from the other.
     */
    private String rtsp_url;
    private String mac;
    /**
     * Stored as given, with no time format enforced.
     */
    private String time;
    private String id;
    private String url;

    public String getGwno() {
        return gwno;
    }

    public void setGwno(String gwno) {
        this.gwno = gwno;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getSsrc() {
        return ssrc;
    }

    public void setSsrc(String ssrc) {
        this.ssrc = ssrc;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getRtsp_url() {
        return rtsp_url;
    }

    public void setRtsp_url(String rtsp_url) {
        this.rtsp_url = rtsp_url;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
