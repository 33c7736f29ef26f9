/*
 * Lets the user edit a family name received in the "family_name_mesage" extra and return it to the
 * calling screen. Cancel closes the screen without setting a result. Save rejects a name made only
 * of spaces; otherwise it returns the trimmed text under "family_name_mesage_return" with
 * RESULT_OK.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;

import org.apache.commons.lang3.StringUtils;

public class FamilyNameActivity extends BaseActivity {

    public TextView title_tv_left;
    public TextView title_tv_right;
    public EditText f_ed;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_familyname;
    }

    @Override
    public void initView() {
        String family_name = getIntent().getStringExtra("family_name_mesage");
        //左边图片
        ImageView title_img = findView(R.id.title_img_left);
        //右边背景
        RelativeLayout title_right_bg = findView(R.id.title_right_bg);
        title_right_bg.setVisibility(View.VISIBLE);
        // INVISIBLE hides the left icon but keeps its space; a text label takes its place as the
        // cancel button.
        title_img.setVisibility(View.INVISIBLE);
        //左边取消
        title_tv_left = findView(R.id.title_tv_left);
        title_tv_left.setVisibility(View.VISIBLE);
        title_tv_left.setText("取消");
        //右边保存
        title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setText("保存");
        title_tv_right.setVisibility(View.VISIBLE);

        f_ed = findView(R.id.f_ed);

        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("家庭名称");

        f_ed.setText(family_name);
        f_ed.requestFocus();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        title_tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set, so the caller receives RESULT_CANCELED.
                finish();
            }
        });

        title_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only ordinary spaces are removed before the emptiness check, so tabs or newlines
                // alone pass it. The returned value is trimmed instead, so " a b " passes the
                // check as "ab" and is returned as "a b".
                if (StringUtils.isEmpty(f_ed.getText().toString().replace(" ",""))) {
                    Toast.makeText(FamilyNameActivity.this, "名称不能为空", Toast.LENGTH_SHORT).show();

                } else {
                    Intent intent = new Intent();
                    intent.putExtra("family_name_mesage_return", f_ed.getText().toString().trim());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View view, int id) {

    }
}
