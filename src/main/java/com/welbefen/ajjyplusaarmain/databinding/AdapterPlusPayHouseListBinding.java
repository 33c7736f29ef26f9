/*
 * Wraps the adapter_plus_pay_house_list layout, a LinearLayout root holding eleven child views, so
 * callers reach each view through a final field instead of repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. Bind finds every child by id and either
 * builds the object or throws, naming the first id it could not find. After construction the
 * fields never change, and each one refers to a view inside the root's tree.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class AdapterPlusPayHouseListBinding implements ViewBinding {
  /**
   * Top view of the item; getRoot returns it, and it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView community;

  @NonNull
  public final TextView communityTig;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final TextView houseNameTig;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final TextView liveMan;

  @NonNull
  public final TextView liveManTig;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberTig;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneTig;

  /**
   * Stores the views as given with no lookup, so a caller that skips bind must itself pass views
   * taken from one tree.
   */
  public AdapterPlusPayHouseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView community, @NonNull TextView communityTig, @NonNull TextView houseName,
      @NonNull TextView houseNameTig, @NonNull LinearLayout lay, @NonNull TextView liveMan,
      @NonNull TextView liveManTig, @NonNull TextView number, @NonNull TextView numberTig,
      @NonNull TextView phone, @NonNull TextView phoneTig) {
    this.rootView = rootView;
    this.community = community;
    this.communityTig = communityTig;
    this.houseName = houseName;
    this.houseNameTig = houseNameTig;
    this.lay = lay;
    this.liveMan = liveMan;
    this.liveManTig = liveManTig;
    this.number = number;
    this.numberTig = numberTig;
    this.phone = phone;
    this.phoneTig = phoneTig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusPayHouseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusPayHouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params for the root
    // from parent, while leaving the attach step to the lines below; if attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_plus_pay_house_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusPayHouseListBinding bind(@NonNull View rootView) {
    // Name reported when a required view is missing.
    String missingId;
    // Each step records its name before the lookup, so a break leaves missingId holding the view
    // that failed; lookups run in a fixed order and the first miss wins. For example, if
    // plus_pay_house_house_name is absent, the block stops after two finds and the message ends in
    // plusPayHouseHouseName.
    missingId: {
      missingId = "plusPayHouseCommunity";
      TextView community = rootView.findViewById(R.id.plus_pay_house_community);
      if (community == null) {
        break missingId;
      }

      missingId = "plusPayHouseCommunityTig";
      TextView communityTig = rootView.findViewById(R.id.plus_pay_house_community_tig);
      if (communityTig == null) {
        break missingId;
      }

      missingId = "plusPayHouseHouseName";
      TextView houseName = rootView.findViewById(R.id.plus_pay_house_house_name);
      if (houseName == null) {
        break missingId;
      }

      missingId = "plusPayHouseHouseNameTig";
      TextView houseNameTig = rootView.findViewById(R.id.plus_pay_house_house_name_tig);
      if (houseNameTig == null) {
        break missingId;
      }

      missingId = "plusPayHouseLay";
      LinearLayout lay = rootView.findViewById(R.id.plus_pay_house_lay);
      if (lay == null) {
        break missingId;
      }

      missingId = "plusPayHouseLiveMan";
      TextView liveMan = rootView.findViewById(R.id.plus_pay_house_live_man);
      if (liveMan == null) {
        break missingId;
      }

      missingId = "plusPayHouseLiveManTig";
      TextView liveManTig = rootView.findViewById(R.id.plus_pay_house_live_man_tig);
      if (liveManTig == null) {
        break missingId;
      }

      missingId = "plusPayHouseNumber";
      TextView number = rootView.findViewById(R.id.plus_pay_house_number);
      if (number == null) {
        break missingId;
      }

      missingId = "plusPayHouseNumberTig";
      TextView numberTig = rootView.findViewById(R.id.plus_pay_house_number_tig);
      if (numberTig == null) {
        break missingId;
      }

      missingId = "plusPayHousePhone";
      TextView phone = rootView.findViewById(R.id.plus_pay_house_phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "plusPayHousePhoneTig";
      TextView phoneTig = rootView.findViewById(R.id.plus_pay_house_phone_tig);
      if (phoneTig == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast needs rootView to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new AdapterPlusPayHouseListBinding((LinearLayout) rootView, community, communityTig,
          houseName, houseNameTig, lay, liveMan, liveManTig, number, numberTig, phone, phoneTig);
    }
    // Only a break leads here, since the block otherwise returns; the exception text is the fixed
    // prefix plus the recorded name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
