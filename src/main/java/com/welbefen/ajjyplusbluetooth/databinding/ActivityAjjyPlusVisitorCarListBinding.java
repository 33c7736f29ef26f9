/*
 * Binds the activity_ajjy_plus_visitor_car_list layout to an object that holds its RelativeLayout
 * root, the shared header binding and one RecyclerView. inflate builds the tree and passes it to
 * bind. bind looks up the header and then the list, in that order, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusVisitorCarListBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final PlusOpenHeadBinding openHeadBinding;

    /**
     * Bound to R.id.plus_visitor_car_list. Only the view is held here; filling it is left to the
     * caller.
     */
    @NonNull
    public final RecyclerView visitorCarList;

    public ActivityAjjyPlusVisitorCarListBinding(@NonNull RelativeLayout rootLayout,
                                                 @NonNull PlusOpenHeadBinding openHeadBinding, @NonNull RecyclerView visitorCarList) {
        this.rootLayout = rootLayout;
        this.openHeadBinding = openHeadBinding;
        this.visitorCarList = visitorCarList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAjjyPlusVisitorCarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusVisitorCarListBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; attachment is done by addView below, which
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor_car_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusVisitorCarListBinding bind(@NonNull View rootView) {
        // Holds the name of the view currently looked up, reported if it is missing.
        String missingId;
        // missingId is set before each lookup. If the header exists but plus_visitor_car_list does
        // not, the message ends with "plusVisitorCarList".
        missingView: {
            missingId = "plusOpenHead";
            View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
            if (plusOpenHead == null) {
                break missingView;
            }
            PlusOpenHeadBinding openHeadBinding = PlusOpenHeadBinding.bind(plusOpenHead);

            missingId = "plusVisitorCarList";
            RecyclerView visitorCarList = rootView.findViewById(R.id.plus_visitor_car_list);
            if (visitorCarList == null) {
                break missingView;
            }

            // The cast requires the layout's root to be a RelativeLayout, otherwise a
            // ClassCastException is thrown.
            return new ActivityAjjyPlusVisitorCarListBinding((RelativeLayout) rootView,
                    openHeadBinding, visitorCarList);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
