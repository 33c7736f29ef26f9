/*
 * Binds the views of the plus_open_head layout to typed final fields. inflate creates the layout
 * detached, adds it to the parent only on request, and hands the new root to bind. bind searches
 * eight ids in a fixed order and throws, naming the first missing one; otherwise it casts the root
 * to LinearLayout and builds the binding.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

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

/**
 * Every field is final and set only by the constructor, so the view references never change after
 * bind.
 */
public final class PlusOpenHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout headTopCenterBg;

  @NonNull
  public final TextView headTopCenterText;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View headTopCenterTigBg;

  @NonNull
  public final ImageView headTopLeftImg;

  @NonNull
  public final LinearLayout headTopLeftImgLay;

  @NonNull
  public final ImageView headTopRightImg;

  @NonNull
  public final LinearLayout headTopRightImgLay;

  @NonNull
  public final TextView headTopRightText;

  /**
   * Stores its arguments as given; only bind checks them for null before calling.
   */
  public PlusOpenHeadBinding(@NonNull LinearLayout rootView,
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
  public static PlusOpenHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the XML root's layout parameters unresolved and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusOpenHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root, not the parent; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.plus_open_head, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusOpenHeadBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // missingId is reassigned before each lookup, so at any break it names the view just searched.
    // Example: with head_top_right_img absent, the message ends "headTopRightImg" and the last two
    // ids are never searched. A found view of the wrong class throws ClassCastException at its
    // typed assignment.
    missingView: {
      missingId = "headTopCenterBg";
      LinearLayout headTopCenterBg = rootView.findViewById(R.id.head_top_center_bg);
      if (headTopCenterBg == null) {
        break missingView;
      }

      missingId = "headTopCenterText";
      TextView headTopCenterText = rootView.findViewById(R.id.head_top_center_text);
      if (headTopCenterText == null) {
        break missingView;
      }

      missingId = "headTopCenterTigBg";
      View headTopCenterTigBg = rootView.findViewById(R.id.head_top_center_tig_bg);
      if (headTopCenterTigBg == null) {
        break missingView;
      }

      missingId = "headTopLeftImg";
      ImageView headTopLeftImg = rootView.findViewById(R.id.head_top_left_img);
      if (headTopLeftImg == null) {
        break missingView;
      }

      missingId = "headTopLeftImgLay";
      LinearLayout headTopLeftImgLay = rootView.findViewById(R.id.head_top_left_img_lay);
      if (headTopLeftImgLay == null) {
        break missingView;
      }

      missingId = "headTopRightImg";
      ImageView headTopRightImg = rootView.findViewById(R.id.head_top_right_img);
      if (headTopRightImg == null) {
        break missingView;
      }

      missingId = "headTopRightImgLay";
      LinearLayout headTopRightImgLay = rootView.findViewById(R.id.head_top_right_img_lay);
      if (headTopRightImgLay == null) {
        break missingView;
      }

      missingId = "headTopRightText";
      TextView headTopRightText = rootView.findViewById(R.id.head_top_right_text);
      if (headTopRightText == null) {
        break missingView;
      }

      // Reached only when all eight views exist; a root that is not a LinearLayout fails this
      // cast.
      return new PlusOpenHeadBinding((LinearLayout) rootView, headTopCenterBg, headTopCenterText,
          headTopCenterTigBg, headTopLeftImg, headTopLeftImgLay, headTopRightImg,
          headTopRightImgLay, headTopRightText);
    }
    // Only a break from the labeled block gets here, never normal flow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
