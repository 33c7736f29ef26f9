/*
 * Holds each setting a picker builder collects. OptionsPickerView reads it while building its
 * dialog and wheels, and again on each wheel change and submit, so later changes to the listeners
 * take effect. pickerType is fixed at construction; the other fields are public and mutable.
 */
package app.wheel.config;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;

import java.util.Calendar;

import app.wheel.listener.ItemLabelFormatter;
import app.wheel.listener.ItemSelectListener;
import app.wheel.listener.PickerDataSource;
import app.wheel.listener.TimeDataSource;
import app.wheel.listener.TimeSelectListener;

/**
 * Everything a picker builder collects before build(); the picker views read it. Picker type 1 is
 * the options picker, 2 the time picker. Fields left unset keep the defaults below.
 */
public class PickerConfig {
    public static final int TYPE_OPTIONS = 1;
    public static final int TYPE_TIME = 2;

    public final int pickerType;
    public Context context;
    public PickerDataSource dataSource;
    public TimeDataSource timeDataSource;
    public ItemSelectListener itemSelectListener;
    public TimeSelectListener timeSelectListener;
    public View.OnClickListener confirmClickListener;
    public ViewGroup decorView;
    public int layoutRes;

    public String titleText = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    /**
     * Colours are ARGB ints with full alpha in the top byte.
     */
    public int submitColor = 0xFF057dff;
    public int backgroundColor = 0xFFFFFFFF;
    public int textSize = 18;
    public int contentTextSize = 18;
    public int textColorCenter = 0xFF2a2a2a;
    public int textColorOut = 0xFFa8a8a8;
    public int dividerColor = 0xFFd5d5d5;
    public int dividerShadowColor;
    public int decorationColor;
    /**
     * OptionsPickerView applies this only when it is non-null, so null keeps the wheel's own
     * divider type.
     */
    public WheelView.DividerType dividerType = WheelView.DividerType.FILL;
    /**
     * When false, OptionsPickerView sets the divider colour to 0, which is fully transparent,
     * instead of dividerColor.
     */
    public boolean drawDivider = true;
    public int dividerPaddingStart;
    public int dividerPaddingEnd;
    public int delPadding;
    public int paddingSize;
    public int selectedIndexBoost;
    public int itemCount = 7;
    public float itemSpacing = 1.6f;
    public int gravityOffset;
    public Typeface typeface;
    /**
     * cyclic and looping both turn on wheel wrapping in OptionsPickerView; either one is enough.
     */
    public boolean cyclic;
    public boolean looping;
    public boolean centerLabel = true;
    /**
     * When false, the wheels get no label1 to label3 text.
     */
    public boolean labelEnabled = true;
    public boolean highlightSelected = true;
    public boolean outsideCancelable = true;
    /**
     * Picks the single wheel (0, 1 or 2) whose items go through labelFormatter; the other wheels
     * show the items themselves.
     */
    public int labelLevel;
    public ItemLabelFormatter labelFormatter;

    // options picker
    public String label1, label2, label3;
    /**
     * Starting positions of the three option wheels; offsetY and offsetZ are capped to the last
     * item of their level.
     */
    public int offsetX, offsetY, offsetZ;
    /**
     * linkage1 and linkage2 make a change on wheel 0 or wheel 1 reload the wheels after it from
     * position 0.
     */
    public boolean linkage1 = true, linkage2 = true, linkage3 = true;

    // time picker
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String labelYear, labelMonth, labelDay, labelHours, labelMinutes, labelSeconds;
    public int xOffsetYear, xOffsetMonth, xOffsetDay, xOffsetHours, xOffsetMinutes, xOffsetSeconds;

    public PickerConfig(int pickerType) {
        this.pickerType = pickerType;
    }
}
