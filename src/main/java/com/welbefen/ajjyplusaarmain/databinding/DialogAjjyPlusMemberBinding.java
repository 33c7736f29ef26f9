/*
 * Gives typed access to the root and six child views of one dialog layout, among them a
 * RecyclerView and a Button. Inflation produces the view tree and hands it to bind, which resolves
 * each ID in sequence and throws on the first that cannot be found. A binding returned through
 * inflate or bind therefore has every field non-null.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
  public final RelativeLayout barRel;

  @NonNull
  public final ImageView closeImg;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout msgRel;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button toPayBtn;

  /**
   * Assigns the six references unchecked; their order must match the call in bind, since two
   * parameters are both RelativeLayout.
   */
  public DialogAjjyPlusMemberBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout barRel, @NonNull ImageView closeImg, @NonNull RecyclerView list,
      @NonNull RelativeLayout msgRel, @NonNull TextView title, @NonNull Button toPayBtn) {
    this.rootView = rootView;
    this.barRel = barRel;
    this.closeImg = closeImg;
    this.list = list;
    this.msgRel = msgRel;
    this.title = title;
    this.toPayBtn = toPayBtn;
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
    // Inflated detached, with parent used only for layout params; when attaching is requested,
    // addView runs afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusMemberBinding bind(@NonNull View rootView) {
    int id;
    // name of the view reported when it is missing
    String missingId;
    // The ID and its name are recorded before each lookup, so a break leaves missingId naming the
    // view that was not found.
    missingId: {
      id = R.id.plus_app_member_bar_rel;
      missingId = "plusAppMemberBarRel";
      RelativeLayout barRel = rootView.findViewById(id);
      if (barRel == null) {
        break missingId;
      }

      id = R.id.plus_app_member_close;
      missingId = "plusAppMemberClose";
      ImageView closeImg = rootView.findViewById(id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.plus_app_member_list;
      missingId = "plusAppMemberList";
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.plus_app_member_msg_rel;
      missingId = "plusAppMemberMsgRel";
      RelativeLayout msgRel = rootView.findViewById(id);
      if (msgRel == null) {
        break missingId;
      }

      id = R.id.plus_app_member_title;
      missingId = "plusAppMemberTitle";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.plus_app_member_to_pay;
      missingId = "plusAppMemberToPay";
      Button toPayBtn = rootView.findViewById(id);
      if (toPayBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a RelativeLayout makes the
      // cast throw ClassCastException.
      return new DialogAjjyPlusMemberBinding((RelativeLayout) rootView, barRel, closeImg, list,
          msgRel, title, toPayBtn);
    }
    // Example: a layout that contains the bar but lacks the close image fails here with a message
    // ending in plusAppMemberClose.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
