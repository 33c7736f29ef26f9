/*
 * Lets the user view and edit one air-conditioner configuration inside a scene action, then hands
 * the edited device back to the caller. A caller launches the screen with start(); initData()
 * unpacks the device's configuration and shows its values, and the row listeners open a bottom
 * dialog whose confirm callback updates a label and a pending int field. Nothing is written back
 * until the title's confirm button copies the pending fields into the configuration and returns
 * the device with RESULT_OK.
 */
package com.norvivik.smarthome.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AcPanelBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.ui.dialog.TipIntelAirDialog2;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen hook methods (getLayoutRes, initView, initData, initListener) are overrides of
 * BaseActivity; initView must run before initData, since initData writes into the views it finds.
 */
public class AddCenterAirCfgActivity extends BaseActivity {
    public static final String TAG = "AddCenterAirCfgActivity";
    public RelativeLayout title_left_bg,title_right_bg;
    public TextView title_tv_right;
    public String udpGwon;
    public SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean scenelistBean;
    public AcPanelBean.CfgListBean cfgListBean;

    public ImageView iv_item_select_left,iv_item_select_right;
    public TextView tv_air_config_left, tv_air_config_right;
    public RelativeLayout rl_add_air_2, rl_add_air_3, rl_add_air_4, rl_add_air_5,rl_add_air_6;
    public TextView tv_add_air_2, tv_add_air_3, tv_add_air_4, tv_add_air_5,tv_add_air_6;

    /**
     * Pending choices, seeded from the configuration in initData and changed by the switch buttons
     * and dialog callbacks; they reach cfgListBean only when the confirm button is pressed.
     */
    public int onOff;
    public int mode;
    public int wind_speed;
    public int wind_dir;
    public int humidity;
    /**
     * The extra keys here must match the ones initData reads; the edited device comes back to the
     * caller's onActivityResult under the different key "devicelistBean".
     */
    public static void start(Activity activity, String udpgwno, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean sceneListGetBean, int requestCode) {
        Intent starter = new Intent(activity, AddCenterAirCfgActivity.class);
        starter.putExtra("sceneListGetBean", sceneListGetBean);
        starter.putExtra("udpGwon", udpgwno);
        activity.startActivityForResult(starter, requestCode);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_center_air_cfg;
    }

    @Override
    public void initView() {
        TextView title = findView(R.id.title_tv);
        title.setText(getResources().getString(R.string.lan_airbox_select));
        title_left_bg = findView(R.id.title_left_bg);

        title_tv_right = findView(R.id.title_tv_right);
        title_right_bg = findView(R.id.title_right_bg);

        iv_item_select_left = findView(R.id.iv_item_select_left);
        iv_item_select_right = findView(R.id.iv_item_select_right);

        tv_air_config_left = findView(R.id.tv_air_config_left);
        tv_air_config_right = findView(R.id.tv_air_config_right);


        rl_add_air_2 = findView(R.id.rl_add_air_2);
        rl_add_air_3 = findView(R.id.rl_add_air_3);
        rl_add_air_4 = findView(R.id.rl_add_air_4);
        rl_add_air_5 = findView(R.id.rl_add_air_5);
        rl_add_air_6 = findView(R.id.rl_add_air_6);

        tv_add_air_2 = findView(R.id.tv_add_air_2);
        tv_add_air_3 = findView(R.id.tv_add_air_3);
        tv_add_air_4 = findView(R.id.tv_add_air_4);
        tv_add_air_5 = findView(R.id.tv_add_air_5);
        tv_add_air_6 = findView(R.id.tv_add_air_6);

        // The right title area is made visible as the confirm button, which commits the edits.
        title_right_bg.setVisibility(View.VISIBLE);
        title_tv_right.setText(getResources().getString(R.string.sure));

    }

    @Override
    public void initData() {
        scenelistBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean) getIntent().getSerializableExtra("sceneListGetBean");
        udpGwon = getIntent().getStringExtra("udpGwon");

        // Assumes the device has at least one endpoint with at least one property whose value is
        // an AcPanelBean.CfgListBean; the same object is edited in place and put back on confirm.
        cfgListBean = (AcPanelBean.CfgListBean) scenelistBean.getEndpoints().get(0).getProperties().get(0).getValue();

        onOff = cfgListBean.getOn_off();
        mode = cfgListBean.getMode();
        wind_speed = cfgListBean.getWind_speed();
        wind_dir = cfgListBean.getWind_dir();
        humidity = cfgListBean.getHumidity();


