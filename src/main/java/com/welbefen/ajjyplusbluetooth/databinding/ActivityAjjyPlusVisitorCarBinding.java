/*
 * Gives typed access to the views that the activity_ajjy_plus_visitor_car layout must contain, so
 * callers use fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each required ID in a fixed order, wraps the shared header in a
 * PlusOpenHeadBinding, and hands everything to the constructor. If any ID is absent, bind throws a
 * NullPointerException naming that view instead of returning a partly filled object, so every
 * field of a returned instance refers to a view that was found.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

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

public final class ActivityAjjyPlusVisitorCarBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Wraps the view found at R.id.plus_open_head; the header's own children are reached through
     * this nested binding rather than through fields of this class.
     */
    @NonNull
    public final PlusOpenHeadBinding openHeadBinding;

    @NonNull
    public final TextView carData;

    @NonNull
    public final RelativeLayout carDataRel;

    @NonNull
    public final EditText carEditMsg;

    @NonNull
    public final RelativeLayout carEditRel;

    @NonNull
    public final TextView carTime;

    @NonNull
    public final RelativeLayout idCardEditRel;

    @NonNull
    public final EditText nameEditMsg;

    @NonNull
    public final RelativeLayout nameEditRel;

    @NonNull
    public final Button sureQrCodeButton;

    /**
     * Stores the given views without any lookup or check, so a caller other than bind must supply
     * the matching non-null views itself.
     */
    public ActivityAjjyPlusVisitorCarBinding(@NonNull RelativeLayout rootLayout,
                                             @NonNull PlusOpenHeadBinding openHeadBinding, @NonNull TextView carData,
                                             @NonNull RelativeLayout carDataRel, @NonNull EditText carEditMsg,
                                             @NonNull RelativeLayout carEditRel, @NonNull TextView carTime,
                                             @NonNull RelativeLayout idCardEditRel, @NonNull EditText nameEditMsg,
                                             @NonNull RelativeLayout nameEditRel, @NonNull Button sureQrCodeButton) {
        this.rootLayout = rootLayout;
        this.openHeadBinding = openHeadBinding;
        this.carData = carData;
        this.carDataRel = carDataRel;
        this.carEditMsg = carEditMsg;
        this.carEditRel = carEditRel;
        this.carTime = carTime;
        this.idCardEditRel = idCardEditRel;
        this.nameEditMsg = nameEditMsg;
        this.nameEditRel = nameEditRel;
        this.sureQrCodeButton = sureQrCodeButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This is the same view that bind received, already cast to RelativeLayout there.
        return rootLayout;
    }

    @NonNull
    public static ActivityAjjyPlusVisitorCarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no parent-derived layout parameters;
        // the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusVisitorCarBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets parent supply layout parameters for the root while the addView
        // below decides attachment; attachToParent true with a null parent fails on addView with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusVisitorCarBinding bind(@NonNull View rootView) {
        // Holds the name of the view currently looked up, reported if it is missing.
        String missingId;
        // Each step assigns missingId before searching, so a break leaves the name of the first
        // absent view. For example, if plus_visitor_car_time is missing, the five earlier checks
        // pass and the exception reads "Missing required view with ID: plusVisitorCarTime".
        missingView: {
            missingId = "plusOpenHead";
            View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
            if (plusOpenHead == null) {
                break missingView;
            }
            // The header binding is built before the remaining lookups, so a failure inside
            // PlusOpenHeadBinding.bind surfaces before any car view is checked.
            PlusOpenHeadBinding openHeadBinding = PlusOpenHeadBinding.bind(plusOpenHead);

            missingId = "plusVisitorCarData";
            TextView carData = rootView.findViewById(R.id.plus_visitor_car_data);
            if (carData == null) {
                break missingView;
            }

            missingId = "plusVisitorCarDataRel";
            RelativeLayout carDataRel = rootView.findViewById(R.id.plus_visitor_car_data_rel);
            if (carDataRel == null) {
                break missingView;
            }

            missingId = "plusVisitorCarEditMsg";
            EditText carEditMsg = rootView.findViewById(R.id.plus_visitor_car_edit_msg);
            if (carEditMsg == null) {
                break missingView;
            }

            missingId = "plusVisitorCarEditRel";
            RelativeLayout carEditRel = rootView.findViewById(R.id.plus_visitor_car_edit_rel);
            if (carEditRel == null) {
                break missingView;
            }

            missingId = "plusVisitorCarTime";
            TextView carTime = rootView.findViewById(R.id.plus_visitor_car_time);
            if (carTime == null) {
                break missingView;
            }

            missingId = "plusVisitorIdCardEditRel";
            RelativeLayout idCardEditRel = rootView.findViewById(R.id.plus_visitor_id_card_edit_rel);
            if (idCardEditRel == null) {
                break missingView;
            }

            missingId = "plusVisitorNameEditMsg";
            EditText nameEditMsg = rootView.findViewById(R.id.plus_visitor_name_edit_msg);
            if (nameEditMsg == null) {
                break missingView;
            }

            missingId = "plusVisitorNameEditRel";
            RelativeLayout nameEditRel = rootView.findViewById(R.id.plus_visitor_name_edit_rel);
            if (nameEditRel == null) {
                break missingView;
            }

            missingId = "plusVisitorSureQrCodeBtn";
            Button sureQrCodeButton = rootView.findViewById(R.id.plus_visitor_sure_qr_code_btn);
            if (sureQrCodeButton == null) {
                break missingView;
            }

            // Reached only when all ten lookups succeed. The cast requires the layout's root to be
            // a RelativeLayout, otherwise a ClassCastException is thrown rather than the
            // missing-view error.
            return new ActivityAjjyPlusVisitorCarBinding((RelativeLayout) rootView, openHeadBinding,
                    carData, carDataRel, carEditMsg, carEditRel, carTime, idCardEditRel, nameEditMsg,
                    nameEditRel, sureQrCodeButton);
        }
        // Reached only through a break, so missingId holds the camel-case name of the resource ID
        // whose lookup returned null, not the Java field name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
