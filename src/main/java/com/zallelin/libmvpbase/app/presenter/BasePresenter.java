/*
 * Holds the model strongly and the view only through a weak reference, so the presenter does not
 * keep a view alive. destroy drops both and then calls the subclass hook.
 */
package com.zallelin.libmvpbase.app.presenter;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {

    public WeakReference<V> viewRef;

    public M model;

    public V getView() {
        // Returns null before registerView, after destroy, or once the view has been
        // garbage-collected.
        return viewRef == null ? null : viewRef.get();
    }

    public void destroy() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
            model = null;
        }
        onViewDestroy();
    }

    public abstract void onViewDestroy();

    public void registerView(V view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void registerModel(M model) {
        this.model = model;
    }

}
