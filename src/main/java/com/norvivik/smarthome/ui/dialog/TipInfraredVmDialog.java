/*
 * Offers three rows, each standing for one way of changing a learned remote's value. The tapped
 * row's position is reported to a listener as 1, 2 or 3. Each row dismisses the dialog before
 * calling the listener, and nothing is reported when no listener is set.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.norvivik.smarthome.R;

//设置学习遥控器改变的值
public class TipInfraredVmDialog extends AlertDialog implements View.OnClickListener {
    public ITipDialogListener mListener;

    public TipInfraredVmDialog(Context context) {
        super(context);
    }

    /**
     * Left empty; each row sets its own click listener in `onCreate`.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_infrared_vm);
        RelativeLayout rl_infrared_vm_1 = findViewById(R.id.rl_infrared_vm_1);
        RelativeLayout rl_infrared_vm_2 = findViewById(R.id.rl_infrared_vm_2);
        RelativeLayout rl_infrared_vm_3 = findViewById(R.id.rl_infrared_vm_3);
        // Rows map in order to codes 1, 2 and 3.
        rl_infrared_vm_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != mListener) {
                    mListener.clickRight(1);
                }
            }
        });
        rl_infrared_vm_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != mListener) {
                    mListener.clickRight(2);
                }
            }
        });
        rl_infrared_vm_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != mListener) {
                    mListener.clickRight(3);
                }
            }
        });
    }

    /**
     * Receives 1, 2 or 3 for the first, second or third row.
     */
    public interface ITipDialogListener {
        void clickRight(int i);
    }

    public void setListener(ITipDialogListener listener) {
        mListener = listener;
    }
}
