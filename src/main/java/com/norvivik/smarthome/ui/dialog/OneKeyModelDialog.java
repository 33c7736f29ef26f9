/*
 * Dialog that inflates dialog_onekey_model in onCreate and attaches no listeners or view logic of
 * its own.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.norvivik.smarthome.R;

public class OneKeyModelDialog extends AlertDialog {

    public int themeResId = 0;
    public Context mContext;

    public OneKeyModelDialog(Context context) {
        super(context);
    }

    public OneKeyModelDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Only this constructor fills themeResId and mContext; the other constructors leave them at 0
     * and null, and onCreate reads neither.
     */
    public OneKeyModelDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.themeResId = themeResId;
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_onekey_model);


    }
}
