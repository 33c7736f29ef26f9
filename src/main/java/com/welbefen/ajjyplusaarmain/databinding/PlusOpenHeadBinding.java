/*
 * Binds the plus_open_head layout into nine final view fields. These are the LinearLayout root
 * plus a header's left image and its layout, centre background, text and tip view, and right
 * image, layout and text. The child ids and lookup code match those of the notice and property
 * header bindings; only R.layout.plus_open_head differs. Construction runs inflate, then bind,
 * then the constructor, and bind throws a NullPointerException when any header child is absent.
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

public final class PlusOpenHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout centerBackground;

  @NonNull
  public final TextView centerText;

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

  /**
   * Public, so a caller holding already-found views can build a binding without lookups. No
   * argument is checked for null or for sharing a root.
   */
  public PlusOpenHeadBinding(@NonNull LinearLayout rootView,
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
  public static PlusOpenHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. Nothing is added to a view hierarchy,
    // and the root carries no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusOpenHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same ids appear in several header layouts, so this layout resource is what decides which
    // header is bound.
    View root = inflater.inflate(R.layout.plus_open_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusOpenHeadBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    String missingId;
    // Breaking out of the labelled block is the only way to reach the throw. A full pass through
    // all eight checks ends in the return instead.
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

      // rootView is cast to LinearLayout, so a tree whose root is another type fails here after
      // all eight lookups passed.
      return new PlusOpenHeadBinding((LinearLayout) rootView, centerBackground, centerText,
          centerTipBackground, leftImage, leftImageLayout, rightImage, rightImageLayout, rightText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
