/*
 * Binds the settings model to a content view and issues no requests of its own; its only behavior
 * is releasing the model when the view is destroyed.
 */
package app.elevator.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.elevator.model.SettingsModel;
import app.mvp.view2.ContentView;

public class SimplePresenter extends BasePresenter<SettingsModel,ContentView>{
    public void release() {
    }

    @Override
    public void onViewDestroy() {
        if (model!=null) {
            model.release();
        }
    }
}
