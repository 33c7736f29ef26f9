/*
 * Binds the adapter_plus_deploy_list layout to eight views under a RelativeLayout root: two
 * ImageViews, a RelativeLayout, a LinearLayout and four TextViews. inflate creates the tree
 * unattached, adds it to parent only when asked, and passes it to bind. bind resolves each
 * adapter_plus_deploy_ id in turn and stops at the first that is absent, so a returned object has
 * every field set.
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

public final class AdapterPlusDeployListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * deployImg and deployNext are both ImageViews, so they tell apart only by id:
   * adapter_plus_deploy_img and adapter_plus_deploy_next.
   */
  @NonNull
  public final ImageView deployImg;

  @NonNull
  public final RelativeLayout deployListRel;

  @NonNull
  public final LinearLayout msgLay;

  @NonNull
  public final ImageView deployNext;

  /**
   * The four TextViews are only fetched here; bind sets no text on them.
   */
  @NonNull
  public final TextView position;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  public AdapterPlusDeployListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView deployImg, @NonNull RelativeLayout deployListRel,
      @NonNull LinearLayout msgLay, @NonNull ImageView deployNext, @NonNull TextView position,
      @NonNull TextView status, @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.deployImg = deployImg;
    this.deployListRel = deployListRel;
    this.msgLay = msgLay;
    this.deployNext = deployNext;
    this.position = position;
    this.status = status;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlusDeployListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the parent.addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusDeployListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on every call; when attachToParent is true the parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_plus_deploy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlusDeployListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing
    String id;
    // A miss sets id and breaks to the throw after the block; full success returns from inside, so
    // that throw is reached only on a miss.
    missingId: {
      ImageView deployImg = rootView.findViewById(R.id.adapter_plus_deploy_img);
      if (deployImg == null) {
        id = "adapterPlusDeployImg";
        break missingId;
      }
      RelativeLayout deployListRel = rootView.findViewById(R.id.adapter_plus_deploy_list_rel);
      if (deployListRel == null) {
        id = "adapterPlusDeployListRel";
        break missingId;
      }
      LinearLayout msgLay = rootView.findViewById(R.id.adapter_plus_deploy_msg_lay);
      if (msgLay == null) {
        id = "adapterPlusDeployMsgLay";
        break missingId;
      }
      ImageView deployNext = rootView.findViewById(R.id.adapter_plus_deploy_next);
      if (deployNext == null) {
        id = "adapterPlusDeployNext";
        break missingId;
      }
      // Example: a layout that lacks both the position and the type views fails with
      // adapterPlusDeployPosition, since that lookup comes first.
      TextView position = rootView.findViewById(R.id.adapter_plus_deploy_position);
      if (position == null) {
        id = "adapterPlusDeployPosition";
        break missingId;
      }
      TextView status = rootView.findViewById(R.id.adapter_plus_deploy_status);
      if (status == null) {
        id = "adapterPlusDeployStatus";
        break missingId;
      }
      TextView time = rootView.findViewById(R.id.adapter_plus_deploy_time);
      if (time == null) {
        id = "adapterPlusDeployTime";
        break missingId;
      }
      TextView type = rootView.findViewById(R.id.adapter_plus_deploy_type);
      if (type == null) {
        id = "adapterPlusDeployType";
        break missingId;
      }
      // The root must be a RelativeLayout or the cast throws ClassCastException; position, status,
      // time and type all share the TextView type, so swapped arguments would still compile.
      return new AdapterPlusDeployListBinding((RelativeLayout) rootView, deployImg, deployListRel,
          msgLay, deployNext, position, status, time, type);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
