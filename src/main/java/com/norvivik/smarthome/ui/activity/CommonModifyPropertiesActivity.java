/*
 * Generic single-field edit screen. start() opens it for a result with a title and a starting
 * value, and initData shows both. The "保存" title action returns the field's current text under
 * "result" with RESULT_OK. The delete button clears the field.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.ui.util.TextUtil;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;

public class CommonModifyPropertiesActivity extends BaseActivity  {
    public CommonTitleView commonBar;
    public TextView titleNameView;
    public EditText inputEditView;
    public ImageView deleteBtn;

    public String titleName;
    public String inputString;

    @Override
    public void onClick(View v, int viewId) {

    }

    /**
     * The caller gets the edited text back in onActivityResult under the requestCode it passes
     * here.
     */
    public static void start(Activity context, String name, String inputString, int requestCode) {
        Intent it = new Intent(context, CommonModifyPropertiesActivity.class);
        it.putExtra("titleName", name);
        it.putExtra("inputString", inputString);
        context.startActivityForResult(it,requestCode);

    }

    @Override
    public void initView() {
        commonBar = findViewById(R.id.commonBar);
        titleNameView = findViewById(R.id.titleName);
        inputEditView = findViewById(R.id.inputEdit);
        deleteBtn = findViewById(R.id.deleteBtn);

        // The text is read at save time, so clearing by deleteBtn is included; an empty field
        // returns an empty string, not null.
        commonBar.leftText("取消").rightText("保存", Color.parseColor("#268CFF"), view -> {
            Intent intent = new Intent();
            intent.putExtra("result", inputEditView.getEditableText().toString());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_common_modify_properties;
    }

    @Override
    public void initData() {
        titleName = getIntent().getStringExtra("titleName");
        inputString = getIntent().getStringExtra("inputString");
        // commonBar is used here, so initView must have bound it before initData runs.
        commonBar.title(titleName);

        TextUtil.setText(titleNameView, titleName);
        TextUtil.setText(inputEditView, inputString);
    }

    @Override
    public void initListener() {
        deleteBtn.setOnClickListener(v -> inputEditView.setText(""));
    }
}
