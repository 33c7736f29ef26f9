/*
 * Push-notification settings screen with an on/off switch and a do-not-disturb switch whose hour
 * range is picked on two wheels in a bottom popup. The switches toggle the views' selected state.
 * The time text opens the popup only while do-not-disturb is selected. initData fills the 24
 * hourly labels that both wheels and their listeners index into. startData and endData hold the
 * picked bounds and are written into the time text after each wheel change.
 */
package com.norvivik.smarthome.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.CustomPopWindow;
import com.norvivik.smarthome.ui.wheel_adapter.BotherWheelAdapter;
import com.norvivik.smarthome.ui.widgets.CommonTitleView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.LinkedList;
import java.util.List;

public class MessagePushSettingActivity extends BaseActivity {
    public CommonTitleView commonBar;
    public ImageView pushSwichImage;
    public ImageView botherSwichImage;
    public TextView botherTimeText;
    /**
     * Hourly labels "00:00" to "23:00"; a wheel index maps directly to a label.
     */
    public List<String> hours = new LinkedList<>();
    public String startData;
    public String endData;

    public static void start(Context context) {
        Intent intent = new Intent(context, MessagePushSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_message_push_setting;
    }

    @Override
    public void initData() {
        hours.add("00:00");
        hours.add("01:00");
        hours.add("02:00");
        hours.add("03:00");
        hours.add("04:00");
        hours.add("05:00");
        hours.add("06:00");
        hours.add("07:00");
        hours.add("08:00");
        hours.add("09:00");
        hours.add("10:00");
        hours.add("11:00");
        hours.add("12:00");
        hours.add("13:00");
        hours.add("14:00");
        hours.add("15:00");
        hours.add("16:00");
        hours.add("17:00");
        hours.add("18:00");
        hours.add("19:00");
        hours.add("20:00");
        hours.add("21:00");
        hours.add("22:00");
        hours.add("23:00");
        // Both bounds start at the first label, so choosing only a start of "08:00" shows
        // "08:00-00:00".
        startData = hours.get(0);
        endData = hours.get(0);
    }

    @Override
    public void initListener() {
        pushSwichImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pushSwichImage.setSelected(!pushSwichImage.isSelected());
            }
        });
        botherSwichImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The switch and the time text share one selected state, so the text looks active
                // only while do-not-disturb is on.
                boolean selected = !botherSwichImage.isSelected();
                botherTimeText.setSelected(selected);
                botherSwichImage.setSelected(selected);
            }
        });
        botherTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With do-not-disturb off, tapping the time text does nothing.
                if (botherSwichImage.isSelected()) {
                    showTimeSelectWindow(view);
                }
            }
        });
    }

    @Override
    public void initView() {
        commonBar = findView(R.id.commonBar);
        pushSwichImage = findView(R.id.pushSwichImage);
        botherSwichImage = findView(R.id.botherSwichImage);
        botherTimeText = findView(R.id.botherTimeText);
        commonBar.leftImg().title(R.string.mine_message_push_setting);
    }

    @Override
    public void onClick(View v, int position) {
    }


    private void showTimeSelectWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_bother_time_select_window_layout, null);
        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .size(0.94f, 0.4f)
                .setAnimationStyle(R.style.CustomPopWindowBottomStyle)
                .setBgDarkAlpha(0.7f)
                .create();
        // The popup is shown before its wheels are configured.
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        holderView(contentView, popWindow);
    }

    private void holderView(View view, CustomPopWindow popWindow) {
        WheelView startTime = view.findViewById(R.id.startTime);
        WheelView endTime = view.findViewById(R.id.endTime);
        // Two adapters over the same hours list, one per wheel.
        BotherWheelAdapter startWheelAdapter = new BotherWheelAdapter(hours);
        BotherWheelAdapter endWheelAdapter = new BotherWheelAdapter(hours);
        // Non-cyclic, so each wheel stops at "00:00" and "23:00" instead of wrapping.
        startTime.setCyclic(false);
        endTime.setCyclic(false);
        startTime.setTextColorOut(Color.parseColor("#D4D4D4"));
        startTime.setTextColorCenter(Color.parseColor("#268CFF"));
        endTime.setTextColorOut(Color.parseColor("#D4D4D4"));
        endTime.setTextColorCenter(Color.parseColor("#268CFF"));
        startTime.setTextSize(24);
        endTime.setTextSize(24);
        startTime.setDividerType(WheelView.DividerType.WRAP);
        endTime.setDividerType(WheelView.DividerType.WRAP);
        // Transparent, so no divider lines are drawn.
        startTime.setDividerColor(Color.TRANSPARENT);
        endTime.setDividerColor(Color.TRANSPARENT);
        startTime.setAdapter(startWheelAdapter);
        endTime.setAdapter(endWheelAdapter);
        startTime.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Each change rewrites the whole "start-end" text using the other wheel's last
                // picked value.
                startData = hours.get(index);
                botherTimeText.setText(startData + "-" + endData);
            }
        });
        endTime.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                endData = hours.get(index);
                botherTimeText.setText(startData + "-" + endData);
            }
        });
    }


}
