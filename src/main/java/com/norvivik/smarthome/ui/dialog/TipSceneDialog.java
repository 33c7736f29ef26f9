/*
 * Builds a scene-editing dialog for one device. Each endpoint of the device becomes a row in a tag
 * flow layout, and the row's layout and controls are chosen by the device's dev_type. Every tap
 * edits the endpoint beans in place, changing their check flags and property values, and the right
 * button hands that same edited device bean to an ITipDialogListener. For dev_type 92 the row
 * controls also push each change to the real device at once through controlDevice, over the TCP
 * task center and MQTT. Rows share state through instance fields (the select array, mSeekBar and
 * the type-92 tab views), so these hold whatever the most recently built or touched row left in
 * them.
 */
package com.norvivik.smarthome.ui.dialog;

import android.annotation.SuppressLint;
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
import com.norvivik.smarthome.common.base.BaseActivity;
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.common.util.ActionUtil;
import com.norvivik.smarthome.common.util.ListUtil;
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import org.json.JSONObject;

/**
 * Extends AlertDialog but replaces its content with its own layout in onCreate. The layout's two
 * bottom buttons reach onClick because this class is their View.OnClickListener.
 */
public class TipSceneDialog extends AlertDialog implements View.OnClickListener {
    public static final String TAG = "TipSceneDialog";
    /**
     * The device being edited. Its endpoints feed the row adapter and are changed in place by the
     * row controls, and the same object is handed to clickRight. Only the (Context,
     * DevicelistBean) constructor sets it, while onCreate and onClick read it without a null
     * check.
     */
    public SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean;

    /**
     * Points at the seek bar of whichever lamp (34), curtain (51) or thermostat (55/45/107) row
     * getView built last. Rows that need their own bar later copy it into a local right after
     * assigning it, or look it up again in their own view.
     */
    public SeekBar mSeekBar;
    /**
     * Dialog-level name label. onCreate makes it visible, and building a gateway-mode row or a
     * type-92 row hides it again.
     */
    public TextView tvName;

    /**
     * Scene-mode and colour tab titles of the most recently built type-92 row. They are assigned
     * only inside getView, so the type-92 branch of onClick relies on a type-92 row having been
     * built first.
     */
    public TextView tv_item_tittle_left;
    public TextView tv_item_tittle_right;
    /**
     * Scene-mode panel and colour panel of the last built type-92 row. onClick and the tab titles
     * always switch them as a pair, one GONE and the other VISIBLE.
     */
    public LinearLayout ll_rgbw_add_scene;
    public RelativeLayout rl_rgbw_add_color;
    // 0: 情景模式, 1: 当前标签, 2: 色调, 3: 饱和度<<8, 4: 亮度<<16, 5: 是否已切到调色页, 6: 开关
    public final int[] select = {0, 0, 0, 0, 0, 0, 0};


    /**
     * Leaves devicelistBean null. The field must be assigned before the dialog is shown, because
     * onCreate reads it straight away.
     */
    public TipSceneDialog(Context context) {
        super(context);
    }

