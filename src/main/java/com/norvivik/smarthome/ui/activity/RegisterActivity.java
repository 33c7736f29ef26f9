/*
 * Collects an email address or mainland China mobile number plus an image captcha, then requests
 * an SMS verification code, either for registration (type 0) or password reset (type 1), as read
 * from the smsType extra. Whenever the account text is valid, a fresh captchaRandomCode is
 * generated and a captcha image requested; the image comes back in onHttpSuccess with what 106 and
 * is drawn into iv_code. The register button is enabled only when the account is valid, the
 * captcha has more than 3 characters and the agreement is checked. Three listeners recompute that
 * rule from the shared mobileState, emailState, codeState and checkstate flags. A tap on the
 * button sends a SmsBean, and a reply code of 200 with what 0 opens CodeActivity.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.common.util.ZhengZe;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.SmsBean;
import com.norvivik.smarthome.model.bean.SmsResultBean;
import com.norvivik.smarthome.presenter.CodePresenter;
import com.norvivik.smarthome.ui.util.PhoneUtils;

/**
 * des:注册页面
 */
public class RegisterActivity extends BaseActivity {
    public LinearLayout ll_search;
    public TextView tv_country;
    public TextView tv_agreement;
    public EditText et_p;
    public Button bt_register;
    public RelativeLayout title_left_bg;
    public LinearLayout ll_cb_r;
    public TextView tv_tittle;
    public CheckBox cb_r;
    /**
     * Agreement checkbox state; preset to true for password reset, where the checkbox row is
     * hidden.
     */
    public boolean checkstate = false;
    public CodePresenter smsRegisterPresenter;
    public SmsBean smsBean;
    public int type = 0;// 注册 0,忘记密码1

    public boolean mobileState, emailState;//手机号,email状态
    public boolean codeState;//验证码状态

    public EditText et_code;//验证码
    public ImageView iv_code;//验证码图片
    public String captchaRandomCode ;//验证码随机码


