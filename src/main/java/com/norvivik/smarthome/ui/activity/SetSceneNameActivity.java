/*
 * Lets the user rename an item and returns the new name to the calling screen without any network
 * call. start() opens it for a result with the current name. initData prefills the field and, for
 * the "passageway" setType, limits it to 5 characters. Save returns the text under "nickname" with
 * RESULT_OK, while cancel just closes.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.model.bean.AnyEventType;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 修改名称
 */
public class SetSceneNameActivity extends BaseActivity {


    public ImageView title_img_left;
    public RelativeLayout title_right_bg;
    public EditText et_name;

    /**
     * requestCode is passed to startActivityForResult, so the caller's
     * onActivityResult sees it as requestCode; the edited name comes back under "nickname".
     */
    public static void start(@NonNull Activity context, @Nullable String name, int requestCode) {
        Intent intent = new Intent(context, SetSceneNameActivity.class);
        intent.putExtra("nickname", name);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutRes() {
        // Shares the activity_setname layout with SetNameActivity, so both use the same view ids.
        return R.layout.activity_setname;
    }

    @Override
    public void initView() {
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("修改名称");
        TextView title_tv_right = findView(R.id.title_tv_right);

        title_right_bg = findView(R.id.title_right_bg);
        title_tv_right.setText(getResources().getString(R.string.save));
        title_right_bg.setVisibility(View.VISIBLE);
        title_img_left = findView(R.id.title_img_left);
        et_name = findView(R.id.et_name);

    }

    @Override
    public void initData() {
        String nickName = getIntent().getStringExtra("nickname");
        String setType = getIntent().getStringExtra("setType");
        // A missing "nickname" extra leaves the field empty.
        et_name.setText(nickName == null ? "" : nickName);
        // start() never puts a "setType" extra, so the 5-character limit applies only when a
        // caller builds its own intent with setType "passageway"; a missing or other setType sets
        // no filter here.
        if (!StringUtils.isEmpty(setType) && setType.equals("passageway")) {
            et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        }
    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling sets no result, so the caller receives RESULT_CANCELED with no data.
                finish();
            }
        });

        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only fully empty text is rejected; nothing is sent to a server, the name is just
                // returned with RESULT_OK.
                if (et_name.getText().toString().isEmpty()) {
                    Toast.makeText(SetSceneNameActivity.this, "请输入名称", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent();
                    // The key matches the one start() uses for the input, so callers write and
                    // read the name under the same "nickname" key.
                    intent.putExtra("nickname", et_name.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();

                }

            }
        });
    }

    @Override
    public void onClick(View v, int id) {

    }

    /**
     * The override has an empty body, so any AnyEventType received here is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void EventBus(AnyEventType event) {
    }

}
