/*
 * Binds a header layout under a LinearLayout root to typed fields. The fields cover a whole-bar
 * layout, a center background with its text and a further view, two images and a right-hand text.
 * It shares its IDs with HeadTopContentBinding but has no image wrapper layouts, and it reads the
 * center background as a RelativeLayout. Both inflate overloads inflate the layout detached,
 * attach it on request and call bind. bind finds seven children in order and throws on the first
 * that is absent.
 */
package com.an.common.unit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class HeadTopContentStartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final RelativeLayout centerBg;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final View centerTigBg;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final TextView rightText;

  public HeadTopContentStartBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allLayout, @NonNull RelativeLayout centerBg,
      @NonNull TextView centerText, @NonNull View centerTigBg, @NonNull ImageView leftImg,
      @NonNull ImageView rightImg, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.allLayout = allLayout;
    this.centerBg = centerBg;
    this.centerText = centerText;
    this.centerTigBg = centerTigBg;
    this.leftImg = leftImg;
    this.rightImg = rightImg;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTopContentStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTopContentStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, and the parent only gives layout
    // parameters. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.head_top_content_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTopContentStartBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      // missingName is updated before every lookup, so a break reports the view that failed. For
      // example, a layout missing only head_top_right_text gets through six lookups and throws
      // with the name headTopRightText.
      missingName = "headTopAllLayout";
      LinearLayout allLayout = rootView.findViewById(R.id.head_top_all_layout);
      if (allLayout == null) {
        break missingId;
      }

      missingName = "headTopCenterBg";
      // This ID must be a RelativeLayout here. A layout built for HeadTopContentBinding, where it
      // is a LinearLayout, fails at this assignment with ClassCastException.
      RelativeLayout centerBg = rootView.findViewById(R.id.head_top_center_bg);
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

      missingName = "headTopRightImg";
      ImageView rightImg = rootView.findViewById(R.id.head_top_right_img);
      if (rightImg == null) {
        break missingId;
      }

      missingName = "headTopRightText";
      TextView rightText = rootView.findViewById(R.id.head_top_right_text);
      if (rightText == null) {
        break missingId;
      }

      // Reaching here means all seven lookups found a view. A root that is not a LinearLayout
      // still fails the cast with ClassCastException.
      return new HeadTopContentStartBinding((LinearLayout) rootView, allLayout, centerBg,
          centerText, centerTigBg, leftImg, rightImg, rightText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
