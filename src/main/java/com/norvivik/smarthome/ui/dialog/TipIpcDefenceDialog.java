/*
 * Lets the user pick one camera option from a small tag list and reports the chosen text through
 * ITipDialogListener on confirm. defenceType "0", "1" or "2" decides which strings go into the
 * list and which title is shown. The current choice is held in the defence string. The adapter
 * marks each tag by comparing its text with defence. A tag click replaces defence and redraws the
 * tags, so the mark follows the last click. Only the three-argument constructor fills defence,
 * defenceType and context, which onCreate reads.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Global;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class TipIpcDefenceDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Text of the selected option, compared with the list entries by equals, so it has to equal
     * one of the resource strings for any tag to show as selected.
     */
    public String defence;
    public ITipDialogListener mListener;
    public String defenceType;
    /**
     * Used to read strings and drawables from resources.
     */
    public Context context;


    public TipIpcDefenceDialog(Context context) {
        super(context);
    }

    public TipIpcDefenceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TipIpcDefenceDialog(Context context, String defence, String defenceType) {
        super(context);
        this.defence = defence;
        this.defenceType = defenceType;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_add_onekey_select);

        TagFlowLayout ll_add_item = findViewById(R.id.ll_add_item);

        TextView tv_item_left = findViewById(R.id.tv_item_left);
        TextView tv_item_right = findViewById(R.id.tv_item_right);
        TextView tv_name = findViewById(R.id.tv_name);

        // The buttons use their own listeners; both dismiss before calling back, so the dialog
        // still closes with no listener set.
        tv_item_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                    mListener.clickRight(defence);
                }
            }
        });

        // defenceType values other than "0", "1" and "2" leave this list empty, so no tags appear;
        // "0" keeps the layout's title.
        final List<String> strList = new ArrayList<>();
        if (defenceType.equals("0")) {
            strList.add(context.getResources().getString(R.string.ipc_detail_picture));
            strList.add(context.getResources().getString(R.string.ipc_detail_picture_high));
        } else if (defenceType.equals("1")){
            tv_name.setText(context.getResources().getString(R.string.ipc_detail_fang));
            strList.add(context.getResources().getString(R.string.ipc_detail_fang_up));
            strList.add(context.getResources().getString(R.string.ipc_detail_fang_down));
        } else if (defenceType.equals("2")){
            tv_name.setText(context.getResources().getString(R.string.ipc_detail_rotate));
            strList.add(context.getResources().getString(R.string.ipc_detail_normal));
            strList.add(context.getResources().getString(R.string.ipc_detail_flip_horizontal));
            strList.add(context.getResources().getString(R.string.ipc_detail_flip_vertical));
            strList.add(context.getResources().getString(R.string.ipc_detail_flip));
        }

        final TagAdapter adapter = new TagAdapter<String>(strList) {
            @Override
            public View getView(FlowLayout parent, int position, String type) {
                View view = Global.inflate(R.layout.item_ipc_defence, parent);

                ImageView iv_item_show = view.findViewById(R.id.iv_item_show);

                TextView tv_name = view.findViewById(R.id.tv_name);

                tv_name.setText(type);

                // defence must be non-null here; only the tag whose text equals it gets the
                // selected image.
                if (defence.equals(type)) {
                    iv_item_show.setBackground(context.getResources().getDrawable(R.mipmap.select_bt));
                } else {
                    iv_item_show.setBackground(context.getResources().getDrawable(R.mipmap.select_bt_none));
                }
                return view;
            }
        };

        ll_add_item.setAdapter(adapter);
        ll_add_item.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clicking a tag only changes defence; notifyDataChanged rebuilds every tag view,
                // so the old mark clears and the new one shows.
                defence = strList.get(position);
                adapter.notifyDataChanged();
                return false;
            }
        });


    }

    public void setListener(ITipDialogListener listener) {
        this.mListener = listener;
    }


    public interface ITipDialogListener {
        void clickLeft();

        /**
         * Receives defence as it stands when confirm is pressed: either the initial value or the
         * last tapped tag.
         */
        void clickRight(String defence);
    }
}
