/*
 * Holds typed references to the nine views of the plus_security_ele_head layout: a LinearLayout
 * root and eight children for the header's left, center and right parts. Either inflate method
 * creates the layout and hands its root to bind, which looks up each child by id. A binding is
 * built only when every lookup succeeds, so no field is ever null.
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

public final class PlusSecurityEleHeadBinding implements ViewBinding {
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
  public final TextView rightText;

  public PlusSecurityEleHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout centerBg, @NonNull TextView centerText, @NonNull View centerTigBg,
      @NonNull ImageView leftImg, @NonNull LinearLayout leftImgLay, @NonNull ImageView rightImg,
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
  public static PlusSecurityEleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusSecurityEleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root instead of the
    // parent. The parent, if given, still supplies layout params, and the root is added by hand
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.plus_security_ele_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusSecurityEleHeadBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw, with missingId already set
    // to the name of the first absent view; only a full set reaches the return.
    missingId: {
      id = R.id.head_top_center_bg;
      missingId = "headTopCenterBg";
      LinearLayout centerBg = rootView.findViewById(id);
      if (centerBg == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. For example, if
      // head_top_center_bg exists but head_top_center_text does not, the message ends in
      // headTopCenterText and the later ids are not checked.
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

      id = R.id.head_top_right_text;
      missingId = "headTopRightText";
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; another root type throws ClassCastException
      // here, after all eight lookups have passed.
      return new PlusSecurityEleHeadBinding((LinearLayout) rootView, centerBg, centerText,
          centerTigBg, leftImg, leftImgLay, rightImg, rightImgLay, rightText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
