/*
 * Binds the adapter_ajjy_plus_alarm_list layout, whose RelativeLayout root holds eight required
 * children: three ImageViews, three TextViews, a LinearLayout and a RelativeLayout. It has no
 * nested header binding. The three-argument inflate takes a parent so that the root gets layout
 * params for that container. bind then resolves the children in a fixed order and returns a
 * binding only if all eight are found.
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

public final class AdapterAjjyPlusAlarmListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView adapterAjjyPlusAlarmImg;

  @NonNull
  public final TextView adapterAjjyPlusAlarmMsg;

  @NonNull
  public final LinearLayout adapterAjjyPlusAlarmMsgLay;

  /**
   * Looked up by id inside the tree; since findViewById also checks the view itself, this is the
   * same object as rootView if the root carries the id adapter_ajjy_plus_alarm_rel.
   */
  @NonNull
  public final RelativeLayout adapterAjjyPlusAlarmRel;

  @NonNull
  public final TextView adapterAjjyPlusAlarmTime;

  @NonNull
  public final TextView adapterAjjyPlusAlarmType;

  @NonNull
  public final ImageView adapterAjjyPlusCallNext;

  @NonNull
  public final ImageView redTigBg;

  /**
   * Three parameters are ImageView and three are TextView, so the argument order in bind must
   * match this list; a swap of same-typed arguments compiles and binds the wrong views.
   */
  public AdapterAjjyPlusAlarmListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adapterAjjyPlusAlarmImg, @NonNull TextView adapterAjjyPlusAlarmMsg,
      @NonNull LinearLayout adapterAjjyPlusAlarmMsgLay,
      @NonNull RelativeLayout adapterAjjyPlusAlarmRel,
      @NonNull TextView adapterAjjyPlusAlarmTime, @NonNull TextView adapterAjjyPlusAlarmType,
      @NonNull ImageView adapterAjjyPlusCallNext, @NonNull ImageView redTigBg) {
    this.rootView = rootView;
    this.adapterAjjyPlusAlarmImg = adapterAjjyPlusAlarmImg;
    this.adapterAjjyPlusAlarmMsg = adapterAjjyPlusAlarmMsg;
    this.adapterAjjyPlusAlarmMsgLay = adapterAjjyPlusAlarmMsgLay;
    this.adapterAjjyPlusAlarmRel = adapterAjjyPlusAlarmRel;
    this.adapterAjjyPlusAlarmTime = adapterAjjyPlusAlarmTime;
    this.adapterAjjyPlusAlarmType = adapterAjjyPlusAlarmType;
    this.adapterAjjyPlusCallNext = adapterAjjyPlusCallNext;
    this.redTigBg = redTigBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAjjyPlusAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false and a non-null parent, the root gets layout params for parent while
   * the caller decides when to add it. With attachToParent true the root is added at once, which
   * needs a non-null parent.
   */
  @NonNull
  public static AdapterAjjyPlusAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_ajjy_plus_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAjjyPlusAlarmListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by name.
    String missingId;
    // A break here skips the remaining lookups and the return, landing on the throw with missingId
    // naming the failed view.
    missingId: {
      missingId = "adapterAjjyPlusAlarmImg";
      ImageView adapterAjjyPlusAlarmImg = rootView.findViewById(R.id.adapter_ajjy_plus_alarm_img);
      if (adapterAjjyPlusAlarmImg == null) {
        break missingId;
      }

      missingId = "adapterAjjyPlusAlarmMsg";
      TextView adapterAjjyPlusAlarmMsg = rootView.findViewById(R.id.adapter_ajjy_plus_alarm_msg);
      if (adapterAjjyPlusAlarmMsg == null) {
        break missingId;
      }

      missingId = "adapterAjjyPlusAlarmMsgLay";
      LinearLayout adapterAjjyPlusAlarmMsgLay = rootView.findViewById(R.id.adapter_ajjy_plus_alarm_msg_lay);
      if (adapterAjjyPlusAlarmMsgLay == null) {
        break missingId;
      }

      missingId = "adapterAjjyPlusAlarmRel";
      RelativeLayout adapterAjjyPlusAlarmRel = rootView.findViewById(R.id.adapter_ajjy_plus_alarm_rel);
      if (adapterAjjyPlusAlarmRel == null) {
        break missingId;
      }

      missingId = "adapterAjjyPlusAlarmTime";
      TextView adapterAjjyPlusAlarmTime = rootView.findViewById(R.id.adapter_ajjy_plus_alarm_time);
      if (adapterAjjyPlusAlarmTime == null) {
        break missingId;
      }

      missingId = "adapterAjjyPlusAlarmType";
      TextView adapterAjjyPlusAlarmType = rootView.findViewById(R.id.adapter_ajjy_plus_alarm_type);
      if (adapterAjjyPlusAlarmType == null) {
        break missingId;
      }

      missingId = "adapterAjjyPlusCallNext";
      ImageView adapterAjjyPlusCallNext = rootView.findViewById(R.id.adapter_ajjy_plus_call_next);
      if (adapterAjjyPlusCallNext == null) {
        break missingId;
      }

      // Checked last, so it is named in the error only when all seven earlier views exist.
      missingId = "redTigBg";
      ImageView redTigBg = rootView.findViewById(R.id.red_tig_bg);
      if (redTigBg == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new AdapterAjjyPlusAlarmListBinding((RelativeLayout) rootView, adapterAjjyPlusAlarmImg,
          adapterAjjyPlusAlarmMsg, adapterAjjyPlusAlarmMsgLay, adapterAjjyPlusAlarmRel,
          adapterAjjyPlusAlarmTime, adapterAjjyPlusAlarmType, adapterAjjyPlusCallNext, redTigBg);
    }
    // The message uses the camel-case name, for example adapterAjjyPlusCallNext for an absent
    // adapter_ajjy_plus_call_next.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
