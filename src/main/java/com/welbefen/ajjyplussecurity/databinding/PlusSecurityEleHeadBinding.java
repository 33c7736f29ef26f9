/*
 * Wraps the inflated plus_security_ele_head layout and exposes its root LinearLayout and eight
 * child views as final fields: a center background, a center text, a center tig background view, a
 * left image and its container, a right image and its container, and a right text. Both inflate
 * overloads end in bind, and a caller that already has the view tree can call bind directly. bind
 * looks up every child by id and builds the instance. The fields never change after construction.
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
 * Binding class for layout: plus_security_ele_head
 * View Binding 类，对应于 layout: plus_security_ele_head
 */
public final class PlusSecurityEleHeadBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns this same reference.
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
     * Only stores the references it is given and does no lookup or null checks, so every argument
     * is taken as is.
     */
    public PlusSecurityEleHeadBinding(@NonNull LinearLayout root,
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
    public static PlusSecurityEleHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlusSecurityEleHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params from the parent without
        // attaching the view; it is added afterwards only when attachToParent is set, so parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.plus_security_ele_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusSecurityEleHeadBinding bind(@NonNull View rootView) {
        // Each lookup below leaves the labeled block at its first null, so only the first missing
        // view in this order is reported. For example, if head_top_center_tig_bg is absent, the
        // message ends in headTopCenterTigBg and the ids after it are never searched.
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

            // rootView is cast to LinearLayout, so a root of any other type throws
            // ClassCastException even when every child was found.
            return new PlusSecurityEleHeadBinding((LinearLayout) rootView, topCenterBg, topCenterText,
                    topCenterTigBg, topLeftImg, topLeftImgLay, topRightImg, topRightImgLay, topRightText);
        }
        // Reached only through one of the breaks, with missingId holding the name of the first
        // view that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
