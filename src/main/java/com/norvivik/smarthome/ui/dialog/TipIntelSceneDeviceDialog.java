/*
 * Shows a dialog where the user picks, endpoint by endpoint, which events and properties of one
 * device a scene link should use, and then hands that device back to a listener. onCreate fills a
 * flow layout with one row per endpoint of devicelistBean. The adapter's getView picks a row
 * layout by the device's dev_type, for some types replaces the endpoint's events or properties
 * with fixed lists, and wires click handlers that change the endpoint beans in place. Helper
 * methods read those beans back to repaint a row or to write switch and level values, and
 * initCheck folds event and property flags into the endpoint's own check flag. The footer's right
 * text dismisses the dialog and passes the same edited device object to clickRight only when some
 * endpoint is checked, while the left text dismisses and calls clickLeft.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Cell;
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.listbean.WarningTypeBean;
import com.norvivik.smarthome.listener.SeekBarChangeListenerAdapter;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as the click listener only for the two footer texts. Each control inside a row gets its own
 * anonymous listener, created in getView, which captures that row's endpoint bean and views.
 */
public class TipIntelSceneDeviceDialog extends AlertDialog implements View.OnClickListener {

    /**
     * Set through setListener and read only in onClick, which tests it for null before each call.
     * Without a listener the footer texts still dismiss the dialog.
     */
    public ITipDialogListener mListener;
    /**
     * The device being edited. Row handlers change its endpoint beans in place, and onClick passes
     * this same object to clickRight, so the caller sees every edit. The two constructors that
     * take no device leave it null, and onCreate reads its endpoints at once, so a caller using
     * them must assign this field before the dialog is shown.
     */
    public SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicelistBean;
    /**
     * Reassigned by getView for each row of dev_type 34, 51 or 95, so once the layout is built it
     * refers to the bar of the last such row inflated. For that reason row handlers never read it
     * back: they use a local copy, the bar passed into the callback, or a fresh lookup inside the
     * row view.
     */
    public SeekBar mSeekBar;

