/*
 * Binds the plus_user_head layout, whose LinearLayout root holds the same eight header ids as the
 * security head layouts, to final typed fields. The inflate methods create the tree and hand its
 * root to bind. Bind resolves each child by id and either returns a complete binding or throws, so
 * a binding never exists with a missing view.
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

public final class PlusUserHeadBinding implements ViewBinding {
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

  /**
   * Takes the views as they are; bind is the path that proves each one non-null before calling
   * here.
   */
  public PlusUserHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout centerBg,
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
  public static PlusUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside the inflater keeps the return value the layout root rather than parent;
    // a null parent with attachToParent false gives a detached root.
    View root = inflater.inflate(R.layout.plus_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusUserHeadBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The block label lets each null check jump straight to the throw; missingId is set before
    // each lookup so it always names the view that failed.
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

      // A miss here, for example, means the five earlier ids were found; the exception then names
      // headTopRightImg, and the right-side ids after it are skipped.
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

      // The root must itself be a LinearLayout, since getRoot and the rootView field are typed
      // that way; otherwise this cast throws ClassCastException.
      return new PlusUserHeadBinding((LinearLayout) rootView, centerBg, centerText, centerTigBg,
          leftImg, leftImgLay, rightImg, rightImgLay, rightText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
