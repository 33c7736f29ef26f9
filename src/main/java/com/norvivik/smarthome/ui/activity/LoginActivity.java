/*
 * Login screen: collects an account and password, sends them through LoginPresenter, and on a
 * successful reply stores the session and user fields with SharedPreUtil. Results come back
 * through onHttpSuccess and onHttpError, keyed by request code. Code 1 is login, and code 100 is
 * the latest-version query that initData sends when storage write permission is granted. A version
 * mismatch opens a bottom dialog whose right button downloads the package, reports progress
 * through MqttUtil notifications and installs it. When started with expired set, the screen tears
 * down the previous session shortly after its views are built.
 */
package com.norvivik.smarthome.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseGuideActivity;
import com.norvivik.smarthome.common.util.AppUtils;
import com.norvivik.smarthome.common.util.DownloadListener;
import com.norvivik.smarthome.common.util.DownloadUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.manager.ActivityManager;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.model.bean.LoginBean;
import com.norvivik.smarthome.model.bean.LoginResultBean;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.model.bean.UpdateAccountBean;
import com.norvivik.smarthome.model.bean.UserInfo;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;
import com.norvivik.smarthome.presenter.LoginPresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.TipCommonSetDialog;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * Description:登录界面
 */

public class LoginActivity extends BaseGuideActivity {
    public EditText et_user, et_p;
    public Button bt_ok;
    public ImageView iv_cleer;
    public ImageView iv_see;
    /**
     * True while the password is masked. Each click on the eye icon flips this flag together with
     * the transformation.
     */
    public boolean isSee = true;
    public TextView tv_regist, tv_show, tv_forget_pass,tv_version;
    public LoginPresenter loginPresenter;
    /**
     * Read from the intent extra set by start(Context, boolean). It stays false when the
     * one-argument start is used.
     */
    public boolean expired=false;
    public Handler mHandler;
    public UpdateAccountBean updateInfo;

