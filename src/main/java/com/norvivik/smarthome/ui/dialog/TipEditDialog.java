/*
 * Text-entry dialog: onCreate binds the input field and two buttons, and clicks report through
 * ITipEditDialogListener after the dialog is dismissed.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvivik.smarthome.R;

import java.util.Objects;

/**
 * 编辑dialog
 */

public class TipEditDialog extends AlertDialog implements View.OnClickListener{

    /**
     * Assigned in onCreate, so it is null until the dialog has been shown.
     */
    public EditText dialog_et;//输入框


    public TipEditDialog(Context context) {
        super(context);
    }

    public TipEditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TipEditDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ITipEditDialogListener mListener;

    public interface ITipEditDialogListener {
        void clickLeft();
        void clickRight(String content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        dialog_et = findViewById(R.id.dialog_et);

        TextView tv_item_left = findViewById(R.id.dialog_left);
        TextView tv_item_right = findViewById(R.id.dialog_right);
        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);
    }

    /**
     * Must be set before the buttons are tapped; otherwise clicks only dismiss.
     */
    public void setListener(ITipEditDialogListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.dialog_left) {
                dismiss();
                if (null != mListener) {
                    mListener.clickLeft();
                }
        } else if (viewId == R.id.dialog_right) {
                // Right always dismisses, but clickRight runs only with a listener set and
                // non-empty text, so an empty entry closes the dialog without reporting anything.
                dismiss();
                if (null != mListener && !dialog_et.getText().toString().isEmpty()) {
                    mListener.clickRight(Objects.requireNonNull(dialog_et.getText()).toString());
                }
        }
    }
}
