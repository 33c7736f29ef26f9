package app.presenter;

import app.model.api.CommonModel;
import app.view.CommonView;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;

/**
 * 启动界面的Presenter：只转发模型的准备与释放
 */
public class CommonPresenter extends BasePresenter<CommonModel, CommonView> {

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
