/*
 * Request body for editing the user profile: nickname, Base64-encoded phone and sex code.
 */
package com.an.common.bean;

/**
 * 修改用户信息请求入参:昵称、手机号码(Base64编码)、性别。
 */
public class SettingUserBean {
    public String nickName; //昵称
    public String phone;    //手机号码,Base64编码
    /**
     * A plain int with no range check, so any value outside 0–2 is sent to the server as it is.
     */
    public int sex;         //0未知1男2女

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
