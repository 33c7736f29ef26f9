/*
 * Presenter pairing AppModel with ResultView; it sends no requests, and view destruction only
 * calls prepare() on a present model.
 */
package app.account.presenter;

import app.remote.api.AppModel;
import app.view.contract.ResultView;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;

public class CoreReleasePresenter extends BasePresenter<AppModel, ResultView> {

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.prepare();
        }
    }

    public void release() {

    }
}
