/*
 * Binds the activity_plus_short_pass_select layout, exposing the header binding, two
 * RelativeLayouts and two ImageViews as final fields. Both inflate overloads end in bind. bind
 * resolves the header and the four other children by ID in order and returns a binding only when
 * all five are found. Otherwise it throws a NullPointerException naming the first missing one.
 */
package com.welbefen.ajjyplusbluetooth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

/**
 * A {@link ViewBinding} implementation for {@code activity_plus_short_pass_select}
 */
public final class ActivityPlusShortPassSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Built from the view with ID plus_short_pass_head, not plus_open_head as in the QR detail
   * layout. Both IDs still land in a field called openHead.
   */
  @NonNull
  public final PlusOpenHeadBinding openHead;

  @NonNull
  public final RelativeLayout plusShortPassPasswordRel;

  @NonNull
  public final RelativeLayout plusShortPassQrRel;

  @NonNull
  public final ImageView plusVisitorPassword;

  @NonNull
  public final ImageView plusVisitorQrCode;

  /**
   * Assigns the arguments directly with no null or tree checks. Only bind verifies that the views
   * exist.
   */
  public ActivityPlusShortPassSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull PlusOpenHeadBinding openHead, @NonNull RelativeLayout plusShortPassPasswordRel,
      @NonNull RelativeLayout plusShortPassQrRel, @NonNull ImageView plusVisitorPassword,
      @NonNull ImageView plusVisitorQrCode) {
    this.rootView = rootView;
    this.openHead = openHead;
    this.plusShortPassPasswordRel = plusShortPassPasswordRel;
    this.plusShortPassQrRel = plusShortPassQrRel;
    this.plusVisitorPassword = plusVisitorPassword;
    this.plusVisitorQrCode = plusVisitorQrCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlusShortPassSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlusShortPassSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView performs the attachment, and with
    // attachToParent true a null parent fails at that call.
    View root = inflater.inflate(R.layout.activity_plus_short_pass_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlusShortPassSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String id;
    // Each failed lookup sets id and breaks to the throw below. The header is checked first, so a
    // layout missing both the header and a child reports plusShortPassHead.
    missingId: {
      View plusShortPassHead = rootView.findViewById(R.id.plus_short_pass_head);
      if (plusShortPassHead == null) {
        id = "plusShortPassHead";
        break missingId;
      }
      // The header's own bind runs before the other four lookups, so errors inside it appear
      // before any missing child here is detected.
      PlusOpenHeadBinding binding_openHead = PlusOpenHeadBinding.bind(plusShortPassHead);

      RelativeLayout plusShortPassPasswordRel = rootView.findViewById(R.id.plus_short_pass_password_rel);
      if (plusShortPassPasswordRel == null) {
        id = "plusShortPassPasswordRel";
        break missingId;
      }

      RelativeLayout plusShortPassQrRel = rootView.findViewById(R.id.plus_short_pass_qr_rel);
      if (plusShortPassQrRel == null) {
        id = "plusShortPassQrRel";
        break missingId;
      }

      ImageView plusVisitorPassword = rootView.findViewById(R.id.plus_visitor_password);
      if (plusVisitorPassword == null) {
        id = "plusVisitorPassword";
        break missingId;
      }

      ImageView plusVisitorQrCode = rootView.findViewById(R.id.plus_visitor_qr_code);
      if (plusVisitorQrCode == null) {
        id = "plusVisitorQrCode";
        break missingId;
      }

      // rootView is cast to RelativeLayout only after every lookup has succeeded. A root of
      // another type fails here with ClassCastException rather than the missing-view error.
      return new ActivityPlusShortPassSelectBinding((RelativeLayout) rootView, binding_openHead,
          plusShortPassPasswordRel, plusShortPassQrRel, plusVisitorPassword, plusVisitorQrCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
