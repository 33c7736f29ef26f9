package app.bluetooth.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.bluetooth.model.NoticeModel;
import app.bluetooth.view.NoticeView;

/**
 * Releases the model on view destroy, and only when it was set.
 */
public class NoticePresenter extends BasePresenter<NoticeModel, NoticeView> {

    @Override
    public void onViewDestroy() {
        if (null != model) {
            model.release();
        }
    }

    public void releaseModel() {

    }
}
