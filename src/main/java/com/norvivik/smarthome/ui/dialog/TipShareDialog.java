/*
 * Presents two tappable layouts, rl_r and rl_p, each of which closes the dialog and then calls
 * clickLeft or clickRight on the registered listener.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.norvivik.smarthome.R;

/**
 * A dialog that gives you two options.
 */
public class TipShareDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Copy of the theme id given to the int constructor; it stays 0 for the other two
     * constructors.
     */
    public int themeResId=0;

    public TipShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context,cancelable,cancelListener);
    }
    public TipShareDialog(Context context) {
        super(context);
    }
    public TipShareDialog(Context context, int themeResId) {
        super(context,themeResId);
        this.themeResId = themeResId;
    }
    public interface ITipDialogListener {
        void clickLeft();
        void clickRight();
    }
    public void setListener(ITipDialogListener listener) {
        this.mListener = listener;
    }
    public ITipDialogListener mListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_about);
        // rl_r is wired to clickLeft and rl_p to clickRight.
        LinearLayout tv_item_left = findViewById(R.id.rl_r);
        LinearLayout tv_item_right = findViewById(R.id.rl_p);
        tv_item_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback; with no listener set, a tap only closes the
                // dialog.
                dismiss();
                if (mListener != null) {
                    mListener.clickLeft();
                }
            }
        });
        tv_item_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.clickRight();
                }
            }
        });
    }

    /**
     * Handles the same two ids with the same dismiss-then-notify order as the anonymous listeners
     * set in onCreate.
     */
    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.rl_r) {
            dismiss();
            if (mListener != null) {
                mListener.clickLeft();
            }
        } else if (resId == R.id.rl_p) {
            dismiss();
            if (mListener != null) {
                mListener.clickRight();
            }
        }
    }
}
