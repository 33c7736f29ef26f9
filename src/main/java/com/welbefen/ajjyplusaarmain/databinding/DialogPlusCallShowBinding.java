/*
 * Binds the dialog_plus_call_show layout to six children under a RelativeLayout root: a title, a
 * message, two more TextViews and two plain View elements. inflate produces the root and calls
 * bind, whose lookups run in declaration order. bind ends either in a binding whose fields never
 * change or in a NullPointerException naming the first missing child. Its ids and fields match
 * those of the blue open and car lock bindings; only the inflated layout differs.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogPlusCallShowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Declared as View rather than a subclass, so bind performs no type narrowing for this child.
     */
    @NonNull
    public final View plusCarLockBtnLink;

    @NonNull
    public final TextView plusCarLockCancel;

    @NonNull
    public final TextView plusCarLockMessage;

    @NonNull
    public final View plusCarLockMessageLink;

    @NonNull
    public final TextView plusCarLockSure;

    @NonNull
    public final TextView plusCarLockTitle;

    public DialogPlusCallShowBinding(@NonNull RelativeLayout rootView,
            @NonNull View plusCarLockBtnLink, @NonNull TextView plusCarLockCancel,
            @NonNull TextView plusCarLockMessage, @NonNull View plusCarLockMessageLink,
            @NonNull TextView plusCarLockSure, @NonNull TextView plusCarLockTitle) {
        this.rootView = rootView;
        this.plusCarLockBtnLink = plusCarLockBtnLink;
        this.plusCarLockCancel = plusCarLockCancel;
        this.plusCarLockMessage = plusCarLockMessage;
        this.plusCarLockMessageLink = plusCarLockMessageLink;
        this.plusCarLockSure = plusCarLockSure;
        this.plusCarLockTitle = plusCarLockTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlusCallShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that uses no parent and does not attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlusCallShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. Attachment happens in the
        // addView call, so it can be skipped when attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_plus_call_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlusCallShowBinding bind(@NonNull View rootView) {
        // The name of the view being looked up is kept so a missing one can be reported.
        String missingId;
        // Each step records the name before its lookup. When break leaves the labeled block,
        // missingId already holds the failed view's name, and the throw below uses it.
        missingId: {
            missingId = "plusCarLockBtnLink";
            View plusCarLockBtnLink = rootView.findViewById(R.id.plus_car_lock_btn_link);
            if (plusCarLockBtnLink == null) {
                break missingId;
            }

            missingId = "plusCarLockCancel";
            TextView plusCarLockCancel = rootView.findViewById(R.id.plus_car_lock_cancel);
            if (plusCarLockCancel == null) {
                break missingId;
            }

            missingId = "plusCarLockMessage";
            TextView plusCarLockMessage = rootView.findViewById(R.id.plus_car_lock_message);
            if (plusCarLockMessage == null) {
                break missingId;
            }

            missingId = "plusCarLockMessageLink";
            View plusCarLockMessageLink = rootView.findViewById(R.id.plus_car_lock_message_link);
            if (plusCarLockMessageLink == null) {
                break missingId;
            }

            missingId = "plusCarLockSure";
            TextView plusCarLockSure = rootView.findViewById(R.id.plus_car_lock_sure);
            if (plusCarLockSure == null) {
                break missingId;
            }

            missingId = "plusCarLockTitle";
            TextView plusCarLockTitle = rootView.findViewById(R.id.plus_car_lock_title);
            if (plusCarLockTitle == null) {
                break missingId;
            }

            // The cast assumes a RelativeLayout root; any other root type throws
            // ClassCastException after all the lookups pass.
            return new DialogPlusCallShowBinding((RelativeLayout) rootView, plusCarLockBtnLink,
                    plusCarLockCancel, plusCarLockMessage, plusCarLockMessageLink, plusCarLockSure,
                    plusCarLockTitle);
        }
        // Example: a layout lacking plus_car_lock_cancel stops after the second lookup and reports
        // plusCarLockCancel, and the remaining four lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
