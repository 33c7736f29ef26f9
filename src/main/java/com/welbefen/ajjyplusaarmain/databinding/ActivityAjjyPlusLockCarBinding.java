/*
 * Wraps the car-unlock layout's view tree in typed final references to two relative layouts, a
 * recycler list, an image and a nested header binding. An inflate overload creates the tree and
 * passes it to bind, or bind is called directly on an existing tree. bind looks up each required
 * id in a fixed order and either returns an instance with every field set or throws naming the
 * first view it could not find; it does not choose which layout is visible.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * 解锁车辆
 */
public final class ActivityAjjyPlusLockCarBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The has-car and no-car fields share the RelativeLayout type, so bind must keep each id
     * matched to its own field; swapping them would compile but bind the wrong views.
     */
    @NonNull
    public final RelativeLayout plusCarUnlockHasCarRel;

    @NonNull
    public final RecyclerView plusCarUnlockHasList;

    @NonNull
    public final ImageView plusCarUnlockNoCarImg;

    @NonNull
    public final RelativeLayout plusCarUnlockNoCarRel;

    /**
     * Holds the binding built from the view with the plus_security_head id, not the raw View, so
     * header children are reached through that nested binding.
     */
    @NonNull
    public final PlusSecurityHeadBinding plusSecurityHead;

    public ActivityAjjyPlusLockCarBinding(@NonNull RelativeLayout rootView,
                                          @NonNull RelativeLayout plusCarUnlockHasCarRel,
                                          @NonNull RecyclerView plusCarUnlockHasList,
                                          @NonNull ImageView plusCarUnlockNoCarImg,
                                          @NonNull RelativeLayout plusCarUnlockNoCarRel,
                                          @NonNull PlusSecurityHeadBinding plusSecurityHead) {
        this.rootView = rootView;
        this.plusCarUnlockHasCarRel = plusCarUnlockHasCarRel;
        this.plusCarUnlockHasList = plusCarUnlockHasList;
        this.plusCarUnlockNoCarImg = plusCarUnlockNoCarImg;
        this.plusCarUnlockNoCarRel = plusCarUnlockNoCarRel;
        this.plusSecurityHead = plusSecurityHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusLockCarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, giving the caller a detached root whose layout
        // params come only from the layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusLockCarBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater derive layout
        // params from it without adding the root; the add below runs only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_lock_car, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusLockCarBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each step sets missingId before findViewById, so a break leaves the name of the first
        // absent view; a tree with both relative layouts but no plus_car_unlock_has_list throws
        // "Missing required view with ID: plusCarUnlockHasList", and later ids are never checked.
        missingId: {
            id = R.id.plus_car_unlock_has_car_rel;
            missingId = "plusCarUnlockHasCarRel";
            RelativeLayout plusCarUnlockHasCarRel = rootView.findViewById(id);
            if (plusCarUnlockHasCarRel == null) {
                break missingId;
            }

            id = R.id.plus_car_unlock_has_list;
            missingId = "plusCarUnlockHasList";
            RecyclerView plusCarUnlockHasList = rootView.findViewById(id);
            if (plusCarUnlockHasList == null) {
                break missingId;
            }

            id = R.id.plus_car_unlock_no_car_img;
            missingId = "plusCarUnlockNoCarImg";
            // A view under this id that is not an ImageView throws ClassCastException on
            // assignment rather than being treated as missing.
            ImageView plusCarUnlockNoCarImg = rootView.findViewById(id);
            if (plusCarUnlockNoCarImg == null) {
                break missingId;
            }

            id = R.id.plus_car_unlock_no_car_rel;
            missingId = "plusCarUnlockNoCarRel";
            RelativeLayout plusCarUnlockNoCarRel = rootView.findViewById(id);
            if (plusCarUnlockNoCarRel == null) {
                break missingId;
            }

            id = R.id.plus_security_head;
            missingId = "plusSecurityHead";
            View plusSecurityHead = rootView.findViewById(id);
            if (plusSecurityHead == null) {
                break missingId;
            }
            // The nested binding is built last, after every direct lookup has passed.
            PlusSecurityHeadBinding binding_plusSecurityHead = PlusSecurityHeadBinding.bind(plusSecurityHead);

            // The cast requires the bound root to be a RelativeLayout; arguments must follow the
            // constructor's parameter order.
            return new ActivityAjjyPlusLockCarBinding((RelativeLayout) rootView,
                    plusCarUnlockHasCarRel, plusCarUnlockHasList, plusCarUnlockNoCarImg,
                    plusCarUnlockNoCarRel, binding_plusSecurityHead);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
