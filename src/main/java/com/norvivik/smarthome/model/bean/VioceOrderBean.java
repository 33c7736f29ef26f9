/*
 * Grouped voice-command data: a list of DataBean sections, each with a title and its own list of
 * VioceListBean rows.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class VioceOrderBean implements Serializable {
    private List<VioceOrderBean.DataBean> data;

    public List<VioceOrderBean.DataBean> getData() {
        return data;
    }

    public void setData(List<VioceOrderBean.DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String title;
        /**
         * Each element is a VioceListBean, which creates and binds its own view holder, so the
         * rows need no separate view model.
         */
        private List<VioceListBean> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<VioceListBean> getList() {
            return list;
        }

        public void setList(List<VioceListBean> list) {
            this.list = list;
        }

    }
}
