package app.presenter;

import app.model.api.AuxiliaryModel;
import app.view.AuxiliaryView;

/**
 * 主界面的Presenter：只转发模型的准备与释放
 */
public class AuxiliaryPresenter extends LifecyclePresenter<AuxiliaryModel, AuxiliaryView> {
}
