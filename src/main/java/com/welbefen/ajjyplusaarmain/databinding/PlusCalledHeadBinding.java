/*
 * Groups the eight child views of the plus_called_head layout under its LinearLayout root, so
 * callers use fields instead of lookups. Inflation goes through bind, which finds each id in turn
 * and throws NullPointerException naming the first one absent; otherwise it builds the binding.
 * The left and right sides each pair an ImageView with a LinearLayout holder, and the right side
 * adds a TextView next to the centre text and background views.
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

public final class PlusCalledHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same id is bound as a RelativeLayout in HomeFragmentHeadTopContentBinding, so the field
   * type follows each layout, not the id. If the view here is not a LinearLayout, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout headTopCenterBg;

  @NonNull
  public final TextView headTopCenterText;

  /**
   * Plain View, so no cast can fail for this one.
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

  /**
   * Parameters are positional and several share a type (two ImageView, three LinearLayout, two
   * TextView), so bind's argument order must match this list.
   */
  public PlusCalledHeadBinding(@NonNull LinearLayout rootView,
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
  public static PlusCalledHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusCalledHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout params; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.plus_called_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusCalledHeadBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    missingId: {
      // Set before the lookup, so a break reports exactly the view that was not found.
      missingId = "headTopCenterBg";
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

      // Throws ClassCastException if the root itself is not a LinearLayout, even after all eight
      // lookups pass.
      return new PlusCalledHeadBinding((LinearLayout) rootView, headTopCenterBg, headTopCenterText,
          headTopCenterTigBg, headTopLeftImg, headTopLeftImgLay, headTopRightImg,
          headTopRightImgLay, headTopRightText);
    }
    // If head_top_left_img_lay is absent, the first four lookups succeed and this reads "Missing
    // required view with ID: headTopLeftImgLay".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
