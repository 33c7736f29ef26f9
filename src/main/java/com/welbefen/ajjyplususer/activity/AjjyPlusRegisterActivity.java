/*
 * Runs the first step of registration or password recovery: the user enters a phone number and an
 * image captcha. Tapping the captcha image or the image-code button calls
 * presenter.requestCaptcha, and the picture comes back through onImageLoaded. submit validates the
 * fields and calls presenter.requestVerifyCode with flowType. The presenter answers through
 * showTip (opens the verify screen and closes this one), showError (clears the code and fetches a
 * new image) or showFailure (toast only). codeEnabled and countdownTimer together limit captcha
 * requests to one per ten-second window, and onDestroy cancels the timer and dismisses the dialog.
 */
package com.welbefen.ajjyplususer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import app.account.presenter.VerifyCodePresenter;
import app.remote.api.CaptchaModel;
import app.remote.impl.CaptchaModelImpl;
import app.view.contract.UploadView;

import com.welbefen.ajjyplusaarmain.R;
import com.welbefen.ajjyplususer.databinding.ActivityAjjyPlusRegisterBinding;
import com.an.base.view.LoadingDialog;
import com.an.common.utils.MyNetworkUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Route("login/AjjyPlusRegisterActivity")
public class AjjyPlusRegisterActivity extends BaseMvpActivity<CaptchaModel, UploadView, VerifyCodePresenter> implements UploadView {

    public ActivityAjjyPlusRegisterBinding binding;

    /**
     * Gates sendCode: startCountdown sets it false, and the timer task sets it back to true on the
     * Timer's background thread.
     */
    public boolean codeEnabled = true;

    /**
     * Only one countdown is pending at a time: startCountdown cancels the old Timer before making
     * a new one, and onDestroy cancels the current one and clears it.
     */
    public Timer countdownTimer = null;

    public LoadingDialog loadingDialog = null;

    /**
     * Sent to requestVerifyCode and forwarded to the verify screen; initViews overwrites this
     * default whenever the intent carries extras.
     */
    public String flowType = "forgetPassword";

