/*
 * Response whose datas is one record holding a url and a type, both strings; code and datas come
 * from CodeDatasBean typed to that record, so getDatas needs no cast.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class PlayIPCRecoredBean extends CodeDatasBean<PlayIPCRecoredBean.DatasBean> implements Serializable {

    public static class DatasBean implements Serializable {
        private String url;
        private String type;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }
}
