/*
 * Shows a small number-entry dialog for one setting and hands the entered value, clamped to an
 * allowed range, back to a listener. The constructor sets `type` and `value`, and `onCreate` reads
 * them to pick labels, fill the field and set the stepper limits. Types 49, 50 and 51 use the
 * range 1 to 180, and type 45 uses 1 to 255. The right button clamps the text, passes it to
 * `clickRight`, then dismisses. The left button dismisses, then calls `clickLeft`.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;

//电动场集控
public class TipElectricSetDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Receiver for both buttons. If it is null, the left button still dismisses, but the right
     * button does nothing at all, with no clamping and no dismissal.
     */
    public ITipDialogListener mListener;
    public EditText et_ipc_num;
    /**
     * Holds the last string sent to `clickRight`. It is rewritten on every right-button press.
     */
    public String time = "0";
    /**
     * Starting number written into the edit field when `type` is 45, 49, 50 or 51.
     */
    public int value;
    /**
     * Selects the labels and the upper limit. Types other than 45 and 49–51 leave the number row
     * hidden.
     */
    public int type;
    public Context context;

    public TipElectricSetDialog(Context context) {
        super(context);
    }

    /**
     * Only constructor that sets `context`, which `onCreate` uses to load the label strings.
     */
    public TipElectricSetDialog(Context context, int value, int type) {
        super(context);
        this.value = value;
        this.type = type;
        this.context = context;
    }

    public TipElectricSetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_item_left) {
                dismiss();
                if (null != mListener) {
                    mListener.clickLeft();
                }
        } else if (viewId == R.id.tv_item_right) {
                if (null != mListener) {
                    // Empty text becomes "0", which the lower clamp below then raises to "1".
                    time = et_ipc_num.getText().toString().isEmpty() ? "0" : et_ipc_num.getText().toString();
                    // Clamps the text to the allowed range. For example, "300" becomes "255" for
                    // any type; "200" becomes "180" unless type is 45, where it stays "200"; "0"
                    // and negative values become "1".
                    if (Integer.parseInt(time) >= 255) {
                        time = "255";
                    } else if (Integer.parseInt(time) >= 180) {
                        // type 45 allows values up to 255
                        if (type != 45) {
                            time = "180";
                        }
                    } else if (Integer.parseInt(time) <= 1) {
                        time = "1";
                    }
                    // The listener gets the value before the dialog is dismissed.
                    mListener.clickRight(time);
                    dismiss();
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_common_set);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_content = findViewById(R.id.tv_content);
        TextView tv_item_left = findViewById(R.id.tv_item_left);
        TextView tv_item_right = findViewById(R.id.tv_item_right);
        LinearLayout ll_ipc_time = findViewById(R.id.ll_ipc_time);
        ImageView iv_ipc_del = findViewById(R.id.iv_ipc_del);
        ImageView iv_ipc_add = findViewById(R.id.iv_ipc_add);
        et_ipc_num = findViewById(R.id.et_ipc_num);
        RelativeLayout rl_wifi_state = findViewById(R.id.rl_wifi_state);
        TextView tv_ipc_show = findViewById(R.id.tv_ipc_show);
        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);
        // The layout is shared with other dialogs, so the time row and the Wi-Fi row start hidden,
        // and only the cases below reveal the number row.
        ll_ipc_time.setVisibility(View.GONE);
        rl_wifi_state.setVisibility(View.GONE);
        tv_item_left.setVisibility(View.VISIBLE);
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Types 49–51 show the number row with a lower limit of 1 and an upper limit of 180.
        if (type == 49 || type == 50 || type == 51) {
            tv_ipc_show.setText(context.getResources().getString(R.string.lan_cfg_35));
            tv_name.setText(context.getResources().getString(R.string.lan_cfg_36));
            et_ipc_num.setText(value + "");
            // Clearing `FLAG_ALT_FOCUSABLE_IM` lets the edit text inside this dialog take focus
            // and raise the soft keyboard.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            et_ipc_num.setFocusableInTouchMode(true);
            et_ipc_num.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) et_ipc_num.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_ipc_num, 0);
            tv_content.setVisibility(View.GONE);
            ll_ipc_time.setVisibility(View.VISIBLE);
            iv_ipc_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field counts as 0. The minus button only decrements while the value
                    // is above 1, so it stops at 1.
                    int values = et_ipc_num.getText().toString().isEmpty() ? 0 : Integer.parseInt(et_ipc_num.getText().toString());
                    if (values > 1) {
                        et_ipc_num.setText((values - 1) + "");
                    }
                }
            });
            iv_ipc_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int values = et_ipc_num.getText().toString().isEmpty() ? 0 : Integer.parseInt(et_ipc_num.getText().toString());
                    // Increments only from 179 or below, so the plus button tops out at 180.
                    if (values <= 179) {
                        et_ipc_num.setText((values + 1) + "");
                    }
                }
            });

        } else if (type == 45) {
            tv_ipc_show.setText(context.getResources().getString(R.string.lan_cfg_40));
            tv_name.setText(context.getResources().getString(R.string.lan_cfg_39));
            et_ipc_num.setText(value + "");
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            et_ipc_num.setFocusableInTouchMode(true);
            et_ipc_num.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) et_ipc_num.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_ipc_num, 0);
            tv_content.setVisibility(View.GONE);
            ll_ipc_time.setVisibility(View.VISIBLE);
            iv_ipc_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int values = et_ipc_num.getText().toString().isEmpty() ? 0 : Integer.parseInt(et_ipc_num.getText().toString());
                    if (values > 1) {
                        et_ipc_num.setText((values - 1) + "");
                    }
                }
            });
            iv_ipc_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int values = et_ipc_num.getText().toString().isEmpty() ? 0 : Integer.parseInt(et_ipc_num.getText().toString());
                    // Increments only from 254 or below, so the plus button tops out at 255.
                    if (values <= 254) {
                        et_ipc_num.setText((values + 1) + "");
                    }
                }
            });
        }


    }

    /**
     * `clickRight` receives the clamped value as a decimal string, and `clickLeft` signals the
     * cancel button.
     */
    public interface ITipDialogListener {
        void clickRight(String time);

        void clickLeft();
    }

    /**
     * Must be set before the right button can submit anything.
     */
    public void setListener(ITipDialogListener listener) {
        mListener = listener;
    }

}
