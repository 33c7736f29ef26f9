package app.presenter;

import app.model.api.AuxiliaryModel;
import app.view.AuxiliaryView;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;

/**
 * 主界面的Presenter：只转发模型的准备与释放
 */
public class AuxiliaryPresenter extends BasePresenter<AuxiliaryModel, AuxiliaryView> {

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
