/*
 * Gives typed access to the activity_ajjy_plus_elevator layout through 22 view fields and one
 * included head binding, all held under a RelativeLayout root. The views include text views, image
 * views, four edit texts, two radio buttons and a radio group, a PlusNumberSelectView, and several
 * container layouts. Both inflate overloads lead into bind, which looks up every view by ID in a
 * fixed order and stops at the first one missing. Otherwise bind hands all of them to the
 * constructor in a single call. The instance holds nothing beyond these references, and being
 * final they stay the same objects for its whole life.
 */
package com.welbefen.ajjyplusaarmain.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welbefen.ajjyplusaarmain.R;
import com.an.base.view.PlusNumberSelectView;

public final class ActivityAjjyPlusElevatorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView plusCallElevatorTimes;

  @NonNull
  public final ImageView plusElevatorDownImg;

  @NonNull
  public final ImageView plusElevatorHouse;

  /**
   * This field is declared as a plain View, so only View methods are available on it without a
   * cast, and the layout may use any view class for this ID.
   */
  @NonNull
  public final View plusElevatorLineTig;

  @NonNull
  public final ImageView plusElevatorPhone;

  @NonNull
  public final TextView plusElevatorPhoneOpera;

  @NonNull
  public final TextView plusElevatorRoomOpera;

  /**
   * PlusNumberSelectView comes from the com.an.base.view package, not from this module. bind
   * requires the view with this ID to be an instance of that class.
   */
  @NonNull
  public final PlusNumberSelectView plusElevatorSelectFloor;

  @NonNull
  public final ImageView plusElevatorSelectImg;

  @NonNull
  public final RelativeLayout plusElevatorSelectNumFra;

  @NonNull
  public final LinearLayout plusElevatorSelectNumLay;

  @NonNull
  public final RadioButton plusElevatorStandardTig;

  @NonNull
  public final ImageView plusElevatorUpImg;

  @NonNull
  public final ImageView plusElevatorVisitsChangeImg;

  /**
   * The four EditText fields are separate views, and nothing here relates the start values to the
   * end values, so any check between them is up to the caller.
   */
  @NonNull
  public final EditText plusElevatorVisitsEndLayer;

  @NonNull
  public final EditText plusElevatorVisitsEndRoom;

  @NonNull
  public final RelativeLayout plusElevatorVisitsSelectRel;

  @NonNull
  public final EditText plusElevatorVisitsStartLayer;

  @NonNull
  public final EditText plusElevatorVisitsStartRoom;

  @NonNull
  public final RadioButton plusElevatorVisitsTig;

  @NonNull
  public final TextView plusElevatorVisitsTimes;

  /**
   * The RadioGroup and the two RadioButton fields are each found by their own IDs. This class
   * neither reads nor sets which button is checked.
   */
  @NonNull
  public final RadioGroup plusHasElevatorVisits;

  /**
   * The included head is held as its own binding object rather than as a View.
   */
  @NonNull
  public final PlusSecurityHeadBinding plusSecurityHead;

  /**
   * The constructor only stores references and checks nothing itself. Many parameters share a
   * type: six ImageViews, four EditTexts and four TextViews. Swapping two arguments of the same
   * type therefore compiles and silently wires fields to the wrong views; bind passes them in
   * declaration order.
   */
  public ActivityAjjyPlusElevatorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView plusCallElevatorTimes, @NonNull ImageView plusElevatorDownImg,
      @NonNull ImageView plusElevatorHouse, @NonNull View plusElevatorLineTig,
      @NonNull ImageView plusElevatorPhone, @NonNull TextView plusElevatorPhoneOpera,
      @NonNull TextView plusElevatorRoomOpera, @NonNull PlusNumberSelectView plusElevatorSelectFloor,
      @NonNull ImageView plusElevatorSelectImg, @NonNull RelativeLayout plusElevatorSelectNumFra,
      @NonNull LinearLayout plusElevatorSelectNumLay,
      @NonNull RadioButton plusElevatorStandardTig, @NonNull ImageView plusElevatorUpImg,
      @NonNull ImageView plusElevatorVisitsChangeImg, @NonNull EditText plusElevatorVisitsEndLayer,
      @NonNull EditText plusElevatorVisitsEndRoom,
      @NonNull RelativeLayout plusElevatorVisitsSelectRel,
      @NonNull EditText plusElevatorVisitsStartLayer, @NonNull EditText plusElevatorVisitsStartRoom,
      @NonNull RadioButton plusElevatorVisitsTig, @NonNull TextView plusElevatorVisitsTimes,
      @NonNull RadioGroup plusHasElevatorVisits,
      @NonNull PlusSecurityHeadBinding plusSecurityHead) {
    this.rootView = rootView;
    this.plusCallElevatorTimes = plusCallElevatorTimes;
    this.plusElevatorDownImg = plusElevatorDownImg;
    this.plusElevatorHouse = plusElevatorHouse;
    this.plusElevatorLineTig = plusElevatorLineTig;
    this.plusElevatorPhone = plusElevatorPhone;
    this.plusElevatorPhoneOpera = plusElevatorPhoneOpera;
    this.plusElevatorRoomOpera = plusElevatorRoomOpera;
    this.plusElevatorSelectFloor = plusElevatorSelectFloor;
    this.plusElevatorSelectImg = plusElevatorSelectImg;
    this.plusElevatorSelectNumFra = plusElevatorSelectNumFra;
    this.plusElevatorSelectNumLay = plusElevatorSelectNumLay;
    this.plusElevatorStandardTig = plusElevatorStandardTig;
    this.plusElevatorUpImg = plusElevatorUpImg;
    this.plusElevatorVisitsChangeImg = plusElevatorVisitsChangeImg;
    this.plusElevatorVisitsEndLayer = plusElevatorVisitsEndLayer;
    this.plusElevatorVisitsEndRoom = plusElevatorVisitsEndRoom;
    this.plusElevatorVisitsSelectRel = plusElevatorVisitsSelectRel;
    this.plusElevatorVisitsStartLayer = plusElevatorVisitsStartLayer;
    this.plusElevatorVisitsStartRoom = plusElevatorVisitsStartRoom;
    this.plusElevatorVisitsTig = plusElevatorVisitsTig;
    this.plusElevatorVisitsTimes = plusElevatorVisitsTimes;
    this.plusHasElevatorVisits = plusHasElevatorVisits;
    this.plusSecurityHead = plusSecurityHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAjjyPlusElevatorBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut uses no parent and no attachment, leaving the caller to attach getRoot()
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAjjyPlusElevatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand when asked, so binding runs
    // the same way in both cases. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ajjy_plus_elevator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAjjyPlusElevatorBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The 23 lookups run in alphabetical order of their ID names, and the first null result breaks
    // out of this labelled block with that field's name. For example, if only plus_elevator_phone
    // is absent, the four views before it are found and the rest are never searched. The error
    // then reads "Missing required view with ID: plusElevatorPhone".
    missingId: {
      id = R.id.plus_call_elevator_times;
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // local type. A view with this ID but of another class therefore raises a ClassCastException
      // rather than a missing-view error.
      TextView plusCallElevatorTimes = rootView.findViewById(id);
      if (plusCallElevatorTimes == null) {
        missingId = "plusCallElevatorTimes";
        break missingId;
      }

      id = R.id.plus_elevator_down_img;
      ImageView plusElevatorDownImg = rootView.findViewById(id);
      if (plusElevatorDownImg == null) {
        missingId = "plusElevatorDownImg";
        break missingId;
      }

      id = R.id.plus_elevator_house;
      ImageView plusElevatorHouse = rootView.findViewById(id);
      if (plusElevatorHouse == null) {
        missingId = "plusElevatorHouse";
        break missingId;
      }

      id = R.id.plus_elevator_line_tig;
      // Because this lookup accepts any View, it is the one lookup here that cannot fail on a
      // class mismatch.
      View plusElevatorLineTig = rootView.findViewById(id);
      if (plusElevatorLineTig == null) {
        missingId = "plusElevatorLineTig";
        break missingId;
      }

      id = R.id.plus_elevator_phone;
      ImageView plusElevatorPhone = rootView.findViewById(id);
      if (plusElevatorPhone == null) {
        missingId = "plusElevatorPhone";
        break missingId;
      }

      id = R.id.plus_elevator_phone_opera;
      TextView plusElevatorPhoneOpera = rootView.findViewById(id);
      if (plusElevatorPhoneOpera == null) {
        missingId = "plusElevatorPhoneOpera";
        break missingId;
      }

      id = R.id.plus_elevator_room_opera;
      TextView plusElevatorRoomOpera = rootView.findViewById(id);
      if (plusElevatorRoomOpera == null) {
        missingId = "plusElevatorRoomOpera";
        break missingId;
      }

      id = R.id.plus_elevator_select_floor;
      PlusNumberSelectView plusElevatorSelectFloor = rootView.findViewById(id);
      if (plusElevatorSelectFloor == null) {
        missingId = "plusElevatorSelectFloor";
        break missingId;
      }

      id = R.id.plus_elevator_select_img;
      ImageView plusElevatorSelectImg = rootView.findViewById(id);
      if (plusElevatorSelectImg == null) {
        missingId = "plusElevatorSelectImg";
        break missingId;
      }

      id = R.id.plus_elevator_select_num_fra;
      RelativeLayout plusElevatorSelectNumFra = rootView.findViewById(id);
      if (plusElevatorSelectNumFra == null) {
        missingId = "plusElevatorSelectNumFra";
        break missingId;
      }

      id = R.id.plus_elevator_select_num_lay;
      LinearLayout plusElevatorSelectNumLay = rootView.findViewById(id);
      if (plusElevatorSelectNumLay == null) {
        missingId = "plusElevatorSelectNumLay";
        break missingId;
      }

      id = R.id.plus_elevator_standard_tig;
      RadioButton plusElevatorStandardTig = rootView.findViewById(id);
      if (plusElevatorStandardTig == null) {
        missingId = "plusElevatorStandardTig";
        break missingId;
      }

      id = R.id.plus_elevator_up_img;
      ImageView plusElevatorUpImg = rootView.findViewById(id);
      if (plusElevatorUpImg == null) {
        missingId = "plusElevatorUpImg";
        break missingId;
      }

      id = R.id.plus_elevator_visits_change_img;
      ImageView plusElevatorVisitsChangeImg = rootView.findViewById(id);
      if (plusElevatorVisitsChangeImg == null) {
        missingId = "plusElevatorVisitsChangeImg";
        break missingId;
      }

      id = R.id.plus_elevator_visits_end_layer;
      EditText plusElevatorVisitsEndLayer = rootView.findViewById(id);
      if (plusElevatorVisitsEndLayer == null) {
        missingId = "plusElevatorVisitsEndLayer";
        break missingId;
      }

      id = R.id.plus_elevator_visits_end_room;
      EditText plusElevatorVisitsEndRoom = rootView.findViewById(id);
      if (plusElevatorVisitsEndRoom == null) {
        missingId = "plusElevatorVisitsEndRoom";
        break missingId;
      }

      id = R.id.plus_elevator_visits_select_rel;
      RelativeLayout plusElevatorVisitsSelectRel = rootView.findViewById(id);
      if (plusElevatorVisitsSelectRel == null) {
        missingId = "plusElevatorVisitsSelectRel";
        break missingId;
      }

      id = R.id.plus_elevator_visits_start_layer;
      EditText plusElevatorVisitsStartLayer = rootView.findViewById(id);
      if (plusElevatorVisitsStartLayer == null) {
        missingId = "plusElevatorVisitsStartLayer";
        break missingId;
      }

      id = R.id.plus_elevator_visits_start_room;
      EditText plusElevatorVisitsStartRoom = rootView.findViewById(id);
      if (plusElevatorVisitsStartRoom == null) {
        missingId = "plusElevatorVisitsStartRoom";
        break missingId;
      }

      id = R.id.plus_elevator_visits_tig;
      RadioButton plusElevatorVisitsTig = rootView.findViewById(id);
      if (plusElevatorVisitsTig == null) {
        missingId = "plusElevatorVisitsTig";
        break missingId;
      }

      id = R.id.plus_elevator_visits_times;
      TextView plusElevatorVisitsTimes = rootView.findViewById(id);
      if (plusElevatorVisitsTimes == null) {
        missingId = "plusElevatorVisitsTimes";
        break missingId;
      }

      id = R.id.plus_has_elevator_visits;
      RadioGroup plusHasElevatorVisits = rootView.findViewById(id);
      if (plusHasElevatorVisits == null) {
        missingId = "plusHasElevatorVisits";
        break missingId;
      }

      // The head is checked last, so a missing head is reported only when all 22 other views are
      // present.
      id = R.id.plus_security_head;
      View plusSecurityHead = rootView.findViewById(id);
      if (plusSecurityHead == null) {
        missingId = "plusSecurityHead";
        break missingId;
      }
      // Binding the head is delegated to PlusSecurityHeadBinding.bind, which receives the included
      // view as its root.
      PlusSecurityHeadBinding binding_plusSecurityHead = PlusSecurityHeadBinding.bind(plusSecurityHead);

      // The root must itself be a RelativeLayout. Any other class throws a ClassCastException
      // here, after every lookup has already succeeded.
      return new ActivityAjjyPlusElevatorBinding((RelativeLayout) rootView, plusCallElevatorTimes,
          plusElevatorDownImg, plusElevatorHouse, plusElevatorLineTig, plusElevatorPhone,
          plusElevatorPhoneOpera, plusElevatorRoomOpera, plusElevatorSelectFloor,
          plusElevatorSelectImg, plusElevatorSelectNumFra, plusElevatorSelectNumLay,
          plusElevatorStandardTig, plusElevatorUpImg, plusElevatorVisitsChangeImg,
          plusElevatorVisitsEndLayer, plusElevatorVisitsEndRoom, plusElevatorVisitsSelectRel,
          plusElevatorVisitsStartLayer, plusElevatorVisitsStartRoom, plusElevatorVisitsTig,
          plusElevatorVisitsTimes, plusHasElevatorVisits, binding_plusSecurityHead);
    }
    // This line is reached only after a break. The message carries the field name, not the numeric
    // resource ID held in id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
