/*
 * Wraps the activity_ajjy_plus_notification_list layout and exposes only its RelativeLayout root,
 * since bind looks up no child views. inflate inflates the layout, attaches it to a parent only on
 * request, and passes the root to bind.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusNotificationListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ActivityAjjyPlusNotificationListBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ajjy_plus_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusNotificationListBinding bind(@NonNull View rootView) {
    // This check is needed because bind makes no findViewById call that would fail first. A cast
    // of null succeeds in Java, so without it a null root would yield a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAjjyPlusNotificationListBinding((RelativeLayout) rootView);
  }
}
