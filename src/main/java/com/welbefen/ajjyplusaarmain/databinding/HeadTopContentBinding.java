/*
 * Gives typed access to the head_top_content layout: a LinearLayout root plus nine children,
 * namely four LinearLayouts, two ImageViews, two TextViews and one plain View. Either inflate
 * overload builds the views and passes the root to bind, or bind is called on a tree that is
 * already inflated. bind resolves the children by ID in field order and throws on the first absent
 * one, so every field of a returned binding is non-null. headTopAllLayout is found by ID, and
 * findViewById also matches the root itself, so it is the same object as rootView if the root
 * carries that ID.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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

public final class HeadTopContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout headTopAllLayout;

    @NonNull
    public final LinearLayout headTopCenterBg;

    @NonNull
    public final TextView headTopCenterText;

    @NonNull
    public final View headTopCenterTigBg;

    @NonNull
    public final ImageView headTopLeftImg;

    @NonNull
    public final LinearLayout headTopLeftImgLay;

    @NonNull
    public final ImageView headTopRightImg;

    @NonNull
    public final LinearLayout headTopRightImgLay;

    @NonNull
    public final TextView headTopRightText;

    /**
     * Argument order must match the call in bind; several parameters share a type, such as the
     * four LinearLayouts and the two ImageViews, so a swap would compile.
     */
    public HeadTopContentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout headTopAllLayout, @NonNull LinearLayout headTopCenterBg,
            @NonNull TextView headTopCenterText, @NonNull View headTopCenterTigBg,
            @NonNull ImageView headTopLeftImg, @NonNull LinearLayout headTopLeftImgLay,
            @NonNull ImageView headTopRightImg, @NonNull LinearLayout headTopRightImgLay,
            @NonNull TextView headTopRightText) {
        this.rootView = rootView;
        this.headTopAllLayout = headTopAllLayout;
        this.headTopCenterBg = headTopCenterBg;
        this.headTopCenterText = headTopCenterText;
        this.headTopCenterTigBg = headTopCenterTigBg;
        this.headTopLeftImg = headTopLeftImg;
        this.headTopLeftImgLay = headTopLeftImgLay;
        this.headTopRightImg = headTopRightImg;
        this.headTopRightImgLay = headTopRightImgLay;
        this.headTopRightText = headTopRightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadTopContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadTopContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false prevents the inflater from attaching, so the value handed to bind is the layout
        // root and not parent.
        View root = inflater.inflate(R.layout.head_top_content, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadTopContentBinding bind(@NonNull View rootView) {
        // Each lookup records its view's name for the error thrown when the view is missing.
        String missingId;
        // Nine lookups in field order, each able to end the block. If head_top_right_img_lay is
        // absent, the seven views already found are discarded, the error ends in
        // headTopRightImgLay, and head_top_right_text is never searched.
        missingId: {
            missingId = "headTopAllLayout";
            LinearLayout headTopAllLayout = rootView.findViewById(R.id.head_top_all_layout);
            if (headTopAllLayout == null) {
                break missingId;
            }

            missingId = "headTopCenterBg";
            // This ID must name a LinearLayout here, whereas HeadTopContentStartBinding reads the
            // same ID as a RelativeLayout. A mismatched widget type throws ClassCastException at
            // this assignment instead of going through missingId.
            LinearLayout headTopCenterBg = rootView.findViewById(R.id.head_top_center_bg);
            if (headTopCenterBg == null) {
                break missingId;
            }

            missingId = "headTopCenterText";
            TextView headTopCenterText = rootView.findViewById(R.id.head_top_center_text);
            if (headTopCenterText == null) {
                break missingId;
            }

            missingId = "headTopCenterTigBg";
            View headTopCenterTigBg = rootView.findViewById(R.id.head_top_center_tig_bg);
            if (headTopCenterTigBg == null) {
                break missingId;
            }

            missingId = "headTopLeftImg";
            ImageView headTopLeftImg = rootView.findViewById(R.id.head_top_left_img);
            if (headTopLeftImg == null) {
                break missingId;
            }

            missingId = "headTopLeftImgLay";
            LinearLayout headTopLeftImgLay = rootView.findViewById(R.id.head_top_left_img_lay);
            if (headTopLeftImgLay == null) {
                break missingId;
            }

            missingId = "headTopRightImg";
            ImageView headTopRightImg = rootView.findViewById(R.id.head_top_right_img);
            if (headTopRightImg == null) {
                break missingId;
            }

            missingId = "headTopRightImgLay";
            LinearLayout headTopRightImgLay = rootView.findViewById(R.id.head_top_right_img_lay);
            if (headTopRightImgLay == null) {
                break missingId;
            }

            missingId = "headTopRightText";
            TextView headTopRightText = rootView.findViewById(R.id.head_top_right_text);
            if (headTopRightText == null) {
                break missingId;
            }

            // Reached only when all nine children were found; the cast also requires the root to
            // be a LinearLayout.
            return new HeadTopContentBinding((LinearLayout) rootView, headTopAllLayout,
                    headTopCenterBg, headTopCenterText, headTopCenterTigBg, headTopLeftImg,
                    headTopLeftImgLay, headTopRightImg, headTopRightImgLay, headTopRightText);
        }
        // Only a break reaches this throw, so the message names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
