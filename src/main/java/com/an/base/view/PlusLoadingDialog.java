/*
 * A loading dialog that shows an image with a looping animation in the middle of a half-dimmed
 * window and closes on an outside touch. Only the single-Context constructor inflates the layout,
 * starts the animation and sets the window attributes; the other two constructors only pass their
 * arguments to Dialog.
 */
package com.an.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbefen.ajjyplusaarmain.R;

public class PlusLoadingDialog extends Dialog {

    public ImageView ivLoading;

    public PlusLoadingDialog(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.plus_dialog_loading);
        ivLoading = findViewById(R.id.plus_iv_loading);

        // The animation starts here at construction, before the dialog is shown.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading_dialog);
        ivLoading.startAnimation(animation);

        // These values are written into the window's existing attributes object; a dimAmount of
        // 0.5 darkens the content behind the dialog at half strength.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().getAttributes().dimAmount = 0.5f;
    }

    public PlusLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PlusLoadingDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
