/*
 * First account-migration step: a screen with a name field and a next-step action in the title
 * bar. Tapping the right title area starts AccountMove2Activity, and the back icon finishes this
 * screen. The typed name is never read or passed on, so the next screen opens with no input from
 * this one.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;

public class AccountMoveActivity extends BaseActivity {
    public ImageView title_img_left;
    public RelativeLayout title_right_bg;
    public EditText et_name;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_account_move;
    }

    @Override
    public void initView() {
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("账号迁移");
        TextView title_tv_right = findView(R.id.title_tv_right);
        title_right_bg = findView(R.id.title_right_bg);
        // Both the container and its text view are made visible; the right title area is hidden by
        // default in the shared title layout.
        title_right_bg.setVisibility(View.VISIBLE);
        title_tv_right.setVisibility(View.VISIBLE);
        title_tv_right.setText("下一步");
        title_img_left = findView(R.id.title_img_left);
        et_name = findView(R.id.et_name);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent has no extras, and this screen stays on the back stack beneath
                // AccountMove2Activity.
                Intent intent = new Intent(AccountMoveActivity.this, AccountMove2Activity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v, int position) {

    }
}
