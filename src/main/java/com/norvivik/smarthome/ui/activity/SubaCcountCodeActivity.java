/*
 * Takes the six-digit SMS code for a sub-account registration, checks it with the server, and on
 * success moves on to AddSubaCcountActivity. start() passes the phone number and captcha values,
 * and initData builds the SmsBean from them and starts the resend countdown on MyHandler. The text
 * watcher keeps the bean's code, the AuthCodeView and the next button in step with the input. The
 * next button calls CodePresenter.validateCode one request at a time, guarded by isRequest, and
 * the resend link calls getSmsVerificationCode and restarts the countdown. A reply for request id
 * 5 with code 200 posts a finish command that this class's EventBus handler answers by closing the
 * screen.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.model.bean.SmsBean;
import com.norvivik.smarthome.model.bean.SmsResultBean;
import com.norvivik.smarthome.presenter.CodePresenter;
import com.norvivik.smarthome.ui.widgets.AuthCodeView;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 输入验证码
 */
public class SubaCcountCodeActivity extends BaseActivity {
    public CommonTitleView commonBar;

    public EditText inputEdit;
    public TextView afreshSend;
    public TextView errorText;
    public TextView numberTip;
    public ImageView nextBtn;

    public SmsBean smsBean;

    public String phoneNumber;
    public String authCode;
    public String captchaRandomCode;

    public CodePresenter smsRegisterPresenter;
    public boolean isRequest = false;
    public AuthCodeView authCodeView;

    public static void start(@NonNull Context context, @Nullable String phoneNumber, @Nullable String authCode, @Nullable String captchaRandomCode) {
        Intent intent = new Intent(context, SubaCcountCodeActivity.class);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("authCode", authCode);
        intent.putExtra("captchaRandomCode", captchaRandomCode);
        context.startActivity(intent);
    }

    /**
     * Declared sticky and run on the main thread; only the command
     * "SubaCcountCodeActivity_pass_finish" has an effect, closing this screen, and every other
     * command is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType event) {
        String cmd = event.getCmd();
        switch (cmd) {
            case "SubaCcountCodeActivity_pass_finish":
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_suba_ccount_code;
    }

    @Override
    public void initView() {
        authCodeView = findViewById(R.id.authCode);
        commonBar = findViewById(R.id.commonBar);
        inputEdit = findViewById(R.id.inputEdit);
        numberTip = findViewById(R.id.numberTip);
        afreshSend = findViewById(R.id.afreshSend);
        errorText = findViewById(R.id.errorText);
        nextBtn = findViewById(R.id.nextBtn);

        nextBtn.setSelected(false);
        errorText.setVisibility(View.INVISIBLE);

        commonBar.leftImg().title("");
        smsRegisterPresenter = new CodePresenter(this);
        smsBean = new SmsBean();
    }

    @Override
    public void initData() {
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        authCode = getIntent().getStringExtra("authCode");
        captchaRandomCode = getIntent().getStringExtra("captchaRandomCode");

        smsBean.setPhone(phoneNumber);
        // The module code is fixed to "REGISTER_VERIFICATION_CODE" for both validation and
        // resending.
        smsBean.setModuleCode("REGISTER_VERIFICATION_CODE");
        smsBean.setCaptchaRandomCode(Utils.getUUid());
        smsBean.setCaptchaCode(authCode);
        smsBean.setCaptchaRandomCode(captchaRandomCode);
        numberTip.setText("验证码已经发送到您的手机：86-" + smsBean.getPhone() + "，");
        // The first tick runs at once, so the resend link is disabled from the moment data is
        // loaded.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void initListener() {
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The next button is selected only at exactly 6 characters (5 or 7 leave it
                // unselected), and that selected state is what the click handler checks before
                // sending.
                nextBtn.setSelected(s.length() == 6);
                authCodeView.setCode(s.toString());
                smsBean.setCode(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        nextBtn.setOnClickListener(view -> {
            // isRequest blocks repeat taps until a reply or error for request id 5 clears it.
            if (nextBtn.isSelected() && !isRequest) {
                isRequest = true;
                smsRegisterPresenter.validateCode(smsBean.getModuleCode(), smsBean.getPhone(), smsBean.getCode());
            }
        });

        afreshSend.setOnClickListener(view -> {
            smsRegisterPresenter.getSmsVerificationCode(smsBean);
            errorText.setVisibility(View.INVISIBLE);
            // Removing a pending tick before sending a new message 0 keeps a single countdown
            // chain; the link is disabled while counting, so a tap normally comes after message 1
            // has reset count to 60.
            if (handler.hasMessages(0)) {
                handler.removeMessages(0);
            }
            handler.sendEmptyMessage(0);
        });
    }

    @Override
    public void onClick(View v, int id) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending ticks so the handler stops scheduling itself once the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    public MyHandler handler = new MyHandler(this);

    // Resend countdown: message 0 ticks once per second, message 1 resets the button
    public static class MyHandler extends Handler {
        /**
         * Held weakly so queued delayed messages do not keep a destroyed activity in memory;
         * handleMessage returns quietly once the reference is cleared.
         */
        public WeakReference<SubaCcountCodeActivity> weakReference;

        public MyHandler(SubaCcountCodeActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        /**
         * Seconds left, owned by the single handler instance; only message 1 resets it, and a
         * resend does not.
         */
        public int count = 60;

        @Override
        public void handleMessage(@NonNull Message msg) {
            SubaCcountCodeActivity activity = weakReference.get();
            if (null == activity) return;

            switch (msg.what) {
                case 0:
                    // Starting from 60, the first tick shows 59s and the tick about 59 seconds
                    // later shows 0s; the next one finds count at 0 and sends message 1, so the
                    // link comes back after roughly 60 seconds.
                    if (count <= 0) {
                        sendEmptyMessage(1);
                        return;
                    }
                    count--;
                    activity.afreshSend.setEnabled(false);
                    activity.afreshSend.setText("重新发送（" + count + "s）");
                    activity.afreshSend.setTextColor(Color.parseColor("#800d1b29"));
                    sendEmptyMessageDelayed(0, 1000);
                    break;
                case 1:
                    count = 60;
                    activity.afreshSend.setEnabled(true);
                    activity.afreshSend.setText("重新发送");
                    activity.afreshSend.setTextColor(Color.parseColor("#3072F6"));
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onHttpError(int requestId, @Nullable String error) {
        ToaskUtil.show(getContext(), error);
        // Every error is shown as a toast, but only request id 5 clears isRequest for another try
        // and reveals the error line.
        if (requestId == 5) {
            isRequest = false;
            errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHttpSuccess(int requestId, @Nullable Message msg) {
        if (requestId == 5) {
            isRequest = false;
            CodeBean bean = (CodeBean) msg.obj;
            if (null != bean && bean.getCode() == 200) {
                // The SmsBean passed on carries the phone, module code, captcha values and the
                // code typed here.
                AddSubaCcountActivity.start(getContext(), smsBean);
                EventBus.getDefault().post(new AnyEventType("SubaCcountCodeActivity_pass_finish", 0, 0, null));
            }
        } else if (requestId == 0) {
            SmsResultBean bean = (SmsResultBean) msg.obj;
            bean.getCode();
        }
    }
}
