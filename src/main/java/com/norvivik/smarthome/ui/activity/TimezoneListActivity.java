/*
 * Lets the user pick a time zone from a list fetched from the server and returns the choice to the
 * caller. initData asks AddDevicePresenter for the list with the saved token. The response comes
 * back in onHttpSuccess as cmd 101 and fills the adapter, which starts empty. Tapping an entry
 * returns it as JSON in the "TimeZone" extra with RESULT_OK and closes the screen.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.TimeZoneBean;
import com.norvivik.smarthome.presenter.AddDevicePresenter;
import com.norvivik.smarthome.ui.adapter.TimeZoneAdapter;
import com.google.gson.Gson;

public class TimezoneListActivity extends BaseActivity  {

    public ListView rv_device_list;
    public ImageView title_img_left;
    public TimeZoneAdapter timeZoneAdapter;
    public AddDevicePresenter addDevicePresenter;


    @Override
    public int getLayoutRes() {
        return R.layout.activity_timezone_list;
    }

    @Override
    public void initData() {
        String token = SharedPreUtil.getString(this, "tocket", "");
        addDevicePresenter = new AddDevicePresenter(this);
        // The reply arrives asynchronously in onHttpSuccess, not as a return value.
        addDevicePresenter.getTimeZoneList(token);
    }

    @Override
    public void initListener() {
        title_img_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        timeZoneAdapter.setListener(new TimeZoneAdapter.OnClickListener() {
            @Override
            public void onClick(TimeZoneBean.DatasBean datasBean, int pos) {
                // The caller receives the chosen DatasBean as a Gson JSON string, not as an
                // object, and has to parse it back.
                String json = new Gson().toJson(datasBean);
                Intent intent = new Intent();
                intent.putExtra("TimeZone", json);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initView() {
        rv_device_list = findView(R.id.rv_device_list);
        TextView tvTitle = findView(R.id.title_tv);
        tvTitle.setText(R.string.ipc_set_time_zone_sel);
        title_img_left = findView(R.id.title_img_left);
        // Created with null data, so the list stays empty until the time zone reply arrives.
        timeZoneAdapter = new TimeZoneAdapter(this, null);
        rv_device_list.setAdapter(timeZoneAdapter);
    }

    @Override
    public void onClick(View v, int id) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHttpError(int cmd, String error) {
        super.onHttpError(cmd,error);
    }

    @Override
    public void onHttpSuccess(int cmd, Message msg) {
        super.onHttpSuccess(cmd, msg);
        switch (cmd) {
            case 101:
                TimeZoneBean timeZoneBean = (TimeZoneBean) msg.obj;
                // Only a body code of 200 fills the list; any other code, or an HTTP error passed
                // on to the base class, leaves it empty.
                if (200 == timeZoneBean.getCode()) {
                    timeZoneAdapter.setDatas(timeZoneBean.getDatas());
                }
                break;
        }
    }


}
