/*
 * Wraps the web layout, which exposes no child views, so the binding holds only its RelativeLayout
 * root.
 */
package com.welbefen.ajjyplusproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusproject.R;

public final class ActivityAjjyPlusOpenWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityAjjyPlusOpenWebBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusOpenWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusOpenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand lets the inflater use the parent for
    // layout params even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_open_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusOpenWebBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would fail on a null root, so this explicit check is
    // what enforces the non-null contract. Without it, a null would pass the cast and yield a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAjjyPlusOpenWebBinding((RelativeLayout) rootView);
  }
}