    /**
     * Replaces any earlier listener. Null is accepted, because onClick checks for null before
     * calling.
     */
    public void setListener(ITipDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Leaves devicelistBean null, so the field must be assigned before onCreate runs.
     */
    public TipIntelSceneDeviceDialog(Context context) {
        super(context);
    }

    /**
     * Passes the cancel settings through to AlertDialog. Like the one-argument form, it leaves
     * devicelistBean unset.
     */
    public TipIntelSceneDeviceDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Keeps the given device object itself rather than a copy. This is what lets the caller read
     * the user's choices from it after clickRight.
     */
    public TipIntelSceneDeviceDialog(Context context, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean list) {
        super(context);
        devicelistBean = list;
    }


    /**
     * Builds the content once, when the dialog is first created: the footer listeners and one
     * adapter whose rows TagFlowLayout produces lazily through getView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default AlertDialog content, so every findViewById in this method must name
        // an id inside item_add_onekey_select.
        this.setContentView(R.layout.item_add_onekey_select);
        TagFlowLayout tagFlowLayout = findViewById(R.id.ll_add_item);
        TextView tv_item_left = findViewById(R.id.tv_item_left);
        TextView tv_item_right = findViewById(R.id.tv_item_right);
        // Both footer texts route to this dialog's onClick, which tells them apart by view id.
        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);
        // The adapter is built over the live endpoint list. Rows therefore appear in list order,
        // and each getView call receives the real endpoint bean, which its handlers edit directly.
        TagAdapter<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean> endpointAdapter = new TagAdapter<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean>(devicelistBean.getEndpoints()) {
            // Runs once for each endpoint when the flow layout asks for its row. For dev_type 6,
            // 33, 5, 4 and 34 it first replaces the endpoint's events or properties with fixed
            // lists, so whatever those lists held before is lost each time this runs.
            @Override
            public View getView(FlowLayout parent, int position, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean) {
                // Every dev_type branch below assigns this, including the fallback and the
                // empty-row cases, so the method does not return the initial null.
                View view = null;

                // dev_type 6 gets four events, of types 0, 1, 3 and 16, each with value 1, in that
                // list order. The four tap areas map to list indexes 1, 0, 2 and 3. So the first
                // area toggles the type 1 event and the second area toggles the type 0 event.
                if (devicelistBean.getDev_type() == 6) {
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> list = new ArrayList<>();
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean1 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                    eventsBean1.setEvent_type(0);
                    eventsBean1.setValue(1);

                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean2 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                    eventsBean2.setEvent_type(1);
                    eventsBean2.setValue(1);

                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean3 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                    eventsBean3.setEvent_type(3);
                    eventsBean3.setValue(1);

                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean4 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                    eventsBean4.setEvent_type(16);
                    eventsBean4.setValue(1);

                    list.add(eventsBean1);
                    list.add(eventsBean2);
                    list.add(eventsBean3);
                    list.add(eventsBean4);
                    // Overwrites whatever events the endpoint carried, so the handlers below can
                    // index 0 to 3 without bounds checks.
                    endpointsBean.setEvents(list);
                    view = Global.inflate(R.layout.item_add_intel_button, parent);
                    ImageView iv_intel_button_one = view.findViewById(R.id.iv_intel_button_one);
                    ImageView iv_intel_button_two = view.findViewById(R.id.iv_intel_button_two);
                    ImageView iv_intel_button_three = view.findViewById(R.id.iv_intel_button_three);
                    ImageView iv_intel_button_four = view.findViewById(R.id.iv_intel_button_four);

                    LinearLayout ll_intel_button_one = view.findViewById(R.id.ll_intel_button_one);
                    LinearLayout ll_intel_button_two = view.findViewById(R.id.ll_intel_button_two);
                    LinearLayout ll_intel_button_three = view.findViewById(R.id.ll_intel_button_three);
                    LinearLayout ll_intel_button_four = view.findViewById(R.id.ll_intel_button_four);
                    // All four areas start dimmed, to match freshly built events. The icons keep
                    // whatever background the layout gives them until their first tap.
                    ll_intel_button_one.setAlpha(0.5f);
                    ll_intel_button_two.setAlpha(0.5f);
                    ll_intel_button_three.setAlpha(0.5f);
                    ll_intel_button_four.setAlpha(0.5f);

                    // Each tap flips the event's check flag and mirrors it in the view. A checked
                    // event gets alpha 1 and the select_bt image; an unchecked one gets alpha 0.5
                    // and select_bt_none. Two taps return the area to its start state.
                    ll_intel_button_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(1).isCheck()) {
                                ll_intel_button_one.setAlpha(0.5f);
                                endpointsBean.getEvents().get(1).setCheck(false);
                                iv_intel_button_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                ll_intel_button_one.setAlpha(1f);
                                endpointsBean.getEvents().get(1).setCheck(true);
                                iv_intel_button_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                            // Recomputes the endpoint flag from all events and properties.
                            // initCheck also walks getProperties(), which this branch does not
                            // set, so the endpoint must already hold a non-null properties list.
                            // For example, with only the type 1 event checked, the endpoint check
                            // becomes true; unchecking that event makes it false again unless some
                            // property is checked.
                            initCheck(endpointsBean);
                        }
                    });
                    // The second area drives list index 0, which is the type 0 event.
                    ll_intel_button_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(0).isCheck()) {
                                ll_intel_button_two.setAlpha(0.5f);
                                endpointsBean.getEvents().get(0).setCheck(false);
                                iv_intel_button_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                ll_intel_button_two.setAlpha(1f);
                                endpointsBean.getEvents().get(0).setCheck(true);
                                iv_intel_button_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                            initCheck(endpointsBean);
                        }
                    });
                    // The third and fourth areas drive indexes 2 and 3, which are the type 3 and
                    // type 16 events.
                    ll_intel_button_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(2).isCheck()) {
                                ll_intel_button_three.setAlpha(0.5f);
                                endpointsBean.getEvents().get(2).setCheck(false);
                                iv_intel_button_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                ll_intel_button_three.setAlpha(1f);
                                endpointsBean.getEvents().get(2).setCheck(true);
                                iv_intel_button_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                            initCheck(endpointsBean);
                        }
                    });
                    ll_intel_button_four.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(3).isCheck()) {
                                ll_intel_button_four.setAlpha(0.5f);
                                endpointsBean.getEvents().get(3).setCheck(false);
                                iv_intel_button_four.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                ll_intel_button_four.setAlpha(1f);
                                endpointsBean.getEvents().get(3).setCheck(true);
                                iv_intel_button_four.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                            initCheck(endpointsBean);
                        }
                    });
                } else if (devicelistBean.getDev_type() == 33 || devicelistBean.getDev_type() == 5) {
                    // dev_type 33 or 5 gets three events, of types 0, 2 and 3, each with value 1.
                    // Unlike dev_type 6, the click targets here are the icons rather than the
                    // surrounding layouts, and icon n toggles list index n-1, in order.
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> list = new ArrayList<>();
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean1 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                    eventsBean1.setEvent_type(0);
                    eventsBean1.setValue(1);

                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean2 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                    eventsBean2.setEvent_type(2);
                    eventsBean2.setValue(1);

                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean3 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                    eventsBean3.setEvent_type(3);
                    eventsBean3.setValue(1);

                    list.add(eventsBean1);
                    list.add(eventsBean2);
                    list.add(eventsBean3);
                    // Overwrites the endpoint's events, which fixes the three indexes the handlers
                    // below rely on.
                    endpointsBean.setEvents(list);
                    view = Global.inflate(R.layout.item_add_intel_detector, parent);
                    ImageView iv_intel_detector_one = view.findViewById(R.id.iv_intel_detector_one);
                    ImageView iv_intel_detector_two = view.findViewById(R.id.iv_intel_detector_two);
                    ImageView iv_intel_detector_three = view.findViewById(R.id.iv_intel_detector_three);

                    LinearLayout ll_intel_detector_one = view.findViewById(R.id.ll_intel_detector_one);
                    LinearLayout ll_intel_detector_two = view.findViewById(R.id.ll_intel_detector_two);
                    LinearLayout ll_intel_detector_three = view.findViewById(R.id.ll_intel_detector_three);
                    ll_intel_detector_one.setAlpha(0.5f);
                    ll_intel_detector_two.setAlpha(0.5f);
                    ll_intel_detector_three.setAlpha(0.5f);

                    // The listener sits on the icon, but the dimming is applied to the surrounding
                    // layout, so one state is shown across two views.
                    iv_intel_detector_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(0).isCheck()) {
                                ll_intel_detector_one.setAlpha(0.5f);
                                endpointsBean.getEvents().get(0).setCheck(false);
                                iv_intel_detector_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                ll_intel_detector_one.setAlpha(1f);
                                endpointsBean.getEvents().get(0).setCheck(true);
                                iv_intel_detector_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                            initCheck(endpointsBean);
                        }
                    });
                    iv_intel_detector_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(1).isCheck()) {
                                ll_intel_detector_two.setAlpha(0.5f);
                                endpointsBean.getEvents().get(1).setCheck(false);
                                iv_intel_detector_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                ll_intel_detector_two.setAlpha(1f);
                                endpointsBean.getEvents().get(1).setCheck(true);
                                iv_intel_detector_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                            initCheck(endpointsBean);
                        }
                    });
                    iv_intel_detector_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(2).isCheck()) {
                                ll_intel_detector_three.setAlpha(0.5f);
                                endpointsBean.getEvents().get(2).setCheck(false);
                                iv_intel_detector_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                ll_intel_detector_three.setAlpha(1f);
                                endpointsBean.getEvents().get(2).setCheck(true);
                                iv_intel_detector_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                            initCheck(endpointsBean);
                        }
                    });
                } else if (devicelistBean.getDev_type() == 4) {
                    // dev_type 4 gets events of types 0, 3 and 8, each with value 1, plus one
                    // property of type 1 with value 0 and method 1. The first icon controls that
                    // property. Icons two to four toggle events 0, 1 and 2.
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> list = new ArrayList<>();
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean1 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                    eventsBean1.setEvent_type(0);
                    eventsBean1.setValue(1);

                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean2 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                    eventsBean2.setEvent_type(3);
                    eventsBean2.setValue(1);

                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                    propertiesBean.setProperty_type(1);
                    propertiesBean.setValue(0);
                    propertiesBean.setMethod(1);

                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean3 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean();
                    eventsBean3.setEvent_type(8);
                    eventsBean3.setValue(1);

                    list.add(eventsBean1);
                    list.add(eventsBean2);
                    list.add(eventsBean3);
                    endpointsBean.setEvents(list);
                    // singletonList has a fixed size, so this endpoint's property list can no
                    // longer grow or shrink. The handlers only change fields of its single
                    // element, which is allowed.
                    endpointsBean.setProperties(Collections.singletonList(propertiesBean));
                    view = Global.inflate(R.layout.item_add_intel_door, parent);
                    ImageView iv_intel_door_one = view.findViewById(R.id.iv_intel_door_one);
                    ImageView iv_intel_door_two = view.findViewById(R.id.iv_intel_door_two);
                    ImageView iv_intel_door_three = view.findViewById(R.id.iv_intel_door_three);
                    ImageView iv_intel_door_four = view.findViewById(R.id.iv_intel_door_four);

                    // These pills and texts are looked up in the row view. They are therefore
                    // distinct from the dialog's footer texts with the ids tv_item_left and
                    // tv_item_right, and tapping them does not dismiss anything.
                    ImageView iv_item_select_left = view.findViewById(R.id.iv_item_select_left);
                    ImageView iv_item_select_right = view.findViewById(R.id.iv_item_select_right);

                    TextView tv_item_left = view.findViewById(R.id.tv_item_left);
                    TextView tv_item_right = view.findViewById(R.id.tv_item_right);

                    LinearLayout ll_intel_door_one = view.findViewById(R.id.ll_intel_door_one);
                    LinearLayout ll_intel_door_two = view.findViewById(R.id.ll_intel_door_two);
                    LinearLayout ll_intel_door_three = view.findViewById(R.id.ll_intel_door_three);
                    LinearLayout ll_intel_door_four = view.findViewById(R.id.ll_intel_door_four);
                    // The four door areas start dimmed. The first icon's selected flag starts at
                    // the layout default.
                    ll_intel_door_one.setAlpha(0.5f);
                    ll_intel_door_two.setAlpha(0.5f);
                    ll_intel_door_three.setAlpha(0.5f);
                    ll_intel_door_four.setAlpha(0.5f);

                    // The first icon keeps its state in the view's selected flag rather than in a
                    // bean flag. Turning it on sets the property value to 1 and highlights the
                    // left pill. Turning it off greys both pills and clears the property check,
                    // but leaves the property value as it was.
                    iv_intel_door_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (iv_intel_door_one.isSelected()) {
                                ll_intel_door_one.setAlpha(0.5f);
                                iv_intel_door_one.setSelected(false);
                                iv_intel_door_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));

                                //关闭门磁，左右选择按钮都为灰色。
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                endpointsBean.getProperties().get(0).setCheck(false);
                            } else {
                                ll_intel_door_one.setAlpha(1f);
                                iv_intel_door_one.setSelected(true);
                                iv_intel_door_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                //打开按钮，左侧按钮默认选中。
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                                endpointsBean.getProperties().get(0).setValue(1);
                                endpointsBean.getProperties().get(0).setCheck(true);
                            }
                            // Folds the property check into the endpoint flag. For example, with
                            // all events unchecked, turning the icon off makes the endpoint check
                            // false.
                            initCheck(endpointsBean);
                        }
                    });

                    // Pill taps set the property value (left 1, right 0) and mark the property
                    // checked. They do not call initCheck, so they affect the endpoint flag only
                    // when a later icon tap in this row does.
                    iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            //门磁“选择”左选择为打开状态
                            endpointsBean.getProperties().get(0).setValue(1);
                            endpointsBean.getProperties().get(0).setCheck(true);
                        }
                    });
                    // The right pill highlights itself, greys the left one and stores value 0.
                    iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                            //门磁“选择”右选择为关闭状态
                            endpointsBean.getProperties().get(0).setValue(0);
                            endpointsBean.getProperties().get(0).setCheck(true);
                        }
                    });
                    // Icons two, three and four toggle events 0, 1 and 2. In build order these are
                    // the types 0, 3 and 8.
                    iv_intel_door_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(0).isCheck()) {
                                ll_intel_door_two.setAlpha(0.5f);
                                endpointsBean.getEvents().get(0).setCheck(false);
                                iv_intel_door_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                ll_intel_door_two.setAlpha(1f);
                                endpointsBean.getEvents().get(0).setCheck(true);
                                iv_intel_door_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                            initCheck(endpointsBean);
                        }
                    });
                    iv_intel_door_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(1).isCheck()) {
                                ll_intel_door_three.setAlpha(0.5f);
                                endpointsBean.getEvents().get(1).setCheck(false);
                                iv_intel_door_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                ll_intel_door_three.setAlpha(1f);
                                endpointsBean.getEvents().get(1).setCheck(true);
                                iv_intel_door_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                            initCheck(endpointsBean);
                        }
                    });
                    iv_intel_door_four.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(2).isCheck()) {
                                ll_intel_door_four.setAlpha(0.5f);
                                endpointsBean.getEvents().get(2).setCheck(false);
                                iv_intel_door_four.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                ll_intel_door_four.setAlpha(1f);
                                endpointsBean.getEvents().get(2).setCheck(true);
                                iv_intel_door_four.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                            initCheck(endpointsBean);
                        }
                    });

                } else if (devicelistBean.getDev_type() == 34) {
                    // dev_type 34 gets two properties. Index 0 (type 0, value 0, method 1) is set
                    // by the left and right pills. Index 1 (type 2, value 1, method 0) takes its
                    // method from the three method pills and its value from the seek bar.
                    List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> list = new ArrayList<>();
                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                    propertiesBean.setProperty_type(0);
                    propertiesBean.setValue(0);
                    propertiesBean.setMethod(1);

                    SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean2 = new SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean();
                    propertiesBean2.setProperty_type(2);
                    propertiesBean2.setValue(1);
                    propertiesBean2.setMethod(0);

                    list.add(propertiesBean);
                    list.add(propertiesBean2);
                    // Replaces the endpoint's properties, so indexes 0 and 1, used by the handlers
                    // below, exist.
                    endpointsBean.setProperties(list);
                    // itemView is a second, effectively final name for the row. The handlers below
                    // capture it, while view is a plain local that is reassigned in the same
                    // method.
                    View itemView = Global.inflate(R.layout.item_add_intel_lamp_list, parent);
                    view = itemView;
                    // Written to the shared field. The handlers in this branch do not read the
                    // field back.
                    mSeekBar = view.findViewById(R.id.id_seek_bar);
                    ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    ImageView iv_item_select_left = view.findViewById(R.id.iv_item_select_left);
                    TextView tv_item_left = view.findViewById(R.id.tv_item_left);
                    ImageView iv_item_select_right = view.findViewById(R.id.iv_item_select_right);
                    TextView tv_item_right = view.findViewById(R.id.tv_item_right);
                    ImageView iv_method_select_left = view.findViewById(R.id.iv_method_select_left);
                    TextView tv_method_config_left = view.findViewById(R.id.tv_method_config_left);
                    ImageView iv_method_select_min = view.findViewById(R.id.iv_method_select_min);
                    TextView tv_method_select_min = view.findViewById(R.id.tv_method_select_min);
                    ImageView iv_method_select_right = view.findViewById(R.id.iv_method_select_right);
                    TextView tv_method_config_right = view.findViewById(R.id.tv_method_config_right);

                    TextView tv_add_method_config = view.findViewById(R.id.tv_add_method_config);
                    // Only a null name falls back to the fixed label. An empty name is shown as it
                    // is.
                    tv_name.setText(endpointsBean.getName()==null?"灯":endpointsBean.getName());
                    // The whole row starts dimmed, and the row toggle switches it between alpha
                    // 0.5 and 1.
                    view.setAlpha(0.5f);

                    iv_item_select_left.setClickable(false);
                    iv_item_select_right.setClickable(false);
                    iv_method_select_left.setClickable(false);
                    iv_method_select_min.setClickable(false);
                    iv_method_select_right.setClickable(false);

                    // Stays disabled until the row is ticked, so property index 1's value can be
                    // dragged only on a ticked row.
                    mSeekBar.setEnabled(false);
                    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        // Writes only when a drag ends, so intermediate progress values never
                        // reach the bean. The label follows the thumb: with the thumb's left edge
                        // at 120 and the bar at x 30, the label goes to x 150.
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            endpointsBean.getProperties().get(1).setValue(seekBar.getProgress());
                            tv_add_method_config.setText(seekBar.getProgress() + "");
                            Rect rect = seekBar.getThumb().getBounds();
                            tv_add_method_config.setX(rect.left + seekBar.getX());
                        }
                    });
                    // Uses the endpoint's own check flag as the row state, without calling
                    // initCheck.
                    view.findViewById(R.id.iv_item_show).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.isCheck()) {
                                itemView.setAlpha(0.5f);
                                iv_item_select_left.setClickable(false);
                                iv_item_select_right.setClickable(false);
                                iv_method_select_left.setClickable(false);
                                iv_method_select_min.setClickable(false);
                                iv_method_select_right.setClickable(false);

                                // Unticking leaves both properties' values and checks as they
                                // were. Only the endpoint flag and the row's look change.
                                endpointsBean.setCheck(false);
                                ((SeekBar) itemView.findViewById(R.id.id_seek_bar)).setEnabled(false);

                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));

                            } else {
                                itemView.setAlpha(1f);
                                iv_item_select_left.setClickable(true);
                                iv_item_select_right.setClickable(true);
                                iv_method_select_left.setClickable(true);
                                iv_method_select_min.setClickable(true);
                                iv_method_select_right.setClickable(true);
                                // Ticking re-enables the bar by looking it up again in itemView
                                // rather than through mSeekBar, which may by then point at another
                                // row.
                                endpointsBean.setCheck(true);
                                ((SeekBar) itemView.findViewById(R.id.id_seek_bar)).setEnabled(true);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                // Each tick resets the on/off choice to the right pill, with
                                // property index 0 at value 0 and checked. Any earlier pill choice
                                // is discarded.
                                endpointsBean.getProperties().get(0).setValue(0);
                                endpointsBean.getProperties().get(0).setCheck(true);
                            }
                        }
                    });
                    // The left pill stores value 1 on property index 0, the right pill value 0.
                    // Both mark that property checked.
                    iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            endpointsBean.getProperties().get(0).setValue(1);
                            endpointsBean.getProperties().get(0).setCheck(true);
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
                            endpointsBean.getProperties().get(0).setCheck(true);
                        }
                    });
                    // The three method pills set property index 1's method to 0, 1 or 2 and
                    // highlight only the tapped pill. The _s and min images mark the chosen pill
                    // and the _us images mark the others.
                    iv_method_select_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_method_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_method_config_left.setTextColor(getContext().getResources().getColor(R.color.white));

                            iv_method_select_min.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min_us));
                            tv_method_select_min.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_method_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_method_config_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            endpointsBean.getProperties().get(1).setMethod(0);
                            endpointsBean.getProperties().get(1).setCheck(true);
                        }
                    });

                    iv_method_select_min.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_method_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_method_config_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));

                            iv_method_select_min.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min));
                            tv_method_select_min.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_method_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_method_config_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            endpointsBean.getProperties().get(1).setMethod(1);
                            endpointsBean.getProperties().get(1).setCheck(true);
                        }
                    });
                    iv_method_select_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_method_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_method_config_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));

                            iv_method_select_min.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min_us));
                            tv_method_select_min.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_method_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_method_config_right.setTextColor(getContext().getResources().getColor(R.color.white));
                            endpointsBean.getProperties().get(1).setMethod(2);
                            endpointsBean.getProperties().get(1).setCheck(true);
                        }
                    });
                } else if (devicelistBean.getDev_type() == 51) {
                    // dev_type 51 works on property index 0 of the endpoint's existing list, so
                    // that list must be non-null and non-empty. The bean is logged as JSON before
                    // use.
                    Logger.d("Logger","TipIntelSceneDeviceDialog_log:getView:"+new Gson().toJson(endpointsBean));
                    // A one-element array, so that the lambdas below can update it. It holds the
                    // last dragged level, starting from the bean's stored value, and ticking the
                    // row or tapping open restores it.
                    int[] preVal = {endpointsBean.getProperties().get(0).getValue()};
                    view = Global.inflate(R.layout.item_add_intel_curtain_motor_lt, parent);
                    mSeekBar = view.findViewById(R.id.id_seek_bar);
                    // Local copies of the bar and the row for the lambdas. The bar must be
                    // captured here because mSeekBar is reassigned when later rows are built.
                    SeekBar rowSeekBar = mSeekBar;
                    View finalView = view;
                    // Only the end of a drag is handled. The level and preVal both take the
                    // progress, so a later untick and re-tick comes back to it.
                    mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListenerAdapter() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int value = seekBar.getProgress();
                            endpointsBean.getProperties().get(0).setValue(value);
                            preVal[0] = value;
                            setCurtainTVUI(finalView,endpointsBean);
                        }
                    });
                    // Unticking sets the level and the bar to 0 but keeps preVal. Ticking restores
                    // preVal, or 100 when preVal is 0. For example: drag to 40, untick gives 0,
                    // re-tick gives 40. If the stored level was 0 and nothing was dragged, re-tick
                    // gives 100.
                    view.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                        boolean val = !endpointsBean.isCheck();
                        if (!val){
                            endpointsBean.getProperties().get(0).setValue(0);
                            rowSeekBar.setProgress(0);
                        }else{
                            endpointsBean.getProperties().get(0).setValue(preVal[0]>0?preVal[0]:100);
                            rowSeekBar.setProgress(endpointsBean.getProperties().get(0).getValue());
                        }
                        endpointsBean.setCheck(val);
                        setCurtainTVUI(finalView,endpointsBean);
                    });
                    // Open and close are ignored on an unticked row. Open restores preVal, or 100,
                    // just as a tick does; close sets the level to 0. Neither one changes preVal.
                    view.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                        if(!endpointsBean.isCheck())
                            return;
                        endpointsBean.getProperties().get(0).setValue(preVal[0]>0?preVal[0]:100);
                        rowSeekBar.setProgress(endpointsBean.getProperties().get(0).getValue());
                        setCurtainTVUI(finalView, endpointsBean);
                    });
                    view.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                        if(!endpointsBean.isCheck())
                            return;
                        endpointsBean.getProperties().get(0).setValue(0);
                        rowSeekBar.setProgress(0);
                        setCurtainTVUI(finalView, endpointsBean);
                    });
                    // Seeds the bar from the stored level, then repaints the row in a posted
                    // Runnable. That Runnable runs after the current work on the UI thread, which
                    // gives the bar a chance to be laid out before setCurtainTVUI reads its thumb
                    // bounds and x position.
                    mSeekBar.setProgress(endpointsBean.getProperties().get(0).getValue());
                    mSeekBar.post(new Runnable() {
                        @Override
                        public void run() {
                            setCurtainTVUI(finalView, endpointsBean);
                        }
                    });
                    // The method pills write property index 0's method (0, 1 or 2), but only on a
                    // ticked row. setCurtainTVUI then highlights the matching pill only while the
                    // level is above 0.
                    view.findViewById(R.id.iv_method_select_left).setOnClickListener(v -> {
                        if(!endpointsBean.isCheck())
                            return;
                        endpointsBean.getProperties().get(0).setMethod(0);
                        setCurtainTVUI(finalView, endpointsBean);
                    });
                    view.findViewById(R.id.iv_method_select_min).setOnClickListener(v -> {
                        if(!endpointsBean.isCheck())
                            return;
                        endpointsBean.getProperties().get(0).setMethod(1);
                        setCurtainTVUI(finalView, endpointsBean);
                    });
                    view.findViewById(R.id.iv_method_select_right).setOnClickListener(v -> {
                        if(!endpointsBean.isCheck())
                            return;
                        endpointsBean.getProperties().get(0).setMethod(2);
                        setCurtainTVUI(finalView, endpointsBean);
                    });
                }else if (devicelistBean.getDev_type() == 46 || devicelistBean.getDev_type() == 101){
                    // dev_type 46 and 101 share the air layout and the pair of type 0 and type 17
                    // properties read by isOpen and getLevel. For 101 the middle level row is
                    // hidden.
                    view = Global.inflate(R.layout.item_add_onekey_new_air_layout,parent);
                    Logger.d("Logger","TipIntelSceneDeviceDialog_log:getView:"+new Gson().toJson(endpointsBean));
                    if(devicelistBean.getDev_type() == 101){
                        view.findViewById(R.id.ll_air_level_2).setVisibility(View.GONE);
                    }else{
                        view.findViewById(R.id.ll_air_level_2).setVisibility(View.VISIBLE);
                    }
                    View finalView3 = view;
                    // The tick toggles only the endpoint flag. Switch and level values stay as
                    // they are.
                    view.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                        endpointsBean.setCheck(!endpointsBean.isCheck());
                        setNewAirU(finalView3,endpointsBean);
                    });
                    // Open acts only when the device is not already open and the row is ticked.
                    // setSwitch then sets the type 0 value to 1 and raises a type 17 level of 0 or
                    // less to 1.
                    view.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                        if(isOpen(endpointsBean))
                            return;
                        if(!endpointsBean.isCheck())
                            return;
                        setSwitch(true,endpointsBean);
                        setNewAirU(finalView3,endpointsBean);
                    });
                    // Close acts only when the device is open and the row is ticked. setSwitch
                    // then sets the type 0 value to 0 and clears the type 17 check, but keeps the
                    // level.
                    view.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                        if(!isOpen(endpointsBean))
                            return;
                        if(!endpointsBean.isCheck())
                            return;
                        setSwitch(false,endpointsBean);
                        setNewAirU(finalView3,endpointsBean);
                    });
                    // The level buttons act only when the device is open, the row is ticked and
                    // the level would change. Level 1 applies when the current level is above 1,
                    // level 2 when it is not 2, and level 3 when it is below 3. For example, with
                    // the current level at 3, tapping level 1 makes setLevel write 1 and check the
                    // type 17 property.
                    view.findViewById(R.id.airLevel1).setOnClickListener(v -> {
                        if(isOpen(endpointsBean)) {
                            if (getLevel(endpointsBean) > 1) {
                                if(!endpointsBean.isCheck())
                                    return;
                                setLevel(1,endpointsBean);
                                setNewAirU(finalView3, endpointsBean);
                            }
                        }
                    });
                    view.findViewById(R.id.airLevel2).setOnClickListener(v -> {
                        if(isOpen(endpointsBean)){
                            if(getLevel(endpointsBean) != 2){
                                if(!endpointsBean.isCheck())
                                    return;
                                setLevel(2,endpointsBean);
                                setNewAirU(finalView3, endpointsBean);
                            }
                        }
                    });
                    view.findViewById(R.id.airLevel3).setOnClickListener(v -> {
                        if(isOpen(endpointsBean)){
                            if(getLevel(endpointsBean) < 3){
                                if(!endpointsBean.isCheck())
                                    return;
                                setLevel(3,endpointsBean);
                                setNewAirU(finalView3, endpointsBean);
                            }
                        }
                    });
                    // Paints the row from the bean right away, before any handler has run.
                    setNewAirU(view, endpointsBean);
                } else if (devicelistBean.getDev_type() == 37) {
                    // dev_type 37 uses the same layout, but its switch lives in property type 0x24
                    // and its levels are 0xf1, 0xf2 and 0xf3 (241 to 243). It goes through
                    // isOpen3, setSwitch2 and setNewAirPanelU instead.
                    view = Global.inflate(R.layout.item_add_onekey_new_air_layout,parent);
                    Logger.d("Logger","TipIntelSceneDeviceDialog_log:getView:"+new Gson().toJson(endpointsBean));
                    View finalView1 = view;
                    view.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                        endpointsBean.setCheck(!endpointsBean.isCheck());
                        setNewAirPanelU(finalView1,endpointsBean);
                    });
                    // The guards match the type 46 row. On open, setSwitch2 raises a type 17 level
                    // of 241 or less to 241. On close, it sets that level to 1.
                    view.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                        if(isOpen3(endpointsBean))
                            return;
                        if(!endpointsBean.isCheck())
                            return;
                        setSwitch2(true,endpointsBean);
                        setNewAirPanelU(finalView1,endpointsBean);
                    });
                    view.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                        if(!isOpen3(endpointsBean))
                            return;
                        if(!endpointsBean.isCheck())
                            return;
                        setSwitch2(false,endpointsBean);
                        setNewAirPanelU(finalView1,endpointsBean);
                    });
                    view.findViewById(R.id.airLevel1).setOnClickListener(v -> {
                        if(isOpen3(endpointsBean)) {
                            // Example: with the current level at 243, tapping level 1 passes the
                            // check 243 > 241, so setLevel writes 241. When getLevel returns 0,
                            // level 1 is ignored but levels 2 and 3 are accepted.
                            if (getLevel(endpointsBean) > 0xf1) {
                                if(!endpointsBean.isCheck())
                                    return;
                                setLevel(241,endpointsBean);
                                setNewAirPanelU(finalView1, endpointsBean);
                            }
                        }
                    });
                    view.findViewById(R.id.airLevel2).setOnClickListener(v -> {
                        if(isOpen3(endpointsBean)){
                            if(getLevel(endpointsBean) != 0xf2){
                                if(!endpointsBean.isCheck())
                                    return;
                                setLevel(242,endpointsBean);
                                setNewAirPanelU(finalView1, endpointsBean);
                            }
                        }
                    });
                    view.findViewById(R.id.airLevel3).setOnClickListener(v -> {
                        if(isOpen3(endpointsBean)){
                            if(getLevel(endpointsBean) < 0xf3){
                                if(!endpointsBean.isCheck())
                                    return;
                                setLevel(243,endpointsBean);
                                setNewAirPanelU(finalView1, endpointsBean);
                            }
                        }
                    });
                    // Initial paint from the bean.
                    setNewAirPanelU(view, endpointsBean);
                } else if (devicelistBean.getDev_type() == 82 || devicelistBean.getDev_type() == 86) {
                    // dev_type 82 or 86: only endpoints with index 1 or 2 get a switch row. Any
                    // other index gets item_add_smart_null, which has no handlers, so that
                    // endpoint cannot be ticked here.
                    Logger.d("Logger","TipIntelSceneDeviceDialog_log:getView:"+new Gson().toJson(endpointsBean));
                    if(endpointsBean.getIndex()==1||endpointsBean.getIndex()==2){
                        view = Global.inflate(R.layout.item_add_smart_81, parent);
                        View finalView2 = view;
                        view.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                            endpointsBean.setCheck(!endpointsBean.isCheck());
                            setUI81(finalView2,endpointsBean);
                        });
                        // isOpen2 needs only a non-empty list, unlike isOpen, so a single type 0
                        // property is enough for open and close to work.
                        view.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                            if(isOpen2(endpointsBean))
                                return;
                            if(!endpointsBean.isCheck())
                                return;
                            setSwitch(true,endpointsBean);
                            setUI81(finalView2,endpointsBean);
                        });
                        view.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                            if(!isOpen2(endpointsBean))
                                return;
                            if(!endpointsBean.isCheck())
                                return;
                            setSwitch(false,endpointsBean);
                            setUI81(finalView2,endpointsBean);
                        });
                        // Paints the row once at build time, from the stored name, tick flag and
                        // switch value.
                        setUI81(view, endpointsBean);
                    }else{
                        //空视图
                        view = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                }else if (devicelistBean.getDev_type() == 84) {
                    // dev_type 84 uses the same switch row as 82, shown for endpoint indexes below
                    // 5.
                    Logger.d("Logger","TipIntelSceneDeviceDialog_log:getView:"+new Gson().toJson(endpointsBean));
                    if(endpointsBean.getIndex()<5){
                        view = Global.inflate(R.layout.item_add_smart_81, parent);
                        View finalView2 = view;
                        view.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                            endpointsBean.setCheck(!endpointsBean.isCheck());
                            setUI81(finalView2,endpointsBean);
                        });
                        view.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                            if(isOpen2(endpointsBean))
                                return;
                            if(!endpointsBean.isCheck())
                                return;
                            setSwitch(true,endpointsBean);
                            setUI81(finalView2,endpointsBean);
                        });
                        view.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                            if(!isOpen2(endpointsBean))
                                return;
                            if(!endpointsBean.isCheck())
                                return;
                            setSwitch(false,endpointsBean);
                            setUI81(finalView2,endpointsBean);
                        });
                        setUI81(view, endpointsBean);
                    }else{
                        //空视图
                        view = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                }else if (devicelistBean.getDev_type() == 87 || devicelistBean.getDev_type() == 83) {
                    // dev_type 87 or 83 shows the switch row for endpoint indexes below 4.
                    Logger.d("Logger","TipIntelSceneDeviceDialog_log:getView:"+new Gson().toJson(endpointsBean));
                    if(endpointsBean.getIndex()<4){
                        view = Global.inflate(R.layout.item_add_smart_81, parent);
                        View finalView2 = view;
                        view.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                            endpointsBean.setCheck(!endpointsBean.isCheck());
                            setUI81(finalView2,endpointsBean);
                        });
                        view.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                            if(isOpen2(endpointsBean))
                                return;
                            if(!endpointsBean.isCheck())
                                return;
                            setSwitch(true,endpointsBean);
                            setUI81(finalView2,endpointsBean);
                        });
                        view.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                            if(!isOpen2(endpointsBean))
                                return;
                            if(!endpointsBean.isCheck())
                                return;
                            setSwitch(false,endpointsBean);
                            setUI81(finalView2,endpointsBean);
                        });
                        setUI81(view, endpointsBean);
                    }else{
                        //空视图
                        view = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                }else if (devicelistBean.getDev_type() == 85) {
                    // dev_type 85 shows the switch row only for endpoint index 1.
                    Logger.d("Logger","TipIntelSceneDeviceDialog_log:getView:"+new Gson().toJson(endpointsBean));
                    if(endpointsBean.getIndex() == 1){
                        view = Global.inflate(R.layout.item_add_smart_81, parent);
                        View finalView2 = view;
                        view.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                            endpointsBean.setCheck(!endpointsBean.isCheck());
                            setUI81(finalView2,endpointsBean);
                        });
                        view.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                            if(isOpen2(endpointsBean))
                                return;
                            if(!endpointsBean.isCheck())
                                return;
                            setSwitch(true,endpointsBean);
                            setUI81(finalView2,endpointsBean);
                        });
                        view.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                            if(!isOpen2(endpointsBean))
                                return;
                            if(!endpointsBean.isCheck())
                                return;
                            setSwitch(false,endpointsBean);
                            setUI81(finalView2,endpointsBean);
                        });
                        setUI81(view, endpointsBean);
                    }else{
                        //空视图
                        view = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                }else if(devicelistBean.getDev_type() == 20){
                    // dev_type 20 shows the switch row plus a list with one entry per event. The
                    // list is filled only when events is non-null.
                    view = Global.inflate(R.layout.item_add_smart_20,parent);
                    RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                    if(endpointsBean.getEvents()!=null){
                        RVBaseAdapter mAdapter = new RVBaseAdapter();
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        //设置适配器
                        recyclerView.setAdapter(mAdapter);
                        // getData copies only names and event types, so the list's selected marks
                        // are not seeded from the events' check flags.
                        mAdapter.setData(getData(endpointsBean));
                        mAdapter.setListener(new RVBaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(Cell cell, RVBaseViewHolder holder, int position) {
                                // The cast relies on every cell being a WarningTypeBean, which
                                // holds for lists built by getData.
                                onItemClick((WarningTypeBean) cell,holder,position);
                            }

                            // An overload inside the anonymous listener. It toggles the entry,
                            // sets the check flag of the first event with the same type, and then
                            // redraws only that position. Entry taps leave the endpoint flag
                            // alone.
                            public void onItemClick(WarningTypeBean item, RVBaseViewHolder holder, int position) {
                                if (item.isSelected) {
                                    item.isSelected = false;
                                } else {
                                    item.isSelected = true;
                                }
                                setEventValue(endpointsBean,item.getEventType(),item.isSelected);
                                //更新数据
                                mAdapter.notifyItemChanged(position);
                            }
                        });
                    }

                    View finalView3 = view;
                    // Tick, open and close follow the same rules as the 82 row, and setUI20
                    // repaints the row.
                    view.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                        endpointsBean.setCheck(!endpointsBean.isCheck());
                        setUI20(finalView3,endpointsBean);
                    });
                    view.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                        if(isOpen2(endpointsBean))
                            return;
                        if(!endpointsBean.isCheck())
                            return;
                        setSwitch(true,endpointsBean);
                        setUI20(finalView3,endpointsBean);
                    });
                    view.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                        if(!isOpen2(endpointsBean))
                            return;
                        if(!endpointsBean.isCheck())
                            return;
                        setSwitch(false,endpointsBean);
                        setUI20(finalView3,endpointsBean);
                    });

                    setUI20(view,endpointsBean);
                }else if(devicelistBean.getDev_type() == 95) {
                    // dev_type 95 reads property index 0 and event index 0 at build time, so both
                    // lists must be non-empty. clickSwitchAction tracks event 0's value in a
                    // one-element array that the lambdas can change.
                    int nowStatus = endpointsBean.getProperties().get(0).getValue();
                    int[] clickSwitchAction = {endpointsBean.getEvents().get(0).getValue()};
                    // Unlike several other branches, nothing here calls initCheck. The three
                    // handlers set the endpoint flag themselves.
                    view = Global.inflate(R.layout.item_add_intel_sensor, parent);
                    mSeekBar = view.findViewById(R.id.id_seek_bar);
                    SeekBar rowSeekBar = mSeekBar;
                    ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
                    ImageView iv_item_show_2 = view.findViewById(R.id.iv_item_show_2);
                    ImageView iv_item_show_3 = view.findViewById(R.id.iv_item_show_3);
                    TextView tv_add_method_config = view.findViewById(R.id.tv_add_method_config);
                    // The end of a drag stores the progress as property index 0's value and moves
                    // the label along with the thumb.
                    mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListenerAdapter() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            endpointsBean.getProperties().get(0).setValue(seekBar.getProgress());
                            tv_add_method_config.setText(seekBar.getProgress() + "");
                            Rect rect = seekBar.getThumb().getBounds();
                            tv_add_method_config.setX(rect.left + seekBar.getX());
                        }
                    });
                    // The bar is usable only while property index 0 is checked, which matches the
                    // dimmer toggle below.
                    if(endpointsBean.getProperties().get(0).isCheck()){
                        mSeekBar.setEnabled(true);
                    }else{
                        mSeekBar.setEnabled(false);
                    }
                    // The initial label is placed in a posted Runnable so that the thumb bounds
                    // come from a laid-out bar. It shows the value read at build time.
                    mSeekBar.setProgress(nowStatus);
                    mSeekBar.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_add_method_config.setText(nowStatus + "");
                            Rect rect = rowSeekBar.getThumb().getBounds();
                            tv_add_method_config.setX(rect.left + rowSeekBar.getX());
                        }
                    });

                    // The two icons choose event 0's value: this icon picks 1 and the second picks
                    // 0. Tapping the icon for the other value switches the value and checks the
                    // event; tapping the icon already chosen toggles the event's check. The
                    // endpoint is set checked first, and is cleared only when both the event and
                    // the property are unchecked. The icons' initial selected state comes from the
                    // layout, not from the bean.
                    view.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                        endpointsBean.setCheck(true);

                        boolean isCheck = endpointsBean.getEvents().get(0).isCheck();
                        // Example: the value is 1, the event is checked and the property is
                        // unchecked. Tapping here unchecks the event and, because the property is
                        // also unchecked, the endpoint too. Tapping again re-checks both.
                        if (clickSwitchAction[0] == 0){
                            clickSwitchAction[0] = 1;
                            endpointsBean.getEvents().get(0).setValue(1);
                            endpointsBean.getEvents().get(0).setCheck(true);
                            iv_item_show.setSelected(true);
                            iv_item_show_2.setSelected(false);
                        }else if (isCheck) {
                            endpointsBean.getEvents().get(0).setCheck(false);
                            iv_item_show.setSelected(false);
                            if (!endpointsBean.getProperties().get(0).isCheck()){
                                endpointsBean.setCheck(false);
                            }
                        } else {
                            endpointsBean.getEvents().get(0).setCheck(true);
                            iv_item_show.setSelected(true);
                        }
                    });
                    // Mirrors the first icon for value 0. Starting from value 1, it switches the
                    // value to 0 and checks the event.
                    view.findViewById(R.id.iv_item_show_2).setOnClickListener(v -> {
                        endpointsBean.setCheck(true);
                        boolean isCheck = endpointsBean.getEvents().get(0).isCheck();
                        if(clickSwitchAction[0] == 1){
                            clickSwitchAction[0] = 0;
                            endpointsBean.getEvents().get(0).setValue(0);
                            endpointsBean.getEvents().get(0).setCheck(true);
                            iv_item_show_2.setSelected(true);
                            iv_item_show.setSelected(false);
                        }else if (isCheck) {
                            endpointsBean.getEvents().get(0).setCheck(false);
                            iv_item_show_2.setSelected(false);
                            if (!endpointsBean.getProperties().get(0).isCheck()){
                                endpointsBean.setCheck(false);
                            }
                        } else {
                            endpointsBean.getEvents().get(0).setCheck(true);
                            iv_item_show_2.setSelected(true);
                        }
                    });
                    //调光开关，点击
                    view.findViewById(R.id.iv_item_show_3).setOnClickListener(v -> {
                        // The dimmer toggle flips property index 0's check and enables or disables
                        // the bar to match. It clears the endpoint flag only when event 0 is
                        // unchecked as well.
                        if (endpointsBean.getProperties().get(0).isCheck()) {
                            endpointsBean.getProperties().get(0).setCheck(false);
                            iv_item_show_3.setSelected(false);
                            rowSeekBar.setEnabled(false);
                            if (!endpointsBean.getEvents().get(0).isCheck()){
                                endpointsBean.setCheck(false);
                            }
                        } else {
                            endpointsBean.getProperties().get(0).setCheck(true);
                            iv_item_show_3.setSelected(true);
                            rowSeekBar.setEnabled(true);
                            endpointsBean.setCheck(true);
                        }

                    });
                }else {
                    // Fallback group: dev_type 17, 18 and 38 get a two-event layout, and any other
                    // type gets the generic on/off row.
                    if (devicelistBean.getDev_type() ==17||devicelistBean.getDev_type() ==18|| devicelistBean.getDev_type() == 38) {
                        view = Global.inflate(R.layout.item_add_intel_gas, parent);
                        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
                        ImageView iv_item_show_2 = view.findViewById(R.id.iv_item_show_2);
                        TextView tv_name_2 = view.findViewById(R.id.tv_name_2);
                        // lowBatteryPos ends as the last event of type 3, and alarmPos as the last
                        // event of any other type; both start at 0. Example: types [3, 5] give
                        // lowBatteryPos 0 and alarmPos 1, while [5, 3] give lowBatteryPos 1 and
                        // alarmPos 0. A single event gives the same
                        // index for both, so both images drive that one event. The loop reads
                        // size(), so events must not be null.
                        int lowBatteryPos = 0;
                        int alarmPos = 0;
                        for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                            if (endpointsBean.getEvents().get(i).getEvent_type() == 3) {
                                lowBatteryPos = i;
                            }else {
                                alarmPos = i;
                            }
                        }
                        // dev_type 17 and 38 each have their own label string, and 18 takes the
                        // remaining one.
                        if (devicelistBean.getDev_type() ==17){
                            tv_name_2.setText(getContext().getResources().getText(R.string.intelligence_scene_gas));
                        }else if (devicelistBean.getDev_type() ==38){
                            tv_name_2.setText(getContext().getResources().getText(R.string.intelligence_scene_water));
                        }else {
                            tv_name_2.setText(getContext().getResources().getText(R.string.intelligence_scene_smoke));
                        }
                        // Effectively final copies of the two indexes, for use in the lambdas.
                        int finalLowBatteryPos = lowBatteryPos;
                        int finalAlarmPos = alarmPos;
                        // Applies the dev_type 95 tick rules to two separate events. Any tap first
                        // sets the endpoint checked, and the flag is cleared only when an untick
                        // leaves both events unchecked. For example, if both events are checked
                        // and the first is unticked, the endpoint stays checked.
                        view.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                            endpointsBean.setCheck(true);
                            boolean isCheck = endpointsBean.getEvents().get(finalLowBatteryPos).isCheck();
                            if (isCheck) {
                                endpointsBean.getEvents().get(finalLowBatteryPos).setCheck(false);
                                iv_item_show.setSelected(false);
                                if (!endpointsBean.getEvents().get(finalAlarmPos).isCheck()){
                                    endpointsBean.setCheck(false);
                                }
                            } else {
                                endpointsBean.getEvents().get(finalLowBatteryPos).setCheck(true);
                                iv_item_show.setSelected(true);
                            }
                        });
                        view.findViewById(R.id.iv_item_show_2).setOnClickListener(v -> {
                            endpointsBean.setCheck(true);
                            boolean isCheck = endpointsBean.getEvents().get(finalAlarmPos).isCheck();
                            if (isCheck) {
                                endpointsBean.getEvents().get(finalAlarmPos).setCheck(false);
                                iv_item_show_2.setSelected(false);
                                if (!endpointsBean.getEvents().get(finalLowBatteryPos).isCheck()){
                                    endpointsBean.setCheck(false);
                                }
                            } else {
                                endpointsBean.getEvents().get(finalAlarmPos).setCheck(true);
                                iv_item_show_2.setSelected(true);
                            }
                        });
                    } else {
                        // Generic row. It reads property index 0, so the endpoint needs a
                        // non-empty properties list.
                        View itemView = Global.inflate(R.layout.item_add_onekey_list, parent);
                        view = itemView;
                        ImageView iv_item_show = view.findViewById(R.id.iv_item_show);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        ImageView iv_item_select_left = view.findViewById(R.id.iv_item_select_left);
                        TextView tv_item_left = view.findViewById(R.id.tv_item_left);
                        ImageView iv_item_select_right = view.findViewById(R.id.iv_item_select_right);
                        TextView tv_item_right = view.findViewById(R.id.tv_item_right);
                        tv_name.setText(endpointsBean.getName());
                        view.setAlpha(0.5f);
                        // Forces method 1 on property index 0 each time the row is built, whatever
                        // method was stored before.
                        endpointsBean.getProperties().get(0).setMethod(1);
                        // Ticking resets to the right pill, with value 0 and check true. Unticking
                        // only clears the endpoint flag and leaves the property's value and check
                        // untouched.
                        view.findViewById(R.id.iv_item_show).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (endpointsBean.isCheck()) {
                                    itemView.setAlpha(0.5f);

                                    iv_item_select_left.setClickable(false);
                                    iv_item_select_right.setClickable(false);

                                    endpointsBean.setCheck(false);
                                    iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));

                                } else {
                                    itemView.setAlpha(1f);
                                    iv_item_select_left.setClickable(true);
                                    iv_item_select_right.setClickable(true);
                                    endpointsBean.setCheck(true);
                                    iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                    iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                    tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                    iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                    tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));

                                    endpointsBean.getProperties().get(0).setValue(0);
                                    endpointsBean.getProperties().get(0).setCheck(true);
                                }
                            }
                        });
                        // The left pill sets value 1 and the right pill value 0. Both mark the
                        // property checked without touching the endpoint flag.
                        iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                endpointsBean.getProperties().get(0).setValue(1);
                                endpointsBean.getProperties().get(0).setCheck(true);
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
                                endpointsBean.getProperties().get(0).setCheck(true);
                            }
                        });
                        // The pills stay unclickable until the row is ticked. This follows the
                        // listeners, as setOnClickListener makes a view clickable again.
                        iv_item_select_left.setClickable(false);
                        iv_item_select_right.setClickable(false);
                    }
                }
                return view;
            }
        };
        // Setting the adapter makes the flow layout request one row per endpoint through getView.
        tagFlowLayout.setAdapter(endpointAdapter);

    }

    /**
     * Sets the check flag of the first event with the given type, then stops; if no event matches,
     * nothing changes. For example, with events of types 1, 2, 1 and eventType 1, only the first
     * event changes. events must be non-null.
     */
    private void setEventValue(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean bean,int eventType,boolean value){
        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean item : bean.getEvents()) {
            if(item.getEvent_type() == eventType){
                item.setCheck(value);
                break;
            }
        }
    }

