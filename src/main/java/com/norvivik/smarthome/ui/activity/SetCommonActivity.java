/*
 * Edits one account or device field chosen by the "type" extra and returns the result to the
 * caller. initData relies on the views found in initView: it labels them from the "remark" extra
 * and sets the input length limit by type. initListener wires cancel and save. Password and
 * remarks changes are sent through AccountDetailsPresenter on the "show" account bean, and the
 * screen closes only once onHttpSuccess sees request id 32 with code 200. Serial and rgbwName
 * values are returned at once, and each successful path puts the entered text under "change" with
 * RESULT_OK.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.ZhengZe;
import com.norvivik.smarthome.model.bean.AccountManageBean;
import com.norvivik.smarthome.model.bean.UpdateAccountBean;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;

public class SetCommonActivity extends BaseActivity {

    public TextView title_tv;
    public TextView title_tv_left;
    public TextView tv_show_name;
    public EditText et_name;
    public RelativeLayout title_right_bg;
    public ImageView title_img_left;
    /**
     * settype picks the edit mode and is compared with equals directly, so the "type" extra must
     * be present; tittle is the field label used in the title, the label and the empty-input
     * toast.
     */
    public String settype, tittle;
    public AccountDetailsPresenter accountDetailsPresenter;
    /**
     * Account record received as the "show" extra; only the password and remarks paths write to it
     * and send it.
     */
    public AccountManageBean.DatasBean.ResultListBean accountManageBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_set_common;
    }

    @Override
    public void initView() {

        title_tv = findView(R.id.title_tv);
        tv_show_name = findView(R.id.tv_show_name);
        TextView title_tv_right = findView(R.id.title_tv_right);
        title_right_bg = findView(R.id.title_right_bg);
        title_tv_right.setText(getResources().getString(R.string.save));
        title_right_bg.setVisibility(View.VISIBLE);

        title_img_left = findView(R.id.title_img_left);
        title_img_left.setVisibility(View.GONE);
        et_name = findView(R.id.et_name);
        title_tv_left = findView(R.id.title_tv_left);
        title_tv_left.setVisibility(View.VISIBLE);
        title_tv_left.setText(getResources().getString(R.string.cancel));

    }

    @Override
    public void initData() {
        accountManageBean = (AccountManageBean.DatasBean.ResultListBean) getIntent().getSerializableExtra("show");
        settype = getIntent().getStringExtra("type");
        tittle = getIntent().getStringExtra("remark");
        accountDetailsPresenter = new AccountDetailsPresenter(this);
        title_tv.setText("设置" + tittle);
        tv_show_name.setText(tittle);
        // Remarks, serial and rgbwName are capped at 8 characters, with rgbwName also getting the
        // current name prefilled and its own title; every other type, password included, is capped
        // at 16.
        if (settype.equals("remarks") || settype.equals("serial")) {
            et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        } else if (settype.equals("rgbwName")) {
            title_tv.setText("修改名称");
            tv_show_name.setText("名称:");
            et_name.setText(tittle);
            et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
        } else
            et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});


    }

    @Override
    public void initListener() {
        // The token is read once when the listeners are set up and captured by the save handler,
        // so a later change to the stored "tocket" is not seen here.
        String Tocket = SharedPreUtil.getString(this, "tocket", "");
        title_tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only fully empty text is rejected; for a type outside the four handled below, a
                // non-empty save does nothing.
                if (et_name.getText().toString().isEmpty()) {
                    Toast.makeText(SetCommonActivity.this, "请输入您的" + tittle, Toast.LENGTH_LONG).show();
                } else {
                    if (settype.equals("password")) {
                        if (ZhengZe.isPassword(et_name.getText().toString())) {
                            accountManageBean.setPassword(et_name.getText().toString());
                            accountDetailsPresenter.changeAccpontDetails(Tocket, accountManageBean);
                        } else Toast.makeText(SetCommonActivity.this, "请输入有效密码", Toast.LENGTH_LONG).show();
                    } else if (settype.equals("remarks")) {
                        accountManageBean.setNickname(et_name.getText().toString());
                        accountDetailsPresenter.changeAccpontDetails(Tocket, accountManageBean);
                    } else if (settype.equals("serial")) {
                        // A serial must be exactly 8 characters, for example "12345678"; seven
                        // characters only shows the toast and keeps the screen open.
                        if (et_name.getText().toString().length() == 8) {
                            Intent intent = new Intent();
                            intent.putExtra("change", et_name.getText().toString());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else
                            Toast.makeText(SetCommonActivity.this, "请输入有效序列号", Toast.LENGTH_SHORT).show();

                    } else if (settype.equals("rgbwName")) {
                        Intent intent = new Intent();
                        intent.putExtra("change", et_name.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v, int id) {
    }

    @Override
    public void onHttpError(int requestId, String error) {
        super.onHttpError(requestId, error);

        Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onHttpSuccess(int requestId, Message msg) {
        super.onHttpSuccess(requestId, msg);
        switch (requestId) {
            // A reply with any code other than 200, or a null body, leaves the screen open without
            // a message, while onHttpError shows the same failure toast for every request.
            case 32:
                UpdateAccountBean updateAccountBean = (UpdateAccountBean) msg.obj;
                if (updateAccountBean != null && updateAccountBean.getCode() == 200) {
                    Intent intent = new Intent();
                    intent.putExtra("change", et_name.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;

        }
    }
}
