/*
 * Confirmation screen shown after a group is created; its button and the back key both set
 * RESULT_OK, which AddRgbwGroupCfgActivity reads in onActivityResult to finish itself as well.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.model.bean.AnyEventType;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddRgbwGroupCfgSuccessActivity extends BaseActivity {
    public TextView tv_add_group;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_rgbw_group_cfg_success;
    }

    @Override
    public void initView() {
        tv_add_group= findView(R.id.tv_add_group);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tv_add_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty intent is enough, since the caller checks only the result code and
                // request code.
                Intent intent=new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view, int position) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The result is set before super handles the key and finishes, so leaving by back reports
        // the same RESULT_OK as the button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK,new Intent());
        }
        return super.onKeyDown(keyCode, event);

    }
}
