/*
 * Binds the plus_dialog_select_data layout under a RelativeLayout root: three PlusCalendarView
 * pickers, the Buttons topCancelBtn and topSureBtn, and a LinearLayout. inflate creates the tree
 * and calls bind. bind looks up the views in the order day, cancel, sure, month, layout, year and
 * throws NullPointerException on the first absent one.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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
   * Bound from the bare id day; monthPicker and yearPicker likewise come from the ids month and
   * year.
   */
  @NonNull
  public final PlusCalendarView dayPicker;

  @NonNull
  public final Button topCancelBtn;

  @NonNull
  public final Button topSureBtn;

  @NonNull
  public final PlusCalendarView monthPicker;

  @NonNull
  public final LinearLayout dataShowLay;

  @NonNull
  public final PlusCalendarView yearPicker;

  /**
   * The three picker parameters are neither adjacent nor in year-month-day order, and all are
   * PlusCalendarView, so swapping two in bind compiles yet mixes up day, month and year.
   */
  public PlusDialogSelectDataBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusCalendarView dayPicker, @NonNull Button topCancelBtn,
      @NonNull Button topSureBtn, @NonNull PlusCalendarView monthPicker,
      @NonNull LinearLayout dataShowLay, @NonNull PlusCalendarView yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.topCancelBtn = topCancelBtn;
    this.topSureBtn = topSureBtn;
    this.monthPicker = monthPicker;
    this.dataShowLay = dataShowLay;
    this.yearPicker = yearPicker;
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
    // parent gives layout params only; when attachToParent is true it must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.plus_dialog_select_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusDialogSelectDataBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    missingId: {
      // If the view under id day is not a PlusCalendarView, this assignment throws
      // ClassCastException instead of yielding null.
      PlusCalendarView dayPicker = rootView.findViewById(R.id.day);
      if (dayPicker == null) {
        missingId = "day";
        break missingId;
      }

      Button topCancelBtn = rootView.findViewById(R.id.dialog_plus_top_cancel_btn);
      if (topCancelBtn == null) {
        missingId = "dialogPlusTopCancelBtn";
        break missingId;
      }

      Button topSureBtn = rootView.findViewById(R.id.dialog_plus_top_sure_btn);
      if (topSureBtn == null) {
        missingId = "dialogPlusTopSureBtn";
        break missingId;
      }

      PlusCalendarView monthPicker = rootView.findViewById(R.id.month);
      if (monthPicker == null) {
        missingId = "month";
        break missingId;
      }

      LinearLayout dataShowLay = rootView.findViewById(R.id.plus_data_show_lay);
      if (dataShowLay == null) {
        missingId = "plusDataShowLay";
        break missingId;
      }

      PlusCalendarView yearPicker = rootView.findViewById(R.id.year);
      if (yearPicker == null) {
        missingId = "year";
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after all six lookups
      // succeed.
      return new PlusDialogSelectDataBinding((RelativeLayout) rootView, dayPicker, topCancelBtn,
          topSureBtn, monthPicker, dataShowLay, yearPicker);
    }
    // Example: if month is absent, day and both buttons were already found, and the message ends
    // in "month".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
