/*
 * Binds the activity_ajjy_plus_visitor_car layout's views to final fields: two EditTexts, two
 * TextViews, a Button, four RelativeLayouts and the shared head include. inflate creates the
 * layout and hands the root to bind, and callers with an existing root use bind directly. bind
 * checks the ids one by one and either returns a fully filled instance or throws a
 * NullPointerException naming the first missing field, so code using the fields needs no null
 * checks.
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

public final class ActivityAjjyPlusVisitorCarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PlusOpenHeadBinding plusOpenHead;

  @NonNull
  public final TextView plusVisitorCarData;

  @NonNull
  public final RelativeLayout plusVisitorCarDataRel;

  @NonNull
  public final EditText plusVisitorCarEditMsg;

  @NonNull
  public final RelativeLayout plusVisitorCarEditRel;

  @NonNull
  public final TextView plusVisitorCarTime;

  @NonNull
  public final RelativeLayout plusVisitorIdCardEditRel;

  @NonNull
  public final EditText plusVisitorNameEditMsg;

  @NonNull
  public final RelativeLayout plusVisitorNameEditRel;

  @NonNull
  public final Button plusVisitorSureQrCodeBtn;

  /**
   * The arguments follow the field order, and bind passes them in that same order. Several
   * arguments share a type, so a swap would still compile.
   */
  public ActivityAjjyPlusVisitorCarBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding plusOpenHead, @NonNull TextView plusVisitorCarData,
      @NonNull RelativeLayout plusVisitorCarDataRel, @NonNull EditText plusVisitorCarEditMsg,
      @NonNull RelativeLayout plusVisitorCarEditRel, @NonNull TextView plusVisitorCarTime,
      @NonNull RelativeLayout plusVisitorIdCardEditRel, @NonNull EditText plusVisitorNameEditMsg,
      @NonNull RelativeLayout plusVisitorNameEditRel, @NonNull Button plusVisitorSureQrCodeBtn) {
    this.rootView = rootView;
    this.plusOpenHead = plusOpenHead;
    this.plusVisitorCarData = plusVisitorCarData;
    this.plusVisitorCarDataRel = plusVisitorCarDataRel;
    this.plusVisitorCarEditMsg = plusVisitorCarEditMsg;
    this.plusVisitorCarEditRel = plusVisitorCarEditRel;
    this.plusVisitorCarTime = plusVisitorCarTime;
    this.plusVisitorIdCardEditRel = plusVisitorIdCardEditRel;
    this.plusVisitorNameEditMsg = plusVisitorNameEditMsg;
    this.plusVisitorNameEditRel = plusVisitorNameEditRel;
    this.plusVisitorSureQrCodeBtn = plusVisitorSureQrCodeBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusVisitorCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params declared on the root are dropped and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusVisitorCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps the returned view the layout root.
    // With true, inflate would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor_car, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusVisitorCarBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw. missingId always holds
    // the name for the lookup just tried.
    missingView: {
      missingId = "plusOpenHead";
      View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
      if (plusOpenHead == null) {
        break missingView;
      }
      // The include's root view is handed to PlusOpenHeadBinding.bind, and the plusOpenHead field
      // holds the resulting binding, not the raw view.
      PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

      missingId = "plusVisitorCarData";
      TextView plusVisitorCarData = rootView.findViewById(R.id.plus_visitor_car_data);
      if (plusVisitorCarData == null) {
        break missingView;
      }

      missingId = "plusVisitorCarDataRel";
      RelativeLayout plusVisitorCarDataRel = rootView.findViewById(R.id.plus_visitor_car_data_rel);
      if (plusVisitorCarDataRel == null) {
        break missingView;
      }

      missingId = "plusVisitorCarEditMsg";
      // The lookup result is cast to EditText on assignment, so a view with this id but another
      // type throws ClassCastException instead of reaching the missing-view message.
      EditText plusVisitorCarEditMsg = rootView.findViewById(R.id.plus_visitor_car_edit_msg);
      if (plusVisitorCarEditMsg == null) {
        break missingView;
      }

      missingId = "plusVisitorCarEditRel";
      RelativeLayout plusVisitorCarEditRel = rootView.findViewById(R.id.plus_visitor_car_edit_rel);
      if (plusVisitorCarEditRel == null) {
        break missingView;
      }

      missingId = "plusVisitorCarTime";
      TextView plusVisitorCarTime = rootView.findViewById(R.id.plus_visitor_car_time);
      if (plusVisitorCarTime == null) {
        break missingView;
      }

      missingId = "plusVisitorIdCardEditRel";
      RelativeLayout plusVisitorIdCardEditRel = rootView.findViewById(R.id.plus_visitor_id_card_edit_rel);
      if (plusVisitorIdCardEditRel == null) {
        break missingView;
      }

      missingId = "plusVisitorNameEditMsg";
      EditText plusVisitorNameEditMsg = rootView.findViewById(R.id.plus_visitor_name_edit_msg);
      if (plusVisitorNameEditMsg == null) {
        break missingView;
      }

      missingId = "plusVisitorNameEditRel";
      RelativeLayout plusVisitorNameEditRel = rootView.findViewById(R.id.plus_visitor_name_edit_rel);
      if (plusVisitorNameEditRel == null) {
        break missingView;
      }

      missingId = "plusVisitorSureQrCodeBtn";
      Button plusVisitorSureQrCodeBtn = rootView.findViewById(R.id.plus_visitor_sure_qr_code_btn);
      if (plusVisitorSureQrCodeBtn == null) {
        break missingView;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after all ten
      // lookups have succeeded.
      return new ActivityAjjyPlusVisitorCarBinding((RelativeLayout) rootView, binding_plusOpenHead,
          plusVisitorCarData, plusVisitorCarDataRel, plusVisitorCarEditMsg, plusVisitorCarEditRel,
          plusVisitorCarTime, plusVisitorIdCardEditRel, plusVisitorNameEditMsg,
          plusVisitorNameEditRel, plusVisitorSureQrCodeBtn);
    }
    // The message uses the field name, for example plusVisitorNameEditRel, not the resource name
    // plus_visitor_name_edit_rel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
