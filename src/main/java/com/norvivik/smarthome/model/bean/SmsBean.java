/*
 * Serializable holder for the fields of an SMS code request: a phone number, a module code, the
 * code itself, and a captcha pair made of a random code and a captcha code. Every accessor reads
 * or writes its field directly, and every field is null until set.
 */
package com.norvivik.smarthome.model.bean;

import java.io.Serializable;
import java.util.List;

public class SmsBean implements Serializable {
    private String code;
    private String moduleCode;
    private String phone;
    /**
     * Paired with captchaCode, but nothing here checks that both are set together.
     */
    private String captchaRandomCode;
    private String captchaCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptchaRandomCode() {
        return captchaRandomCode;
    }

    public void setCaptchaRandomCode(String captchaRandomCode) {
        this.captchaRandomCode = captchaRandomCode;
    }

    public String getCaptchaCode() {
        return captchaCode;
    }

    public void setCaptchaCode(String captchaCode) {
        this.captchaCode = captchaCode;
    }

}
