/*
 * Base Activity for the smart-home screens. onCreate sets the window style and layout, registers
 * the page with both activity collectors, routes every button in the layout to onClick(View,int),
 * and registers with EventBus. It then calls initView, initListener and initData in that order. It
 * also supplies a progress dialog that closes itself after a timeout, an optional full-screen
 * loading popup, confirm dialogs, and helpers that request storage or location permissions with
 * request code 0. onDestroy undoes the registrations and closes any dialog or popup still showing.
 */
package com.norvivik.smarthome.common.base;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.norvivik.smarthome.R;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.common.util.ActivityCollector;
import com.norvivik.smarthome.common.util.CustomPopWindow;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.manager.ActivityManager;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.ui.dialog.TipProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 智能家居页面的基类：按 getLayoutRes 设置布局，把布局里的按钮点击交给 onClick(View,int)，
 * 依次调用 initView / initListener / initData；注册 EventBus；提供进度框（超时自动关闭）、
 * 加载浮层、确认对话框和 findView。
 */
public abstract class BaseActivity extends AppCompatActivity implements IUIOperation, BaseView {

    public Dialog mPDialog;
    public CustomPopWindow customPopWindow;
    public MyHanlder myHanlder;

    /** 只持有弱引用，排队中的超时消息不会让页面无法回收 */
    public static class MyHanlder extends Handler {
        /**
         * The handler is static with only a weak reference, so a queued timeout message does not
         * keep a destroyed Activity alive.
         */
        public WeakReference<Activity> weakReference;

        public MyHanlder(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // 1001：进度框超时，由订阅者关闭进度框
            if (msg.what == 1001) {
                // The page may already be gone; instanceof is false for null, so nothing is
                // dismissed then.
                Activity activity = weakReference.get();
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissProgressDialog();
                }
                // Posted to every subscriber, so any other registered BaseActivity showing a
                // progress dialog also closes it through EventBus(AnyEventTypeSecond).
                EventBus.getDefault().post(new AnyEventTypeSecond(10106, 38));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initView so that showProgressDialog and dismissProgressDialog work during
        // initialization.
        myHanlder = new MyHanlder(this);
        // Window flags are applied before setContentView.
        settingWindows();
        setContentView(getLayoutRes());
        ActivityCollector.addActivity(this);
        ActivityManager.getAppManager().addActivity(this);
        // Must follow setContentView, since it searches the inflated content view for buttons.
        Utils.findButtonAndSetOnClickListener(findViewById(android.R.id.content), this);
        // EventBus throws if the same object is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (isShowLoading()) {
            // Built before initView so showLoading can be used during initialization. If
            // isShowLoading is false the popup stays null and showLoading and hideLoading do
            // nothing.
            buildDialog();
        }
        initView();
        initListener();
        initData();
    }

