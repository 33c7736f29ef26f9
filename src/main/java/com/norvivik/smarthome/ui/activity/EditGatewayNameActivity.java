/*
 * Lets the user type a gateway name and returns it to the caller. The title bar shows text buttons
 * instead of the left icon. This activity is the click listener for the cancel, save and clear
 * views, and onClick tells them apart by view id. Save returns the trimmed text under "name" with
 * RESULT_OK; cancel finishes without setting a result, so the caller sees RESULT_CANCELED.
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

public class EditGatewayNameActivity extends BaseActivity {

    public TextView mTvLeft;
    public TextView mTvRight;
    public EditText mEtName;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_edit_gateway_name;
    }

    @Override
    public void initView() {
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("修改名称");

        RelativeLayout title_right_bg = findView(R.id.title_right_bg);
        title_right_bg.setVisibility(View.VISIBLE);
        mTvRight = findView(R.id.title_tv_right);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("保存");
        mTvRight.setOnClickListener(this);

        ImageView title_img_left = findView(R.id.title_img_left);
        title_img_left.setVisibility(View.GONE);
        mTvLeft = findView(R.id.title_tv_left);
        mTvLeft.setVisibility(View.VISIBLE);
        mTvLeft.setText("取消");
        mTvLeft.setOnClickListener(this);

        mEtName = findViewById(R.id.et_name);
        ImageView ivEdit = findView(R.id.iv_edit);
        ivEdit.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v, int id) {
        int viewId = v.getId();
        if (viewId == R.id.title_tv_left) {
            finish();
        } else if (viewId == R.id.title_tv_right) {
            // 保存
            Intent intent = new Intent();
            // Trimmed, so a name of only spaces comes back as an empty string.
            intent.putExtra("name", mEtName.getText().toString().trim());
            setResult(RESULT_OK, intent);
            finish();
        }else if (viewId == R.id.iv_edit){
            // The clear icon empties the field without leaving the screen.
            mEtName.setText("");
        }
    }

}
