/*
 * User profile response: CodeDatasBean is typed with one DatasBean whose nine string fields hold
 * names, phone, user type, two flags, a picture, an address and a result. It is data only, with
 * each accessor reading or writing its field directly; nothing is validated, trimmed or defaulted,
 * so any field may be null.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfo extends CodeDatasBean<UserInfo.DatasBean> implements Serializable {

    public static class DatasBean implements Serializable {
        private String nickname;
        private String username;
        private String phone;
        private String usertype;
        /**
         * A flag stored as a string, like isProject, so callers compare text rather than a boolean
         * or int.
         */
        private String ismodify;
        private String isProject;
        /**
         * Held as a plain string with no format check.
         */
        private String profilePicture;
        private String address;
        /**
         * A result string inside the payload, kept apart from anything the CodeDatasBean parent
         * carries.
         */
        private String result;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getUsertype() {
            return usertype;
        }

        public void setUsertype(String usertype) {
            this.usertype = usertype;
        }

        public String getIsmodify() {
            return ismodify;
        }

        public void setIsmodify(String ismodify) {
            this.ismodify = ismodify;
        }

        public String getIsProject() {
            return isProject;
        }

        public void setIsProject(String isProject) {
            this.isProject = isProject;
        }

        public String getProfilePicture() {
            return profilePicture;
        }

        public void setProfilePicture(String profilePicture) {
            this.profilePicture = profilePicture;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

    }
}
