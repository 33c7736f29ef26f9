/*
 * Builds a dialog that lists each endpoint of one device as a row in a tag flow layout and lets
 * the user set the state that endpoint takes in a scene. The adapter in onCreate picks a row
 * layout from the device's dev_type, and for some types from the endpoint's index. It wires that
 * row's controls so most taps write straight into the endpoint's property or service values and
 * its check flag. Helper methods read and write property values by property_type and redraw
 * several row kinds from the bean alone. The select array and the RGBW view fields carry state
 * from the RGBW row to onClick, whose right button hands the edited device bean and an
 * any-endpoint-checked flag to the listener.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.listener.SeekBarChangeListenerAdapter;
import com.norvivik.smarthome.model.bean.DimmerPanelBean;
import com.norvivik.smarthome.model.bean.PickersBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.norvivik.smarthome.ui.util.ColorPickView;
import com.norvivik.smarthome.ui.util.PickerScrollView;
import com.norvivik.smarthome.ui.util.TextUtil;
import com.norvivik.smarthome.ui.widgets.VerticalSeekBar;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements View.OnClickListener only for the two footer buttons registered in onCreate; every
 * control inside a row gets its own anonymous listener. The edits land in the device bean passed
 * to the constructor, and the caller gets that same object back through
 * ITipDialogListener.clickRight.
 */
