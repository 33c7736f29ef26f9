/*
 * First screen of the sub-account flow. Typing a phone number that PhoneUtils.isChinaPhoneLegal
 * accepts fetches a captcha image (reply 106) tied to a fresh random key. Pressing next packs
 * phone, module code, captcha text and that key into an SmsBean and requests an SMS code (reply
 * 0). A code-200 reply opens SubaCcountCodeActivity with the same values. The activity also
 * listens on the EventBus so it closes when the last step succeeds.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.SmsBean;
import com.norvivik.smarthome.model.bean.SmsResultBean;
import com.norvivik.smarthome.presenter.CodePresenter;
import com.norvivik.smarthome.ui.util.PhoneUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加子账号第一步：输入子账号手机号和图形验证码，获取短信验证码后进入 SubaCcountCodeActivity，
 * 验证通过再到 AddSubaCcountActivity 设置昵称和密码。整个流程完成时（"AddSubaCcountActivity_pass_finish"）关闭本页。
 */
public class AddSubaCcountActivity2 extends BaseActivity {

    /**
     * The same module code is sent with both the captcha request and the SMS request.
     */
    public static final String MODULE_CODE = "REGISTER_VERIFICATION_CODE";

    public EditText et_phone;
    public EditText et_code;
    public ImageView iv_code;
    public Button bt_next;
    public CodePresenter codePresenter;
    /**
     * Regenerated on every captcha refresh. The SMS request sends the latest value, which belongs
     * to the image most recently requested.
     */
    public String captchaRandomCode;
    /**
     * Rebuilt on each tap of next; onHttpSuccess reads it when reply 0 arrives, to pass its values
     * on.
     */
    public SmsBean smsBean;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddSubaCcountActivity2.class));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_suba_ccount2;
    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.title_tv)).setText("添加子账号");
        et_phone = findView(R.id.et_phone);
        et_code = findView(R.id.et_code);
        iv_code = findView(R.id.iv_code);
        bt_next = findView(R.id.bt_next);
        // Starts disabled; the shared watcher enables it once both fields are acceptable.
        bt_next.setEnabled(false);
    }

    @Override
    public void initListener() {
        findView(R.id.title_left_bg).setOnClickListener(v -> finish());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on changes to either field and checks both. length > 3 means the captcha
                // needs at least 4 characters.
                bt_next.setEnabled(PhoneUtils.isChinaPhoneLegal(et_phone.getText().toString()) && et_code.getText().length() > 3);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // Every change that leaves the phone valid fetches a new captcha. Typing the final digit
        // triggers one, and so does each later edit that keeps the number valid.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 手机号合法时取一张新的图形验证码
                if (PhoneUtils.isChinaPhoneLegal(s.toString())) {
                    refreshCaptcha();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_phone.addTextChangedListener(watcher);
        et_code.addTextChangedListener(watcher);
        iv_code.setOnClickListener(v -> {
            // Tapping the image refreshes it only when the phone is valid and
            // Config.notDoubleChick() returns true.
            if (PhoneUtils.isChinaPhoneLegal(et_phone.getText().toString()) && Config.notDoubleChick()) {
                refreshCaptcha();
            }
        });
        bt_next.setOnClickListener(v -> {
            if (Config.notDoubleChick()) {
                smsBean = new SmsBean();
                smsBean.setPhone(et_phone.getText().toString().trim());
                smsBean.setModuleCode(MODULE_CODE);
                smsBean.setCaptchaCode(et_code.getText().toString().trim());
                smsBean.setCaptchaRandomCode(captchaRandomCode);
                codePresenter.getSmsVerificationCode(smsBean);
            }
        });
    }

    @Override
    public void initData() {
        codePresenter = new CodePresenter(this);
    }

    private void refreshCaptcha() {
        // A new key each time, so an answer typed for an earlier image belongs to the old key.
        captchaRandomCode = Utils.getUUid();
        codePresenter.moduleCode(MODULE_CODE, et_phone.getText().toString(), captchaRandomCode);
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        // Both the SMS reply (0) and the captcha reply (106) are read as SmsResultBean.
        SmsResultBean result = (SmsResultBean) msg.obj;
        if (what == 0) {
            if (result != null && result.getCode() == 200) {
                // Passes the phone, the captcha text and its random key on to the code-entry
                // screen.
                SubaCcountCodeActivity.start(getContext(), smsBean.getPhone(), smsBean.getCaptchaCode(), smsBean.getCaptchaRandomCode());
            } else {
                Toast.makeText(this, result == null ? "获取验证码失败" : result.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if (what == 106 && result != null && result.getCode() == 200 && result.getDatas() != null) {
            // The datas string is a data URI. Its prefix is stripped before Base64 decoding, and
            // flag 0 is Base64.DEFAULT.
            byte[] bytes = Base64.decode(result.getDatas().replace("data:image/png;base64,", ""), 0);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            iv_code.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        // The SMS request shows the server's error text; any other failing request, such as the
        // captcha, shows a generic message.
        Toast.makeText(this, what == 0 ? error : "获取验证码失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
        // AddSubaCcountActivity posts this command after the sub-account is created; other
        // commands are ignored.
        if ("AddSubaCcountActivity_pass_finish".equals(event.getCmd())) {
            finish();
        }
    }

    @Override
    public void onClick(View v, int action) {
    }
}
