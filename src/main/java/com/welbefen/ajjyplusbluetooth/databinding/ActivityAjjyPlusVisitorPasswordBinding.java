/*
 * Holds final, typed references to every view of the visitor-password layout, so callers read
 * fields instead of calling findViewById themselves. Control runs from either inflate overload
 * into bind. bind looks up each required view under the inflated root and wraps the header view in
 * its own PlusOpenHeadBinding. Only after every lookup succeeds does it call the constructor. A
 * layout lacking any required view makes bind throw rather than return a partly filled binding,
 * and a finished instance never has a field reassigned.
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
 * Implementing ViewBinding lets generic code accept this binding and reach its root through
 * getRoot. The class is final and every field is final, so an instance keeps the same view
 * references for its whole life.
 */
public final class ActivityAjjyPlusVisitorPasswordBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the view it receives to RelativeLayout, so the root
   * handed to bind must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the header, built by PlusOpenHeadBinding.bind from the view with ID
   * plus_open_head. The field is called openHead, while the name reported when that view is absent
   * is plusOpenHead.
   */
  @NonNull
  public final PlusOpenHeadBinding openHead;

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
   * plusVisitorPasswordNumber1 to plusVisitorPasswordNumber6 are six separate TextView fields
   * rather than an array, so code that fills or reads them must name each one.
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

  public ActivityAjjyPlusVisitorPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding openHead, @NonNull RelativeLayout plusVisitorPassShareShowItRel,
      @NonNull TextView plusVisitorPasswordAboutTig,
      @NonNull TextView plusVisitorPasswordEffectiveTime,
      @NonNull LinearLayout plusVisitorPasswordEffectiveTimeLay,
      @NonNull TextView plusVisitorPasswordInputTig, @NonNull TextView plusVisitorPasswordNumber1,
      @NonNull TextView plusVisitorPasswordNumber2, @NonNull TextView plusVisitorPasswordNumber3,
      @NonNull TextView plusVisitorPasswordNumber4, @NonNull TextView plusVisitorPasswordNumber5,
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
      @NonNull TextView plusVisitorPasswordTopTextMsg, @NonNull TextView plusVisitorPasswordUserName,
      @NonNull LinearLayout plusVisitorPasswordUserNameLay) {
    this.rootView = rootView;
    this.openHead = openHead;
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
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, LayoutInflater does not turn the
   * root's layout_ attributes into LayoutParams, so the caller must place the returned root in a
   * container or window itself.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then delegates to bind for all view lookups
   * and checks.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives LayoutParams suited to it. attachToRoot stays
    // false because LayoutInflater would otherwise return parent instead of the layout's own root,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor_password, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so if bind throws, the view stays
    // attached while the exception propagates.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants, so a view may sit at any depth.
   * Each result is cast to its widget type. A view with the right ID but another class therefore
   * throws ClassCastException, not the NullPointerException used for absent views.
   */
  @NonNull
  public static ActivityAjjyPlusVisitorPasswordBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported by name.
    int id;
    // Set before each lookup, so whenever control breaks out of the block it already names the
    // view that was not found.
    String missingId;
    // The label shares the name missingId with the String, which Java allows because labels have
    // their own namespace. Every break missingId skips the return and lands on the throw.
    missingId: {
      id = R.id.plus_open_head;
      missingId = "plusOpenHead";
      View openHead = rootView.findViewById(id);
      if (openHead == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure raised by the nested bind passes out of
      // this method unchanged.
      PlusOpenHeadBinding binding_openHead = PlusOpenHeadBinding.bind(openHead);

      id = R.id.plus_visitor_pass_share_show_it_rel;
      missingId = "plusVisitorPassShareShowItRel";
      RelativeLayout plusVisitorPassShareShowItRel = (RelativeLayout) rootView.findViewById(id);
      if (plusVisitorPassShareShowItRel == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_about_tig;
      missingId = "plusVisitorPasswordAboutTig";
      TextView plusVisitorPasswordAboutTig = (TextView) rootView.findViewById(id);
      if (plusVisitorPasswordAboutTig == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_effective_time;
      missingId = "plusVisitorPasswordEffectiveTime";
      TextView plusVisitorPasswordEffectiveTime = (TextView) rootView.findViewById(id);
      if (plusVisitorPasswordEffectiveTime == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_effective_time_lay;
      missingId = "plusVisitorPasswordEffectiveTimeLay";
      LinearLayout plusVisitorPasswordEffectiveTimeLay = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorPasswordEffectiveTimeLay == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_input_tig;
      missingId = "plusVisitorPasswordInputTig";
      TextView plusVisitorPasswordInputTig = (TextView) rootView.findViewById(id);
      if (plusVisitorPasswordInputTig == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_number1;
      missingId = "plusVisitorPasswordNumber1";
      TextView plusVisitorPasswordNumber1 = (TextView) rootView.findViewById(id);
      if (plusVisitorPasswordNumber1 == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_number2;
      missingId = "plusVisitorPasswordNumber2";
      TextView plusVisitorPasswordNumber2 = (TextView) rootView.findViewById(id);
      if (plusVisitorPasswordNumber2 == null) {
        break missingId;
      }

      // Example: if number3 and shareTig are both absent, number1 and number2 are found, the break
      // at number3 fires first, and only plusVisitorPasswordNumber3 is reported.
      id = R.id.plus_visitor_password_number3;
      missingId = "plusVisitorPasswordNumber3";
      TextView plusVisitorPasswordNumber3 = (TextView) rootView.findViewById(id);
      if (plusVisitorPasswordNumber3 == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_number4;
      missingId = "plusVisitorPasswordNumber4";
      TextView plusVisitorPasswordNumber4 = (TextView) rootView.findViewById(id);
      if (plusVisitorPasswordNumber4 == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_number5;
      missingId = "plusVisitorPasswordNumber5";
      TextView plusVisitorPasswordNumber5 = (TextView) rootView.findViewById(id);
      if (plusVisitorPasswordNumber5 == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_number6;
      missingId = "plusVisitorPasswordNumber6";
      TextView plusVisitorPasswordNumber6 = (TextView) rootView.findViewById(id);
      if (plusVisitorPasswordNumber6 == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_number_lay;
      missingId = "plusVisitorPasswordNumberLay";
      LinearLayout plusVisitorPasswordNumberLay = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorPasswordNumberLay == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_share_all_rel;
      missingId = "plusVisitorPasswordShareAllRel";
      RelativeLayout plusVisitorPasswordShareAllRel = (RelativeLayout) rootView.findViewById(id);
      if (plusVisitorPasswordShareAllRel == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_share_qq_lay;
      missingId = "plusVisitorPasswordShareQqLay";
      LinearLayout plusVisitorPasswordShareQqLay = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorPasswordShareQqLay == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_share_sms_lay;
      missingId = "plusVisitorPasswordShareSmsLay";
      LinearLayout plusVisitorPasswordShareSmsLay = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorPasswordShareSmsLay == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_share_tig;
      missingId = "plusVisitorPasswordShareTig";
      TextView plusVisitorPasswordShareTig = (TextView) rootView.findViewById(id);
      if (plusVisitorPasswordShareTig == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_share_tig_rel;
      missingId = "plusVisitorPasswordShareTigRel";
      RelativeLayout plusVisitorPasswordShareTigRel = (RelativeLayout) rootView.findViewById(id);
      if (plusVisitorPasswordShareTigRel == null) {
        break missingId;
      }

      // Cast to LinearLayout despite the Rel ending of the name, so the layout must declare this
      // ID on a LinearLayout.
      id = R.id.plus_visitor_password_share_web_rel;
      missingId = "plusVisitorPasswordShareWebRel";
      LinearLayout plusVisitorPasswordShareWebRel = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorPasswordShareWebRel == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_share_weixin_lay;
      missingId = "plusVisitorPasswordShareWeixinLay";
      LinearLayout plusVisitorPasswordShareWeixinLay = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorPasswordShareWeixinLay == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_top_img;
      missingId = "plusVisitorPasswordTopImg";
      ImageView plusVisitorPasswordTopImg = (ImageView) rootView.findViewById(id);
      if (plusVisitorPasswordTopImg == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_top_img_rel;
      missingId = "plusVisitorPasswordTopImgRel";
      RelativeLayout plusVisitorPasswordTopImgRel = (RelativeLayout) rootView.findViewById(id);
      if (plusVisitorPasswordTopImgRel == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_top_text_msg;
      missingId = "plusVisitorPasswordTopTextMsg";
      TextView plusVisitorPasswordTopTextMsg = (TextView) rootView.findViewById(id);
      if (plusVisitorPasswordTopTextMsg == null) {
        break missingId;
      }

      id = R.id.plus_visitor_password_user_name;
      missingId = "plusVisitorPasswordUserName";
      TextView plusVisitorPasswordUserName = (TextView) rootView.findViewById(id);
      if (plusVisitorPasswordUserName == null) {
        break missingId;
      }

      // Last of 25 lookups. Reaching the return below means each of them found its view.
      id = R.id.plus_visitor_password_user_name_lay;
      missingId = "plusVisitorPasswordUserNameLay";
      LinearLayout plusVisitorPasswordUserNameLay = (LinearLayout) rootView.findViewById(id);
      if (plusVisitorPasswordUserNameLay == null) {
        break missingId;
      }

      // The root itself is not looked up by ID. It is cast here, after all child checks, so a root
      // of the wrong type surfaces only once every child has been found.
      return new ActivityAjjyPlusVisitorPasswordBinding((RelativeLayout) rootView, binding_openHead,
          plusVisitorPassShareShowItRel, plusVisitorPasswordAboutTig,
          plusVisitorPasswordEffectiveTime, plusVisitorPasswordEffectiveTimeLay,
          plusVisitorPasswordInputTig, plusVisitorPasswordNumber1, plusVisitorPasswordNumber2,
          plusVisitorPasswordNumber3, plusVisitorPasswordNumber4, plusVisitorPasswordNumber5,
          plusVisitorPasswordNumber6, plusVisitorPasswordNumberLay, plusVisitorPasswordShareAllRel,
          plusVisitorPasswordShareQqLay, plusVisitorPasswordShareSmsLay, plusVisitorPasswordShareTig,
          plusVisitorPasswordShareTigRel, plusVisitorPasswordShareWebRel,
          plusVisitorPasswordShareWeixinLay, plusVisitorPasswordTopImg, plusVisitorPasswordTopImgRel,
          plusVisitorPasswordTopTextMsg, plusVisitorPasswordUserName, plusVisitorPasswordUserNameLay);
    }
    // Reached only through a break. The message is the fixed prefix plus the name, for example
    // "Missing required view with ID: plusVisitorPasswordTopImg", which is the field-style name
    // rather than the numeric resource ID held in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
