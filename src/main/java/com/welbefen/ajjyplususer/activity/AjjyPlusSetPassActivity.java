/*
 * Collects a new password, checks it locally, and hands it to a RegisterPresenter either to finish
 * registration or to reset a forgotten password, as chosen by the "type" launch extra. Phone,
 * verification code and type are read once in init and exposed through the view-contract getters,
 * and the password getter returns the md5 form of the field text. A submitting flag blocks repeat
 * taps until a presenter callback (onError, onRegisterSuccess or onPasswordChanged) clears it.
 * Both success callbacks end with AppBaseUtils.loginOutAction, so the user signs in again.
 */
package com.welbefen.ajjyplususer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;

import app.remote.impl.RegisterModelImpl;
import app.remote.api.RegisterModel;
import app.account.presenter.RegisterPresenter;
import app.view.contract.PlusRegisterView;

import com.welbefen.ajjyplususer.databinding.ActivityAjjyPlusSetPassBinding;
import com.an.base.view.LoadingDialog;
import com.an.common.bean.PlusRegisterResultBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.AppBaseUtils;
import com.an.common.utils.MD5CipherUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

//密码设置页面
@Route(value = {"login/AjjyPlusSetPassActivity"})
public class AjjyPlusSetPassActivity extends BaseMvpActivity<RegisterModel, PlusRegisterView, RegisterPresenter> implements PlusRegisterView {
    // Used with String.matches, so the whole text must fit: lookaheads require at least one digit,
    // one character from the punctuation class and one from the letter class, with a total length
    // of 8 to 16. Example: "abc12345" fails for lacking punctuation, while "abc1234!" passes.
    public static final String PASSWORD_REGEX = "^(?=.*[0-9])(?=.*[`~!@#$%^&*()_\\-+=\\[{}\\]|\\\\;:'\"<,>.?/])(?=.*[A-Z-a-z]).{8,16}";
    public ActivityAjjyPlusSetPassBinding binding;
    // Each defaults to an empty string when its extra is absent, so the equals checks in
    // submitPassword never see null.
    public String phone = "", captcha = "", type = "", verifyCode = "";
    public LoadingDialog loadingDialog = null;
    // Set by an accepted submit and cleared by the presenter's success or error callbacks, which
    // guards against duplicate requests.
    public boolean submitting = false;

    @Override
    public RegisterModel createModel() {
        return new RegisterModelImpl();
    }

    @Override
    public PlusRegisterView createView() {
        return this;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusSetPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    // Extras are loaded before the listeners are bound, so type is already set by the time any tap
    // can call submitPassword.
    @Override
    public void init() {
        presenter.release();
        loadingDialog = new LoadingDialog(this).setMessage("努力加载中...");
        loadExtras();
        initViews();
        bindListeners();
    }

    private void loadExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                phone = bundle.getString("phone", "");
                captcha = bundle.getString("captcha", "");
                type = bundle.getString("type", "");
                verifyCode = bundle.getString("verifyCode", "");
            }
        }
    }

    private void initViews() {
    }

    private void bindListeners() {
        binding.clean.setOnClickListener(v -> clearPassword());
        binding.msgShow.setOnCheckedChangeListener((buttonView, isChecked) -> togglePasswordVisible(isChecked));
        binding.titleLay.setOnClickListener(v -> onCancelClicked());
        binding.sureBtn.setOnClickListener(v -> submitPassword());
    }

    public void clearPassword() {
        binding.msg.setText("");
    }

    public void togglePasswordVisible(boolean shown) {
        if (shown) {
            binding.msg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            binding.msg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    // Length is checked before the pattern, so a short entry gets the specific length toast. Both
    // checks run before the submitting guard, so rejected input never locks out later attempts.
    public void submitPassword() {
        String password = binding.msg.getText().toString().trim();
        if ( password.equals("") || password.length() < 8) {
            PlusMyLogUtils.ToastMsg(getApplicationContext(),"用户密码不能少于8位...");
            return;
        }
        if ( !password.matches(PASSWORD_REGEX) ) {
            PlusMyLogUtils.ToastMsg(getApplicationContext(),"用户密码至少包含（数字+字母+特殊字符）...");
            return;
        }

        PlusMyLogUtils.ShowMsg( "密码设置类型:" +  type);
        if (submitting) {
            PlusMyLogUtils.ToastMsg(this, "正在加载中...");
            return;
        }
        submitting = true;

        if (type.equals("register")) {
            this.presenter.register2(this);//注册
        } else if (type.equals("forgetPassword")) {
            UserInfoBean userInfoBean = UserInfoBean.getInstance(this);
            // When no stored user info is returned, an empty token is sent.
            String userToken = userInfoBean != null ? userInfoBean.getToken() : "";
            this.presenter.changePassword(this, userToken);//重置密码
        }
    }

    public void onCancelClicked() {
        goBack();
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getVerifyCode() {
        return verifyCode;
    }

    // Hands the md5 of the trimmed field text rather than the raw password, trimmed the same way
    // as in the local checks.
    @Override
    public String getPassword() {
        return MD5CipherUtils.md5(binding.msg.getText().toString().trim());
    }

    @Override
    public void onLoading() {
        PlusMyLogUtils.ShowMsg("加载...");
        if (loadingDialog != null && !this.isFinishing()) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    // Uses hide rather than dismiss so the same dialog can be shown again, and onDestroy dismisses
    // it for good.
    @Override
    public void hideLoading() {
        PlusMyLogUtils.ShowMsg("取消加载...");
        if (loadingDialog != null && !this.isFinishing()) {
            if (loadingDialog.isShowing()) {
                loadingDialog.hide();
            }
        }
    }

    // Clearing submitting lets the user correct the input and submit again.
    @Override
    public void onError(String message) {
        submitting = false;
        PlusMyLogUtils.ShowMsg("失败:" + message);
        PlusMyLogUtils.ToastMsg(getApplicationContext(),message);
    }

    // Copies any returned phone into the stored user info, then ends the session through
    // loginOutAction.
    @Override
    public void onRegisterSuccess(PlusRegisterResultBean itemBean) {
        if (itemBean != null) {
            if (itemBean.getPhone() != null) {
                PlusMyLogUtils.ShowMsg("注册成功:" + itemBean.getPhone());
                UserInfoBean userInfoBean = UserInfoBean.getInstance(getApplicationContext());
                userInfoBean.setPhone(itemBean.getPhone());
            }
        }
        submitting = false;
        PlusMyLogUtils.ShowMsg("退出登录");
        AppBaseUtils.loginOutAction("账号注册成功,请重新登录...");
    }

    @Override
    public void onPasswordChanged(String message) {
        PlusMyLogUtils.ShowMsg("成功:" + message);
        submitting = false;
        PlusMyLogUtils.ShowMsg("退出登录");
        AppBaseUtils.loginOutAction("密码设置成功,请重新登录...");
    }

    public void goBack() {
        PlusMyLogUtils.ShowMsg("返回...");
        finish();
    }

    @Override
    public void onFinish() {
    }

    // Dismissing here keeps the dialog window from outliving the activity.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
