/*
 * Binds the plus_face_frame_start_register layout, holding its LinearLayout root, one ImageView
 * and one inner LinearLayout. The inflate overloads inflate the root and pass it to bind, which
 * checks both IDs in order and returns a binding only when both are found.
 */
package com.welbefen.ajjyplussecurity.databinding;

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
  public final ImageView registerShowImg;

  @NonNull
  public final LinearLayout startRegisterLay;

  public PlusFaceFrameStartRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView registerShowImg, @NonNull LinearLayout startRegisterLay) {
    this.rootView = rootView;
    this.registerShowImg = registerShowImg;
    this.startRegisterLay = startRegisterLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusFaceFrameStartRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusFaceFrameStartRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the root with addView and needs a non-null parent for that call.
    View root = inflater.inflate(R.layout.plus_face_frame_start_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusFaceFrameStartRegisterBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    // Two checks in order: missing plus_face_register_show_img reports "plusFaceRegisterShowImg"
    // even if the second view is missing too.
    missingId: {
      missingId = "plusFaceRegisterShowImg";
      ImageView registerShowImg = rootView.findViewById(R.id.plus_face_register_show_img);
      if (registerShowImg == null) {
        break missingId;
      }

      missingId = "plusFaceStartRegisterLay";
      LinearLayout startRegisterLay = rootView.findViewById(R.id.plus_face_start_register_lay);
      if (startRegisterLay == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout for the cast.
      return new PlusFaceFrameStartRegisterBinding((LinearLayout) rootView, registerShowImg,
          startRegisterLay);
    }
    // missingId is set by whichever check broke out of the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
