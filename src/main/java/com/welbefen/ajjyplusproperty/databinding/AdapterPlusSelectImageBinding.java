/*
 * Binds the image-selection cell layout under a FrameLayout root, holding an inner FrameLayout, an
 * image view and a delete image view. inflate creates the view, and bind checks all three children
 * before the binding is constructed.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusSelectImageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ImageView addImg;
    @NonNull
    public final ImageView addImgDelete;
    @NonNull
    public final FrameLayout addImgLay;

    /**
     * The parameter order (container, image, delete) differs from the field declaration order, so
     * positional callers must follow this signature rather than the field list.
     */
    public AdapterPlusSelectImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout addImgLay, @NonNull ImageView addImg, @NonNull ImageView addImgDelete) {
        this.rootView = rootView;
        this.addImgLay = addImgLay;
        this.addImg = addImg;
        this.addImgDelete = addImgDelete;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPlusSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPlusSelectImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so root is the layout's own FrameLayout root.
        // attachToParent is honoured by the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_plus_select_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPlusSelectImageBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingId;
        // The container id carries an adapter_ prefix and the other two do not, so its reported
        // name is adapterPlusAddImgLay. Lookups stop at the first null, in the order container,
        // image, delete.
        FrameLayout addImgLay = (FrameLayout) rootView.findViewById(R.id.adapter_plus_add_img_lay);
        if (addImgLay != null) {
            ImageView addImg = (ImageView) rootView.findViewById(R.id.plus_add_img);
            if (addImg != null) {
                ImageView addImgDelete = (ImageView) rootView.findViewById(R.id.plus_add_img_delete);
                if (addImgDelete != null) {
                    // Requires the layout root to be a FrameLayout, or the cast throws
                    // ClassCastException.
                    return new AdapterPlusSelectImageBinding((FrameLayout) rootView, addImgLay, addImg, addImgDelete);
                }
                missingId = "plusAddImgDelete";
            } else {
                missingId = "plusAddImg";
            }
        } else {
            missingId = "adapterPlusAddImgLay";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