    /**
     * Also leaves devicelistBean unset, so the same precondition as the one-argument constructor
     * applies.
     */
    public TipSceneDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
    }

    /**
     * Receives the results of the bottom buttons. Both onClick paths check it for null, so without
     * a listener the buttons only act on the dialog itself.
     */
    public ITipDialogListener mListener;

    public void setListener(ITipDialogListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The constructor the rest of the class expects. It stores the device bean by reference, so
     * the row edits are visible to the caller through the same object.
     */
    public TipSceneDialog(Context context, SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean) {
        super(context);
        this.devicelistBean = devicelistBean;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The left button dismisses before notifying. The
        // right button first decides whether the listener should be called and then dismisses,
        // except in the one type-92 case that returns early to switch tabs.
        int viewId = v.getId();
        if (viewId == R.id.tv_item_left) {
                this.dismiss();
                //左边点击
                if (mListener != null) {
                    mListener.clickLeft();
                }
        } else if (viewId == R.id.tv_item_right) {
                // Becomes true as soon as any endpoint has its check flag on. With no endpoints,
                // or none checked, it stays false. Example: endpoints [unchecked, checked] stop
                // the loop at index 1 with true.
                boolean selectOne = false;
                for (int i = 0; i < devicelistBean.getEndpoints().size(); i++) {
                    if (devicelistBean.getEndpoints().get(i).isCheck()) {
                        selectOne = true;
                        break;
                    }
                }
                // For this group of device types the listener is told only when something is
                // checked. The dialog still closes below in either case, so an empty selection
                // closes without any callback.
                if (devicelistBean.getDev_type() == 51 || devicelistBean.getDev_type() == 84 || devicelistBean.getDev_type() == 86
                        || devicelistBean.getDev_type() == 87 || devicelistBean.getDev_type() == 83 || devicelistBean.getDev_type() == 85
                        || devicelistBean.getDev_type() == 45 || devicelistBean.getDev_type() == 107) {
                    if (mListener != null && selectOne) {
                        mListener.clickRight(devicelistBean);
                    }
                } else if (devicelistBean.getDev_type() == 92) {
                    // Type 92 uses the right button as a two-step action. If the colour page has
                    // not been shown yet (select[5] == 0) and the row's switch was last set by the
                    // left pill (select[6] == 1), the first press only shows the colour panel and
                    // sets select[5], so the next press confirms. Otherwise it confirms the same
                    // way as the group above.
                    if (select[5] == 0 && select[6] == 1) {
                        ll_rgbw_add_scene.setVisibility(View.GONE);
                        rl_rgbw_add_color.setVisibility(View.VISIBLE);
                        tv_item_tittle_left.setTextColor(getContext().getResources().getColor(R.color.darker_gray));
                        tv_item_tittle_right.setTextColor(getContext().getResources().getColor(R.color.text_main));
                        select[5] = 1;
                        return;
                    } else {
                        if (mListener != null && selectOne) {
                            mListener.clickRight(devicelistBean);
                        }
                    }
                } else {
                    //右边点击
                    if (mListener != null) {
                        mListener.clickRight(devicelistBean);
                    }
                }
                // Reached by every right-button path except the early return above, so the dialog
                // closes after clickRight has already run.
                this.dismiss();

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the whole UI once: it inflates the dialog layout, wires the two bottom buttons,
        // then installs a TagAdapter whose getView runs once per endpoint and does all the
        // row-specific wiring.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.item_add_onekey_select);
        final TagFlowLayout ll_add_item = findViewById(R.id.ll_add_item);
        TextView tv_item_left = findViewById(R.id.tv_item_left);
        TextView tv_item_right = findViewById(R.id.tv_item_right);
        tvName = findViewById(R.id.tv_name);
        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);
        tvName.setVisibility(View.VISIBLE);
        String onCreateJson = "onCreate:" + BaseActivity.toJson(devicelistBean);
        // The adapter wraps devicelistBean.getEndpoints() directly, so each position maps to one
        // endpoint, and each row's listeners capture that endpoint bean and edit it in place. The
        // first dev_type condition that matches decides the layout and handlers for every endpoint
        // of the device.
        ll_add_item.setAdapter(new TagAdapter<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean>(devicelistBean.getEndpoints()) {
            @Override
            public View getView(final FlowLayout parent, final int position, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {
                View inflate = null;

                // These types get the four-button mode row. setGatewayUI wires it and reads the
                // current mode from property 0.
                if (devicelistBean.getDev_type() == 64 || devicelistBean.getDev_type() == 65 || devicelistBean.getDev_type() == 66 || devicelistBean.getDev_type() == 67 || devicelistBean.getDev_type() == 75 || devicelistBean.getDev_type() == 35 || devicelistBean.getDev_type() == 36 || devicelistBean.getDev_type() == 108) {
                    inflate = Global.inflate(R.layout.item_add_smart_999999, parent);
                    setGatewayUI(inflate, bean);
                }
                else if (devicelistBean.getDev_type() == 92) {
                    // Type 92 rows replace the dialog name with their own tabs. The loop records
                    // the list index of the last property of type 0, 41 and 42. A type that is
                    // missing leaves its index at 0, so the handlers then write into the first
                    // property.
                    tvName.setVisibility(View.GONE);
                    int levelPo = 0;
                    int switchPo = 0;
                    int colorPo = 0;
                    for (int i = 0; i < bean.getProperties().size(); i++) {
                        if (bean.getProperties().get(i).getProperty_type() == 0) {
                            switchPo = i;
                        }
                        if (bean.getProperties().get(i).getProperty_type() == 41) {
                            levelPo = i;
                        }
                        if (bean.getProperties().get(i).getProperty_type() == 42) {
                            colorPo = i;
                        }
                    }
                    inflate = Global.inflate(R.layout.item_add_onekey_rgbw_list, parent);
                    View finalInflate = inflate;

                    VerticalSeekBar verticalSeekBar = inflate.findViewById(R.id.id_seek_bar);
                    ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                    ImageView iv_item_select_left = inflate.findViewById(R.id.iv_item_select_left);
                    TextView tv_item_left = inflate.findViewById(R.id.tv_item_left);
                    ImageView iv_item_select_right = inflate.findViewById(R.id.iv_item_select_right);
                    TextView tv_item_right = inflate.findViewById(R.id.tv_item_right);
                    //情景模式
                    ImageView iv_item_rgbw_scene = inflate.findViewById(R.id.iv_item_rgbw_scene);
                    LinearLayout ll_add_rgbw = inflate.findViewById(R.id.ll_add_rgbw);
                    // The mode picker comes from a separate layout and is only attached to this
                    // row when ll_add_rgbw.addView runs below.
                    View view = Global.inflate(R.layout.item_add_air_two);
                    PickerScrollView pv_show = view.findViewById(R.id.pv_show);
                    tv_item_tittle_left = inflate.findViewById(R.id.tv_item_tittle_left);
                    tv_item_tittle_right = inflate.findViewById(R.id.tv_item_tittle_right);
                    ll_rgbw_add_scene = inflate.findViewById(R.id.ll_rgbw_add_scene);
                    rl_rgbw_add_color = inflate.findViewById(R.id.rl_rgbw_add_color);

                    //调色
                    ColorPickView color_picker_view = inflate.findViewById(R.id.color_picker_view);
                    TextView tv_add_pro = inflate.findViewById(R.id.tv_add_pro);
                    TagFlowLayout ll_add_color = inflate.findViewById(R.id.ll_add_color);
                    ImageView iv_add_rgbw_color_select = inflate.findViewById(R.id.iv_add_rgbw_color_select);

                    // A single-element array so the anonymous listener can assign it. It holds the
                    // label of the last picked mode.
                    final String[] rgbw = {""};
                    List<PickersBean> pickerData = new ArrayList<>();
                    // Nine mode labels paired by position with ids 0–8. The id is what goes into
                    // select[0] and into property 41, and the colour and brightness gates below
                    // test these ids.
                    String[] content = {"普通模式", "白光模式", "单色渐变", "单色呼吸", "单色闪烁", "三色渐变", "七色渐变", "三色跳变", "七色跳变"};
                    int[] keyId = {0, 1, 2, 3, 4, 5, 6, 7, 8};
                    for (int i = 0; i < 9; i++) {
                        PickersBean picker = new PickersBean();
                        picker.setShowConetnt(content[i]);
                        picker.setShowId(keyId[i]);
                        pickerData.add(picker);
                    }
                    pv_show.setData(pickerData);

                    // Restores the last picked mode from the shared select array. That array
                    // belongs to the dialog rather than the row, so it survives the row being
                    // built again.
                    pv_show.setSelected(select[0]);
                    int finalLevelPo = levelPo;
                    pv_show.setOnSelectListener(new PickerScrollView.onSelectListener() {

                        @Override
                        public void onSelect(PickersBean pickers) {
                            rgbw[0] = pickers.getShowConetnt();
                            select[0] = pickers.getShowId();
                            // Writes the picked mode id into the property found as type 41, then
                            // sends the same id to the device at once, so picking a mode previews
                            // it live.
                            bean.getProperties().get(finalLevelPo).setValue(pickers.getShowId());
                            //根据不同模式设置下发对应的值
                            controlDevice(41, select[0]);
                        }
                    });
                    ll_add_rgbw.addView(view);


                    // Rows start dimmed, with the pills and brightness bar disabled, whatever the
                    // endpoint's stored check flag is. Tapping iv_item_show flips both the bean
                    // and this look.
                    inflate.setAlpha(0.5f);
                    iv_item_select_left.setEnabled(false);
                    iv_item_select_right.setEnabled(false);
                    verticalSeekBar.setEnabled(false);
                    int finalSwitchPo = switchPo;
                    // Toggles on the bean's own flag, so an endpoint that arrives already checked
                    // is unchecked by the first tap even though it was drawn dimmed. Checking sets
                    // the switch property to 0, highlights the right pill and sends switch 0. Both
                    // paths clear select[6], so the two-step confirm in onClick stays off until
                    // the left pill is pressed.
                    iv_item_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean.isCheck()) {
                                finalInflate.setAlpha(0.5f);
                                iv_item_select_left.setEnabled(false);
                                iv_item_select_right.setEnabled(false);
                                bean.setCheck(false);
                                verticalSeekBar.setEnabled(false);
                                bean.getProperties().get(finalSwitchPo).setCheck(false);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                finalInflate.setAlpha(1.0f);
                                iv_item_select_left.setEnabled(true);
                                iv_item_select_right.setEnabled(true);
                                bean.setCheck(true);
                                verticalSeekBar.setEnabled(true);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                bean.getProperties().get(finalSwitchPo).setValue(0);
                                bean.getProperties().get(finalSwitchPo).setCheck(true);
                                controlDevice(0, 0);
                            }
                            select[6] = 0;
                        }
                    });

                    // The left pill means value 1 on the switch property. It also sets select[6],
                    // which lets onClick open the colour page on the first confirm. The pills are
                    // disabled while the row is unchecked, so this only fires on checked rows.
                    iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            bean.getProperties().get(finalSwitchPo).setValue(1);
                            select[6] = 1;
                            controlDevice(0, 1);

                        }
                    });

                    // The right pill writes 0 to the switch property, clears select[6] and sends
                    // switch 0 to the device.
                    iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                            bean.getProperties().get(finalSwitchPo).setValue(0);
                            select[6] = 0;
                            controlDevice(0, 0);
                        }
                    });

                    // Uses the view's own selected state as the toggle. Selecting marks property
                    // 41 as checked and resends the mode held in select[0]. Deselecting only
                    // clears the check and sends nothing.
                    iv_item_rgbw_scene.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (iv_item_rgbw_scene.isSelected()) {
                                iv_item_rgbw_scene.setSelected(false);
                                bean.getProperties().get(finalLevelPo).setCheck(false);
                                iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));

                            } else {
                                iv_item_rgbw_scene.setSelected(true);
                                bean.getProperties().get(finalLevelPo).setCheck(true);
                                iv_item_rgbw_scene.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                //设置上次现实的情景模式
                                controlDevice(41, select[0]);

                            }
                        }
                    });
                    int finalColorPo = colorPo;
                    // Selecting the colour checkbox resets the colour to hue 0, saturation 0 and
                    // brightness 100. select[4] becomes 100 << 16 = 6553600, so 6553600 is both
                    // stored and sent, and the brightness bar is moved to 100 to match.
                    // Deselecting only clears the check.
                    iv_add_rgbw_color_select.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (iv_add_rgbw_color_select.isSelected()) {
                                iv_add_rgbw_color_select.setSelected(false);
                                bean.getProperties().get(finalColorPo).setCheck(false);
                                iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                iv_add_rgbw_color_select.setSelected(true);
                                bean.getProperties().get(finalColorPo).setCheck(true);
                                iv_add_rgbw_color_select.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                select[2] = 0;
                                select[3] = 0;
                                select[4] = 100 << 16;
                                bean.getProperties().get(finalColorPo).setValue(select[2] + select[3] + select[4]);
                                controlDevice(42, select[2] + select[3] + select[4]);
                                verticalSeekBar.setProgress(100);
                            }
                        }
                    });
                    // The tab titles only swap the panels and text colours and record the tab in
                    // select[1]. They leave select[5] alone, so the two-step confirm in onClick
                    // depends on that flag only.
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

                    // Ignores colour changes while the mode id is 1 or 5–8 and shows a toast
                    // instead. Otherwise hue and saturation from the picked RGB colour are scaled
                    // to 0–254 and packed with the bar's brightness. The bean keeps the packed
                    // value, while the command adds 1 << 26 on top.
                    color_picker_view.setOnColorChangedListener(new ColorPickView.OnColorChangedListener() {
                        @Override
                        public void onColorChange(int color) {
                            //不响应
                            if (select[0] != 1 && select[0] != 5 && select[0] != 6 && select[0] != 7 && select[0] != 8) {

                                float[] hsv = Utils.rgb2hsb(Color.red(color), Color.green(color), Color.blue(color));
                                // Worked example: a hue of 120 becomes (120 / 360) * 254 = 84.67,
                                // truncated to 84. A saturation of 1.0 becomes 254, shifted into
                                // the second byte as 65024.
                                select[2] = (int) ((hsv[0] / 360) * 254);
                                select[3] = (int) ((hsv[1] * 254)) << 8;
                                // Brightness comes from the vertical bar, not from the picked
                                // colour, and goes into the third byte; progress 100 gives
                                // 6553600. Hue and saturation stay within 0–254, so adding the
                                // three parts gives the same result as OR-ing them.
                                select[4] = verticalSeekBar.getProgress() << 16;
                                //设置值
                                tv_add_pro.setTextColor(color);
                                bean.getProperties().get(finalColorPo).setValue(select[2] + select[3] + select[4]);
                                String v = hsv[0] / 360 * 254 + "---------------" + hsv[1] * 254;
                                // Example for a colour where rgb2hsb returns hue 0 and saturation
                                // 1, at brightness 100: 0 + 65024 + 6553600 = 6618624 is stored,
                                // and 6618624 + 67108864 = 73727488 is sent. Only this path adds 1
                                // << 26; the preset swatches and the checkbox reset send the plain
                                // packed value.
                                controlDevice(42, select[2] + select[3] + select[4] + (1 << 26));

                            } else {
                                ToaskUtil.show(getContext(), "此场景不支持调色");

                            }

                        }
                    });
                    // Only releasing the thumb has any effect; moving it during a drag does
                    // nothing.
                    verticalSeekBar.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(VerticalSeekBar verticalSeekBar, int progress, boolean b) {
                        }

                        @Override
                        public void onStartTrackingTouch(VerticalSeekBar verticalSeekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(VerticalSeekBar verticalSeekBar) {
                            //不响应
                            if (select[0] != 2 && select[0] != 3 && select[0] != 5 && select[0] != 6 && select[0] != 7 && select[0] != 8) {
                                // Brightness is refused for mode ids 2, 3 and 5–8. Otherwise the
                                // bar value updates select[4] and the stored colour value. The
                                // device command, however, is a separate property type 2 carrying
                                // the raw progress, not the packed colour.
                                int progress = verticalSeekBar.getProgress();
                                tv_add_pro.setText(progress + "");
                                select[4] = verticalSeekBar.getProgress() << 16;
                                bean.getProperties().get(finalColorPo).setValue(select[2] + select[3] + select[4]);
                                controlDevice(2, verticalSeekBar.getProgress());
                            } else {
                                ToaskUtil.show(getContext(), "此场景不支持调亮度");

                            }
                        }
                    });
                    // Starts the bar at 0, whatever the stored colour property holds.
                    verticalSeekBar.setProgress(0);


                    // Four fixed swatches, with hue and saturation in 0–254 and brightness in
                    // 0–100. The first has saturation 0, which is white. The other three are fully
                    // saturated hues at 0, 85 and 170, about a third of the hue circle apart.
                    List<DimmerPanelBean> dimmerPanelBeanList = new ArrayList<DimmerPanelBean>();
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

                    dimmerPanelBeanList.add(dimmerPanelBean);
                    dimmerPanelBeanList.add(dimmerPanelBean2);
                    dimmerPanelBeanList.add(dimmerPanelBean3);
                    dimmerPanelBeanList.add(dimmerPanelBean4);

                    ll_add_color.setAdapter(new TagAdapter<DimmerPanelBean>(dimmerPanelBeanList) {
                        @Override
                        public View getView(FlowLayout parent, int position, DimmerPanelBean dimmerPanelBean) {
                            View inflate = Global.inflate(R.layout.item_add_scene_color, parent);
                            ImageView iv_item_show = inflate.findViewById(R.id.iv_picture);
                            ImageView iv_picture_b = inflate.findViewById(R.id.iv_picture_b);

                            // Converts the swatch to the ranges hsb2rgb is given here: hue scaled
                            // to 0–360, saturation and brightness to 0–1. Example: hue 85 becomes
                            // 85 * 360 / 254 ≈ 120.5, saturation 254 becomes 1.0 and brightness
                            // 100 becomes 1.0.
                            int[] rgb = Utils.hsb2rgb((dimmerPanelBean.getHue() * 360 / 254f), dimmerPanelBean.getSaturation() / 254f, dimmerPanelBean.getBrightness() / 100f);
                            // Swatch 0 keeps the image's own look; only the other swatches are
                            // tinted with their colour.
                            if (dimmerPanelBean.getKeyNum() != 0) {
                                iv_item_show.setColorFilter(Color.rgb(rgb[0], rgb[1], rgb[2]));
                            }
                            iv_picture_b.setColorFilter(getContext().getResources().getColor(R.color.text_main));
                            return inflate;
                        }

                        // Selecting a swatch uses the same gate as the colour picker, refusing ids
                        // 1 and 5–8. The value is hue | saturation << 8 | brightness << 16, so the
                        // hue-85 swatch gives 85 + 65024 + 6553600 = 6618709. select[2..4] are
                        // updated so a later brightness change keeps this colour, and the colour
                        // wheel is moved to the swatch.
                        @Override
                        public void onSelected(int position, View view) {
                            super.onSelected(position, view);
                            //不响应
                            if (select[0] != 1 && select[0] != 5 && select[0] != 6 && select[0] != 7 && select[0] != 8) {
                                view.findViewById(R.id.iv_picture_b).setVisibility(View.VISIBLE);
                                int values = (dimmerPanelBeanList.get(position).getHue()) | (dimmerPanelBeanList.get(position).getSaturation() << 8) | (dimmerPanelBeanList.get(position).getBrightness() << 16);
                                select[2] = (dimmerPanelBeanList.get(position).getHue());
                                select[3] = (dimmerPanelBeanList.get(position).getSaturation() << 8);
                                select[4] = dimmerPanelBeanList.get(position).getBrightness() << 16;
                                controlDevice(42, values);
                                color_picker_view.setSelectColor(dimmerPanelBeanList.get(position));
                                bean.getProperties().get(finalColorPo).setValue(values);
                            } else {
                                ToaskUtil.show(getContext(), "此场景不支持调色");

                            }
                        }

                        // Only hides the selection border; nothing is sent or stored.
                        @Override
                        public void unSelected(int position, View view) {
                            super.unSelected(position, view);
                            view.findViewById(R.id.iv_picture_b).setVisibility(View.INVISIBLE);
                        }
                    });

                    //调色
                }
                //主灯
                else if (devicelistBean.getDev_type() == 34) {
                    // Main-lamp rows. The loop records the last property of type 0 as the switch
                    // and the last of type 2 as the brightness, each defaulting to index 0.
                    int valPo = 0;
                    int switchPo = 0;
                    for (int i = 0; i < bean.getProperties().size(); i++) {
                        if (bean.getProperties().get(i).getProperty_type() == 0) {
                            switchPo = i;
                        }
                        if (bean.getProperties().get(i).getProperty_type() == 2) {
                            valPo = i;
                        }
                    }
                    inflate = Global.inflate(R.layout.item_add_onekey_lamp_list, parent);
                    View finalInflate = inflate;
                    mSeekBar = inflate.findViewById(R.id.id_seek_bar);
                    int finalValPo = valPo;
                    // Only the released position is stored, into the type-2 property. Nothing is
                    // sent to a device from this branch.
                    mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            bean.getProperties().get(finalValPo).setValue(seekBar.getProgress());
                        }
                    });
                    // Handles values held as a decimal number or as an integer. With a dot, the
                    // text before the first '.' is parsed; without one, the object is cast to int.
                    // Example: 35.0 prints as "35.0" and is cut to 35, while an Integer 35 is
                    // unboxed. The same pattern recurs throughout this class.
                    int progress = bean.getProperties().get(valPo).getValue().toString().indexOf(".") > 0 ? Integer.parseInt(bean.getProperties().get(valPo).getValue().toString().substring(0, bean.getProperties().get(valPo).getValue().toString().indexOf("."))) : (int) bean.getProperties().get(valPo).getValue();
                    mSeekBar.setProgress(progress);

                    ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                    TextView tv_name = inflate.findViewById(R.id.tv_name);
                    ImageView iv_item_select_left = inflate.findViewById(R.id.iv_item_select_left);
                    TextView tv_item_left = inflate.findViewById(R.id.tv_item_left);
                    ImageView iv_item_select_right = inflate.findViewById(R.id.iv_item_select_right);
                    TextView tv_item_right = inflate.findViewById(R.id.tv_item_right);

                    tv_name.setText(bean.getDevname());
                    // Like the type-92 row, it starts dimmed and disabled whatever bean.isCheck()
                    // says.
                    inflate.setAlpha(0.5f);
                    iv_item_select_left.setEnabled(false);
                    iv_item_select_right.setEnabled(false);
                    mSeekBar.setEnabled(false);
                    int finalSwitchPo = switchPo;
                    // Toggles on the bean flag. Checking sets the switch property to 0 and
                    // highlights the right pill, while unchecking leaves property values as they
                    // were. The seek bar is looked up in this row's own view, because the shared
                    // mSeekBar may already point at another row.
                    iv_item_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean.isCheck()) {
                                finalInflate.setAlpha(0.5f);
                                iv_item_select_left.setEnabled(false);
                                iv_item_select_right.setEnabled(false);
                                bean.setCheck(false);
                                ((SeekBar) finalInflate.findViewById(R.id.id_seek_bar)).setEnabled(false);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                finalInflate.setAlpha(1.0f);
                                iv_item_select_left.setEnabled(true);
                                iv_item_select_right.setEnabled(true);
                                bean.setCheck(true);
                                ((SeekBar) finalInflate.findViewById(R.id.id_seek_bar)).setEnabled(true);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                bean.getProperties().get(finalSwitchPo).setValue(0);
                            }
                        }
                    });

                    // The pills write 1 (left) or 0 (right) to the switch property and change
                    // colour. There is no device command in this branch.
                    iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            bean.getProperties().get(finalSwitchPo).setValue(1);

                        }
                    });

                    // Mirror of the left pill, writing value 0.
                    iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                            bean.getProperties().get(finalSwitchPo).setValue(0);
                        }
                    });
                } else if (devicelistBean.getDev_type() == 46 || devicelistBean.getDev_type() == 101) {
                    //空气
                    inflate = Global.inflate(R.layout.item_add_onekey_new_air_layout, parent);
                    // Types 46 and 101 share the fan layout; type 101 hides the ll_air_level_2
                    // block.
                    View finalInflate = inflate;
                    String s = "TipSceneDialog_log:getView:" + BaseActivity.toJson(bean);
                    //新风
                    if (devicelistBean.getDev_type() == 101) {
                        inflate.findViewById(R.id.ll_air_level_2).setVisibility(View.GONE);
                    } else {
                        inflate.findViewById(R.id.ll_air_level_2).setVisibility(View.VISIBLE);
                    }

                    // Every handler here edits the bean and then redraws the whole row from it
                    // with setNewAirU, so the views hold no state of their own.
                    inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                        bean.setCheck(!bean.isCheck());
                        setNewAirU(finalInflate, bean);
                    });
                    // Open and close do nothing when the state read by isOpen already matches, or
                    // when the row is unchecked. When opening, setSwitch writes the type-0 switch
                    // and raises any type-17 level that is 0 or below to 1.
                    inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                        if (isOpen(bean)) {
                            return;
                        }
                        if (!bean.isCheck()) {
                            return;
                        }
                        setSwitch(true, bean);
                        setNewAirU(finalInflate, bean);
                    });
                    inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                        if (!isOpen(bean)) {
                            return;
                        }
                        if (!bean.isCheck()) {
                            return;
                        }
                        setSwitch(false, bean);
                        setNewAirU(finalInflate, bean);
                    });
                    // The level buttons need the device to be open and the row to be checked, and
                    // they skip when the level is already reached. Level 1 skips for any current
                    // level up to 1, including 0, and level 3 skips for anything from 3 up.
                    inflate.findViewById(R.id.airLevel1).setOnClickListener(v -> {
                        if (!isOpen(bean)) {
                            return;
                        }
                        if (getLevel(bean) <= 1) {
                            return;
                        }
                        if (!bean.isCheck()) {
                            return;
                        }
                        setLevel(1, bean);
                        setNewAirU(finalInflate, bean);
                    });
                    inflate.findViewById(R.id.airLevel2).setOnClickListener(v -> {
                        if (!isOpen(bean)) {
                            return;
                        }
                        if (getLevel(bean) == 2) {
                            return;
                        }
                        if (!bean.isCheck()) {
                            return;
                        }
                        setLevel(2, bean);
                        setNewAirU(finalInflate, bean);
                    });
                    inflate.findViewById(R.id.airLevel3).setOnClickListener(v -> {
                        if (!isOpen(bean)) {
                            return;
                        }
                        if (getLevel(bean) >= 3) {
                            return;
                        }
                        if (!bean.isCheck()) {
                            return;
                        }
                        setLevel(3, bean);
                        setNewAirU(finalInflate, bean);
                    });
                    // Draws the initial state from the bean once all the listeners are set.
                    setNewAirU(inflate, bean);
                } else if (devicelistBean.getDev_type() == 37) {
                    //新风面板
                    inflate = Global.inflate(R.layout.item_add_onekey_new_air_layout, parent);
                    // Type 37 reuses the fan layout but keeps its state in the 241–243 range.
                    // setSwitch2 and isOpen3 work on properties 36 and 17, and setNewAirPanelU
                    // treats any value from 241 up as open.
                    View finalInflate = inflate;
                    String s = "TipIntelSceneDeviceDialog_log:getView:" + BaseActivity.toJson(bean);
                    inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                        bean.setCheck(!bean.isCheck());
                        setNewAirPanelU(finalInflate, bean);
                    });
                    inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                        if (isOpen3(bean)) {
                            return;
                        }
                        if (!bean.isCheck()) {
                            return;
                        }
                        setSwitch2(true, bean);
                        setNewAirPanelU(finalInflate, bean);
                    });
                    inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                        if (!isOpen3(bean)) {
                            return;
                        }
                        if (!bean.isCheck()) {
                            return;
                        }
                        setSwitch2(false, bean);
                        setNewAirPanelU(finalInflate, bean);
                    });
                    // Unlike the other two levels, level 1 has no already-reached check, so on an
                    // open, checked row it rewrites 241 every time.
                    inflate.findViewById(R.id.airLevel1).setOnClickListener(v -> {
                        if (!isOpen3(bean)) {
                            return;
                        }
                        if (!bean.isCheck()) {
                            return;
                        }
                        setLevel(241, bean);
                        setNewAirPanelU(finalInflate, bean);
                    });
                    inflate.findViewById(R.id.airLevel2).setOnClickListener(v -> {
                        if (!isOpen3(bean)) {
                            return;
                        }
                        if (getLevel(bean) == 242) {
                            return;
                        }
                        if (!bean.isCheck()) {
                            return;
                        }
                        setLevel(242, bean);
                        setNewAirPanelU(finalInflate, bean);
                    });
                    inflate.findViewById(R.id.airLevel3).setOnClickListener(v -> {
                        if (!isOpen3(bean)) {
                            return;
                        }
                        if (getLevel(bean) >= 243) {
                            return;
                        }
                        if (!bean.isCheck()) {
                            return;
                        }
                        setLevel(243, bean);
                        setNewAirPanelU(finalInflate, bean);
                    });
                    setNewAirPanelU(inflate, bean);
                } else if (devicelistBean.getDev_type() == 51) {
                    //智能窗帘
                    int level = bean.getProperties().get(0).getValue().toString().indexOf(".") > 0 ? Integer.parseInt(bean.getProperties().get(0).getValue().toString().substring(0, bean.getProperties().get(0).getValue().toString().indexOf("."))) : (int) bean.getProperties().get(0).getValue();
                    // Remembers the last level released on the bar, so that checking the row or
                    // pressing open restores it. When it is 0, 100 is used instead; for example, a
                    // curtain starting at 0 opens to 100.
                    final int[] pre = {level};
                    inflate = Global.inflate(R.layout.item_add_intel_curtain_motor_lt, parent);
                    // mSeekBar is a shared field reassigned for each endpoint view. setCurtainTVUI
                    // and the handlers use the seek bar of their own view instead.
                    mSeekBar = inflate.findViewById(R.id.id_seek_bar);
                    SeekBar curtainSeekBar = mSeekBar;
                    View finalInflate = inflate;
                    // On release, the level is written to property 0 and remembered in pre, even
                    // when it is 0; in that case the next open goes to 100.
                    mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListenerAdapter() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            int progress = seekBar.getProgress();
                            bean.getProperties().get(0).setValue(progress);
                            pre[0] = progress;
                            setCurtainTVUI(finalInflate, bean);
                        }
                    });
                    // Unchecking sets the level to 0, and checking restores pre or 100. The seek
                    // bar is enabled only while checked, and then setCurtainTVUI redraws the
                    // switches, label and alpha from the bean.
                    inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                        boolean checked = !bean.isCheck();
                        if (!checked) {
                            bean.getProperties().get(0).setValue(0);
                            curtainSeekBar.setProgress(0);
                        } else {
                            bean.getProperties().get(0).setValue(pre[0] > 0 ? pre[0] : 100);
                            curtainSeekBar.setProgress(pre[0] > 0 ? pre[0] : 100);
                        }
                        bean.setCheck(checked);
                        curtainSeekBar.setEnabled(checked);
                        setCurtainTVUI(finalInflate, bean);
                    });
                    // Open and close act only on checked rows. Close writes 0 without clearing
                    // pre, so opening again returns to the last released level.
                    inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                        if (!bean.isCheck()) {
                            return;
                        }
                        bean.getProperties().get(0).setValue(pre[0] > 0 ? pre[0] : 100);
                        curtainSeekBar.setProgress(pre[0] > 0 ? pre[0] : 100);
                        setCurtainTVUI(finalInflate, bean);
                    });
                    inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                        if (!bean.isCheck()) {
                            return;
                        }
                        bean.getProperties().get(0).setValue(0);
                        curtainSeekBar.setProgress(0);
                        setCurtainTVUI(finalInflate, bean);
                    });
                    mSeekBar.setProgress(level);
                    // Deferred with post so that the thumb bounds and bar position used to place
                    // the label are read after layout.
                    mSeekBar.post(new Runnable() {
                        @Override
                        public void run() {
                            setCurtainTVUI(finalInflate, bean);
                        }
                    });
                } else if (devicelistBean.getDev_type() == 55 || devicelistBean.getDev_type() == 45 || devicelistBean.getDev_type() == 107) {//智能温控器
                    //地暖单独处理
                    int switchPo = 0;
                    // Defaults used when a checked endpoint lacks a type-0 or type-15 property:
                    // switch at index 0 and off, level at index 1 and 5. The handlers then write
                    // to index 1, so the list needs at least two entries.
                    int levelPo = 1;
                    int levelValue = 5;
                    int switchValue = 0;
                    if (bean.isCheck()) {
                        for (int i = 0; i < bean.getProperties().size(); i++) {
                            if (bean.getProperties().get(i).getValue() == null) {
                                continue;
                            }
                            // Values are parsed through Double, so both 22 and 22.0 are read as
                            // 22. Null values are skipped and keep the defaults, and later matches
                            // overwrite earlier ones.
                            Double aDouble = Double.parseDouble(bean.getProperties().get(i).getValue().toString());
                            if (bean.getProperties().get(i).getProperty_type() == 0) {
                                switchValue = aDouble.intValue();
                                switchPo = i;
                            }
                            if (bean.getProperties().get(i).getProperty_type() == 15) {
                                levelValue = aDouble.intValue();
                                levelPo = i;
                            }
                        }
                    } else {
                        // An unchecked thermostat endpoint has its properties replaced by two
                        // defaults, switch (type 0) = 0 and level (type 15) = 5, and its index
                        // set to 1 if it has none. Whatever properties it held before are dropped.
                        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> list = new ArrayList<>();
                        SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean switchProperty = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                        switchProperty.setProperty_type(0);
                        switchProperty.setValue(0);
                        SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean levelProperty = new SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean();
                        levelProperty.setProperty_type(15);
                        levelProperty.setValue(5);
                        list.add(switchProperty);
                        list.add(levelProperty);
                        bean.setProperties(list);
                        if (bean.getIndex() <= 0) {
                            bean.setIndex(1);
                        }
                    }

                    inflate = Global.inflate(R.layout.item_add_intel_radiant_floor, parent);
                    mSeekBar = inflate.findViewById(R.id.id_seek_bar);
                    SeekBar floorSeekBar = mSeekBar;
                    ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                    TextView openSwitch = inflate.findViewById(R.id.openSwitch);
                    TextView closeSwitch = inflate.findViewById(R.id.closeSwitch);
                    TextView tv_add_method_config = inflate.findViewById(R.id.tv_add_method_config);
                    // The thumb bounds are read once here and reused by every label placement
                    // below, each combined with the bar's x position at that moment.
                    Rect bounds = mSeekBar.getThumb().getBounds();

                    //开关状态
                    if (switchValue == 1) {
                        // The pills show the stored switch: 1 selects open, and any other value
                        // selects close.
                        openSwitch.setSelected(true);
                        closeSwitch.setSelected(false);
                    } else {
                        openSwitch.setSelected(false);
                        closeSwitch.setSelected(true);
                    }
                    int finalLevelPo = levelPo;
                    int finalSwitchPo = switchPo;
                    if (bean.isCheck()) {
                        iv_item_show.setSelected(true);
                        tv_add_method_config.setText(levelValue + "");
                        // Maps the level to the bar as progress = (level - 5) * 3.33, truncated.
                        // Example: level 35 gives 99.9, so 99, and level 5 gives 0.
                        mSeekBar.setProgress((int) ((levelValue - 5) * 3.33));
                        // For checked rows the label is moved after layout; unchecked rows set it
                        // immediately below.
                        mSeekBar.post(new Runnable() {
                            @Override
                            public void run() {
                                tv_add_method_config.setX(bounds.left + floorSeekBar.getX());
                            }
                        });

                    } else {
                        iv_item_show.setSelected(false);
                        tv_add_method_config.setText(levelValue + "");
                        tv_add_method_config.setX(bounds.left + mSeekBar.getX());

                    }

                    mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListenerAdapter() {
                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // The inverse mapping on release is level = 5 + progress / 3.33,
                            // truncated. Example: progress 100 gives 35.03, so 35, and progress 0
                            // gives 5.
                            int progress = (int) (5 + seekBar.getProgress() / 3.33);
                            bean.getProperties().get(finalLevelPo).setValue(progress);
                            tv_add_method_config.setX(bounds.left + seekBar.getX());
                            tv_add_method_config.setText(progress + "");
                        }
                    });
                    // Toggling the row always resets it to switch off, level 5 and the bar at 0.
                    // The switch property's check follows the row's new state and the level's
                    // check is cleared, so only the switch is marked for the scene.
                    iv_item_show.setOnClickListener(v -> {
                        bean.getProperties().get(finalLevelPo).setValue(5);
                        floorSeekBar.setProgress(0);
                        tv_add_method_config.setX(bounds.left + floorSeekBar.getX());
                        tv_add_method_config.setText(5 + "");
                        boolean selected = iv_item_show.isSelected();
                        bean.setCheck(!selected);
                        iv_item_show.setSelected(!selected);
                        openSwitch.setSelected(false);
                        closeSwitch.setSelected(true);
                        bean.getProperties().get(finalSwitchPo).setValue(0);
                        bean.getProperties().get(finalSwitchPo).setCheck(!selected);
                        bean.getProperties().get(finalLevelPo).setCheck(false);
                    });
                    // Opening resets the level to 5, then marks the level property as checked and
                    // clears the switch's check; closing below does the reverse. After either
                    // button exactly one of the two properties is checked.
                    openSwitch.setOnClickListener(v -> {
                        if (!bean.isCheck()) {
                            return;
                        }
                        bean.getProperties().get(finalLevelPo).setValue(5);
                        floorSeekBar.setProgress(0);
                        tv_add_method_config.setX(bounds.left + floorSeekBar.getX());
                        tv_add_method_config.setText(5 + "");
                        bean.getProperties().get(finalSwitchPo).setValue(1);
                        openSwitch.setSelected(true);
                        closeSwitch.setSelected(false);

                        bean.getProperties().get(finalLevelPo).setCheck(true);
                        bean.getProperties().get(finalSwitchPo).setCheck(false);


                    });
                    closeSwitch.setOnClickListener(v -> {
                        if (!bean.isCheck()) {
                            return;
                        }
                        bean.getProperties().get(finalLevelPo).setValue(5);
                        floorSeekBar.setProgress(0);
                        tv_add_method_config.setX(bounds.left + floorSeekBar.getX());
                        tv_add_method_config.setText(5 + "");
                        bean.getProperties().get(finalSwitchPo).setValue(0);
                        openSwitch.setSelected(false);
                        closeSwitch.setSelected(true);

                        bean.getProperties().get(finalLevelPo).setCheck(false);
                        bean.getProperties().get(finalSwitchPo).setCheck(true);


                    });
                } else if (devicelistBean.getDev_type() == 20) {
                    // Type 20 rows have only an on/off pair. setDevice20 redraws from the first
                    // type-0 property, and the handlers skip when isOpen2 already matches or when
                    // the row is unchecked.
                    inflate = Global.inflate(R.layout.item_add_onekey_20, parent);
                    View finalInflate = inflate;
                    inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                        bean.setCheck(!bean.isCheck());
                        setDevice20(finalInflate, bean);
                    });
                    inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                        if (isOpen2(bean)) {
                            return;
                        }
                        if (!bean.isCheck()) {
                            return;
                        }
                        setSwitch(true, bean);
                        setDevice20(finalInflate, bean);
                    });
                    inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                        if (!isOpen2(bean)) {
                            return;
                        }
                        if (!bean.isCheck()) {
                            return;
                        }
                        setSwitch(false, bean);
                        setDevice20(finalInflate, bean);
                    });
                    setDevice20(inflate, bean);
                } else if (devicelistBean.getDev_type() == 82 || devicelistBean.getDev_type() == 86) {//81
                    // Only endpoints with index 1 or 2 get controls. The others get an empty
                    // placeholder layout with no listeners, so they cannot be checked from this
                    // dialog.
                    if (bean.getIndex() == 1 || bean.getIndex() == 2) {
                        inflate = Global.inflate(R.layout.item_add_smart_81, parent);
                        View finalInflate = inflate;
                        inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                            bean.setCheck(!bean.isCheck());
                            setUI81(finalInflate, bean);
                        });
                        inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                            if (isOpen2(bean)) {
                                return;
                            }
                            if (!bean.isCheck()) {
                                return;
                            }
                            setSwitch(true, bean);
                            setUI81(finalInflate, bean);
                        });
                        inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                            if (!isOpen2(bean)) {
                                return;
                            }
                            if (!bean.isCheck()) {
                                return;
                            }
                            setSwitch(false, bean);
                            setUI81(finalInflate, bean);
                        });
                        setUI81(inflate, bean);
                    } else {
                        inflate = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                } else if (devicelistBean.getDev_type() == 85) {//81
                    String s = "TipIntelSceneDeviceDialog_log:getView:" + BaseActivity.toJson(bean);
                    // Here only endpoint index 1 gets controls; every other endpoint gets the
                    // placeholder.
                    if (bean.getIndex() == 1) {
                        inflate = Global.inflate(R.layout.item_add_smart_81, parent);
                        View finalInflate = inflate;
                        inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                            bean.setCheck(!bean.isCheck());
                            setUI81(finalInflate, bean);
                        });
                        inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                            if (isOpen2(bean)) {
                                return;
                            }
                            if (!bean.isCheck()) {
                                return;
                            }
                            setSwitch(true, bean);
                            setUI81(finalInflate, bean);
                        });
                        inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                            if (!isOpen2(bean)) {
                                return;
                            }
                            if (!bean.isCheck()) {
                                return;
                            }
                            setSwitch(false, bean);
                            setUI81(finalInflate, bean);
                        });
                        setUI81(inflate, bean);
                    } else {
                        inflate = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                } else if (devicelistBean.getDev_type() == 84) {//84
                    // Endpoint indexes below 5 get controls, using the 84 layout and the same
                    // setUI81 redraw as the switch rows above.
                    if (bean.getIndex() < 5) {
                        inflate = Global.inflate(R.layout.item_add_smart_84, parent);
                        View finalInflate = inflate;
                        inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                            bean.setCheck(!bean.isCheck());
                            setUI81(finalInflate, bean);
                        });
                        inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                            if (isOpen2(bean)) {
                                return;
                            }
                            if (!bean.isCheck()) {
                                return;
                            }
                            setSwitch(true, bean);
                            setUI81(finalInflate, bean);
                        });
                        inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                            if (!isOpen2(bean)) {
                                return;
                            }
                            if (!bean.isCheck()) {
                                return;
                            }
                            setSwitch(false, bean);
                            setUI81(finalInflate, bean);
                        });
                        setUI81(inflate, bean);
                    } else {
                        inflate = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                }//84 end
                else if (devicelistBean.getDev_type() == 87 || devicelistBean.getDev_type() == 83) {

                    // Same as the type-84 branch, but the limit is an index below 4.
                    if (bean.getIndex() < 4) {
                        inflate = Global.inflate(R.layout.item_add_smart_84, parent);
                        View finalInflate = inflate;
                        inflate.findViewById(R.id.iv_item_show).setOnClickListener(v -> {
                            bean.setCheck(!bean.isCheck());
                            setUI81(finalInflate, bean);
                        });
                        inflate.findViewById(R.id.openSwitch).setOnClickListener(v -> {
                            if (isOpen2(bean)) {
                                return;
                            }
                            if (!bean.isCheck()) {
                                return;
                            }
                            setSwitch(true, bean);
                            setUI81(finalInflate, bean);
                        });
                        inflate.findViewById(R.id.closeSwitch).setOnClickListener(v -> {
                            if (!isOpen2(bean)) {
                                return;
                            }
                            if (!bean.isCheck()) {
                                return;
                            }
                            setSwitch(false, bean);
                            setUI81(finalInflate, bean);
                        });
                        setUI81(inflate, bean);
                    } else {
                        inflate = Global.inflate(R.layout.item_add_smart_null, parent);
                    }
                } else {
                    // Fallback for every other type: a name plus on/off pills that write 1 or 0
                    // straight to property 0, with no lookup by property type.
                    inflate = Global.inflate(R.layout.item_add_onekey_list, parent);
                    View finalInflate = inflate;
                    ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                    TextView tv_name = inflate.findViewById(R.id.tv_name);
                    ImageView iv_item_select_left = inflate.findViewById(R.id.iv_item_select_left);
                    TextView tv_item_left = inflate.findViewById(R.id.tv_item_left);
                    ImageView iv_item_select_right = inflate.findViewById(R.id.iv_item_select_right);
                    TextView tv_item_right = inflate.findViewById(R.id.tv_item_right);
                    // An empty device name shows a fixed default label.
                    tv_name.setText(StringUtils.isEmpty(bean.getDevname()) ? "开关" : bean.getDevname());
                    inflate.setAlpha(0.5f);
                    // This branch locks the pills through clickability instead of the enabled
                    // state. Unchecking does not reset the property value.
                    iv_item_show.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean.isCheck()) {
                                finalInflate.setAlpha(0.5f);
                                iv_item_select_left.setClickable(false);
                                iv_item_select_right.setClickable(false);
                                bean.setCheck(false);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
                            } else {
                                finalInflate.setAlpha(1.0f);
                                iv_item_select_left.setClickable(true);
                                iv_item_select_right.setClickable(true);
                                bean.setCheck(true);
                                iv_item_show.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt));
                                iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                                tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                                iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                                tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                                bean.getProperties().get(0).setValue(0);
                            }
                        }
                    });

                    iv_item_select_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_s));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.white));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_us));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            bean.getProperties().get(0).setValue(1);

                        }
                    });

                    iv_item_select_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            iv_item_select_left.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_left_us));
                            tv_item_left.setTextColor(getContext().getResources().getColor(R.color.tab_select));
                            iv_item_select_right.setBackground(getContext().getResources().getDrawable(R.mipmap.select_bt_right_s));
                            tv_item_right.setTextColor(getContext().getResources().getColor(R.color.white));
                            bean.getProperties().get(0).setValue(0);

                        }
                    });
                    // Until the row is checked, the pills cannot be clicked. This follows the
                    // listeners, as setOnClickListener makes a view clickable again.
                    iv_item_select_left.setClickable(false);
                    iv_item_select_right.setClickable(false);
                }
                // Every branch assigns inflate, so the adapter always receives a view.
                return inflate;
            }


        });

    }

    /**
     * Builds a device/property_set request with one property for endpoint 1 of this dialog's
     * device. It sends the request over the TCP task center and, when Config.isWifiConnected
     * allows it, through MQTT. Example: controlDevice(41, 3) asks the device to set property 41 to
     * 3.
     */
    private void controlDevice(int setProperty_type, Object values) {
        // When Config.notDoubleChick() returns false the call does nothing. The caller's edits to
        // the bean still stand, so the scene value and the live device can then differ.
        if (Config.notDoubleChick()) {
            int getReq = Utils.getReq();
            DevicePropertyBean.DevicelistBean devicelistBean = new DevicePropertyBean.DevicelistBean();
            List<DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean> endpointsPropertiesBeannList = new ArrayList<>();
            DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean endpointsPropertiesBean = new DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean();
            endpointsPropertiesBean.setValue(values);
            endpointsPropertiesBean.setProperty_type(setProperty_type);
            List<DevicePropertyBean.EndpointsBean> endpointsBeanList = new ArrayList<>(1);
            DevicePropertyBean.EndpointsBean endpointsBean = new DevicePropertyBean.EndpointsBean();
            // Always addresses endpoint index 1 and forces dev_type 92, whichever row triggered
            // the call; only type-92 rows call this method.
            endpointsBean.setIndex(1);
            endpointsPropertiesBeannList.add(endpointsPropertiesBean);
            endpointsBean.setProperties(endpointsPropertiesBeannList);
            endpointsBeanList.add(endpointsBean);
            // The local devicelistBean shadows the field, so TipSceneDialog.this is needed to
            // reach the dialog's device.
            devicelistBean.setMac(TipSceneDialog.this.devicelistBean.getMac());
            devicelistBean.setDev_type(92);
            JSONObject objects = ActionUtil.controlDevice(devicelistBean, endpointsBeanList, getReq, "device/property_set");
            // The TCP frame, the send target and the Wi-Fi check below all use the same key,
            // getGwno() + getGwtype().
            byte[] bytes = SocketSendMessageUtils.setConversion(objects.toString(), TipSceneDialog.this.devicelistBean.getGwno() + TipSceneDialog.this.devicelistBean.getGwtype(), "device/property_set");
            TaskCenter.sharedCenter().send(bytes, TipSceneDialog.this.devicelistBean.getGwno() + TipSceneDialog.this.devicelistBean.getGwtype());

            //数据转换为mqtt的数据
            String mqttmsg = SocketSendMessageUtils.setConversionMqtt(objects, getReq, "/cloud/" + TipSceneDialog.this.devicelistBean.getGwtype() + "/" + TipSceneDialog.this.devicelistBean.getGwno() + "/");
            // The MQTT message, built for the /cloud/ topic of this gateway, is saved under the
            // preference key mqttmsg on every call, before the Wi-Fi check decides whether to
            // publish it.
            SharedPreUtil.saveString(TipSceneDialog.this.getContext(), "mqttmsg", mqttmsg);
            if (Config.isWifiConnected(TipSceneDialog.this.getContext(), TipSceneDialog.this.devicelistBean.getGwno() + TipSceneDialog.this.devicelistBean.getGwtype())) {
                MqttUtil.getInstance().publish(mqttmsg, true, 0);
            }
        }

    }

    /**
     * Marks one of four image, text and button triples as selected and stores the mode in property
     * 0. Button 4 stands for mode 0, so i = 0 selects the fourth triple. A value outside 0–3
     * selects none but is still written.
     */
    private void selectModel(int i, View inflate, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {

        inflate.findViewById(R.id.modelImage1).setSelected(i == 1);
        inflate.findViewById(R.id.modelImage2).setSelected(i == 2);
        inflate.findViewById(R.id.modelImage3).setSelected(i == 3);
        inflate.findViewById(R.id.modelImage4).setSelected(i == 0);

        inflate.findViewById(R.id.modelText1).setSelected(i == 1);
        inflate.findViewById(R.id.modelText2).setSelected(i == 2);
        inflate.findViewById(R.id.modelText3).setSelected(i == 3);
        inflate.findViewById(R.id.modelText4).setSelected(i == 0);

        inflate.findViewById(R.id.modelBtn1).setSelected(i == 1);
        inflate.findViewById(R.id.modelBtn2).setSelected(i == 2);
        inflate.findViewById(R.id.modelBtn3).setSelected(i == 3);
        inflate.findViewById(R.id.modelBtn4).setSelected(i == 0);

        bean.getProperties().get(0).setValue(i);

    }

    /**
     * Wires the four mode buttons to selectModel, then shows the stored mode. Showing the mode
     * also writes property 0 back as its parsed integer, so 2.0 becomes 2.
     */
    @SuppressLint("SetTextI18n")
    private void setGatewayUI(View inflate, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {

        tvName.setVisibility(View.GONE);
        View modelBtn1 = inflate.findViewById(R.id.modelBtn1);
        View modelBtn2 = inflate.findViewById(R.id.modelBtn2);
        View modelBtn3 = inflate.findViewById(R.id.modelBtn3);
        View modelBtn4 = inflate.findViewById(R.id.modelBtn4);


        modelBtn1.setOnClickListener(view -> {
            selectModel(1, inflate, bean);
        });
        modelBtn2.setOnClickListener(view -> {
            selectModel(2, inflate, bean);
        });
        modelBtn3.setOnClickListener(view -> {
            selectModel(3, inflate, bean);
        });
        modelBtn4.setOnClickListener(view -> {
            selectModel(0, inflate, bean);
        });

        int value = bean.getProperties().get(0).getValue().toString().indexOf(".") > 0 ? Integer.parseInt(bean.getProperties().get(0).getValue().toString().substring(0, bean.getProperties().get(0).getValue().toString().indexOf("."))) : (int) bean.getProperties().get(0).getValue();
        selectModel(value, inflate, bean);
    }

    /**
     * 智能窗帘
     *
     * @param method     当前view
     * @param endpointsBean       当前数据
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "RtlHardcoded", "SetTextI18n"})
    private void setCurtainTVUI(View method, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean endpointsBean) {
        // Redraws a curtain row entirely from the bean. The check flag drives the icon, the seek
        // bar's enabled state and the alpha. Property 0 drives open or close (open when above 0)
        // and the level label, which is moved over the thumb.
        ImageView iv_item_show = method.findViewById(R.id.iv_item_show);
        TextView openSwitch = method.findViewById(R.id.openSwitch);
        TextView closeSwitch = method.findViewById(R.id.closeSwitch);
        TextView tv_add_method_config = method.findViewById(R.id.tv_add_method_config);

        endpointsBean.getProperties();

        int level = endpointsBean.getProperties().get(0).getValue().toString().indexOf(".") > 0 ? Integer.parseInt(endpointsBean.getProperties().get(0).getValue().toString().substring(0, endpointsBean.getProperties().get(0).getValue().toString().indexOf("."))) : (int) endpointsBean.getProperties().get(0).getValue();
        boolean open = level > 0;
        // This reads the seek bar inside method.
        SeekBar seekBar = method.findViewById(R.id.id_seek_bar);
        seekBar.setEnabled(endpointsBean.isCheck());
        iv_item_show.setSelected(endpointsBean.isCheck());
        method.setAlpha(endpointsBean.isCheck() ? 1f : 0.5f);
        //开关状态
        openSwitch.setSelected(open);
        closeSwitch.setSelected(!open);
        tv_add_method_config.setText(level + "");
        // The label x is the thumb's left edge plus the bar's own x in its parent. Example: a
        // thumb at 120 inside a bar at x 40 puts the label at 160.
        float x = (float) seekBar.getThumb().getBounds().left + seekBar.getX();
        String s = "TipIntelSceneDeviceAddDialog_log:setCurtainTVUI: " + x;
        tv_add_method_config.setX(x);
    }

    /**
     * 81
     *
     * @param method
     * @param bean
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "RtlHardcoded"})
    private void setUI81(View method, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {
        // Redraws the switch rows of types 82–87. The icon follows the check flag, and the label
        // is the device name or a fixed prefix followed by the endpoint index. The pill state
        // comes from the first property.
        ImageView iv_item_show = method.findViewById(R.id.iv_item_show);
        TextView light1 = method.findViewById(R.id.light1);
        TextView openSwitch = method.findViewById(R.id.openSwitch);
        TextView closeSwitch = method.findViewById(R.id.closeSwitch);
        //检测开启
        iv_item_show.setSelected(bean.isCheck());
        String s = "灯" + bean.getIndex();
        if (!TextUtils.isEmpty(bean.getDevname())) {
            s = bean.getDevname();
        }
        light1.setText(s);
        // getSwitchValue reads property 0 by position, while the handlers decide with isOpen2,
        // which searches by type 0; the two agree when the switch is the first property. A value
        // other than 0 or 1 selects neither pill.
        openSwitch.setSelected(getSwitchValue(bean) == 1);
        closeSwitch.setSelected(getSwitchValue(bean) == 0);
    }

    /**
     * Returns 0 for a null or empty list; otherwise property 0's value as an integer.
     */
    private int getSwitchValue(SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        if (ListUtil.isEmpty(properties)) {
            return 0;
        }
        return properties.get(0).getValue().toString().indexOf(".") > 0 ? Integer.parseInt(properties.get(0).getValue().toString().substring(0, properties.get(0).getValue().toString().indexOf("."))) : (int) properties.get(0).getValue();
    }

    /**
     * 设置开关状态
     *
     * @param open
     * @param bean
     */
    private void setSwitch(boolean open, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {
        // Applies an on/off choice. Every type-0 property gets 1 or 0 and is checked. Every
        // type-17 property is checked only when opening, and is raised to 1 if it was 0 or less.
        // Example: opening with a type-17 value of 0 leaves it at 1, while closing keeps its value
        // but unchecks it.
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        if(properties!=null) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb : properties) {
                if (pb.getProperty_type() == 0) {
                    pb.setValue(open ? 1 : 0);
                    pb.setCheck(true);
                } else if (pb.getProperty_type() == 17) {
                    pb.setCheck(open);
                    int value = pb.getValue().toString().indexOf(".") > 0 ? Integer.parseInt(pb.getValue().toString().substring(0, pb.getValue().toString().indexOf("."))) : (int) pb.getValue();
                    if (open && value <= 0) {
                        pb.setValue(1);
                    }
                }
            }
        }
    }

    /**
     * Panel version keyed on 241. Type 36 becomes 241 or 0 and is checked. Type 17 is raised to
     * 241 when opening from anything at or below 241, and dropped to 0 when closing from 241 or
     * above. Examples: open from 0 gives 241, open from 243 keeps 243, close from 242 gives 0,
     * close from 5 keeps 5.
     */
    private void setSwitch2(boolean open, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        if (properties != null) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb : properties) {
                if (pb.getProperty_type() == 36) {
                    pb.setValue(open ? 241 : 0);
                    pb.setCheck(true);
                } else if (pb.getProperty_type() == 17) {
                    int value = pb.getValue().toString().indexOf(".") > 0 ? Integer.parseInt(pb.getValue().toString().substring(0, pb.getValue().toString().indexOf("."))) : (int) pb.getValue();
                    if (value > 241 || !open) {
                        if (value >= 241 && !open) {
                            pb.setValue(0);
                        }
                    } else {
                        pb.setValue(241);
                    }
                }
            }
            // Stores the same list object again; the loop has already changed it in place.
            bean.setProperties(properties);
        }
    }

    /**
     * Returns whether the first type-0 property equals 1. Lists with fewer than two properties
     * always count as closed.
     */
    private boolean isOpen(SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        if(properties!=null && properties.size() > 1) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb : properties) {
                if (pb.getProperty_type() == 0) {
                    int propertyValue = pb.getValue().toString().indexOf(".") > 0 ? Integer.parseInt(pb.getValue().toString().substring(0, pb.getValue().toString().indexOf("."))) : (int) pb.getValue();
                    return propertyValue == 1;
                }
            }
        }
        return false;
    }

    /**
     * The same test as isOpen, but for any non-empty list, so a single-property switch endpoint
     * can read as open.
     */
    private boolean isOpen2(SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        if (!ListUtil.isEmpty(properties)) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb : properties) {
                if (pb.getProperty_type() == 0) {
                    int propertyValue = pb.getValue().toString().indexOf(".") > 0 ? Integer.parseInt(pb.getValue().toString().substring(0, pb.getValue().toString().indexOf("."))) : (int) pb.getValue();
                    return propertyValue == 1;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the other two checks, this one ignores type 0 and uses the type 17 or 36 value; any
     * value above 0 counts as open.
     */
    private boolean isOpen3(SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        boolean open = false;
        if(properties!=null && properties.size() >= 1) {
            // 以最后一个风速/灯光属性的值为准
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb : properties) {
                if (pb.getProperty_type() == 17 || pb.getProperty_type() == 36) {
                    String s = "Property_type: " + pb.getProperty_type() + ", value: " + pb.getValue();
                    int propertyValue = pb.getValue().toString().indexOf(".") > 0 ? Integer.parseInt(pb.getValue().toString().substring(0, pb.getValue().toString().indexOf("."))) : (int) pb.getValue();
                    open = propertyValue > 0;
                }
            }
        }
        return open;
    }

    /**
     * 设置档位
     *
     * @param value
     * @param bean
     */
    private void setLevel(int value, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {
        // Writes the same value into every type 17 and 36 property. The callers pass 1–3 for the
        // fan rows and 241–243 for the panel rows.
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        if(properties!=null && properties.size() >= 1) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb : properties) {
                if (pb.getProperty_type() == 17 || pb.getProperty_type() == 36) {
                    pb.setValue(value);
                }
            }
            bean.setProperties(properties);
        }
    }

    /**
     * Returns the value of the last type 17 or 36 property. It returns 0 if there is none or if
     * the list has fewer than two entries.
     */
    private int getLevel(SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        int level = 0;
        if(properties!=null && properties.size() > 1) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb : properties) {
                if (pb.getProperty_type() == 17 || pb.getProperty_type() == 36) {
                    level = pb.getValue().toString().indexOf(".") > 0 ? Integer.parseInt(pb.getValue().toString().substring(0, pb.getValue().toString().indexOf("."))) : (int) pb.getValue();
                }
            }
        }
        return level;
    }

    /**
     * 设置各种dev状态
     *
     * @param inflate
     * @param bean
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "RtlHardcoded"})
    private void setNewAirU(View inflate, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {
        String s = "新风弹框UI: EndpointsBean=" + BaseActivity.toJson(bean);
        // Redraws a fan row from the bean without changing the bean: the box icon from the check
        // flag, the open and close pills, and the level buttons, which light only when open.
        ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
        TextView openSwitch = inflate.findViewById(R.id.openSwitch);
        TextView closeSwitch = inflate.findViewById(R.id.closeSwitch);
        ImageView airLevel1 = inflate.findViewById(R.id.airLevel1);
        ImageView airLevel2 = inflate.findViewById(R.id.airLevel2);
        ImageView airLevel3 = inflate.findViewById(R.id.airLevel3);

        //开关  风速
        boolean open = false;
        boolean switchOff = false;
        int value = 0;
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties =
                bean.getProperties();
        // A list with a single property is shown as closed at level 0. Types 0, 17 and 36 all feed
        // the same two variables, so whichever comes last in the list wins, but a switch at 0
        // always shows closed. A switch entry (value 1) placed after a fan entry shows level 1.
        if(properties!=null && properties.size()>1) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb : properties) {
                int propertyValue = pb.getValue().toString().indexOf(".") > 0 ? Integer.parseInt(pb.getValue().toString().substring(0, pb.getValue().toString().indexOf("."))) : (int) pb.getValue();
                if (pb.getProperty_type() == 0 || pb.getProperty_type() == 17 || pb.getProperty_type() == 36) {
                    open = propertyValue != 0;
                    value = propertyValue;
                }
                if (pb.getProperty_type() == 0 && propertyValue == 0) {
                    switchOff = true;
                }
            }
            open = open && !switchOff;
        }
        String s3 = "新风弹框UI: " + (open ? "开启" : "关闭") + ", 风速: " + value;
        //盒子状态
        iv_item_show.setSelected(bean.isCheck());
        //开关
        openSwitch.setSelected(open);
        closeSwitch.setSelected(!open);
        //风档
        airLevel1.setSelected(false);
        airLevel2.setSelected(false);
        airLevel3.setSelected(false);
        // When closed, no level button is lit. Example: properties [switch 1, fan 2] show open at
        // level 2, while [switch 0, fan 2] show closed with no level.
        if (open) {
            airLevel1.setSelected(value <= 1);
            airLevel2.setSelected(value == 2);
            airLevel3.setSelected(value >= 3);
        }
    }
    /**
     * 设置各种dev状态
     *
     * @param inflate
     * @param bean
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "RtlHardcoded"})
    private void setNewAirPanelU(View inflate, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {
        String s = "新风面板弹框: " + BaseActivity.toJson(bean);
        // Does the same redraw for the panel rows, driven only by the last type 17 or 36 value.
        ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
        TextView openSwitch = inflate.findViewById(R.id.openSwitch);
        TextView closeSwitch = inflate.findViewById(R.id.closeSwitch);
        ImageView airLevel1 = inflate.findViewById(R.id.airLevel1);
        ImageView airLevel2 = inflate.findViewById(R.id.airLevel2);
        ImageView airLevel3 = inflate.findViewById(R.id.airLevel3);

        //开关  风速
        int value = 0;
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties =
                bean.getProperties();
        if(properties!=null && properties.size()>=1) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb : properties) {
                String s2 = "Property_type:" + pb.getProperty_type() + ", value:" + pb.getValue();
                if (pb.getProperty_type() == 17 || pb.getProperty_type() == 36) {
                    value = pb.getValue().toString().indexOf(".") > 0 ? Integer.parseInt(pb.getValue().toString().substring(0, pb.getValue().toString().indexOf("."))) : (int) pb.getValue();
                }
            }
        }
        String s3 = "新风风速值: " + value;
        //盒子状态
        iv_item_show.setSelected(bean.isCheck());
        //开关
        openSwitch.setSelected(value >= 241);
        closeSwitch.setSelected(value < 241);
        //风档
        airLevel1.setSelected(false);
        airLevel2.setSelected(false);
        airLevel3.setSelected(false);
        // Only values from 241 up light a level: 241 lights level 1, 242 lights level 2, and 243
        // or more lights level 3. Anything below 241 shows closed with no level.
        if (value >= 241) {
            airLevel1.setSelected(value <= 241);
            airLevel2.setSelected(value == 242);
            airLevel3.setSelected(value >= 243);
        }
    }

    /**
     * 刷新开关显示
     *
     * @param inflate
     * @param bean
     */
    @SuppressLint({"UseCompatLoadingForDrawables", "RtlHardcoded"})
    private void setDevice20(View inflate, SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean bean) {
        String s = "TipSceneAddDialog_log:setNewAirU:" + BaseActivity.toJson(bean);


        // Redraws a type-20 row, which is open when the first type-0 property equals 1; the break
        // below means later type-0 entries are ignored.
        ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
        TextView openSwitch = inflate.findViewById(R.id.openSwitch);
        TextView closeSwitch = inflate.findViewById(R.id.closeSwitch);

        //开关
        List<SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean> properties = bean.getProperties();
        boolean isOpen = false;

        if(properties!=null) {
            for (SceneListGetBean.ScenelistBean.DevicelistBean.EndpointsBean.PropertiesBean pb : properties) {
                if (pb.getProperty_type() == 0) {
                    int propertyValue = pb.getValue().toString().indexOf(".") > 0 ? Integer.parseInt(pb.getValue().toString().substring(0, pb.getValue().toString().indexOf("."))) : (int) pb.getValue();
                    isOpen = propertyValue == 1;
                    break;
                }
            }
        }

        //盒子状态
        iv_item_show.setSelected(bean.isCheck());
        //开关
        openSwitch.setSelected(isOpen);
        closeSwitch.setSelected(!isOpen);


    }

    /**
     * Callback for the dialog's two bottom buttons.
     */
    public interface ITipDialogListener {
        /**
         * Called after the left button has already dismissed the dialog.
         */
        void clickLeft();

        /**
         * Receives the same device bean the rows edited, with each endpoint's check flag and
         * property values as the user left them. It is called before the dialog is dismissed.
         */
        void clickRight(SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean);
    }

}
