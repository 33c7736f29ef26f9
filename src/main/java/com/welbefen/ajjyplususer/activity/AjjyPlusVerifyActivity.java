/*
 * Screen where the user types an SMS verification code into six single-character boxes and submits
 * it. After init reads the phone, captcha and type extras, a Timer ticks once a second and posts
 * to handler, which lowers the shared countdown field and redraws it. Resending is refused until
 * countdown reaches 0. Submitting a six-character code hands this view to VerifyCodePresenter2,
 * which calls back onCodeVerified or onVerifyFailed. Success routes on to the set-password screen
 * with phone, captcha, code and type, while back, resend and the title bar route to the register
 * screen instead.
 */
package com.welbefen.ajjyplususer.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import app.remote.api.VerifyModel;
import app.remote.impl.VerifyModelImpl;
import app.account.presenter.VerifyCodePresenter2;
import app.view.contract.ModifyView;

import com.welbefen.ajjyplususer.databinding.ActivityAjjyPlusVerifyBinding;
import com.an.base.view.LoadingDialog;
import com.an.common.utils.HandleUtils;
import com.an.common.utils.PlusMyLogUtils;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import java.util.Timer;
import java.util.TimerTask;

@Route(value={"login/AjjyPlusVerifyActivity"})
public class AjjyPlusVerifyActivity
extends BaseMvpActivity<VerifyModel, ModifyView, VerifyCodePresenter2>
implements ModifyView {
    // View binding created in initContentView; every method that touches a view needs it to be set
    // first.
    public ActivityAjjyPlusVerifyBinding binding;
    // The timer task and the handler share this message what value, so the handler ignores any
    // other message it receives.
    public final int countdownMessageId = 10001;
    // Seconds left before resend is allowed. Only the handler lowers it, while the timer task and
    // onResendClick read it.
    public int countdown = 60;
    // Created lazily in startCountdown, then cancelled and cleared in onDestroy.
    public Timer timer = null;
    public String phone = "";
    public String captcha = "";
    // This default is kept only when the Intent has no extras at all; with extras present, a
    // missing type key becomes an empty string.
    public String type = "forgetPassword";
    // Stays null until the end of init, which is why onLoading and hideLoading check for null.
    public LoadingDialog loadingDialog = null;
    // Counts the resend countdown down by one second per message and shows it
    public Handler handler = new Handler(new Handler.Callback(){

        // Returning false lets the Handler fall through to its own handleMessage, which this plain
        // Handler does not override.
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == countdownMessageId) {
                AjjyPlusVerifyActivity.this.countdown = AjjyPlusVerifyActivity.this.countdown - 1;
                // Worked example: from 60, the 59th tick leaves 1 and switches the resend text
                // colour. The 60th tick leaves 0 and shows 0s, and the next timer run cancels the
                // timer.
                if (AjjyPlusVerifyActivity.this.countdown <= 1) {
                    AjjyPlusVerifyActivity.this.binding.resend.setTextColor(Color.parseColor("#FF268CFF"));
                }
                AjjyPlusVerifyActivity.this.binding.resendTime.setText(AjjyPlusVerifyActivity.this.countdown + "s");
            }
            return false;
        }
    });

    private void initViews() {
    }

    // When extras exist, absent keys fall back to empty strings and overwrite the field defaults.
    // The phone is written to the view only when it is non-empty.
    private void readIntentExtras() {
        Bundle bundle;
        Intent intent = this.getIntent();
        if (intent != null && (bundle = intent.getExtras()) != null) {
            this.phone = bundle.getString("phone", "");
            this.captcha = bundle.getString("captcha", "");
            this.type = bundle.getString("type", "");
        }
        if (!this.phone.equals("")) {
            this.binding.numberPhone.setText(this.phone);
        }
    }

    // Only boxes one to five get watchers, because each watcher moves focus to the following box;
    // number6, the last box, gets none.
    private void bindListeners() {
        this.binding.titleLay.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                AjjyPlusVerifyActivity.this.onBackClick();
            }
        });
        this.binding.resend.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                AjjyPlusVerifyActivity.this.onResendClick();
            }
        });
        this.binding.next.setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                AjjyPlusVerifyActivity.this.onSubmitClick();
            }
        });
        this.binding.number1.addTextChangedListener(new TextWatcher(){

            public void afterTextChanged(Editable editable) {
                AjjyPlusVerifyActivity.this.onDigit1Changed(editable);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.binding.number2.addTextChangedListener(new TextWatcher(){

            public void afterTextChanged(Editable editable) {
                AjjyPlusVerifyActivity.this.onDigit2Changed(editable);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.binding.number3.addTextChangedListener(new TextWatcher(){

            public void afterTextChanged(Editable editable) {
                AjjyPlusVerifyActivity.this.onDigit3Changed(editable);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.binding.number4.addTextChangedListener(new TextWatcher(){

            public void afterTextChanged(Editable editable) {
                AjjyPlusVerifyActivity.this.onDigit4Changed(editable);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
        this.binding.number5.addTextChangedListener(new TextWatcher(){

            public void afterTextChanged(Editable editable) {
                AjjyPlusVerifyActivity.this.onDigit5Changed(editable);
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });
    }

    // The first run waits one second and then repeats every second on the Timer's own thread. The
    // task therefore hands each tick to handler, which runs on the thread that created it, so
    // views are only touched there.
    private void startCountdown() {
        if (this.timer == null) {
            this.timer = new Timer();
        }
        this.timer.schedule(new TimerTask(){

            @Override
            public void run() {
                // Once the handler has brought countdown down to 0, the task stops the whole timer
                // instead of sending more ticks.
                if (AjjyPlusVerifyActivity.this.countdown <= 0) {
                    AjjyPlusVerifyActivity.this.timer.cancel();
                    return;
                }
                HandleUtils.sendHandle(AjjyPlusVerifyActivity.this.handler, AjjyPlusVerifyActivity.this.countdownMessageId, "");
            }
        }, 1000L, 1000L);
    }

    @Override
    public void hideLoading() {
        PlusMyLogUtils.ShowMsg("\u53d6\u6d88\u52a0\u8f7d...");
        // Skips the call when the dialog is not yet built, the activity is finishing, or the
        // dialog is already hidden.
        if (this.loadingDialog != null && !this.isFinishing() && this.loadingDialog.isShowing()) {
            this.loadingDialog.hide();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen first. backToRegister then opens the
        // register screen and calls finish again.
        super.onBackPressed();
        this.backToRegister();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onLoading() {
        PlusMyLogUtils.ShowMsg("\u52a0\u8f7d...");
        // Skips the call when the dialog is not yet built, the activity is finishing, or the
        // dialog is already showing.
        if (this.loadingDialog != null && !this.isFinishing() && !this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    // Passes type and phone back, so the register screen gets the same mode and number this screen
    // received.
    public void backToRegister() {
        Router.build("login/AjjyPlusRegisterActivity").with("type", this.type).with("phone", this.phone).go(this);
        this.finish();
    }

    // VerifyCodePresenter2 reports a correct code through onCodeVerified.
    @Override
    public void onCodeVerified(String message) {
        PlusMyLogUtils.ShowMsg("\u9a8c\u8bc1\u6210\u529f:" + message);
        PlusMyLogUtils.ToastMsg(this.getApplicationContext(), message);
        String verifyCode = this.getVerifyCode();
        // The code is read from the boxes again at this point, so it reflects what the boxes hold
        // when the result arrives.
        Router.build("login/AjjyPlusSetPassActivity").with("phone", this.phone).with("captcha", this.captcha).with("verifyCode", verifyCode).with("type", this.type).go(this);
        this.finish();
    }

    @Override
    public VerifyModel createModel() {
        return new VerifyModelImpl();
    }

    @Override
    public VerifyCodePresenter2 createPresenter() {
        return new VerifyCodePresenter2();
    }

    @Override
    public ModifyView createView() {
        return this;
    }

    @Override
    public String getVerifyCode() {
        // Each box is trimmed before joining, so empty or blank boxes add nothing and the result
        // can be shorter than six characters. For example, boxes holding 1, 2, 3, 4, 5 and nothing
        // give "12345", of length 5.
        return this.binding.number1.getText().toString().trim() + this.binding.number2.getText().toString().trim() + this.binding.number3.getText().toString().trim() + this.binding.number4.getText().toString().trim() + this.binding.number5.getText().toString().trim() + this.binding.number6.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return this.phone;
    }

    @Override
    public void init() {
        // Extras are read before the countdown starts. The dialog is built last, so loading
        // callbacks that arrive before then do nothing.
        this.presenter.release();
        this.readIntentExtras();
        this.initViews();
        this.bindListeners();
        this.startCountdown();
        this.loadingDialog = new LoadingDialog(this).setMessage("\u52aa\u529b\u52a0\u8f7d\u4e2d...");
    }

    @Override
    public void initContentView(Bundle bundle) {
        this.binding = ActivityAjjyPlusVerifyBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.getRoot());
    }

    public void onBackClick() {
        this.backToRegister();
    }

    // Each digit box moves focus on to the next one once it holds a digit
    public void onDigit1Changed(CharSequence charSequence) {
        if (charSequence.equals("")) {
            return;
        }
        if (!this.binding.number1.getText().toString().equals("")) {
            // Makes the next box able to take focus, including by touch, before focus is requested
            // on it.
            this.binding.number2.setFocusable(true);
            this.binding.number2.setFocusableInTouchMode(true);
            this.binding.number2.requestFocus();
        }
    }

    public void onDigit2Changed(CharSequence charSequence) {
        if (charSequence.equals("")) {
            return;
        }
        if (!this.binding.number2.getText().toString().equals("")) {
            this.binding.number3.setFocusable(true);
            this.binding.number3.setFocusableInTouchMode(true);
            this.binding.number3.requestFocus();
        }
    }

    public void onDigit3Changed(CharSequence charSequence) {
        if (charSequence.equals("")) {
            return;
        }
        if (!this.binding.number3.getText().toString().equals("")) {
            this.binding.number4.setFocusable(true);
            this.binding.number4.setFocusableInTouchMode(true);
            this.binding.number4.requestFocus();
        }
    }

    public void onDigit4Changed(CharSequence charSequence) {
        if (charSequence.equals("")) {
            return;
        }
        if (!this.binding.number4.getText().toString().equals("")) {
            this.binding.number5.setFocusable(true);
            this.binding.number5.setFocusableInTouchMode(true);
            this.binding.number5.requestFocus();
        }
    }

    public void onDigit5Changed(CharSequence charSequence) {
        if (charSequence.equals("")) {
            return;
        }
        if (!this.binding.number5.getText().toString().equals("")) {
            this.binding.number6.setFocusable(true);
            this.binding.number6.setFocusableInTouchMode(true);
            this.binding.number6.requestFocus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued countdown messages and stops the timer, so no tick reaches the views after
        // destruction. The timer is nulled so that a later startCountdown would build a new one.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
        }
    }

    public void onResendClick() {
        // Resend is allowed only once the countdown has reached 0, and even then it returns to the
        // register screen rather than sending a code from here.
        if (this.countdown >= 1) {
            PlusMyLogUtils.ToastMsg(this.getApplicationContext(), "60s\u540e,\u518d\u91cd\u65b0\u53d1\u9001\u77ed\u4fe1\u9a8c\u8bc1\u7801...");
            return;
        }
        this.backToRegister();
    }

    public void onSubmitClick() {
        // The check uses the joined, trimmed box text, so any empty box blocks submission before
        // the presenter is called.
        if (this.getVerifyCode().length() != 6) {
            PlusMyLogUtils.ToastMsg(this.getApplicationContext(), "\u8bf7\u8f93\u5165\u516d\u4f4d\u77ed\u4fe1\u9a8c\u8bc1\u7801...");
            return;
        }
        // The presenter receives this view and can read getPhone and getVerifyCode from it.
        this.presenter.checkVerifyCode2(this);
    }

    // VerifyCodePresenter2 reports a refused code through onVerifyFailed.
    @Override
    public void onVerifyFailed(String message) {
        PlusMyLogUtils.ShowMsg("\u9a8c\u8bc1\u5931\u8d25:" + message);
        PlusMyLogUtils.ToastMsg(this.getApplicationContext(), message);
        // Shows the error label; nothing in this screen hides it again or clears the boxes.
        this.binding.numberError.setVisibility(View.VISIBLE);
    }
}
