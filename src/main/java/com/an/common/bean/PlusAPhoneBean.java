package com.an.common.bean;

/**
 * 只有手机号码(Base64编码)的请求入参,注销账号时使用。
 * 与CaptchaCodeBean同形,沿用其phone字段。
 */
public class PlusAPhoneBean extends CaptchaCodeBean {
}
