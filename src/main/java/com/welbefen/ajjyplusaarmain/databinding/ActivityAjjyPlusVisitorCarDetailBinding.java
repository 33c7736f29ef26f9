/*
 * Binds the activity_ajjy_plus_visitor_car_detail layout to final fields: the shared head include,
 * seven numbered TextViews, and several other text, image and layout views. inflate creates the
 * layout and passes its root to bind, and bind may also be called on a root built elsewhere. bind
 * checks eighteen ids in a fixed order and wraps the head include in its own binding. It returns
 * an instance only when all eighteen are found, and otherwise throws a NullPointerException that
 * names the first missing field.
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

public final class ActivityAjjyPlusVisitorCarDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the binding for the head include, not the include's raw view; reach the head's own views
   * through it.
   */
  @NonNull
  public final PlusOpenHeadBinding plusOpenHead;

  @NonNull
  public final TextView plusVisitorPasswordAboutTig;

  @NonNull
  public final TextView plusVisitorPasswordEffectiveTime;

  @NonNull
  public final LinearLayout plusVisitorPasswordEffectiveTimeLay;

  /**
   * plusVisitorPasswordNumber1 through plusVisitorPasswordNumber7 are seven separate fields with
   * no array over them, so code that fills them in order must name each one.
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
  public final TextView plusVisitorPasswordNumber7;

  @NonNull
  public final LinearLayout plusVisitorPasswordNumberLay;

  /**
   * If this view's class changes in the layout, the field type, the constructor parameter and the
   * typed lookup in bind must change with it, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout plusVisitorPasswordShareAllRel;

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
   * Eleven of the eighteen view parameters are TextViews. bind passes them in field order, and a
   * swap between two TextViews would compile but bind the wrong views.
   */
  public ActivityAjjyPlusVisitorCarDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding plusOpenHead, @NonNull TextView plusVisitorPasswordAboutTig,
      @NonNull TextView plusVisitorPasswordEffectiveTime,
      @NonNull LinearLayout plusVisitorPasswordEffectiveTimeLay,
      @NonNull TextView plusVisitorPasswordNumber1, @NonNull TextView plusVisitorPasswordNumber2,
      @NonNull TextView plusVisitorPasswordNumber3, @NonNull TextView plusVisitorPasswordNumber4,
      @NonNull TextView plusVisitorPasswordNumber5, @NonNull TextView plusVisitorPasswordNumber6,
      @NonNull TextView plusVisitorPasswordNumber7,
      @NonNull LinearLayout plusVisitorPasswordNumberLay,
      @NonNull RelativeLayout plusVisitorPasswordShareAllRel,
      @NonNull ImageView plusVisitorPasswordTopImg,
      @NonNull RelativeLayout plusVisitorPasswordTopImgRel,
      @NonNull TextView plusVisitorPasswordTopTextMsg,
      @NonNull TextView plusVisitorPasswordUserName,
      @NonNull LinearLayout plusVisitorPasswordUserNameLay) {
    this.rootView = rootView;
    this.plusOpenHead = plusOpenHead;
    this.plusVisitorPasswordAboutTig = plusVisitorPasswordAboutTig;
    this.plusVisitorPasswordEffectiveTime = plusVisitorPasswordEffectiveTime;
    this.plusVisitorPasswordEffectiveTimeLay = plusVisitorPasswordEffectiveTimeLay;
    this.plusVisitorPasswordNumber1 = plusVisitorPasswordNumber1;
    this.plusVisitorPasswordNumber2 = plusVisitorPasswordNumber2;
    this.plusVisitorPasswordNumber3 = plusVisitorPasswordNumber3;
    this.plusVisitorPasswordNumber4 = plusVisitorPasswordNumber4;
    this.plusVisitorPasswordNumber5 = plusVisitorPasswordNumber5;
    this.plusVisitorPasswordNumber6 = plusVisitorPasswordNumber6;
    this.plusVisitorPasswordNumber7 = plusVisitorPasswordNumber7;
    this.plusVisitorPasswordNumberLay = plusVisitorPasswordNumberLay;
    this.plusVisitorPasswordShareAllRel = plusVisitorPasswordShareAllRel;
    this.plusVisitorPasswordTopImg = plusVisitorPasswordTopImg;
    this.plusVisitorPasswordTopImgRel = plusVisitorPasswordTopImgRel;
    this.plusVisitorPasswordTopTextMsg = plusVisitorPasswordTopTextMsg;
    this.plusVisitorPasswordUserName = plusVisitorPasswordUserName;
    this.plusVisitorPasswordUserNameLay = plusVisitorPasswordUserNameLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind; every field is a view found under it, so showing this root
    // shows them all.
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusVisitorCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's parent-dependent layout attributes are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusVisitorCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make layout params for the root. Attaching is left
    // to the next lines so that inflate returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_visitor_car_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusVisitorCarDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first required view that is missing.
    String missingId;
    // The labeled block turns each missing lookup into a jump to the single throw below. missingId
    // is updated just before each lookup, so the thrown message names that lookup.
    missingView: {
      missingId = "plusOpenHead";
      View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
      if (plusOpenHead == null) {
        break missingView;
      }
      // Only reached once the include view exists; the head binding is made before any later id is
      // checked.
      PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

      missingId = "plusVisitorPasswordAboutTig";
      // Each typed assignment casts the found view. A view with the right id but a different class
      // throws ClassCastException, not the missing-view exception.
      TextView plusVisitorPasswordAboutTig = rootView.findViewById(R.id.plus_visitor_password_about_tig);
      if (plusVisitorPasswordAboutTig == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordEffectiveTime";
      TextView plusVisitorPasswordEffectiveTime = rootView.findViewById(R.id.plus_visitor_password_effective_time);
      if (plusVisitorPasswordEffectiveTime == null) {
        break missingView;
      }

      // The text view and this LinearLayout are distinct ids, and each needs its own entry in the
      // layout.
      missingId = "plusVisitorPasswordEffectiveTimeLay";
      LinearLayout plusVisitorPasswordEffectiveTimeLay = rootView.findViewById(R.id.plus_visitor_password_effective_time_lay);
      if (plusVisitorPasswordEffectiveTimeLay == null) {
        break missingView;
      }

      // The seven numbered views are checked from 1 upward, so if number4 and number6 are both
      // absent the message names plusVisitorPasswordNumber4.
      missingId = "plusVisitorPasswordNumber1";
      TextView plusVisitorPasswordNumber1 = rootView.findViewById(R.id.plus_visitor_password_number1);
      if (plusVisitorPasswordNumber1 == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordNumber2";
      TextView plusVisitorPasswordNumber2 = rootView.findViewById(R.id.plus_visitor_password_number2);
      if (plusVisitorPasswordNumber2 == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordNumber3";
      TextView plusVisitorPasswordNumber3 = rootView.findViewById(R.id.plus_visitor_password_number3);
      if (plusVisitorPasswordNumber3 == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordNumber4";
      TextView plusVisitorPasswordNumber4 = rootView.findViewById(R.id.plus_visitor_password_number4);
      if (plusVisitorPasswordNumber4 == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordNumber5";
      TextView plusVisitorPasswordNumber5 = rootView.findViewById(R.id.plus_visitor_password_number5);
      if (plusVisitorPasswordNumber5 == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordNumber6";
      TextView plusVisitorPasswordNumber6 = rootView.findViewById(R.id.plus_visitor_password_number6);
      if (plusVisitorPasswordNumber6 == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordNumber7";
      TextView plusVisitorPasswordNumber7 = rootView.findViewById(R.id.plus_visitor_password_number7);
      if (plusVisitorPasswordNumber7 == null) {
        break missingView;
      }

      // If an id occurs twice under the root, findViewById returns the first match its depth-first
      // search meets, and only that view is bound.
      missingId = "plusVisitorPasswordNumberLay";
      LinearLayout plusVisitorPasswordNumberLay = rootView.findViewById(R.id.plus_visitor_password_number_lay);
      if (plusVisitorPasswordNumberLay == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordShareAllRel";
      RelativeLayout plusVisitorPasswordShareAllRel = rootView.findViewById(R.id.plus_visitor_password_share_all_rel);
      if (plusVisitorPasswordShareAllRel == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordTopImg";
      ImageView plusVisitorPasswordTopImg = rootView.findViewById(R.id.plus_visitor_password_top_img);
      if (plusVisitorPasswordTopImg == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordTopImgRel";
      RelativeLayout plusVisitorPasswordTopImgRel = rootView.findViewById(R.id.plus_visitor_password_top_img_rel);
      if (plusVisitorPasswordTopImgRel == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordTopTextMsg";
      // A missing top text view stops bind here even though the image views before it were found;
      // none of the views already found is returned.
      TextView plusVisitorPasswordTopTextMsg = rootView.findViewById(R.id.plus_visitor_password_top_text_msg);
      if (plusVisitorPasswordTopTextMsg == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordUserName";
      TextView plusVisitorPasswordUserName = rootView.findViewById(R.id.plus_visitor_password_user_name);
      if (plusVisitorPasswordUserName == null) {
        break missingView;
      }

      missingId = "plusVisitorPasswordUserNameLay";
      LinearLayout plusVisitorPasswordUserNameLay = rootView.findViewById(R.id.plus_visitor_password_user_name_lay);
      if (plusVisitorPasswordUserNameLay == null) {
        break missingView;
      }

      // Reached only when all eighteen lookups succeed. The cast then requires the root itself to
      // be a RelativeLayout, or it throws ClassCastException.
      return new ActivityAjjyPlusVisitorCarDetailBinding((RelativeLayout) rootView,
          binding_plusOpenHead, plusVisitorPasswordAboutTig, plusVisitorPasswordEffectiveTime,
          plusVisitorPasswordEffectiveTimeLay, plusVisitorPasswordNumber1, plusVisitorPasswordNumber2,
          plusVisitorPasswordNumber3, plusVisitorPasswordNumber4, plusVisitorPasswordNumber5,
          plusVisitorPasswordNumber6, plusVisitorPasswordNumber7, plusVisitorPasswordNumberLay,
          plusVisitorPasswordShareAllRel, plusVisitorPasswordTopImg, plusVisitorPasswordTopImgRel,
          plusVisitorPasswordTopTextMsg, plusVisitorPasswordUserName,
          plusVisitorPasswordUserNameLay);
    }
    // The message uses the field name, such as plusVisitorPasswordTopImgRel, not the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
