/*
 * Presenter binding LockModel to RefreshView. Its only work is calling release on the model, if
 * one is attached, when the view is destroyed.
 */
package app.bluetooth.presenter;

import app.bluetooth.model.LockModel;
import app.bluetooth.view.RefreshView;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

public class LockPresenter extends BasePresenter<LockModel, RefreshView> {

    public LockPresenter(){
        super();
    }

    public void release() {

    }

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
    }
}
