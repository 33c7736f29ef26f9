/*
 * Binds the agreement screen's layout to typed fields. inflate builds the view tree from the
 * layout resource, bind finds a WebView and an included header by id, and the constructor keeps
 * them for direct access. If either lookup returns null, bind throws with the name of the first
 * missing view. The header view is turned into a PlusUserHeadBinding before it is stored.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusAgreementBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final WebView agreement;

    @NonNull
    public final PlusUserHeadBinding userHead;

    public ActivityAjjyPlusAgreementBinding(@NonNull RelativeLayout root,
            @NonNull WebView agreement, @NonNull PlusUserHeadBinding userHead) {
        this.root = root;
        this.agreement = agreement;
        this.userHead = userHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAjjyPlusAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so the returned view is the inflated root, not parent. If
        // attachToParent is true and parent is null, the addView call below throws.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusAgreementBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // Lookups run WebView first, then header, so if both are missing the message names the
        // WebView. For example, a layout with only the header yields "Missing required view with
        // ID: plusUserAgreement".
        missingId: {
            missingId = "plusUserAgreement";
            WebView agreement = (WebView) rootView.findViewById(R.id.plus_user_agreement);
            if (agreement == null) {
                break missingId;
            }

            missingId = "plusUserHead";
            View plusUserHead = rootView.findViewById(R.id.plus_user_head);
            if (plusUserHead == null) {
                break missingId;
            }
            // This line is reached only after the header view was found, so
            // PlusUserHeadBinding.bind is never given null from here.
            PlusUserHeadBinding binding_plusUserHead = PlusUserHeadBinding.bind(plusUserHead);

            // rootView must be a RelativeLayout; any other root type fails the cast.
            return new ActivityAjjyPlusAgreementBinding((RelativeLayout) rootView, agreement,
                    binding_plusUserHead);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
