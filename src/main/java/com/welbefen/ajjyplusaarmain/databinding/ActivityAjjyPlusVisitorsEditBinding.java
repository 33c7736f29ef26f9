/*
 * Binds the visitor edit screen's layout, a header, three input groups and a button, into one
 * object of direct view references. inflate loads the layout and passes the root to bind. bind
 * resolves ten required IDs in order, wraps the header view in PlusOpenHeadBinding, and calls the
 * constructor. The first absent view ends bind with a NullPointerException that names it.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusVisitorsEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlusOpenHeadBinding plusOpenHead;

  /**
   * The three EditText fields are the input views themselves, so reading their text through this
   * binding returns whatever is currently entered.
   */
  @NonNull
  public final EditText plusVisitorCarEditMsg;

  @NonNull
  public final RelativeLayout plusVisitorCarEditRel;

  @NonNull
  public final TextView plusVisitorCarEditTig;

  @NonNull
  public final EditText plusVisitorIdCardEditMsg;

  @NonNull
  public final RelativeLayout plusVisitorIdCardEditRel;

  @NonNull
  public final TextView plusVisitorIdCardEditTig;

  @NonNull
  public final EditText plusVisitorNameEditMsg;

  @NonNull
  public final RelativeLayout plusVisitorNameEditRel;

  @NonNull
  public final TextView plusVisitorNameEditTig;

  @NonNull
  public final Button plusVisitorSureQrCodeBtn;

  /**
   * Assigns the arguments unchecked; the NonNull annotations do not guard against null at run
   * time.
   */
  public ActivityAjjyPlusVisitorsEditBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding plusOpenHead, @NonNull EditText plusVisitorCarEditMsg,
      @NonNull RelativeLayout plusVisitorCarEditRel, @NonNull TextView plusVisitorCarEditTig,
      @NonNull EditText plusVisitorIdCardEditMsg, @NonNull RelativeLayout plusVisitorIdCardEditRel,
      @NonNull TextView plusVisitorIdCardEditTig, @NonNull EditText plusVisitorNameEditMsg,
      @NonNull RelativeLayout plusVisitorNameEditRel, @NonNull TextView plusVisitorNameEditTig,
      @NonNull Button plusVisitorSureQrCodeBtn) {
    this.rootView = rootView;
    this.plusOpenHead = plusOpenHead;
    this.plusVisitorCarEditMsg = plusVisitorCarEditMsg;
    this.plusVisitorCarEditRel = plusVisitorCarEditRel;
    this.plusVisitorCarEditTig = plusVisitorCarEditTig;
    this.plusVisitorIdCardEditMsg = plusVisitorIdCardEditMsg;
    this.plusVisitorIdCardEditRel = plusVisitorIdCardEditRel;
    this.plusVisitorIdCardEditTig = plusVisitorIdCardEditTig;
    this.plusVisitorNameEditMsg = plusVisitorNameEditMsg;
    this.plusVisitorNameEditRel = plusVisitorNameEditRel;
    this.plusVisitorNameEditTig = plusVisitorNameEditTig;
    this.plusVisitorSureQrCodeBtn = plusVisitorSureQrCodeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the caller must place the returned root and no
   * container's layout parameters are applied.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   * Inflating with false keeps the returned view as the layout's root, and bind runs only after
   * any addView.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ajjy_plus_visitors_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID anywhere under rootView, including rootView itself, in a fixed
   * order. The root must be a RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorsEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // missingId is updated before each lookup so that a break reports the field whose lookup just
    // returned null.
    missingId: {
      missingId = "plusOpenHead";
      View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
      if (plusOpenHead == null) {
        break missingId;
      }
      // Only the header is wrapped in its own binding; every other view is stored as the type
      // findViewById returns.
      PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

      missingId = "plusVisitorCarEditMsg";
      EditText plusVisitorCarEditMsg = rootView.findViewById(R.id.plus_visitor_car_edit_msg);
      if (plusVisitorCarEditMsg == null) {
        break missingId;
      }

      missingId = "plusVisitorCarEditRel";
      RelativeLayout plusVisitorCarEditRel = rootView.findViewById(R.id.plus_visitor_car_edit_rel);
      if (plusVisitorCarEditRel == null) {
        break missingId;
      }

      missingId = "plusVisitorCarEditTig";
      TextView plusVisitorCarEditTig = rootView.findViewById(R.id.plus_visitor_car_edit_tig);
      if (plusVisitorCarEditTig == null) {
        break missingId;
      }

      missingId = "plusVisitorIdCardEditMsg";
      EditText plusVisitorIdCardEditMsg = rootView.findViewById(R.id.plus_visitor_id_card_edit_msg);
      if (plusVisitorIdCardEditMsg == null) {
        break missingId;
      }

      missingId = "plusVisitorIdCardEditRel";
      RelativeLayout plusVisitorIdCardEditRel = rootView.findViewById(R.id.plus_visitor_id_card_edit_rel);
      if (plusVisitorIdCardEditRel == null) {
        break missingId;
      }

      missingId = "plusVisitorIdCardEditTig";
      TextView plusVisitorIdCardEditTig = rootView.findViewById(R.id.plus_visitor_id_card_edit_tig);
      if (plusVisitorIdCardEditTig == null) {
        break missingId;
      }

      missingId = "plusVisitorNameEditMsg";
      EditText plusVisitorNameEditMsg = rootView.findViewById(R.id.plus_visitor_name_edit_msg);
      if (plusVisitorNameEditMsg == null) {
        break missingId;
      }

      missingId = "plusVisitorNameEditRel";
      RelativeLayout plusVisitorNameEditRel = rootView.findViewById(R.id.plus_visitor_name_edit_rel);
      if (plusVisitorNameEditRel == null) {
        break missingId;
      }

      missingId = "plusVisitorNameEditTig";
      TextView plusVisitorNameEditTig = rootView.findViewById(R.id.plus_visitor_name_edit_tig);
      if (plusVisitorNameEditTig == null) {
        break missingId;
      }

      // Worked case: with every other ID present but plus_visitor_sure_qr_code_btn missing, the
      // method throws "Missing required view with ID: plusVisitorSureQrCodeBtn". If the element
      // with that ID is not a Button, the assignment throws ClassCastException instead.
      missingId = "plusVisitorSureQrCodeBtn";
      Button plusVisitorSureQrCodeBtn = rootView.findViewById(R.id.plus_visitor_sure_qr_code_btn);
      if (plusVisitorSureQrCodeBtn == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The arguments must match the constructor's
      // order, since the three EditTexts, RelativeLayouts and TextViews each share a type.
      return new ActivityAjjyPlusVisitorsEditBinding((RelativeLayout) rootView, binding_plusOpenHead,
          plusVisitorCarEditMsg, plusVisitorCarEditRel, plusVisitorCarEditTig,
          plusVisitorIdCardEditMsg, plusVisitorIdCardEditRel, plusVisitorIdCardEditTig,
          plusVisitorNameEditMsg, plusVisitorNameEditRel, plusVisitorNameEditTig,
          plusVisitorSureQrCodeBtn);
    }
    // Only a break leads here, so missingId always names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
