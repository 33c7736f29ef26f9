/*
 * Binds the nine views of the activity_ajjy_plus_set_pass layout (two TextViews, two ImageViews,
 * an EditText, a CheckBox, a Button and two LinearLayouts) to typed fields under a RelativeLayout
 * root. An instance comes either from inflate, which inflates the layout and hands the tree to
 * bind, or from bind on a tree already inflated elsewhere. bind checks all nine ids before the
 * constructor runs, and throws a NullPointerException naming the first missing one.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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

  /**
   * Stores the references as given and checks nothing itself; the non-null guarantee on the fields
   * comes from bind.
   */
  public ActivityAjjyPlusSetPassBinding(@NonNull RelativeLayout rootView,
                                        @NonNull TextView aboutInfo, @NonNull ImageView clean,
                                        @NonNull EditText msg, @NonNull LinearLayout msgLay,
                                        @NonNull CheckBox msgShow, @NonNull Button sureBtn,
                                        @NonNull TextView title, @NonNull LinearLayout titleLay,
                                        @NonNull ImageView titleLeftImg) {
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
    // With a null parent the root element's layout_* attributes produce no layout params, so
    // whoever later adds getRoot() to a container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusSetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps one path through bind whether or not the
    // view is attached.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_set_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusSetPassBinding bind(@NonNull View rootView) {
    String missingName;
    // The labeled block stands in for nine nested ifs: any failed lookup breaks out past the
    // return and lands on the throw.
    missingId: {
      missingName = "plusLoginSetPassAboutInfo";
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
      // The found view is cast to the declared type, so a view with this id but of another class
      // gives a ClassCastException, not the NullPointerException below.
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

      // Reached only when all nine lookups returned non-null; the arguments follow the
      // constructor's parameter order.
      return new ActivityAjjyPlusSetPassBinding((RelativeLayout) rootView, aboutInfo, clean, msg,
          msgLay, msgShow, sureBtn, title, titleLay, titleLeftImg);
    }
    // The message uses the camelCase name held in missingName; e.g. if the checkbox is absent, the
    // first four lookups succeed and the text ends in plusLoginSetPassMsgShow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
