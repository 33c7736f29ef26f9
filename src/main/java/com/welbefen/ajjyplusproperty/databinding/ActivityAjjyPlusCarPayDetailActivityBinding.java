/*
 * Binds the car-pay detail screen's layout to typed references for eighteen child views plus the
 * root: fifteen TextViews, two ImageViews and the shared header wrapped by
 * PlusPropertyHeadBinding. inflate turns the layout resource into a tree and passes its root to
 * bind. bind resolves each child by ID in a fixed order and casts it to its widget type. The first
 * absent ID ends the lookup with an exception that names it, so a binding returned from bind has
 * every field set, while the constructor itself stores whatever it is given.
 */
package com.welbefen.ajjyplusproperty.databinding;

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
  public final TextView actual;

  /**
   * This is a nested binding rather than a View, and the header's own views are reached through
   * it.
   */
  @NonNull
  public final PlusPropertyHeadBinding head;

  /**
   * The in and leave groups (image, pass text, time text) mirror each other field for field, each
   * with its own ID.
   */
  @NonNull
  public final ImageView inImg;

  @NonNull
  public final TextView inPass;

  @NonNull
  public final TextView inTime;

  @NonNull
  public final ImageView leaveImg;

  @NonNull
  public final TextView leavePass;

  @NonNull
  public final TextView leaveTime;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView discounts;

  @NonNull
  public final TextView feeGetTime;

  @NonNull
  public final TextView feeOperator;

  @NonNull
  public final TextView feeStopTime;

  @NonNull
  public final TextView feeTotalTime;

  @NonNull
  public final TextView feeType;

  @NonNull
  public final TextView receivableFee;

  /**
   * Arguments are positional and fifteen of them share the type TextView, so swapping two compiles
   * but points fields at the wrong views; bind passes them in lookup order.
   */
  public ActivityAjjyPlusCarPayDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actual, @NonNull PlusPropertyHeadBinding head, @NonNull ImageView inImg,
      @NonNull TextView inPass, @NonNull TextView inTime, @NonNull ImageView leaveImg,
      @NonNull TextView leavePass, @NonNull TextView leaveTime, @NonNull TextView no,
      @NonNull TextView position, @NonNull TextView status, @NonNull TextView discounts,
      @NonNull TextView feeGetTime, @NonNull TextView feeOperator, @NonNull TextView feeStopTime,
      @NonNull TextView feeTotalTime, @NonNull TextView feeType,
      @NonNull TextView receivableFee) {
    this.rootView = rootView;
    this.actual = actual;
    this.head = head;
    this.inImg = inImg;
    this.inPass = inPass;
    this.inTime = inTime;
    this.leaveImg = leaveImg;
    this.leavePass = leavePass;
    this.leaveTime = leaveTime;
    this.no = no;
    this.position = position;
    this.status = status;
    this.discounts = discounts;
    this.feeGetTime = feeGetTime;
    this.feeOperator = feeOperator;
    this.feeStopTime = feeStopTime;
    this.feeTotalTime = feeTotalTime;
    this.feeType = feeType;
    this.receivableFee = receivableFee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCarPayDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCarPayDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root, which bind requires,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_pay_detail_activity, parent, false);
    // Attaching is done by hand here and needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarPayDetailActivityBinding bind(@NonNull View rootView) {
    // Set only on the failure path just before a break; the success path returns from inside the
    // block without reading it.
    String missingId;
    missingId: {
      // Each lookup searches the whole tree under rootView, and the cast throws ClassCastException
      // if the view under that ID has another type.
      TextView actual = (TextView) rootView.findViewById(R.id.plus_car_pay_actual);
      if (actual == null) {
        missingId = "plusCarPayActual";
        break missingId;
      }

      // Fetched as a plain View because it goes whole to PlusPropertyHeadBinding.bind instead of
      // being cast.
      View head = rootView.findViewById(R.id.plus_car_pay_detail_head);
      if (head == null) {
        missingId = "plusCarPayDetailHead";
        break missingId;
      }
      // This runs before the remaining sixteen checks, so the header is bound even if a later view
      // turns out to be absent.
      PlusPropertyHeadBinding binding_head = PlusPropertyHeadBinding.bind(head);

      ImageView inImg = (ImageView) rootView.findViewById(R.id.plus_car_pay_detail_in_img);
      if (inImg == null) {
        missingId = "plusCarPayDetailInImg";
        break missingId;
      }

      TextView inPass = (TextView) rootView.findViewById(R.id.plus_car_pay_detail_in_pass);
      if (inPass == null) {
        missingId = "plusCarPayDetailInPass";
        break missingId;
      }

      TextView inTime = (TextView) rootView.findViewById(R.id.plus_car_pay_detail_in_time);
      if (inTime == null) {
        missingId = "plusCarPayDetailInTime";
        break missingId;
      }

      ImageView leaveImg = (ImageView) rootView.findViewById(R.id.plus_car_pay_detail_leave_img);
      if (leaveImg == null) {
        missingId = "plusCarPayDetailLeaveImg";
        break missingId;
      }

      TextView leavePass = (TextView) rootView.findViewById(R.id.plus_car_pay_detail_leave_pass);
      if (leavePass == null) {
        missingId = "plusCarPayDetailLeavePass";
        break missingId;
      }

      TextView leaveTime = (TextView) rootView.findViewById(R.id.plus_car_pay_detail_leave_time);
      if (leaveTime == null) {
        missingId = "plusCarPayDetailLeaveTime";
        break missingId;
      }

      TextView no = (TextView) rootView.findViewById(R.id.plus_car_pay_detail_no);
      if (no == null) {
        missingId = "plusCarPayDetailNo";
        break missingId;
      }

      TextView position = (TextView) rootView.findViewById(R.id.plus_car_pay_detail_position);
      if (position == null) {
        missingId = "plusCarPayDetailPosition";
        break missingId;
      }

      TextView status = (TextView) rootView.findViewById(R.id.plus_car_pay_detail_status);
      if (status == null) {
        missingId = "plusCarPayDetailStatus";
        break missingId;
      }

      TextView discounts = (TextView) rootView.findViewById(R.id.plus_car_pay_discounts);
      if (discounts == null) {
        missingId = "plusCarPayDiscounts";
        break missingId;
      }

      TextView feeGetTime = (TextView) rootView.findViewById(R.id.plus_car_pay_fee_get_time);
      if (feeGetTime == null) {
        missingId = "plusCarPayFeeGetTime";
        break missingId;
      }

      TextView feeOperator = (TextView) rootView.findViewById(R.id.plus_car_pay_fee_operator);
      if (feeOperator == null) {
        missingId = "plusCarPayFeeOperator";
        break missingId;
      }

      TextView feeStopTime = (TextView) rootView.findViewById(R.id.plus_car_pay_fee_stop_time);
      if (feeStopTime == null) {
        missingId = "plusCarPayFeeStopTime";
        break missingId;
      }

      TextView feeTotalTime = (TextView) rootView.findViewById(R.id.plus_car_pay_fee_total_time);
      if (feeTotalTime == null) {
        missingId = "plusCarPayFeeTotalTime";
        break missingId;
      }

      TextView feeType = (TextView) rootView.findViewById(R.id.plus_car_pay_fee_type);
      if (feeType == null) {
        missingId = "plusCarPayFeeType";
        break missingId;
      }

      // This is the last lookup, so its failure is reported only when all seventeen earlier views
      // were found.
      TextView receivableFee = (TextView) rootView.findViewById(R.id.plus_car_pay_receivable_fee);
      if (receivableFee == null) {
        missingId = "plusCarPayReceivableFee";
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root is cast to RelativeLayout, which
      // the layout's root element must be.
      return new ActivityAjjyPlusCarPayDetailActivityBinding((RelativeLayout) rootView, actual,
          binding_head, inImg, inPass, inTime, leaveImg, leavePass, leaveTime, no, position,
          status, discounts, feeGetTime, feeOperator, feeStopTime, feeTotalTime, feeType,
          receivableFee);
    }
    // Only the first missing view is named: with everything up to status present but discounts
    // absent, the message ends in "plusCarPayDiscounts".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
