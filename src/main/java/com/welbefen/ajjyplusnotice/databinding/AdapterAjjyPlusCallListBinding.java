/*
 * Binds one item of the adapter_ajjy_plus_call_list layout. Its root is a LinearLayout, which
 * holds three TextViews for message, status and time, two ImageViews, an inner LinearLayout and
 * RelativeLayout, and a TextView named plusCallDeleteText. inflate ends in bind, which looks up
 * all eight views by id in a fixed order and builds the object only when every lookup succeeds.
 * Otherwise it throws, naming the first missing field.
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

public final class AdapterAjjyPlusCallListBinding implements ViewBinding {
  /**
   * Unlike the other item bindings in this package, the root type here is LinearLayout, so getRoot
   * returns a LinearLayout and bind casts to it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView adapterAjjyPlusCallImg;

  @NonNull
  public final TextView adapterAjjyPlusCallMsg;

  @NonNull
  public final LinearLayout adapterAjjyPlusCallMsgLay;

  @NonNull
  public final ImageView adapterAjjyPlusCallNext;

  /**
   * This is a RelativeLayout nested under the LinearLayout root and found by its own id,
   * adapter_ajjy_plus_call_rel.
   */
  @NonNull
  public final RelativeLayout adapterAjjyPlusCallRel;

  @NonNull
  public final TextView adapterAjjyPlusCallStatus;

  @NonNull
  public final TextView adapterAjjyPlusCallTime;

  /**
   * This text view is one of the required views, so a layout without plus_call_delete_text cannot
   * be bound at all.
   */
  @NonNull
  public final TextView plusCallDeleteText;

  public AdapterAjjyPlusCallListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adapterAjjyPlusCallImg, @NonNull TextView adapterAjjyPlusCallMsg,
      @NonNull LinearLayout adapterAjjyPlusCallMsgLay, @NonNull ImageView adapterAjjyPlusCallNext,
      @NonNull RelativeLayout adapterAjjyPlusCallRel, @NonNull TextView adapterAjjyPlusCallStatus,
      @NonNull TextView adapterAjjyPlusCallTime, @NonNull TextView plusCallDeleteText) {
    this.rootView = rootView;
    this.adapterAjjyPlusCallImg = adapterAjjyPlusCallImg;
    this.adapterAjjyPlusCallMsg = adapterAjjyPlusCallMsg;
    this.adapterAjjyPlusCallMsgLay = adapterAjjyPlusCallMsgLay;
    this.adapterAjjyPlusCallNext = adapterAjjyPlusCallNext;
    this.adapterAjjyPlusCallRel = adapterAjjyPlusCallRel;
    this.adapterAjjyPlusCallStatus = adapterAjjyPlusCallStatus;
    this.adapterAjjyPlusCallTime = adapterAjjyPlusCallTime;
    this.plusCallDeleteText = plusCallDeleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAjjyPlusCallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAjjyPlusCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the item root. A given parent is used only for its
    // layout params.
    View root = inflater.inflate(R.layout.adapter_ajjy_plus_call_list, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAjjyPlusCallListBinding bind(@NonNull View rootView) {
    // Each lookup records the name of its view so a missing one can be reported.
    int id;
    // missingId is set just before each lookup, so at any break it names the view that was not
    // found.
    String missingId;
    missingId: {
      // This is the first lookup. A null result breaks out at once, and no later lookups run.
      id = R.id.adapter_ajjy_plus_call_img;
      missingId = "adapterAjjyPlusCallImg";
      ImageView adapterAjjyPlusCallImg = rootView.findViewById(id);
      if (adapterAjjyPlusCallImg == null) {
        break missingId;
      }

      id = R.id.adapter_ajjy_plus_call_msg;
      missingId = "adapterAjjyPlusCallMsg";
      TextView adapterAjjyPlusCallMsg = rootView.findViewById(id);
      if (adapterAjjyPlusCallMsg == null) {
        break missingId;
      }

      id = R.id.adapter_ajjy_plus_call_msg_lay;
      missingId = "adapterAjjyPlusCallMsgLay";
      LinearLayout adapterAjjyPlusCallMsgLay = rootView.findViewById(id);
      if (adapterAjjyPlusCallMsgLay == null) {
        break missingId;
      }

      id = R.id.adapter_ajjy_plus_call_next;
      missingId = "adapterAjjyPlusCallNext";
      ImageView adapterAjjyPlusCallNext = rootView.findViewById(id);
      if (adapterAjjyPlusCallNext == null) {
        break missingId;
      }

      id = R.id.adapter_ajjy_plus_call_rel;
      missingId = "adapterAjjyPlusCallRel";
      RelativeLayout adapterAjjyPlusCallRel = rootView.findViewById(id);
      if (adapterAjjyPlusCallRel == null) {
        break missingId;
      }

      id = R.id.adapter_ajjy_plus_call_status;
      missingId = "adapterAjjyPlusCallStatus";
      TextView adapterAjjyPlusCallStatus = rootView.findViewById(id);
      if (adapterAjjyPlusCallStatus == null) {
        break missingId;
      }

      id = R.id.adapter_ajjy_plus_call_time;
      missingId = "adapterAjjyPlusCallTime";
      TextView adapterAjjyPlusCallTime = rootView.findViewById(id);
      if (adapterAjjyPlusCallTime == null) {
        break missingId;
      }

      // This is the last check. If only plus_call_delete_text is absent, the message ends in
      // plusCallDeleteText.
      id = R.id.plus_call_delete_text;
      missingId = "plusCallDeleteText";
      TextView plusCallDeleteText = rootView.findViewById(id);
      if (plusCallDeleteText == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Passing a RelativeLayout item tree here fails with
      // ClassCastException after the lookups.
      return new AdapterAjjyPlusCallListBinding((LinearLayout) rootView, adapterAjjyPlusCallImg,
          adapterAjjyPlusCallMsg, adapterAjjyPlusCallMsgLay, adapterAjjyPlusCallNext,
          adapterAjjyPlusCallRel, adapterAjjyPlusCallStatus, adapterAjjyPlusCallTime,
          plusCallDeleteText);
    }
    // The message has the field name appended to a fixed prefix, for example "Missing required
    // view with ID: adapterAjjyPlusCallStatus".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
