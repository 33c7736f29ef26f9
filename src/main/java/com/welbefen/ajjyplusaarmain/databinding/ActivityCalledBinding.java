/*
 * Gives typed access to the views of the activity_called layout: five text views used as buttons,
 * three RelativeLayout containers, two spacer text views and a title, under a LinearLayout root.
 * The one-argument inflate passes a null parent to the three-argument inflate. That method
 * inflates the layout detached, attaches it only on request, and then calls bind. bind looks up
 * each view by ID in a fixed order. It either builds one holder with all of them or throws, naming
 * the first ID it could not find.
 */
package com.welbefen.ajjyplusaarmain.databinding;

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

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public final class ActivityCalledBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element must be a
   * LinearLayout or bind fails with ClassCastException.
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

  /**
   * Stores the views without checking them; bind is the path that makes sure each one is non-null
   * before calling this.
   */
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

  /**
   * Returns the root view held by this binding, typed as LinearLayout rather than the plain View
   * that the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static ActivityCalledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root instead of the
    // parent. When attachToParent is true the root is added afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_called, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalledBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up. A failed lookup breaks out with this name still
    // set, so the exception reports exactly that view.
    String missingId;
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

      // Reached only when all eleven lookups succeeded.
      return new ActivityCalledBinding((LinearLayout) rootView, btnHangOff, btnHangOn,
          btnSpeakerOff, btnSpeakerOn, btnUnlock, header, middle, rlytVideoArea, spaceLeft,
          spaceRight, title);
    }
    // Reached only through a break. If btn_speaker_off is absent, btnHangOff and btnHangOn have
    // already been found and missingId is "btnSpeakerOff". The message then ends with that name,
    // and the later views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
