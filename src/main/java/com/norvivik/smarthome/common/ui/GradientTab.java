/*
 * Bottom navigation tab built in code as a vertical LinearLayout with a 24dp icon above 12sp text.
 * It stores the normal and selected icon resources and the highlight color. setTabSelected applies
 * the matching icon and text color together with the View's selected state, and each setter calls
 * it with the current state so changes show at once.
 */
package com.norvivik.smarthome.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 底部导航的一个标签：图标加文字，选中时换成选中图标和高亮色。
 */
public class GradientTab extends LinearLayout {
    private final ImageView mIcon;
    private final TextView mText;
    private int mIconNormal;
    private int mIconSelected;
    private int mHighlightColor = Color.parseColor("#2F7BF6");
    private int mNormalColor = Color.parseColor("#999999");

    public GradientTab(Context context) {
        this(context, null);
    }

    public GradientTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mIcon = new ImageView(context);
        // 24 dp converted to pixels, for example 72 px at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        addView(mIcon, new LayoutParams(size, size));
        mText = new TextView(context);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mText.setGravity(Gravity.CENTER);
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTextAndIcon(String text, int iconNormal, int iconSelected) {
        mText.setText(text);
        mIconNormal = iconNormal;
        mIconSelected = iconSelected;
        setTabSelected(isSelected());
    }

    public void setHighlightColor(int color) {
        mHighlightColor = color;
        setTabSelected(isSelected());
    }

    public void setTabSelected(boolean selected) {
        setSelected(selected);
        // Icon and color follow the same flag, so the two never disagree after a call.
        mIcon.setImageResource(selected ? mIconSelected : mIconNormal);
        mText.setTextColor(selected ? mHighlightColor : mNormalColor);
    }
}
