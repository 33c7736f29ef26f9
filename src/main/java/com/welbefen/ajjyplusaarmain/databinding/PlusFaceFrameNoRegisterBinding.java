/*
 * Binds the plus_face_frame_no_register layout, a LinearLayout root holding an ImageView, a nested
 * LinearLayout and a TextView. Inflation goes through the three-argument inflate, which inflates
 * detached, optionally adds the root to the parent, and then calls bind. bind resolves all three
 * children by id and fails with a NullPointerException naming the first one that is absent.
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

public final class PlusFaceFrameNoRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final LinearLayout faceLayout;

  @NonNull
  public final TextView faceTipText;

  public PlusFaceFrameNoRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView faceImage, @NonNull LinearLayout faceLayout,
      @NonNull TextView faceTipText) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.faceLayout = faceLayout;
    this.faceTipText = faceTipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusFaceFrameNoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusFaceFrameNoRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind runs after addView, so when attachToParent is true, a missing view is reported only
    // after the root has already been attached to the parent.
    View root = inflater.inflate(R.layout.plus_face_frame_no_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusFaceFrameNoRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    String missingId;
    // Checks run in the order image, layout, then text. A layout missing both the image and the
    // text reports plusFaceNoRegister.
    missingId: {
      missingId = "plusFaceNoRegister";
      ImageView faceImage = rootView.findViewById(R.id.plus_face_no_register);
      if (faceImage == null) {
        break missingId;
      }

      missingId = "plusFaceNoRegisterLay";
      LinearLayout faceLayout = rootView.findViewById(R.id.plus_face_no_register_lay);
      if (faceLayout == null) {
        break missingId;
      }

      missingId = "plusFaceNoRegisterTig";
      TextView faceTipText = rootView.findViewById(R.id.plus_face_no_register_tig);
      if (faceTipText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since getRoot returns that type. Any other root type
      // throws ClassCastException here.
      return new PlusFaceFrameNoRegisterBinding((LinearLayout) rootView, faceImage, faceLayout,
          faceTipText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
