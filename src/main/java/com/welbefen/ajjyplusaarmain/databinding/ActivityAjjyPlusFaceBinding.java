/*
 * Wraps the face layout's view tree in typed final references to its layouts, text views, images,
 * button and nested header, so screen code touches them directly instead of looking each one up.
 * The inflate overloads create the tree and pass it to bind; bind can also be called on a tree
 * built elsewhere. bind checks all twenty-four ids in a fixed order and either returns an instance
 * with every field filled or throws naming the first view it could not find. Nothing here changes
 * visibility or content; callers decide which of the prefixed view groups to show.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;
import com.an.base.view.PlusCircleImageView;

/**
 * 人脸
 */
public final class ActivityAjjyPlusFaceBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The plusFaceNoQualified fields, like every field below, are final and set once by the
     * constructor, so a binding always points at the same view objects for its whole life.
     */
    @NonNull
    public final RelativeLayout plusFaceNoQualifiedAboutLay;

    @NonNull
    public final TextView plusFaceNoQualifiedDescription;

    @NonNull
    public final ImageView plusFaceNoRegister;

    /**
     * The plusFaceNoRegister group mixes three widget types; each field's declared type must match
     * the actual class of the view carrying that id in the layout, or bind fails on the typed
     * assignment.
     */
    @NonNull
    public final LinearLayout plusFaceNoRegisterLay;

    @NonNull
    public final LinearLayout plusFaceNoRegisterShowLay;

    @NonNull
    public final Button plusFaceNoRegisterSure;

    @NonNull
    public final TextView plusFaceNoRegisterTig;

    /**
     * The plusFaceNoServer fields follow the same rule: three fields here are filled from three
     * separate ids, and a missing one stops bind before any later lookup runs.
     */
    @NonNull
    public final TextView plusFaceNoServerDescription;

    @NonNull
    public final TextView plusFaceNoServerDetail;

    @NonNull
    public final ImageView plusFaceNoServerImg;

    @NonNull
    public final LinearLayout plusFaceNoServerLay;

    @NonNull
    public final ImageView plusFaceRegisterShowImg;

    /**
     * The plusFaceSuccess group is the largest; its lookups in bind run in the same order as these
     * declarations, so when several are absent the error names the one listed first.
     */
    @NonNull
    public final TextView plusFaceSuccessAbout;

    @NonNull
    public final LinearLayout plusFaceSuccessAboutCommunity;

    @NonNull
    public final TextView plusFaceSuccessAboutCommunityHouse;

    @NonNull
    public final TextView plusFaceSuccessAboutCommunityName;

    @NonNull
    public final LinearLayout plusFaceSuccessAboutHouse;

    @NonNull
    public final RelativeLayout plusFaceSuccessAboutRel;

    @NonNull
    public final TextView plusFaceSuccessAboutTig;

    @NonNull
    public final TextView plusFaceSuccessDescription;

    @NonNull
    public final TextView plusFaceSuccessDetail;

    /**
     * Declared with a class from another package, so the view with this id must be that class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final PlusCircleImageView plusFaceSuccessImg;

    @NonNull
    public final LinearLayout plusFaceSuccessLay;

    /**
     * Holds the binding built from the view found by the plus_security_head id rather than the raw
     * View, so header children are reached through that nested binding.
     */
    @NonNull
    public final PlusSecurityHeadBinding plusSecurityHead;

    /**
     * Stores already-found views without checking them; code that calls this constructor directly
     * instead of bind must itself pass non-null views in this exact parameter order.
     */
    public ActivityAjjyPlusFaceBinding(@NonNull RelativeLayout rootView,
                                        @NonNull RelativeLayout plusFaceNoQualifiedAboutLay,
                                        @NonNull TextView plusFaceNoQualifiedDescription,
                                        @NonNull ImageView plusFaceNoRegister,
                                        @NonNull LinearLayout plusFaceNoRegisterLay,
                                        @NonNull LinearLayout plusFaceNoRegisterShowLay,
                                        @NonNull Button plusFaceNoRegisterSure,
                                        @NonNull TextView plusFaceNoRegisterTig,
                                        @NonNull TextView plusFaceNoServerDescription,
                                        @NonNull TextView plusFaceNoServerDetail,
                                        @NonNull ImageView plusFaceNoServerImg,
                                        @NonNull LinearLayout plusFaceNoServerLay,
                                        @NonNull ImageView plusFaceRegisterShowImg,
                                        @NonNull TextView plusFaceSuccessAbout,
                                        @NonNull LinearLayout plusFaceSuccessAboutCommunity,
                                        @NonNull TextView plusFaceSuccessAboutCommunityHouse,
                                        @NonNull TextView plusFaceSuccessAboutCommunityName,
                                        @NonNull LinearLayout plusFaceSuccessAboutHouse,
                                        @NonNull RelativeLayout plusFaceSuccessAboutRel,
                                        @NonNull TextView plusFaceSuccessAboutTig,
                                        @NonNull TextView plusFaceSuccessDescription,
                                        @NonNull TextView plusFaceSuccessDetail,
                                        @NonNull PlusCircleImageView plusFaceSuccessImg,
                                        @NonNull LinearLayout plusFaceSuccessLay,
                                        @NonNull PlusSecurityHeadBinding plusSecurityHead) {
        this.rootView = rootView;
        this.plusFaceNoQualifiedAboutLay = plusFaceNoQualifiedAboutLay;
        this.plusFaceNoQualifiedDescription = plusFaceNoQualifiedDescription;
        this.plusFaceNoRegister = plusFaceNoRegister;
        this.plusFaceNoRegisterLay = plusFaceNoRegisterLay;
        this.plusFaceNoRegisterShowLay = plusFaceNoRegisterShowLay;
        this.plusFaceNoRegisterSure = plusFaceNoRegisterSure;
        this.plusFaceNoRegisterTig = plusFaceNoRegisterTig;
        this.plusFaceNoServerDescription = plusFaceNoServerDescription;
        this.plusFaceNoServerDetail = plusFaceNoServerDetail;
        this.plusFaceNoServerImg = plusFaceNoServerImg;
        this.plusFaceNoServerLay = plusFaceNoServerLay;
        this.plusFaceRegisterShowImg = plusFaceRegisterShowImg;
        this.plusFaceSuccessAbout = plusFaceSuccessAbout;
        this.plusFaceSuccessAboutCommunity = plusFaceSuccessAboutCommunity;
        this.plusFaceSuccessAboutCommunityHouse = plusFaceSuccessAboutCommunityHouse;
        this.plusFaceSuccessAboutCommunityName = plusFaceSuccessAboutCommunityName;
        this.plusFaceSuccessAboutHouse = plusFaceSuccessAboutHouse;
        this.plusFaceSuccessAboutRel = plusFaceSuccessAboutRel;
        this.plusFaceSuccessAboutTig = plusFaceSuccessAboutTig;
        this.plusFaceSuccessDescription = plusFaceSuccessDescription;
        this.plusFaceSuccessDetail = plusFaceSuccessDetail;
        this.plusFaceSuccessImg = plusFaceSuccessImg;
        this.plusFaceSuccessLay = plusFaceSuccessLay;
        this.plusSecurityHead = plusSecurityHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind cast and stored, which is the object to hand
        // to setContentView or add to a container.
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusFaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller receives a detached root whose
        // layout params come only from the layout file.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusFaceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params while attachToRoot stays false; adding
        // happens below when attachToParent is true, which then needs a non-null parent or addView
        // fails.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any add, so the returned instance refers to views that may already
        // sit inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusFaceBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Labeled block acting as a single exit: every failed lookup breaks here with missingId
        // already set, so one throw at the end covers all twenty-four checks instead of a throw
        // per view.
        missingId: {
            id = R.id.plus_face_no_qualified_about_lay;
            missingId = "plusFaceNoQualifiedAboutLay";
            // findViewById searches rootView and its descendants and returns the generic type
            // inferred from this declaration; a view of the wrong class with this id throws
            // ClassCastException on assignment rather than returning null.
            RelativeLayout plusFaceNoQualifiedAboutLay = rootView.findViewById(id);
            if (plusFaceNoQualifiedAboutLay == null) {
                break missingId;
            }

            id = R.id.plus_face_no_qualified_description;
            missingId = "plusFaceNoQualifiedDescription";
            TextView plusFaceNoQualifiedDescription = rootView.findViewById(id);
            if (plusFaceNoQualifiedDescription == null) {
                break missingId;
            }

            id = R.id.plus_face_no_register;
            missingId = "plusFaceNoRegister";
            ImageView plusFaceNoRegister = rootView.findViewById(id);
            if (plusFaceNoRegister == null) {
                break missingId;
            }

            id = R.id.plus_face_no_register_lay;
            missingId = "plusFaceNoRegisterLay";
            LinearLayout plusFaceNoRegisterLay = rootView.findViewById(id);
            if (plusFaceNoRegisterLay == null) {
                break missingId;
            }

            id = R.id.plus_face_no_register_show_lay;
            missingId = "plusFaceNoRegisterShowLay";
            LinearLayout plusFaceNoRegisterShowLay = rootView.findViewById(id);
            if (plusFaceNoRegisterShowLay == null) {
                break missingId;
            }

            id = R.id.plus_face_no_register_sure;
            missingId = "plusFaceNoRegisterSure";
            // The Button type is enforced the same way; a plain TextView under this id would fail
            // the cast even though Button extends TextView.
            Button plusFaceNoRegisterSure = rootView.findViewById(id);
            if (plusFaceNoRegisterSure == null) {
                break missingId;
            }

            id = R.id.plus_face_no_register_tig;
            missingId = "plusFaceNoRegisterTig";
            TextView plusFaceNoRegisterTig = rootView.findViewById(id);
            if (plusFaceNoRegisterTig == null) {
                break missingId;
            }

            id = R.id.plus_face_no_server_description;
            missingId = "plusFaceNoServerDescription";
            TextView plusFaceNoServerDescription = rootView.findViewById(id);
            if (plusFaceNoServerDescription == null) {
                break missingId;
            }

            id = R.id.plus_face_no_server_detail;
            missingId = "plusFaceNoServerDetail";
            TextView plusFaceNoServerDetail = rootView.findViewById(id);
            if (plusFaceNoServerDetail == null) {
                break missingId;
            }

            id = R.id.plus_face_no_server_img;
            missingId = "plusFaceNoServerImg";
            ImageView plusFaceNoServerImg = rootView.findViewById(id);
            if (plusFaceNoServerImg == null) {
                break missingId;
            }

            id = R.id.plus_face_no_server_lay;
            missingId = "plusFaceNoServerLay";
            LinearLayout plusFaceNoServerLay = rootView.findViewById(id);
            if (plusFaceNoServerLay == null) {
                break missingId;
            }

            id = R.id.plus_face_register_show_img;
            missingId = "plusFaceRegisterShowImg";
            ImageView plusFaceRegisterShowImg = rootView.findViewById(id);
            if (plusFaceRegisterShowImg == null) {
                break missingId;
            }

            id = R.id.plus_face_success_about;
            missingId = "plusFaceSuccessAbout";
            TextView plusFaceSuccessAbout = rootView.findViewById(id);
            if (plusFaceSuccessAbout == null) {
                break missingId;
            }

            id = R.id.plus_face_success_about_community;
            missingId = "plusFaceSuccessAboutCommunity";
            LinearLayout plusFaceSuccessAboutCommunity = rootView.findViewById(id);
            if (plusFaceSuccessAboutCommunity == null) {
                break missingId;
            }

            id = R.id.plus_face_success_about_community_house;
            missingId = "plusFaceSuccessAboutCommunityHouse";
            // missingId is reassigned before each lookup, so if
            // plus_face_success_about_community_house is the first absent id, the thrown message
            // reads "Missing required view with ID: plusFaceSuccessAboutCommunityHouse".
            TextView plusFaceSuccessAboutCommunityHouse = rootView.findViewById(id);
            if (plusFaceSuccessAboutCommunityHouse == null) {
                break missingId;
            }

            id = R.id.plus_face_success_about_community_name;
            missingId = "plusFaceSuccessAboutCommunityName";
            TextView plusFaceSuccessAboutCommunityName = rootView.findViewById(id);
            if (plusFaceSuccessAboutCommunityName == null) {
                break missingId;
            }

            id = R.id.plus_face_success_about_house;
            missingId = "plusFaceSuccessAboutHouse";
            LinearLayout plusFaceSuccessAboutHouse = rootView.findViewById(id);
            if (plusFaceSuccessAboutHouse == null) {
                break missingId;
            }

            id = R.id.plus_face_success_about_rel;
            missingId = "plusFaceSuccessAboutRel";
            RelativeLayout plusFaceSuccessAboutRel = rootView.findViewById(id);
            if (plusFaceSuccessAboutRel == null) {
                break missingId;
            }

            id = R.id.plus_face_success_about_tig;
            missingId = "plusFaceSuccessAboutTig";
            TextView plusFaceSuccessAboutTig = rootView.findViewById(id);
            if (plusFaceSuccessAboutTig == null) {
                break missingId;
            }

            id = R.id.plus_face_success_description;
            missingId = "plusFaceSuccessDescription";
            TextView plusFaceSuccessDescription = rootView.findViewById(id);
            if (plusFaceSuccessDescription == null) {
                break missingId;
            }

            id = R.id.plus_face_success_detail;
            missingId = "plusFaceSuccessDetail";
            TextView plusFaceSuccessDetail = rootView.findViewById(id);
            if (plusFaceSuccessDetail == null) {
                break missingId;
            }

            id = R.id.plus_face_success_img;
            missingId = "plusFaceSuccessImg";
            // This lookup returns the custom circle image type from another package, so the layout
            // must declare that exact class for this id.
            PlusCircleImageView plusFaceSuccessImg = rootView.findViewById(id);
            if (plusFaceSuccessImg == null) {
                break missingId;
            }

            id = R.id.plus_face_success_lay;
            missingId = "plusFaceSuccessLay";
            LinearLayout plusFaceSuccessLay = rootView.findViewById(id);
            if (plusFaceSuccessLay == null) {
                break missingId;
            }

            // The header is checked last, so a tree lacking both a success view and the header
            // reports the success view.
            id = R.id.plus_security_head;
            missingId = "plusSecurityHead";
            View plusSecurityHead = rootView.findViewById(id);
            if (plusSecurityHead == null) {
                break missingId;
            }
            // The nested binding is built from the found header view; whatever that bind requires
            // of the header's children is enforced here, after all the lookups above have passed.
            PlusSecurityHeadBinding binding_plusSecurityHead = PlusSecurityHeadBinding.bind(plusSecurityHead);

            // Arguments follow the constructor's parameter order; several neighbours share a type
            // such as TextView or LinearLayout, so swapping two of them would compile yet leave
            // fields pointing at the wrong views.
            return new ActivityAjjyPlusFaceBinding((RelativeLayout) rootView, plusFaceNoQualifiedAboutLay,
                    plusFaceNoQualifiedDescription, plusFaceNoRegister, plusFaceNoRegisterLay,
                    plusFaceNoRegisterShowLay, plusFaceNoRegisterSure, plusFaceNoRegisterTig,
                    plusFaceNoServerDescription, plusFaceNoServerDetail, plusFaceNoServerImg,
                    plusFaceNoServerLay, plusFaceRegisterShowImg, plusFaceSuccessAbout,
                    plusFaceSuccessAboutCommunity, plusFaceSuccessAboutCommunityHouse,
                    plusFaceSuccessAboutCommunityName, plusFaceSuccessAboutHouse, plusFaceSuccessAboutRel,
                    plusFaceSuccessAboutTig, plusFaceSuccessDescription, plusFaceSuccessDetail,
                    plusFaceSuccessImg, plusFaceSuccessLay, binding_plusSecurityHead);
        }
        // Reached only by a break; the message joins a fixed prefix with missingId, which always
        // names the first view whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
