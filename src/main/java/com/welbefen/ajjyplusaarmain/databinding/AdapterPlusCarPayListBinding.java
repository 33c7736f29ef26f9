/*
 * Wraps one inflated adapter_plus_car_pay_list row as a set of typed view fields. The inflate
 * overloads build the view tree from that layout and pass its root to bind; callers that already
 * hold a row view call bind directly. bind looks up ten required children by ID and passes them,
 * with the root cast to RelativeLayout, to the constructor. A layout missing any of those IDs
 * fails in bind with a NullPointerException that names the first one absent. After construction
 * the object keeps no other state.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
   * Root of the row; bind casts the passed view to RelativeLayout, so the layout's top element
   * must be that type or a ClassCastException follows.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from plus_car_pay_car_no; the other fields follow the same plus_car_pay_ ID prefix.
   */
  @NonNull
  public final TextView carNo;

  @NonNull
  public final LinearLayout feeLayout;

  @NonNull
  public final TextView feeTime;

  @NonNull
  public final TextView feeTotal;

  @NonNull
  public final ImageView leaveImage;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final LinearLayout noLayout;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView stopTime;

  @NonNull
  public final View viewLink;

  /**
   * Stores already-found views and checks nothing itself; bind is the path that confirms each view
   * exists before calling this.
   */
  public AdapterPlusCarPayListBinding(@NonNull RelativeLayout rootView, @NonNull TextView carNo,
      @NonNull LinearLayout feeLayout, @NonNull TextView feeTime, @NonNull TextView feeTotal,
      @NonNull ImageView leaveImage, @NonNull RelativeLayout listLayout,
      @NonNull LinearLayout noLayout, @NonNull TextView position, @NonNull TextView stopTime,
      @NonNull View viewLink) {
    this.rootView = rootView;
    this.carNo = carNo;
    this.feeLayout = feeLayout;
    this.feeTime = feeTime;
    this.feeTotal = feeTotal;
    this.leaveImage = leaveImage;
    this.listLayout = listLayout;
    this.noLayout = noLayout;
    this.position = position;
    this.stopTime = stopTime;
    this.viewLink = viewLink;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that inflate created or that was handed to bind.
    return rootView;
  }

  @NonNull
  public static AdapterPlusCarPayListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to create layout params for the root element,
    // so the root's layout_width and layout_height are not applied as layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusCarPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root get layout params suited to that
    // parent, while the call still returns the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_plus_car_pay_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null, because addView is
      // called on it directly.
      parent.addView(root);
    }
    // Both inflate paths end here, so freshly inflated rows get the same ID checks as views passed
    // straight to bind.
    return bind(root);
  }

  @NonNull
  public static AdapterPlusCarPayListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // A break leaves this block with missingId still naming the lookup that failed; finishing
    // every lookup reaches the return and skips the throw.
    missingId: {
      id = R.id.plus_car_pay_car_no;
      missingId = "plusCarPayCarNo";
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID; the result is cast to the declared type, so a view of another type throws
      // ClassCastException.
      TextView carNo = rootView.findViewById(id);
      if (carNo == null) {
        break missingId;
      }

      id = R.id.plus_car_pay_fee_lay;
      missingId = "plusCarPayFeeLay";
      // Example: if only this ID is absent, the car-number lookup has already succeeded, this
      // lookup returns null, and the message reads "Missing required view with ID:
      // plusCarPayFeeLay".
      LinearLayout feeLayout = rootView.findViewById(id);
      if (feeLayout == null) {
        break missingId;
      }

      id = R.id.plus_car_pay_fee_time;
      missingId = "plusCarPayFeeTime";
      TextView feeTime = rootView.findViewById(id);
      if (feeTime == null) {
        break missingId;
      }

      id = R.id.plus_car_pay_fee_total;
      missingId = "plusCarPayFeeTotal";
      TextView feeTotal = rootView.findViewById(id);
      if (feeTotal == null) {
        break missingId;
      }

      id = R.id.plus_car_pay_leave_img;
      missingId = "plusCarPayLeaveImg";
      ImageView leaveImage = rootView.findViewById(id);
      if (leaveImage == null) {
        break missingId;
      }

      id = R.id.plus_car_pay_list_rel;
      missingId = "plusCarPayListRel";
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.plus_car_pay_no_lay;
      missingId = "plusCarPayNoLay";
      LinearLayout noLayout = rootView.findViewById(id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.plus_car_pay_position;
      missingId = "plusCarPayPosition";
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.plus_car_pay_stop_time;
      missingId = "plusCarPayStopTime";
      TextView stopTime = rootView.findViewById(id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.plus_car_pay_view_link;
      missingId = "plusCarPayViewLink";
      View viewLink = rootView.findViewById(id);
      if (viewLink == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views.
      return new AdapterPlusCarPayListBinding((RelativeLayout) rootView, carNo, feeLayout, feeTime,
          feeTotal, leaveImage, listLayout, noLayout, position, stopTime, viewLink);
    }
    // Reachable only through a break, so missingId always holds the name assigned just before the
    // failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
