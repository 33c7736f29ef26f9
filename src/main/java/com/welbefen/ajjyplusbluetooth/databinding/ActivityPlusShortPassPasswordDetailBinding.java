/*
 * Binds the visitor-password detail screen into twenty-five typed fields plus the root. These are
 * a nested PlusOpenHeadBinding, six TextViews named passwordDigit1 to passwordDigit6 with their
 * container, a set of share rows, a top image block, and name and validity rows. inflate turns the
 * layout resource into views and calls bind. bind checks every required child in one fixed order
 * and either returns the full binding or throws, naming the first missing ID. The fields are final
 * and set once by the constructor.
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

public final class ActivityPlusShortPassPasswordDetailBinding implements ViewBinding {

  /**
   * Root of the inflated layout. getRoot returns this same instance, and bind obtains it by
   * casting the view it was given.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Built from the view found under plus_open_head by passing that view to
   * PlusOpenHeadBinding.bind.
   */
  @NonNull
  public final PlusOpenHeadBinding openHead;

  /**
   * Its ID, plus_visitor_pass_share_show_it_rel, uses pass rather than password, unlike the other
   * plus_visitor IDs on this screen.
   */
  @NonNull
  public final RelativeLayout shareShowItLayout;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView effectiveTime;

  @NonNull
  public final LinearLayout effectiveTimeLayout;

  @NonNull
  public final TextView inputText;

  /**
   * passwordDigit1 through passwordDigit6 map in order to plus_visitor_password_number1 through
   * number6, so digit n in code matches number n in the layout. They are separate fields, not an
   * array, so code that touches all six must name each one.
   */
  @NonNull
  public final TextView passwordDigit1;

  @NonNull
  public final TextView passwordDigit2;

  @NonNull
  public final TextView passwordDigit3;

  @NonNull
  public final TextView passwordDigit4;

  @NonNull
  public final TextView passwordDigit5;

  @NonNull
  public final TextView passwordDigit6;

  /**
   * Resolved from plus_visitor_password_number_lay, right after the six number views.
   */
  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final RelativeLayout shareAllLayout;

  @NonNull
  public final LinearLayout shareQqLayout;

  @NonNull
  public final LinearLayout shareSmsLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final RelativeLayout shareTextLayout;

  /**
   * Declared as LinearLayout even though its ID ends in rel. For bind, what matters is the view's
   * actual type in the layout, not its ID.
   */
  @NonNull
  public final LinearLayout shareWebLayout;

  @NonNull
  public final LinearLayout shareWeixinLayout;

  @NonNull
  public final ImageView topImage;

  /**
   * topImageLayout is looked up after topImage, so if both are missing the error names
   * plusVisitorPasswordTopImg.
   */
  @NonNull
  public final RelativeLayout topImageLayout;

  @NonNull
  public final TextView topTextMsg;

  @NonNull
  public final TextView userName;

  @NonNull
  public final LinearLayout userNameLayout;

  /**
   * Stores each view as given and does no checks of its own. bind is the path that guarantees none
   * is null, so callers building this directly must supply all twenty-six views.
   */
  public ActivityPlusShortPassPasswordDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull PlusOpenHeadBinding openHead, @NonNull RelativeLayout shareShowItLayout,
      @NonNull TextView aboutText, @NonNull TextView effectiveTime,
      @NonNull LinearLayout effectiveTimeLayout, @NonNull TextView inputText,
      @NonNull TextView passwordDigit1, @NonNull TextView passwordDigit2,
      @NonNull TextView passwordDigit3, @NonNull TextView passwordDigit4,
      @NonNull TextView passwordDigit5, @NonNull TextView passwordDigit6,
      @NonNull LinearLayout passwordLayout, @NonNull RelativeLayout shareAllLayout,
      @NonNull LinearLayout shareQqLayout, @NonNull LinearLayout shareSmsLayout,
      @NonNull TextView shareText, @NonNull RelativeLayout shareTextLayout,
      @NonNull LinearLayout shareWebLayout, @NonNull LinearLayout shareWeixinLayout,
      @NonNull ImageView topImage, @NonNull RelativeLayout topImageLayout,
      @NonNull TextView topTextMsg, @NonNull TextView userName,
      @NonNull LinearLayout userNameLayout) {
    this.rootLayout = rootLayout;
    this.openHead = openHead;
    this.shareShowItLayout = shareShowItLayout;
    this.aboutText = aboutText;
    this.effectiveTime = effectiveTime;
    this.effectiveTimeLayout = effectiveTimeLayout;
    this.inputText = inputText;
    this.passwordDigit1 = passwordDigit1;
    this.passwordDigit2 = passwordDigit2;
    this.passwordDigit3 = passwordDigit3;
    this.passwordDigit4 = passwordDigit4;
    this.passwordDigit5 = passwordDigit5;
    this.passwordDigit6 = passwordDigit6;
    this.passwordLayout = passwordLayout;
    this.shareAllLayout = shareAllLayout;
    this.shareQqLayout = shareQqLayout;
    this.shareSmsLayout = shareSmsLayout;
    this.shareText = shareText;
    this.shareTextLayout = shareTextLayout;
    this.shareWebLayout = shareWebLayout;
    this.shareWeixinLayout = shareWeixinLayout;
    this.topImage = topImage;
    this.topImageLayout = topImageLayout;
    this.topTextMsg = topTextMsg;
    this.userName = userName;
    this.userNameLayout = userNameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPlusShortPassPasswordDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusShortPassPasswordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because the inflater would otherwise return the parent.
    // The manual addView below keeps the returned value as the layout root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_plus_short_pass_password_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusShortPassPasswordDetailBinding bind(@NonNull View rootView) {
    // Holds the name reported on failure. It is overwritten just before each lookup, so it always
    // names the view being sought when a break leaves the block.
    String missingId;
    missingId: {
      // The head is bound first; if any later view is missing, this PlusOpenHeadBinding has been
      // built and is then discarded along with the partial lookups.
      missingId = "plusOpenHead";
      View openHead = rootView.findViewById(R.id.plus_open_head);
      if (openHead == null) {
        break missingId;
      }
      PlusOpenHeadBinding binding_openHead = PlusOpenHeadBinding.bind(openHead);

      missingId = "plusVisitorPassShareShowItRel";
      // findViewById only searches rootView and its descendants. A match of the wrong type is not
      // reported through missingId; it throws ClassCastException on assignment instead.
      RelativeLayout shareShowItLayout = rootView.findViewById(R.id.plus_visitor_pass_share_show_it_rel);
      if (shareShowItLayout == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordAboutTig";
      TextView aboutText = rootView.findViewById(R.id.plus_visitor_password_about_tig);
      if (aboutText == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordEffectiveTime";
      TextView effectiveTime = rootView.findViewById(R.id.plus_visitor_password_effective_time);
      if (effectiveTime == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordEffectiveTimeLay";
      LinearLayout effectiveTimeLayout = rootView.findViewById(R.id.plus_visitor_password_effective_time_lay);
      if (effectiveTimeLayout == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordInputTig";
      TextView inputText = rootView.findViewById(R.id.plus_visitor_password_input_tig);
      if (inputText == null) {
        break missingId;
      }

      // Example: if the layout lacks plus_visitor_password_number4, the checks for number1 to
      // number3 pass and missingId becomes plusVisitorPasswordNumber4. The break then fires and
      // the exception reads "Missing required view with ID: plusVisitorPasswordNumber4"; number5
      // onward are never looked up.
      missingId = "plusVisitorPasswordNumber1";
      TextView passwordDigit1 = rootView.findViewById(R.id.plus_visitor_password_number1);
      if (passwordDigit1 == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordNumber2";
      TextView passwordDigit2 = rootView.findViewById(R.id.plus_visitor_password_number2);
      if (passwordDigit2 == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordNumber3";
      TextView passwordDigit3 = rootView.findViewById(R.id.plus_visitor_password_number3);
      if (passwordDigit3 == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordNumber4";
      TextView passwordDigit4 = rootView.findViewById(R.id.plus_visitor_password_number4);
      if (passwordDigit4 == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordNumber5";
      TextView passwordDigit5 = rootView.findViewById(R.id.plus_visitor_password_number5);
      if (passwordDigit5 == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordNumber6";
      TextView passwordDigit6 = rootView.findViewById(R.id.plus_visitor_password_number6);
      if (passwordDigit6 == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordNumberLay";
      LinearLayout passwordLayout = rootView.findViewById(R.id.plus_visitor_password_number_lay);
      if (passwordLayout == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordShareAllRel";
      RelativeLayout shareAllLayout = rootView.findViewById(R.id.plus_visitor_password_share_all_rel);
      if (shareAllLayout == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordShareQqLay";
      LinearLayout shareQqLayout = rootView.findViewById(R.id.plus_visitor_password_share_qq_lay);
      if (shareQqLayout == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordShareSmsLay";
      LinearLayout shareSmsLayout = rootView.findViewById(R.id.plus_visitor_password_share_sms_lay);
      if (shareSmsLayout == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordShareTig";
      TextView shareText = rootView.findViewById(R.id.plus_visitor_password_share_tig);
      if (shareText == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordShareTigRel";
      RelativeLayout shareTextLayout = rootView.findViewById(R.id.plus_visitor_password_share_tig_rel);
      if (shareTextLayout == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordShareWebRel";
      LinearLayout shareWebLayout = rootView.findViewById(R.id.plus_visitor_password_share_web_rel);
      if (shareWebLayout == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordShareWeixinLay";
      LinearLayout shareWeixinLayout = rootView.findViewById(R.id.plus_visitor_password_share_weixin_lay);
      if (shareWeixinLayout == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordTopImg";
      ImageView topImage = rootView.findViewById(R.id.plus_visitor_password_top_img);
      if (topImage == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordTopImgRel";
      RelativeLayout topImageLayout = rootView.findViewById(R.id.plus_visitor_password_top_img_rel);
      if (topImageLayout == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordTopTextMsg";
      TextView topTextMsg = rootView.findViewById(R.id.plus_visitor_password_top_text_msg);
      if (topTextMsg == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordUserName";
      TextView userName = rootView.findViewById(R.id.plus_visitor_password_user_name);
      if (userName == null) {
        break missingId;
      }

      missingId = "plusVisitorPasswordUserNameLay";
      LinearLayout userNameLayout = rootView.findViewById(R.id.plus_visitor_password_user_name_lay);
      if (userNameLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Several share a type, so
      // swapping two of them, such as two TextViews, would still compile yet wire the wrong views.
      return new ActivityPlusShortPassPasswordDetailBinding((RelativeLayout) rootView,
          binding_openHead, shareShowItLayout, aboutText, effectiveTime, effectiveTimeLayout,
          inputText, passwordDigit1, passwordDigit2, passwordDigit3, passwordDigit4, passwordDigit5,
          passwordDigit6, passwordLayout, shareAllLayout, shareQqLayout, shareSmsLayout, shareText,
          shareTextLayout, shareWebLayout, shareWeixinLayout, topImage, topImageLayout, topTextMsg,
          userName, userNameLayout);
    }
    // Reached only through a break, because the block otherwise ends in the return above; concat
    // appends the recorded name to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
