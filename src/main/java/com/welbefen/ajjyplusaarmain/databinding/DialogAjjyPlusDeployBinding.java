/*
 * Wraps one inflated dialog layout and exposes its root and thirteen child views as final typed
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which searches the root's subtree for each required ID in a fixed order and builds the binding
 * only when every lookup succeeds. A failed lookup stops the search at once and raises an
 * exception naming the absent view. An instance holds nothing but these references, and they never
 * change after construction.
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
 * Every field is set once by the constructor, and instances come from bind unless a caller invokes
 * the constructor directly with views it found itself.
 */
public final class DialogAjjyPlusDeployBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancelRel;

  @NonNull
  public final RelativeLayout inRel;

  @NonNull
  public final ImageView listImg;

  @NonNull
  public final LinearLayout outInRel;

  @NonNull
  public final RelativeLayout outRel;

  @NonNull
  public final LinearLayout sleepCancelRel;

  @NonNull
  public final RelativeLayout sleepRel;

  @NonNull
  public final TextView tip;

  @NonNull
  public final RelativeLayout tipRel;

  @NonNull
  public final ImageView cancelOffImg;

  @NonNull
  public final ImageView inOffImg;

  @NonNull
  public final ImageView outOffImg;

  @NonNull
  public final ImageView sleepOffImg;

  /**
   * Stores each reference as given, with no checks of its own. Several parameters share a type
   * (six layouts of one kind, five images), so an argument swapped against bind's call would still
   * compile and silently bind the wrong view.
   */
  public DialogAjjyPlusDeployBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancelRel, @NonNull RelativeLayout inRel, @NonNull ImageView listImg,
      @NonNull LinearLayout outInRel, @NonNull RelativeLayout outRel,
      @NonNull LinearLayout sleepCancelRel, @NonNull RelativeLayout sleepRel,
      @NonNull TextView tip, @NonNull RelativeLayout tipRel, @NonNull ImageView cancelOffImg,
      @NonNull ImageView inOffImg, @NonNull ImageView outOffImg, @NonNull ImageView sleepOffImg) {
    this.rootView = rootView;
    this.cancelRel = cancelRel;
    this.inRel = inRel;
    this.listImg = listImg;
    this.outInRel = outInRel;
    this.outRel = outRel;
    this.sleepCancelRel = sleepCancelRel;
    this.sleepRel = sleepRel;
    this.tip = tip;
    this.tipRel = tipRel;
    this.cancelOffImg = cancelOffImg;
    this.inOffImg = inOffImg;
    this.outOffImg = outOffImg;
    this.sleepOffImg = sleepOffImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root receives no layout params from a container and is
   * attached nowhere.
   */
  @NonNull
  public static DialogAjjyPlusDeployBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. A given parent still supplies layout params for the
   * root, and attaching, when asked for, happens afterwards with addView.
   */
  @NonNull
  public static DialogAjjyPlusDeployBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_deploy, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants, so the views may sit at any depth. A
   * duplicated ID resolves to whichever match the search reaches first.
   */
  @NonNull
  public static DialogAjjyPlusDeployBinding bind(@NonNull View rootView) {
    int id;
    // name of the view reported when it is missing
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below and skip the rest.
    // id and missingId are reassigned before every lookup, so after a break they describe the view
    // just tried.
    missingId: {
      id = R.id.dialog_plus_deploy_cancel_rel;
      missingId = "dialogPlusDeployCancelRel";
      RelativeLayout cancelRel = rootView.findViewById(id);
      if (cancelRel == null) {
        break missingId;
      }

      id = R.id.dialog_plus_deploy_in_rel;
      missingId = "dialogPlusDeployInRel";
      RelativeLayout inRel = rootView.findViewById(id);
      if (inRel == null) {
        break missingId;
      }

      id = R.id.dialog_plus_deploy_list;
      missingId = "dialogPlusDeployList";
      ImageView listImg = rootView.findViewById(id);
      if (listImg == null) {
        break missingId;
      }

      id = R.id.dialog_plus_deploy_out_in_rel;
      missingId = "dialogPlusDeployOutInRel";
      LinearLayout outInRel = rootView.findViewById(id);
      if (outInRel == null) {
        break missingId;
      }

      id = R.id.dialog_plus_deploy_out_rel;
      missingId = "dialogPlusDeployOutRel";
      RelativeLayout outRel = rootView.findViewById(id);
      if (outRel == null) {
        break missingId;
      }

      id = R.id.dialog_plus_deploy_sleep_cancel_rel;
      missingId = "dialogPlusDeploySleepCancelRel";
      LinearLayout sleepCancelRel = rootView.findViewById(id);
      if (sleepCancelRel == null) {
        break missingId;
      }

      id = R.id.dialog_plus_deploy_sleep_rel;
      missingId = "dialogPlusDeploySleepRel";
      RelativeLayout sleepRel = rootView.findViewById(id);
      if (sleepRel == null) {
        break missingId;
      }

      id = R.id.dialog_plus_deploy_tip;
      missingId = "dialogPlusDeployTip";
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.dialog_plus_deploy_tip_rel;
      missingId = "dialogPlusDeployTipRel";
      RelativeLayout tipRel = rootView.findViewById(id);
      if (tipRel == null) {
        break missingId;
      }

      id = R.id.plus_deploy_cancel_off_img;
      missingId = "plusDeployCancelOffImg";
      ImageView cancelOffImg = rootView.findViewById(id);
      if (cancelOffImg == null) {
        break missingId;
      }

      id = R.id.plus_deploy_in_off_img;
      missingId = "plusDeployInOffImg";
      ImageView inOffImg = rootView.findViewById(id);
      if (inOffImg == null) {
        break missingId;
      }

      id = R.id.plus_deploy_out_off_img;
      missingId = "plusDeployOutOffImg";
      ImageView outOffImg = rootView.findViewById(id);
      if (outOffImg == null) {
        break missingId;
      }

      id = R.id.plus_deploy_sleep_off_img;
      missingId = "plusDeploySleepOffImg";
      ImageView sleepOffImg = rootView.findViewById(id);
      if (sleepOffImg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null, so a binding from bind has no
      // null field. The cast still requires a RelativeLayout root.
      return new DialogAjjyPlusDeployBinding((RelativeLayout) rootView, cancelRel, inRel, listImg,
          outInRel, outRel, sleepCancelRel, sleepRel, tip, tipRel, cancelOffImg, inOffImg,
          outOffImg, sleepOffImg);
    }
    // Example: if the cancel layout is found but the next lookup returns null, missingId is
    // dialogPlusDeployInRel and the message ends with that name. Only the first absent view is
    // reported, even when later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
