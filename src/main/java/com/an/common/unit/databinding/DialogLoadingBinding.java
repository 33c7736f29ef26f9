/*
 * Binds a loading layout, a RelativeLayout root with a TextView and a ProgressBar, to typed
 * fields. inflate creates the layout detached, attaches it on request, and passes it to bind. bind
 * finds both children by ID and throws on the first that is absent.
 */
package com.an.common.unit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ProgressBar progressBar;

  public DialogLoadingBinding(@NonNull RelativeLayout rootView, @NonNull TextView text,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.text = text;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. A true attachToParent with a null parent would fail
    // at addView.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      missingName = "loadingText";
      TextView text = rootView.findViewById(R.id.loading_text);
      if (text == null) {
        break missingId;
      }

      // The bar is reported as loginProgressBar, from its login_progressBar ID. If loading_text is
      // absent, the exception names loadingText and this lookup never runs.
      missingName = "loginProgressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.login_progressBar);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogLoadingBinding((RelativeLayout) rootView, text, progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
