/*
 * Wraps the activity_ajjy_plus_pile layout, whose one tracked child is the included
 * plus_security_head, bound through PlusSecurityHeadBinding. inflate builds the tree, attaches it
 * to a parent on request, and calls bind. bind either returns the binding or throws naming the
 * header.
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

public final class ActivityAjjyPlusPileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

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
    // Returns the layout's own root, not parent; attaching, if asked for, happens next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_pile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPileBinding bind(@NonNull View rootView) {
    String missingId;
    // With one lookup, the only name that can be reported is "plusSecurityHead".
    missingId: {
      missingId = "plusSecurityHead";
      View plusSecurityHead = rootView.findViewById(R.id.plus_security_head);
      if (plusSecurityHead == null) {
        break missingId;
      }
      // PlusSecurityHeadBinding.bind checks the header's own children and may throw on its own.
      PlusSecurityHeadBinding binding_plusSecurityHead = PlusSecurityHeadBinding.bind(plusSecurityHead);

      // bind casts the root to RelativeLayout, so a root of any other type throws a
      // ClassCastException.
      return new ActivityAjjyPlusPileBinding((RelativeLayout) rootView, binding_plusSecurityHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
