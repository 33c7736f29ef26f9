/*
 * Request holder of four strings for creating a sub-account. The setters store values unchanged,
 * so length, format and the contents of ismodify are left to the caller.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

/**
 * addSubaCount（HTTP 3）的请求体：子账号登录名（手机号）、昵称、密码、是否可修改设备（"1" 可以）。
 */
public class AddSubaCountBean implements Serializable {
    private String username;
    private String nickname;
    private String password;
    /**
     * A String rather than a boolean, so any text can be set here; the class comment names the
     * value that grants modification.
     */
    private String ismodify;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getIsmodify() {
        return ismodify;
    }

    public void setIsmodify(String ismodify) {
        this.ismodify = ismodify;
    }
}
