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
     * @param code
     */
    public void validateCode(String token, String phone, String code) {
        mProtocol.verificationCode(mBaseCallback, token, phone, code);
    }

    public void moduleCode(String token, String checkId, String module) {
        mProtocol.moduleCode(mBaseCallback, token, checkId, module);
    }
}
