/*
 * Binds a header bar layout: a LinearLayout root with a center area holding text and a plain
 * background view, plus left and right image slots and right text. inflate creates the tree and
 * passes it to bind. bind finds eight children by their head_top IDs and returns a holder whose
 * fields are all non-null. A failed lookup throws a NullPointerException naming the resource. The
 * root itself is never looked up; it is the view handed to bind, cast to LinearLayout.
 */
package com.welbefen.ajjyplusproperty.databinding;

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

public final class PlusPropertyHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout centerBg;

  @NonNull
  public final TextView centerText;

  /**
   * A plain View, so bind checks only that a view with this ID exists, whatever its type.
   */
  @NonNull
  public final View centerTigBg;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final LinearLayout leftImgLay;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final LinearLayout rightImgLay;

  @NonNull
  public final TextView rightText;

  public PlusPropertyHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout centerBg,
      @NonNull TextView centerText, @NonNull View centerTigBg, @NonNull ImageView leftImg,
      @NonNull LinearLayout leftImgLay, @NonNull ImageView rightImg,
      @NonNull LinearLayout rightImgLay, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.centerBg = centerBg;
    this.centerText = centerText;
    this.centerTigBg = centerTigBg;
    this.leftImg = leftImg;
    this.leftImgLay = leftImgLay;
    this.rightImg = rightImg;
    this.rightImgLay = rightImgLay;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusPropertyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusPropertyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false yields parent-based layout params without
    // attaching; the addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.plus_property_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusPropertyHeadBinding bind(@NonNull View rootView) {
    String missingId;
    // Eight lookups run in field order; each sets missingId first, so a break leaves the name of
    // the absent view for the throw. For example, a missing right image reports headTopRightImg,
    // and rightImgLay and rightText are never searched.
    missingId: {
      missingId = "headTopCenterBg";
      // A view under this ID that is not a LinearLayout throws ClassCastException here instead of
      // the missing-ID error.
      LinearLayout centerBg = (LinearLayout) rootView.findViewById(R.id.head_top_center_bg);
      if (centerBg == null) {
        break missingId;
      }

      missingId = "headTopCenterText";
      TextView centerText = (TextView) rootView.findViewById(R.id.head_top_center_text);
      if (centerText == null) {
        break missingId;
      }

      missingId = "headTopCenterTigBg";
      View centerTigBg = rootView.findViewById(R.id.head_top_center_tig_bg);
      if (centerTigBg == null) {
        break missingId;
      }

      missingId = "headTopLeftImg";
      ImageView leftImg = (ImageView) rootView.findViewById(R.id.head_top_left_img);
      if (leftImg == null) {
        break missingId;
      }

      missingId = "headTopLeftImgLay";
      LinearLayout leftImgLay = (LinearLayout) rootView.findViewById(R.id.head_top_left_img_lay);
      if (leftImgLay == null) {
        break missingId;
      }

      missingId = "headTopRightImg";
      ImageView rightImg = (ImageView) rootView.findViewById(R.id.head_top_right_img);
      if (rightImg == null) {
        break missingId;
      }

      missingId = "headTopRightImgLay";
      LinearLayout rightImgLay = (LinearLayout) rootView.findViewById(R.id.head_top_right_img_lay);
      if (rightImgLay == null) {
        break missingId;
      }

      missingId = "headTopRightText";
      TextView rightText = (TextView) rootView.findViewById(R.id.head_top_right_text);
      if (rightText == null) {
        break missingId;
      }

      // Reached only after all eight children are found; the root must be a LinearLayout for the
      // cast to succeed.
      return new PlusPropertyHeadBinding((LinearLayout) rootView, centerBg, centerText, centerTigBg,
          leftImg, leftImgLay, rightImg, rightImgLay, rightText);
    }
    // Only the first missing ID is reported, even when several header views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
