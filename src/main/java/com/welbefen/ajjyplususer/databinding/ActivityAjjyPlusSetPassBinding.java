/*
 * Gives typed access to the views of the activity_ajjy_plus_set_pass layout. Both inflate
 * overloads build the view tree and pass its root to bind, which can also be called directly on a
 * tree inflated elsewhere. bind finds nine child views by ID in a fixed order. It either returns a
 * binding holding all of them or throws NullPointerException naming the first one that is absent,
 * so a binding from bind never has a null field. The root must be a RelativeLayout, since bind
 * casts it.
 */
package com.welbefen.ajjyplususer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusSetPassBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView aboutInfo;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final EditText msg;

  @NonNull
  public final LinearLayout msgLay;

  @NonNull
  public final CheckBox msgShow;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLay;

  @NonNull
  public final ImageView titleLeftImg;

  public ActivityAjjyPlusSetPassBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutInfo, @NonNull ImageView clean, @NonNull EditText msg,
      @NonNull LinearLayout msgLay, @NonNull CheckBox msgShow, @NonNull Button sureBtn,
      @NonNull TextView title, @NonNull LinearLayout titleLay, @NonNull ImageView titleLeftImg) {
    this.rootView = rootView;
    this.aboutInfo = aboutInfo;
    this.clean = clean;
    this.msg = msg;
    this.msgLay = msgLay;
    this.msgShow = msgShow;
    this.sureBtn = sureBtn;
    this.title = title;
    this.titleLay = titleLay;
    this.titleLeftImg = titleLeftImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusSetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no LayoutParams from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusSetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so inflate returns the layout's own
    // root rather than the parent; the parent only supplies LayoutParams here, and the root is
    // added by hand below.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_set_pass, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusSetPassBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports the name of its ID.
    String missingName;
    // Each step sets missingName before its lookup, so a break leaves the name of the view just
    // tried and falls through to the throw below. For example, if only
    // R.id.plus_login_set_pass_msg is absent, the message ends with plusLoginSetPassMsg and the
    // remaining six lookups never run.
    missingId: {
      missingName = "plusLoginSetPassAboutInfo";
      // findViewById searches rootView and all its descendants, so these views may be nested at
      // any depth in the layout.
      TextView aboutInfo = rootView.findViewById(R.id.plus_login_set_pass_about_info);
      if (aboutInfo == null) {
        break missingId;
      }

      missingName = "plusLoginSetPassClean";
      ImageView clean = rootView.findViewById(R.id.plus_login_set_pass_clean);
      if (clean == null) {
        break missingId;
      }

      missingName = "plusLoginSetPassMsg";
      EditText msg = rootView.findViewById(R.id.plus_login_set_pass_msg);
      if (msg == null) {
        break missingId;
      }

      missingName = "plusLoginSetPassMsgLay";
      LinearLayout msgLay = rootView.findViewById(R.id.plus_login_set_pass_msg_lay);
      if (msgLay == null) {
        break missingId;
      }

      missingName = "plusLoginSetPassMsgShow";
      CheckBox msgShow = rootView.findViewById(R.id.plus_login_set_pass_msg_show);
      if (msgShow == null) {
        break missingId;
      }

      missingName = "plusLoginSetPassSureBtn";
      Button sureBtn = rootView.findViewById(R.id.plus_login_set_pass_sure_btn);
      if (sureBtn == null) {
        break missingId;
      }

      missingName = "plusLoginSetPassTitle";
      TextView title = rootView.findViewById(R.id.plus_login_set_pass_title);
      if (title == null) {
        break missingId;
      }

      missingName = "plusLoginSetPassTitleLay";
      LinearLayout titleLay = rootView.findViewById(R.id.plus_login_set_pass_title_lay);
      if (titleLay == null) {
        break missingId;
      }

      missingName = "plusLoginSetPassTitleLeftImg";
      ImageView titleLeftImg = rootView.findViewById(R.id.plus_login_set_pass_title_left_img);
      if (titleLeftImg == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ActivityAjjyPlusSetPassBinding((RelativeLayout) rootView, aboutInfo, clean, msg,
          msgLay, msgShow, sureBtn, title, titleLay, titleLeftImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
