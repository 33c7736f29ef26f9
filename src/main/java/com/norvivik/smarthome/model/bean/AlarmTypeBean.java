/*
 * Response holding an int code and a list of item pairs, each with itemvalue and itemcode strings.
 * It declares its own code and datas instead of extending CodeDatasBean, so it has the same shape
 * but shares no type with it.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class AlarmTypeBean implements Serializable {
    private int code;
    private List<ItemBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemBean> datas) {
        this.datas = datas;
    }

    public static class ItemBean implements Serializable {
        private String itemvalue;
        /**
         * A String, so codes are matched as text.
         */
        private String itemcode;

        public String getItemvalue() {
            return itemvalue;
        }

        public void setItemvalue(String itemvalue) {
            this.itemvalue = itemvalue;
        }

        public String getItemcode() {
            return itemcode;
        }

        public void setItemcode(String itemcode) {
            this.itemcode = itemcode;
        }

    }
}