    /**
     * type becomes the smsType extra that initData reads: 0 for registration and 1 for password
     * reset.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("smsType", type);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        smsRegisterPresenter = new CodePresenter(this);
        //type:是注册还是找回密码
        type = getIntent().getIntExtra("smsType", 0);
        // Password reset hides the agreement row and presets checkstate, so enabling the button
        // then depends only on the account and the captcha.
        if (type == 1) {
            ll_cb_r.setVisibility(View.GONE);
            checkstate = true;
            tv_tittle.setText("忘记密码");
        }

    }

    @Override
    public void initListener() {
        ll_search.setOnClickListener(new View.OnClickListener() {//选择国家
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    Intent intent = new Intent(getContext(), SelectCountryActivity.class);
                    // Request code REGISTER_DATA matches the country branch in onActivityResult.
                    startActivityForResult(intent, Const.REGISTER_DATA);
                }
            }
        });
        et_p.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke re-evaluates both formats, and either one makes the account
                // valid.
                emailState = ZhengZe.isEmail(s.toString());
                mobileState = PhoneUtils.isChinaPhoneLegal(s.toString());

                // Every change that leaves the text valid requests a new captcha under a new
                // captchaRandomCode, replacing the previous pairing of code and image. Typing
                // further characters into an address that is already a valid email repeats this on
                // each keystroke.
                if (emailState || mobileState) {
                    captchaRandomCode=Utils.getUUid();
                    smsRegisterPresenter.moduleCode(type == 0 ?"REGISTER_VERIFICATION_CODE":"FORGET_PWD_UPDATE",s.toString(),captchaRandomCode);
                }

                // Button rule shared with the other two listeners: valid account, agreement
                // checked and captcha long enough.
                if ((emailState || mobileState) && checkstate && codeState) {
                    bt_register.setBackgroundColor(Color.parseColor("#FF268CFF"));
                    bt_register.setEnabled(true);
                } else {
                    bt_register.setBackgroundColor(Color.parseColor("#330D1B29"));
                    bt_register.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The captcha counts as filled at 4 or more characters: "abc" leaves codeState
                // false, "abcd" sets it true.
                if (s.length()>3){
                    codeState=true;
                }else {
                    codeState=false;
                }
                // Same rule as the account watcher; for type 1 the agreement part holds because
                // initData preset checkstate.
                if ((emailState || mobileState) && codeState && (checkstate||type==1)) {
                    bt_register.setBackgroundColor(Color.parseColor("#FF268CFF"));
                    bt_register.setEnabled(true);
                } else {
                    bt_register.setBackgroundColor(Color.parseColor("#330D1B29"));
                    bt_register.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the captcha only while the account is valid, again with a new random
                // code so the next image is paired with it.
                if (Config.notDoubleChick()){
                    if (emailState||mobileState){
                        captchaRandomCode=Utils.getUUid();
                        smsRegisterPresenter.moduleCode(type == 0 ?"REGISTER_VERIFICATION_CODE":"FORGET_PWD_UPDATE",et_p.getText().toString(),captchaRandomCode);
                    }
                }
            }
        });
        cb_r.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored so the two text watchers see the current checkbox state.
                checkstate = isChecked;
                if ((emailState || mobileState) && isChecked && codeState) {
                    bt_register.setBackgroundColor(Color.parseColor("#FF268CFF"));
                    bt_register.setEnabled(true);
                } else {
                    bt_register.setBackgroundColor(Color.parseColor("#330D1B29"));
                    bt_register.setEnabled(false);
                }
            }
        });
        bt_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {// 获取短信验证码
                if (Config.notDoubleChick()) {

                    // Kept in a field because onHttpSuccess forwards this same bean to
                    // CodeActivity. The typed captcha is sent together with the random code of the
                    // most recent captcha request, so the two must belong to the image on screen.
                    smsBean = new SmsBean();
                    smsBean.setPhone(et_p.getText().toString().trim());
                    smsBean.setModuleCode(type == 0 ? "REGISTER_VERIFICATION_CODE" : "FORGET_PWD_UPDATE");
                    smsBean.setCaptchaCode(et_code.getText().toString().trim());
                    smsBean.setCaptchaRandomCode(captchaRandomCode);
                    smsRegisterPresenter.getSmsVerificationCode(smsBean);
                }
            }
        });
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    WebViewActivity.start(getContext(), "http://app.example/static_app/agreement/license.html");
                }
            }
        });
    }

    @Override
    public void onClick(View view, int id) {

    }

    @Override
    public void initView() {
        ll_search = findView(R.id.ll_search);
        tv_country = findView(R.id.tv_country);
        et_p = findView(R.id.et_p);
        bt_register = findView(R.id.bt_register);
        title_left_bg = findView(R.id.title_left_bg);
        ll_cb_r = findView(R.id.ll_cb_r);
        tv_tittle = findView(R.id.tv_tittle);
        cb_r = findView(R.id.cb_r);
        tv_country.setText("中国 +86");
        et_code = findView(R.id.et_code);
        iv_code = findView(R.id.iv_code);
        // initText is where tv_agreement is assigned, and initListener's click listener on it
        // needs that assignment to have happened first.
        initText();
    }

    /**
     * Builds the agreement line: the whole text at an absolute size of 40 px. From index 7, the
     * first character after the seven-character lead-in, the text gets a blue clickable span with
     * no underline.
     */
    private void initText() {
        tv_agreement = findView(R.id.tv_agreement);
        String description = new String("我已阅读并同意《悦家协议》");
        SpannableStringBuilder style = new SpannableStringBuilder(description);
        style.setSpan(new AbsoluteSizeSpan(40), 0, description.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), 7, description.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span's onClick is empty; the span is used here for its drawing, which
        // updateDrawState sets.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

            }


            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3072F6"));
                ds.setUnderlineText(false);
            }
        }, 7, description.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the TextView pass touches to a ClickableSpan. The white
        // highlight color below keeps the pressed span from being tinted with the default
        // highlight.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setText(style);

        tv_agreement.setHighlightColor(ContextCompat.getColor(this, R.color.white));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the country picker's result is handled: its nickName extra replaces the country
        // label, and a null data leaves the label unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == Const.REGISTER_DATA) {
                String nickName;
                if (data != null) {
                    nickName = data.getStringExtra("nickName");
                    tv_country.setText(nickName);
                }
            }
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        // For what 0 the server's error text is shown as is. Any other code shows a fixed
        // failed-to-get-code message.
        if (what==0) {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this, "获取验证码失败", Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);

        // Replies with what 0 lead to CodeActivity, and replies with what 106 carry the captcha
        // image.
        if (what == 0) {
            //获取验证码
            SmsResultBean result = (SmsResultBean) msg.obj;
            // On code 200, the bean built on the last register tap is passed on along with the
            // type; otherwise the server's message is shown.
            if (result.getCode() == 200) {
                Intent intent = new Intent(getContext(), CodeActivity.class);
                intent.putExtra("smsbean", smsBean);
                intent.putExtra("smsType", type);
                startActivity(intent);
            } else {
                Toast.makeText(this, result.getMsg(), Toast.LENGTH_LONG).show();
            }
        }else if (what==106){
            //获取验证码
            SmsResultBean result = (SmsResultBean) msg.obj;
            if (result.getCode()==200){
                // Strips the data-URI prefix so only the Base64 payload remains, then decodes it
                // to bytes and then to a Bitmap. A reply code other than 200 leaves the old image
                // in place.
                String data = result.getDatas().replace("data:image/png;base64,","");
                byte[] bytes = Base64.decode(data, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0,bytes.length);
                iv_code.setImageBitmap(bitmap);
            }
        }

    }
}
