/*
 * Wraps the view tree of the activity_plus_short_pass_qr_detail layout in one object. The object
 * holds typed, final references to the root RelativeLayout, a nested header binding and 18 further
 * child views, so callers use fields instead of repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or call bind directly on
 * a view tree that already exists. bind resolves all 19 children in a fixed order and fails on the
 * first one that is absent. Only after every lookup succeeds does it call the constructor, so a
 * binding built by bind never holds a view that was not found.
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

/**
 * Every field is public and final and is set once by the constructor. A binding therefore keeps
 * pointing at the views it was built with, even if the tree is changed after bind, for example by
 * removing or replacing one of those views.
 */
public final class ActivityPlusShortPassQrDetailBinding implements ViewBinding {
  /**
   * Root of the layout; bind obtains it by casting the view it was given, so the layout's
   * top-level element has to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the included header, built in bind from the view with id plus_open_head.
   * The reported name and the field name therefore differ: a missing header is reported as
   * plusOpenHead, not head.
   */
  @NonNull
  public final PlusOpenHeadBinding head;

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

  public ActivityPlusShortPassQrDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding head, @NonNull TextView plusVisitorQrCodeAboutTig,
      @NonNull LinearLayout plusVisitorQrCodeAllLay,
      @NonNull TextView plusVisitorQrCodeEffectiveTime,
      @NonNull LinearLayout plusVisitorQrCodeEffectiveTimeLay,
      @NonNull LinearLayout plusVisitorQrCodeNumberLay,
      @NonNull LinearLayout plusVisitorQrCodeShareQqLay,
      @NonNull RelativeLayout plusVisitorQrCodeShareShowRel,
      @NonNull LinearLayout plusVisitorQrCodeShareSmsLay, @NonNull TextView plusVisitorQrCodeShareTig,
      @NonNull RelativeLayout plusVisitorQrCodeShareTigRel,
      @NonNull LinearLayout plusVisitorQrCodeShareWebRel,
      @NonNull LinearLayout plusVisitorQrCodeShareWeixinLay, @NonNull ImageView plusVisitorQrCodeShowImg,
      @NonNull ImageView plusVisitorQrCodeTopImg, @NonNull RelativeLayout plusVisitorQrCodeTopImgRel,
      @NonNull TextView plusVisitorQrCodeTopTextMsg, @NonNull TextView plusVisitorQrCodeUserName,
      @NonNull LinearLayout plusVisitorQrCodeUserNameLay) {
    this.rootView = rootView;
    this.head = head;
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
   * Narrows the View return type of ViewBinding to RelativeLayout; it is the same object that bind
   * cast, and the view to place on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container to build layout params for, and
   * the root's layout_ attributes from XML are not turned into layout params.
   */
  @NonNull
  public static ActivityPlusShortPassQrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root itself afterwards, so bind receives
   * the layout's own root; with attachToRoot true, LayoutInflater would return parent instead, and
   * bind would then search parent's whole tree rather than the new layout.
   */
  @NonNull
  public static ActivityPlusShortPassQrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even unattached, lets LayoutInflater build layout params of parent's
    // type from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_plus_short_pass_qr_detail, parent, false);
    // attachToParent set to true needs a non-null parent, since parent.addView is then called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the freshly inflated tree lacks any of the 19 required ids.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as its root is a RelativeLayout
   * and it contains every required id; findViewById searches the given view itself and all its
   * descendants. For example, if both plus_visitor_qr_code_top_img and
   * plus_visitor_qr_code_user_name are absent, the lookups stop at the first one, and the message
   * ends in plusVisitorQrCodeTopImg.
   */
  @NonNull
  public static ActivityPlusShortPassQrDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by name.
    String missingId;
    // Each break leaves this labeled block with missingId still naming the lookup that just
    // failed. It skips every later lookup and the return, so control falls through to the throw
    // below.
    missingId: {
      // Set before each lookup, not after, so at any break it already names the view that was not
      // found.
      missingId = "plusOpenHead";
      View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
      if (plusOpenHead == null) {
        break missingId;
      }
      // The header is first found as a plain view by id and only then wrapped in its own binding;
      // it is the one child stored as a binding rather than as a view.
      PlusOpenHeadBinding binding_head = PlusOpenHeadBinding.bind(plusOpenHead);

      missingId = "plusVisitorQrCodeAboutTig";
      TextView plusVisitorQrCodeAboutTig = rootView.findViewById(R.id.plus_visitor_qr_code_about_tig);
      if (plusVisitorQrCodeAboutTig == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeAllLay";
      LinearLayout plusVisitorQrCodeAllLay = rootView.findViewById(R.id.plus_visitor_qr_code_all_lay);
      if (plusVisitorQrCodeAllLay == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeEffectiveTime";
      TextView plusVisitorQrCodeEffectiveTime = rootView.findViewById(R.id.plus_visitor_qr_code_effective_time);
      if (plusVisitorQrCodeEffectiveTime == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeEffectiveTimeLay";
      LinearLayout plusVisitorQrCodeEffectiveTimeLay = rootView.findViewById(R.id.plus_visitor_qr_code_effective_time_lay);
      if (plusVisitorQrCodeEffectiveTimeLay == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeNumberLay";
      LinearLayout plusVisitorQrCodeNumberLay = rootView.findViewById(R.id.plus_visitor_qr_code_number_lay);
      if (plusVisitorQrCodeNumberLay == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeShareQqLay";
      LinearLayout plusVisitorQrCodeShareQqLay = rootView.findViewById(R.id.plus_visitor_qr_code_share_qq_lay);
      if (plusVisitorQrCodeShareQqLay == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeShareShowRel";
      RelativeLayout plusVisitorQrCodeShareShowRel = rootView.findViewById(R.id.plus_visitor_qr_code_share_show_rel);
      if (plusVisitorQrCodeShareShowRel == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeShareSmsLay";
      LinearLayout plusVisitorQrCodeShareSmsLay = rootView.findViewById(R.id.plus_visitor_qr_code_share_sms_lay);
      if (plusVisitorQrCodeShareSmsLay == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeShareTig";
      TextView plusVisitorQrCodeShareTig = rootView.findViewById(R.id.plus_visitor_qr_code_share_tig);
      if (plusVisitorQrCodeShareTig == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeShareTigRel";
      RelativeLayout plusVisitorQrCodeShareTigRel = rootView.findViewById(R.id.plus_visitor_qr_code_share_tig_rel);
      if (plusVisitorQrCodeShareTigRel == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeShareWebRel";
      LinearLayout plusVisitorQrCodeShareWebRel = rootView.findViewById(R.id.plus_visitor_qr_code_share_web_rel);
      if (plusVisitorQrCodeShareWebRel == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeShareWeixinLay";
      LinearLayout plusVisitorQrCodeShareWeixinLay = rootView.findViewById(R.id.plus_visitor_qr_code_share_weixin_lay);
      if (plusVisitorQrCodeShareWeixinLay == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeShowImg";
      ImageView plusVisitorQrCodeShowImg = rootView.findViewById(R.id.plus_visitor_qr_code_show_img);
      if (plusVisitorQrCodeShowImg == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeTopImg";
      ImageView plusVisitorQrCodeTopImg = rootView.findViewById(R.id.plus_visitor_qr_code_top_img);
      if (plusVisitorQrCodeTopImg == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeTopImgRel";
      RelativeLayout plusVisitorQrCodeTopImgRel = rootView.findViewById(R.id.plus_visitor_qr_code_top_img_rel);
      if (plusVisitorQrCodeTopImgRel == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeTopTextMsg";
      TextView plusVisitorQrCodeTopTextMsg = rootView.findViewById(R.id.plus_visitor_qr_code_top_text_msg);
      if (plusVisitorQrCodeTopTextMsg == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeUserName";
      TextView plusVisitorQrCodeUserName = rootView.findViewById(R.id.plus_visitor_qr_code_user_name);
      if (plusVisitorQrCodeUserName == null) {
        break missingId;
      }

      missingId = "plusVisitorQrCodeUserNameLay";
      LinearLayout plusVisitorQrCodeUserNameLay = rootView.findViewById(R.id.plus_visitor_qr_code_user_name_lay);
      if (plusVisitorQrCodeUserNameLay == null) {
        break missingId;
      }

      // Reached only when all 19 lookups succeeded. If rootView is some other view type, the cast
      // throws ClassCastException, not the NullPointerException below.
      return new ActivityPlusShortPassQrDetailBinding((RelativeLayout) rootView, binding_head,
          plusVisitorQrCodeAboutTig, plusVisitorQrCodeAllLay, plusVisitorQrCodeEffectiveTime,
          plusVisitorQrCodeEffectiveTimeLay, plusVisitorQrCodeNumberLay,
          plusVisitorQrCodeShareQqLay, plusVisitorQrCodeShareShowRel, plusVisitorQrCodeShareSmsLay,
          plusVisitorQrCodeShareTig, plusVisitorQrCodeShareTigRel, plusVisitorQrCodeShareWebRel,
          plusVisitorQrCodeShareWeixinLay, plusVisitorQrCodeShowImg, plusVisitorQrCodeTopImg,
          plusVisitorQrCodeTopImgRel, plusVisitorQrCodeTopTextMsg, plusVisitorQrCodeUserName,
          plusVisitorQrCodeUserNameLay);
    }
    // Reports a missing view as a NullPointerException whose message carries the camel-case name
    // set before the failed lookup, not the XML id; for example, an absent
    // plus_visitor_qr_code_share_tig gives "Missing required view with ID:
    // plusVisitorQrCodeShareTig".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
