/*
 * Base fragment for the MVP classes: it wires a presenter to its model and view, and it reports
 * its own lifecycle as RxLifecycle ActivityEvents. onAttach gets the presenter, model and view
 * from the BaseMvp factory methods. onCreateView hands layout inflation to initRootView, and
 * onViewCreated emits CREATE before calling init. Each later callback pushes the matching event
 * into lifecycleSubject, so streams composed with bindToLifecycle or bindUntilEvent complete at
 * the paired event. onDestroy then tears down the presenter and drops it.
 */
package com.zallelin.libmvpbase.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.view.BaseMvp;
import com.zallelin.libmvpbase.app.view.BaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseMvpFragment<M extends BaseModel, V extends BaseView, P extends BasePresenter>
        extends Fragment
        implements LifecycleProvider<ActivityEvent>, BaseMvp<M, V, P> {

    /**
     * Keeps the latest event and replays it to each new subscriber, so a stream bound late still
     * sees the current phase. It holds no value until onViewCreated emits CREATE.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    public P presenter;

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        // hide() makes the exposed stream read-only, so callers of lifecycle() cannot cast it back
        // to the subject and push events.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // RxLifecycle's activity mapping ends the stream at the event paired with the latest one:
        // CREATE to DESTROY, START to STOP, RESUME to PAUSE, PAUSE to STOP and STOP to DESTROY.
        // For example, a stream bound while resumed completes on onPause.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter is built before any view exists. The null check lets a subclass return
        // null from createPresenter and skip model and view registration.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.registerModel(createModel());
            //noinspection unchecked
            presenter.registerView(createView());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return initRootView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        init();
    }

    @Override
    @CallSuper
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    @CallSuper
    public void onPause() {
        // PAUSE and STOP are emitted before super, so bound streams end while the fragment is
        // still in its earlier state. This mirrors START and RESUME, which are emitted after
        // super.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    @CallSuper
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // destroy runs here and the presenter is cleared, so onDetach does not destroy it again.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    public void openActivity(final Activity activity, final Class clazz) {
        Intent intent = new Intent(activity, clazz);
        activity.startActivity(intent);
    }

    public void openActivity(Activity activity, Class clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public void openForResultActivity(Activity activity, Class clazz, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        intent.putExtras(bundle);
        // Calls the fragment's own startActivityForResult, so the result returns to this
        // fragment's onActivityResult with request code 100. The openActivity variants instead
        // start from the activity that is passed in.
        startActivityForResult(intent, 100);
    }

    public abstract View initRootView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void init();
}
