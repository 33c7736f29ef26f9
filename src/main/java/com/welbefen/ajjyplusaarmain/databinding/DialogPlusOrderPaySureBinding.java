/*
 * Provides typed fields for the dialog_plus_order_pay_sure layout: a RelativeLayout root, four
 * TextViews and two children held as View. inflate creates the layout and delegates to bind, which
 * resolves the children by ID and either constructs the binding or throws. Field names differ from
 * the IDs they come from, because bind reads plus_member_detail IDs and passes them by position.
 * So btnLinkView holds plus_member_detail_btn_link, cancelText holds plus_member_detail_cancel,
 * and linkView holds plus_member_detail_link. Likewise messageText, sureText and titleText hold
 * plus_member_detail_message, plus_member_detail_sure and plus_member_detail_title.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogPlusOrderPaySureBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View btnLinkView;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final View linkView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView sureText;

    @NonNull
    public final TextView titleText;

    /**
     * Argument order decides which looked-up view lands in which field; the call at the end of
     * bind depends on this exact order.
     */
    public DialogPlusOrderPaySureBinding(@NonNull RelativeLayout rootView,
            @NonNull View btnLinkView, @NonNull TextView cancelText, @NonNull View linkView,
            @NonNull TextView messageText, @NonNull TextView sureText, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.btnLinkView = btnLinkView;
        this.cancelText = cancelText;
        this.linkView = linkView;
        this.messageText = messageText;
        this.sureText = sureText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPlusOrderPaySureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlusOrderPaySureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching, so bind is given the layout root rather than
        // the parent.
        View root = inflater.inflate(R.layout.dialog_plus_order_pay_sure, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPlusOrderPaySureBinding bind(@NonNull View rootView) {
        // Each lookup records its view's name for the error thrown when the view is missing.
        String missingId;
        // missingId records names derived from the IDs, not the field names. A missing
        // plus_member_detail_sure is therefore reported as plusMemberDetailSure, even though it
        // would fill sureText.
        missingId: {
            missingId = "plusMemberDetailBtnLink";
            View plusMemberDetailBtnLink = rootView.findViewById(R.id.plus_member_detail_btn_link);
            if (plusMemberDetailBtnLink == null) {
                break missingId;
            }

            missingId = "plusMemberDetailCancel";
            TextView plusMemberDetailCancel = rootView.findViewById(R.id.plus_member_detail_cancel);
            if (plusMemberDetailCancel == null) {
                break missingId;
            }

            missingId = "plusMemberDetailLink";
            View plusMemberDetailLink = rootView.findViewById(R.id.plus_member_detail_link);
            if (plusMemberDetailLink == null) {
                break missingId;
            }

            missingId = "plusMemberDetailMessage";
            TextView plusMemberDetailMessage = rootView.findViewById(R.id.plus_member_detail_message);
            if (plusMemberDetailMessage == null) {
                break missingId;
            }

            missingId = "plusMemberDetailSure";
            TextView plusMemberDetailSure = rootView.findViewById(R.id.plus_member_detail_sure);
            if (plusMemberDetailSure == null) {
                break missingId;
            }

            missingId = "plusMemberDetailTitle";
            TextView plusMemberDetailTitle = rootView.findViewById(R.id.plus_member_detail_title);
            if (plusMemberDetailTitle == null) {
                break missingId;
            }

            // Only reached once all six IDs resolve; the root must be a RelativeLayout or this
            // cast throws.
            return new DialogPlusOrderPaySureBinding((RelativeLayout) rootView,
                    plusMemberDetailBtnLink, plusMemberDetailCancel, plusMemberDetailLink,
                    plusMemberDetailMessage, plusMemberDetailSure, plusMemberDetailTitle);
        }
        // Reached only by a break, with missingId naming the first lookup that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
