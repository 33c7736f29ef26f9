/*
 * Screen registered at route "home/AjjyPlusOpenWebActivity" that inflates
 * activity_ajjy_plus_open_web and prepares its TertiaryPresenter in init. The activity acts as its
 * own view, back() finishes it, and the loading and data callbacks do nothing.
 */
package com.welbefen.ajjyplusproject.activity;

import android.os.Bundle;

import com.welbefen.ajjyplusproject.R;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

import app.model.impl.TertiaryModelImpl;
import app.model.api.TertiaryModel;
import app.presenter.TertiaryPresenter;
import app.plus.mvp.view.TertiaryView;

@Route("home/AjjyPlusOpenWebActivity")
public class AjjyPlusOpenWebActivity extends BaseMvpActivity<TertiaryModel, TertiaryView, TertiaryPresenter> implements TertiaryView {
    @Override
    public TertiaryModel createModel() {
        return new TertiaryModelImpl();
    }

    @Override
    public TertiaryView createView() {
        // Returning this makes the activity the view that the presenter reports to.
        return this;
    }

    @Override
    public TertiaryPresenter createPresenter() {
        return new TertiaryPresenter();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void init() {
        presenter.prepare();
    }

    @Override
    public void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ajjy_plus_open_web);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData() {

    }
}
