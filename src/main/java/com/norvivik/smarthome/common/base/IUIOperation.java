/*
 * Contract for a screen: supply a layout resource, initialise views, listeners and data, and
 * handle clicks with an extra action code.
 */
package com.norvivik.smarthome.common.base;

import android.view.View;

import androidx.annotation.LayoutRes;

public interface IUIOperation extends View.OnClickListener {

    /**
     * 初始化视图
     */
    void initView();

    /**
     * 初始化事件
     */
    void initListener();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 绑定布局
     */
    @LayoutRes
    int getLayoutRes();

    /**
     * 事件处理接口
     *
     */
    void onClick(View v, int action);

}
