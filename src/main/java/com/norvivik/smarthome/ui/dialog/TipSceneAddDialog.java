/*
 * Shows one row per endpoint of a device in a tag flow layout, so the user can tick endpoints and
 * choose the property values a scene will store for each. onCreate gives the flow layout a
 * TagAdapter whose getView picks a row layout by the device's dev_type. That method wires
 * listeners that write straight into the PropertiesBean values and check flags of the shared
 * devicelistBean, helped by the private readers and writers at the end of the class. For dev_type
 * 92, scene, color, switch and brightness changes also go to the device at once through
 * controlDevice, over the TCP task center and, when the Wi-Fi check passes, over MQTT; the select
 * array holds that row's working state. The right button hands the same edited devicelistBean,
 * plus whether any endpoint is ticked, to the ITipDialogListener, and the left button dismisses
 * and calls clickLeft. devicelistBean must be set, as the three-argument constructor does, before
 * onCreate runs.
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
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.common.util.SocketSendMessageUtils;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.common.util.Utils;
import com.norvivik.smarthome.config.Config;
import com.norvivik.smarthome.listener.SeekBarChangeListenerAdapter;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.DimmerPanelBean;
import com.norvivik.smarthome.model.bean.PickersBean;
import com.norvivik.smarthome.model.bean.SceneListGetBean;
import com.norvivik.smarthome.mqtt.MqttUtil;
import com.norvivik.smarthome.tcp.TaskCenter;
import com.norvivik.smarthome.ui.util.ColorPickView;
import com.norvivik.smarthome.ui.util.PickerScrollView;
import com.norvivik.smarthome.ui.widgets.VerticalSeekBar;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the dialog itself handles its two footer buttons; each row's
 * controls get their own anonymous listeners inside getView.
 */
public class TipSceneAddDialog extends AlertDialog implements View.OnClickListener {

    /**
     * The device being edited. Every row listener changes its endpoints and properties in place,
     * and this same object is what clickRight receives, so no separate result is built.
     */
    public SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean;
    /**
     * Reassigned by each dev_type 34, 51 or floor-heating row as it is built, so after layout it
     * points at the last such row. The curtain and floor rows copy it into a final local before
     * wiring listeners, so each listener keeps its own bar.
     */
    public SeekBar mSeekBar;
    /**
     * Page tabs of the dev_type 92 row, set while that row is built. onClick reuses them to switch
     * to the color page, a path guarded by a dev_type 92 test.
     */
    public TextView tv_item_tittle_left, tv_item_tittle_right;
    /**
     * Scene-picker page of the dev_type 92 row; the tab listeners and onClick show one of this and
     * rl_rgbw_add_color and hide the other.
     */
    public LinearLayout ll_rgbw_add_scene;
    /**
     * Color page of the dev_type 92 row, shown by the right tab or by the first confirm press
     * while that light's switch value is 1.
     */
    public RelativeLayout rl_rgbw_add_color;
    /**
     * Working state of the dev_type 92 row, one array for the whole dialog: [0] scene picker id 0
     * to 8, [1] visible page (0 scene, 1 color), [2] hue 0 to 254, [3] saturation already shifted
     * left 8, [4] brightness already shifted left 16, [5] packed color read from property_type 42,
     * [6] switch value read from property_type 0. Keeping [2] to [4] pre-shifted lets listeners
     * store or send a color simply as select[2] + select[3] + select[4].
     */
    public final int[] select = new int[]{0, 0, 0, 0, 0, 0, 0};
    /**
     * Dialog-level name label; onCreate shows it, and the gateway and dev_type 92 rows hide it
     * again when getView builds them.
     */
    public TextView tvName;

    /**
     * May stay null; both button paths check it before calling.
     */
    public ITipDialogListener mListener;

    /**
     * Replaces any earlier listener, since a single field holds it.
     */
    public void setListener(ITipDialogListener listener) {
        mListener = listener;
    }

    /**
     * Leaves devicelistBean null; because onCreate reads its endpoints, a dialog built this way
     * needs the public field assigned before it is shown.
     */
    public TipSceneAddDialog(Context context) {
        super(context);
    }

    /**
     * Also leaves devicelistBean unset; cancelable and cancelListener go straight to AlertDialog.
     */
    public TipSceneAddDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Keeps the bean to edit and stores its Gson JSON in shared preferences under "sceneSetOne".
     * The JSON is a string made at this moment, so edits made later in the dialog do not appear in
     * the stored copy.
     */
    public TipSceneAddDialog(Context context, SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean1) {
        super(context);
        devicelistBean = devicelistBean1;
        SharedPreUtil.saveString(context,"sceneSetOne",new Gson().toJson(devicelistBean1));
    }

    /**
     * Footer callbacks: clickRight gets the edited device and whether at least one endpoint is
     * ticked, clickLeft follows the cancel button.
     */
    public  interface ITipDialogListener {
        /**
         * 按钮确认监听
         */
        void clickRight(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean, boolean isChoose);

        /**
         * 取消
         */
        void clickLeft();
    }