    {
        // Created when the activity is constructed, so the Handler binds to that thread's Looper.
        // initView uses it for the delayed outLogin.
        mHandler = new Handler();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, boolean expired) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("expired", expired);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
        loginPresenter = new LoginPresenter(this);
        int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            // Without write-storage permission no version query is sent, so no update dialog can
            // appear from this screen. The reply arrives in onHttpSuccess as request code 100.
            new AccountDetailsPresenter(this).getLatestVersion("", "1");
        }
    }

    @Override
    public void initListener() {
        iv_see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each branch swaps the transformation method and the icon, then puts the cursor
                // back at the end of the text.
                if (isSee) {
                    et_p.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    iv_see.setImageDrawable(getResources().getDrawable(R.mipmap.psss_yes));
                    isSee = false;
                    Editable etable = et_p.getText();
                    Selection.setSelection(etable, etable.length());

                } else {
                    et_p.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    iv_see.setImageDrawable(getResources().getDrawable(R.mipmap.psss_no));
                    isSee = true;
                    Editable etable = et_p.getText();
                    Selection.setSelection(etable, etable.length());

                }
            }
        });
        iv_cleer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_p.setText("");
            }
        });
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a request only when both fields are non-empty and Config.notDoubleChick()
                // passes. Emptiness is tested on the raw text, but the values sent are trimmed.
                // logintype is always "1".
                if (Config.notDoubleChick()&&StringUtils.isNotEmpty(et_p.getText().toString()) && StringUtils.isNotEmpty(et_user.getText().toString())) {
                    LoginBean loginBean=new LoginBean();
                    loginBean.setUserName(et_user.getText().toString().trim());
                    loginBean.setPassword(et_p.getText().toString().trim());
                    loginBean.setLogintype("1");
                    loginPresenter.login(loginBean);

                }
            }
        });
        et_p.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Sets one color when both fields have text and the other otherwise. The
                // user-field watcher repeats the same test, so an edit in either field refreshes
                // it. Only the color changes; clicks are gated separately in bt_ok's listener.
                if (StringUtils.isNotEmpty(et_p.getText().toString()) && StringUtils.isNotEmpty(et_user.getText().toString())) {
                    bt_ok.setBackgroundColor(Color.parseColor("#FF268CFF"));
                } else {
                    bt_ok.setBackgroundColor(Color.parseColor("#330D1B29"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        et_user.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (StringUtils.isNotEmpty(et_p.getText().toString()) && StringUtils.isNotEmpty(et_user.getText().toString())) {
                    bt_ok.setBackgroundColor(Color.parseColor("#FF268CFF"));
                } else {
                    bt_ok.setBackgroundColor(Color.parseColor("#330D1B29"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tv_regist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Config.notDoubleChick())
                  RegisterActivity.start(LoginActivity.this,0);
            }
        });
        tv_forget_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Config.notDoubleChick())
                  RegisterActivity.start(LoginActivity.this,1);
            }
        });
    }

    @Override
    public void initView() {
        expired = getIntent().getBooleanExtra("expired",false);
        et_user = findView(R.id.et_user);
        et_p = findView(R.id.et_p);
        bt_ok = findView(R.id.bt_ok);
        iv_cleer = findView(R.id.iv_cleer);
        iv_see = findView(R.id.iv_see);
        tv_regist = findView(R.id.tv_regist);
        tv_show = findView(R.id.tv_show);
        tv_forget_pass = findView(R.id.tv_forget_pass);
        tv_version = findView(R.id.tv_version);
        tv_version.setText(getResources().getString(R.string.version_name));

        // For an expired session, outLogin runs 500 ms later on mHandler. It closes every activity
        // except the current one and clears the stored token.
        if (expired){
            mHandler.postDelayed(
                    this::outLogin, 500);
        }
    }

    @Override
    public void onHttpError(int requestCode, String errorMsg) {
        super.onHttpError(requestCode, errorMsg);
        // Only the login request (code 1) shows errors. A null message, or one containing "Failed"
        // or "Unable", is replaced by the network hint; any other text is shown as given.
        if (requestCode == 1) {
            tv_show.setVisibility(View.VISIBLE);
            if(errorMsg == null || errorMsg.contains("Failed") || errorMsg.contains("Unable")) {
                tv_show.setText("请检查网络环境");
            } else {
                tv_show.setText(errorMsg);
            }
        }

    }

    @Override
    public void onHttpSuccess(int requestCode, Message data) {
        super.onHttpSuccess(requestCode, data);
        if (requestCode == 1) {
            LoginResultBean  loginResultBean= (LoginResultBean) data.obj;
            // only the result code is logged, the response carries the session token
            Logger.d("LoginActivity_log","onHttpSuccess: "+(loginResultBean == null ? null : loginResultBean.getCode()));
            // Only code 200 counts as success. The token is stored under "tocket" with a "Bearer "
            // prefix, and outLogin later blanks it. The account is the field's untrimmed text.
            // baseAppUri feeds the update download URL.
            if (loginResultBean!=null&&loginResultBean.getCode()==200) {
                SharedPreUtil.saveString(this, "userId", loginResultBean.getUserData().getId());
                SharedPreUtil.saveString(this, "tocket", "Bearer "+loginResultBean.getToken());
                SharedPreUtil.saveString(this, "phone", loginResultBean.getUserData().getPhone());
                SharedPreUtil.saveString(this, "useName", loginResultBean.getUserData().getUsername());
                SharedPreUtil.saveString(this, "account",et_user.getText().toString());
                // the password is not kept: a null value removes any copy stored before
                SharedPreUtil.saveString(this, "pass", null);
                SharedPreUtil.saveString(this, "userType",loginResultBean.getUserData().getUsertype());
                SharedPreUtil.saveString(this, "ismodify",loginResultBean.getUserData().getIsmodify());
                SharedPreUtil.saveString(this, "baseAppUri",loginResultBean.getCommonData().getSftpUrl());
                SharedPreUtil.saveString(this, "isProject",loginResultBean.getUserData().getIsProject());
            }else {
                tv_show.setVisibility(View.VISIBLE);
                if(loginResultBean.getMessage()==null) {
                    tv_show.setText("账号或密码错误");
                } else if(loginResultBean.getMessage().contains("Failed") || loginResultBean.getMessage().contains("Unable")) {
                    tv_show.setText("请检查网络环境");
                } else {
                    tv_show.setText(loginResultBean.getMessage());
                }
            }
        } else if (requestCode == 22) {
            UserInfo userInfo = (UserInfo) data.obj;
            int code = userInfo.getCode();
        } else if (requestCode == 100) {//更新
            updateInfo = (UpdateAccountBean) data.obj;
            try {
                String version = getResources().getString(R.string.version_name);
                // Keeps the text after the first colon of the version name. With no colon, indexOf
                // gives -1 and substring(0) keeps the whole name. Any difference from the server's
                // appversion, not only a newer one, opens the dialog. An exception here is
                // swallowed, and no dialog shows.
                String app = version.substring(version.indexOf(":") + 1);
                if (updateInfo!=null&&(!app.equals(updateInfo.getDatas().getAppversion()))){
                    initShowDialog(11);
                }
            } catch (Exception e) {
            }
        }else if (requestCode == 7) {
            CodeBean codeBean = (CodeBean)data.obj;
            if (codeBean.getCode()!=200){
                codeBean.getCode();
            }
        }
    }

    @Override
    public void onClick(View view, int position) {

    }

    /**
     * 更新
     */
    private void initShowDialog(int from) {
        // The dialog takes a DatasBean, so the release remarks travel in its osd field. from is
        // passed through to the dialog unchanged.
        QuryWanofHomeBean.DatasBean datasBean = new QuryWanofHomeBean.DatasBean();
        datasBean.setOsd(updateInfo.getDatas().getRemarks());
        TipCommonSetDialog dialog = new TipCommonSetDialog(this, datasBean, from);
        dialog.show();
        // getWindow() is used after show(). The dialog is pinned to the bottom with a transparent
        // background.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setListener(new TipCommonSetDialog.ITipDialogListener() {
            @Override
            public void clickLeft() {
            }
            @Override
            public void clickRight(QuryWanofHomeBean.DatasBean bean, String _data) {
                if (updateInfo != null) {
                    // The URL is the stored baseAppUri plus the relative appurl. baseAppUri is
                    // only saved by a successful login, so before one the empty default leaves
                    // just appurl.
                    String appUrl = SharedPreUtil.getString(getApplicationContext(), "baseAppUri", "") + updateInfo.getDatas().getAppurl();
                    new DownloadUtil().downloadFile(appUrl, new DownloadListener() {
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onProgress(int currentLength) {
                            // Progress is passed as text to the notification on every callback.
                            // onFinish and onFailure both stop it.
                            MqttUtil.getInstance().startNotification(currentLength + "", getApplicationContext());
                        }
                        @Override
                        public void onFinish(String localPath) {
                            MqttUtil.getInstance().stopNotification();
                            File apkFile = new File(localPath);
                            // A missing file ends the flow silently, with no toast.
                            if (!apkFile.exists()) {
                                return;
                            }
                            AppUtils.installApk(getApplicationContext(), apkFile);
                        }
                        @Override
                        public void onFailure(String erroInfo) {
                            MqttUtil.getInstance().stopNotification();
                            // The toast is posted with runOnUiThread, so it shows on the main
                            // thread whichever thread reports the failure.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), R.string.mine_message_version_fail, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                }
            }
        });
    }


    /**
     * Order of steps: the other activities are closed, the TaskCenter connection is dropped,
     * MqttUtil.onLoad(0) is called, and then the token is set to empty. The other saved fields are
     * left in place.
     */
    private void outLogin() {
        ActivityManager.getAppManager().finishExceptCurActivity();
        TaskCenter.sharedCenter().disconnect();
        MqttUtil.getInstance().onLoad(0);
        SharedPreUtil.saveString(LoginActivity.this, "tocket", "");
    }
}
