/*
 * Shows and edits the signed-in user's profile: account, nickname, address and avatar, all read
 * from the UserInfo passed in the launching Intent. initListener uses views that initView looks
 * up, so it must run after initView. A changed avatar goes from the picker result in
 * onActivityResult to a background upload, and then to updateUserInfo on the presenter built in
 * initData. The checkCamera and checkPhoto flags, set in the avatar sheet, decide which picker
 * onRequestPermissionsResult opens once permissions are granted. Logout tears down the broadcast,
 * TCP, MQTT and token state in loginOut before the screen closes.
 */
package com.norvivik.smarthome.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Const;
import com.norvivik.smarthome.common.base.CustomRunnable;
import com.norvivik.smarthome.common.base.IThreadAction;
import com.norvivik.smarthome.common.util.ImageUtil;
import com.norvivik.smarthome.common.util.ResourcesUtils;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.manager.ActivityManager;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.CodeBean;
import com.norvivik.smarthome.model.bean.UserInfo;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;
import com.norvivik.smarthome.presenter.LoginPresenter;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.dialog.TipMissCountDialog;
import com.norvivik.smarthome.ui.util.GlideUtils;
import com.norvivik.smarthome.ui.util.TakePhotoUtils;
import com.norvivik.smarthome.ui.util.UploadFileUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.MaterialDialog;
import com.flyco.animation.ZoomExit.ZoomInExit;
import com.flyco.dialog.widget.NormalDialog;

import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * 个人中心页
 */
