/*
 * Holds typed references to the views of a dialog layout under a LinearLayout root: title,
 * message, image, a column line and two buttons. Both inflate overloads end in bind, and callers
 * may also call bind on a view they already have. bind finds each child by ID and throws on the
 * first one that is absent, so an instance returned by bind holds every view.
 */
package com.an.common.unit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class CommonDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View columnLine;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  @NonNull
  public final TextView title;

  public CommonDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull View columnLine,
      @NonNull ImageView image, @NonNull TextView message, @NonNull Button negative,
      @NonNull Button positive, @NonNull TextView title) {
    this.rootView = rootView;
    this.columnLine = columnLine;
    this.image = image;
    this.message = message;
    this.negative = negative;
    this.positive = positive;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater gets false, so a given parent only supplies layout parameters for the root.
   * Attaching happens separately below, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static CommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLayoutBinding bind(@NonNull View rootView) {
    String missingName;
    // Each lookup records its name in missingName before searching, so a break leaves the name of
    // the first absent view. For example, a layout with column_line and image but no message
    // throws "Missing required view with ID: message".
    missingId: {
      missingName = "columnLine";
      View columnLine = rootView.findViewById(R.id.column_line);
      if (columnLine == null) {
        break missingId;
      }

      missingName = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingName = "message";
      TextView message = rootView.findViewById(R.id.message);
      if (message == null) {
        break missingId;
      }

      // The reported name is negtive, taken from the resource ID and not from the negative field.
      missingName = "negtive";
      Button negative = rootView.findViewById(R.id.negtive);
      if (negative == null) {
        break missingId;
      }

      missingName = "positive";
      Button positive = rootView.findViewById(R.id.positive);
      if (positive == null) {
        break missingId;
      }

      missingName = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // NullPointerException below.
      return new CommonDialogLayoutBinding((LinearLayout) rootView, columnLine, image, message,
          negative, positive, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
