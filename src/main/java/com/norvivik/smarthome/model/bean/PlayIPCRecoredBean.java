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
        private boolean url;
        private String type;

        public boolean isUrl() {
            return url;
        }

        public void setUrl(boolean url) {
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
