/*
 * Binds the tip dialog layout, exposing a title and a msg text view plus cancel and sure buttons
 * under a RelativeLayout root. inflate produces the root view, and bind finds the four children,
 * constructing the binding only when all are present.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class DialogAjjyPlusPayTigBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final Button cancelBtn;
    @NonNull
    public final TextView msg;
    @NonNull
    public final Button sureBtn;
    @NonNull
    public final TextView title;

    /**
     * Fields are assigned without validation; only instances obtained through bind or inflate
     * carry the non-null guarantee.
     */
    public DialogAjjyPlusPayTigBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelBtn, @NonNull TextView msg, @NonNull Button sureBtn, @NonNull TextView title) {
        this.rootView = rootView;
        this.cancelBtn = cancelBtn;
        this.msg = msg;
        this.sureBtn = sureBtn;
        this.title = title;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAjjyPlusPayTigBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAjjyPlusPayTigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root that bind
        // expects; the optional parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.dialog_ajjy_plus_pay_tig, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAjjyPlusPayTigBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingId;
        // All dialog ids begin with dialog_plus_top_ and are checked in the order cancel button,
        // msg, sure button, title. If only the title is absent, the first three lookups succeed
        // and the exception names dialogPlusTopTitle.
        Button cancelBtn = (Button) rootView.findViewById(R.id.dialog_plus_top_cancel_btn);
        if (cancelBtn != null) {
            TextView msg = (TextView) rootView.findViewById(R.id.dialog_plus_top_msg);
            if (msg != null) {
                Button sureBtn = (Button) rootView.findViewById(R.id.dialog_plus_top_sure_btn);
                if (sureBtn != null) {
                    TextView title = (TextView) rootView.findViewById(R.id.dialog_plus_top_title);
                    if (title != null) {
                        // The cast requires the dialog layout's root to be a RelativeLayout;
                        // otherwise ClassCastException is thrown.
                        return new DialogAjjyPlusPayTigBinding((RelativeLayout) rootView, cancelBtn, msg, sureBtn, title);
                    }
                    missingId = "dialogPlusTopTitle";
                } else {
                    missingId = "dialogPlusTopSureBtn";
                }
            } else {
                missingId = "dialogPlusTopMsg";
            }
        } else {
            missingId = "dialogPlusTopCancelBtn";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
