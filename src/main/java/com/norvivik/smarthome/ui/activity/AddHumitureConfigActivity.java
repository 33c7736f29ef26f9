/*
 * Lays out a settings form for a temperature and humidity device: a slider with a floating value
 * label, a switch, a time picker dialog and five mode buttons. initView binds every widget,
 * initListener attaches their behaviour, and initData moves the slider to 40. Moving the slider
 * shows progress minus 40 and keeps the label over the thumb. The mode buttons call initMode,
 * which lets only one button look selected at a time. The EventBus subscriber matches
 * "dev_typelist/get_reply", and the save button has an empty click handler.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.ui.dialog.TipTimeSetDialog;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 配置温湿度管理
 */
public class AddHumitureConfigActivity extends BaseActivity {

    public RelativeLayout title_left_bg;
    public TextView title_tv_right;
    public ImageView title_img_right;
    public RelativeLayout title_right_bg;
    public TextView tv_humiture_config_1;
    public TextView tv_humiture_config_2;
    public TextView tv_humiture_config_3;
    /**
     * The slider; its label tv_humiture_config_3 shows the progress shifted down by 40.
     */
    public SeekBar id_seek_bar;
    public ImageView iv_humiture_config_1;
    public RelativeLayout rl_humiture_config_9;
    public RelativeLayout rl_humiture_config_10;
    public TextView tv_humiture_config_6;
    public TextView tv_humiture_config_7;
    public TextView tv_humiture_config_8;
    public ImageView iv_humiture_config_8;
    public TextView tv_humiture_config_9;
    public TextView tv_humiture_config_12;
    public TextView tv_humiture_config_13;
    public TextView tv_humiture_config_14;
    public TextView tv_humiture_config_15;
    public TextView tv_humiture_config_16;
    /**
     * No statement in this class assigns this bean.
     */
    public DevicePropertyBean.DevicelistBean mDeviceBean;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_add_humiture_config;
    }

    /**
     * Non-sticky subscription: only events posted while this screen is registered arrive, on the
     * main thread. A "dev_typelist/get_reply" case leaves the switch through break.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  EventBus(AnyEventType event) {
        switch (event.getCmd()){
            case "dev_typelist/get_reply":
                break;
        }
    }

    @Override
    public void initView() {
        title_left_bg = findView(R.id.title_left_bg);
        title_tv_right = findView(R.id.title_tv_right);
        title_img_right = findView(R.id.title_img_right);


        TextView title_tv = findView(R.id.title_tv);
        title_tv.setText(getResources().getString(R.string.lan_air_19));
        title_right_bg = findView(R.id.title_right_bg);
        // Here the right title slot shows the save text rather than an icon, and its container is
        // made visible so it can take clicks.
        title_tv_right.setVisibility(View.VISIBLE);
        title_tv_right.setText(getResources().getString(R.string.save));
        title_right_bg.setVisibility(View.VISIBLE);
        id_seek_bar = findView(R.id.id_seek_bar);
        tv_humiture_config_1 = findView(R.id.tv_humiture_config_1);
        tv_humiture_config_2 = findView(R.id.tv_humiture_config_2);
        tv_humiture_config_3 = findView(R.id.tv_humiture_config_3);
        iv_humiture_config_1 = findView(R.id.iv_humiture_config_1);
        rl_humiture_config_9 = findView(R.id.rl_humiture_config_9);
        rl_humiture_config_10 = findView(R.id.rl_humiture_config_10);
        tv_humiture_config_6 = findView(R.id.tv_humiture_config_6);
        tv_humiture_config_7 = findView(R.id.tv_humiture_config_7);
        tv_humiture_config_8 = findView(R.id.tv_humiture_config_8);
        iv_humiture_config_8 = findView(R.id.iv_humiture_config_8);
        tv_humiture_config_9 = findView(R.id.tv_humiture_config_9);
        tv_humiture_config_12 = findView(R.id.tv_humiture_config_12);
        tv_humiture_config_13 = findView(R.id.tv_humiture_config_13);
        tv_humiture_config_14 = findView(R.id.tv_humiture_config_14);
        tv_humiture_config_15 = findView(R.id.tv_humiture_config_15);
        tv_humiture_config_16 = findView(R.id.tv_humiture_config_16);
        s_switch = findView(R.id.s_switch);


    }


    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_right_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // SeekBar对象 添加监听
        id_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            /**
             * 进度改变时触发 时会被回调
             *
             * @param progress 进度条的进度 fromUser 如果是用户拖动的Seekbar进度改变  为true  手动调用 setProgress 为false
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Label value is progress minus 40, so progress 40 reads "0", progress 0 reads
                // "-40" and progress 65 reads "25".
                tv_humiture_config_3.setText((progress - 40) + "");

                tv_humiture_config_3.getWidth();
                // The thumb's bounds are relative to the SeekBar, so the seek bar's own x is added
                // to place the label in parent coordinates, plus a fixed 15 px nudge. For example,
                // bounds.left 100 and seekBar x 20 put the label at x 135.
                Rect bounds = seekBar.getThumb().getBounds();


                tv_humiture_config_3.setX(bounds.left + 15+seekBar.getX());
            }

            /**
             * 手指触摸Seekbar时触发
             *
             * @param seekBar
             */
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            /**
             * 手指松开Seekbar时触发
             *
             * @param seekBar
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        s_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                   // 如果点击操作
                if (!buttonView.isPressed()){
                    return;
                }
               // 如果不是连续点击的话
                if(Config.notDoubleChick()){
                    Utils.getReq();
                }
            }
        });



        // Shows the time dialog at the bottom with a transparent background. Clearing
        // FLAG_ALT_FOCUSABLE_IM lets its fields interact with the soft keyboard. The listener is
        // attached after show(), and both of its callbacks have empty bodies.
        iv_humiture_config_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipTimeSetDialog.ITipDialogListener listener = new TipTimeSetDialog.ITipDialogListener() {
                    @Override
                    public void clickLeft() {
                    }

                    @Override
                    public void clickRight(String sb) {
                    }
                };
                TipTimeSetDialog addDialog = new TipTimeSetDialog(AddHumitureConfigActivity.this);
                addDialog.show();
                addDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                addDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                Objects.requireNonNull(addDialog.getWindow()).setGravity(Gravity.BOTTOM);
                addDialog.setListener(listener);
            }
        });

        // The five mode buttons pass codes 0, 3, 4, 8 and 7 in view order 12 to 16; for example,
        // tv_humiture_config_15 sends 8, not 7.
        tv_humiture_config_12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMode(0);
            }
        });
        tv_humiture_config_13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMode(3);
            }
        });

        tv_humiture_config_14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMode(4);
            }
        });

        tv_humiture_config_15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMode(8);
            }
        });
        tv_humiture_config_16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMode(7);
            }
        });
    }

    /**
     * Resets all five buttons to the unselected style, then highlights only the one matching mode. A
     * code outside 0, 3, 4, 7 and 8 leaves all five unselected.
     */
    public void initMode(int mode) {
        // Each call first restores the white rounded background and main text colour on all five
        // buttons, then styles one. Repeated clicks therefore never leave two buttons highlighted.
        tv_humiture_config_12.setBackground(getResources().getDrawable(R.drawable.bg_white_round));
        tv_humiture_config_13.setBackground(getResources().getDrawable(R.drawable.bg_white_round));
        tv_humiture_config_14.setBackground(getResources().getDrawable(R.drawable.bg_white_round));
        tv_humiture_config_15.setBackground(getResources().getDrawable(R.drawable.bg_white_round));
        tv_humiture_config_16.setBackground(getResources().getDrawable(R.drawable.bg_white_round));

        tv_humiture_config_12.setTextColor(getResources().getColor(R.color.text_main));
        tv_humiture_config_13.setTextColor(getResources().getColor(R.color.text_main));
        tv_humiture_config_14.setTextColor(getResources().getColor(R.color.text_main));
        tv_humiture_config_15.setTextColor(getResources().getColor(R.color.text_main));
        tv_humiture_config_16.setTextColor(getResources().getColor(R.color.text_main));
        // A matched button gets the blue background and white text; mode 7 maps to
        // tv_humiture_config_16 and mode 8 to tv_humiture_config_15.
        if(mode == 0) {
            tv_humiture_config_12.setBackground(getResources().getDrawable(R.drawable.bg_scene_blue_add));
            tv_humiture_config_12.setTextColor(getResources().getColor(R.color.white));
        }else if(mode == 3) {
            tv_humiture_config_13.setBackground(getResources().getDrawable(R.drawable.bg_scene_blue_add));
            tv_humiture_config_13.setTextColor(getResources().getColor(R.color.white));
        }else if(mode == 4) {
            tv_humiture_config_14.setBackground(getResources().getDrawable(R.drawable.bg_scene_blue_add));
            tv_humiture_config_14.setTextColor(getResources().getColor(R.color.white));
        }else if(mode == 8) {
            tv_humiture_config_15.setBackground(getResources().getDrawable(R.drawable.bg_scene_blue_add));
            tv_humiture_config_15.setTextColor(getResources().getColor(R.color.white));
        }else if(mode == 7) {
            tv_humiture_config_16.setBackground(getResources().getDrawable(R.drawable.bg_scene_blue_add));
            tv_humiture_config_16.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void initData() {
        // Starting at 40 makes the label read "0". When this changes the progress,
        // onProgressChanged runs with fromUser false and also positions the label.
        id_seek_bar.setProgress(40);



    }


    @Override
    public void onHttpSuccess(int what, Message message) {
        super.onHttpSuccess(what, message);
    }

    @Override
    public void onHttpError(int what, String json) {
        super.onHttpError(what, json);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view, int position) {

    }
    /**
     * Declared after the other members but bound in initView with them. initListener attaches its
     * change listener, so initView has to run before initListener.
     */
    public SwitchCompat s_switch;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
