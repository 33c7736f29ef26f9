/*
 * Binds the four TextView options of the plus_dialog_ajjy_plus_take_img layout, whose ids start
 * with dialog_user_img, under a LinearLayout root. inflate builds the tree and calls bind. bind
 * checks the ids in the order camera, cancel, picture, watch and throws NullPointerException on
 * the first one absent.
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

public final class PlusDialogAjjyPlusTakeImgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cameraText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView pictureText;

  @NonNull
  public final TextView watchText;

  /**
   * All four parameters after the root are TextView. A swapped argument compiles but binds, for
   * instance, cancel where camera belongs, so bind's call must follow this order.
   */
  public PlusDialogAjjyPlusTakeImgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cameraText, @NonNull TextView cancelText, @NonNull TextView pictureText,
      @NonNull TextView watchText) {
    this.rootView = rootView;
    this.cameraText = cameraText;
    this.cancelText = cancelText;
    this.pictureText = pictureText;
    this.watchText = watchText;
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
    // parent only supplies layout params here; it must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.plus_dialog_ajjy_plus_take_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusDialogAjjyPlusTakeImgBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    missingId: {
      TextView cameraText = rootView.findViewById(R.id.dialog_user_img_camera);
      if (cameraText == null) {
        // The name is assigned only on failure and uses the id-derived dialogUserImgCamera, not
        // the field name cameraText.
        missingId = "dialogUserImgCamera";
        break missingId;
      }

      TextView cancelText = rootView.findViewById(R.id.dialog_user_img_cancel);
      if (cancelText == null) {
        missingId = "dialogUserImgCancel";
        break missingId;
      }

      TextView pictureText = rootView.findViewById(R.id.dialog_user_img_picture);
      if (pictureText == null) {
        missingId = "dialogUserImgPicture";
        break missingId;
      }

      TextView watchText = rootView.findViewById(R.id.dialog_user_img_watch);
      if (watchText == null) {
        missingId = "dialogUserImgWatch";
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PlusDialogAjjyPlusTakeImgBinding((LinearLayout) rootView, cameraText, cancelText,
          pictureText, watchText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
