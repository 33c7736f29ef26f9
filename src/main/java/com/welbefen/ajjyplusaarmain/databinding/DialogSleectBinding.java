/*
 * Binds the dialog_sleect layout, a RelativeLayout root holding two Buttons and one TextView, to
 * typed fields. Callers reach it through inflate, which creates the views and calls bind, or
 * through bind on an existing tree. bind returns only when all three children are found by ID and
 * throws otherwise.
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

public final class DialogSleectBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button dialogSelectCancel;

    @NonNull
    public final TextView dialogSelectMessage;

    @NonNull
    public final Button dialogSelectSure;

    public DialogSleectBinding(@NonNull RelativeLayout rootView,
            @NonNull Button dialogSelectCancel, @NonNull TextView dialogSelectMessage,
            @NonNull Button dialogSelectSure) {
        this.rootView = rootView;
        this.dialogSelectCancel = dialogSelectCancel;
        this.dialogSelectMessage = dialogSelectMessage;
        this.dialogSelectSure = dialogSelectSure;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSleectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSleectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so bind receives the inflated root and not
        // parent.
        View root = inflater.inflate(R.layout.dialog_sleect, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSleectBinding bind(@NonNull View rootView) {
        // Each lookup records its view's name for the error thrown when the view is missing.
        String missingId;
        // Three lookups in field order; the first null one ends the block, e.g. a missing
        // dialog_select_message reports dialogSelectMessage and dialog_select_sure is never
        // searched.
        missingId: {
            missingId = "dialogSelectCancel";
            // Assigning to Button means a view under this ID that is not a Button throws
            // ClassCastException here, rather than being reported through missingId.
            Button dialogSelectCancel = rootView.findViewById(R.id.dialog_select_cancel);
            if (dialogSelectCancel == null) {
                break missingId;
            }

            missingId = "dialogSelectMessage";
            TextView dialogSelectMessage = rootView.findViewById(R.id.dialog_select_message);
            if (dialogSelectMessage == null) {
                break missingId;
            }

            missingId = "dialogSelectSure";
            Button dialogSelectSure = rootView.findViewById(R.id.dialog_select_sure);
            if (dialogSelectSure == null) {
                break missingId;
            }

            // The cast requires the root of the tree to be a RelativeLayout.
            return new DialogSleectBinding((RelativeLayout) rootView, dialogSelectCancel,
                    dialogSelectMessage, dialogSelectSure);
        }
        // Only a break gets here, so the message always names the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
