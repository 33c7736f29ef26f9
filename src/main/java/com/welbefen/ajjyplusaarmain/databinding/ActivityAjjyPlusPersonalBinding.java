/*
 * Keeps references to the views of the activity_ajjy_plus_personal layout: an included
 * plus_user_head bound through PlusUserHeadBinding, an EditText, a button, a relative layout and a
 * text view. The inflate overloads build the tree and pass its root to bind. bind checks each view
 * in order and either builds the object or throws with the name of the first view not found.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusPersonalBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the passed root to be a RelativeLayout because of its cast.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The included header is kept as a nested binding, so its children are reached through it.
   */
  @NonNull
  public final PlusUserHeadBinding plusUserHead;

  /**
   * Only the reference is held here; whatever the user types stays in the EditText and is read
   * from the view.
   */
  @NonNull
  public final EditText plusUserNowName;

  @NonNull
  public final Button plusUserNowNameBtn;

  @NonNull
  public final RelativeLayout plusUserNowNameRel;

  @NonNull
  public final TextView plusUserNowNameTig;

  public ActivityAjjyPlusPersonalBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusUserHeadBinding plusUserHead, @NonNull EditText plusUserNowName,
      @NonNull Button plusUserNowNameBtn, @NonNull RelativeLayout plusUserNowNameRel,
      @NonNull TextView plusUserNowNameTig) {
    this.rootView = rootView;
    this.plusUserHead = plusUserHead;
    this.plusUserNowName = plusUserNowName;
    this.plusUserNowNameBtn = plusUserNowNameBtn;
    this.plusUserNowNameRel = plusUserNowNameRel;
    this.plusUserNowNameTig = plusUserNowNameTig;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root itself; the parent, if given, only
    // shapes its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_personal, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusPersonalBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a missing view can be reported by name.
    String missingId;
    // A failed check breaks to the throw after this block; finishing every check reaches the
    // return instead.
    missingId: {
      missingId = "plusUserHead";
      View plusUserHead = rootView.findViewById(R.id.plus_user_head);
      if (plusUserHead == null) {
        break missingId;
      }
      // The header comes first in this method, so its nested bind runs, and can fail, before any
      // of the remaining views are looked up.
      PlusUserHeadBinding binding_plusUserHead = PlusUserHeadBinding.bind(plusUserHead);

      missingId = "plusUserNowName";
      EditText plusUserNowName = (EditText) rootView.findViewById(R.id.plus_user_now_name);
      if (plusUserNowName == null) {
        break missingId;
      }

      missingId = "plusUserNowNameBtn";
      Button plusUserNowNameBtn = (Button) rootView.findViewById(R.id.plus_user_now_name_btn);
      if (plusUserNowNameBtn == null) {
        break missingId;
      }

      missingId = "plusUserNowNameRel";
      RelativeLayout plusUserNowNameRel = (RelativeLayout) rootView.findViewById(R.id.plus_user_now_name_rel);
      if (plusUserNowNameRel == null) {
        break missingId;
      }

      missingId = "plusUserNowNameTig";
      TextView plusUserNowNameTig = (TextView) rootView.findViewById(R.id.plus_user_now_name_tig);
      if (plusUserNowNameTig == null) {
        break missingId;
      }

      // The root must actually be a RelativeLayout, or this cast throws a ClassCastException
      // rather than the missing-view error.
      return new ActivityAjjyPlusPersonalBinding((RelativeLayout) rootView, binding_plusUserHead,
          plusUserNowName, plusUserNowNameBtn, plusUserNowNameRel, plusUserNowNameTig);
    }
    // The message names the field, e.g. "Missing required view with ID: plusUserNowNameBtn" when
    // plus_user_now_name_btn is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
