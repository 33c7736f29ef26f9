/*
 * Binds the 25 child views of the activity_plus_short_pass_password_detail layout, plus its
 * RelativeLayout root, to typed final fields. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks the views up one at a time by id, wraps the included plus_open_head
 * view in a PlusOpenHeadBinding, and calls the constructor only after every lookup has succeeded.
 * The first lookup that returns null ends bind with a NullPointerException carrying that view's
 * name, so a built instance never holds a null field. The fields are final, so callers read them
 * directly and none is reassigned after construction.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityPlusShortPassPasswordDetailBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; getRoot returns this same object.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView plusVisitorPasswordAboutTig;

    @NonNull
    public final TextView plusVisitorPasswordEffectiveTime;

    @NonNull
    public final LinearLayout plusVisitorPasswordEffectiveTimeLay;

    @NonNull
    public final TextView plusVisitorPasswordInputTig;

    /**
     * One of six TextViews, plusVisitorPasswordNumber1 through plusVisitorPasswordNumber6, each
     * bound to its own id number1 to number6. Because they share a type, only the names used in
     * bind and in the constructor keep them in their intended order.
     */
    @NonNull
    public final TextView plusVisitorPasswordNumber1;

    @NonNull
    public final TextView plusVisitorPasswordNumber2;

    @NonNull
    public final TextView plusVisitorPasswordNumber3;

    @NonNull
    public final TextView plusVisitorPasswordNumber4;

    @NonNull
    public final TextView plusVisitorPasswordNumber5;

    @NonNull
    public final TextView plusVisitorPasswordNumber6;

    @NonNull
    public final LinearLayout plusVisitorPasswordNumberLay;

    @NonNull
    public final RelativeLayout plusVisitorPasswordShareAllRel;

    @NonNull
    public final LinearLayout plusVisitorPasswordShareQqLay;

    @NonNull
    public final LinearLayout plusVisitorPasswordShareSmsLay;

    @NonNull
    public final TextView plusVisitorPasswordShareTig;

    @NonNull
    public final RelativeLayout plusVisitorPasswordShareTigRel;

    /**
     * Declared as a LinearLayout, so the view at plus_visitor_password_share_web_rel must be a
     * LinearLayout or a subclass of it. The Rel ending of the name does not reflect the type.
     */
    @NonNull
    public final LinearLayout plusVisitorPasswordShareWebRel;

    @NonNull
    public final LinearLayout plusVisitorPasswordShareWeixinLay;

    @NonNull
    public final ImageView plusVisitorPasswordTopImg;

    @NonNull
    public final RelativeLayout plusVisitorPasswordTopImgRel;

    @NonNull
    public final TextView plusVisitorPasswordTopTextMsg;

    @NonNull
    public final TextView plusVisitorPasswordUserName;

    @NonNull
    public final LinearLayout plusVisitorPasswordUserNameLay;

    /**
     * Its id is plus_visitor_pass_share_show_it_rel, which lacks the plus_visitor_password_ prefix
     * the other view ids share, so a search by that prefix will not find it.
     */
    @NonNull
    public final RelativeLayout plusVisitorPassShareShowItRel;

    /**
     * A binding rather than a View, built in bind from the view at plus_open_head. It is declared
     * last here but passed first to the constructor.
     */
    @NonNull
    public final PlusOpenHeadBinding plusOpenHead;

    /**
     * Parameters come in a different order from the field declarations: the head and
     * plusVisitorPassShareShowItRel come first, then the rest in the order bind looks them up.
     * Most parameters share the types TextView, LinearLayout or RelativeLayout. Swapping two of
     * the same type still compiles but stores the wrong view, so keep bind's call and this list in
     * step.
     */
    public ActivityPlusShortPassPasswordDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull PlusOpenHeadBinding plusOpenHead,
            @NonNull RelativeLayout plusVisitorPassShareShowItRel,
            @NonNull TextView plusVisitorPasswordAboutTig,
            @NonNull TextView plusVisitorPasswordEffectiveTime,
            @NonNull LinearLayout plusVisitorPasswordEffectiveTimeLay,
            @NonNull TextView plusVisitorPasswordInputTig,
            @NonNull TextView plusVisitorPasswordNumber1,
            @NonNull TextView plusVisitorPasswordNumber2,
            @NonNull TextView plusVisitorPasswordNumber3,
            @NonNull TextView plusVisitorPasswordNumber4,
            @NonNull TextView plusVisitorPasswordNumber5,
            @NonNull TextView plusVisitorPasswordNumber6,
            @NonNull LinearLayout plusVisitorPasswordNumberLay,
            @NonNull RelativeLayout plusVisitorPasswordShareAllRel,
            @NonNull LinearLayout plusVisitorPasswordShareQqLay,
            @NonNull LinearLayout plusVisitorPasswordShareSmsLay,
            @NonNull TextView plusVisitorPasswordShareTig,
            @NonNull RelativeLayout plusVisitorPasswordShareTigRel,
            @NonNull LinearLayout plusVisitorPasswordShareWebRel,
            @NonNull LinearLayout plusVisitorPasswordShareWeixinLay,
            @NonNull ImageView plusVisitorPasswordTopImg,
            @NonNull RelativeLayout plusVisitorPasswordTopImgRel,
            @NonNull TextView plusVisitorPasswordTopTextMsg,
            @NonNull TextView plusVisitorPasswordUserName,
            @NonNull LinearLayout plusVisitorPasswordUserNameLay) {
        // Each assignment stores the same-named parameter as given; nothing is checked here, since
        // bind rejects missing views before calling this.
        this.rootView = rootView;
        this.plusVisitorPasswordAboutTig = plusVisitorPasswordAboutTig;
        this.plusVisitorPasswordEffectiveTime = plusVisitorPasswordEffectiveTime;
        this.plusVisitorPasswordEffectiveTimeLay = plusVisitorPasswordEffectiveTimeLay;
        this.plusVisitorPasswordInputTig = plusVisitorPasswordInputTig;
        this.plusVisitorPasswordNumber1 = plusVisitorPasswordNumber1;
        this.plusVisitorPasswordNumber2 = plusVisitorPasswordNumber2;
        this.plusVisitorPasswordNumber3 = plusVisitorPasswordNumber3;
        this.plusVisitorPasswordNumber4 = plusVisitorPasswordNumber4;
        this.plusVisitorPasswordNumber5 = plusVisitorPasswordNumber5;
        this.plusVisitorPasswordNumber6 = plusVisitorPasswordNumber6;
        this.plusVisitorPasswordNumberLay = plusVisitorPasswordNumberLay;
        this.plusVisitorPasswordShareAllRel = plusVisitorPasswordShareAllRel;
        this.plusVisitorPasswordShareQqLay = plusVisitorPasswordShareQqLay;
        this.plusVisitorPasswordShareSmsLay = plusVisitorPasswordShareSmsLay;
        this.plusVisitorPasswordShareTig = plusVisitorPasswordShareTig;
        this.plusVisitorPasswordShareTigRel = plusVisitorPasswordShareTigRel;
        this.plusVisitorPasswordShareWebRel = plusVisitorPasswordShareWebRel;
        this.plusVisitorPasswordShareWeixinLay = plusVisitorPasswordShareWeixinLay;
        this.plusVisitorPasswordTopImg = plusVisitorPasswordTopImg;
        this.plusVisitorPasswordTopImgRel = plusVisitorPasswordTopImgRel;
        this.plusVisitorPasswordTopTextMsg = plusVisitorPasswordTopTextMsg;
        this.plusVisitorPasswordUserName = plusVisitorPasswordUserName;
        this.plusVisitorPasswordUserNameLay = plusVisitorPasswordUserNameLay;
        this.plusVisitorPassShareShowItRel = plusVisitorPassShareShowItRel;
        this.plusOpenHead = plusOpenHead;
    }

    /**
     * Returns the view bind received, typed as RelativeLayout so callers can use its methods
     * without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attach, the result is a detached tree whose root gets no layout
     * params from any parent.
     */
    @NonNull
    public static ActivityPlusShortPassPasswordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlusShortPassPasswordDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false returns the layout's own root for bind
        // while still taking layout params from parent. addView runs only when attachToParent is
        // true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_plus_short_pass_password_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlusShortPassPasswordDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its view's name so that a missing one can be reported.
        String missingId;
        // A break anywhere below leaves this labeled block with missingId naming the failed view,
        // skipping the return and reaching the throw. Control cannot fall off the block's end,
        // because the block finishes with a return.
        missingId: {
            missingId = "plusOpenHead";
            View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
            if (plusOpenHead == null) {
                break missingId;
            }
            // The head is wrapped right after its lookup, so PlusOpenHeadBinding.bind runs before
            // the remaining 24 views are checked. If one of those is missing, the head binding
            // built here is dropped along with the exception.
            PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

            missingId = "plusVisitorPassShareShowItRel";
            // The variable's declared type fixes the generic type of findViewById. A view of
            // another class at this id therefore throws ClassCastException at the assignment
            // rather than taking the missing-view path, and the same holds for every lookup below.
            RelativeLayout plusVisitorPassShareShowItRel = rootView.findViewById(R.id.plus_visitor_pass_share_show_it_rel);
            if (plusVisitorPassShareShowItRel == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordAboutTig";
            TextView plusVisitorPasswordAboutTig = rootView.findViewById(R.id.plus_visitor_password_about_tig);
            if (plusVisitorPasswordAboutTig == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordEffectiveTime";
            TextView plusVisitorPasswordEffectiveTime = rootView.findViewById(R.id.plus_visitor_password_effective_time);
            if (plusVisitorPasswordEffectiveTime == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordEffectiveTimeLay";
            LinearLayout plusVisitorPasswordEffectiveTimeLay = rootView.findViewById(R.id.plus_visitor_password_effective_time_lay);
            if (plusVisitorPasswordEffectiveTimeLay == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordInputTig";
            TextView plusVisitorPasswordInputTig = rootView.findViewById(R.id.plus_visitor_password_input_tig);
            if (plusVisitorPasswordInputTig == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordNumber1";
            // number1 through number6 are checked in ascending order, so when several are absent
            // the message names the lowest. For example, with number3 and number5 missing, bind
            // reports "plusVisitorPasswordNumber3".
            TextView plusVisitorPasswordNumber1 = rootView.findViewById(R.id.plus_visitor_password_number1);
            if (plusVisitorPasswordNumber1 == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordNumber2";
            TextView plusVisitorPasswordNumber2 = rootView.findViewById(R.id.plus_visitor_password_number2);
            if (plusVisitorPasswordNumber2 == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordNumber3";
            TextView plusVisitorPasswordNumber3 = rootView.findViewById(R.id.plus_visitor_password_number3);
            if (plusVisitorPasswordNumber3 == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordNumber4";
            TextView plusVisitorPasswordNumber4 = rootView.findViewById(R.id.plus_visitor_password_number4);
            if (plusVisitorPasswordNumber4 == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordNumber5";
            TextView plusVisitorPasswordNumber5 = rootView.findViewById(R.id.plus_visitor_password_number5);
            if (plusVisitorPasswordNumber5 == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordNumber6";
            TextView plusVisitorPasswordNumber6 = rootView.findViewById(R.id.plus_visitor_password_number6);
            if (plusVisitorPasswordNumber6 == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordNumberLay";
            LinearLayout plusVisitorPasswordNumberLay = rootView.findViewById(R.id.plus_visitor_password_number_lay);
            if (plusVisitorPasswordNumberLay == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordShareAllRel";
            RelativeLayout plusVisitorPasswordShareAllRel = rootView.findViewById(R.id.plus_visitor_password_share_all_rel);
            if (plusVisitorPasswordShareAllRel == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordShareQqLay";
            LinearLayout plusVisitorPasswordShareQqLay = rootView.findViewById(R.id.plus_visitor_password_share_qq_lay);
            if (plusVisitorPasswordShareQqLay == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordShareSmsLay";
            LinearLayout plusVisitorPasswordShareSmsLay = rootView.findViewById(R.id.plus_visitor_password_share_sms_lay);
            if (plusVisitorPasswordShareSmsLay == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordShareTig";
            TextView plusVisitorPasswordShareTig = rootView.findViewById(R.id.plus_visitor_password_share_tig);
            if (plusVisitorPasswordShareTig == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordShareTigRel";
            RelativeLayout plusVisitorPasswordShareTigRel = rootView.findViewById(R.id.plus_visitor_password_share_tig_rel);
            if (plusVisitorPasswordShareTigRel == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordShareWebRel";
            LinearLayout plusVisitorPasswordShareWebRel = rootView.findViewById(R.id.plus_visitor_password_share_web_rel);
            if (plusVisitorPasswordShareWebRel == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordShareWeixinLay";
            LinearLayout plusVisitorPasswordShareWeixinLay = rootView.findViewById(R.id.plus_visitor_password_share_weixin_lay);
            if (plusVisitorPasswordShareWeixinLay == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordTopImg";
            ImageView plusVisitorPasswordTopImg = rootView.findViewById(R.id.plus_visitor_password_top_img);
            if (plusVisitorPasswordTopImg == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordTopImgRel";
            RelativeLayout plusVisitorPasswordTopImgRel = rootView.findViewById(R.id.plus_visitor_password_top_img_rel);
            if (plusVisitorPasswordTopImgRel == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordTopTextMsg";
            TextView plusVisitorPasswordTopTextMsg = rootView.findViewById(R.id.plus_visitor_password_top_text_msg);
            if (plusVisitorPasswordTopTextMsg == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordUserName";
            TextView plusVisitorPasswordUserName = rootView.findViewById(R.id.plus_visitor_password_user_name);
            if (plusVisitorPasswordUserName == null) {
                break missingId;
            }

            missingId = "plusVisitorPasswordUserNameLay";
            LinearLayout plusVisitorPasswordUserNameLay = rootView.findViewById(R.id.plus_visitor_password_user_name_lay);
            if (plusVisitorPasswordUserNameLay == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, with the head binding first and the root
            // cast to RelativeLayout. A root of another class fails this cast with
            // ClassCastException, even though every lookup has passed.
            return new ActivityPlusShortPassPasswordDetailBinding((RelativeLayout) rootView,
                    binding_plusOpenHead, plusVisitorPassShareShowItRel,
                    plusVisitorPasswordAboutTig, plusVisitorPasswordEffectiveTime,
                    plusVisitorPasswordEffectiveTimeLay, plusVisitorPasswordInputTig,
                    plusVisitorPasswordNumber1, plusVisitorPasswordNumber2,
                    plusVisitorPasswordNumber3, plusVisitorPasswordNumber4,
                    plusVisitorPasswordNumber5, plusVisitorPasswordNumber6,
                    plusVisitorPasswordNumberLay, plusVisitorPasswordShareAllRel,
                    plusVisitorPasswordShareQqLay, plusVisitorPasswordShareSmsLay,
                    plusVisitorPasswordShareTig, plusVisitorPasswordShareTigRel,
                    plusVisitorPasswordShareWebRel, plusVisitorPasswordShareWeixinLay,
                    plusVisitorPasswordTopImg, plusVisitorPasswordTopImgRel,
                    plusVisitorPasswordTopTextMsg, plusVisitorPasswordUserName,
                    plusVisitorPasswordUserNameLay);
        }
        // Reached only through a break, so missingId always holds the name set just before the
        // failing lookup. A layout without plus_visitor_password_user_name_lay, for instance,
        // yields "Missing required view with ID: plusVisitorPasswordUserNameLay".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
