/*
 * Binds the dialog_ajjy_plus_delet layout, giving typed access to its RelativeLayout root, a title
 * and a message TextView, and two Buttons. inflate inflates the layout, optionally adds it to a
 * parent, and passes it to bind. bind resolves the four children in order and throws a
 * NullPointerException with the first missing ID, so a constructed instance never holds a null
 * view.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogAjjyPlusDeletBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under dialog_plus_top_cancel_btn. PlusDialogSelectDataBinding uses the same ID for its
   * cancel button, each within its own layout.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final TextView title;

  public DialogAjjyPlusDeletBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull TextView message, @NonNull Button sureButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.message = message;
    this.sureButton = sureButton;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAjjyPlusDeletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusDeletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind. When attachToParent
    // is true, the view is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_delet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusDeletBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: any lookup that returns null breaks to the throw, with missingId still naming
    // that lookup.
    missingId: {
      missingId = "dialogPlusTopCancelBtn";
      Button cancelButton = (Button) rootView.findViewById(R.id.dialog_plus_top_cancel_btn);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "dialogPlusTopMsg";
      TextView message = (TextView) rootView.findViewById(R.id.dialog_plus_top_msg);
      if (message == null) {
        break missingId;
      }

      missingId = "dialogPlusTopSureBtn";
      Button sureButton = (Button) rootView.findViewById(R.id.dialog_plus_top_sure_btn);
      if (sureButton == null) {
        break missingId;
      }

      missingId = "dialogPlusTopTitle";
      TextView title = (TextView) rootView.findViewById(R.id.dialog_plus_top_title);
      if (title == null) {
        break missingId;
      }

      return new DialogAjjyPlusDeletBinding((RelativeLayout) rootView, cancelButton, message,
          sureButton, title);
    }
    // Example: with the title view absent, the first three lookups succeed and the message reads
    // "Missing required view with ID: dialogPlusTopTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
