/*
 * Lets the user type an address and save it to the account. The address is written into the
 * UserInfo passed under "userDataBean", which is then sent through AccountDetailsPresenter with
 * the token stored under "tocket". When onHttpSuccess reports service 26 with code 200, the typed
 * text is returned under "address" with RESULT_OK and the screen closes. Any other reply leaves it
 * open.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.UserInfo;
import com.norvivik.smarthome.presenter.AccountDetailsPresenter;

public class SetAddressActivity extends BaseActivity {

    public ImageView title_img_left;
    public EditText et_name;
    public RelativeLayout title_right_bg;
    /**
     * Its datas object is changed in place before the update request, so it keeps the new address
     * even if the request fails.
     */
    public UserInfo userDataBean;
    public AccountDetailsPresenter accountDetailsPresenter;

    @Override
    public int getLayoutRes() {

        return R.layout.activity_setasress;
    }

    @Override
    public void onClick(View v, int resId) {
    }

    @Override
    public void initView() {
        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText("设置地址");
        TextView title_tv_right = findView(R.id.title_tv_right);
        title_right_bg = findView(R.id.title_right_bg);
        title_tv_right.setText("确定");
        title_right_bg.setVisibility(View.VISIBLE);
        title_img_left = findView(R.id.title_img_left);
        et_name = findView(R.id.et_name);

    }

    @Override
    public void initData() {
        // Must be present: the confirm handler dereferences it without a check.
        userDataBean = (UserInfo) getIntent().getSerializableExtra("userDataBean");
        accountDetailsPresenter = new AccountDetailsPresenter(this);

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
                // isEmpty does not trim, so whitespace-only input like "  " passes and is sent as
                // the address.
                if (et_name.getText().toString().isEmpty()) {
                    Toast.makeText(SetAddressActivity.this, "请输入地址", Toast.LENGTH_LONG).show();
                } else {
                    userDataBean.getDatas().setAddress(et_name.getText().toString());
                    String toket = SharedPreUtil.getString(SetAddressActivity.this, "tocket", "");
                    accountDetailsPresenter.updateUserInfo(toket, userDataBean.getDatas());
                }
            }
        });
    }


    @Override
    public void onHttpSuccess(int service, Message msg) {
        super.onHttpSuccess(service, msg);
        switch (service) {
            case 26:
                // msg.obj is assumed to be a UserInfo for this service; only code 200 closes the
                // screen.
                UserInfo userInfo = (UserInfo) msg.obj;
                if (userInfo.getCode() == 200) {
                    Intent intent = new Intent();
                    // The field is read again when the reply arrives, so text edited after tapping
                    // confirm is what gets returned.
                    intent.putExtra("address", et_name.getText().toString());
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

}
