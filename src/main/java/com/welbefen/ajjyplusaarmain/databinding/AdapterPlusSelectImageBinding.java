/*
 * Binds the adapter_plus_select_image layout, whose FrameLayout root holds a FrameLayout container
 * and two image views, giving them as final fields. Inflating goes through bind, which finds the
 * three children by id in order and throws naming the first one missing.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusSelectImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A child container distinct from rootView, though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout addImgLay;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView addImgDelete;

  public AdapterPlusSelectImageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout addImgLay, @NonNull ImageView addImg,
      @NonNull ImageView addImgDelete) {
    this.rootView = rootView;
    this.addImgLay = addImgLay;
    this.addImg = addImg;
    this.addImgDelete = addImgDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusSelectImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true the parent must not be null; the root is added to it only after
    // inflation with attach off.
    View root = inflater.inflate(R.layout.adapter_plus_select_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusSelectImageBinding bind(@NonNull View rootView) {
    // Name reported when a required view is missing.
    String missingId;
    // Reported names follow each id in camel case; for example, a missing plus_add_img, found
    // absent after addImgLay succeeded, makes the message end in plusAddImg.
    missingId: {
      missingId = "adapterPlusAddImgLay";
      FrameLayout addImgLay = rootView.findViewById(R.id.adapter_plus_add_img_lay);
      if (addImgLay == null) {
        break missingId;
      }

      missingId = "plusAddImg";
      ImageView addImg = rootView.findViewById(R.id.plus_add_img);
      if (addImg == null) {
        break missingId;
      }

      missingId = "plusAddImgDelete";
      ImageView addImgDelete = rootView.findViewById(R.id.plus_add_img_delete);
      if (addImgDelete == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type fails here with ClassCastException.
      return new AdapterPlusSelectImageBinding((FrameLayout) rootView, addImgLay, addImg,
          addImgDelete);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
