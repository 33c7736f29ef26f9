/*
 * Holds typed references to the views of the activity_ajjy_plus_car_query layout: its
 * RelativeLayout root, a RecyclerView and the included header, wrapped in its own binding. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up each required child by
 * id and either returns a fully populated binding or throws, naming the first view it could not
 * find.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * 车辆查询
 *
 */
public final class ActivityAjjyPlusCarQueryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView plusCarQueryRecycler;

  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  public ActivityAjjyPlusCarQueryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView plusCarQueryRecycler, @NonNull PlusPropertyHeadBinding plusPropertyHead) {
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
    // Passing false here still lets a non-null parent supply layout params to the root. The view
    // is added afterwards only when asked, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarQueryBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingView;
    missingId: {
      missingView = "plusCarQueryRecycler";
      RecyclerView plusCarQueryRecycler = rootView.findViewById(R.id.plus_car_query_recycler);
      if (plusCarQueryRecycler == null) {
        break missingId;
      }

      missingView = "plusPropertyHead";
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        break missingId;
      }
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      return new ActivityAjjyPlusCarQueryBinding((RelativeLayout) rootView, plusCarQueryRecycler,
          binding_plusPropertyHead);
    }
    // Reached only through a break, so missingView holds the name of the lookup that failed. For
    // example, an absent header gives "Missing required view with ID: plusPropertyHead".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
