/*
 * Shows a bound gateway's status and opens TCP connections to it in the background. initView
 * decodes the gateway from the "qurywanofhomebean" JSON extra, looks up the addresses cached for
 * it in the udp_message table, and opens one connection per address on a background task. The OK
 * button hands the gateway on to OpenWindowActivity; cancel, back, or an OK result for request 160
 * close the screen.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.MyApp;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.thread_m.ExecutorManager;
import com.google.gson.Gson;

import org.apache.commons.lang3.StringUtils;

public class GatewaystatusActivity extends BaseActivity {

    public Button bt_ok;
    public QuryWanofHomeBean.DatasBean datasBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_gatewaystatus;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        String stringExtra = getIntent().getStringExtra("qurywanofhomebean");
        // Gson returns null for a null string, so a missing extra leaves datasBean null and skips
        // the lookup, while the title bar is still set up.
        datasBean = new Gson().fromJson(stringExtra, QuryWanofHomeBean.DatasBean.class);
        if (datasBean != null) {
            // Reads the cached UDP addresses for this gateway by gwid. Each row passing StringUtils.isNotEmpty gets a
            // connect on port 8000 under key gwno+gwtype, with no callback.
            Cursor cursor = MyApp.getDbs().query("udp_message", new String[]{"ip_wlan0"}, "gwid=?", new String[]{datasBean.getGwno()}, null, null, null, null);
            // A gateway with several cached rows gets several connects under the same key, one per
            // non-empty address.
            while (cursor.moveToNext()) {
                String ip_wlan0 = cursor.getString(0);
                if (StringUtils.isNotEmpty(ip_wlan0)) {
                    ExecutorManager.getInstance().request(new Runnable() {
                        @Override
                        public void run() {
                            TaskCenter.sharedCenter().connect(ip_wlan0, 8000, datasBean.getGwno() + datasBean.getGwtype(), null);
                        }
                    });
                }

            }
            // The cursor is closed only after all rows are read; nothing from the query is kept.
            if (cursor != null) {
                cursor.close();
            }


        }
        TextView title_tv_left = findView(R.id.title_tv_left);
        title_tv_left.setVisibility(View.VISIBLE);
        title_tv_left.setText("取消");
        title_tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImageView title_img_left = findView(R.id.title_img_left);
        title_img_left.setVisibility(View.GONE);
      bt_ok= findView(R.id.bt_ok);
    }

    @Override
    public void initListener() {
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device lists are cleared on datasBean itself, so this screen's copy also
                // loses them once OK is tapped.
                datasBean.setDevlistBeans(null);
                datasBean.setAllEquitList(null);
                OpenWindowActivity.start(getActivity(), datasBean);
            }
        });
        // Opens the access help page in WebViewActivity.
        findViewById(R.id.more).setOnClickListener(v->{WebViewActivity.start(getContext(),"http://app-server.example/static_app/device/access.html");});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 160){
            finish();
        }
    }

    @Override
    public void onClick(View v, int id) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen and still passes the key on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}
