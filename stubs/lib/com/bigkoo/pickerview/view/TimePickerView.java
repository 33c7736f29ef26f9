// Stand-in for Android-PickerView's TimePickerView (not served): a title bar (cancel, title,
// submit) over one wheel per chosen column (year, month, day, hours, minutes, seconds); submit
// hands the chosen date, kept inside the range, to the OnTimeSelectListener. Shown as a centred
// dialog when isDialog, else at the bottom of the screen.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView implements View.OnClickListener {
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";

    private final PickerOptions options;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[6];
    private final int startYear;
    private final int endYear;

    public TimePickerView(PickerOptions pickerOptions) {
        options = pickerOptions;
        Context context = options.context;
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar(context));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setBackgroundColor(options.bgColorWheel);
        String[] labels = {options.label_year, options.label_month, options.label_day,
                options.label_hours, options.label_minutes, options.label_seconds};
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            WheelView wheel = new WheelView(context);
            // The year wheel is never cyclic here, while the library's setCyclic applies to every
            // wheel, year included.
            wheel.setCyclic(options.cyclic && i > 0);
            wheel.setTextSize(options.textSizeContent);
            wheel.setAdapter(new NumericAdapter(ranges[i][0], ranges[i][1]));
            wheel.setLabel(labels[i]);
            boolean shown = options.type != null && i < options.type.length && options.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // The day wheel follows the chosen year and month.
        for (int i = 0; i < 6; i++) {
            boolean dateColumn = i < 2;
            wheels[i].setOnItemSelectedListener(index -> {
                if (dateColumn) {
                    updateDays();
                }
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(getSelectedDate().getTime());
                }
            });
        }
        root.addView(wheelRow);

        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        setDate(date);

        // Both modes use a Dialog here, unlike Android-PickerView's TimePickerView, which, when
        // isDialog is false, adds its view over the activity's decor view at the bottom instead of
        // opening a Dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(options.cancelable);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private View titleBar(Context context) {
        RelativeLayout bar = new RelativeLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        int pad = (int) (context.getResources().getDisplayMetrics().density * 12);
        bar.setPadding(pad, pad, pad, pad);

        TextView cancel = text(context, options.textContentCancel, options.textColorCancel, options.textSizeSubmitCancel);
        cancel.setTag(TAG_CANCEL);
        cancel.setOnClickListener(this);
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(-2, -2);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(cancel, lpCancel);

        TextView title = text(context, options.textContentTitle, options.textColorTitle, options.textSizeTitle);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(-2, -2);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, lpTitle);

        TextView submit = text(context, options.textContentConfirm, options.textColorConfirm, options.textSizeSubmitCancel);
        submit.setTag(TAG_SUBMIT);
        submit.setOnClickListener(this);
        RelativeLayout.LayoutParams lpSubmit = new RelativeLayout.LayoutParams(-2, -2);
        lpSubmit.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(submit, lpSubmit);
        return bar;
    }

    private static TextView text(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return view;
    }

    private int value(int column) {
        NumericAdapter adapter = (NumericAdapter) wheels[column].getAdapter();
        return adapter.getItem(wheels[column].getCurrentItem());
    }

    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(0), value(1) - 1, 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = Math.min(value(2), days);
        // The month and day wheels always span their full ranges here, so a date outside the start
        // and end dates can be scrolled to and is only pulled back in getSelectedDate; the library
        // instead narrows the month and day wheels to the range for the start and end years.
        wheels[2].setAdapter(new NumericAdapter(1, days));
        wheels[2].setCurrentItem(day - 1);
    }

    /** Shows the given date on the wheels. */
    public void setDate(Calendar date) {
        int year = Math.max(startYear, Math.min(endYear, date.get(Calendar.YEAR)));
        wheels[0].setCurrentItem(year - startYear);
        wheels[1].setCurrentItem(date.get(Calendar.MONTH));
        wheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheels[5].setCurrentItem(date.get(Calendar.SECOND));
        updateDays();
    }

    /** The date on the wheels, kept between the start and end dates. */
    public Calendar getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        if (options.startDate != null && calendar.before(options.startDate)) {
            calendar.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && calendar.after(options.endDate)) {
            calendar.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        return calendar;
    }

    @Override
    public void onClick(View v) {
        if (TAG_SUBMIT.equals(v.getTag()) && options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getSelectedDate().getTime(), v);
        }
        // A cancel click only dismisses here; the library also calls the options' cancel listener
        // when one is set.
        dismiss();
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** The numbers from min to max. */
    private static final class NumericAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        NumericAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
