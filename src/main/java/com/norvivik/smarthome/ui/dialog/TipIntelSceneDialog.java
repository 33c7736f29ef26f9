/*
 * Builds a dialog where the user picks, for each endpoint of one device, whether it joins a scene
 * and what state it should take; choices are written straight into the endpoint beans of the
 * device. onCreate hands the endpoint list to a TagFlowLayout adapter. Its getView picks a row
 * layout and listeners from the device's dev_type, and for key panels from the endpoint's index.
 * Listeners flip the endpoint's check flag, write property or service values, then repaint through
 * helpers such as setUI81, setNewAirU or setCurtainTVUI. Some helpers find properties by
 * property_type while several rows read or write fixed positions such as get(0). The footer's
 * right button passes the same device bean to the listener under per-type rules, and the shared
 * select array and mSeekBar field carry state between row listeners and the footer handler.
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
import java.util.Collections;
import java.util.List;

/**
 * The caller supplies the device bean, an optional scene list and a listener. Results are not
 * returned; they are left in the endpoint beans of devicelistBean, so the caller reads them from
 * the bean passed to clickRight.
 */
public class TipIntelSceneDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Scene-page container of an RGBW row. It is assigned only while a type 92 or 97 row is built,
     * and onClick reads it again to switch pages; for other device types it stays null.
     */
    public LinearLayout ll_rgbw_add_scene;
    /**
     * Receives footer outcomes. It stays null until setListener is called, and while null the
     * buttons skip their callbacks.
     */
    public ITipDialogListener mListener;
    /**
     * Shared by every row that has a horizontal bar. Each build of a type 34, curtain-layout or
     * radiant-floor row overwrites it, so once the adapter has run it points at the last such row
     * built. Row handlers therefore keep their own captured bar, and the radiant-floor tick
     * handler puts its bar back here before applyFloorHeatMode reads it.
     */
    public SeekBar mSeekBar;
    /**
     * Colour-page container of the RGBW row. Like the two title labels below, it is set during the
     * RGBW row build, then toggled by the title tabs and by the first confirm in onClick.
     */
    public RelativeLayout rl_rgbw_add_color;
    public TextView tv_item_tittle_left;
    public TextView tv_item_tittle_right;
    /**
     * Scratch state for the RGBW row and onClick. Slot 0 is the picker id, and slot 1 is the tab
     * shown (0 left, 1 right). Slots 2 to 4 are the hue, shifted saturation and shifted brightness
     * parts of the packed colour. Slot 5 records whether confirm already showed the colour page,
     * and slot 6 whether the on option was the last choice. All slots start at 0.
     */
    public final int[] select = {0, 0, 0, 0, 0, 0, 0};
    /**
     * The device being edited. Its endpoints become the rows and are changed in place, and both
     * onCreate and onClick dereference it.
     */
    public SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean;
    /**
     * Used to turn a bound scene uuid into a scene name on scene-number rows. It is assigned only
     * by the four-argument constructor.
     */
    public List<SceneListGetBean.ScenelistBean> scenelistBeanList;

    /**
     * Leaves devicelistBean null. onCreate reads its endpoints, so the public field must be filled
     * before the dialog is shown.
     */
    public TipIntelSceneDialog(Context context) {
        super(context);
    }

    /**
     * Passes the cancel settings to AlertDialog. Like the plain constructor, it leaves
     * devicelistBean and the scene list unset.
     */
    public TipIntelSceneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Sets the device but leaves scenelistBeanList null. The scene-number painters loop over that
     * list once an endpoint has properties, so this form relies on rows that never reach them.
     */
    public TipIntelSceneDialog(Context context, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean scelinkBean) {
        super(context);
        this.devicelistBean = scelinkBean;
    }

    /**
     * Full form for devices whose rows may show bound scenes. The list is kept by reference and
     * searched by scene uuid.
     */
    public TipIntelSceneDialog(Context context, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean scelinkBean, List<SceneListGetBean.ScenelistBean> scenelistBeanList) {
        super(context);
        this.devicelistBean = scelinkBean;
        this.scenelistBeanList = scenelistBeanList;
    }


    /**
     * Inflates the dialog body, sends both footer buttons to onClick and installs an adapter with
     * one row per endpoint. Because rows write into the endpoint beans as the user taps, nothing
     * has to be gathered when confirm is pressed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView tv_name_t;
        // Must come before the findViewById calls below, which search the content set here.
        setContentView(R.layout.item_add_onekey_select);
        TagFlowLayout ll_add_item = findViewById(R.id.ll_add_item);
        TextView tv_item_left = findViewById(R.id.tv_item_left);
        TextView tv_item_right = findViewById(R.id.tv_item_right);
        // Kept final so the RGBW branch inside the anonymous adapter can hide this heading.
        tv_name_t = findViewById(R.id.tv_name);
        // Both buttons share the dialog's own onClick, which tells them apart by view id.
        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);
        // The adapter's list is the device's endpoint list itself. The bean given to getView for a
        // position is therefore the same object that onClick later scans for isCheck.
        ll_add_item.setAdapter(new TagAdapter<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean>(devicelistBean.getEndpoints()) {
            // Builds one row per endpoint. The parameter named devicelistBean is the endpoint,
            // while the device's dev_type, read through TipIntelSceneDialog.this, picks the
            // branch. Types 46 and 101 fall to the last else. Types 3, 34, 37, 51, 82, 84, 83/87,
            // 85, 20, 92/97 and 55/45/107 have their own branches. Any other type gets the generic
            // two-option row.
            @Override
            public View getView(FlowLayout parent, int position, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean devicelistBean) {
                View view;
                // Type 3 rows show fixed label strings instead of the endpoint name, and they keep
                // the choice in a service rather than a property.
                if (TipIntelSceneDialog.this.devicelistBean.getDev_type() == 3) {
                    // Each build of this row replaces the endpoint's services with one new service
                    // of type 0 and value 0. A value chosen earlier on the endpoint is lost if the
                    // row is built again.
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.ServicesBean servicesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.ServicesBean();
                    servicesBean.setService_type(0);
                    servicesBean.setValue(0);
                    devicelistBean.setServices(Collections.singletonList(servicesBean));
                    view = Global.inflate(R.layout.item_add_onekey_list, parent);
                    ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    ImageView iv_item_select_left = view.findViewById(R.id.iv_item_select_left);
                    TextView tv_item_left = view.findViewById(R.id.tv_item_left);
                    ImageView iv_item_select_right = view.findViewById(R.id.iv_item_select_right);
                    TextView tv_item_right = view.findViewById(R.id.tv_item_right);

                    tv_name.setText(getContext().getResources().getString(R.string.intelligence_scene_state));
                    tv_item_left.setText(getContext().getResources().getString(R.string.intelligence_scene_call));
                    tv_item_right.setText(getContext().getResources().getString(R.string.intelligence_scene_no_call));
                    // Half opacity marks an unchecked row. The tick handler restores full opacity
                    // when the row is checked.
                    view.setAlpha(0.5f);
                    iv_item_select_left.setClickable(false);
                    iv_item_select_right.setClickable(false);
                    iv_item_show.setOnClickListener(new View.OnClickListener() {
                        final View itemRoot = view;

                        @Override
                        public void onClick(View view) {
                            // Unchecking only dims and locks the row. The service value set
                            // earlier stays in the bean.
                            if (devicelistBean.isCheck()) {
                                itemRoot.setAlpha(0.5f);
                                iv_item_select_left.setClickable(false);
                                iv_item_select_right.setClickable(false);
                                devicelistBean.setCheck(false);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));

                            } else {
                                // Checking resets the service value to 0 and paints the right-hand
                                // option as chosen, so the shown choice and the stored value match
                                // from the start.
                                itemRoot.setAlpha(1f);
                                iv_item_select_left.setClickable(true);
                                iv_item_select_right.setClickable(true);
                                devicelistBean.setCheck(true);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                devicelistBean.getServices().get(0).setValue(0);
                            }
                        }
                    });
                    // The left option stores 1 in the single service created above and swaps the
                    // selected and unselected artwork between the two halves.
                    iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            devicelistBean.getServices().get(0).setValue(1);
                        }
                    });
                    // The right option stores 0, the same default that is written when the row is
                    // checked.
                    iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                            devicelistBean.getServices().get(0).setValue(0);
                        }
                    });
                } else if (TipIntelSceneDialog.this.devicelistBean.getDev_type() == 34) {
                    // Type 34 rows get two fresh properties on every build: position 0 is type 0
                    // with value 0, and position 1 is type 2 with value 1. The handlers below
                    // write by these positions, so this order must stay.
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> propertiesBeans = new ArrayList<>();
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesOpen = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                    propertiesOpen.setProperty_type(0);
                    propertiesOpen.setValue(0);
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesLevel = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                    propertiesLevel.setProperty_type(2);
                    propertiesLevel.setValue(1);
                    propertiesBeans.add(propertiesOpen);
                    propertiesBeans.add(propertiesLevel);
                    devicelistBean.setProperties(propertiesBeans);
                    view = Global.inflate(R.layout.item_add_onekey_lamp_list, parent);
                    // The row's bar goes into the shared field, which later rows may overwrite.
                    // This row's handlers get the bar as a callback argument or look it up again
                    // through itemRoot.
                    mSeekBar = view.findViewById(R.id.id_seek_bar);
                    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        // Only the release writes a value, storing the progress at that moment in
                        // position 1. Dragging without releasing changes nothing in the bean.
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            devicelistBean.getProperties().get(1).setValue(seekBar.getProgress());
                        }
                    });
                    ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    ImageView iv_item_select_left = view.findViewById(R.id.iv_item_select_left);
                    TextView tv_item_left = view.findViewById(R.id.tv_item_left);
                    ImageView iv_item_select_right = view.findViewById(R.id.iv_item_select_right);
                    TextView tv_item_right = view.findViewById(R.id.tv_item_right);

                    // Unlike type 3, the heading here is the endpoint's own name.
                    tv_name.setText(devicelistBean.getName());
                    view.setAlpha(0.5f);
                    iv_item_select_left.setClickable(false);
                    iv_item_select_right.setClickable(false);
                    // The bar is disabled along with the row. The tick handler re-enables it,
                    // finding it through itemRoot rather than the shared field so that this row's
                    // bar is the one toggled.
                    mSeekBar.setEnabled(false);
                    iv_item_show.setOnClickListener(new View.OnClickListener() {
                        final View itemRoot = view;

                        @Override
                        public void onClick(View view) {
                            // Unchecking leaves both property values as they were; only the check
                            // flag, the bar state and the row's look change.
                            if (devicelistBean.isCheck()) {
                                itemRoot.setAlpha(0.5f);
                                iv_item_select_left.setClickable(false);
                                iv_item_select_right.setClickable(false);
                                devicelistBean.setCheck(false);
                                ((SeekBar) itemRoot.findViewById(R.id.id_seek_bar)).setEnabled(false);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));

                            } else {
                                itemRoot.setAlpha(1f);
                                iv_item_select_left.setClickable(true);
                                iv_item_select_right.setClickable(true);
                                devicelistBean.setCheck(true);
                                ((SeekBar) itemRoot.findViewById(R.id.id_seek_bar)).setEnabled(true);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                        }
                    });
                    // Left stores 1 in position 0. Neither option touches the level at position 1.
                    iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            devicelistBean.getProperties().get(0).setValue(1);
                        }
                    });
                    // Mirrors the left handler, storing 0 and swapping the highlight.
                    iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                            devicelistBean.getProperties().get(0).setValue(0);
                        }
                    });
                } else if (TipIntelSceneDialog.this.devicelistBean.getDev_type() != 46
                        && TipIntelSceneDialog.this.devicelistBean.getDev_type() != 101) {
                    // Types 46 and 101 are excluded here and handled by the last else. The
                    // remaining types are split below.
                    if (TipIntelSceneDialog.this.devicelistBean.getDev_type() == 37) {
                        // Three-level row in panel form: on or off is property type 36, and the
                        // level is type 17 with steps 241, 242 and 243. isOpen3, setSwitch2 and
                        // setNewAirPanelU use these types, while the type 46/101 row uses type 0
                        // and levels 1 to 3.
                        view = Global.inflate(R.layout.item_add_onekey_new_air_layout, parent);
                        Logger.d("Logger", "TipIntelSceneDeviceDialog_log:getView:" + new Gson().toJson(devicelistBean));
                        final View finalView = view;
                        // Ticking flips the check flag and repaints. Property values are kept, so
                        // unticking and ticking again brings back the earlier choice.
                        view.findViewById(R.id.iv_item_show).setOnClickListener(arg0 -> {
                            devicelistBean.setCheck(!devicelistBean.isCheck());
                            setNewAirPanelU(finalView, devicelistBean);
                        });
                        // Ignored when the row is already on or unchecked. Otherwise setSwitch2
                        // turns it on and raises a level at or below 241 to 241.
                        view.findViewById(R.id.openSwitch).setOnClickListener(arg0 -> {
                            if (isOpen3(devicelistBean)) {
                                return;
                            }
                            if (!devicelistBean.isCheck()) {
                                return;
                            }
                            setSwitch2(true, devicelistBean);
                            setNewAirPanelU(finalView, devicelistBean);
                        });
                        // Ignored when the row is already off. setSwitch2 with false also resets
                        // the level property to 1.
                        view.findViewById(R.id.closeSwitch).setOnClickListener(arg0 -> {
                            if (!isOpen3(devicelistBean)) {
                                return;
                            }
                            if (!devicelistBean.isCheck()) {
                                return;
                            }
                            setSwitch2(false, devicelistBean);
                            setNewAirPanelU(finalView, devicelistBean);
                        });
                        // Each level button works only while the row is on and checked, and only
                        // if the level actually changes. Level 1 needs a current value above 241,
                        // and level 3 needs one below 243. For example, at 242 both are accepted,
                        // while at 241 a tap on level 1 is ignored.
                        view.findViewById(R.id.airLevel1).setOnClickListener(arg0 -> {
                            if (isOpen3(devicelistBean)
                                    && getLevel(devicelistBean) > 241) {
                                if (!devicelistBean.isCheck()) {
                                    return;
                                }
                                setLevel(241, devicelistBean);
                                setNewAirPanelU(finalView, devicelistBean);
                            }
                        });
                        // Accepts any current level other than 242, so from 241 or 243 it moves to
                        // 242.
                        view.findViewById(R.id.airLevel2).setOnClickListener(arg0 -> {
                            if (isOpen3(devicelistBean)
                                    && getLevel(devicelistBean) != 242) {
                                if (!devicelistBean.isCheck()) {
                                    return;
                                }
                                setLevel(242, devicelistBean);
                                setNewAirPanelU(finalView, devicelistBean);
                            }
                        });
                        view.findViewById(R.id.airLevel3).setOnClickListener(arg0 -> {
                            if (isOpen3(devicelistBean)
                                    && getLevel(devicelistBean) < 243) {
                                if (!devicelistBean.isCheck()) {
                                    return;
                                }
                                setLevel(243, devicelistBean);
                                setNewAirPanelU(finalView, devicelistBean);
                            }
                        });
                        // Paints the row from the bean's current values before it is shown.
                        setNewAirPanelU(view, devicelistBean);
                    } else if (TipIntelSceneDialog.this.devicelistBean.getDev_type() == 51) {
                        Logger.d("Logger", "TipIntelSceneDeviceDialog_log:getView:" + new Gson().toJson(devicelistBean));
                        // Remembers the last non-zero position, seeded from property position 0.
                        // The array form lets the lambdas below update it. Building this row needs
                        // at least one property.
                        final int[] pre = new int[]{(int) devicelistBean.getProperties().get(0).getValue()};
                        view = Global.inflate(R.layout.item_add_intel_curtain_motor_lt, parent);
                        mSeekBar = view.findViewById(R.id.id_seek_bar);
                        // Captured so the lambdas move this row's bar even after another row has
                        // replaced mSeekBar.
                        final SeekBar rowSeekBar = mSeekBar;
                        final View finalView = view;
                        // The adapter class supplies empty callbacks, so only the release is
                        // handled here.
                        mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListenerAdapter() {
                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                int progress = seekBar.getProgress();
                                devicelistBean.getProperties().get(0).setValue(progress);
                                // A release at 0 stores 0 but keeps the previous non-zero position
                                // in pre. Example: release at 40, then close, then open gives
                                // value 40 again.
                                if (progress > 0) {
                                    pre[0] = progress;
                                }
                                setCurtainTVUI(finalView, devicelistBean);
                            }
                        });
                        // Unticking writes 0 and moves the bar to 0. Ticking restores pre, or 100
                        // when no non-zero position was ever seen. The flag is stored last, just
                        // before the repaint.
                        view.findViewById(R.id.iv_item_show).setOnClickListener(arg0 -> {
                            boolean isChecked = !devicelistBean.isCheck();
                            if (!isChecked) {
                                devicelistBean.getProperties().get(0).setValue(0);
                                rowSeekBar.setProgress(0);
                            } else {
                                devicelistBean.getProperties().get(0).setValue(pre[0] > 0 ? pre[0] : 100);
                                rowSeekBar.setProgress((int) devicelistBean.getProperties().get(0).getValue());
                            }
                            devicelistBean.setCheck(isChecked);
                            setCurtainTVUI(finalView, devicelistBean);
                        });
                        // On a checked row, open uses the same rule as ticking: pre if it is above
                        // 0, otherwise 100. Example: an endpoint that started at 0 and was never
                        // dragged opens to 100.
                        view.findViewById(R.id.openSwitch).setOnClickListener(arg0 -> {
                            if (!devicelistBean.isCheck()) {
                                return;
                            }
                            devicelistBean.getProperties().get(0).setValue(pre[0] > 0 ? pre[0] : 100);
                            rowSeekBar.setProgress((int) devicelistBean.getProperties().get(0).getValue());
                            setCurtainTVUI(finalView, devicelistBean);
                        });
                        // Close writes 0 and moves the bar to 0; pre is left unchanged.
                        view.findViewById(R.id.closeSwitch).setOnClickListener(arg0 -> {
                            if (!devicelistBean.isCheck()) {
                                return;
                            }
                            devicelistBean.getProperties().get(0).setValue(0);
                            rowSeekBar.setProgress(0);
                            setCurtainTVUI(finalView, devicelistBean);
                        });
                        // Sets the starting bar position from the stored value, then paints the
                        // label and switches from it.
                        mSeekBar.setProgress((int) devicelistBean.getProperties().get(0).getValue());
                        setCurtainTVUI(view, devicelistBean);
                    } else if (TipIntelSceneDialog.this.devicelistBean.getDev_type() != 82
                            && TipIntelSceneDialog.this.devicelistBean.getDev_type() != 82) {
                        // Type 84: indices below 5 get switch rows. The rest get scene-number rows
                        // numbered from index minus 4, so index 5 shows as 1.
                        if (TipIntelSceneDialog.this.devicelistBean.getDev_type() == 84) {
                            Logger.d("Logger", "E_SCENE_SIX_GROUP_PANEL42:getView:" + Logger.gson.toJson(devicelistBean));
                            if (devicelistBean.getIndex() < 5) {
                                view = Global.inflate(R.layout.item_add_smart_81, parent);
                                final View finalView = view;
                                // Switch rows share one pattern. The tick flips the check flag.
                                // Open and close act only on a checked row and only when the state
                                // changes, through setSwitch on property type 0. setUI81 repaints
                                // from the bean after each change.
                                view.findViewById(R.id.iv_item_show).setOnClickListener(arg0 -> {
                                    devicelistBean.setCheck(!devicelistBean.isCheck());
                                    setUI81(finalView, devicelistBean);
                                });
                                view.findViewById(R.id.openSwitch).setOnClickListener(arg0 -> {
                                    if (isOpen2(devicelistBean)) {
                                        return;
                                    }
                                    if (!devicelistBean.isCheck()) {
                                        return;
                                    }
                                    setSwitch(true, devicelistBean);
                                    setUI81(finalView, devicelistBean);
                                });
                                view.findViewById(R.id.closeSwitch).setOnClickListener(arg0 -> {
                                    if (!isOpen2(devicelistBean)) {
                                        return;
                                    }
                                    if (!devicelistBean.isCheck()) {
                                        return;
                                    }
                                    setSwitch(false, devicelistBean);
                                    setUI81(finalView, devicelistBean);
                                });
                                setUI81(view, devicelistBean);
                            } else {
                                // Scene-number row: ticking only flips the check flag and
                                // highlights the tick and the number. The bound scene itself
                                // cannot be edited here.
                                view = Global.inflate(R.layout.item_add_smart_81_2, parent);
                                final ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
                                final TextView sceneNum = view.findViewById(R.id.sceneNum);
                                view.findViewById(R.id.iv_item_show).setOnClickListener(arg0 -> {
                                    devicelistBean.setCheck(!devicelistBean.isCheck());
                                    iv_item_show.setSelected(devicelistBean.isCheck());
                                    sceneNum.setSelected(devicelistBean.isCheck());
                                });
                                // Fills in the number and the bound scene name. This needs
                                // scenelistBeanList whenever the endpoint has properties.
                                setUI42_2(view, devicelistBean);
                            }
                        } else if (TipIntelSceneDialog.this.devicelistBean.getDev_type() != 87
                                && TipIntelSceneDialog.this.devicelistBean.getDev_type() != 83) {
                            // Type 85: index 1 gets a switch row, and other indices get
                            // scene-number rows numbered from index minus 2.
                            if (TipIntelSceneDialog.this.devicelistBean.getDev_type() == 85) {
                                if (devicelistBean.getIndex() == 1) {
                                    view = Global.inflate(R.layout.item_add_smart_81, parent);
                                    final View finalView = view;
                                    view.findViewById(R.id.iv_item_show).setOnClickListener(arg0 -> {
                                        devicelistBean.setCheck(!devicelistBean.isCheck());
                                        setUI81(finalView, devicelistBean);
                                    });
                                    view.findViewById(R.id.openSwitch).setOnClickListener(arg0 -> {
                                        if (isOpen2(devicelistBean)) {
                                            return;
                                        }
                                        if (!devicelistBean.isCheck()) {
                                            return;
                                        }
                                        setSwitch(true, devicelistBean);
                                        setUI81(finalView, devicelistBean);
                                    });
                                    view.findViewById(R.id.closeSwitch).setOnClickListener(arg0 -> {
                                        if (!isOpen2(devicelistBean)) {
                                            return;
                                        }
                                        if (!devicelistBean.isCheck()) {
                                            return;
                                        }
                                        setSwitch(false, devicelistBean);
                                        setUI81(finalView, devicelistBean);
                                    });
                                    setUI81(view, devicelistBean);
                                } else {
                                    view = Global.inflate(R.layout.item_add_smart_81_2, parent);
                                    final ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
                                    final TextView sceneNum = view.findViewById(R.id.sceneNum);
                                    view.findViewById(R.id.iv_item_show).setOnClickListener(arg0 -> {
                                        devicelistBean.setCheck(!devicelistBean.isCheck());
                                        iv_item_show.setSelected(devicelistBean.isCheck());
                                        sceneNum.setSelected(devicelistBean.isCheck());
                                    });
                                    setUI81_2(view, devicelistBean);
                                }
                            } else if (TipIntelSceneDialog.this.devicelistBean.getDev_type() == 20) {
                                // Type 20 is an on/off row whose state is property type 0, painted
                                // by setDevice20. Its tick and switch rules match the switch rows
                                // above.
                                Logger.d("Logger", "TipIntelSceneDialog_log20:getView:" + Logger.gson.toJson(devicelistBean));
                                view = Global.inflate(R.layout.item_add_onekey_20, parent);
                                final View finalView = view;
                                view.findViewById(R.id.iv_item_show).setOnClickListener(arg0 -> {
                                    devicelistBean.setCheck(!devicelistBean.isCheck());
                                    setDevice20(finalView, devicelistBean);
                                });
                                view.findViewById(R.id.openSwitch).setOnClickListener(arg0 -> {
                                    if (isOpen2(devicelistBean)) {
                                        return;
                                    }
                                    if (!devicelistBean.isCheck()) {
                                        return;
                                    }
                                    setSwitch(true, devicelistBean);
                                    setDevice20(finalView, devicelistBean);
                                });
                                view.findViewById(R.id.closeSwitch).setOnClickListener(arg0 -> {
                                    if (!isOpen2(devicelistBean)) {
                                        return;
                                    }
                                    if (!devicelistBean.isCheck()) {
                                        return;
                                    }
                                    setSwitch(false, devicelistBean);
                                    setDevice20(finalView, devicelistBean);
                                });
                                setDevice20(view, devicelistBean);
                            } else if (TipIntelSceneDialog.this.devicelistBean.getDev_type() != 92
                                    && TipIntelSceneDialog.this.devicelistBean.getDev_type() != 97) {
                                // Types 55, 45 and 107 get the radiant-floor row with a switch and
                                // a timer bar. Other types reaching here get a generic two-option
                                // row that writes property position 0.
                                if (TipIntelSceneDialog.this.devicelistBean.getDev_type() != 55
                                        && TipIntelSceneDialog.this.devicelistBean.getDev_type() != 45
                                        && TipIntelSceneDialog.this.devicelistBean.getDev_type() != 107) {
                                    // Generic row: the heading is the endpoint name, and left or
                                    // right stores 1 or 0 in property position 0. The endpoint
                                    // therefore needs at least one property before the row is
                                    // checked or either option is tapped.
                                    view = Global.inflate(R.layout.item_add_onekey_list, parent);
                                    ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
                                    TextView tv_name = view.findViewById(R.id.tv_name);
                                    ImageView iv_item_select_left = view.findViewById(R.id.iv_item_select_left);
                                    TextView tv_item_left = view.findViewById(R.id.tv_item_left);
                                    ImageView iv_item_select_right = view.findViewById(R.id.iv_item_select_right);
                                    TextView tv_item_right = view.findViewById(R.id.tv_item_right);

                                    tv_name.setText(devicelistBean.getName());
                                    view.setAlpha(0.5f);
                                    // Same toggle rules as the type 3 row, but the value lives in
                                    // property position 0, and checking resets it to 0.
                                    iv_item_show.setOnClickListener(new View.OnClickListener() {
                                        final View itemRoot = view;

                                        @Override
                                        public void onClick(View view) {
                                            if (devicelistBean.isCheck()) {
                                                itemRoot.setAlpha(0.5f);
                                                iv_item_select_left.setClickable(false);
                                                iv_item_select_right.setClickable(false);
                                                devicelistBean.setCheck(false);
                                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                            } else {
                                                itemRoot.setAlpha(1f);
                                                iv_item_select_left.setClickable(true);
                                                iv_item_select_right.setClickable(true);
                                                devicelistBean.setCheck(true);
                                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                                devicelistBean.getProperties().get(0).setValue(0);
                                            }
                                        }
                                    });
                                    iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                            devicelistBean.getProperties().get(0).setValue(1);
                                        }
                                    });
                                    iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                            devicelistBean.getProperties().get(0).setValue(0);
                                        }
                                    });
                                    // Locked until the row is checked; after the listeners, as
                                    // setOnClickListener makes a view clickable again.
                                    iv_item_select_left.setClickable(false);
                                    iv_item_select_right.setClickable(false);
                                } else {
                                    // Property positions and values for the radiant-floor row. A
                                    // checked row reads them from the bean; an unchecked row has
                                    // its properties rebuilt.
                                    int openValue;
                                    int timeIndex;
                                    int openIndex;
                                    // Timer shown when no type 15 property is found.
                                    int timeDown = 5;
                                    // The timer position defaults to 1 and the switch position to
                                    // 0. The scan below overrides each with the last property of
                                    // that type.
                                    if (devicelistBean.isCheck()) {
                                        openValue = 0;
                                        timeIndex = 1;
                                        openIndex = 0;
                                        for (int i = 0; i < devicelistBean.getProperties().size(); i++) {
                                            // Parsing the text form accepts both boxed numbers and
                                            // numeric strings; a value of 12.0 gives 12. A
                                            // non-numeric value throws NumberFormatException and
                                            // stops the row build.
                                            Double parsed = Double.parseDouble(devicelistBean.getProperties().get(i).getValue().toString());
                                            if (devicelistBean.getProperties().get(i).getProperty_type() == 0) {
                                                openValue = parsed.intValue();
                                                openIndex = i;
                                            }
                                            if (devicelistBean.getProperties().get(i).getProperty_type() == 15) {
                                                timeDown = parsed.intValue();
                                                timeIndex = i;
                                            }
                                        }
                                    } else {
                                        // An unchecked endpoint has its properties replaced with a
                                        // fresh pair: switch off (type 0, value 0) at position 0
                                        // and timer 5 (type 15) at position 1. Its index is set
                                        // to 1 if it has none. Earlier values on an unchecked
                                        // endpoint are not kept.
                                        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> propertiesBeans = new ArrayList<>();
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesOpen = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                        propertiesOpen.setProperty_type(0);
                                        propertiesOpen.setValue(0);
                                        SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesLevel = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean();
                                        propertiesLevel.setProperty_type(15);
                                        propertiesLevel.setValue(5);
                                        propertiesBeans.add(propertiesOpen);
                                        propertiesBeans.add(propertiesLevel);
                                        devicelistBean.setProperties(propertiesBeans);
                                        if (devicelistBean.getIndex() <= 0) {
                                            devicelistBean.setIndex(1);
                                        }
                                        openValue = 0;
                                        timeIndex = 1;
                                        openIndex = 0;
                                    }
                                    // The radiant-floor bar becomes the shared mSeekBar, while
                                    // rowSeekBar keeps this row's own bar for its handlers.
                                    view = Global.inflate(R.layout.item_add_intel_radiant_floor, parent);
                                    mSeekBar = view.findViewById(R.id.id_seek_bar);
                                    final SeekBar rowSeekBar = mSeekBar;
                                    ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
                                    TextView openSwitch = view.findViewById(R.id.openSwitch);
                                    TextView closeSwitch = view.findViewById(R.id.closeSwitch);
                                    TextView tv_add_method_config = view.findViewById(R.id.tv_add_method_config);
                                    // The thumb bounds are read once here and reused for every
                                    // label move below.
                                    Rect rect = mSeekBar.getThumb().getBounds();
                                    // Only an open value of exactly 1 selects the open switch; any
                                    // other value shows closed.
                                    if (openValue == 1) {
                                        openSwitch.setSelected(true);
                                        closeSwitch.setSelected(false);
                                    } else {
                                        openSwitch.setSelected(false);
                                        closeSwitch.setSelected(true);
                                    }
                                    // A checked row restores the stored timer on both the label
                                    // and the bar. Example: a timer of 20 gives progress (int)(15
                                    // × 3.33) = 49.
                                    if (devicelistBean.isCheck()) {
                                        iv_item_show.setSelected(true);
                                        tv_add_method_config.setText(timeDown + "");
                                        // the seek bar progress is the value minus 5, scaled by 3.33
                                        mSeekBar.setProgress((int) ((timeDown - 5) * 3.33));
                                        // Placing the label is posted, so it runs after work
                                        // already queued on the UI thread.
                                        mSeekBar.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                tv_add_method_config.setX(rect.left + rowSeekBar.getX());
                                            }
                                        });
                                    } else {
                                        // An unchecked row shows the timer without moving the bar
                                        // and places the label straight away.
                                        iv_item_show.setSelected(false);
                                        tv_add_method_config.setText(timeDown + "");
                                        tv_add_method_config.setX(rect.left + mSeekBar.getX());
                                    }
                                    // finalTimeDown is timeIndex, the position of the type 15
                                    // property, and the handlers write timer values there.
                                    final int finalTimeDown = timeIndex;
                                    mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListenerAdapter() {
                                        @Override
                                        public void onStopTrackingTouch(SeekBar seekBar) {
                                            // Turns progress back into a timer value by dividing
                                            // by 3.33 and adding 5, with truncation. Progress 50
                                            // gives (int)(15.02 + 5) = 20.
                                            int value = (int) (seekBar.getProgress() / 3.33 + 5);
                                            devicelistBean.getProperties().get(finalTimeDown).setValue(value);
                                            tv_add_method_config.setX(rect.left + seekBar.getX());
                                            tv_add_method_config.setText(value + "");
                                        }
                                    });
                                    // Position of the type 0 switch property.
                                    final int finalOpen = openIndex;
                                    // applyFloorHeatMode reads the shared mSeekBar, so this row's
                                    // bar is put back there first. Without that, the reset would
                                    // move whichever bar was built last.
                                    view.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                                        mSeekBar = rowSeekBar;
                                        applyFloorHeatMode(devicelistBean, finalTimeDown, tv_add_method_config, rect, iv_item_show, openSwitch, closeSwitch, finalOpen, v);
                                    });
                                    // On a checked row, open also resets the timer to 5 and the
                                    // bar to 0 before storing switch value 1.
                                    view.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                                        if (!devicelistBean.isCheck()) {
                                            return;
                                        }
                                        devicelistBean.getProperties().get(finalTimeDown).setValue(5);
                                        rowSeekBar.setProgress(0);
                                        tv_add_method_config.setX(rect.left + rowSeekBar.getX());
                                        tv_add_method_config.setText("5");
                                        devicelistBean.getProperties().get(finalOpen).setValue(1);
                                        openSwitch.setSelected(true);
                                        closeSwitch.setSelected(false);
                                    });
                                    // Close does the same reset and stores switch value 0.
                                    view.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                                        if (!devicelistBean.isCheck()) {
                                            return;
                                        }
                                        devicelistBean.getProperties().get(finalTimeDown).setValue(5);
                                        rowSeekBar.setProgress(0);
                                        tv_add_method_config.setX(rect.left + rowSeekBar.getX());
                                        tv_add_method_config.setText("5");
                                        devicelistBean.getProperties().get(finalOpen).setValue(0);
                                        openSwitch.setSelected(false);
                                        closeSwitch.setSelected(true);
                                    });
                                }
                            } else {
                                // Positions of the RGBW properties: type 0 is on/off, 41 is the
                                // mode id and 42 is the packed colour. The last match wins, and a
                                // missing type leaves 0, so handlers for that type write to
                                // position 0.
                                int indexOffset = 0;
                                int indexProperties = 0;
                                int indexCsgs = 0;
                                for (int i = 0; i < devicelistBean.getProperties().size(); i++) {
                                    if (devicelistBean.getProperties().get(i).getProperty_type() == 0) {
                                        indexOffset = i;
                                    }
                                    if (devicelistBean.getProperties().get(i).getProperty_type() == 41) {
                                        indexProperties = i;
                                    }
                                    if (devicelistBean.getProperties().get(i).getProperty_type() == 42) {
                                        indexCsgs = i;
                                    }
                                }
                                // The RGBW row carries its own titles, so the dialog's heading is
                                // hidden.
                                tv_name_t.setVisibility(View.GONE);
                                view = Global.inflate(R.layout.item_add_onekey_rgbw_list, parent);
                                VerticalSeekBar rgbwBar = view.findViewById(R.id.id_seek_bar);
                                ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
                                final ImageView iv_item_select_left = view.findViewById(R.id.iv_item_select_left);
                                final TextView tv_item_left = view.findViewById(R.id.tv_item_left);
                                final ImageView iv_item_select_right = view.findViewById(R.id.iv_item_select_right);
                                final TextView tv_item_right = view.findViewById(R.id.tv_item_right);
                                ImageView iv_item_rgbw_scene = view.findViewById(R.id.iv_item_rgbw_scene);
                                LinearLayout ll_add_rgbw = view.findViewById(R.id.ll_add_rgbw);
                                // The mode picker is inflated without a parent and added to
                                // ll_add_rgbw further down.
                                View air_delay_item = Global.inflate(R.layout.item_add_air_two);
                                PickerScrollView pickerScrollView = air_delay_item.findViewById(R.id.pv_show);
                                TipIntelSceneDialog.this.tv_item_tittle_left = view.findViewById(R.id.tv_item_tittle_left);
                                TipIntelSceneDialog.this.tv_item_tittle_right = view.findViewById(R.id.tv_item_tittle_right);
                                TipIntelSceneDialog.this.ll_rgbw_add_scene = view.findViewById(R.id.ll_rgbw_add_scene);
                                TipIntelSceneDialog.this.rl_rgbw_add_color = view.findViewById(R.id.rl_rgbw_add_color);
                                ColorPickView color_picker_view = view.findViewById(R.id.color_picker_view);
                                final TextView tv_add_pro = view.findViewById(R.id.tv_add_pro);
                                TagFlowLayout ll_add_color = view.findViewById(R.id.ll_add_color);
                                ImageView iv_add_rgbw_color_select = view.findViewById(R.id.iv_add_rgbw_color_select);
                                // Nine fixed labels paired with ids 0 to 8 in order. The type 41
                                // property stores the id, not the label.
                                List<PickersBean> pickers = new ArrayList<>();
                                final String[] value = {""};
                                String[] strings = {"普通模式", "白光模式", "单色渐变", "单色呼吸", "单色闪烁", "三色渐变", "七色渐变", "三色跳变", "七色跳变"};
                                int[] ints = {0, 1, 2, 3, 4, 5, 6, 7, 8};
                                for (int i = 0; i < 9; i++) {
                                    PickersBean pickersBean = new PickersBean();
                                    pickersBean.setShowConetnt(strings[i]);
                                    pickersBean.setShowId(ints[i]);
                                    pickers.add(pickersBean);
                                }

                                final int finalValueColor = indexCsgs;
                                pickerScrollView.setData(pickers);
                                // The picker starts on the id kept in select[0]. Only the listener
                                // below writes the property, so an untouched picker leaves it as
                                // loaded.
                                pickerScrollView.setSelected(select[0]);
                                final int finalNum = indexProperties;
                                pickerScrollView.setOnSelectListener(new PickerScrollView.onSelectListener() {
                                    @Override
                                    public void onSelect(PickersBean pickers) {
                                        value[0] = pickers.getShowConetnt();
                                        select[0] = pickers.getShowId();
                                        // The chosen id goes to the type 41 property and to
                                        // select[0]; value[0] keeps the label text.
                                        devicelistBean.getProperties().get(finalNum).setValue(pickers.getShowId());
                                    }
                                });
                                ll_add_rgbw.addView(air_delay_item);

                                // Unchecked look: half opacity, with the two options and the
                                // brightness bar disabled. A disabled view delivers no clicks.
                                view.setAlpha(0.5f);
                                iv_item_select_left.setEnabled(false);
                                iv_item_select_right.setEnabled(false);
                                rgbwBar.setEnabled(false);

                                final int finalNum1 = indexOffset;
                                // Checking enables the controls, resets the on/off property to 0
                                // and marks it checked. Unchecking clears that property's check
                                // flag. Both paths reset select[6], so the colour-page detour in
                                // onClick needs the on option chosen again afterwards.
                                iv_item_show.setOnClickListener(new View.OnClickListener() {
                                    final View itemRoot = view;

                                    @Override
                                    public void onClick(View view) {
                                        if (devicelistBean.isCheck()) {
                                            itemRoot.setAlpha(0.5f);
                                            iv_item_select_left.setEnabled(false);
                                            iv_item_select_right.setEnabled(false);
                                            devicelistBean.setCheck(false);
                                            // Unchecking disables the brightness bar;
                                            // checking the row enables it again.
                                            rgbwBar.setEnabled(false);
                                            devicelistBean.getProperties().get(finalNum1).setCheck(false);
                                            iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                        } else {
                                            itemRoot.setAlpha(1f);
                                            iv_item_select_left.setEnabled(true);
                                            iv_item_select_right.setEnabled(true);
                                            rgbwBar.setEnabled(true);
                                            devicelistBean.setCheck(true);
                                            iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                            devicelistBean.getProperties().get(finalNum1).setValue(0);
                                            devicelistBean.getProperties().get(finalNum1).setCheck(true);
                                        }
                                        select[6] = 0;
                                    }
                                });
                                final int finalIndexOffset = indexOffset;
                                // Choosing on stores 1 and sets select[6]. The next confirm then
                                // opens the colour page once before the dialog can close.
                                iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                                        tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                                        iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                                        tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                        devicelistBean.getProperties().get(finalIndexOffset).setValue(1);
                                        select[6] = 1;
                                    }
                                });
                                final int finalIndexOffset1 = indexOffset;
                                // Choosing off stores 0 and clears select[6].
                                iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                        tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                        iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                        tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                        devicelistBean.getProperties().get(finalIndexOffset1).setValue(0);
                                        select[6] = 0;
                                    }
                                });

                                // The scene tick keeps its state in the view's selected flag and
                                // copies it into the check flag of the type 41 property.
                                iv_item_rgbw_scene.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (iv_item_rgbw_scene.isSelected()) {
                                            iv_item_rgbw_scene.setSelected(false);
                                            devicelistBean.getProperties().get(finalNum).setCheck(false);
                                            iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                        } else {
                                            iv_item_rgbw_scene.setSelected(true);
                                            devicelistBean.getProperties().get(finalNum).setCheck(true);
                                            iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                        }

                                    }
                                });
                                // The colour tick does the same for the type 42 property.
                                iv_add_rgbw_color_select.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (iv_add_rgbw_color_select.isSelected()) {
                                            iv_add_rgbw_color_select.setSelected(false);
                                            devicelistBean.getProperties().get(finalValueColor).setCheck(false);
                                            iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                        } else {
                                            iv_add_rgbw_color_select.setSelected(true);
                                            devicelistBean.getProperties().get(finalValueColor).setCheck(true);
                                            iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                        }
                                    }
                                });
                                // The left title shows the scene page and records 0 in select[1].
                                // The right title shows the colour page and records 1.
                                tv_item_tittle_left.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ll_rgbw_add_scene.setVisibility(View.VISIBLE);
                                        rl_rgbw_add_color.setVisibility(View.GONE);
                                        tv_item_tittle_left.setTextColor(getContext().getResources().getColor(R.color.text_main));
                                        tv_item_tittle_right.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
                                        select[1] = 0;
                                    }
                                });
                                tv_item_tittle_right.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ll_rgbw_add_scene.setVisibility(View.GONE);
                                        rl_rgbw_add_color.setVisibility(View.VISIBLE);
                                        tv_item_tittle_left.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
                                        tv_item_tittle_right.setTextColor(getContext().getResources().getColor(R.color.text_main));
                                        select[1] = 1;
                                    }
                                });

                                // colour value packs hue, saturation << 8 and brightness << 16
                                ColorPickView.OnColorChangedListener onColorChangedListener = new ColorPickView.OnColorChangedListener() {
                                    @Override
                                    public void onColorChange(int color) {
                                        // The picked colour is converted to HSB, hue and
                                        // saturation are scaled to 0–254, and the result is
                                        // combined with the bar. Example: hue 180°, saturation 0.5
                                        // and the bar at 50 give 127 + (127 << 8) + (50 << 16) =
                                        // 127 + 32512 + 3276800 = 3309439.
                                        float[] values = Utils.rgb2hsb(Color.red(color), Color.green(color), Color.blue(color));
                                        select[2] = (int) (values[0] / 360 * 254);
                                        select[3] = (int) (values[1] * 254) << 8;
                                        // Brightness is taken from the bar at the moment the
                                        // colour changes. A later bar move updates only this part.
                                        select[4] = rgbwBar.getProgress() << 16;
                                        tv_add_pro.setTextColor(color);
                                        devicelistBean.getProperties().get(finalValueColor).setValue(select[2] + select[3] + select[4]);
                                        String a = values[0] / 360 * 254 + "---------------" + values[1] * 254;
                                    }
                                };
                                color_picker_view.setOnColorChangedListener(onColorChangedListener);
                                VerticalSeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new VerticalSeekBar.OnSeekBarChangeListener() {
                                    @Override
                                    public void onProgressChanged(VerticalSeekBar VerticalSeekBar, int progress, boolean fromUser) {

                                    }

                                    @Override
                                    public void onStartTrackingTouch(VerticalSeekBar VerticalSeekBar) {

                                    }

                                    // Releasing the bar shows the progress and recomputes the
                                    // packed colour with the hue and saturation last set by the
                                    // picker. Until the picker changes, both are 0.
                                    @Override
                                    public void onStopTrackingTouch(VerticalSeekBar VerticalSeekBar) {
                                        tv_add_pro.setText(VerticalSeekBar.getProgress() + "");
                                        select[4] = rgbwBar.getProgress() << 16;
                                        devicelistBean.getProperties().get(finalValueColor).setValue(select[2] + select[3] + select[4]);
                                    }
                                };
                                rgbwBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
                                // The bar starts at 0, so a colour picked before the bar moves
                                // packs brightness 0.
                                rgbwBar.setProgress(0);
                                // Four preset swatches, with hue and saturation on the 0–254 scale
                                // and brightness 100. keyNum 0 marks the first, which getView
                                // leaves without a colour filter.
                                final List<DimmerPanelBean> dimmerPanelBeans = new ArrayList<>();
                                DimmerPanelBean dimmerPanelBean = new DimmerPanelBean();
                                dimmerPanelBean.setHue(0);
                                dimmerPanelBean.setSaturation(0);
                                dimmerPanelBean.setBrightness(100);
                                dimmerPanelBean.setKeyNum(0);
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
                                dimmerPanelBeans.add(dimmerPanelBean);
                                dimmerPanelBeans.add(dimmerPanelBean2);
                                dimmerPanelBeans.add(dimmerPanelBean3);
                                dimmerPanelBeans.add(dimmerPanelBean4);
                                ll_add_color.setAdapter(new TagAdapter<DimmerPanelBean>(dimmerPanelBeans) {
                                    @Override
                                    public void onSelected(int position, View view) {
                                        super.onSelected(position, view);
                                        View iv_picture_b = view.findViewById(R.id.iv_picture_b);
                                        iv_picture_b.setVisibility(View.VISIBLE);
                                        // Selecting a swatch packs it as hue, saturation << 8 and
                                        // brightness << 16. Example: hue 85, saturation 254 and
                                        // brightness 100 give 85 | 65024 | 6553600 = 6618709.
                                        int packedColor = dimmerPanelBeans.get(position).getHue() | dimmerPanelBeans.get(position).getSaturation() << 8 | dimmerPanelBeans.get(position).getBrightness() << 16;
                                        // The picker is also set to the swatch, and the packed
                                        // value is written to the type 42 property.
                                        color_picker_view.setSelectColor(dimmerPanelBeans.get(position));
                                        devicelistBean.getProperties().get(finalValueColor).setValue(packedColor);
                                    }

                                    @Override
                                    public void unSelected(int position, View view) {
                                        super.unSelected(position, view);
                                        View iv_picture_b = view.findViewById(R.id.iv_picture_b);
                                        iv_picture_b.setVisibility(View.INVISIBLE);
                                    }

                                    // Swatch colours are converted back to RGB from the 0–254
                                    // scale, so hue 85 becomes about 120.5 degrees.
                                    @Override
                                    public View getView(FlowLayout parent, int position, DimmerPanelBean s) {
                                        View colorView = Global.inflate(R.layout.item_add_scene_color, parent);
                                        ImageView iv_picture = colorView.findViewById(R.id.iv_picture);
                                        ImageView iv_picture_b = colorView.findViewById(R.id.iv_picture_b);
                                        int[] tempColor = Utils.hsb2rgb(s.getHue() * 360 / 254.0f, s.getSaturation() / 254.0f, s.getBrightness() / 100.0f);
                                        if (s.getKeyNum() != 0) {
                                            iv_picture.setColorFilter(Color.rgb(tempColor[0], tempColor[1], tempColor[2]));
                                        }
                                        iv_picture_b.setColorFilter(getContext().getResources().getColor(R.color.text_main));
                                        return colorView;
                                    }
                                });
                            }
                        } else {
                            // Types 83 and 87: indices below 4 get switch rows. The rest get
                            // scene-number rows numbered from index minus 3, so index 4 shows as
                            // 1.
                            Logger.d("Logger", "E_SCENE_SIX_GROUP_PANEL42:getView:" + Logger.gson.toJson(devicelistBean));
                            if (devicelistBean.getIndex() < 4) {
                                view = Global.inflate(R.layout.item_add_smart_81, parent);
                                final View finalView = view;
                                view.findViewById(R.id.iv_item_show).setOnClickListener(arg0 -> {
                                    devicelistBean.setCheck(!devicelistBean.isCheck());
                                    setUI81(finalView, devicelistBean);
                                });
                                view.findViewById(R.id.openSwitch).setOnClickListener(arg0 -> {
                                    if (isOpen2(devicelistBean)) {
                                        return;
                                    }
                                    if (!devicelistBean.isCheck()) {
                                        return;
                                    }
                                    setSwitch(true, devicelistBean);
                                    setUI81(finalView, devicelistBean);
                                });
                                view.findViewById(R.id.closeSwitch).setOnClickListener(arg0 -> {
                                    if (!isOpen2(devicelistBean)) {
                                        return;
                                    }
                                    if (!devicelistBean.isCheck()) {
                                        return;
                                    }
                                    setSwitch(false, devicelistBean);
                                    setUI81(finalView, devicelistBean);
                                });
                                setUI81(view, devicelistBean);
                            } else {
                                view = Global.inflate(R.layout.item_add_smart_81_2, parent);
                                final ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
                                final TextView sceneNum = view.findViewById(R.id.sceneNum);
                                view.findViewById(R.id.iv_item_show).setOnClickListener(arg0 -> {
                                    devicelistBean.setCheck(!devicelistBean.isCheck());
                                    iv_item_show.setSelected(devicelistBean.isCheck());
                                    sceneNum.setSelected(devicelistBean.isCheck());
                                });
                                setUI31_2(view, devicelistBean);
                            }
                        }
                    } else if (devicelistBean.getIndex() != 1 && devicelistBean.getIndex() != 2) {
                        // Type 82: indices 1 and 2 get switch rows. Other indices get scene-number
                        // rows numbered from index minus 2, so index 3 shows as 1.
                        view = Global.inflate(R.layout.item_add_smart_81_2, parent);
                        final ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
                        final TextView sceneNum = view.findViewById(R.id.sceneNum);
                        view.findViewById(R.id.iv_item_show).setOnClickListener(arg0 -> {
                            devicelistBean.setCheck(!devicelistBean.isCheck());
                            iv_item_show.setSelected(devicelistBean.isCheck());
                            sceneNum.setSelected(devicelistBean.isCheck());
                        });
                        setUI81_2(view, devicelistBean);
                    } else {
                        view = Global.inflate(R.layout.item_add_smart_81, parent);
                        final View finalView = view;
                        view.findViewById(R.id.iv_item_show).setOnClickListener(arg0 -> {
                            devicelistBean.setCheck(!devicelistBean.isCheck());
                            setUI81(finalView, devicelistBean);
                        });
                        view.findViewById(R.id.openSwitch).setOnClickListener(arg0 -> {
                            if (isOpen2(devicelistBean)) {
                                return;
                            }
                            if (!devicelistBean.isCheck()) {
                                return;
                            }
                            setSwitch(true, devicelistBean);
                            setUI81(finalView, devicelistBean);
                        });
                        view.findViewById(R.id.closeSwitch).setOnClickListener(arg0 -> {
                            if (!isOpen2(devicelistBean)) {
                                return;
                            }
                            if (!devicelistBean.isCheck()) {
                                return;
                            }
                            setSwitch(false, devicelistBean);
                            setUI81(finalView, devicelistBean);
                        });
                        setUI81(view, devicelistBean);
                    }
                } else {
                    // Types 46 and 101 share the three-level row whose switch is property type 0
                    // and whose level is type 17, with steps 1 to 3. Type 101 hides the middle
                    // level group.
                    view = Global.inflate(R.layout.item_add_onekey_new_air_layout, parent);
                    Logger.d("Logger", "TipIntelSceneDeviceDialog_log:getView:" + new Gson().toJson(devicelistBean));
                    if (TipIntelSceneDialog.this.devicelistBean.getDev_type() == 101) {
                        view.findViewById(R.id.ll_air_level_2).setVisibility(View.GONE);
                    } else {
                        view.findViewById(R.id.ll_air_level_2).setVisibility(View.VISIBLE);
                    }
                    final View finalView = view;
                    view.findViewById(R.id.iv_item_show).setOnClickListener(arg0 -> {
                        devicelistBean.setCheck(!devicelistBean.isCheck());
                        setNewAirU(finalView, devicelistBean);
                    });
                    view.findViewById(R.id.openSwitch).setOnClickListener(arg0 -> {
                        if (isOpen(devicelistBean)) {
                            return;
                        }
                        if (!devicelistBean.isCheck()) {
                            return;
                        }
                        setSwitch(true, devicelistBean);
                        setNewAirU(finalView, devicelistBean);
                    });
                    view.findViewById(R.id.closeSwitch).setOnClickListener(arg0 -> {
                        if (!isOpen(devicelistBean)) {
                            return;
                        }
                        if (!devicelistBean.isCheck()) {
                            return;
                        }
                        setSwitch(false, devicelistBean);
                        setNewAirU(finalView, devicelistBean);
                    });
                    // Same rules as the panel row but with steps 1, 2 and 3. Level 1 needs a
                    // current level above 1, and level 3 needs one below 3.
                    view.findViewById(R.id.airLevel1).setOnClickListener(arg0 -> {
                        if (isOpen(devicelistBean)
                                && getLevel(devicelistBean) > 1) {
                            if (!devicelistBean.isCheck()) {
                                return;
                            }
                            setLevel(1, devicelistBean);
                            setNewAirU(finalView, devicelistBean);
                        }
                    });
                    view.findViewById(R.id.airLevel2).setOnClickListener(arg0 -> {
                        if (isOpen(devicelistBean)
                                && getLevel(devicelistBean) != 2) {
                            if (!devicelistBean.isCheck()) {
                                return;
                            }
                            setLevel(2, devicelistBean);
                            setNewAirU(finalView, devicelistBean);
                        }
                    });
                    view.findViewById(R.id.airLevel3).setOnClickListener(arg0 -> {
                        if (isOpen(devicelistBean)
                                && getLevel(devicelistBean) < 3) {
                            if (!devicelistBean.isCheck()) {
                                return;
                            }
                            setLevel(3, devicelistBean);
                            setNewAirU(finalView, devicelistBean);
                        }
                    });
                    setNewAirU(view, devicelistBean);
                }
                // Every branch assigns view before this return.
                return view;
            }

            // Resets a radiant-floor row when its tick is tapped. The timer goes back to 5 with
            // the bar and label at the start, the switch is forced closed with value 0, and the
            // check flag is flipped. The new flag comes from the tick view's selected state, not
            // from the bean. The bar used is the shared mSeekBar, which the caller sets first.
            public void applyFloorHeatMode(final SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean devicelistBean, int finalTimeDown1, TextView tv_add_method_config, Rect rect, ImageView iv_item_show, TextView openSwitch, TextView closeSwitch, int finalOpen, View view) {
                devicelistBean.getProperties().get(finalTimeDown1).setValue(5);
                mSeekBar.setProgress(0);
                tv_add_method_config.setX(rect.left + mSeekBar.getX());
                tv_add_method_config.setText("5");
                boolean selected = iv_item_show.isSelected();
                devicelistBean.setCheck(!selected);
                iv_item_show.setSelected(!selected);
                openSwitch.setSelected(false);
                closeSwitch.setSelected(true);
                devicelistBean.getProperties().get(finalOpen).setValue(0);
            }
        });
    }


    /**
     * Footer handler: left closes the dialog and notifies. Right reports the device bean under
     * per-type rules and closes, apart from the one-time RGBW detour.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_item_left) {
                // Dismisses first, then calls clickLeft. The bean keeps whatever the rows have
                // already changed.
                dismiss();
                if (mListener != null) {
                    mListener.clickLeft();
                }
        } else if (viewId == R.id.tv_item_right) {
                // Becomes true when any endpoint is checked; the loop stops at the first one.
                boolean isCheck = false;
                for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                    if (devicelistBean.getEndpoints().get(i).isCheck()) {
                        isCheck = true;
                        break;
                    }
                }
                // RGBW devices: once select[5] is 1, or the on option was not the last choice,
                // control falls to the else. There clickRight runs only when some endpoint is
                // checked; with none checked, the dialog closes without a callback.
                if (devicelistBean.getDev_type() == 92 || devicelistBean.getDev_type() == 97) {
                    // the first confirm after switching on shows the colour page instead of closing
                    if (select[5] == 0 && select[6] == 1) {
                        ll_rgbw_add_scene.setVisibility(View.GONE);
                        rl_rgbw_add_color.setVisibility(View.VISIBLE);
                        tv_item_tittle_left.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
                        tv_item_tittle_right.setTextColor(getContext().getResources().getColor(R.color.text_main));
                        select[5] = 1;
                        return;
                    } else {
                        if (mListener != null && isCheck) {
                            mListener.clickRight(devicelistBean);
                        }
                    }
                } else if (devicelistBean.getDev_type() == 55 || devicelistBean.getDev_type() == 45 || devicelistBean.getDev_type() == 107) {
                    // Radiant-floor types also report with nothing checked when the device bean
                    // says it has changed.
                    if (mListener != null && (isCheck || devicelistBean.isChange())) {
                        mListener.clickRight(devicelistBean);
                    }
                } else {
                    // All other types report whenever a listener is set, even with no endpoint
                    // checked.
                    if (mListener != null) {
                        mListener.clickRight(devicelistBean);
                    }
                }
                // Reached by every path except the colour-page detour above.
                dismiss();
        }
    }

    /**
     * Paints a type 46/101 row: the switch comes from property type 0 (value 1 is on) and the
     * level from type 17. Properties are read only when there are at least two; with fewer, the
     * row shows closed and no level. While on, a level of 1 or less lights level 1 and 3 or more
     * lights level 3, so a stored 0 still lights level 1.
     */
    private void setNewAirU(View currentView, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU:" + new Gson().toJson(endpointsBean));
        ImageView iv_item_show = currentView.findViewById(R.id.iv_item_show);
        TextView openSwitch = currentView.findViewById(R.id.openSwitch);
        TextView closeSwitch = currentView.findViewById(R.id.closeSwitch);
        ImageView airLevel1 = currentView.findViewById(R.id.airLevel1);
        ImageView airLevel2 = currentView.findViewById(R.id.airLevel2);
        ImageView airLevel3 = currentView.findViewById(R.id.airLevel3);
        boolean operateStatus = false;
        int operateLever = 0;
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties != null && properties.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                Logger.d("Logger", "TipIntelSceneDeviceDialog_log:setNewAirU: key:" + propertiesBean.getProperty_type() + ",value:" + propertiesBean.getValue());
                if (propertiesBean.getProperty_type() == 0) {
                    operateStatus = (int) propertiesBean.getValue() == 1;
                } else if (propertiesBean.getProperty_type() == 17) {
                    operateLever = (int) propertiesBean.getValue();
                }
            }
        }
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + operateStatus);
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + operateLever);
        iv_item_show.setSelected(endpointsBean.isCheck());
        openSwitch.setSelected(operateStatus);
        closeSwitch.setSelected(!operateStatus);
        airLevel1.setSelected(false);
        airLevel2.setSelected(false);
        airLevel3.setSelected(false);
        if (operateStatus) {
            airLevel1.setSelected(operateLever <= 1);
            airLevel2.setSelected(operateLever == 2);
            airLevel3.setSelected(operateLever >= 3);
        }
    }

    /**
     * Panel version of the painter above: the switch comes from type 36, the level thresholds are
     * 241, 242 and 243, and one property is enough for the scan. Example: on with level 1 lights
     * level 1, because 1 <= 241.
     */
    private void setNewAirPanelU(View currentView, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU:" + new Gson().toJson(endpointsBean));
        ImageView iv_item_show = currentView.findViewById(R.id.iv_item_show);
        TextView openSwitch = currentView.findViewById(R.id.openSwitch);
        TextView closeSwitch = currentView.findViewById(R.id.closeSwitch);
        ImageView airLevel1 = currentView.findViewById(R.id.airLevel1);
        ImageView airLevel2 = currentView.findViewById(R.id.airLevel2);
        ImageView airLevel3 = currentView.findViewById(R.id.airLevel3);
        boolean operateStatus = false;
        int operateLever = 0;
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties != null && properties.size() >= 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                Logger.d("Logger", "TipIntelSceneDeviceDialog_log:setNewAirU: key:" + propertiesBean.getProperty_type() + ",value:" + propertiesBean.getValue());
                if (propertiesBean.getProperty_type() == 36) {
                    operateStatus = (int) propertiesBean.getValue() == 1;
                } else if (propertiesBean.getProperty_type() == 17) {
                    operateLever = (int) propertiesBean.getValue();
                }
            }
        }
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + operateStatus);
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + operateLever);
        iv_item_show.setSelected(endpointsBean.isCheck());
        openSwitch.setSelected(operateStatus);
        closeSwitch.setSelected(!operateStatus);
        airLevel1.setSelected(false);
        airLevel2.setSelected(false);
        airLevel3.setSelected(false);
        if (operateStatus) {
            airLevel1.setSelected(operateLever <= 241);
            airLevel2.setSelected(operateLever == 242);
            airLevel3.setSelected(operateLever >= 243);
        }
    }

    /**
     * Paints a type 20 row. Open is selected when the first type 0 property holds 1; otherwise
     * closed is selected, including when there are no properties.
     */
    private void setDevice20(View currentView, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU:" + new Gson().toJson(endpointsBean));
        ImageView iv_item_show = currentView.findViewById(R.id.iv_item_show);
        TextView openSwitch = currentView.findViewById(R.id.openSwitch);
        TextView closeSwitch = currentView.findViewById(R.id.closeSwitch);
        boolean operateStatus = false;
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (!ListUtil.isEmpty(properties)) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 0) {
                    operateStatus = (int) propertiesBean.getValue() == 1;
                    break;
                }
            }
        }
        iv_item_show.setSelected(endpointsBean.isCheck());
        openSwitch.setSelected(operateStatus);
        closeSwitch.setSelected(!operateStatus);
    }

    /**
     * Redraws a position row: any value above 0 counts as open. Requires at least one property,
     * since get(0) is read unconditionally. The label follows the thumb of the row's own bar.
     */
    private void setCurtainTVUI(View currentView, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean item) {

        ImageView iv_item_show = currentView.findViewById(R.id.iv_item_show);
        TextView openSwitch = currentView.findViewById(R.id.openSwitch);
        TextView closeSwitch = currentView.findViewById(R.id.closeSwitch);
        TextView tv_add_method_config = currentView.findViewById(R.id.tv_add_method_config);

        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> propertiesBeans = item.getProperties();
        int curTemp = (int) propertiesBeans.get(0).getValue();
        boolean curOpen = curTemp > 0;
        iv_item_show.setSelected(item.isCheck());
        openSwitch.setSelected(curOpen);
        closeSwitch.setSelected(!curOpen);
        tv_add_method_config.setText(curTemp + "");
        SeekBar seekBar = currentView.findViewById(R.id.id_seek_bar);
        tv_add_method_config.setX(seekBar.getThumb().getBounds().left + seekBar.getX());
    }

    /**
     * Returns the first type 17 value. It returns 0 when that type is absent or there are fewer
     * than two properties, and the level handlers compare against this result.
     */
    private int getLevel(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties != null && properties.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 17) {
                    return (int) propertiesBean.getValue();
                }
            }
        }
        return 0;
    }

    /**
     * Writes the first type 17 property. It does nothing when that type is absent or there are
     * fewer than two properties, so a one-property endpoint cannot change level.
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
     * Turns a type 0 endpoint on or off. Each type 0 property gets value 1 or 0 and is marked
     * checked, and a type 17 property is marked checked only while on. Opening raises a level of 0
     * or less to 1; closing keeps the stored level.
     */
    private void setSwitch(boolean open, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties != null) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean bean : properties) {
                if (bean.getProperty_type() == 0) {
                    bean.setValue(open ? 1 : 0);
                    bean.setCheck(true);
                } else if (bean.getProperty_type() == 17) {
                    bean.setCheck(open);
                    if (open && (int) bean.getValue() <= 0) {
                        bean.setValue(1);
                    }
                }
            }
        }
    }

    /**
     * Panel version using type 36 for the switch. Opening raises a level at or below 241 to 241,
     * and closing sets the level to 1. Examples: open at 0 gives 241, open at 243 keeps 243, close
     * at 242 gives 1.
     */
    private void setSwitch2(boolean open, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties != null) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean bean : properties) {
                if (bean.getProperty_type() == 36) {
                    bean.setValue(open ? 1 : 0);
                    bean.setCheck(true);
                } else if (bean.getProperty_type() == 17) {
                    bean.setCheck(open);
                    if (open && (int) bean.getValue() <= 241) {
                        bean.setValue(241);
                    } else {
                        if (!open) {
                            bean.setValue(1);
                        }
                    }
                }
            }
        }
    }

    /**
     * On when the first type 0 property holds 1; fewer than two properties count as off.
     */
    private boolean isOpen(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        boolean isOpen = false;
        if (properties != null && properties.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 0) {
                    isOpen = (int) propertiesBean.getValue() == 1;
                    break;
                }
            }
        }
        return isOpen;
    }

    /**
     * Like isOpen, but a single property is enough, since it only needs a non-empty list.
     */
    private boolean isOpen2(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> propertiesBeans = endpointsBean.getProperties();
        boolean isOpen = false;
        if (!ListUtil.isEmpty(propertiesBeans)) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : propertiesBeans) {
                if (propertiesBean.getProperty_type() == 0) {
                    isOpen = (int) propertiesBean.getValue() == 1;
                    break;
                }
            }
        }
        return isOpen;
    }

    /**
     * Like isOpen, but reads type 36 to match setSwitch2 and setNewAirPanelU.
     */
    private boolean isOpen3(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        boolean isOpen = false;
        if (properties != null && properties.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 36) {
                    isOpen = (int) propertiesBean.getValue() == 1;
                    break;
                }
            }
        }
        return isOpen;
    }

    /**
     * Reads property position 0 whatever its type, and returns 0 when ListUtil reports the list
     * empty.
     */
    private int getSwitchValue(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> propertiesBeans = endpointsBean.getProperties();
        if (ListUtil.isEmpty(propertiesBeans)) return 0;
        return (int) propertiesBeans.get(0).getValue();
    }

    /**
     * Paints a switch row. The label is the endpoint name, or a fixed prefix plus the index when
     * the name is empty. Open is selected when position 0 holds 1 and closed when it holds 0; any
     * other value selects neither.
     */
    private void setUI81(View currentView, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean item) {

        ImageView iv_item_show = currentView.findViewById(R.id.iv_item_show);
        TextView light1 = currentView.findViewById(R.id.light1);
        TextView openSwitch = currentView.findViewById(R.id.openSwitch);
        TextView closeSwitch = currentView.findViewById(R.id.closeSwitch);

        iv_item_show.setSelected(item.isCheck());
        String defaultName = "灯" + item.getIndex();
        String name = item.getName();
        light1.setText(!TextUtils.isEmpty(name) ? name : defaultName);
        openSwitch.setSelected(getSwitchValue(item) == 1);
        closeSwitch.setSelected(getSwitchValue(item) == 0);
    }

    private void setUI81_2(View currentView, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean item) {

        ImageView iv_item_show = currentView.findViewById(R.id.iv_item_show);
        TextView sceneNum = currentView.findViewById(R.id.sceneNum);
        TextView sceneName = currentView.findViewById(R.id.sceneName);

        // The displayed number is the index minus 2, so index 3 shows 1.
        int index = item.getIndex() - 2;

        iv_item_show.setSelected(item.isCheck());
        sceneNum.setText("情景" + index);
        sceneNum.setSelected(item.isCheck());

        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = item.getProperties();
        // With no properties, the tick's visibility is left as it is and the fixed placeholder
        // text is shown.
        if (ListUtil.isEmpty(properties)) {
            sceneName.setText("未绑定");
            return;
        }

        // Position 0 holds the bound scene's uuid. It is matched against scenelistBeanList, which
        // must be set by this point, and the first match's name is used.
        String sceneUuid = properties.get(0).getValue().toString();
        String sceneLabel = null;
        for (SceneListGetBean.ScenelistBean scene : scenelistBeanList) {
            if (scene.getScene_uuid().equals(sceneUuid)) {
                sceneLabel = scene.getScene_name();
                break;
            }
        }

        // An unmatched uuid hides the tick while keeping its space, and shows the placeholder
        // text.
        iv_item_show.setVisibility(TextUtils.isEmpty(sceneLabel) ? View.INVISIBLE : View.VISIBLE);
        TextUtil.setText(sceneName, !TextUtils.isEmpty(sceneLabel) ? sceneLabel : "未绑定");
    }

    /**
     * Same as setUI81_2, but the number is the index minus 3, so index 4 shows 1.
     */
    private void setUI31_2(View currentView, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean item) {

        ImageView iv_item_show = currentView.findViewById(R.id.iv_item_show);
        TextView sceneNum = currentView.findViewById(R.id.sceneNum);
        TextView sceneName = currentView.findViewById(R.id.sceneName);

        int index = item.getIndex() - 3;

        iv_item_show.setSelected(item.isCheck());
        sceneNum.setText("情景" + index);
        sceneNum.setSelected(item.isCheck());

        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = item.getProperties();
        if (ListUtil.isEmpty(properties)) {
            sceneName.setText("未绑定");
            return;
        }

        String sceneUuid = properties.get(0).getValue().toString();
        String sceneLabel = null;
        for (SceneListGetBean.ScenelistBean scene : scenelistBeanList) {
            if (scene.getScene_uuid().equals(sceneUuid)) {
                sceneLabel = scene.getScene_name();
                break;
            }
        }

        iv_item_show.setVisibility(TextUtils.isEmpty(sceneLabel) ? View.INVISIBLE : View.VISIBLE);
        TextUtil.setText(sceneName, !TextUtils.isEmpty(sceneLabel) ? sceneLabel : "未绑定");
    }

    /**
     * Same again, with the index minus 4, so index 5 shows 1.
     */
    private void setUI42_2(View currentView, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean item) {

        ImageView iv_item_show = currentView.findViewById(R.id.iv_item_show);
        TextView sceneNum = currentView.findViewById(R.id.sceneNum);
        TextView sceneName = currentView.findViewById(R.id.sceneName);

        int index = item.getIndex() - 4;

        iv_item_show.setSelected(item.isCheck());
        sceneNum.setText("情景" + index);
        sceneNum.setSelected(item.isCheck());

        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean.EndpointsBean.PropertiesBean> properties = item.getProperties();
        if (ListUtil.isEmpty(properties)) {
            sceneName.setText("未绑定");
            return;
        }

        String sceneUuid = properties.get(0).getValue().toString();
        String sceneLabel = null;
        for (SceneListGetBean.ScenelistBean scene : scenelistBeanList) {
            if (scene.getScene_uuid().equals(sceneUuid)) {
                sceneLabel = scene.getScene_name();
                break;
            }
        }

        iv_item_show.setVisibility(!TextUtils.isEmpty(sceneLabel) ? View.VISIBLE : View.INVISIBLE);
        TextUtil.setText(sceneName, !TextUtils.isEmpty(sceneLabel) ? sceneLabel : "未绑定");
    }

    /**
     * The footer callbacks fire only after this is set. Replacing the listener later affects only
     * later clicks.
     */
    public void setListener(ITipDialogListener mListener) {
        this.mListener = mListener;
    }


    /**
     * Footer callbacks: clickLeft runs after the dialog is dismissed, and clickRight runs just
     * before it.
     */
    public interface ITipDialogListener {
        void clickLeft();

        /**
         * Receives the same device bean the dialog was built with, with its endpoints edited in
         * place.
         */
        void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryActionBean.SceneLinkTryDeviceBean devicelistBean);
    }


}
