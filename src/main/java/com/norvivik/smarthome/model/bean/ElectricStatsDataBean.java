/*
 * Holds values for one device, named by dev_type and mac: header fields msg_id, subject and code,
 * a total string, year and month, the pack_seq and lastpack ints, and a list of RecoderBean
 * records. setValue copies the scalar fields from another instance into this one.
 */
package com.norvivik.smarthome.model.bean;

import com.norvivik.smarthome.listbean.RecoderBean;

import java.util.List;

public class ElectricStatsDataBean {

    public int msg_id;
    public String subject;
    public int code;
    public int dev_type;
    public String mac;
    /**
     * Held as a String, so it must be parsed before any sum or numeric comparison.
     */
    public String total;
    public int year;
    public int month;
    public int pack_seq;
    public int lastpack;

    public List<RecoderBean> recoderlist;

    public int getMsg_id() {
        return msg_id;
    }

    public String getSubject() {
        return subject;
    }

    public int getCode() {
        return code;
    }

    public int getDev_type() {
        return dev_type;
    }

    public String getMac() {
        return mac;
    }

    public String getTotal() {
        return total;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getPack_seq() {
        return pack_seq;
    }

    public int getLastpack() {
        return lastpack;
    }

    public List<RecoderBean> getRecoderlist() {
        return recoderlist;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDev_type(int dev_type) {
        this.dev_type = dev_type;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setPack_seq(int pack_seq) {
        this.pack_seq = pack_seq;
    }

    public void setLastpack(int lastpack) {
        this.lastpack = lastpack;
    }

    public void setRecoderlist(List<RecoderBean> recoderlist) {
        this.recoderlist = recoderlist;
    }
    /**
     * Copies each field except recoderlist, which keeps whatever list this object already had;
     * strings are shared by reference, and String is immutable. A null bean throws
     * NullPointerException on the first read. For example, if this holds pack_seq 1 and bean holds
     * pack_seq 2, after the call this holds 2 but still has its earlier recoderlist.
     */
    public void setValue(ElectricStatsDataBean bean){
        this.msg_id = bean.msg_id;
        this.subject = bean.subject;
        this.code = bean.code;
        this.dev_type = bean.dev_type;
        this.mac = bean.mac;
        this.total = bean.total;
        this.year = bean.year;
        this.month = bean.month;
        this.pack_seq = bean.pack_seq;
        this.lastpack = bean.lastpack;
    }
}
