/*
 * Binds a dialog layout, a ConstraintLayout root with one ImageView, to typed fields. The inflate
 * overloads inflate it detached, add it to the parent on request and then call bind.
 */
package com.an.common.unit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  public DialogImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // With a single child, bind checks it directly with no labelled block. An absent image_dialog
    // throws with the name imageDialog, and a root that is not a ConstraintLayout fails the cast
    // below with ClassCastException.
    ImageView image = rootView.findViewById(R.id.image_dialog);
    if (image == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("imageDialog"));
    }
    return new DialogImageBinding((ConstraintLayout) rootView, image);
  }
}
