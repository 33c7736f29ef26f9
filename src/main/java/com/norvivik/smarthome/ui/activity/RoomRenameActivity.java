/*
 * Lets the user enter a new room name and shows the current name from the intent's "name" extra as
 * the hint. Confirming returns the trimmed text to the caller as "name" with RESULT_OK. The back
 * control finishes without setting a result.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;

public class RoomRenameActivity extends BaseActivity {

    public EditText mEtName;
    public ImageView mIvClear;
    public TextView mTvRight;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_room_rename;
    }

    @Override
    public void initView() {
        TextView tv = findView(R.id.title_tv);
        tv.setText("房间名称");

        findView(R.id.title_left_bg).setOnClickListener(this);
        View rightBg = findView(R.id.title_right_bg);
        rightBg.setVisibility(View.VISIBLE);
        rightBg.setOnClickListener(this);
        mTvRight = findView(R.id.title_tv_right);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("确定");

        mEtName = findView(R.id.et_name);
        mIvClear = findView(R.id.iv_clear);
        mIvClear.setOnClickListener(this);
    }

    @Override
    public void initData() {
        String name = getIntent().getStringExtra("name");
        // The current name is shown only as a hint, so confirming with an untouched field returns
        // nothing.
        mEtName.setHint(name);
    }

    @Override
    public void onClick(View v, int id) {
        // Dispatches on the clicked view's id.
        int viewId = v.getId();
        if (viewId == R.id.title_left_bg) {
            finish();
        } else if (viewId == R.id.title_right_bg) {
            String newName = mEtName.getText().toString().trim();
            // Blank or whitespace-only input is ignored and the screen stays open.
            if (newName == null || "".equals(newName)) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("name", newName);
            setResult(RESULT_OK, intent);
            finish();
        } else if (viewId == R.id.iv_clear) {
            mEtName.setText("");
        }
    }

    @Override
    public void initListener() {

    }

}
