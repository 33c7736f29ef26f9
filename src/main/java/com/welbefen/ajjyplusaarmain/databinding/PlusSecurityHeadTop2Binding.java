/*
 * Binds the plus_security_head_top2 layout: a LinearLayout root and eight header children, where
 * the right side has two images (rightImg and rightLeftImg) and no text view. Inflation always
 * ends in bind, which fetches each child by id in field order and builds the binding only when
 * none is missing. A missing view ends the call with an exception naming it.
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

public final class PlusSecurityHeadTop2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout centerBg;

  @NonNull
  public final TextView centerText;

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
  public final ImageView rightLeftImg;

  public PlusSecurityHeadTop2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout centerBg, @NonNull TextView centerText, @NonNull View centerTigBg,
      @NonNull ImageView leftImg, @NonNull LinearLayout leftImgLay, @NonNull ImageView rightImg,
      @NonNull LinearLayout rightImgLay, @NonNull ImageView rightLeftImg) {
    this.rootView = rootView;
    this.centerBg = centerBg;
    this.centerText = centerText;
    this.centerTigBg = centerTigBg;
    this.leftImg = leftImg;
    this.leftImgLay = leftImgLay;
    this.rightImg = rightImg;
    this.rightImgLay = rightImgLay;
    this.rightLeftImg = rightLeftImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusSecurityHeadTop2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusSecurityHeadTop2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; inflate is told not to attach, so it returns the
    // layout root, which is then added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.plus_security_head_top2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusSecurityHeadTop2Binding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Acts as a forward jump: any null lookup breaks to the throw below with missingId set, and
    // reaching the return means all eight views were found.
    missingId: {
      id = R.id.head_top_center_bg;
      missingId = "headTopCenterBg";
      LinearLayout centerBg = rootView.findViewById(id);
      if (centerBg == null) {
        break missingId;
      }

      id = R.id.head_top_center_text;
      missingId = "headTopCenterText";
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.head_top_center_tig_bg;
      missingId = "headTopCenterTigBg";
      View centerTigBg = rootView.findViewById(id);
      if (centerTigBg == null) {
        break missingId;
      }

      id = R.id.head_top_left_img;
      missingId = "headTopLeftImg";
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.head_top_left_img_lay;
      missingId = "headTopLeftImgLay";
      LinearLayout leftImgLay = rootView.findViewById(id);
      if (leftImgLay == null) {
        break missingId;
      }

      id = R.id.head_top_right_img;
      missingId = "headTopRightImg";
      ImageView rightImg = rootView.findViewById(id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.head_top_right_img_lay;
      missingId = "headTopRightImgLay";
      LinearLayout rightImgLay = rootView.findViewById(id);
      if (rightImgLay == null) {
        break missingId;
      }

      // This is the one id the other header bindings here do not look up, so a header layout with
      // a right text view but no head_top_right_left_img fails at this step with
      // headTopRightLeftImg.
      id = R.id.head_top_right_left_img;
      missingId = "headTopRightLeftImg";
      ImageView rightLeftImg = rootView.findViewById(id);
      if (rightLeftImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout, even when all children
      // exist.
      return new PlusSecurityHeadTop2Binding((LinearLayout) rootView, centerBg, centerText,
          centerTigBg, leftImg, leftImgLay, rightImg, rightImgLay, rightLeftImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
