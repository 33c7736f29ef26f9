/*
 * Base fragment that inflates its layout once and caches it, wires button clicks, runs the
 * subclass init hooks, and calls onLazyLoad once the page is both built and marked visible. It
 * stays registered with the default EventBus from onCreate to onDestroy. showProgressDialog arms a
 * handler timer whose message posts an AnyEventTypeSecond event, and the main-thread subscriber
 * closes the dialog when that event arrives. A separate popup serves showLoading and hideLoading.
 */
package com.norvivik.smarthome.common.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.common.util.CustomPopWindow;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.AnyEventTypeSecond;
import com.norvivik.smarthome.ui.dialog.TipProgressDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * fragment 实现懒加载方式
 *
 */
public abstract class BaseFragment extends Fragment implements IUIOperation,BaseView {

    public Dialog mPDialog;

    public CustomPopWindow customPopWindow;


    /**
     * Shared by showProgressDialog and dismissProgressDialog; both use message code 1001, so at
     * most one timeout is pending at a time.
     */
    public MyHanlder myHanlder = new MyHanlder(this.mActivity);

    public static class MyHanlder extends Handler {
        public WeakReference<Activity> weakReference;

        public MyHanlder(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Code 1001 posts cmd 10106 with value 38, which EventBus(AnyEventTypeSecond) below
            // compares as the string "38" to close the dialog.
            switch (msg.what) {
                case 1001:
                    EventBus.getDefault().post(new AnyEventTypeSecond(10106, 38));
                    break;
                default:
                    break;
            }
        }
    }

    public MyApp mAppInfo;
    public Activity mActivity;

    public boolean isVisible = false;
    public View mRoot;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();

        // The check avoids registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // First call only; the null parent means the container's layout params are not applied to
        // the inflated root.
        if (null == mRoot) {
            mRoot = inflater.inflate(getLayoutRes(), null);
            Utils.findButtonAndSetOnClickListener(mRoot, this);
            initView();
            initListener();
            buildDialog();
            initData();
            // Covers a page marked visible before its view existed, when setUserVisibleHint had to
            // skip onLazyLoad.
            if (isVisible) {
                onLazyLoad();
            }
        } else {
            // Later calls return the cached root, detached first, because a view that still has a
            // parent cannot be added to the new container.
            unbindWidthParent(mRoot);
        }
        return mRoot;
    }

    private void buildDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading_layout, null);

        customPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(view)
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(false)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(false)
                .size(1.0f, 1.0f)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .setBgDarkAlpha(0.7f)//控制亮度
                .create();
    }

    /**
     * 移除当前View的Parent
     */
    public void unbindWidthParent(View view) {
        ViewGroup mView = (ViewGroup) view.getParent();
        if (null != mView) {
            mView.removeView(view);
        }
    }

    @Override
    public void onClick(View view) {
        onClick(view, view.getId());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a visible hint acts, and isVisible is never reset here, so onLazyLoad can run again
        // on every later visible hint once the view exists.
        if (getUserVisibleHint()) {
            isVisible = true;
            if (getView() != null) {
                onLazyLoad();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    public void onLazyLoad() {
    }

    public <T extends View> T findView(int resId) {
        // Searches the cached root, so it only works after onCreateView has run.
        return mRoot.findViewById(resId);
    }

    public void setPageTitle(String title) {
        TextView textView = findView(R.id.title_tv);
        if (null != textView) {
            textView.setText(title);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType subRsp) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventTypeSecond subRsp) {
        // Because the event travels on the default EventBus, each registered fragment of this type
        // receives it and closes its own dialog.
        switch (subRsp.getCmd()) {

            case 10106:
                //进度框超时，关闭进度框
                if (subRsp.getObj().toString().equals("38")) {
                    dismissProgressDialog();
                }
                break;

        }
    }


    @Override
    public void onHttpSuccess(int cmd, Message msg) {

    }

    @Override
    public void onHttpError(int cmd, String error) {

    }


    /**
     * Cached after the first call; the cast throws ClassCastException unless the Application is a
     * MyApp.
     */
    public MyApp getAppInfo() {
        if (null == mAppInfo) {
            mAppInfo = (MyApp) getActivity().getApplication();
        }
        return mAppInfo;
    }


    public void showToast(String msg) {
        Global.showToast(msg);
    }


    public void showProgressDialog(final String str) {

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mPDialog != null) {
                    mPDialog.dismiss();
                }
                mPDialog = TipProgressDialog.CreateTipProgressDialog(mActivity);
                // Clears any earlier timeout first, so only the newest dialog's timer can fire.
                myHanlder.removeMessages(1001);

                // Timeout in milliseconds: "timeout" gives 60000, "down" 15000, anything else
                // 10000; str must not be null. Example: showProgressDialog("down") closes the
                // dialog after 15 seconds unless dismissProgressDialog runs first.
                int time = 10000;

                if (str.equals("timeout")) {
                    time = 60000;
                } else if (str.equals("down")) {
                    time = 15000;
                }
                myHanlder.sendEmptyMessageDelayed(1001, time);


                // A finishing activity gets no dialog, but the timer above is still armed.
                if (!mActivity.isFinishing())
                    mPDialog.show();
            }
        });

    }

    public void dismissProgressDialog() {

        // The dialog part is skipped when none exists, yet the pending timeout is always removed.
        if (mPDialog != null) {
            mPDialog.dismiss();
            mPDialog.cancel();
            mPDialog = null;
        }

        myHanlder.removeMessages(1001);
    }

    /**
     * The cancel button has no listener, so onCancel is never called from here; confirm reaches
     * onConfirm only with a non-null listener.
     */
    public void showDialog(String title, String message,
                           final OnDialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onConfirm(dialog);
                }
            }
        }).setNegativeButton("取消", null);
        if (getContext() != null) {
            builder.create().show();
        }
    }

    public interface OnDialogClickListener {
        void onCancel(DialogInterface dialog);

        void onConfirm(DialogInterface dialog);
    }

    @Override
    public void showLoading() {
        if(customPopWindow!=null){
            customPopWindow.showAtLocation(mRoot, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public void hideLoading() {
        if(customPopWindow!=null){
            customPopWindow.dissmiss();
        }
    }
}
