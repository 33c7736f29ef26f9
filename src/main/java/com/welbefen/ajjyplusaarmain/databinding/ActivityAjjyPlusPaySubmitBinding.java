/*
 * Keeps direct references to the views of the activity_ajjy_plus_pay_submit layout: text views,
 * three linear layouts, a relative layout, a check box, a button and the included
 * plus_property_head. Both inflate overloads create the tree and hand its root to bind. bind runs
 * twenty-seven lookups in a fixed order and wraps the header in PlusPropertyHeadBinding. It then
 * builds the object, or throws naming the first lookup that returned null. Every field is final
 * and assigned once in the constructor.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusPaySubmitBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed back by getRoot. bind casts the passed root to
   * RelativeLayout, so the layout's outermost element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView plusPayDetailManagePay;

  @NonNull
  public final TextView plusPayDetailOtherPay;

  @NonNull
  public final TextView plusPayDetailParkPay;

  @NonNull
  public final TextView plusPayDetailPublicPay;

  @NonNull
  public final TextView plusPayDetailTime;

  @NonNull
  public final TextView plusPayHouseCommunity;

  @NonNull
  public final TextView plusPayHouseCommunityTig;

  @NonNull
  public final TextView plusPayHouseHouseName;

  @NonNull
  public final TextView plusPayHouseHouseNameTig;

  @NonNull
  public final TextView plusPayHouseLiveMan;

  @NonNull
  public final TextView plusPayHouseLiveManTig;

  @NonNull
  public final TextView plusPayHousePhone;

  @NonNull
  public final TextView plusPayHousePhoneTig;

  @NonNull
  public final LinearLayout plusPaySubmitAboutHouseLay;

  @NonNull
  public final LinearLayout plusPaySubmitAboutPayLay;

  @NonNull
  public final RelativeLayout plusPaySubmitAboutRel;

  @NonNull
  public final TextView plusPaySubmitAgreement;

  @NonNull
  public final LinearLayout plusPaySubmitGreenLay;

  @NonNull
  public final TextView plusPaySubmitHouse;

  @NonNull
  public final TextView plusPaySubmitHouseTig;

  @NonNull
  public final TextView plusPaySubmitMonth;

  @NonNull
  public final TextView plusPaySubmitMonthTig;

  /**
   * Only the CheckBox reference is kept; its checked state lives in the view itself and must be
   * read from there, for example with isChecked.
   */
  @NonNull
  public final CheckBox plusPaySubmitSelect;

  @NonNull
  public final TextView plusPaySubmitSum;

  @NonNull
  public final TextView plusPaySubmitSumTig;

  @NonNull
  public final Button plusPaySubmitSureBtn;

  /**
   * The included header is held as its own binding, so its children are reached through
   * plusPropertyHead rather than through fields of this class.
   */
  @NonNull
  public final PlusPropertyHeadBinding plusPropertyHead;

  /**
   * Most parameters share the type TextView, so swapping two of them still compiles but wires the
   * wrong view to a field. The order here must match the call at the end of bind.
   */
  public ActivityAjjyPlusPaySubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusPayDetailManagePay, @NonNull TextView plusPayDetailOtherPay,
      @NonNull TextView plusPayDetailParkPay, @NonNull TextView plusPayDetailPublicPay,
      @NonNull TextView plusPayDetailTime, @NonNull TextView plusPayHouseCommunity,
      @NonNull TextView plusPayHouseCommunityTig, @NonNull TextView plusPayHouseHouseName,
      @NonNull TextView plusPayHouseHouseNameTig, @NonNull TextView plusPayHouseLiveMan,
      @NonNull TextView plusPayHouseLiveManTig, @NonNull TextView plusPayHousePhone,
      @NonNull TextView plusPayHousePhoneTig,
      @NonNull LinearLayout plusPaySubmitAboutHouseLay,
      @NonNull LinearLayout plusPaySubmitAboutPayLay, @NonNull RelativeLayout plusPaySubmitAboutRel,
      @NonNull TextView plusPaySubmitAgreement, @NonNull LinearLayout plusPaySubmitGreenLay,
      @NonNull TextView plusPaySubmitHouse, @NonNull TextView plusPaySubmitHouseTig,
      @NonNull TextView plusPaySubmitMonth, @NonNull TextView plusPaySubmitMonthTig,
      @NonNull CheckBox plusPaySubmitSelect, @NonNull TextView plusPaySubmitSum,
      @NonNull TextView plusPaySubmitSumTig, @NonNull Button plusPaySubmitSureBtn,
      @NonNull PlusPropertyHeadBinding plusPropertyHead) {
    // Plain assignments with no null checks; the null tests all happen in bind before this
    // constructor is reached.
    this.rootView = rootView;
    this.plusPayDetailManagePay = plusPayDetailManagePay;
    this.plusPayDetailOtherPay = plusPayDetailOtherPay;
    this.plusPayDetailParkPay = plusPayDetailParkPay;
    this.plusPayDetailPublicPay = plusPayDetailPublicPay;
    this.plusPayDetailTime = plusPayDetailTime;
    this.plusPayHouseCommunity = plusPayHouseCommunity;
    this.plusPayHouseCommunityTig = plusPayHouseCommunityTig;
    this.plusPayHouseHouseName = plusPayHouseHouseName;
    this.plusPayHouseHouseNameTig = plusPayHouseHouseNameTig;
    this.plusPayHouseLiveMan = plusPayHouseLiveMan;
    this.plusPayHouseLiveManTig = plusPayHouseLiveManTig;
    this.plusPayHousePhone = plusPayHousePhone;
    this.plusPayHousePhoneTig = plusPayHousePhoneTig;
    this.plusPaySubmitAboutHouseLay = plusPaySubmitAboutHouseLay;
    this.plusPaySubmitAboutPayLay = plusPaySubmitAboutPayLay;
    this.plusPaySubmitAboutRel = plusPaySubmitAboutRel;
    this.plusPaySubmitAgreement = plusPaySubmitAgreement;
    this.plusPaySubmitGreenLay = plusPaySubmitGreenLay;
    this.plusPaySubmitHouse = plusPaySubmitHouse;
    this.plusPaySubmitHouseTig = plusPaySubmitHouseTig;
    this.plusPaySubmitMonth = plusPaySubmitMonth;
    this.plusPaySubmitMonthTig = plusPaySubmitMonthTig;
    this.plusPaySubmitSelect = plusPaySubmitSelect;
    this.plusPaySubmitSum = plusPaySubmitSum;
    this.plusPaySubmitSumTig = plusPaySubmitSumTig;
    this.plusPaySubmitSureBtn = plusPaySubmitSureBtn;
    this.plusPropertyHead = plusPropertyHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusPaySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached, and the inflated root gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPaySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root instead of parent; parent
    // only supplies layout params, and the attach happens on the next lines.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_pay_submit, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPaySubmitBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // Any null lookup breaks out of this labeled block and falls to the throw after it. Running
    // past the last check reaches the return, so the throw is hit only after a break.
    missingId: {
      missingId = "plusPayDetailManagePay";
      // This resource id mixes case (plus_pay_detail_managePay), yet the name reported on failure
      // is the field name "plusPayDetailManagePay", so the message does not spell the id.
      TextView plusPayDetailManagePay = (TextView) rootView.findViewById(R.id.plus_pay_detail_managePay);
      if (plusPayDetailManagePay == null) {
        break missingId;
      }

      missingId = "plusPayDetailOtherPay";
      TextView plusPayDetailOtherPay = (TextView) rootView.findViewById(R.id.plus_pay_detail_otherPay);
      if (plusPayDetailOtherPay == null) {
        break missingId;
      }

      missingId = "plusPayDetailParkPay";
      TextView plusPayDetailParkPay = (TextView) rootView.findViewById(R.id.plus_pay_detail_parkPay);
      if (plusPayDetailParkPay == null) {
        break missingId;
      }

      missingId = "plusPayDetailPublicPay";
      TextView plusPayDetailPublicPay = (TextView) rootView.findViewById(R.id.plus_pay_detail_publicPay);
      if (plusPayDetailPublicPay == null) {
        break missingId;
      }

      missingId = "plusPayDetailTime";
      TextView plusPayDetailTime = (TextView) rootView.findViewById(R.id.plus_pay_detail_time);
      if (plusPayDetailTime == null) {
        break missingId;
      }

      missingId = "plusPayHouseCommunity";
      // Lookups run in a set order, so when several views are missing only the first one in this
      // sequence is named. If both plus_pay_house_community and plus_pay_house_phone are absent,
      // the error names "plusPayHouseCommunity".
      TextView plusPayHouseCommunity = (TextView) rootView.findViewById(R.id.plus_pay_house_community);
      if (plusPayHouseCommunity == null) {
        break missingId;
      }

      missingId = "plusPayHouseCommunityTig";
      TextView plusPayHouseCommunityTig = (TextView) rootView.findViewById(R.id.plus_pay_house_community_tig);
      if (plusPayHouseCommunityTig == null) {
        break missingId;
      }

      missingId = "plusPayHouseHouseName";
      TextView plusPayHouseHouseName = (TextView) rootView.findViewById(R.id.plus_pay_house_house_name);
      if (plusPayHouseHouseName == null) {
        break missingId;
      }

      missingId = "plusPayHouseHouseNameTig";
      TextView plusPayHouseHouseNameTig = (TextView) rootView.findViewById(R.id.plus_pay_house_house_name_tig);
      if (plusPayHouseHouseNameTig == null) {
        break missingId;
      }

      missingId = "plusPayHouseLiveMan";
      TextView plusPayHouseLiveMan = (TextView) rootView.findViewById(R.id.plus_pay_house_live_man);
      if (plusPayHouseLiveMan == null) {
        break missingId;
      }

      missingId = "plusPayHouseLiveManTig";
      TextView plusPayHouseLiveManTig = (TextView) rootView.findViewById(R.id.plus_pay_house_live_man_tig);
      if (plusPayHouseLiveManTig == null) {
        break missingId;
      }

      missingId = "plusPayHousePhone";
      TextView plusPayHousePhone = (TextView) rootView.findViewById(R.id.plus_pay_house_phone);
      if (plusPayHousePhone == null) {
        break missingId;
      }

      missingId = "plusPayHousePhoneTig";
      TextView plusPayHousePhoneTig = (TextView) rootView.findViewById(R.id.plus_pay_house_phone_tig);
      if (plusPayHousePhoneTig == null) {
        break missingId;
      }

      missingId = "plusPaySubmitAboutHouseLay";
      // If the layout declares a different view type under this id, the cast throws a
      // ClassCastException instead of the missing-view NullPointerException below.
      LinearLayout plusPaySubmitAboutHouseLay = (LinearLayout) rootView.findViewById(R.id.plus_pay_submit_about_house_lay);
      if (plusPaySubmitAboutHouseLay == null) {
        break missingId;
      }

      missingId = "plusPaySubmitAboutPayLay";
      LinearLayout plusPaySubmitAboutPayLay = (LinearLayout) rootView.findViewById(R.id.plus_pay_submit_about_pay_lay);
      if (plusPaySubmitAboutPayLay == null) {
        break missingId;
      }

      missingId = "plusPaySubmitAboutRel";
      RelativeLayout plusPaySubmitAboutRel = (RelativeLayout) rootView.findViewById(R.id.plus_pay_submit_about_rel);
      if (plusPaySubmitAboutRel == null) {
        break missingId;
      }

      missingId = "plusPaySubmitAgreement";
      TextView plusPaySubmitAgreement = (TextView) rootView.findViewById(R.id.plus_pay_submit_agreement);
      if (plusPaySubmitAgreement == null) {
        break missingId;
      }

      missingId = "plusPaySubmitGreenLay";
      LinearLayout plusPaySubmitGreenLay = (LinearLayout) rootView.findViewById(R.id.plus_pay_submit_green_lay);
      if (plusPaySubmitGreenLay == null) {
        break missingId;
      }

      missingId = "plusPaySubmitHouse";
      TextView plusPaySubmitHouse = (TextView) rootView.findViewById(R.id.plus_pay_submit_house);
      if (plusPaySubmitHouse == null) {
        break missingId;
      }

      missingId = "plusPaySubmitHouseTig";
      TextView plusPaySubmitHouseTig = (TextView) rootView.findViewById(R.id.plus_pay_submit_house_tig);
      if (plusPaySubmitHouseTig == null) {
        break missingId;
      }

      missingId = "plusPaySubmitMonth";
      TextView plusPaySubmitMonth = (TextView) rootView.findViewById(R.id.plus_pay_submit_month);
      if (plusPaySubmitMonth == null) {
        break missingId;
      }

      missingId = "plusPaySubmitMonthTig";
      TextView plusPaySubmitMonthTig = (TextView) rootView.findViewById(R.id.plus_pay_submit_month_tig);
      if (plusPaySubmitMonthTig == null) {
        break missingId;
      }

      missingId = "plusPaySubmitSelect";
      // The lookup result is cast to CheckBox. A view of another class under
      // plus_pay_submit_select fails at this cast rather than at the null check.
      CheckBox plusPaySubmitSelect = (CheckBox) rootView.findViewById(R.id.plus_pay_submit_select);
      if (plusPaySubmitSelect == null) {
        break missingId;
      }

      missingId = "plusPaySubmitSum";
      TextView plusPaySubmitSum = (TextView) rootView.findViewById(R.id.plus_pay_submit_sum);
      if (plusPaySubmitSum == null) {
        break missingId;
      }

      missingId = "plusPaySubmitSumTig";
      TextView plusPaySubmitSumTig = (TextView) rootView.findViewById(R.id.plus_pay_submit_sum_tig);
      if (plusPaySubmitSumTig == null) {
        break missingId;
      }

      missingId = "plusPaySubmitSureBtn";
      // Last of the direct view lookups. Reaching the next step means all twenty-six plain views
      // were found.
      Button plusPaySubmitSureBtn = (Button) rootView.findViewById(R.id.plus_pay_submit_sure_btn);
      if (plusPaySubmitSureBtn == null) {
        break missingId;
      }

      missingId = "plusPropertyHead";
      // The header is checked last, so a missing header is reported only after every other view
      // has been found. It is first taken as a plain View and then wrapped.
      View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
      if (plusPropertyHead == null) {
        break missingId;
      }
      // PlusPropertyHeadBinding.bind does its own checks on the header's children, and any
      // exception it throws passes straight out of this method.
      PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

      // The cast of rootView and the argument order both have to agree with the constructor. Every
      // value passed here has already passed a null test.
      return new ActivityAjjyPlusPaySubmitBinding((RelativeLayout) rootView, plusPayDetailManagePay,
          plusPayDetailOtherPay, plusPayDetailParkPay, plusPayDetailPublicPay, plusPayDetailTime,
          plusPayHouseCommunity, plusPayHouseCommunityTig, plusPayHouseHouseName,
          plusPayHouseHouseNameTig, plusPayHouseLiveMan, plusPayHouseLiveManTig, plusPayHousePhone,
          plusPayHousePhoneTig, plusPaySubmitAboutHouseLay, plusPaySubmitAboutPayLay,
          plusPaySubmitAboutRel, plusPaySubmitAgreement, plusPaySubmitGreenLay, plusPaySubmitHouse,
          plusPaySubmitHouseTig, plusPaySubmitMonth, plusPaySubmitMonthTig, plusPaySubmitSelect,
          plusPaySubmitSum, plusPaySubmitSumTig, plusPaySubmitSureBtn, binding_plusPropertyHead);
    }
    // Reached only after a break, so missingId always holds the name of the view whose lookup
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
