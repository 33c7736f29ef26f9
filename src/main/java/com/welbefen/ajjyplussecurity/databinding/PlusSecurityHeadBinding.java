/*
 * Holds the views of the plus_security_head layout: a root LinearLayout plus eight children
 * covering the center background, text and tig background view, the left image and its container,
 * and the right image, its container and a right text. Either inflate overload creates the view
 * tree and hands it to bind. bind searches the tree by id, fails on the first absent child and
 * otherwise builds the instance. The fields are final, so the binding keeps pointing at the same
 * views for its whole life.
 */
package com.welbefen.ajjyplussecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * Binding class for layout: plus_security_head
 * View Binding 类，对应于 layout: plus_security_head
 */
public final class PlusSecurityHeadBinding implements ViewBinding {
    /**
     * Same object as the view handed to bind, narrowed to LinearLayout and returned by getRoot.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout topCenterBg;

    @NonNull
    public final TextView topCenterText;

    @NonNull
    public final View topCenterTigBg;

    @NonNull
    public final ImageView topLeftImg;

    @NonNull
    public final LinearLayout topLeftImgLay;

    @NonNull
    public final ImageView topRightImg;

    @NonNull
    public final LinearLayout topRightImgLay;

    @NonNull
    public final TextView topRightText;

    /**
     * Plain field assignment; nothing here checks that the views are non-null or come from one
     * tree.
     */
    public PlusSecurityHeadBinding(@NonNull LinearLayout root,
                                   @NonNull LinearLayout topCenterBg, @NonNull TextView topCenterText,
                                   @NonNull View topCenterTigBg, @NonNull ImageView topLeftImg,
                                   @NonNull LinearLayout topLeftImgLay, @NonNull ImageView topRightImg,
                                   @NonNull LinearLayout topRightImgLay, @NonNull TextView topRightText) {
        this.root = root;
        this.topCenterBg = topCenterBg;
        this.topCenterText = topCenterText;
        this.topCenterTigBg = topCenterTigBg;
        this.topLeftImg = topLeftImg;
        this.topLeftImgLay = topLeftImgLay;
        this.topRightImg = topRightImg;
        this.topRightImgLay = topRightImgLay;
        this.topRightText = topRightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlusSecurityHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the result is detached and its layout params are not shaped by
        // any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlusSecurityHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here; attaching is done separately by addView when
        // requested, which fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.plus_security_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusSecurityHeadBinding bind(@NonNull View rootView) {
        // The labeled block acts as an early exit. The first null lookup records a name and jumps
        // past the return to the throw. If head_top_left_img is missing, the error names
        // headTopLeftImg and the four lookups after it are skipped.
        String missingId;
        missingView: {
            LinearLayout topCenterBg = rootView.findViewById(R.id.head_top_center_bg);
            if (topCenterBg == null) {
                missingId = "headTopCenterBg";
                break missingView;
            }

            TextView topCenterText = rootView.findViewById(R.id.head_top_center_text);
            if (topCenterText == null) {
                missingId = "headTopCenterText";
                break missingView;
            }

            View topCenterTigBg = rootView.findViewById(R.id.head_top_center_tig_bg);
            if (topCenterTigBg == null) {
                missingId = "headTopCenterTigBg";
                break missingView;
            }

            ImageView topLeftImg = rootView.findViewById(R.id.head_top_left_img);
            if (topLeftImg == null) {
                missingId = "headTopLeftImg";
                break missingView;
            }

            LinearLayout topLeftImgLay = rootView.findViewById(R.id.head_top_left_img_lay);
            if (topLeftImgLay == null) {
                missingId = "headTopLeftImgLay";
                break missingView;
            }

            ImageView topRightImg = rootView.findViewById(R.id.head_top_right_img);
            if (topRightImg == null) {
                missingId = "headTopRightImg";
                break missingView;
            }

            LinearLayout topRightImgLay = rootView.findViewById(R.id.head_top_right_img_lay);
            if (topRightImgLay == null) {
                missingId = "headTopRightImgLay";
                break missingView;
            }

            TextView topRightText = rootView.findViewById(R.id.head_top_right_text);
            if (topRightText == null) {
                missingId = "headTopRightText";
                break missingView;
            }

            // The unchecked cast requires the inflated root to be a LinearLayout; anything else
            // fails with ClassCastException.
            return new PlusSecurityHeadBinding((LinearLayout) rootView, topCenterBg, topCenterText,
                    topCenterTigBg, topLeftImg, topLeftImgLay, topRightImg, topRightImgLay, topRightText);
        }
        // Only a break gets here, so missingId is always assigned before concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
