/*
 * Response model for a list of accounts. CodeDatasBean is parameterized with the nested DatasBean,
 * which holds a count and a list of account records whose fields are all strings.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class AccountManageBean extends CodeDatasBean<AccountManageBean.DatasBean> implements Serializable {

    public static class DatasBean implements Serializable {
        /**
         * Set separately from resultList, so it need not equal the list's size.
         */
        private int count;
        /**
         * null until set.
         */
        private List<ResultListBean> resultList;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * Every field is a String, including ismodify, so callers compare text rather than
         * numbers.
         */
        public static class ResultListBean implements Serializable {
            private String id;
            private String ismodify;
            private String nickname;
            private String password;
            private String username;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getIsmodify() {
                return ismodify;
            }

            public void setIsmodify(String ismodify) {
                this.ismodify = ismodify;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

        }
    }
}
