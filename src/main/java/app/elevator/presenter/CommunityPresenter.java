/*
 * Presenter that ties a DoorModel to a RefreshView; it issues no requests and only releases the
 * model when the view is destroyed.
 */
package app.elevator.presenter;

import app.elevator.model.DoorModel;
import app.mvp.view2.RefreshView;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

public class CommunityPresenter extends BasePresenter<DoorModel, RefreshView>{

    @Override
    public void onViewDestroy() {
        if(model != null) {
            model.release();
        }
    }

    public void release() {

    }
}
