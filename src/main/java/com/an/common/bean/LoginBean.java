/*
 * Login response data: the user's id, phone, nickname and avatar path, added to the token fields
 * inherited from RefreshTokenResultBean. Each field has a plain getter and setter, and toString
 * lists all six fields.
 */
package com.an.common.bean;

/**
 * 登录接口(v2/user/login)返回的用户信息。
 * 整个对象还会转成json复制进UserInfoBean(按字段名),所以字段名与json键及UserInfoBean保持一致。
 * accessToken(访问口令,放在请求头Authorization中)和refreshToken(刷新token使用的)沿用RefreshTokenResultBean。
 */
public class LoginBean extends RefreshTokenResultBean {
    public String id;            //用户id,存为UserInfoBean.dyId
    public String phone;         //手机号码(明文)
    public String nickName;      //昵称
    public String headImagePath; //头像地址

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
    }

    @Override
    public String toString() {
        // The text includes both inherited tokens and the phone number as stored, and any null
        // field prints as null.
        return "LoginBean{" +
                "accessToken='" + accessToken + '\'' +
                ", refreshToken='" + refreshToken + '\'' +
                ", id='" + id + '\'' +
                ", phone='" + phone + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headImagePath='" + headImagePath + '\'' +
                '}';
    }
}
