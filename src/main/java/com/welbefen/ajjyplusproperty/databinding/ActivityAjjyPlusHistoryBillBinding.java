/*
 * Binds the activity_ajjy_plus_history_bill layout, whose RelativeLayout root holds a
 * RecyclerView, a LinearLayout and an included header. inflate creates the tree and delegates to
 * bind. bind resolves the three children in declaration order and either returns a binding with
 * every field set or throws NullPointerException. All fields are final, so one instance describes
 * one inflated tree for its whole life.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * 历史账单
 *
 */
public final class ActivityAjjyPlusHistoryBillBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView plusPayHistoryRecyclerList;

  @NonNull
  public final LinearLayout plusPayNeedBillNoLay;

  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  /**
   * Only stores what it is given and checks nothing. bind is the path that guarantees every
   * argument was actually found.
   */
  public ActivityAjjyPlusHistoryBillBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView plusPayHistoryRecyclerList,
      @NonNull LinearLayout plusPayNeedBillNoLay, @NonNull PlusPropertyHeadBinding plusPropertyHead) {
    this.rootView = rootView;
    this.plusPayHistoryRecyclerList = plusPayHistoryRecyclerList;
    this.plusPayNeedBillNoLay = plusPayNeedBillNoLay;
    this.plusPropertyHead = plusPropertyHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusHistoryBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusHistoryBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached by hand afterwards, so calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_history_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusHistoryBillBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingView;
    // The labeled block lets any failed lookup jump straight to the throw below, skipping
    // construction. Lookups after the first missing view are never made.
    missingId: {
      missingView = "plusPayHistoryRecyclerList";
      RecyclerView plusPayHistoryRecyclerList = rootView.findViewById(R.id.plus_pay_history_recycler_list);
      if (plusPayHistoryRecyclerList == null) {
        break missingId;
      }

      missingView = "plusPayNeedBillNoLay";
      LinearLayout plusPayNeedBillNoLay = rootView.findViewById(R.id.plus_pay_need_bill_no_lay);
      if (plusPayNeedBillNoLay == null) {
        break missingId;
      }

      missingView = "plusPropertyHead";
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        break missingId;
      }
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      // The cast assumes the layout's root is a RelativeLayout; binding a view of any other type
      // throws ClassCastException here.
      return new ActivityAjjyPlusHistoryBillBinding((RelativeLayout) rootView,
          plusPayHistoryRecyclerList, plusPayNeedBillNoLay, binding_plusPropertyHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
