/*
 * Binds the plus_called_head layout, a LinearLayout root with eight children: a centre
 * LinearLayout, TextView and plain View, left and right ImageViews each with a LinearLayout, and a
 * right TextView. ActivityMonitorBinding.bind calls bind here on the view it finds as
 * plus_security_head, while inflate serves callers who create the layout on its own. Either way
 * bind resolves all eight children or throws naming the first absent one.
 */
package com.welbefen.called.databinding;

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
  /**
   * When built by ActivityMonitorBinding.bind, this is the view found there under
   * plus_security_head.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headTopCenterBg;

  @NonNull
  public final TextView headTopCenterText;

  /**
   * Uses the same ID as PlusCalledActivityBinding.headTopCenterTigBg, but findViewById only
   * searches under rootView, so each binding gets the view inside its own hierarchy.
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
   * Stores the nine references as given without checking them.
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
    // No parent means the root gets no layout params from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusCalledHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs; a
    // parent passed here only supplies layout params.
    View root = inflater.inflate(R.layout.plus_called_head, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusCalledHeadBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    // Lookups run in field order and the first null breaks out; for example, with
    // head_top_left_img missing, missingId is "headTopLeftImg" and the last four lookups never
    // run.
    missingId: {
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PlusCalledHeadBinding((LinearLayout) rootView, headTopCenterBg, headTopCenterText,
          headTopCenterTigBg, headTopLeftImg, headTopLeftImgLay, headTopRightImg,
          headTopRightImgLay, headTopRightText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
