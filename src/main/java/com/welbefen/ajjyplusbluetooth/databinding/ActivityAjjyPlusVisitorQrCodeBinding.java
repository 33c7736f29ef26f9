/*
 * Holds final, typed references to every view of the visitor QR-code layout. inflate produces the
 * root view tree and bind walks it. bind finds each required view by ID and wraps the header in a
 * PlusOpenHeadBinding. It then passes everything to the constructor, or throws naming the first
 * view it could not find. Callers then read views straight from the public fields.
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

/**
 * Final class with only final fields, so each instance keeps one fixed set of view references.
 */
public final class ActivityAjjyPlusVisitorQrCodeBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts whatever view it is given to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the header section. It is built from the view with ID plus_open_head, and
   * plusOpenHead is the name reported if that view is absent.
   */
  @NonNull
  public final PlusOpenHeadBinding openHead;

  @NonNull
  public final TextView plusVisitorQrCodeAboutTig;

  @NonNull
  public final LinearLayout plusVisitorQrCodeAllLay;

  @NonNull
  public final TextView plusVisitorQrCodeEffectiveTime;

  @NonNull
  public final LinearLayout plusVisitorQrCodeEffectiveTimeLay;

  @NonNull
  public final LinearLayout plusVisitorQrCodeNumberLay;

  @NonNull
  public final LinearLayout plusVisitorQrCodeShareQqLay;

  @NonNull
  public final RelativeLayout plusVisitorQrCodeShareShowRel;

  @NonNull
  public final LinearLayout plusVisitorQrCodeShareSmsLay;

  @NonNull
  public final TextView plusVisitorQrCodeShareTig;

  @NonNull
  public final RelativeLayout plusVisitorQrCodeShareTigRel;

  @NonNull
  public final LinearLayout plusVisitorQrCodeShareWebRel;

  @NonNull
  public final LinearLayout plusVisitorQrCodeShareWeixinLay;

  /**
   * plusVisitorQrCodeShowImg and plusVisitorQrCodeTopImg are both ImageView, so swapping them in a
   * constructor call would compile and bind each to the other's view.
   */
  @NonNull
  public final ImageView plusVisitorQrCodeShowImg;

  @NonNull
  public final ImageView plusVisitorQrCodeTopImg;

  @NonNull
  public final RelativeLayout plusVisitorQrCodeTopImgRel;

  @NonNull
  public final TextView plusVisitorQrCodeTopTextMsg;

  @NonNull
  public final TextView plusVisitorQrCodeUserName;

  @NonNull
  public final LinearLayout plusVisitorQrCodeUserNameLay;

  public ActivityAjjyPlusVisitorQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding openHead, @NonNull TextView plusVisitorQrCodeAboutTig,
      @NonNull LinearLayout plusVisitorQrCodeAllLay,
      @NonNull TextView plusVisitorQrCodeEffectiveTime,
      @NonNull LinearLayout plusVisitorQrCodeEffectiveTimeLay,
      @NonNull LinearLayout plusVisitorQrCodeNumberLay,
      @NonNull LinearLayout plusVisitorQrCodeShareQqLay,
      @NonNull RelativeLayout plusVisitorQrCodeShareShowRel,
      @NonNull LinearLayout plusVisitorQrCodeShareSmsLay,
      @NonNull TextView plusVisitorQrCodeShareTig,
      @NonNull RelativeLayout plusVisitorQrCodeShareTigRel,
      @NonNull LinearLayout plusVisitorQrCodeShareWebRel,
      @NonNull LinearLayout plusVisitorQrCodeShareWeixinLay,
      @NonNull ImageView plusVisitorQrCodeShowImg, @NonNull ImageView plusVisitorQrCodeTopImg,
      @NonNull RelativeLayout plusVisitorQrCodeTopImgRel,
      @NonNull TextView plusVisitorQrCodeTopTextMsg, @NonNull TextView plusVisitorQrCodeUserName,
      @NonNull LinearLayout plusVisitorQrCodeUserNameLay) {
    this.rootView = rootView;
    this.openHead = openHead;
    this.plusVisitorQrCodeAboutTig = plusVisitorQrCodeAboutTig;
    this.plusVisitorQrCodeAllLay = plusVisitorQrCodeAllLay;
    this.plusVisitorQrCodeEffectiveTime = plusVisitorQrCodeEffectiveTime;
    this.plusVisitorQrCodeEffectiveTimeLay = plusVisitorQrCodeEffectiveTimeLay;
    this.plusVisitorQrCodeNumberLay = plusVisitorQrCodeNumberLay;
    this.plusVisitorQrCodeShareQqLay = plusVisitorQrCodeShareQqLay;
    this.plusVisitorQrCodeShareShowRel = plusVisitorQrCodeShareShowRel;
    this.plusVisitorQrCodeShareSmsLay = plusVisitorQrCodeShareSmsLay;
    this.plusVisitorQrCodeShareTig = plusVisitorQrCodeShareTig;
    this.plusVisitorQrCodeShareTigRel = plusVisitorQrCodeShareTigRel;
    this.plusVisitorQrCodeShareWebRel = plusVisitorQrCodeShareWebRel;
    this.plusVisitorQrCodeShareWeixinLay = plusVisitorQrCodeShareWeixinLay;
    this.plusVisitorQrCodeShowImg = plusVisitorQrCodeShowImg;
    this.plusVisitorQrCodeTopImg = plusVisitorQrCodeTopImg;
    this.plusVisitorQrCodeTopImgRel = plusVisitorQrCodeTopImgRel;
    this.plusVisitorQrCodeTopTextMsg = plusVisitorQrCodeTopTextMsg;
    this.plusVisitorQrCodeUserName = plusVisitorQrCodeUserName;
    this.plusVisitorQrCodeUserNameLay = plusVisitorQrCodeUserNameLay;
  }

  /**
   * Returns the same RelativeLayout passed to the constructor, typed narrower than ViewBinding's
   * View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form. The root's layout_ attributes are not converted to LayoutParams, so the caller
   * attaches and sizes the root.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate, optionally attach, then bind. If bind throws, any attachment already made stays in
   * place.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent.
    // parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor_qr_code, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants and casts to the declared widget type. A
   * missing view leads to NullPointerException, while a wrong widget class throws
   * ClassCastException at its cast.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorQrCodeBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // Updated just before each lookup so that a break always carries the name of the view that
    // failed.
    String missingId;
    // A labeled block used as a jump target. Any break lands after the return, at the throw.
    missingId: {
      id = R.id.plus_open_head;
      missingId = "plusOpenHead";
      View openHead = rootView.findViewById(id);
      if (openHead == null) {
        break missingId;
      }
      // Exceptions from the nested header bind are not caught here and leave this method
      // unchanged.
      PlusOpenHeadBinding binding_openHead = PlusOpenHeadBinding.bind(openHead);

      id = R.id.plus_visitor_qr_code_about_tig;
      missingId = "plusVisitorQrCodeAboutTig";
      TextView plusVisitorQrCodeAboutTig = (TextView) rootView.findViewById(id);
      if (plusVisitorQrCodeAboutTig == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_all_lay;
      missingId = "plusVisitorQrCodeAllLay";
      LinearLayout plusVisitorQrCodeAllLay = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorQrCodeAllLay == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_effective_time;
      missingId = "plusVisitorQrCodeEffectiveTime";
      TextView plusVisitorQrCodeEffectiveTime = (TextView) rootView.findViewById(id);
      if (plusVisitorQrCodeEffectiveTime == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_effective_time_lay;
      missingId = "plusVisitorQrCodeEffectiveTimeLay";
      LinearLayout plusVisitorQrCodeEffectiveTimeLay = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorQrCodeEffectiveTimeLay == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_number_lay;
      missingId = "plusVisitorQrCodeNumberLay";
      LinearLayout plusVisitorQrCodeNumberLay = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorQrCodeNumberLay == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_share_qq_lay;
      missingId = "plusVisitorQrCodeShareQqLay";
      LinearLayout plusVisitorQrCodeShareQqLay = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorQrCodeShareQqLay == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_share_show_rel;
      missingId = "plusVisitorQrCodeShareShowRel";
      RelativeLayout plusVisitorQrCodeShareShowRel = (RelativeLayout) rootView.findViewById(id);
      if (plusVisitorQrCodeShareShowRel == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_share_sms_lay;
      missingId = "plusVisitorQrCodeShareSmsLay";
      LinearLayout plusVisitorQrCodeShareSmsLay = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorQrCodeShareSmsLay == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_share_tig;
      missingId = "plusVisitorQrCodeShareTig";
      TextView plusVisitorQrCodeShareTig = (TextView) rootView.findViewById(id);
      if (plusVisitorQrCodeShareTig == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_share_tig_rel;
      missingId = "plusVisitorQrCodeShareTigRel";
      RelativeLayout plusVisitorQrCodeShareTigRel = (RelativeLayout) rootView.findViewById(id);
      if (plusVisitorQrCodeShareTigRel == null) {
        break missingId;
      }

      // Cast to LinearLayout although the name ends in Rel, so the layout must use a LinearLayout
      // for this ID.
      id = R.id.plus_visitor_qr_code_share_web_rel;
      missingId = "plusVisitorQrCodeShareWebRel";
      LinearLayout plusVisitorQrCodeShareWebRel = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorQrCodeShareWebRel == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_share_weixin_lay;
      missingId = "plusVisitorQrCodeShareWeixinLay";
      LinearLayout plusVisitorQrCodeShareWeixinLay = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorQrCodeShareWeixinLay == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_show_img;
      missingId = "plusVisitorQrCodeShowImg";
      ImageView plusVisitorQrCodeShowImg = (ImageView) rootView.findViewById(id);
      if (plusVisitorQrCodeShowImg == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_top_img;
      missingId = "plusVisitorQrCodeTopImg";
      ImageView plusVisitorQrCodeTopImg = (ImageView) rootView.findViewById(id);
      if (plusVisitorQrCodeTopImg == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_top_img_rel;
      missingId = "plusVisitorQrCodeTopImgRel";
      RelativeLayout plusVisitorQrCodeTopImgRel = (RelativeLayout) rootView.findViewById(id);
      if (plusVisitorQrCodeTopImgRel == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_top_text_msg;
      missingId = "plusVisitorQrCodeTopTextMsg";
      TextView plusVisitorQrCodeTopTextMsg = (TextView) rootView.findViewById(id);
      if (plusVisitorQrCodeTopTextMsg == null) {
        break missingId;
      }

      id = R.id.plus_visitor_qr_code_user_name;
      missingId = "plusVisitorQrCodeUserName";
      TextView plusVisitorQrCodeUserName = (TextView) rootView.findViewById(id);
      if (plusVisitorQrCodeUserName == null) {
        break missingId;
      }

      // Final of 19 lookups. Passing it means every required view was found.
      id = R.id.plus_visitor_qr_code_user_name_lay;
      missingId = "plusVisitorQrCodeUserNameLay";
      LinearLayout plusVisitorQrCodeUserNameLay = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorQrCodeUserNameLay == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a non-RelativeLayout root
      // fails late with ClassCastException.
      return new ActivityAjjyPlusVisitorQrCodeBinding((RelativeLayout) rootView, binding_openHead,
          plusVisitorQrCodeAboutTig, plusVisitorQrCodeAllLay, plusVisitorQrCodeEffectiveTime,
          plusVisitorQrCodeEffectiveTimeLay, plusVisitorQrCodeNumberLay, plusVisitorQrCodeShareQqLay,
          plusVisitorQrCodeShareShowRel, plusVisitorQrCodeShareSmsLay, plusVisitorQrCodeShareTig,
          plusVisitorQrCodeShareTigRel, plusVisitorQrCodeShareWebRel, plusVisitorQrCodeShareWeixinLay,
          plusVisitorQrCodeShowImg, plusVisitorQrCodeTopImg, plusVisitorQrCodeTopImgRel,
          plusVisitorQrCodeTopTextMsg, plusVisitorQrCodeUserName, plusVisitorQrCodeUserNameLay);
    }
    // The message appends the field-style name, e.g. "Missing required view with ID:
    // plusVisitorQrCodeShowImg", not the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
