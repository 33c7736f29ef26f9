/*
 * Binds the activity_ajjy_plus_ele_devices_list layout to its RelativeLayout root, the
 * RecyclerView plus_security_ele_device_recycler and a PlusSecurityHeadBinding for the included
 * head. Inflation always goes through bind, which finds the recycler first and the head second.
 * Both must be present; otherwise a NullPointerException names whichever view was searched for
 * first and not found.
 */
package com.welbefen.ajjyplussecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusEleDevicesListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView elevatorDeviceRecycler;

    @NonNull
    public final PlusSecurityHeadBinding headBinding;

    /**
     * Takes the views as given with no checks; bind is the path that guarantees they came from
     * this layout.
     */
    public ActivityAjjyPlusEleDevicesListBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView elevatorDeviceRecycler,
            @NonNull PlusSecurityHeadBinding headBinding) {
        this.rootView = rootView;
        this.elevatorDeviceRecycler = elevatorDeviceRecycler;
        this.headBinding = headBinding;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusEleDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
        // Suits callers that add the root themselves, such as through setContentView; no parent
        // layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusEleDevicesListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflating with false, so the binding's root is the
        // layout root in either case; a null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_ele_devices_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusEleDevicesListBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view before checking it, so a missing one can be reported.
        String missingId;
        missingId: {
        View view = rootView;
        missingId = "plusSecurityEleDeviceRecycler";
        // A view with this id of a type other than RecyclerView makes the cast throw
        // ClassCastException rather than report it as missing.
        RecyclerView elevatorDeviceRecycler = (RecyclerView) view.findViewById(R.id.plus_security_ele_device_recycler);
        if (elevatorDeviceRecycler == null) {
          break missingId;
        }

        missingId = "plusSecurityHead";
        // The head is required just like the recycler; if it is missing, the message names
        // "plusSecurityHead" even though the recycler was found.
        View headOne = view.findViewById(R.id.plus_security_head);
        if (headOne == null) {
          break missingId;
        }
        // The head's children are bound by PlusSecurityHeadBinding.bind, not here.
        PlusSecurityHeadBinding headBinding = PlusSecurityHeadBinding.bind(headOne);

        return new ActivityAjjyPlusEleDevicesListBinding((RelativeLayout) rootView,
            elevatorDeviceRecycler, headBinding);
        }
        // Reached only through a break, so missingId always holds the name of the lookup that
        // returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
