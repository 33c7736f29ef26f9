/*
 * Shows a page with a header text and a web view, where the header and the page address come from
 * the "title" and "url" extras of the launching intent. AjjyPlusPaySubmitActivity opens it this
 * way for its agreement link. The init call must come after initContentView, because initViews and
 * loadIntentExtras both read binding. initViews sets the default header "缴费说明" first, so a
 * non-empty title extra replaces it.
 */
package com.welbefen.ajjyplusproperty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.car.presenter.BillPresenter;
import app.contract.model.BlankBillModel;
import app.mvp.view.ContentView;
import app.plus.data.PlusCouponApiImpl;

import com.welbefen.ajjyplusproperty.databinding.ActivityAjjyPlusPayDescribeBinding;
import com.chenenyu.router.annotation.Route;
import com.zallelin.libmvpbase.app.base.BaseMvpActivity;

@Route(value = "pay/AjjyPlusPayDescribeActivity")
public class AjjyPlusPayDescribeActivity extends BaseMvpActivity<BlankBillModel, ContentView, BillPresenter> implements ContentView {
public ActivityAjjyPlusPayDescribeBinding binding;
        /*设置Presenter,主要用于创建Presenter*/
@Override
public BillPresenter createPresenter() {
        return new BillPresenter();
        }

/*设置Model,主要用于创建Model*/
@Override
public BlankBillModel createModel() {
        return new PlusCouponApiImpl();
        }

/*设置View,主要用于创建View*/
@Override
public ContentView createView() {
        return this;
        }

@Override
public void onLoading() {

        }

@Override
public void hideLoading() {

        }

/*实例化View,主要用于创建初始化View*/
@Override
public void initContentView(Bundle savedInstanceState) {
        // This assigns binding. init, the back button handler and loadIntentExtras all read it, so
        // this must run before any of them.
        binding = ActivityAjjyPlusPayDescribeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        }

/*关闭页面*/
@Override
public void showLoading() {
        // showLoading closes the page rather than showing anything. Nothing in this class calls
        // it.
        finish();
        }



/*不做任何事件*/
public void onReset() {

        }

/*不做任何事件*/
private void setupNothing() {

        }

/*按钮初始化*/
private void initViews()
        {
                /*头控件*/
                binding.plusPropertyHead.centerText.setText("缴费说明");
                /*返回*/
                binding.plusPropertyHead.leftImgLay.setOnClickListener(new View.OnClickListener()
                {
                        @Override
                        public void onClick(View view) {
                                finishActivity();
                        }
                });

        }

/*初始化页面类*/
@Override
public void init() {
        presenter.release();
	/*不做任何事件*/
        setupNothing();
       /*事件监听*/
        initViews();

        // Runs after initViews, so a supplied title overwrites the default header text set there.
        loadIntentExtras();
        }

/*添加加载intent内容处理*/
private void loadIntentExtras()
{
    // With no intent or no extras, the page keeps the default header and the web view loads
    // nothing.
    Intent intent = getIntent();
    if (intent == null)
        return;

    Bundle extras = intent.getExtras();
    if (extras == null)
        return ;

    // The "" defaults make an absent key and an empty value behave the same. For example, extras
    // holding only a url keep the header "缴费说明" but still load that url.
    String title = extras.getString("title", "");
    String url = extras.getString("url", "");
    if(title.equals(""))
        ;
    else
    {
        binding.plusPropertyHead.centerText.setText(title);
    }

    if(url.equals(""))
        ;
    else
    {
        binding.webView.loadUrl(url);
    }

}

/*关闭活动*/
    public void finishActivity()
{
    finish();
}

        }
