/*
 * Dialog whose content is whatever layout resource was given to the two-argument int constructor,
 * inflated in onCreate.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class CommonDialog extends AlertDialog {

    public int layoutId;
    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CommonDialog(Context context, int layoutId) {
        // Theme 0 makes AlertDialog resolve its default dialog theme from the context, so the int
        // argument is used only as the layout.
        super(context, 0);
        this.layoutId = layoutId;
    }

    /**
     * layoutId stays 0 unless the layout constructor was used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
    }

}
