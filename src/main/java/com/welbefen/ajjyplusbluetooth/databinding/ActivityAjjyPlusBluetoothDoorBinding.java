/*
 * Binds the Bluetooth door layout's eight direct child views (text, image and frame views) and its
 * shared head include to typed final fields. inflate loads the layout and hands the root to bind.
 * bind looks each child up by id in a fixed order, stops at the first one that is absent, and
 * otherwise wraps the head in a PlusOpenHeadBinding and builds the instance. The finished binding
 * only hands out the views it found, and getRoot exposes the RelativeLayout root as the content
 * view.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusBluetoothDoorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView plusBluetoothAboutInfo;

    @NonNull
    public final ImageView plusBluetoothCenter;

    @NonNull
    public final FrameLayout plusBluetoothFrame;

    @NonNull
    public final ImageView plusBluetoothOpenTig;

    @NonNull
    public final ImageView plusBluetoothRound;

    @NonNull
    public final ImageView plusBluetoothRun;

    @NonNull
    public final TextView plusBluetoothShowTig;

    @NonNull
    public final TextView plusBluetoothTitle;

    /**
     * Holds the head include's binding, whose children are reached through it rather than through
     * fields here.
     */
    @NonNull
    public final PlusOpenHeadBinding plusOpenHead;

    /**
     * Each parameter is stored unchanged, and bind supplies them by position, so their order here
     * and in bind must stay the same.
     */
    public ActivityAjjyPlusBluetoothDoorBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView plusBluetoothAboutInfo, @NonNull ImageView plusBluetoothCenter,
            @NonNull FrameLayout plusBluetoothFrame, @NonNull ImageView plusBluetoothOpenTig,
            @NonNull ImageView plusBluetoothRound, @NonNull ImageView plusBluetoothRun,
            @NonNull TextView plusBluetoothShowTig, @NonNull TextView plusBluetoothTitle,
            @NonNull PlusOpenHeadBinding plusOpenHead) {
        this.rootView = rootView;
        this.plusBluetoothAboutInfo = plusBluetoothAboutInfo;
        this.plusBluetoothCenter = plusBluetoothCenter;
        this.plusBluetoothFrame = plusBluetoothFrame;
        this.plusBluetoothOpenTig = plusBluetoothOpenTig;
        this.plusBluetoothRound = plusBluetoothRound;
        this.plusBluetoothRun = plusBluetoothRun;
        this.plusBluetoothShowTig = plusBluetoothShowTig;
        this.plusBluetoothTitle = plusBluetoothTitle;
        this.plusOpenHead = plusOpenHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusBluetoothDoorBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for callers with no container: no parent and no attaching, which
        // suits handing the root to setContentView afterwards.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusBluetoothDoorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false always returns the layout's own root rather than the
        // parent, which is the view bind needs. Passing the parent still lets layout params be
        // built from it.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_bluetooth_door, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or this call fails before bind
            // runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusBluetoothDoorBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so the exception reports the first missing one.
        String missingId;
        missingId: {
            missingId = "plusBluetoothAboutInfo";
            // findViewById searches rootView and all its descendants, so a view nested at any
            // depth is found; if an id occurs twice, whichever the traversal reaches first is
            // used.
            TextView plusBluetoothAboutInfo = rootView.findViewById(R.id.plus_bluetooth_about_info);
            if (plusBluetoothAboutInfo == null) {
                break missingId;
            }

            missingId = "plusBluetoothCenter";
            ImageView plusBluetoothCenter = rootView.findViewById(R.id.plus_bluetooth_center);
            if (plusBluetoothCenter == null) {
                break missingId;
            }

            missingId = "plusBluetoothFrame";
            // The frame is bound as a FrameLayout, so the view with this id in the layout must be
            // a FrameLayout or a subclass, or the assignment fails with ClassCastException.
            FrameLayout plusBluetoothFrame = rootView.findViewById(R.id.plus_bluetooth_frame);
            if (plusBluetoothFrame == null) {
                break missingId;
            }

            missingId = "plusBluetoothOpenTig";
            ImageView plusBluetoothOpenTig = rootView.findViewById(R.id.plus_bluetooth_open_tig);
            if (plusBluetoothOpenTig == null) {
                break missingId;
            }

            missingId = "plusBluetoothRound";
            ImageView plusBluetoothRound = rootView.findViewById(R.id.plus_bluetooth_round);
            if (plusBluetoothRound == null) {
                break missingId;
            }

            missingId = "plusBluetoothRun";
            ImageView plusBluetoothRun = rootView.findViewById(R.id.plus_bluetooth_run);
            if (plusBluetoothRun == null) {
                break missingId;
            }

            missingId = "plusBluetoothShowTig";
            TextView plusBluetoothShowTig = rootView.findViewById(R.id.plus_bluetooth_show_tig);
            if (plusBluetoothShowTig == null) {
                break missingId;
            }

            missingId = "plusBluetoothTitle";
            TextView plusBluetoothTitle = rootView.findViewById(R.id.plus_bluetooth_title);
            if (plusBluetoothTitle == null) {
                break missingId;
            }

            missingId = "plusOpenHead";
            View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
            if (plusOpenHead == null) {
                break missingId;
            }
            // The head is bound last here, so a head layout that fails its own binding only
            // surfaces after the eight other lookups pass.
            PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

            // The cast requires the layout's root to be a RelativeLayout; another root type raises
            // ClassCastException.
            return new ActivityAjjyPlusBluetoothDoorBinding((RelativeLayout) rootView, plusBluetoothAboutInfo,
                    plusBluetoothCenter, plusBluetoothFrame, plusBluetoothOpenTig, plusBluetoothRound,
                    plusBluetoothRun, plusBluetoothShowTig, plusBluetoothTitle, binding_plusOpenHead);
        }
        // Reached only by a break, so missingId holds the name of the failed lookup; a missing
        // plus_bluetooth_run gives "Missing required view with ID: plusBluetoothRun".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
