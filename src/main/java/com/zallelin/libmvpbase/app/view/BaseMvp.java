/*
 * Declares factory methods for a screen's model, view and presenter, typed by the MVP base
 * interfaces.
 */
package com.zallelin.libmvpbase.app.view;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.presenter.BasePresenter;

/**
 * 界面创建自己的Model、View、Presenter
 */
public interface BaseMvp<M extends BaseModel, V extends BaseView, P extends BasePresenter> {
    M createModel();

    V createView();

    P createPresenter();
}
