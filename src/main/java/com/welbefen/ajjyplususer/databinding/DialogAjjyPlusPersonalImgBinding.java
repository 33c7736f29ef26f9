/*
 * Gives typed access to the three TextView children of the dialog_ajjy_plus_personal_img layout,
 * whose root is a LinearLayout. inflate builds the tree and passes its root to bind. bind looks up
 * camera, cancel and picture by ID in that order and throws NullPointerException naming the first
 * one that is absent.
 */
package com.welbefen.ajjyplususer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogAjjyPlusPersonalImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView camera;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView picture;

  public DialogAjjyPlusPersonalImgBinding(@NonNull LinearLayout rootView, @NonNull TextView camera,
      @NonNull TextView cancel, @NonNull TextView picture) {
    this.rootView = rootView;
    this.camera = camera;
    this.cancel = cancel;
    this.picture = picture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAjjyPlusPersonalImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusPersonalImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; the parent, if any, only
    // shapes its LayoutParams until it is attached just below.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_personal_img, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusPersonalImgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports the name of its ID.
    String missingName;
    // A break here keeps the name of the view just tried; if only cancel is missing, the message
    // ends with dialogUserImgCancel and picture is never looked up.
    missingId: {
      missingName = "dialogUserImgCamera";
      TextView camera = rootView.findViewById(R.id.dialog_user_img_camera);
      if (camera == null) {
        break missingId;
      }

      missingName = "dialogUserImgCancel";
      TextView cancel = rootView.findViewById(R.id.dialog_user_img_cancel);
      if (cancel == null) {
        break missingId;
      }

      missingName = "dialogUserImgPicture";
      TextView picture = rootView.findViewById(R.id.dialog_user_img_picture);
      if (picture == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; here the root is cast to LinearLayout, not
      // RelativeLayout, and any other root type throws ClassCastException.
      return new DialogAjjyPlusPersonalImgBinding((LinearLayout) rootView, camera, cancel, picture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
