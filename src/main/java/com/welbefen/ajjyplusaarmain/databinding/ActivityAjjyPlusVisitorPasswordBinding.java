/*
 * Wraps the visitor password screen's inflated layout in one object whose final fields point
 * straight at its views, so callers look each view up once instead of calling findViewById again
 * and again. Either inflate method loads the layout resource and hands the result to bind. bind
 * finds every required view by its ID, wraps the included header in PlusOpenHeadBinding, and
 * passes them all to the constructor. A missing view stops bind with a NullPointerException that
 * names the field, so any binding bind returns has every field set. After construction the object
 * holds only these references, and its methods can be called in any order.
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
 * Implements ViewBinding so that getRoot can be used wherever the library expects a binding's
 * root. Every field is public and final and is assigned exactly once, in the constructor.
 */
public final class ActivityAjjyPlusVisitorPasswordBinding implements ViewBinding {
  /**
   * The same view object that bind received. bind casts its argument to RelativeLayout, so the
   * outermost element of the layout must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A child binding for the included header, not the raw header view. bind builds it with
   * PlusOpenHeadBinding.bind from the view with ID plus_open_head, and the header's own views are
   * reached through it.
   */
  @NonNull
  public final PlusOpenHeadBinding plusOpenHead;

  @NonNull
  public final RelativeLayout plusVisitorPassShareShowItRel;

  @NonNull
  public final TextView plusVisitorPasswordAboutTig;

  @NonNull
  public final TextView plusVisitorPasswordEffectiveTime;

  @NonNull
  public final LinearLayout plusVisitorPasswordEffectiveTimeLay;

  @NonNull
  public final TextView plusVisitorPasswordInputTig;

  /**
   * The first of six separate TextViews, Number1 to Number6, each with its own ID. bind looks them
   * up in numeric order, so when several are absent the lowest-numbered one is reported.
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
   * Declared as a LinearLayout although its name ends in Rel. Each field type must match the
   * element type in the layout: bind assigns findViewById's result to that type, and a mismatch
   * throws ClassCastException.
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
   * Stores each argument as given, with no checks. The NonNull annotations guide tools but are not
   * enforced at run time, so a caller other than bind could still pass null here.
   */
  public ActivityAjjyPlusVisitorPasswordBinding(@NonNull RelativeLayout rootView,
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
      @NonNull ImageView plusVisitorPasswordTopImg, @NonNull RelativeLayout plusVisitorPasswordTopImgRel,
      @NonNull TextView plusVisitorPasswordTopTextMsg, @NonNull TextView plusVisitorPasswordUserName,
      @NonNull LinearLayout plusVisitorPasswordUserNameLay) {
    this.rootView = rootView;
    this.plusOpenHead = plusOpenHead;
    this.plusVisitorPassShareShowItRel = plusVisitorPassShareShowItRel;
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
  }

  /**
   * Returns the exact RelativeLayout handed to bind. Its declared type is narrower than the View
   * that ViewBinding requires, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null and false means the root takes no layout parameters from any container and is
   * attached to nothing. The caller must place the returned root in a window or parent.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_ajjy_plus_visitor_password, then binds it. A non-null parent is passed to
   * the inflater only so that the root's layout parameters are built for that container. When
   * attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately makes the inflater return the new root itself.
    // Inflating with true would return the parent instead, and bind could not use that.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. If a view is missing, the exception is thrown while the root
    // is already added to parent.
    return bind(root);
  }

  /**
   * Checks the given view tree against the layout's required IDs and builds the binding from them.
   * findViewById searches rootView and all its descendants, so each view can sit at any depth.
   * Lookups run in a fixed order and the first absent ID ends the search, so only the first
   * missing view is reported.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    String missingId;
    // Each step writes the field name into missingId before its lookup, so the break carries that
    // name out of the block. Setting it after the lookup would report the name of the previous
    // field instead.
    missingId: {
      missingId = "plusOpenHead";
      View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
      if (plusOpenHead == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to PlusOpenHeadBinding.bind, which resolves
      // the header's own child views. The constructor stores the resulting binding, not the raw
      // view.
      PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

      missingId = "plusVisitorPassShareShowItRel";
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

      // Worked case: if plus_visitor_password_number3 is absent, Number1 and Number2 are found
      // first. missingId then becomes "plusVisitorPasswordNumber3", findViewById returns null, and
      // the method throws "Missing required view with ID: plusVisitorPasswordNumber3".
      missingId = "plusVisitorPasswordNumber1";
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

      // Reached only when every lookup succeeds. The cast assumes the root is a RelativeLayout;
      // any other root type fails here with ClassCastException even though every ID was found. The
      // arguments must follow the constructor's parameter order exactly, because many parameters
      // share a type and a swapped pair would still compile.
      return new ActivityAjjyPlusVisitorPasswordBinding((RelativeLayout) rootView,
          binding_plusOpenHead, plusVisitorPassShareShowItRel, plusVisitorPasswordAboutTig,
          plusVisitorPasswordEffectiveTime, plusVisitorPasswordEffectiveTimeLay,
          plusVisitorPasswordInputTig, plusVisitorPasswordNumber1, plusVisitorPasswordNumber2,
          plusVisitorPasswordNumber3, plusVisitorPasswordNumber4, plusVisitorPasswordNumber5,
          plusVisitorPasswordNumber6, plusVisitorPasswordNumberLay, plusVisitorPasswordShareAllRel,
          plusVisitorPasswordShareQqLay, plusVisitorPasswordShareSmsLay,
          plusVisitorPasswordShareTig, plusVisitorPasswordShareTigRel,
          plusVisitorPasswordShareWebRel, plusVisitorPasswordShareWeixinLay,
          plusVisitorPasswordTopImg, plusVisitorPasswordTopImgRel, plusVisitorPasswordTopTextMsg,
          plusVisitorPasswordUserName, plusVisitorPasswordUserNameLay);
    }
    // Reached only through a break, so missingId always holds a field name here. Every missing
    // view produces this same exception type, and only the message differs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
