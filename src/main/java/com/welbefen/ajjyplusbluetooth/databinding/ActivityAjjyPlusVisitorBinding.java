/*
 * Binds the visitor layout's six child views, three image views paired with three RelativeLayout
 * containers, and its shared head include to typed final fields. inflate loads the layout and
 * passes the root to bind. bind binds the head first, then finds the six children by id in a fixed
 * order, and throws naming the first absent one. Only a complete set reaches the constructor.
 * getRoot returns the RelativeLayout root for use as a content view.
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

public final class ActivityAjjyPlusVisitorBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final ImageView plusVisitorCarImg;

    @NonNull
    public final RelativeLayout plusVisitorCarRel;

    @NonNull
    public final ImageView plusVisitorPassword;

    @NonNull
    public final RelativeLayout plusVisitorPasswordRel;

    @NonNull
    public final ImageView plusVisitorQrCode;

    @NonNull
    public final RelativeLayout plusVisitorQrCodeRel;

    /**
     * Holds the nested binding for the head include, through which its children are reached.
     */
    @NonNull
    public final PlusOpenHeadBinding plusOpenHead;

    /**
     * bind passes the head binding second, matching this parameter order rather than the field
     * order; changing one requires changing the other.
     */
    public ActivityAjjyPlusVisitorBinding(@NonNull RelativeLayout rootView,
            @NonNull PlusOpenHeadBinding plusOpenHead,
            @NonNull ImageView plusVisitorCarImg, @NonNull RelativeLayout plusVisitorCarRel,
            @NonNull ImageView plusVisitorPassword, @NonNull RelativeLayout plusVisitorPasswordRel,
            @NonNull ImageView plusVisitorQrCode, @NonNull RelativeLayout plusVisitorQrCodeRel) {
        this.rootView = rootView;
        this.plusOpenHead = plusOpenHead;
        this.plusVisitorCarImg = plusVisitorCarImg;
        this.plusVisitorCarRel = plusVisitorCarRel;
        this.plusVisitorPassword = plusVisitorPassword;
        this.plusVisitorPasswordRel = plusVisitorPasswordRel;
        this.plusVisitorQrCode = plusVisitorQrCode;
        this.plusVisitorQrCodeRel = plusVisitorQrCodeRel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusVisitorBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root gets no container layout params until
        // something adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusVisitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root for bind; parent is
        // passed only so layout params can be built from it.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; otherwise this call fails
            // before any view is bound.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusVisitorBinding bind(@NonNull View rootView) {
        // Each lookup records its view name so the exception reports the first missing one.
        String missingId;
        missingId: {
            missingId = "plusOpenHead";
            View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
            if (plusOpenHead == null) {
                break missingId;
            }
            // Bound before the six children, so a head that fails its own binding is reported
            // before any child lookup runs.
            PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

            missingId = "plusVisitorCarImg";
            ImageView plusVisitorCarImg = rootView.findViewById(R.id.plus_visitor_car_img);
            if (plusVisitorCarImg == null) {
                break missingId;
            }

            missingId = "plusVisitorCarRel";
            RelativeLayout plusVisitorCarRel = rootView.findViewById(R.id.plus_visitor_car_rel);
            if (plusVisitorCarRel == null) {
                break missingId;
            }

            missingId = "plusVisitorPassword";
            // Bound as an ImageView despite its name, so the view with this id in the layout must
            // be an ImageView or a subclass, or the assignment fails with ClassCastException.
            ImageView plusVisitorPassword = rootView.findViewById(R.id.plus_visitor_password);
            if (plusVisitorPassword == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordRel";
            RelativeLayout plusVisitorPasswordRel = rootView.findViewById(R.id.plus_visitor_password_rel);
            if (plusVisitorPasswordRel == null) {
                break missingId;
            }

            missingId = "plusVisitorQrCode";
            ImageView plusVisitorQrCode = rootView.findViewById(R.id.plus_visitor_qr_code);
            if (plusVisitorQrCode == null) {
                break missingId;
            }

            missingId = "plusVisitorQrCodeRel";
            RelativeLayout plusVisitorQrCodeRel = rootView.findViewById(R.id.plus_visitor_qr_code_rel);
            if (plusVisitorQrCodeRel == null) {
                break missingId;
            }

            // The cast needs a RelativeLayout root and raises ClassCastException for any other
            // type; arguments follow the constructor's parameter order.
            return new ActivityAjjyPlusVisitorBinding((RelativeLayout) rootView, binding_plusOpenHead,
                    plusVisitorCarImg, plusVisitorCarRel, plusVisitorPassword, plusVisitorPasswordRel,
                    plusVisitorQrCode, plusVisitorQrCodeRel);
        }
        // Only a break reaches here, so missingId names the absent view; for example, a missing
        // plus_visitor_car_rel gives "Missing required view with ID: plusVisitorCarRel".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
