/*
 * Prompt shown after a local network scan, offering two actions that dismiss the dialog and report
 * through ITipDialogListener. type 1 swaps in alternate texts for two message lines; any other
 * type keeps the layout's texts.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;

public class TipLanScanDialog extends AlertDialog implements View.OnClickListener {

    public ITipDialogListener mListener;
    /**
     * Only the value 1 changes the message texts.
     */
    public int type;
    /**
     * Used to read the replacement strings from resources in onCreate.
     */
    public Context context;

    public TipLanScanDialog(Context context, int type) {
        super(context);
        this.type = type;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_lan_scan);


        TextView tv_scan_restart = findViewById(R.id.tv_scan_restart);
        TextView tv_scan_no = findViewById(R.id.tv_scan_no);
        TextView tv_lan_scan_1 = findViewById(R.id.tv_lan_scan_1);
        TextView tv_old_version = findViewById(R.id.tv_old_version);

        if(type == 1) {
            tv_lan_scan_1.setText(context.getResources().getString(R.string.lan_add_scan_time_out_1));
            tv_old_version.setText(context.getResources().getString(R.string.lan_add_scan_text_1));
        }
        // The restart action maps to clickLeft and the other to clickRight. Both dismiss first, so
        // closing does not depend on a listener being set.
        tv_scan_restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.clickLeft();
                }
            }
        });
        tv_scan_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.clickRight();
                }
            }
        });

    }

    public void setListener(ITipDialogListener listener) {
        this.mListener = listener;
    }


    public interface ITipDialogListener {
        void clickLeft();

        void clickRight();
    }
}
