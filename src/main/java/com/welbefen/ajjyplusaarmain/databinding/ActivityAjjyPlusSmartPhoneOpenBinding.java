/*
 * Binds the activity_ajjy_plus_smart_phone_open layout to typed fields: a nested
 * PlusOpenHeadBinding, three ImageViews and three RelativeLayouts under a RelativeLayout root.
 * inflate creates the view tree and passes it to bind, which finds each id in a fixed order and
 * either builds the object or throws a NullPointerException naming the first missing view. Fields
 * are final and set once in the constructor, so a binding always refers to the one tree it was
 * built from.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusSmartPhoneOpenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * A binding built by PlusOpenHeadBinding.bind from the plus_open_head sub-view, not a view
   * itself.
   */
  @NonNull
  public final PlusOpenHeadBinding openHead;

  @NonNull
  public final ImageView smartPhoneOpen;

  @NonNull
  public final ImageView bluetoothImg;

  @NonNull
  public final RelativeLayout bluetoothRel;

  @NonNull
  public final ImageView doorImg;

  @NonNull
  public final RelativeLayout doorRel;

  @NonNull
  public final RelativeLayout qrCodeRel;

  /**
   * Assigns the given references without checks; bind is the path that guarantees none is null.
   */
  public ActivityAjjyPlusSmartPhoneOpenBinding(@NonNull RelativeLayout rootView,
                                               @NonNull PlusOpenHeadBinding openHead,
                                               @NonNull ImageView smartPhoneOpen,
                                               @NonNull ImageView bluetoothImg,
                                               @NonNull RelativeLayout bluetoothRel,
                                               @NonNull ImageView doorImg,
                                               @NonNull RelativeLayout doorRel,
                                               @NonNull RelativeLayout qrCodeRel) {
    this.rootView = rootView;
    this.openHead = openHead;
    this.smartPhoneOpen = smartPhoneOpen;
    this.bluetoothImg = bluetoothImg;
    this.bluetoothRel = bluetoothRel;
    this.doorImg = doorImg;
    this.doorRel = doorRel;
    this.qrCodeRel = qrCodeRel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusSmartPhoneOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes yield no layout params, so the container it is
    // later added to decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusSmartPhoneOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the root returned is the layout's own root and can be
    // bound directly; attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_smart_phone_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusSmartPhoneOpenBinding bind(@NonNull View rootView) {
    String missingName;
    // missingName is set before each lookup so that, after a break, the throw below reports the
    // view that was being looked for.
    missingId: {
      missingName = "plusOpenHead";
      View openHead = rootView.findViewById(R.id.plus_open_head);
      if (openHead == null) {
        break missingId;
      }
      // The head binding is made as soon as its sub-view is found, before the other six ids are
      // checked.
      PlusOpenHeadBinding binding_openHead = PlusOpenHeadBinding.bind(openHead);

      missingName = "plusSmartPhoneOpen";
      ImageView smartPhoneOpen = rootView.findViewById(R.id.plus_smart_phone_open);
      if (smartPhoneOpen == null) {
        break missingId;
      }

      missingName = "plusSmartPhoneOpenBluetoothImg";
      ImageView bluetoothImg = rootView.findViewById(R.id.plus_smart_phone_open_bluetooth_img);
      if (bluetoothImg == null) {
        break missingId;
      }

      missingName = "plusSmartPhoneOpenBluetoothRel";
      // The found view is cast to the declared type; an element with this id but another class
      // gives a ClassCastException instead of the missing-view error.
      RelativeLayout bluetoothRel = rootView.findViewById(R.id.plus_smart_phone_open_bluetooth_rel);
      if (bluetoothRel == null) {
        break missingId;
      }

      missingName = "plusSmartPhoneOpenDoorImg";
      ImageView doorImg = rootView.findViewById(R.id.plus_smart_phone_open_door_img);
      if (doorImg == null) {
        break missingId;
      }

      missingName = "plusSmartPhoneOpenDoorRel";
      RelativeLayout doorRel = rootView.findViewById(R.id.plus_smart_phone_open_door_rel);
      if (doorRel == null) {
        break missingId;
      }

      // Last check; e.g. with every id present except plus_smart_phone_qr_code_rel, the head and
      // five views are found and the message ends in plusSmartPhoneQrCodeRel.
      missingName = "plusSmartPhoneQrCodeRel";
      RelativeLayout qrCodeRel = rootView.findViewById(R.id.plus_smart_phone_qr_code_rel);
      if (qrCodeRel == null) {
        break missingId;
      }

      // Requires the passed root to be a RelativeLayout, or the cast throws ClassCastException.
      return new ActivityAjjyPlusSmartPhoneOpenBinding((RelativeLayout) rootView, binding_openHead,
          smartPhoneOpen, bluetoothImg, bluetoothRel, doorImg, doorRel, qrCodeRel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
