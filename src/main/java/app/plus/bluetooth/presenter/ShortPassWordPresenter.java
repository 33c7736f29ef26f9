/*
 * Holds a NoticeModel for a ShortPassWordView and sends nothing itself. When the view is
 * destroyed, it releases that model if one is present.
 */
package app.plus.bluetooth.presenter;

import com.zallelin.libmvpbase.app.presenter.BasePresenter;

import app.bluetooth.model.NoticeModel;
import app.plus.bluetooth.view.ShortPassWordView;

public class ShortPassWordPresenter extends BasePresenter<NoticeModel, ShortPassWordView> {

    @Override
    public void onViewDestroy() {
        if (null != model) {
            model.release();
        }
    }

    public void releaseModel() {

    }
}
