/*
 * Holds a reply of code, msg and a list of DatasBean entries, each keyed by fields such as homeid,
 * gwno and id. A DatasBean keeps dozens of flat settings and readings as public fields and also
 * links to beans defined elsewhere: a LinkedList of DevicePropertyBean.DevicelistBean, a list of
 * DeviceListGetReplyBean.DevlistBean, a BindWanBean.CoordinatorBean and a list of
 * DeviceLastVersionBean.DatasBean.FilesBean. Accessors only read or assign their field and hand
 * back the stored reference, so a list got through a getter is the bean's own and changing it
 * changes the bean.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class QuryWanofHomeBean {

    /**
     * Unset, code reads 0 while msg and datas read null, so check datas for null before iterating
     * it.
     */
    public int code;
    public String msg;
    public List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * Being Serializable, an entry written with Java serialization carries every non-transient
     * field, including allEquitList, devlistBeans, files and coordinator; each object those hold
     * must also be Serializable or writeObject throws NotSerializableException. The outer
     * QuryWanofHomeBean does not implement Serializable, so only single entries can be serialized
     * this way.
     */
    public static class DatasBean implements Serializable {
        public String homeid;
        /**
         * Declared as LinkedList rather than List, so its setter accepts only a LinkedList and
         * callers get the deque methods directly; an ArrayList cannot be assigned here without
         * first copying it into a LinkedList.
         */
        public LinkedList<DevicePropertyBean.DevicelistBean> allEquitList;
        public int ipcvideoswitch;
        public int ipcrecording;
        public String ipc_name;
        public String osd;
        public int antiflickswtich;
        /**
         * gwversion, iversion, version and coorversion are four separate Strings; nothing here
         * compares or parses them, so deciding which version is newer is left to the caller.
         */
        public String gwversion;
        /**
         * ipeth0, ipwlan0 and mac_wlan0 are raw Strings with no format check, and each reads null
         * when unset.
         */
        public String ipeth0;
        public int mirror;
        public int X_angle;
        public BindWanBean.CoordinatorBean coordinator;
        /**
         * A second device list beside allEquitList, with a different element type; the two are
         * assigned independently and nothing here keeps them in step or derives one from the
         * other.
         */
        public List<DeviceListGetReplyBean.DevlistBean> devlistBeans;
        /**
         * zonename, zoneoffset, timezone and timeoffset are separate fields; setting one never
         * updates another, so code changing the zone must set each of them it relies on.
         */
        public String zonename;
        public int zoneoffset;
        public String pointname;
        public String iversion;
        public int MotionDecLevel;
        public String ipwlan0;
        public String timezone;
        public String gwmodule;
        public String gwname;
        public String id;
        /**
         * Unlike the other fields, isToFull has no getter or setter, so it is used only as a
         * public field, and JavaBeans introspection, which finds properties through accessors,
         * will not report it.
         */
        public boolean isToFull;
        public int signal;
        public String gwno;
        public String mac_wlan0;
        public int alarmvoiceswitch;
        public int timeoffset;
        public int defencetime;
        public String version;
        public String model;
        public boolean isPlay;
        public int Y_angle;
        public int defencedelaytime;
        public String ssid;
        public String gwfactory;
        public int defence;
        public int motionswitch;
        public int defenceswitch;
        public String devicefactory;
        public int gwtype;
        /**
         * Null until assigned; its element type is nested two levels deep in
         * DeviceLastVersionBean.
         */
        public List<DeviceLastVersionBean.DatasBean.FilesBean> files;
        public String coorversion;//网关中间件
        /**
         * An int, so it reads 0 when unset; the class defines no constants for its values.
         */
        public int state;//网关在线离线状态
        public int iswifi;
        public String releasenote;

        public String getHomeid() {
            return homeid;
        }

        public void setHomeid(String homeid) {
            this.homeid = homeid;
        }

        /**
         * Accessors below do not follow the order of the field declarations, so look members up by
         * name.
         */
        public int getAlarmvoiceswitch() {
            return alarmvoiceswitch;
        }

        public void setAlarmvoiceswitch(int alarmvoiceswitch) {
            this.alarmvoiceswitch = alarmvoiceswitch;
        }

        public String getReleasenote() {
            return releasenote;
        }

        public void setReleasenote(String releasenote) {
            this.releasenote = releasenote;
        }

        public int getIswifi() {
            return iswifi;
        }

        public void setIswifi(int iswifi) {
            this.iswifi = iswifi;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<DeviceLastVersionBean.DatasBean.FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<DeviceLastVersionBean.DatasBean.FilesBean> files) {
            this.files = files;
        }

        public String getCoorversion() {
            return coorversion;
        }

        public void setCoorversion(String coorversion) {
            this.coorversion = coorversion;
        }

        public int getGwtype() {
            return gwtype;
        }

        public void setGwtype(int gwtype) {
            this.gwtype = gwtype;
        }

        public String getDevicefactory() {
            return devicefactory;
        }

        public void setDevicefactory(String devicefactory) {
            this.devicefactory = devicefactory;
        }

        public int getMotionDecLevel() {
            return MotionDecLevel;
        }

        /**
         * MotionDecLevel, X_angle and Y_angle start with a capital; their setters take lowercase
         * parameters such as motionDecLevel, so the bare assignment writes the field without this.
         */
        public void setMotionDecLevel(int motionDecLevel) {
            MotionDecLevel = motionDecLevel;
        }

        public int getDefenceswitch() {
            return defenceswitch;
        }

        public void setDefenceswitch(int defenceswitch) {
            this.defenceswitch = defenceswitch;
        }

        public int getMotionswitch() {
            return motionswitch;
        }

        public void setMotionswitch(int motionswitch) {
            this.motionswitch = motionswitch;
        }

        public int getAntiflickswtich() {
            return antiflickswtich;
        }

        public void setAntiflickswtich(int antiflickswtich) {
            this.antiflickswtich = antiflickswtich;
        }

        public int getDefence() {
            return defence;
        }

        public void setDefence(int defence) {
            this.defence = defence;
        }

        public String getGwfactory() {
            return gwfactory;
        }

        public void setGwfactory(String gwfactory) {
            this.gwfactory = gwfactory;
        }

        public LinkedList<DevicePropertyBean.DevicelistBean> getAllEquitList() {
            return allEquitList;
        }

        /**
         * Stores the given LinkedList reference itself, so later changes the caller makes to that
         * list show here.
         */
        public void setAllEquitList(LinkedList<DevicePropertyBean.DevicelistBean> allEquitList) {
            this.allEquitList = allEquitList;
        }

        public int getIpcvideoswitch() {
            return ipcvideoswitch;
        }

        public void setIpcvideoswitch(int ipcvideoswitch) {
            this.ipcvideoswitch = ipcvideoswitch;
        }

        public int getIpcrecording() {
            return ipcrecording;
        }

        public void setIpcrecording(int ipcrecording) {
            this.ipcrecording = ipcrecording;
        }

        public String getIpc_name() {
            return ipc_name;
        }

        public void setIpc_name(String ipc_name) {
            this.ipc_name = ipc_name;
        }

        public String getOsd() {
            return osd;
        }

        public void setOsd(String osd) {
            this.osd = osd;
        }

        public String getGwversion() {
            return gwversion;
        }

        public void setGwversion(String gwversion) {
            this.gwversion = gwversion;
        }

        public String getIpeth0() {
            return ipeth0;
        }

        public void setIpeth0(String ipeth0) {
            this.ipeth0 = ipeth0;
        }

        public int getMirror() {
            return mirror;
        }

        public void setMirror(int mirror) {
            this.mirror = mirror;
        }

        public int getX_angle() {
            return X_angle;
        }

        /**
         * Stores any int without a range check, as setY_angle does.
         */
        public void setX_angle(int xAngle) {
            X_angle = xAngle;
        }

        public BindWanBean.CoordinatorBean getCoordinator() {
            return coordinator;
        }

        public void setCoordinator(BindWanBean.CoordinatorBean coordinator) {
            this.coordinator = coordinator;
        }

        public List<DeviceListGetReplyBean.DevlistBean> getDevlistBeans() {
            return devlistBeans;
        }

        public void setDevlistBeans(List<DeviceListGetReplyBean.DevlistBean> devlistBeans) {
            this.devlistBeans = devlistBeans;
        }

        public String getZonename() {
            return zonename;
        }

        public void setZonename(String zonename) {
            this.zonename = zonename;
        }

        public int getZoneoffset() {
            return zoneoffset;
        }

        public void setZoneoffset(int zoneoffset) {
            this.zoneoffset = zoneoffset;
        }

        public String getPointname() {
            return pointname;
        }

        public void setPointname(String pointname) {
            this.pointname = pointname;
        }

        public String getIversion() {
            return iversion;
        }

        public void setIversion(String iversion) {
            this.iversion = iversion;
        }

        public String getIpwlan0() {
            return ipwlan0;
        }

        public void setIpwlan0(String ipwlan0) {
            this.ipwlan0 = ipwlan0;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public String getGwmodule() {
            return gwmodule;
        }

        public void setGwmodule(String gwmodule) {
            this.gwmodule = gwmodule;
        }

        public String getGwname() {
            return gwname;
        }

        public void setGwname(String gwname) {
            this.gwname = gwname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSignal() {
            return signal;
        }

        public void setSignal(int signal) {
            this.signal = signal;
        }

        public String getGwno() {
            return gwno;
        }

        public void setGwno(String gwno) {
            this.gwno = gwno;
        }

        public String getMac_wlan0() {
            return mac_wlan0;
        }

        public void setMac_wlan0(String mac_wlan0) {
            this.mac_wlan0 = mac_wlan0;
        }

        public int getTimeoffset() {
            return timeoffset;
        }

        public void setTimeoffset(int timeoffset) {
            this.timeoffset = timeoffset;
        }

        public int getDefencetime() {
            return defencetime;
        }

        public void setDefencetime(int defencetime) {
            this.defencetime = defencetime;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        /**
         * The boolean field isPlay is exposed as isPlay() and setPlay(boolean), so under JavaBeans
         * naming the property is called play, not isPlay.
         */
        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public int getY_angle() {
            return Y_angle;
        }

        public void setY_angle(int yAngle) {
            Y_angle = yAngle;
        }

        public int getDefencedelaytime() {
            return defencedelaytime;
        }

        public void setDefencedelaytime(int defencedelaytime) {
            this.defencedelaytime = defencedelaytime;
        }

        public String getSsid() {
            return ssid;
        }

        /**
         * Stores the String as given, null included; like every setter here it neither trims nor
         * validates.
         */
        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

    }
}
