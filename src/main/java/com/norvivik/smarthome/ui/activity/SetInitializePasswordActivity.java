/*
 * Collects the password that completes either sign-up or a password reset, using the phone and
 * verification code carried in from the SMS step. initView takes the SmsBean from
 * "setpassword_message" and the mode from "smsType", and initData creates the LoginPresenter. The
 * confirm button builds a RegisterBean and calls presenter.register, or presenter.forgetPwd when
 * the mode is 1. Replies for request ids 6 and 102 are handled alike: code 200 opens the login
 * screen and stores the phone, and any other code shows the server message.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.model.bean.RegisterBean;
import com.norvivik.smarthome.model.bean.SmsBean;
import com.norvivik.smarthome.presenter.LoginPresenter;

import org.apache.commons.lang3.StringUtils;

/**
 * 设置用户密码
 */

public class SetInitializePasswordActivity extends BaseActivity {

    public EditText et_p;

    public ImageView iv_cleer, iv_see;

    public Button bt_ok;

    public boolean isSee = false;

    public LoginPresenter presenter;

    public SmsBean smsBean;

    /**
     * Mode from the "smsType" extra; 1 selects the reset path, and the default 0, like any other
     * value, selects registration.
     */
    public int type;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_setinitializepassword;
    }

    @Override
    public void initView() {

        smsBean = (SmsBean) getIntent().getSerializableExtra("setpassword_message");
        type = getIntent().getIntExtra("smsType", 0);

        et_p = findView(R.id.et_p);

        iv_cleer = findView(R.id.iv_cleer);

        iv_see = findView(R.id.iv_see);

        bt_ok = findView(R.id.bt_ok);


    }

    @Override
    public void initData() {
        presenter = new LoginPresenter(this);

    }

    @Override
    public void initListener() {

        iv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isSee true means the text is currently masked, so a tap reveals it and clears
                // the flag; the first tap, with isSee false, masks it. Either way the cursor is
                // put back after the last character.
                if (isSee) {
                    et_p.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isSee = false;
                    Editable etable = et_p.getText();
                    et_p.setSelection(etable.length());
                } else {
                    et_p.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isSee = true;
                    Editable etable = et_p.getText();
                    et_p.setSelection(etable.length());
                }
            }
        });

        iv_cleer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_p.setText("");
            }
        });

        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is trimmed both for this emptiness check and for what is sent, so "
                // abc " is sent as "abc" and a field of only spaces does nothing.
                if (StringUtils.isNotEmpty(et_p.getText().toString().trim())) {

                    // The request is built only when Config.notDoubleChick() returns true, so a
                    // rejected tap sends nothing and shows nothing.
                    if (Config.notDoubleChick()) {
                        RegisterBean registerBean = new RegisterBean();
                        registerBean.setPassword(et_p.getText().toString().trim());
                        registerBean.setPhone(smsBean.getPhone());
                        registerBean.setVerificationCode(smsBean.getCode());
                        // The reset path sends the same text as both password and newPassword and
                        // adds the stored token, which registration does not use.
                        if (type == 1) {
                            registerBean.setNewPassword(et_p.getText().toString().trim() );
                            String Tocket = SharedPreUtil.getString(getApplicationContext(), "tocket", "");
                            presenter.forgetPwd(Tocket, registerBean);
                        } else {
                            presenter.register(registerBean);
                        }


                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v, int id) {
    }

    @Override
    public void onHttpError(int requestId, String error) {
        super.onHttpError(requestId, error);

        Toast.makeText(SetInitializePasswordActivity.this, error, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onHttpSuccess(int requestId, Message msg) {
        super.onHttpSuccess(requestId, msg);

        switch (requestId) {
            case 6:
            case 102:
                CodeBean bean = (CodeBean) msg.obj;
                if (bean != null && bean.getCode() == 200) {
                    // On code 200 the login screen is started on top of this one, and the phone
                    // from the SMS step is saved under "phone".
                    Intent intent = new Intent(SetInitializePasswordActivity.this, LoginActivity.class);
                    startActivity(intent);
                    SharedPreUtil.saveString(this, "phone",smsBean.getPhone());
                } else if (bean != null && bean.getCode() == 3001) {
                    Toast.makeText(SetInitializePasswordActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();

                } else Toast.makeText(SetInitializePasswordActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
