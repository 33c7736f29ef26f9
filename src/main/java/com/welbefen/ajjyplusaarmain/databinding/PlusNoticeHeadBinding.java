/*
 * Binds the plus_notice_head layout, a header bar with a left image inside a layout, centre text
 * over a background with a tip view, and a right image, layout and text. Its eight ids are the
 * same head_top_* ids looked up by the open and property header bindings. The three classes have
 * the same fields and differ in the layout resource they inflate. inflate passes the detached root
 * to bind, which requires all eight children and a LinearLayout root.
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

public final class PlusNoticeHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout centerBackground;

  @NonNull
  public final TextView centerText;

  /**
   * Typed as plain View, so the head_top_center_tig_bg element can be any widget type in the
   * layout; only its presence is checked.
   */
  @NonNull
  public final View centerTipBackground;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final LinearLayout leftImageLayout;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout rightImageLayout;

  @NonNull
  public final TextView rightText;

  public PlusNoticeHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout centerBackground, @NonNull TextView centerText,
      @NonNull View centerTipBackground, @NonNull ImageView leftImage,
      @NonNull LinearLayout leftImageLayout, @NonNull ImageView rightImage,
      @NonNull LinearLayout rightImageLayout, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.centerBackground = centerBackground;
    this.centerText = centerText;
    this.centerTipBackground = centerTipBackground;
    this.leftImage = leftImage;
    this.leftImageLayout = leftImageLayout;
    this.rightImage = rightImage;
    this.rightImageLayout = rightImageLayout;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusNoticeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusNoticeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflater.inflate is told not to attach so that bind always receives the layout's own root.
    // With attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.plus_notice_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusNoticeHeadBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    String missingId;
    // Lookups go centre views first, then left, then right. If the whole right side is absent, the
    // message names headTopRightImg, the first right-side id checked.
    missingId: {
      missingId = "headTopCenterBg";
      LinearLayout centerBackground = rootView.findViewById(R.id.head_top_center_bg);
      if (centerBackground == null) {
        break missingId;
      }

      missingId = "headTopCenterText";
      TextView centerText = rootView.findViewById(R.id.head_top_center_text);
      if (centerText == null) {
        break missingId;
      }

      missingId = "headTopCenterTigBg";
      View centerTipBackground = rootView.findViewById(R.id.head_top_center_tig_bg);
      if (centerTipBackground == null) {
        break missingId;
      }

      missingId = "headTopLeftImg";
      ImageView leftImage = rootView.findViewById(R.id.head_top_left_img);
      if (leftImage == null) {
        break missingId;
      }

      missingId = "headTopLeftImgLay";
      LinearLayout leftImageLayout = rootView.findViewById(R.id.head_top_left_img_lay);
      if (leftImageLayout == null) {
        break missingId;
      }

      missingId = "headTopRightImg";
      ImageView rightImage = rootView.findViewById(R.id.head_top_right_img);
      if (rightImage == null) {
        break missingId;
      }

      missingId = "headTopRightImgLay";
      LinearLayout rightImageLayout = rootView.findViewById(R.id.head_top_right_img_lay);
      if (rightImageLayout == null) {
        break missingId;
      }

      missingId = "headTopRightText";
      TextView rightText = rootView.findViewById(R.id.head_top_right_text);
      if (rightText == null) {
        break missingId;
      }

      // All eight references come from findViewById calls on this one root, so they belong to the
      // same inflated header.
      return new PlusNoticeHeadBinding((LinearLayout) rootView, centerBackground, centerText,
          centerTipBackground, leftImage, leftImageLayout, rightImage, rightImageLayout, rightText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
