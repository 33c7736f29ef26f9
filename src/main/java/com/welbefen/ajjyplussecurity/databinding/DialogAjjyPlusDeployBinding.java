/*
 * Binds the dialog_ajjy_plus_deploy layout, exposing its RelativeLayout root and thirteen child
 * views as final typed fields. The inflate overloads create the root and pass it to bind, which
 * looks up each child by ID in the same order as the constructor's parameters. The first failed
 * lookup ends the search with a NullPointerException naming that view, so a returned binding has
 * every field filled. Each call yields a separate object with no shared state.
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

public final class DialogAjjyPlusDeployBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cancelRel;

  @NonNull
  public final RelativeLayout inRel;

  @NonNull
  public final ImageView listImg;

  /**
   * Declared as LinearLayout, so the view at dialog_plus_deploy_out_in_rel must be a LinearLayout
   * or subclass; another type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final LinearLayout outInRel;

  @NonNull
  public final RelativeLayout outRel;

  @NonNull
  public final LinearLayout sleepCancelRel;

  @NonNull
  public final RelativeLayout sleepRel;

  @NonNull
  public final TextView tipText;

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
   * Arguments are positional and many share a type, so swapping two RelativeLayouts or two
   * ImageViews compiles yet sets the wrong fields; bind passes them in matching order.
   */
  public DialogAjjyPlusDeployBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cancelRel, @NonNull RelativeLayout inRel, @NonNull ImageView listImg,
      @NonNull LinearLayout outInRel, @NonNull RelativeLayout outRel,
      @NonNull LinearLayout sleepCancelRel, @NonNull RelativeLayout sleepRel,
      @NonNull TextView tipText, @NonNull RelativeLayout tipRel, @NonNull ImageView cancelOffImg,
      @NonNull ImageView inOffImg, @NonNull ImageView outOffImg, @NonNull ImageView sleepOffImg) {
    this.rootView = rootView;
    this.cancelRel = cancelRel;
    this.inRel = inRel;
    this.listImg = listImg;
    this.outInRel = outInRel;
    this.outRel = outRel;
    this.sleepCancelRel = sleepCancelRel;
    this.sleepRel = sleepRel;
    this.tipText = tipText;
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

  @NonNull
  public static DialogAjjyPlusDeployBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, leaving the root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAjjyPlusDeployBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // because addView is called on it directly and the root is then returned through bind.
    View root = inflater.inflate(R.layout.dialog_ajjy_plus_deploy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAjjyPlusDeployBinding bind(@NonNull View rootView) {
    // Holds the binding name of the first required view that is not found.
    String missingId;
    // Thirteen lookups run in sequence, each naming itself in missingId before testing for null;
    // if dialog_plus_deploy_tip is absent, the earlier seven succeed and the exception reports
    // "dialogPlusDeployTip".
    missingId: {
      missingId = "dialogPlusDeployCancelRel";
      RelativeLayout cancelRel = rootView.findViewById(R.id.dialog_plus_deploy_cancel_rel);
      if (cancelRel == null) {
        break missingId;
      }

      missingId = "dialogPlusDeployInRel";
      RelativeLayout inRel = rootView.findViewById(R.id.dialog_plus_deploy_in_rel);
      if (inRel == null) {
        break missingId;
      }

      missingId = "dialogPlusDeployList";
      ImageView listImg = rootView.findViewById(R.id.dialog_plus_deploy_list);
      if (listImg == null) {
        break missingId;
      }

      missingId = "dialogPlusDeployOutInRel";
      LinearLayout outInRel = rootView.findViewById(R.id.dialog_plus_deploy_out_in_rel);
      if (outInRel == null) {
        break missingId;
      }

      missingId = "dialogPlusDeployOutRel";
      RelativeLayout outRel = rootView.findViewById(R.id.dialog_plus_deploy_out_rel);
      if (outRel == null) {
        break missingId;
      }

      missingId = "dialogPlusDeploySleepCancelRel";
      // As with outInRel, this ID must hold a LinearLayout, matching the field's declared type.
      LinearLayout sleepCancelRel = rootView.findViewById(R.id.dialog_plus_deploy_sleep_cancel_rel);
      if (sleepCancelRel == null) {
        break missingId;
      }

      missingId = "dialogPlusDeploySleepRel";
      RelativeLayout sleepRel = rootView.findViewById(R.id.dialog_plus_deploy_sleep_rel);
      if (sleepRel == null) {
        break missingId;
      }

      missingId = "dialogPlusDeployTip";
      TextView tipText = rootView.findViewById(R.id.dialog_plus_deploy_tip);
      if (tipText == null) {
        break missingId;
      }

      missingId = "dialogPlusDeployTipRel";
      RelativeLayout tipRel = rootView.findViewById(R.id.dialog_plus_deploy_tip_rel);
      if (tipRel == null) {
        break missingId;
      }

      // The last four lookups use IDs with the plus_deploy_ prefix, and their binding names differ
      // from the field names in the same way as the earlier ones.
      missingId = "plusDeployCancelOffImg";
      ImageView cancelOffImg = rootView.findViewById(R.id.plus_deploy_cancel_off_img);
      if (cancelOffImg == null) {
        break missingId;
      }

      missingId = "plusDeployInOffImg";
      ImageView inOffImg = rootView.findViewById(R.id.plus_deploy_in_off_img);
      if (inOffImg == null) {
        break missingId;
      }

      missingId = "plusDeployOutOffImg";
      ImageView outOffImg = rootView.findViewById(R.id.plus_deploy_out_off_img);
      if (outOffImg == null) {
        break missingId;
      }

      missingId = "plusDeploySleepOffImg";
      ImageView sleepOffImg = rootView.findViewById(R.id.plus_deploy_sleep_off_img);
      if (sleepOffImg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogAjjyPlusDeployBinding((RelativeLayout) rootView, cancelRel, inRel, listImg,
          outInRel, outRel, sleepCancelRel, sleepRel, tipText, tipRel, cancelOffImg, inOffImg,
          outOffImg, sleepOffImg);
    }
    // Only reachable through a break, so missingId always names the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
