/*
 * Binds a member dialog layout under a RelativeLayout root to typed fields: two RelativeLayout
 * sections, a close ImageView, a RecyclerView, a title and a Button. Both inflate overloads
 * inflate the layout without attaching it, add it to the parent only on request, and then call
 * bind. bind finds the six children in a fixed order by ID. It stops at the first one that is
 * absent and throws a NullPointerException naming it, so no partly filled instance is returned.
 */
package com.an.common.unit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogAjjyPlusMemberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout barLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final RelativeLayout msgLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button toPay;

  public DialogAjjyPlusMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout barLayout, @NonNull ImageView close, @NonNull RecyclerView memberList,
      @NonNull RelativeLayout msgLayout, @NonNull TextView title, @NonNull Button toPay) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.close = close;
    this.memberList = memberList;
    this.msgLayout = msgLayout;
    this.title = title;
    this.toPay = toPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAjjyPlusMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself. The parent only sets layout
    // parameters, and addView below does the attaching once attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusMemberBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      // missingName is set before each lookup, so a break names the view that failed. For example,
      // if plus_app_member_list is absent, the bar and close views are found first and the message
      // ends in plusAppMemberList.
      missingName = "plusAppMemberBarRel";
      RelativeLayout barLayout = rootView.findViewById(R.id.plus_app_member_bar_rel);
      if (barLayout == null) {
        break missingId;
      }

      missingName = "plusAppMemberClose";
      ImageView close = rootView.findViewById(R.id.plus_app_member_close);
      if (close == null) {
        break missingId;
      }

      missingName = "plusAppMemberList";
      RecyclerView memberList = rootView.findViewById(R.id.plus_app_member_list);
      if (memberList == null) {
        break missingId;
      }

      missingName = "plusAppMemberMsgRel";
      RelativeLayout msgLayout = rootView.findViewById(R.id.plus_app_member_msg_rel);
      if (msgLayout == null) {
        break missingId;
      }

      missingName = "plusAppMemberTitle";
      TextView title = rootView.findViewById(R.id.plus_app_member_title);
      if (title == null) {
        break missingId;
      }

      missingName = "plusAppMemberToPay";
      Button toPay = rootView.findViewById(R.id.plus_app_member_to_pay);
      if (toPay == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other type fails here with
      // ClassCastException even when all six children were found.
      return new DialogAjjyPlusMemberBinding((RelativeLayout) rootView, barLayout, close,
          memberList, msgLayout, title, toPay);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
