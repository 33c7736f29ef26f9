/*
 * Binds the row layout plus_app_member_list_adapter. inflate builds it, and bind finds the
 * TextView under plus_app_member_list_item; the result exposes the root LinearLayout and that
 * TextView.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class PlusAppMemberListAdapterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView memberListItem;

  public PlusAppMemberListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView memberListItem) {
    this.rootView = rootView;
    this.memberListItem = memberListItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusAppMemberListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusAppMemberListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params from parent; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.plus_app_member_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusAppMemberListAdapterBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    missingId: {
      TextView memberListItem = rootView.findViewById(R.id.plus_app_member_list_item);
      if (memberListItem == null) {
        // The reported name comes from the id, not the field, so the message says
        // plusAppMemberListItem rather than memberListItem.
        missingId = "plusAppMemberListItem";
        break missingId;
      }
      // Throws ClassCastException if the root view is not a LinearLayout.
      return new PlusAppMemberListAdapterBinding((LinearLayout) rootView, memberListItem);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
