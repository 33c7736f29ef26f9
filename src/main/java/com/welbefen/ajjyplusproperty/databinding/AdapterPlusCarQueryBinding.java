/*
 * Gives typed access to the ten views of the adapter_plus_car_query item layout: two inner
 * RelativeLayouts, a LinearLayout, six TextViews and an ImageView under a RelativeLayout root.
 * Both inflate overloads build the view tree from the resource and pass its root to bind. bind
 * resolves the ids one after another; it returns a binding only when all are present, and
 * otherwise throws NullPointerException with the field name of the first missing view. The
 * resulting fields are final and never reassigned.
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

public final class AdapterPlusCarQueryBinding implements ViewBinding {
  /**
   * The item's top view, returned by getRoot. bind casts the received root to RelativeLayout, so
   * the layout's root element has to be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * An inner RelativeLayout looked up by its own id, not the root.
   */
  @NonNull
  public final RelativeLayout plusCarQueryLay;

  @NonNull
  public final TextView plusCarQueryMoney;

  @NonNull
  public final TextView plusCarQueryMoneyTig;

  @NonNull
  public final TextView plusCarQueryNo;

  /**
   * A second inner RelativeLayout, distinct from both rootView and plusCarQueryLay.
   */
  @NonNull
  public final RelativeLayout plusCarQueryNoLay;

  @NonNull
  public final TextView plusCarQueryPosition;

  /**
   * Declared as LinearLayout, so the widget carrying plus_car_query_position_lay must be one, or
   * the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout plusCarQueryPositionLay;

  @NonNull
  public final TextView plusCarQueryStatus;

  @NonNull
  public final ImageView plusCarQueryToSelect;

  @NonNull
  public final TextView plusCarQueryType;

  /**
   * Takes the views exactly as passed and checks none of them. bind is the route that guarantees
   * all are present.
   */
  public AdapterPlusCarQueryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout plusCarQueryLay, @NonNull TextView plusCarQueryMoney,
      @NonNull TextView plusCarQueryMoneyTig, @NonNull TextView plusCarQueryNo,
      @NonNull RelativeLayout plusCarQueryNoLay, @NonNull TextView plusCarQueryPosition,
      @NonNull LinearLayout plusCarQueryPositionLay, @NonNull TextView plusCarQueryStatus,
      @NonNull ImageView plusCarQueryToSelect, @NonNull TextView plusCarQueryType) {
    this.rootView = rootView;
    this.plusCarQueryLay = plusCarQueryLay;
    this.plusCarQueryMoney = plusCarQueryMoney;
    this.plusCarQueryMoneyTig = plusCarQueryMoneyTig;
    this.plusCarQueryNo = plusCarQueryNo;
    this.plusCarQueryNoLay = plusCarQueryNoLay;
    this.plusCarQueryPosition = plusCarQueryPosition;
    this.plusCarQueryPositionLay = plusCarQueryPositionLay;
    this.plusCarQueryStatus = plusCarQueryStatus;
    this.plusCarQueryToSelect = plusCarQueryToSelect;
    this.plusCarQueryType = plusCarQueryType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusCarQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusCarQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the item's own root, which bind expects. The
    // parent, if non-null, only provides layout params.
    View root = inflater.inflate(R.layout.adapter_plus_car_query, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusCarQueryBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing view can be reported.
    String missingId;
    // The order of the lookups below decides which name is reported. If plus_car_query_money and
    // plus_car_query_type are both missing, the message names plusCarQueryMoney, since it is the
    // second check and type is the last.
    missingId: {
      missingId = "plusCarQueryLay";
      RelativeLayout plusCarQueryLay = rootView.findViewById(R.id.plus_car_query_lay);
      if (plusCarQueryLay == null) {
        break missingId;
      }

      missingId = "plusCarQueryMoney";
      TextView plusCarQueryMoney = rootView.findViewById(R.id.plus_car_query_money);
      if (plusCarQueryMoney == null) {
        break missingId;
      }

      missingId = "plusCarQueryMoneyTig";
      TextView plusCarQueryMoneyTig = rootView.findViewById(R.id.plus_car_query_money_tig);
      if (plusCarQueryMoneyTig == null) {
        break missingId;
      }

      missingId = "plusCarQueryNo";
      TextView plusCarQueryNo = rootView.findViewById(R.id.plus_car_query_no);
      if (plusCarQueryNo == null) {
        break missingId;
      }

      missingId = "plusCarQueryNoLay";
      RelativeLayout plusCarQueryNoLay = rootView.findViewById(R.id.plus_car_query_no_lay);
      if (plusCarQueryNoLay == null) {
        break missingId;
      }

      missingId = "plusCarQueryPosition";
      TextView plusCarQueryPosition = rootView.findViewById(R.id.plus_car_query_position);
      if (plusCarQueryPosition == null) {
        break missingId;
      }

      missingId = "plusCarQueryPositionLay";
      // Besides returning null when the id is absent, a view of a type other than LinearLayout
      // under this id fails the assignment with ClassCastException rather than a
      // NullPointerException.
      LinearLayout plusCarQueryPositionLay = rootView.findViewById(R.id.plus_car_query_position_lay);
      if (plusCarQueryPositionLay == null) {
        break missingId;
      }

      missingId = "plusCarQueryStatus";
      TextView plusCarQueryStatus = rootView.findViewById(R.id.plus_car_query_status);
      if (plusCarQueryStatus == null) {
        break missingId;
      }

      missingId = "plusCarQueryToSelect";
      ImageView plusCarQueryToSelect = rootView.findViewById(R.id.plus_car_query_to_select);
      if (plusCarQueryToSelect == null) {
        break missingId;
      }

      missingId = "plusCarQueryType";
      TextView plusCarQueryType = rootView.findViewById(R.id.plus_car_query_type);
      if (plusCarQueryType == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AdapterPlusCarQueryBinding((RelativeLayout) rootView, plusCarQueryLay,
          plusCarQueryMoney, plusCarQueryMoneyTig, plusCarQueryNo, plusCarQueryNoLay,
          plusCarQueryPosition, plusCarQueryPositionLay, plusCarQueryStatus, plusCarQueryToSelect,
          plusCarQueryType);
    }
    // Builds a message such as "Missing required view with ID: plusCarQueryToSelect" from the last
    // name stored before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
