/*
 * Shows the SMS verification-code entry for the phone held in the SmsBean passed under "smsbean",
 * and starts a 60-second resend countdown on tv_code as soon as the page opens. When
 * InputCodeLayout reports completion, a 6-character code is stored on smsBean and sent to
 * CodePresenter.validateCode. A task id 5 reply with code 200 opens SetInitializePasswordActivity
 * with that bean and the "smsType" value. Tapping tv_code asks for a new SMS, and a task id 0
 * reply with code 200 restarts the countdown.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.CountDownTimerUtils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.model.bean.SmsBean;
import com.norvivik.smarthome.model.bean.SmsResultBean;
import com.norvivik.smarthome.presenter.CodePresenter;
import com.norvivik.smarthome.ui.widgets.InputCodeLayout;

import org.apache.commons.lang3.StringUtils;

/**
 * 验证码页面
 */
public class CodeActivity extends BaseActivity {

    public InputCodeLayout inputCodeLayout;

    public String mCode = "";

    public ImageView iv_code;

    public TextView tv_code;

    public CodePresenter codePresenter;

    /**
     * Carries the module code and phone from the previous screen. It gains the entered code before
     * validation and is then forwarded as a whole. It is never null after initView.
     */
    public SmsBean smsBean;

    /**
     * Read from "smsType" with a default of 0 and used only to forward to the next screen.
     */
    public int type;

    /**
     * Made visible on validation failure and on any HTTP error; nothing in this class hides it
     * again.
     */
    public TextView tv_codeS;

    /**
     * Built in initView with 60000 ms in total and a 1000 ms tick, which is 60 one-second ticks on
     * tv_code.
     */
    public CountDownTimerUtils mCountDownTimerUtils;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_code;
    }

    @Override
    public void initData() {
        codePresenter = new CodePresenter(this);
    }

    @Override
    public void initListener() {
        inputCodeLayout.getmEdtCode().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit that leaves fewer than 6 characters resets the icon, for example
                // deleting one digit from a completed code.
                if (inputCodeLayout.getCode().length() < 6) {
                    iv_code.setImageResource(R.mipmap.code_n);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        inputCodeLayout.setOnInputCompleteListener(new InputCodeLayout.OnInputCompleteCallback() {
            @Override
            public void onInputCompleteListener(String inputCode) {
                // The icon turns to code_y before the length check and goes back to code_n below
                // if the code is rejected.
                iv_code.setImageResource(R.mipmap.code_y);
                // The request is sent only for exactly 6 characters accepted by StringUtils.isNotEmpty. The code is
                // stored on smsBean so it is passed on to the next screen.
                if (StringUtils.isNotEmpty(inputCode) && inputCode.length() == 6) {
                    smsBean.setCode(inputCode);
                    codePresenter.validateCode(smsBean.getModuleCode(), smsBean.getPhone(), smsBean.getCode());
                } else {
                    iv_code.setImageResource(R.mipmap.code_n);
                }
            }
        });
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Config.notDoubleChick filters rapid repeat taps. This builds its own local
                // CodePresenter to request a new SMS for the same smsBean.
                if (Config.notDoubleChick()) {
                    CodePresenter codePresenter=new CodePresenter(CodeActivity.this);
                    codePresenter.getSmsVerificationCode(smsBean);
                }
            }
        });
    }

    @Override
    public void onClick(View v, int viewId) {

    }

    @Override
    public void initView() {
        // The extra may be absent; an empty SmsBean keeps smsBean non-null for the listeners and
        // the countdown text.
        smsBean = (SmsBean) getIntent().getSerializableExtra("smsbean");
        if (smsBean == null) {
            smsBean = new SmsBean();
        }
        type = getIntent().getIntExtra("smsType", 0);
        inputCodeLayout = findView(R.id.inputCodeLayout);
        iv_code = findView(R.id.iv_code);
        tv_code = findView(R.id.tv_code);
        tv_codeS = findView(R.id.tv_codeS);

        // The message embeds the phone number after a fixed "86-" prefix. The timer starts as soon
        // as the view is set up.
        mCountDownTimerUtils = new CountDownTimerUtils(tv_code, 60000L, 1000L, "验证码已经发送到您的手机：86-" + smsBean.getPhone() + "，重新发送");
        mCountDownTimerUtils.start();
    }

    @Override
    public void onHttpError(int taskID, String message) {
        super.onHttpError(taskID, message);
        // Every HTTP error, for either the validation or the resend request, is reported as a
        // wrong code.
        Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
        tv_codeS.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHttpSuccess(int taskId, Message msg) {
        super.onHttpSuccess(taskId, msg);
        if (taskId == 5) {
            CodeBean codeBean = (CodeBean) msg.obj;
            if (codeBean != null && codeBean.getCode() == 200) {
                Intent intent = new Intent(getContext(), SetInitializePasswordActivity.class);
                // The bean now also holds the verified code.
                intent.putExtra("setpassword_message", smsBean);
                intent.putExtra("smsType", type);
                startActivityForResult(intent, 16);
            } else {
                Toast.makeText(this, codeBean.getMsg(), Toast.LENGTH_SHORT).show();
                tv_codeS.setVisibility(View.VISIBLE);
            }
        }else if(taskId==0){
            SmsResultBean bean=(SmsResultBean) msg.obj;
            // A successful resend restarts the same countdown on tv_code.
            if (bean.getCode()==200){
                if (mCountDownTimerUtils!=null){
                    mCountDownTimerUtils.start();
                }
            }else {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
