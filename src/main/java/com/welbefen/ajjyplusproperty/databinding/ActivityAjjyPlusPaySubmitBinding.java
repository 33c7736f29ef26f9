/*
 * Wraps the inflated payment-submit layout and holds typed final references to 26 child views, one
 * nested header binding and the root. Either inflate overload builds the view tree and passes it
 * to bind. bind resolves each child by resource ID in a fixed order and stops at the first absent
 * one. It then wraps the header with PlusPropertyHeadBinding.bind and calls the constructor.
 * Instances share no state. Each one only stores references to views of the tree it was built
 * from.
 */
package com.welbefen.ajjyplusproperty.databinding;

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

@SuppressWarnings("all")
public final class ActivityAjjyPlusPaySubmitBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. bind casts whatever view it receives to RelativeLayout,
   * so the layout root must stay a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aboutHouseLay;

  @NonNull
  public final LinearLayout aboutPayLay;

  @NonNull
  public final RelativeLayout aboutRel;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final TextView community;

  @NonNull
  public final TextView communityTig;

  @NonNull
  public final LinearLayout greenLay;

  @NonNull
  public final TextView house;

  @NonNull
  public final TextView houseName;

  @NonNull
  public final TextView houseNameTig;

  @NonNull
  public final TextView houseTig;

  @NonNull
  public final TextView liveMan;

  @NonNull
  public final TextView liveManTig;

  @NonNull
  public final TextView managePay;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView monthTig;

  @NonNull
  public final TextView otherPay;

  @NonNull
  public final TextView parkPay;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneTig;

  @NonNull
  public final TextView publicPay;

  /**
   * This is a child binding for the included header, built from the view with ID
   * plus_property_head rather than stored as a raw View.
   */
  @NonNull
  public final PlusPropertyHeadBinding propertyHead;

  @NonNull
  public final CheckBox select;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView sumTig;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final TextView time;

  /**
   * Parameter order follows the lookup order in bind, not the field order above. Most parameters
   * are TextView, so reordering one side without the other still compiles but wires views to the
   * wrong fields.
   */
  public ActivityAjjyPlusPaySubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView managePay, @NonNull TextView otherPay, @NonNull TextView parkPay,
      @NonNull TextView publicPay, @NonNull TextView time, @NonNull TextView community,
      @NonNull TextView communityTig, @NonNull TextView houseName, @NonNull TextView houseNameTig,
      @NonNull TextView liveMan, @NonNull TextView liveManTig, @NonNull TextView phone,
      @NonNull TextView phoneTig, @NonNull LinearLayout aboutHouseLay,
      @NonNull LinearLayout aboutPayLay, @NonNull RelativeLayout aboutRel,
      @NonNull TextView agreement, @NonNull LinearLayout greenLay, @NonNull TextView house,
      @NonNull TextView houseTig, @NonNull TextView month, @NonNull TextView monthTig,
      @NonNull CheckBox select, @NonNull TextView sum, @NonNull TextView sumTig,
      @NonNull Button sureButton, @NonNull PlusPropertyHeadBinding propertyHead) {
    this.rootView = rootView;
    this.aboutHouseLay = aboutHouseLay;
    this.aboutPayLay = aboutPayLay;
    this.aboutRel = aboutRel;
    this.agreement = agreement;
    this.community = community;
    this.communityTig = communityTig;
    this.greenLay = greenLay;
    this.house = house;
    this.houseName = houseName;
    this.houseNameTig = houseNameTig;
    this.houseTig = houseTig;
    this.liveMan = liveMan;
    this.liveManTig = liveManTig;
    this.managePay = managePay;
    this.month = month;
    this.monthTig = monthTig;
    this.otherPay = otherPay;
    this.parkPay = parkPay;
    this.phone = phone;
    this.phoneTig = phoneTig;
    this.publicPay = publicPay;
    this.propertyHead = propertyHead;
    this.select = select;
    this.sum = sum;
    this.sumTig = sumTig;
    this.sureButton = sureButton;
    this.time = time;
  }

  /**
   * Returns the same RelativeLayout reference that bind received and stored.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no parent layout parameters until
   * the caller places it somewhere.
   */
  @NonNull
  public static ActivityAjjyPlusPaySubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPaySubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters that fit that container. Passing
    // false keeps it from attaching, so the attach step below is explicit and happens at most
    // once.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_pay_submit, parent, false);
    // When attachToParent is true, parent must be non-null despite the @Nullable mark. A null
    // parent here throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all 27 required views in a fixed order and returns a binding only if every one is
   * found. Otherwise it throws NullPointerException naming the first missing view. Example: if
   * plus_pay_house_phone is absent, the lookups from managePay through liveManTig succeed,
   * missingId becomes "plusPayHousePhone", the null check breaks out, and the message reads
   * "Missing required view with ID: plusPayHousePhone".
   */
  @NonNull
  public static ActivityAjjyPlusPaySubmitBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed null check jumps out of this labeled block to the single throw at the end. On
    // success the block never falls through, because it ends in a return.
    missingId: {
      // missingId is assigned before each lookup, so at any break it names the view that just came
      // back null.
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

      missingId = "plusPayDetailPublicPay";
      TextView publicPay = rootView.findViewById(R.id.plus_pay_detail_publicPay);
      if (publicPay == null) {
        break missingId;
      }

      missingId = "plusPayDetailTime";
      TextView time = rootView.findViewById(R.id.plus_pay_detail_time);
      if (time == null) {
        break missingId;
      }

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

      missingId = "plusPaySubmitAboutHouseLay";
      LinearLayout aboutHouseLay = rootView.findViewById(R.id.plus_pay_submit_about_house_lay);
      if (aboutHouseLay == null) {
        break missingId;
      }

      missingId = "plusPaySubmitAboutPayLay";
      LinearLayout aboutPayLay = rootView.findViewById(R.id.plus_pay_submit_about_pay_lay);
      if (aboutPayLay == null) {
        break missingId;
      }

      missingId = "plusPaySubmitAboutRel";
      RelativeLayout aboutRel = rootView.findViewById(R.id.plus_pay_submit_about_rel);
      if (aboutRel == null) {
        break missingId;
      }

      missingId = "plusPaySubmitAgreement";
      TextView agreement = rootView.findViewById(R.id.plus_pay_submit_agreement);
      if (agreement == null) {
        break missingId;
      }

      missingId = "plusPaySubmitGreenLay";
      LinearLayout greenLay = rootView.findViewById(R.id.plus_pay_submit_green_lay);
      if (greenLay == null) {
        break missingId;
      }

      missingId = "plusPaySubmitHouse";
      TextView house = rootView.findViewById(R.id.plus_pay_submit_house);
      if (house == null) {
        break missingId;
      }

      missingId = "plusPaySubmitHouseTig";
      TextView houseTig = rootView.findViewById(R.id.plus_pay_submit_house_tig);
      if (houseTig == null) {
        break missingId;
      }

      missingId = "plusPaySubmitMonth";
      TextView month = rootView.findViewById(R.id.plus_pay_submit_month);
      if (month == null) {
        break missingId;
      }

      missingId = "plusPaySubmitMonthTig";
      TextView monthTig = rootView.findViewById(R.id.plus_pay_submit_month_tig);
      if (monthTig == null) {
        break missingId;
      }

      missingId = "plusPaySubmitSelect";
      CheckBox select = rootView.findViewById(R.id.plus_pay_submit_select);
      if (select == null) {
        break missingId;
      }

      missingId = "plusPaySubmitSum";
      TextView sum = rootView.findViewById(R.id.plus_pay_submit_sum);
      if (sum == null) {
        break missingId;
      }

      missingId = "plusPaySubmitSumTig";
      TextView sumTig = rootView.findViewById(R.id.plus_pay_submit_sum_tig);
      if (sumTig == null) {
        break missingId;
      }

      missingId = "plusPaySubmitSureBtn";
      Button sureButton = rootView.findViewById(R.id.plus_pay_submit_sure_btn);
      if (sureButton == null) {
        break missingId;
      }

      missingId = "plusPropertyHead";
      // The header is fetched as a plain View because it is handed on to
      // PlusPropertyHeadBinding.bind rather than stored directly.
      View propertyHead = rootView.findViewById(R.id.plus_property_head);
      if (propertyHead == null) {
        break missingId;
      }
      // This runs only after every other lookup has passed, because the header is checked last.
      // Nothing here catches an exception, so anything thrown by this nested bind leaves this
      // method as is.
      PlusPropertyHeadBinding binding_propertyHead = PlusPropertyHeadBinding.bind(propertyHead);

      // The cast requires the passed root to be a RelativeLayout. Any other view type fails here
      // with ClassCastException even when every child was found.
      return new ActivityAjjyPlusPaySubmitBinding((RelativeLayout) rootView, managePay, otherPay,
          parkPay, publicPay, time, community, communityTig, houseName, houseNameTig, liveMan,
          liveManTig, phone, phoneTig, aboutHouseLay, aboutPayLay, aboutRel, agreement, greenLay,
          house, houseTig, month, monthTig, select, sum, sumTig, sureButton, binding_propertyHead);
    }
    // This is reached only through a break, so missingId holds the camel-case name of the first
    // absent view, not its snake_case resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
