/*
 * Binds the dialog_plus_car_pay_tip layout, a LinearLayout root with three TextViews for cancel,
 * history and next. inflate builds the tree and calls bind, which looks the three up by id in that
 * order. bind either returns a binding whose fields never change or throws a NullPointerException
 * naming the first view not found.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * Unlike the RelativeLayout-rooted dialogs in this package, this binding's getRoot returns a
 * LinearLayout.
 */
public final class DialogPlusCarPayTipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView dialogPlusCarPayCancel;

    @NonNull
    public final TextView dialogPlusCarPayHistory;

    @NonNull
    public final TextView dialogPlusCarPayNext;

    public DialogPlusCarPayTipBinding(@NonNull LinearLayout rootView,
            @NonNull TextView dialogPlusCarPayCancel, @NonNull TextView dialogPlusCarPayHistory,
            @NonNull TextView dialogPlusCarPayNext) {
        this.rootView = rootView;
        this.dialogPlusCarPayCancel = dialogPlusCarPayCancel;
        this.dialogPlusCarPayHistory = dialogPlusCarPayHistory;
        this.dialogPlusCarPayNext = dialogPlusCarPayNext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlusCarPayTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlusCarPayTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching. A true attachToParent then calls
        // addView once and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_plus_car_pay_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlusCarPayTipBinding bind(@NonNull View rootView) {
        // The name of the view being looked up is kept so a missing one can be reported.
        String missingId;
        // The order matters only for the error: if both history and next are absent, the exception
        // names dialogPlusCarPayHistory.
        missingId: {
            missingId = "dialogPlusCarPayCancel";
            TextView dialogPlusCarPayCancel = rootView.findViewById(R.id.dialog_plus_car_pay_cancel);
            if (dialogPlusCarPayCancel == null) {
                break missingId;
            }

            missingId = "dialogPlusCarPayHistory";
            TextView dialogPlusCarPayHistory = rootView.findViewById(R.id.dialog_plus_car_pay_history);
            if (dialogPlusCarPayHistory == null) {
                break missingId;
            }

            missingId = "dialogPlusCarPayNext";
            TextView dialogPlusCarPayNext = rootView.findViewById(R.id.dialog_plus_car_pay_next);
            if (dialogPlusCarPayNext == null) {
                break missingId;
            }

            // The root must be a LinearLayout; a layout with another root type throws
            // ClassCastException here.
            return new DialogPlusCarPayTipBinding((LinearLayout) rootView, dialogPlusCarPayCancel,
                    dialogPlusCarPayHistory, dialogPlusCarPayNext);
        }
        // Example: a layout missing dialog_plus_car_pay_cancel fails at the first lookup with
        // Missing required view with ID: dialogPlusCarPayCancel.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
