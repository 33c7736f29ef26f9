/*
 * Binds the activity_ajjy_plus_pay_house_list layout: a RelativeLayout root, a RecyclerView and
 * the included header. inflate produces the tree and bind resolves the list first, then the
 * header, throwing NullPointerException named after the first missing one. The returned binding
 * only exposes these views; it sets no adapter and no content.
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
 * 房屋列表
 *
 */
public final class ActivityAjjyPlusPayHouseListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under plus_pay_house_recycler_list and stored without an adapter or layout manager.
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
    // Inflated detached and attached below only on request. A null parent is fine unless
    // attachToParent is true, in which case addView fails.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_pay_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPayHouseListBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingView;
    missingId: {
      missingView = "plusPayHouseRecyclerList";
      RecyclerView plusPayHouseRecyclerList = rootView.findViewById(R.id.plus_pay_house_recycler_list);
      if (plusPayHouseRecyclerList == null) {
        break missingId;
      }

      missingView = "plusPropertyHead";
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        break missingId;
      }
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      return new ActivityAjjyPlusPayHouseListBinding((RelativeLayout) rootView,
          plusPayHouseRecyclerList, binding_plusPropertyHead);
    }
    // missingView is always assigned before any break, so the message names the lookup that
    // failed, for example "Missing required view with ID: plusPayHouseRecyclerList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
