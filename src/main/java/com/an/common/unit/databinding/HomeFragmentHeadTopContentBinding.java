/*
 * Wraps the inflated home head-top layout, whose root is a LinearLayout, and keeps direct
 * references to its eight child views so callers need no repeated lookups. The two inflate methods
 * build the view tree from the layout resource and pass it to bind. bind finds every child by ID
 * and builds the instance, and it can also be called alone on a tree inflated elsewhere. All
 * references are final and set once in the constructor, so a binding stays tied to the tree it was
 * built from.
 */
package com.an.common.unit.databinding;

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

public final class HomeFragmentHeadTopContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headTopAllLayout;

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

  /**
   * Stores views that bind has already resolved and does no lookups or null checks itself, so a
   * caller building it directly must supply the matching views.
   */
  public HomeFragmentHeadTopContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headTopAllLayout, @NonNull RelativeLayout headTopCenterBg,
      @NonNull TextView headTopCenterText, @NonNull View headTopCenterTigBg,
      @NonNull ImageView headTopRightImg, @NonNull TextView headTopRightText,
      @NonNull ImageView homeHeadTopLeftImg, @NonNull ImageView redTigBg) {
    this.rootView = rootView;
    this.headTopAllLayout = headTopAllLayout;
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

  @NonNull
  public static HomeFragmentHeadTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false here, so the parent only supplies layout parameters for the
   * root and attaching is left to the explicit addView below. Because of that, parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static HomeFragmentHeadTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_fragment_head_top_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHeadTopContentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The lookups run in the listed order, and the first missing view breaks out of this labelled
    // block so the later lookups are skipped. For example, if head_top_center_text is absent, the
    // search stops there and the thrown message ends with headTopCenterText.
    missingId: {
      id = R.id.head_top_all_layout;
      LinearLayout headTopAllLayout = rootView.findViewById(id);
      if (headTopAllLayout == null) {
        missingId = "headTopAllLayout";
        break missingId;
      }

      id = R.id.head_top_center_bg;
      RelativeLayout headTopCenterBg = rootView.findViewById(id);
      if (headTopCenterBg == null) {
        missingId = "headTopCenterBg";
        break missingId;
      }

      id = R.id.head_top_center_text;
      TextView headTopCenterText = rootView.findViewById(id);
      if (headTopCenterText == null) {
        missingId = "headTopCenterText";
        break missingId;
      }

      id = R.id.head_top_center_tig_bg;
      View headTopCenterTigBg = rootView.findViewById(id);
      if (headTopCenterTigBg == null) {
        missingId = "headTopCenterTigBg";
        break missingId;
      }

      id = R.id.head_top_right_img;
      ImageView headTopRightImg = rootView.findViewById(id);
      if (headTopRightImg == null) {
        missingId = "headTopRightImg";
        break missingId;
      }

      id = R.id.head_top_right_text;
      TextView headTopRightText = rootView.findViewById(id);
      if (headTopRightText == null) {
        missingId = "headTopRightText";
        break missingId;
      }

      id = R.id.home_head_top_left_img;
      ImageView homeHeadTopLeftImg = rootView.findViewById(id);
      if (homeHeadTopLeftImg == null) {
        missingId = "homeHeadTopLeftImg";
        break missingId;
      }

      id = R.id.red_tig_bg;
      ImageView redTigBg = rootView.findViewById(id);
      if (redTigBg == null) {
        missingId = "redTigBg";
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new HomeFragmentHeadTopContentBinding((LinearLayout) rootView, headTopAllLayout,
          headTopCenterBg, headTopCenterText, headTopCenterTigBg, headTopRightImg,
          headTopRightText, homeHeadTopLeftImg, redTigBg);
    }
    // Reached only through a break, so missingId is always assigned before this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
