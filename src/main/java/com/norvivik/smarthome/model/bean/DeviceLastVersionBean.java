package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceLastVersionBean implements Serializable {
    private int code;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean implements Serializable {

        public static class FilesBean implements Serializable {
            private String filecrc;
            private String filename;
            private String filepath;

            public String getFilecrc() {
                return filecrc;
            }

            public void setFilecrc(String filecrc) {
                this.filecrc = filecrc;
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public String getFilepath() {
                return filepath;
            }

            public void setFilepath(String filepath) {
                this.filepath = filepath;
            }

        }
    }
}
