/*
 * Base activity that sets its layout from getLayoutRes, adds itself to two activity registries,
 * wires clicks across the content view, switches to full-screen mode and then runs the init hooks.
 * onDestroy removes it from both registries. A click on btn_back finishes the activity, and every
 * other wired click goes to the two-argument onClick with the view's id.
 */
package com.norvivik.smarthome.common.base;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.base.BaseView;
import com.norvivik.smarthome.common.util.ActivityCollector;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.manager.ActivityManager;

public abstract class BaseGuideActivity extends AppCompatActivity implements IUIOperation, BaseView {


    @Override
    public void hideLoading() {
        BaseView.super.hideLoading();
    }

    @Override
    public void onHttpSuccess(int cmd, Message msg) {

    }

    @Override
    public void onHttpError(int cmd, String error) {

    }

    @Override
    public void showLoading() {
        BaseView.super.showLoading();
    }

    /**
     * The cast to T is unchecked, so a wrong target type fails with ClassCastException where the
     * caller assigns the result.
     */
    public <T> T findView(int resId) {
        return (T) findViewById(resId);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_back) {

            finish();
        } else {

            onClick(view, view.getId());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first: the click wiring and init hooks below look up views inside this
        // content.
        setContentView(getLayoutRes());
        ActivityCollector.addActivity(this);
        ActivityManager.getAppManager().addActivity(this);
        Utils.findButtonAndSetOnClickListener(findViewById(android.R.id.content), this);

        /* 设置当前页面，全屏显示无状态栏  */
        Global.setNoStatusBarFullMode(this);
        /* 设置状态栏字体颜色  */
        Global.setAndroidNativeLightStatusBar(this, true);


        initView();
        initListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
        ActivityManager.getAppManager().finishActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
