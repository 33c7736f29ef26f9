package app.presenter;

import app.model.api.CommonModel;
import app.view.CommonView;

/**
 * 启动界面的Presenter：只转发模型的准备与释放
 */
public class CommonPresenter extends LifecyclePresenter<CommonModel, CommonView> {
}
