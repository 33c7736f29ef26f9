/*
 * Builds a loading dialog by inflating a progress layout, starting the load animation on its image
 * and wrapping the view in a Dialog styled loading_dialog. The factory only creates the dialog;
 * the caller shows and dismisses it.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvivik.smarthome.R;

public class TipProgressDialog {

    /**
     * 得到自定义的progressDialog
     * 
     * @param context
     */
    public static Dialog CreateTipProgressDialog(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the wrap-content size comes from the LayoutParams given to
        // setContentView below rather than from the XML root.
        View v = inflater.inflate(R.layout.dialog_progress, null);
        ImageView iv_progress = v.findViewById(R.id.iv_progress);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context,
                R.anim.load_animation);
        iv_progress.startAnimation(hyperspaceJumpAnimation);

        Dialog dialog = new Dialog(context, R.style.loading_dialog);
        // Cancelable, so the back key closes it; callers get no notice of that unless they attach
        // their own listener to the returned Dialog.
        dialog.setCancelable(true);
        dialog.setContentView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;

    }

}
