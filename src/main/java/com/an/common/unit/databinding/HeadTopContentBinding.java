/*
 * Binds a header bar layout under a LinearLayout root to typed fields. The fields cover a
 * whole-bar layout, a center background with its text and a further view, and left and right sides
 * with images, their wrapping layouts and a right-hand text. Both inflate overloads inflate the
 * layout detached and then call bind, which may also be used on a view already inflated. bind
 * finds nine children by ID in a fixed order and throws a NullPointerException naming the first
 * that is absent. Otherwise it returns an instance holding all ten views.
 */
package com.an.common.unit.databinding;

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

public final class HeadTopContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout allLayout;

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
   * Stores the root and the nine children as given without checking them. Only the path through
   * bind confirms each one was found.
   */
  public HeadTopContentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allLayout,
      @NonNull LinearLayout centerBg, @NonNull TextView centerText, @NonNull View centerTigBg,
      @NonNull ImageView leftImg, @NonNull LinearLayout leftImgLay, @NonNull ImageView rightImg,
      @NonNull LinearLayout rightImgLay, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.allLayout = allLayout;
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
  public static HeadTopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout parameters to the inflated root. Attaching is
    // done by addView below, and a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.head_top_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTopContentBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      // Each step writes its name before the lookup, so a break carries the first absent view's
      // name out of the block. For example, if head_top_left_img_lay is absent, the five earlier
      // lookups succeed and the message ends in headTopLeftImgLay.
      missingName = "headTopAllLayout";
      LinearLayout allLayout = rootView.findViewById(R.id.head_top_all_layout);
      if (allLayout == null) {
        break missingId;
      }

      missingName = "headTopCenterBg";
      // In this layout, head_top_center_bg must be a LinearLayout. HeadTopContentStartBinding
      // reads the same ID as a RelativeLayout, so each class only fits its own layout, and a
      // mismatch fails with ClassCastException at this assignment.
      LinearLayout centerBg = rootView.findViewById(R.id.head_top_center_bg);
      if (centerBg == null) {
        break missingId;
      }

      missingName = "headTopCenterText";
      TextView centerText = rootView.findViewById(R.id.head_top_center_text);
      if (centerText == null) {
        break missingId;
      }

      missingName = "headTopCenterTigBg";
      View centerTigBg = rootView.findViewById(R.id.head_top_center_tig_bg);
      if (centerTigBg == null) {
        break missingId;
      }

      missingName = "headTopLeftImg";
      ImageView leftImg = rootView.findViewById(R.id.head_top_left_img);
      if (leftImg == null) {
        break missingId;
      }

      missingName = "headTopLeftImgLay";
      LinearLayout leftImgLay = rootView.findViewById(R.id.head_top_left_img_lay);
      if (leftImgLay == null) {
        break missingId;
      }

      missingName = "headTopRightImg";
      ImageView rightImg = rootView.findViewById(R.id.head_top_right_img);
      if (rightImg == null) {
        break missingId;
      }

      missingName = "headTopRightImgLay";
      LinearLayout rightImgLay = rootView.findViewById(R.id.head_top_right_img_lay);
      if (rightImgLay == null) {
        break missingId;
      }

      missingName = "headTopRightText";
      TextView rightText = rootView.findViewById(R.id.head_top_right_text);
      if (rightText == null) {
        break missingId;
      }

      // Every view has been found by this point. The cast still needs the root to be a
      // LinearLayout, or ClassCastException is thrown.
      return new HeadTopContentBinding((LinearLayout) rootView, allLayout, centerBg, centerText,
          centerTigBg, leftImg, leftImgLay, rightImg, rightImgLay, rightText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