        // A value of 0 highlights the right button and any other value highlights the left one,
        // matching the handlers below, which set 0 for right and 1 for left.
        if(onOff == 0) {
            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
            tv_air_config_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));

            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
            tv_air_config_right.setTextColor(getContext().getResources().getColor(R.color.white));
        }else{
            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
            tv_air_config_left.setTextColor(getContext().getResources().getColor(R.color.white));

            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
            tv_air_config_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
        }

        // Temperature is kept only as label text, with no int field; the confirm handler parses it
        // back from this label.
        tv_add_air_2.setText(""+cfgListBean.getTemp());

        // Values 0 to 3 get their own labels; any other mode, such as 4 or -1, shows the last
        // label.
        if(cfgListBean.getMode() == 0) {
            tv_add_air_3.setText("自动");
        }else if(cfgListBean.getMode() == 1){
            tv_add_air_3.setText("制冷");
        }else if(cfgListBean.getMode() == 2){
            tv_add_air_3.setText("除湿");
        }else if(cfgListBean.getMode() == 3){
            tv_add_air_3.setText("制热");
        }else{
            tv_add_air_3.setText("送风");
        }
        // Only values 0 to 5 set a label; any other speed leaves the layout's default text. For
        // device type 44, values 1 and 5 reuse the low and high labels, so speed 1 on type 44
        // reads the same as speed 2.
        if(cfgListBean.getWind_speed() == 0) {
            tv_add_air_4.setText("自动");
        }else if(cfgListBean.getWind_speed() == 1){
            tv_add_air_4.setText(scenelistBean.getDev_type()==44?"低风":"超低");
        }else if(cfgListBean.getWind_speed() == 2){
            tv_add_air_4.setText("低风");
        }else if(cfgListBean.getWind_speed() == 3){
            tv_add_air_4.setText("中风");
        }else if(cfgListBean.getWind_speed() == 4){
            tv_add_air_4.setText("高风");
        }else if(cfgListBean.getWind_speed() == 5){
            tv_add_air_4.setText(scenelistBean.getDev_type()==44?"高风":"超高");
        }

        // Values 0 to 2 have their own labels; every other value shows the last label.
        if(cfgListBean.getWind_dir() == 0) {
            tv_add_air_5.setText("上下扫风");
        }else if(cfgListBean.getWind_dir() == 1){
            tv_add_air_5.setText("上下左右扫风");
        }else if(cfgListBean.getWind_dir() == 2){
            tv_add_air_5.setText("左右扫风");
        }else{
            tv_add_air_5.setText("不扫风");
        }

        // Any humidity other than 0 or 1 shows the last label, for example 2 or 7.
        if(cfgListBean.getHumidity() == 0){
            tv_add_air_6.setText("低");
        }else if(cfgListBean.getHumidity() == 1){
            tv_add_air_6.setText("中");
        }else{
            tv_add_air_6.setText("高");
        }

    }

    @Override
    public void initListener() {
        // Finishing without setResult returns RESULT_CANCELED to the caller, so edits are dropped.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the pending fields into the shared configuration only now, so cancelling
                // leaves the bean as received.
                cfgListBean.setOn_off(onOff);
                // The temperature label must hold an integer string at this point; it came from
                // the bean or from the dialog's temperature result.
                cfgListBean.setTemp(Integer.parseInt(tv_add_air_2.getText().toString()));
                cfgListBean.setMode(mode);
                cfgListBean.setWind_speed(wind_speed);
                cfgListBean.setWind_dir(wind_dir);
                cfgListBean.setHumidity(humidity);

                // Marks the first endpoint as chosen before the device is returned, and stores the
                // edited configuration back into its first property.
                scenelistBean.getEndpoints().get(0).setIndex(1);
                scenelistBean.getEndpoints().get(0).setCheck(true);
                scenelistBean.getEndpoints().get(0).getProperties().get(0).setValue(cfgListBean);

                Intent intent = new Intent();
                intent.putExtra("devicelistBean", scenelistBean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Selecting the left button sets onOff to 1 and swaps highlight images and text colours
        // with the right button.
        iv_item_select_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                tv_air_config_left.setTextColor(getContext().getResources().getColor(R.color.white));

                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                tv_air_config_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                onOff = 1;
            }
        });

        iv_item_select_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                tv_air_config_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));

                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                tv_air_config_right.setTextColor(getContext().getResources().getColor(R.color.white));
                onOff = 0;
            }
        });

        // Each row opens the same dialog with its current label text and a row index from 2 to 6;
        // the click is ignored when Config.notDoubleChick() returns false.
        rl_add_air_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    initAirData(tv_add_air_2.getText().toString(), 2);
                }
            }
        });

        rl_add_air_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    initAirData(tv_add_air_3.getText().toString(), 3);
                }
            }
        });


        rl_add_air_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    initAirData(tv_add_air_4.getText().toString(), 4);
                }
            }
        });

        rl_add_air_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    initAirData(tv_add_air_5.getText().toString(), 5);
                }
            }
        });

        rl_add_air_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {
                    initAirData(tv_add_air_6.getText().toString(), 6);
                }
            }
        });
    }



    /**
     * The index picks which label and field the dialog's confirm result updates; the device type
     * is passed through so the dialog can offer type-specific choices.
     */
    public void initAirData(String currentText, int index) {
        TipIntelAirDialog2 dialog = new TipIntelAirDialog2(getContext(), currentText, index, scenelistBean.getDev_type());
        dialog.show();
        // The window is styled after show(); the dialog appears at the bottom with a transparent
        // background.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setListener(new TipIntelAirDialog2.ITipDialogListener() {
            @Override
            public void clickRight(String airinfo, int mod) {
                if (index == 2) {
                    tv_add_air_2.setText(airinfo);
                } else if (index == 3) {
                    tv_add_air_3.setText(airinfo);
                    mode = mod;
                } else if(index == 4){
                    tv_add_air_4.setText(airinfo);
                    wind_speed = mod;
                }else if(index == 5){
                    tv_add_air_5.setText(airinfo);
                    wind_dir = mod;
                }else{
                    tv_add_air_6.setText(airinfo);
                    humidity = mod;
                }

            }

            // Cancelling the dialog changes nothing, leaving the label and pending field as they
            // were.
            @Override
            public void clickLeft() {

            }
        });

    }


    /**
     * Subscribed on the main thread as BaseActivity requires, but no event is handled here.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType ev) {

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    /**
     * Required by BaseActivity; this screen uses its own listeners instead.
     */
    @Override
    public void onClick(View view, int i) {

    }


}
