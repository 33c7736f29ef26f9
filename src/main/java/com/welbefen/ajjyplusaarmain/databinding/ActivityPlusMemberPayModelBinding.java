/*
 * Binds the views of the activity_plus_member_pay_model layout to typed final fields. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up each required view by id,
 * wraps the included head view in a PlusPropertyHeadBinding, and builds the instance only after
 * every lookup succeeds. A missing view ends bind with a NullPointerException that names it, so a
 * built instance never holds a null field.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityPlusMemberPayModelBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button plusMemberModelSureBtn;

    /**
     * Holds a binding rather than a View; bind builds it from the view found at
     * plus_member_pay_model_head.
     */
    @NonNull
    public final PlusPropertyHeadBinding plusMemberPayModelHead;

    @NonNull
    public final TextView plusMemberPayModelTig;

    @NonNull
    public final RelativeLayout plusMemberPayModelWx;

    @NonNull
    public final ImageView plusMemberWxLogoImg;

    @NonNull
    public final TextView plusMemberWxLogoText;

    @NonNull
    public final RadioButton plusMemberWxRadio;

    public ActivityPlusMemberPayModelBinding(@NonNull RelativeLayout rootView,
            @NonNull Button plusMemberModelSureBtn,
            @NonNull PlusPropertyHeadBinding plusMemberPayModelHead,
            @NonNull TextView plusMemberPayModelTig,
            @NonNull RelativeLayout plusMemberPayModelWx, @NonNull ImageView plusMemberWxLogoImg,
            @NonNull TextView plusMemberWxLogoText, @NonNull RadioButton plusMemberWxRadio) {
        this.rootView = rootView;
        this.plusMemberModelSureBtn = plusMemberModelSureBtn;
        this.plusMemberPayModelHead = plusMemberPayModelHead;
        this.plusMemberPayModelTig = plusMemberPayModelTig;
        this.plusMemberPayModelWx = plusMemberPayModelWx;
        this.plusMemberWxLogoImg = plusMemberWxLogoImg;
        this.plusMemberWxLogoText = plusMemberWxLogoText;
        this.plusMemberWxRadio = plusMemberWxRadio;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlusMemberPayModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlusMemberPayModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false still takes layout params from parent, but
        // returns the layout's own root, which bind needs. When attachToParent is true, parent
        // must be non-null because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_plus_member_pay_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlusMemberPayModelBinding bind(@NonNull View rootView) {
        // Each lookup records its view's name so that a missing one can be reported.
        String missingId;
        // Each break leaves this block with missingId still naming the view whose lookup failed.
        // The throw below therefore reports the first missing view in lookup order; the block
        // itself always ends in the return.
        missingId: {
            missingId = "plusMemberModelSureBtn";
            Button plusMemberModelSureBtn = rootView.findViewById(R.id.plus_member_model_sure_btn);
            if (plusMemberModelSureBtn == null) {
                break missingId;
            }

            missingId = "plusMemberPayModelHead";
            View plusMemberPayModelHead = rootView.findViewById(R.id.plus_member_pay_model_head);
            if (plusMemberPayModelHead == null) {
                break missingId;
            }
            // The head is found as a plain View and passed to PlusPropertyHeadBinding.bind, so any
            // checks on the views inside the include happen there, not here.
            PlusPropertyHeadBinding binding_plusMemberPayModelHead = PlusPropertyHeadBinding.bind(plusMemberPayModelHead);

            missingId = "plusMemberPayModelTig";
            TextView plusMemberPayModelTig = rootView.findViewById(R.id.plus_member_pay_model_tig);
            if (plusMemberPayModelTig == null) {
                break missingId;
            }

            missingId = "plusMemberPayModelWx";
            RelativeLayout plusMemberPayModelWx = rootView.findViewById(R.id.plus_member_pay_model_wx);
            if (plusMemberPayModelWx == null) {
                break missingId;
            }

            missingId = "plusMemberWxLogoImg";
            ImageView plusMemberWxLogoImg = rootView.findViewById(R.id.plus_member_wx_logo_img);
            if (plusMemberWxLogoImg == null) {
                break missingId;
            }

            missingId = "plusMemberWxLogoText";
            TextView plusMemberWxLogoText = rootView.findViewById(R.id.plus_member_wx_logo_text);
            if (plusMemberWxLogoText == null) {
                break missingId;
            }

            missingId = "plusMemberWxRadio";
            RadioButton plusMemberWxRadio = rootView.findViewById(R.id.plus_member_wx_radio);
            if (plusMemberWxRadio == null) {
                break missingId;
            }

            // The cast requires the view passed to bind to be a RelativeLayout; any other class
            // throws ClassCastException here instead of the missing-view error.
            return new ActivityPlusMemberPayModelBinding((RelativeLayout) rootView,
                    plusMemberModelSureBtn, binding_plusMemberPayModelHead, plusMemberPayModelTig,
                    plusMemberPayModelWx, plusMemberWxLogoImg, plusMemberWxLogoText,
                    plusMemberWxRadio);
        }
        // For example, if the layout lacks plus_member_pay_model_tig, the third check breaks with
        // missingId set to "plusMemberPayModelTig". The message then reads "Missing required view
        // with ID: plusMemberPayModelTig".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
