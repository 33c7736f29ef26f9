/*
 * Alarm-message response: next to the CodeDatasBean parent it adds its own msg string, and its
 * payload holds a list of alarm entries plus a count kept as a string.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class WarningMessageBean extends CodeDatasBean<WarningMessageBean.DatasBean> implements Serializable {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DatasBean implements Serializable {
        /**
         * Elements are the EquipmentAlarmBean from the listbean package, not the empty nested
         * class of the same name declared below.
         */
        private List<com.norvivik.smarthome.listbean.EquipmentAlarmBean> resultList;
        private String count;

        public List<com.norvivik.smarthome.listbean.EquipmentAlarmBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<com.norvivik.smarthome.listbean.EquipmentAlarmBean> resultList) {
            this.resultList = resultList;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public static class EquipmentAlarmBean implements Serializable {

        }
    }
}
