/*
 * Binds the views of the activity_called layout into one object whose fields hold the root
 * LinearLayout and eleven child views found by ID. A caller either calls inflate, which creates
 * the layout and hands its root to bind, or passes an already inflated root straight to bind. bind
 * looks each child up in a fixed order and stops at the first absent one, so an instance exists
 * only when every lookup succeeded.
 */
package com.welbefen.called.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityCalledBinding implements ViewBinding {
  /**
   * Same object getRoot returns; the cast in bind requires the layout's top element to be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnHangOff;

  @NonNull
  public final TextView btnHangOn;

  @NonNull
  public final TextView btnSpeakerOff;

  @NonNull
  public final TextView btnSpeakerOn;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RelativeLayout middle;

  @NonNull
  public final RelativeLayout rlytVideoArea;

  @NonNull
  public final TextView spaceLeft;

  @NonNull
  public final TextView spaceRight;

  @NonNull
  public final TextView title;

  public ActivityCalledBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHangOff,
      @NonNull TextView btnHangOn, @NonNull TextView btnSpeakerOff, @NonNull TextView btnSpeakerOn,
      @NonNull TextView btnUnlock, @NonNull RelativeLayout header, @NonNull RelativeLayout middle,
      @NonNull RelativeLayout rlytVideoArea, @NonNull TextView spaceLeft,
      @NonNull TextView spaceRight, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnHangOff = btnHangOff;
    this.btnHangOn = btnHangOn;
    this.btnSpeakerOff = btnSpeakerOff;
    this.btnSpeakerOn = btnSpeakerOn;
    this.btnUnlock = btnUnlock;
    this.header = header;
    this.middle = middle;
    this.rlytVideoArea = rlytVideoArea;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind needs; a
    // non-null parent only lends layout params here.
    View root = inflater.inflate(R.layout.activity_called, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws
      // NullPointerException; the view is added before bind runs, so a bind failure leaves it
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalledBinding bind(@NonNull View rootView) {
    // The name of the first missing view is reported in the exception.
    String missingId;
    // Each step records the name of the view it is about to look up, then leaves the block on
    // null; for example, if btn_hang_off is found but btn_hang_on is not, the break happens with
    // missingId "btnHangOn" and the later nine lookups never run.
    missingId: {
      missingId = "btnHangOff";
      TextView btnHangOff = rootView.findViewById(R.id.btn_hang_off);
      if (btnHangOff == null) {
        break missingId;
      }

      missingId = "btnHangOn";
      TextView btnHangOn = rootView.findViewById(R.id.btn_hang_on);
      if (btnHangOn == null) {
        break missingId;
      }

      missingId = "btnSpeakerOff";
      TextView btnSpeakerOff = rootView.findViewById(R.id.btn_speaker_off);
      if (btnSpeakerOff == null) {
        break missingId;
      }

      missingId = "btnSpeakerOn";
      TextView btnSpeakerOn = rootView.findViewById(R.id.btn_speaker_on);
      if (btnSpeakerOn == null) {
        break missingId;
      }

      missingId = "btnUnlock";
      TextView btnUnlock = rootView.findViewById(R.id.btn_unlock);
      if (btnUnlock == null) {
        break missingId;
      }

      missingId = "header";
      RelativeLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "middle";
      RelativeLayout middle = rootView.findViewById(R.id.middle);
      if (middle == null) {
        break missingId;
      }

      missingId = "rlytVideoArea";
      RelativeLayout rlytVideoArea = rootView.findViewById(R.id.rlyt_video_area);
      if (rlytVideoArea == null) {
        break missingId;
      }

      missingId = "spaceLeft";
      TextView spaceLeft = rootView.findViewById(R.id.space_left);
      if (spaceLeft == null) {
        break missingId;
      }

      missingId = "spaceRight";
      TextView spaceRight = rootView.findViewById(R.id.space_right);
      if (spaceRight == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ActivityCalledBinding((LinearLayout) rootView, btnHangOff, btnHangOn,
          btnSpeakerOff, btnSpeakerOn, btnUnlock, header, middle, rlytVideoArea, spaceLeft,
          spaceRight, title);
    }
    // Only a break reaches here, so the message names the first absent view, such as "Missing
    // required view with ID: btnHangOn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
