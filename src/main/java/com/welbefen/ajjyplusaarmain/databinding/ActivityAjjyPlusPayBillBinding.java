/*
 * Typed access to the activity_ajjy_plus_pay_bill layout: two LinearLayouts, a RecyclerView, two
 * TextViews and an included header wrapped as PlusPropertyHeadBinding. Either inflate overload
 * inflates the layout, optionally adds it to a parent, and calls bind. bind looks up the six ids
 * in the constructor's parameter order and builds the header binding last, from the view found
 * under R.id.plus_property_head. The first absent id ends bind with a NullPointerException naming
 * the field, so a binding from bind carries no null view. The fields are final references to the
 * live views, so changes made through them act on the inflated tree, not on copies.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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

public final class ActivityAjjyPlusPayBillBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout plusPayNeedBillLay;

  @NonNull
  public final LinearLayout plusPayNeedBillNoLay;

  /**
   * RecyclerView as found in the layout. bind sets no adapter on it, so the caller must supply one
   * before it shows any rows.
   */
  @NonNull
  public final RecyclerView plusPayNeedBillRecyclerList;

  @NonNull
  public final TextView plusPayNeedBillSumAbout;

  @NonNull
  public final TextView plusPayNeedBillSumMoney;

  /**
   * Nested binding for the header; unlike the other fields, it is not a View.
   */
  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  /**
   * Accepts views as given with no null checks. The non-null guarantee comes only from going
   * through bind.
   */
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
    // Inflates without attaching, so the result is the layout root rather than parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_pay_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPayBillBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // Lookups run in the constructor's parameter order. For example, if both
      // plus_pay_need_bill_no_lay and plus_pay_need_bill_sum_money are absent, only
      // plusPayNeedBillNoLay is reported, because its check breaks first.
      id = R.id.plus_pay_need_bill_lay;
      LinearLayout plusPayNeedBillLay = rootView.findViewById(id);
      if (plusPayNeedBillLay == null) {
        missingId = "plusPayNeedBillLay";
        break missingId;
      }

      id = R.id.plus_pay_need_bill_no_lay;
      LinearLayout plusPayNeedBillNoLay = rootView.findViewById(id);
      if (plusPayNeedBillNoLay == null) {
        missingId = "plusPayNeedBillNoLay";
        break missingId;
      }

      id = R.id.plus_pay_need_bill_recycler_list;
      RecyclerView plusPayNeedBillRecyclerList = rootView.findViewById(id);
      if (plusPayNeedBillRecyclerList == null) {
        missingId = "plusPayNeedBillRecyclerList";
        break missingId;
      }

      id = R.id.plus_pay_need_bill_sum_about;
      TextView plusPayNeedBillSumAbout = rootView.findViewById(id);
      if (plusPayNeedBillSumAbout == null) {
        missingId = "plusPayNeedBillSumAbout";
        break missingId;
      }

      id = R.id.plus_pay_need_bill_sum_money;
      TextView plusPayNeedBillSumMoney = rootView.findViewById(id);
      if (plusPayNeedBillSumMoney == null) {
        missingId = "plusPayNeedBillSumMoney";
        break missingId;
      }

      id = R.id.plus_property_head;
      View plusPropertyHead = rootView.findViewById(id);
      if (plusPropertyHead == null) {
        missingId = "plusPropertyHead";
        break missingId;
      }
      // Header lookups are delegated to PlusPropertyHeadBinding.bind, which runs only once all
      // five views above were found.
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      // The cast needs the layout's root element to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new ActivityAjjyPlusPayBillBinding((RelativeLayout) rootView, plusPayNeedBillLay,
          plusPayNeedBillNoLay, plusPayNeedBillRecyclerList, plusPayNeedBillSumAbout,
          plusPayNeedBillSumMoney, binding_plusPropertyHead);
    }
    // Reached only by a break. The message carries the field name, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
