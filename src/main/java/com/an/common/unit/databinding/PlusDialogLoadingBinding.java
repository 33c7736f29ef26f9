/*
 * Binds a loading dialog layout rooted at a RelativeLayout and exposes its image view and text
 * view. The inflate overloads build the tree and hand it to bind. bind finds both children by ID
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.an.common.unit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class PlusDialogLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView plusIvLoading;

  @NonNull
  public final TextView plusTvLoadingTx;

  public PlusDialogLoadingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView plusIvLoading, @NonNull TextView plusTvLoadingTx) {
    this.rootView = rootView;
    this.plusIvLoading = plusIvLoading;
    this.plusTvLoadingTx = plusTvLoadingTx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the layout parameters derived from
    // the parent while attaching only when asked. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.plus_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusDialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The image is checked first, so if both views are missing the message names plusIvLoading.
      id = R.id.plus_iv_loading;
      ImageView plusIvLoading = rootView.findViewById(id);
      if (plusIvLoading == null) {
        missingId = "plusIvLoading";
        break missingId;
      }

      id = R.id.plus_tv_loading_tx;
      TextView plusTvLoadingTx = rootView.findViewById(id);
      if (plusTvLoadingTx == null) {
        missingId = "plusTvLoadingTx";
        break missingId;
      }

      // getRoot returns this RelativeLayout, so the layout root must be of that type or the cast
      // fails.
      return new PlusDialogLoadingBinding((RelativeLayout) rootView, plusIvLoading,
          plusTvLoadingTx);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
