/*
 * Builds a two-button prompt whose content depends on type. For the sensitivity case it keeps a
 * level that the confirm button reports. onCreate finds the three mark images and, for type 5,
 * seeds level from the bean and wires each row to initLevel. initLevel resets all marks and sets
 * the one for the new level. onClick dismisses the dialog and passes the bean and level to
 * ITipDialogListener. initLevel uses the image views assigned in onCreate, so it can only run
 * after the dialog has been created.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;

/**
 * Dialog used for several device prompts, chosen by type: 11 app update, 5 motion sensitivity, 0
 * reset. Confirm reports the bean and level.
 */
public class TipLevelSetDialog extends AlertDialog implements View.OnClickListener {

    public QuryWanofHomeBean.DatasBean devicelistBean;
    public int type;

    public ImageView iv_ipc_move_1;
    public ImageView iv_ipc_move_2;
    public ImageView iv_ipc_move_3;
    public ITipDialogListener mListener;
    /**
     * The default 3 is kept when the bean reports 0 or for types that never call initLevel, so
     * confirm reports 3 in those cases.
     */
    public int level = 3;
    /**
     * Set by every constructor, because onCreate and initLevel read resources through it.
     */
    public Context context;


    public TipLevelSetDialog(Context context) {
        super(context);
        this.context = context;
    }

    public TipLevelSetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public TipLevelSetDialog(Context context, QuryWanofHomeBean.DatasBean devicelistBean, int type) {
        super(context);
        this.devicelistBean = devicelistBean;
        this.type = type;
        this.context = context;
    }


    /**
     * Level 3 marks the first row and 2 the second; any other number, including 1, 0 or 7, marks
     * the third. level stores the number as given.
     */
    public void initLevel(int level) {
        this.level = level;
        // Clearing all three first leaves exactly one row marked after each call.
        iv_ipc_move_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.select_bt_none));
        iv_ipc_move_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.select_bt_none));
        iv_ipc_move_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.select_bt_none));
        if (this.level == 3) {
            iv_ipc_move_1.setImageDrawable(context.getResources().getDrawable(R.mipmap.select_bt));
        } else if (this.level == 2) {
            iv_ipc_move_2.setImageDrawable(context.getResources().getDrawable(R.mipmap.select_bt));
        } else {
            iv_ipc_move_3.setImageDrawable(context.getResources().getDrawable(R.mipmap.select_bt));
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss before notifying; clickRight gets the bean and the level as last
        // set.
        int viewId = v.getId();
        if (viewId == R.id.tv_item_left) {
            dismiss();
            if (mListener != null) {
                mListener.clickLeft();
            }
        } else if (viewId == R.id.tv_item_right) {
            dismiss();
            if (mListener != null) {
                mListener.clickRight(devicelistBean, level);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_level_set);

        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_content = findViewById(R.id.tv_content);

        TextView tv_item_left = findViewById(R.id.tv_item_left);
        TextView tv_item_right = findViewById(R.id.tv_item_right);

        LinearLayout ll_move_state = findViewById(R.id.ll_move_state);

        RelativeLayout rl_ipc_move_1 = findViewById(R.id.rl_ipc_move_1);
        RelativeLayout rl_ipc_move_2 = findViewById(R.id.rl_ipc_move_2);
        RelativeLayout rl_ipc_move_3 = findViewById(R.id.rl_ipc_move_3);

        iv_ipc_move_1 = findViewById(R.id.iv_ipc_move_1);
        iv_ipc_move_2 = findViewById(R.id.iv_ipc_move_2);
        iv_ipc_move_3 = findViewById(R.id.iv_ipc_move_3);

        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);





        // Types other than 11, 5 and 0 leave the layout's default texts and visibility.
        if (type == 11) {
            tv_content.setVisibility(View.VISIBLE);
            tv_name.setText(context.getResources().getString(R.string.lan_update_app));
            // devicelistBean must be non-null for type 11; a null osd falls back to a fixed
            // message.
            tv_content.setText(devicelistBean.getOsd() == null ? context.getResources().getString(R.string.lan_update_app_msg) : devicelistBean.getOsd());
        } else if (type == 5) {
            tv_content.setVisibility(View.GONE);
            ll_move_state.setVisibility(View.VISIBLE);
            tv_name.setText(context.getResources().getString(R.string.ipc_set_move_sensitivity));

            // A bean level of 0 is treated as unset and keeps the current level; a bean level of 2
            // marks the second row.
            if (devicelistBean != null && devicelistBean.getMotionDecLevel() != 0) {
                level = devicelistBean.getMotionDecLevel();
            }
            initLevel(level);

            // Rows map to levels in reverse order: first row 3, second row 2, third row 1.
            rl_ipc_move_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row clicks only change the mark and level. Nothing is reported until the
                    // right button is pressed.
                    initLevel(3);
                }
            });
            rl_ipc_move_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initLevel(2);
                }
            });
            rl_ipc_move_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initLevel(1);
                }
            });

        } else if (type == 0) {
            tv_content.setVisibility(View.VISIBLE);

            tv_name.setText(context.getResources().getString(R.string.ipc_set_reset));
            tv_content.setText(context.getResources().getString(R.string.ipc_set_reset_msg));
        }
    }

    public void setListener(ITipDialogListener listener) {
        this.mListener = listener;
    }


    public interface ITipDialogListener {
        void clickLeft();

        /**
         * level is the number last passed to initLevel, or 3 if it never ran.
         */
        void clickRight(QuryWanofHomeBean.DatasBean devicelistBean, int level);
    }


}
