/*
 * Login request made of three strings: user name, password and logintype. The setters store values
 * unchanged, so trimming, empty checks and any check on logintype are left to callers.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class LoginBean implements Serializable {
    private String userName;
    private String password;
    private String logintype;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLogintype() {
        return logintype;
    }

    public void setLogintype(String logintype) {
        this.logintype = logintype;
    }

}
