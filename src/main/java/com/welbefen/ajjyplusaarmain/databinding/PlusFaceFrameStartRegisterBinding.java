/*
 * Binds the plus_face_frame_start_register layout, whose LinearLayout root contains an ImageView
 * and an inner LinearLayout. inflate produces the detached tree and passes it to bind. bind looks
 * up both children by id and either returns a binding holding them or throws a
 * NullPointerException naming the view that was not found.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class PlusFaceFrameStartRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView registerImage;

  @NonNull
  public final LinearLayout startRegisterLayout;

  public PlusFaceFrameStartRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView registerImage, @NonNull LinearLayout startRegisterLayout) {
    this.rootView = rootView;
    this.registerImage = registerImage;
    this.startRegisterLayout = startRegisterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusFaceFrameStartRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, leaving the caller to add getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusFaceFrameStartRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plus_face_frame_start_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusFaceFrameStartRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    String missingId;
    // missingId is set before each lookup, so at the throw it always names the lookup that
    // returned null. Only two ids are checked here.
    missingId: {
      missingId = "plusFaceRegisterShowImg";
      ImageView registerImage = rootView.findViewById(R.id.plus_face_register_show_img);
      if (registerImage == null) {
        break missingId;
      }

      missingId = "plusFaceStartRegisterLay";
      LinearLayout startRegisterLayout = rootView.findViewById(R.id.plus_face_start_register_lay);
      if (startRegisterLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new PlusFaceFrameStartRegisterBinding((LinearLayout) rootView, registerImage,
          startRegisterLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
