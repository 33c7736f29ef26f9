/*
 * Holds typed references to the views of the plus_user_head layout: a LinearLayout root plus the
 * center, left and right header views. The inflate methods build the layout from a LayoutInflater
 * and pass its root to bind. bind looks up every child by id and either builds the binding or
 * throws, naming the first view it could not find. Callers then read the public fields directly
 * and use getRoot to place the header.
 */
package com.welbefen.ajjyplususer.databinding;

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

public final class PlusUserHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headTopCenterBg;

  @NonNull
  public final TextView headTopCenterText;

  /**
   * Typed as a plain View, so only generic View methods are available on it without a cast.
   */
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

  public PlusUserHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headTopCenterBg,
      @NonNull TextView headTopCenterText, @NonNull View headTopCenterTigBg,
      @NonNull ImageView headTopLeftImg, @NonNull LinearLayout headTopLeftImgLay,
      @NonNull ImageView headTopRightImg, @NonNull LinearLayout headTopRightImgLay,
      @NonNull TextView headTopRightText) {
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

  /**
   * Narrows the ViewBinding return type to LinearLayout and returns the same instance held in
   * rootView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so the parent only
    // supplies layout params. The view is then added explicitly before binding, which means parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.plus_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusUserHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingName;
    // Each lookup stores its name before searching, so a break carries the name of the first
    // absent view to the throw below. For example, if head_top_left_img is absent, the lookups for
    // the two center views and the tig background succeed, the left image lookup breaks, and the
    // message ends in "headTopLeftImg"; the remaining lookups are never attempted.
    missingId: {
      missingName = "headTopCenterBg";
      LinearLayout headTopCenterBg = rootView.findViewById(R.id.head_top_center_bg);
      if (headTopCenterBg == null) {
        break missingId;
      }

      missingName = "headTopCenterText";
      TextView headTopCenterText = rootView.findViewById(R.id.head_top_center_text);
      if (headTopCenterText == null) {
        break missingId;
      }

      missingName = "headTopCenterTigBg";
      View headTopCenterTigBg = rootView.findViewById(R.id.head_top_center_tig_bg);
      if (headTopCenterTigBg == null) {
        break missingId;
      }

      missingName = "headTopLeftImg";
      ImageView headTopLeftImg = rootView.findViewById(R.id.head_top_left_img);
      if (headTopLeftImg == null) {
        break missingId;
      }

      missingName = "headTopLeftImgLay";
      LinearLayout headTopLeftImgLay = rootView.findViewById(R.id.head_top_left_img_lay);
      if (headTopLeftImgLay == null) {
        break missingId;
      }

      missingName = "headTopRightImg";
      ImageView headTopRightImg = rootView.findViewById(R.id.head_top_right_img);
      if (headTopRightImg == null) {
        break missingId;
      }

      missingName = "headTopRightImgLay";
      LinearLayout headTopRightImgLay = rootView.findViewById(R.id.head_top_right_img_lay);
      if (headTopRightImgLay == null) {
        break missingId;
      }

      missingName = "headTopRightText";
      TextView headTopRightText = rootView.findViewById(R.id.head_top_right_text);
      if (headTopRightText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // raises ClassCastException here.
      return new PlusUserHeadBinding((LinearLayout) rootView, headTopCenterBg, headTopCenterText,
          headTopCenterTigBg, headTopLeftImg, headTopLeftImgLay, headTopRightImg,
          headTopRightImgLay, headTopRightText);
    }
    // Reached only through a break, so missingName always holds the name of the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
