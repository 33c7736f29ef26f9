/*
 * Binds a dialog layout whose root is a LinearLayout holding three text views, exposing them as
 * final fields. Inflation hands the root to bind, which looks up each of the three IDs in turn and
 * throws at the first absent one, so a returned binding has every field set.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * dialog_ajjy_plus_personal_img.xml
 * 相机相册选择
 */
public final class DialogAjjyPlusPersonalImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView pictureText;

  /**
   * Takes the references as given; all three TextView parameters share a type, so their order must
   * match bind's call exactly.
   */
  public DialogAjjyPlusPersonalImgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraText, @NonNull TextView cancelText, @NonNull TextView pictureText) {
    this.rootView = rootView;
    this.cameraText = cameraText;
    this.cancelText = cancelText;
    this.pictureText = pictureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAjjyPlusPersonalImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusPersonalImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true, addView runs afterwards and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_personal_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusPersonalImgBinding bind(@NonNull View rootView) {
    int id;
    // name of the view reported when it is missing
    String missingId;
    // Each ID is named before it is looked up, so breaking out reports the exact view that was
    // missing.
    missingId: {
      id = R.id.dialog_user_img_camera;
      missingId = "dialogUserImgCamera";
      TextView cameraText = rootView.findViewById(id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.dialog_user_img_cancel;
      missingId = "dialogUserImgCancel";
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.dialog_user_img_picture;
      missingId = "dialogUserImgPicture";
      TextView pictureText = rootView.findViewById(id);
      if (pictureText == null) {
        break missingId;
      }

      // Unlike the other dialogs bound here, this root is cast to LinearLayout, so the layout's
      // root must be one or ClassCastException follows.
      return new DialogAjjyPlusPersonalImgBinding((LinearLayout) rootView, cameraText, cancelText,
          pictureText);
    }
    // Example: if the camera text is found and the cancel text is not, the message ends in
    // dialogUserImgCancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
