/*
 * Shows a static filing-information page, titled from R.string.about_30, whose header back area
 * closes the activity.
 */
package com.norvivik.smarthome.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;

/**
 * 备案信息页面
 */
public class AppBeiAnActivity extends BaseActivity {

    /**
     * Header back area, looked up in initView and given its click handler in initListener.
     */
    public RelativeLayout title_left_bg; //头部布局
    @Override
    public int getLayoutRes() {
        return R.layout.activity_app_beian;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.title_tv)).setText(getResources().getString(R.string.about_30));//备案信息
        title_left_bg = findView(R.id.title_left_bg);
    }

    @Override
    public void onClick(View v, int pos) {

    }
}
