/*
 * Binds the bill detail layout, activity_ajjy_plus_bill_detail, to typed fields. These are the
 * main and pay-type containers, several amount text views, a total, the pay water number and time,
 * hint and time labels, the pay button and the shared header. inflate builds the view tree and
 * passes it to bind. bind looks up each view in turn, wraps the header in PlusPropertyHeadBinding
 * and builds the binding through the constructor. A missing view makes bind throw with the name of
 * the first absent one. All fields are final and set only in the constructor.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * Holds final references to views inside one inflated tree, so one instance belongs to that tree
 * alone.
 */
public final class ActivityAjjyPlusBillDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView managePay;

  @NonNull
  public final TextView otherPay;

  @NonNull
  public final TextView parkPay;

  @NonNull
  public final Button paySureButton;

  @NonNull
  public final TextView payType;

  @NonNull
  public final LinearLayout payTypeLayout;

  @NonNull
  public final TextView payWater;

  @NonNull
  public final TextView payWaterTime;

  @NonNull
  public final TextView publicPay;

  @NonNull
  public final TextView sumMoney;

  @NonNull
  public final TextView tig;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView timeTig;

  /**
   * The header comes as its own binding, so its inner views are reached through propertyHead.
   */
  @NonNull
  public final PlusPropertyHeadBinding propertyHead;

  /**
   * Every argument is required. bind calls this only after each lookup has come back non-null.
   */
  public ActivityAjjyPlusBillDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mainLayout, @NonNull TextView managePay, @NonNull TextView otherPay,
      @NonNull TextView parkPay, @NonNull Button paySureButton, @NonNull TextView payType,
      @NonNull LinearLayout payTypeLayout, @NonNull TextView payWater,
      @NonNull TextView payWaterTime, @NonNull TextView publicPay, @NonNull TextView sumMoney,
      @NonNull TextView tig, @NonNull TextView time, @NonNull TextView timeTig,
      @NonNull PlusPropertyHeadBinding propertyHead) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.managePay = managePay;
    this.otherPay = otherPay;
    this.parkPay = parkPay;
    this.paySureButton = paySureButton;
    this.payType = payType;
    this.payTypeLayout = payTypeLayout;
    this.payWater = payWater;
    this.payWaterTime = payWaterTime;
    this.publicPay = publicPay;
    this.sumMoney = sumMoney;
    this.tig = tig;
    this.time = time;
    this.timeTig = timeTig;
    this.propertyHead = propertyHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so parent must be non-null when it is
    // true.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusBillDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // The lookups run in a fixed order, and missingId is set just before each one. Example: if
    // plus_pay_detail_pay_type is absent, every lookup before it succeeds, missingId holds
    // "plusPayDetailPayType", and the break skips the rest, so only that name is reported.
    missingId: {
      missingId = "plusPayDetailMainLay";
      LinearLayout mainLayout = rootView.findViewById(R.id.plus_pay_detail_main_lay);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "plusPayDetailManagePay";
      TextView managePay = rootView.findViewById(R.id.plus_pay_detail_managePay);
      if (managePay == null) {
        break missingId;
      }

      missingId = "plusPayDetailOtherPay";
      TextView otherPay = rootView.findViewById(R.id.plus_pay_detail_otherPay);
      if (otherPay == null) {
        break missingId;
      }

      missingId = "plusPayDetailParkPay";
      TextView parkPay = rootView.findViewById(R.id.plus_pay_detail_parkPay);
      if (parkPay == null) {
        break missingId;
      }

      missingId = "plusPayDetailPaySure";
      Button paySureButton = rootView.findViewById(R.id.plus_pay_detail_pay_sure);
      if (paySureButton == null) {
        break missingId;
      }

      missingId = "plusPayDetailPayType";
      TextView payType = rootView.findViewById(R.id.plus_pay_detail_pay_type);
      if (payType == null) {
        break missingId;
      }

      missingId = "plusPayDetailPayTypeLay";
      LinearLayout payTypeLayout = rootView.findViewById(R.id.plus_pay_detail_pay_type_lay);
      if (payTypeLayout == null) {
        break missingId;
      }

      missingId = "plusPayDetailPayWater";
      TextView payWater = rootView.findViewById(R.id.plus_pay_detail_pay_water);
      if (payWater == null) {
        break missingId;
      }

      missingId = "plusPayDetailPayWaterTime";
      TextView payWaterTime = rootView.findViewById(R.id.plus_pay_detail_pay_water_time);
      if (payWaterTime == null) {
        break missingId;
      }

      missingId = "plusPayDetailPublicPay";
      TextView publicPay = rootView.findViewById(R.id.plus_pay_detail_publicPay);
      if (publicPay == null) {
        break missingId;
      }

      missingId = "plusPayDetailSumMoney";
      TextView sumMoney = rootView.findViewById(R.id.plus_pay_detail_sum_money);
      if (sumMoney == null) {
        break missingId;
      }

      missingId = "plusPayDetailTig";
      TextView tig = rootView.findViewById(R.id.plus_pay_detail_tig);
      if (tig == null) {
        break missingId;
      }

      missingId = "plusPayDetailTime";
      TextView time = rootView.findViewById(R.id.plus_pay_detail_time);
      if (time == null) {
        break missingId;
      }

      missingId = "plusPayDetailTimeTig";
      TextView timeTig = rootView.findViewById(R.id.plus_pay_detail_time_tig);
      if (timeTig == null) {
        break missingId;
      }

      missingId = "plusPropertyHead";
      // Found by the same ID as in the other screens, plus_property_head, because the header
      // layout is shared.
      View propertyHead = rootView.findViewById(R.id.plus_property_head);
      if (propertyHead == null) {
        break missingId;
      }
      // Any view missing inside the header makes the header's bind throw, not this method.
      PlusPropertyHeadBinding binding_propertyHead = PlusPropertyHeadBinding.bind(propertyHead);

      // The root must be a RelativeLayout for this cast. The constructor arguments follow the
      // field order.
      return new ActivityAjjyPlusBillDetailBinding((RelativeLayout) rootView, mainLayout,
          managePay, otherPay, parkPay, paySureButton, payType, payTypeLayout, payWater,
          payWaterTime, publicPay, sumMoney, tig, time, timeTig, binding_propertyHead);
    }
    // The exception message is the fixed prefix joined with the first missing name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
