/*
 * Base screen that wires a presenter to its model and view, pushes Android lifecycle events into
 * an RxJava subject, and adds permission requests, status-bar styling and animated screen
 * transitions. onCreate runs a fixed order: it emits CREATE, builds the permission helper, lets
 * the subclass set its layout, styles the status bar, then creates and registers the presenter
 * before the init hook. The bind methods end subscriptions at the matching event. onDestroy runs
 * beforeDestroy, then DESTROY, then destroys the presenter.
 */
package com.zallelin.libmvpbase.app.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welbefen.ajjyplusaarmain.R;
import com.an.common.utils.PlusMyLogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.view.BaseMvp;
import com.zallelin.libmvpbase.app.view.BaseView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseMvpActivity<M extends BaseModel, V extends BaseView, P extends BasePresenter> extends AppCompatActivity implements LifecycleProvider<ActivityEvent>, BaseMvp<M, V, P> {

    /**
     * Keeps the latest lifecycle event and replays it to each new subscriber, so binders see the
     * current state at once.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    public P presenter;
    public RxPermissions rxPermissions;
    public ImmersionBar mImmersionBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        rxPermissions = new RxPermissions(this);
        // The layout is set before initImmersionBar and the presenter, so it already exists when
        // those steps and init run.
        initContentView(savedInstanceState);
        initImmersionBar();
        presenter = createPresenter();
        // createPresenter may return null; then no model or view is created or registered, and
        // onDestroy skips the presenter.
        if (presenter != null) {
            presenter.registerModel(createModel());
            presenter.registerView(createView());
        }
        init();
        if (Build.VERSION.SDK_INT >= 23) {
            // An empty builder yields a VM policy with no checks, which from API 23 on replaces
            // any earlier VM policy.
            StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder().build();
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @CheckResult
    @NonNull
    @Override
    public final Observable<ActivityEvent> lifecycle() {
        // hide() returns a view that cannot be cast back to the subject, so callers cannot push
        // events.
        return lifecycleSubject.hide();
    }

    @CheckResult
    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @CheckResult
    @NonNull
    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event paired with the current one; for example, after RESUME it
        // completes on PAUSE, and after START on STOP.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    public abstract void initContentView(Bundle savedInstanceState);

    public abstract void init();

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.anim_enter, R.anim.anim_exit);
    }

    public void openActivity(Class clazz) {
        startActivity(new Intent(this, clazz));
    }

    public void openForResultActivity(Class clazz) {
        // Both result variants use request code 100. They call startActivityForResult directly, so
        // the startActivity override and its transition are not on this path.
        startActivityForResult(new Intent(this, clazz), 100);
    }

    public void openActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openForResultActivity(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @CallSuper
    @Override
    public void onPause() {
        // Pause and stop are emitted before the superclass call, whereas create, start and resume
        // are emitted after it, so bound streams end before the framework pauses or stops.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @CallSuper
    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the framework's onDestroy. The subclass hook runs first, then DESTROY ends
        // bound streams, and the presenter is destroyed last.
        beforeDestroy();
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (presenter != null) {
            presenter.destroy();
        }
    }

    /**
     * Empty hook that subclasses may override to release things before DESTROY is emitted.
     */
    public void beforeDestroy() {

    }

    /**
     * 初始化沉浸式
     */
    public void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.colorPrimary);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.flymeOSStatusBarFontColor(R.color.black);
        // The settings above take effect only when init applies them.
        mImmersionBar.init();
    }

    /**
     * 数组元素
     */
    public static final String[] permissionsGroup = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * 申请所有权限
     */
    @SuppressLint("CheckResult")
    public void requestPermission() {
        // RxPermissions emits one boolean, true only if every permission in the group is granted;
        // here the result is only logged.
        rxPermissions.request(permissionsGroup)
                .subscribe(granted -> PlusMyLogUtils.ShowMsg("申请结果:" + granted));
    }

    /**
     * 申请一个权限
     *
     * @param permissionsGroup
     */
    @SuppressLint("CheckResult")
    public void requestPermissionType(String[] permissionsGroup) {
        // The parameter shadows the static permissionsGroup field. The combined result also goes
        // to the listener when one is set.
        rxPermissions.request(permissionsGroup)
                .subscribe(granted -> {
                    PlusMyLogUtils.ShowMsg("申请结果:" + granted);
                    if (permissionResult != null) {
                        permissionResult.onPlusResult(granted);
                    }
                });
    }

    /**
     * 权限申请结果回调
     */
    public interface PlusPermissionResult {
        void onPlusResult(boolean isPermission);
    }

    /**
     * Set through setPermissionsListener; while it is null, requestPermissionType only logs.
     */
    public PlusPermissionResult permissionResult;

    /**
     * 设置权限申请结果回调(requestPermissionType的结果)
     */
    public void setPermissionsListener(PlusPermissionResult permissionResult) {
        this.permissionResult = permissionResult;
    }
}
