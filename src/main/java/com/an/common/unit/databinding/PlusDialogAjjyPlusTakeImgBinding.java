/*
 * Gives typed access to the four text options of an image-choice dialog layout with a LinearLayout
 * root. Callers either inflate it or bind an existing tree. bind looks up the four views in order
 * and returns the binding only when every one is present; otherwise it throws, naming the first
 * view it did not find.
 */
package com.an.common.unit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class PlusDialogAjjyPlusTakeImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogUserImgCamera;

  @NonNull
  public final TextView dialogUserImgCancel;

  @NonNull
  public final TextView dialogUserImgPicture;

  @NonNull
  public final TextView dialogUserImgWatch;

  /**
   * Stores the resolved views without checking them; bind is the path that ensures they are
   * non-null.
   */
  public PlusDialogAjjyPlusTakeImgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogUserImgCamera, @NonNull TextView dialogUserImgCancel,
      @NonNull TextView dialogUserImgPicture, @NonNull TextView dialogUserImgWatch) {
    this.rootView = rootView;
    this.dialogUserImgCamera = dialogUserImgCamera;
    this.dialogUserImgCancel = dialogUserImgCancel;
    this.dialogUserImgPicture = dialogUserImgPicture;
    this.dialogUserImgWatch = dialogUserImgWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusDialogAjjyPlusTakeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusDialogAjjyPlusTakeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root is added by hand below and only
    // when requested. A null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.plus_dialog_ajjy_plus_take_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusDialogAjjyPlusTakeImgBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup breaks straight to the throw. So if dialog_user_img_picture is missing, the
    // message ends with dialogUserImgPicture and dialog_user_img_watch is never searched.
    missingId: {
      id = R.id.dialog_user_img_camera;
      TextView dialogUserImgCamera = rootView.findViewById(id);
      if (dialogUserImgCamera == null) {
        missingId = "dialogUserImgCamera";
        break missingId;
      }

      id = R.id.dialog_user_img_cancel;
      TextView dialogUserImgCancel = rootView.findViewById(id);
      if (dialogUserImgCancel == null) {
        missingId = "dialogUserImgCancel";
        break missingId;
      }

      id = R.id.dialog_user_img_picture;
      TextView dialogUserImgPicture = rootView.findViewById(id);
      if (dialogUserImgPicture == null) {
        missingId = "dialogUserImgPicture";
        break missingId;
      }

      id = R.id.dialog_user_img_watch;
      TextView dialogUserImgWatch = rootView.findViewById(id);
      if (dialogUserImgWatch == null) {
        missingId = "dialogUserImgWatch";
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PlusDialogAjjyPlusTakeImgBinding((LinearLayout) rootView, dialogUserImgCamera,
          dialogUserImgCancel, dialogUserImgPicture, dialogUserImgWatch);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
