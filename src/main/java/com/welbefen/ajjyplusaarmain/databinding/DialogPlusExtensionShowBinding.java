/*
 * Wraps the dialog_plus_extension_show layout, exposing its RelativeLayout root, four TextViews
 * and two children held as plain View. Control runs from either inflate overload, which inflates
 * and then calls bind, or straight into bind for a tree built elsewhere. bind finds every child by
 * ID and hands them to the constructor, or throws naming the first one it could not find. IDs and
 * field names match DialogPlusCarQueryShowBinding exactly, so bind of either class accepts any
 * RelativeLayout tree holding those six IDs, whichever layout produced it.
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

public final class DialogPlusExtensionShowBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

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

    /**
     * Takes the views positionally; the order must match the call in bind, since two arguments of
     * the same type can be swapped without a compile error.
     */
    public DialogPlusExtensionShowBinding(@NonNull RelativeLayout rootView,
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
    public static DialogPlusExtensionShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates with no parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlusExtensionShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is deferred so that
        // bind gets the inflated root itself.
        View root = inflater.inflate(R.layout.dialog_plus_extension_show, parent, false);
        // With attachToParent true and a null parent, addView is called on null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlusExtensionShowBinding bind(@NonNull View rootView) {
        // Each lookup records its view's name for the error thrown when the view is missing.
        String missingId;
        // The first null lookup exits the block, so missingId names the failing view. For example,
        // if plus_car_lock_message_link is absent, the three views found before it are discarded
        // and the error ends in plusCarLockMessageLink.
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

            // Reached only when all six lookups succeeded; the cast still needs the root to be a
            // RelativeLayout.
            return new DialogPlusExtensionShowBinding((RelativeLayout) rootView, plusCarLockBtnLink,
                    plusCarLockCancel, plusCarLockMessage, plusCarLockMessageLink, plusCarLockSure,
                    plusCarLockTitle);
        }
        // The message carries the name recorded just before the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
