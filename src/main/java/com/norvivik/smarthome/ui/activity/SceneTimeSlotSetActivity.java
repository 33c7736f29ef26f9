/*
 * Lets the user pick a start and end time of day and a week value for a scene filter object, then
 * returns the edited object as the activity result. initView reads the object from the "filter"
 * extra, or creates one in mode 1, and seeds two 24-hour TimePickers from its stored times. It
 * then restyles each picker's inner NumberPickers by reflection and a view-tree search, and writes
 * formatted times back into the object. The picker listeners and the week dialog listener all
 * change that one shared object, so the save handler in initListener reads whatever they last
 * stored. The handlers dereference tryTimesBean, which initView assigns.
 */
package com.norvivik.smarthome.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.StringUtil;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.ui.dialog.TipSceneDateDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SceneTimeSlotSetActivity extends BaseActivity{
    public RelativeLayout title_right_bg;
    public ImageView title_img_right;
    public TextView title_tv_right;
    public TimePicker mTimePicker;
    public TimePicker timePicker;
    public LinearLayout ll_scene_time_set;
    /**
     * The defaults span the whole day, 00:00 to 23:59; initView overwrites each bound only when
     * the incoming object carries it.
     */
    public int startHour = 0;
    public int startMinute = 0;
    public int endHour = 23;
    public int endMinute = 59;
    public int position = 0;
    public TextView tv_scene_time_set;
    public TextView title_tv;
    public RelativeLayout title_left_bg;


    /**
     * Shared filter object that every listener here edits and that is returned as the result. Its
     * times are strings shaped like "09:05:00", read by character position: 0 to 2 for hours and 3
     * to 5 for minutes.
     */
    public SceneSmartListGetBean.SceneLinkListBean.SceneLinkFilterBean tryTimesBean;

    @Override
    public void onClick(View v, int id) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_scene_time_slot_set;
    }

    @Override
    public void initListener() {
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares hours first and minutes only when the hours tie, so equal times pass
                // and seconds are ignored. For example, start 10:30 and end 10:15 fail because 30
                // > 15, so the toast shows and no result is set.
                if (Integer.parseInt(tryTimesBean.getStart_time().substring(0, 2)) > Integer.parseInt(tryTimesBean.getEnd_time().substring(0, 2))
                        || (Integer.parseInt(tryTimesBean.getStart_time().substring(0, 2)) == Integer.parseInt(tryTimesBean.getEnd_time().substring(0, 2))
                        && Integer.parseInt(tryTimesBean.getStart_time().substring(3, 5)) > Integer.parseInt(tryTimesBean.getEnd_time().substring(3, 5)))) {
                    Toast.makeText(SceneTimeSlotSetActivity.this, "结束时间不能早于开始时间", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent it = new Intent();
                // The caller reads the same edited object back from the "filter" extra together
                // with RESULT_OK.
                it.putExtra("filter", tryTimesBean);
                setResult(RESULT_OK, it);
                finish();
            }
        });
        ll_scene_time_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is seeded with the stored week value and is then placed at the bottom
                // of the screen over a transparent window background.
                TipSceneDateDialog tipSceneDateDialog = new TipSceneDateDialog(SceneTimeSlotSetActivity.this,tryTimesBean.getWeek());
                tipSceneDateDialog.show();
                tipSceneDateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                tipSceneDateDialog.getWindow().setGravity(Gravity.BOTTOM);
                tipSceneDateDialog.setListener(new TipSceneDateDialog.ITipDialogListener() {
                    @Override
                    public void clickRight(int tryTimes) {
                        // The week value is stored whatever it is. A positive value switches to
                        // mode 3 and labels the row through StringUtil.getWeeks, while zero or a
                        // negative value sets mode 1 and keeps the default label string.
                        tryTimesBean.setWeek(tryTimes);
                        String timeTypeSelect = getResources().getString(R.string.intelligence_time_only);
                        if (tryTimes > 0){
                            tryTimesBean.setMode(3);
                            timeTypeSelect =StringUtil.getWeeks(tryTimes);
                        } else{
                            tryTimesBean.setMode(1);
                        }
                        tv_scene_time_set.setText(timeTypeSelect );

                    }
                });

            }
        });

    }

    @SuppressLint("NewApi")
    @Override
    public void initView() {
        title_right_bg = findView(R.id.title_right_bg);
        title_tv= findView(R.id.title_tv);
        title_left_bg = findView(R.id.title_left_bg);
        title_right_bg.setVisibility(View.VISIBLE);
        title_img_right= findView(R.id.title_img_right);
        title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setText("完成");
        mTimePicker = findView(R.id.tp_1);
        timePicker = findView(R.id.tp_2);
        title_tv.setText(getResources().getString(R.string.intelligence_time_din));
        ll_scene_time_set = findView(R.id.ll_scene_time_set);
        tv_scene_time_set = findView(R.id.tv_scene_time_set);
        // With no extra, a fresh object in mode 1 starts with no times; the end of this method
        // fills them from the default fields.
        tryTimesBean = (SceneSmartListGetBean.SceneLinkListBean.SceneLinkFilterBean) this.getIntent().getSerializableExtra("filter");
        if (tryTimesBean == null){
            tryTimesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkFilterBean();
            tryTimesBean.setMode(1);
        }else{
            // Each bound is parsed only when present, so a saved start with no end keeps the 23:59
            // end default.
            if (tryTimesBean.getStart_time() != null){
                this.startHour = Integer.parseInt(tryTimesBean.getStart_time().substring(0, 2));
                this.startMinute = Integer.parseInt(tryTimesBean.getStart_time().substring(3, 5));
            }
            if (tryTimesBean.getEnd_time() != null){
                this.endHour = Integer.parseInt(tryTimesBean.getEnd_time().substring(0, 2));
                this.endMinute = Integer.parseInt(tryTimesBean.getEnd_time().substring(3, 5));
            }

        }
        mTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);//避免EditText与键盘的冲突

        //设置时间控件
        mTimePicker.setIs24HourView(true);
        mTimePicker.setHour(startHour);
        mTimePicker.setMinute(startMinute);
        // The listener is registered after the initial setHour and setMinute calls, so seeding the
        // picker writes nothing; only later changes reach the object.
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Single-digit parts get a leading zero so the string keeps the fixed positions
                // that the save check parses; for example, 7 and 3 give "07:03:00".
                String hours = hourOfDay + "";
                String minu = minute + "";
                if (hourOfDay < 10) {
                    hours = "0" + hourOfDay;
                }
                if (minute < 10) {
                    minu = "0" + minute;
                }
                tryTimesBean.setStart_time(hours+":"+minu+":00");
            }

        });
        //设置时间插件的分割线
        Resources systemResources = Resources.getSystem();
        // Resolves the platform's own ids for the hour and minute spinners inside a TimePicker.
        // The end picker reuses these ids because it is the same widget.
        int hourNumberPickerId = systemResources.getIdentifier("hour", "id", "android");
        int minuteNumberPickerId = systemResources.getIdentifier("minute", "id", "android");

        NumberPicker hourNumberPicker = mTimePicker.findViewById(hourNumberPickerId);
        NumberPicker minuteNumberPicker = mTimePicker.findViewById(minuteNumberPickerId);
        // Only the hour spinner gets a white background, while both spinners get the divider
        // change.
        hourNumberPicker.setBackgroundColor(getResources().getColor(R.color.white));
        setNumberPickerDivider(hourNumberPicker);
        setNumberPickerDivider(minuteNumberPicker);
        setNumberPickerTextSize(mTimePicker);
        resizeTimerPicker(mTimePicker);

        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);//避免EditText与键盘的冲突
        timePicker.setIs24HourView(true);

        timePicker.setHour(endHour);
        timePicker.setMinute(endMinute);
        // Mirrors the start listener with the same zero padding, but writes end_time.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                String hours = hourOfDay + "";
                String minu = minute + "";
                if (hourOfDay < 10) {
                    hours = "0" + hourOfDay;
                }
                if (minute < 10) {
                    minu = "0" + minute;
                }
                tryTimesBean.setEnd_time(hours+":"+minu+":00");
            }

        });
        //设置时间插件的分割线
        NumberPicker endHourNumberPicker = timePicker.findViewById(hourNumberPickerId);
        NumberPicker endMinuteNumberPicker = timePicker.findViewById(minuteNumberPickerId);
        endHourNumberPicker.setBackgroundColor(getResources().getColor(R.color.white));
        setNumberPickerDivider(endHourNumberPicker);
        setNumberPickerDivider(endMinuteNumberPicker);
        setNumberPickerTextSize(timePicker);
        resizeTimerPicker(timePicker);
        //默认的选择
        String tryTimesTitle = getResources().getString(R.string.intelligence_time_only);
        // Only zero keeps the default label; any other value, negative included, goes through
        // StringUtil.getWeeks here. The dialog handler instead tests for a value above zero.
        if (tryTimesBean.getWeek() != 0){
            tryTimesTitle = StringUtil.getWeeks(tryTimesBean.getWeek());
        }
        // Writes the times back even when the pickers never move, so the save check and the result
        // always have both values. Without a saved range they default to 00:00 to 23:59. For
        // example, startHour=9 and startMinute=5 give "09:05:00".
        tryTimesBean.setStart_time((startHour < 10 ? ("0"+ startHour):startHour) + ":" + (startMinute < 10 ? ("0"+ startMinute):startMinute) + ":00");
        tryTimesBean.setEnd_time((endHour < 10 ? ("0"+ endHour):endHour) + ":" + (endMinute < 10 ? ("0"+ endMinute):endMinute) + ":00");
        tv_scene_time_set.setText(tryTimesTitle);
    }

    @Override
    public void initData() {

    }

    public String getHomeId() {
        return null;
    }


    /**
     * Scans children in order and collects NumberPickers that are direct children. When a
     * LinearLayout child's subtree yields any NumberPickers, that list is returned at once and
     * later siblings are not scanned. Children that are neither NumberPicker nor LinearLayout are
     * not searched, and a null group gives an empty list.
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<>();
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }
    /**
     * Replaces each found picker's layout params with a fixed width of 100 raw pixels,
     * wrap-content height and zero margins.
     */
    private void resizeTimerPicker(TimePicker timePicker) {
        List<NumberPicker> npList = findNumberPicker(timePicker);
        for (NumberPicker np : npList) {
            // 重新调整timePicker大小
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(100, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            np.setLayoutParams(params);
        }
    }

    /**
     * Returns the first direct EditText child of the picker, or null when the picker is null or
     * has no such child.
     */
    private EditText findEditText(NumberPicker numberPicker) {

        if (null != numberPicker) {
            for (int i = 0; i < numberPicker.getChildCount(); i++) {
                View child = numberPicker.getChildAt(i);
                if (child instanceof EditText) {
                    return (EditText) child;
                }
            }
        }

        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHttpError(int reqID, String errMsg) {
        super.onHttpError(reqID, errMsg);
    }

    @Override
    public void onHttpSuccess(int reqID, Message msg) {
        super.onHttpSuccess(reqID, msg);
    }

    /**
     * Back finishes without setting a result, so the caller gets the default cancelled result; the
     * event is still passed on to the superclass afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Uses reflection on NumberPicker's private fields to set the selection divider drawable to
     * blue_0 and the divider height field to 0. The loop stops at the height field, so fields
     * declared after it are never examined. invalidate() runs once for each field checked before
     * the height field. Exceptions are caught and printed, so a failed set leaves that field
     * unchanged.
     */
    private void setNumberPickerDivider(NumberPicker numberPicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.blue_0));
                try {
                    pf.set(numberPicker, colorDrawable);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            if (pf.getName().equals("mSelectionDividerHeight")) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            numberPicker.invalidate();
        }

    }

    /**
     * For each NumberPicker found, makes its inner text field non-focusable and centred, and sets
     * its size to 30; the single-argument setTextSize reads that value in scaled pixels.
     */
    private void setNumberPickerTextSize(ViewGroup viewGroup) {

        List<NumberPicker> npList = findNumberPicker(viewGroup);
        if (npList != null) {
            for (NumberPicker np : npList) {

                EditText et = findEditText(np);
                et.setFocusable(false);
                et.setGravity(Gravity.CENTER);
                et.setTextSize(30);

            }
        }
    }

}
