/*
 * Binds the car-park list screen's layout to typed references: a date row made of an image, a text
 * and their RelativeLayout container, the shared header wrapped by PlusPropertyHeadBinding, and a
 * RecyclerView. inflate builds the tree and hands its root to bind, which looks up each child by
 * ID in a fixed order and throws on the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;

public final class ActivityAjjyPlusCarParkListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView dateImg;

  /**
   * This is the container, but dateImg and dateText are looked up from the whole tree rather than
   * from inside it.
   */
  @NonNull
  public final RelativeLayout dateRel;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final PlusPropertyHeadBinding head;

  /**
   * Holds the RecyclerView instance only; nothing here attaches an adapter to it.
   */
  @NonNull
  public final RecyclerView recyclerList;

  public ActivityAjjyPlusCarParkListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dateImg, @NonNull RelativeLayout dateRel, @NonNull TextView dateText,
      @NonNull PlusPropertyHeadBinding head, @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.dateImg = dateImg;
    this.dateRel = dateRel;
    this.dateText = dateText;
    this.head = head;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusCarParkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusCarParkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the layout's own root comes back rather than the
    // parent; attaching, if requested, is done by the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_car_park_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusCarParkListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The lookup order decides which ID the exception names: with every view present except the
      // RecyclerView, the message ends in "plusCarParkRecyclerList".
      ImageView dateImg = (ImageView) rootView.findViewById(R.id.plus_car_park_date_img);
      if (dateImg == null) {
        missingId = "plusCarParkDateImg";
        break missingId;
      }

      RelativeLayout dateRel = (RelativeLayout) rootView.findViewById(R.id.plus_car_park_date_rel);
      if (dateRel == null) {
        missingId = "plusCarParkDateRel";
        break missingId;
      }

      TextView dateText = (TextView) rootView.findViewById(R.id.plus_car_park_date_text);
      if (dateText == null) {
        missingId = "plusCarParkDateText";
        break missingId;
      }

      View head = rootView.findViewById(R.id.plus_car_park_head);
      if (head == null) {
        missingId = "plusCarParkHead";
        break missingId;
      }
      // The header binding is built as soon as its view is found, before the RecyclerView check.
      PlusPropertyHeadBinding binding_head = PlusPropertyHeadBinding.bind(head);

      RecyclerView recyclerList = (RecyclerView) rootView.findViewById(R.id.plus_car_park_recycler_list);
      if (recyclerList == null) {
        missingId = "plusCarParkRecyclerList";
        break missingId;
      }

      return new ActivityAjjyPlusCarParkListBinding((RelativeLayout) rootView, dateImg, dateRel,
          dateText, binding_head, recyclerList);
    }
    // Control reaches this only through a break, carrying the ID name set just before it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
