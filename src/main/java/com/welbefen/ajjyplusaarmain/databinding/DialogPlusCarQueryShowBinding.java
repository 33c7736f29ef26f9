/*
 * Gives typed access to the dialog_plus_car_query_show layout: a RelativeLayout root with four
 * TextViews and two children typed only as View. inflate builds the layout and passes its root to
 * bind, and bind can also be called on an existing tree. bind looks up each child by ID under the
 * root and throws on the first absent one, so a returned binding has no null field. It reads the
 * same plus_car_lock IDs as DialogPlusExtensionShowBinding and differs only in the layout that
 * inflate loads.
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

public final class DialogPlusCarQueryShowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Typed as View, so whatever widget the layout declares under this ID is accepted, and callers
     * get only base View methods.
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

    public DialogPlusCarQueryShowBinding(@NonNull RelativeLayout rootView, @NonNull View plusCarLockBtnLink,
            @NonNull TextView plusCarLockCancel, @NonNull TextView plusCarLockMessage,
            @NonNull View plusCarLockMessageLink, @NonNull TextView plusCarLockSure,
            @NonNull TextView plusCarLockTitle) {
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
    public static DialogPlusCarQueryShowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlusCarQueryShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the value handed to bind is the layout root
        // and not parent; attachment happens below only when asked for.
        View root = inflater.inflate(R.layout.dialog_plus_car_query_show, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlusCarQueryShowBinding bind(@NonNull View rootView) {
        // Each lookup records its view's name for the error thrown when the view is missing.
        String missingId;
        // Six lookups run in field order, and a null from any of them breaks to the throw with
        // missingId naming it. For example, a tree lacking plus_car_lock_sure fails with
        // plusCarLockSure after the first four succeed, and plus_car_lock_title is never searched.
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

            // Even when every ID was found, this cast throws ClassCastException if the tree passed
            // to bind does not have a RelativeLayout at its root.
            return new DialogPlusCarQueryShowBinding((RelativeLayout) rootView, plusCarLockBtnLink,
                    plusCarLockCancel, plusCarLockMessage, plusCarLockMessageLink, plusCarLockSure,
                    plusCarLockTitle);
        }
        // Only a break reaches this line, so the message names the first view that could not be
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
