/*
 * Response whose datas holds one release record: a version string, release notes, an int device
 * type, a module string and a list of files. code and datas come from CodeDatasBean, typed here to
 * DatasBean, so getDatas returns the record without a cast.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class DeviceLastVersionBean extends CodeDatasBean<DeviceLastVersionBean.DatasBean> implements Serializable {

    public static class DatasBean implements Serializable {
        private String version;
        private String releasenote;
        /**
         * Null until set; each entry names one file by filename and filepath together with its
         * filecrc, all as text.
         */
        private List<DeviceLastVersionBean.DatasBean.FilesBean> files;
        /**
         * An int that is 0 when never set, so an unset type cannot be told apart from a literal 0.
         */
        private int devicetype;
        private String devicemodule;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getReleasenote() {
            return releasenote;
        }

        public void setReleasenote(String releasenote) {
            this.releasenote = releasenote;
        }

        public List<DeviceLastVersionBean.DatasBean.FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<DeviceLastVersionBean.DatasBean.FilesBean> files) {
            this.files = files;
        }

        public int getDevicetype() {
            return devicetype;
        }

        public void setDevicetype(int devicetype) {
            this.devicetype = devicetype;
        }

        public String getDevicemodule() {
            return devicemodule;
        }

        public void setDevicemodule(String devicemodule) {
            this.devicemodule = devicemodule;
        }

        /**
         * All three values are kept as the strings given, with no parsing or checks.
         */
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
