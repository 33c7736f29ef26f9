/*
 * Builds a settings row by inflating a fixed layout into this RelativeLayout. The row's title and
 * subtitle come from the settingItemName and settingItemSubhead XML attributes. Taps on the
 * itemBtn child go to the onItemClick callback, if one is set, and setItemName and setSubhead
 * change the texts later.
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.ui.util.TextUtil;

public class SettingItemView extends RelativeLayout {

    public TextView itemName;
    public TextView subhead;
    public onItemClick onItemClick;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Passing this as the root attaches the inflated views and returns this layout, so the
        // lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.custom_setting_item_view_layout, this);
        // The listener reads the field when a click happens, so a callback set after construction
        // still works. With no callback set, clicks are ignored.
        view.findViewById(R.id.itemBtn).setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.onClick(v);
            }
        });
        itemName = view.findViewById(R.id.itemName);
        subhead = view.findViewById(R.id.subhead);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        String itemNameStr = ta.getString(R.styleable.SettingItemView_settingItemName);
        String subheadStr = ta.getString(R.styleable.SettingItemView_settingItemSubhead);
        TextUtil.setText(itemName, itemNameStr);
        TextUtil.setText(subhead, subheadStr);
        ta.recycle();
    }

    public void setItemName(String name) {
        TextUtil.setText(itemName, name);
    }

    public void setSubhead(String name) {
        TextUtil.setText(subhead, name);
    }

    public void setOnItemClick(SettingItemView.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onClick(View view);
    }

}
