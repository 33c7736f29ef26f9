/*
 * Binds the car-park detail screen's layout to typed view references. inflate builds the view tree
 * from the layout resource. bind looks up each required child by ID, casts it to its widget type
 * and wraps the included header with PlusPropertyHeadBinding. Callers then read and set views
 * through the final fields instead of searching the tree again. Lookup stops at the first absent
 * ID and throws, so a binding returned by bind has all eleven fields set.
 */
package com.welbefen.ajjyplusproperty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusCarParkDetailActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cardTime;

  /**
   * This is a nested binding, not a View, and the header's own views are reached through it.
   */
  @NonNull
  public final PlusPropertyHeadBinding head;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView inTime;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView outTime;

  @NonNull
  public final TextView pass;

  @NonNull
  public final TextView people;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView status;

  /**
   * Stores the references as given without checking them; bind verifies that each one exists
   * before calling this.
   */
  public ActivityAjjyPlusCarParkDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardTime, @NonNull PlusPropertyHeadBinding head, @NonNull ImageView img,
      @NonNull TextView inTime, @NonNull TextView no, @NonNull TextView outTime,
      @NonNull TextView pass, @NonNull TextView people, @NonNull TextView position,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.cardTime = cardTime;
    this.head = head;
    this.img = img;
    this.inTime = inTime;
    this.no = no;
    this.outTime = outTime;
    this.pass = pass;
    this.people = people;
    this.position = position;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the outermost RelativeLayout, the view a caller adds to the window or to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCarParkDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCarParkDetailActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the inflated root, and bind needs the layout's own root; the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_park_detail_activity, parent, false);
    // Attaching is done here by hand; attachToParent true with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarParkDetailActivityBinding bind(@NonNull View rootView) {
    // Assigned only on a failed lookup, just before breaking out of the labeled block; the success
    // path returns from inside the block and never reads it.
    String missingId;
    missingId: {
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID; the cast throws ClassCastException if the view found is not a TextView.
      TextView cardTime = (TextView) rootView.findViewById(R.id.plus_car_park_detail_card_time);
      if (cardTime == null) {
        missingId = "plusCarParkDetailCardTime";
        break missingId;
      }

      // Fetched as a plain View because it is passed whole to PlusPropertyHeadBinding.bind rather
      // than cast.
      View head = rootView.findViewById(R.id.plus_car_park_detail_head);
      if (head == null) {
        missingId = "plusCarParkDetailHead";
        break missingId;
      }
      // This runs before the remaining lookups, so the header is bound even when a later view
      // turns out to be absent.
      PlusPropertyHeadBinding binding_head = PlusPropertyHeadBinding.bind(head);

      ImageView img = (ImageView) rootView.findViewById(R.id.plus_car_park_detail_img);
      if (img == null) {
        missingId = "plusCarParkDetailImg";
        break missingId;
      }

      TextView inTime = (TextView) rootView.findViewById(R.id.plus_car_park_detail_in_time);
      if (inTime == null) {
        missingId = "plusCarParkDetailInTime";
        break missingId;
      }

      TextView no = (TextView) rootView.findViewById(R.id.plus_car_park_detail_no);
      if (no == null) {
        missingId = "plusCarParkDetailNo";
        break missingId;
      }

      TextView outTime = (TextView) rootView.findViewById(R.id.plus_car_park_detail_out_time);
      if (outTime == null) {
        missingId = "plusCarParkDetailOutTime";
        break missingId;
      }

      TextView pass = (TextView) rootView.findViewById(R.id.plus_car_park_detail_pass);
      if (pass == null) {
        missingId = "plusCarParkDetailPass";
        break missingId;
      }

      TextView people = (TextView) rootView.findViewById(R.id.plus_car_park_detail_people);
      if (people == null) {
        missingId = "plusCarParkDetailPeople";
        break missingId;
      }

      TextView position = (TextView) rootView.findViewById(R.id.plus_car_park_detail_position);
      if (position == null) {
        missingId = "plusCarParkDetailPosition";
        break missingId;
      }

      TextView status = (TextView) rootView.findViewById(R.id.plus_car_park_detail_status);
      if (status == null) {
        missingId = "plusCarParkDetailStatus";
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast requires the layout's root element to
      // be a RelativeLayout.
      return new ActivityAjjyPlusCarParkDetailActivityBinding((RelativeLayout) rootView, cardTime,
          binding_head, img, inTime, no, outTime, pass, people, position, status);
    }
    // Only the first missing view in lookup order is named; for example, with cardTime and head
    // present but img absent, the message ends in "plusCarParkDetailImg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
