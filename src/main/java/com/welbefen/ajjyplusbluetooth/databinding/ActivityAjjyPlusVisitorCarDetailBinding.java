/*
 * Gives typed access to the nineteen views of the activity_ajjy_plus_visitor_car_detail layout:
 * the root, the shared header, and seventeen text, image and layout views. inflate creates the
 * tree and passes it to bind. bind checks each required ID in declaration order, wraps the header
 * in its own binding, and builds the instance through the constructor. The first missing ID stops
 * the process with a NullPointerException that names it, so a returned object never holds a null
 * field. Callers keep the instance and read its public final fields. The fields cannot be
 * reassigned, so each instance stays tied to the one view tree it was bound from.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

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

public final class ActivityAjjyPlusVisitorCarDetailBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Nested binding for R.id.plus_open_head; the header's child views are reached through it
     * rather than through fields declared here.
     */
    @NonNull
    public final PlusOpenHeadBinding openHeadBinding;

    @NonNull
    public final TextView passwordAboutTig;

    @NonNull
    public final TextView passwordEffectiveTime;

    @NonNull
    public final LinearLayout passwordEffectiveTimeLay;

    /**
     * The seven passwordNumber fields are separate TextViews bound to
     * plus_visitor_password_number1 through number7. They form no array or list, so code that
     * updates all of them must name each field in turn.
     */
    @NonNull
    public final TextView passwordNumber1;

    @NonNull
    public final TextView passwordNumber2;

    @NonNull
    public final TextView passwordNumber3;

    @NonNull
    public final TextView passwordNumber4;

    @NonNull
    public final TextView passwordNumber5;

    @NonNull
    public final TextView passwordNumber6;

    @NonNull
    public final TextView passwordNumber7;

    /**
     * Bound to R.id.plus_visitor_password_number_lay, a LinearLayout distinct from the seven
     * number TextViews held in the fields above.
     */
    @NonNull
    public final LinearLayout passwordNumberLay;

    @NonNull
    public final RelativeLayout passwordShareAllRel;

    @NonNull
    public final ImageView passwordTopImg;

    @NonNull
    public final RelativeLayout passwordTopImgRel;

    @NonNull
    public final TextView passwordTopTextMsg;

    @NonNull
    public final TextView passwordUserName;

    @NonNull
    public final LinearLayout passwordUserNameLay;

    /**
     * Assigns the nineteen arguments in the same order as the fields, performing no checks.
     * Callers other than bind must pass matching non-null views, and must keep the argument order,
     * because many parameters share the type TextView and a swap would still compile.
     */
    public ActivityAjjyPlusVisitorCarDetailBinding(@NonNull RelativeLayout rootLayout,
                                                   @NonNull PlusOpenHeadBinding openHeadBinding, @NonNull TextView passwordAboutTig,
                                                   @NonNull TextView passwordEffectiveTime,
                                                   @NonNull LinearLayout passwordEffectiveTimeLay,
                                                   @NonNull TextView passwordNumber1, @NonNull TextView passwordNumber2,
                                                   @NonNull TextView passwordNumber3, @NonNull TextView passwordNumber4,
                                                   @NonNull TextView passwordNumber5, @NonNull TextView passwordNumber6,
                                                   @NonNull TextView passwordNumber7, @NonNull LinearLayout passwordNumberLay,
                                                   @NonNull RelativeLayout passwordShareAllRel, @NonNull ImageView passwordTopImg,
                                                   @NonNull RelativeLayout passwordTopImgRel, @NonNull TextView passwordTopTextMsg,
                                                   @NonNull TextView passwordUserName, @NonNull LinearLayout passwordUserNameLay) {
        this.rootLayout = rootLayout;
        this.openHeadBinding = openHeadBinding;
        this.passwordAboutTig = passwordAboutTig;
        this.passwordEffectiveTime = passwordEffectiveTime;
        this.passwordEffectiveTimeLay = passwordEffectiveTimeLay;
        this.passwordNumber1 = passwordNumber1;
        this.passwordNumber2 = passwordNumber2;
        this.passwordNumber3 = passwordNumber3;
        this.passwordNumber4 = passwordNumber4;
        this.passwordNumber5 = passwordNumber5;
        this.passwordNumber6 = passwordNumber6;
        this.passwordNumber7 = passwordNumber7;
        this.passwordNumberLay = passwordNumberLay;
        this.passwordShareAllRel = passwordShareAllRel;
        this.passwordTopImg = passwordTopImg;
        this.passwordTopImgRel = passwordTopImgRel;
        this.passwordTopTextMsg = passwordTopTextMsg;
        this.passwordUserName = passwordUserName;
        this.passwordUserNameLay = passwordUserNameLay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view bind received, already cast to RelativeLayout there.
        return rootLayout;
    }

    @NonNull
    public static ActivityAjjyPlusVisitorCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached with no parent-derived layout parameters; the caller attaches
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusVisitorCarDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets a non-null parent provide layout parameters without attaching.
        // Attachment happens only through the addView below, which throws a NullPointerException
        // when attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor_car_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusVisitorCarDetailBinding bind(@NonNull View rootView) {
        // Holds the name of the view currently looked up, reported if it is missing.
        String missingId;
        // Every step sets missingId before its lookup, so breaking out reports the first absent
        // view in this order. For example, if plus_visitor_password_number4 is missing, the
        // header, about-tig, effective-time, effective-time layout and number1 to number3 checks
        // pass, and the message ends with "plusVisitorPasswordNumber4".
        missingView: {
            missingId = "plusOpenHead";
            View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
            if (plusOpenHead == null) {
                break missingView;
            }
            // The header is wrapped as soon as it is found, before the remaining seventeen
            // lookups, so any exception from PlusOpenHeadBinding.bind comes first.
            PlusOpenHeadBinding openHeadBinding = PlusOpenHeadBinding.bind(plusOpenHead);

            // The names stored in missingId follow the resource IDs in camel case, such as
            // plusVisitorPasswordAboutTig, not the shorter Java field names, which matters when
            // searching the layout for a reported view.
            missingId = "plusVisitorPasswordAboutTig";
            TextView passwordAboutTig = rootView.findViewById(R.id.plus_visitor_password_about_tig);
            if (passwordAboutTig == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordEffectiveTime";
            TextView passwordEffectiveTime = rootView.findViewById(R.id.plus_visitor_password_effective_time);
            if (passwordEffectiveTime == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordEffectiveTimeLay";
            LinearLayout passwordEffectiveTimeLay = rootView.findViewById(R.id.plus_visitor_password_effective_time_lay);
            if (passwordEffectiveTimeLay == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordNumber1";
            TextView passwordNumber1 = rootView.findViewById(R.id.plus_visitor_password_number1);
            if (passwordNumber1 == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordNumber2";
            TextView passwordNumber2 = rootView.findViewById(R.id.plus_visitor_password_number2);
            if (passwordNumber2 == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordNumber3";
            TextView passwordNumber3 = rootView.findViewById(R.id.plus_visitor_password_number3);
            if (passwordNumber3 == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordNumber4";
            TextView passwordNumber4 = rootView.findViewById(R.id.plus_visitor_password_number4);
            if (passwordNumber4 == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordNumber5";
            TextView passwordNumber5 = rootView.findViewById(R.id.plus_visitor_password_number5);
            if (passwordNumber5 == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordNumber6";
            TextView passwordNumber6 = rootView.findViewById(R.id.plus_visitor_password_number6);
            if (passwordNumber6 == null) {
                break missingView;
            }

            // The seventh number view is the last of the run; the checks after it move on to the
            // surrounding layouts, the top image and text, and the user name views.
            missingId = "plusVisitorPasswordNumber7";
            TextView passwordNumber7 = rootView.findViewById(R.id.plus_visitor_password_number7);
            if (passwordNumber7 == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordNumberLay";
            LinearLayout passwordNumberLay = rootView.findViewById(R.id.plus_visitor_password_number_lay);
            if (passwordNumberLay == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordShareAllRel";
            RelativeLayout passwordShareAllRel = rootView.findViewById(R.id.plus_visitor_password_share_all_rel);
            if (passwordShareAllRel == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordTopImg";
            ImageView passwordTopImg = rootView.findViewById(R.id.plus_visitor_password_top_img);
            if (passwordTopImg == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordTopImgRel";
            RelativeLayout passwordTopImgRel = rootView.findViewById(R.id.plus_visitor_password_top_img_rel);
            if (passwordTopImgRel == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordTopTextMsg";
            TextView passwordTopTextMsg = rootView.findViewById(R.id.plus_visitor_password_top_text_msg);
            if (passwordTopTextMsg == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordUserName";
            TextView passwordUserName = rootView.findViewById(R.id.plus_visitor_password_user_name);
            if (passwordUserName == null) {
                break missingView;
            }

            missingId = "plusVisitorPasswordUserNameLay";
            LinearLayout passwordUserNameLay = rootView.findViewById(R.id.plus_visitor_password_user_name_lay);
            if (passwordUserNameLay == null) {
                break missingView;
            }

            // Reached only when all eighteen lookups succeed. The cast demands a RelativeLayout
            // root, so a different root type raises a ClassCastException after every ID has been
            // found.
            return new ActivityAjjyPlusVisitorCarDetailBinding((RelativeLayout) rootView,
                    openHeadBinding, passwordAboutTig, passwordEffectiveTime, passwordEffectiveTimeLay,
                    passwordNumber1, passwordNumber2, passwordNumber3, passwordNumber4, passwordNumber5,
                    passwordNumber6, passwordNumber7, passwordNumberLay, passwordShareAllRel,
                    passwordTopImg, passwordTopImgRel, passwordTopTextMsg, passwordUserName,
                    passwordUserNameLay);
        }
        // Reached only through a break, so missingId always names the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
