/*
 * Carries a code and one DatasBean holding count, page number, offset and a list of log entries.
 * Each entry gives a creation date string, gateway values, log text and two int type fields. All
 * three classes are Serializable holders whose accessors store and return values and list
 * references unchanged.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * code defaults to 0 and datas to null, so callers must check datas before reading its list.
 */
public class LogResultBean implements Serializable {

    public int code;
    public DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * count is stored separately from resultList, so it need not equal resultList.size(). offset
     * and curPageNO are also plain ints with no checks.
     */
    public static class DatasBean implements Serializable {

        public int count;
        public int curPageNO;
        public int offset;
        public List<ResultListBean> resultList;

        public int getCount() {
            return count;
        }

        public int getCurPageNO() {
            return curPageNO;
        }

        public int getOffset() {
            return offset;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCurPageNO(int curPageNO) {
            this.curPageNO = curPageNO;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * gwtype, logintype and logtype are ints here, while LogResultListBean keeps gwtype and
         * logtype as strings. Moving data between the two needs an explicit conversion such as
         * Integer.parseInt, which throws NumberFormatException on non-numeric text.
         */
        public static class ResultListBean implements Serializable {

            /**
             * createDate is kept as the raw string with no parsing, so ordering by it compares
             * text, not time.
             */
            public String createDate;
            public String gwname;
            public String gwno;
            public int gwtype;
            public String logcontent;
            public int logintype;
            public int logtype;

            public String getCreateDate() {
                return createDate;
            }

            public String getGwname() {
                return gwname;
            }

            public String getGwno() {
                return gwno;
            }

            public int getGwtype() {
                return gwtype;
            }

            public String getLogcontent() {
                return logcontent;
            }

            public int getLogintype() {
                return logintype;
            }

            public int getLogtype() {
                return logtype;
            }


            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setGwname(String gwname) {
                this.gwname = gwname;
            }

            public void setGwno(String gwno) {
                this.gwno = gwno;
            }

            public void setGwtype(int gwtype) {
                this.gwtype = gwtype;
            }

            public void setLogcontent(String logcontent) {
                this.logcontent = logcontent;
            }

            public void setLogintype(int logintype) {
                this.logintype = logintype;
            }

            public void setLogtype(int logtype) {
                this.logtype = logtype;
            }
        }
    }
}
