/*
 * Wraps the extension-list layout's view tree in typed final references, so callers reach its
 * recycler, nested header and relative layout without repeated lookups. An instance comes from an
 * inflate overload, which builds the tree and hands it to bind, or from bind on a tree that
 * already exists. bind checks each required id in turn and either returns a fully populated
 * instance or throws naming the first absent view, so a returned instance holds no null field.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * 扩展列表
 */
public final class ActivityAjjyPlusExtensionListBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView plusSecurityExtensionListRecycler;

    /**
     * Holds the binding built from the view found by the plus_security_head id, not the bare View,
     * so callers go through that nested binding's own fields.
     */
    @NonNull
    public final PlusSecurityHeadBinding plusSecurityHead;

    @NonNull
    public final RelativeLayout plusVideoMonitorRel;

    public ActivityAjjyPlusExtensionListBinding(@NonNull RelativeLayout rootView,
                                                @NonNull RecyclerView plusSecurityExtensionListRecycler,
                                                @NonNull PlusSecurityHeadBinding plusSecurityHead,
                                                @NonNull RelativeLayout plusVideoMonitorRel) {
        this.rootView = rootView;
        this.plusSecurityExtensionListRecycler = plusSecurityExtensionListRecycler;
        this.plusSecurityHead = plusSecurityHead;
        this.plusVideoMonitorRel = plusVideoMonitorRel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusExtensionListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached tree with no parent supplied, so the root's layout params come only
        // from the layout file itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusExtensionListBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater take layout params
        // from the parent without adding the root; the add happens below only on request, so a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_extension_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusExtensionListBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each step records the name it is about to look for before calling findViewById, so a
        // break out of this labeled block leaves missingId naming the first view not found; a tree
        // with the recycler but no header ends with "Missing required view with ID:
        // plusSecurityHead".
        missingId: {
            id = R.id.plus_security_extension_list_recycler;
            missingId = "plusSecurityExtensionListRecycler";
            RecyclerView plusSecurityExtensionListRecycler = rootView.findViewById(id);
            if (plusSecurityExtensionListRecycler == null) {
                break missingId;
            }

            id = R.id.plus_security_head;
            missingId = "plusSecurityHead";
            View plusSecurityHead = rootView.findViewById(id);
            if (plusSecurityHead == null) {
                break missingId;
            }
            PlusSecurityHeadBinding binding_plusSecurityHead = PlusSecurityHeadBinding.bind(plusSecurityHead);

            id = R.id.plus_video_monitor_rel;
            missingId = "plusVideoMonitorRel";
            RelativeLayout plusVideoMonitorRel = rootView.findViewById(id);
            if (plusVideoMonitorRel == null) {
                break missingId;
            }

            // The cast requires the root given to bind to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            return new ActivityAjjyPlusExtensionListBinding((RelativeLayout) rootView, plusSecurityExtensionListRecycler, binding_plusSecurityHead, plusVideoMonitorRel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
