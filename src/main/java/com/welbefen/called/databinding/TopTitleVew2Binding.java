/*
 * Binds the top_title_vew2 layout, a RelativeLayout root with two TextViews, topBackBtn and
 * topTitle. inflate creates the layout and passes its root to bind, which looks up top_back_btn
 * then top_title and throws naming the first one missing.
 */
package com.welbefen.called.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class TopTitleVew2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView topBackBtn;

  @NonNull
  public final TextView topTitle;

  /**
   * Stores both references without checks; bind is what ensures they exist.
   */
  public TopTitleVew2Binding(@NonNull RelativeLayout rootView, @NonNull TextView topBackBtn,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.topBackBtn = topBackBtn;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTitleVew2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTitleVew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root reaches bind; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.top_title_vew2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTitleVew2Binding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    // If top_back_btn is absent, the message names "topBackBtn" and top_title is never looked up.
    missingId: {
      missingId = "topBackBtn";
      TextView topBackBtn = rootView.findViewById(R.id.top_back_btn);
      if (topBackBtn == null) {
        break missingId;
      }

      missingId = "topTitle";
      TextView topTitle = rootView.findViewById(R.id.top_title);
      if (topTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new TopTitleVew2Binding((RelativeLayout) rootView, topBackBtn, topTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
