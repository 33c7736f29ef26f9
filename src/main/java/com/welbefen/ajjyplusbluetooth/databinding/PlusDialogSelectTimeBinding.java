/*
 * Binds the views of the plus_dialog_select_time layout to typed final fields so callers never
 * look them up themselves. Both inflate overloads end in bind, which finds eight child views by id
 * and either builds the binding or throws for the first one absent. The root must be a
 * RelativeLayout because bind casts it.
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

/**
 * Plain holder: every field is final and set once in the constructor, so the binding keeps the
 * views found when bind ran.
 */
public final class PlusDialogSelectTimeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button dialogPlusTopCancelBtn;

  @NonNull
  public final Button dialogPlusTopSureBtn;

  @NonNull
  public final PlusCalendarView endHour;

  @NonNull
  public final PlusCalendarView endMinute;

  @NonNull
  public final LinearLayout plusDataShowLay;

  @NonNull
  public final LinearLayout plusStartHourLay;

  @NonNull
  public final PlusCalendarView startHour;

  @NonNull
  public final PlusCalendarView startMinute;

  /**
   * Stores the given views without checking them; bind is the path that proves each one non-null
   * first.
   */
  public PlusDialogSelectTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogPlusTopCancelBtn, @NonNull Button dialogPlusTopSureBtn,
      @NonNull PlusCalendarView endHour, @NonNull PlusCalendarView endMinute,
      @NonNull LinearLayout plusDataShowLay, @NonNull LinearLayout plusStartHourLay,
      @NonNull PlusCalendarView startHour, @NonNull PlusCalendarView startMinute) {
    this.rootView = rootView;
    this.dialogPlusTopCancelBtn = dialogPlusTopCancelBtn;
    this.dialogPlusTopSureBtn = dialogPlusTopSureBtn;
    this.endHour = endHour;
    this.endMinute = endMinute;
    this.plusDataShowLay = plusDataShowLay;
    this.plusStartHourLay = plusStartHourLay;
    this.startHour = startHour;
    this.startMinute = startMinute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards, because LayoutInflater
    // returns the parent instead of the new root when it attaches, and bind needs the new root.
    View root = inflater.inflate(R.layout.plus_dialog_select_time, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusDialogSelectTimeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    // Any failed lookup breaks to the throw below. Example: if end_minute is absent, missingId
    // already reads "endMinute" at the break, the message ends with it and later views are never
    // searched. A view of the wrong type fails the typed assignment with ClassCastException
    // instead.
    missingView: {
      missingId = "dialogPlusTopCancelBtn";
      Button dialogPlusTopCancelBtn = rootView.findViewById(R.id.dialog_plus_top_cancel_btn);
      if (dialogPlusTopCancelBtn == null) {
        break missingView;
      }

      missingId = "dialogPlusTopSureBtn";
      Button dialogPlusTopSureBtn = rootView.findViewById(R.id.dialog_plus_top_sure_btn);
      if (dialogPlusTopSureBtn == null) {
        break missingView;
      }

      missingId = "endHour";
      PlusCalendarView endHour = rootView.findViewById(R.id.end_hour);
      if (endHour == null) {
        break missingView;
      }

      missingId = "endMinute";
      PlusCalendarView endMinute = rootView.findViewById(R.id.end_minute);
      if (endMinute == null) {
        break missingView;
      }

      missingId = "plusDataShowLay";
      LinearLayout plusDataShowLay = rootView.findViewById(R.id.plus_data_show_lay);
      if (plusDataShowLay == null) {
        break missingView;
      }

      missingId = "plusStartHourLay";
      LinearLayout plusStartHourLay = rootView.findViewById(R.id.plus_start_hour_lay);
      if (plusStartHourLay == null) {
        break missingView;
      }

      missingId = "startHour";
      PlusCalendarView startHour = rootView.findViewById(R.id.start_hour);
      if (startHour == null) {
        break missingView;
      }

      missingId = "startMinute";
      PlusCalendarView startMinute = rootView.findViewById(R.id.start_minute);
      if (startMinute == null) {
        break missingView;
      }

      // Runs only after all eight lookups succeed; a root that is not a RelativeLayout then fails
      // this cast.
      return new PlusDialogSelectTimeBinding((RelativeLayout) rootView, dialogPlusTopCancelBtn,
          dialogPlusTopSureBtn, endHour, endMinute, plusDataShowLay, plusStartHourLay, startHour,
          startMinute);
    }
    // Reached only through a break, so missingId holds the name set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
