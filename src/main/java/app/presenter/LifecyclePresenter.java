/*
 * Base presenter that passes prepare and view-destroy on to the model as prepare and release,
 * doing nothing while no model is set.
 */
package app.presenter;

import app.model.api.LifecycleModel;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;
import com.zallelin.libmvpbase.app.view.BaseView;

/**
 * 转发模型的准备与释放的Presenter
 */
public abstract class LifecyclePresenter<M extends LifecycleModel, V extends BaseView> extends BasePresenter<M, V> {

    public void prepare() {
        if (model != null) {
            model.prepare();
        }
    }

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
    }
}
