/*
 * Wraps one inflated adapter_plus_deploy_list row. Both inflate overloads inflate that layout and
 * pass the result to bind, which also accepts views that already exist. bind resolves eight
 * required children by their adapter_plus_deploy_ IDs in a fixed order and builds the binding with
 * the root cast to RelativeLayout. The first missing ID ends the lookups with a
 * NullPointerException that names it.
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

public final class AdapterPlusDeployListBinding implements ViewBinding {
  /**
   * Top element of the row; bind's cast requires a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Bound from adapter_plus_deploy_img; nextImage below is a second ImageView, bound from
   * adapter_plus_deploy_next.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout listLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  /**
   * Only stores the views; bind is where their presence is checked.
   */
  public AdapterPlusDeployListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout listLayout, @NonNull LinearLayout messageLayout,
      @NonNull ImageView nextImage, @NonNull TextView position, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.image = image;
    this.listLayout = listLayout;
    this.messageLayout = messageLayout;
    this.nextImage = nextImage;
    this.position = position;
    this.status = status;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, typed as the RelativeLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static AdapterPlusDeployListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout params from the layout file are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlusDeployListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row root itself rather than the parent, and
    // still sizes its layout params for that parent.
    View root = inflater.inflate(R.layout.adapter_plus_deploy_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflated rows get the same ID checks.
    return bind(root);
  }

  @NonNull
  public static AdapterPlusDeployListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    String missingId;
    // Any break exits this block to the throw, with missingId naming the lookup that just failed.
    missingId: {
      id = R.id.adapter_plus_deploy_img;
      missingId = "adapterPlusDeployImg";
      // findViewById checks rootView and its descendants, returning null when the ID is not
      // present.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.adapter_plus_deploy_list_rel;
      missingId = "adapterPlusDeployListRel";
      RelativeLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.adapter_plus_deploy_msg_lay;
      missingId = "adapterPlusDeployMsgLay";
      LinearLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.adapter_plus_deploy_next;
      missingId = "adapterPlusDeployNext";
      // Example: if only this ID is absent, the first three lookups succeed and the message ends
      // in "adapterPlusDeployNext".
      ImageView nextImage = rootView.findViewById(id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.adapter_plus_deploy_position;
      missingId = "adapterPlusDeployPosition";
      TextView position = rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.adapter_plus_deploy_status;
      missingId = "adapterPlusDeployStatus";
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.adapter_plus_deploy_time;
      missingId = "adapterPlusDeployTime";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.adapter_plus_deploy_type;
      missingId = "adapterPlusDeployType";
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all eight children were found.
      return new AdapterPlusDeployListBinding((RelativeLayout) rootView, image, listLayout,
          messageLayout, nextImage, position, status, time, type);
    }
    // Reachable only through a break, so missingId always names a lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
