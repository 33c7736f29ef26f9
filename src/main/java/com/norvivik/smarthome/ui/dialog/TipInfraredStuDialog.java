/*
 * Shows up to three tappable options for adding an infrared item and reports the chosen one as an
 * integer code. Each option dismisses the dialog first, then calls `clickRight` with its code: 1
 * for the second text view, 2 or 3 for the third, and 4 for the fourth. The first text view has no
 * listener. When `showType` is 0, the second option is hidden, the third is restyled as a blue
 * button, and the third then reports 3 instead of 2.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;

//添加红外选项
public class TipInfraredStuDialog extends AlertDialog implements View.OnClickListener {
    public ITipDialogListener mListener;
    /**
     * Set only by the two-argument constructor. Its default of 0 selects the reduced layout.
     */
    public int showType;
    public Context context;

    public TipInfraredStuDialog(Context context) {
        super(context);
        this.context = context;
    }

    public TipInfraredStuDialog(Context context, int show) {
        super(context);
        showType = show;
        this.context = context;
    }

    /**
     * Left empty; the option views register their own listeners in `onCreate`.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_infrared_stu);
        TextView tv_infrared_stu_1 = findViewById(R.id.tv_infrared_stu_1);
        TextView tv_infrared_stu_2 = findViewById(R.id.tv_infrared_stu_2);
        TextView tv_infrared_stu_3 = findViewById(R.id.tv_infrared_stu_3);
        TextView tv_infrared_stu_4 = findViewById(R.id.tv_infrared_stu_4);
        // With `showType` 0, the second option is removed and the third gets a blue rounded
        // background, white text and different wording.
        if (showType == 0) {
            tv_infrared_stu_1.setText(context.getResources().getString(R.string.lan_infrared_repeater_39));
            tv_infrared_stu_2.setVisibility(View.GONE);
            tv_infrared_stu_3.setBackground(context.getResources().getDrawable(R.drawable.btn_blue_round_shape));
            tv_infrared_stu_3.setTextColor(context.getResources().getColor(R.color.white));
            tv_infrared_stu_3.setText(context.getResources().getString(R.string.lan_infrared_repeater_50));
            tv_infrared_stu_3.setBottom(96);
            tv_infrared_stu_4.setBottom(36);
        }
        tv_infrared_stu_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != mListener) {
                    mListener.clickRight(1);
                }
            }
        });
        tv_infrared_stu_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != mListener) {
                    // The third option's code depends on `showType`, so the listener can tell
                    // which layout was shown.
                    if (showType == 0) {
                        mListener.clickRight(3);
                    } else {
                        mListener.clickRight(2);
                    }
                }
            }
        });
        tv_infrared_stu_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != mListener) {
                    mListener.clickRight(4);
                }
            }
        });
    }

    /**
     * Receives the option code from 1 to 4.
     */
    public interface ITipDialogListener {
        void clickRight(int i);
    }

    public void setListener(ITipDialogListener listener) {
        mListener = listener;
    }
}
