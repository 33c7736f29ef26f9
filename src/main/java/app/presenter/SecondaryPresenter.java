package app.presenter;

import app.model.api.SecondaryModel;
import app.plus.mvp.view.SecondaryView;

/**
 * 更多菜单界面的Presenter：只转发模型的准备与释放
 */
public class SecondaryPresenter extends LifecyclePresenter<SecondaryModel, SecondaryView> {
}