    @Override
    public void initContentView(Bundle savedInstanceState) {
        binding = ActivityAjjyPlusRegisterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onFinish() {

    }

    public void exitPage() {
        finish();
    }

    @Override
    public void init() {
        presenter.release();
        initHooks();
        initViews();
        loadingDialog = new LoadingDialog(this).setMessage("努力加载中...");
    }

    private void initHooks() {

    }

    private void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String type = bundle.getString("type");
                // The raw "type" extra is copied before the null check, so extras without "type"
                // leave flowType null. A type that matches no branch is kept as given and the
                // title stays unchanged. "resetPassword" sets its own title but stores
                // "forgetPassword".
                flowType = type;
                if (type != null) {
                    if (type.equals("register")) {
                        binding.regTitle.setText("注册");
                        flowType = "register";
                    } else if (flowType.equals("forgetPassword")) {
                        binding.regTitle.setText("忘记密码");
                        flowType = "forgetPassword";
                    } else if (flowType.equals("resetPassword")) {
                        binding.regTitle.setText("修改密码");
                        flowType = "forgetPassword";
                    }
                }

                // Defaults to an empty string so setText never receives null when no "phone" extra
                // is present.
                String phone = "";
                if (bundle.getString("phone") != null) {
                    phone = bundle.getString("phone");
                }
                binding.regPhone.setText(phone);
            }
        }
        binding.regTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
        binding.regPhoneInputClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearPhone();
            }
        });
        binding.regAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPrivacyAgreement();
            }
        });
        binding.regPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUserAgreement();
            }
        });

        // The submit button is enabled only while this checkbox is checked; setSubmitEnabled also
        // switches its background colour.
        binding.regSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSubmitEnabled(isChecked);
            }
        });
        binding.regGetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The image-code button and the captcha image itself both end in sendCode, so either one
        // can refresh the captcha.
        binding.regGetImageCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendCode();
            }
        });
        binding.regCodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });

    }

    @Override
    public CaptchaModel createModel() {
        return new CaptchaModelImpl();
    }

    @Override
    public VerifyCodePresenter createPresenter() {
        return new VerifyCodePresenter();
    }

    @Override
    public UploadView createView() {
        return this;
    }


    /**
     * Both getters trim the input, so surrounding spaces cannot fail the phone pattern or the
     * empty checks in submit.
     */
    @Override
    public String getPhone() {
        return binding.regPhone.getText().toString().trim();
    }

    @Override
    public String getCode() {
        return binding.regCode.getText().toString().trim();
    }

    public void sendCode() {
        if (codeEnabled) {
            String phone = getPhone();
            // Accepts exactly eleven digits beginning with 1: "13800000000" passes, while a
            // ten-digit number or one starting with 2 is rejected with a toast.
            Pattern phonePattern = Pattern.compile("^1[0-9]{10}$");
            Matcher phoneMatcher = phonePattern.matcher(phone);
            if (!phoneMatcher.matches()) {
                PlusMyLogUtils.ToastMsg(getApplicationContext(), "手机号码不合法...");
                return;
            }
            if (!MyNetworkUtils.isNetWorkAvailable(getApplicationContext())) {
                PlusMyLogUtils.ToastMsg(getApplicationContext(), "没有网络连接...");
                return;
            }
            presenter.requestCaptcha(this);
            // The countdown starts right after the request is sent, whatever its outcome, so any
            // further tap within ten seconds is silently ignored.
            startCountdown();
        }
    }

    // blocks new captcha requests for 10 seconds
    private void startCountdown() {
        codeEnabled = false;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        // The delay is 10000 ms; the task only re-enables requests and does not touch any views.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                codeEnabled = true;
            }
        }, 10000);
    }

    public void submit() {
        String phone = getPhone();
        String code = getCode();
        // Empty fields are checked before the pattern, so a missing phone number or code shows the
        // combined message instead of the invalid-number one.
        if (!phone.equals("") && !code.equals("")) {
            Pattern phonePattern = Pattern.compile("^1[0-9]{10}$");
            Matcher phoneMatcher = phonePattern.matcher(phone);
            if (!phoneMatcher.matches()) {
                PlusMyLogUtils.ToastMsg(getApplicationContext(), "手机号码不合法...");
                return;
            }
            if (!MyNetworkUtils.isNetWorkAvailable(getApplicationContext())) {
                PlusMyLogUtils.ToastMsg(getApplicationContext(), "没有网络连接...");
                return;
            }
            presenter.requestVerifyCode(this, flowType);
        } else {
            PlusMyLogUtils.ToastMsg(getApplicationContext(), "手机号码或者图片验证码不能为空...");
        }
    }

    public void resendCode() {
        sendCode();
    }

    public void clearPhone() {
        binding.regPhone.setText("");
    }

    public void openUserAgreement() {
        Router.build("login/AjjyPlusAgreementActivity")
                .with("type", "1")
                .go(this);
    }

    public void closePage() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog and cancels the timer so that neither outlives the activity.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    public void onLoading() {
        PlusMyLogUtils.ShowMsg("加载...");
    }

    @Override
    public void hideLoading() {
        PlusMyLogUtils.ShowMsg("取消加载...");
    }

    @Override
    public void showTip(String tip) {
        // The tip text is ignored: on success, the phone, captcha and flowType are passed to the
        // verify screen. This screen then finishes, so Back does not return to it.
        String captcha = getCode();
        Router.build("login/AjjyPlusVerifyActivity")
                .with("phone", getPhone())
                .with("captcha", captcha)
                .with("type", flowType)
                .go(this);
        finish();
    }

    @Override
    public void showError(String error) {
        PlusMyLogUtils.ShowMsg("图片验证码错误...");
        Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_LONG).show();
        // The code field is cleared and a new captcha is requested. If the last request was less
        // than ten seconds ago, sendCode does nothing and the old image stays on screen.
        binding.regCode.setText("");
        sendCode();
    }

    @Override
    public void showFailure(String message) {
        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onImageLoaded(byte[] byteArray) {
        // The image-code button is hidden only when bytes arrive, but Glide is asked to load the
        // array in either case.
        if (byteArray != null) {
            binding.regGetImageCode.setVisibility(View.GONE);
        }
        // Both disk and memory caching are turned off, so each newly fetched captcha picture is
        // drawn instead of one served from cache.
        RequestOptions options = new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(this.getApplicationContext()).load(byteArray).apply(options).into(binding.regCodeImage);
    }

    /**
     * Routes to the agreement screen with type "0"; it is wired to regAgreement, while regPrivacy
     * opens type "1" through openUserAgreement.
     */
    public void openPrivacyAgreement() {
        Router.build("login/AjjyPlusAgreementActivity")
                .with("type", "0")
                .go(this);
    }

    /**
     * Changes the enabled state and the background colour resource together, so the button's look
     * always matches whether it responds.
     */
    public void setSubmitEnabled(boolean on) {
        if (on) {
            binding.regGetButton.setEnabled(true);
            binding.regGetButton.setBackgroundResource(R.color.plus_login_btn_true);
        } else {
            binding.regGetButton.setEnabled(false);
            binding.regGetButton.setBackgroundResource(R.color.plus_login_btn_false);
        }
    }
}
