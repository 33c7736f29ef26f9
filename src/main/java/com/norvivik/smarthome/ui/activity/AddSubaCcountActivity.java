/*
 * Collects a nickname and password for a sub-account whose username is the phone number carried in
 * the SmsBean extra. initData reads that extra and closes the screen when it is missing. The
 * commit button checks, in order, the nickname, the password format and the confirmation match.
 * Only after all three pass does it build an AddSubaCountBean and send it through
 * AccountDetailsPresenter with the saved token. onHttpSuccess decides the outcome from the reply
 * with what 3.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.ZhengZe;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AddSubaCountBean;
import com.norvivik.smarthome.model.bean.AddSubaCountResultBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.SmsBean;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 添加子账号最后一步：短信验证通过的手机号（extra "smsBean"）作为子账号登录名，填写昵称和密码后提交 addSubaCount（HTTP 3）。
 * 成功时发 "AddSubaCcountActivity_pass_finish"，账号管理页据此刷新列表、前面的步骤页随之关闭。
 */
public class AddSubaCcountActivity extends BaseActivity {

    /**
     * Set in initData; the commit handler reads its phone as the username.
     */
    public SmsBean smsBean;
    public TextView tv_phone;
    public EditText et_nickname;
    public EditText et_password;
    public EditText et_password2;
    public Button bt_commit;
    /**
     * Created in initData; its results come back through onHttpSuccess and onHttpError.
     */
    public AccountDetailsPresenter presenter;

    /**
     * The bean is read back in initData with getSerializableExtra.
     */
    public static void start(Context context, SmsBean smsBean) {
        Intent intent = new Intent(context, AddSubaCcountActivity.class);
        intent.putExtra("smsBean", smsBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_suba_ccount;
    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.title_tv)).setText("设置子账号");
        tv_phone = findView(R.id.tv_phone);
        et_nickname = findView(R.id.et_nickname);
        et_password = findView(R.id.et_password);
        et_password2 = findView(R.id.et_password2);
        bt_commit = findView(R.id.bt_commit);
    }

    @Override
    public void initListener() {
        findView(R.id.title_left_bg).setOnClickListener(v -> finish());
        bt_commit.setOnClickListener(v -> {
            // The nickname is trimmed, but neither password field is. Leading or trailing spaces
            // therefore count as password characters and must match exactly in both fields.
            String nickname = et_nickname.getText().toString().trim();
            String password = et_password.getText().toString();
            if (StringUtils.isEmpty(nickname)) {
                Toast.makeText(this, "请输入昵称", Toast.LENGTH_SHORT).show();
            } else if (!ZhengZe.isPassword(password)) {
                Toast.makeText(this, "密码需为6-16位字母和数字组合", Toast.LENGTH_SHORT).show();
            } else if (!password.equals(et_password2.getText().toString())) {
                Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            } else if (Config.notDoubleChick()) {
                AddSubaCountBean bean = new AddSubaCountBean();
                bean.setUsername(smsBean.getPhone());
                bean.setNickname(nickname);
                bean.setPassword(password);
                bean.setIsmodify("1");
                // The token is read from shared preferences under "tocket", and is an empty string
                // if none was saved.
                presenter.addSubaCount(SharedPreUtil.getString(this, "tocket", ""), bean);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new AccountDetailsPresenter(this);
        smsBean = (SmsBean) getIntent().getSerializableExtra("smsBean");
        // Without the bean there is no username to submit, so the screen closes. The return skips
        // filling tv_phone.
        if (smsBean == null) {
            finish();
            return;
        }
        tv_phone.setText(smsBean.getPhone());
    }

    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        // Only the reply with what 3 is handled here; the base class still sees every reply
        // through super.
        if (what == 3) {
            AddSubaCountResultBean result = (AddSubaCountResultBean) msg.obj;
            if (result != null && result.getCode() == 200) {
                Toast.makeText(this, "添加成功", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new AnyEventType("AddSubaCcountActivity_pass_finish", 0, 0, null));
                finish();
            } else {
                // A null reply gives a generic failure text; otherwise the server's own message is
                // shown and the screen stays open for another try.
                Toast.makeText(this, result == null ? "添加失败" : result.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        super.onHttpError(what, error);
        // Shows the error text for any failed request, whatever its code.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v, int action) {
    }
}
