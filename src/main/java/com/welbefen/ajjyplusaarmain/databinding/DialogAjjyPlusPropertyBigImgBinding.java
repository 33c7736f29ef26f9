/*
 * Binds a layout with a header bar (background layout, text, left image) and a ViewPager, holding
 * the root and these four views as final fields. inflate creates the tree and passes its root to
 * bind, which resolves the IDs in a fixed order and throws on the first absent one. The instance
 * keeps only these references.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welbefen.ajjyplusaarmain.R;

/**
 * dialog_ajjy_plus_property_big_img.xml
 */
public final class DialogAjjyPlusPropertyBigImgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerBgRel;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final ImageView leftImg;

  /**
   * bind finds the pager but sets no adapter on it.
   */
  @NonNull
  public final ViewPager imgPager;

  /**
   * Stores the four views unchecked, in the order bind passes them.
   */
  public DialogAjjyPlusPropertyBigImgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout centerBgRel, @NonNull TextView centerText, @NonNull ImageView leftImg,
      @NonNull ViewPager imgPager) {
    this.rootView = rootView;
    this.centerBgRel = centerBgRel;
    this.centerText = centerText;
    this.leftImg = leftImg;
    this.imgPager = imgPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAjjyPlusPropertyBigImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusPropertyBigImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params until addView attaches
    // the root, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_property_big_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusPropertyBigImgBinding bind(@NonNull View rootView) {
    int id;
    // name of the view reported when it is missing
    String missingId;
    // id and missingId are updated before each lookup, so a break leaves them describing the
    // failed view.
    missingId: {
      id = R.id.dialog_head_top_center_bg;
      missingId = "dialogHeadTopCenterBg";
      RelativeLayout centerBgRel = rootView.findViewById(id);
      if (centerBgRel == null) {
        break missingId;
      }

      id = R.id.dialog_head_top_center_text;
      missingId = "dialogHeadTopCenterText";
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.dialog_head_top_left_img;
      missingId = "dialogHeadTopLeftImg";
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.dialog_plus_property_img_show_page;
      missingId = "dialogPlusPropertyImgShowPage";
      ViewPager imgPager = rootView.findViewById(id);
      if (imgPager == null) {
        break missingId;
      }

      // Reached after all four lookups succeed; the cast requires a RelativeLayout root.
      return new DialogAjjyPlusPropertyBigImgBinding((RelativeLayout) rootView, centerBgRel,
          centerText, leftImg, imgPager);
    }
    // Example: a layout lacking only the pager fails with a message ending in
    // dialogPlusPropertyImgShowPage.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
