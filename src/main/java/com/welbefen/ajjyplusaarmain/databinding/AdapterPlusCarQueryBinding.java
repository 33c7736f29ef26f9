/*
 * Wraps one inflated adapter_plus_car_query row. Inflation and binding follow one path: the
 * inflate overloads build the tree from that layout and hand its root to bind, and bind can also
 * be called on an existing view. bind fetches ten required children by their plus_car_query_ IDs
 * in a fixed order. It stops at the first one that is absent and throws a NullPointerException
 * naming it; otherwise it builds the binding with the root cast to RelativeLayout. The fields are
 * final, so a binding always refers to the views found when it was created.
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

public final class AdapterPlusCarQueryBinding implements ViewBinding {
  /**
   * Top element of the layout; the cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout queryLayout;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView moneyTig;

  /**
   * Bound from plus_car_query_no, not an ID containing car_no.
   */
  @NonNull
  public final TextView carNo;

  /**
   * A RelativeLayout here, so plus_car_query_no_lay must be that type in the layout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout noLayout;

  @NonNull
  public final TextView position;

  @NonNull
  public final LinearLayout positionLayout;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView toSelect;

  @NonNull
  public final TextView type;

  /**
   * Does no lookups or checks; bind supplies views it has already confirmed are non-null.
   */
  public AdapterPlusCarQueryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout queryLayout, @NonNull TextView money, @NonNull TextView moneyTig,
      @NonNull TextView carNo, @NonNull RelativeLayout noLayout, @NonNull TextView position,
      @NonNull LinearLayout positionLayout, @NonNull TextView status, @NonNull ImageView toSelect,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.queryLayout = queryLayout;
    this.money = money;
    this.moneyTig = moneyTig;
    this.carNo = carNo;
    this.noLayout = noLayout;
    this.position = position;
    this.positionLayout = positionLayout;
    this.status = status;
    this.toSelect = toSelect;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that bind received, typed as the RelativeLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static AdapterPlusCarQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params from the layout
    // file are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusCarQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the row's own root;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.adapter_plus_car_query, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    // Inflated rows go through the same checks as views passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static AdapterPlusCarQueryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // Each failed lookup breaks out of this block to the throw, carrying the name set on the line
    // before the lookup.
    missingId: {
      id = R.id.plus_car_query_lay;
      missingId = "plusCarQueryLay";
      // findViewById returns null when neither rootView nor any descendant has the ID.
      RelativeLayout queryLayout = rootView.findViewById(id);
      if (queryLayout == null) {
        break missingId;
      }

      id = R.id.plus_car_query_money;
      missingId = "plusCarQueryMoney";
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.plus_car_query_money_tig;
      missingId = "plusCarQueryMoneyTig";
      TextView moneyTig = rootView.findViewById(id);
      if (moneyTig == null) {
        break missingId;
      }

      id = R.id.plus_car_query_no;
      missingId = "plusCarQueryNo";
      TextView carNo = rootView.findViewById(id);
      if (carNo == null) {
        break missingId;
      }

      id = R.id.plus_car_query_no_lay;
      missingId = "plusCarQueryNoLay";
      // Example: if this ID is missing while the first four exist, the exception message ends in
      // "plusCarQueryNoLay".
      RelativeLayout noLayout = rootView.findViewById(id);
      if (noLayout == null) {
        break missingId;
      }

      id = R.id.plus_car_query_position;
      missingId = "plusCarQueryPosition";
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.plus_car_query_position_lay;
      missingId = "plusCarQueryPositionLay";
      LinearLayout positionLayout = rootView.findViewById(id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.plus_car_query_status;
      missingId = "plusCarQueryStatus";
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.plus_car_query_to_select;
      missingId = "plusCarQueryToSelect";
      ImageView toSelect = rootView.findViewById(id);
      if (toSelect == null) {
        break missingId;
      }

      id = R.id.plus_car_query_type;
      missingId = "plusCarQueryType";
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new AdapterPlusCarQueryBinding((RelativeLayout) rootView, queryLayout, money, moneyTig,
          carNo, noLayout, position, positionLayout, status, toSelect, type);
    }
    // Reachable only through a break, so missingId is always set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
