package app.presenter;

import app.model.api.TertiaryModel;
import app.plus.mvp.view.TertiaryView;

/**
 * 网页界面的Presenter：只转发模型的准备与释放
 */
public class TertiaryPresenter extends LifecyclePresenter<TertiaryModel, TertiaryView> {
}