public class PersonalCenterActivity extends BaseActivity {
    /**
     * Label and row views looked up in initView; iv_setName and id_setAdress are clickable labels
     * that open the nickname and address editors.
     */
    public TextView iv_setName, id_setAdress, tv_logout, tv_me_account;
    public ImageView iv_header;
    public RelativeLayout rl_header, rl_chagepassword, title_left_bg, rl_move;
    public LoginPresenter loginPresenter;
    public AccountDetailsPresenter accountDetailsPresenter;
    /**
     * tocken comes from the launching Intent and is the credential for both logout and profile
     * update; it stays null if the extra is absent.
     */
    public String tocken, account, nickname, address;
    /**
     * Profile object shared with the editor activities; the avatar upload changes its datas in
     * place, so editors opened later receive the new picture path.
     */
    public UserInfo userDataBean;
    public static final String TAG = "PersonalCenterActivity";
    public String[] needPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.INTERNET
    };

    // 拍照所需权限
    public String[] needCameraPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    /**
     * Kept as a field so that a permission grant can dismiss the explanation dialog still on
     * screen; each showPermissionDialog call replaces it.
     */
    public MaterialDialog dialog;
    /**
     * After a tap in the avatar sheet exactly one of these is true; before any tap both are false,
     * and then a granted permission opens no picker.
     */
    public boolean checkCamera = false;
    public boolean checkPhoto = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_personalcenter;
    }

    @Override
    public void initView() {
        TextView tv_title = findView(R.id.title_tv);
        tv_logout = findView(R.id.tv_logout);
        title_left_bg = findView(R.id.title_left_bg);
        tv_title.setText("个人中心");
        iv_setName = findView(R.id.iv_setName);
        id_setAdress = findView(R.id.id_setAdress);
        rl_header = findView(R.id.rl_header);
        rl_chagepassword = findView(R.id.rl_chagepassword);
        rl_move = findView(R.id.rl_move);
        iv_header = findView(R.id.iv_header);
        tv_me_account = findView(R.id.tv_me_account);
        tocken = getIntent().getStringExtra("tocken");
        userDataBean = (UserInfo) getIntent().getSerializableExtra("userDataBean");
        // Both checks are needed because getDatas() is read many times below; without data the
        // labels keep their layout defaults.
        if (null != userDataBean && null != userDataBean.getDatas()) {
            // Only null is tested, so an empty phone string is still shown instead of the
            // username.
            account = userDataBean.getDatas().getPhone() == null ? userDataBean.getDatas().getUsername() : userDataBean.getDatas().getPhone();
            nickname = userDataBean.getDatas().getNickname() == null ? "呢称" : userDataBean.getDatas().getNickname();
            address = userDataBean.getDatas().getAddress() == null ? "未设置" : userDataBean.getDatas().getAddress();
            tv_me_account.setText(account);
            iv_setName.setText(nickname);
            id_setAdress.setText(address);
            if (!StringUtils.isEmpty(userDataBean.getDatas().getProfilePicture())) {
                // The full image URL is the stored "baseAppUri" preference (default empty)
                // followed by the relative path, e.g. base "B/" and path "a.png" give "B/a.png".
                ImageUtil.with(this, SharedPreUtil.getString(this, "baseAppUri", "") + userDataBean.getDatas().getProfilePicture(), iv_header);
            }
        }
    }

    @Override
    public void initData() {
        loginPresenter = new LoginPresenter(this);
        accountDetailsPresenter = new AccountDetailsPresenter(this);
    }

    @Override
    public void initListener() {
        // The title-bar back sets RESULT_OK with an empty Intent, the same result the back key
        // sets in onKeyDown.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDialog actionSheetDialog = new NormalDialog(PersonalCenterActivity.this);
                actionSheetDialog.content("" + getString(R.string.exit_app)).contentGravity(Gravity.CENTER).cornerRadius(8.0F).contentTextSize(16.0F)
                        .style(1).titleTextSize(1.0F).titleLineHeight(0.1F).titleLineColor(getResources().getColor(R.color.white)).dividerColor(getResources().getColor(R.color.line_color2))
                        .titleTextColor(getResources().getColor(R.color.white)).btnText(new String[]{getString(R.string.cancel), getString(R.string.sure)})
                        .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray), getResources().getColor(R.color.red)})
                        .show();
                // Handlers match btnText by position: the first closes the dialog only, the second
                // logs out.
                actionSheetDialog.setOnBtnClickL(new OnBtnClickL[]{
                        () -> {
                            actionSheetDialog.dismiss();
                            actionSheetDialog.dismissAnim(new ZoomInExit());
                        },
                        () -> {
                            actionSheetDialog.dismiss();

                            // loginOut asks ActivityManager to finish every activity except the
                            // current one, and finish then closes this one too.
                            loginOut();

                            finish();
                        }
                });
            }
        });

        rl_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHeater();
            }
        });
        iv_setName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalCenterActivity.this, SetNameActivity.class);
                intent.putExtra("userDataBean", userDataBean);
                // The name and address request codes are matched in onActivityResult to refresh
                // the nickname and address labels. The password code has no branch there.
                startActivityForResult(intent, Const.SET_NAME_DATA);
            }
        });
        id_setAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalCenterActivity.this, SetAddressActivity.class);
                intent.putExtra("userDataBean", userDataBean);
                startActivityForResult(intent, Const.SET_ADRESS_DATA);
            }
        });
        rl_chagepassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(PersonalCenterActivity.this, ChangePasswordActivity.class);
                startActivityForResult(intent, Const.SET_PASSWORD_DATA);
            }
        });
        rl_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                android.app.AlertDialog alertDialog = new TipMissCountDialog(PersonalCenterActivity.this);
                alertDialog.show();
                // The window is restyled after show(), so the transparent background and centering
                // apply to the dialog window already created.
                alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alertDialog.getWindow().setGravity(Gravity.CENTER);

            }
        });
    }


    /**
     * 注销
     */
    private void loginOut() {

        // 发送退出登录广播
        Intent intent = new Intent("com.welbefen.ajjyplusproject.receiver.AjjyPlusBaseUserReceiver");
        // The receiver gets a "type" extra; because of addCategory, only filters that list this
        // app's package name as a category match the broadcast.
        Bundle bundle = new Bundle();
        bundle.putString("type", "AjjyPlusLoginActivity");
        intent.putExtras(bundle);
        intent.addCategory(getPackageName());
        sendBroadcast(intent);
        //停止当前正在进行的录像
        EventBus.getDefault().post(new AnyEventType("allwanholder_stop_video_recored", 0, ""));

        // 断开TCP连接
        TaskCenter.sharedCenter().disconnect();

        // 发送退出登录请求
        loginPresenter.loginOut(tocken);
        ActivityManager.getAppManager().finishExceptCurActivity();
        MqttUtil.getInstance().onLoad(0);
        // 清除本地token
        SharedPreUtil.saveString(this, "tocket", "");
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled; if a permission in the set is refused, verifyPermissions
        // blocks the picker and the explanation dialog stays open.
        if (requestCode == 0) {
            if (verifyPermissions(grantResults)) {
                if (dialog != null) dialog.dismiss();
                // checkPhoto is tested first; the second argument of openPicture is true for the
                // album and false for the camera, as in getHeater.
                if (checkPhoto) {
                    TakePhotoUtils.openPicture(getActivity(), true);
                } else if (checkCamera) {
                    TakePhotoUtils.openPicture(getActivity(), false);
                }
            }
        }
    }


    @Override
    public void onHttpSuccess(int what, Message msg) {
        super.onHttpSuccess(what, msg);
        // what 7: codes 200 and 700 both count as logged out and clear the stored "tocket" and
        // "userId"; any other code shows the server message. What 26 is the profile update reply.
        if (what == 7) {
            CodeBean bean = (CodeBean) msg.obj;
            int code = bean.getCode();
            if (code == 200 || code == 700) {
                SharedPreUtil.saveString(this, "tocket", "");
                SharedPreUtil.saveString(this, "userId", "");
            } else {
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
            }
        } else if (what == 26) {
            UserInfo bean = (UserInfo) msg.obj;
            int code = bean.getCode();
            if (code == 200) {
                ToaskUtil.show(this, "更新成功");
            }
            // Dismissed whatever the code, so a failed update never leaves the spinner on screen;
            // only code 200 gets a success toast.
            dismissProgressDialog();
        }
    }

    @Override
    public void onHttpError(int what, String error) {
        // Adds nothing to the base handling; failed logout or update requests get no
        // screen-specific reaction.
        super.onHttpError(what, error);
    }

    /**
     * 底部选择图片弹框
     **/
    private void getHeater() {
        // Builds a bottom sheet with three choices: camera, album and cancel.
        AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        Window window = mAlertDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams lp = window.getAttributes();
        // lp is the window's own attributes object, so with BOTTOM gravity y = 20 lifts the sheet
        // 20 pixels off the bottom edge.
        lp.x = 0;
        lp.y = 20;
        window.setGravity(Gravity.BOTTOM);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_header, null);
        TextView tv_photo_graph, tv_photo_select;
        LinearLayout ll_photo_cancel;
        tv_photo_graph = inflate.findViewById(R.id.tv_photo_graph);
        tv_photo_select = inflate.findViewById(R.id.tv_photo_select);
        ll_photo_cancel = inflate.findViewById(R.id.ll_photo_cancel);
        mAlertDialog.setView(inflate);
        mAlertDialog.show();
        // Set after show(), this replaces the white background given above; the dialog_header
        // layout draws what is visible.
        mAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ResourcesUtils.init(getActivity());
        tv_photo_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flags are set before the permission check so that a later grant in
                // onRequestPermissionsResult opens the camera rather than the album.
                checkCamera = true;
                checkPhoto = false;
                List<String> deniedPermissions = findDeniedPermissions(needCameraPermissions);
                // If any camera or storage permission is denied, the explanation dialog is shown
                // and the set is passed to setNeedPermissions; the camera is not opened on this
                // path. The sheet is dismissed either way.
                if (deniedPermissions != null && deniedPermissions.size() > 0) {
                    showPermissionDialog(deniedPermissions);
                    setNeedPermissions(needCameraPermissions);
                } else {
                    //打开拍照
                    TakePhotoUtils.openPicture(getActivity(), false);
                }
                mAlertDialog.dismiss();
            }
        });

        //打开本地相册
        tv_photo_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPhoto = true;
                checkCamera = false;
                // The album path checks needPermissions2 rather than the camera set, and sets the
                // flags the other way round.
                List<String> deniedPermissions = findDeniedPermissions(needPermissions2);
                if (deniedPermissions != null && deniedPermissions.size() > 0) {
                    showPermissionDialog(deniedPermissions);
                    setNeedPermissions(needPermissions2);
                } else {
                    //打开本地相册
                    TakePhotoUtils.openPicture(getActivity(), true);
                }
                mAlertDialog.dismiss();
            }
        });

        //取消
        ll_photo_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker or editor, changes nothing
        // on screen.
        if (resultCode == RESULT_OK) {
            // TakePhotoUtils.REQUEST_CODE is the picture selector result. An empty path means nothing was
            // chosen, and then no upload starts.
            if (requestCode == TakePhotoUtils.REQUEST_CODE) {
                String imgAvatarLocalPath = TakePhotoUtils.analyticalSelectResults(PictureSelector.obtainSelectorList(data));
                if (!TextUtils.isEmpty(imgAvatarLocalPath)) {
                    // The progress dialog stays up until returnForeground, covering both the
                    // upload and the response parsing.
                    showProgressDialog("timeout");
                    // The local file is shown at once, with the head mipmap as placeholder and
                    // error image, before the upload finishes.
                    GlideUtils.loadImage(iv_header, imgAvatarLocalPath, R.mipmap.head, R.mipmap.head);
                    new CustomRunnable<Object>(new IThreadAction<Object>() {
                        @Override
                        public Object doInBackground() {
                            String upload = UploadFileUtil.upload(imgAvatarLocalPath, "http://upload.example/api/v1/commonUpload/uploadFile");
                            if (null != upload) {
                                Gson gson = new Gson();
                                UserInfo userData = gson.fromJson(upload, UserInfo.class);
                                if (null != userData && null != userData.getDatas()) {
                                    return userData.getDatas().getResult();
                                }
                            }
                            return null;
                        }

                        @Override
                        public void returnForeground(Object data) {
                            dismissProgressDialog();
                            // A null or empty result skips the profile update, so a failed upload
                            // leaves the local preview in iv_header without saving it.
                            if (!StringUtils.isEmpty((CharSequence) data)) {
                                String headerimg = String.valueOf(data);
                                // Updates the shared userDataBean first, so the update request and
                                // later editor launches both carry the new picture path.
                                userDataBean.getDatas().setProfilePicture(headerimg);
                                accountDetailsPresenter.updateUserInfo(tocken, userDataBean.getDatas());
                            }
                        }

                        @Override
                        public void cancel() {
                        }
                    }).startAction();
                }
            } else if (requestCode == Const.SET_NAME_DATA) {
                // Only the label is refreshed; userDataBean keeps its old nickname.
                String stringExtra = data.getStringExtra("nickname");
                iv_setName.setText(stringExtra);
            } else if (requestCode == Const.SET_ADRESS_DATA) {
                String stringExtra = data.getStringExtra("address");
                id_setAdress.setText(stringExtra);
            }
        }
    }

    /**
     * Left empty; every click on this screen is handled by the listeners set in initListener.
     */
    @Override
    public void onClick(View v, int viewId) {

    }

    public void showPermissionDialog(List<String> deniedPermissions) {
        boolean cameraDenied = deniedPermissions.contains(Manifest.permission.CAMERA);
        boolean readDenied = deniedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean writeDenied = deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // For example, CAMERA and WRITE denied give "相机及存储", READ alone gives "存储", and CAMERA
        // alone gives "相机".
        String permissionName = cameraDenied ? (readDenied || writeDenied ? "相机及存储" : "相机") : "存储";
        String title = String.format(Locale.CHINA, "%s权限申请使用说明", permissionName);
        // The "拍照及" part appears only when the camera is among the denied permissions; otherwise
        // that slot is empty.
        String message = String.format(Locale.CHINA, "需要申请%s权限，用于%s更换头像", permissionName, cameraDenied ? "拍照及" : "");
        dialog = new MaterialDialog(this);
        dialog.content(message).contentGravity(Gravity.START).cornerRadius(8.0F).contentTextSize(16.0F)
                .title(title)
                .titleTextSize(14.0F)
                .btnText(new String[]{getString(R.string.cancel), "去授权"}).btnTextSize(new float[]{10}).btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray), getResources().getColor(R.color.red)})
                .show();

        dialog.setOnBtnClickL(new OnBtnClickL[]{
                () -> {
                    dialog.dismiss();
                },
                () -> {
                    dialog.dismiss();
                    // Opens the app's system settings under request code 10002; onActivityResult
                    // has no case for that code, so returning from settings opens no picker.
                    goIntentSetting(getActivity(), 10002);
                }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is set here, but super still handles the key, so back closes the screen as
        // usual, with the same RESULT_OK as the title-bar back.
        if (keyCode == event.KEYCODE_BACK) {
            setResult(RESULT_OK, new Intent());//覆写KeyDown方法设置result
        }
        return super.onKeyDown(keyCode, event);
    }
}
