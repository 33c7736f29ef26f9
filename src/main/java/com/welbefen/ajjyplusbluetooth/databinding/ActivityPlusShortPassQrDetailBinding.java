/*
 * Wraps the view tree of the activity_plus_short_pass_qr_detail layout and exposes each required
 * child as a final field, so callers skip repeated lookups. Both inflate overloads end in bind.
 * bind looks up every child by resource ID under the given root, wraps the plus_open_head view in
 * a nested PlusOpenHeadBinding, and hands everything to the constructor. If any lookup returns
 * null, bind throws a NullPointerException naming that view, so bind returns a binding only when
 * all nineteen lookups succeed. The fields are final and set once, so a binding stays tied to the
 * tree it was built from.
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
 * 臨時ID 二維碼
 * A {@link ViewBinding} implementation for {@code activity_plus_short_pass_qr_detail}
 */
public final class ActivityPlusShortPassQrDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts whatever view it receives to RelativeLayout, so
   * the layout's top element must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the header, found under the ID plus_open_head. The field name openHead and
   * the reported id string plusOpenHead therefore do not match each other.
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

  /**
   * Stores the given views as they are, with no checks. bind is the path that ensures none is
   * null, so a direct caller must supply non-null views from one tree itself.
   */
  public ActivityPlusShortPassQrDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding openHead, @NonNull TextView plusVisitorQrCodeAboutTig,
      @NonNull LinearLayout plusVisitorQrCodeAllLay,
      @NonNull TextView plusVisitorQrCodeEffectiveTime,
      @NonNull LinearLayout plusVisitorQrCodeEffectiveTimeLay,
      @NonNull LinearLayout plusVisitorQrCodeNumberLay,
      @NonNull LinearLayout plusVisitorQrCodeShareQqLay,
      @NonNull RelativeLayout plusVisitorQrCodeShareShowRel,
      @NonNull LinearLayout plusVisitorQrCodeShareSmsLay, @NonNull TextView plusVisitorQrCodeShareTig,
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
   * Returns the same object bind received, which is the view to hand to whatever hosts this
   * layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityPlusShortPassQrDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusShortPassQrDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and addView below does the attaching. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_plus_short_pass_qr_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a child is missing, the inflated root has already
    // been added to the parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityPlusShortPassQrDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String id;
    // Labeled block: each failed lookup stores the field name in id and breaks to the single throw
    // after the block. Reaching the return at the end of the block means every lookup succeeded.
    missingId: {
      View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
      if (plusOpenHead == null) {
        id = "plusOpenHead";
        break missingId;
      }
      // The header binding is built before the other lookups, so an error inside the header's own
      // bind surfaces before any later missing view is reported.
      PlusOpenHeadBinding binding_openHead = PlusOpenHeadBinding.bind(plusOpenHead);

      // findViewById searches the whole subtree under rootView, so these views may sit at any
      // depth. The declared type is enforced at the assignment: a view of another class under this
      // ID throws ClassCastException rather than the missing-view error.
      TextView plusVisitorQrCodeAboutTig = rootView.findViewById(R.id.plus_visitor_qr_code_about_tig);
      if (plusVisitorQrCodeAboutTig == null) {
        id = "plusVisitorQrCodeAboutTig";
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing, only the first in this
      // order is named in the exception.
      LinearLayout plusVisitorQrCodeAllLay = rootView.findViewById(R.id.plus_visitor_qr_code_all_lay);
      if (plusVisitorQrCodeAllLay == null) {
        id = "plusVisitorQrCodeAllLay";
        break missingId;
      }

      TextView plusVisitorQrCodeEffectiveTime = rootView.findViewById(R.id.plus_visitor_qr_code_effective_time);
      if (plusVisitorQrCodeEffectiveTime == null) {
        id = "plusVisitorQrCodeEffectiveTime";
        break missingId;
      }

      LinearLayout plusVisitorQrCodeEffectiveTimeLay = rootView.findViewById(R.id.plus_visitor_qr_code_effective_time_lay);
      if (plusVisitorQrCodeEffectiveTimeLay == null) {
        id = "plusVisitorQrCodeEffectiveTimeLay";
        break missingId;
      }

      LinearLayout plusVisitorQrCodeNumberLay = rootView.findViewById(R.id.plus_visitor_qr_code_number_lay);
      if (plusVisitorQrCodeNumberLay == null) {
        id = "plusVisitorQrCodeNumberLay";
        break missingId;
      }

      LinearLayout plusVisitorQrCodeShareQqLay = rootView.findViewById(R.id.plus_visitor_qr_code_share_qq_lay);
      if (plusVisitorQrCodeShareQqLay == null) {
        id = "plusVisitorQrCodeShareQqLay";
        break missingId;
      }

      RelativeLayout plusVisitorQrCodeShareShowRel = rootView.findViewById(R.id.plus_visitor_qr_code_share_show_rel);
      if (plusVisitorQrCodeShareShowRel == null) {
        id = "plusVisitorQrCodeShareShowRel";
        break missingId;
      }

      LinearLayout plusVisitorQrCodeShareSmsLay = rootView.findViewById(R.id.plus_visitor_qr_code_share_sms_lay);
      if (plusVisitorQrCodeShareSmsLay == null) {
        id = "plusVisitorQrCodeShareSmsLay";
        break missingId;
      }

      TextView plusVisitorQrCodeShareTig = rootView.findViewById(R.id.plus_visitor_qr_code_share_tig);
      if (plusVisitorQrCodeShareTig == null) {
        id = "plusVisitorQrCodeShareTig";
        break missingId;
      }

      RelativeLayout plusVisitorQrCodeShareTigRel = rootView.findViewById(R.id.plus_visitor_qr_code_share_tig_rel);
      if (plusVisitorQrCodeShareTigRel == null) {
        id = "plusVisitorQrCodeShareTigRel";
        break missingId;
      }

      // Declared as LinearLayout despite the Rel suffix, so the view under
      // plus_visitor_qr_code_share_web_rel must be a LinearLayout or this assignment throws
      // ClassCastException.
      LinearLayout plusVisitorQrCodeShareWebRel = rootView.findViewById(R.id.plus_visitor_qr_code_share_web_rel);
      if (plusVisitorQrCodeShareWebRel == null) {
        id = "plusVisitorQrCodeShareWebRel";
        break missingId;
      }

      LinearLayout plusVisitorQrCodeShareWeixinLay = rootView.findViewById(R.id.plus_visitor_qr_code_share_weixin_lay);
      if (plusVisitorQrCodeShareWeixinLay == null) {
        id = "plusVisitorQrCodeShareWeixinLay";
        break missingId;
      }

      ImageView plusVisitorQrCodeShowImg = rootView.findViewById(R.id.plus_visitor_qr_code_show_img);
      if (plusVisitorQrCodeShowImg == null) {
        id = "plusVisitorQrCodeShowImg";
        break missingId;
      }

      ImageView plusVisitorQrCodeTopImg = rootView.findViewById(R.id.plus_visitor_qr_code_top_img);
      if (plusVisitorQrCodeTopImg == null) {
        id = "plusVisitorQrCodeTopImg";
        break missingId;
      }

      RelativeLayout plusVisitorQrCodeTopImgRel = rootView.findViewById(R.id.plus_visitor_qr_code_top_img_rel);
      if (plusVisitorQrCodeTopImgRel == null) {
        id = "plusVisitorQrCodeTopImgRel";
        break missingId;
      }

      TextView plusVisitorQrCodeTopTextMsg = rootView.findViewById(R.id.plus_visitor_qr_code_top_text_msg);
      if (plusVisitorQrCodeTopTextMsg == null) {
        id = "plusVisitorQrCodeTopTextMsg";
        break missingId;
      }

      TextView plusVisitorQrCodeUserName = rootView.findViewById(R.id.plus_visitor_qr_code_user_name);
      if (plusVisitorQrCodeUserName == null) {
        id = "plusVisitorQrCodeUserName";
        break missingId;
      }

      LinearLayout plusVisitorQrCodeUserNameLay = rootView.findViewById(R.id.plus_visitor_qr_code_user_name_lay);
      if (plusVisitorQrCodeUserNameLay == null) {
        id = "plusVisitorQrCodeUserNameLay";
        break missingId;
      }

      // The root cast happens only here, after all nineteen lookups succeed. A non-RelativeLayout
      // root therefore passes every null check and then fails with ClassCastException.
      return new ActivityPlusShortPassQrDetailBinding((RelativeLayout) rootView, binding_openHead,
          plusVisitorQrCodeAboutTig, plusVisitorQrCodeAllLay, plusVisitorQrCodeEffectiveTime,
          plusVisitorQrCodeEffectiveTimeLay, plusVisitorQrCodeNumberLay,
          plusVisitorQrCodeShareQqLay, plusVisitorQrCodeShareShowRel, plusVisitorQrCodeShareSmsLay,
          plusVisitorQrCodeShareTig, plusVisitorQrCodeShareTigRel, plusVisitorQrCodeShareWebRel,
          plusVisitorQrCodeShareWeixinLay, plusVisitorQrCodeShowImg, plusVisitorQrCodeTopImg,
          plusVisitorQrCodeTopImgRel, plusVisitorQrCodeTopTextMsg, plusVisitorQrCodeUserName,
          plusVisitorQrCodeUserNameLay);
    }
    // Reached only through a break. For example, if plus_visitor_qr_code_share_tig is absent, the
    // message is "Missing required view with ID: plusVisitorQrCodeShareTig".
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
