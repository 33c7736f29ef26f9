/*
 * Typed access to the activity_ajjy_plus_pay_house_list layout: a RecyclerView and an included
 * header wrapped as PlusPropertyHeadBinding. inflate inflates the layout, optionally adds it to a
 * parent, and calls bind. bind finds the list first and the header second, binding the header into
 * its own nested binding. The first missing id ends bind with a NullPointerException naming the
 * field.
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

public final class ActivityAjjyPlusPayHouseListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * RecyclerView found under R.id.plus_pay_house_recycler_list. bind sets no adapter on it, so the
   * caller provides one.
   */
  @NonNull
  public final RecyclerView plusPayHouseRecyclerList;

  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  public ActivityAjjyPlusPayHouseListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView plusPayHouseRecyclerList,
      @NonNull PlusPropertyHeadBinding plusPropertyHead) {
    this.rootView = rootView;
    this.plusPayHouseRecyclerList = plusPayHouseRecyclerList;
    this.plusPropertyHead = plusPropertyHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusPayHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPayHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_pay_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPayHouseListBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.plus_pay_house_recycler_list;
      RecyclerView plusPayHouseRecyclerList = rootView.findViewById(id);
      if (plusPayHouseRecyclerList == null) {
        missingId = "plusPayHouseRecyclerList";
        break missingId;
      }

      id = R.id.plus_property_head;
      View plusPropertyHead = rootView.findViewById(id);
      if (plusPropertyHead == null) {
        missingId = "plusPropertyHead";
        break missingId;
      }
      // Runs only after the list was found, so a missing list is reported before anything inside
      // the header is looked up.
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      // The cast assumes the layout's root element is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityAjjyPlusPayHouseListBinding((RelativeLayout) rootView,
          plusPayHouseRecyclerList, binding_plusPropertyHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
