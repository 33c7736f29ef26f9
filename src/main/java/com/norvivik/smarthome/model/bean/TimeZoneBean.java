package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class TimeZoneBean implements Serializable {
    private int code;
    private String datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDatas() {
        return datas;
    }

    public void setDatas(String datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {
        private String zonename;
        private String timezone;
        private String zoneoffset;

        public String getZonename() {
            return zonename;
        }

        public void setZonename(String zonename) {
            this.zonename = zonename;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public String getZoneoffset() {
            return zoneoffset;
        }

        public void setZoneoffset(String zoneoffset) {
            this.zoneoffset = zoneoffset;
        }

    }
}
