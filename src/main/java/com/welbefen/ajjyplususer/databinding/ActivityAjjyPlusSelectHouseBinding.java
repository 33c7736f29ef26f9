/*
 * Connects the activity_ajjy_plus_select_house layout to its header, a RecyclerView, a TextView
 * and a LinearLayout. inflate builds the tree and calls bind, which resolves the header first and
 * wraps it in a PlusUserHeadBinding, then finds the remaining three views. The first null lookup
 * ends in a NullPointerException naming that view rather than a returned binding.
 */
package com.welbefen.ajjyplususer.databinding;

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

public final class ActivityAjjyPlusSelectHouseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlusUserHeadBinding userHead;

  @NonNull
  public final RecyclerView houseRecycler;

  @NonNull
  public final TextView houseSelectSure;

  @NonNull
  public final LinearLayout houseSelectSureLayout;

  public ActivityAjjyPlusSelectHouseBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusUserHeadBinding userHead, @NonNull RecyclerView houseRecycler,
      @NonNull TextView houseSelectSure, @NonNull LinearLayout houseSelectSureLayout) {
    this.rootView = rootView;
    this.userHead = userHead;
    this.houseRecycler = houseRecycler;
    this.houseSelectSure = houseSelectSure;
    this.houseSelectSureLayout = houseSelectSureLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusSelectHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusSelectHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_select_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusSelectHouseBinding bind(@NonNull View rootView) {
    // Each lookup first records the name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "plusUserHead";
      View plusUserHead = rootView.findViewById(R.id.plus_user_head);
      if (plusUserHead == null) {
        break missingId;
      }
      // The header binding is created before the later lookups, so it is built even in runs where
      // a later missing view makes bind throw.
      PlusUserHeadBinding userHead = PlusUserHeadBinding.bind(plusUserHead);

      missingId = "plusUserHouseSelectRecycler";
      // The RecyclerView is only located and typed here; the binding sets no adapter or layout
      // manager on it.
      RecyclerView houseRecycler = rootView.findViewById(R.id.plus_user_house_select_recycler);
      if (houseRecycler == null) {
        break missingId;
      }

      missingId = "plusUserHouseSelectSure";
      TextView houseSelectSure = rootView.findViewById(R.id.plus_user_house_select_sure);
      if (houseSelectSure == null) {
        break missingId;
      }

      missingId = "plusUserHouseSelectSureLay";
      LinearLayout houseSelectSureLayout = rootView.findViewById(R.id.plus_user_house_select_sure_lay);
      if (houseSelectSureLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, and the arguments must match the
      // constructor's parameter order.
      return new ActivityAjjyPlusSelectHouseBinding((RelativeLayout) rootView, userHead,
          houseRecycler, houseSelectSure, houseSelectSureLayout);
    }
    // A layout lacking only plus_user_house_select_sure_lay passes the three earlier checks and
    // fails with "Missing required view with ID: plusUserHouseSelectSureLay".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