    /**
     * Handles only the two footer buttons; any other view id falls through with no effect.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_item_left) {
            // Dismisses before notifying, so the listener runs with the dialog already closing.
            dismiss();
            if (mListener != null) {
                mListener.clickLeft();
            }
        } else if (id == R.id.tv_item_right) {
            // an RGBW light that is switched on shows its color page before the dialog is confirmed
            if (select[1] == 0 && devicelistBean.getDev_type() == 92 && select[6] == 1) {
                // First press: show the color page, set select[1] to 1 and return without
                // dismissing. The second press fails the select[1] == 0 test and confirms. Tapping
                // the scene tab in between resets select[1] to 0, so the next press shows the
                // color page again.
                ll_rgbw_add_scene.setVisibility(View.GONE);
                rl_rgbw_add_color.setVisibility(View.VISIBLE);
                tv_item_tittle_left.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
                tv_item_tittle_right.setTextColor(getContext().getResources().getColor(R.color.text_main));
                select[1] = 1;
                return;
            }
            // Confirm path: dismiss first, then work out isChoose and notify.
            dismiss();
            boolean isChoose = false;
            // isChoose becomes true at the first ticked endpoint and the loop stops there; an
            // empty endpoint list leaves it false.
            for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                if (devicelistBean.getEndpoints().get(i).isCheck()) {
                    isChoose = true;
                    break;
                }
            }
            // The listener receives devicelistBean itself, carrying every value and check flag the
            // rows changed.
            if (mListener != null) {
                mListener.clickRight(devicelistBean, isChoose);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls below, which return null until
        // the layout is set.
        setContentView(R.layout.item_add_onekey_select);

        TagFlowLayout ll_add_item = this.findViewById(R.id.ll_add_item);
        TextView tv_item_left = findViewById(R.id.tv_item_left);
        TextView tv_item_right = findViewById(R.id.tv_item_right);
        // tvName is made visible each time the dialog is created; the gateway and dev_type 92 rows
        // hide it when getView builds them.
        tvName = findViewById(R.id.tv_name);

        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);
        tvName.setVisibility(View.VISIBLE);

        // Builds one row per endpoint of devicelistBean. Each branch of getView inflates a layout
        // for the device type and closes its listeners over that endpoint's bean, so later taps
        // edit the same objects that clickRight passes on.
        TagAdapter adapter = new TagAdapter<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean>(devicelistBean.getEndpoints()) {
            @Override
            public View getView(FlowLayout parent, int position, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
                // Every branch assigns view, and the method returns it as the row for this
                // endpoint.
                View view;

                // gateway scene modes
                if (devicelistBean.getDev_type() == 64
                        || devicelistBean.getDev_type() == 65
                        || devicelistBean.getDev_type() == 66
                        || devicelistBean.getDev_type() == 67
                        || devicelistBean.getDev_type() == 75
                        || devicelistBean.getDev_type() == 35
                        || devicelistBean.getDev_type() == 36
                        || devicelistBean.getDev_type() == 108
                ) {
                    // The gateway row's state is the value of property 0, which setGatewayUI reads
                    // and then keeps in step through selectModel.
                    view = Global.inflate(R.layout.item_add_smart_999999, parent);
                    setGatewayUI(view, endpointsBean);
                }
                //rgbw
                else if (devicelistBean.getDev_type() == 92) {
                    tvName.setVisibility(View.GONE);
                    // Row controls come from item_add_onekey_rgbw_list; the scene picker comes
                    // from a separate layout that is added into ll_add_rgbw further down.
                    View rgbwView = Global.inflate(R.layout.item_add_onekey_rgbw_list, parent);
                    VerticalSeekBar id_seek_bar = rgbwView.findViewById(R.id.id_seek_bar);
                    ImageView iv_item_show = rgbwView.findViewById(R.id.iv_item_show);
                    ImageView iv_item_select_left = rgbwView.findViewById(R.id.iv_item_select_left);
                    TextView tv_item_left = rgbwView.findViewById(R.id.tv_item_left);
                    ImageView iv_item_select_right = rgbwView.findViewById(R.id.iv_item_select_right);
                    TextView tv_item_right = rgbwView.findViewById(R.id.tv_item_right);
                    ImageView iv_item_rgbw_scene = rgbwView.findViewById(R.id.iv_item_rgbw_scene);
                    LinearLayout ll_add_rgbw = rgbwView.findViewById(R.id.ll_add_rgbw);


                    // Inflated without a parent and attached later through ll_add_rgbw.addView.
                    final View scenes = Global.inflate(R.layout.item_add_air_two);
                    PickerScrollView pickerPro = scenes.findViewById(R.id.pv_show);

                    //tittle
                    tv_item_tittle_left = rgbwView.findViewById(R.id.tv_item_tittle_left);
                    // These assignments overwrite the dialog fields each time a dev_type 92 row is
                    // built, so with several such endpoints the fields refer to the last row.
                    tv_item_tittle_right = rgbwView.findViewById(R.id.tv_item_tittle_right);
                    ll_rgbw_add_scene = rgbwView.findViewById(R.id.ll_rgbw_add_scene);
                    rl_rgbw_add_color = rgbwView.findViewById(R.id.rl_rgbw_add_color);


                    // Holds the index of the property_type 42 property once the loop below finds
                    // it, or 0 if none. Its value is copied into the final locals
                    // finalIndex_conlor, finalIndex_conlor2 and finalIndex_conlor1 for the
                    // listeners.
                    final int[] index_pro = {0};
                    // Index of the property_type 41 property, 0 when the endpoint has none.
                    int index_icon = 0;
                    ColorPickView color_picker_view = rgbwView.findViewById(R.id.color_picker_view);
                    TextView tv_add_pro = rgbwView.findViewById(R.id.tv_add_pro);
                    TagFlowLayout ll_add_color = rgbwView.findViewById(R.id.ll_add_color);
                    ImageView iv_add_rgbw_color_select = rgbwView.findViewById(R.id.iv_add_rgbw_color_select);


                    List<PickersBean> valueBeans = new ArrayList<>();
                    String[] value1 = {""};

                    // Nine picker labels. Each one's position is also its scene id in
                    // sceneValueId, and that id is what goes into select[0] and property 41.
                    String[] sceneValue = {"\u666e\u901a\u6a21\u5f0f", "\u767d\u5149\u6a21\u5f0f",
                            "\u5355\u8272\u6e10\u53d8", "\u5355\u8272\u547c\u5438", "\u5355\u8272\u95ea\u70c1",
                            "\u4e09\u8272\u6e10\u53d8", "\u4e03\u8272\u6e10\u53d8", "\u4e09\u8272\u8df3\u53d8",
                            "\u4e03\u8272\u8df3\u53d8"};
                    int[] sceneValueId = {0, 1, 2, 3, 4, 5, 6, 7, 8};
                    // Index of the property_type 0 property, 0 when the endpoint has none.
                    int switch_type = 0;
                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                        // Value reading used throughout the class, called the dot rule below: when
                        // the string form has a dot after its first character, only the digits
                        // before the dot are parsed, so a value held as 1.0 becomes 1 and
                        // 6618709.0 becomes 6618709; otherwise the value is cast straight to int.
                        int value = endpointsBean.getProperties().get(i).getValue().toString().indexOf(".") > 0 ?
                                Integer.parseInt(endpointsBean.getProperties().get(i).getValue().toString()
                                        .substring(0, endpointsBean.getProperties().get(i).getValue().toString().indexOf("."))) :
                                (int) endpointsBean.getProperties().get(i).getValue();
                        // property_type 0 is the on/off value. It seeds select[6], which decides
                        // the pill colors below and whether confirming first opens the color page.
                        if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
                            select[6] = value;
                            switch_type = i;
                        }
                        // property_type 41 holds the scene id; its check flag sets the scene tick
                        // icon.
                        if (endpointsBean.getProperties().get(i).getProperty_type() == 41) {
                            select[0] = value;
                            index_icon = i;
                            if (endpointsBean.getProperties().get(i).isCheck()) {
                                iv_item_rgbw_scene.setSelected(true);
                                iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            } else {
                                iv_item_rgbw_scene.setSelected(false);
                                iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            }

                        }
                        // property_type 42 holds the packed color; a non-zero value is unpacked
                        // further down to preset the color picker and brightness bar.
                        if (endpointsBean.getProperties().get(i).getProperty_type() == 42) {
                            select[5] = value;
                            index_pro[0] = i;
                            if (endpointsBean.getProperties().get(i).isCheck()) {
                                iv_add_rgbw_color_select.setSelected(true);
                                iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            } else {
                                iv_add_rgbw_color_select.setSelected(false);
                                iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            }
                        }
                    }


                    // Nine entries pair each label with its id, in the same order as sceneValue.
                    for (int i = 0; i < 9; i++) {
                        PickersBean pickersBean = new PickersBean();
                        pickersBean.setShowConetnt(sceneValue[i]);
                        pickersBean.setShowId(sceneValueId[i]);
                        valueBeans.add(pickersBean);
                    }


                    pickerPro.setData(valueBeans);
                    // Preselects the stored scene; ids equal positions here, so select[0] doubles
                    // as the position.
                    pickerPro.setSelected(select[0]);
                    // finalIndex_icon copies index_icon so the anonymous listeners can capture it.
                    final int finalIndex_icon = index_icon;
                    pickerPro.setOnSelectListener(new PickerScrollView.onSelectListener() {
                        @Override
                        public void onSelect(PickersBean pickers) {
                            // A picked scene updates select[0] and property 41's value and is sent
                            // to the device at once; the property's check flag is left as it was.
                            value1[0] = pickers.getShowConetnt();
                            select[0] = pickers.getShowId();
                            endpointsBean.getProperties().get(finalIndex_icon).setValue(pickers.getShowId());
                            controlDevice(41, select[0]);
                        }
                    });

                    ll_add_rgbw.addView(scenes);


                    // select[6] of 0 lights the right pill and any other value lights the left
                    // one, matching the left listener writing 1 and the right listener writing 0.
                    if (select[6] == 0) {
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


                    // The row's tick starts selected whatever the endpoint's check flag says.
                    iv_item_show.setSelected(true);
                    iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                    final int finalSwitch_type = switch_type;
                    final int finalIndex_conlor = index_pro[0];
                    // Unticking dims the row, disables the pills and brightness bar and clears the
                    // check flags of the endpoint and of the switch, color and scene properties.
                    // Ticking restores them, shows the off pill, writes 0 to the switch property,
                    // marks it checked and sends switch 0. Either way select[6] becomes 0, so the
                    // next confirm press does not open the color page first.
                    iv_item_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.isCheck()) {
                                rgbwView.setAlpha(0.5f);
                                iv_item_select_left.setEnabled(false);
                                iv_item_select_right.setEnabled(false);
                                endpointsBean.setCheck(false);
                                id_seek_bar.setEnabled(false);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                                endpointsBean.getProperties().get(finalSwitch_type).setCheck(false);
                                endpointsBean.getProperties().get(finalIndex_conlor).setCheck(false);
                                endpointsBean.getProperties().get(finalIndex_icon).setCheck(false);

                            } else {
                                rgbwView.setAlpha(1.0f);
                                iv_item_select_left.setEnabled(true);
                                iv_item_select_right.setEnabled(true);
                                endpointsBean.setCheck(true);
                                id_seek_bar.setEnabled(true);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                endpointsBean.getProperties().get(finalSwitch_type).setValue(0);
                                endpointsBean.getProperties().get(finalSwitch_type).setCheck(true);
                                controlDevice(0, 0);
                            }
                            select[6] = 0;
                        }
                    });

                    // Left pill means on: property 0 gets 1, select[6] becomes 1 and switch 1 is
                    // sent, so the next confirm press first opens the color page.
                    iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            endpointsBean.getProperties().get(finalSwitch_type).setValue(1);
                            select[6] = 1;
                            controlDevice(0, 1);
                        }
                    });
                    // Right pill means off: property 0 gets 0, select[6] becomes 0 and switch 0 is
                    // sent.
                    iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                            endpointsBean.getProperties().get(finalSwitch_type).setValue(0);
                            select[6] = 0;
                            controlDevice(0, 0);
                        }
                    });

                    // Toggles whether the scene value is kept by flipping property 41's check
                    // flag; ticking also re-sends the current select[0] to the device.
                    iv_item_rgbw_scene.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (iv_item_rgbw_scene.isSelected()) {
                                iv_item_rgbw_scene.setSelected(false);
                                endpointsBean.getProperties().get(finalIndex_icon).setCheck(false);
                                iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                iv_item_rgbw_scene.setSelected(true);
                                endpointsBean.getProperties().get(finalIndex_icon).setCheck(true);
                                iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                controlDevice(41, select[0]);
                            }
                        }
                    });


                    // Toggles the color property's check flag. Ticking also resets the color to
                    // hue 0, saturation 0 and brightness 100 (0x64), so the stored value is 100 <<
                    // 16 = 6553600; the same value goes to the device with nothing added, and the
                    // brightness bar jumps to 100.
                    iv_add_rgbw_color_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (iv_add_rgbw_color_select.isSelected()) {
                                iv_add_rgbw_color_select.setSelected(false);
                                endpointsBean.getProperties().get(finalIndex_conlor).setCheck(false);
                                iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                iv_add_rgbw_color_select.setSelected(true);
                                endpointsBean.getProperties().get(finalIndex_conlor).setCheck(true);
                                iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));

                                select[2] = 0;//HUE
                                select[3] = 0x00 << 8;// SAT
                                select[4] = 0x64 << 16;//BR


                                endpointsBean.getProperties().get(finalIndex_conlor).setValue(select[2] + select[3] + select[4]);
                                controlDevice(42, select[2] + select[3] + select[4] + 0);
                                id_seek_bar.setProgress(100);
                            }
                        }
                    });


                    // Scene tab: shows the scene page and sets select[1] to 0, which re-arms the
                    // first-press step of the confirm button.
                    View.OnClickListener sceneTabListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ll_rgbw_add_scene.setVisibility(View.VISIBLE);
                            rl_rgbw_add_color.setVisibility(View.GONE);
                            tv_item_tittle_left.setTextColor(getContext().getResources().getColor(R.color.text_main));
                            tv_item_tittle_right.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
                            select[1] = 0;
                        }
                    };
                    tv_item_tittle_left.setOnClickListener(sceneTabListener);

                    // Color tab: the same page switch onClick performs, but without confirming
                    // anything.
                    View.OnClickListener colorTabListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ll_rgbw_add_scene.setVisibility(View.GONE);
                            rl_rgbw_add_color.setVisibility(View.VISIBLE);
                            tv_item_tittle_left.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
                            tv_item_tittle_right.setTextColor(getContext().getResources().getColor(R.color.text_main));
                            select[1] = 1;
                        }
                    };

                    tv_item_tittle_right.setOnClickListener(colorTabListener);


                    // Another copy of the color property index, for the picker and brightness
                    // listeners.
                    final int finalIndex_conlor2 = index_pro[0];
                    color_picker_view.setOnColorChangedListener(new ColorPickView.OnColorChangedListener() {
                        @Override
                        public void onColorChange(int color) {
                            // Scene ids 1, 5, 6, 7 and 8 refuse color changes with a toast and
                            // leave all state untouched.
                            if (select[0] == 1 || select[0] == 5 || select[0] == 6 || select[0] == 7 || select[0] == 8) {
                                ToaskUtil.show(getContext(), "\u6b64\u573a\u666f\u4e0d\u652f\u6301\u8c03\u8272");
                            } else {
                                // Hue is scaled from degrees into 0 to 254 and saturation from
                                // 0..1 into 0 to 254. For example hue 120 and saturation 1.0 give
                                // select[2] = 84 and select[3] = 254 << 8 = 65024; with the bar at
                                // 100, select[4] = 6553600 and the stored sum is 6618708.
                                // tv_add_pro takes the picked color as its text color.
                                float[] hsbArr = Utils.rgb2hsb(Color.red(color), Color.green(color), Color.blue(color));
                                select[2] = (int) (hsbArr[0] / 360 * 254);
                                select[3] = (int) (hsbArr[1] * 254) << 8;
                                select[4] = id_seek_bar.getProgress() << 16;
                                tv_add_pro.setTextColor(color);
                                endpointsBean.getProperties().get(finalIndex_conlor2).setValue(select[2] + select[3] + select[4]);
                                // The sent value adds 0x4000000 on top of the stored sum, e.g.
                                // 6618708 + 67108864 = 73727572, while the property keeps the sum
                                // without it.
                                controlDevice(42, select[2] + select[3] + select[4] + (0x4000000));
                            }

                        }
                    });


                    id_seek_bar.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {
                        }

                        @Override
                        public void onStartTrackingTouch(VerticalSeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(VerticalSeekBar seekBar) {
                            // Acts only when the thumb is released. Scene ids 2, 3, 5, 6, 7 and 8
                            // refuse brightness changes with a toast. The set differs from the
                            // color check, so scene 1 allows brightness but not color, scenes 2
                            // and 3 allow color but not brightness, and scenes 0 and 4 allow both.
                            if (select[0] == 2 || select[0] == 3 || select[0] == 5 || select[0] == 6 || select[0] == 7 || select[0] == 8) {
                                ToaskUtil.show(getContext(), "\u6b64\u573a\u666f\u4e0d\u652f\u6301\u8c03\u4eae\u5ea6");
                            } else {
                                // Brightness is folded into the stored packed color as progress <<
                                // 16 and also sent by itself as the raw progress under
                                // property_type 2; progress 60 stores select[2] + select[3] +
                                // 3932160 and sends 60.
                                tv_add_pro.setText(seekBar.getProgress() + "");
                                select[4] = id_seek_bar.getProgress() << 16;
                                endpointsBean.getProperties().get(finalIndex_conlor2).setValue(select[2] + select[3] + select[4]);
                                controlDevice(2, seekBar.getProgress());
                            }
                        }

                    });


                    // Four fixed swatches, all at brightness 100: keyNum 0 with hue 0 and
                    // saturation 0, then hues 0, 85 and 170 at saturation 254.
                    List<DimmerPanelBean> dimmerPanelBeans = new ArrayList<>();

                    final DimmerPanelBean dimmerPanelBean1 = new DimmerPanelBean();
                    dimmerPanelBean1.setHue(0);
                    dimmerPanelBean1.setSaturation(0);
                    dimmerPanelBean1.setBrightness(100);
                    dimmerPanelBean1.setKeyNum(0);
                    final DimmerPanelBean dimmerPanelBean2 = new DimmerPanelBean();
                    dimmerPanelBean2.setHue(0);
                    dimmerPanelBean2.setSaturation(254);
                    dimmerPanelBean2.setBrightness(100);
                    dimmerPanelBean2.setKeyNum(1);
                    final DimmerPanelBean dimmerPanelBean3 = new DimmerPanelBean();
                    dimmerPanelBean3.setHue(85);
                    dimmerPanelBean3.setSaturation(254);
                    dimmerPanelBean3.setBrightness(100);
                    dimmerPanelBean3.setKeyNum(2);
                    final DimmerPanelBean dimmerPanelBean4 = new DimmerPanelBean();
                    dimmerPanelBean4.setHue(170);
                    dimmerPanelBean4.setSaturation(254);
                    dimmerPanelBean4.setBrightness(100);
                    dimmerPanelBean4.setKeyNum(3);
                    dimmerPanelBeans.add(dimmerPanelBean1);
                    dimmerPanelBeans.add(dimmerPanelBean2);
                    dimmerPanelBeans.add(dimmerPanelBean3);
                    dimmerPanelBeans.add(dimmerPanelBean4);
                    // Copy of the color property index for the swatch adapter.
                    final int finalIndex_conlor1 = index_pro[0];
                    TagAdapter colorAdapter = new TagAdapter<DimmerPanelBean>(dimmerPanelBeans) {
                        @Override
                        public void onSelected(int position, View view) {
                            super.onSelected(position, view);
                            // Uses the same scene-id refusal as the color picker. Otherwise it
                            // packs hue | saturation << 8 | brightness << 16; because hue and
                            // saturation stay below 256 this equals the sums used elsewhere, e.g.
                            // the hue-170 swatch gives 170 + 65024 + 6553600 = 6618794. That value
                            // is sent without the 0x4000000 the picker adds, the picker moves to
                            // the swatch, and the color property stores it.
                            if (select[0] == 1 || select[0] == 5 || select[0] == 6 || select[0] == 7 || select[0] == 8) {
                                ToaskUtil.show(getContext(), "\u6b64\u573a\u666f\u4e0d\u652f\u6301\u8c03\u8272");
                            } else {
                                view.findViewById(R.id.iv_picture_b).setVisibility(View.VISIBLE);
                                int value = (dimmerPanelBeans.get(position).getHue()) | (dimmerPanelBeans.get(position).getSaturation()) << 8
                                        | (dimmerPanelBeans.get(position).getBrightness()) << 16;
                                select[2] = (dimmerPanelBeans.get(position).getHue());//HUE
                                select[3] = (dimmerPanelBeans.get(position).getSaturation()) << 8;
                                // SAT
                                select[4] = (dimmerPanelBeans.get(position).getBrightness()) << 16;//BR
                                controlDevice(42, value);
                                color_picker_view.setSelectColor(dimmerPanelBeans.get(position));
                                endpointsBean.getProperties().get(finalIndex_conlor1).setValue(value);
                            }

                        }

                        @Override
                        public void unSelected(int position, View view) {
                            super.unSelected(position, view);
                            view.findViewById(R.id.iv_picture_b).setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public View getView(FlowLayout parent, int position, DimmerPanelBean dimmerPanelBean) {
                            View view = Global.inflate(R.layout.item_add_scene_color, parent);
                            ImageView iv_picture = view.findViewById(R.id.iv_picture);
                            ImageView iv_picture_b = view.findViewById(R.id.iv_picture_b);
                            // Converts the stored 0 to 254 hue back to degrees and saturation and
                            // brightness to 0..1, so hue 85 becomes 85 * 360 / 254, about 120.5
                            // degrees.
                            int[] rgbArray = Utils.hsb2rgb(dimmerPanelBean.getHue() * 360 / 254f, dimmerPanelBean.getSaturation() / 254f, dimmerPanelBean.getBrightness() / 100f);
                            // The keyNum 0 swatch gets no color filter and shows the layout's own
                            // image; every overlay is tinted with the main text color.
                            if (dimmerPanelBean.getKeyNum() != 0)
                                iv_picture.setColorFilter(Color.rgb(rgbArray[0], rgbArray[1], rgbArray[2]));
                            iv_picture_b.setColorFilter(getContext().getResources().getColor(R.color.text_main));
                            return view;
                        }
                    };
                    if (select[5] != 0) {
                        // the stored color packs hue | saturation << 8 | brightness << 16
                        DimmerPanelBean dimmerPanelBean5 = new DimmerPanelBean();
                        // Unpacking reverses hue | saturation << 8 | brightness << 16. Example:
                        // 6618709 >> 16 = 100; 6618709 - 6553600 = 65109,
                        // and 65109 >> 8 = 254; 65109 - 65024 = 85. That gives hue 85, saturation
                        // 254, brightness 100.
                        int brightness = select[5] >> 16;
                        int saturation = (select[5] - (brightness << 16)) >> 8;
                        int hue = select[5] - (brightness << 16) - (saturation << 8);
                        dimmerPanelBean5.setHue(hue);
                        dimmerPanelBean5.setSaturation(saturation);
                        dimmerPanelBean5.setBrightness(brightness);
                        dimmerPanelBean5.setKeyNum(5);
                        // Moves the picker and brightness bar to the stored color; a stored 0
                        // skips this block and leaves both untouched.
                        color_picker_view.setSelectColor(dimmerPanelBean5);
                        id_seek_bar.setProgress(brightness);
                    }


                    // The swatch adapter is attached after the picker and bar have been preset.
                    ll_add_color.setAdapter(colorAdapter);
                    view = rgbwView;

                }
                // dimmable light
                else if (devicelistBean.getDev_type() == 34) {
                    // Indices of the switch (property_type 0) and brightness (property_type 2)
                    // properties; each stays 0 when its type is missing, pointing at the first
                    // property.
                    int index_on = 0, index_pro = 0;
                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                        if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
                            index_on = i;
                        }
                        if (endpointsBean.getProperties().get(i).getProperty_type() == 2) {
                            index_pro = i;
                        }
                    }


                    View lampView = Global.inflate(R.layout.item_add_onekey_lamp_list, parent);
                    mSeekBar = lampView.findViewById(R.id.id_seek_bar);

                    int finalIndex_pro = index_pro;
                    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // Brightness is written into property 2 only when the thumb is
                            // released; this row sends nothing to the device.
                            endpointsBean.getProperties().get(finalIndex_pro).setValue(seekBar.getProgress());
                        }
                    });

                    // The bar starts at the stored brightness, read with the dot rule.
                    int light_pro = endpointsBean.getProperties().get(index_pro).getValue().toString().indexOf(".") > 0 ?
                            Integer.parseInt(endpointsBean.getProperties().get(index_pro).getValue().toString()
                                    .substring(0, endpointsBean.getProperties().get(index_pro).getValue().toString().indexOf("."))) :
                            (int) endpointsBean.getProperties().get(index_pro).getValue();
                    mSeekBar.setProgress(light_pro);


                    ImageView iv_item_show = lampView.findViewById(R.id.iv_item_show);
                    TextView tv_name = lampView.findViewById(R.id.tv_name);
                    ImageView iv_item_select_left = lampView.findViewById(R.id.iv_item_select_left);
                    TextView tv_item_left = lampView.findViewById(R.id.tv_item_left);
                    ImageView iv_item_select_right = lampView.findViewById(R.id.iv_item_select_right);
                    TextView tv_item_right = lampView.findViewById(R.id.tv_item_right);
                    TextView tv_item_state = lampView.findViewById(R.id.tv_item_state);
                    // A null name is replaced by a fixed label and written back into the bean, so
                    // the default also reaches clickRight; an empty name is kept as it is.
                    endpointsBean.setDevname(endpointsBean.getDevname() == null ? "\u706f" : endpointsBean.getDevname());
                    tv_name.setText(endpointsBean.getDevname());
                    // Initial look follows the check flag: ticked rows are opaque with clickable
                    // pills colored from property 0 (0 lights the right, off pill), unticked rows
                    // are half transparent with pills not clickable.
                    if (endpointsBean.isCheck()) {
                        lampView.setAlpha(1.0f);
                        iv_item_select_left.setClickable(true);
                        iv_item_select_right.setClickable(true);
                        endpointsBean.setCheck(true);
                        iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                        int value = endpointsBean.getProperties().get(index_on).getValue().toString().indexOf(".") > 0 ?
                                Integer.parseInt(endpointsBean.getProperties().get(index_on).getValue().toString()
                                        .substring(0, endpointsBean.getProperties().get(index_on).getValue().toString().indexOf("."))) :
                                (int) endpointsBean.getProperties().get(index_on).getValue();
                        if (value == 0) {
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
                        lampView.setAlpha(0.5f);
                        iv_item_select_left.setClickable(false);
                        iv_item_select_right.setClickable(false);
                        endpointsBean.setCheck(false);
                        iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    }

                    // addResult 0 hides the state text; 1, 2 and any other value each show their
                    // own fixed message. The same mapping repeats in the other rows and in
                    // setUI81.
                    if (endpointsBean.getAddResult() == 0) {
                        tv_item_state.setVisibility(View.INVISIBLE);
                    } else {
                        tv_item_state.setVisibility(View.VISIBLE);
                        if (endpointsBean.getAddResult() == 1) {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u5931\u8d25");
                        } else if (endpointsBean.getAddResult() == 2) {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u5df2\u6ee1");
                        } else {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u4e0d\u652f\u6301");
                        }
                    }

                    int finalIndex_on = index_on;
                    // Toggling the tick changes only the check flag and the row's look; property
                    // values stay as they were.
                    iv_item_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.isCheck()) {
                                lampView.setAlpha(0.5f);
                                iv_item_select_left.setClickable(false);
                                iv_item_select_right.setClickable(false);
                                endpointsBean.setCheck(false);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                lampView.setAlpha(1.0f);
                                iv_item_select_left.setClickable(true);
                                iv_item_select_right.setClickable(true);
                                endpointsBean.setCheck(true);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                        }
                    });

                    // Left pill stores 1 and right pill stores 0 in the switch property; nothing
                    // is sent to the device.
                    iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            endpointsBean.getProperties().get(finalIndex_on).setValue(1);
                        }
                    });
                    iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                            endpointsBean.getProperties().get(finalIndex_on).setValue(0);
                        }
                    });

                    view = lampView;

                }
                // curtain motor
                else if (devicelistBean.getDev_type() == 51) {
                    // Property 0 holds the curtain level shown on the seek bar, read with the dot
                    // rule.
                    int value = endpointsBean.getProperties().get(0).getValue().toString().indexOf(".") > 0 ?
                            Integer.parseInt(endpointsBean.getProperties().get(0).getValue().toString()
                                    .substring(0, endpointsBean.getProperties().get(0).getValue().toString().indexOf("."))) :
                            (int) endpointsBean.getProperties().get(0).getValue();
                    // One-element array so the lambdas can update it. Only a drag changes it;
                    // close, untick and open do not, so dragging to 40, closing and opening gives
                    // 40 again. When it is 0, open and re-tick use 100 instead.
                    final int[] oldValue = {value};
                    View curtainView = Global.inflate(R.layout.item_add_intel_curtain_motor_lt, parent);
                    mSeekBar = curtainView.findViewById(R.id.id_seek_bar);
                    // Final copy of the bar for the listeners, since mSeekBar may be reassigned by
                    // rows built later.
                    final SeekBar curtainSeekBar = mSeekBar;
                    TextView tv_item_state = curtainView.findViewById(R.id.tv_item_state);
                    if (endpointsBean.getAddResult() == 0) {
                        tv_item_state.setVisibility(View.INVISIBLE);
                    } else {
                        tv_item_state.setVisibility(View.VISIBLE);
                        if (endpointsBean.getAddResult() == 1) {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u5931\u8d25");
                        } else if (endpointsBean.getAddResult() == 2) {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u5df2\u6ee1");
                        } else {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u4e0d\u652f\u6301");
                        }
                    }

                    mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListenerAdapter() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // Releasing the thumb stores the new level, remembers it in oldValue
                            // and redraws the labels.
                            int value = seekBar.getProgress();
                            endpointsBean.getProperties().get(0).setValue(value);
                            oldValue[0] = value;
                            setCurtainTVUI(curtainView, endpointsBean);
                        }
                    });
                    curtainView.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                        // This local select shadows the field and holds the new tick state.
                        // Unticking sets the level to 0; ticking restores oldValue or 100. The bar
                        // is enabled only while ticked.
                        boolean select = !endpointsBean.isCheck();
                        if (!select) {
                            endpointsBean.getProperties().get(0).setValue(0);
                            curtainSeekBar.setProgress(0);
                        } else {
                            endpointsBean.getProperties().get(0).setValue(oldValue[0] > 0 ? oldValue[0] : 100);
                            curtainSeekBar.setProgress(oldValue[0] > 0 ? oldValue[0] : 100);
                        }
                        endpointsBean.setCheck(select);
                        curtainSeekBar.setEnabled(select);
                        setCurtainTVUI(curtainView, endpointsBean);
                    });
                    // Ignored while unticked; otherwise sets the level to oldValue, or 100 when
                    // that is 0.
                    curtainView.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                        if (endpointsBean.isCheck()) {
                            endpointsBean.getProperties().get(0).setValue(oldValue[0] > 0 ? oldValue[0] : 100);
                        } else {
                            return;
                        }
                        curtainSeekBar.setProgress(oldValue[0] > 0 ? oldValue[0] : 100);
                        setCurtainTVUI(curtainView, endpointsBean);

                    });
                    // Ignored while unticked; otherwise sets the level to 0 without touching
                    // oldValue.
                    curtainView.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                        if (endpointsBean.isCheck()) {
                            endpointsBean.getProperties().get(0).setValue(0);
                        } else {
                            return;
                        }
                        curtainSeekBar.setProgress(0);
                        setCurtainTVUI(curtainView, endpointsBean);
                    });
                    mSeekBar.setProgress(value);
                    // setCurtainTVUI is posted so it runs after layout, when the thumb bounds and
                    // the bar's x position it uses to place the level label reflect the laid-out
                    // row.
                    mSeekBar.post(new Runnable() {
                        @Override
                        public void run() {
                            setCurtainTVUI(curtainView, endpointsBean);
                        }
                    });
                    view = curtainView;
                }
                // fresh air / purifier with levels 1 to 3
                else if (devicelistBean.getDev_type() == 46 || devicelistBean.getDev_type() == 101) {
                    View airView = Global.inflate(R.layout.item_add_onekey_new_air_layout, parent);
                    Logger.d("Logger", "TipSceneAddDialog_log:getView:" + new Gson().toJson(endpointsBean));
                    TextView tv_item_state = airView.findViewById(R.id.tv_item_state);
                    if (endpointsBean.getAddResult() == 0) {
                        tv_item_state.setVisibility(View.INVISIBLE);
                    } else {
                        tv_item_state.setVisibility(View.VISIBLE);
                        if (endpointsBean.getAddResult() == 1) {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u5931\u8d25");
                        } else if (endpointsBean.getAddResult() == 2) {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u5df2\u6ee1");
                        } else {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u4e0d\u652f\u6301");
                        }
                    }

                    // dev_type 101 hides the middle level button; its listener is still attached
                    // below.
                    if (devicelistBean.getDev_type() == 101) {
                        airView.findViewById(R.id.ll_air_level_2).setVisibility(View.GONE);
                    } else {
                        airView.findViewById(R.id.ll_air_level_2).setVisibility(View.VISIBLE);
                    }
                    // Ticking or unticking changes only the check flag, then setNewAirU redraws
                    // from the properties.
                    airView.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                        endpointsBean.setCheck(!endpointsBean.isCheck());
                        setNewAirU(airView, endpointsBean);
                    });
                    // Ignored when already on or when unticked. setSwitch sets property 0 to 1 and
                    // marks it checked, marks the level property checked and lifts a level of 0 or
                    // less to 1.
                    airView.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                        if (isOpen(endpointsBean)) {
                            return;
                        }
                        if (!endpointsBean.isCheck()) {
                            return;
                        }

                        setSwitch(true, endpointsBean);
                        setNewAirU(airView, endpointsBean);
                    });
                    // Ignored when already off or unticked. setSwitch writes 0 to property 0 and
                    // clears the level property's check flag but keeps its value.
                    airView.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                        if (!isOpen(endpointsBean)) {
                            return;
                        }
                        if (!endpointsBean.isCheck()) {
                            return;
                        }
                        setSwitch(false, endpointsBean);
                        setNewAirU(airView, endpointsBean);
                    });
                    // Each level button needs the row on and ticked and skips when the level
                    // already matches: button 1 when the level is 1 or less, button 2 at exactly
                    // 2, button 3 at 3 or more.
                    airView.findViewById(R.id.airLevel1).setOnClickListener(v -> {
                        if (!isOpen(endpointsBean)) {
                            return;
                        }
                        int level = getLevel(endpointsBean);
                        if (level <= 1) {
                            return;
                        }
                        if (!endpointsBean.isCheck()) {
                            return;
                        }
                        setLevel(1, endpointsBean);
                        setNewAirU(airView, endpointsBean);
                    });
                    airView.findViewById(R.id.airLevel2).setOnClickListener(v -> {
                        if (!isOpen(endpointsBean)) {
                            return;
                        }
                        int level = getLevel(endpointsBean);
                        if (level == 2) {
                            return;
                        }
                        if (!endpointsBean.isCheck()) {
                            return;
                        }
                        setLevel(2, endpointsBean);
                        setNewAirU(airView, endpointsBean);
                    });
                    airView.findViewById(R.id.airLevel3).setOnClickListener(v -> {
                        if (!isOpen(endpointsBean)) {
                            return;
                        }
                        int level = getLevel(endpointsBean);
                        if (level >= 3) {
                            return;
                        }
                        if (!endpointsBean.isCheck()) {
                            return;
                        }
                        setLevel(3, endpointsBean);
                        setNewAirU(airView, endpointsBean);
                    });
                    // Draws the initial state from the stored properties.
                    setNewAirU(airView, endpointsBean);
                    view = airView;
                }
                // air panel whose levels are 241 to 243
                else if (devicelistBean.getDev_type() == 37) {
                    View airView = Global.inflate(R.layout.item_add_onekey_new_air_layout, parent);
                    Logger.d("Logger", "TipIntelSceneDeviceDialog_log:getView:" + new Gson().toJson(endpointsBean));
                    TextView tv_item_state = airView.findViewById(R.id.tv_item_state);
                    if (endpointsBean.getAddResult() == 0) {
                        tv_item_state.setVisibility(View.INVISIBLE);
                    } else {
                        tv_item_state.setVisibility(View.VISIBLE);
                        if (endpointsBean.getAddResult() == 1) {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u5931\u8d25");
                        } else if (endpointsBean.getAddResult() == 2) {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u5df2\u6ee1");
                        } else {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u4e0d\u652f\u6301");
                        }
                    }

                    // In this row on/off lives in property 17 itself, so isOpen3, setSwitch2 and
                    // setNewAirPanelU read values of 241 or more as on and lower values as off.
                    airView.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                        endpointsBean.setCheck(!endpointsBean.isCheck());
                        setNewAirPanelU(airView, endpointsBean);
                    });
                    // Ignored when already on or unticked; setSwitch2 then raises a level up to
                    // 241 to exactly 241, so 0 becomes 241.
                    airView.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                        if (isOpen3(endpointsBean)) {
                            return;
                        }
                        if (!endpointsBean.isCheck()) {
                            return;
                        }
                        setSwitch2(true, endpointsBean);
                        setNewAirPanelU(airView, endpointsBean);
                    });
                    // Ignored when already off or unticked; setSwitch2 then sets a level of 241 or
                    // more to 0.
                    airView.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                        if (!isOpen3(endpointsBean)) {
                            return;
                        }
                        if (!endpointsBean.isCheck()) {
                            return;
                        }
                        setSwitch2(false, endpointsBean);
                        setNewAirPanelU(airView, endpointsBean);
                    });
                    // Level 1 writes 241 whenever the row is on and ticked, without testing the
                    // current level; levels 2 and 3 skip when the level is already 242, or 243 or
                    // more.
                    airView.findViewById(R.id.airLevel1).setOnClickListener(v -> {
                        if (!isOpen3(endpointsBean)) {
                            return;
                        }
                        if (!endpointsBean.isCheck()) {
                            return;
                        }
                        setLevel(241, endpointsBean);
                        setNewAirPanelU(airView, endpointsBean);
                    });
                    airView.findViewById(R.id.airLevel2).setOnClickListener(v -> {
                        if (!isOpen3(endpointsBean)) {
                            return;
                        }
                        if (getLevel(endpointsBean) == 242) {
                            return;
                        }
                        if (!endpointsBean.isCheck()) {
                            return;
                        }
                        setLevel(242, endpointsBean);
                        setNewAirPanelU(airView, endpointsBean);
                    });
                    airView.findViewById(R.id.airLevel3).setOnClickListener(v -> {
                        if (!isOpen3(endpointsBean)) {
                            return;
                        }
                        if (getLevel(endpointsBean) >= 243) {
                            return;
                        }
                        if (!endpointsBean.isCheck()) {
                            return;
                        }
                        setLevel(243, endpointsBean);
                        setNewAirPanelU(airView, endpointsBean);
                    });
                    setNewAirPanelU(airView, endpointsBean);
                    view = airView;

                }
                // floor heating
                else if (devicelistBean.getDev_type() == 55
                        || devicelistBean.getDev_type() == 45
                        || devicelistBean.getDev_type() == 107) {

                    // Reads the switch (property_type 0) and setpoint (property_type 15). Values
                    // go through Double.parseDouble, so "22" and "22.0" both give 22; indices stay
                    // 0 when a type is missing.
                    int value = 0, index_swtich = 0, pro = 0, index_pro = 0;
                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                        Double rawValue = Double.parseDouble(endpointsBean.getProperties().get(i).getValue().toString());
                        if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
                            value = rawValue.intValue();
                            index_swtich = i;
                        }
                        if (endpointsBean.getProperties().get(i).getProperty_type() == 15) {
                            pro = rawValue.intValue();
                            index_pro = i;
                        }
                    }

                    View floorView = Global.inflate(R.layout.item_add_intel_radiant_floor, parent);
                    mSeekBar = floorView.findViewById(R.id.id_seek_bar);
                    final SeekBar floorSeekBar = mSeekBar;

                    ImageView iv_item_show = floorView.findViewById(R.id.iv_item_show);
                    TextView openSwitch = floorView.findViewById(R.id.openSwitch);
                    TextView closeSwitch = floorView.findViewById(R.id.closeSwitch);
                    TextView tv_add_method_config = floorView.findViewById(R.id.tv_add_method_config);
                    TextView tv_item_state = floorView.findViewById(R.id.tv_item_state);
                    if (endpointsBean.getAddResult() == 0) {
                        tv_item_state.setVisibility(View.INVISIBLE);
                    } else {
                        tv_item_state.setVisibility(View.VISIBLE);
                        if (endpointsBean.getAddResult() == 1) {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u5931\u8d25");
                        } else if (endpointsBean.getAddResult() == 2) {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u5df2\u6ee1");
                        } else {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u4e0d\u652f\u6301");
                        }
                    }


                    // Switch value 1 selects the open label; any other value selects close.
                    if (value == 1) {
                        openSwitch.setSelected(true);
                        closeSwitch.setSelected(false);
                    } else {
                        openSwitch.setSelected(false);
                        closeSwitch.setSelected(true);
                    }

                    // The tick starts selected regardless of the endpoint's check flag.
                    iv_item_show.setSelected(true);
                    tv_add_method_config.setText(pro + "");
                    // Thumb bounds are read once here and reused by every listener that places the
                    // label at their left edge plus the bar's x.
                    final Rect rect = mSeekBar.getThumb().getBounds();
                    // the seek bar maps temperatures from 5 upwards at 3.33 steps per degree
                    mSeekBar.setProgress((int) ((pro - 5) * 3.33));
                    // The label is moved in a posted runnable so it is placed after layout. With
                    // the mapping above, a setpoint of 20 starts the bar at (20 - 5) * 3.33 =
                    // 49.95, truncated to 49.
                    mSeekBar.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_add_method_config.setX(rect.left + floorSeekBar.getX());
                        }
                    });

                    int finalIndex_pro = index_pro;
                    int finalIndex_swtich = index_swtich;
                    mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListenerAdapter() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // Reverse of the mapping, truncated: progress 100 gives 100 / 3.33 + 5
                            // = 35.03, stored as 35. Only the setpoint value changes; check flags
                            // stay as they were.
                            int light_pro = (int) (seekBar.getProgress() / 3.33 + 5);
                            endpointsBean.getProperties().get(finalIndex_pro).setValue(light_pro);
                            tv_add_method_config.setX(rect.left + seekBar.getX());
                            tv_add_method_config.setText(light_pro + "");
                        }
                    });
                    // The tick toggle resets the row to closed: setpoint 5, bar at 0, switch value
                    // 0. The switch property's check flag follows the new tick state and the
                    // setpoint's check flag is cleared.
                    iv_item_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            endpointsBean.getProperties().get(finalIndex_pro).setValue(5);
                            floorSeekBar.setProgress(0);
                            tv_add_method_config.setX(rect.left + floorSeekBar.getX());
                            tv_add_method_config.setText("5");
                            boolean selected = iv_item_show.isSelected();
                            endpointsBean.setCheck(!selected);
                            iv_item_show.setSelected(!selected);
                            openSwitch.setSelected(false);
                            closeSwitch.setSelected(true);
                            endpointsBean.getProperties().get(finalIndex_swtich).setValue(0);
                            endpointsBean.getProperties().get(finalIndex_swtich).setCheck(!selected);
                            endpointsBean.getProperties().get(finalIndex_pro).setCheck(false);
                        }
                    });
                    // Ignored while unticked. Open resets the setpoint to 5 and the switch to 1,
                    // then checks the setpoint property and unchecks the switch property.
                    openSwitch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            endpointsBean.getProperties().get(finalIndex_pro).setValue(5);
                            floorSeekBar.setProgress(0);
                            tv_add_method_config.setX(rect.left + floorSeekBar.getX());
                            tv_add_method_config.setText("5");
                            endpointsBean.getProperties().get(finalIndex_swtich).setValue(1);
                            openSwitch.setSelected(true);
                            closeSwitch.setSelected(false);
                            endpointsBean.getProperties().get(finalIndex_swtich).setCheck(false);
                            endpointsBean.getProperties().get(finalIndex_pro).setCheck(true);
                        }
                    });
                    // Ignored while unticked. Close mirrors open: setpoint 5, switch 0, switch
                    // property checked and setpoint property unchecked.
                    closeSwitch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            endpointsBean.getProperties().get(finalIndex_pro).setValue(5);
                            floorSeekBar.setProgress(0);
                            tv_add_method_config.setX(rect.left + floorSeekBar.getX());
                            tv_add_method_config.setText("5");
                            endpointsBean.getProperties().get(finalIndex_swtich).setValue(0);
                            openSwitch.setSelected(false);
                            closeSwitch.setSelected(true);
                            endpointsBean.getProperties().get(finalIndex_swtich).setCheck(true);
                            endpointsBean.getProperties().get(finalIndex_pro).setCheck(false);
                        }
                    });
                    view = floorView;

                }
                // smart panels: only the first two keys
                else if (devicelistBean.getDev_type() == 82
                        || devicelistBean.getDev_type() == 86) {
                    Logger.d("Logger", "TipIntelSceneDeviceDialog_log:getView:" + new Gson().toJson(endpointsBean));
                    // Only endpoints with index 1 or 2 get an editable row; the rest get the
                    // item_add_smart_null layout and no listeners.
                    if (endpointsBean.getIndex() == 1 || endpointsBean.getIndex() == 2) {
                        View smartView = Global.inflate(R.layout.item_add_smart_81, parent);
                        // Same pattern in each panel branch: the tick flips the check flag, open
                        // and close are ignored when the switch already has that state or the row
                        // is unticked, setSwitch writes property 0, and setUI81 redraws.
                        smartView.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                            endpointsBean.setCheck(!endpointsBean.isCheck());
                            setUI81(smartView, endpointsBean);
                        });
                        smartView.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                            if (isOpen2(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            setSwitch(true, endpointsBean);
                            setUI81(smartView, endpointsBean);
                        });
                        smartView.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                            if (!isOpen2(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            setSwitch(false, endpointsBean);
                            setUI81(smartView, endpointsBean);
                        });
                        setUI81(smartView, endpointsBean);
                        view = smartView;
                    } else {
                        view = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                }
                // smart panels: keys 1 to 4
                else if (devicelistBean.getDev_type() == 84) {
                    Logger.d("Logger", "TipIntelSceneDeviceDialog_log:getView:" + new Gson().toJson(endpointsBean));
                    // Indexes below 5 get an editable row; others get the empty layout.
                    if (endpointsBean.getIndex() < 5) {
                        View smartView = Global.inflate(R.layout.item_add_smart_81, parent);
                        smartView.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                            endpointsBean.setCheck(!endpointsBean.isCheck());
                            setUI81(smartView, endpointsBean);
                        });
                        smartView.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                            if (isOpen2(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            setSwitch(true, endpointsBean);
                            setUI81(smartView, endpointsBean);
                        });
                        smartView.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                            if (!isOpen2(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            setSwitch(false, endpointsBean);
                            setUI81(smartView, endpointsBean);
                        });
                        setUI81(smartView, endpointsBean);
                        view = smartView;
                    } else {
                        view = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                }
                // smart panels: keys 1 to 3
                else if (devicelistBean.getDev_type() == 87
                        || devicelistBean.getDev_type() == 83
                ) {
                    Logger.d("Logger", "TipIntelSceneDeviceDialog_log:getView:" + new Gson().toJson(endpointsBean));
                    // Indexes below 4 get an editable row; others get the empty layout.
                    if (endpointsBean.getIndex() < 4) {
                        View smartView = Global.inflate(R.layout.item_add_smart_81, parent);
                        smartView.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                            endpointsBean.setCheck(!endpointsBean.isCheck());
                            setUI81(smartView, endpointsBean);
                        });
                        smartView.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                            if (isOpen2(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            setSwitch(true, endpointsBean);
                            setUI81(smartView, endpointsBean);
                        });
                        smartView.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                            if (!isOpen2(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            setSwitch(false, endpointsBean);
                            setUI81(smartView, endpointsBean);
                        });
                        setUI81(smartView, endpointsBean);
                        view = smartView;
                    } else {
                        view = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                }
                // smart panels: only the first key
                else if (devicelistBean.getDev_type() == 85) {
                    Logger.d("Logger", "TipIntelSceneDeviceDialog_log:getView:" + new Gson().toJson(endpointsBean));
                    // Only index 1 gets an editable row; others get the empty layout.
                    if (endpointsBean.getIndex() == 1) {
                        View smartView = Global.inflate(R.layout.item_add_smart_81, parent);
                        smartView.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                            endpointsBean.setCheck(!endpointsBean.isCheck());
                            setUI81(smartView, endpointsBean);
                        });
                        smartView.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                            if (isOpen2(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            setSwitch(true, endpointsBean);
                            setUI81(smartView, endpointsBean);
                        });
                        smartView.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                            if (!isOpen2(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            setSwitch(false, endpointsBean);
                            setUI81(smartView, endpointsBean);
                        });
                        setUI81(smartView, endpointsBean);
                        view = smartView;
                    } else {
                        view = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                }
                // plain on/off switch
                else {
                    View switchView = Global.inflate(R.layout.item_add_onekey_list, parent);
                    ImageView iv_item_show = switchView.findViewById(R.id.iv_item_show);
                    TextView tv_name = switchView.findViewById(R.id.tv_name);
                    ImageView iv_item_select_left = switchView.findViewById(R.id.iv_item_select_left);
                    TextView tv_item_left = switchView.findViewById(R.id.tv_item_left);
                    ImageView iv_item_select_right = switchView.findViewById(R.id.iv_item_select_right);
                    TextView tv_item_right = switchView.findViewById(R.id.tv_item_right);
                    // An empty or null name falls back to a fixed label; unlike the dev_type 34
                    // row, the fallback is not written back into the bean.
                    tv_name.setText(StringUtils.isEmpty(endpointsBean.getDevname()) ? "\u5f00\u5173" : endpointsBean.getDevname());

                    TextView tv_item_state = switchView.findViewById(R.id.tv_item_state);
                    if (endpointsBean.getAddResult() == 0) {
                        tv_item_state.setVisibility(View.INVISIBLE);
                    } else {
                        tv_item_state.setVisibility(View.VISIBLE);
                        if (endpointsBean.getAddResult() == 1) {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u5931\u8d25");
                        } else if (endpointsBean.getAddResult() == 2) {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u5df2\u6ee1");
                        } else {
                            tv_item_state.setText("\u60c5\u666f\u914d\u7f6e\u4e0d\u652f\u6301");
                        }
                    }

                    // Initial look follows the check flag as in the dev_type 34 row; the switch
                    // value comes from the first property regardless of its type.
                    if (endpointsBean.isCheck()) {
                        switchView.setAlpha(1.0f);
                        iv_item_select_left.setClickable(true);
                        iv_item_select_right.setClickable(true);
                        endpointsBean.setCheck(true);
                        iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                        int value = endpointsBean.getProperties().get(0).getValue().toString().indexOf(".") > 0 ?
                                Integer.parseInt(endpointsBean.getProperties().get(0).getValue().toString()
                                        .substring(0, endpointsBean.getProperties().get(0).getValue().toString().indexOf("."))) :
                                (int) endpointsBean.getProperties().get(0).getValue();
                        if (value == 0) {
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
                        switchView.setAlpha(0.5f);
                        iv_item_select_left.setClickable(false);
                        iv_item_select_right.setClickable(false);
                        endpointsBean.setCheck(false);
                        iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    }

                    // Unlike the dev_type 34 row, ticking also resets the first property to 0 and
                    // lights the off pill; unticking leaves the value as it was.
                    iv_item_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.isCheck()) {
                                switchView.setAlpha(0.5f);
                                iv_item_select_left.setClickable(false);
                                iv_item_select_right.setClickable(false);
                                endpointsBean.setCheck(false);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                switchView.setAlpha(1.0f);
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

                    // Left pill stores 1 and right pill stores 0 in the first property; nothing is
                    // sent to the device.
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
                    // setOnClickListener makes the pills clickable, so an unticked row locks them
                    // again here.
                    iv_item_select_left.setClickable(endpointsBean.isCheck());
                    iv_item_select_right.setClickable(endpointsBean.isCheck());
                    view = switchView;

                }
                return view;
            }
        };
        // Attaching the adapter makes the flow layout build the rows through getView.
        ll_add_item.setAdapter(adapter);

    }

    /**
     * Sends one property to the device at once. It builds a single endpoint with index 1 carrying
     * pro_type and value, tags it with the device's mac and dev_type 92, and turns it into a
     * device/property_set JSON with a fresh request id. The bytes go through TaskCenter to the
     * gateway key built from gwno and gwtype, and the MQTT form is published only when
     * Config.isWifiConnected returns true. Every call in this class comes from the dev_type 92
     * row.
     */
    private void controlDevice(int pro_type, Object value) {
        // When Config.notDoubleChick() is false nothing is built, stored or sent.
        if (!Config.notDoubleChick())
            return;
        // The same request id goes into the JSON and into the MQTT wrapper.
        int req = Utils.getReq();
        DevicePropertyBean.DevicelistBean bean = new DevicePropertyBean.DevicelistBean();
        List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> beans = new ArrayList<>();
        DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean property = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
        property.setValue(value);
        property.setProperty_type(pro_type);
        List<DevicePropertyBean.EndpointsBean> endpoints = new ArrayList<>(1);
        DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
        endpointsBean.setIndex(1);
        beans.add(property);
        endpointsBean.setProperties(beans);
        endpoints.add(endpointsBean);
        bean.setMac(devicelistBean.getMac());
        // dev_type is fixed at 92 rather than taken from devicelistBean, matching the one row that
        // calls this method.
        bean.setDev_type(92);

        JSONObject jsonObject = ActionUtil.controlDevice(bean, endpoints, req, "device/property_set");
        byte[] bytes = SocketSendMessageUtils.setConversion(jsonObject.toString(), devicelistBean.getGwno() + devicelistBean.getGwtype(), "device/property_set");
        TaskCenter.sharedCenter().send(bytes, devicelistBean.getGwno() + devicelistBean.getGwtype());

        String mqttMsg = SocketSendMessageUtils.setConversionMqtt(jsonObject, req, "/cloud/" + devicelistBean.getGwtype() + "/" + devicelistBean.getGwno() + "/");
        // The MQTT message is saved under "mqttmsg" before the Wi-Fi check, so it is stored even
        // when it is not published.
        SharedPreUtil.saveString(getContext(), "mqttmsg", mqttMsg);
        if (!Config.isWifiConnected(getContext(), devicelistBean.getGwno() + devicelistBean.getGwtype())) {
            return;
        }
        MqttUtil.getInstance().publish(mqttMsg, true, 0);

    }