    private void buildDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading_layout, null);
        // size(1.0f, 1.0f) makes the popup cover the screen, and setOutsideTouchable(false) blocks
        // touches while loading.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setFocusable(true)
                .setOutsideTouchable(false)
                .enableBackgroundDark(false)
                .size(1.0f, 1.0f)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .setBgDarkAlpha(0.7f)
                .create();
    }

    /** 窗口样式：默认全屏显示无状态栏、状态栏深色文字；页面可重写 */
    public void settingWindows() {
        Global.setNoStatusBarFullMode(this);
        Global.setAndroidNativeLightStatusBar(this, true);
    }

    /** 是否使用加载浮层（showLoading/hideLoading） */
    public boolean isShowLoading() {
        return false;
    }

    /** 列表为空时显示空白页，否则显示列表 */
    public void showEmpty(View list, View emptyView, boolean empty) {
        // Null views are skipped, so a page can toggle just one of the two.
        if (list != null) {
            list.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate so a destroyed page no longer receives events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Closes a still-visible dialog and cancels the pending 1001 timeout for this page.
        dismissProgressDialog();
        hideLoading();
        ActivityCollector.removeActivity(this);
        ActivityManager.getAppManager().finishActivity(this);
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    public <T extends View> T findView(int resId) {
        return findViewById(resId);
    }

    /** btn_back 关闭页面，其余按钮交给 onClick(View,int) */
    @Override
    public void onClick(View view) {
        // Every button with id btn_back closes the page without reaching onClick(View,int).
        if (view.getId() == R.id.btn_back) {
            finish();
        } else {
            // The view id is passed as the action, so subclasses switch on R.id values.
            onClick(view, view.getId());
        }
    }

    @Override
    public void onClick(View v, int action) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventTypeSecond event) {
        // 10106 + "38"：进度框超时
        if (event.getCmd() == 10106 && event.getObj() != null && event.getObj().toString().equals("38")) {
            // Closes this page's dialog whenever any page's timeout fires, since the event is
            // broadcast to all subscribers.
            dismissProgressDialog();
        }
    }

    @Override
    public void onHttpSuccess(int cmd, Message msg) {
    }

    @Override
    public void onHttpError(int cmd, String error) {
    }

    public void showToast(String msg) {
        Global.showToast(msg);
    }

    /**
     * 显示进度框并启动超时：默认 10 秒，"timeout" 60 秒，"down" 15 秒。
     */
    public void showProgressDialog(final String str) {
        // Runs on the UI thread, so callers on network threads can use it.
        runOnUiThread(() -> {
            // A dialog already showing is replaced, so at most one is tracked in mPDialog.
            if (mPDialog != null) {
                mPDialog.dismiss();
            }
            mPDialog = TipProgressDialog.CreateTipProgressDialog(BaseActivity.this);
            // Removing the old timeout first means only the newest dialog's timer can fire.
            myHanlder.removeMessages(1001);
            // The mode decides the timeout: "timeout" gives 60,000 ms, "down" gives 15,000 ms, and
            // anything else, including "", gives 10,000 ms.
            int time = 10000;
            if ("timeout".equals(str)) {
                time = 60000;
            } else if ("down".equals(str)) {
                time = 15000;
            }
            myHanlder.sendEmptyMessageDelayed(1001, time);
            // The timer is still scheduled even if the page is finishing and the dialog is not
            // shown.
            if (!isFinishing()) {
                mPDialog.show();
            }
        });
    }

    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void dismissProgressDialog() {
        if (mPDialog != null) {
            mPDialog.dismiss();
            mPDialog = null;
        }
        // The handler may be null if this runs before onCreate has created it.
        if (myHanlder != null) {
            myHanlder.removeMessages(1001);
        }
    }

    public void showDialog(String title, String message, final OnDialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // Both buttons also close the dialog on their own. A null listener makes them only close
        // it.
        builder.setPositiveButton("确定", (dialog, which) -> {
            if (listener != null) {
                listener.onConfirm(dialog);
            }
        }).setNegativeButton("取消", (dialog, which) -> {
            if (listener != null) {
                listener.onCancel(dialog);
            }
        });
        builder.create().show();
    }

    public interface OnDialogClickListener {
        void onCancel(DialogInterface dialog);

        void onConfirm(DialogInterface dialog);
    }

    @Override
    public void showLoading() {
        // Not shown while finishing, because a popup needs a live window token.
        if (customPopWindow != null && !isFinishing()) {
            customPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void hideLoading() {
        if (customPopWindow != null) {
            // Safe to call when nothing is showing; onDestroy relies on this.
            customPopWindow.dissmiss();
        }
    }

    /** 存储权限（录像、截图、下载用） */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /** 定位权限（读取 Wi-Fi 名称用） */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * All permission requests here share code 0, so onRequestPermissionsResult cannot tell storage
     * from location by the code alone.
     */
    public static final int PERMISSION_REQUEST_CODE = 0;
    /** 选相册图片需要的权限 */
    public String[] needPermissions2 = STORAGE_PERMISSIONS;

    /** 尚未授予的权限 */
    public List<String> findDeniedPermissions(String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            // Returns permissions in their original order. An empty result means all are granted.
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        return list;
    }

    /** 申请其中尚未授予的权限（请求码 0）；有要申请的时返回 true */
    private boolean requestDenied(String[] permissions) {
        List<String> lack = findDeniedPermissions(permissions);
        if (lack.isEmpty()) {
            return false;
        }
        // Only the missing permissions are requested. The outcome arrives later in
        // onRequestPermissionsResult, not on return.
        ActivityCompat.requestPermissions(this, lack.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        return true;
    }

    /** 申请其中尚未授予的权限（请求码 0） */
    public void setNeedPermissions(String[] permissions) {
        requestDenied(permissions);
    }

    /** need 为 true 时检查存储权限，缺少的向用户申请 */
    public void setNeedCheck(boolean need) {
        if (need) {
            requestDenied(STORAGE_PERMISSIONS);
        }
    }

    /** 申请定位权限 */
    public void setNeedCheck2() {
        requestDenied(LOCATION_PERMISSIONS);
    }

    /** 缺少存储权限时申请并返回 true（调用方就此停下），否则 false */
    public boolean isNeedShow() {
        // true means a request was just started and the caller should stop and wait for the
        // result. false means storage access is already granted.
        return requestDenied(STORAGE_PERMISSIONS);
    }

    /** 全部授予时为 true */
    public boolean verifyPermissions(int[] grantResults) {
        // Any single denial gives false, and an empty grantResults array gives true.
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** 打开本应用的系统设置页 */
    public void goIntentSetting(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Uses startActivityForResult, so the caller can re-check permissions in onActivityResult
        // with the same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /** 调试日志用：对象转 JSON */
    public static String toJson(Object obj) {
        // A new Gson per call; fine for occasional debug output.
        return new Gson().toJson(obj);
    }
}
