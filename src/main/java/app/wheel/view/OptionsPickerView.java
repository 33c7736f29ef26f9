/*
 * Bottom-anchored dialog with a cancel/title/submit bar over three equal-width wheels. setPicker
 * fills the first wheel, and when linked lists are given, fills the second and third from what is
 * selected before them. Each wheel change goes through onWheelChanged, which reloads dependent
 * wheels when linkage is on and reports all three positions. Submit reports them to the data
 * source and closes the dialog. itemsOf reads live wheel positions, so wheel 0 must be set before
 * levels 1 and 2 are refreshed, and wheel 1 before level 2.
 */
package app.wheel.view;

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

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

import app.wheel.config.PickerConfig;

/**
 * Options picker built by app.wheel.builder.OptionsPickerBuilder: a title bar over up to three
 * wheels. With linked data (setPicker with second and third levels) each wheel shows the children
 * of the item chosen on the wheel before it. Submit reports the chosen positions to the config's
 * PickerDataSource; each change goes to its ItemSelectListener.
 */
public class OptionsPickerView<T> implements View.OnClickListener {

    public final PickerConfig config;
    public final Dialog dialog;
    public final WheelView[] wheels = new WheelView[3];
    /**
     * Starts empty so the first wheel always has a list; options2 and options3 stay null until
     * setPicker gets linked levels.
     */
    public List<T> options1 = Collections.emptyList();
    public List<List<T>> options2;
    public List<List<List<T>>> options3;
    /**
     * Assigned in titleBar, which the constructor calls, so it is set once construction finishes.
     */
    public TextView submit;