    /**
     * Reads the first property regardless of its type, with the dot rule; returns 0 when
     * ListUtil.isEmpty reports the list empty.
     */
    private int getSwitchValue(SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (ListUtil.isEmpty(properties)) {
            return 0;
        }
        return properties.get(0).getValue().toString().indexOf(".") > 0 ? Integer.parseInt(properties.get(0).getValue().toString().substring(0, properties.get(0).getValue().toString().indexOf("."))) : (int) properties.get(0).getValue();
    }


    /**
     * Buttons 1 to 3 select modes 1 to 3 and button 4 selects mode 0. The current mode comes from
     * property 0 with the dot rule and is applied through selectModel, which also writes it back
     * unchanged.
     */
    private void setGatewayUI(View view, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
        tvName.setVisibility(View.GONE);
        view.findViewById(R.id.modelBtn1).setOnClickListener(v -> selectModel(1, view, endpointsBean));
        view.findViewById(R.id.modelBtn2).setOnClickListener(v -> selectModel(2, view, endpointsBean));
        view.findViewById(R.id.modelBtn3).setOnClickListener(v -> selectModel(3, view, endpointsBean));
        view.findViewById(R.id.modelBtn4).setOnClickListener(v -> selectModel(0, view, endpointsBean));
        int level = (endpointsBean.getProperties().get(0).getValue().toString().indexOf(".") > 0) ? (Integer.parseInt(endpointsBean.getProperties().get(0).getValue().toString().substring(0, endpointsBean.getProperties().get(0).getValue().toString().indexOf(".")))) : (int) endpointsBean.getProperties().get(0).getValue();
        selectModel(level, view, endpointsBean);
    }

