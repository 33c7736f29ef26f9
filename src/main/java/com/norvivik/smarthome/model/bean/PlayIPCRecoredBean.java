package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class PlayIPCRecoredBean implements Serializable {
    private PlayIPCRecoredBean.DatasBean datas;
    private int code;

    public PlayIPCRecoredBean.DatasBean getDatas() {
        return datas;
    }

    public void setDatas(PlayIPCRecoredBean.DatasBean datas) {
        this.datas = datas;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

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
