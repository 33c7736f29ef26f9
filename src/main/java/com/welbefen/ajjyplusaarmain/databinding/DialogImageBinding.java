/*
 * Binds the dialog_image layout, whose root must be a ConstraintLayout, to a single ImageView
 * field. inflate builds the tree and passes it to bind, which finds image_dialog and throws a
 * NullPointerException naming imageDialog when it is absent.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageDialog;

    public DialogImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageDialog) {
        this.rootView = rootView;
        this.imageDialog = imageDialog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater from attaching, so a true attachToParent is handled
        // once, by addView, and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImageBinding bind(@NonNull View rootView) {
        // The name of the view being looked up is kept so a missing one can be reported.
        String missingId;
        missingId: {
            missingId = "imageDialog";
            ImageView imageDialog = rootView.findViewById(R.id.image_dialog);
            if (imageDialog == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException even
            // when the image view is found.
            return new DialogImageBinding((ConstraintLayout) rootView, imageDialog);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
