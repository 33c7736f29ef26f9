/*
 * Lets the user edit an air-conditioner setting that belongs to a scene device, then hands the
 * edited device back to the caller. The device arrives as an intent extra. initData copies its
 * first endpoint's first property, a CfgListBean, into the on/off, mode, wind speed, wind
 * direction and humidity fields and into the row labels. The row dialogs then overwrite labels and
 * fields. The confirm button writes everything back into that same bean and returns the device
 * with RESULT_OK. The temperature is kept only as its label text until confirm.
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
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.ui.dialog.TipIntelAirDialog2;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class AddCenterAirCfgActivityOneKey  extends BaseActivity {
    public final static String TAG = AddCenterAirCfgActivityOneKey.class.getSimpleName();

    public String udpGwon;
    public SceneListGetBean.ScenelistBean.DevicelistBean scenelistBean;
    public RelativeLayout title_left_bg, title_right_bg;
    public TextView title_tv_right;
    public RelativeLayout rl_add_air_2, rl_add_air_3, rl_add_air_4, rl_add_air_5, rl_add_air_6;
    public TextView tv_add_air_2, tv_add_air_3, tv_add_air_4, tv_add_air_5, tv_add_air_6;
    public ImageView iv_item_select_left;
    public ImageView iv_item_select_right;
    public TextView tv_air_config_left;
    public TextView tv_air_config_right;
    /**
     * 0 draws the right toggle option as selected; any other value draws the left one. Confirm
     * stores this value as it stands.
     */
    public int onOff; // 是否开启
    /**
     * The object taken from the device's first property; confirm mutates it and sets it back into
     * that property.
     */
    public AcPanelBean.CfgListBean cfgListBean;

    /**
     * Pending values start from cfgListBean, change only through the dialogs, and reach the bean
     * only when the user confirms.
     */
    public int mode; // 制冷/制热/自动/送风
    public int wind_speed; // 风速 低/中/高
    public int wind_dir; // 扫风
    public int humidity;

    /**
     * Opens the editor for a result under the extras "sceneListGetBean" and "udpGwon" that
     * initData reads. On confirm, the caller gets the edited device under "devicelistBean" with
     * this request code.
     */
    public static void start(Activity activity, String udpGwon, SceneListGetBean.ScenelistBean.DevicelistBean scenelistBean, int scanRequestCode) {
        Intent intent = new Intent(activity, AddCenterAirCfgActivityOneKey.class);
        intent.putExtra("sceneListGetBean", scenelistBean);
        intent.putExtra("udpGwon",udpGwon);
        activity.startActivityForResult(intent, scanRequestCode);

    }


    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_center_air_cfg;
    }


    @Override
    public void initData() {
        // Needs the device extra to be present, with at least one endpoint whose first property
        // value is an AcPanelBean.CfgListBean; otherwise the get(0) calls or the cast throw.
        scenelistBean = (SceneListGetBean.ScenelistBean.DevicelistBean) getIntent().getSerializableExtra("sceneListGetBean");
        udpGwon = getIntent().getStringExtra("udpGwon");
        cfgListBean = (AcPanelBean.CfgListBean) scenelistBean.getEndpoints().get(0).getProperties().get(0).getValue();
        onOff = cfgListBean.getOn_off();
        mode = cfgListBean.getMode();
        wind_speed = cfgListBean.getWind_speed();
        wind_dir = cfgListBean.getWind_dir();
        humidity = cfgListBean.getHumidity();

        // Writes to views that initView looks up, so initView must already have run. An onOff of 0
        // highlights the right (disabled) option, and anything else highlights the left.
        if (onOff == 0) { // 未启用
            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
            tv_air_config_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));

            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
            tv_air_config_right.setTextColor(getContext().getResources().getColor(R.color.white));
        } else { // 使用中
            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
            tv_air_config_left.setTextColor(getContext().getResources().getColor(R.color.white));

            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
            tv_air_config_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
        }

        // Shows at least 16. For example, a stored temp of 0 displays "16", and because confirm
        // parses this label, 16 is saved unless the user picks another value.
        tv_add_air_2.setText(String.valueOf(Math.max(16, cfgListBean.getTemp()))); // 至少16

        // Mode codes 0 to 3 have their own names; any other code, negatives included, shows the
        // fan label. The mode field keeps the raw code.
        if (cfgListBean.getMode() == 0){
            tv_add_air_3.setText("自动");
        }else if (cfgListBean.getMode() == 1){
            tv_add_air_3.setText("制冷");
        }else if (cfgListBean.getMode() == 2){
            tv_add_air_3.setText("除湿");
        }else if (cfgListBean.getMode() == 3){
            tv_add_air_3.setText("制热");
        }else {
            tv_add_air_3.setText("送风");
        }

        // Codes 1 and 5 read differently for dev_type 44; for example, code 5 shows "高风" on type
        // 44 and "超高" otherwise. A code outside 0 to 5 leaves the label as the layout set it.
        if (cfgListBean.getWind_speed() == 0){
            tv_add_air_4.setText("自动");
        }else if (cfgListBean.getWind_speed() == 1) {
            tv_add_air_4.setText(scenelistBean.getDev_type()==44?"低风":"超低");
        }else if (cfgListBean.getWind_speed() == 2) {
            tv_add_air_4.setText("低风");
        }else if (cfgListBean.getWind_speed() == 3){
            tv_add_air_4.setText("中风");
        }else if (cfgListBean.getWind_speed() == 4){
            tv_add_air_4.setText("高风");
        }else if (cfgListBean.getWind_speed() == 5){
            tv_add_air_4.setText(scenelistBean.getDev_type()==44?"高风":"超高");
        }

        // Codes 0 to 2 each name a swing direction; every other code shows no swing.
        if (cfgListBean.getWind_dir() == 0){
            tv_add_air_5.setText("上下扫风");
        }else if (cfgListBean.getWind_dir() == 1){
            tv_add_air_5.setText("上下左右扫风");
        }else if (cfgListBean.getWind_dir() == 2){
            tv_add_air_5.setText("左右扫风");
        }else {
            tv_add_air_5.setText("不扫风");
        }

        // Only 0 and 1 have their own labels; any other humidity code shows high.
        if (cfgListBean.getHumidity() == 0){
            tv_add_air_6.setText("低");
        }else if (cfgListBean.getHumidity() == 1){
            tv_add_air_6.setText("中");
        }else {
            tv_add_air_6.setText("高");
        }

    }

    @Override
    public void initListener() {
        // Closing without setResult gives the caller RESULT_CANCELED and leaves the bean
        // untouched.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cfgListBean.setOn_off(onOff);
                // The temperature comes back from the label because the type 2 dialog result
                // updates only the label. A non-numeric label would throw NumberFormatException
                // here, before anything is returned.
                cfgListBean.setTemp(Integer.parseInt(tv_add_air_2.getText().toString()));
                cfgListBean.setMode(mode);
                cfgListBean.setWind_speed(wind_speed);
                cfgListBean.setWind_dir(wind_dir);
                cfgListBean.setHumidity(humidity);

                // Marks the first endpoint with index 1 and as checked, and stores the edited bean
                // back in the property it came from.
                scenelistBean.getEndpoints().get(0).setIndex(1);
                scenelistBean.getEndpoints().get(0).getProperties().get(0).setValue(cfgListBean);
                scenelistBean.getEndpoints().get(0).setCheck(true);

                Intent intent = new Intent();
                // The returned device is the object received in initData, now carrying the edited
                // bean.
                intent.putExtra("devicelistBean",scenelistBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Choosing left sets onOff to 1 and redraws the toggle in the same state initData draws
        // for a non-zero value. The right option below mirrors this with 0.
        iv_item_select_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 启用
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
                // 禁用
                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                tv_air_config_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));

                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                tv_air_config_right.setTextColor(getContext().getResources().getColor(R.color.white));
                onOff = 0;
            }
        });

        // Each row opens the picker with its current label and a type code from 2 to 6, which
        // initAirData uses to send the chosen value to the right label and field. The picker opens
        // only when Config.notDoubleChick() returns true.
        rl_add_air_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {// 温度
                    initAirData(tv_add_air_2.getText().toString(), 2);
                }
            }
        });

        rl_add_air_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) {// 模式：制冷/制热/自动/送风
                    initAirData(tv_add_air_3.getText().toString(), 3);
                }
            }
        });

        rl_add_air_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) { // 风速 高中低
                    initAirData(tv_add_air_4.getText().toString(), 4);
                }
            }
        });

        rl_add_air_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) { // 扫风
                    initAirData(tv_add_air_5.getText().toString(), 5);
                }
            }
        });

        rl_add_air_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Config.notDoubleChick()) { // 干湿度
                    initAirData(tv_add_air_6.getText().toString(), 6);
                }
            }
        });
    }

    @Override
    public void initView() {
        TextView titleTv = findView(R.id.title_tv);
        titleTv.setText(getResources().getString(R.string.lan_airbox_select));


        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        title_right_bg = findView(R.id.title_right_bg);
        iv_item_select_left = findView(R.id.iv_item_select_left);
        iv_item_select_right = findView(R.id.iv_item_select_right);
        tv_air_config_left = findView(R.id.tv_air_config_left);
        tv_air_config_right = findView(R.id.tv_air_config_right);

        //  温度
        rl_add_air_2 = findView(R.id.rl_add_air_2);
        // 模式：制冷/制热/自动/送风
        rl_add_air_3 = findView(R.id.rl_add_air_3);
        // 风速 高中低
        rl_add_air_4 = findView(R.id.rl_add_air_4);
        // 扫风
        rl_add_air_5 = findView(R.id.rl_add_air_5);
        // 干湿度
        rl_add_air_6 = findView(R.id.rl_add_air_6);

        tv_add_air_2 = findView(R.id.tv_add_air_2);
        tv_add_air_3 = findView(R.id.tv_add_air_3);
        tv_add_air_4 = findView(R.id.tv_add_air_4);
        tv_add_air_5 = findView(R.id.tv_add_air_5);
        tv_add_air_6 = findView(R.id.tv_add_air_6);

        // Shows the right title slot and labels it as the confirm action wired in initListener.
        title_right_bg.setVisibility(View.VISIBLE);
        title_tv_right.setText(getResources().getString(R.string.sure));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v, int position) {

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(AnyEventType event) {

    }

    /**
     * 设置空调数据
     * 温度 type-2、模式：制冷/制热/自动/送风 type-3、风速 type-4、扫风 type-5、干湿度 type-6
     */
    public void initAirData(String currentText, int type) {

        // The dialog receives the current label, the row type and the device type. After show(),
        // it is pinned to the bottom of the screen over a transparent window background.
        TipIntelAirDialog2 tipIntelAirDialog = new TipIntelAirDialog2(getContext(), currentText, type, scenelistBean.getDev_type());
        tipIntelAirDialog.show();
        tipIntelAirDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        tipIntelAirDialog.getWindow().setGravity(Gravity.BOTTOM);
        tipIntelAirDialog.setListener(new TipIntelAirDialog2.ITipDialogListener() {
            // Cancelling leaves every label and pending field as it was.
            @Override
            public void clickLeft() {
            }

            @Override
            public void clickRight(String label, int value) {
                // Type 2 only changes the label, and confirm parses the temperature from it. The
                // final else handles type 6 and any other type. For example, choosing a mode sets
                // tv_add_air_3 to the label and mode to the value.
                if (type == 2) {
                    tv_add_air_2.setText(label);
                } else if (type == 3) {
                    tv_add_air_3.setText(label);
                    mode = value;
                } else if (type == 4) {
                    tv_add_air_4.setText(label);
                    wind_speed = value;
                } else if (type == 5) {
                    tv_add_air_5.setText(label);
                    wind_dir = value;
                } else {
                    tv_add_air_6.setText(label);
                    humidity = value;
                }
            }
        });
    }

}
