/*
 * Drives the login screen: on start it tries to resume a stored session, otherwise it checks the
 * typed phone number and password and asks the UserAuthPresenter to log in. The base MVP activity
 * wires this activity in as the AccountView, so the presenter reports back through onLoginSuccess,
 * onRefreshTokenSuccess, onHouseInfo, showToast and the loading hooks. The refresh path and the
 * password path both write tokens into the UserInfoBean singleton, which is the state shared with
 * other screens, and then end in navigateToHome. The binding must be inflated in initContentView
 * before init runs, since initViews and the callbacks all read it.
 */
package com.welbefen.ajjyplususer.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.remote.api.LoginModel;
import app.view.contract.AccountView;
import app.remote.impl.LoginModelImpl;
import app.account.presenter.UserAuthPresenter;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplususer.databinding.ActivityAjjyPlusLoginBinding;
import com.an.base.view.LoadingDialog;
import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.LoginBean;
import com.an.common.bean.RefreshTokenResultBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.AppBaseUtils;
import com.an.common.utils.MD5CipherUtils;
import com.an.common.utils.MyNetworkUtils;
import com.an.common.utils.PlusJsonUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.an.common.utils.PlusUpdateUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 登录页面
 */
@Route(value = "login/AjjyPlusLoginActivity")
public class AjjyPlusLoginActivity extends BaseMvpActivity<LoginModel, AccountView, UserAuthPresenter> implements AccountView {

    /**
     * Stays null until init creates it, which is why onLoading, hideLoading and onDestroy all
     * check it.
     */
    public LoadingDialog loadingDialog = null; // 加载提示框

    public ActivityAjjyPlusLoginBinding binding;

