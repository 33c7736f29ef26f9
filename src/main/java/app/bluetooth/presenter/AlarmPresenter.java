/*
 * Presenter binding AlarmModel to ConfirmView. Beyond construction, its only work is calling
 * release on the model, if one is attached, when the view is destroyed.
 */
package app.bluetooth.presenter;

import app.bluetooth.model.AlarmModel;
import app.bluetooth.view.ConfirmView;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

public class AlarmPresenter extends BasePresenter<AlarmModel, ConfirmView> {

    public AlarmPresenter(){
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
