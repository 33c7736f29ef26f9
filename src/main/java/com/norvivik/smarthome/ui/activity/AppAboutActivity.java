/*
 * A static screen: initView sets the title and version text, initListener wires only the back
 * button, and initData has nothing to load.
 */
package com.norvivik.smarthome.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;

/**
 * 关于：应用名称与当前版本（R.string.version_name 冒号后的部分）。
 */
public class AppAboutActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_app_about;
    }

    @Override
    public void initView() {
        ((TextView) findView(R.id.title_tv)).setText("关于");
        // indexOf returns -1 when there is no colon, so substring(0) keeps the whole string. For
        // example, "ver:1.2" shows as "V1.2".
        String version = getResources().getString(R.string.version_name);
        ((TextView) findView(R.id.tv_about_version)).setText("当前版本 V" + version.substring(version.indexOf(":") + 1));
    }

    @Override
    public void initListener() {
        findView(R.id.title_left_bg).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v, int action) {
    }
}
