/*
 * Provides two transformers to apply with compose. One runs the subscription on the io scheduler
 * and delivers results on the main thread; the other ends the stream when the activity is
 * destroyed.
 */
package com.zallelin.libmvpbase.app.rxjava;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换与生命周期绑定
 */
public class RxSchedulers {

    /** 在io线程请求，在主线程回调 */
    public static <T> ObservableTransformer<T, T> compose() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** 界面销毁时结束请求 */
    public static <T> ObservableTransformer<T, T> lifecycle(LifecycleProvider<ActivityEvent> provider) {
        // At DESTROY the stream completes, so observers receive no later onNext.
        return provider.bindUntilEvent(ActivityEvent.DESTROY);
    }
}
