/*
 * Binds a year-selection dialog layout rooted at a RelativeLayout and holds its LinearLayout
 * container and a PlusCalendarView. The inflate overloads build the tree first and then call bind.
 * bind finds the two views by ID in order and throws a NullPointerException with the field name of
 * the first one it cannot find.
 */
package com.an.common.unit.databinding;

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
  public final LinearLayout defineDataDialog;

  @NonNull
  public final PlusCalendarView year;

  public PlusDialogSelectYearBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout defineDataDialog, @NonNull PlusCalendarView year) {
    this.rootView = rootView;
    this.defineDataDialog = defineDataDialog;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusDialogSelectYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusDialogSelectYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true, the root is added
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.plus_dialog_select_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusDialogSelectYearBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.defineDataDialog;
      LinearLayout defineDataDialog = rootView.findViewById(id);
      if (defineDataDialog == null) {
        missingId = "defineDataDialog";
        break missingId;
      }

      id = R.id.year;
      // The generic findViewById result is cast to the declared type at this assignment. So a view
      // with ID year that is not a PlusCalendarView throws ClassCastException before the null
      // check is reached.
      PlusCalendarView year = rootView.findViewById(id);
      if (year == null) {
        missingId = "year";
        break missingId;
      }

      return new PlusDialogSelectYearBinding((RelativeLayout) rootView, defineDataDialog, year);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
