package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Time-zone list response: CodeDatasBean is typed with a list of DatasBean, and each DatasBean
 * gives a zone name, a time-zone string and an integer offset.
 */
public class TimeZoneBean extends CodeDatasBean<List<TimeZoneBean.DatasBean>> implements Serializable {

    public static class DatasBean implements Serializable {
        private String zonename;
        private String timezone;
        /**
         * Kept as an int, unlike the two string fields, so it reads 0 rather than null when never
         * set.
         */
        private int zoneoffset;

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

        public int getZoneoffset() {
            return zoneoffset;
        }

        public void setZoneoffset(int zoneoffset) {
            this.zoneoffset = zoneoffset;
        }

    }
}
