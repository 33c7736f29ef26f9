/*
 * Second account-migration step: a screen with a name field and a confirm action in the title bar.
 * The back icon finishes the screen, and tapping the right title area opens another instance of
 * this same activity class. Nothing is read from et_name, and initData loads nothing.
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

public class AccountMove2Activity extends BaseActivity {
    public ImageView title_img_left;
    public RelativeLayout title_right_bg;
    public EditText et_name;
    @Override
    public int getLayoutRes() {
        return R.layout.activity_account_move2;
    }

    @Override
    public void initView() {
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("账号迁移");
        TextView title_tv_right = findView(R.id.title_tv_right);
        title_right_bg = findView(R.id.title_right_bg);
        // The right title area is hidden by default in the shared layout, so both the container
        // and its text must be made visible for the confirm label to show.
        title_right_bg.setVisibility(View.VISIBLE);
        title_tv_right.setVisibility(View.VISIBLE);
        title_tv_right.setText("确定");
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
                // The intent targets this same class and carries no extras.
                Intent intent = new Intent(AccountMove2Activity.this, AccountMove2Activity.class);
                startActivity(intent);
            }
        });
        // setOnClickListener keeps only one listener per view, so this assignment replaces the one
        // above; pressing the icon still finishes the screen.
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onClick(View v, int position) {

    }
}
