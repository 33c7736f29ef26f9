/*
 * Passes login and account security requests to the protocol layer: login, registration, password
 * reset, password change and logout. login and register take no token. The others pass the
 * caller's token along, and every result reaches the view through the inherited mBaseCallback.
 */
package com.norvivik.smarthome.presenter;

import com.norvivik.smarthome.base.BasePresenter;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.model.bean.ChangePassBean;
import com.norvivik.smarthome.model.bean.LoginBean;
import com.norvivik.smarthome.model.bean.RegisterBean;

/**
 * <p>登录注册的业务处理</p>
 */
public class LoginPresenter extends BasePresenter {

    public LoginPresenter(BaseView baseView) {
        super(baseView);
    }

    /**
     * 登录
     *
     * @param loginBean
     */
    public void login(LoginBean loginBean) {
        mProtocol.login(mBaseCallback, loginBean);
    }

    /**
     * 注册
     *
     * @param registerBean
     */
    public void register(RegisterBean registerBean) {
        mProtocol.register(mBaseCallback, registerBean);
    }


    /**
     * 忘记密码
     *
     * @param token
     * @param registerBean
     */
    public void forgetPwd(String token, RegisterBean registerBean) {
        // Takes the same RegisterBean type as register, with a token added.
        mProtocol.forgetPwd(mBaseCallback, token, registerBean);
    }

    /**
     * 修改密码
     *
     * @param token
     * @param forgetPassBean
     */
    public void changePassword(String token, ChangePassBean forgetPassBean) {
        // The ChangePassBean is sent unchanged along with the current token.
        mProtocol.changePassword(mBaseCallback, token, forgetPassBean);
    }

    /**
     * 退出登录
     *
     * @param token
     */
    public void loginOut(String token) {
        // The token is passed on to the protocol layer; nothing here clears it.
        mProtocol.loginOut(mBaseCallback, token);
    }
}
