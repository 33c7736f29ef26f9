/*
 * Presenter binding ElevatorModel to BasicActionView. Its only work is calling release on the
 * model, if one is attached, when the view is destroyed.
 */
package app.bluetooth.presenter;

import app.bluetooth.model.ElevatorModel;
import app.bluetooth.view.BasicActionView;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

public class ElevatorPresenter extends BasePresenter<ElevatorModel, BasicActionView> {

    public ElevatorPresenter(){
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
