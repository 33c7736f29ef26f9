/*
 * Binds the face screen's layout, holding 24 views plus a header binding in final fields. By their
 * id prefixes, the views form groups: no_qualified, no_register, no_server, success, and
 * register_show_img. The class looks them up but never sets visibility or content. Both inflate
 * overloads lead to bind, which checks the 25 ids in declaration order and throws a
 * NullPointerException naming the first one it cannot find. Every field stays non-null once an
 * instance exists.
 */
package com.welbefen.ajjyplussecurity.databinding;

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

public final class ActivityAjjyPlusFaceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Both no_qualified views come from ids prefixed plus_face_no_qualified_. A layout variant that
   * drops either id makes bind throw before any later views are looked up.
   */
  @NonNull
  public final RelativeLayout noQualifiedAboutLay;

  @NonNull
  public final TextView noQualifiedDescription;

  @NonNull
  public final ImageView noRegister;

  /**
   * The four no_register fields are noRegister, noRegisterLay, noRegisterShowLay and
   * noRegisterSure, plus noRegisterTig. They mix ImageView, LinearLayout, Button and TextView, so
   * each lookup in bind casts to a different type.
   */
  @NonNull
  public final LinearLayout noRegisterLay;

  @NonNull
  public final LinearLayout noRegisterShowLay;

  @NonNull
  public final Button noRegisterSure;

  @NonNull
  public final TextView noRegisterTig;

  /**
   * Together with noServerImg and noServerLay, the no_server fields are checked in bind after all
   * the no_register ones.
   */
  @NonNull
  public final TextView noServerDescription;

  @NonNull
  public final TextView noServerDetail;

  @NonNull
  public final ImageView noServerImg;

  @NonNull
  public final LinearLayout noServerLay;

  /**
   * This is the only field whose id lacks any of the group prefixes; bind looks it up between
   * noServerLay and successAbout.
   */
  @NonNull
  public final ImageView registerShowImg;

  /**
   * The ten success fields from successAbout through successLay make up the largest group. bind
   * checks them last, just before the header.
   */
  @NonNull
  public final TextView successAbout;

  @NonNull
  public final LinearLayout successAboutCommunity;

  @NonNull
  public final TextView successAboutCommunityHouse;

  @NonNull
  public final TextView successAboutCommunityName;

  @NonNull
  public final LinearLayout successAboutHouse;

  @NonNull
  public final RelativeLayout successAboutRel;

  @NonNull
  public final TextView successAboutTig;

  @NonNull
  public final TextView successDescription;

  @NonNull
  public final TextView successDetail;

  /**
   * PlusCircleImageView is imported from com.an.base.view. bind casts the found view to it, so the
   * layout must declare that exact class (or a subclass) under plus_face_success_img.
   */
  @NonNull
  public final PlusCircleImageView successImg;

  @NonNull
  public final LinearLayout successLay;

  /**
   * The header is stored as its binding object rather than a View, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final PlusSecurityHeadBinding securityHead;

  /**
   * All 25 arguments are positional, and many share a type: eleven are TextView. Swapping two
   * TextView arguments still compiles, but silently points fields at the wrong views. Any edit
   * must keep this parameter order matching the call at the end of bind.
   */
  public ActivityAjjyPlusFaceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout noQualifiedAboutLay, @NonNull TextView noQualifiedDescription,
      @NonNull ImageView noRegister, @NonNull LinearLayout noRegisterLay,
      @NonNull LinearLayout noRegisterShowLay, @NonNull Button noRegisterSure,
      @NonNull TextView noRegisterTig, @NonNull TextView noServerDescription,
      @NonNull TextView noServerDetail, @NonNull ImageView noServerImg,
      @NonNull LinearLayout noServerLay, @NonNull ImageView registerShowImg,
      @NonNull TextView successAbout, @NonNull LinearLayout successAboutCommunity,
      @NonNull TextView successAboutCommunityHouse, @NonNull TextView successAboutCommunityName,
      @NonNull LinearLayout successAboutHouse, @NonNull RelativeLayout successAboutRel,
      @NonNull TextView successAboutTig, @NonNull TextView successDescription,
      @NonNull TextView successDetail, @NonNull PlusCircleImageView successImg,
      @NonNull LinearLayout successLay, @NonNull PlusSecurityHeadBinding securityHead) {
    this.rootView = rootView;
    this.noQualifiedAboutLay = noQualifiedAboutLay;
    this.noQualifiedDescription = noQualifiedDescription;
    this.noRegister = noRegister;
    this.noRegisterLay = noRegisterLay;
    this.noRegisterShowLay = noRegisterShowLay;
    this.noRegisterSure = noRegisterSure;
    this.noRegisterTig = noRegisterTig;
    this.noServerDescription = noServerDescription;
    this.noServerDetail = noServerDetail;
    this.noServerImg = noServerImg;
    this.noServerLay = noServerLay;
    this.registerShowImg = registerShowImg;
    this.successAbout = successAbout;
    this.successAboutCommunity = successAboutCommunity;
    this.successAboutCommunityHouse = successAboutCommunityHouse;
    this.successAboutCommunityName = successAboutCommunityName;
    this.successAboutHouse = successAboutHouse;
    this.successAboutRel = successAboutRel;
    this.successAboutTig = successAboutTig;
    this.successDescription = successDescription;
    this.successDetail = successDetail;
    this.successImg = successImg;
    this.successLay = successLay;
    this.securityHead = securityHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added below, which keeps the returned view
    // equal to the layout's top element.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusFaceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      // Because checks run in declaration order, a missing view near the end is reported only if
      // all earlier ones exist. For example, if both plus_face_no_register and
      // plus_face_success_lay are absent, the message names plusFaceNoRegister.
      missingId = "plusFaceNoQualifiedAboutLay";
      RelativeLayout noQualifiedAboutLay =
          (RelativeLayout) rootView.findViewById(R.id.plus_face_no_qualified_about_lay);
      if (noQualifiedAboutLay == null) {
        break missingId;
      }

      missingId = "plusFaceNoQualifiedDescription";
      TextView noQualifiedDescription =
          (TextView) rootView.findViewById(R.id.plus_face_no_qualified_description);
      if (noQualifiedDescription == null) {
        break missingId;
      }

      missingId = "plusFaceNoRegister";
      ImageView noRegister = (ImageView) rootView.findViewById(R.id.plus_face_no_register);
      if (noRegister == null) {
        break missingId;
      }

      missingId = "plusFaceNoRegisterLay";
      LinearLayout noRegisterLay = (LinearLayout) rootView.findViewById(R.id.plus_face_no_register_lay);
      if (noRegisterLay == null) {
        break missingId;
      }

      missingId = "plusFaceNoRegisterShowLay";
      LinearLayout noRegisterShowLay =
          (LinearLayout) rootView.findViewById(R.id.plus_face_no_register_show_lay);
      if (noRegisterShowLay == null) {
        break missingId;
      }

      missingId = "plusFaceNoRegisterSure";
      // A view with this id that is not a Button throws ClassCastException here, before the null
      // check can report it.
      Button noRegisterSure = (Button) rootView.findViewById(R.id.plus_face_no_register_sure);
      if (noRegisterSure == null) {
        break missingId;
      }

      missingId = "plusFaceNoRegisterTig";
      TextView noRegisterTig = (TextView) rootView.findViewById(R.id.plus_face_no_register_tig);
      if (noRegisterTig == null) {
        break missingId;
      }

      missingId = "plusFaceNoServerDescription";
      TextView noServerDescription =
          (TextView) rootView.findViewById(R.id.plus_face_no_server_description);
      if (noServerDescription == null) {
        break missingId;
      }

      missingId = "plusFaceNoServerDetail";
      TextView noServerDetail = (TextView) rootView.findViewById(R.id.plus_face_no_server_detail);
      if (noServerDetail == null) {
        break missingId;
      }

      missingId = "plusFaceNoServerImg";
      ImageView noServerImg = (ImageView) rootView.findViewById(R.id.plus_face_no_server_img);
      if (noServerImg == null) {
        break missingId;
      }

      missingId = "plusFaceNoServerLay";
      LinearLayout noServerLay = (LinearLayout) rootView.findViewById(R.id.plus_face_no_server_lay);
      if (noServerLay == null) {
        break missingId;
      }

      missingId = "plusFaceRegisterShowImg";
      // The reported name is plusFaceRegisterShowImg, the camel-cased id, which does not match the
      // field name registerShowImg.
      ImageView registerShowImg = (ImageView) rootView.findViewById(R.id.plus_face_register_show_img);
      if (registerShowImg == null) {
        break missingId;
      }

      missingId = "plusFaceSuccessAbout";
      TextView successAbout = (TextView) rootView.findViewById(R.id.plus_face_success_about);
      if (successAbout == null) {
        break missingId;
      }

      missingId = "plusFaceSuccessAboutCommunity";
      LinearLayout successAboutCommunity =
          (LinearLayout) rootView.findViewById(R.id.plus_face_success_about_community);
      if (successAboutCommunity == null) {
        break missingId;
      }

      missingId = "plusFaceSuccessAboutCommunityHouse";
      TextView successAboutCommunityHouse =
          (TextView) rootView.findViewById(R.id.plus_face_success_about_community_house);
      if (successAboutCommunityHouse == null) {
        break missingId;
      }

      missingId = "plusFaceSuccessAboutCommunityName";
      TextView successAboutCommunityName =
          (TextView) rootView.findViewById(R.id.plus_face_success_about_community_name);
      if (successAboutCommunityName == null) {
        break missingId;
      }

      missingId = "plusFaceSuccessAboutHouse";
      LinearLayout successAboutHouse =
          (LinearLayout) rootView.findViewById(R.id.plus_face_success_about_house);
      if (successAboutHouse == null) {
        break missingId;
      }

      missingId = "plusFaceSuccessAboutRel";
      RelativeLayout successAboutRel =
          (RelativeLayout) rootView.findViewById(R.id.plus_face_success_about_rel);
      if (successAboutRel == null) {
        break missingId;
      }

      missingId = "plusFaceSuccessAboutTig";
      TextView successAboutTig = (TextView) rootView.findViewById(R.id.plus_face_success_about_tig);
      if (successAboutTig == null) {
        break missingId;
      }

      missingId = "plusFaceSuccessDescription";
      TextView successDescription = (TextView) rootView.findViewById(R.id.plus_face_success_description);
      if (successDescription == null) {
        break missingId;
      }

      missingId = "plusFaceSuccessDetail";
      TextView successDetail = (TextView) rootView.findViewById(R.id.plus_face_success_detail);
      if (successDetail == null) {
        break missingId;
      }

      missingId = "plusFaceSuccessImg";
      // If the view under this id is a plain ImageView rather than PlusCircleImageView, the cast
      // fails with ClassCastException, not the missing-view message.
      PlusCircleImageView successImg =
          (PlusCircleImageView) rootView.findViewById(R.id.plus_face_success_img);
      if (successImg == null) {
        break missingId;
      }

      missingId = "plusFaceSuccessLay";
      LinearLayout successLay = (LinearLayout) rootView.findViewById(R.id.plus_face_success_lay);
      if (successLay == null) {
        break missingId;
      }

      missingId = "plusSecurityHead";
      View securityHead = rootView.findViewById(R.id.plus_security_head);
      if (securityHead == null) {
        break missingId;
      }
      // The header is the only lookup whose result goes through another bind. Whatever that call
      // throws escapes this method uncaught.
      PlusSecurityHeadBinding binding_securityHead = PlusSecurityHeadBinding.bind(securityHead);

      // The argument order must mirror the constructor's parameter list exactly. The casts above
      // only guarantee each view's type, not that it lands in the right slot.
      return new ActivityAjjyPlusFaceBinding((RelativeLayout) rootView, noQualifiedAboutLay,
          noQualifiedDescription, noRegister, noRegisterLay, noRegisterShowLay, noRegisterSure,
          noRegisterTig, noServerDescription, noServerDetail, noServerImg, noServerLay,
          registerShowImg, successAbout, successAboutCommunity, successAboutCommunityHouse,
          successAboutCommunityName, successAboutHouse, successAboutRel, successAboutTig,
          successDescription, successDetail, successImg, successLay, binding_securityHead);
    }
    // missingId still holds the last name assigned before the break, which is the id that just
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
