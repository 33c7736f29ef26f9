/*
 * Binds the reg_list_text_lay layout, whose root is a TextView, and looks up one child,
 * reg_list_text, by id; a binding is returned only when that view is found.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
    // Returns the layout root, attaching it to parent only when attachToParent is true; otherwise
    // parent serves just for layout params.
    View root = inflater.inflate(R.layout.reg_list_text_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegListTextLayBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.reg_list_text;
      missingId = "regListText";
      TextView regListText = rootView.findViewById(id);
      if (regListText == null) {
        break missingId;
      }

      // rootView is cast to TextView, so the layout root must be a TextView; findViewById also
      // checks the view itself, so regListText may be that same root.
      return new RegListTextLayBinding((TextView) rootView, regListText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
