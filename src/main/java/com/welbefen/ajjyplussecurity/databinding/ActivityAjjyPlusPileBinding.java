/*
 * Binds the activity_ajjy_plus_pile layout to typed fields: inflate builds the view tree and
 * passes it to bind. bind finds the include at R.id.plus_security_head, wraps it in a
 * PlusSecurityHeadBinding, and stores it with the root RelativeLayout.
 */
package com.welbefen.ajjyplussecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusPileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The header's own views are reached through this nested binding, not as fields of this class.
   */
  @NonNull
  public final PlusSecurityHeadBinding plusSecurityHead;

  public ActivityAjjyPlusPileBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusSecurityHeadBinding plusSecurityHead) {
    this.rootView = rootView;
    this.plusSecurityHead = plusSecurityHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusPileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters; when attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_pile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPileBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    missingId: {
      View plusSecurityHead = rootView.findViewById(R.id.plus_security_head);
      if (plusSecurityHead == null) {
        id = "plusSecurityHead";
        break missingId;
      }
      PlusSecurityHeadBinding binding_plusSecurityHead = PlusSecurityHeadBinding.bind(plusSecurityHead);

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAjjyPlusPileBinding((RelativeLayout) rootView, binding_plusSecurityHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
