/*
 * Binds the plus_dialog_select_year layout, whose RelativeLayout root holds a LinearLayout and a
 * single PlusCalendarView for the year. inflate inflates the layout without attaching and passes
 * the root to bind. bind finds both children by id, or throws naming the first one that is absent.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;
import com.an.base.view.PlusCalendarView;

public final class PlusDialogSelectYearBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dataDialogLayout;

  @NonNull
  public final PlusCalendarView yearView;

  public PlusDialogSelectYearBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dataDialogLayout, @NonNull PlusCalendarView yearView) {
    this.rootView = rootView;
    this.dataDialogLayout = dataDialogLayout;
    this.yearView = yearView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusDialogSelectYearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without layout parameters from a container and
    // is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusDialogSelectYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.plus_dialog_select_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusDialogSelectYearBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so the first missing one can be reported.
    String missingId;
    // Lookups run in a fixed order, so if both views are missing, the message names
    // defineDataDialog, the first one checked.
    missingId: {
      missingId = "defineDataDialog";
      LinearLayout dataDialogLayout = rootView.findViewById(R.id.defineDataDialog);
      if (dataDialogLayout == null) {
        break missingId;
      }

      missingId = "year";
      PlusCalendarView yearView = rootView.findViewById(R.id.year);
      if (yearView == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only a tree whose root is that type, matching
      // what getRoot declares.
      return new PlusDialogSelectYearBinding((RelativeLayout) rootView, dataDialogLayout, yearView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
