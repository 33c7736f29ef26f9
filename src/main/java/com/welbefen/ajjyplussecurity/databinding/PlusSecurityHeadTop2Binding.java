/*
 * Binds the plus_security_head_top2 layout: a root LinearLayout and eight children. These are the
 * center background, text and tig background view, the left image and its container, and the right
 * image, its container and a second right-side image instead of a text. The inflate overloads
 * create the tree and pass it to bind, which is also usable on an existing view. bind finds each
 * child by id in a fixed order, throws naming the first absent one, and otherwise returns an
 * instance whose final fields keep those views.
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
 * Binding class for layout: plus_security_head_top2
 * View Binding 类，对应于 layout: plus_security_head_top2
 */
public final class PlusSecurityHeadTop2Binding implements ViewBinding {
    /**
     * The root view given to bind after the cast to LinearLayout; getRoot returns it.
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

    /**
     * Image looked up from head_top_right_left_img; it takes the slot the right text holds in the
     * other header bindings.
     */
    @NonNull
    public final ImageView topRightLeftImg;

    /**
     * Stores each argument directly without validation.
     */
    public PlusSecurityHeadTop2Binding(@NonNull LinearLayout root,
                                       @NonNull LinearLayout topCenterBg, @NonNull TextView topCenterText,
                                       @NonNull View topCenterTigBg, @NonNull ImageView topLeftImg,
                                       @NonNull LinearLayout topLeftImgLay, @NonNull ImageView topRightImg,
                                       @NonNull LinearLayout topRightImgLay, @NonNull ImageView topRightLeftImg) {
        this.root = root;
        this.topCenterBg = topCenterBg;
        this.topCenterText = topCenterText;
        this.topCenterTigBg = topCenterTigBg;
        this.topLeftImg = topLeftImg;
        this.topLeftImgLay = topLeftImgLay;
        this.topRightImg = topRightImg;
        this.topRightImgLay = topRightImgLay;
        this.topRightLeftImg = topRightLeftImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlusSecurityHeadTop2Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment, so the returned root
        // stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlusSecurityHeadTop2Binding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but false keeps layout params right without attaching yet; the
        // manual addView then attaches only on request, and needs a non-null parent.
        View root = inflater.inflate(R.layout.plus_security_head_top2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusSecurityHeadTop2Binding bind(@NonNull View rootView) {
        // Lookups run in field order, and each null breaks out of the labeled block with its name.
        // With head_top_right_left_img absent but all others present, seven lookups succeed and
        // the eighth sets missingId to headTopRightLeftImg.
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

            ImageView topRightLeftImg = rootView.findViewById(R.id.head_top_right_left_img);
            if (topRightLeftImg == null) {
                missingId = "headTopRightLeftImg";
                break missingView;
            }

            // Casting rootView means a layout whose root is not a LinearLayout throws
            // ClassCastException here.
            return new PlusSecurityHeadTop2Binding((LinearLayout) rootView, topCenterBg, topCenterText,
                    topCenterTigBg, topLeftImg, topLeftImgLay, topRightImg, topRightImgLay,
                    topRightLeftImg);
        }
        // Runs only after a break, so the message always names exactly one missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