    /**
     * Selects the image, text and button of the chosen mode and deselects the others, then stores
     * which in property 0. A value outside 0 to 3 deselects all twelve views but is still stored.
     */
    private void selectModel(int which, View view, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
        view.findViewById(R.id.modelImage1).setSelected(which == 1);
        view.findViewById(R.id.modelImage2).setSelected(which == 2);
        view.findViewById(R.id.modelImage3).setSelected(which == 3);
        view.findViewById(R.id.modelImage4).setSelected(which == 0);
        view.findViewById(R.id.modelText1).setSelected(which == 1);
        view.findViewById(R.id.modelText2).setSelected(which == 2);
        view.findViewById(R.id.modelText3).setSelected(which == 3);
        view.findViewById(R.id.modelText4).setSelected(which == 0);
        view.findViewById(R.id.modelBtn1).setSelected(which == 1);
        view.findViewById(R.id.modelBtn2).setSelected(which == 2);
        view.findViewById(R.id.modelBtn3).setSelected(which == 3);
        view.findViewById(R.id.modelBtn4).setSelected(which == 0);
        endpointsBean.getProperties().get(0).setValue(which);
    }

    /**
     * Redraws the curtain row from property 0 and the seek bar inside view.
     */
    private void setCurtainTVUI(View view, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointBean) {
        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
        TextView openSwitch = view.findViewById(R.id.openSwitch);
        TextView closeSwitch = view.findViewById(R.id.closeSwitch);
        TextView tv_add_method_config = view.findViewById(R.id.tv_add_method_config);
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = endpointBean.getProperties();
        int level = (properties.get(0).getValue().toString().indexOf(".") > 0) ?
                (Integer.parseInt(endpointBean.getProperties().get(0).getValue().toString().substring(0, endpointBean.getProperties().get(0).getValue().toString().indexOf(".")))) :
                ((int) endpointBean.getProperties().get(0).getValue());
        // Any level above 0 counts as open, so 40 selects the open label and 0 selects close.
        boolean open = level > 0;
        SeekBar seekBar = view.findViewById(R.id.id_seek_bar);
        // Enabled state, tick and opacity follow the check flag: the row is half transparent when
        // unticked.
        seekBar.setEnabled(endpointBean.isCheck());
        iv_item_show.setSelected(endpointBean.isCheck());
        view.setAlpha(endpointBean.isCheck() ? 1f : 0.5f);
        openSwitch.setSelected(open);
        closeSwitch.setSelected(!open);
        tv_add_method_config.setText(level + "");

        // The label follows the thumb: its x is the thumb drawable's left edge plus the bar's own
        // x, which is why callers run this after layout.
        float rect = seekBar.getThumb().getBounds().left + seekBar.getX();

        Logger.d("Logger", "TipIntelSceneDeviceAddDialog_log:setCurtainTVUI: " + rect);
        tv_add_method_config.setX(rect);

    }

