/*
 * Binds the complaint-entry screen's layout to typed fields. inflate turns the layout resource
 * into a view tree, and bind looks up a list, a text input, a button and an included header by
 * resource id. The constructor stores what bind found, so callers reach each view without further
 * lookups. Lookups run in a fixed order, and the first one that returns null stops bind with an
 * exception naming that view. The header view is handed to PlusPropertyHeadBinding.bind, and only
 * the resulting binding is kept.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusAddComplaintBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final EditText msg;

    @NonNull
    public final Button sureBtn;

    /**
     * Holds the binding object built for the included header, not the header View itself.
     */
    @NonNull
    public final PlusPropertyHeadBinding propertyHead;

    public ActivityAjjyPlusAddComplaintBinding(@NonNull RelativeLayout root,
            @NonNull RecyclerView list, @NonNull EditText msg, @NonNull Button sureBtn,
            @NonNull PlusPropertyHeadBinding propertyHead) {
        this.root = root;
        this.list = list;
        this.msg = msg;
        this.sureBtn = sureBtn;
        this.propertyHead = propertyHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAjjyPlusAddComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the inflater has no container to take
        // layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusAddComplaintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout parameters for the root. Attach
        // is false so the call returns the inflated root rather than parent, and attaching is done
        // by hand just below.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_add_complaint, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusAddComplaintBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // Each failed lookup breaks out of this labelled block to the throw below, carrying the
        // name set just before it. A full match returns from inside the block, so the throw is
        // reached only on a miss.
        missingId: {
            missingId = "plusAddComplaintList";
            // The cast throws ClassCastException if the view under this id is not a RecyclerView.
            RecyclerView list = (RecyclerView) rootView.findViewById(R.id.plus_add_complaint_list);
            if (list == null) {
                break missingId;
            }

            missingId = "plusAddComplaintMsg";
            EditText msg = (EditText) rootView.findViewById(R.id.plus_add_complaint_msg);
            if (msg == null) {
                break missingId;
            }

            missingId = "plusAddComplaintSureBtn";
            Button sureBtn = (Button) rootView.findViewById(R.id.plus_add_complaint_sure_btn);
            if (sureBtn == null) {
                break missingId;
            }

            missingId = "plusPropertyHead";
            View plusPropertyHead = rootView.findViewById(R.id.plus_property_head);
            if (plusPropertyHead == null) {
                break missingId;
            }
            PlusPropertyHeadBinding binding_plusPropertyHead = PlusPropertyHeadBinding.bind(plusPropertyHead);

            // Casting rootView requires the layout's top element to be a RelativeLayout; any other
            // type throws ClassCastException.
            return new ActivityAjjyPlusAddComplaintBinding((RelativeLayout) rootView, list, msg,
                    sureBtn, binding_plusPropertyHead);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
