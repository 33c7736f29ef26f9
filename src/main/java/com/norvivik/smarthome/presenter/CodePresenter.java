/*
 * Passes the SMS code steps to the protocol layer: asking for a code, checking one, and sending it
 * under a module code. None of these calls takes a token, and results come back through the
 * inherited mBaseCallback.
 */
package com.norvivik.smarthome.presenter;

import com.norvivik.smarthome.base.BasePresenter;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.model.bean.SmsBean;

/**
 * <p>用来验证验证码</p>
 */
public class CodePresenter extends BasePresenter {

    public CodePresenter(BaseView baseView) {
        super(baseView);

    }

    public void getSmsVerificationCode(SmsBean smsCodeBean) {
        mProtocol.getSmsVerificationCode(mBaseCallback, smsCodeBean);
    }

    /**
     * 验证验证码是否正确
     *
     * @param phone
     * @param verificationCode
     */
    public void validateCode(String moduleCode, String phone, String verificationCode) {
        // Calls mProtocol.verificationCode, whose name differs from this method's.
        mProtocol.verificationCode(mBaseCallback, moduleCode, phone, verificationCode);
    }

    public void moduleCode(String moduleCode, String phone, String verificationCode) {
        // Takes the same three arguments as validateCode but calls mProtocol.moduleCode instead.
        mProtocol.moduleCode(mBaseCallback, moduleCode, phone, verificationCode);
    }
}
