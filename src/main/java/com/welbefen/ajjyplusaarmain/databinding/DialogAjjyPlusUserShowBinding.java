/*
 * Binds the dialog_ajjy_plus_user_show layout to typed fields. The inflate methods build the view
 * tree and hand its root to bind, which looks up the title, the message and two buttons by
 * resource id and wraps them with the root in one object whose fields never change. Callers that
 * already hold an inflated root can call bind directly, and either route ends in the same lookups,
 * so a layout missing any of the four ids fails with a NullPointerException naming it.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * The only state is final view references set once in the constructor, so a binding stays tied to
 * the one view tree it was built from.
 */
public final class DialogAjjyPlusUserShowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button dialogPlusTopCancelBtn;

    @NonNull
    public final TextView dialogPlusTopMsg;

    @NonNull
    public final Button dialogPlusTopSureBtn;

    @NonNull
    public final TextView dialogPlusTopTitle;

    public DialogAjjyPlusUserShowBinding(@NonNull RelativeLayout rootView,
            @NonNull Button dialogPlusTopCancelBtn, @NonNull TextView dialogPlusTopMsg,
            @NonNull Button dialogPlusTopSureBtn, @NonNull TextView dialogPlusTopTitle) {
        this.rootView = rootView;
        this.dialogPlusTopCancelBtn = dialogPlusTopCancelBtn;
        this.dialogPlusTopMsg = dialogPlusTopMsg;
        this.dialogPlusTopSureBtn = dialogPlusTopSureBtn;
        this.dialogPlusTopTitle = dialogPlusTopTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAjjyPlusUserShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAjjyPlusUserShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater only uses parent to build layout params. Attaching is
        // left to the addView below, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_ajjy_plus_user_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAjjyPlusUserShowBinding bind(@NonNull View rootView) {
        // The name of the view being looked up is kept so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "dialogPlusTopCancelBtn";
            Button dialogPlusTopCancelBtn = rootView.findViewById(R.id.dialog_plus_top_cancel_btn);
            if (dialogPlusTopCancelBtn == null) {
                break missingId;
            }

            missingId = "dialogPlusTopMsg";
            TextView dialogPlusTopMsg = rootView.findViewById(R.id.dialog_plus_top_msg);
            if (dialogPlusTopMsg == null) {
                break missingId;
            }

            missingId = "dialogPlusTopSureBtn";
            Button dialogPlusTopSureBtn = rootView.findViewById(R.id.dialog_plus_top_sure_btn);
            if (dialogPlusTopSureBtn == null) {
                break missingId;
            }

            missingId = "dialogPlusTopTitle";
            TextView dialogPlusTopTitle = rootView.findViewById(R.id.dialog_plus_top_title);
            if (dialogPlusTopTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new DialogAjjyPlusUserShowBinding((RelativeLayout) rootView, dialogPlusTopCancelBtn,
                    dialogPlusTopMsg, dialogPlusTopSureBtn, dialogPlusTopTitle);
        }
        // Only the first absent view is reported. For example, if the cancel button is found but
        // dialog_plus_top_msg is not, the message reads Missing required view with ID:
        // dialogPlusTopMsg, and the last two lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
