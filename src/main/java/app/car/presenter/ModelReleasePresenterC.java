/*
 * Issues no requests; it only releases its BlankMemberModel, when set, as the ToastView is
 * destroyed.
 */
package app.car.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.contract.model.BlankMemberModel;
import app.mvp.view.ToastView;

public class ModelReleasePresenterC extends BasePresenter<BlankMemberModel, ToastView> {

    public void onViewDetach() {

    }

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
    }

}
