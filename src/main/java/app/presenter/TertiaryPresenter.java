package app.presenter;

import app.model.api.TertiaryModel;
import app.plus.mvp.view.TertiaryView;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;

/**
 * 网页界面的Presenter：只转发模型的准备与释放
 */
public class TertiaryPresenter extends BasePresenter<TertiaryModel, TertiaryView> {

    public void prepare() {
        if (model != null) {
            model.prepare();
        }
    }

    @Override
    public void onViewDestroy() {
        if (model != null) {
            model.release();
        }
    }
}
