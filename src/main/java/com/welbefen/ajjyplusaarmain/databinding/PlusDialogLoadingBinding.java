/*
 * Binds the plus_dialog_loading layout: a RelativeLayout root holding an ImageView under
 * plus_iv_loading and a TextView under plus_tv_loading_tx. inflate creates the tree, and bind
 * looks up both views, image first, throwing NullPointerException with the name of the first one
 * missing.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
  public final ImageView loadingImg;

  @NonNull
  public final TextView loadingText;

  public PlusDialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loadingImg,
      @NonNull TextView loadingText) {
    this.rootView = rootView;
    this.loadingImg = loadingImg;
    this.loadingText = loadingText;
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
    // parent gives layout params only; it is attached below on request and must then be non-null.
    View root = inflater.inflate(R.layout.plus_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusDialogLoadingBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    missingId: {
      ImageView loadingImg = rootView.findViewById(R.id.plus_iv_loading);
      if (loadingImg == null) {
        missingId = "plusIvLoading";
        break missingId;
      }

      // Reached only when the image was found, so if both views are absent the message names
      // plusIvLoading alone.
      TextView loadingText = rootView.findViewById(R.id.plus_tv_loading_tx);
      if (loadingText == null) {
        missingId = "plusTvLoadingTx";
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PlusDialogLoadingBinding((RelativeLayout) rootView, loadingImg, loadingText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