    /**
     * The endpoint counts as checked when at least one event or property is checked. For example,
     * events [false, true] with properties [false] give true, and all false gives false. Both
     * lists must be non-null. The loops do not stop at the first hit, which does not change the
     * result.
     */
    public void initCheck(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean bean) {
        boolean isCheck = false;
        for (int i = 0; i < bean.getEvents().size(); i++) {
            if (bean.getEvents().get(i).isCheck()) {
                isCheck = true;
            }
        }
        for (int i = 0; i < bean.getProperties().size(); i++) {
            if (bean.getProperties().get(i).isCheck()) {
                isCheck = true;
            }
        }
        bean.setCheck(isCheck);
    }

    /**
     * Repaints a dev_type 51 row from property index 0, where any level above 0 counts as open.
     * The method pills are highlighted only while the row is ticked and open; otherwise all three
     * are grey, whatever method is stored.
     */
    private void setCurtainTVUI(View v, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean bean){
        ImageView itemShow = v.findViewById(R.id.iv_item_show);
        TextView openSwitch = v.findViewById(R.id.openSwitch);
        TextView closeSwitch = v.findViewById(R.id.closeSwitch);
        TextView tv_add_method_config = v.findViewById(R.id.tv_add_method_config);
        ImageView ivMethodSelectLeft = v.findViewById(R.id.iv_method_select_left);
        TextView tvMethodConfigLeft = v.findViewById(R.id.tv_method_config_left);
        ImageView ivMethodSelectMin = v.findViewById(R.id.iv_method_select_min);
        TextView tvMethodSelectMin = v.findViewById(R.id.tv_method_select_min);
        ImageView ivMethodSelectRight = v.findViewById(R.id.iv_method_select_right);
        TextView tvMethodConfigRight = v.findViewById(R.id.tv_method_config_right);
        LinearLayout llSet = v.findViewById(R.id.ll_curtain_motor_set);
        // Made visible before the null check, so the settings block shows even when there are no
        // properties. A non-null list must hold at least one element.
        llSet.setVisibility(View.VISIBLE);
        if(bean.getProperties() == null)
            return;
        int level = bean.getProperties().get(0).getValue();
        boolean isOpen = level > 0;
        itemShow.setSelected(bean.isCheck());
        // This reads the bar inside v, so each row updates its own seek bar.
        SeekBar seekBar = v.findViewById(R.id.id_seek_bar);
        // Ties the bar's enabled state to the endpoint flag, so the bar can be dragged only on a
        // ticked row.
        seekBar.setEnabled(bean.isCheck());
        openSwitch.setSelected(isOpen);
        closeSwitch.setSelected(!isOpen);
        tv_add_method_config.setText(level+"");
        // The label follows the thumb: a thumb left edge of 200 with the bar at x 24 puts the
        // label at x 224.
        tv_add_method_config.setX(seekBar.getThumb().getBounds().left + seekBar.getX());
        if(bean.isCheck() && isOpen){
            int method = bean.getProperties().get(0).getMethod();
            // Method 0 highlights the left pill and method 2 the right one. Any other value,
            // including 1, highlights the middle pill.
            if (method == 0) {
                ivMethodSelectLeft.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                tvMethodConfigLeft.setTextColor(getContext().getResources().getColor(R.color.white));
                ivMethodSelectMin.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min_us));
                tvMethodSelectMin.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                ivMethodSelectRight.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                tvMethodConfigRight.setTextColor(getContext().getResources().getColor(R.color.tab_select));
            } else if (method == 2) {
                ivMethodSelectLeft.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                tvMethodConfigLeft.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                ivMethodSelectMin.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min_us));
                tvMethodSelectMin.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                ivMethodSelectRight.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                tvMethodConfigRight.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                ivMethodSelectLeft.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                tvMethodConfigLeft.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                ivMethodSelectMin.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min));
                tvMethodSelectMin.setTextColor(getContext().getResources().getColor(R.color.white));
                ivMethodSelectRight.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                tvMethodConfigRight.setTextColor(getContext().getResources().getColor(R.color.tab_select));
            }
        }else{
            ivMethodSelectLeft.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
            tvMethodConfigLeft.setTextColor(getContext().getResources().getColor(R.color.tab_select));
            ivMethodSelectMin.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min_us));
            tvMethodSelectMin.setTextColor(getContext().getResources().getColor(R.color.tab_select));
            ivMethodSelectRight.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
            tvMethodConfigRight.setTextColor(getContext().getResources().getColor(R.color.tab_select));
        }
    }

    /**
     * Returns the value of the first property whatever its type, or 0 when ListUtil.isEmpty
     * reports the list empty. setUI81 and setUI20 use it: 1 selects open, 0 selects close, and any
     * other value selects neither.
     */
    private int getSwitchValue(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean item) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> properties = item.getProperties();
        if (ListUtil.isEmpty(properties)){
            return 0;
        }
        return properties.get(0).getValue();
    }

    /**
     * Needs at least two properties. The first property of type 0 decides, and only value 1 counts
     * as open. For example, a list holding a single type 0 property with value 1 still gives
     * false.
     */
    private boolean isOpen(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean item) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> properties = item.getProperties();
        if (properties == null || properties.size() <= 1)
            return false;
        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean prop: properties) {
            if(prop.getProperty_type() == 0){
                return prop.getValue() == 1;
            }
        }
        return false;
    }

    /**
     * Same test as isOpen but without the two-property minimum, so one type 0 property is enough.
     * An empty list gives false.
     */
    private boolean isOpen2(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean item) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> properties = item.getProperties();
        if (ListUtil.isEmpty(properties))
            return false;
        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean prop: properties) {
            if(prop.getProperty_type() == 0){
                return prop.getValue() == 1;
            }
        }
        return false;
    }

    /**
     * Like isOpen, but tests property type 0x24. It also needs at least two properties.
     */
    private boolean isOpen3(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean item) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> properties = item.getProperties();
        if (properties == null || properties.size() <= 1)
            return false;
        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean prop: properties) {
            if(prop.getProperty_type() == 0x24){
                return prop.getValue() == 1;
            }
        }
        return false;
    }

    /**
     * Changes every type 0 and type 17 property in the list, not only the first. Type 0 takes 1 or
     * 0 and is checked. Type 17's check follows the switch, and opening raises a level of 0 or
     * less to 1. For example, opening with level 0 gives 1, level 3 stays 3, and closing keeps the
     * level.
     */
    private void setSwitch(boolean isOpen, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean item) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> properties = item.getProperties();
        if (properties == null)
            return;
        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean prop: properties) {
            if(prop.getProperty_type() == 0){
                prop.setValue(isOpen?1:0);
                prop.setCheck(true);
            }else if(prop.getProperty_type() == 17){
                prop.setCheck(isOpen);
                if(isOpen){
                    if(prop.getValue()<=0){
                        prop.setValue(1);
                    }
                }
            }
        }
    }

    /**
     * The variant for type 0x24, with a level floor of 0xf1. Opening with level 0 or 241 gives
     * 241, and level 243 stays 243. Closing sets the level to 1 and clears its check.
     */
    private void setSwitch2(boolean isOpen, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean item) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> properties = item.getProperties();
        if (properties == null)
            return;
        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean prop: properties) {
            if(prop.getProperty_type() == 0x24){
                prop.setValue(isOpen?1:0);
                prop.setCheck(true);
            }else if(prop.getProperty_type() == 17){
                prop.setCheck(isOpen);
                if(isOpen){
                    if(prop.getValue()<=0xf1){
                        prop.setValue(0xf1);
                    }
                }else{
                    prop.setValue(1);
                }
            }
        }
    }

    /**
     * Paints a switch row. The tick comes from the endpoint flag and open/close from
     * getSwitchValue. The label is the endpoint name or, when that is null or empty, a fixed
     * prefix followed by the endpoint index.
     */
    private void setUI81(View v, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean bean){
        ImageView itemShow = v.findViewById(R.id.iv_item_show);
        TextView light1 = v.findViewById(R.id.light1);
        TextView openSwitch = v.findViewById(R.id.openSwitch);
        TextView closeSwitch = v.findViewById(R.id.closeSwitch);
        itemShow.setSelected(bean.isCheck());
        String defaultName = "灯"+bean.getIndex();
        String name = bean.getName();
        light1.setText(!TextUtils.isEmpty(name) ? name : defaultName);
        openSwitch.setSelected(getSwitchValue(bean) == 1);
        closeSwitch.setSelected(getSwitchValue(bean) == 0);
    }

    /**
     * Returns the first type 17 value. It gives 0 when there are fewer than two properties or none
     * of type 17, and the level handlers then treat 0 as below every level.
     */
    private int getLevel(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean item) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> properties = item.getProperties();
        if (properties == null || properties.size() <= 1)
            return 0;
        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean prop: properties) {
            if(prop.getProperty_type() == 17){
                return prop.getValue();
            }
        }
        return 0;
    }

    /**
     * Writes the first type 17 property and checks it. It does nothing when there are fewer than
     * two properties or no type 17 property.
     */
    private void setLevel(int level, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean item){
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> properties = item.getProperties();
        if (properties == null || properties.size() <= 1)
            return;
        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean prop: properties) {
            if(prop.getProperty_type() == 17){
                prop.setValue(level);
                prop.setCheck(true);
                return;
            }
        }
    }

    /**
     * Paints a dev_type 37 row. The loop does not break, so if a type appears twice, the last one
     * wins. Level buttons are drawn only when open: 241 or less selects button 1, exactly 242
     * button 2, and 243 or more button 3. For example, an open row with level 0 selects button 1.
     */
    private void setNewAirPanelU(View v, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean bean){
        Logger.d("Logger","TipSceneAddDialog_log:setNewAirU:"+new Gson().toJson(bean));
        ImageView itemShow = v.findViewById(R.id.iv_item_show);
        TextView openSwitch = v.findViewById(R.id.openSwitch);
        TextView closeSwitch = v.findViewById(R.id.closeSwitch);
        ImageView airLevel1 = v.findViewById(R.id.airLevel1);
        ImageView airLevel2 = v.findViewById(R.id.airLevel2);
        ImageView airLevel3 = v.findViewById(R.id.airLevel3);
        boolean isOpen = false;
        int level = 0;
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        if (properties != null && properties.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean prop: properties) {
                Logger.d("Logger","TipIntelSceneDeviceDialog_log:setNewAirU: key:"+prop.getProperty_type()+",value:"+prop.getValue());
                if(prop.getProperty_type() == 0x24){
                    isOpen = prop.getValue() == 1;
                }else if(prop.getProperty_type() == 17){
                    level = prop.getValue();
                }
            }
        }
        Logger.d("Logger","TipSceneAddDialog_log:setNewAirU: "+isOpen);
        Logger.d("Logger","TipSceneAddDialog_log:setNewAirU: "+level);
        itemShow.setSelected(bean.isCheck());
        openSwitch.setSelected(isOpen);
        closeSwitch.setSelected(!isOpen);
        airLevel1.setSelected(false);
        airLevel2.setSelected(false);
        airLevel3.setSelected(false);
        // Every level button is cleared first, so a closed row shows none selected.
        if(isOpen){
            airLevel1.setSelected(level<=0xf1);
            airLevel2.setSelected(level == 0xf2);
            airLevel3.setSelected(level >= 0xf3);
        }
    }

    /**
     * Same as setNewAirPanelU, but for the type 0 switch and levels 1 to 3: 1 or less selects
     * button 1, 2 selects button 2, and 3 or more selects button 3. A closed row clears all three.
     */
    private void setNewAirU(View v, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean bean){
        Logger.d("Logger","TipSceneAddDialog_log:setNewAirU:"+new Gson().toJson(bean));
        ImageView itemShow = v.findViewById(R.id.iv_item_show);
        TextView openSwitch = v.findViewById(R.id.openSwitch);
        TextView closeSwitch = v.findViewById(R.id.closeSwitch);
        ImageView airLevel1 = v.findViewById(R.id.airLevel1);
        ImageView airLevel2 = v.findViewById(R.id.airLevel2);
        ImageView airLevel3 = v.findViewById(R.id.airLevel3);
        boolean isOpen = false;
        int level = 0;
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        if (properties != null && properties.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean prop: properties) {
                Logger.d("Logger","TipIntelSceneDeviceDialog_log:setNewAirU: key:"+prop.getProperty_type()+",value:"+prop.getValue());
                if(prop.getProperty_type() == 0){
                    isOpen = prop.getValue() == 1;
                }else if(prop.getProperty_type() == 17){
                    level = prop.getValue();
                }
            }
        }
        Logger.d("Logger","TipSceneAddDialog_log:setNewAirU: "+isOpen);
        Logger.d("Logger","TipSceneAddDialog_log:setNewAirU: "+level);
        itemShow.setSelected(bean.isCheck());
        openSwitch.setSelected(isOpen);
        closeSwitch.setSelected(!isOpen);
        airLevel1.setSelected(false);
        airLevel2.setSelected(false);
        airLevel3.setSelected(false);
        if(isOpen){
            airLevel1.setSelected(level<=1);
            airLevel2.setSelected(level == 2);
            airLevel3.setSelected(level >= 3);
        }
    }

    /**
     * Switch paint for dev_type 20. It works like setUI81 but sets no label.
     */
    private void setUI20(View v, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean bean) {
        ImageView itemShow = v.findViewById(R.id.iv_item_show);
        TextView openSwitch = v.findViewById(R.id.openSwitch);
        TextView closeSwitch = v.findViewById(R.id.closeSwitch);
        itemShow.setSelected(bean.isCheck());
        openSwitch.setSelected(getSwitchValue(bean) == 1);
        closeSwitch.setSelected(getSwitchValue(bean) == 0);
    }

    /**
     * Builds one entry per event, in list order, each named by getEventName. events must be
     * non-null, which the caller checks.
     */
    private List<WarningTypeBean> getData(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> events = endpointsBean.getEvents();
        List<WarningTypeBean> resultList = new LinkedList<>();
        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean item : events) {
            WarningTypeBean warningTypeBean = new WarningTypeBean();
            warningTypeBean.setName(getEventName(item.getEvent_type()));
            warningTypeBean.setEventType(item.getEvent_type());
            resultList.add(warningTypeBean);
        }
        return resultList;
    }

    /**
     * Event types 1 to 14 each map to a fixed label. Any other type, including 0, gets an empty
     * name.
     */
    private String getEventName(int eventType) {
        String eventName = "";
        switch (eventType) {
            case 1:
                eventName = "电压过载";
                break;
            case 2:
                eventName = "电流过载";
                break;
            case 3:
                eventName = "电压、电流过载";
                break;
            case 4:
                eventName = "有功功率过载";
                break;
            case 5:
                eventName = "有功功率、电压过载";
                break;
            case 6:
                eventName = "有功功率、电流过载";
                break;
            case 7:
                eventName = "有功、电压、电流过载";
                break;
            case 8:
                eventName = "无功功率过载";
                break;
            case 9:
                eventName = "无功、电压过载";
                break;
            case 10:
                eventName = "无功、电流过载";
                break;
            case 11:
                eventName = "无功、电压、电流过载";
                break;
            case 12:
                eventName = "有功、无功过载";
                break;
            case 13:
                eventName = "有功、无功、电压过载";
                break;
            case 14:
                eventName = "有功、无功、电压、电流过载";
                break;
            default:
                eventName = "";
                break;
        }
        return eventName;
    }

    /**
     * The left text dismisses the dialog, then calls clickLeft. The right text always dismisses,
     * then calls clickRight only when at least one endpoint is checked; with none checked, the
     * dialog just closes and the listener is not called.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_item_left) {
            this.dismiss();
            if (mListener != null) {
                mListener.clickLeft();
            }
        } else if (id == R.id.tv_item_right) {
            this.dismiss();
            boolean isSure = false;
            // Scans all endpoints without breaking early. getEndpoints must be non-null.
            for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                if (devicelistBean.getEndpoints().get(i).isCheck()) {
                    isSure = true;
                }
            }
            if (mListener != null && isSure) {
                mListener.clickRight(devicelistBean);
            }
        }
    }

    /**
     * Callback for the footer. clickLeft carries no data; clickRight carries the edited device
     * object itself.
     */
    public interface ITipDialogListener {
        void clickLeft();

        void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean bean);
    }
}
