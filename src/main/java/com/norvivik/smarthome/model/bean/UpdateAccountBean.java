/*
 * App-update check response: CodeDatasBean is typed with a single DatasBean that holds remarks, an
 * app URL and an app version, all as strings.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class UpdateAccountBean extends CodeDatasBean<UpdateAccountBean.DatasBean> implements Serializable {

    public static class DatasBean implements Serializable {
        private String remarks;
        private String appurl;
        /**
         * Stored as a string, so any version comparison has to parse it outside this class; it is
         * null when never set.
         */
        private String appversion;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getAppurl() {
            return appurl;
        }

        public void setAppurl(String appurl) {
            this.appurl = appurl;
        }

        public String getAppversion() {
            return appversion;
        }

        public void setAppversion(String appversion) {
            this.appversion = appversion;
        }

    }
}
