/*
 * Wraps a list of log entries whose fields are all strings, exposed through a public field and
 * pass-through accessors. Both classes implement Serializable.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class LogResultListBean implements Serializable {

    /**
     * The field is jsonArray but its accessors are getResultList and setResultList. Binding by
     * field name therefore uses jsonArray, while binding by accessor name uses resultList, so a
     * rename has to cover both.
     */
    public List<ResultListBean> jsonArray;

    public List<ResultListBean> getResultList() {
        return jsonArray;
    }

    public void setResultList(List<ResultListBean> jsonArray) {
        this.jsonArray = jsonArray;
    }

    /**
     * Every field, including gwtype and logtype, is a String that defaults to null, so numeric
     * comparison needs parsing first.
     */
    public static class ResultListBean implements Serializable {

        public String gwno;
        public String gwtype;
        public String gwname;
        public String logtype;
        public String logcontent;
        public String createDate;

        public String getGwno() {
            return gwno;
        }

        public String getGwtype() {
            return gwtype;
        }

        public String getGwname() {
            return gwname;
        }

        public String getLogtype() {
            return logtype;
        }

        public String getLogcontent() {
            return logcontent;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setGwno(String gwno) {
            this.gwno = gwno;
        }

        public void setGwtype(String gwtype) {
            this.gwtype = gwtype;
        }

        public void setGwname(String gwname) {
            this.gwname = gwname;
        }

        public void setLogtype(String logtype) {
            this.logtype = logtype;
        }

        public void setLogcontent(String logcontent) {
            this.logcontent = logcontent;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