    /**
     * Returns the value of the first property_type 17 property, read with the dot rule; returns 0
     * when the list is null, has one property or fewer, or has no type 17.
     */
    private int getLevel(SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        int level = 0;
        if (properties == null) {
            return 0;
        }
        if (properties.size() > 1) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 17) {
                    level = (propertiesBean.getValue().toString().indexOf(".") > 0) ? (Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")))) : ((Integer) propertiesBean.getValue());
                    break;
                }
            }
        }
        return level;
    }

    /**
     * Writes on or off for rows whose switch is property 0. Property 0 gets 1 or 0 and is marked
     * checked; each type 17 property gets check equal to open, and when opening a level of 0 or
     * less becomes 1, so 0 becomes 1 while 2 stays 2. Closing keeps the level value.
     */
    private void setSwitch(boolean open, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpoints) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = endpoints.getProperties();
        if (properties != null) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 0) {
                    propertiesBean.setValue(open ? 1 : 0);
                    propertiesBean.setCheck(true);
                } else if (propertiesBean.getProperty_type() == 17) {
                    propertiesBean.setCheck(open);
                    int level = (propertiesBean.getValue().toString().indexOf(".") > 0) ? (Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")))) : ((Integer) propertiesBean.getValue());
                    if (open && (level <= 0)) {
                        propertiesBean.setValue(1);
                    }
                }

            }
        }
    }

    /**
     * True when the first property_type 0 value is 1; needs more than one property, so a
     * single-property endpoint reads as off.
     */
    private boolean isOpen(SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties == null) {
            return false;
        }
        if (properties.size() > 1) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 0) {
                    int value = (propertiesBean.getValue().toString().indexOf(".") > 0) ? (Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")))) : ((Integer) propertiesBean.getValue());
                    return value == 1;
                }
            }
        }
        return false;
    }

    /**
     * Same test as isOpen but accepts a single property; false when ListUtil.isEmpty reports the
     * list empty or no type 0 exists.
     */
    private boolean isOpen2(SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (ListUtil.isEmpty(properties))
            return false;
        for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
            if (propertiesBean.getProperty_type() == 0) {
                int value = (propertiesBean.getValue().toString().indexOf(".") > 0) ? (Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")))) : ((Integer) propertiesBean.getValue());
                return value == 1;
            }
        }
        return false;
    }

    /**
     * Reads on/off from the level itself: the first type 17 value counts as on at 241 or more, so
     * 242 is on and 0 is off.
     */
    private boolean isOpen3(SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties == null) {
            return false;
        }
        if (properties.size() >= 1) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 17) {
                    int value = (propertiesBean.getValue().toString().indexOf(".") > 0) ? (Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")))) : ((Integer) propertiesBean.getValue());
                    return value >= 241;
                }
            }
        }
        return false;
    }

    /**
     * Writes level into the first type 17 property only; does nothing when there is none or the
     * list is null, and leaves check flags alone.
     */
    private void setLevel(int level, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties == null)
            return;
        if (properties.size() >= 1) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                if (propertiesBean.getProperty_type() == 17) {
                    propertiesBean.setValue(level);
                    break;
                }
            }
        }
    }

    /**
     * Works on every type 17 property. Opening turns any value up to 241 into 241, so 0 becomes
     * 241 while 242 or 243 stay; closing turns 241 or more into 0.
     */
    private void setSwitch2(boolean open, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties == null)
            return;
        for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
            if (propertiesBean.getProperty_type() != 17) continue;
            int value;
            value = (propertiesBean.getValue().toString().indexOf(".") > 0) ? (Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")))) : ((Integer) propertiesBean.getValue());
            if (value <= 241 && open) {
                propertiesBean.setValue(241);
                continue;
            }
            if (value >= 241 && (!open)) {
                propertiesBean.setValue(0);
            }
        }
    }

    /**
     * Redraws the dev_type 37 row from its type 17 value; when several type 17 properties exist,
     * the last one wins because the loop does not stop early.
     */
    private void setNewAirPanelU(View view, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU:" + new Gson().toJson(endpointsBean));
        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
        TextView openSwitch = view.findViewById(R.id.openSwitch);
        TextView closeSwitch = view.findViewById(R.id.closeSwitch);

        ImageView airLevel1 = view.findViewById(R.id.airLevel1);
        ImageView airLevel2 = view.findViewById(R.id.airLevel2);
        ImageView airLevel3 = view.findViewById(R.id.airLevel3);

        int value = 0;
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties != null && properties.size() >= 1) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                Logger.d("Logger", "TipIntelSceneDeviceDialog_log:setNewAirU: key:" + propertiesBean.getProperty_type() + ",value:" + propertiesBean.getValue());

                if (propertiesBean.getProperty_type() == 17) {
                    value = (propertiesBean.getValue().toString().indexOf(".") > 0) ?
                            (Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")))) :
                            ((Integer) propertiesBean.getValue());
                }
            }
        }
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + value);

        // values from 241 upwards mean switched on, 241 to 243 are the levels
        iv_item_show.setSelected(endpointsBean.isCheck());
        openSwitch.setSelected(value >= 241);
        closeSwitch.setSelected(!(value >= 241));
        airLevel1.setSelected(false);
        airLevel2.setSelected(false);
        airLevel3.setSelected(false);
        // Level buttons are lit only while on: 241 lights level 1, 242 level 2, 243 or more level
        // 3.
        if (value >= 241) {
            airLevel1.setSelected(value <= 241);
            airLevel2.setSelected(value == 242);
            airLevel3.setSelected(value >= 243);
        }
    }

    /**
     * Redraws a panel key row: tick from the check flag, name from devname or else a fixed label
     * followed by the index, open and close from the first property, and the add-result text with
     * the same mapping as the other rows. A switch value other than 0 or 1 selects neither label.
     */
    private void setUI81(View view, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
        TextView tv_name = view.findViewById(R.id.light1);
        TextView openSwitch = view.findViewById(R.id.openSwitch);
        TextView closeSwitch = view.findViewById(R.id.closeSwitch);
        iv_item_show.setSelected(endpointsBean.isCheck());
        String light1 = "\u706f" + endpointsBean.getIndex();
        String devname = endpointsBean.getDevname();
        tv_name.setText(TextUtils.isEmpty(devname) ? light1 : devname);
        openSwitch.setSelected(getSwitchValue(endpointsBean) == 1);
        closeSwitch.setSelected(getSwitchValue(endpointsBean) == 0);
        TextView tv_item_state2 = view.findViewById(R.id.tv_item_state);
        if (endpointsBean.getAddResult() == 0) {
            tv_item_state2.setVisibility(View.INVISIBLE);
        } else {
            tv_item_state2.setVisibility(View.VISIBLE);
            if (endpointsBean.getAddResult() == 1) {
                tv_item_state2.setText("\u60c5\u666f\u914d\u7f6e\u5931\u8d25");
            } else if (endpointsBean.getAddResult() == 2) {
                tv_item_state2.setText("\u60c5\u666f\u914d\u7f6e\u5df2\u6ee1");
            } else {
                tv_item_state2.setText("\u60c5\u666f\u914d\u7f6e\u4e0d\u652f\u6301");
            }
        }
    }

    /**
     * Redraws the dev_type 46 and 101 row. It needs more than one property, reads every property
     * with the dot rule, takes open from a type 0 value of 1 and the level from type 17.
     */
    private void setNewAirU(View view, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU:" + new Gson().toJson(endpointsBean));
        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
        TextView openSwitch = view.findViewById(R.id.openSwitch);
        TextView closeSwitch = view.findViewById(R.id.closeSwitch);

        ImageView airLevel1 = view.findViewById(R.id.airLevel1);
        ImageView airLevel2 = view.findViewById(R.id.airLevel2);
        ImageView airLevel3 = view.findViewById(R.id.airLevel3);

        boolean open = false;
        int level = 0;

        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = endpointsBean.getProperties();
        if (properties != null && properties.size() > 1) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean propertiesBean : properties) {
                int value = 0;
                value = (propertiesBean.getValue().toString().indexOf(".") > 0) ?
                        (Integer.parseInt(propertiesBean.getValue().toString().substring(0, propertiesBean.getValue().toString().indexOf(".")))) :
                        ((Integer) propertiesBean.getValue());
                if (propertiesBean.getProperty_type() == 0) {
                    open = value == 1;
                } else if (propertiesBean.getProperty_type() == 17) {
                    level = value;
                }
            }
        }
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + open);
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + level);

        iv_item_show.setSelected(endpointsBean.isCheck());
        openSwitch.setSelected(open);
        closeSwitch.setSelected(!open);
        airLevel1.setSelected(false);
        airLevel2.setSelected(false);
        airLevel3.setSelected(false);
        // While on, a level of 0 or 1 lights button 1, 2 lights button 2 and 3 or more lights
        // button 3; while off none is lit.
        if (open) {
            airLevel1.setSelected(level <= 1);
            airLevel2.setSelected(level == 2);
            airLevel3.setSelected(level >= 3);
        }
    }
}
