/*
 * Wraps the date-selection dialog layout so callers reach its thirteen child views through final
 * fields instead of repeated lookups. Both inflate overloads create the view tree and hand it to
 * bind. bind finds each required child by ID and builds the holder, and it can also be called on a
 * tree inflated elsewhere. A binding returned by bind never holds a null field, because bind
 * throws before construction if any lookup fails. Each call yields a new holder over the given
 * views, and no state is shared between instances.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;
import com.an.base.view.PlusCalendarView;

public final class DialogPlusCarDateSelectBinding implements ViewBinding {
  /**
   * The layout's top-level view, which bind receives rather than looks up by ID; it must be a
   * RelativeLayout or the cast in bind fails.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View btnLink;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final PlusCalendarView day;

  @NonNull
  public final TextView end;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final View link;

  @NonNull
  public final PlusCalendarView month;

  @NonNull
  public final LinearLayout showLay;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView sure;

  @NonNull
  public final LinearLayout sureLay;

  @NonNull
  public final TextView title;

  @NonNull
  public final PlusCalendarView year;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null, so a direct caller takes on that duty.
   */
  public DialogPlusCarDateSelectBinding(@NonNull RelativeLayout rootView, @NonNull View btnLink,
      @NonNull TextView cancel, @NonNull PlusCalendarView day, @NonNull TextView end,
      @NonNull LinearLayout lay, @NonNull View link, @NonNull PlusCalendarView month,
      @NonNull LinearLayout showLay, @NonNull TextView start, @NonNull TextView sure,
      @NonNull LinearLayout sureLay, @NonNull TextView title, @NonNull PlusCalendarView year) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.cancel = cancel;
    this.day = day;
    this.end = end;
    this.lay = lay;
    this.link = link;
    this.month = month;
    this.showLay = showLay;
    this.start = start;
    this.sure = sure;
    this.sureLay = sureLay;
    this.title = title;
    this.year = year;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogPlusCarDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlusCarDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach forced to false lets the inflater build layout params from
    // the parent without adding the view; the view is added only when the caller asks. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_plus_car_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order inside a labeled block; the first failed lookup breaks
   * out to the throw, and a binding is returned only when every lookup succeeds.
   */
  @NonNull
  public static DialogPlusCarDateSelectBinding bind(@NonNull View rootView) {
    // missingId is set to a resource name just before each lookup, so at the throw it names the
    // view that was not found. For example, if the cancel view is absent the message ends with
    // plusCarDateSelectCancel, and the views after it are not searched.
    String missingId;
    missingId: {
      missingId = "plusCarDateSelectBtnLink";
      View btnLink = rootView.findViewById(R.id.plus_car_date_select_btn_link);
      if (btnLink == null) {
        break missingId;
      }

      missingId = "plusCarDateSelectCancel";
      // The cast assumes the view with this ID is a TextView; a view of another type throws
      // ClassCastException rather than the missing-ID error.
      TextView cancel = (TextView) rootView.findViewById(R.id.plus_car_date_select_cancel);
      if (cancel == null) {
        break missingId;
      }

      missingId = "plusCarDateSelectDay";
      PlusCalendarView day = (PlusCalendarView) rootView.findViewById(R.id.plus_car_date_select_day);
      if (day == null) {
        break missingId;
      }

      missingId = "plusCarDateSelectEnd";
      TextView end = (TextView) rootView.findViewById(R.id.plus_car_date_select_end);
      if (end == null) {
        break missingId;
      }

      missingId = "plusCarDateSelectLay";
      LinearLayout lay = (LinearLayout) rootView.findViewById(R.id.plus_car_date_select_lay);
      if (lay == null) {
        break missingId;
      }

      missingId = "plusCarDateSelectLink";
      View link = rootView.findViewById(R.id.plus_car_date_select_link);
      if (link == null) {
        break missingId;
      }

      missingId = "plusCarDateSelectMonth";
      PlusCalendarView month = (PlusCalendarView) rootView.findViewById(R.id.plus_car_date_select_month);
      if (month == null) {
        break missingId;
      }

      missingId = "plusCarDateSelectShowLay";
      LinearLayout showLay = (LinearLayout) rootView.findViewById(R.id.plus_car_date_select_show_lay);
      if (showLay == null) {
        break missingId;
      }

      missingId = "plusCarDateSelectStart";
      TextView start = (TextView) rootView.findViewById(R.id.plus_car_date_select_start);
      if (start == null) {
        break missingId;
      }

      missingId = "plusCarDateSelectSure";
      TextView sure = (TextView) rootView.findViewById(R.id.plus_car_date_select_sure);
      if (sure == null) {
        break missingId;
      }

      missingId = "plusCarDateSelectSureLay";
      LinearLayout sureLay = (LinearLayout) rootView.findViewById(R.id.plus_car_date_select_sure_lay);
      if (sureLay == null) {
        break missingId;
      }

      missingId = "plusCarDateSelectTitle";
      TextView title = (TextView) rootView.findViewById(R.id.plus_car_date_select_title);
      if (title == null) {
        break missingId;
      }

      missingId = "plusCarDateSelectYear";
      PlusCalendarView year = (PlusCalendarView) rootView.findViewById(R.id.plus_car_date_select_year);
      if (year == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast requires the
      // passed view to be a RelativeLayout.
      return new DialogPlusCarDateSelectBinding((RelativeLayout) rootView, btnLink, cancel, day,
          end, lay, link, month, showLay, start, sure, sureLay, title, year);
    }
    // Reached only by a break, so it reports just the first missing ID even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
