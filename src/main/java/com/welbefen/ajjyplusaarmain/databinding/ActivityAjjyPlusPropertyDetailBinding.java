/*
 * Wraps the activity_ajjy_plus_property_detail layout, whose one tracked child is the included
 * plus_property_head, bound through PlusPropertyHeadBinding. inflate builds the tree, attaches it
 * to a parent on request, and passes its root to bind. bind either builds the binding or throws
 * naming the header.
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

public final class ActivityAjjyPlusPropertyDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The header's own children are reached through this nested binding, not through fields of this
   * class.
   */
  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  public ActivityAjjyPlusPropertyDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusPropertyHeadBinding plusPropertyHead) {
    this.rootView = rootView;
    this.plusPropertyHead = plusPropertyHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusPropertyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPropertyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the layout's root. A true attachToParent then needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_property_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPropertyDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // The single lookup means a failure always reports "plusPropertyHead".
    missingId: {
      missingId = "plusPropertyHead";
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        break missingId;
      }
      // Any exception from the header's own bind passes straight out of this method.
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      // The cast requires the root to be a RelativeLayout.
      return new ActivityAjjyPlusPropertyDetailBinding((RelativeLayout) rootView,
          binding_plusPropertyHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
