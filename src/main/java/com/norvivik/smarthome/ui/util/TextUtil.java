package com.norvivik.smarthome.ui.util;

import android.widget.TextView;

public class TextUtil {
    /** 控件为空时忽略，文本为空时显示空串 */
    public static void setText(TextView textView, CharSequence text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }
}
