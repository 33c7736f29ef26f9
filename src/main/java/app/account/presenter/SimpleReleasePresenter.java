package app.account.presenter;

import app.remote.api.SettingsModel;
import app.view.contract.LoadingView;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;

public class SimpleReleasePresenter extends BasePresenter<SettingsModel, LoadingView> {

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.prepare();
        }
    }

    public void release() {

    }
}
