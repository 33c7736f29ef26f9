/*
 * Binds the dialog_plus_car_date_select layout, a RelativeLayout root with thirteen named
 * children: three PlusCalendarView pickers, five TextViews, three LinearLayouts and two plain
 * Views. inflate builds the tree and hands it to bind, which finds the children by id in the order
 * the fields are declared. bind throws a NullPointerException naming the first absent child;
 * otherwise it returns a binding whose final fields keep those exact view instances.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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

/**
 * The fields are public and final, so callers read the children directly and a binding can never
 * be pointed at another tree.
 */
public final class DialogPlusCarDateSelectBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View plusCarDateSelectBtnLink;

    @NonNull
    public final TextView plusCarDateSelectCancel;

    @NonNull
    public final PlusCalendarView plusCarDateSelectDay;

    @NonNull
    public final TextView plusCarDateSelectEnd;

    @NonNull
    public final LinearLayout plusCarDateSelectLay;

    @NonNull
    public final View plusCarDateSelectLink;

    @NonNull
    public final PlusCalendarView plusCarDateSelectMonth;

    @NonNull
    public final LinearLayout plusCarDateSelectShowLay;

    @NonNull
    public final TextView plusCarDateSelectStart;

    @NonNull
    public final TextView plusCarDateSelectSure;

    @NonNull
    public final LinearLayout plusCarDateSelectSureLay;

    @NonNull
    public final TextView plusCarDateSelectTitle;

    @NonNull
    public final PlusCalendarView plusCarDateSelectYear;

    /**
     * Takes the thirteen children after the root, in field-declaration order, and bind passes them
     * in that same order. Adding a field therefore means changing both this signature and the call
     * in bind.
     */
    public DialogPlusCarDateSelectBinding(@NonNull RelativeLayout rootView,
            @NonNull View plusCarDateSelectBtnLink, @NonNull TextView plusCarDateSelectCancel,
            @NonNull PlusCalendarView plusCarDateSelectDay, @NonNull TextView plusCarDateSelectEnd,
            @NonNull LinearLayout plusCarDateSelectLay, @NonNull View plusCarDateSelectLink,
            @NonNull PlusCalendarView plusCarDateSelectMonth,
            @NonNull LinearLayout plusCarDateSelectShowLay, @NonNull TextView plusCarDateSelectStart,
            @NonNull TextView plusCarDateSelectSure, @NonNull LinearLayout plusCarDateSelectSureLay,
            @NonNull TextView plusCarDateSelectTitle, @NonNull PlusCalendarView plusCarDateSelectYear) {
        this.rootView = rootView;
        this.plusCarDateSelectBtnLink = plusCarDateSelectBtnLink;
        this.plusCarDateSelectCancel = plusCarDateSelectCancel;
        this.plusCarDateSelectDay = plusCarDateSelectDay;
        this.plusCarDateSelectEnd = plusCarDateSelectEnd;
        this.plusCarDateSelectLay = plusCarDateSelectLay;
        this.plusCarDateSelectLink = plusCarDateSelectLink;
        this.plusCarDateSelectMonth = plusCarDateSelectMonth;
        this.plusCarDateSelectShowLay = plusCarDateSelectShowLay;
        this.plusCarDateSelectStart = plusCarDateSelectStart;
        this.plusCarDateSelectSure = plusCarDateSelectSure;
        this.plusCarDateSelectSureLay = plusCarDateSelectSureLay;
        this.plusCarDateSelectTitle = plusCarDateSelectTitle;
        this.plusCarDateSelectYear = plusCarDateSelectYear;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlusCarDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlusCarDateSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument only informs layout params. attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dialog_plus_car_date_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlusCarDateSelectBinding bind(@NonNull View rootView) {
        // The name of the view being looked up is kept so a missing one can be reported.
        String missingId;
        // Thirteen lookups run one after another, and the first null result breaks out with
        // missingId naming it. A layout lacking several ids therefore reports only the earliest
        // one in this order.
        missingId: {
            missingId = "plusCarDateSelectBtnLink";
            View plusCarDateSelectBtnLink = rootView.findViewById(R.id.plus_car_date_select_btn_link);
            if (plusCarDateSelectBtnLink == null) {
                break missingId;
            }

            missingId = "plusCarDateSelectCancel";
            TextView plusCarDateSelectCancel = rootView.findViewById(R.id.plus_car_date_select_cancel);
            if (plusCarDateSelectCancel == null) {
                break missingId;
            }

            missingId = "plusCarDateSelectDay";
            // Assigning to a PlusCalendarView local casts the found view. A widget of another
            // class at plus_car_date_select_day throws ClassCastException instead of the
            // missing-view exception.
            PlusCalendarView plusCarDateSelectDay = rootView.findViewById(R.id.plus_car_date_select_day);
            if (plusCarDateSelectDay == null) {
                break missingId;
            }

            missingId = "plusCarDateSelectEnd";
            TextView plusCarDateSelectEnd = rootView.findViewById(R.id.plus_car_date_select_end);
            if (plusCarDateSelectEnd == null) {
                break missingId;
            }

            missingId = "plusCarDateSelectLay";
            // The LinearLayout lookups likewise need that exact type at each id; each of the three
            // ids ending in _lay becomes a LinearLayout field.
            LinearLayout plusCarDateSelectLay = rootView.findViewById(R.id.plus_car_date_select_lay);
            if (plusCarDateSelectLay == null) {
                break missingId;
            }

            missingId = "plusCarDateSelectLink";
            View plusCarDateSelectLink = rootView.findViewById(R.id.plus_car_date_select_link);
            if (plusCarDateSelectLink == null) {
                break missingId;
            }

            missingId = "plusCarDateSelectMonth";
            PlusCalendarView plusCarDateSelectMonth = rootView.findViewById(R.id.plus_car_date_select_month);
            if (plusCarDateSelectMonth == null) {
                break missingId;
            }

            missingId = "plusCarDateSelectShowLay";
            LinearLayout plusCarDateSelectShowLay = rootView.findViewById(R.id.plus_car_date_select_show_lay);
            if (plusCarDateSelectShowLay == null) {
                break missingId;
            }

            missingId = "plusCarDateSelectStart";
            TextView plusCarDateSelectStart = rootView.findViewById(R.id.plus_car_date_select_start);
            if (plusCarDateSelectStart == null) {
                break missingId;
            }

            missingId = "plusCarDateSelectSure";
            TextView plusCarDateSelectSure = rootView.findViewById(R.id.plus_car_date_select_sure);
            if (plusCarDateSelectSure == null) {
                break missingId;
            }

            missingId = "plusCarDateSelectSureLay";
            LinearLayout plusCarDateSelectSureLay = rootView.findViewById(R.id.plus_car_date_select_sure_lay);
            if (plusCarDateSelectSureLay == null) {
                break missingId;
            }

            missingId = "plusCarDateSelectTitle";
            TextView plusCarDateSelectTitle = rootView.findViewById(R.id.plus_car_date_select_title);
            if (plusCarDateSelectTitle == null) {
                break missingId;
            }

            missingId = "plusCarDateSelectYear";
            PlusCalendarView plusCarDateSelectYear = rootView.findViewById(R.id.plus_car_date_select_year);
            if (plusCarDateSelectYear == null) {
                break missingId;
            }

            // Reached only when all thirteen children are present; the root cast requires a
            // RelativeLayout.
            return new DialogPlusCarDateSelectBinding((RelativeLayout) rootView,
                    plusCarDateSelectBtnLink, plusCarDateSelectCancel, plusCarDateSelectDay,
                    plusCarDateSelectEnd, plusCarDateSelectLay, plusCarDateSelectLink,
                    plusCarDateSelectMonth, plusCarDateSelectShowLay, plusCarDateSelectStart,
                    plusCarDateSelectSure, plusCarDateSelectSureLay, plusCarDateSelectTitle,
                    plusCarDateSelectYear);
        }
        // Example: with plus_car_date_select_month absent but the six earlier children found, the
        // message reads Missing required view with ID: plusCarDateSelectMonth, and the six later
        // lookups are skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
