/*
 * Holds typed references to eighteen views of the activity_ajjy_plus_car_pay_detail_activity
 * layout: one property header, two ImageViews and fifteen TextViews under a RelativeLayout root.
 * Both inflate overloads funnel into bind, which resolves every child by ID in a fixed order and
 * hands them to the constructor only when all eighteen are present. The object has only final
 * fields, so it mirrors one view tree for its whole life; a different tree needs a new call to
 * bind.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusCarPayDetailActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView plusCarPayActual;

  /**
   * Nested binding rather than a View, so the header's own children are reached through it.
   */
  @NonNull
  public final PlusPropertyHeadBinding plusCarPayDetailHead;

  @NonNull
  public final ImageView plusCarPayDetailInImg;

  @NonNull
  public final TextView plusCarPayDetailInPass;

  @NonNull
  public final TextView plusCarPayDetailInTime;

  @NonNull
  public final ImageView plusCarPayDetailLeaveImg;

  @NonNull
  public final TextView plusCarPayDetailLeavePass;

  @NonNull
  public final TextView plusCarPayDetailLeaveTime;

  @NonNull
  public final TextView plusCarPayDetailNo;

  @NonNull
  public final TextView plusCarPayDetailPosition;

  @NonNull
  public final TextView plusCarPayDetailStatus;

  @NonNull
  public final TextView plusCarPayDiscounts;

  @NonNull
  public final TextView plusCarPayFeeGetTime;

  @NonNull
  public final TextView plusCarPayFeeOperator;

  @NonNull
  public final TextView plusCarPayFeeStopTime;

  @NonNull
  public final TextView plusCarPayFeeTotalTime;

  @NonNull
  public final TextView plusCarPayFeeType;

  @NonNull
  public final TextView plusCarPayReceivableFee;

  /**
   * Stores references without checking them; bind is the path that ensures each is non-null and
   * from the same tree, so direct callers carry that duty themselves.
   */
  public ActivityAjjyPlusCarPayDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusCarPayActual, @NonNull PlusPropertyHeadBinding plusCarPayDetailHead,
      @NonNull ImageView plusCarPayDetailInImg, @NonNull TextView plusCarPayDetailInPass,
      @NonNull TextView plusCarPayDetailInTime, @NonNull ImageView plusCarPayDetailLeaveImg,
      @NonNull TextView plusCarPayDetailLeavePass, @NonNull TextView plusCarPayDetailLeaveTime,
      @NonNull TextView plusCarPayDetailNo, @NonNull TextView plusCarPayDetailPosition,
      @NonNull TextView plusCarPayDetailStatus, @NonNull TextView plusCarPayDiscounts,
      @NonNull TextView plusCarPayFeeGetTime, @NonNull TextView plusCarPayFeeOperator,
      @NonNull TextView plusCarPayFeeStopTime, @NonNull TextView plusCarPayFeeTotalTime,
      @NonNull TextView plusCarPayFeeType, @NonNull TextView plusCarPayReceivableFee) {
    this.rootView = rootView;
    this.plusCarPayActual = plusCarPayActual;
    this.plusCarPayDetailHead = plusCarPayDetailHead;
    this.plusCarPayDetailInImg = plusCarPayDetailInImg;
    this.plusCarPayDetailInPass = plusCarPayDetailInPass;
    this.plusCarPayDetailInTime = plusCarPayDetailInTime;
    this.plusCarPayDetailLeaveImg = plusCarPayDetailLeaveImg;
    this.plusCarPayDetailLeavePass = plusCarPayDetailLeavePass;
    this.plusCarPayDetailLeaveTime = plusCarPayDetailLeaveTime;
    this.plusCarPayDetailNo = plusCarPayDetailNo;
    this.plusCarPayDetailPosition = plusCarPayDetailPosition;
    this.plusCarPayDetailStatus = plusCarPayDetailStatus;
    this.plusCarPayDiscounts = plusCarPayDiscounts;
    this.plusCarPayFeeGetTime = plusCarPayFeeGetTime;
    this.plusCarPayFeeOperator = plusCarPayFeeOperator;
    this.plusCarPayFeeStopTime = plusCarPayFeeStopTime;
    this.plusCarPayFeeTotalTime = plusCarPayFeeTotalTime;
    this.plusCarPayFeeType = plusCarPayFeeType;
    this.plusCarPayReceivableFee = plusCarPayReceivableFee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCarPayDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters; the
    // container that later adds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCarPayDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching is done separately so
    // bind always receives the inflated layout root, and attachToParent true with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_pay_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarPayDetailActivityBinding bind(@NonNull View rootView) {
    String id;
    // The labelled block is an early exit: the first null lookup writes its field name to id and
    // jumps to the throw, so later views are never searched for.
    missingId: {
      // findViewById searches rootView and all its descendants and infers its type from the
      // assignment, so a view found at this ID that is not a TextView throws ClassCastException
      // instead of the missing-ID error.
      TextView plusCarPayActual = rootView.findViewById(R.id.plus_car_pay_actual);
      if (plusCarPayActual == null) {
        id = "plusCarPayActual";
        break missingId;
      }
      View plusCarPayDetailHead = rootView.findViewById(R.id.plus_car_pay_detail_head);
      if (plusCarPayDetailHead == null) {
        id = "plusCarPayDetailHead";
        break missingId;
      }
      // The header is looked up as a plain View and wrapped by PlusPropertyHeadBinding.bind at
      // once, so that binding is built before any of the in or leave views are checked.
      PlusPropertyHeadBinding binding_plusCarPayDetailHead = PlusPropertyHeadBinding.bind(plusCarPayDetailHead);
      // The in views (image, pass, time) are checked before the leave views; a layout missing both
      // plus_car_pay_detail_in_time and plus_car_pay_detail_leave_img reports only "Missing
      // required view with ID: plusCarPayDetailInTime".
      ImageView plusCarPayDetailInImg = rootView.findViewById(R.id.plus_car_pay_detail_in_img);
      if (plusCarPayDetailInImg == null) {
        id = "plusCarPayDetailInImg";
        break missingId;
      }
      TextView plusCarPayDetailInPass = rootView.findViewById(R.id.plus_car_pay_detail_in_pass);
      if (plusCarPayDetailInPass == null) {
        id = "plusCarPayDetailInPass";
        break missingId;
      }
      TextView plusCarPayDetailInTime = rootView.findViewById(R.id.plus_car_pay_detail_in_time);
      if (plusCarPayDetailInTime == null) {
        id = "plusCarPayDetailInTime";
        break missingId;
      }
      ImageView plusCarPayDetailLeaveImg = rootView.findViewById(R.id.plus_car_pay_detail_leave_img);
      if (plusCarPayDetailLeaveImg == null) {
        id = "plusCarPayDetailLeaveImg";
        break missingId;
      }
      TextView plusCarPayDetailLeavePass = rootView.findViewById(R.id.plus_car_pay_detail_leave_pass);
      if (plusCarPayDetailLeavePass == null) {
        id = "plusCarPayDetailLeavePass";
        break missingId;
      }
      TextView plusCarPayDetailLeaveTime = rootView.findViewById(R.id.plus_car_pay_detail_leave_time);
      if (plusCarPayDetailLeaveTime == null) {
        id = "plusCarPayDetailLeaveTime";
        break missingId;
      }
      // Number, position and status are checked between the leave group and the fee group; their
      // order matters only for which name the exception carries.
      TextView plusCarPayDetailNo = rootView.findViewById(R.id.plus_car_pay_detail_no);
      if (plusCarPayDetailNo == null) {
        id = "plusCarPayDetailNo";
        break missingId;
      }
      TextView plusCarPayDetailPosition = rootView.findViewById(R.id.plus_car_pay_detail_position);
      if (plusCarPayDetailPosition == null) {
        id = "plusCarPayDetailPosition";
        break missingId;
      }
      TextView plusCarPayDetailStatus = rootView.findViewById(R.id.plus_car_pay_detail_status);
      if (plusCarPayDetailStatus == null) {
        id = "plusCarPayDetailStatus";
        break missingId;
      }
      TextView plusCarPayDiscounts = rootView.findViewById(R.id.plus_car_pay_discounts);
      if (plusCarPayDiscounts == null) {
        id = "plusCarPayDiscounts";
        break missingId;
      }
      // The fee views follow in the order get time, operator, stop time, total time and type, all
      // ahead of the receivable fee.
      TextView plusCarPayFeeGetTime = rootView.findViewById(R.id.plus_car_pay_fee_get_time);
      if (plusCarPayFeeGetTime == null) {
        id = "plusCarPayFeeGetTime";
        break missingId;
      }
      TextView plusCarPayFeeOperator = rootView.findViewById(R.id.plus_car_pay_fee_operator);
      if (plusCarPayFeeOperator == null) {
        id = "plusCarPayFeeOperator";
        break missingId;
      }
      TextView plusCarPayFeeStopTime = rootView.findViewById(R.id.plus_car_pay_fee_stop_time);
      if (plusCarPayFeeStopTime == null) {
        id = "plusCarPayFeeStopTime";
        break missingId;
      }
      TextView plusCarPayFeeTotalTime = rootView.findViewById(R.id.plus_car_pay_fee_total_time);
      if (plusCarPayFeeTotalTime == null) {
        id = "plusCarPayFeeTotalTime";
        break missingId;
      }
      TextView plusCarPayFeeType = rootView.findViewById(R.id.plus_car_pay_fee_type);
      if (plusCarPayFeeType == null) {
        id = "plusCarPayFeeType";
        break missingId;
      }
      // Last lookup; passing it means all eighteen children exist with the expected IDs.
      TextView plusCarPayReceivableFee = rootView.findViewById(R.id.plus_car_pay_receivable_fee);
      if (plusCarPayReceivableFee == null) {
        id = "plusCarPayReceivableFee";
        break missingId;
      }
      // The cast needs the layout root to be a RelativeLayout, otherwise ClassCastException is
      // thrown here after every child was found.
      return new ActivityAjjyPlusCarPayDetailActivityBinding((RelativeLayout) rootView,
          plusCarPayActual, binding_plusCarPayDetailHead, plusCarPayDetailInImg,
          plusCarPayDetailInPass, plusCarPayDetailInTime, plusCarPayDetailLeaveImg,
          plusCarPayDetailLeavePass, plusCarPayDetailLeaveTime, plusCarPayDetailNo,
          plusCarPayDetailPosition, plusCarPayDetailStatus, plusCarPayDiscounts,
          plusCarPayFeeGetTime, plusCarPayFeeOperator, plusCarPayFeeStopTime,
          plusCarPayFeeTotalTime, plusCarPayFeeType, plusCarPayReceivableFee);
    }
    // Only reachable via break, so id is always set; String.concat builds the message, for example
    // "Missing required view with ID: plusCarPayFeeType".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
