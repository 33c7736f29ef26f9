/*
 * Holds one app crash report in public fields: the phone's vendor and model, the app and OS
 * versions, the user's phone number, the exception text and two date strings. The getters and
 * setters only read and write those fields and add no checks, so any field can stay null, or 0 for
 * systype.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String or an int, so Java's default serialized
 * form covers all of them with no custom code.
 */
public class AppExceptionLogBean implements Serializable {
    public String happendate;
    public String phonevendor;//品牌
    public String phonemodel;//手机型号
    public String appversion;//app接口版本
    /**
     * The OS kind is stored as an int code while sysversion is free text; this class defines no
     * mapping for the code, and 0 is also the value when it is unset.
     */
    public int systype;
    public String sysversion;
    public String mobileno;//用户手机号
    public String exception;//异常日志
    /**
     * createDate and happendate are kept apart; nothing here fills one from the other or keeps
     * them in step.
     */
    public String createDate;//发生的日期

    /**
     * The no-argument constructor leaves every string null and systype at 0.
     */
    public AppExceptionLogBean() {
    }

    public String getAppversion() {
        return appversion;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getException() {
        return exception;
    }

    public String getHappendate() {
        return happendate;
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getPhonemodel() {
        return phonemodel;
    }

    public String getPhonevendor() {
        return phonevendor;
    }

    public int getSystype() {
        return systype;
    }

    public String getSysversion() {
        return sysversion;
    }

    public void setAppversion(String appversion) {
        this.appversion = appversion;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public void setHappendate(String happendate) {
        this.happendate = happendate;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public void setPhonemodel(String phonemodel) {
        this.phonemodel = phonemodel;
    }

    public void setPhonevendor(String phonevendor) {
        this.phonevendor = phonevendor;
    }

    public void setSystype(int systype) {
        this.systype = systype;
    }

    public void setSysversion(String sysversion) {
        this.sysversion = sysversion;
    }
}
