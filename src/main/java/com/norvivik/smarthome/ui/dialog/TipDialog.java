/*
 * Device settings popup with four rows, each of which dismisses the dialog and then calls its
 * matching ITipDialogListener callback if one is set. The devType given to the two-argument
 * constructor decides in onCreate whether the middle row is shown and which title and icon it
 * gets, and type 97 relabels the delete row instead. Each click reads mListener at that moment, so
 * setListener only needs to run before a row is tapped.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;

public class TipDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Defaults to 0 for the first two constructors, which matches no listed type and so hides the
     * middle row.
     */
    public int devType = 0;


    public TipDialog(Context context) {
        super(context);
    }

    public TipDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TipDialog(Context context, int devType) {
        super(context, devType);
        this.devType = devType;
    }

    public ITipDialogListener mListener;

    public interface ITipDialogListener {
        void clickLeft();

        void clickRight();

        void clickMin();

        void clickDeviceInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_settings);
        RelativeLayout rl_r = findViewById(R.id.rl_r);
        RelativeLayout rl_p = findViewById(R.id.rl_p);
        RelativeLayout rl_m = findViewById(R.id.rl_m);
        TextView panelName = findViewById(R.id.panelName);//标题
        ImageView iv_m = findViewById(R.id.iv_m);
        ImageView iv_p = findViewById(R.id.iv_p);//图片右边样式
        TextView tv_delete_name = findViewById(R.id.tv_delete_name);
        RelativeLayout rl_device_info = findViewById(R.id.rl_device_info);
        // Every row dismisses first and only then notifies, so with no listener set a tap simply
        // closes the dialog.
        rl_r.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != mListener) {
                    mListener.clickLeft();
                }
            }
        });
        rl_m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != mListener) {
                    mListener.clickMin();
                }
            }
        });
        rl_p.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (null != mListener) {
                    mListener.clickRight();
                }
            }
        });
        rl_device_info.setOnClickListener(v -> {
            dismiss();
            if (null != mListener) {
                mListener.clickDeviceInfo();
            }
        });
        // device types that show the middle option
        if (devType == 28
                || devType == 94
                || devType == 31
                || devType == 11
                || devType == 15
                || devType == 48
                || devType == 93
                || devType == 79
                || devType == 85
                || devType == 84
                || devType == 86
                || devType == 87
                || devType == 88
                || devType == 89
                || devType == 90
                || devType == 83
                || devType == 91
                || devType == 92
                || devType == 82
                || devType == 30
        ) {
            rl_m.setVisibility(View.VISIBLE);
            // Within the shown group, 88 to 91 get the linkage title and icon, 30 the mode title
            // and icon, and the other listed types the panel ones; 92 sets the lamp-group title
            // and icon but hides the middle row again, so it ends up without it.
            if (devType == 88 || devType == 89 || devType == 90 || devType == 91) {
                panelName.setText("双联设置");
                iv_m.setImageResource(R.mipmap.ic_linkage);
                rl_m.setVisibility(View.VISIBLE);
            } else if (devType == 92) {
                panelName.setText("创建灯组");
                iv_m.setImageResource(R.mipmap.ic_add_lamp_group);
                rl_m.setVisibility(View.GONE);
            } else if (devType == 30) {
                panelName.setText("模式设置");
                iv_m.setImageResource(R.mipmap.ic_electric_set);
            } else {
                panelName.setText("面板");
                iv_m.setImageResource(R.mipmap.panel);
            }
        } else if (devType == 97) {
            rl_m.setVisibility(View.GONE);
            tv_delete_name.setText("解除灯组");
            iv_p.setImageResource(R.mipmap.ic_add_lamp_group_s);
        } else {
            rl_m.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces any earlier listener; passing null makes the rows only dismiss.
     */
    public void setListener(ITipDialogListener listener) {
        mListener = listener;
    }

    /**
     * Handles only the left and right rows, the same way as their own click listeners: dismiss,
     * then notify if a listener is set.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_r) {
                dismiss();
                if (null != mListener) {
                    mListener.clickLeft();
                }
        } else if (viewId == R.id.rl_p) {
                dismiss();
                if (null != mListener) {
                    mListener.clickRight();
                }
        }
    }

}
