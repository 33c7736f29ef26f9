/*
 * Gives typed access to fourteen views of the activity_ajjy_plus_qr_code_open layout: an included
 * head bound through PlusOpenHeadBinding, plus text views, image views, and RelativeLayout and
 * LinearLayout containers. Callers get an instance from inflate, which creates the tree and calls
 * bind, or by calling bind on a tree they already hold. bind checks the ids in the order of the
 * constructor's parameters. It either returns a binding with every field set or throws a
 * NullPointerException naming the first view it could not find.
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

public final class ActivityAjjyPlusQrCodeOpenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the binding made from the view with id plus_open_head rather than that view itself.
   */
  @NonNull
  public final PlusOpenHeadBinding plusOpenHead;

  @NonNull
  public final TextView plusSmartQrCodeAboutTig;

  @NonNull
  public final RelativeLayout plusSmartQrCodeAboutTigRel;

  @NonNull
  public final RelativeLayout plusSmartQrCodeEffectiveOffRel;

  @NonNull
  public final TextView plusSmartQrCodeEffectiveTig;

  @NonNull
  public final TextView plusSmartQrCodeEffectiveTime;

  @NonNull
  public final RelativeLayout plusSmartQrCodeEffectiveTimeRel;

  @NonNull
  public final TextView plusSmartQrCodeEffectiveTimeTig;

  @NonNull
  public final LinearLayout plusSmartQrCodeNumberLay;

  @NonNull
  public final TextView plusSmartQrCodeShowAboutText;

  @NonNull
  public final ImageView plusSmartQrCodeShowImg;

  @NonNull
  public final ImageView plusSmartQrCodeTopImg;

  @NonNull
  public final RelativeLayout plusSmartQrCodeTopImgRel;

  @NonNull
  public final TextView plusSmartQrCodeTopTextMsg;

  /**
   * Stores each argument in the field of the same name with no null checks. bind is the path that
   * guarantees every argument was found; calling the constructor directly leaves that to the
   * caller.
   */
  public ActivityAjjyPlusQrCodeOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding plusOpenHead, @NonNull TextView plusSmartQrCodeAboutTig,
      @NonNull RelativeLayout plusSmartQrCodeAboutTigRel,
      @NonNull RelativeLayout plusSmartQrCodeEffectiveOffRel,
      @NonNull TextView plusSmartQrCodeEffectiveTig,
      @NonNull TextView plusSmartQrCodeEffectiveTime,
      @NonNull RelativeLayout plusSmartQrCodeEffectiveTimeRel,
      @NonNull TextView plusSmartQrCodeEffectiveTimeTig,
      @NonNull LinearLayout plusSmartQrCodeNumberLay,
      @NonNull TextView plusSmartQrCodeShowAboutText, @NonNull ImageView plusSmartQrCodeShowImg,
      @NonNull ImageView plusSmartQrCodeTopImg, @NonNull RelativeLayout plusSmartQrCodeTopImgRel,
      @NonNull TextView plusSmartQrCodeTopTextMsg) {
    this.rootView = rootView;
    this.plusOpenHead = plusOpenHead;
    this.plusSmartQrCodeAboutTig = plusSmartQrCodeAboutTig;
    this.plusSmartQrCodeAboutTigRel = plusSmartQrCodeAboutTigRel;
    this.plusSmartQrCodeEffectiveOffRel = plusSmartQrCodeEffectiveOffRel;
    this.plusSmartQrCodeEffectiveTig = plusSmartQrCodeEffectiveTig;
    this.plusSmartQrCodeEffectiveTime = plusSmartQrCodeEffectiveTime;
    this.plusSmartQrCodeEffectiveTimeRel = plusSmartQrCodeEffectiveTimeRel;
    this.plusSmartQrCodeEffectiveTimeTig = plusSmartQrCodeEffectiveTimeTig;
    this.plusSmartQrCodeNumberLay = plusSmartQrCodeNumberLay;
    this.plusSmartQrCodeShowAboutText = plusSmartQrCodeShowAboutText;
    this.plusSmartQrCodeShowImg = plusSmartQrCodeShowImg;
    this.plusSmartQrCodeTopImg = plusSmartQrCodeTopImg;
    this.plusSmartQrCodeTopImgRel = plusSmartQrCodeTopImgRel;
    this.plusSmartQrCodeTopTextMsg = plusSmartQrCodeTopTextMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusQrCodeOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until a
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusQrCodeOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params at this call. The add happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_qr_code_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusQrCodeOpenBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The head is looked up and bound first, so PlusOpenHeadBinding.bind runs even when a later
      // view is missing and the method then throws.
      missingId = "plusOpenHead";
      View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
      if (plusOpenHead == null) {
        break missingId;
      }
      PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

      // Every lookup from here follows the same pattern: record the name, find and cast the view,
      // break on null. For example, with plus_smart_qr_code_effective_tig absent, the first four
      // checks pass, missingId becomes plusSmartQrCodeEffectiveTig, and the remaining nine ids are
      // never examined.
      missingId = "plusSmartQrCodeAboutTig";
      // A view with this id but of another class makes the cast throw ClassCastException instead
      // of reaching the missing-view error.
      TextView plusSmartQrCodeAboutTig =
          (TextView) rootView.findViewById(R.id.plus_smart_qr_code_about_tig);
      if (plusSmartQrCodeAboutTig == null) {
        break missingId;
      }

      missingId = "plusSmartQrCodeAboutTigRel";
      RelativeLayout plusSmartQrCodeAboutTigRel =
          (RelativeLayout) rootView.findViewById(R.id.plus_smart_qr_code_about_tig_rel);
      if (plusSmartQrCodeAboutTigRel == null) {
        break missingId;
      }

      missingId = "plusSmartQrCodeEffectiveOffRel";
      RelativeLayout plusSmartQrCodeEffectiveOffRel =
          (RelativeLayout) rootView.findViewById(R.id.plus_smart_qr_code_effective_off_rel);
      if (plusSmartQrCodeEffectiveOffRel == null) {
        break missingId;
      }

      missingId = "plusSmartQrCodeEffectiveTig";
      TextView plusSmartQrCodeEffectiveTig =
          (TextView) rootView.findViewById(R.id.plus_smart_qr_code_effective_tig);
      if (plusSmartQrCodeEffectiveTig == null) {
        break missingId;
      }

      missingId = "plusSmartQrCodeEffectiveTime";
      TextView plusSmartQrCodeEffectiveTime =
          (TextView) rootView.findViewById(R.id.plus_smart_qr_code_effective_time);
      if (plusSmartQrCodeEffectiveTime == null) {
        break missingId;
      }

      missingId = "plusSmartQrCodeEffectiveTimeRel";
      RelativeLayout plusSmartQrCodeEffectiveTimeRel =
          (RelativeLayout) rootView.findViewById(R.id.plus_smart_qr_code_effective_time_rel);
      if (plusSmartQrCodeEffectiveTimeRel == null) {
        break missingId;
      }

      missingId = "plusSmartQrCodeEffectiveTimeTig";
      TextView plusSmartQrCodeEffectiveTimeTig =
          (TextView) rootView.findViewById(R.id.plus_smart_qr_code_effective_time_tig);
      if (plusSmartQrCodeEffectiveTimeTig == null) {
        break missingId;
      }

      missingId = "plusSmartQrCodeNumberLay";
      LinearLayout plusSmartQrCodeNumberLay =
          (LinearLayout) rootView.findViewById(R.id.plus_smart_qr_code_number_lay);
      if (plusSmartQrCodeNumberLay == null) {
        break missingId;
      }

      missingId = "plusSmartQrCodeShowAboutText";
      TextView plusSmartQrCodeShowAboutText =
          (TextView) rootView.findViewById(R.id.plus_smart_qr_code_show_about_text);
      if (plusSmartQrCodeShowAboutText == null) {
        break missingId;
      }

      missingId = "plusSmartQrCodeShowImg";
      ImageView plusSmartQrCodeShowImg =
          (ImageView) rootView.findViewById(R.id.plus_smart_qr_code_show_img);
      if (plusSmartQrCodeShowImg == null) {
        break missingId;
      }

      missingId = "plusSmartQrCodeTopImg";
      ImageView plusSmartQrCodeTopImg =
          (ImageView) rootView.findViewById(R.id.plus_smart_qr_code_top_img);
      if (plusSmartQrCodeTopImg == null) {
        break missingId;
      }

      missingId = "plusSmartQrCodeTopImgRel";
      RelativeLayout plusSmartQrCodeTopImgRel =
          (RelativeLayout) rootView.findViewById(R.id.plus_smart_qr_code_top_img_rel);
      if (plusSmartQrCodeTopImgRel == null) {
        break missingId;
      }

      missingId = "plusSmartQrCodeTopTextMsg";
      TextView plusSmartQrCodeTopTextMsg =
          (TextView) rootView.findViewById(R.id.plus_smart_qr_code_top_text_msg);
      if (plusSmartQrCodeTopTextMsg == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many share an exact type, so swapping
      // two TextViews or two RelativeLayouts would still compile and wire the wrong views. The
      // root cast also fails for a tree whose top view is not a RelativeLayout.
      return new ActivityAjjyPlusQrCodeOpenBinding((RelativeLayout) rootView, binding_plusOpenHead,
          plusSmartQrCodeAboutTig, plusSmartQrCodeAboutTigRel, plusSmartQrCodeEffectiveOffRel,
          plusSmartQrCodeEffectiveTig, plusSmartQrCodeEffectiveTime,
          plusSmartQrCodeEffectiveTimeRel, plusSmartQrCodeEffectiveTimeTig,
          plusSmartQrCodeNumberLay, plusSmartQrCodeShowAboutText, plusSmartQrCodeShowImg,
          plusSmartQrCodeTopImg, plusSmartQrCodeTopImgRel, plusSmartQrCodeTopTextMsg);
    }
    // Reached only by a break, so missingId holds the name assigned just before the failing
    // lookup. That name is the Java field name, not the XML id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
