/*
 * Binds the activity_plus_short_passs_edit layout, giving final fields for its RelativeLayout
 * root, two EditTexts, two TextViews, a Button and a nested header binding. inflate creates the
 * tree and passes its root to bind, and bind may also be called on an existing tree. bind checks
 * six children in a fixed order and constructs the binding only when none is missing. Otherwise it
 * throws a NullPointerException naming the first one that is absent.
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

public final class ActivityPlusShortPasssEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText plusShortDayEdit;

  @NonNull
  public final PlusOpenHeadBinding head;

  @NonNull
  public final EditText plusShortPassNameEdit;

  @NonNull
  public final TextView plusShortPassSpiTig;

  @NonNull
  public final Button plusShortPassSureBtn;

  @NonNull
  public final TextView plusShortPassTig;

  /**
   * Takes plusShortDayEdit before head, matching the lookup order in bind. The two EditText
   * parameters and the two TextView parameters share types, so a swapped argument compiles and
   * binds the wrong view.
   */
  public ActivityPlusShortPasssEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText plusShortDayEdit, @NonNull PlusOpenHeadBinding head,
      @NonNull EditText plusShortPassNameEdit, @NonNull TextView plusShortPassSpiTig,
      @NonNull Button plusShortPassSureBtn, @NonNull TextView plusShortPassTig) {
    this.rootView = rootView;
    this.plusShortDayEdit = plusShortDayEdit;
    this.head = head;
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
    // Inflating unattached but with parent gives the root layout params for parent's type, while
    // bind still receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_plus_short_passs_edit, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusShortPasssEditBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by name.
    String missingId;
    missingId: {
      // The day field is checked before the header, so a tree lacking both is reported as
      // plusShortDayEdit.
      missingId = "plusShortDayEdit";
      EditText plusShortDayEdit = rootView.findViewById(R.id.plus_short_day_edit);
      if (plusShortDayEdit == null) {
        break missingId;
      }

      // Header id here is plus_short_pass_edit_head; its view is wrapped by
      // PlusOpenHeadBinding.bind and stored as head.
      missingId = "plusShortPassEditHead";
      View plusShortPassEditHead = rootView.findViewById(R.id.plus_short_pass_edit_head);
      if (plusShortPassEditHead == null) {
        break missingId;
      }
      PlusOpenHeadBinding binding_head = PlusOpenHeadBinding.bind(plusShortPassEditHead);

      missingId = "plusShortPassNameEdit";
      EditText plusShortPassNameEdit = rootView.findViewById(R.id.plus_short_pass_name_edit);
      if (plusShortPassNameEdit == null) {
        break missingId;
      }

      missingId = "plusShortPassSpiTig";
      TextView plusShortPassSpiTig = rootView.findViewById(R.id.plus_short_pass_spi_tig);
      if (plusShortPassSpiTig == null) {
        break missingId;
      }

      missingId = "plusShortPassSureBtn";
      Button plusShortPassSureBtn = rootView.findViewById(R.id.plus_short_pass_sure_btn);
      if (plusShortPassSureBtn == null) {
        break missingId;
      }

      missingId = "plusShortPassTig";
      TextView plusShortPassTig = rootView.findViewById(R.id.plus_short_pass_tig);
      if (plusShortPassTig == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ActivityPlusShortPasssEditBinding((RelativeLayout) rootView, plusShortDayEdit,
          binding_head, plusShortPassNameEdit, plusShortPassSpiTig, plusShortPassSureBtn,
          plusShortPassTig);
    }
    // The message carries the camel-case name of the first absent view, for example
    // plusShortPassSureBtn when only the button's id is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
