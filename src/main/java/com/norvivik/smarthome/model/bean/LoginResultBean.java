/*
 * Carries a login result as plain data: code, message, token and randomKey at the top, with
 * userData and commonData pointing to the two static nested types. Every accessor only reads or
 * assigns its public field, with no checks, copies or defaults, so an unset String or object reads
 * null and an unset int reads 0. Because the nested types are static, a UserDataBean or
 * CommonDataBean can be built without an outer object and is joined to one only by setUserData or
 * setCommonData.
 */
package com.norvivik.smarthome.model.bean;

public class LoginResultBean {

    /**
     * Null until assigned; getUserData hands back this same object, not a copy, so edits made
     * through it change this bean.
     */
    public UserDataBean userData;
    public String token;
    /**
     * Being a primitive, code reads 0 when never set, exactly as an explicit 0 does, so the bean
     * alone cannot show whether a code was assigned.
     */
    public int code;
    public String randomKey;
    /**
     * Also null until assigned; check it before reading expiration or sftpUrl through it, or the
     * call throws NullPointerException.
     */
    public CommonDataBean commonData;
    public String message;

    public UserDataBean getUserData() {
        return userData;
    }

    public void setUserData(UserDataBean userData) {
        this.userData = userData;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public CommonDataBean getCommonData() {
        return commonData;
    }

    public void setCommonData(CommonDataBean commonData) {
        this.commonData = commonData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Seven of its fields are typed Object rather than String: profilePicture, newPassword,
     * oldPassword, nickname, verificationCode, online and ispush. Their setters accept any object,
     * so code reading them must check the runtime type before casting.
     */
    public static class UserDataBean {

        public String username;
        public String phone;
        public String usertype;
        /**
         * isProject and ismodify are Strings, not booleans, so tests on them are string
         * comparisons and an unset one reads null rather than false.
         */
        public String isProject;
        public Object profilePicture;
        public String ismodify;
        public String id;
        public Object newPassword;
        public String password;
        public Object oldPassword;
        public Object nickname;
        public String parentid;
        public Object verificationCode;
        /**
         * This is an ordinary int instance field with a getter and setter, not the static final
         * long that Java serialization looks for, and UserDataBean does not implement Serializable
         * in any case.
         */
        public int serialVersionUID;
        public Object online;
        public Object ispush;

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

        public String getIsProject() {
            return isProject;
        }

        public void setIsProject(String isProject) {
            this.isProject = isProject;
        }

        public Object getProfilePicture() {
            return profilePicture;
        }

        public void setProfilePicture(Object profilePicture) {
            this.profilePicture = profilePicture;
        }

        public String getIsmodify() {
            return ismodify;
        }

        public void setIsmodify(String ismodify) {
            this.ismodify = ismodify;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getNewPassword() {
            return newPassword;
        }

        public void setNewPassword(Object newPassword) {
            this.newPassword = newPassword;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public Object getOldPassword() {
            return oldPassword;
        }

        public void setOldPassword(Object oldPassword) {
            this.oldPassword = oldPassword;
        }

        public Object getNickname() {
            return nickname;
        }

        public void setNickname(Object nickname) {
            this.nickname = nickname;
        }

        public String getParentid() {
            return parentid;
        }

        public void setParentid(String parentid) {
            this.parentid = parentid;
        }

        public Object getVerificationCode() {
            return verificationCode;
        }

        public void setVerificationCode(Object verificationCode) {
            this.verificationCode = verificationCode;
        }

        public int getSerialVersionUID() {
            return serialVersionUID;
        }

        public void setSerialVersionUID(int serialVersionUID) {
            this.serialVersionUID = serialVersionUID;
        }

        public Object getOnline() {
            return online;
        }

        public void setOnline(Object online) {
            this.online = online;
        }

        public Object getIspush() {
            return ispush;
        }

        public void setIspush(Object ispush) {
            this.ispush = ispush;
        }
    }

    public static class CommonDataBean {

        /**
         * The class attaches no unit to expiration and an unset value reads 0; sftpUrl is kept as
         * a raw String that nothing here parses or checks.
         */
        public int expiration;
        public String sftpUrl;

        public int getExpiration() {
            return expiration;
        }

        public void setExpiration(int expiration) {
            this.expiration = expiration;
        }

        public String getSftpUrl() {
            return sftpUrl;
        }

        public void setSftpUrl(String sftpUrl) {
            this.sftpUrl = sftpUrl;
        }
    }
}
