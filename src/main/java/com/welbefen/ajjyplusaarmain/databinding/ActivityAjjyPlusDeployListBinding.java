/*
 * Gives typed access to the views of the activity_ajjy_plus_deploy_list layout: a RelativeLayout
 * root, a RecyclerView, and an included head held as a PlusSecurityHeadBinding. Both inflate
 * overloads end in bind. bind resolves each required view once by ID and passes them to the
 * constructor, so callers read final fields instead of calling findViewById again.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusDeployListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView plusSecurityDeployListRecycler;

  /**
   * The included head is kept as its own binding rather than as a raw View, so callers reach the
   * head's children through that object.
   */
  @NonNull
  public final PlusSecurityHeadBinding plusSecurityHead;

  public ActivityAjjyPlusDeployListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView plusSecurityDeployListRecycler,
      @NonNull PlusSecurityHeadBinding plusSecurityHead) {
    this.rootView = rootView;
    this.plusSecurityDeployListRecycler = plusSecurityDeployListRecycler;
    this.plusSecurityHead = plusSecurityHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusDeployListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusDeployListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout params for the root, and
    // attaching is left to the addView below. A true attachToParent with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_deploy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusDeployListBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A failed lookup stores the field name and breaks out of this labelled block to the throw. A
    // complete set returns from inside the block, so the throw runs only when a view is missing.
    missingId: {
      id = R.id.plus_security_deploy_list_recycler;
      RecyclerView plusSecurityDeployListRecycler = rootView.findViewById(id);
      if (plusSecurityDeployListRecycler == null) {
        missingId = "plusSecurityDeployListRecycler";
        break missingId;
      }

      id = R.id.plus_security_head;
      View plusSecurityHead = rootView.findViewById(id);
      if (plusSecurityHead == null) {
        missingId = "plusSecurityHead";
        break missingId;
      }
      PlusSecurityHeadBinding binding_plusSecurityHead = PlusSecurityHeadBinding.bind(plusSecurityHead);

      return new ActivityAjjyPlusDeployListBinding((RelativeLayout) rootView,
          plusSecurityDeployListRecycler, binding_plusSecurityHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
