/*
 * Binds the activity_plus_short_passs_edit layout, exposing two EditText inputs, two TextViews, a
 * Button and a nested header binding. Both inflate overloads end in bind. bind checks the views in
 * order, starting with plus_short_day_edit before the header, and throws a NullPointerException
 * naming the first absent ID. The constructor's parameter order follows the same lookup order.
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
 * 臨時密碼 修改
 * A {@link ViewBinding} implementation for {@code activity_plus_short_passs_edit}
 */
public final class ActivityPlusShortPasssEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText plusShortDayEdit;

  /**
   * Header binding from the view with ID plus_short_pass_edit_head, a third header ID alongside
   * those used by the select and QR detail layouts.
   */
  @NonNull
  public final PlusOpenHeadBinding openHead;

  @NonNull
  public final EditText plusShortPassNameEdit;

  @NonNull
  public final TextView plusShortPassSpiTig;

  @NonNull
  public final Button plusShortPassSureBtn;

  @NonNull
  public final TextView plusShortPassTig;

  /**
   * Positions two and four are both EditText, so swapping plusShortDayEdit and
   * plusShortPassNameEdit still compiles but points each field at the wrong input. The two
   * TextViews, in positions five and seven, carry the same risk.
   */
  public ActivityPlusShortPasssEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText plusShortDayEdit, @NonNull PlusOpenHeadBinding openHead,
      @NonNull EditText plusShortPassNameEdit, @NonNull TextView plusShortPassSpiTig,
      @NonNull Button plusShortPassSureBtn, @NonNull TextView plusShortPassTig) {
    this.rootView = rootView;
    this.plusShortDayEdit = plusShortDayEdit;
    this.openHead = openHead;
    this.plusShortPassNameEdit = plusShortPassNameEdit;
    this.plusShortPassSpiTig = plusShortPassSpiTig;
    this.plusShortPassSureBtn = plusShortPassSureBtn;
    this.plusShortPassTig = plusShortPassTig;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusShortPasssEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusShortPasssEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes layout parameters. The explicit
    // addView attaches the view and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_plus_short_passs_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusShortPasssEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String id;
    missingId: {
      // The day input is looked up first, so if both it and the header are missing, the error
      // names plusShortDayEdit.
      EditText plusShortDayEdit = rootView.findViewById(R.id.plus_short_day_edit);
      if (plusShortDayEdit == null) {
        id = "plusShortDayEdit";
        break missingId;
      }

      View plusShortPassEditHead = rootView.findViewById(R.id.plus_short_pass_edit_head);
      if (plusShortPassEditHead == null) {
        id = "plusShortPassEditHead";
        break missingId;
      }
      // The nested header binding is created before the name, text and button lookups, so a
      // failure inside it stops bind before those are checked.
      PlusOpenHeadBinding binding_openHead = PlusOpenHeadBinding.bind(plusShortPassEditHead);

      EditText plusShortPassNameEdit = rootView.findViewById(R.id.plus_short_pass_name_edit);
      if (plusShortPassNameEdit == null) {
        id = "plusShortPassNameEdit";
        break missingId;
      }

      TextView plusShortPassSpiTig = rootView.findViewById(R.id.plus_short_pass_spi_tig);
      if (plusShortPassSpiTig == null) {
        id = "plusShortPassSpiTig";
        break missingId;
      }

      // The assignment enforces Button, so a different widget class under plus_short_pass_sure_btn
      // throws ClassCastException instead of the missing-view error.
      Button plusShortPassSureBtn = rootView.findViewById(R.id.plus_short_pass_sure_btn);
      if (plusShortPassSureBtn == null) {
        id = "plusShortPassSureBtn";
        break missingId;
      }

      TextView plusShortPassTig = rootView.findViewById(R.id.plus_short_pass_tig);
      if (plusShortPassTig == null) {
        id = "plusShortPassTig";
        break missingId;
      }

      // The root cast runs only after all six lookups pass. The argument order must match the
      // constructor, which places plusShortDayEdit before binding_openHead.
      return new ActivityPlusShortPasssEditBinding((RelativeLayout) rootView, plusShortDayEdit,
          binding_openHead, plusShortPassNameEdit, plusShortPassSpiTig, plusShortPassSureBtn,
          plusShortPassTig);
    }
    // Reached only by a break. For example, a layout without plus_short_pass_tig yields "Missing
    // required view with ID: plusShortPassTig".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
