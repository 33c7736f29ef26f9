package com.zallelin.libmvpbase.app.view;

/**
 * 当前MVP中定义的View功能 --- 每个界面的View接口都继承它
 */
public interface BaseView {
    void onLoading();      //开始加载

    void hideLoading();    //加载结束
}
