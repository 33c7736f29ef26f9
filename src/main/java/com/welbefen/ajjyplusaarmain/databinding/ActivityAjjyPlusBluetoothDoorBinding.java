/*
 * Wraps the views of the activity_ajjy_plus_bluetooth_door layout in typed final fields so callers
 * reach them without lookups of their own. Either inflate overload builds the layout and hands its
 * root to bind. bind resolves every required id under that root and wraps the included header in
 * its own PlusOpenHeadBinding. It calls the constructor only after all nine lookups succeed, and
 * getRoot returns the RelativeLayout root for attaching or setting as content.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * Holds references only, and no field changes after construction, so each field points at the same
 * view for the life of the inflated tree.
 */
public final class ActivityAjjyPlusBluetoothDoorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView plusBluetoothAboutInfo;

  @NonNull
  public final ImageView plusBluetoothCenter;

  @NonNull
  public final FrameLayout plusBluetoothFrame;

  @NonNull
  public final ImageView plusBluetoothOpenTig;

  @NonNull
  public final ImageView plusBluetoothRound;

  @NonNull
  public final ImageView plusBluetoothRun;

  @NonNull
  public final TextView plusBluetoothShowTig;

  @NonNull
  public final TextView plusBluetoothTitle;

  /**
   * Binding for the included header, built by PlusOpenHeadBinding.bind from the view found under
   * plus_open_head, rather than the raw View.
   */
  @NonNull
  public final PlusOpenHeadBinding plusOpenHead;

  /**
   * Stores each argument unchanged and checks none of them; going through bind is what guarantees
   * they are all non-null.
   */
  public ActivityAjjyPlusBluetoothDoorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusBluetoothAboutInfo, @NonNull ImageView plusBluetoothCenter,
      @NonNull FrameLayout plusBluetoothFrame, @NonNull ImageView plusBluetoothOpenTig,
      @NonNull ImageView plusBluetoothRound, @NonNull ImageView plusBluetoothRun,
      @NonNull TextView plusBluetoothShowTig, @NonNull TextView plusBluetoothTitle,
      @NonNull PlusOpenHeadBinding plusOpenHead) {
    this.rootView = rootView;
    this.plusBluetoothAboutInfo = plusBluetoothAboutInfo;
    this.plusBluetoothCenter = plusBluetoothCenter;
    this.plusBluetoothFrame = plusBluetoothFrame;
    this.plusBluetoothOpenTig = plusBluetoothOpenTig;
    this.plusBluetoothRound = plusBluetoothRound;
    this.plusBluetoothRun = plusBluetoothRun;
    this.plusBluetoothShowTig = plusBluetoothShowTig;
    this.plusBluetoothTitle = plusBluetoothTitle;
    this.plusOpenHead = plusOpenHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusBluetoothDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusBluetoothDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asked to attach, so inflate returns the layout root itself
    // rather than the parent; the addView below does the attaching. A given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_bluetooth_door, parent, false);
    if (attachToParent) {
      // parent must be non-null here; passing null with attachToParent true ends in a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusBluetoothDoorBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: each step records its name in missingId before searching, so a break leaves
    // the name of the first absent view for the throw after the block. Lookups stop at the first
    // miss: if plus_bluetooth_center is absent, the message names plusBluetoothCenter and later
    // ids are never searched.
    missingId: {
      missingId = "plusBluetoothAboutInfo";
      // findViewById searches the whole subtree under rootView. A view with this id but of another
      // type fails at this cast with ClassCastException, before the null check.
      TextView plusBluetoothAboutInfo = (TextView) rootView.findViewById(R.id.plus_bluetooth_about_info);
      if (plusBluetoothAboutInfo == null) {
        break missingId;
      }

      missingId = "plusBluetoothCenter";
      ImageView plusBluetoothCenter = (ImageView) rootView.findViewById(R.id.plus_bluetooth_center);
      if (plusBluetoothCenter == null) {
        break missingId;
      }

      missingId = "plusBluetoothFrame";
      FrameLayout plusBluetoothFrame = (FrameLayout) rootView.findViewById(R.id.plus_bluetooth_frame);
      if (plusBluetoothFrame == null) {
        break missingId;
      }

      missingId = "plusBluetoothOpenTig";
      ImageView plusBluetoothOpenTig = (ImageView) rootView.findViewById(R.id.plus_bluetooth_open_tig);
      if (plusBluetoothOpenTig == null) {
        break missingId;
      }

      missingId = "plusBluetoothRound";
      ImageView plusBluetoothRound = (ImageView) rootView.findViewById(R.id.plus_bluetooth_round);
      if (plusBluetoothRound == null) {
        break missingId;
      }

      missingId = "plusBluetoothRun";
      ImageView plusBluetoothRun = (ImageView) rootView.findViewById(R.id.plus_bluetooth_run);
      if (plusBluetoothRun == null) {
        break missingId;
      }

      missingId = "plusBluetoothShowTig";
      TextView plusBluetoothShowTig = (TextView) rootView.findViewById(R.id.plus_bluetooth_show_tig);
      if (plusBluetoothShowTig == null) {
        break missingId;
      }

      missingId = "plusBluetoothTitle";
      TextView plusBluetoothTitle = (TextView) rootView.findViewById(R.id.plus_bluetooth_title);
      if (plusBluetoothTitle == null) {
        break missingId;
      }

      missingId = "plusOpenHead";
      View plusOpenHead = rootView.findViewById(R.id.plus_open_head);
      if (plusOpenHead == null) {
        break missingId;
      }
      // Reached only when the include root exists, so the nested bind receives a non-null view and
      // applies its own checks to the header's children.
      PlusOpenHeadBinding binding_plusOpenHead = PlusOpenHeadBinding.bind(plusOpenHead);

      // rootView is cast to RelativeLayout, so a tree whose root is another type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityAjjyPlusBluetoothDoorBinding((RelativeLayout) rootView,
          plusBluetoothAboutInfo, plusBluetoothCenter, plusBluetoothFrame, plusBluetoothOpenTig,
          plusBluetoothRound, plusBluetoothRun, plusBluetoothShowTig, plusBluetoothTitle,
          binding_plusOpenHead);
    }
    // Reached only by a break, because the success path returns inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
