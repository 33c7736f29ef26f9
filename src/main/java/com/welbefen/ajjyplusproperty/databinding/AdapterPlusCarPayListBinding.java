/*
 * Binds the eleven views of the adapter_plus_car_pay_list item layout: five TextViews, two
 * LinearLayouts, an ImageView, an inner RelativeLayout and a plain View, all under a
 * RelativeLayout root. inflate turns the layout resource into views and passes the root to bind.
 * bind searches the root's hierarchy for each id in turn and either returns a fully populated
 * binding or throws NullPointerException naming the first missing view. Each reference is a public
 * final field, so it is fixed once bind returns.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusCarPayListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it receives, so the item layout's
   * root element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView plusCarPayCarNo;

  @NonNull
  public final LinearLayout plusCarPayFeeLay;

  @NonNull
  public final TextView plusCarPayFeeTime;

  @NonNull
  public final TextView plusCarPayFeeTotal;

  @NonNull
  public final ImageView plusCarPayLeaveImg;

  /**
   * This inner RelativeLayout is a separate view from rootView; it is found by its own id inside
   * the item.
   */
  @NonNull
  public final RelativeLayout plusCarPayListRel;

  @NonNull
  public final LinearLayout plusCarPayNoLay;

  @NonNull
  public final TextView plusCarPayPosition;

  @NonNull
  public final TextView plusCarPayStopTime;

  /**
   * Typed only as View, so any widget with id plus_car_pay_view_link satisfies the lookup.
   */
  @NonNull
  public final View plusCarPayViewLink;

  /**
   * Assigns all eleven references without validation. A caller that bypasses bind must supply
   * non-null views itself, since the annotations are not enforced at runtime.
   */
  public AdapterPlusCarPayListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusCarPayCarNo, @NonNull LinearLayout plusCarPayFeeLay,
      @NonNull TextView plusCarPayFeeTime, @NonNull TextView plusCarPayFeeTotal,
      @NonNull ImageView plusCarPayLeaveImg, @NonNull RelativeLayout plusCarPayListRel,
      @NonNull LinearLayout plusCarPayNoLay, @NonNull TextView plusCarPayPosition,
      @NonNull TextView plusCarPayStopTime, @NonNull View plusCarPayViewLink) {
    this.rootView = rootView;
    this.plusCarPayCarNo = plusCarPayCarNo;
    this.plusCarPayFeeLay = plusCarPayFeeLay;
    this.plusCarPayFeeTime = plusCarPayFeeTime;
    this.plusCarPayFeeTotal = plusCarPayFeeTotal;
    this.plusCarPayLeaveImg = plusCarPayLeaveImg;
    this.plusCarPayListRel = plusCarPayListRel;
    this.plusCarPayNoLay = plusCarPayNoLay;
    this.plusCarPayPosition = plusCarPayPosition;
    this.plusCarPayStopTime = plusCarPayStopTime;
    this.plusCarPayViewLink = plusCarPayViewLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusCarPayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusCarPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the item's root instead of the parent. The parent
    // is used only for layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.adapter_plus_car_pay_list, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent, this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusCarPayListBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingId;
    // Each null result breaks to the throw after this block, so later lookups are skipped. With
    // plus_car_pay_fee_time and plus_car_pay_view_link both absent, only plusCarPayFeeTime is
    // reported, because it is checked third while the link is checked last.
    missingId: {
      missingId = "plusCarPayCarNo";
      TextView plusCarPayCarNo = rootView.findViewById(R.id.plus_car_pay_car_no);
      if (plusCarPayCarNo == null) {
        break missingId;
      }

      missingId = "plusCarPayFeeLay";
      LinearLayout plusCarPayFeeLay = rootView.findViewById(R.id.plus_car_pay_fee_lay);
      if (plusCarPayFeeLay == null) {
        break missingId;
      }

      missingId = "plusCarPayFeeTime";
      TextView plusCarPayFeeTime = rootView.findViewById(R.id.plus_car_pay_fee_time);
      if (plusCarPayFeeTime == null) {
        break missingId;
      }

      missingId = "plusCarPayFeeTotal";
      TextView plusCarPayFeeTotal = rootView.findViewById(R.id.plus_car_pay_fee_total);
      if (plusCarPayFeeTotal == null) {
        break missingId;
      }

      missingId = "plusCarPayLeaveImg";
      ImageView plusCarPayLeaveImg = rootView.findViewById(R.id.plus_car_pay_leave_img);
      if (plusCarPayLeaveImg == null) {
        break missingId;
      }

      missingId = "plusCarPayListRel";
      RelativeLayout plusCarPayListRel = rootView.findViewById(R.id.plus_car_pay_list_rel);
      if (plusCarPayListRel == null) {
        break missingId;
      }

      missingId = "plusCarPayNoLay";
      LinearLayout plusCarPayNoLay = rootView.findViewById(R.id.plus_car_pay_no_lay);
      if (plusCarPayNoLay == null) {
        break missingId;
      }

      missingId = "plusCarPayPosition";
      TextView plusCarPayPosition = rootView.findViewById(R.id.plus_car_pay_position);
      if (plusCarPayPosition == null) {
        break missingId;
      }

      missingId = "plusCarPayStopTime";
      TextView plusCarPayStopTime = rootView.findViewById(R.id.plus_car_pay_stop_time);
      if (plusCarPayStopTime == null) {
        break missingId;
      }

      missingId = "plusCarPayViewLink";
      // findViewById returns the first match in the root's hierarchy, so this succeeds whatever
      // widget type carries the id.
      View plusCarPayViewLink = rootView.findViewById(R.id.plus_car_pay_view_link);
      if (plusCarPayViewLink == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. It throws ClassCastException if the root is
      // not a RelativeLayout.
      return new AdapterPlusCarPayListBinding((RelativeLayout) rootView, plusCarPayCarNo,
          plusCarPayFeeLay, plusCarPayFeeTime, plusCarPayFeeTotal, plusCarPayLeaveImg,
          plusCarPayListRel, plusCarPayNoLay, plusCarPayPosition, plusCarPayStopTime,
          plusCarPayViewLink);
    }
    // The message carries the field name held in missingId, for example "Missing required view
    // with ID: plusCarPayViewLink".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
