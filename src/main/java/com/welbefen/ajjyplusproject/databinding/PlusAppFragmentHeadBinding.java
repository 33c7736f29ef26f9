/*
 * Holds typed references to the children of the plus_app_fragment_head layout, whose root is a
 * LinearLayout holding a centre area with text, a right image and text, a left image and a red
 * image. Both inflate methods create the view tree and then pass it to bind. Callers who already
 * have an inflated view can call bind directly. bind finds each child by ID and builds the holder,
 * or throws if any child is absent. getRoot hands back the root so the caller can place or return
 * it as its view.
 */
package com.welbefen.ajjyplusproject.databinding;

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

import com.welbefen.ajjyplusproject.R;

public final class PlusAppFragmentHeadBinding implements ViewBinding {
    /**
     * The exact view passed to bind, cast to LinearLayout; getRoot returns this same object.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout headTopCenterBg;

    @NonNull
    public final TextView headTopCenterText;

    @NonNull
    public final View headTopCenterTigBg;

    @NonNull
    public final ImageView headTopRightImg;

    @NonNull
    public final TextView headTopRightText;

    @NonNull
    public final ImageView homeHeadTopLeftImg;

    @NonNull
    public final ImageView redTigBg;

    public PlusAppFragmentHeadBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout headTopCenterBg, @NonNull TextView headTopCenterText,
            @NonNull View headTopCenterTigBg, @NonNull ImageView headTopRightImg,
            @NonNull TextView headTopRightText, @NonNull ImageView homeHeadTopLeftImg,
            @NonNull ImageView redTigBg) {
        this.rootView = rootView;
        this.headTopCenterBg = headTopCenterBg;
        this.headTopCenterText = headTopCenterText;
        this.headTopCenterTigBg = headTopCenterTigBg;
        this.headTopRightImg = headTopRightImg;
        this.headTopRightText = headTopRightText;
        this.homeHeadTopLeftImg = homeHeadTopLeftImg;
        this.redTigBg = redTigBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached for the caller to add.
     */
    @NonNull
    public static PlusAppFragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlusAppFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, which still lets it use parent to build
        // layout params; attaching happens on the next line only when asked, and then parent must
        // be non-null or addView fails.
        View root = inflater.inflate(R.layout.plus_app_fragment_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlusAppFragmentHeadBinding bind(@NonNull View rootView) {
        int id;
        String missingName;
        // Children are looked up one at a time inside a labeled block; the first null lookup
        // stores its name and breaks to the throw, so later children are never searched. When
        // every child is found the return leaves before the throw, so missingName is always
        // assigned whenever the throw is reached.
        missingId: {
            id = R.id.head_top_center_bg;
            RelativeLayout headTopCenterBg = rootView.findViewById(id);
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

            id = R.id.head_top_right_img;
            ImageView headTopRightImg = rootView.findViewById(id);
            if (headTopRightImg == null) {
                missingName = "headTopRightImg";
                break missingId;
            }

            id = R.id.head_top_right_text;
            TextView headTopRightText = rootView.findViewById(id);
            if (headTopRightText == null) {
                missingName = "headTopRightText";
                break missingId;
            }

            id = R.id.home_head_top_left_img;
            ImageView homeHeadTopLeftImg = rootView.findViewById(id);
            if (homeHeadTopLeftImg == null) {
                missingName = "homeHeadTopLeftImg";
                break missingId;
            }

            id = R.id.red_tig_bg;
            ImageView redTigBg = rootView.findViewById(id);
            if (redTigBg == null) {
                missingName = "redTigBg";
                break missingId;
            }

            // The cast requires the bound view itself to be a LinearLayout; a different root type
            // fails here with ClassCastException even after all children were found.
            return new PlusAppFragmentHeadBinding((LinearLayout) rootView, headTopCenterBg,
                    headTopCenterText, headTopCenterTigBg, headTopRightImg, headTopRightText,
                    homeHeadTopLeftImg, redTigBg);
        }
        // The message carries the field-style name rather than the numeric ID, for example a
        // layout without red_tig_bg gives "Missing required view with ID: redTigBg".
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
