/*
 * Shows a dialog where the user picks, for each endpoint of one device, which events and
 * properties a scene condition should use, and edits the device bean in place. onCreate builds a
 * flow layout whose adapter picks a row layout by dev_type and wires click and seek-bar listeners.
 * Those listeners write check flags, values and methods straight into the endpoint's events and
 * properties, then redraw the row through helpers such as setNewAirU, setUI81 or setCurtainTVUI.
 * Shared helpers find properties by property_type (0, 17 or 36) and keep the endpoint's own check
 * flag in step with its children, either through initCheck or by hand. The two bottom buttons
 * dismiss the dialog and report to an ITipDialogListener; the right one hands back the same edited
 * bean and whether any endpoint is checked. onCreate reads the bean, so it must be given through
 * the two-argument constructor before the dialog is shown.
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
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.common.base.RVBaseAdapter;
import com.norvivik.smarthome.common.base.RVBaseViewHolder;
import com.norvivik.smarthome.common.util.ListUtil;
import com.norvivik.smarthome.common.util.LogUtil;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.listbean.WarningTypeBean;
import com.norvivik.smarthome.listener.SeekBarChangeListenerAdapter;
import com.norvivik.smarthome.model.bean.SceneSmartListGetBean;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.LinkedList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * An AlertDialog that also acts as the click listener for its own two bottom buttons, so onClick
 * tells them apart by view id. The per-row state lives in the endpoint beans of devicelistBean,
 * not in the dialog. Every row listener mutates those beans directly, which is why the right
 * button can return devicelistBean without copying anything back.
 */
public class TipIntelSceneDeviceAddDialog extends AlertDialog implements View.OnClickListener {
    /**
     * The device whose endpoints become the rows. onCreate and the right-button path both read it
     * without a null check. Only the two-argument constructor sets it, so the other constructors
     * leave a dialog that cannot be shown without it first being assigned.
     */
    public SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicelistBean;

    /**
     * Receives the bottom-button results. It may stay null; both button paths check for null and
     * then only dismiss.
     */
    public ITipDialogListener mListener;