public class TipIntelSceneAddDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Receives the footer button results. It may stay null, in which case onClick still dismisses
     * the dialog but reports nothing.
     */
    public ITipDialogListener mListener;
    /**
     * Device whose endpoints become the rows. onCreate and onClick dereference it without a null
     * check, so it must be set, through a constructor that takes it or by assigning the field,
     * before the dialog is shown. Row handlers mutate this object in place, and the same object is
     * handed to clickRight.
     */
    public SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean;
    /**
     * Scenes used to turn a scene uuid stored in an endpoint's first property into a name for the
     * scene rows of types 82, 86, 84, 87, 83 and 85. Only the three-argument constructor sets it,
     * and the lookup loops iterate it without a null check, so showing such a scene row with
     * properties needs that constructor.
     */
    public List<SceneListGetBean.ScenelistBean> scenelistBeanList;
    /**
     * Every row that inflates a seek bar reassigns this field (type 34, type 51 and types 55, 45
     * and 107). setCurtainPaused reads the field, so its caller points it at that row's own bar
     * first.
     */
    public SeekBar mSeekBar;
    /**
     * These four views of the RGBW row (types 92 and 97) are kept in fields because onClick also
     * switches tabs with them. They are assigned only while that row is built, so they stay null
     * for every other device type, and onClick reads them only in its 92/97 branch.
     */
    public LinearLayout ll_rgbw_add_scene;
    public RelativeLayout rl_rgbw_add_color;
    public TextView tv_item_tittle_left;
    public TextView tv_item_tittle_right;
    /**
     * State shared by the RGBW row and onClick, by slot: 0 is the chosen mode id, 1 the visible
     * tab (0 scene, 1 color), 2 the hue part of the color value, 3 the saturation part already
     * shifted left 8 bits, 4 the brightness part shifted left 16 bits, 5 the color value read from
     * the bean, 6 the power value. One array serves the whole dialog, so with several RGBW
     * endpoints the row built last leaves its values here.
     */
    public final int[] select = {0, 0, 0, 0, 0, 0, 0};

    /**
     * Leaves devicelistBean and the scene list null; devicelistBean has to be assigned before show
     * because onCreate reads its endpoints.
     */
    public TipIntelSceneAddDialog(Context context) {
        super(context);
    }

    /**
     * Replaces any previous listener; passing null stops the footer callbacks but not the
     * dismissal.
     */
    public void setListener(ITipDialogListener listener) {
        mListener = listener;
    }

    /**
     * Passes the cancel settings through to AlertDialog and, like the one-argument constructor,
     * sets no device bean.
     */
    public TipIntelSceneAddDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Serializes the device bean with Gson and saves it under the key sceneSet before any row has
     * changed it, so the stored string holds the state the dialog opened with. The scene list
     * stays null, which matters only for scene rows that look names up in it.
     */
    public TipIntelSceneAddDialog(Context context, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean) {
        super(context);
        this.devicelistBean = devicelistBean;
        SharedPreUtil.saveString(context, "sceneSet", new Gson().toJson(devicelistBean));
    }

    /**
     * Same as the two-argument constructor but also keeps the scene list needed to show bound
     * scene names; the JSON saved under sceneSet is again taken before any edits.
     */
    public TipIntelSceneAddDialog(Context context, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean, List<SceneListGetBean.ScenelistBean> scenelistBeanList) {
        super(context);
        this.scenelistBeanList = scenelistBeanList;
        this.devicelistBean = devicelistBean;
        SharedPreUtil.saveString(context, "sceneSet", new Gson().toJson(devicelistBean));
    }

    /**
     * Inflates the dialog layout, sends both footer buttons to onClick and installs an adapter
     * over the device's endpoints; all row building happens inside the adapter's getView, once per
     * endpoint.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_add_onekey_select);

        TagFlowLayout ll_add_item = findViewById(R.id.ll_add_item);
        TextView tv_item_left = findViewById(R.id.tv_item_left);
        TextView tv_item_right = findViewById(R.id.tv_item_right);
        // tv_name in the dialog layout is the title; only the RGBW branch touches it, hiding it.
        TextView tv_add_method_tittle = findViewById(R.id.tv_name);
        // Both footer buttons share this dialog as listener, and onClick tells them apart by view
        // id.
        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);
        // The endpoint list is the adapter's data, so getView receives each endpoint object in
        // order and every handler captures that object; edits made here are therefore already
        // inside devicelistBean when onClick passes it on.
        ll_add_item.setAdapter(new TagAdapter<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean>(devicelistBean.getEndpoints()) {
            @Override
            public View getView(FlowLayout parent, final int position, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
                View inflate;
                // Type 34 row: a two-segment switch plus a brightness bar. The loop records the
                // list position of the property_type 0 entry as the switch and of the
                // property_type 2 entry as the bar value; a repeated type keeps its last position,
                // and a missing type leaves its index at 0, so both controls would then address
                // the first property.
                if (devicelistBean.getDev_type() == 34) {
                    int switchIndex = 0;
                    int brightnessIndex = 0;
                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                        if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
                            switchIndex = i;
                        }
                        if (endpointsBean.getProperties().get(i).getProperty_type() == 2) {
                            brightnessIndex = i;
                        }
                    }
                    inflate = Global.inflate(R.layout.item_add_onekey_lamp_list, parent);
                    // Captured so the toggle handler below dims and reaches the bar of this row,
                    // not whichever row was built last.
                    final View finalRowView = inflate;
                    mSeekBar = inflate.findViewById(R.id.id_seek_bar);
                    final int finalBrightnessIndex = brightnessIndex;
                    final int finalSwitchIndex = switchIndex;
                    // Only onStopTrackingTouch stores anything, so the bar's value reaches the
                    // bean once the finger lifts. The setProgress call further down does not run
                    // onStopTrackingTouch, so building the row never rewrites the stored
                    // brightness.
                    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            endpointsBean.getProperties().get(finalBrightnessIndex).setValue(seekBar.getProgress());
                        }
                    });
                    ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                    TextView tv_name = inflate.findViewById(R.id.tv_name);
                    ImageView iv_item_select_left = inflate.findViewById(R.id.iv_item_select_left);
                    TextView tv_item_left = inflate.findViewById(R.id.tv_item_left);
                    ImageView iv_item_select_right = inflate.findViewById(R.id.iv_item_select_right);
                    TextView tv_item_right = inflate.findViewById(R.id.tv_item_right);
                    int brightness;
                    // A value whose text contains a dot is cut at the dot and parsed: 50.0 prints
                    // as 50.0, indexOf finds the dot at 2, substring gives 50. Without a dot the
                    // value is cast straight to int, which needs it to already be an Integer. The
                    // same parse recurs throughout this class.
                    if ((endpointsBean.getProperties().get(finalBrightnessIndex).getValue().toString().indexOf(".") > 0)) {
                        brightness = Integer.parseInt(endpointsBean.getProperties().get(finalBrightnessIndex).getValue().toString().substring(0, endpointsBean.getProperties().get(finalBrightnessIndex).getValue().toString().indexOf(".")));

                    } else {
                        brightness = (int) endpointsBean.getProperties().get(finalBrightnessIndex).getValue();
                    }
                    mSeekBar.setProgress(brightness);

                    // The label is fixed to 开关 here, unlike the generic switch row, which prefers
                    // the endpoint's name.
                    tv_name.setText("开关");
                    // The initial look follows the endpoint's check flag: checked rows are opaque
                    // and show which segment matches the stored switch value, unchecked rows are
                    // drawn at half alpha with the empty toggle icon and no segment highlighted.
                    if (endpointsBean.isCheck()) {
                        inflate.setAlpha(1f);
                        iv_item_select_left.setClickable(true);
                        iv_item_select_right.setClickable(true);
                        endpointsBean.setCheck(true);
                        iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));

                        int power;
                        if ((endpointsBean.getProperties().get(finalSwitchIndex).getValue().toString().indexOf(".") > 0)) {
                            power = Integer.parseInt(endpointsBean.getProperties().get(finalSwitchIndex).getValue().toString().substring(0, endpointsBean.getProperties().get(finalSwitchIndex).getValue().toString().indexOf(".")));

                        } else {
                            power = (int) endpointsBean.getProperties().get(finalSwitchIndex).getValue();
                        }
                        // Value 0 highlights the right segment (drawable ending _s, white text)
                        // and any other value the left, matching the handlers below where left
                        // writes 1 and right writes 0; a stored 2 therefore shows as the left
                        // segment.
                        if (power == 0) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                        } else {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                        }
                    } else {

                        inflate.setAlpha(0.5f);
                        iv_item_select_left.setClickable(false);
                        iv_item_select_right.setClickable(false);
                        endpointsBean.setCheck(false);
                        iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    }
                    // Besides alpha and clickability, this toggle enables or disables this row's
                    // own seek bar.
                    iv_item_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the type 3 and generic switch rows, checking this row again
                            // keeps the switch value it already had instead of resetting it to 0,
                            // and the segment colors are left as they were.
                            if (endpointsBean.isCheck()) {
                                finalRowView.setAlpha(0.5f);
                                iv_item_select_left.setClickable(false);
                                iv_item_select_right.setClickable(false);
                                endpointsBean.setCheck(false);
                                ((SeekBar) finalRowView.findViewById(R.id.id_seek_bar)).setEnabled(false);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));

                            } else {
                                finalRowView.setAlpha(1f);
                                iv_item_select_left.setClickable(true);
                                iv_item_select_right.setClickable(true);
                                endpointsBean.setCheck(true);
                                ((SeekBar) finalRowView.findViewById(R.id.id_seek_bar)).setEnabled(true);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                        }
                    });
                    // Left segment means value 1 on the switch property found above; the colors
                    // swap so this segment shows as chosen.
                    iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            endpointsBean.getProperties().get(finalSwitchIndex).setValue(1);
                        }
                    });
                    // Right segment writes 0 to the same switch property and swaps the colors
                    // back.
                    iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                            endpointsBean.getProperties().get(finalSwitchIndex).setValue(0);
                        }
                    });
                } else {
                    // Type 3 row: the same two-segment control, but its state lives in the first
                    // entry of the endpoint's services list instead of its properties, and the
                    // three labels come from string resources.
                    if (devicelistBean.getDev_type() == 3) {
                        inflate = Global.inflate(R.layout.item_add_onekey_list, parent);
                        final View finalInflate21 = inflate;
                        ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                        TextView tv_name = inflate.findViewById(R.id.tv_name);
                        ImageView iv_item_select_left = inflate.findViewById(R.id.iv_item_select_left);
                        TextView tv_item_left = inflate.findViewById(R.id.tv_item_left);
                        ImageView iv_item_select_right = inflate.findViewById(R.id.iv_item_select_right);
                        TextView tv_item_right = inflate.findViewById(R.id.tv_item_right);
                        tv_name.setText(getContext().getResources().getString(R.string.intelligence_scene_state));
                        tv_item_left.setText(getContext().getResources().getString(R.string.intelligence_scene_call));
                        tv_item_right.setText(getContext().getResources().getString(R.string.intelligence_scene_no_call));
                        if (endpointsBean.isCheck()) {
                            inflate.setAlpha(1f);
                            iv_item_select_left.setClickable(true);
                            iv_item_select_right.setClickable(true);
                            endpointsBean.setCheck(true);
                            iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            // Service value 0 highlights the right segment and any other value the
                            // left, the same convention as the switch rows.
                            if (endpointsBean.getServices().get(0).getValue() == 0) {
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                            } else {
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            }
                        } else {
                            inflate.setAlpha(0.5f);
                            iv_item_select_left.setClickable(false);
                            iv_item_select_right.setClickable(false);
                            endpointsBean.setCheck(false);
                            iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                        }
                        iv_item_show.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Checking the row again resets the service value to 0 and redraws
                                // the right segment as chosen, so a re-enabled row always starts
                                // from the right option; unchecking leaves the value as it was.
                                if (endpointsBean.isCheck()) {
                                    finalInflate21.setAlpha(0.5f);
                                    iv_item_select_left.setClickable(false);
                                    iv_item_select_right.setClickable(false);
                                    endpointsBean.setCheck(false);
                                    iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));

                                } else {
                                    finalInflate21.setAlpha(1f);
                                    iv_item_select_left.setClickable(true);
                                    iv_item_select_right.setClickable(true);
                                    endpointsBean.setCheck(true);
                                    iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                    iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                    tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                    iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                    tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                    endpointsBean.getServices().get(0).setValue(0);
                                }
                            }
                        });
                        // Left writes 1 and the right handler below writes 0 to services entry 0,
                        // each also swapping the segment colors.
                        iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                endpointsBean.getServices().get(0).setValue(1);
                            }
                        });
                        iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                endpointsBean.getServices().get(0).setValue(0);
                            }
                        });
                    } else {
                        // Types 46 and 101 share a layout of open/close buttons and three level
                        // buttons; type 101 hides the ll_air_level_2 group. Each handler changes
                        // the bean first and then calls setNewAirU, which redraws the whole row
                        // from the bean, so the views carry no state of their own.
                        if (devicelistBean.getDev_type() == 46 || devicelistBean.getDev_type() == 101) {
                            inflate = Global.inflate(R.layout.item_add_onekey_new_air_layout, parent);
                            Logger.d("Logger", "TipIntelSceneDeviceDialog_log:getView:" + new Gson().toJson(endpointsBean));
                            if (devicelistBean.getDev_type() == 101) {
                                inflate.findViewById(R.id.ll_air_level_2).setVisibility(View.GONE);
                            } else {
                                inflate.findViewById(R.id.ll_air_level_2).setVisibility(View.VISIBLE);
                            }
                            View finalInflate = inflate;
                            // Toggling only flips the check flag; switch and level values stay,
                            // and the redraw shows them again when the row is re-checked.
                            inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                                endpointsBean.setCheck(!endpointsBean.isCheck());
                                setNewAirU(finalInflate, endpointsBean);
                            });
                            // Open does nothing when the switch already reads 1 or the row is
                            // unchecked; otherwise setSwitch writes 1 and lifts a level of 0 or
                            // below to 1.
                            inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                                if (isOpen(endpointsBean)) return;
                                if (!endpointsBean.isCheck()) return;
                                setSwitch(true, endpointsBean);
                                setNewAirU(finalInflate, endpointsBean);
                            });
                            // Close mirrors open: it needs the switch at 1 and a checked row, then
                            // writes 0, clears the level property's check flag and keeps the old
                            // level value.
                            inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                                if (!isOpen(endpointsBean)) return;
                                if (!endpointsBean.isCheck()) return;
                                setSwitch(false, endpointsBean);
                                setNewAirU(finalInflate, endpointsBean);
                            });
                            // Level buttons work only while open and checked, and skip a level
                            // already in place. Level 1 also skips when the level reads 0, because
                            // its guard is <= 1, and level 3 skips any value of 3 or more.
                            inflate.findViewById(R.id.airLevel1).setOnClickListener(v -> {
                                if (!isOpen(endpointsBean)) return;
                                if (getLevel(endpointsBean) <= 1) return;
                                if (!endpointsBean.isCheck()) return;
                                setLevel(1, endpointsBean);
                                setNewAirU(finalInflate, endpointsBean);
                            });
                            inflate.findViewById(R.id.airLevel2).setOnClickListener(v -> {
                                if (!isOpen(endpointsBean)) return;
                                if (getLevel(endpointsBean) == 2) return;
                                if (!endpointsBean.isCheck()) return;
                                setLevel(2, endpointsBean);
                                setNewAirU(finalInflate, endpointsBean);
                            });
                            inflate.findViewById(R.id.airLevel3).setOnClickListener(v -> {
                                if (!isOpen(endpointsBean)) return;
                                if (getLevel(endpointsBean) >= 3) return;
                                if (!endpointsBean.isCheck()) return;
                                setLevel(3, endpointsBean);
                                setNewAirU(finalInflate, endpointsBean);
                            });
                            // Draws the row once from the bean before it is returned.
                            setNewAirU(inflate, endpointsBean);
                        } else {
                            // Type 37 reuses the same layout, but the open state comes from
                            // property_type 36 through isOpen3 and setSwitch2, and the three
                            // levels are the values 241, 242 and 243 of property_type 17, drawn by
                            // setNewAirPanelU.
                            if (devicelistBean.getDev_type() == 37) {
                                //面板
                                inflate = Global.inflate(R.layout.item_add_onekey_new_air_layout, parent);
                                Logger.d("Logger", "TipIntelSceneDeviceDialog_log:getView:" + new Gson().toJson(endpointsBean));
                                View finalInflate = inflate;
                                inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                                    endpointsBean.setCheck(!endpointsBean.isCheck());
                                    setNewAirPanelU(finalInflate, endpointsBean);
                                });
                                inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                                    if (isOpen3(endpointsBean)) return;
                                    if (!endpointsBean.isCheck()) return;
                                    setSwitch2(true, endpointsBean);
                                    setNewAirPanelU(finalInflate, endpointsBean);
                                });
                                inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                                    if (!isOpen3(endpointsBean)) return;
                                    if (!endpointsBean.isCheck()) return;
                                    setSwitch2(false, endpointsBean);
                                    setNewAirPanelU(finalInflate, endpointsBean);
                                });
                                inflate.findViewById(R.id.airLevel1).setOnClickListener(v -> {
                                    if (!isOpen3(endpointsBean)) return;
                                    // Level 1 is skipped for any value of 241 or below, so a level
                                    // of 200 already counts as level 1 here, and setNewAirPanelU
                                    // lights button 1 for it too.
                                    if (getLevel(endpointsBean) <= 241) return;
                                    if (!endpointsBean.isCheck()) return;
                                    setLevel(241, endpointsBean);
                                    setNewAirPanelU(finalInflate, endpointsBean);
                                });
                                inflate.findViewById(R.id.airLevel2).setOnClickListener(v -> {
                                    if (!isOpen3(endpointsBean)) return;
                                    if (getLevel(endpointsBean) == 242) return;
                                    if (!endpointsBean.isCheck()) return;
                                    setLevel(242, endpointsBean);
                                    setNewAirPanelU(finalInflate, endpointsBean);
                                });
                                inflate.findViewById(R.id.airLevel3).setOnClickListener(v -> {
                                    if (!isOpen3(endpointsBean)) return;
                                    if (getLevel(endpointsBean) >= 243) return;
                                    if (!endpointsBean.isCheck()) return;
                                    setLevel(243, endpointsBean);
                                    setNewAirPanelU(finalInflate, endpointsBean);
                                });
                                // Draws the row once from the bean before it is returned, as for
                                // types 46 and 101.
                                setNewAirPanelU(inflate, endpointsBean);
                            } else {
                                // Type 51 row: a bar, open/close buttons and a level label, all
                                // driven by the property at list position 0. curtain is a
                                // one-element array so the lambdas can update the last level the
                                // bar set; it starts at the stored value, and later opens restore
                                // it, using 1 when it is 0.
                                if (devicelistBean.getDev_type() == 51) {
                                    int[] curtain = { endpointsBean.getProperties().get(0).getValue().toString().indexOf(".") > 0
                                            ? Integer.parseInt(endpointsBean.getProperties().get(0).getValue().toString().substring(0, endpointsBean.getProperties().get(0).getValue().toString().indexOf(".")))
                                            : (int) endpointsBean.getProperties().get(0).getValue()
                                    };
                                    inflate = Global.inflate(R.layout.item_add_intel_curtain_motor_lt, parent);
                                    View finalInflate = inflate;
                                    mSeekBar = inflate.findViewById(R.id.id_seek_bar);
                                    // Kept in a local so these handlers act on this row's bar even
                                    // after another row reassigns mSeekBar.
                                    final SeekBar curtainBar = mSeekBar;
                                    // On release the bar's progress becomes both property 0 and
                                    // the remembered curtain level, then the label and buttons are
                                    // redrawn; the open and close taps never change curtain[0].
                                    mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListenerAdapter() {
                                        @Override
                                        public void onStopTrackingTouch(SeekBar seekBar) {
                                            int progress = seekBar.getProgress();
                                            endpointsBean.getProperties().get(0).setValue(progress);
                                            curtain[0] = progress;
                                            setCurtainTVUI(finalInflate, endpointsBean);
                                        }
                                    });
                                    // 开关控制
                                    ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                                    // Unchecking writes level 0 and moves the bar to 0; checking
                                    // restores the remembered level, or 1 when it is 0, so
                                    // curtain[0] = 0 gives value 1 and progress 1. The check flag
                                    // is flipped after the value is set, then the bar's enabled
                                    // state follows it and setCurtainTVUI redraws.
                                    iv_item_show.setOnClickListener(v -> {
                                        boolean newState = !endpointsBean.isCheck();
                                        if (!newState) {
                                            endpointsBean.getProperties().get(0).setValue(0);
                                            curtainBar.setProgress(0);
                                        } else {
                                            endpointsBean.getProperties().get(0).setValue(curtain[0] > 0 ? curtain[0] : 1);
                                            // The value just written is read back with the same
                                            // dot-aware parse to move the bar.
                                            int mitemLevel = endpointsBean.getProperties().get(0).getValue().toString().indexOf(".") > 0
                                                    ? Integer.parseInt(endpointsBean.getProperties().get(0).getValue().toString().substring(0, endpointsBean.getProperties().get(0).getValue().toString().indexOf(".")))
                                                    : (int) endpointsBean.getProperties().get(0).getValue();
                                            curtainBar.setProgress(mitemLevel);
                                        }
                                        endpointsBean.setCheck(newState);
                                        curtainBar.setEnabled(newState);
                                        setCurtainTVUI(finalInflate, endpointsBean);
                                    });
                                    // Open restores the remembered level, or 1, without touching
                                    // the check flag, and does nothing while the row is unchecked.
                                    inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                                        if (!endpointsBean.isCheck()) return;
                                        endpointsBean.getProperties().get(0).setValue(curtain[0] > 0 ? curtain[0] : 1);
                                        int mitemLevel = endpointsBean.getProperties().get(0).getValue().toString().indexOf(".") > 0
                                                ? Integer.parseInt(endpointsBean.getProperties().get(0).getValue().toString().substring(0, endpointsBean.getProperties().get(0).getValue().toString().indexOf(".")))
                                                : (int) endpointsBean.getProperties().get(0).getValue();

                                        curtainBar.setProgress(mitemLevel);
                                        setCurtainTVUI(finalInflate, endpointsBean);
                                    });
                                    // Close writes 0 and parks the bar at 0; curtain[0] keeps the
                                    // older level for the next open.
                                    inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                                        if (!endpointsBean.isCheck()) return;
                                        endpointsBean.getProperties().get(0).setValue(0);
                                        curtainBar.setProgress(0);
                                        setCurtainTVUI(finalInflate, endpointsBean);
                                    });
                                    // Same parse of property 0 as above; 40.0 gives 40, which
                                    // becomes the bar's starting progress.
                                    int mitemLevel = (endpointsBean.getProperties().get(0).getValue().toString().indexOf(".")>0)
                                            ? Integer.parseInt(endpointsBean.getProperties().get(0).getValue().toString().substring(0, endpointsBean.getProperties().get(0).getValue().toString().indexOf(".")))
                                            : (int) endpointsBean.getProperties().get(0).getValue();
                                    mSeekBar.setProgress(mitemLevel);
                                    // setCurtainTVUI is posted instead of run now, so the thumb
                                    // position it reads for the label reflects this progress once
                                    // the row has been laid out.
                                    mSeekBar.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            setCurtainTVUI(finalInflate, endpointsBean);
                                        }
                                    });
                                } else {
                                    // Types 82 and 86 split endpoints by index: 1 and 2 get the
                                    // switch layout drawn by setUI81, all others the scene layout
                                    // drawn by setUI81_2, which numbers them from index minus 2.
                                    if (devicelistBean.getDev_type() == 82 || devicelistBean.getDev_type() == 86) {
                                        if (endpointsBean.getIndex() == 1 || endpointsBean.getIndex() == 2) {
                                            inflate = Global.inflate(R.layout.item_add_smart_81, parent);
                                            View finalInflate = inflate;
                                            // Switch rows toggle the check flag and redraw with
                                            // setUI81; open and close use isOpen2, which, unlike
                                            // isOpen, also searches a list holding a single
                                            // property.
                                            inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                                                endpointsBean.setCheck(!endpointsBean.isCheck());
                                                setUI81(finalInflate, endpointsBean);
                                            });
                                            inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                                                if (isOpen2(endpointsBean)) return;
                                                if (!endpointsBean.isCheck()) return;
                                                setSwitch(true, endpointsBean);
                                                setUI81(finalInflate, endpointsBean);
                                            });
                                            inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                                                if (!isOpen2(endpointsBean)) return;
                                                if (!endpointsBean.isCheck()) return;
                                                setSwitch(false, endpointsBean);
                                                setUI81(finalInflate, endpointsBean);
                                            });
                                            setUI81(inflate, endpointsBean);
                                        } else {
                                            inflate = Global.inflate(R.layout.item_add_smart_81_2, parent);
                                            ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                                            TextView tv_name = inflate.findViewById(R.id.sceneNum);
                                            // Scene rows only flip the check flag and the selected
                                            // state of the icon and the number text; no property
                                            // value changes.
                                            inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                                                endpointsBean.setCheck(!endpointsBean.isCheck());
                                                iv_item_show.setSelected(endpointsBean.isCheck());
                                                tv_name.setSelected(endpointsBean.isCheck());
                                            });
                                            // setUI81_2 may hide the icon when no scene name is
                                            // found for the stored uuid, while the row stays in
                                            // place.
                                            setUI81_2(inflate, endpointsBean);
                                        }
                                    } else {
                                        // Type 84 uses the switch layout for indexes below 5 and
                                        // scene rows, numbered from index minus 4 by setUI42_2,
                                        // for the rest.
                                        if (devicelistBean.getDev_type() == 84) {
                                            if (endpointsBean.getIndex() < 5) {
                                                inflate = Global.inflate(R.layout.item_add_smart_81, parent);
                                                View finalInflate = inflate;
                                                inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                                                    endpointsBean.setCheck(!endpointsBean.isCheck());
                                                    setUI81(finalInflate, endpointsBean);
                                                });
                                                inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                                                    if (isOpen2(endpointsBean)) return;
                                                    if (!endpointsBean.isCheck()) return;
                                                    setSwitch(true, endpointsBean);
                                                    setUI81(finalInflate, endpointsBean);
                                                });
                                                inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                                                    if (!isOpen2(endpointsBean)) return;
                                                    if (!endpointsBean.isCheck()) return;
                                                    setSwitch(false, endpointsBean);
                                                    setUI81(finalInflate, endpointsBean);
                                                });
                                                setUI81(inflate, endpointsBean);
                                            } else {
                                                inflate = Global.inflate(R.layout.item_add_smart_81_2, parent);
                                                ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                                                TextView tv_name = inflate.findViewById(R.id.sceneNum);
                                                inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                                                    endpointsBean.setCheck(!endpointsBean.isCheck());
                                                    iv_item_show.setSelected(endpointsBean.isCheck());
                                                    tv_name.setSelected(endpointsBean.isCheck());
                                                });
                                                setUI42_2(inflate, endpointsBean);
                                            }
                                        } else if (devicelistBean.getDev_type() == 87 || devicelistBean.getDev_type() == 83) {
                                            if (endpointsBean.getIndex() < 4) {
                                                inflate = Global.inflate(R.layout.item_add_smart_81, parent);
                                                View finalInflate = inflate;
                                                inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                                                    endpointsBean.setCheck(!endpointsBean.isCheck());
                                                    setUI81(finalInflate, endpointsBean);
                                                });
                                                inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                                                    if (isOpen2(endpointsBean)) return;
                                                    if (!endpointsBean.isCheck()) return;
                                                    setSwitch(true, endpointsBean);
                                                    setUI81(finalInflate, endpointsBean);
                                                });
                                                inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                                                    if (!isOpen2(endpointsBean)) return;
                                                    if (!endpointsBean.isCheck()) return;
                                                    setSwitch(false, endpointsBean);
                                                    setUI81(finalInflate, endpointsBean);
                                                });
                                                setUI81(inflate, endpointsBean);
                                            } else {
                                                inflate = Global.inflate(R.layout.item_add_smart_81_2, parent);
                                                ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                                                TextView tv_name = inflate.findViewById(R.id.sceneNum);
                                                inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                                                    endpointsBean.setCheck(!endpointsBean.isCheck());
                                                    iv_item_show.setSelected(endpointsBean.isCheck());
                                                    tv_name.setSelected(endpointsBean.isCheck());
                                                });
                                                setUI31_2(inflate, endpointsBean);
                                            }

                                        } else {
                                            // Type 85 has one switch row, index 1; every other
                                            // index becomes a scene row numbered by setUI81_2 from
                                            // index minus 2.
                                            if (devicelistBean.getDev_type() == 85) {
                                                if (endpointsBean.getIndex() == 1) {
                                                    inflate = Global.inflate(R.layout.item_add_smart_81, parent);
                                                    View finalInflate = inflate;
                                                    inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                                                        endpointsBean.setCheck(!endpointsBean.isCheck());
                                                        setUI81(finalInflate, endpointsBean);
                                                    });
                                                    inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                                                        if (isOpen2(endpointsBean)) return;
                                                        if (!endpointsBean.isCheck()) return;
                                                        setSwitch(true, endpointsBean);
                                                        setUI81(finalInflate, endpointsBean);
                                                    });
                                                    inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                                                        if (!isOpen2(endpointsBean)) return;
                                                        if (!endpointsBean.isCheck()) return;
                                                        setSwitch(false, endpointsBean);
                                                        setUI81(finalInflate, endpointsBean);
                                                    });
                                                    setUI81(inflate, endpointsBean);
                                                } else {
                                                    inflate = Global.inflate(R.layout.item_add_smart_81_2, parent);
                                                    ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                                                    TextView tv_name = inflate.findViewById(R.id.sceneNum);
                                                    inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                                                        endpointsBean.setCheck(!endpointsBean.isCheck());
                                                        iv_item_show.setSelected(endpointsBean.isCheck());
                                                        tv_name.setSelected(endpointsBean.isCheck());
                                                    });
                                                    setUI81_2(inflate, endpointsBean);
                                                }
                                            } else if (devicelistBean.getDev_type() == 20) {
                                                inflate = Global.inflate(R.layout.item_add_onekey_20, parent);
                                                View finalInflate = inflate;
                                                inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                                                    endpointsBean.setCheck(!endpointsBean.isCheck());
                                                    setDevice20(finalInflate, endpointsBean);
                                                });
                                                inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                                                    if (isOpen2(endpointsBean)) return;
                                                    if (!endpointsBean.isCheck()) return;
                                                    setSwitch(true, endpointsBean);
                                                    endpointsBean.getProperties().get(0).setValue(1);
                                                    setDevice20(finalInflate, endpointsBean);
                                                });
                                                inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                                                    if (!isOpen2(endpointsBean)) return;
                                                    if (!endpointsBean.isCheck()) return;
                                                    setSwitch(false, endpointsBean);
                                                    endpointsBean.getProperties().get(0).setValue(0);
                                                    setDevice20(finalInflate, endpointsBean);
                                                });
                                                setDevice20(inflate, endpointsBean);
                                            } else {
                                                // Remaining types: all except 92 and 97 reach the
                                                // next test, which sends 55, 45 and 107 to the bar
                                                // row and every other type to the generic switch
                                                // row; 92 and 97 get the RGBW row.
                                                if ((devicelistBean.getDev_type() != 92) && (devicelistBean.getDev_type() != 97)) {
                                                    if (devicelistBean.getDev_type() != 55 && devicelistBean.getDev_type() != 45 && devicelistBean.getDev_type() != 107) {
                                                        inflate = Global.inflate(R.layout.item_add_onekey_list, parent);
                                                        final View finalInflate21 = inflate;
                                                        ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                                                        TextView tv_name = inflate.findViewById(R.id.tv_name);
                                                        ImageView iv_item_select_left = inflate.findViewById(R.id.iv_item_select_left);
                                                        TextView tv_item_left = inflate.findViewById(R.id.tv_item_left);
                                                        ImageView iv_item_select_right = inflate.findViewById(R.id.iv_item_select_right);
                                                        TextView tv_item_right = inflate.findViewById(R.id.tv_item_right);
                                                        // Uses the endpoint's own name and falls back to 开关
                                                        // when it is null or empty.
                                                        tv_name.setText(StringUtils.isEmpty(endpointsBean.getName())? "开关":endpointsBean.getName());
                                                        if (endpointsBean.isCheck()) {
                                                            inflate.setAlpha(1f);
                                                            iv_item_select_left.setClickable(true);
                                                            iv_item_select_right.setClickable(true);
                                                            endpointsBean.setCheck(true);
                                                            iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                                            int power;
                                                            // The switch value is the property at list position
                                                            // 0, parsed the same dot-aware way; 0 highlights the
                                                            // right segment and any other value the left.
                                                            if ((endpointsBean.getProperties().get(0).getValue().toString().indexOf(".") > 0)) {
                                                                power = Integer.parseInt(endpointsBean.getProperties().get(0).getValue().toString().substring(0, endpointsBean.getProperties().get(0).getValue().toString().indexOf(".")));

                                                            } else {
                                                                power = (int) endpointsBean.getProperties().get(0).getValue();
                                                            }
                                                            if (power == 0) {
                                                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                                            } else {
                                                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                                                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                                                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                                                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                                            }
                                                        } else {

                                                            inflate.setAlpha(0.5f);
                                                            iv_item_select_left.setClickable(false);
                                                            iv_item_select_right.setClickable(false);
                                                            endpointsBean.setCheck(false);
                                                            iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                                        }
                                                        iv_item_show.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                if (endpointsBean.isCheck()) {
                                                                    finalInflate21.setAlpha(0.5f);
                                                                    iv_item_select_left.setClickable(false);
                                                                    iv_item_select_right.setClickable(false);
                                                                    endpointsBean.setCheck(false);
                                                                    iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));

                                                                } else {
                                                                    // Re-checking resets property 0 to 0 and shows the
                                                                    // right segment, as the type 3 row does with its
                                                                    // service value.
                                                                    finalInflate21.setAlpha(1f);
                                                                    iv_item_select_left.setClickable(true);
                                                                    iv_item_select_right.setClickable(true);
                                                                    endpointsBean.setCheck(true);
                                                                    iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                                                    iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                                                    tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                                                    iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                                                    tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                                                    endpointsBean.getProperties().get(0).setValue(0);
                                                                }
                                                            }
                                                        });
                                                        // Left writes 1 and the right handler below writes 0
                                                        // to property 0, each swapping the segment colors.
                                                        iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                                                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                                                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                                                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                                                endpointsBean.getProperties().get(0).setValue(1);
                                                            }
                                                        });
                                                        iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                                                endpointsBean.getProperties().get(0).setValue(0);
                                                            }
                                                        });
                                                    } else {
                                                        // Bar row for types 55, 45 and 107. These defaults
                                                        // apply when no matching property exists: power 0
                                                        // and level 5, with level writes going to list
                                                        // position 1 and power writes to position 0.
                                                        int power = 0;
                                                        int levelIndex = 1;
                                                        int powerIndex = 0;
                                                        int mItemLevel = 5;
                                                        for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                                            // Parsing through Double accepts both 26 and 26.0;
                                                            // intValue then drops any fraction.
                                                            Double data = Double.parseDouble(endpointsBean.getProperties().get(i).getValue().toString());
                                                            int rawValue = data.intValue();
                                                            // low byte of the stored value
                                                            int temp = (rawValue) - (rawValue >> 8 << 8);
                                                            // Only property_type 0 and 15 are kept, each as the
                                                            // low byte computed above: raw 281 gives 281 - 256 =
                                                            // 25. A repeated type keeps its last match.
                                                            if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
                                                                powerIndex = i;
                                                                power = temp;
                                                            }
                                                            if (endpointsBean.getProperties().get(i).getProperty_type() == 15) {
                                                                levelIndex = i;
                                                                mItemLevel = temp;
                                                            }

                                                        }
                                                        inflate = Global.inflate(R.layout.item_add_intel_radiant_floor, parent);
                                                        mSeekBar = inflate.findViewById(R.id.id_seek_bar);
                                                        // floorBar pins this row's bar for the open and
                                                        // close lambdas, which never read mSeekBar.
                                                        final SeekBar floorBar = mSeekBar;
                                                        ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                                                        TextView tv_open = inflate.findViewById(R.id.openSwitch);
                                                        TextView tv_close = inflate.findViewById(R.id.closeSwitch);
                                                        TextView tv_add_method_config = inflate.findViewById(R.id.tv_add_method_config);
                                                        // Power 1 selects the open text; any other value,
                                                        // including the default 0, selects close.
                                                        if (power == 1) {
                                                            tv_open.setSelected(true);
                                                            tv_close.setSelected(false);
                                                        } else {
                                                            tv_open.setSelected(false);
                                                            tv_close.setSelected(true);
                                                        }
                                                        // The icon starts selected regardless of
                                                        // endpointsBean.isCheck(); setCurtainPaused later
                                                        // flips the check flag from this selected state, not
                                                        // from the bean.
                                                        iv_item_show.setSelected(true);
                                                        tv_add_method_config.setText(mItemLevel + "");
                                                        // Thumb bounds are read once here and reused by
                                                        // every later label placement for this row, each
                                                        // time adding the bar's own x.
                                                        Rect bounds = mSeekBar.getThumb().getBounds();
                                                        // The level maps onto the bar as (level - 5) * 3.33,
                                                        // truncated: level 5 gives 0 and level 20 gives 49
                                                        // (from 49.95).
                                                        mSeekBar.setProgress((int) ((mItemLevel - 5) * 3.33));
                                                        // Placing the label is posted so it runs after the
                                                        // bar is laid out and its x is known.
                                                        mSeekBar.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                tv_add_method_config.setX(bounds.left + mSeekBar.getX());
                                                            }
                                                        });
                                                        final int finalLevelIndex = levelIndex;
                                                        mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListenerAdapter() {
                                                            @Override
                                                            public void onStopTrackingTouch(SeekBar seekBar) {
                                                                // Inverse mapping on release: progress 50 gives 5 +
                                                                // 15.015, truncated to 20, which is stored at the
                                                                // level position and shown in the label.
                                                                int temp = (int) (5 + seekBar.getProgress() / 3.33);
                                                                endpointsBean.getProperties().get(finalLevelIndex).setValue(temp);
                                                                tv_add_method_config.setX(bounds.left + seekBar.getX());
                                                                tv_add_method_config.setText(temp + "");
                                                            }

                                                        });
                                                        final int finalPowerIndex = powerIndex;
                                                        // Toggling resets the row the same way in both
                                                        // directions: level 5, bar 0, power 0 with close
                                                        // selected, and the check flag set opposite to the
                                                        // icon's selected state.
                                                        iv_item_show.setOnClickListener(v -> {
                                                            mSeekBar = floorBar;
                                                            setCurtainPaused(endpointsBean, finalLevelIndex, tv_add_method_config, bounds, iv_item_show, tv_open, tv_close, finalPowerIndex);
                                                        });

                                                        // Open and close work only while checked; both reset
                                                        // the level to 5 and the bar to 0, and differ only
                                                        // in the power value written (1 or 0) and which text
                                                        // is selected.
                                                        tv_open.setOnClickListener(v -> {
                                                            if (!endpointsBean.isCheck()) return;
                                                            endpointsBean.getProperties().get(finalLevelIndex).setValue(5);
                                                            floorBar.setProgress(0);
                                                            tv_add_method_config.setX(bounds.left + floorBar.getX());
                                                            tv_add_method_config.setText("" + 5);
                                                            endpointsBean.getProperties().get(finalPowerIndex).setValue(1);
                                                            tv_open.setSelected(true);
                                                            tv_close.setSelected(false);
                                                        });
                                                        tv_close.setOnClickListener(v -> {
                                                            if (!endpointsBean.isCheck()) return;
                                                            endpointsBean.getProperties().get(finalLevelIndex).setValue(5);
                                                            floorBar.setProgress(0);
                                                            tv_add_method_config.setX(bounds.left + floorBar.getX());
                                                            tv_add_method_config.setText("" + 5);
                                                            endpointsBean.getProperties().get(finalPowerIndex).setValue(0);
                                                            tv_open.setSelected(false);
                                                            tv_close.setSelected(true);

                                                        });
                                                    }
                                                } else {
                                                    // RGBW row for types 92 and 97. The dialog title is
                                                    // hidden; the row carries a power switch, a scene
                                                    // tab with a mode picker, and a color tab with a
                                                    // color wheel, preset tiles and a vertical
                                                    // brightness bar.
                                                    tv_add_method_tittle.setVisibility(View.GONE);
                                                    inflate = Global.inflate(R.layout.item_add_onekey_rgbw_list, parent);
                                                    final View finalInflate = inflate;

                                                    VerticalSeekBar seekBar = inflate.findViewById(R.id.id_seek_bar);

                                                    ImageView iv_item_show2 = inflate.findViewById(R.id.iv_item_show);
                                                    ImageView iv_item_select_left2 = inflate.findViewById(R.id.iv_item_select_left);
                                                    TextView tv_item_left2 = inflate.findViewById(R.id.tv_item_left);
                                                    ImageView iv_item_select_right2 = inflate.findViewById(R.id.iv_item_select_right);
                                                    TextView tv_item_right2 = inflate.findViewById(R.id.tv_item_right);
                                                    ImageView iv_item_rgbw_scene = inflate.findViewById(R.id.iv_item_rgbw_scene);

                                                    LinearLayout ll_add_rgbw = inflate.findViewById(R.id.ll_add_rgbw);
                                                    // The picker lives in a separately inflated view
                                                    // that is added into ll_add_rgbw only after its data
                                                    // and listener are set.
                                                    View air = Global.inflate(R.layout.item_add_air_two);
                                                    PickerScrollView pv_show = air.findViewById(R.id.pv_show);
                                                    tv_item_tittle_left = inflate.findViewById(R.id.tv_item_tittle_left);
                                                    tv_item_tittle_right = inflate.findViewById(R.id.tv_item_tittle_right);
                                                    ll_rgbw_add_scene = inflate.findViewById(R.id.ll_rgbw_add_scene);
                                                    rl_rgbw_add_color = inflate.findViewById(R.id.rl_rgbw_add_color);
                                                    ColorPickView color_picker_view = inflate.findViewById(R.id.color_picker_view);
                                                    TextView tv_add_pro = inflate.findViewById(R.id.tv_add_pro);
                                                    TagFlowLayout ll_add_color = inflate.findViewById(R.id.ll_add_color);
                                                    ImageView iv_add_rgbw_color_select = inflate.findViewById(R.id.iv_add_rgbw_color_select);

                                                    final List<PickersBean> numList = new ArrayList<>();

                                                    String[] rgbwValue = new String[]{""};
                                                    // Labels and mode ids pair by position, so
                                                    // showConetnt[i] is shown for id i; the builder loop
                                                    // below walks all 9.
                                                    String[] showConetnt = new String[]{"普通模式", "白光模式", "单色渐变", "单色呼吸", "单色闪烁", "三色渐变", "七色渐变", "三色跳变", "七色跳变"};
                                                    int powerIndex = 0;
                                                    int sceneIndex = 0;
                                                    int colorIndex = 0;
                                                    int[] mModes = new int[]{0x00, 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08};
                                                    // Reads the three properties this row edits:
                                                    // property_type 0 for power (select[6]), 41 for the
                                                    // mode (select[0]) and 42 for the color value
                                                    // (select[5]). For 41 and 42 the property's own
                                                    // check flag decides whether its include icon starts
                                                    // selected. A missing type leaves its index at 0,
                                                    // pointing later writes at the first property.
                                                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                                                        int theMode;
                                                        if (((endpointsBean.getProperties().get(i).getValue().toString().indexOf(".")) > 0)) {
                                                            theMode = Integer.parseInt(endpointsBean.getProperties().get(i).getValue().toString().substring(0, endpointsBean.getProperties().get(i).getValue().toString().indexOf(".")));
                                                        } else {
                                                            theMode = (int) endpointsBean.getProperties().get(i).getValue();
                                                        }
                                                        if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
                                                            powerIndex = i;
                                                            select[6] = theMode;
                                                        }
                                                        if (endpointsBean.getProperties().get(i).getProperty_type() == 41) {
                                                            sceneIndex = i;
                                                            select[0] = theMode;
                                                            if (endpointsBean.getProperties().get(i).isCheck()) {
                                                                iv_item_rgbw_scene.setSelected(true);
                                                                iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                                            } else {
                                                                iv_item_rgbw_scene.setSelected(false);
                                                                iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                                            }
                                                        }

                                                        if (endpointsBean.getProperties().get(i).getProperty_type() == 42) {
                                                            colorIndex = i;
                                                            select[5] = theMode;
                                                            if (endpointsBean.getProperties().get(i).isCheck()) {
                                                                iv_add_rgbw_color_select.setSelected(true);
                                                                iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                                            } else {
                                                                iv_add_rgbw_color_select.setSelected(false);
                                                                iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                                            }
                                                        }
                                                    }
                                                    for (int i = 0; i < 9; i++) {
                                                        PickersBean pickersBean = new PickersBean();
                                                        pickersBean.setShowConetnt(showConetnt[i]);
                                                        pickersBean.setShowId(mModes[i]);
                                                        numList.add(pickersBean);
                                                    }
                                                    pv_show.setData(numList);
                                                    // Passes the stored mode to the picker; onSelect
                                                    // then writes a new choice's id both to the mode
                                                    // property and to select[0].
                                                    pv_show.setSelected(select[0]);
                                                    final int finalSceneIndex = sceneIndex;
                                                    pv_show.setOnSelectListener(new PickerScrollView.onSelectListener() {
                                                        @Override
                                                        public void onSelect(PickersBean pickers) {
                                                            rgbwValue[0] = pickers.getShowConetnt();
                                                            select[0] = pickers.getShowId();
                                                            endpointsBean.getProperties().get(finalSceneIndex).setValue(pickers.getShowId());

                                                        }
                                                    });
                                                    ll_add_rgbw.addView(air);

                                                    // select[6] of 0 highlights the right segment, any
                                                    // other value the left.
                                                    if (select[6] == 0) {
                                                        iv_item_select_left2.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                                        tv_item_left2.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                                        iv_item_select_right2.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                                        tv_item_right2.setTextColor(getContext().getResources().getColor(R.color.white));
                                                    } else {
                                                        iv_item_select_left2.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                                                        tv_item_left2.setTextColor(getContext().getResources().getColor(R.color.white));
                                                        iv_item_select_right2.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                                                        tv_item_right2.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                                    }
                                                    // The show icon starts selected and fully drawn even
                                                    // when the endpoint is unchecked; its handler below
                                                    // reads the bean's flag, not this state.
                                                    iv_item_show2.setSelected(true);
                                                    iv_item_show2.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                                    final int finalPowerIndex = powerIndex;
                                                    final int finalColorIndex = colorIndex;
                                                    // Unchecking dims the row, disables the segments and
                                                    // brightness bar, and clears the check flag on the
                                                    // power, color and mode properties. Checking sets
                                                    // power to 0 with its check flag on, and does not
                                                    // touch the color and mode flags. Both paths end
                                                    // with select[6] at 0, so the next right footer tap
                                                    // reports at once.
                                                    iv_item_show2.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (endpointsBean.isCheck()) {
                                                                finalInflate.setAlpha(0.5f);
                                                                iv_item_select_left2.setEnabled(false);
                                                                iv_item_select_right2.setEnabled(false);
                                                                endpointsBean.setCheck(false);
                                                                seekBar.setEnabled(false);
                                                                iv_item_show2.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                                                iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                                                iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                                                endpointsBean.getProperties().get(finalPowerIndex).setCheck(false);
                                                                endpointsBean.getProperties().get(finalColorIndex).setCheck(false);
                                                                endpointsBean.getProperties().get(finalSceneIndex).setCheck(false);
                                                            } else {
                                                                finalInflate.setAlpha(1f);
                                                                iv_item_select_left2.setEnabled(true);
                                                                iv_item_select_right2.setEnabled(true);
                                                                endpointsBean.setCheck(true);
                                                                seekBar.setEnabled(true);
                                                                iv_item_show2.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                                                iv_item_select_left2.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                                                tv_item_left2.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                                                iv_item_select_right2.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                                                tv_item_right2.setTextColor(getContext().getResources().getColor(R.color.white));
                                                                endpointsBean.getProperties().get(finalPowerIndex).setValue(0);
                                                                endpointsBean.getProperties().get(finalPowerIndex).setCheck(true);
                                                            }
                                                            select[6] = 0;
                                                        }
                                                    });

                                                    // Left writes power 1 and mirrors it in select[6],
                                                    // which makes the next right footer tap on the scene
                                                    // tab open the color tab first.
                                                    iv_item_select_left2.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            iv_item_select_left2.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                                                            tv_item_left2.setTextColor(getContext().getResources().getColor(R.color.white));
                                                            iv_item_select_right2.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                                                            tv_item_right2.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                                            endpointsBean.getProperties().get(finalPowerIndex).setValue(1);
                                                            select[6] = 1;
                                                        }
                                                    });
                                                    // Right writes power 0 and clears select[6].
                                                    iv_item_select_right2.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            iv_item_select_left2.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                                            tv_item_left2.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                                            iv_item_select_right2.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                                            tv_item_right2.setTextColor(getContext().getResources().getColor(R.color.white));
                                                            endpointsBean.getProperties().get(finalPowerIndex).setValue(0);
                                                            select[6] = 0;
                                                        }
                                                    });
                                                    // The include toggles treat the icon's selected
                                                    // state as the truth and copy it into the property's
                                                    // check flag; the property's value is not touched.
                                                    iv_item_rgbw_scene.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (iv_item_rgbw_scene.isSelected()) {
                                                                iv_item_rgbw_scene.setSelected(false);
                                                                endpointsBean.getProperties().get(finalSceneIndex).setCheck(false);
                                                                iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                                            } else {
                                                                iv_item_rgbw_scene.setSelected(true);
                                                                endpointsBean.getProperties().get(finalSceneIndex).setCheck(true);
                                                                iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                                            }
                                                        }
                                                    });
                                                    // Same include toggle, for the color property.
                                                    iv_add_rgbw_color_select.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (iv_add_rgbw_color_select.isSelected()) {
                                                                iv_add_rgbw_color_select.setSelected(false);
                                                                endpointsBean.getProperties().get(finalColorIndex).setCheck(false);
                                                                iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                                            } else {
                                                                iv_add_rgbw_color_select.setSelected(true);
                                                                endpointsBean.getProperties().get(finalColorIndex).setCheck(true);
                                                                iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                                            }
                                                        }
                                                    });

                                                    // The tab titles swap which panel is visible and
                                                    // record it in select[1]: 0 for the scene panel, 1
                                                    // for the color panel.
                                                    tv_item_tittle_left.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ll_rgbw_add_scene.setVisibility(View.VISIBLE);
                                                            rl_rgbw_add_color.setVisibility(View.GONE);
                                                            tv_item_tittle_left.setTextColor(getContext().getResources().getColor(R.color.text_main));
                                                            tv_item_tittle_right.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
                                                            select[1] = 0;
                                                        }
                                                    });
                                                    tv_item_tittle_right.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            ll_rgbw_add_scene.setVisibility(View.GONE);
                                                            rl_rgbw_add_color.setVisibility(View.VISIBLE);
                                                            tv_item_tittle_left.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
                                                            tv_item_tittle_right.setTextColor(getContext().getResources().getColor(R.color.text_main));
                                                            select[1] = 1;
                                                        }
                                                    });

                                                    // A wheel change rebuilds the color value from three
                                                    // parts: hue divided by 360 and scaled to 254,
                                                    // saturation scaled to 254 and shifted 8, and the
                                                    // current brightness bar shifted 16. Hue 180,
                                                    // saturation 0.5 and the bar at 50 give 127 + 32512
                                                    // + 3276800 = 3309439.
                                                    ColorPickView.OnColorChangedListener colorPicked = new ColorPickView.OnColorChangedListener() {
                                                        @Override
                                                        public void onColorChange(int color) {

                                                            float[] hsb = Utils.rgb2hsb(Color.red(color), Color.green(color), Color.blue(color));
                                                            select[2] = (int) (hsb[0] / 360f * 254f);
                                                            select[3] = ((int) (hsb[1] * 254f)) << 8;
                                                            select[4] = seekBar.getProgress() << 16;
                                                            tv_add_pro.setTextColor(color);
                                                            // The parts cannot overlap while each stays under
                                                            // 256, so adding them gives the same value as OR-ing
                                                            // them.
                                                            endpointsBean.getProperties().get(finalColorIndex).setValue(select[2] + select[3] + select[4]);
                                                            String s = (hsb[0] / 360f * 254f) + "---------------" + (hsb[1] * 254f);
                                                        }
                                                    };

                                                    color_picker_view.setOnColorChangedListener(colorPicked);
                                                    VerticalSeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new VerticalSeekBar.OnSeekBarChangeListener() {
                                                        @Override
                                                        public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {

                                                        }

                                                        @Override
                                                        public void onStartTrackingTouch(VerticalSeekBar seekBar) {

                                                        }

                                                        // Releasing the brightness bar replaces only the
                                                        // brightness part and reuses hue and saturation from
                                                        // select[2] and select[3], which stay 0 until the
                                                        // wheel reports a color during this dialog.
                                                        @Override
                                                        public void onStopTrackingTouch(VerticalSeekBar seekBar) {
                                                            tv_add_pro.setText("" + seekBar.getProgress());
                                                            select[4] = seekBar.getProgress() << 16;
                                                            endpointsBean.getProperties().get(finalColorIndex).setValue(select[2] + select[3] + select[4]);
                                                        }
                                                    };
                                                    seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
                                                    // Four preset tiles, each with hue and saturation on
                                                    // a 0..254 scale and brightness out of 100; key 0
                                                    // has saturation 0, the others use hues 0, 85 and
                                                    // 170 at saturation 254.
                                                    List<DimmerPanelBean> dimmerPanelBeans = new ArrayList<>();
                                                    DimmerPanelBean dimmerPanelBean1 = new DimmerPanelBean();
                                                    dimmerPanelBean1.setHue(0);
                                                    dimmerPanelBean1.setSaturation(0);
                                                    dimmerPanelBean1.setBrightness(100);
                                                    dimmerPanelBean1.setKeyNum(0);
                                                    DimmerPanelBean dimmerPanelBean2 = new DimmerPanelBean();
                                                    dimmerPanelBean2.setHue(0);
                                                    dimmerPanelBean2.setSaturation(254);
                                                    dimmerPanelBean2.setBrightness(100);
                                                    dimmerPanelBean2.setKeyNum(1);
                                                    DimmerPanelBean dimmerPanelBean3 = new DimmerPanelBean();
                                                    dimmerPanelBean3.setHue(85);
                                                    dimmerPanelBean3.setSaturation(254);
                                                    dimmerPanelBean3.setBrightness(100);
                                                    dimmerPanelBean3.setKeyNum(2);
                                                    DimmerPanelBean dimmerPanelBean4 = new DimmerPanelBean();
                                                    dimmerPanelBean4.setHue(170);
                                                    dimmerPanelBean4.setSaturation(254);
                                                    dimmerPanelBean4.setBrightness(100);
                                                    dimmerPanelBean4.setKeyNum(3);
                                                    dimmerPanelBeans.add(dimmerPanelBean1);
                                                    dimmerPanelBeans.add(dimmerPanelBean2);
                                                    dimmerPanelBeans.add(dimmerPanelBean3);
                                                    dimmerPanelBeans.add(dimmerPanelBean4);
                                                    TagAdapter<DimmerPanelBean> colorAdapter = new TagAdapter<DimmerPanelBean>(dimmerPanelBeans) {
                                                        @Override
                                                        public void onSelected(int position, View view) {
                                                            super.onSelected(position, view);
                                                            view.findViewById(R.id.iv_picture_b).setVisibility(View.VISIBLE);
                                                            // Shifts bind tighter than |, so this packs hue |
                                                            // saturation << 8 | brightness << 16: the hue-85
                                                            // tile gives 85 + 65024 + 6553600 = 6618709.
                                                            final int value = dimmerPanelBeans.get(position).getHue() |
                                                                    (dimmerPanelBeans.get(position).getSaturation()) << 8 |
                                                                    (dimmerPanelBeans.get(position).getBrightness()) << 16;

                                                            // The chosen tile goes to the color wheel and its
                                                            // packed value to the color property; select[2] to
                                                            // select[4] are not set here.
                                                            color_picker_view.setSelectColor(dimmerPanelBeans.get(position));
                                                            endpointsBean.getProperties().get(finalColorIndex).setValue(value);

                                                        }

                                                        @Override
                                                        public void unSelected(int position, View view) {
                                                            super.unSelected(position, view);
                                                            view.findViewById(R.id.iv_picture_b).setVisibility(View.INVISIBLE);
                                                        }

                                                        @Override
                                                        public View getView(FlowLayout parent, int position, final DimmerPanelBean scheDataBean) {
                                                            View view = Global.inflate(R.layout.item_add_scene_color, parent);
                                                            ImageView iv_picture = view.findViewById(R.id.iv_picture);
                                                            ImageView iv_picture_b = view.findViewById(R.id.iv_picture_b);
                                                            // Converts the tile back to the ranges hsb2rgb is
                                                            // called with: hue * 360 / 254, saturation / 254 and
                                                            // brightness / 100, so hue 85 becomes about 120.5.
                                                            int[] rgb = Utils.hsb2rgb(scheDataBean.getHue() * 360 / 254f, scheDataBean.getSaturation() / 254f, scheDataBean.getBrightness() / 100f);
                                                            // The key 0 tile keeps its drawable's own colors
                                                            // while every other tile is tinted; the selection
                                                            // image iv_picture_b is tinted text_main on all
                                                            // tiles.
                                                            if (scheDataBean.getKeyNum() != 0) {
                                                                iv_picture.setColorFilter(Color.rgb(rgb[0], rgb[1], rgb[2]));
                                                            }
                                                            iv_picture_b.setColorFilter(getContext().getResources().getColor(R.color.text_main));
                                                            return view;
                                                        }
                                                    };
                                                    // A stored color of 0 counts as none, so the wheel
                                                    // and bar keep their layout defaults.
                                                    if (select[5] != 0) {
                                                        // stored color: brightness << 16 | saturation << 8 | hue
                                                        DimmerPanelBean rgbwBean = new DimmerPanelBean();
                                                        // Unpacking 6618709: 6618709 >> 16 = 100 brightness;
                                                        // 6618709 - 6553600 = 65109, and 65109 >> 8 = 254
                                                        // saturation; 65109 - 65024 = 85 hue.
                                                        rgbwBean.setBrightness(select[5] >> 16);
                                                        rgbwBean.setSaturation((select[5] - (rgbwBean.getBrightness() << 16)) >> 8);
                                                        rgbwBean.setHue((select[5] - (rgbwBean.getBrightness() << 16)) - (rgbwBean.getSaturation() << 8));
                                                        rgbwBean.setKeyNum(5);
                                                        color_picker_view.setSelectColor(rgbwBean);
                                                        // The vertical bar starts at the stored brightness
                                                        // part.
                                                        seekBar.setProgress(rgbwBean.getBrightness());
                                                    }
                                                    ll_add_color.setAdapter(colorAdapter);

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Every branch assigns inflate, so exactly one row view is returned per endpoint.
                return inflate;
            }

            // Resets a bar row to level 5 and power 0 and sets the check flag opposite to the
            // icon's current selected state, then flips the icon to match, so the two agree
            // afterwards even if they differed before. Close is always selected at the end, so a
            // re-checked row never starts open.
            public void setCurtainPaused(final SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean, final int levelIndex, final TextView tv_add_method_config, final Rect bounds, ImageView iv_item_show, TextView tv_open, TextView tv_close, int powerIndex) {
                endpointsBean.getProperties().get(levelIndex).setValue(5);
                mSeekBar.setProgress(0);
                tv_add_method_config.setX(bounds.left + mSeekBar.getX());
                tv_add_method_config.setText("" + 5);
                boolean isSelect = iv_item_show.isSelected();
                endpointsBean.setCheck(!isSelect);
                iv_item_show.setSelected(!isSelect);
                tv_open.setSelected(false);
                tv_close.setSelected(true);
                endpointsBean.getProperties().get(powerIndex).setValue(0);

            }
        });
    }

    /**
     * Returns the first property_type 17 value, parsed dot-aware, or 0 when the list is null, has
     * fewer than two entries or lacks that type; an endpoint with a single property therefore
     * always reports level 0.
     */
    private int getLevel(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties != null && properties.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 17) {
                    return (propertiesBean.getValue().toString().indexOf(".") > 0) ? Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf("."))) : (int) propertiesBean.getValue();
                }
            }
        }
        return 0;
    }

    /**
     * Writes the first property_type 17 entry and stops; lists that are null or hold fewer than
     * two entries are left alone, matching getLevel's size test.
     */
    private void setLevel(int level, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties != null && properties.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 17) {
                    propertiesBean.setValue(level);
                    return;
                }
            }
        }
    }

    /**
     * Property_type 0 gets 1 or 0 and is always marked checked; property_type 17 has its check
     * flag follow the switch and, when opening at a level of 0 or below, is raised to 1. Closing
     * keeps the old level. There is no size test here, so a one-entry list is also written.
     */
    private void setSwitch(boolean checked, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties != null) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 0) {
                    propertiesBean.setValue(checked ? 1 : 0);
                    propertiesBean.setCheck(true);
                } else if (propertiesBean.getProperty_type() == 17) {
                    propertiesBean.setCheck(checked);
                    int level = (propertiesBean.getValue().toString().indexOf(".") > 0) ? Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf("."))) : (int) propertiesBean.getValue();
                    if (checked && level <= 0) {
                        propertiesBean.setValue(1);
                    }
                }
            }
        }
    }

    /**
     * True only when the first property_type 0 entry reads exactly 1; a null list, a one-entry
     * list or a list without that type gives false.
     */
    private boolean isOpen(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties != null && properties.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 0) {
                    int anInt = (propertiesBean.getValue().toString().indexOf(".") > 0) ? Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf("."))) : (int) propertiesBean.getValue();
                    return anInt == 1;
                }
            }
        }
        return false;
    }

    /**
     * Reads property 0 as the level; any value above 0 counts as open. The label is positioned
     * from the seek bar inside the given row view.
     */
    private void setCurtainTVUI(View view, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean bean) {
        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
        TextView tv_open = view.findViewById(R.id.openSwitch);
        TextView tv_close = view.findViewById(R.id.closeSwitch);
        TextView tv_add_method_config = view.findViewById(R.id.tv_add_method_config);
        bean.getProperties();
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> list = bean.getProperties();

        // Same dot-aware parse of property 0: 30.0 gives 30, and any level above 0 selects the
        // open text.
        int level = list.get(0).getValue().toString().indexOf(".") > 0
                ? Integer.parseInt(bean.getProperties().get(0).getValue().toString().substring(0, bean.getProperties().get(0).getValue().toString().indexOf(".")))
                : (int) bean.getProperties().get(0).getValue();
        boolean isOpen = level > 0;
        iv_item_show.setSelected(bean.isCheck());
        tv_open.setSelected(isOpen);
        tv_close.setSelected(!isOpen);
        tv_add_method_config.setText(level + "");
        // The label is placed at the thumb's left edge plus the bar's x, both read from this row's
        // own bar.
        SeekBar rowBar = view.findViewById(R.id.id_seek_bar);
        float x = rowBar.getThumb().getBounds().left + rowBar.getX();
        Logger.d("Logger", "TipIntelSceneDeviceAddDialog_log:setCurtainTVUI: " + x);
        tv_add_method_config.setX(x);
    }

    /**
     * Like isOpen, but any list ListUtil.isEmpty does not report as empty is searched, including
     * one holding a single property.
     */
    private boolean isOpen2(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (!ListUtil.isEmpty(properties)) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 0) {
                    int anInt = (propertiesBean.getValue().toString().indexOf(".") > 0) ? Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf("."))) : (int) propertiesBean.getValue();
                    return anInt == 1;
                }
            }
        }
        return false;
    }

    /**
     * Open test for type 37: the first property_type 36 entry must read exactly 1, with the same
     * two-entry minimum as isOpen.
     */
    private boolean isOpen3(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties != null && properties.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 36) {
                    int anInt = (propertiesBean.getValue().toString().indexOf(".") > 0) ? Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf("."))) : (int) propertiesBean.getValue();
                    return anInt == 1;
                }
            }
        }
        return false;
    }

    /**
     * Reads the property at list position 0 regardless of its property_type, parsed dot-aware; a
     * list ListUtil.isEmpty reports as empty reads as 0.
     */
    private int getSwitchValue(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (ListUtil.isEmpty(properties)) {
            return 0;
        }
        int anInt = (properties.get(0).getValue().toString().indexOf(".") > 0) ? Integer.parseInt(properties.get(0).getValue().toString().substring(0, properties.get(0).getValue().toString().indexOf("."))) : (int) properties.get(0).getValue();
        return anInt;
    }

    /**
     * Variant of setSwitch where property_type 36 carries the switch. Opening raises a type 17
     * level at or below 241 to 241, so 1 becomes 241 while 242 is kept; closing always writes 1,
     * which setNewAirPanelU then reads as closed because it is under 241.
     */
    private void setSwitch2(boolean checked, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties != null) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 36) {
                    propertiesBean.setValue(checked ? 1 : 0);
                    propertiesBean.setCheck(true);
                } else if (propertiesBean.getProperty_type() == 17) {
                    propertiesBean.setCheck(checked);
                    int level = (propertiesBean.getValue().toString().indexOf(".") > 0) ? Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf("."))) : (int) propertiesBean.getValue();
                    if (checked && level <= 241) {
                        propertiesBean.setValue(241);
                    }
                    if (!checked) {
                        propertiesBean.setValue(1);
                    }
                }
            }
        }
    }

    /**
     * Redraws a type 20 row: the open text when the first property_type 0 entry reads 1, the close
     * text otherwise, including when no such entry exists.
     */
    private void setDevice20(View view, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean bean) {
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU:" + new Gson().toJson(bean));
        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
        TextView tv_open = view.findViewById(R.id.openSwitch);
        TextView tv_close = view.findViewById(R.id.closeSwitch);
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        boolean isOpen = false;
        if (!ListUtil.isEmpty(properties)) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 0) {
                    int anInt = (propertiesBean.getValue().toString().indexOf(".") > 0) ? Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf("."))) : (int) propertiesBean.getValue();
                    isOpen = anInt == 1;
                    break;
                }
            }
        }
        iv_item_show.setSelected(bean.isCheck());
        tv_open.setSelected(isOpen);
        tv_close.setSelected(!isOpen);
    }

    /**
     * Redraws a type 37 row from the last property_type 17 entry; with no entry, or fewer than two
     * properties, level stays 0 and the row shows closed.
     */
    private void setNewAirPanelU(View view, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean bean) {
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU:" + new Gson().toJson(bean));
        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
        TextView tv_open = view.findViewById(R.id.openSwitch);
        TextView tv_close = view.findViewById(R.id.closeSwitch);
        ImageView level1 = view.findViewById(R.id.airLevel1);
        ImageView level2 = view.findViewById(R.id.airLevel2);
        ImageView level3 = view.findViewById(R.id.airLevel3);
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        int level = 0;
        if (properties != null && properties.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                Logger.d("Logger", "TipIntelSceneDeviceDialog_log:setNewAirU: key:" + propertiesBean.getProperty_type() + ",value:" + propertiesBean.getValue());

                if (propertiesBean.getProperty_type() == 17) {
                    level = (propertiesBean.getValue().toString().indexOf(".") > 0) ? Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf("."))) : (int) propertiesBean.getValue();
                }
            }
        }
        // the panel reports "on" through its level value
        boolean isOpen = level >= 241;
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + isOpen);
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + level);
        iv_item_show.setSelected(bean.isCheck());
        tv_open.setSelected(isOpen);
        tv_close.setSelected(!isOpen);
        level1.setSelected(false);
        level2.setSelected(false);
        level3.setSelected(false);
        // When open, levels at or below 241 light button 1, exactly 242 button 2, and 243 or more
        // button 3, so 250 lights button 3; when closed all three stay unselected.
        if (isOpen) {
            level1.setSelected(level <= 241);
            level2.setSelected(level == 242);
            level3.setSelected(level >= 243);
        }
    }

    /**
     * Redraws a switch row. The label is the endpoint name, or 灯 plus its index, so index 2 gives
     * 灯2. Open and close selection come from the value at list position 0, so a value other than 0
     * or 1 selects neither.
     */
    private void setUI81(View view, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean bean) {
        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
        TextView light1 = view.findViewById(R.id.light1);
        TextView openSwitch = view.findViewById(R.id.openSwitch);
        TextView closeSwitch = view.findViewById(R.id.closeSwitch);
        iv_item_show.setSelected(bean.isCheck());
        String text = "灯" + bean.getIndex();
        String name = bean.getName();
        light1.setText(!TextUtils.isEmpty(name) ? name : text);
        openSwitch.setSelected(getSwitchValue(bean) == 1);
        closeSwitch.setSelected(getSwitchValue(bean) == 0);
    }

    /**
     * Redraws a type 46 or 101 row. Open comes from a property_type 0 entry reading 1 and the
     * level from the property_type 17 entry, the last match winning for each; with fewer than two
     * properties they stay false and 0.
     */
    private void setNewAirU(View view, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean bean) {
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU:" + new Gson().toJson(bean));
        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
        TextView tv_open = view.findViewById(R.id.openSwitch);
        TextView tv_close = view.findViewById(R.id.closeSwitch);
        ImageView level1 = view.findViewById(R.id.airLevel1);
        ImageView level2 = view.findViewById(R.id.airLevel2);
        ImageView level3 = view.findViewById(R.id.airLevel3);
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        boolean isOpen = false;
        int level = 0;
        if (properties != null && properties.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                Logger.d("Logger", "TipIntelSceneDeviceDialog_log:setNewAirU: key:" + propertiesBean.getProperty_type() + ",value:" + propertiesBean.getValue());

                if (propertiesBean.getProperty_type() == 0) {
                    isOpen = (propertiesBean.getValue().toString().indexOf(".") > 0) ? (Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf("."))) == 1) : ((int) propertiesBean.getValue() == 1);
                }
                if (propertiesBean.getProperty_type() == 17) {
                    level = (propertiesBean.getValue().toString().indexOf(".") > 0) ? Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf("."))) : (int) propertiesBean.getValue();
                }
            }
        }
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + isOpen);
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + level);
        iv_item_show.setSelected(bean.isCheck());
        tv_open.setSelected(isOpen);
        tv_close.setSelected(!isOpen);
        level1.setSelected(false);
        level2.setSelected(false);
        level3.setSelected(false);
        // Open rows light exactly one level button: 0 or 1 gives button 1, 2 gives button 2, 3 or
        // more gives button 3.
        if (isOpen) {
            level1.setSelected(level <= 1);
            level2.setSelected(level == 2);
            level3.setSelected(level >= 3);
        }
    }

    /**
     * Redraws a scene row. The number is index minus 2, so index 3 shows 情景1, and the name comes
     * from the first scene whose uuid equals the text of property 0. No match hides the icon,
     * keeping its space, and shows 未绑定; an empty property list shows 未绑定 and leaves the icon
     * visible.
     */
    private void setUI81_2(View view, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean bean) {
        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
        TextView sceneNum = view.findViewById(R.id.sceneNum);
        TextView sceneName = view.findViewById(R.id.sceneName);
        int index = bean.getIndex() - 2;
        iv_item_show.setSelected(bean.isCheck());
        sceneNum.setText("情景" + index);
        sceneNum.setSelected(bean.isCheck());
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        if (ListUtil.isEmpty(properties)) {
            sceneName.setText("未绑定");
            return;
        }
        String sceneId = properties.get(0).getValue().toString();
        String sceneNameText = null;
        // Needs scenelistBeanList to be set; the first scene with an equal uuid wins and later
        // duplicates are ignored.
        for (SceneListGetBean.ScenelistBean scenelistBean : scenelistBeanList) {
            if (scenelistBean.getScene_uuid().equals(sceneId)) {
                sceneNameText = scenelistBean.getScene_name();
                break;
            }
        }
        iv_item_show.setVisibility(!TextUtils.isEmpty(sceneNameText) ? View.VISIBLE : View.INVISIBLE);
        TextUtil.setText(sceneName, !TextUtils.isEmpty(sceneNameText) ? sceneNameText : "未绑定");
    }

    /**
     * Same lookup as setUI81_2, with numbering from index minus 3, so index 4 shows 情景1.
     */
    private void setUI31_2(View view, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean bean) {
        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
        TextView sceneNum = view.findViewById(R.id.sceneNum);
        TextView sceneName = view.findViewById(R.id.sceneName);
        int index = bean.getIndex() - 3;
        iv_item_show.setSelected(bean.isCheck());
        sceneNum.setText("情景" + index);
        sceneNum.setSelected(bean.isCheck());
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        if (ListUtil.isEmpty(properties)) {
            sceneName.setText("未绑定");
            return;
        }
        String sceneId = properties.get(0).getValue().toString();
        String sceneNameText = null;
        for (SceneListGetBean.ScenelistBean scenelistBean : scenelistBeanList) {
            if (scenelistBean.getScene_uuid().equals(sceneId)) {
                sceneNameText = scenelistBean.getScene_name();
                break;
            }
        }
        iv_item_show.setVisibility(!TextUtils.isEmpty(sceneNameText) ? View.VISIBLE : View.INVISIBLE);
        TextUtil.setText(sceneName, !TextUtils.isEmpty(sceneNameText) ? sceneNameText : "未绑定");
    }

    /**
     * Same lookup again, with numbering from index minus 4, so index 5 shows 情景1.
     */
    private void setUI42_2(View view, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean bean) {
        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
        TextView sceneNum = view.findViewById(R.id.sceneNum);
        TextView sceneName = view.findViewById(R.id.sceneName);
        int index = bean.getIndex() - 4;
        iv_item_show.setSelected(bean.isCheck());
        sceneNum.setText("情景" + index);
        sceneNum.setSelected(bean.isCheck());
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        if (ListUtil.isEmpty(properties)) {
            sceneName.setText("未绑定");
            return;
        }
        String sceneId = properties.get(0).getValue().toString();
        String sceneNameText = null;
        for (SceneListGetBean.ScenelistBean scenelistBean : scenelistBeanList) {
            if (scenelistBean.getScene_uuid().equals(sceneId)) {
                sceneNameText = scenelistBean.getScene_name();
                break;
            }
        }
        iv_item_show.setVisibility(!TextUtils.isEmpty(sceneNameText) ? View.VISIBLE : View.INVISIBLE);
        TextUtil.setText(sceneName, !TextUtils.isEmpty(sceneNameText) ? sceneNameText : "未绑定");
    }

    /**
     * The left footer button dismisses before calling clickLeft; the right footer button builds
     * the result and calls clickRight before dismissing.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_item_left) {
                dismiss();
                if (mListener != null) {
                    mListener.clickLeft();
                }
                return;
        } else if (viewId == R.id.tv_item_right) {
                // isOpen becomes true as soon as one endpoint has its check flag set; switch
                // values play no part, and an empty endpoint list gives false.
                boolean isOpen = false;
                for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                    if (devicelistBean.getEndpoints().get(i).isCheck()) {
                        isOpen = true;
                        break;
                    }
                }
                // For RGBW devices, a right tap while the scene tab is showing and power is 1
                // first switches to the color tab and returns without reporting; the next right
                // tap then reports. With power 0, or the color tab already showing, it reports at
                // once.
                if ((devicelistBean.getDev_type() == 92) || (devicelistBean.getDev_type() == 97)) {
                    if ((select[1] == 0) && (select[6] == 1)) {
                        ll_rgbw_add_scene.setVisibility(View.GONE);
                        rl_rgbw_add_color.setVisibility(View.VISIBLE);
                        tv_item_tittle_left.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
                        tv_item_tittle_right.setTextColor(getContext().getResources().getColor(R.color.text_main));
                        select[1] = 1;
                        return;
                    }

                }
                // The listener receives the same bean the rows edited, so it sees every change;
                // dismiss follows even when no listener is set.
                if (mListener != null) {
                    mListener.clickRight(devicelistBean, isOpen);
                }
                dismiss();
        }
    }

    /**
     * Callback for the footer buttons; clickRight receives the edited device and the flag telling
     * whether any endpoint is checked.
     */
    public interface ITipDialogListener {
        void clickLeft();

        void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean, boolean b);
    }
}
