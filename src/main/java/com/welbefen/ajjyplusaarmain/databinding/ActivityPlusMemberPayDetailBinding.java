/*
 * Binds the activity_plus_member_pay_detail layout: fifteen plain views, a head section bound
 * through PlusPropertyHeadBinding, and a RelativeLayout root. The plain views include a
 * RecyclerView, a LinearLayout and a Button. The one-argument inflate delegates with no parent,
 * and both overloads end in bind. bind performs sixteen lookups in a fixed order and builds the
 * head binding as soon as its container is found. The first lookup that returns null stops the
 * sequence and throws with that view's ID-based name; only a full pass produces the holder.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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

public final class ActivityPlusMemberPayDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by ID plus_member_detail_rel, whose name lacks the pay_detail part the other IDs share.
   */
  @NonNull
  public final RelativeLayout detailRel;

  @NonNull
  public final TextView allMoney;

  @NonNull
  public final TextView createText;

  @NonNull
  public final TextView freeTip;

  @NonNull
  public final PlusPropertyHeadBinding head;

  @NonNull
  public final TextView idText;

  /**
   * A LinearLayout inside the RelativeLayout root; the cast from findViewById requires the view
   * with this ID to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout lay;

  /**
   * The RecyclerView found by ID plus_member_pay_detail_list.
   */
  @NonNull
  public final RecyclerView payList;

  @NonNull
  public final TextView listTig;

  @NonNull
  public final TextView room;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView sumMoney;

  /**
   * Typed as Button rather than TextView, so the view with ID plus_member_pay_detail_sure_pay must
   * be a Button or a subclass.
   */
  @NonNull
  public final Button surePayBtn;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userText;

  /**
   * Takes seventeen arguments in a fixed order. Since most are TextView, swapping two in a call
   * still compiles but binds the wrong view; bind passes them in the declared order.
   */
  public ActivityPlusMemberPayDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout detailRel,
      @NonNull TextView allMoney, @NonNull TextView createText, @NonNull TextView freeTip,
      @NonNull PlusPropertyHeadBinding head, @NonNull TextView idText, @NonNull LinearLayout lay,
      @NonNull RecyclerView payList, @NonNull TextView listTig, @NonNull TextView room,
      @NonNull TextView rule, @NonNull TextView sumMoney, @NonNull Button surePayBtn,
      @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView userText) {
    this.rootView = rootView;
    this.detailRel = detailRel;
    this.allMoney = allMoney;
    this.createText = createText;
    this.freeTip = freeTip;
    this.head = head;
    this.idText = idText;
    this.lay = lay;
    this.payList = payList;
    this.listTig = listTig;
    this.room = room;
    this.rule = rule;
    this.sumMoney = sumMoney;
    this.surePayBtn = surePayBtn;
    this.timeText = timeText;
    this.titleText = titleText;
    this.userText = userText;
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
    // attachToRoot is false so the layout's own root is returned; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_plus_member_pay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusMemberPayDetailBinding bind(@NonNull View rootView) {
    // Holds the name of the current lookup, so a break leaves it naming the view that was not
    // found.
    String missingId;
    missingId: {
      // The error name for this view is plusMemberDetailRel, matching its ID rather than the field
      // detailRel.
      missingId = "plusMemberDetailRel";
      RelativeLayout detailRel = rootView.findViewById(R.id.plus_member_detail_rel);
      if (detailRel == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailAllMoney";
      TextView allMoney = rootView.findViewById(R.id.plus_member_pay_detail_all_money);
      if (allMoney == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailCreate";
      TextView createText = rootView.findViewById(R.id.plus_member_pay_detail_create);
      if (createText == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailFreeTip";
      TextView freeTip = rootView.findViewById(R.id.plus_member_pay_detail_free_tip);
      if (freeTip == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailHead";
      View plusMemberPayDetailHead = rootView.findViewById(R.id.plus_member_pay_detail_head);
      if (plusMemberPayDetailHead == null) {
        break missingId;
      }
      // Built in the middle of the sequence. If a later lookup such as plus_member_pay_detail_id
      // fails, this binding already exists and is dropped when the exception is thrown.
      PlusPropertyHeadBinding binding_head = PlusPropertyHeadBinding.bind(plusMemberPayDetailHead);

      missingId = "plusMemberPayDetailId";
      TextView idText = rootView.findViewById(R.id.plus_member_pay_detail_id);
      if (idText == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailLay";
      LinearLayout lay = rootView.findViewById(R.id.plus_member_pay_detail_lay);
      if (lay == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailList";
      RecyclerView payList = rootView.findViewById(R.id.plus_member_pay_detail_list);
      if (payList == null) {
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
      // findViewById returns whatever type the assignment asks for without checking. If this ID
      // belonged to a plain TextView, the assignment would fail with ClassCastException instead of
      // reaching the null check.
      Button surePayBtn = rootView.findViewById(R.id.plus_member_pay_detail_sure_pay);
      if (surePayBtn == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailTime";
      TextView timeText = rootView.findViewById(R.id.plus_member_pay_detail_time);
      if (timeText == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailTitle";
      TextView titleText = rootView.findViewById(R.id.plus_member_pay_detail_title);
      if (titleText == null) {
        break missingId;
      }

      missingId = "plusMemberPayDetailUser";
      TextView userText = rootView.findViewById(R.id.plus_member_pay_detail_user);
      if (userText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups pass; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityPlusMemberPayDetailBinding((RelativeLayout) rootView, detailRel, allMoney,
          createText, freeTip, binding_head, idText, lay, payList, listTig, room, rule, sumMoney,
          surePayBtn, timeText, titleText, userText);
    }
    // For example, if plus_member_pay_detail_rule is absent, the first ten lookups, head included,
    // have passed. The message then ends in "plusMemberPayDetailRule", and sumMoney and the views
    // after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
