/*
 * Holds typed references to the root LinearLayout and six TextViews of the dialog_plus_car_query
 * layout, so callers can reach them without their own lookups. An instance comes from inflate,
 * which builds the layout and hands its root to bind. It can also come from bind directly, on a
 * tree inflated elsewhere. bind resolves each view by resource ID and either returns a fully
 * populated binding or throws, so every field of a returned object is set. All fields are final,
 * so a binding keeps pointing at the same views for its whole life.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogPlusCarQueryBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; bind casts the view it receives to LinearLayout, so a root
     * of any other type fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView dialogPlusCarCancel;

    @NonNull
    public final TextView dialogPlusCarInOut;

    @NonNull
    public final TextView dialogPlusCarPayAction;

    @NonNull
    public final TextView dialogPlusCarPayHistory;

    @NonNull
    public final TextView dialogPlusCarPayMonth;

    @NonNull
    public final TextView dialogPlusCarPayMonthHistory;

    /**
     * Stores the views as given with no checks of its own; bind is the path that guarantees they
     * are non-null and were found under one root.
     */
    public DialogPlusCarQueryBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogPlusCarCancel,
            @NonNull TextView dialogPlusCarInOut, @NonNull TextView dialogPlusCarPayAction,
            @NonNull TextView dialogPlusCarPayHistory, @NonNull TextView dialogPlusCarPayMonth,
            @NonNull TextView dialogPlusCarPayMonthHistory) {
        this.rootView = rootView;
        this.dialogPlusCarCancel = dialogPlusCarCancel;
        this.dialogPlusCarInOut = dialogPlusCarInOut;
        this.dialogPlusCarPayAction = dialogPlusCarPayAction;
        this.dialogPlusCarPayHistory = dialogPlusCarPayHistory;
        this.dialogPlusCarPayMonth = dialogPlusCarPayMonth;
        this.dialogPlusCarPayMonthHistory = dialogPlusCarPayMonthHistory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlusCarQueryBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is inflated detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlusCarQueryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; a non-null parent still supplies layout
        // params for the root. Attaching is done by hand below so that bind receives the layout
        // root rather than the parent the inflater would return when attaching.
        View root = inflater.inflate(R.layout.dialog_plus_car_query, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlusCarQueryBinding bind(@NonNull View rootView) {
        // Each lookup records its view's name for the error thrown when the view is missing.
        String missingId;
        // Any failed lookup breaks out to the throw below with missingId still naming that view,
        // and only when all six are found does the return inside the block run. Lookups run in
        // this order, so only the first absent view is reported. For example, if
        // dialog_plus_car_in_out is missing, the message ends in dialogPlusCarInOut and the last
        // four lookups never happen.
        missingId: {
            missingId = "dialogPlusCarCancel";
            TextView dialogPlusCarCancel = rootView.findViewById(R.id.dialog_plus_car_cancel);
            if (dialogPlusCarCancel == null) {
                break missingId;
            }

            missingId = "dialogPlusCarInOut";
            TextView dialogPlusCarInOut = rootView.findViewById(R.id.dialog_plus_car_in_out);
            if (dialogPlusCarInOut == null) {
                break missingId;
            }

            missingId = "dialogPlusCarPayAction";
            TextView dialogPlusCarPayAction = rootView.findViewById(R.id.dialog_plus_car_pay_action);
            if (dialogPlusCarPayAction == null) {
                break missingId;
            }

            missingId = "dialogPlusCarPayHistory";
            TextView dialogPlusCarPayHistory = rootView.findViewById(R.id.dialog_plus_car_pay_history);
            if (dialogPlusCarPayHistory == null) {
                break missingId;
            }

            missingId = "dialogPlusCarPayMonth";
            TextView dialogPlusCarPayMonth = rootView.findViewById(R.id.dialog_plus_car_pay_month);
            if (dialogPlusCarPayMonth == null) {
                break missingId;
            }

            missingId = "dialogPlusCarPayMonthHistory";
            TextView dialogPlusCarPayMonthHistory = rootView.findViewById(R.id.dialog_plus_car_pay_month_history);
            if (dialogPlusCarPayMonthHistory == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout, matching the type of the
            // rootView field.
            return new DialogPlusCarQueryBinding((LinearLayout) rootView, dialogPlusCarCancel,
                    dialogPlusCarInOut, dialogPlusCarPayAction, dialogPlusCarPayHistory, dialogPlusCarPayMonth,
                    dialogPlusCarPayMonthHistory);
        }
        // Reached only through a break, so missingId always holds the name of the lookup that
        // returned null, e.g. "Missing required view with ID: dialogPlusCarCancel".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
