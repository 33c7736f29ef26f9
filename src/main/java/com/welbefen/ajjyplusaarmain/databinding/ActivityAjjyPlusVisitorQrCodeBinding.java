/*
 * Builds a typed holder for the visitor QR code screen's layout, giving callers direct references
 * to its header binding, text views, containers and two ImageViews. Both inflate methods load the
 * layout and end in bind. bind resolves each required ID in a fixed order and wraps the header
 * view with PlusOpenHeadBinding. Any absent view makes bind throw a NullPointerException naming
 * the field, so a binding from bind never holds a missing view. The object keeps no state besides
 * the references passed to its constructor.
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
 * All fields are public and final, set once in the constructor, and point at live views inside the
 * bound tree.
 */
public final class ActivityAjjyPlusVisitorQrCodeBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout; the layout's outermost element must therefore
   * be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds a PlusOpenHeadBinding built from the view with ID plus_open_head, so the header's inner
   * views are reached through this object rather than looked up again.
   */
  @NonNull
  public final PlusOpenHeadBinding plusOpenHead;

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

  /**
   * A LinearLayout despite the Rel in its name. The field type must match the layout element,
   * because bind assigns findViewById's result to it and a different element type throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout plusVisitorQrCodeShareWebRel;

  @NonNull
  public final LinearLayout plusVisitorQrCodeShareWeixinLay;

  /**
   * One of the two ImageViews here. It has its own ID, separate from plusVisitorQrCodeTopImg, and
   * bind checks it before that one.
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

  /**
   * Copies each argument into its field without checking for null. The NonNull annotations are
   * hints for tools and do not stop a direct caller from passing null.
   */
  public ActivityAjjyPlusVisitorQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding plusOpenHead, @NonNull TextView plusVisitorQrCodeAboutTig,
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
    this.plusOpenHead = plusOpenHead;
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
   * Returns the bound root typed as RelativeLayout, which narrows the View return type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container and the caller must place it.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when supplied, lets the inflater build layout parameters suited to it.
   * attachToParent set to true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root. True would return parent instead,
    // which is not the view bind needs.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing-view exception leaves the root already attached to
    // parent.
    return bind(root);
  }

  /**
   * Resolves each required view below rootView, or rootView itself, by ID, stopping at the first
   * one that is absent. The lookup order decides which name is reported when several views are
   * missing.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorQrCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // The name is recorded before each lookup so that the break, taken right after a null result,
    // leaves the block with the matching field name.
    missingId: {
      missingId = "plusOpenHead";
      View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
      if (plusOpenHead == null) {
        break missingId;
      }
      // Runs only after the null check, and it is the only lookup whose result is wrapped instead
      // of stored directly.
      PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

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

      // Worked case: if plus_visitor_qr_code_show_img is missing but every earlier ID is present,
      // missingId is "plusVisitorQrCodeShowImg" when the null check breaks. The thrown message is
      // then "Missing required view with ID: plusVisitorQrCodeShowImg".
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

      // Reached only after all lookups succeed. The RelativeLayout cast can still fail if the root
      // has another type. The arguments must follow the constructor's parameter order, since
      // several share a type and a swap would compile silently.
      return new ActivityAjjyPlusVisitorQrCodeBinding((RelativeLayout) rootView, binding_plusOpenHead,
          plusVisitorQrCodeAboutTig, plusVisitorQrCodeAllLay, plusVisitorQrCodeEffectiveTime,
          plusVisitorQrCodeEffectiveTimeLay, plusVisitorQrCodeNumberLay,
          plusVisitorQrCodeShareQqLay, plusVisitorQrCodeShareShowRel, plusVisitorQrCodeShareSmsLay,
          plusVisitorQrCodeShareTig, plusVisitorQrCodeShareTigRel, plusVisitorQrCodeShareWebRel,
          plusVisitorQrCodeShareWeixinLay, plusVisitorQrCodeShowImg, plusVisitorQrCodeTopImg,
          plusVisitorQrCodeTopImgRel, plusVisitorQrCodeTopTextMsg, plusVisitorQrCodeUserName,
          plusVisitorQrCodeUserNameLay);
    }
    // Reached only by a break, so missingId names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
