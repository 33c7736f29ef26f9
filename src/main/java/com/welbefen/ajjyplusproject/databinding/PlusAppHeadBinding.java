/*
 * Wraps the plus_app_head layout in an object with one final, non-null field per required child
 * and one for the LinearLayout root. The layout holds a centre area, left and right images each
 * inside their own LinearLayout, and right-hand text. A caller either inflates the layout through
 * one of the two inflate overloads, which both finish in bind, or passes an existing view straight
 * to bind. bind resolves all eight children before constructing the holder, so a returned instance
 * never has a missing reference.
 */
package com.welbefen.ajjyplusproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusproject.R;

public final class PlusAppHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same ID as the centre background in PlusAppFragmentHeadBinding, but typed LinearLayout here
     * rather than RelativeLayout.
     */
    @NonNull
    public final LinearLayout headTopCenterBg;

    @NonNull
    public final TextView headTopCenterText;

    @NonNull
    public final View headTopCenterTigBg;

    /**
     * The image and its wrapping layout below are separate required views, so a layout that drops
     * either one cannot be bound.
     */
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
     * Stores the views as given and runs no checks; bind is the path that guarantees each argument
     * was actually found.
     */
    public PlusAppHeadBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout headTopCenterBg, @NonNull TextView headTopCenterText,
            @NonNull View headTopCenterTigBg, @NonNull ImageView headTopLeftImg,
            @NonNull LinearLayout headTopLeftImgLay, @NonNull ImageView headTopRightImg,
            @NonNull LinearLayout headTopRightImgLay, @NonNull TextView headTopRightText) {
        this.rootView = rootView;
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
    public static PlusAppHeadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a free-standing root whose layout
        // params are not derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlusAppHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding afterwards keeps the order fixed: the view
        // exists first, is added only if attachToParent is true, and is bound last, so a true flag
        // with a null parent throws before any lookup.
        View root = inflater.inflate(R.layout.plus_app_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusAppHeadBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // The labeled block acts as an early exit: each failed lookup records a name and jumps
        // past the return to the single throw at the end.
        missingId: {
            id = R.id.head_top_center_bg;
            // findViewById casts its result to the declared type, so if head_top_center_bg were
            // some other view type this assignment would throw ClassCastException rather than
            // yield null.
            LinearLayout headTopCenterBg = rootView.findViewById(id);
            if (headTopCenterBg == null) {
                missingName = "headTopCenterBg";
                break missingId;
            }

            id = R.id.head_top_center_text;
            TextView headTopCenterText = rootView.findViewById(id);
            if (headTopCenterText == null) {
                missingName = "headTopCenterText";
                break missingId;
            }

            id = R.id.head_top_center_tig_bg;
            View headTopCenterTigBg = rootView.findViewById(id);
            if (headTopCenterTigBg == null) {
                missingName = "headTopCenterTigBg";
                break missingId;
            }

            id = R.id.head_top_left_img;
            ImageView headTopLeftImg = rootView.findViewById(id);
            if (headTopLeftImg == null) {
                missingName = "headTopLeftImg";
                break missingId;
            }

            id = R.id.head_top_left_img_lay;
            LinearLayout headTopLeftImgLay = rootView.findViewById(id);
            if (headTopLeftImgLay == null) {
                missingName = "headTopLeftImgLay";
                break missingId;
            }

            id = R.id.head_top_right_img;
            ImageView headTopRightImg = rootView.findViewById(id);
            if (headTopRightImg == null) {
                missingName = "headTopRightImg";
                break missingId;
            }

            id = R.id.head_top_right_img_lay;
            LinearLayout headTopRightImgLay = rootView.findViewById(id);
            if (headTopRightImgLay == null) {
                missingName = "headTopRightImgLay";
                break missingId;
            }

            id = R.id.head_top_right_text;
            TextView headTopRightText = rootView.findViewById(id);
            if (headTopRightText == null) {
                missingName = "headTopRightText";
                break missingId;
            }

            // Arguments follow the constructor order exactly; swapping two same-typed views here,
            // such as the two LinearLayouts, would compile but wire the wrong views.
            return new PlusAppHeadBinding((LinearLayout) rootView, headTopCenterBg,
                    headTopCenterText, headTopCenterTigBg, headTopLeftImg, headTopLeftImgLay,
                    headTopRightImg, headTopRightImgLay, headTopRightText);
        }
        // Only the first absent child is reported; if head_top_left_img and head_top_right_text
        // were both absent, the message names headTopLeftImg because it is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