    public OptionsPickerView(PickerConfig config) {
        this.config = config;
        Context context = config.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(titleBar(context));
        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(config.backgroundColor);
        String[] labels = {config.label1, config.label2, config.label3};
        for (int i = 0; i < 3; i++) {
            WheelView wheel = new WheelView(context);
            // Either cyclic or looping makes every wheel wrap around.
            wheel.setCyclic(config.cyclic || config.looping);
            wheel.setTextSize(config.contentTextSize);
            wheel.setTextColorCenter(config.textColorCenter);
            wheel.setTextColorOut(config.textColorOut);
            // A divider colour of 0 is fully transparent, which hides the divider when drawDivider
            // is false.
            wheel.setDividerColor(config.drawDivider ? config.dividerColor : 0);
            if (config.dividerType != null) wheel.setDividerType(config.dividerType);
            if (config.labelEnabled) wheel.setLabel(labels[i]);
            final int level = i;
            // Each listener keeps its own wheel index so onWheelChanged knows which levels depend
            // on it.
            wheel.setOnItemSelectedListener(index -> onWheelChanged(level));
            wheels[i] = wheel;
            // Zero width with weight 1 shares the row equally among visible wheels; GONE wheels
            // take no share.
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(row);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(config.outsideCancelable);
        Window window = dialog.getWindow();
        // getWindow can return null, so gravity and size are set only when a window exists; this
        // docks the dialog at the bottom across the full width.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public View titleBar(Context context) {
        RelativeLayout bar = new RelativeLayout(context);
        // 12 dp converted to pixels and truncated: at density 2.0 the padding is 24 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        TextView cancel = new TextView(context);
        cancel.setText(config.cancelText);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        // Cancel only closes the dialog; no listener is called.
        cancel.setOnClickListener(v -> dismiss());
        // -2 is WRAP_CONTENT for both width and height.
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(-2, -2);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_START);
        bar.addView(cancel, lpCancel);
        TextView title = new TextView(context);
        title.setText(config.titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(-2, -2);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        bar.addView(title, lpTitle);
        submit = new TextView(context);
        submit.setText(config.submitText);
        submit.setTextColor(config.submitColor);
        submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.textSize);
        // Submit clicks go to this object's onClick.
        submit.setOnClickListener(this);
        RelativeLayout.LayoutParams lpSubmit = new RelativeLayout.LayoutParams(-2, -2);
        lpSubmit.addRule(RelativeLayout.ALIGN_PARENT_END);
        bar.addView(submit, lpSubmit);
        return bar;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    /** Linked levels: options2.get(i) are the children of options1.get(i), and so on. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        // A null first level becomes an empty list, so the adapter and getCurrentItem still work.
        this.options1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels[0].setAdapter(new ListAdapter(this.options1, 0));
        wheels[0].setCurrentItem(config.offsetX);
        // A missing level hides its wheel. That wheel's position still reaches ItemSelectListener,
        // but onClick reports 0 for it.
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        // Level 1 must be refreshed before level 2, because itemsOf(2) reads wheel 1's position.
        refreshLevel(1, config.offsetY);
        refreshLevel(2, config.offsetZ);
    }

    public void refreshLevel(int level, int current) {
        List<T> items = itemsOf(level);
        // When the level has no data, the wheel keeps its old adapter and position.
        if (items != null) {
            wheels[level].setAdapter(new ListAdapter(items, level));
            // The requested position is capped at the last item, and an empty list gives 0. For
            // example, current 5 on a 3-item list selects index 2.
            wheels[level].setCurrentItem(Math.min(current, Math.max(0, items.size() - 1)));
        }
    }

    public List<T> itemsOf(int level) {
        int o1 = wheels[0].getCurrentItem();
        // Wheel 0's live position picks the child list; a position past the end of options2 gives
        // null, leaving the wheel unchanged.
        if (level == 1 && options2 != null && o1 < options2.size()) {
            return options2.get(o1);
        }
        if (level == 2 && options3 != null && o1 < options3.size()) {
            List<List<T>> second = options3.get(o1);
            int o2 = wheels[1].getCurrentItem();
            // The third level needs both positions, options3.get(o1).get(o2); an out-of-range o2
            // gives null.
            return o2 < second.size() ? second.get(o2) : null;
        }
        return null;
    }

    public void onWheelChanged(int level) {
        // With linkage on, a change on wheel 0 resets both later wheels to 0 in order, and a
        // change on wheel 1 resets only wheel 2.
        if (level == 0 && config.linkage1) {
            refreshLevel(1, 0);
            refreshLevel(2, 0);
        } else if (level == 1 && config.linkage2) {
            refreshLevel(2, 0);
        }
        // The listener gets all three positions after any reload, hidden wheels included.
        if (config.itemSelectListener != null) {
            config.itemSelectListener.onOptionsSelectChanged(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem());
        }
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        // Sets the wheels top-down so each refresh reads the parent position just set; option2 and
        // option3 are capped to their lists.
        wheels[0].setCurrentItem(option1);
        refreshLevel(1, option2);
        refreshLevel(2, option3);
    }

    @Override
    public void onClick(View v) {
        // Hidden levels report 0, so a one-level picker always yields (i, 0, 0).
        if (config.dataSource != null) {
            config.dataSource.onOptionsSelect(wheels[0].getCurrentItem(),
                    options2 == null ? 0 : wheels[1].getCurrentItem(),
                    options3 == null ? 0 : wheels[2].getCurrentItem(), v);
        }
        if (config.confirmClickListener != null) {
            config.confirmClickListener.onClick(v);
        }
        // The dialog closes only after both callbacks have run.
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

    /** Shows the items of one level, through the label formatter when it is set for that level. */
    public class ListAdapter implements WheelAdapter<Object> {
        public final List<T> items;
        public final int level;

        public ListAdapter(List<T> items, int level) {
            this.items = items;
            this.level = level;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public Object getItem(int index) {
            T item = items.get(index);
            // Only the level matching labelLevel is formatted. The formatter gets the item and its
            // index, and the wheel shows the returned string.
            if (config.labelFormatter != null && config.labelLevel == level) {
                return config.labelFormatter.format(item, index);
            }
            return item;
        }

        @Override
        public int indexOf(Object o) {
            // Searches the raw items with equals.
            return items.indexOf(o);
        }
    }
}
