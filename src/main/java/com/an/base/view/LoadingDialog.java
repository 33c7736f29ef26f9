/*
 * A dialog with a transparent window and a single text label that outside touches do not close.
 * setMessage writes into that label and returns the dialog so calls can chain, e.g. new
 * LoadingDialog(ctx).setMessage(text).show().
 */
package com.an.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbefen.ajjyplusaarmain.R;

public class LoadingDialog extends Dialog {

    public TextView tv_text;

    public LoadingDialog(@NonNull Context context) {
        super(context);
        //初始化控件和数据
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        //设置dialog对象
        tv_text = findViewById(R.id.loading_text);
    }


    /**
     * Needs the one-argument constructor, the only one here that inflates the layout and binds
     * tv_text.
     */
    public LoadingDialog setMessage(String message) {
        tv_text.setText(message);
        return this;
    }

    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public LoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

}
