/*
 * Edits the user's nickname and saves it to the server before returning it to the caller. initData
 * takes the UserInfo from the "userDataBean" extra and creates the AccountDetailsPresenter. The
 * save button writes the entered nickname into that object's datas and sends it through
 * updateUserInfo with the stored token. onHttpSuccess closes the screen only when request id 26
 * returns code 200, passing the nickname under "nickname".
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.UserInfo;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;

public class SetNameActivity extends BaseActivity {


    public ImageView title_img_left;
    public EditText et_name;

    public AccountDetailsPresenter accountDetailsPresenter;
    public UserInfo userDataBean;
    public RelativeLayout title_right_bg;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_setname;
    }

    @Override
    public void initView() {

        TextView title_tv = findView(R.id.title_tv);
        // No InputFilter is set on the nickname field here, unlike the other edit screens.
        title_tv.setText("设置昵称");
        TextView title_tv_right = findView(R.id.title_tv_right);
        title_right_bg = findView(R.id.title_right_bg);
        title_tv_right.setText("保存");
        title_right_bg.setVisibility(View.VISIBLE);
        title_img_left = findView(R.id.title_img_left);
        et_name = findView(R.id.et_name);

    }

    @Override
    public void initData() {
        userDataBean = (UserInfo) getIntent().getSerializableExtra("userDataBean");
        accountDetailsPresenter = new AccountDetailsPresenter(this);
    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_name.getText().toString().isEmpty()) {
                    Toast.makeText(SetNameActivity.this, "请输入您的呢称", Toast.LENGTH_LONG).show();
                } else {
                    // Without a UserInfo carrying datas, the save tap does nothing at all, not
                    // even a message; otherwise the nickname is written into that same datas
                    // object before it is sent.
                    if (userDataBean != null && userDataBean.getDatas() != null) {
                        UserInfo.DatasBean datasBean = userDataBean.getDatas();
                        datasBean.setNickname(et_name.getText().toString());
                        String Tocket = SharedPreUtil.getString(SetNameActivity.this, "tocket", "");
                        accountDetailsPresenter.updateUserInfo(Tocket, userDataBean.getDatas());
                    }

                }

            }
        });

    }

    @Override
    public void onClick(View v, int id) {

    }


    @Override
    public void onHttpSuccess(int requestId, Message msg) {
        super.onHttpSuccess(requestId, msg);
        switch (requestId) {
            case 26:
                UserInfo userInfo = (UserInfo) msg.obj;
                // Any other code leaves the screen open with no message, and the returned nickname
                // is read from the field when the reply arrives, so text edited while the request
                // was pending is what the caller gets.
                if (userInfo.getCode() == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("nickname", et_name.getText().toString());
                    // Closes with RESULT_OK.
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

        }
    }
}
