/*
 * Binds the plus_notice_head layout: a LinearLayout root holding a centre area with text, left and
 * right image areas each wrapped in a LinearLayout, and a right-hand TextView. It can be inflated
 * on its own or bound over an existing tree. ActivityAjjyPlusProtectionDetailBinding does the
 * latter, calling bind on its plus_notice_head view, so that view must be this layout's
 * LinearLayout root. bind resolves eight views and throws on the first one missing.
 */
package com.welbefen.ajjyplusnotice.databinding;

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

public final class PlusNoticeHeadBinding implements ViewBinding {
  /**
   * This is the header root. When the header is reached through another binding, this is the view
   * that binding found by its own id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headTopCenterBg;

  @NonNull
  public final TextView headTopCenterText;

  /**
   * This is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View headTopCenterTigBg;

  @NonNull
  public final ImageView headTopLeftImg;

  /**
   * This is a LinearLayout wrapping headTopLeftImg, found by its own id. It is distinct from the
   * image itself.
   */
  @NonNull
  public final LinearLayout headTopLeftImgLay;

  @NonNull
  public final ImageView headTopRightImg;

  /**
   * This wraps headTopRightImg. It is found separately, and both views must exist for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout headTopRightImgLay;

  @NonNull
  public final TextView headTopRightText;

  public PlusNoticeHeadBinding(@NonNull LinearLayout rootView,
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
  public static PlusNoticeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a header with no parent, which is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusNoticeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the result is the header's own root. A given parent supplies only
    // layout params.
    View root = inflater.inflate(R.layout.plus_notice_head, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This is called both by inflate and by an enclosing binding. In both cases rootView must be the
   * header's LinearLayout root.
   */
  @NonNull
  public static PlusNoticeHeadBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order, and missingId names the current one. The first null stops the
      // rest and leads to the throw.
      id = R.id.head_top_center_bg;
      missingId = "headTopCenterBg";
      LinearLayout headTopCenterBg = rootView.findViewById(id);
      if (headTopCenterBg == null) {
        break missingId;
      }

      id = R.id.head_top_center_text;
      missingId = "headTopCenterText";
      TextView headTopCenterText = rootView.findViewById(id);
      if (headTopCenterText == null) {
        break missingId;
      }

      id = R.id.head_top_center_tig_bg;
      missingId = "headTopCenterTigBg";
      View headTopCenterTigBg = rootView.findViewById(id);
      if (headTopCenterTigBg == null) {
        break missingId;
      }

      id = R.id.head_top_left_img;
      missingId = "headTopLeftImg";
      ImageView headTopLeftImg = rootView.findViewById(id);
      if (headTopLeftImg == null) {
        break missingId;
      }

      id = R.id.head_top_left_img_lay;
      missingId = "headTopLeftImgLay";
      LinearLayout headTopLeftImgLay = rootView.findViewById(id);
      if (headTopLeftImgLay == null) {
        break missingId;
      }

      id = R.id.head_top_right_img;
      missingId = "headTopRightImg";
      ImageView headTopRightImg = rootView.findViewById(id);
      if (headTopRightImg == null) {
        break missingId;
      }

      id = R.id.head_top_right_img_lay;
      missingId = "headTopRightImgLay";
      LinearLayout headTopRightImgLay = rootView.findViewById(id);
      if (headTopRightImgLay == null) {
        break missingId;
      }

      // This is the last check. If only head_top_right_text is absent, the message names
      // headTopRightText.
      id = R.id.head_top_right_text;
      missingId = "headTopRightText";
      TextView headTopRightText = rootView.findViewById(id);
      if (headTopRightText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. A parent binding that passes a different view type
      // fails here, not at its own lookup.
      return new PlusNoticeHeadBinding((LinearLayout) rootView, headTopCenterBg, headTopCenterText,
          headTopCenterTigBg, headTopLeftImg, headTopLeftImgLay, headTopRightImg,
          headTopRightImgLay, headTopRightText);
    }
    // This is reached only by a break. The enclosing ActivityAjjyPlusProtectionDetailBinding.bind
    // does not catch the exception, so its caller sees this header field's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
