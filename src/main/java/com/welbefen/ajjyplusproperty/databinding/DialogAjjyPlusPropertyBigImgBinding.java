/*
 * Binds the big-image dialog layout under a RelativeLayout root. It holds a header made of a
 * RelativeLayout background, a centre text view and a left image view, plus a ViewPager for
 * showing images. inflate builds the view tree and passes it to bind. bind resolves the four
 * children by id and either constructs the binding or throws a NullPointerException naming the
 * first one absent.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogAjjyPlusPropertyBigImgBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout headTopCenterBg;
    @NonNull
    public final TextView headTopCenterText;
    @NonNull
    public final ImageView headTopLeftImg;
    /**
     * ViewPager comes from the androidx viewpager library, which therefore has to be available for
     * this binding to load.
     */
    @NonNull
    public final ViewPager imgShowPage;

    public DialogAjjyPlusPropertyBigImgBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headTopCenterBg, @NonNull TextView headTopCenterText, @NonNull ImageView headTopLeftImg, @NonNull ViewPager imgShowPage) {
        this.rootView = rootView;
        this.headTopCenterBg = headTopCenterBg;
        this.headTopCenterText = headTopCenterText;
        this.headTopLeftImg = headTopLeftImg;
        this.imgShowPage = imgShowPage;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAjjyPlusPropertyBigImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAjjyPlusPropertyBigImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is left false at inflation so the inflater returns the layout's root, which the
        // cast in bind relies on.
        View root = inflater.inflate(R.layout.dialog_ajjy_plus_property_big_img, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAjjyPlusPropertyBigImgBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingId;
        // The header views, with dialog_head_top_ ids, are looked up before the pager. So a layout
        // lacking both the centre text and the pager reports only dialogHeadTopCenterText.
        RelativeLayout headTopCenterBg = (RelativeLayout) rootView.findViewById(R.id.dialog_head_top_center_bg);
        if (headTopCenterBg != null) {
            TextView headTopCenterText = (TextView) rootView.findViewById(R.id.dialog_head_top_center_text);
            if (headTopCenterText != null) {
                ImageView headTopLeftImg = (ImageView) rootView.findViewById(R.id.dialog_head_top_left_img);
                if (headTopLeftImg != null) {
                    ViewPager imgShowPage = (ViewPager) rootView.findViewById(R.id.dialog_plus_property_img_show_page);
                    if (imgShowPage != null) {
                        // The cast requires the root element to be a RelativeLayout; otherwise
                        // ClassCastException is thrown before any binding exists.
                        return new DialogAjjyPlusPropertyBigImgBinding((RelativeLayout) rootView, headTopCenterBg, headTopCenterText, headTopLeftImg, imgShowPage);
                    }
                    missingId = "dialogPlusPropertyImgShowPage";
                } else {
                    missingId = "dialogHeadTopLeftImg";
                }
            } else {
                missingId = "dialogHeadTopCenterText";
            }
        } else {
            missingId = "dialogHeadTopCenterBg";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
