/*
 * Binds the activity_ajjy_plus_car_query layout, a RelativeLayout root holding a RecyclerView and
 * a property header. inflate hands the tree to bind, which finds the RecyclerView first, then the
 * header, and throws naming the first absent one.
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

public final class ActivityAjjyPlusCarQueryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView plusCarQueryRecycler;

  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  public ActivityAjjyPlusCarQueryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView plusCarQueryRecycler,
      @NonNull PlusPropertyHeadBinding plusPropertyHead) {
    this.rootView = rootView;
    this.plusCarQueryRecycler = plusCarQueryRecycler;
    this.plusPropertyHead = plusPropertyHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCarQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCarQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the layout root rather than parent; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarQueryBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      // If both IDs are missing, only "Missing required view with ID: plusCarQueryRecycler" is
      // thrown, since the block exits at the first null.
      RecyclerView plusCarQueryRecycler = rootView.findViewById(R.id.plus_car_query_recycler);
      if (plusCarQueryRecycler == null) {
        id = "plusCarQueryRecycler";
        break missingId;
      }
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        id = "plusPropertyHead";
        break missingId;
      }
      // The header View is wrapped by PlusPropertyHeadBinding.bind, and the root cast below
      // requires a RelativeLayout.
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);
      return new ActivityAjjyPlusCarQueryBinding((RelativeLayout) rootView, plusCarQueryRecycler,
          binding_plusPropertyHead);
    }
    // id is always set here because only the break statements reach this line.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
