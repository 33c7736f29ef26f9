/*
 * Wraps the adapter_plus_extension_list layout so callers reach its views through typed final
 * fields instead of repeated lookups. Either inflate overload creates the layout's root view and
 * passes it to bind, which finds seven child views by ID in a fixed order and stores them with the
 * root in a new instance. If any lookup fails, bind throws before an instance exists, so a
 * returned binding holds no null field. No state is shared between calls; each call builds an
 * independent object.
 */
package com.welbefen.ajjyplussecurity.databinding;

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

public final class AdapterPlusExtensionListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView extensionImg;

  @NonNull
  public final RelativeLayout listRel;

  @NonNull
  public final LinearLayout msgLay;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeText;

  /**
   * Stores the views as given without checking them; bind is the path that verifies the layout, so
   * direct callers must supply matching views themselves.
   */
  public AdapterPlusExtensionListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView extensionImg, @NonNull RelativeLayout listRel,
      @NonNull LinearLayout msgLay, @NonNull ImageView nextImg, @NonNull TextView positionText,
      @NonNull TextView timeText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.extensionImg = extensionImg;
    this.listRel = listRel;
    this.msgLay = msgLay;
    this.nextImg = nextImg;
    this.positionText = positionText;
    this.timeText = timeText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusExtensionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusExtensionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is done separately
    // below so the binding's root is the layout root rather than the parent. With attachToParent
    // true the parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.adapter_plus_extension_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusExtensionListBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    // Each step sets the name first and then breaks on a null lookup, so the message names the
    // view that failed: a layout lacking adapter_plus_extension_list_rel stops at the second step
    // with missingId "adapterPlusExtensionListRel".
    missingId: {
      missingId = "adapterPlusExtensionImg";
      ImageView extensionImg = rootView.findViewById(R.id.adapter_plus_extension_img);
      if (extensionImg == null) {
        break missingId;
      }

      missingId = "adapterPlusExtensionListRel";
      RelativeLayout listRel = rootView.findViewById(R.id.adapter_plus_extension_list_rel);
      if (listRel == null) {
        break missingId;
      }

      missingId = "adapterPlusExtensionMsgLay";
      LinearLayout msgLay = rootView.findViewById(R.id.adapter_plus_extension_msg_lay);
      if (msgLay == null) {
        break missingId;
      }

      missingId = "adapterPlusExtensionNext";
      ImageView nextImg = rootView.findViewById(R.id.adapter_plus_extension_next);
      if (nextImg == null) {
        break missingId;
      }

      missingId = "adapterPlusExtensionPosition";
      TextView positionText = rootView.findViewById(R.id.adapter_plus_extension_position);
      if (positionText == null) {
        break missingId;
      }

      missingId = "adapterPlusExtensionTime";
      TextView timeText = rootView.findViewById(R.id.adapter_plus_extension_time);
      if (timeText == null) {
        break missingId;
      }

      missingId = "adapterPlusExtensionType";
      TextView typeText = rootView.findViewById(R.id.adapter_plus_extension_type);
      if (typeText == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException even after every child was found.
      return new AdapterPlusExtensionListBinding((RelativeLayout) rootView, extensionImg, listRel,
          msgLay, nextImg, positionText, timeText, typeText);
    }
    // Reached only through a break, so missingId is set; e.g. the text becomes "Missing required
    // view with ID: adapterPlusExtensionTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
