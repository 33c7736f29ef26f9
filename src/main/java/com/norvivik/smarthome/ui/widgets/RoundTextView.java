package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a rounded background whose colour, corner radius and border are set through its
 * delegate (getDelegate().setBackgroundColor(..) and so on). With no corner radius set the corners
 * are fully round (half the height).
 */
public class RoundTextView extends AppCompatTextView {

    public final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        delegate.setBgSelector();
    }

    /** Holds the background settings of a round view and applies them. */
    public static class RoundViewDelegate {
        public final View view;
        public int backgroundColor;
        public int cornerRadius = -1;
        public int strokeWidth;
        public int strokeColor;

        public RoundViewDelegate(View view) {
            this.view = view;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            setBgSelector();
        }

        /** Radius in dp. */
        public void setCornerRadius(int cornerRadiusDp) {
            this.cornerRadius = dp2px(cornerRadiusDp);
            setBgSelector();
        }

        /** Border width in dp. */
        public void setStrokeWidth(int strokeWidthDp) {
            this.strokeWidth = dp2px(strokeWidthDp);
            setBgSelector();
        }

        public void setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            setBgSelector();
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public void setBgSelector() {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(backgroundColor);
            bg.setCornerRadius(cornerRadius >= 0 ? cornerRadius : view.getHeight() / 2f);
            bg.setStroke(strokeWidth, strokeColor);
            view.setBackground(bg);
        }

        public int dp2px(float dp) {
            return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
