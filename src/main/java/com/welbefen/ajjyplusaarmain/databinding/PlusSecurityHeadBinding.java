/*
 * Binds the plus_security_head layout to final fields: the LinearLayout root plus eight header
 * views, covering the left image and its container, the center background, text and tig
 * background, and the right image, its container and right text. The inflate methods build the
 * view tree and always finish through bind. Bind resolves each child by id and constructs the
 * binding only when all eight are present; otherwise it throws.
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

public final class PlusSecurityHeadBinding implements ViewBinding {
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
   * Assigns the views without checking them; the non-null guarantee on the fields comes from bind,
   * which calls this only after every lookup has succeeded.
   */
  public PlusSecurityHeadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout centerBg,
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
  public static PlusSecurityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusSecurityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root; attachment, when asked
    // for, happens in the next step through addView.
    View root = inflater.inflate(R.layout.plus_security_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusSecurityHeadBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is rewritten before each lookup so that a break out of this block leaves it naming
    // the view that was not found.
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

      id = R.id.head_top_right_text;
      missingId = "headTopRightText";
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so bind must receive a LinearLayout-rooted tree that
      // contains all eight ids.
      return new PlusSecurityHeadBinding((LinearLayout) rootView, centerBg, centerText, centerTigBg,
          leftImg, leftImgLay, rightImg, rightImgLay, rightText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
