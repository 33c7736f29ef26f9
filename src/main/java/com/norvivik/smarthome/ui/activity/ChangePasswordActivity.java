/*
 * Lets a signed-in user change the account password from a title-bar save action that checks the
 * two new-password entries locally, then sends the old and new password with the stored token and
 * userId through LoginPresenter. The reply comes back to onHttpSuccess under task id 8. A code of
 * 200 blanks the stored token and userId, closes the TCP and MQTT connections, broadcasts a
 * return-to-login request and finishes the screen. The handlers set in initListener rely on the
 * views bound in initView and the presenter created in initData.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.norvivik.smarthome.common.util.ZhengZe;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.ChangePassBean;
import com.norvivik.smarthome.model.bean.ChangePassResultBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.LoginPresenter;
import com.norvivik.smarthome.tcp.TaskCenter;

import org.apache.commons.lang3.StringUtils;

/***
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {

    /***
     * 用户名
     */
    public EditText et_name;

    /***
     * 原密码
     */
    public EditText et_oldP;

    /***
     * 新密码
     */
    public EditText et_oldN1;
    /***
     * 新密码第二次输入确认
     */
    public EditText et_oldN2;

    /**
     * Save area in the title bar; its click handler runs all checks and sends the request.
     */
    public RelativeLayout title_right_bg;
    /**
     * Made INVISIBLE in initView, leaving the title_tv_left text as the visible cancel control.
     */
    public ImageView title_img_left;
    public TextView title_tv_left;

    /**
     * Sends the change-password request; its reply is handled in onHttpSuccess under task id 8.
     */
    public LoginPresenter changepasswordPresenter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initData() {
        changepasswordPresenter = new LoginPresenter(ChangePasswordActivity.this);
    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Save handler. The checks run in this order, and the request is sent only if all pass:
        // both new entries match, the entry is not rejected by StringUtils.isNumeric, ZhengZe.isPassword accepts it,
        // and a stored token and userId both exist.
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Config.notRecoredDoubleChick(222) returns false the tap is dropped before
                // any check or request.
                if (!Config.notRecoredDoubleChick(222)) {
                    return;
                }
                // The entries are compared as exact strings, so a trailing space makes them
                // differ, while two empty entries count as equal and go on to the later checks.
                String newPasswordAgain = et_oldN2.getText().toString();
                String newPassword = et_oldN1.getText().toString();
                if (newPasswordAgain.equals(newPassword)){
                    // StringUtils.isNumeric rejects all-digit input such as "123456", but it is
                    // false for an empty string, so an empty entry passes here and is left to
                    // ZhengZe.isPassword.
                    if (StringUtils.isNumeric(et_oldN1.getText().toString())) {
                        Toast.makeText(ChangePasswordActivity.this, "密码不能是纯数字", Toast.LENGTH_LONG).show();
                    } else if (ZhengZe.isPassword(et_oldN1.getText().toString())) {
                        // Both values are read with an empty default, so a missing key and an
                        // empty stored value are treated alike as an expired session.
                        String tocket = SharedPreUtil.getString(ChangePasswordActivity.this, "tocket", "");
                        String userId = SharedPreUtil.getString(ChangePasswordActivity.this, "userId", "");
                        if (!"".equals(tocket) && !"".equals(userId)) {
                            ChangePassBean changePassBean = new ChangePassBean();
                            changePassBean.setId(userId);
                            // The old password is not checked on this screen; the server's reply
                            // decides whether it was right.
                            changePassBean.setOldPassword(et_oldP.getText().toString());
                            changePassBean.setNewPassword(et_oldN1.getText().toString());
                            // The token travels beside the bean rather than inside it.
                            changepasswordPresenter.changePassword(tocket, changePassBean);
                        } else {
                            Toast.makeText(ChangePasswordActivity.this, "登录会话失效", Toast.LENGTH_LONG).show();
                        }
                    }else {
                        Toast.makeText(ChangePasswordActivity.this,"请输入有效密码",Toast.LENGTH_LONG).show();
                    }
                }else {
                    Toast.makeText(ChangePasswordActivity.this,"两次新密码不一致",Toast.LENGTH_LONG).show();
                }
            }
        });
        title_tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v, int viewId) {

    }

    /**
     * Runs only after a successful change. It closes the TCP connection and calls MqttUtil
     * onLoad(0) before broadcasting. The category is this app's package name, so only receivers
     * whose filter declares that category match the intent.
     */
    private void loginOut() {
        TaskCenter.sharedCenter().disconnect();
        MqttUtil.getInstance().onLoad(0);
        //发送广播，返回登录界面
        Intent intent = new Intent("com.welbefen.ajjyplusproject.receiver.AjjyPlusBaseUserReceiver");
        Bundle bundle = new Bundle();
        bundle.putString("type", "AjjyPlusLoginActivity");
        intent.putExtras(bundle);
        intent.addCategory(getPackageName());
        sendBroadcast(intent);
    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.title_tv)).setText("修改密码");
        ((TextView) findView(R.id.title_tv_right)).setText("保存");
        title_right_bg = findView(R.id.title_right_bg);
        title_right_bg.setVisibility(View.VISIBLE);
        title_tv_left = findView(R.id.title_tv_left);
        title_tv_left.setVisibility(View.VISIBLE);
        title_tv_left.setText("取消");
        title_img_left = findView(R.id.title_img_left);
        title_img_left.setVisibility(View.INVISIBLE);
        //用户名
        et_name = findView(R.id.et_name);
        //原密码
        et_oldP = findView(R.id.et_oldP);
        //新密码第一次输入
        et_oldN1 = findView(R.id.et_oldN1);
        // Second new-password entry, compared with et_oldN1 on save.
        et_oldN2 = findView(R.id.et_oldN2);
    }



    @Override
    public void onHttpError(int taskID, String message) {
        super.onHttpError(taskID, message);
    }

    @Override
    public void onHttpSuccess(int taskId, Message msg) {
        super.onHttpSuccess(taskId, msg);
        // Only task id 8 is handled here; other ids get just the base class handling.
        if (taskId == 8) {
            ChangePassResultBean resultBean = (ChangePassResultBean) msg.obj;
            // On code 200 the token and userId are overwritten with empty strings, the same values
            // the save handler reads as no session, so any later save shows the session-expired
            // toast until the user logs in again.
            if (resultBean != null && resultBean.getCode() == 200) {
                Toast.makeText(ChangePasswordActivity.this, "修改成功请重新登录", Toast.LENGTH_LONG).show();
                SharedPreUtil.saveString(ChangePasswordActivity.this, "tocket", "");
                SharedPreUtil.saveString(ChangePasswordActivity.this, "userId", "");
                loginOut();
                finish();
            } else {
                Toast.makeText(ChangePasswordActivity.this, resultBean.getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
