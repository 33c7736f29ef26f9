package app.presenter;

import app.model.api.SecondaryModel;
import app.plus.mvp.view.SecondaryView;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;

/**
 * 更多菜单界面的Presenter：只转发模型的准备与释放
 */
public class SecondaryPresenter extends BasePresenter<SecondaryModel, SecondaryView> {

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
