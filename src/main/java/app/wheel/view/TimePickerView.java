/*
 * Builds the Android-PickerView options for a time picker from a PickerConfig and keeps the config
 * on the view. toOptions runs inside the super call, so it is static and reads only its argument.
 * Text and type fields left null keep the library defaults, while dates, colors, size and flags
 * are always copied.
 */
package app.wheel.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import app.wheel.config.PickerConfig;

/**
 * The time picker built by app.wheel.builder.TimePickerBuilder: the Android-PickerView time picker
 * set up from the builder's PickerConfig (title bar, one wheel per chosen column, range, labels);
 * the confirmed time goes to the config's TimeDataSource and each wheel change to its
 * TimeSelectListener.
 */
public class TimePickerView extends com.bigkoo.pickerview.view.TimePickerView {

    public final PickerConfig config;

    public TimePickerView(PickerConfig config) {
        // The options must exist before the parent constructor runs, which is why they come from a
        // static call and not from instance fields.
        super(toOptions(config));
        this.config = config;
    }

    public static PickerOptions toOptions(PickerConfig config) {
        PickerOptions options = new PickerOptions(PickerOptions.TYPE_PICKER_TIME);
        options.context = config.context;
        if (config.timeDataSource != null) {
            // On confirm, the date goes to the data source first and then the optional click
            // listener gets the same view; with no data source set, neither is called.
            options.timeSelectListener = (date, v) -> {
                config.timeDataSource.onTimeSelect(date, v);
                if (config.confirmClickListener != null) {
                    config.confirmClickListener.onClick(v);
                }
            };
        }
        if (config.timeSelectListener != null) {
            options.timeSelectChangeListener = config.timeSelectListener::onTimeSelectChanged;
        }
        // A null date or range is still copied, so it reaches the library as null.
        if (config.type != null) options.type = config.type;
        options.date = config.date;
        options.startDate = config.startDate;
        options.endDate = config.endDate;
        // Labels are copied only when enabled; otherwise the library's own labels stay.
        if (config.labelEnabled) {
            options.label_year = config.labelYear;
            options.label_month = config.labelMonth;
            options.label_day = config.labelDay;
            options.label_hours = config.labelHours;
            options.label_minutes = config.labelMinutes;
            options.label_seconds = config.labelSeconds;
        }
        // Either flag makes the wheels wrap around.
        options.cyclic = config.cyclic || config.looping;
        options.isCenterLabel = config.centerLabel;
        options.cancelable = config.outsideCancelable;
        if (config.cancelText != null) options.textContentCancel = config.cancelText;
        if (config.submitText != null) options.textContentConfirm = config.submitText;
        if (config.titleText != null) options.textContentTitle = config.titleText;
        // Colors and text size are copied without a check, so a zero in the config is passed on as
        // zero.
        options.textColorConfirm = config.submitColor;
        options.bgColorWheel = config.backgroundColor;
        options.textSizeContent = config.contentTextSize;
        return options;
    }
}
