/*
 * Binds the smart phone open layout's six child views (image views and RelativeLayout containers)
 * and its shared head include to typed final fields. inflate loads the layout and hands the root
 * to bind. bind binds the head first, then looks the six children up by id in turn and throws on
 * the first absent one. Otherwise it passes all of them to the constructor by position. getRoot
 * returns the RelativeLayout root for use as a content view.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusSmartPhoneOpenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView plusSmartPhoneOpen;

    @NonNull
    public final ImageView plusSmartPhoneOpenBluetoothImg;

    @NonNull
    public final RelativeLayout plusSmartPhoneOpenBluetoothRel;

    @NonNull
    public final ImageView plusSmartPhoneOpenDoorImg;

    @NonNull
    public final RelativeLayout plusSmartPhoneOpenDoorRel;

    @NonNull
    public final RelativeLayout plusSmartPhoneQrCodeRel;

    /**
     * Holds the head include's own binding, so the head's children are reached through it.
     */
    @NonNull
    public final PlusOpenHeadBinding plusOpenHead;

    /**
     * The head binding is the second parameter though its field is declared last; bind relies on
     * this positional order, so both must change together.
     */
    public ActivityAjjyPlusSmartPhoneOpenBinding(@NonNull RelativeLayout rootView,
            @NonNull PlusOpenHeadBinding plusOpenHead,
            @NonNull ImageView plusSmartPhoneOpen, @NonNull ImageView plusSmartPhoneOpenBluetoothImg,
            @NonNull RelativeLayout plusSmartPhoneOpenBluetoothRel, @NonNull ImageView plusSmartPhoneOpenDoorImg,
            @NonNull RelativeLayout plusSmartPhoneOpenDoorRel, @NonNull RelativeLayout plusSmartPhoneQrCodeRel) {
        this.rootView = rootView;
        this.plusOpenHead = plusOpenHead;
        this.plusSmartPhoneOpen = plusSmartPhoneOpen;
        this.plusSmartPhoneOpenBluetoothImg = plusSmartPhoneOpenBluetoothImg;
        this.plusSmartPhoneOpenBluetoothRel = plusSmartPhoneOpenBluetoothRel;
        this.plusSmartPhoneOpenDoorImg = plusSmartPhoneOpenDoorImg;
        this.plusSmartPhoneOpenDoorRel = plusSmartPhoneOpenDoorRel;
        this.plusSmartPhoneQrCodeRel = plusSmartPhoneQrCodeRel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusSmartPhoneOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the root gets no container layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusSmartPhoneOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the layout's own root is returned for bind; parent only
        // supplies layout params. A true attachToParent needs a non-null parent for the addView
        // below.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_smart_phone_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusSmartPhoneOpenBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so the exception reports the first missing one.
        String missingId;
        missingId: {
            missingId = "plusOpenHead";
            View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
            if (plusOpenHead == null) {
                break missingId;
            }
            // Bound before the children, so a head that fails its own binding surfaces before any
            // of the six lookups below run.
            PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

            missingId = "plusSmartPhoneOpen";
            ImageView plusSmartPhoneOpen = rootView.findViewById(R.id.plus_smart_phone_open);
            if (plusSmartPhoneOpen == null) {
                break missingId;
            }

            missingId = "plusSmartPhoneOpenBluetoothImg";
            // findViewById searches rootView and every descendant, so depth in the layout does not
            // matter; for a duplicated id, the first match in traversal wins.
            ImageView plusSmartPhoneOpenBluetoothImg = rootView.findViewById(R.id.plus_smart_phone_open_bluetooth_img);
            if (plusSmartPhoneOpenBluetoothImg == null) {
                break missingId;
            }

            missingId = "plusSmartPhoneOpenBluetoothRel";
            RelativeLayout plusSmartPhoneOpenBluetoothRel = rootView.findViewById(R.id.plus_smart_phone_open_bluetooth_rel);
            if (plusSmartPhoneOpenBluetoothRel == null) {
                break missingId;
            }

            missingId = "plusSmartPhoneOpenDoorImg";
            ImageView plusSmartPhoneOpenDoorImg = rootView.findViewById(R.id.plus_smart_phone_open_door_img);
            if (plusSmartPhoneOpenDoorImg == null) {
                break missingId;
            }

            missingId = "plusSmartPhoneOpenDoorRel";
            RelativeLayout plusSmartPhoneOpenDoorRel = rootView.findViewById(R.id.plus_smart_phone_open_door_rel);
            if (plusSmartPhoneOpenDoorRel == null) {
                break missingId;
            }

            missingId = "plusSmartPhoneQrCodeRel";
            RelativeLayout plusSmartPhoneQrCodeRel = rootView.findViewById(R.id.plus_smart_phone_qr_code_rel);
            if (plusSmartPhoneQrCodeRel == null) {
                break missingId;
            }

            // Requires a RelativeLayout root, or this cast raises ClassCastException; arguments
            // follow the constructor's order, with the head binding second.
            return new ActivityAjjyPlusSmartPhoneOpenBinding((RelativeLayout) rootView, binding_plusOpenHead,
                    plusSmartPhoneOpen, plusSmartPhoneOpenBluetoothImg, plusSmartPhoneOpenBluetoothRel,
                    plusSmartPhoneOpenDoorImg, plusSmartPhoneOpenDoorRel, plusSmartPhoneQrCodeRel);
        }
        // Reached only through a break, so missingId names the failed lookup; a missing
        // plus_smart_phone_qr_code_rel yields "Missing required view with ID:
        // plusSmartPhoneQrCodeRel".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
