/*
 * Serializable record of the fields carried by a received UDP message. It holds version, model and
 * address strings, many int switches and levels, time-zone and Wi-Fi fields, a nested
 * CoordinatorBean and two separate preset lists. It is data only: every accessor returns or stores
 * its field directly, with no checks or copies. Int fields read 0 and object fields read null
 * until set, so a caller cannot tell an unset int from a reported 0.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class UdpReceiveBean implements Serializable {
    private String version;
    private String model;
    /**
     * Nested object that stays null unless set, so a chained read such as
     * getCoordinator().getMac() needs a null check first.
     */
    private CoordinatorBean coordinator;
    private String manufacturers;
    /**
     * Like every int field here, this defaults to 0, so 0 also stands for a value that was never
     * set.
     */
    private int defence;
    /**
     * The snake-case spelling carries into the accessors getHome_id and setHome_id, so the
     * JavaBean property name is home_id; the same holds for the other underscore fields.
     */
    private String home_id;
    private String timezone;
    /**
     * zonename, timezone and zoneoffset have the same names and types as the three fields of
     * TimeZoneBean.DatasBean, so values can be copied across field by field.
     */
    private String zonename;
    /**
     * Addresses are plain strings, and no format is checked here.
     */
    private String mac_wlan0;
    private String ip_wlan0;
    private String ip_eth0;
    private String gwid;
    private String msg_id;
    /**
     * Typed int here, while CoordinatorBean.type is a String, so the two cannot be compared
     * without converting one.
     */
    private int type;
    private String ipc_name;
    private int activation;
    private String activation_code;
    private int motionDecLevel;
    /**
     * x_angle and y_angle are ints, while PresetListBean stores its x and y as strings.
     */
    private int x_angle;
    private int y_angle;
    private int alarmvoiceswitch;
    private int defenceswitch;
    private int ipcrecording;
    private int ipcvideoswitch;
    private int motionswitch;
    private int defencedelaytime;
    private int zoneoffset;
    private String osd;
    private int isSpare;
    private int port;
    /**
     * The accessors getAntiflickswtich and setAntiflickswtich repeat this exact spelling, so the
     * bean property is named antiflickswtich, and renaming either side changes it.
     */
    private int antiflickswtich;
    private int defencetime;
    private int mirror;
    /**
     * presetList and preset_list are independent fields with different element types,
     * PresetListBean and PresetBean; setting one leaves the other as it was.
     */
    private List<PresetListBean> presetList;
    private int iswifi;
    private int signal;
    private String ssid;
    private List<PresetBean> preset_list;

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
     * Returns the held object itself, not a copy, so changes made through it show up in this bean.
     */
    public CoordinatorBean getCoordinator() {
        return coordinator;
    }

    public void setCoordinator(CoordinatorBean coordinator) {
        this.coordinator = coordinator;
    }

    public String getManufacturers() {
        return manufacturers;
    }

    public void setManufacturers(String manufacturers) {
        this.manufacturers = manufacturers;
    }

    public int getDefence() {
        return defence;
    }

    public void setDefence(int defence) {
        this.defence = defence;
    }

    public String getHome_id() {
        return home_id;
    }

    public void setHome_id(String home_id) {
        this.home_id = home_id;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getZonename() {
        return zonename;
    }

    public void setZonename(String zonename) {
        this.zonename = zonename;
    }

    public String getMac_wlan0() {
        return mac_wlan0;
    }

    public void setMac_wlan0(String mac_wlan0) {
        this.mac_wlan0 = mac_wlan0;
    }

    public String getIp_wlan0() {
        return ip_wlan0;
    }

    public void setIp_wlan0(String ip_wlan0) {
        this.ip_wlan0 = ip_wlan0;
    }

    public String getIp_eth0() {
        return ip_eth0;
    }

    public void setIp_eth0(String ip_eth0) {
        this.ip_eth0 = ip_eth0;
    }

    public String getGwid() {
        return gwid;
    }

    public void setGwid(String gwid) {
        this.gwid = gwid;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIpc_name() {
        return ipc_name;
    }

    public void setIpc_name(String ipc_name) {
        this.ipc_name = ipc_name;
    }

    public int getActivation() {
        return activation;
    }

    public void setActivation(int activation) {
        this.activation = activation;
    }

    public String getActivation_code() {
        return activation_code;
    }

    public void setActivation_code(String activation_code) {
        this.activation_code = activation_code;
    }

    public int getMotionDecLevel() {
        return motionDecLevel;
    }

    public void setMotionDecLevel(int motionDecLevel) {
        this.motionDecLevel = motionDecLevel;
    }

    public int getX_angle() {
        return x_angle;
    }

    public void setX_angle(int x_angle) {
        this.x_angle = x_angle;
    }

    public int getY_angle() {
        return y_angle;
    }

    public void setY_angle(int y_angle) {
        this.y_angle = y_angle;
    }

    public int getAlarmvoiceswitch() {
        return alarmvoiceswitch;
    }

    public void setAlarmvoiceswitch(int alarmvoiceswitch) {
        this.alarmvoiceswitch = alarmvoiceswitch;
    }

    public int getDefenceswitch() {
        return defenceswitch;
    }

    public void setDefenceswitch(int defenceswitch) {
        this.defenceswitch = defenceswitch;
    }

    public int getIpcrecording() {
        return ipcrecording;
    }

    public void setIpcrecording(int ipcrecording) {
        this.ipcrecording = ipcrecording;
    }

    public int getIpcvideoswitch() {
        return ipcvideoswitch;
    }

    public void setIpcvideoswitch(int ipcvideoswitch) {
        this.ipcvideoswitch = ipcvideoswitch;
    }

    public int getMotionswitch() {
        return motionswitch;
    }

    public void setMotionswitch(int motionswitch) {
        this.motionswitch = motionswitch;
    }

    public int getDefencedelaytime() {
        return defencedelaytime;
    }

    public void setDefencedelaytime(int defencedelaytime) {
        this.defencedelaytime = defencedelaytime;
    }

    public int getZoneoffset() {
        return zoneoffset;
    }

    public void setZoneoffset(int zoneoffset) {
        this.zoneoffset = zoneoffset;
    }

    public String getOsd() {
        return osd;
    }

    public void setOsd(String osd) {
        this.osd = osd;
    }

    public int getIsSpare() {
        return isSpare;
    }

    public void setIsSpare(int isSpare) {
        this.isSpare = isSpare;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getAntiflickswtich() {
        return antiflickswtich;
    }

    public void setAntiflickswtich(int antiflickswtich) {
        this.antiflickswtich = antiflickswtich;
    }

    public int getDefencetime() {
        return defencetime;
    }

    public void setDefencetime(int defencetime) {
        this.defencetime = defencetime;
    }

    public int getMirror() {
        return mirror;
    }

    public void setMirror(int mirror) {
        this.mirror = mirror;
    }

    /**
     * Returns the stored list itself, which is null when never set.
     */
    public List<PresetListBean> getPresetList() {
        return presetList;
    }

    public void setPresetList(List<PresetListBean> presetList) {
        this.presetList = presetList;
    }

    public int getIswifi() {
        return iswifi;
    }

    public void setIswifi(int iswifi) {
        this.iswifi = iswifi;
    }

    public int getSignal() {
        return signal;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public List<PresetBean> getPreset_list() {
        return preset_list;
    }

    public void setPreset_list(List<PresetBean> preset_list) {
        this.preset_list = preset_list;
    }

    /**
     * Element of preset_list, holding two strings, name and signal_level; the level is never
     * parsed to a number here.
     */
    public static class PresetBean implements Serializable {
        private String name;
        private String signal_level;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSignal_level() {
            return signal_level;
        }

        public void setSignal_level(String signal_level) {
            this.signal_level = signal_level;
        }

    }
    /**
     * Its model, manufacturers and type share names with outer fields but are stored separately,
     * so each object must be set on its own, and type here is a String.
     */
    public static class CoordinatorBean implements Serializable {
        private String coorversion;
        private String type;
        private String model;
        private String mac;
        private String manufacturers;

        public String getCoorversion() {
            return coorversion;
        }

        public void setCoorversion(String coorversion) {
            this.coorversion = coorversion;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getManufacturers() {
            return manufacturers;
        }

        public void setManufacturers(String manufacturers) {
            this.manufacturers = manufacturers;
        }

    }
    /**
     * Element of presetList: a name, an int num, and x and y kept as strings.
     */
    public static class PresetListBean implements Serializable {
        private String name;
        private int num;
        private String x;
        private String y;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

    }
}
