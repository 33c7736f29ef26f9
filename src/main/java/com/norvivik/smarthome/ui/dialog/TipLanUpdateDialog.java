/*
 * Shows an update prompt for a device: the current version, the newer version and release notes.
 * Confirm passes the bean back through ITipDialogListener. updateType chooses where the current
 * version comes from: the gateway field for 2, the coordinator's version otherwise. The bean and
 * updateType come from the three-argument constructor and must be set before show().
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TipLanUpdateDialog extends AlertDialog implements View.OnClickListener {

    public QuryWanofHomeBean.DatasBean devicelistBean;
    /**
     * 2 selects the gateway version; any other value reads the coordinator.
     */
    public int updateType;

    public ITipDialogListener mListener;


    public TipLanUpdateDialog(Context context) {
        super(context);
    }

    public TipLanUpdateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TipLanUpdateDialog(Context context, QuryWanofHomeBean.DatasBean devicelistBean, int updateType) {
        super(context);
        this.devicelistBean = devicelistBean;
        this.updateType = updateType;
    }


    @Override
    public void onClick(View v) {
        // Both buttons dismiss first, then notify only if a listener is set.
        int viewId = v.getId();
        if (viewId == R.id.tv_item_left) {
            dismiss();
            if (mListener != null) {
                mListener.clickLeft();
            }
        } else if (viewId == R.id.tv_item_right) {
            dismiss();
            if (mListener != null) {
                mListener.clickRight(devicelistBean);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_lan_update);


        TagFlowLayout ll_add_item = findViewById(R.id.ll_add_item);

        TextView tv_item_left = findViewById(R.id.tv_item_left);
        TextView tv_item_right = findViewById(R.id.tv_item_right);

        TextView tv_old_version = findViewById(R.id.tv_old_version);
        TextView tv_new_version = findViewById(R.id.tv_new_version);
        TextView tv_update_msg = findViewById(R.id.tv_update_msg);

        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);

        tv_new_version.setText(devicelistBean.getVersion());
        tv_update_msg.setText(devicelistBean.getReleasenote());
        // For any updateType but 2, getCoordinator() must return non-null, or the else branch
        // throws.
        if (updateType == 2) {
            tv_old_version.setText(devicelistBean.getGwversion());
        } else {
            tv_old_version.setText(devicelistBean.getCoordinator().getVersion());
        }

    }

    public void setListener(ITipDialogListener listener) {
        this.mListener = listener;
    }


    public interface ITipDialogListener {
        void clickLeft();

        /**
         * Gets the bean that was given to the constructor.
         */
        void clickRight(QuryWanofHomeBean.DatasBean devicelistBean);
    }
}
