/*
 * Inflates one layout and keeps typed references to its root RelativeLayout and eight views below
 * it in final fields. Callers start from either inflate overload or call bind directly on an
 * existing view. bind resolves every child by id in declaration order and builds the instance only
 * when all eight are found; otherwise it throws, naming the first gap. Nothing but these
 * references is stored.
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
 * Implementing ViewBinding exposes the root through getRoot, typed here as RelativeLayout instead
 * of View.
 */
public final class AdapterAjjyPlusProtectionListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView adapterAjjyPlusAlarmImg;

  @NonNull
  public final TextView adapterAjjyPlusAlarmMsg;

  @NonNull
  public final LinearLayout adapterAjjyPlusAlarmMsgLay;

  @NonNull
  public final RelativeLayout adapterAjjyPlusAlarmRel;

  @NonNull
  public final TextView adapterAjjyPlusAlarmTime;

  @NonNull
  public final TextView adapterAjjyPlusAlarmType;

  /**
   * Looked up with the id adapter_ajjy_plus_call_next, whose name follows a different pattern from
   * the alarm ids of the fields around it.
   */
  @NonNull
  public final ImageView adapterAjjyPlusCallNext;

  @NonNull
  public final ImageView redTigBg;

  /**
   * Plain assignment with no null checks; bind is the path that guarantees each argument exists.
   */
  public AdapterAjjyPlusProtectionListBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Inflates detached from any container, so the root's layout params are not derived from one.
   */
  @NonNull
  public static AdapterAjjyPlusProtectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAjjyPlusProtectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, while still letting the parent shape
    // its layout params; attachment, if asked for, follows.
    View root = inflater.inflate(R.layout.adapter_ajjy_plus_protection_list, parent, false);
    // Calling this with attachToParent true and a null parent makes addView fail on the null
    // reference.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view whose tree already contains this layout's ids, such as a view inflated
   * elsewhere; rootView itself must be a RelativeLayout.
   */
  @NonNull
  public static AdapterAjjyPlusProtectionListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by name.
    String missingName;
    // Each failed lookup breaks out of this block to the throw, carrying the name set just before
    // it.
    missingId: {
      missingName = "adapterAjjyPlusAlarmImg";
      ImageView adapterAjjyPlusAlarmImg = rootView.findViewById(R.id.adapter_ajjy_plus_alarm_img);
      if (adapterAjjyPlusAlarmImg == null) {
        break missingId;
      }

      missingName = "adapterAjjyPlusAlarmMsg";
      TextView adapterAjjyPlusAlarmMsg = rootView.findViewById(R.id.adapter_ajjy_plus_alarm_msg);
      if (adapterAjjyPlusAlarmMsg == null) {
        break missingId;
      }

      missingName = "adapterAjjyPlusAlarmMsgLay";
      LinearLayout adapterAjjyPlusAlarmMsgLay = rootView.findViewById(R.id.adapter_ajjy_plus_alarm_msg_lay);
      if (adapterAjjyPlusAlarmMsgLay == null) {
        break missingId;
      }

      missingName = "adapterAjjyPlusAlarmRel";
      RelativeLayout adapterAjjyPlusAlarmRel = rootView.findViewById(R.id.adapter_ajjy_plus_alarm_rel);
      if (adapterAjjyPlusAlarmRel == null) {
        break missingId;
      }

      missingName = "adapterAjjyPlusAlarmTime";
      TextView adapterAjjyPlusAlarmTime = rootView.findViewById(R.id.adapter_ajjy_plus_alarm_time);
      if (adapterAjjyPlusAlarmTime == null) {
        break missingId;
      }

      missingName = "adapterAjjyPlusAlarmType";
      TextView adapterAjjyPlusAlarmType = rootView.findViewById(R.id.adapter_ajjy_plus_alarm_type);
      if (adapterAjjyPlusAlarmType == null) {
        break missingId;
      }

      missingName = "adapterAjjyPlusCallNext";
      ImageView adapterAjjyPlusCallNext = rootView.findViewById(R.id.adapter_ajjy_plus_call_next);
      if (adapterAjjyPlusCallNext == null) {
        break missingId;
      }

      // Last lookup: reaching the constructor call below means all eight children were found.
      missingName = "redTigBg";
      ImageView redTigBg = rootView.findViewById(R.id.red_tig_bg);
      if (redTigBg == null) {
        break missingId;
      }

      return new AdapterAjjyPlusProtectionListBinding((RelativeLayout) rootView,
          adapterAjjyPlusAlarmImg, adapterAjjyPlusAlarmMsg, adapterAjjyPlusAlarmMsgLay,
          adapterAjjyPlusAlarmRel, adapterAjjyPlusAlarmTime, adapterAjjyPlusAlarmType,
          adapterAjjyPlusCallNext, redTigBg);
    }
    // Example: with only red_tig_bg absent, seven lookups succeed, missingName stays "redTigBg",
    // and the exception reads "Missing required view with ID: redTigBg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
