/*
 * Binds the plus_face_frame_no_register layout, whose root is a LinearLayout, to typed fields for
 * the root and three children. The inflate overloads create the root and pass it to bind, which
 * looks up the three IDs in order and returns a complete binding or throws naming the first
 * missing view.
 */
package com.welbefen.ajjyplussecurity.databinding;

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
  public final ImageView noRegisterImg;

  @NonNull
  public final LinearLayout noRegisterLay;

  @NonNull
  public final TextView noRegisterTig;

  public PlusFaceFrameNoRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView noRegisterImg, @NonNull LinearLayout noRegisterLay,
      @NonNull TextView noRegisterTig) {
    this.rootView = rootView;
    this.noRegisterImg = noRegisterImg;
    this.noRegisterLay = noRegisterLay;
    this.noRegisterTig = noRegisterTig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusFaceFrameNoRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusFaceFrameNoRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here with addView instead of by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.plus_face_frame_no_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusFaceFrameNoRegisterBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    // Each name is recorded before its lookup; e.g. if plus_face_no_register_lay is absent the
    // first check passes and "plusFaceNoRegisterLay" is reported.
    missingId: {
      missingId = "plusFaceNoRegister";
      ImageView noRegisterImg = rootView.findViewById(R.id.plus_face_no_register);
      if (noRegisterImg == null) {
        break missingId;
      }

      missingId = "plusFaceNoRegisterLay";
      LinearLayout noRegisterLay = rootView.findViewById(R.id.plus_face_no_register_lay);
      if (noRegisterLay == null) {
        break missingId;
      }

      missingId = "plusFaceNoRegisterTig";
      TextView noRegisterTig = rootView.findViewById(R.id.plus_face_no_register_tig);
      if (noRegisterTig == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike the RelativeLayout roots of the dialog layouts, or
      // this cast throws ClassCastException.
      return new PlusFaceFrameNoRegisterBinding((LinearLayout) rootView, noRegisterImg,
          noRegisterLay, noRegisterTig);
    }
    // Reached only after a break, so the message always names a real lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