    /**
     * Replaces any earlier listener. Passing null silences both bottom buttons, which still
     * dismiss the dialog.
     */
    public void setListener(ITipDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Only one field is shared by every item. Each build of a dev_type 34, 51 or 95 item
     * overwrites it, so code that runs at click time uses its own item's seek bar instead.
     */
    public SeekBar mSeekBar;

    /**
     * Leaves devicelistBean null. Assign it before show(), because onCreate passes its endpoint
     * list to the adapter.
     */
    public TipIntelSceneDeviceAddDialog(Context context) {
        super(context);
    }

    /**
     * Keeps a reference to the caller's bean, not a copy. Every checkbox and value change made in
     * the dialog is therefore visible to the caller through this same object.
     */
    public TipIntelSceneDeviceAddDialog(Context context, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean bean) {
        super(context);

        this.devicelistBean = bean;
        // Serializes the bean with Gson at this moment and stores the string under the key
        // "sceneSet" through SharedPreUtil. The string is built here, so edits made later in the
        // dialog are not part of this stored snapshot.
        SharedPreUtil.saveString(context,"sceneSet",new Gson().toJson(bean));
    }

    /**
     * Passes the cancel flag and cancel listener to AlertDialog. Like the one-argument form, it
     * leaves devicelistBean unset.
     */
    public TipIntelSceneDeviceAddDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    /**
     * Both bottom buttons dismiss before notifying, so the listener runs with the dialog already
     * closing and may safely show another dialog.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The left button only dismisses and calls clickLeft. No bean state is reverted, so edits
        // already made in the rows stay on the bean.
        if (viewId == R.id.tv_item_left) {
                dismiss();
                if (mListener != null) {
                    mListener.clickLeft();
                }
        } else if (viewId == R.id.tv_item_right) {
                // Checks devicelistBean's endpoints after dismissing. The scan stops at the first
                // endpoint whose own check flag is set. For endpoints flagged [false, true, false]
                // the result is true; for an empty list it is false.
                dismiss();
                boolean isCheck = false;
                for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                    if (devicelistBean.getEndpoints().get(i).isCheck()) {
                        isCheck = true;
                        break;
                    }
                }

                // The bean passed on is the same instance the rows edited, together with the
                // any-endpoint-checked flag computed just above.
                if (mListener != null) {
                    mListener.clickRight(devicelistBean, isCheck);
                }
        }
    }

    /**
     * The layout must supply ll_add_item as a TagFlowLayout and tv_item_left / tv_item_right as
     * the bottom buttons. All row views come from the adapter built below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The row views inflated later also use ids such as tv_item_left and tv_item_right. Those
        // ids are looked up on each row's itemView, not on the dialog, so they do not clash with
        // the bottom buttons found here.
        setContentView(R.layout.item_add_onekey_select);
        TagFlowLayout tvFlowLayout = findViewById(R.id.ll_add_item);
        TextView leftTv = findViewById(R.id.tv_item_left);
        TextView rightTv = findViewById(R.id.tv_item_right);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        // The adapter is built over the live endpoint list. Each getView call receives one
        // endpoint bean, and every listener created inside captures that bean, so changes go
        // straight into devicelistBean. The chosen branch depends only on the device's dev_type,
        // and for some types also on the endpoint's index.
        TagAdapter<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean> adapter = new TagAdapter<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean>(devicelistBean.getEndpoints()) {
            @Override
            public View getView(FlowLayout parent, int position, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean) {
                View itemView;
                // Four-button rows. The four buttons map to events in a crossed order: button one
                // to event 1, button two to event 0, button three to event 2 and button four to
                // event 3. The event list must hold at least four entries, or get(3) throws.
                if (devicelistBean.getDev_type() == 6) {
                    itemView = Global.inflate(R.layout.item_add_intel_button, parent);
                    ImageView iv_intel_button_one = itemView.findViewById(R.id.iv_intel_button_one);
                    ImageView iv_intel_button_two = itemView.findViewById(R.id.iv_intel_button_two);
                    ImageView iv_intel_button_three = itemView.findViewById(R.id.iv_intel_button_three);
                    ImageView iv_intel_button_four = itemView.findViewById(R.id.iv_intel_button_four);

                    LinearLayout ll_intel_button_one = itemView.findViewById(R.id.ll_intel_button_one);
                    LinearLayout ll_intel_button_two = itemView.findViewById(R.id.ll_intel_button_two);
                    LinearLayout ll_intel_button_three = itemView.findViewById(R.id.ll_intel_button_three);
                    LinearLayout ll_intel_button_four = itemView.findViewById(R.id.ll_intel_button_four);

                    // Initial look for buttons two, three and four. A checked event gets full
                    // alpha and the select_bt image; an unchecked one gets alpha 0.5 and
                    // select_bt_none. The setCheck calls write back the value just read.
                    if (!endpointsBean.getEvents().get(0).isCheck()) {
                        ll_intel_button_two.setAlpha(0.5f);
                        endpointsBean.getEvents().get(0).setCheck(false);
                        iv_intel_button_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    } else {
                        ll_intel_button_two.setAlpha(1.0f);
                        endpointsBean.getEvents().get(0).setCheck(true);
                        iv_intel_button_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                    }
                    if (!endpointsBean.getEvents().get(2).isCheck()) {
                        ll_intel_button_three.setAlpha(0.5f);
                        endpointsBean.getEvents().get(2).setCheck(false);
                        iv_intel_button_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    } else {
                        ll_intel_button_three.setAlpha(1.0f);
                        endpointsBean.getEvents().get(2).setCheck(true);
                        iv_intel_button_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                    }
                    // Button one also stores its on/off state in the ImageView's selected flag.
                    // That flag starts equal to event 1's check, and its click handler below
                    // branches on it rather than on the event.
                    if (endpointsBean.getEvents().get(1).isCheck()) {
                        ll_intel_button_one.setAlpha(1.0f);
                        iv_intel_button_one.setSelected(true);

                        iv_intel_button_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                    } else {
                        ll_intel_button_one.setAlpha(0.5f);
                        iv_intel_button_one.setSelected(false);


                        iv_intel_button_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    }

                    if (!endpointsBean.getEvents().get(3).isCheck()) {
                        ll_intel_button_four.setAlpha(0.5f);
                        endpointsBean.getEvents().get(3).setCheck(false);
                        iv_intel_button_four.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    } else {
                        ll_intel_button_four.setAlpha(1.0f);
                        endpointsBean.getEvents().get(3).setCheck(true);
                        iv_intel_button_four.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                    }
                    // Toggles from the image's selected flag. Turning on also sets event 1's value
                    // to 1; turning off leaves the value as it was and only clears the check.
                    ll_intel_button_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (iv_intel_button_one.isSelected()) {
                                iv_intel_button_one.setSelected(false);
                                ll_intel_button_one.setAlpha(0.5f);
                                endpointsBean.getEvents().get(1).setCheck(false);
                                iv_intel_button_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                iv_intel_button_one.setSelected(true);
                                ll_intel_button_one.setAlpha(1.0f);
                                endpointsBean.getEvents().get(1).setCheck(true);
                                endpointsBean.getEvents().get(1).setValue(1);
                                iv_intel_button_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }

                            // Every button handler ends by recomputing the endpoint's own check as
                            // the OR of all its event and property checks. Clearing the last
                            // checked event therefore unchecks the endpoint.
                            initCheck(endpointsBean);
                        }
                    });
                    // Button two drives event 0 and branches on the event's check flag, not on a
                    // view flag.
                    ll_intel_button_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(0).isCheck()) {
                                ll_intel_button_two.setAlpha(0.5f);
                                endpointsBean.getEvents().get(0).setCheck(false);
                                iv_intel_button_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                ll_intel_button_two.setAlpha(1.0f);
                                endpointsBean.getEvents().get(0).setCheck(true);
                                // Like button one, button two writes value 1 when it turns on.
                                // Buttons three and four change only the check flag.
                                endpointsBean.getEvents().get(0).setValue(1);
                                iv_intel_button_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }

                            initCheck(endpointsBean);
                        }
                    });
                    // Buttons three and four follow the same pattern as button two for events 2
                    // and 3, each ending with initCheck.
                    ll_intel_button_three.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(2).isCheck()) {
                                ll_intel_button_three.setAlpha(0.5f);
                                endpointsBean.getEvents().get(2).setCheck(false);
                                iv_intel_button_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                ll_intel_button_three.setAlpha(1.0f);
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
                                ll_intel_button_four.setAlpha(1.0f);
                                endpointsBean.getEvents().get(3).setCheck(true);
                                iv_intel_button_four.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                            initCheck(endpointsBean);
                        }
                    });

                } else if (devicelistBean.getDev_type() == 33 || devicelistBean.getDev_type() == 5) {
                    // Three-button rows map buttons one, two and three to events 0, 1 and 2 in
                    // order, so at least three events are needed. Here the click listeners sit on
                    // the ImageViews, while the four-button rows listen on the LinearLayouts.
                    itemView = Global.inflate(R.layout.item_add_intel_detector, parent);
                    ImageView iv_intel_detector_one = itemView.findViewById(R.id.iv_intel_detector_one);
                    ImageView iv_intel_detector_two = itemView.findViewById(R.id.iv_intel_detector_two);
                    ImageView iv_intel_detector_three = itemView.findViewById(R.id.iv_intel_detector_three);

                    LinearLayout ll_intel_detector_one = itemView.findViewById(R.id.ll_intel_detector_one);
                    LinearLayout ll_intel_detector_two = itemView.findViewById(R.id.ll_intel_detector_two);
                    LinearLayout ll_intel_detector_three = itemView.findViewById(R.id.ll_intel_detector_three);

                    // Initial state mirrors each event's check: alpha 1 and select_bt when
                    // checked, alpha 0.5 and select_bt_none when not.
                    if (!endpointsBean.getEvents().get(0).isCheck()) {
                        ll_intel_detector_one.setAlpha(0.5f);
                        endpointsBean.getEvents().get(0).setCheck(false);
                        iv_intel_detector_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    } else {
                        ll_intel_detector_one.setAlpha(1.0f);
                        endpointsBean.getEvents().get(0).setCheck(true);
                        iv_intel_detector_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                    }
                    if (!endpointsBean.getEvents().get(1).isCheck()) {
                        ll_intel_detector_two.setAlpha(0.5f);
                        endpointsBean.getEvents().get(1).setCheck(false);
                        iv_intel_detector_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    } else {
                        ll_intel_detector_two.setAlpha(1.0f);
                        endpointsBean.getEvents().get(1).setCheck(true);
                        iv_intel_detector_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                    }
                    if (!endpointsBean.getEvents().get(2).isCheck()) {
                        ll_intel_detector_three.setAlpha(0.5f);
                        endpointsBean.getEvents().get(2).setCheck(false);
                        iv_intel_detector_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    } else {
                        ll_intel_detector_three.setAlpha(1.0f);
                        endpointsBean.getEvents().get(2).setCheck(true);
                        iv_intel_detector_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                    }
                    // Each handler flips its event's check, redraws that one button, then calls
                    // initCheck so the endpoint flag follows the OR of all its children.
                    iv_intel_detector_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(0).isCheck()) {
                                ll_intel_detector_one.setAlpha(0.5f);
                                endpointsBean.getEvents().get(0).setCheck(false);
                                iv_intel_detector_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                ll_intel_detector_one.setAlpha(1.0f);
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
                                ll_intel_detector_two.setAlpha(1.0f);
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
                                ll_intel_detector_three.setAlpha(1.0f);
                                endpointsBean.getEvents().get(2).setCheck(true);
                                iv_intel_detector_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                            initCheck(endpointsBean);
                        }
                    });
                } else if (devicelistBean.getDev_type() == 34) {
                    // Finds the positions of the property_type 0 and property_type 2 properties.
                    // Later matches overwrite earlier ones, and a missing type leaves its index at
                    // 0. For types [2, 0] this gives switchIndex 1 and levelIndex 0; for [0] alone
                    // both stay 0.
                    int switchIndex = 0;
                    int levelIndex = 0;
                    for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
                        if (endpointsBean.getProperties().get(i).getProperty_type() == 0) {
                            switchIndex = i;
                        }
                        if (endpointsBean.getProperties().get(i).getProperty_type() == 2) {
                            levelIndex = i;
                        }
                    }
                    itemView = Global.inflate(R.layout.item_add_intel_lamp_list, parent);
                    // Assigns the shared mSeekBar. The handlers for this row instead use the row's
                    // own views, either through itemView.findViewById or through the SeekBar
                    // argument passed to the seek-bar listener.
                    mSeekBar = itemView.findViewById(R.id.id_seek_bar);
                    ImageView iv_item_show = itemView.findViewById(R.id.iv_item_show);
                    TextView tv_name = itemView.findViewById(R.id.tv_name);
                    ImageView iv_item_select_left = itemView.findViewById(R.id.iv_item_select_left);
                    TextView tv_item_left = itemView.findViewById(R.id.tv_item_left);
                    ImageView iv_item_select_right = itemView.findViewById(R.id.iv_item_select_right);
                    TextView tv_item_right = itemView.findViewById(R.id.tv_item_right);
                    ImageView iv_method_select_left = itemView.findViewById(R.id.iv_method_select_left);
                    TextView tv_method_config_left = itemView.findViewById(R.id.tv_method_config_left);
                    ImageView iv_method_select_min = itemView.findViewById(R.id.iv_method_select_min);
                    TextView tv_method_select_min = itemView.findViewById(R.id.tv_method_select_min);
                    ImageView iv_method_select_right = itemView.findViewById(R.id.iv_method_select_right);
                    TextView tv_method_config_right = itemView.findViewById(R.id.tv_method_config_right);
                    TextView tv_add_method_config = itemView.findViewById(R.id.tv_add_method_config);

                    // The row title here is a fixed literal, not the endpoint's name; the default
                    // branch below uses the name when it has one.
                    tv_name.setText("开关");
                    // A checked endpoint is shown at full alpha with its pills clickable, and it
                    // also forces the level property's check on, so that property is sent even if
                    // the user changes nothing.
                    if (endpointsBean.isCheck()) {
                        itemView.setAlpha(1);
                        iv_item_select_left.setClickable(true);
                        iv_item_select_right.setClickable(true);
                        iv_method_select_left.setClickable(true);
                        iv_method_select_min.setClickable(true);
                        iv_method_select_right.setClickable(true);
                        endpointsBean.setCheck(true);
                        // levelIndex may equal switchIndex when a type is missing. In that case
                        // this check, and the later method and value writes, all land on the same
                        // property.
                        endpointsBean.getProperties().get(levelIndex).setCheck(true);
                        iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                        // Seeds the bar from the stored level value. The label's text and x
                        // position are set from the same value on the next two lines.
                        mSeekBar.setProgress(endpointsBean.getProperties().get(levelIndex).getValue());
                        tv_add_method_config.setText("" + endpointsBean.getProperties().get(levelIndex).getValue());
                        // Places the label at value × 6.6 pixels, measured before layout. A value
                        // of 50 puts it at x = 330.0. After a drag, onStopTrackingTouch moves it
                        // to the thumb's real position instead.
                        tv_add_method_config.setX((float) (endpointsBean.getProperties().get(levelIndex).getValue() * 6.6));
                        // A switch value of 0 highlights the right pill; any other value
                        // highlights the left one. This matches the pill handlers below, where
                        // left writes 1 and right writes 0.
                        if (endpointsBean.getProperties().get(switchIndex).getValue() == 0) {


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
                        // Method 0 highlights the left pill and method 1 the middle one. Any other
                        // value, including out-of-range ones, highlights the right pill.
                        if (endpointsBean.getProperties().get(levelIndex).getMethod() == 0) {
                            iv_method_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_method_config_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_method_select_min.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min_us));
                            tv_method_select_min.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_method_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_method_config_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                        } else if (endpointsBean.getProperties().get(levelIndex).getMethod() == 1) {
                            iv_method_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_method_config_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_method_select_min.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min));
                            tv_method_select_min.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_method_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_method_config_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                        } else {
                            iv_method_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_method_config_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_method_select_min.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min_us));
                            tv_method_select_min.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_method_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_method_config_right.setTextColor(getContext().getResources().getColor(R.color.white));
                        }

                    } else {
                        // Unchecked rows are dimmed and their five pill images made non-clickable.
                        // Only the endpoint flag is cleared; the level property's check keeps
                        // whatever it had.
                        itemView.setAlpha(0.5f);
                        iv_item_select_left.setClickable(false);
                        iv_item_select_right.setClickable(false);
                        iv_method_select_left.setClickable(false);
                        iv_method_select_min.setClickable(false);
                        iv_method_select_right.setClickable(false);
                        endpointsBean.setCheck(false);


                        iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));


                    }
                    // levelIndex is reassigned inside the search loop, so it is not effectively
                    // final and cannot be captured by the anonymous listener. This copy can.
                    int finalValue = levelIndex;
                    // Only onStopTrackingTouch acts, so nothing is written to the bean while the
                    // thumb is moving. The value stored is the progress at release.
                    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // Writes the released progress to the level property's value but does
                            // not touch its check flag.
                            endpointsBean.getProperties().get(finalValue).setValue(seekBar.getProgress());
                            tv_add_method_config.setText("" + seekBar.getProgress());
                            // Aligns the label with the thumb by adding the bar's own x to the
                            // thumb drawable's left bound, which is relative to the bar. The
                            // LogUtil line only prints those two numbers.
                            Rect bounds = seekBar.getThumb().getBounds();
                            tv_add_method_config.setX(bounds.left + seekBar.getX());
                            LogUtil.e(bounds.left + "" + "--------------------------" + seekBar.getX());
                        }
                    });
                    /**
                     * 开关是否选中
                     * */
                    iv_item_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Toggles only the endpoint flag, the dimming, pill clickability and
                            // this row's seek bar. The property check flags are left as they are.
                            if (endpointsBean.isCheck()) {
                                itemView.setAlpha(0.5f);
                                iv_item_select_left.setClickable(false);
                                iv_item_select_right.setClickable(false);
                                iv_method_select_left.setClickable(false);
                                iv_method_select_min.setClickable(false);
                                iv_method_select_right.setClickable(false);
                                endpointsBean.setCheck(false);
                                ((SeekBar) itemView.findViewById(R.id.id_seek_bar)).setEnabled(false);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                itemView.setAlpha(1);
                                iv_item_select_left.setClickable(true);
                                iv_item_select_right.setClickable(true);
                                iv_method_select_left.setClickable(true);
                                iv_method_select_min.setClickable(true);
                                iv_method_select_right.setClickable(true);
                                endpointsBean.setCheck(true);
                                ((SeekBar) itemView.findViewById(R.id.id_seek_bar)).setEnabled(true);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));

                            }
                        }
                    });
                    /**
                     * 开-关
                     * */
                    int finalSwitchIndex = switchIndex;
                    // Same reason as finalValue: switchIndex and levelIndex are reassigned in the
                    // loop, so the listeners capture these copies.
                    int finalLevelIndex = levelIndex;
                    // The on/off pills. Left writes 1 and right writes 0 to the switch property,
                    // and both also mark the level property as checked, not the switch property.
                    iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            // When switchIndex and levelIndex are both 0 because a type was
                            // missing, this value write and the next check write hit the same
                            // property.
                            endpointsBean.getProperties().get(finalSwitchIndex).setValue(1);
                            endpointsBean.getProperties().get(finalLevelIndex).setCheck(true);
                        }
                    });
                    iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                            endpointsBean.getProperties().get(finalSwitchIndex).setValue(0);
                            endpointsBean.getProperties().get(finalLevelIndex).setCheck(true);

                        }
                    });
                    /**
                     * 运行方式
                     * */

                    iv_method_select_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_method_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_method_config_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_method_select_min.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min_us));
                            tv_method_select_min.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_method_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_method_config_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            // Each method pill writes its own method number (left 0, middle 1,
                            // right 2) to the level property and marks it checked. The three pill
                            // images are redrawn by hand in the same left/middle/right pattern
                            // used for the initial state.
                            endpointsBean.getProperties().get(finalLevelIndex).setMethod(0);
                            endpointsBean.getProperties().get(finalLevelIndex).setCheck(true);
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
                            endpointsBean.getProperties().get(finalLevelIndex).setMethod(1);
                            endpointsBean.getProperties().get(finalLevelIndex).setCheck(true);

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
                            endpointsBean.getProperties().get(finalLevelIndex).setMethod(2);
                            endpointsBean.getProperties().get(finalLevelIndex).setCheck(true);
                        }
                    });
                } else if (devicelistBean.getDev_type() == 51) {
                    // A one-element array so the anonymous listeners can update it. It remembers
                    // the last position set by a drag, and the on actions reuse it. It starts as
                    // property 0's stored value.
                    int[] pre = {endpointsBean.getProperties().get(0).getValue()};
                    itemView = Global.inflate(R.layout.item_add_intel_curtain_motor_lt, parent);
                    mSeekBar = itemView.findViewById(R.id.id_seek_bar);
                    // A per-row reference to the bar. mSeekBar is overwritten when later rows are
                    // built, so the listeners use this local instead.
                    SeekBar itemSeekBar = mSeekBar;
                    View view = itemView;
                    // On release, stores the progress as property 0's value and remembers it in
                    // pre[0]. A release at 0 also sets pre[0] to 0, so the next open falls back to
                    // 100.
                    mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListenerAdapter() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int progress = seekBar.getProgress();
                            endpointsBean.getProperties().get(0).setValue(progress);
                            pre[0] = progress;
                            setCurtainTVUI(view, endpointsBean);
                        }
                    });
                    itemView.findViewById(R.id.iv_item_show).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the endpoint's check. Unchecking forces the value and bar to
                            // 0; checking restores pre[0], or 100 when pre[0] is not above 0.
                            // Example: drag to 40, uncheck, check again gives 40.
                            boolean check = !endpointsBean.isCheck();
                            if (!check) {
                                endpointsBean.getProperties().get(0).setValue(0);
                                itemSeekBar.setProgress(0);
                            } else {
                                // A plain setProgress does not call onStopTrackingTouch, so pre[0]
                                // keeps its old value here.
                                endpointsBean.getProperties().get(0).setValue(pre[0] > 0 ? pre[0] : 100);
                                itemSeekBar.setProgress(endpointsBean.getProperties().get(0).getValue());
                            }
                            endpointsBean.setCheck(check);
                            itemSeekBar.setEnabled(check);
                            setCurtainTVUI(view, endpointsBean);
                        }
                    });
                    itemView.findViewById(R.id.openSwitch).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The open, close and method controls do nothing while the endpoint is
                            // unchecked, so they cannot change a row the user has excluded.
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            // Open reuses pre[0], or 100 when it is not above 0. Close below
                            // writes 0 but leaves pre[0] alone, so a close and then open returns
                            // to the last dragged position.
                            endpointsBean.getProperties().get(0).setValue(pre[0] > 0 ? pre[0] : 100);
                            itemSeekBar.setProgress(endpointsBean.getProperties().get(0).getValue());
                            setCurtainTVUI(view, endpointsBean);
                        }
                    });
                    itemView.findViewById(R.id.closeSwitch).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            // Close sets both the stored value and the bar to 0. setCurtainTVUI
                            // then treats the row as not open and greys all three method pills.
                            endpointsBean.getProperties().get(0).setValue(0);
                            itemSeekBar.setProgress(0);
                            setCurtainTVUI(view, endpointsBean);
                        }
                    });
                    // Sets the starting progress before the post below, so the posted redraw reads
                    // thumb bounds that reflect the stored value.
                    mSeekBar.setProgress(endpointsBean.getProperties().get(0).getValue());
                    // Defers the first redraw rather than reading the thumb bounds while the row
                    // is still being built, before the bar has been laid out.
                    mSeekBar.post(new Runnable() {
                        @Override
                        public void run() {
                            setCurtainTVUI(view, endpointsBean);
                        }
                    });
                    itemView.findViewById(R.id.iv_method_select_left).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The method controls write 0, 1 or 2 into property 0's method and
                            // redraw. setCurtainTVUI shows the method only while the row is
                            // checked and open.
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            endpointsBean.getProperties().get(0).setMethod(0);
                            setCurtainTVUI(view, endpointsBean);
                        }
                    });
                    itemView.findViewById(R.id.iv_method_select_min).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            endpointsBean.getProperties().get(0).setMethod(1);
                            setCurtainTVUI(view, endpointsBean);
                        }
                    });
                    itemView.findViewById(R.id.iv_method_select_right).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!endpointsBean.isCheck()) {
                                return;
                            }
                            endpointsBean.getProperties().get(0).setMethod(2);
                            setCurtainTVUI(view, endpointsBean);
                        }
                    });
                } else if (devicelistBean.getDev_type() == 46 || devicelistBean.getDev_type() == 101) {
                    // Both dev_types share the same layout; 101 hides the second fan-level
                    // control, while 46 shows it. This state lives in property_type 0 (on/off) and
                    // property_type 17 (fan level), read by isOpen and getLevel.
                    itemView = Global.inflate(R.layout.item_add_onekey_new_air_layout, parent);

                    Logger.d("Logger", "TipSceneAddDialog_log:getView:" + new Gson().toJson(endpointsBean));
                    // Only the row's visibility differs for 101. The airLevel2 listener below is
                    // still attached to the hidden control.
                    if (devicelistBean.getDev_type() == 101) {
                        itemView.findViewById(R.id.ll_air_level_2).setVisibility(View.GONE);
                    } else {
                        itemView.findViewById(R.id.ll_air_level_2).setVisibility(View.VISIBLE);
                    }

                    View view = itemView;
                    // The check toggle changes only the endpoint flag; setNewAirU then redraws the
                    // whole row from the bean.
                    itemView.findViewById(R.id.iv_item_show).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            endpointsBean.setCheck(!endpointsBean.isCheck());
                            setNewAirU(view, endpointsBean);
                        }
                    });
                    itemView.findViewById(R.id.openSwitch).setOnClickListener(new View.OnClickListener() {//开
                        @Override
                        public void onClick(View v) {
                            // Open returns early if already on or if the row is unchecked.
                            // Otherwise setSwitch writes switch value 1, checks the switch
                            // property and checks the fan-level property, raising its value to 1
                            // if it was 0 or less.
                            if (isOpen(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }

                            setSwitch(true, endpointsBean);

                            setNewAirU(view, endpointsBean);
                        }
                    });
                    itemView.findViewById(R.id.closeSwitch).setOnClickListener(new View.OnClickListener() {//关
                        @Override
                        public void onClick(View v) {
                            if (!isOpen(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }

                            setSwitch(false, endpointsBean);

                            setNewAirU(view, endpointsBean);
                        }
                    });
                    // The three level buttons react only while the device is on and the row is
                    // checked. Each writes its level through setLevel and redraws.
                    itemView.findViewById(R.id.airLevel1).setOnClickListener(new View.OnClickListener() {//LV1
                        @Override
                        public void onClick(View v) {
                            if (isOpen(endpointsBean)) {
                                // Level 1 is written only when the current level is above 1. That
                                // matches setNewAirU, which already shows a level of 1 or less as
                                // level 1.
                                if (getLevel(endpointsBean) > 1) {

                                    if (!endpointsBean.isCheck()) {
                                        return;
                                    }

                                    setLevel(1, endpointsBean);

                                    setNewAirU(view, endpointsBean);
                                }
                            }
                        }
                    });
                    itemView.findViewById(R.id.airLevel2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isOpen(endpointsBean)) {
                                // Level 2 is written only when the current level differs from 2.
                                if (getLevel(endpointsBean) != 2) {

                                    if (!endpointsBean.isCheck()) {
                                        return;
                                    }

                                    setLevel(2, endpointsBean);

                                    setNewAirU(view, endpointsBean);
                                }
                            }
                        }
                    });
                    itemView.findViewById(R.id.airLevel3).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isOpen(endpointsBean)) {
                                // Level 3 is written only when the current level is below 3;
                                // setNewAirU shows any level of 3 or more as level 3.
                                if (getLevel(endpointsBean) < 3) {

                                    if (!endpointsBean.isCheck()) {
                                        return;
                                    }

                                    setLevel(3, endpointsBean);

                                    setNewAirU(view, endpointsBean);
                                }
                            }
                        }
                    });
                    // Draws the initial state from the bean once, after all listeners are
                    // attached.
                    setNewAirU(itemView, endpointsBean);
                } else if (devicelistBean.getDev_type() == 37) {
                    /**
                     * 新风
                     * */
                    itemView = Global.inflate(R.layout.item_add_onekey_new_air_layout, parent);

                    Logger.d("Logger", "TipIntelSceneDeviceDialog_log:getView:" + new Gson().toJson(endpointsBean));
                    View view = itemView;
                    // This layout is shared with the previous branch, but on/off is read from
                    // property_type 36 through isOpen3 and setSwitch2, and the fan levels use the
                    // values 241, 242 and 243 instead of 1, 2 and 3.
                    itemView.findViewById(R.id.iv_item_show).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            endpointsBean.setCheck(!endpointsBean.isCheck());
                            setNewAirPanelU(view, endpointsBean);
                        }
                    });
                    itemView.findViewById(R.id.openSwitch).setOnClickListener(new View.OnClickListener() {//开
                        @Override
                        public void onClick(View v) {
                            // Open acts only when property 36 is not already 1 and the row is
                            // checked. setSwitch2 then sets property 36 to 1 and raises a fan
                            // level of 241 or less to 241.
                            if (isOpen3(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }

                            setSwitch2(true, endpointsBean);

                            setNewAirPanelU(view, endpointsBean);
                        }
                    });
                    itemView.findViewById(R.id.closeSwitch).setOnClickListener(new View.OnClickListener() {//关
                        @Override
                        public void onClick(View v) {
                            if (!isOpen3(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }

                            setSwitch2(false, endpointsBean);

                            setNewAirPanelU(view, endpointsBean);
                        }
                    });
                    itemView.findViewById(R.id.airLevel1).setOnClickListener(new View.OnClickListener() {//LV1
                        @Override
                        public void onClick(View v) {
                            if (isOpen3(endpointsBean)) {
                                // Mirrors the 1/2/3 logic one band up. Level 241 is written only
                                // when the level is above 241, 242 only when it differs from 242,
                                // and 243 only when it is below 243.
                                if (getLevel(endpointsBean) > 241) {

                                    if (!endpointsBean.isCheck()) {
                                        return;
                                    }

                                    // setLevel needs more than one property, so on an endpoint
                                    // with a single property this click changes nothing, though
                                    // the row still redraws.
                                    setLevel(241, endpointsBean);

                                    setNewAirPanelU(view, endpointsBean);
                                }
                            }
                        }
                    });
                    itemView.findViewById(R.id.airLevel2).setOnClickListener(new View.OnClickListener() {//LV2
                        @Override
                        public void onClick(View v) {
                            if (isOpen3(endpointsBean)) {
                                if (getLevel(endpointsBean) != 242) {

                                    if (!endpointsBean.isCheck()) {
                                        return;
                                    }

                                    setLevel(242, endpointsBean);

                                    setNewAirPanelU(view, endpointsBean);
                                }
                            }
                        }
                    });
                    itemView.findViewById(R.id.airLevel3).setOnClickListener(new View.OnClickListener() {//LV3
                        @Override
                        public void onClick(View v) {
                            if (isOpen3(endpointsBean)) {
                                if (getLevel(endpointsBean) < 243) {

                                    if (!endpointsBean.isCheck()) {
                                        return;
                                    }

                                    setLevel(243, endpointsBean);

                                    setNewAirPanelU(view, endpointsBean);
                                }
                            }
                        }
                    });
                    // Initial draw from the bean through setNewAirPanelU, which also treats any
                    // level of 241 or more as on.
                    setNewAirPanelU(itemView, endpointsBean);
                } else if (devicelistBean.getDev_type() == 4) {//智能门锁
                    // Four selectable rows plus on/off pills. Row one is tied to property 0
                    // together with the pills; rows two, three and four are tied to events 0, 1
                    // and 2.
                    itemView = Global.inflate(R.layout.item_add_intel_door, parent);


                    ImageView iv_intel_door_one = itemView.findViewById(R.id.iv_intel_door_one);
                    ImageView iv_intel_door_two = itemView.findViewById(R.id.iv_intel_door_two);
                    ImageView iv_intel_door_three = itemView.findViewById(R.id.iv_intel_door_three);
                    ImageView iv_intel_door_four = itemView.findViewById(R.id.iv_intel_door_four);


                    ImageView iv_item_select_left = itemView.findViewById(R.id.iv_item_select_left);
                    ImageView iv_item_select_right = itemView.findViewById(R.id.iv_item_select_right);
                    TextView tv_item_left = itemView.findViewById(R.id.tv_item_left);
                    TextView tv_item_right = itemView.findViewById(R.id.tv_item_right);


                    LinearLayout ll_intel_door_one = itemView.findViewById(R.id.ll_intel_door_one);
                    LinearLayout ll_intel_door_two = itemView.findViewById(R.id.ll_intel_door_two);
                    LinearLayout ll_intel_door_three = itemView.findViewById(R.id.ll_intel_door_three);
                    LinearLayout ll_intel_door_four = itemView.findViewById(R.id.ll_intel_door_four);

                    // All four rows start dimmed; the checks below raise to full alpha only those
                    // whose event or property is checked.
                    ll_intel_door_one.setAlpha(0.5f);
                    ll_intel_door_two.setAlpha(0.5f);
                    ll_intel_door_three.setAlpha(0.5f);
                    ll_intel_door_four.setAlpha(0.5f);

                    // Rows two and three show the check of events 0 and 1, with the same alpha and
                    // image rules as the other button rows.
                    if (!endpointsBean.getEvents().get(0).isCheck()) {
                        ll_intel_door_two.setAlpha(0.5f);
                        endpointsBean.getEvents().get(0).setCheck(false);
                        iv_intel_door_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    } else {

                        ll_intel_door_two.setAlpha(1.0f);
                        endpointsBean.getEvents().get(0).setCheck(true);
                        iv_intel_door_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                    }
                    if (!endpointsBean.getEvents().get(1).isCheck()) {
                        ll_intel_door_three.setAlpha(0.5f);
                        endpointsBean.getEvents().get(1).setCheck(false);
                        iv_intel_door_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    } else {

                        ll_intel_door_three.setAlpha(1.0f);
                        endpointsBean.getEvents().get(1).setCheck(true);
                        iv_intel_door_three.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                    }
                    // When property 0 is checked, a value of 0 highlights the right pill and any
                    // other value the left one. An unchecked property leaves both pills as
                    // inflated.
                    if (endpointsBean.getProperties().get(0).isCheck()) {
                        ll_intel_door_one.setAlpha(1.0f);
                        iv_intel_door_one.setSelected(true);

                        iv_intel_door_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                        // Only one pill is set here, so the other keeps its inflated look.
                        if (endpointsBean.getProperties().get(0).getValue() == 0) {
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                        } else {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                        }
                    } else {
                        ll_intel_door_one.setAlpha(0.5f);
                        iv_intel_door_one.setSelected(false);


                        iv_intel_door_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    }

                    if (endpointsBean.getEvents().get(2).isCheck()) {
                        ll_intel_door_four.setAlpha(1.0f);
                        iv_intel_door_four.setSelected(true);
                        iv_intel_door_four.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                    } else {
                        ll_intel_door_four.setAlpha(0.5f);
                        iv_intel_door_four.setSelected(false);


                        iv_intel_door_four.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                    }

                    // Row one's state is kept in its ImageView selected flag, which starts equal
                    // to property 0's check.
                    iv_intel_door_one.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deselecting resets both pills to their unselected look and unchecks
                            // property 0. Selecting highlights the left pill and writes value 1,
                            // matching the left pill handler.
                            if (iv_intel_door_one.isSelected()) {
                                iv_intel_door_one.setSelected(false);
                                ll_intel_door_one.setAlpha(0.5f);
                                iv_intel_door_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));

                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                endpointsBean.getProperties().get(0).setCheck(false);
                            } else {
                                iv_intel_door_one.setSelected(true);
                                ll_intel_door_one.setAlpha(1.0f);
                                iv_intel_door_one.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));

                                // Value 1 is written together with the left-pill highlight, so
                                // what is shown and what is stored agree.
                                endpointsBean.getProperties().get(0).setValue(1);
                                endpointsBean.getProperties().get(0).setCheck(true);
                            }
                            initCheck(endpointsBean);
                        }
                    });
                    // The pills always write property 0 and set its check. Left writes 1 and right
                    // writes 0.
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
                    // Rows two, three and four toggle their event's check, redraw, and then run
                    // initCheck so the endpoint flag follows its children.
                    iv_intel_door_two.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (endpointsBean.getEvents().get(0).isCheck()) {
                                ll_intel_door_two.setAlpha(0.5f);
                                endpointsBean.getEvents().get(0).setCheck(false);
                                iv_intel_door_two.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {

                                ll_intel_door_two.setAlpha(1.0f);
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

                                ll_intel_door_three.setAlpha(1.0f);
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
                                ll_intel_door_four.setAlpha(1.0f);
                                endpointsBean.getEvents().get(2).setCheck(true);
                                iv_intel_door_four.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                            }
                            initCheck(endpointsBean);
                        }
                    });
                } else if (devicelistBean.getDev_type() == 82) {
                    // Only endpoints with index 1 or 2 get an editable row; any other index gets
                    // the item_add_smart_null layout with no listeners, so its bean is never
                    // changed here.
                    if (endpointsBean.getIndex() == 1 || endpointsBean.getIndex() == 2) {
                        // All of these multi-channel branches share this layout, with setUI81 as
                        // the redraw and isOpen2 / setSwitch as the on/off logic. isOpen2, unlike
                        // isOpen, also works when the endpoint has just one property.
                        itemView = Global.inflate(R.layout.item_add_smart_81, parent);
                        View view = itemView;
                        itemView.findViewById(R.id.iv_item_show).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                endpointsBean.setCheck(!endpointsBean.isCheck());
                                setUI81(view, endpointsBean);
                            }
                        });
                        itemView.findViewById(R.id.openSwitch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isOpen2(endpointsBean)) {
                                    return;
                                }
                                if (!endpointsBean.isCheck()) {
                                    return;
                                }

                                setSwitch(true, endpointsBean);

                                setUI81(view, endpointsBean);
                            }
                        });
                        itemView.findViewById(R.id.closeSwitch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!isOpen2(endpointsBean)) {
                                    return;
                                }
                                if (!endpointsBean.isCheck()) {
                                    return;
                                }

                                setSwitch(false, endpointsBean);

                                setUI81(view, endpointsBean);
                            }
                        });
                        setUI81(itemView, endpointsBean);
                    } else {
                        // The placeholder row has no listeners, so these endpoints keep whatever
                        // check and values they arrived with.
                        itemView = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                } else if (devicelistBean.getDev_type() == 84) {
                    // Here indexes below 5 are editable. For 85 only index 1 is, and for 87 and 83
                    // indexes below 4.
                    if (endpointsBean.getIndex() < 5) {
                        itemView = Global.inflate(R.layout.item_add_smart_81, parent);

                        View view = itemView;
                        itemView.findViewById(R.id.iv_item_show).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                endpointsBean.setCheck(!endpointsBean.isCheck());
                                setUI81(view, endpointsBean);
                            }
                        });
                        itemView.findViewById(R.id.openSwitch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isOpen2(endpointsBean)) {
                                    return;
                                }
                                if (!endpointsBean.isCheck()) {
                                    return;
                                }

                                setSwitch(true, endpointsBean);

                                setUI81(view, endpointsBean);
                            }
                        });
                        itemView.findViewById(R.id.closeSwitch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!isOpen2(endpointsBean)) {
                                    return;
                                }
                                if (!endpointsBean.isCheck()) {
                                    return;
                                }

                                setSwitch(false, endpointsBean);

                                setUI81(view, endpointsBean);
                            }
                        });

                        setUI81(itemView, endpointsBean);
                    } else {
                        itemView = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                } else if (devicelistBean.getDev_type() == 85) {

                    Logger.d("Logger", "TipIntelSceneDeviceDialog_log:getView:" + new Gson().toJson(endpointsBean));

                    // The endpoint is logged as JSON before the index check, whatever its index.
                    if (endpointsBean.getIndex() == 1) {
                        itemView = Global.inflate(R.layout.item_add_smart_81, parent);
                        View view = itemView;
                        itemView.findViewById(R.id.iv_item_show).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                endpointsBean.setCheck(!endpointsBean.isCheck());
                                setUI81(view, endpointsBean);
                            }
                        });
                        itemView.findViewById(R.id.openSwitch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isOpen2(endpointsBean)) {
                                    return;
                                }
                                if (!endpointsBean.isCheck()) {
                                    return;
                                }

                                setSwitch(true, endpointsBean);

                                setUI81(view, endpointsBean);
                            }
                        });
                        itemView.findViewById(R.id.closeSwitch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!isOpen2(endpointsBean)) {
                                    return;
                                }
                                if (!endpointsBean.isCheck()) {
                                    return;
                                }

                                setSwitch(false, endpointsBean);

                                setUI81(view, endpointsBean);
                            }
                        });
                        setUI81(itemView, endpointsBean);
                    } else {
                        itemView = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                } else if (devicelistBean.getDev_type() == 87 || devicelistBean.getDev_type() == 83) {
                    // 87 and 83 share one branch: indexes 0 through 3 get the editable row, and
                    // higher ones the placeholder.
                    if (endpointsBean.getIndex() < 4) {
                        itemView = Global.inflate(R.layout.item_add_smart_81, parent);
                        View view = itemView;
                        itemView.findViewById(R.id.iv_item_show).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                endpointsBean.setCheck(!endpointsBean.isCheck());
                                setUI81(view, endpointsBean);
                            }
                        });
                        itemView.findViewById(R.id.openSwitch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (isOpen2(endpointsBean)) {
                                    return;
                                }
                                if (!endpointsBean.isCheck()) {
                                    return;
                                }

                                setSwitch(true, endpointsBean);

                                setUI81(view, endpointsBean);
                            }
                        });
                        itemView.findViewById(R.id.closeSwitch).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!isOpen2(endpointsBean)) {
                                    return;
                                }
                                if (!endpointsBean.isCheck()) {
                                    return;
                                }

                                setSwitch(false, endpointsBean);

                                setUI81(view, endpointsBean);
                            }
                        });
                        setUI81(itemView, endpointsBean);
                    } else {
                        itemView = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                } else if (devicelistBean.getDev_type() == 20) {
                    // The event list is shown only when the endpoint has events. The on/off
                    // controls below are wired either way.
                    itemView = Global.inflate(R.layout.item_add_smart_20, parent);
                    // The RecyclerView lists one entry per event, built by getData, and each item
                    // click flips that entry and writes it back to the matching event.
                    if (endpointsBean.getEvents() != null) {
                        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
                        RVBaseAdapter adapter = new RVBaseAdapter();
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerView.setAdapter(adapter);
                        // getData sets only each entry's name and event type, so the initial
                        // selected state comes from WarningTypeBean's default, not from the
                        // events' check flags.
                        adapter.setData(getData(endpointsBean));
                        adapter.setListener(new RVBaseAdapter.OnItemClickListener<WarningTypeBean>() {

                            @Override
                            public void onItemClick(WarningTypeBean data, RVBaseViewHolder holder, int position) {
                                // Flips the entry's selection, then setEventValue copies it to the
                                // first event with the same event_type. Only that item is rebound.
                                // The endpoint's own check flag is not changed by this.
                                if (data.isSelected) {
                                    data.isSelected = false;
                                } else {
                                    data.isSelected = true;
                                }
                                // If two events share an event_type, only the first is updated,
                                // because setEventValue returns at the first match.
                                setEventValue(endpointsBean, data.getEventType(), data.isSelected);
                                adapter.notifyItemChanged(position);
                            }
                        });
                    }
                    View view = itemView;
                    itemView.findViewById(R.id.iv_item_show).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            endpointsBean.setCheck(!endpointsBean.isCheck());
                            setUI20(view, endpointsBean);
                        }
                    });
                    itemView.findViewById(R.id.openSwitch).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The switch buttons use isOpen2, which finds the property_type 0
                            // entry. setUI20 redraws from getSwitchValue, which reads the first
                            // property whatever its type.
                            if (isOpen2(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }

                            setSwitch(true, endpointsBean);

                            setUI20(view, endpointsBean);
                        }
                    });
                    itemView.findViewById(R.id.closeSwitch).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isOpen2(endpointsBean)) {
                                return;
                            }
                            if (!endpointsBean.isCheck()) {
                                return;
                            }

                            setSwitch(false, endpointsBean);

                            setUI20(view, endpointsBean);
                        }
                    });
                    // The first draw happens after the listeners are attached, so the row matches
                    // the bean from the start.
                    setUI20(itemView, endpointsBean);
                } else if (devicelistBean.getDev_type() == 95) {

                    // Holds the starting slider value from property 0. The posted runnable below
                    // reads it to set the label, so it must match the progress set just before.
                    final int[] value = {0};
                    value[0] = endpointsBean.getProperties().get(0).getValue();

                    // type[0] holds event 0's value and decides which of the two event buttons it
                    // belongs to: value 1 for iv_item_show and any other value for iv_item_show_2.
                    // The handlers keep it in step with that value.
                    int[] type = {0};

                    type[0] = endpointsBean.getEvents().get(0).getValue();


                    itemView = Global.inflate(R.layout.item_add_intel_sensor, parent);
                    mSeekBar = itemView.findViewById(R.id.id_seek_bar);
                    // A per-row copy of the bar for the listeners, since mSeekBar is overwritten
                    // by any row built later.
                    SeekBar itemSeekBar = mSeekBar;
                    ImageView iv_item_show = itemView.findViewById(R.id.iv_item_show);
                    ImageView iv_item_show_2 = itemView.findViewById(R.id.iv_item_show_2);
                    ImageView iv_item_show_3 = itemView.findViewById(R.id.iv_item_show_3);
                    TextView tv_add_method_config = itemView.findViewById(R.id.tv_add_method_config);
                    mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListenerAdapter() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            endpointsBean.getProperties().get(0).setValue(seekBar.getProgress());
                            tv_add_method_config.setText(seekBar.getProgress() + "");

                            Rect bounds = seekBar.getThumb().getBounds();
                            tv_add_method_config.setX(bounds.left + seekBar.getX());
                        }
                    });
                    // Only the button matching the current type reflects the event's check; the
                    // other keeps its inflated selected state.
                    if (endpointsBean.getEvents().get(0).isCheck()) {
                        if (type[0] == 1) {
                            iv_item_show.setSelected(true);
                        } else {
                            iv_item_show_2.setSelected(true);
                        }
                    } else {
                        if (type[0] == 1) {
                            iv_item_show.setSelected(false);
                        } else {
                            iv_item_show_2.setSelected(false);
                        }
                    }

                    // iv_item_show_3 and the slider both follow property 0's check, so the bar can
                    // only be dragged while that property is included.
                    if (endpointsBean.getProperties().get(0).isCheck()) {
                        mSeekBar.setEnabled(true);
                        iv_item_show_3.setSelected(true);
                    } else {
                        mSeekBar.setEnabled(false);
                        iv_item_show_3.setSelected(false);
                    }
                    // Sets the progress before posting, so the posted label placement reads thumb
                    // bounds for this value.
                    mSeekBar.setProgress(value[0]);
                    // Deferred for the same reason as in the curtain row: the thumb bounds are
                    // read later instead of while the row is being built.
                    mSeekBar.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_add_method_config.setText(value[0] + "");
                            Rect bounds = itemSeekBar.getThumb().getBounds();
                            tv_add_method_config.setX(bounds.left + itemSeekBar.getX());
                        }
                    });
                    // First marks the endpoint checked. If the type was 0, it switches to 1 and
                    // checks the event; otherwise it toggles the event's check. Example: type 0 →
                    // type 1, event value 1, iv_item_show selected, iv_item_show_2 cleared.
                    itemView.findViewById(R.id.iv_item_show).setOnClickListener((v) -> {
                        endpointsBean.setCheck(true);
                        boolean check = endpointsBean.getEvents().get(0).isCheck();

                        // A type switch always leaves the event checked. Only a second press on
                        // the same button can uncheck it.
                        if (type[0] == 0) {
                            type[0] = 1;
                            endpointsBean.getEvents().get(0).setValue(1);
                            endpointsBean.getEvents().get(0).setCheck(true);
                            iv_item_show.setSelected(true);
                            iv_item_show_2.setSelected(false);

                        } else {
                            // Unchecking the event also unchecks the endpoint, but only when
                            // property 0 is unchecked too. The endpoint flag thus stays the OR of
                            // the two without calling initCheck.
                            if (check) {
                                endpointsBean.getEvents().get(0).setCheck(false);
                                iv_item_show.setSelected(false);

                                // The endpoint was set checked at the top of the handler, so this
                                // branch is the only way it ends unchecked.
                                if (!endpointsBean.getProperties().get(0).isCheck()) {
                                    endpointsBean.setCheck(false);
                                }

                            } else {
                                endpointsBean.getEvents().get(0).setCheck(true);
                                iv_item_show.setSelected(true);
                            }
                        }
                    });

                    // The mirror of the iv_item_show handler: a type of 1 switches to 0 and checks
                    // the event, and otherwise the event's check is toggled.
                    itemView.findViewById(R.id.iv_item_show_2).setOnClickListener((v) -> {
                        endpointsBean.setCheck(true);
                        boolean check = endpointsBean.getEvents().get(0).isCheck();
                        if (type[0] == 1) {
                            type[0] = 0;
                            endpointsBean.getEvents().get(0).setValue(0);
                            endpointsBean.getEvents().get(0).setCheck(true);
                            iv_item_show_2.setSelected(true);
                            iv_item_show.setSelected(false);

                        } else {
                            if (check) {
                                endpointsBean.getEvents().get(0).setCheck(false);
                                iv_item_show_2.setSelected(false);

                                if (!endpointsBean.getProperties().get(0).isCheck()) {
                                    endpointsBean.setCheck(false);
                                }

                            } else {
                                endpointsBean.getEvents().get(0).setCheck(true);
                                iv_item_show_2.setSelected(true);
                            }
                        }
                    });

                    itemView.findViewById(R.id.iv_item_show_3).setOnClickListener((v) -> {


                        // Toggles property 0's check and the slider with it. Unchecking clears the
                        // endpoint only when event 0 is also unchecked; checking always marks the
                        // endpoint checked.
                        if (endpointsBean.getProperties().get(0).isCheck()) {
                            endpointsBean.getProperties().get(0).setCheck(false);
                            iv_item_show_3.setSelected(false);
                            itemSeekBar.setEnabled(false);
                            if (!endpointsBean.getEvents().get(0).isCheck()) {
                                endpointsBean.setCheck(false);
                            }
                        } else {
                            endpointsBean.getProperties().get(0).setCheck(true);
                            iv_item_show_3.setSelected(true);
                            itemSeekBar.setEnabled(true);
                            endpointsBean.setCheck(true);

                        }
                    });

                } else if (devicelistBean.getDev_type() == 17 || devicelistBean.getDev_type() == 18 || devicelistBean.getDev_type() == 38) {//燃气、水浸
                    // Two toggles, one for the event whose event_type is 3 and one for the other
                    // event. The second label's text is chosen by dev_type below.
                    itemView = Global.inflate(R.layout.item_add_intel_gas, parent);
                    ImageView iv_item_show = itemView.findViewById(R.id.iv_item_show);
                    ImageView iv_item_show_2 = itemView.findViewById(R.id.iv_item_show_2);
                    TextView tv_name_2 = itemView.findViewById(R.id.tv_name_2);
                    int life = 0;
                    int gas = 0;
                    // Takes the last event of type 3 as life, and the last of any other type as
                    // gas. Both default to 0. Events typed [3, 1] give life 0 and gas 1; a list
                    // with only type 3 leaves gas at 0 too.
                    for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
                        if (endpointsBean.getEvents().get(i).getEvent_type() == 3) {
                            life = i;
                        } else {
                            gas = i;
                        }
                    }
                    if (endpointsBean.getEvents().get(life).isCheck()) {
                        iv_item_show.setSelected(true);
                    } else {
                        iv_item_show.setSelected(false);
                    }

                    if (endpointsBean.getEvents().get(gas).isCheck()) {
                        iv_item_show_2.setSelected(true);
                    } else {
                        iv_item_show_2.setSelected(false);
                    }
                    // 17 and 38 each have their own string, and every other type reaching this
                    // branch, which is 18, uses the third.
                    if (devicelistBean.getDev_type() == 17) {
                        tv_name_2.setText(getContext().getResources().getText(R.string.intelligence_scene_gas));
                    } else if (devicelistBean.getDev_type() == 38) {
                        tv_name_2.setText(getContext().getResources().getText(R.string.intelligence_scene_water));
                    } else {
                        tv_name_2.setText(getContext().getResources().getText(R.string.intelligence_scene_smoke));
                    }

                    // life and gas are reassigned in the loop, so the lambdas capture these
                    // copies.
                    int finalLife = life;
                    int finalGas = gas;
                    // Both toggles first mark the endpoint checked, then flip their own event.
                    // When unchecking leaves both events unchecked, the endpoint is unchecked
                    // again.
                    itemView.findViewById(R.id.iv_item_show).setOnClickListener((v) -> {
                        endpointsBean.setCheck(true);
                        boolean check = endpointsBean.getEvents().get(finalLife).isCheck();
                        if (check) {
                            endpointsBean.getEvents().get(finalLife).setCheck(false);
                            iv_item_show.setSelected(false);
                            if (!endpointsBean.getEvents().get(finalGas).isCheck()) {
                                endpointsBean.setCheck(false);
                            }
                        } else {
                            endpointsBean.getEvents().get(finalLife).setCheck(true);
                            iv_item_show.setSelected(true);

                        }
                    });

                    itemView.findViewById(R.id.iv_item_show_2).setOnClickListener((v) -> {
                        endpointsBean.setCheck(true);

                        boolean check = endpointsBean.getEvents().get(finalGas).isCheck();

                        if (check) {
                            endpointsBean.getEvents().get(finalGas).setCheck(false);
                            iv_item_show_2.setSelected(false);

                            if (!endpointsBean.getEvents().get(finalLife).isCheck()) {
                                endpointsBean.setCheck(false);
                            }
                        } else {
                            endpointsBean.getEvents().get(finalGas).setCheck(true);
                            iv_item_show_2.setSelected(true);

                        }
                    });


                } else {
                    // Fallback for every other dev_type: a single on/off row driven by property 0,
                    // so each endpoint here needs at least one property.
                    itemView = Global.inflate(R.layout.item_add_onekey_list, parent);
                    ImageView iv_item_show = itemView.findViewById(R.id.iv_item_show);
                    TextView tv_name = itemView.findViewById(R.id.tv_name);
                    ImageView iv_item_select_left = itemView.findViewById(R.id.iv_item_select_left);
                    TextView tv_item_left = itemView.findViewById(R.id.tv_item_left);
                    ImageView iv_item_select_right = itemView.findViewById(R.id.iv_item_select_right);
                    TextView tv_item_right = itemView.findViewById(R.id.tv_item_right);

                    // Uses the endpoint's name, falling back to a fixed label when
                    // StringUtils.isEmpty reports it null or empty.
                    tv_name.setText(!StringUtils.isEmpty(endpointsBean.getName()) ? endpointsBean.getName() : "开关");
                    // Checked endpoints force property 0's check on as well. Unchecked ones force
                    // it off, so property 0 always starts in step with the row.
                    if (endpointsBean.isCheck()) {
                        itemView.setAlpha(1);
                        iv_item_select_left.setClickable(true);
                        iv_item_select_right.setClickable(true);
                        endpointsBean.setCheck(true);
                        endpointsBean.getProperties().get(0).setCheck(true);
                        iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                        if (endpointsBean.getProperties().get(0).getValue() == 0) {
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
                        // The forced clear also drops any check that property 0 had from the
                        // server data.
                        itemView.setAlpha(0.5f);
                        iv_item_select_left.setClickable(false);
                        iv_item_select_right.setClickable(false);
                        endpointsBean.setCheck(false);
                        endpointsBean.getProperties().get(0).setCheck(false);
                        iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));


                    }
                    /**
                     * 开关是否选中
                     * */
                    View finalItemView = itemView;
                    iv_item_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Turning the row on resets the stored switch value to 0 and
                            // highlights the right pill, so re-enabling does not restore a
                            // previously chosen value.
                            if (endpointsBean.isCheck()) {
                                finalItemView.setAlpha(0.5f);
                                iv_item_select_left.setClickable(false);
                                iv_item_select_right.setClickable(false);
                                endpointsBean.setCheck(false);
                                endpointsBean.getProperties().get(0).setCheck(false);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                finalItemView.setAlpha(1);
                                iv_item_select_left.setClickable(true);
                                iv_item_select_right.setClickable(true);
                                endpointsBean.setCheck(true);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                // Value 0 matches the right pill highlighted just above, because
                                // the right pill is the one that writes 0.
                                endpointsBean.getProperties().get(0).setValue(0);
                                endpointsBean.getProperties().get(0).setCheck(true);
                            }
                        }
                    });
                    // Left writes 1 and right writes 0, the same mapping used for the initial
                    // highlight.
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
                    // setOnClickListener makes the pills clickable, so an unchecked row locks them
                    // again here.
                    iv_item_select_left.setClickable(endpointsBean.isCheck());
                    iv_item_select_right.setClickable(endpointsBean.isCheck());
                }


                // Each branch assigns itemView exactly once, so every dev_type returns an inflated
                // row, the placeholder included.
                return itemView;
            }
        };
        // Setting the adapter creates the rows, and the listeners attached in getView take effect
        // from that point.
        tvFlowLayout.setAdapter(adapter);
    }

    /**
     * Builds one list entry per event, in event order, with a display name from getEventName and
     * the raw event type. Only those two fields are set. The events list must not be null; the
     * caller checks this first.
     */
    private List<WarningTypeBean> getData(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> eventsBeans = endpointsBean.getEvents();
        List<WarningTypeBean> data = new LinkedList<>();
        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean : eventsBeans) {
            WarningTypeBean bean = new WarningTypeBean();
            bean.setName(getEventName(eventsBean.getEvent_type()));
            bean.setEventType(eventsBean.getEvent_type());
            data.add(bean);
        }
        return data;
    }

    /**
     * Sets the endpoint's check to true if any event or any property is checked, and false
     * otherwise, including when both lists are empty. Both lists must be non-null. Example: events
     * [false, true] and properties [false] give true.
     */
    public void initCheck(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean) {
        boolean check = false;
        for (int i = 0; i < endpointsBean.getEvents().size(); i++) {
            if (endpointsBean.getEvents().get(i).isCheck()) {
                check = true;
            }
        }
        for (int i = 0; i < endpointsBean.getProperties().size(); i++) {
            if (endpointsBean.getProperties().get(i).isCheck()) {
                check = true;
            }
        }
        endpointsBean.setCheck(check);
    }

    /**
     * Maps event types 1 to 14 to fixed display labels. Any other value, including 0 and
     * negatives, gives an empty string, so such entries show no name.
     */
    private String getEventName(int event_type) {
        switch (event_type) {
            case 1:
                return "电压过载";
            case 2:
                return "电流过载";
            case 3:
                return "电压、电流过载";
            case 4:
                return "有功功率过载";
            case 5:
                return "有功功率、电压过载";
            case 6:
                return "有功功率、电流过载";
            case 7:
                return "有功、电压、电流过载";
            case 8:
                return "无功功率过载";
            case 9:
                return "无功、电压过载";
            case 10:
                return "无功、电流过载";
            case 11:
                return "无功、电压、电流过载";
            case 12:
                return "有功、无功过载";
            case 13:
                return "有功、无功、电压过载";
            case 14:
                return "有功、无功、电压、电流过载";
        }
        return "";
    }


    /**
     * Returns whether the property_type 0 entry has value 1, stopping at the first such entry. It
     * needs at least two properties: a list holding only [type 0, value 1] returns false, as do a
     * null list and a missing type 0.
     */
    private boolean isOpen(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans = endpointsBean.getProperties();
        if (propertiesBeans != null && propertiesBeans.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : propertiesBeans) {
                if (propertiesBean.getProperty_type() == 0) {
                    return propertiesBean.getValue() == 1;
                }
            }
        }

        return false;
    }

    /**
     * Redraws a fan row from the bean. Open comes from property_type 0 equal to 1, and level from
     * property_type 17, with a later match overwriting an earlier one. Fewer than two properties
     * leave the row closed at level 0.
     */
    private void setNewAirU(View convertView, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean bean) {
        boolean open = false;
        int level = 0;

        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU:" + new Gson().toJson(bean));
        ImageView iv_item_show = convertView.findViewById(R.id.iv_item_show);
        TextView openSwitch = convertView.findViewById(R.id.openSwitch);
        TextView closeSwitch = convertView.findViewById(R.id.closeSwitch);
        //风速
        ImageView airLevel1 = convertView.findViewById(R.id.airLevel1);
        ImageView airLevel2 = convertView.findViewById(R.id.airLevel2);
        ImageView airLevel3 = convertView.findViewById(R.id.airLevel3);

        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans = bean.getProperties();
        // Unlike isOpen and getLevel, this loop has no early return, so duplicate types resolve to
        // the last entry while the click handlers see the first.
        if (propertiesBeans != null && propertiesBeans.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : propertiesBeans) {
                if (propertiesBean.getProperty_type() == 0) {
                    open = propertiesBean.getValue() == 1;
                } else if (propertiesBean.getProperty_type() == 17) {
                    level = propertiesBean.getValue();
                }
            }
        }

        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + open);
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + level);

        // Open and close are mutually exclusive: exactly one of them is selected.
        iv_item_show.setSelected(bean.isCheck());
        openSwitch.setSelected(open);
        closeSwitch.setSelected(!open);
        airLevel1.setSelected(false);
        airLevel2.setSelected(false);
        airLevel3.setSelected(false);
        // Levels are shown only when open. A level of 1 or less lights the first button, exactly 2
        // the second, and 3 or more the third; level 0 or 7 light the first and third.
        if (open) {
            airLevel1.setSelected(level <= 1);
            airLevel2.setSelected(level == 2);
            airLevel3.setSelected(level >= 3);
        }
    }

    /**
     * Same redraw as setNewAirU, but on/off is read from property_type 36 and the fan-level bands
     * are 241, 242 and 243.
     */
    private void setNewAirPanelU(View convertView, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean bean) {
        boolean open = false;
        int level = 0;

        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU:" + new Gson().toJson(bean));
        ImageView iv_item_show = convertView.findViewById(R.id.iv_item_show);
        TextView openSwitch = convertView.findViewById(R.id.openSwitch);
        TextView closeSwitch = convertView.findViewById(R.id.closeSwitch);
        //风速
        ImageView airLevel1 = convertView.findViewById(R.id.airLevel1);
        ImageView airLevel2 = convertView.findViewById(R.id.airLevel2);
        ImageView airLevel3 = convertView.findViewById(R.id.airLevel3);

        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans = bean.getProperties();
        if (propertiesBeans != null && propertiesBeans.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : propertiesBeans) {
                Logger.d("Logger", "TipIntelSceneDeviceDialog_log:setNewAirU: key:" + propertiesBean.getProperty_type() + ",value:" + propertiesBean.getValue());
                if (propertiesBean.getProperty_type() == 36) {
                    open = propertiesBean.getValue() == 1;
                } else if (propertiesBean.getProperty_type() == 17) {
                    level = propertiesBean.getValue();
                }
            }
        }
        // Any level of 241 or more counts as on here even when property 36 is 0. isOpen3 does not
        // use this rule, so the click handlers decide on property 36 alone. Example: 36 = 0 with
        // level 242 shows as on at the second level.
        if (level >= 241) {
            open = true;
        }
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + open);
        Logger.d("Logger", "TipSceneAddDialog_log:setNewAirU: " + level);

        iv_item_show.setSelected(bean.isCheck());
        openSwitch.setSelected(open);
        closeSwitch.setSelected(!open);
        airLevel1.setSelected(false);
        airLevel2.setSelected(false);
        airLevel3.setSelected(false);
        if (open) {
            airLevel1.setSelected(level <= 241);
            airLevel2.setSelected(level == 242);
            airLevel3.setSelected(level >= 243);
        }
    }

    /**
     * Like isOpen but for property_type 36: returns whether the first such entry has value 1. It
     * needs at least two properties, and otherwise returns false.
     */
    private boolean isOpen3(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans = endpointsBean.getProperties();
        if (propertiesBeans != null && propertiesBeans.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : propertiesBeans) {
                if (propertiesBean.getProperty_type() == 36) {
                    return propertiesBean.getValue() == 1;
                }
            }
        }

        return false;
    }

    /**
     * Unlike the other helpers, this one runs with any non-null list, even a single property. The
     * switch property always becomes checked, while the level property's check follows isSwitch.
     */
    private void setSwitch(boolean isSwitch, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans = endpointsBean.getProperties();
        if (propertiesBeans != null) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : propertiesBeans) {
                if (propertiesBean.getProperty_type() == 0) {
                    propertiesBean.setValue(isSwitch ? 1 : 0);
                    propertiesBean.setCheck(true);
                } else if (propertiesBean.getProperty_type() == 17) {
                    propertiesBean.setCheck(isSwitch);
                    // Turning on raises a level of 0 or less to 1 so that level 1 is sent. Turning
                    // off keeps the level value but unchecks it.
                    if (isSwitch && propertiesBean.getValue() <= 0) {
                        propertiesBean.setValue(1);
                    }
                }
            }
        }
    }

    /**
     * The version of setSwitch for property 36. The level property's check follows isSwitch, and
     * its value is moved into or out of the 241–243 band.
     */
    private void setSwitch2(boolean isSwitch, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans = endpointsBean.getProperties();
        if (propertiesBeans != null) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : propertiesBeans) {
                if (propertiesBean.getProperty_type() == 36) {
                    propertiesBean.setValue(isSwitch ? 1 : 0);
                    propertiesBean.setCheck(true);
                } else if (propertiesBean.getProperty_type() == 17) {
                    propertiesBean.setCheck(isSwitch);
                    // Turning on raises any level of 241 or less to 241; turning off resets it to
                    // 1. Example: level 0 then on gives 241, off gives 1, and setNewAirPanelU then
                    // shows it closed if 36 is 0.
                    if (isSwitch && propertiesBean.getValue() <= 241) {
                        propertiesBean.setValue(241);
                    } else if (!isSwitch) {
                        propertiesBean.setValue(1);
                    }
                }
            }
        }
    }

    /**
     * Returns the value of the first property_type 17 entry. It returns 0 when there are fewer
     * than two properties or no such entry, so the level buttons treat that case as level 0.
     */
    private int getLevel(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans = endpointsBean.getProperties();
        if (propertiesBeans != null && propertiesBeans.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : propertiesBeans) {
                if (propertiesBean.getProperty_type() == 17) {
                    return propertiesBean.getValue();
                }
            }
        }

        return 0;
    }

    /**
     * Writes only the first property_type 17 entry and leaves its check flag untouched. With fewer
     * than two properties, nothing is written.
     */
    private void setLevel(int level, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans = endpointsBean.getProperties();
        if (propertiesBeans != null && propertiesBeans.size() > 1) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : propertiesBeans) {
                if (propertiesBean.getProperty_type() == 17) {
                    propertiesBean.setValue(level);
                    break;
                }
            }
        }
    }

    /**
     * Returns whether the first property_type 0 entry has value 1. Unlike isOpen, this also works
     * with a single property. An empty list as ListUtil reports it, or no type 0, gives false.
     */
    private boolean isOpen2(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans = endpointsBean.getProperties();
        if (!ListUtil.isEmpty(propertiesBeans)) {
            for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean propertiesBean : propertiesBeans) {
                if (propertiesBean.getProperty_type() == 0) {
                    return propertiesBean.getValue() == 1;
                }
            }
        }

        return false;
    }


    /**
     * Reads the value of the first property whatever its property_type, or 0 when ListUtil.isEmpty
     * reports the list empty. An empty list therefore shows as closed.
     */
    private int getSwitchValue(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.PropertiesBean> propertiesBeans = endpointsBean.getProperties();
        if (!ListUtil.isEmpty(propertiesBeans)) {
            return propertiesBeans.get(0).getValue();
        }

        return 0;
    }

    /**
     * Redraws the check indicator and the on/off pair from the bean; the event list is updated
     * separately by its adapter.
     */
    private void setUI20(View convertView, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean bean) {

        ImageView iv_item_show = convertView.findViewById(R.id.iv_item_show);
        TextView openSwitch = convertView.findViewById(R.id.openSwitch);
        TextView closeSwitch = convertView.findViewById(R.id.closeSwitch);

        iv_item_show.setSelected(bean.isCheck());

        // Values other than 0 and 1 leave both switches unselected. Example: a value of 2 selects
        // neither.
        openSwitch.setSelected(getSwitchValue(bean) == 1);
        closeSwitch.setSelected(getSwitchValue(bean) == 0);
    }


    /**
     * Redraws a channel row: the check indicator, the title, and the on/off pair taken from the
     * first property's value.
     */
    private void setUI81(View convertView, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean bean) {
        ImageView iv_item_show = convertView.findViewById(R.id.iv_item_show);
        TextView name = convertView.findViewById(R.id.light1);
        TextView openSwitch = convertView.findViewById(R.id.openSwitch);
        TextView closeSwitch = convertView.findViewById(R.id.closeSwitch);

        iv_item_show.setSelected(bean.isCheck());

        // The default title is a fixed prefix followed by the endpoint's index; a non-empty name,
        // as TextUtils.isEmpty judges it, replaces it.
        String defaultName = "灯" + bean.getIndex();
        String nameValue = bean.getName();

        if (!TextUtils.isEmpty(nameValue)) {
            defaultName = nameValue;
        }
        name.setText(defaultName);

        openSwitch.setSelected(getSwitchValue(bean) == 1);
        closeSwitch.setSelected(getSwitchValue(bean) == 0);
    }

    /**
     * Copies a list selection to the first event of the given type and then stops. An unknown type
     * changes nothing. The events list must not be null.
     */
    private void setEventValue(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean endpointsBean, int eventType, boolean isSelected) {
        List<SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean> eventsBeans = endpointsBean.getEvents();
        for (SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean.eventsBean eventsBean : eventsBeans) {
            if (eventsBean.getEvent_type() == eventType) {
                eventsBean.setCheck(isSelected);
                return;
            }
        }
    }

    /**
     * Redraws a curtain row from property 0. The row counts as open when its value is above 0, and
     * the method pills are highlighted only when the row is both checked and open.
     */
    private void setCurtainTVUI(View convertView, SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean.EndpointsBean bean) {
        ImageView iv_item_show = convertView.findViewById(R.id.iv_item_show);

        TextView openSwitch = convertView.findViewById(R.id.openSwitch);
        TextView closeSwitch = convertView.findViewById(R.id.closeSwitch);
        TextView tv_add_method_config = convertView.findViewById(R.id.tv_add_method_config);

        ImageView iv_method_select_left = convertView.findViewById(R.id.iv_method_select_left);
        TextView tv_method_config_left = convertView.findViewById(R.id.tv_method_config_left);

        ImageView iv_method_select_min = convertView.findViewById(R.id.iv_method_select_min);
        TextView tv_method_select_min = convertView.findViewById(R.id.tv_method_select_min);

        ImageView iv_method_select_right = convertView.findViewById(R.id.iv_method_select_right);
        TextView tv_method_config_right = convertView.findViewById(R.id.tv_method_config_right);
        LinearLayout ll_curtain_motor_set = convertView.findViewById(R.id.ll_curtain_motor_set);
        // The settings block is made visible before the null check, so even an endpoint without
        // properties shows it.
        ll_curtain_motor_set.setVisibility(View.VISIBLE);
        // A null property list stops the redraw here. An empty list is not checked and would make
        // get(0) below throw.
        if (bean.getProperties() == null) {
            return;
        }

        // The same number drives the open/close pair, the label text and the method visibility.
        // Example: 0 shows closed with all method pills grey, and 35 shows open.
        int progress = bean.getProperties().get(0).getValue();

        boolean isOpen = progress > 0;

        SeekBar seekBar = convertView.findViewById(R.id.id_seek_bar);
        // The bar's enabled state follows the row's check on every redraw, including the posted
        // first draw.
        seekBar.setEnabled(bean.isCheck());
        iv_item_show.setSelected(bean.isCheck());

        openSwitch.setSelected(isOpen);

        closeSwitch.setSelected(!isOpen);
        tv_add_method_config.setText(progress + "");
        // This uses the seek bar found in convertView. The label's x
        // position is taken from that bar's thumb, offset by the bar's own x.
        float positionX = seekBar.getThumb().getBounds().left + seekBar.getX();
        Logger.d("Logger", "TipIntelSceneDeviceAddDialog_log:setCurtainTVUI: " + positionX);
        tv_add_method_config.setX(positionX);
        // Method 0 highlights the left pill and method 2 the right one. Every other value, 1
        // included, highlights the middle pill, so an unknown method still shows one choice.
        if (bean.isCheck() && isOpen) {
            int method = bean.getProperties().get(0).getMethod();
            // These branches only redraw; the method itself is written by the pill handlers in
            // getView before this runs.
            if (method == 0) {
                iv_method_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                tv_method_config_left.setTextColor(getContext().getResources().getColor(R.color.white));
                iv_method_select_min.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min_us));
                tv_method_select_min.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                iv_method_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                tv_method_config_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
            } else if (method == 2) {
                iv_method_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                tv_method_config_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                iv_method_select_min.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min_us));
                tv_method_select_min.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                iv_method_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                tv_method_config_right.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {

                iv_method_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                tv_method_config_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                iv_method_select_min.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min));
                tv_method_select_min.setTextColor(getContext().getResources().getColor(R.color.white));
                iv_method_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                tv_method_config_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
            }
        } else {
            iv_method_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
            tv_method_config_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
            iv_method_select_min.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_min_us));
            tv_method_select_min.setTextColor(getContext().getResources().getColor(R.color.tab_select));
            iv_method_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
            tv_method_config_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
        }


    }

    /**
     * Callback for the two bottom buttons, invoked after the dialog has been dismissed.
     */
    public interface ITipDialogListener {
        void clickLeft();

        /**
         * devicesBean is the same instance the dialog edited, and isCheck is true when at least
         * one of its endpoints has its own check flag set.
         */
        void clickRight(SceneSmartListGetBean.SceneLinkListBean.SceneLinkTryConditionBean.SceneLinkTryDevicesBean devicesBean,
                boolean isCheck);
    }

}
