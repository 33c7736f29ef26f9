/*
 * Binds a layout whose root is itself a TextView and exposes it together with the reg_list_text
 * view found inside it. inflate builds the tree, and bind does the lookup and the null check.
 */
package com.an.common.unit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class RegListTextLayBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView regListText;

  public RegListTextLayBinding(@NonNull TextView rootView, @NonNull TextView regListText) {
    this.rootView = rootView;
    this.regListText = regListText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegListTextLayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegListTextLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reg_list_text_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegListTextLayBinding bind(@NonNull View rootView) {
    // View.findViewById also matches the view it is called on, so when the root TextView carries
    // this ID both fields refer to the same view.
    TextView regListText = (TextView) rootView.findViewById(R.id.reg_list_text);
    if (regListText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("regListText"));
    }

    // The root must be a TextView for this cast and for the return type of getRoot.
    return new RegListTextLayBinding((TextView) rootView, regListText);
  }
}
