/*
 * Binds one item of the adapter_ajjy_plus_protection_list layout: a RelativeLayout root with three
 * ImageViews, three TextViews, a LinearLayout and an inner RelativeLayout. Its fields, ids and
 * lookup order match AdapterAjjyPlusAlarmListBinding, but the two are separate types over
 * different layouts, so code written against one does not accept the other. inflate ends in bind,
 * which resolves every view once and throws on the first one missing.
 */
package com.welbefen.ajjyplusnotice.databinding;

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

public final class AdapterAjjyPlusProtectionListBinding implements ViewBinding {
  /**
   * This is the item root, returned by getRoot. It is the view a list container attaches or
   * recycles.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView adapterAjjyPlusAlarmImg;

  @NonNull
  public final TextView adapterAjjyPlusAlarmMsg;

  @NonNull
  public final LinearLayout adapterAjjyPlusAlarmMsgLay;

  /**
   * Found by id adapter_ajjy_plus_alarm_rel. It is a distinct view from rootView unless the root
   * itself carries that id.
   */
  @NonNull
  public final RelativeLayout adapterAjjyPlusAlarmRel;

  @NonNull
  public final TextView adapterAjjyPlusAlarmTime;

  @NonNull
  public final TextView adapterAjjyPlusAlarmType;

  /**
   * This uses the id adapter_ajjy_plus_call_next, as the alarm item binding does, so both layouts
   * must declare it.
   */
  @NonNull
  public final ImageView adapterAjjyPlusCallNext;

  @NonNull
  public final ImageView redTigBg;

  public AdapterAjjyPlusProtectionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adapterAjjyPlusAlarmImg, @NonNull TextView adapterAjjyPlusAlarmMsg,
      @NonNull LinearLayout adapterAjjyPlusAlarmMsgLay,
      @NonNull RelativeLayout adapterAjjyPlusAlarmRel, @NonNull TextView adapterAjjyPlusAlarmTime,
      @NonNull TextView adapterAjjyPlusAlarmType, @NonNull ImageView adapterAjjyPlusCallNext,
      @NonNull ImageView redTigBg) {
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
  public static AdapterAjjyPlusProtectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAjjyPlusProtectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the item's own root whatever attachToParent
    // says.
    View root = inflater.inflate(R.layout.adapter_ajjy_plus_protection_list, parent, false);
    if (attachToParent) {
      // This requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAjjyPlusProtectionListBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so a missing one can be reported.
    int id;
    // missingId always holds the field name of the lookup in progress, which the throw below
    // reports.
    String missingId;
    missingId: {
      // The checks run in field order. The first null skips every later lookup and goes to the
      // throw.
      id = R.id.adapter_ajjy_plus_alarm_img;
      missingId = "adapterAjjyPlusAlarmImg";
      ImageView adapterAjjyPlusAlarmImg = rootView.findViewById(id);
      if (adapterAjjyPlusAlarmImg == null) {
        break missingId;
      }

      id = R.id.adapter_ajjy_plus_alarm_msg;
      missingId = "adapterAjjyPlusAlarmMsg";
      TextView adapterAjjyPlusAlarmMsg = rootView.findViewById(id);
      if (adapterAjjyPlusAlarmMsg == null) {
        break missingId;
      }

      id = R.id.adapter_ajjy_plus_alarm_msg_lay;
      missingId = "adapterAjjyPlusAlarmMsgLay";
      LinearLayout adapterAjjyPlusAlarmMsgLay = rootView.findViewById(id);
      if (adapterAjjyPlusAlarmMsgLay == null) {
        break missingId;
      }

      id = R.id.adapter_ajjy_plus_alarm_rel;
      missingId = "adapterAjjyPlusAlarmRel";
      RelativeLayout adapterAjjyPlusAlarmRel = rootView.findViewById(id);
      if (adapterAjjyPlusAlarmRel == null) {
        break missingId;
      }

      id = R.id.adapter_ajjy_plus_alarm_time;
      missingId = "adapterAjjyPlusAlarmTime";
      TextView adapterAjjyPlusAlarmTime = rootView.findViewById(id);
      if (adapterAjjyPlusAlarmTime == null) {
        break missingId;
      }

      id = R.id.adapter_ajjy_plus_alarm_type;
      missingId = "adapterAjjyPlusAlarmType";
      TextView adapterAjjyPlusAlarmType = rootView.findViewById(id);
      if (adapterAjjyPlusAlarmType == null) {
        break missingId;
      }

      // This looks up adapter_ajjy_plus_call_next even in this alarm-style item. A layout missing
      // it is reported as adapterAjjyPlusCallNext.
      id = R.id.adapter_ajjy_plus_call_next;
      missingId = "adapterAjjyPlusCallNext";
      ImageView adapterAjjyPlusCallNext = rootView.findViewById(id);
      if (adapterAjjyPlusCallNext == null) {
        break missingId;
      }

      id = R.id.red_tig_bg;
      missingId = "redTigBg";
      ImageView redTigBg = rootView.findViewById(id);
      if (redTigBg == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. It runs only after all eight lookups have passed.
      return new AdapterAjjyPlusProtectionListBinding((RelativeLayout) rootView,
          adapterAjjyPlusAlarmImg, adapterAjjyPlusAlarmMsg, adapterAjjyPlusAlarmMsgLay,
          adapterAjjyPlusAlarmRel, adapterAjjyPlusAlarmTime, adapterAjjyPlusAlarmType,
          adapterAjjyPlusCallNext, redTigBg);
    }
    // This is reached only by a break. For example, a tree lacking adapter_ajjy_plus_alarm_type
    // gives "Missing required view with ID: adapterAjjyPlusAlarmType".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
