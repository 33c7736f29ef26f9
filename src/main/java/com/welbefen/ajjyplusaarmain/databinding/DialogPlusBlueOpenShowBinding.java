/*
 * Binds the dialog_plus_blue_open_show layout to six child views under a RelativeLayout root. The
 * inflate overloads build the tree and route it to bind, which finds each child by a
 * plus_car_lock_* id in a fixed order. bind stops at the first child that is absent and throws a
 * NullPointerException naming it; otherwise it returns one binding whose fields never change. The
 * car lock and call dialog bindings look up the same six ids, so their fields line up even though
 * each inflates its own layout.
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

public final class DialogPlusBlueOpenShowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Typed as plain View, so whatever widget the layout places under plus_car_lock_btn_link is
     * accepted without a narrower cast.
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

    public DialogPlusBlueOpenShowBinding(@NonNull RelativeLayout rootView,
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
    public static DialogPlusBlueOpenShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent with attachToParent false: the root comes back
        // detached and without layout params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlusBlueOpenShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView attaches the root exactly once. A true
        // flag with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_plus_blue_open_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlusBlueOpenShowBinding bind(@NonNull View rootView) {
        // The name of the view being looked up is kept so a missing one can be reported.
        String missingId;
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

            // Reached only after all six lookups succeed. The cast throws ClassCastException if
            // the layout root is not a RelativeLayout.
            return new DialogPlusBlueOpenShowBinding((RelativeLayout) rootView, plusCarLockBtnLink,
                    plusCarLockCancel, plusCarLockMessage, plusCarLockMessageLink, plusCarLockSure,
                    plusCarLockTitle);
        }
        // Example: if the title is the only view missing, the five earlier lookups pass and the
        // message ends with plusCarLockTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
