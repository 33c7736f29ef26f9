/*
 * Holds the single text view of a member list row whose root is a LinearLayout. inflate builds the
 * tree from the layout resource, and bind finds the text view by ID and wraps both in a binding.
 */
package com.an.common.unit.databinding;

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
  public final TextView plusAppMemberListItem;

  public PlusAppMemberListAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView plusAppMemberListItem) {
    this.rootView = rootView;
    this.plusAppMemberListItem = plusAppMemberListItem;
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
    // The inflater gets the parent only for layout parameters. Attaching is done by addView when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plus_app_member_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusAppMemberListAdapterBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.plus_app_member_list_item;
      TextView plusAppMemberListItem = rootView.findViewById(id);
      if (plusAppMemberListItem == null) {
        missingId = "plusAppMemberListItem";
        break missingId;
      }

      // The cast assumes the row layout's root is a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new PlusAppMemberListAdapterBinding((LinearLayout) rootView, plusAppMemberListItem);
    }
    // Thrown when the text view's ID is absent from the tree, and the message names the missing
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
