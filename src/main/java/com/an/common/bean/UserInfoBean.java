/*
 * Keeps the signed-in user's profile and tokens as one shared instance backed by a JSON string in
 * shared preferences. getInstance rebuilds that instance from the saved JSON on first use. init
 * parses a new JSON string, merges it into the shared instance and saves it, and most setters
 * write the whole bean back at once. The Context is held only so that save can reach preferences.
 */
package com.an.common.bean;

import android.content.Context;

import com.an.common.utils.FieldCopyUtil;
import com.an.common.utils.PlusJsonUtils;
import com.an.common.utils.PreferenceHelper;

import java.io.Serializable;

/**
 * 登录成功之后会返回的UserBean，网络、本地生成、从SP文件中读取，本质都是使用json字符串来转化实现该bean。
 */

public class UserInfoBean implements Serializable {

    /**
     * getInstance and init assign it only while it is null; later init calls copy fields into it
     * instead of replacing it, so references taken earlier stay current.
     */
    public static UserInfoBean mInstance;

    /**
     * transient keeps it out of Java serialization; only the application context is stored, so a
     * long-lived bean does not hold on to an Activity.
     */
    public transient Context ctx;

    public String dyId;

    public String headImagePath;

    public String nickName;

    public String phone;
    public String refreshToken;//刷新token使用的
    public int sex;//0未知1男2女
    public String token;//口令
    public String userName;
    public String accessToken;//口令

    public UserInfoBean(Context ctx) {
        this.ctx=ctx.getApplicationContext();
    }





    /**
     * The outer null check skips locking once the instance exists; the inner one stops two threads
     * that both saw null from building two instances. If parsing the saved JSON gives null, an
     * empty bean is used instead.
     */
    public static UserInfoBean getInstance(Context ctx) {
        if (mInstance == null) {
            synchronized (UserInfoBean.class) {
                if (mInstance == null) {
                    UserInfoBean userBean = PlusJsonUtils.fromJson(PreferenceHelper.readString(ctx,"user_SP_FILE_NAME","SP_LOGIN_DATA"),UserInfoBean.class);
                    if (null==userBean){
                        userBean=new UserInfoBean(ctx);
                    }else {
                        // The rebuilt bean is given a context here because save writes through
                        // ctx.
                        userBean.ctx=ctx.getApplicationContext();
                    }
                    mInstance=userBean;
                }
            }
        }

        return mInstance;
    }

    public static void init(Context ctx,String userJsonStr){
        UserInfoBean userBean = PlusJsonUtils.fromJson(userJsonStr,UserInfoBean.class);
        if (null==userBean){
            userBean=new UserInfoBean(ctx);
        }

        userBean.ctx=ctx.getApplicationContext();
        synchronized (UserInfoBean.class) {
            if (mInstance == null) {
                mInstance = userBean;
            }
        }

        // equals is not overridden here, so this compares references: it is false only when the
        // parsed bean was just installed as mInstance, which then needs no copy.
        if(!userBean.equals(mInstance)){
            FieldCopyUtil.copyFields(userBean,mInstance);
        }

        mInstance.save();
    }



    /**
     * Uses the same preference file and key that getInstance reads, so both must change together.
     */
    private void save() {
        PreferenceHelper.write(ctx, "user_SP_FILE_NAME", "SP_LOGIN_DATA",PlusJsonUtils.toJson(this));
    }






    public String getAccessToken() {
        return accessToken;
    }



    public String getDyId() {
        return dyId;
    }

    public String getHeadImagePath() {
        return headImagePath;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * This setter and setSex change memory only. The value reaches storage on the
     * next save made by another setter or by init.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }



    /**
     * Each of the saving setters rewrites the whole JSON right away, so setting several fields
     * costs one write each.
     */
    public void setDyId(String dyId) {
        this.dyId = dyId;
        save();
    }

    public void setHeadImagePath(String headImagePath) {
        this.headImagePath = headImagePath;
        save();
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
        save();
    }

    public void setPhone(String phone) {
        this.phone = phone;
        save();
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        save();
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setToken(String token) {
        this.token = token;
        save();
    }

    public void setUserName(String userName) {
        this.userName = userName;
        save();
    }
}
