/*
 * Binds the order-payment confirmation dialog: a RelativeLayout root with title, message, cancel
 * and sure text views and two plain views. The inflate overloads build the tree and delegate to
 * bind. bind looks up each child by ID and returns a fully populated holder or throws. The IDs
 * searched use a plus_member_detail prefix, so the inflated layout must contain views with those
 * IDs for bind to succeed.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogPlusOrderPaySureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View btnLink;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View link;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  public DialogPlusOrderPaySureBinding(@NonNull RelativeLayout rootView, @NonNull View btnLink,
      @NonNull TextView cancel, @NonNull View link, @NonNull TextView message,
      @NonNull TextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.cancel = cancel;
    this.link = link;
    this.message = message;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlusOrderPaySureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlusOrderPaySureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only on request, so the same bind call serves both
    // attached and detached roots; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_plus_order_pay_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlusOrderPaySureBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order btnLink, cancel, link, message, sure, title; the first null breaks
    // to the throw with missingId naming it, such as plusMemberDetailLink if link is absent.
    missingId: {
      missingId = "plusMemberDetailBtnLink";
      View btnLink = rootView.findViewById(R.id.plus_member_detail_btn_link);
      if (btnLink == null) {
        break missingId;
      }

      missingId = "plusMemberDetailCancel";
      TextView cancel = (TextView) rootView.findViewById(R.id.plus_member_detail_cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "plusMemberDetailLink";
      // Kept as a plain View without a cast, so only the ID's presence matters.
      View link = rootView.findViewById(R.id.plus_member_detail_link);
      if (link == null) {
        break missingId;
      }

      missingId = "plusMemberDetailMessage";
      TextView message = (TextView) rootView.findViewById(R.id.plus_member_detail_message);
      if (message == null) {
        break missingId;
      }

      missingId = "plusMemberDetailSure";
      TextView sure = (TextView) rootView.findViewById(R.id.plus_member_detail_sure);
      if (sure == null) {
        break missingId;
      }

      missingId = "plusMemberDetailTitle";
      TextView title = (TextView) rootView.findViewById(R.id.plus_member_detail_title);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires a RelativeLayout.
      return new DialogPlusOrderPaySureBinding((RelativeLayout) rootView, btnLink, cancel, link,
          message, sure, title);
    }
    // The block is left only by return or break, so this line runs solely for a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
