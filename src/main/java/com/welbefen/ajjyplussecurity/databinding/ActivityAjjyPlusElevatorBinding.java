/*
 * Binds the activity_ajjy_plus_elevator layout to its RelativeLayout root, 22 typed child views
 * and a nested PlusSecurityHeadBinding for the included head view. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up every child by id in a fixed order, casts
 * each one to its widget type, and constructs the binding only when all 23 lookups succeed. The
 * first lookup that returns null ends the search and is reported by name in a
 * NullPointerException. The fields are public and final, so one binding instance keeps the same
 * view references for its whole life.
 */
package com.welbefen.ajjyplussecurity.databinding;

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
    public final TextView callTimesText;

    @NonNull
    public final ImageView changeImage;

    @NonNull
    public final RadioGroup hasVisitsGroup;

    @NonNull
    public final EditText startLayerEdit;

    @NonNull
    public final EditText startRoomEdit;

    @NonNull
    public final RadioButton visitsRadio;

    @NonNull
    public final RelativeLayout visitsSelectLayout;

    @NonNull
    public final TextView visitsTimesText;

    @NonNull
    public final EditText endLayerEdit;

    @NonNull
    public final EditText endRoomEdit;

    @NonNull
    public final ImageView downImage;

    /**
     * Typed as a plain View, so whatever widget carries that id is accepted without a cast.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final ImageView houseImage;

    @NonNull
    public final ImageView phoneImage;

    @NonNull
    public final TextView phoneOperaText;

    @NonNull
    public final TextView roomOperaText;

    /**
     * Uses the custom PlusNumberSelectView type from com.an.base.view; the layout element with
     * that id must be that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final PlusNumberSelectView floorSelectView;

    @NonNull
    public final ImageView selectImage;

    @NonNull
    public final RelativeLayout selectNumFrame;

    @NonNull
    public final ImageView upImage;

    @NonNull
    public final LinearLayout selectNumLayout;

    @NonNull
    public final RadioButton standardRadio;

    @NonNull
    public final PlusSecurityHeadBinding headBinding;

    /**
     * Parameter order differs from field order, and many parameters share a type (six ImageViews,
     * four EditTexts, four TextViews, three RelativeLayouts, two RadioButtons). Swapping two
     * same-typed arguments still compiles but wires the wrong view to a field, so bind passes them
     * in exactly this order.
     */
    public ActivityAjjyPlusElevatorBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView callTimesText, @NonNull ImageView downImage,
            @NonNull ImageView houseImage, @NonNull View lineView,
            @NonNull ImageView phoneImage, @NonNull TextView phoneOperaText,
            @NonNull TextView roomOperaText, @NonNull PlusNumberSelectView floorSelectView,
            @NonNull ImageView selectImage, @NonNull RelativeLayout selectNumFrame,
            @NonNull LinearLayout selectNumLayout, @NonNull RadioButton standardRadio,
            @NonNull ImageView upImage, @NonNull ImageView changeImage,
            @NonNull EditText endLayerEdit, @NonNull EditText endRoomEdit,
            @NonNull RelativeLayout visitsSelectLayout, @NonNull EditText startLayerEdit,
            @NonNull EditText startRoomEdit, @NonNull RadioButton visitsRadio,
            @NonNull TextView visitsTimesText, @NonNull RadioGroup hasVisitsGroup,
            @NonNull PlusSecurityHeadBinding headBinding) {
        // These are plain reference copies, and no view is looked up or checked here, so a binding
        // built outside bind is only as complete as its arguments.
        this.rootView = rootView;
        this.callTimesText = callTimesText;
        this.changeImage = changeImage;
        this.hasVisitsGroup = hasVisitsGroup;
        this.startLayerEdit = startLayerEdit;
        this.startRoomEdit = startRoomEdit;
        this.visitsRadio = visitsRadio;
        this.visitsSelectLayout = visitsSelectLayout;
        this.visitsTimesText = visitsTimesText;
        this.endLayerEdit = endLayerEdit;
        this.endRoomEdit = endRoomEdit;
        this.downImage = downImage;
        this.lineView = lineView;
        this.houseImage = houseImage;
        this.phoneImage = phoneImage;
        this.phoneOperaText = phoneOperaText;
        this.roomOperaText = roomOperaText;
        this.floorSelectView = floorSelectView;
        this.selectImage = selectImage;
        this.selectNumFrame = selectNumFrame;
        this.upImage = upImage;
        this.selectNumLayout = selectNumLayout;
        this.standardRadio = standardRadio;
        this.headBinding = headBinding;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout passed to the constructor, which is the view to hand to
        // setContentView or to add to a container.
        return rootView;
    }

    @NonNull
    public static ActivityAjjyPlusElevatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the returned root carries no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAjjyPlusElevatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView keeps the returned root as the layout's
        // own top view instead of the parent; attachToParent true needs a non-null parent, or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_ajjy_plus_elevator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAjjyPlusElevatorBinding bind(@NonNull View rootView) {
        // Each lookup records the name of the view before checking it, so a missing one can be reported.
        String missingId;
        // A break out of this labeled block jumps straight to the throw below, skipping every
        // later lookup and the constructor call.
        missingId: {
        View view = rootView;
        missingId = "plusCallElevatorTimes";
        // Each cast is checked at run time: if the id exists but belongs to a different widget
        // class, a ClassCastException is thrown instead of the missing-view message.
        TextView callTimesText = (TextView) view.findViewById(R.id.plus_call_elevator_times);
        if (callTimesText == null) {
          break missingId;
        }

        missingId = "plusElevatorDownImg";
        ImageView downImage = (ImageView) view.findViewById(R.id.plus_elevator_down_img);
        if (downImage == null) {
          break missingId;
        }

        missingId = "plusElevatorHouse";
        ImageView houseImage = (ImageView) view.findViewById(R.id.plus_elevator_house);
        if (houseImage == null) {
          break missingId;
        }

        missingId = "plusElevatorLineTig";
        // No cast here, matching the plain View field.
        View lineView = view.findViewById(R.id.plus_elevator_line_tig);
        if (lineView == null) {
          break missingId;
        }

        missingId = "plusElevatorPhone";
        ImageView phoneImage = (ImageView) view.findViewById(R.id.plus_elevator_phone);
        if (phoneImage == null) {
          break missingId;
        }

        missingId = "plusElevatorPhoneOpera";
        TextView phoneOperaText = (TextView) view.findViewById(R.id.plus_elevator_phone_opera);
        if (phoneOperaText == null) {
          break missingId;
        }

        missingId = "plusElevatorRoomOpera";
        TextView roomOperaText = (TextView) view.findViewById(R.id.plus_elevator_room_opera);
        if (roomOperaText == null) {
          break missingId;
        }

        missingId = "plusElevatorSelectFloor";
        PlusNumberSelectView floorSelectView = (PlusNumberSelectView) view.findViewById(R.id.plus_elevator_select_floor);
        if (floorSelectView == null) {
          break missingId;
        }

        missingId = "plusElevatorSelectImg";
        ImageView selectImage = (ImageView) view.findViewById(R.id.plus_elevator_select_img);
        if (selectImage == null) {
          break missingId;
        }

        missingId = "plusElevatorSelectNumFra";
        RelativeLayout selectNumFrame = (RelativeLayout) view.findViewById(R.id.plus_elevator_select_num_fra);
        if (selectNumFrame == null) {
          break missingId;
        }

        missingId = "plusElevatorSelectNumLay";
        LinearLayout selectNumLayout = (LinearLayout) view.findViewById(R.id.plus_elevator_select_num_lay);
        if (selectNumLayout == null) {
          break missingId;
        }

        missingId = "plusElevatorStandardTig";
        // Both RadioButtons are looked up from the root independently of hasVisitsGroup; bind does
        // not require them to sit inside that group.
        RadioButton standardRadio = (RadioButton) view.findViewById(R.id.plus_elevator_standard_tig);
        if (standardRadio == null) {
          break missingId;
        }

        missingId = "plusElevatorUpImg";
        ImageView upImage = (ImageView) view.findViewById(R.id.plus_elevator_up_img);
        if (upImage == null) {
          break missingId;
        }

        missingId = "plusElevatorVisitsChangeImg";
        ImageView changeImage = (ImageView) view.findViewById(R.id.plus_elevator_visits_change_img);
        if (changeImage == null) {
          break missingId;
        }

        missingId = "plusElevatorVisitsEndLayer";
        EditText endLayerEdit = (EditText) view.findViewById(R.id.plus_elevator_visits_end_layer);
        if (endLayerEdit == null) {
          break missingId;
        }

        missingId = "plusElevatorVisitsEndRoom";
        EditText endRoomEdit = (EditText) view.findViewById(R.id.plus_elevator_visits_end_room);
        if (endRoomEdit == null) {
          break missingId;
        }

        missingId = "plusElevatorVisitsSelectRel";
        RelativeLayout visitsSelectLayout = (RelativeLayout) view.findViewById(R.id.plus_elevator_visits_select_rel);
        if (visitsSelectLayout == null) {
          break missingId;
        }

        missingId = "plusElevatorVisitsStartLayer";
        EditText startLayerEdit = (EditText) view.findViewById(R.id.plus_elevator_visits_start_layer);
        if (startLayerEdit == null) {
          break missingId;
        }

        missingId = "plusElevatorVisitsStartRoom";
        EditText startRoomEdit = (EditText) view.findViewById(R.id.plus_elevator_visits_start_room);
        if (startRoomEdit == null) {
          break missingId;
        }

        missingId = "plusElevatorVisitsTig";
        RadioButton visitsRadio = (RadioButton) view.findViewById(R.id.plus_elevator_visits_tig);
        if (visitsRadio == null) {
          break missingId;
        }

        missingId = "plusElevatorVisitsTimes";
        TextView visitsTimesText = (TextView) view.findViewById(R.id.plus_elevator_visits_times);
        if (visitsTimesText == null) {
          break missingId;
        }

        missingId = "plusHasElevatorVisits";
        // This is the last widget lookup, and lookups stop at the first null, so a layout missing
        // both this group and an earlier view reports only the earlier one.
        RadioGroup hasVisitsGroup = (RadioGroup) view.findViewById(R.id.plus_has_elevator_visits);
        if (hasVisitsGroup == null) {
          break missingId;
        }

        missingId = "plusSecurityHead";
        // The head is found as a plain View and only then wrapped, so a missing head produces this
        // method's own "plusSecurityHead" message.
        View headOne = view.findViewById(R.id.plus_security_head);
        if (headOne == null) {
          break missingId;
        }
        // The head's children are handled by PlusSecurityHeadBinding.bind, and anything that
        // method throws passes out of this one.
        PlusSecurityHeadBinding headBinding = PlusSecurityHeadBinding.bind(headOne);

        // The root cast requires a RelativeLayout at the top of the layout; after the root, the
        // arguments follow the lookup order, which matches the constructor's parameter order.
        return new ActivityAjjyPlusElevatorBinding((RelativeLayout) rootView, callTimesText,
            downImage, houseImage, lineView, phoneImage, phoneOperaText, roomOperaText,
            floorSelectView, selectImage, selectNumFrame, selectNumLayout, standardRadio,
            upImage, changeImage, endLayerEdit, endRoomEdit, visitsSelectLayout, startLayerEdit,
            startRoomEdit, visitsRadio, visitsTimesText, hasVisitsGroup, headBinding);
        }
        // Example: with every view present except plus_elevator_visits_end_room, the first 15
        // lookups succeed, and the 16th sets missingId to "plusElevatorVisitsEndRoom" and breaks,
        // so the message reads "Missing required view with ID: plusElevatorVisitsEndRoom".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
