/*
 * Keeps references to the views of the activity_ajjy_plus_property_list layout: a button, a
 * relative layout, a RecyclerView and the included plus_property_head, bound through
 * PlusPropertyHeadBinding. Both inflate overloads build the tree and pass its root to bind. bind
 * checks the four entries in order and either builds the object or throws naming the first missing
 * one.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusPropertyListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button plusPropertyAddBtn;

  @NonNull
  public final RelativeLayout plusPropertyAddRel;

  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  /**
   * Only the reference is kept; no adapter or layout manager is set on it in this class.
   */
  @NonNull
  public final RecyclerView plusPropertyRecyclerList;

  public ActivityAjjyPlusPropertyListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button plusPropertyAddBtn, @NonNull RelativeLayout plusPropertyAddRel,
      @NonNull PlusPropertyHeadBinding plusPropertyHead,
      @NonNull RecyclerView plusPropertyRecyclerList) {
    this.rootView = rootView;
    this.plusPropertyAddBtn = plusPropertyAddBtn;
    this.plusPropertyAddRel = plusPropertyAddRel;
    this.plusPropertyHead = plusPropertyHead;
    this.plusPropertyRecyclerList = plusPropertyRecyclerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusPropertyListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means nothing is attached and the root takes no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPropertyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root; a true attachToParent then needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_property_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPropertyListBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // Each failed check breaks to the throw after this block, so the return is reached only when
    // all four lookups succeed.
    missingId: {
      missingId = "plusPropertyAddBtn";
      Button plusPropertyAddBtn = (Button) rootView.findViewById(R.id.plus_property_add_btn);
      if (plusPropertyAddBtn == null) {
        break missingId;
      }

      missingId = "plusPropertyAddRel";
      RelativeLayout plusPropertyAddRel = (RelativeLayout) rootView.findViewById(R.id.plus_property_add_rel);
      if (plusPropertyAddRel == null) {
        break missingId;
      }

      missingId = "plusPropertyHead";
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        break missingId;
      }
      // The header sits third in the order. Its own bind runs before the RecyclerView is checked,
      // so errors inside the header surface before a missing list would be reported.
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      missingId = "plusPropertyRecyclerList";
      // A view of a different class under plus_property_recycler_list fails at this cast with a
      // ClassCastException, not with the missing-view error.
      RecyclerView plusPropertyRecyclerList = (RecyclerView) rootView.findViewById(R.id.plus_property_recycler_list);
      if (plusPropertyRecyclerList == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, and the root must be a RelativeLayout for
      // the cast to succeed.
      return new ActivityAjjyPlusPropertyListBinding((RelativeLayout) rootView, plusPropertyAddBtn,
          plusPropertyAddRel, binding_plusPropertyHead, plusPropertyRecyclerList);
    }
    // The message names the field, e.g. "Missing required view with ID: plusPropertyAddRel" when
    // plus_property_add_rel is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
