/*
 * Binds the plus_dialog_select_data layout, exposing its RelativeLayout root, three
 * PlusCalendarView children held as year, month and day, two Buttons and a LinearLayout. The
 * inflate overloads inflate that layout and pass its root to bind. bind resolves the six children
 * in a fixed order and throws a NullPointerException naming the first one not found, so every
 * field of a built instance holds a view.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;
import com.an.base.view.PlusCalendarView;

public final class PlusDialogSelectDataBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind casts the view found under R.id.day to PlusCalendarView, so that layout element must be
   * that class or a subclass, or a ClassCastException follows.
   */
  @NonNull
  public final PlusCalendarView day;

  /**
   * Uses the dialog_plus_top_cancel_btn ID, and sureButton uses dialog_plus_top_sure_btn.
   * DialogAjjyPlusDeletBinding uses both IDs as well.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final PlusCalendarView month;

  @NonNull
  public final LinearLayout dataShowLayout;

  @NonNull
  public final PlusCalendarView year;

  public PlusDialogSelectDataBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusCalendarView day, @NonNull Button cancelButton, @NonNull Button sureButton,
      @NonNull PlusCalendarView month, @NonNull LinearLayout dataShowLayout,
      @NonNull PlusCalendarView year) {
    // The arguments follow the order in which bind looks the views up, with day first and year
    // last.
    this.rootView = rootView;
    this.day = day;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.month = month;
    this.dataShowLayout = dataShowLayout;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusDialogSelectDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusDialogSelectDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives LayoutParams only. The view is attached solely by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.plus_dialog_select_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusDialogSelectDataBinding bind(@NonNull View rootView) {
    String missingId;
    // The reported strings for the three calendar views are the plain IDs day, month and year. The
    // others are camel-case forms of their resource IDs, such as plusDataShowLay.
    missingId: {
      missingId = "day";
      PlusCalendarView day = (PlusCalendarView) rootView.findViewById(R.id.day);
      if (day == null) {
        break missingId;
      }

      missingId = "dialogPlusTopCancelBtn";
      Button cancelButton = (Button) rootView.findViewById(R.id.dialog_plus_top_cancel_btn);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "dialogPlusTopSureBtn";
      Button sureButton = (Button) rootView.findViewById(R.id.dialog_plus_top_sure_btn);
      if (sureButton == null) {
        break missingId;
      }

      missingId = "month";
      PlusCalendarView month = (PlusCalendarView) rootView.findViewById(R.id.month);
      if (month == null) {
        break missingId;
      }

      missingId = "plusDataShowLay";
      LinearLayout dataShowLayout = (LinearLayout) rootView.findViewById(R.id.plus_data_show_lay);
      if (dataShowLayout == null) {
        break missingId;
      }

      missingId = "year";
      PlusCalendarView year = (PlusCalendarView) rootView.findViewById(R.id.year);
      if (year == null) {
        break missingId;
      }

      return new PlusDialogSelectDataBinding((RelativeLayout) rootView, day, cancelButton,
          sureButton, month, dataShowLayout, year);
    }
    // If day is missing, no later lookup runs and the message is "Missing required view with ID:
    // day".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
