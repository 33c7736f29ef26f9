/*
 * Binds the activity_ajjy_plus_pay_bill layout: a RelativeLayout root holding two LinearLayout
 * sections, a RecyclerView, two TextViews and the included header. Either inflate overload builds
 * the tree and calls bind. bind finds all six children in field order and returns a binding only
 * if every one is present; otherwise it throws NullPointerException naming the first one missing.
 * Callers then work through the final fields rather than repeated findViewById calls.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * 应该缴费
 *
 */
public final class ActivityAjjyPlusPayBillBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This and plusPayNeedBillNoLay are both required and held side by side. The binding sets no
   * visibility on either, so choosing which one shows is left to whoever uses it.
   */
  @NonNull
  public final LinearLayout plusPayNeedBillLay;

  @NonNull
  public final LinearLayout plusPayNeedBillNoLay;

  @NonNull
  public final RecyclerView plusPayNeedBillRecyclerList;

  /**
   * The two TextViews are stored exactly as found; the binding writes no text into them.
   */
  @NonNull
  public final TextView plusPayNeedBillSumAbout;

  @NonNull
  public final TextView plusPayNeedBillSumMoney;

  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  public ActivityAjjyPlusPayBillBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout plusPayNeedBillLay, @NonNull LinearLayout plusPayNeedBillNoLay,
      @NonNull RecyclerView plusPayNeedBillRecyclerList,
      @NonNull TextView plusPayNeedBillSumAbout, @NonNull TextView plusPayNeedBillSumMoney,
      @NonNull PlusPropertyHeadBinding plusPropertyHead) {
    this.rootView = rootView;
    this.plusPayNeedBillLay = plusPayNeedBillLay;
    this.plusPayNeedBillNoLay = plusPayNeedBillNoLay;
    this.plusPayNeedBillRecyclerList = plusPayNeedBillRecyclerList;
    this.plusPayNeedBillSumAbout = plusPayNeedBillSumAbout;
    this.plusPayNeedBillSumMoney = plusPayNeedBillSumMoney;
    this.plusPropertyHead = plusPropertyHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusPayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. A non-null parent only lends layout params, and attaching
    // happens by hand below when requested, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_pay_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPayBillBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingView;
    // Lookups stop at the first null. For example, if both plusPayNeedBillSumMoney and
    // plusPropertyHead are absent, only plusPayNeedBillSumMoney is reported and the header lookup
    // is never run.
    missingId: {
      missingView = "plusPayNeedBillLay";
      LinearLayout plusPayNeedBillLay = rootView.findViewById(R.id.plus_pay_need_bill_lay);
      if (plusPayNeedBillLay == null) {
        break missingId;
      }

      missingView = "plusPayNeedBillNoLay";
      LinearLayout plusPayNeedBillNoLay = rootView.findViewById(R.id.plus_pay_need_bill_no_lay);
      if (plusPayNeedBillNoLay == null) {
        break missingId;
      }

      missingView = "plusPayNeedBillRecyclerList";
      RecyclerView plusPayNeedBillRecyclerList = rootView.findViewById(R.id.plus_pay_need_bill_recycler_list);
      if (plusPayNeedBillRecyclerList == null) {
        break missingId;
      }

      missingView = "plusPayNeedBillSumAbout";
      TextView plusPayNeedBillSumAbout = rootView.findViewById(R.id.plus_pay_need_bill_sum_about);
      if (plusPayNeedBillSumAbout == null) {
        break missingId;
      }

      missingView = "plusPayNeedBillSumMoney";
      TextView plusPayNeedBillSumMoney = rootView.findViewById(R.id.plus_pay_need_bill_sum_money);
      if (plusPayNeedBillSumMoney == null) {
        break missingId;
      }

      missingView = "plusPropertyHead";
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        break missingId;
      }
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      // The root must really be a RelativeLayout or this cast throws ClassCastException. The
      // argument order must match the constructor's parameters, because the two LinearLayouts and
      // the two TextViews could be swapped without a type error.
      return new ActivityAjjyPlusPayBillBinding((RelativeLayout) rootView, plusPayNeedBillLay,
          plusPayNeedBillNoLay, plusPayNeedBillRecyclerList, plusPayNeedBillSumAbout,
          plusPayNeedBillSumMoney, binding_plusPropertyHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
