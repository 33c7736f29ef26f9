/*
 * Gives typed access to the views of the plus_dialog_select_time layout: cancel and sure buttons,
 * two LinearLayouts, and four PlusCalendarView pickers for start and end hour and minute. Both
 * inflate overloads lead into bind. bind looks up each child by id under the root and builds the
 * binding only when all eight are found; otherwise it throws. getRoot returns the RelativeLayout
 * that the lookups were made from, which is the view to place in a dialog or parent.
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

public final class PlusDialogSelectTimeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final PlusCalendarView endHour;

  @NonNull
  public final PlusCalendarView endMinute;

  @NonNull
  public final LinearLayout dataShowLayout;

  @NonNull
  public final LinearLayout startHourLayout;

  @NonNull
  public final PlusCalendarView startHour;

  @NonNull
  public final PlusCalendarView startMinute;

  /**
   * Assigns the views as given, with no lookup or check. A binding built here directly does not
   * get bind's guarantee that every field came from the same inflated tree.
   */
  public PlusDialogSelectTimeBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
      @NonNull Button sureButton, @NonNull PlusCalendarView endHour,
      @NonNull PlusCalendarView endMinute, @NonNull LinearLayout dataShowLayout,
      @NonNull LinearLayout startHourLayout, @NonNull PlusCalendarView startHour,
      @NonNull PlusCalendarView startMinute) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.endHour = endHour;
    this.endMinute = endMinute;
    this.dataShowLayout = dataShowLayout;
    this.startHourLayout = startHourLayout;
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call, so the tree is complete before bind runs. The
    // parent only supplies layout parameters, and attaching happens afterwards through addView.
    // addView throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.plus_dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusDialogSelectTimeBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    String missingId;
    // A null lookup breaks out with missingId naming that view, which skips the constructor. For
    // example, if end_minute is absent, the first three lookups pass and the message ends with
    // endMinute.
    missingId: {
      missingId = "dialogPlusTopCancelBtn";
      Button cancelButton = rootView.findViewById(R.id.dialog_plus_top_cancel_btn);
      if (cancelButton == null) {
        break missingId;
      }

      missingId = "dialogPlusTopSureBtn";
      Button sureButton = rootView.findViewById(R.id.dialog_plus_top_sure_btn);
      if (sureButton == null) {
        break missingId;
      }

      missingId = "endHour";
      PlusCalendarView endHour = rootView.findViewById(R.id.end_hour);
      if (endHour == null) {
        break missingId;
      }

      missingId = "endMinute";
      PlusCalendarView endMinute = rootView.findViewById(R.id.end_minute);
      if (endMinute == null) {
        break missingId;
      }

      missingId = "plusDataShowLay";
      LinearLayout dataShowLayout = rootView.findViewById(R.id.plus_data_show_lay);
      if (dataShowLayout == null) {
        break missingId;
      }

      missingId = "plusStartHourLay";
      LinearLayout startHourLayout = rootView.findViewById(R.id.plus_start_hour_lay);
      if (startHourLayout == null) {
        break missingId;
      }

      missingId = "startHour";
      PlusCalendarView startHour = rootView.findViewById(R.id.start_hour);
      if (startHour == null) {
        break missingId;
      }

      missingId = "startMinute";
      PlusCalendarView startMinute = rootView.findViewById(R.id.start_minute);
      if (startMinute == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException, even when every lookup succeeded.
      return new PlusDialogSelectTimeBinding((RelativeLayout) rootView, cancelButton, sureButton,
          endHour, endMinute, dataShowLayout, startHourLayout, startHour, startMinute);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
