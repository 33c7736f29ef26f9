/*
 * Binds the head_top_content_start layout: a LinearLayout root plus seven children, namely a
 * LinearLayout, a RelativeLayout, two ImageViews, two TextViews and one plain View. It shares ID
 * names with HeadTopContentBinding, but it has no head_top_left_img_lay or head_top_right_img_lay
 * lookups and types head_top_center_bg as a RelativeLayout. inflate creates the tree and calls
 * bind. bind returns a binding only when all seven IDs resolve, and otherwise throws naming the
 * first missing one.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class HeadTopContentStartBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout headTopAllLayout;

    /**
     * A RelativeLayout here, unlike the LinearLayout that HeadTopContentBinding uses for the same
     * ID, so the two bindings are not interchangeable on one layout.
     */
    @NonNull
    public final RelativeLayout headTopCenterBg;

    @NonNull
    public final TextView headTopCenterText;

    @NonNull
    public final View headTopCenterTigBg;

    @NonNull
    public final ImageView headTopLeftImg;

    @NonNull
    public final ImageView headTopRightImg;

    @NonNull
    public final TextView headTopRightText;

    /**
     * Views are stored by position; the argument order must match the call in bind, as the two
     * ImageViews or the two TextViews could be swapped and still compile.
     */
    public HeadTopContentStartBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout headTopAllLayout, @NonNull RelativeLayout headTopCenterBg,
            @NonNull TextView headTopCenterText, @NonNull View headTopCenterTigBg,
            @NonNull ImageView headTopLeftImg, @NonNull ImageView headTopRightImg,
            @NonNull TextView headTopRightText) {
        this.rootView = rootView;
        this.headTopAllLayout = headTopAllLayout;
        this.headTopCenterBg = headTopCenterBg;
        this.headTopCenterText = headTopCenterText;
        this.headTopCenterTigBg = headTopCenterTigBg;
        this.headTopLeftImg = headTopLeftImg;
        this.headTopRightImg = headTopRightImg;
        this.headTopRightText = headTopRightText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeadTopContentStartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeadTopContentStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so bind receives the inflated root rather than
        // parent.
        View root = inflater.inflate(R.layout.head_top_content_start, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeadTopContentStartBinding bind(@NonNull View rootView) {
        // Each lookup records its view's name for the error thrown when the view is missing.
        String missingId;
        // Seven lookups in field order; the first null one breaks out. For example, a tree missing
        // head_top_left_img fails with headTopLeftImg after four successes, and the two right-side
        // lookups never run.
        missingId: {
            missingId = "headTopAllLayout";
            LinearLayout headTopAllLayout = rootView.findViewById(R.id.head_top_all_layout);
            if (headTopAllLayout == null) {
                break missingId;
            }

            missingId = "headTopCenterBg";
            // If the view under head_top_center_bg is not a RelativeLayout, this assignment throws
            // ClassCastException rather than reporting through missingId.
            RelativeLayout headTopCenterBg = rootView.findViewById(R.id.head_top_center_bg);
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

            missingId = "headTopRightImg";
            ImageView headTopRightImg = rootView.findViewById(R.id.head_top_right_img);
            if (headTopRightImg == null) {
                break missingId;
            }

            missingId = "headTopRightText";
            TextView headTopRightText = rootView.findViewById(R.id.head_top_right_text);
            if (headTopRightText == null) {
                break missingId;
            }

            // Reached only when all seven IDs resolved; the root must also be a LinearLayout for
            // this cast.
            return new HeadTopContentStartBinding((LinearLayout) rootView, headTopAllLayout,
                    headTopCenterBg, headTopCenterText, headTopCenterTigBg, headTopLeftImg,
                    headTopRightImg, headTopRightText);
        }
        // Only a break leads here, so missingId holds the name of the lookup that returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
