/*
 * Edits the timed trigger of a scene: the user picks a 24-hour time and a set of weekdays, and the
 * edited SceneLinkTryTimesBean is returned to the caller through setResult under
 * "intelSceneTimeBean", with a "type" code of 0 for add, 1 for modify or 2 for delete. initView
 * reads the incoming bean or creates an empty one, seeds the TimePicker from it, and installs a
 * listener that writes every time change back into the bean. initListener wires the Done button,
 * the weekday dialog and the delete confirmation, all of which act on that same shared bean.
 * initListener must run after initView, because it calls setOnClickListener on views that initView
 * looks up. The remaining helpers walk the picker's internal NumberPickers to restyle them.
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

import androidx.core.content.ContextCompat;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.util.StringUtil;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.ui.dialog.TipSceneDateDialog;

import com.flyco.animation.ZoomExit.ZoomInExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SceneTimeSetActivity extends BaseActivity {
    public TimePicker mTimePicker;
    public RelativeLayout title_right_bg;
    public RelativeLayout title_left_bg;
    public ImageView title_img_right;
    public TextView title_tv_right;
    public TextView title_tv;
    public LinearLayout ll_scene_time_set;
    public TextView tv_scene_time_set;
    public TextView tv_scene_del;
    /**
     * Shared by the time listener, the weekday dialog and both result paths, so whatever was last
     * set here is what the caller receives.
     */
    public SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean tryTimesBean;
    /**
     * Fallback of 5:05, used when no bean is passed in or its time string cannot be parsed.
     */
    public int initialHour = 5;
    public int initialMinute = 5;
    public String weeks;
    /**
     * Set to 1 only when a bean arrives in the intent; the delete path sends 2 directly and leaves
     * this field unchanged.
     */
    public int position=0;//是添加，还是删除0添加，1修改，2删除

    @Override
    public int getLayoutRes() {
        return R.layout.activity_scene_time_set;
    }

    @Override
    public void initListener() {
        // Finishes without calling setResult, so nothing is returned to the caller.
        title_left_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returns the current bean with the add or modify code; the time is always set by then,
        // because initView writes it even if the picker is never moved.
        title_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("intelSceneTimeBean", tryTimesBean);
                intent.putExtra("type",position);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        ll_scene_time_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current week value so the dialog can open with the existing
                // selection.
                TipSceneDateDialog sceneDateDialog = new TipSceneDateDialog(SceneTimeSetActivity.this, tryTimesBean.getWeek());
                sceneDateDialog.show();
                sceneDateDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                sceneDateDialog.getWindow().setGravity(Gravity.BOTTOM);
                sceneDateDialog.setListener(new TipSceneDateDialog.ITipDialogListener() {
                    @Override
                    public void clickRight(int weekValue) {
                        tryTimesBean.setWeek(weekValue);
                        // A non-zero week value selects mode 3 and zero selects mode 1, so the
                        // mode always tracks whether any weekday is chosen.
                        if (weekValue > 0) {
                            tryTimesBean.setMode(3);
                        } else {
                            tryTimesBean.setMode(1);
                        }
                        // Unlike initView, a week value of 0 is still passed to
                        // StringUtil.getWeeks here rather than showing the intelligence_time_only
                        // string.
                        weeks=StringUtil.getWeeks(tryTimesBean.getWeek());
                        tv_scene_time_set.setText(weeks);

                    }
                });
            }
        });
        tv_scene_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDialog normalDialog = new NormalDialog(SceneTimeSetActivity.this);
                normalDialog.content("").title("确定要删除定时吗")
                        .contentGravity(Gravity.CENTER).contentTextSize(14.0F).style(1).cornerRadius(8.0F)
                        .titleTextSize(16.0F).titleLineHeight(0.5f)
                        .titleLineColor(getResources().getColor(R.color.line_color2)).dividerColor(getResources().getColor(R.color.line_color2))
                        .titleTextColor(getResources().getColor(R.color.black))
                        .btnText(new String[]{getString(R.string.cancel), getString(R.string.sure)})
                        .btnTextColor(new int[]{getResources().getColor(R.color.font_dark_gray),
                                getResources().getColor(R.color.black)}).show();
                // The first button (cancel) only closes the dialog; the second returns type 2 with
                // the current bean and closes the screen.
                normalDialog.setOnBtnClickL(new OnBtnClickL[]{
                        () -> {
                            normalDialog.dismiss();
                            normalDialog.dismissAnim(new ZoomInExit());
                        }, () -> {
                            normalDialog.dismiss();
                            Intent intent = new Intent();
                            intent.putExtra("type",2);
                            intent.putExtra("intelSceneTimeBean", tryTimesBean);
                            setResult(RESULT_OK,intent);
                            finish();

                        }});


            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    public void initView() {
        title_right_bg = findView(R.id.title_right_bg);
        title_tv = findView(R.id.title_tv);
        title_left_bg = findView(R.id.title_left_bg);
        title_right_bg.setVisibility(View.VISIBLE);
        title_img_right = findView(R.id.title_img_right);
        title_tv_right = findView(R.id.title_tv_right);
        title_tv_right.setText("完成");
        mTimePicker = findView(R.id.tp_1);
        title_tv.setText(getResources().getString(R.string.intelligence_time_din));
        ll_scene_time_set= findView(R.id.ll_scene_time_set);
        tv_scene_time_set= findView(R.id.tv_scene_time_set);
        tv_scene_del= findView(R.id.tv_scene_del);
        // With no extra, a fresh bean is used and position stays 0 (add); otherwise the delete
        // entry is shown and the stored values are loaded.
        tryTimesBean= (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean) getIntent().getSerializableExtra("intelSceneTimeBean");
        if(tryTimesBean==null){
            tryTimesBean=new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryTimesBean();
        }else{
            tv_scene_del.setVisibility(View.VISIBLE);
            try{
                if(tryTimesBean.getTime()!=null){
                    // Expects "HH:mm..." text, e.g. "07:30:00" gives hour 7 and minute 30; a
                    // shorter or non-numeric string throws and is swallowed, and if only the
                    // minute fails, the parsed hour is kept with minute 5.
                    initialHour=Integer.parseInt(tryTimesBean.getTime().substring(0,2));
                    initialMinute=Integer.parseInt(tryTimesBean.getTime().substring(3,5));
                }


            }catch (Exception e){}
            weeks=getResources().getString(R.string.intelligence_time_only);
            // A week value of 0 keeps the intelligence_time_only label.
            if(tryTimesBean.getWeek()!=0){
                weeks  =  StringUtil.getWeeks(tryTimesBean.getWeek());
            }
            tv_scene_time_set.setText(weeks);
            position=1;
        }

        // Blocking descendant focus keeps the spinners' text fields from taking keyboard focus.
        mTimePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        mTimePicker.setIs24HourView(true);
        mTimePicker.setHour(initialHour);
        mTimePicker.setMinute(initialMinute);
        // Fires only on changes, which is why the initial time is written separately below.
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {

            @Override
            public void onTimeChanged(TimePicker timePicker, int hour, int minute) {
                // Zero-pads both parts, e.g. hour 9 and minute 5 become "09:05:00".
                String strHour = "" + hour;
                String strMinute = "" + minute;
                if (hour < 10) {
                    strHour = "0" + hour;
                }
                if (minute < 10) {
                    strMinute = "0" + minute;
                }
                tryTimesBean.setTime(strHour+":"+strMinute+":00");

            }
        });
        // Seeds the bean in the same format, e.g. the defaults give "05:05:00"; this is needed
        // because setHour and setMinute ran before the listener was attached.
        tryTimesBean.setTime((initialHour<10?("0"+initialHour):initialHour)+":"+(initialMinute<10?("0"+initialMinute):initialMinute)+":00");
        Resources system = Resources.getSystem();
        // Looks up the framework's own ids for the picker's internal hour and minute spinners.
        int hourSpinnerId = system.getIdentifier("hour", "id", "android");
        int minuteSpinnerId = system.getIdentifier("minute", "id", "android");
        NumberPicker hourSpinner = mTimePicker.findViewById(hourSpinnerId);
        NumberPicker minuteSpinner = mTimePicker.findViewById(minuteSpinnerId);

        // Only the hour spinner gets the white background; both get the divider change.
        hourSpinner.setBackgroundColor(getResources().getColor(R.color.white));
        setNumberPickerDivider(hourSpinner);
        setNumberPickerDivider(minuteSpinner);
        setNumberPickerTextSize(mTimePicker);
        resizeTimerPicker(mTimePicker);
    }



    /**
     * Always returns null.
     */
    public String getHomeId() {
        return null;
    }


    // 通过反射修改NumberPicker分割线的颜色和高度
    private void setNumberPickerDivider(NumberPicker numberPicker) {
        // Scans NumberPicker's declared fields, replacing the divider drawable with the blue_0
        // colour and setting the divider height field to 0; the loop stops at the height field, so
        // fields after it are never examined, and invalidate runs once for each field before that
        // one.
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
                int heightIndex = 0;
                try {
                    pf.set(numberPicker, heightIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            numberPicker.invalidate();
        }
    }

    /**
     * Collects NumberPicker children at this level, but recurses into LinearLayout children and
     * returns the first non-empty nested result at once, so pickers from different levels are
     * never merged; e.g. a TimePicker whose LinearLayout holds the hour and minute pickers yields
     * just those two.
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        List<NumberPicker> npList = new ArrayList<NumberPicker>();
        if (null == viewGroup)
            return npList;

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
        return npList;
    }

    /**
     * Returns the first direct EditText child, or null when there is none or np is null.
     */
    private EditText findEditText(NumberPicker np) {
        if (null == np)
            return null;
        for (int i = 0; i < np.getChildCount(); i++) {
            View child = np.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) child;
            }
        }
        return null;
    }

    /**
     * 修改timepicker日期选择器大小
     */
    private void setNumberPickerTextSize(ViewGroup root) {
        // findNumberPicker always returns a list, possibly empty, in which case nothing is
        // changed.
        List<NumberPicker> npList = findNumberPicker(root);
        if (npList != null) {
            for (NumberPicker np : npList) {
                EditText et = findEditText(np);
                et.setFocusable(false);
                et.setGravity(Gravity.CENTER);
                // setTextSize with one argument uses scaled pixels, so this is 30sp.
                et.setTextSize(30);//设置TimePicker的显示字体大小

            }
        }
    }

    private void resizeTimerPicker(TimePicker timePicker) {
        List<NumberPicker> npList = findNumberPicker(timePicker);
        for (NumberPicker np : npList) {
            // Width is 100 raw pixels, not density-scaled, with wrapped height; LinearLayout
            // params match the LinearLayout parent that findNumberPicker found the pickers in.
            int widthPixelsPx = 100;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    widthPixelsPx, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);//设置TimePicker的边距值
            np.setLayoutParams(lp);
        }
    }

    /**
     * Only delegates to BaseActivity; this screen makes no requests of its own.
     */
    @Override
    public void onHttpSuccess(int request, Message msg) {
        super.onHttpSuccess(request, msg);

    }

    @Override
    public void onHttpError(int request, String result) {
        super.onHttpError(request, result);

    }


    /**
     * Empty; all setup happens in initView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Back finishes without setResult, like the title back button, and the key is still passed to
     * the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                this.finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Empty implementation required by BaseActivity.
     */
    @Override
    public void onClick(View v, int i) {

    }
}
