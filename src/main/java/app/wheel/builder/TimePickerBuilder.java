/*
 * Collects time-picker settings into one PickerConfig through chained setters and hands that
 * object to a new TimePickerView on build. The constructor fixes the config type, context and time
 * data source; every setter writes one or more config fields and returns the same builder, so
 * calls chain in any order, with later calls overwriting earlier values. Unset fields keep
 * whatever PickerConfig assigns.
 */
package app.wheel.builder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

import com.contrarywind.view.WheelView;

import app.wheel.config.PickerConfig;
import app.wheel.listener.ItemLabelFormatter;
import app.wheel.listener.TimeDataSource;
import app.wheel.listener.TimeSelectListener;
import app.wheel.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    /**
     * Public, so callers can alter the config directly without going through the setters.
     */
    public PickerConfig config;

    /**
     * The data source goes to timeDataSource, not to the dataSource field the options builder
     * fills; TYPE_TIME marks the config accordingly.
     */
    public TimePickerBuilder(Context context, TimeDataSource dataSource) {
        config = new PickerConfig(PickerConfig.TYPE_TIME);
        config.context = context;
        config.timeDataSource = dataSource;
    }

    /**
     * Only stored; the builder never calls it.
     */
    public TimePickerBuilder setConfirmClickListener(View.OnClickListener confirmBtnClick) {
        config.confirmClickListener = confirmBtnClick;
        return this;
    }

    public TimePickerBuilder setCancelText(String textContentCancel) {
        config.cancelText = textContentCancel;
        return this;
    }

    public TimePickerBuilder setSubmitText(String textContentConfirm) {
        config.submitText = textContentConfirm;
        return this;
    }

    public TimePickerBuilder setLooping(boolean looping) {
        config.looping = looping;
        return this;
    }


    public TimePickerBuilder setDividerShadowColor(@ColorInt int color) {
        config.dividerShadowColor = color;
        return this;
    }

    /**
     * Stores a layout resource id; the options builder has no equivalent setter.
     */
    public TimePickerBuilder setLayoutRes(int layoutRes) {
        config.layoutRes = layoutRes;
        return this;
    }

    public TimePickerBuilder setTextSize(int textSize) {
        config.textSize = textSize;
        return this;
    }

    /**
     * Expects a packed ARGB color int per the ColorInt annotation, not a resource id.
     */
    public TimePickerBuilder setTextColorCenter(@ColorInt int textColorCenter) {
        config.textColorCenter = textColorCenter;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSize) {
        config.contentTextSize = textSize;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        config.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setTextColorOut(@ColorInt int textColorOut) {
        config.textColorOut = textColorOut;
        return this;
    }

    public TimePickerBuilder setBackgroundColor(@ColorInt int backgroundColor) {
        config.backgroundColor = backgroundColor;
        return this;
    }

    public TimePickerBuilder setPaddingSize(int totalPaddingSize) {
        config.paddingSize = totalPaddingSize;
        return this;
    }

    public TimePickerBuilder setSelectedIndexBoost(int selectedIndex) {
        config.selectedIndexBoost = selectedIndex;
        return this;
    }

    public TimePickerBuilder setDecorationColor(int showDividerColor) {
        config.decorationColor = showDividerColor;
        return this;
    }

    /**
     * The array is stored by reference, so changing its elements after this call changes what the
     * config holds.
     */
    public TimePickerBuilder setType(boolean[] type) {
        config.type = type;
        return this;
    }

    public TimePickerBuilder setItemCount(int itemCount) {
        config.itemCount = itemCount;
        return this;
    }

    public TimePickerBuilder setGravityOffset(int gravityOffset) {
        config.gravityOffset = gravityOffset;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorConfirm) {
        config.submitColor = textColorConfirm;
        return this;
    }

    /**
     * Only sets the flag; label texts come from setLabels.
     */
    public TimePickerBuilder setLabelEnabled(boolean displayLabel) {
        config.labelEnabled = displayLabel;
        return this;
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        config.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setTitleText(String titleText) {
        config.titleText = titleText;
        return this;
    }

    public TimePickerBuilder setCenterLabel(boolean centerLabel) {
        config.centerLabel = centerLabel;
        return this;
    }


    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        config.decorView = decorView;
        return this;
    }

    public TimePickerBuilder setOutsideCancelable(boolean cancel) {
        config.outsideCancelable = cancel;
        return this;
    }

    public TimePickerBuilder setHighlightSelected(boolean highlightSelected) {
        config.highlightSelected = highlightSelected;
        return this;
    }

    /**
     * The Calendar is stored, not copied, here; mutating it afterwards alters the config's date.
     */
    public TimePickerBuilder setDate(Calendar date) {
        config.date = date;
        return this;
    }


    /**
     * Level and formatter are stored together; a second call replaces both.
     */
    public TimePickerBuilder setLabelFormatter(int level, ItemLabelFormatter formatter) {
        config.labelLevel = level;
        config.labelFormatter = formatter;
        return this;
    }

    /**
     * Start and end are written together; passing null for either stores null, and both objects
     * stay shared with the caller.
     */
    public TimePickerBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        config.startDate = startDate;
        config.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setItemSpacing(float itemSpacing) {
        config.itemSpacing = itemSpacing;
        return this;
    }

    public TimePickerBuilder setDividerType(WheelView.DividerType dividerType) {
        config.dividerType = dividerType;
        return this;
    }

    /**
     * Writes the same field as setTextColorCenter, so whichever runs last wins.
     */
    @Deprecated
    public TimePickerBuilder setTextColorFocus(int textColorCenter) {
        config.textColorCenter = textColorCenter;
        return this;
    }

    /**
     * Order is year, month, day, hours, minutes, seconds; all six labels are replaced on each
     * call.
     */
    public TimePickerBuilder setLabels(String label_year, String label_month, String label_day,
                                       String label_hours, String label_minutes, String label_seconds) {
        config.labelYear = label_year;
        config.labelMonth = label_month;
        config.labelDay = label_day;
        config.labelHours = label_hours;
        config.labelMinutes = label_minutes;
        config.labelSeconds = label_seconds;
        return this;
    }

    /**
     * Same six-unit order as setLabels; setTextXOffset(0, 0, 0, 10, 0, 0) sets xOffsetHours to 10
     * and the other five to 0.
     */
    public TimePickerBuilder setTextXOffset(int xOffsetYear, int xOffsetMonth, int xOffsetDay,
                                            int xOffsetHours, int xOffsetMinutes, int xOffsetSeconds) {
        config.xOffsetYear = xOffsetYear;
        config.xOffsetMonth = xOffsetMonth;
        config.xOffsetDay = xOffsetDay;
        config.xOffsetHours = xOffsetHours;
        config.xOffsetMinutes = xOffsetMinutes;
        config.xOffsetSeconds = xOffsetSeconds;
        return this;
    }

    /**
     * Only stored here; the view built later decides when it is called.
     */
    public TimePickerBuilder setTimeSelectListener(TimeSelectListener listener) {
        config.timeSelectListener = listener;
        return this;
    }


    /**
     * Passes the builder's own config object to the view; unlike the options builder, no type
     * parameter is involved.
     */
    public TimePickerView build() {
        return new TimePickerView(config);
    }
}
