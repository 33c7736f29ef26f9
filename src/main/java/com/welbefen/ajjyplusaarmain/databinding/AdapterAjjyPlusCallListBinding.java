/*
 * Inflates one layout and holds typed references to its root LinearLayout and eight views inside
 * it, so callers reach them without repeated id lookups. Both inflate overloads hand the new view
 * tree to bind. bind finds each child by id in a fixed order, then either builds the instance
 * through the constructor or throws for the first absent view. All fields are final and set once,
 * so an instance never switches to other views, though the views themselves stay mutable.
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

public final class AdapterAjjyPlusCallListBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to LinearLayout; getRoot returns it unchanged.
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

  @NonNull
  public final RelativeLayout adapterAjjyPlusCallRel;

  @NonNull
  public final TextView adapterAjjyPlusCallStatus;

  @NonNull
  public final TextView adapterAjjyPlusCallTime;

  @NonNull
  public final TextView plusCallDeleteText;

  /**
   * Assigns the views as given with no checks; the NonNull marks are annotations only, so bind is
   * what ensures none is null.
   */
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

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a container
   * until something adds it.
   */
  @NonNull
  public static AdapterAjjyPlusCallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAjjyPlusCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build fitting layout params for the root, while false
    // keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_ajjy_plus_call_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAjjyPlusCallListBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by name.
    String missingName;
    // missingName is assigned before each lookup, so a break out of this labeled block leaves it
    // naming the view that was not found.
    missingId: {
      missingName = "adapterAjjyPlusCallImg";
      // An id found on a view of another type fails here with ClassCastException, not with the
      // exception thrown at the end.
      ImageView adapterAjjyPlusCallImg = rootView.findViewById(R.id.adapter_ajjy_plus_call_img);
      if (adapterAjjyPlusCallImg == null) {
        break missingId;
      }

      missingName = "adapterAjjyPlusCallMsg";
      TextView adapterAjjyPlusCallMsg = rootView.findViewById(R.id.adapter_ajjy_plus_call_msg);
      if (adapterAjjyPlusCallMsg == null) {
        break missingId;
      }

      missingName = "adapterAjjyPlusCallMsgLay";
      LinearLayout adapterAjjyPlusCallMsgLay = rootView.findViewById(R.id.adapter_ajjy_plus_call_msg_lay);
      if (adapterAjjyPlusCallMsgLay == null) {
        break missingId;
      }

      missingName = "adapterAjjyPlusCallNext";
      ImageView adapterAjjyPlusCallNext = rootView.findViewById(R.id.adapter_ajjy_plus_call_next);
      if (adapterAjjyPlusCallNext == null) {
        break missingId;
      }

      missingName = "adapterAjjyPlusCallRel";
      RelativeLayout adapterAjjyPlusCallRel = rootView.findViewById(R.id.adapter_ajjy_plus_call_rel);
      if (adapterAjjyPlusCallRel == null) {
        break missingId;
      }

      missingName = "adapterAjjyPlusCallStatus";
      TextView adapterAjjyPlusCallStatus = rootView.findViewById(R.id.adapter_ajjy_plus_call_status);
      if (adapterAjjyPlusCallStatus == null) {
        break missingId;
      }

      missingName = "adapterAjjyPlusCallTime";
      TextView adapterAjjyPlusCallTime = rootView.findViewById(R.id.adapter_ajjy_plus_call_time);
      if (adapterAjjyPlusCallTime == null) {
        break missingId;
      }

      missingName = "plusCallDeleteText";
      TextView plusCallDeleteText = rootView.findViewById(R.id.plus_call_delete_text);
      if (plusCallDeleteText == null) {
        break missingId;
      }

      return new AdapterAjjyPlusCallListBinding((LinearLayout) rootView, adapterAjjyPlusCallImg,
          adapterAjjyPlusCallMsg, adapterAjjyPlusCallMsgLay, adapterAjjyPlusCallNext,
          adapterAjjyPlusCallRel, adapterAjjyPlusCallStatus, adapterAjjyPlusCallTime,
          plusCallDeleteText);
    }
    // Example: if the first seven lookups succeed but plus_call_delete_text is absent, the message
    // ends with "plusCallDeleteText", the field name rather than the id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
