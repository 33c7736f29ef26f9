/*
 * Holds typed references to the visitor edit form's views: three EditText fields, each with a
 * RelativeLayout and a TextView, plus one Button and a nested header binding. inflate creates the
 * view tree and hands it to bind. bind finds all eleven required views by ID in a fixed order and
 * constructs the binding, or throws naming the first absent one.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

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

/**
 * Final class whose fields are all final, so each reference is fixed once the constructor returns.
 */
public final class ActivityAjjyPlusVisitorsEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlusOpenHeadBinding openHead;

  /**
   * The three EditText fields are typed EditText, so callers reach editing APIs such as getText
   * without casting.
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

  /**
   * The form's only Button. Its click handling is attached by whoever uses this binding.
   */
  @NonNull
  public final Button plusVisitorSureQrCodeBtn;

  public ActivityAjjyPlusVisitorsEditBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding openHead, @NonNull EditText plusVisitorCarEditMsg,
      @NonNull RelativeLayout plusVisitorCarEditRel, @NonNull TextView plusVisitorCarEditTig,
      @NonNull EditText plusVisitorIdCardEditMsg,
      @NonNull RelativeLayout plusVisitorIdCardEditRel,
      @NonNull TextView plusVisitorIdCardEditTig, @NonNull EditText plusVisitorNameEditMsg,
      @NonNull RelativeLayout plusVisitorNameEditRel, @NonNull TextView plusVisitorNameEditTig,
      @NonNull Button plusVisitorSureQrCodeBtn) {
    this.rootView = rootView;
    this.openHead = openHead;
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

  /**
   * Returns the constructor's root as a RelativeLayout, avoiding a cast at call sites.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusVisitorsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusVisitorsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs, while parent
    // still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_visitors_edit, parent, false);
    // Requires a non-null parent in this case, because addView is called on it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run header first, then the car, id card and name groups, then the button. A wrong
   * widget class fails its cast with ClassCastException instead of reaching the throw.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorsEditBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    String missingId;
    // A break from any check jumps past the return to the throw, with missingId already naming
    // that view.
    missingId: {
      id = R.id.plus_open_head;
      missingId = "plusOpenHead";
      View openHead = rootView.findViewById(id);
      if (openHead == null) {
        break missingId;
      }
      PlusOpenHeadBinding binding_openHead = PlusOpenHeadBinding.bind(openHead);

      id = R.id.plus_visitor_car_edit_msg;
      missingId = "plusVisitorCarEditMsg";
      EditText plusVisitorCarEditMsg = (EditText) rootView.findViewById(id);
      if (plusVisitorCarEditMsg == null) {
        break missingId;
      }

      id = R.id.plus_visitor_car_edit_rel;
      missingId = "plusVisitorCarEditRel";
      RelativeLayout plusVisitorCarEditRel = (RelativeLayout) rootView.findViewById(id);
      if (plusVisitorCarEditRel == null) {
        break missingId;
      }

      id = R.id.plus_visitor_car_edit_tig;
      missingId = "plusVisitorCarEditTig";
      TextView plusVisitorCarEditTig = (TextView) rootView.findViewById(id);
      if (plusVisitorCarEditTig == null) {
        break missingId;
      }

      id = R.id.plus_visitor_id_card_edit_msg;
      missingId = "plusVisitorIdCardEditMsg";
      EditText plusVisitorIdCardEditMsg = (EditText) rootView.findViewById(id);
      if (plusVisitorIdCardEditMsg == null) {
        break missingId;
      }

      id = R.id.plus_visitor_id_card_edit_rel;
      missingId = "plusVisitorIdCardEditRel";
      RelativeLayout plusVisitorIdCardEditRel = (RelativeLayout) rootView.findViewById(id);
      if (plusVisitorIdCardEditRel == null) {
        break missingId;
      }

      id = R.id.plus_visitor_id_card_edit_tig;
      missingId = "plusVisitorIdCardEditTig";
      TextView plusVisitorIdCardEditTig = (TextView) rootView.findViewById(id);
      if (plusVisitorIdCardEditTig == null) {
        break missingId;
      }

      id = R.id.plus_visitor_name_edit_msg;
      missingId = "plusVisitorNameEditMsg";
      EditText plusVisitorNameEditMsg = (EditText) rootView.findViewById(id);
      if (plusVisitorNameEditMsg == null) {
        break missingId;
      }

      id = R.id.plus_visitor_name_edit_rel;
      missingId = "plusVisitorNameEditRel";
      RelativeLayout plusVisitorNameEditRel = (RelativeLayout) rootView.findViewById(id);
      if (plusVisitorNameEditRel == null) {
        break missingId;
      }

      id = R.id.plus_visitor_name_edit_tig;
      missingId = "plusVisitorNameEditTig";
      TextView plusVisitorNameEditTig = (TextView) rootView.findViewById(id);
      if (plusVisitorNameEditTig == null) {
        break missingId;
      }

      id = R.id.plus_visitor_sure_qr_code_btn;
      missingId = "plusVisitorSureQrCodeBtn";
      // Last lookup. Success here means all eleven views exist.
      Button plusVisitorSureQrCodeBtn = (Button) rootView.findViewById(id);
      if (plusVisitorSureQrCodeBtn == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child is found, so a wrong root type
      // is reported last.
      return new ActivityAjjyPlusVisitorsEditBinding((RelativeLayout) rootView, binding_openHead,
          plusVisitorCarEditMsg, plusVisitorCarEditRel, plusVisitorCarEditTig,
          plusVisitorIdCardEditMsg, plusVisitorIdCardEditRel, plusVisitorIdCardEditTig,
          plusVisitorNameEditMsg, plusVisitorNameEditRel, plusVisitorNameEditTig,
          plusVisitorSureQrCodeBtn);
    }
    // Example message: "Missing required view with ID: plusVisitorNameEditTig". It names the
    // field, not the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