    public void finishPage() {
        this.finish();
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onHouseInfo(HouseInfoBean bean) {
        PlusMyLogUtils.ShowMsg("房号信息...");
        // The whole bean is stored as JSON first, and the community code check below then reads it
        // back through the singleton rather than from the incoming bean.
        HouseInfoBean.init(this.getApplicationContext(), PlusJsonUtils.toJson(bean));
        if (TextUtils.isEmpty(HouseInfoBean.getInstance(this.getApplicationContext()).getCommunityCode())) {
            PlusMyLogUtils.ToastMsg(this.getApplicationContext(), "账号未关联小区!");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // hideLoading only hides the dialog, so it is dismissed here to release its window when
        // the activity goes away.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public AccountView createView() {
        return this;
    }

    @Override
    public UserAuthPresenter createPresenter() {
        return new UserAuthPresenter();
    }

    @Override
    public LoginModel createModel() {
        return new LoginModelImpl();
    }

    private void initDefaults() {
    }

    @Override
    public void init() {
        presenter.release();
        initDefaults();

        initViews();
        // Created before autoLogin, so a refresh request started there can show it through
        // onLoading.
        loadingDialog = new LoadingDialog(this).setMessage("努力加载中...");

        autoLogin();
    }

    // 自动登录
    private void autoLogin() {
        // A null or empty stored token means there was no previous session, so nothing happens and
        // the user stays on the form. showToast clears the token when the refresh token has
        // expired, so later starts end up here too.
        String token = UserInfoBean.getInstance(getApplicationContext()).getToken();
        String refreshToken = UserInfoBean.getInstance(getApplicationContext()).getRefreshToken();
        if(token != null && token.length() > 0) {
            // When offline, the refresh is skipped and the app goes straight home on the stored
            // token, so that token has not been revalidated.
            if(!MyNetworkUtils.isNetWorkAvailable(getApplicationContext())) {
                PlusMyLogUtils.ToastMsg(getApplicationContext(), "没有网络连接...");
                navigateToHome(token);
                return;
            }
            refreshToken(refreshToken);
        }else {
            PlusMyLogUtils.ShowMsg("登录的token值为null");
        }
    }

    @Override
    public void onRefreshTokenSuccess(RefreshTokenResultBean bean) {
        // Sets the shared reLogin flag, as onLoginSuccess does, so both entry paths leave the same
        // state before home opens.
        PlusUpdateUtils.reLogin = true;
        PlusMyLogUtils.ShowMsg("刷新token成功...");
        UserInfoBean.getInstance(getApplicationContext()).setToken(bean.getAccessToken());
        UserInfoBean.getInstance(getApplicationContext()).setRefreshToken(bean.getRefreshToken());
        navigateToHome(bean.getAccessToken());
    }

    // 跳转到主页
    private void navigateToHome(String token) {
        PlusMyLogUtils.ShowMsg("登录成功");
        // finish() after routing removes the login screen from the back stack, so pressing back on
        // home does not return here.
        Router.build("home/AjjyPlusMainActivity").go(this);
        this.finish();
    }

    // 进行刷新token
    private void refreshToken(String refreshToken) {
        presenter.refreshToken2(this, refreshToken);
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void initViews() {
        String name = AppBaseUtils.getAppVersionName(this);
        // The check ignores case: a version name such as "2.1.0-Debug" lowercases to "2.1.0-debug"
        // and gets the test-area suffix, while "2.1.0" keeps the plain title.
        String lowerCaseName = name.toLowerCase();
        String title = "欢迎加入安居家园";
        if (lowerCaseName.contains("test") || lowerCaseName.contains("debug")) {
            title += "(测试区)";
        }
        binding.loginTitle.setText(title);

        String phone = UserInfoBean.getInstance(getApplicationContext()).getPhone();
        // Prefills the field with the last stored phone, so a returning user only needs to type
        // the password.
        if(phone != null){
            binding.loginUserName.setText(phone);
        }
        binding.loginUserLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        // The login button's enabled state follows this checkbox; until it is first toggled, the
        // state comes from the layout.
        binding.loginSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setLoginButtonEnabled(isChecked);
            }
        });

        // 清空密码
        binding.loginUserInputClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPassword();
            }
        });

        // 设置密码显示or隐藏
        binding.loginUserPassShow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPasswordVisible(isChecked);
            }
        });

        // 用户协议
        binding.loginUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserAgreement();
            }
        });

        // 隐私政策
        binding.loginUserPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyPolicy();
            }
        });

        // 忘记密码
        binding.loginUserRepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForgetPassword();
            }
        });

        // 免费注册
        binding.loginUserNoUserReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegister();
            }
        });
    }

    // 清空密码
    public void clearPassword(){
        binding.loginUserPass.setText("");
    }

    // 根据密码输入内容显示or隐藏清空按钮和密码显示按钮
    public void onPasswordTextChanged(String text){
        // When the field empties, the input goes back to masked text and the show toggle is
        // unchecked. Unchecking fires the listener set in initViews, which calls
        // setPasswordVisible(false), so the toggle and the input type stay in step.
        if(text.length() > 0){
            binding.loginUserInputClean.setVisibility(View.VISIBLE);
            binding.loginUserPassShow.setVisibility(View.VISIBLE);
        }else{
            binding.loginUserInputClean.setVisibility(View.GONE);
            binding.loginUserPassShow.setVisibility(View.GONE);
            binding.loginUserPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            binding.loginUserPassShow.setChecked(false);
        }
    }

    // 设置密码显示and隐藏
    public void setPasswordVisible(boolean passwordVisible){
        if(passwordVisible){
            // A text variation only means something together with TYPE_CLASS_TEXT, so both
            // branches OR the class in and only the variation changes.
            binding.loginUserPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }else{
            binding.loginUserPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    // 设置登录按钮是否可用
    public void setLoginButtonEnabled(boolean enabled){
        if(enabled){
            binding.loginUserLogin.setEnabled(true);
            // The background changes with the state so a disabled button looks different; both
            // colors come from resources.
            binding.loginUserLogin.setBackgroundResource(R.color.plus_login_btn_true);
        }
        else {
            binding.loginUserLogin.setEnabled(false);
            binding.loginUserLogin.setBackgroundResource(R.color.plus_login_btn_false);
        }
    }

    // 调用登录接口
    public void login() {
        // 获取输入的密码和手机号码
        String userName = getUserName();
        String password = getPassword();
        // The checks run in order: empty fields, then phone format, then network. The first one
        // that fails shows a toast and returns before any request is made.
        if("".equals(userName) || "".equals(password)) {
            PlusMyLogUtils.ToastMsg(this.getApplicationContext(), "手机号码或者密码不能为空...");
            return;
        }

        // Accepts exactly 11 digits starting with 1: "13800000000" matches, while "1380000000" (10
        // digits) or "+8613800000000" fails.
        String PhoneRegex = "^1[0-9]{10}$";
        Pattern phonePattern = Pattern.compile(PhoneRegex);
        Matcher phoneMatcher = phonePattern.matcher(userName);
        if(!phoneMatcher.matches()) {
            PlusMyLogUtils.ToastMsg(this.getApplicationContext(), "手机号码不合法...");
            return;
        }
        if(!MyNetworkUtils.isNetWorkAvailable(getApplicationContext())) {
            PlusMyLogUtils.ToastMsg(getApplicationContext(), "没有网络连接...");
            return ;
        }
        // No credentials are passed here; login2 receives only this activity, which exposes them
        // through getUserName and getPassword.
        presenter.login2(this);
    }

    // 打开注册页面
    public void openRegister() {
        // Register and forgot password open the same activity, told apart by the "type" extra; the
        // phone currently typed is passed along as well.
        Router.build("login/AjjyPlusRegisterActivity")
                .with("type", "register")
                .with("phone", getUserName())
                .go(this);
    }

    // 打开忘记密码页面
    public void openForgetPassword() {
        Router.build("login/AjjyPlusRegisterActivity").with("type", "forgetPassword").with("phone", getUserName()).go(this);
    }

    // 打开用户协议
    public void openUserAgreement() {
        // The agreement and privacy pages share one activity: openUserAgreement sends "type" "0"
        // and openPrivacyPolicy sends "1".
        Router.build("login/AjjyPlusAgreementActivity").with("type", "0").go(this);
    }

    // 打开隐私政策
    public void openPrivacyPolicy() {
        Router.build("login/AjjyPlusAgreementActivity").with("type", "1").go(this);
    }

    @Override
    public void showToast(String message) {
        // This exact message marks an expired refresh token: the stored access token is cleared so
        // the next start's autoLogin falls through to the form instead of trying again. Any other
        // message is shown with a failure prefix.
        if(message.equals("refreshToken过期")) {
            UserInfoBean.getInstance(getApplicationContext()).setToken("");
            Toast.makeText(getApplicationContext(), "账号已退出登录,请重新登录...", Toast.LENGTH_SHORT).show();
        }else {
            PlusMyLogUtils.ToastMsg(this.getApplicationContext(), "失败：" + message);
        }
    }

    @Override
    public void showError(String message) {
        PlusMyLogUtils.ToastMsg(this.getApplicationContext(), "失败：" + message);
    }

    @Override
    public void onLoading() {
        PlusMyLogUtils.ShowMsg("登录加载...");
        // The isFinishing check keeps the dialog off an activity that is closing, and the
        // isShowing check makes repeated calls harmless.
        if (loadingDialog != null && !isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        PlusMyLogUtils.ShowMsg("登录取消加载...");
        if (loadingDialog != null && !isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        PlusUpdateUtils.reLogin = true;
        // The session is saved before navigateToHome finishes this activity, so the stored tokens
        // exist before the next screen starts.
        saveUserInfo(bean, this.getApplicationContext());
        navigateToHome(bean.getAccessToken());
    }

    // 存储用户信息
    private void saveUserInfo(LoginBean bean, Context context) {
        // 存储用户的信息
        UserInfoBean.init(context, PlusJsonUtils.toJson(bean));
        UserInfoBean.getInstance(context).setToken(bean.getAccessToken());
        UserInfoBean.getInstance(context).setRefreshToken(bean.getRefreshToken());
        UserInfoBean.getInstance(context).setDyId(bean.getId());
        UserInfoBean.getInstance(context).setNickName(bean.getNickName());
        UserInfoBean.getInstance(context).setPhone(bean.getPhone());
        UserInfoBean.getInstance(context).setHeadImagePath(bean.getHeadImagePath());
    }

    @Override
    public String getUserName() {
        // Trimmed so that spaces around the number do not break the phone regex in login.
        return binding.loginUserName.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        // What the presenter gets through this contract is the MD5 hash of the trimmed password,
        // not the typed text.
        return MD5CipherUtils.md5(binding.loginUserPass.getText().toString().trim());
    }

    @Override
    public Context getContext() {
        // Returns the application context, so holders of the view contract get a context not tied
        // to this activity's lifetime.
        return getApplicationContext();
    }
}
