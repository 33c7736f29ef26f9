/*
 * Binds the plus_property_head layout, exposing its LinearLayout root and eight header views as
 * typed final fields. These are the left image and its layout, centre background, text and tip
 * view, and right image, layout and text. inflate creates the tree from
 * R.layout.plus_property_head without attaching and passes it to bind. bind finds each child by
 * the head_top_* ids shared with the notice and open header bindings, then builds the instance or
 * throws a NullPointerException naming the first child not found.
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

public final class PlusPropertyHeadBinding implements ViewBinding {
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

  public PlusPropertyHeadBinding(@NonNull LinearLayout rootView,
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
    // Returns the root passed to the constructor; when built by bind, that is the view the lookups
    // were made from.
    return rootView;
  }

  @NonNull
  public static PlusPropertyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusPropertyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater give the root layout parameters suited to that parent,
    // even though attaching waits for the attachToParent check. With a null parent and
    // attachToParent true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.plus_property_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusPropertyHeadBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    String missingId;
    // Reported names are the camel-cased ids, such as headTopCenterTigBg for
    // head_top_center_tig_bg, not the field names. Search the layout XML for the snake-case form.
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

      // Reached only when all eight lookups found a view, so no field of the result is null.
      return new PlusPropertyHeadBinding((LinearLayout) rootView, centerBackground, centerText,
          centerTipBackground, leftImage, leftImageLayout, rightImage, rightImageLayout, rightText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
