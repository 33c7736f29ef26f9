/*
 * Wraps the member payment-detail layout and holds typed references to fifteen child views and a
 * nested header binding. The inflate overloads build the tree from activity_plus_member_pay_detail
 * and pass it to bind. bind performs sixteen lookups in a fixed order and stops at the first
 * missing one with a NullPointerException naming it. Unlike the property screens, the header here
 * is found under its own ID, plus_member_pay_detail_head, before PlusPropertyHeadBinding.bind
 * wraps it.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

@SuppressWarnings("all")
public final class ActivityPlusMemberPayDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView allMoney;

  @NonNull
  public final TextView create;

  @NonNull
  public final TextView freeTip;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView listTig;

  @NonNull
  public final TextView payDetailId;

  @NonNull
  public final PlusPropertyHeadBinding propertyHead;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final TextView room;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView sumMoney;

  @NonNull
  public final Button surePayButton;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView user;

  /**
   * Parameters follow bind's lookup order (rel first, propertyHead sixth), which differs from the
   * field order. Eleven of them are TextView, so a swapped argument still compiles but shows data
   * in the wrong view.
   */
  public ActivityPlusMemberPayDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rel, @NonNull TextView allMoney, @NonNull TextView create,
      @NonNull TextView freeTip, @NonNull PlusPropertyHeadBinding propertyHead,
      @NonNull TextView payDetailId, @NonNull LinearLayout lay, @NonNull RecyclerView list,
      @NonNull TextView listTig, @NonNull TextView room, @NonNull TextView rule,
      @NonNull TextView sumMoney, @NonNull Button surePayButton, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView user) {
    this.rootView = rootView;
    this.allMoney = allMoney;
    this.create = create;
    this.freeTip = freeTip;
    this.lay = lay;
    this.list = list;
    this.listTig = listTig;
    this.payDetailId = payDetailId;
    this.propertyHead = propertyHead;
    this.rel = rel;
    this.room = room;
    this.rule = rule;
    this.sumMoney = sumMoney;
    this.surePayButton = surePayButton;
    this.time = time;
    this.title = title;
    this.user = user;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusMemberPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusMemberPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout parameters. Attachment,
    // if requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_plus_member_pay_detail, parent, false);
    // A null parent with attachToParent true ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all sixteen lookups succeed. The first null ends the search, so
   * later views are never looked up. Example: with plus_member_pay_detail_rule missing, ten
   * lookups succeed, the eleventh sets missingId to "plusMemberPayDetailRule", and the exception
   * names it.
   */
  @NonNull
  public static ActivityPlusMemberPayDetailBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Every null check breaks out of this block to the shared throw below. Success leaves only
    // through the return inside it.
    missingId: {
      missingId = "plusMemberDetailRel";
      RelativeLayout rel = rootView.findViewById(R.id.plus_member_detail_rel);
      if (rel == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailAllMoney";
      TextView allMoney = rootView.findViewById(R.id.plus_member_pay_detail_all_money);
      if (allMoney == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailCreate";
      TextView create = rootView.findViewById(R.id.plus_member_pay_detail_create);
      if (create == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailFreeTip";
      TextView freeTip = rootView.findViewById(R.id.plus_member_pay_detail_free_tip);
      if (freeTip == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailHead";
      // The header is taken as a plain View so it can be handed to PlusPropertyHeadBinding.bind
      // rather than cast to a widget type.
      View propertyHead = rootView.findViewById(R.id.plus_member_pay_detail_head);
      if (propertyHead == null) {
        break missingId;
      }
      // This nested bind runs before the remaining eleven lookups, so anything it throws escapes
      // before those later views are checked.
      PlusPropertyHeadBinding binding_propertyHead = PlusPropertyHeadBinding.bind(propertyHead);

      missingId = "plusMemberPayDetailId";
      TextView payDetailId = rootView.findViewById(R.id.plus_member_pay_detail_id);
      if (payDetailId == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailLay";
      LinearLayout lay = rootView.findViewById(R.id.plus_member_pay_detail_lay);
      if (lay == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailList";
      RecyclerView list = rootView.findViewById(R.id.plus_member_pay_detail_list);
      if (list == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailListTig";
      TextView listTig = rootView.findViewById(R.id.plus_member_pay_detail_list_tig);
      if (listTig == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailRoom";
      TextView room = rootView.findViewById(R.id.plus_member_pay_detail_room);
      if (room == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailRule";
      TextView rule = rootView.findViewById(R.id.plus_member_pay_detail_rule);
      if (rule == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailSumMoney";
      TextView sumMoney = rootView.findViewById(R.id.plus_member_pay_detail_sum_money);
      if (sumMoney == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailSurePay";
      Button surePayButton = rootView.findViewById(R.id.plus_member_pay_detail_sure_pay);
      if (surePayButton == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailTime";
      TextView time = rootView.findViewById(R.id.plus_member_pay_detail_time);
      if (time == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailTitle";
      TextView title = rootView.findViewById(R.id.plus_member_pay_detail_title);
      if (title == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailUser";
      TextView user = rootView.findViewById(R.id.plus_member_pay_detail_user);
      if (user == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException. The arguments
      // must keep the constructor's parameter order.
      return new ActivityPlusMemberPayDetailBinding((RelativeLayout) rootView, rel, allMoney,
          create, freeTip, binding_propertyHead, payDetailId, lay, list, listTig, room, rule,
          sumMoney, surePayButton, time, title, user);
    }
    // missingId holds the camel-case name set just before the failed lookup, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
