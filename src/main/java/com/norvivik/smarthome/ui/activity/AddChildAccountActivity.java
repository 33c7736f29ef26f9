/*
 * Receives a SmsBean as a serializable intent extra and closes itself at once when that extra is
 * absent; its view, listener and click hooks do nothing.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.model.bean.SmsBean;

public class AddChildAccountActivity extends BaseActivity {

    public SmsBean smsBean;

    public static void start(Context context, SmsBean smsBean) {
        Intent intent = new Intent(context, AddChildAccountActivity.class);
        intent.putExtra("smsBean", smsBean);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_child_account;
    }

    @Override
    public void initData() {

        smsBean = (SmsBean) getIntent().getSerializableExtra("smsBean");
        // finish() only asks for the close; this method still returns normally, and nothing after
        // the check reads smsBean.
        if (smsBean ==null) {
            finish();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v, int position) {

    }
}
