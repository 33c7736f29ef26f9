/*
 * Lets the user edit one `AirBoxConfigBean` and returns the same object to a listener. `onCreate`
 * picks a row layout: event beans get a simple checkable row, property types 6 and 7 get an
 * open/close switch with a seek bar, and all other types get a two-choice threshold row. Every
 * control writes straight into `configBean`, so the edits are already in the bean when the right
 * button passes it to `clickRight`. Both buttons dismiss before calling the listener.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.listbean.AirBoxConfigBean;
import com.norvivik.smarthome.listener.SeekBarChangeListenerAdapter;
import com.norvivik.smarthome.ui.util.TextUtil;
import com.norvivik.smarthome.ui.widgets.ReversedSeekBar;
import com.google.gson.Gson;

//智能空气设备列表
public class TipIntelAirDialog extends AlertDialog implements View.OnClickListener {
    public ITipDialogListener mListener;
    /**
     * Edited in place by the controls. Only the two-argument constructor sets it, and `onCreate`
     * reads it without a null check, so it must be supplied before the dialog is shown.
     */
    public AirBoxConfigBean configBean;

    public TipIntelAirDialog(Context context) {
        super(context);
    }

    public TipIntelAirDialog(Context context, AirBoxConfigBean configBean) {
        super(context);
        this.configBean = configBean;
    }


    public TipIntelAirDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The right button passes back the same bean instance, including any edits made in the row.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_item_left) {
                dismiss();
                if (null != mListener) {
                    mListener.clickLeft();
                }
        } else if (viewId == R.id.tv_item_right) {
                dismiss();
                if (null != mListener) {
                    mListener.clickRight(configBean);
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_add_air_base);
        LinearLayout ll_add_item = findViewById(R.id.ll_add_item);
        TextView tv_item_left = findViewById(R.id.tv_item_left);
        TextView tv_item_right = findViewById(R.id.tv_item_right);

        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);
        // Logs the bean as JSON when the dialog is built.
        Logger.d("Logger", "AddAirBoxConfigActivity_log:clickRight:" + new Gson().toJson(configBean));

        View inflate = null;
        // Event beans show only the subtitle and the check icon. They have no value controls.
        if (configBean.isEvent) {
            inflate = Global.inflate(R.layout.item_add_air_three_lt);
            ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
            TextView tv_name = inflate.findViewById(R.id.tv_name);
            TextUtil.setText(tv_name, configBean.getSubtitle());
            setCheckUI(iv_item_show);
        } else {
            // Types 6 and 7 get the switch and seek-bar row. Every other type falls to the
            // threshold row.
            switch (configBean.getProperty_type()) {
                case 6:
                case 7:
                    inflate = Global.inflate(R.layout.item_add_air_one_lt);

                    ImageView iv_item_show = inflate.findViewById(R.id.iv_item_show);
                    TextView tv_name = inflate.findViewById(R.id.tv_name);
                    TextView openSwitch = inflate.findViewById(R.id.openSwitch);
                    TextView closeSwitch = inflate.findViewById(R.id.closeSwitch);
                    TextView tv_add_air_config_3 = inflate.findViewById(R.id.tv_add_air_config_3);
                    ReversedSeekBar id_seek_bar = inflate.findViewById(R.id.id_seek_bar);
                    LinearLayout ll_lanadd = inflate.findViewById(R.id.ll_lanadd);

                    setCheckUI(iv_item_show);
                    TextUtil.setText(tv_name, configBean.getName());
                    {
                        // Method 0 selects the open switch and puts the seek bar in its non-normal
                        // (reversed) mode. Any other method selects the close switch and the
                        // normal mode.
                        openSwitch.setSelected(configBean.getMethod() == 0);
                        closeSwitch.setSelected(configBean.getMethod() != 0);
                        id_seek_bar.setNormal(configBean.getMethod() != 0);

                        // Open writes method 0 and close writes 2. Both then refresh the same
                        // three views from the bean, so the UI follows the stored value.
                        openSwitch.setOnClickListener(v -> {
                            configBean.setMethod(0);
                            openSwitch.setSelected(configBean.getMethod() == 0);
                            closeSwitch.setSelected(configBean.getMethod() != 0);
                            id_seek_bar.setNormal(configBean.getMethod() != 0);
                        });

                        closeSwitch.setOnClickListener(v -> {
                            configBean.setMethod(2);
                            openSwitch.setSelected(configBean.getMethod() == 0);
                            closeSwitch.setSelected(configBean.getMethod() != 0);
                            id_seek_bar.setNormal(configBean.getMethod() != 0);
                        });

                    }

                    // Array so the lambdas can share the seek bar width measured by the posted
                    // runnable. Slot 0 is the width, read when positioning the label; it stays 0
                    // until that runnable has run.
                    int[] seekBarW = {0, 0};

                    {
                        id_seek_bar.setOnSeekBarChangeListener(new SeekBarChangeListenerAdapter() {

                            @Override
                            public void onStopTrackingTouch(SeekBar seekBar) {
                                // When the drag ends, the progress is written to the bean and the
                                // value label is redrawn and moved.
                                int currentValue = id_seek_bar.getProgress();
                                configBean.setValue(currentValue);
                                tv_add_air_config_3.setText(currentValue + "");
                                Rect bounds = id_seek_bar.getThumb().getBounds();

                                // Puts the label under the thumb, mirrored when the bar is not
                                // normal. Example: bar x 20, width 300, thumb left 60 gives 80 in
                                // normal mode and 20 + 300 − 60 = 260 otherwise.
                                float v = id_seek_bar.isNormal() ? id_seek_bar.getX() + bounds.left : id_seek_bar.getX() + seekBarW[0] - bounds.left;
                                Logger.d("Logger", "TipIntelAirDialog_log:onStopTrackingTouch:" + new Gson().toJson(bounds));
                                tv_add_air_config_3.setX(v);
                            }
                        });
                        // Progress is set from the bean before layout. The label is positioned
                        // later, in the posted runnable.
                        id_seek_bar.setProgress((int) configBean.getValue());

                        // Runs after layout, so the width and the thumb bounds are measured. It
                        // records the width and places the initial label the same way as the drag
                        // handler.
                        id_seek_bar.post(new Runnable() {
                            @Override
                            public void run() {
                                seekBarW[0] = id_seek_bar.getWidth();
                                seekBarW[1] = tv_add_air_config_3.getHeight();
                                tv_add_air_config_3.setText((Integer) configBean.getValue() + "");
                                Rect bounds = id_seek_bar.getThumb().getBounds();
                                float v = id_seek_bar.isNormal() ? id_seek_bar.getX() + bounds.left : id_seek_bar.getX() + seekBarW[0] - bounds.left;
                                tv_add_air_config_3.setX(v);
                            }
                        });
                    }
                    break;
                default:
                    inflate = Global.inflate(R.layout.item_add_air_two_lt);
                    ImageView iv_item_show1 = inflate.findViewById(R.id.iv_item_show);
                    TextView tv_name1 = inflate.findViewById(R.id.tv_name);
                    TextView value = inflate.findViewById(R.id.value);
                    TextView leftTv = inflate.findViewById(R.id.leftTv);
                    TextView rightTv = inflate.findViewById(R.id.rightTv);
                    TextView value1 = inflate.findViewById(R.id.value1);
                    TextView value2 = inflate.findViewById(R.id.value2);
                    TextView value3 = inflate.findViewById(R.id.value3);

                    setCheckUI(iv_item_show1);

                    TextUtil.setText(tv_name1, configBean.getName());
                    TextUtil.setText(value, configBean.getUnit());
                    {

                        // Default labels for the two choices. Types 12 and 13 keep them, other
                        // unlisted types clear them to null, and types 8–11 replace them.
                        String failLabel = "超标";

                        String normalLabel = "合格";
                        String minLabel = null;
                        String limitLabel = null;
                        String overLimitLabel = null;

                        // Per type, sets the scale marks: the minimum, the limit, and the limit
                        // with "+" for values over it.
                        switch (configBean.getProperty_type()) {
                            case 8:
                                minLabel = "0";
                                limitLabel = "75";
                                overLimitLabel = "75+";

                                normalLabel = "优良";
                                failLabel = "污染";
                                break;
                            case 9:
                                minLabel = "0";
                                limitLabel = "50";
                                overLimitLabel = "50+";
                                normalLabel = "优良";
                                failLabel = "污染";
                                break;
                            case 10:
                                minLabel = "0";
                                limitLabel = "100";
                                overLimitLabel = "100+";
                                normalLabel = "优良";
                                failLabel = "污染";
                                break;
                            case 11:
                                minLabel = "0";
                                limitLabel = "1000";
                                overLimitLabel = "1000+";
                                normalLabel = "正常";
                                failLabel = "浓度高";
                                break;
                            case 12:

                                minLabel = "0";
                                limitLabel = "0.6";
                                overLimitLabel = "0.6+";
                                break;
                            case 13:
                                minLabel = "0";
                                limitLabel = "0.1";
                                overLimitLabel = "0.1+";
                                break;
                            default:
                                normalLabel = null;
                                failLabel = null;
                                break;
                        }
                        TextUtil.setText(leftTv, normalLabel);
                        TextUtil.setText(rightTv, failLabel);
                        TextUtil.setText(value1, minLabel);
                        TextUtil.setText(value2, limitLabel);
                        TextUtil.setText(value3, overLimitLabel);

                        // `isSelectLeft` decides which of the two choices starts highlighted.
                        leftTv.setSelected(configBean.isSelectLeft);
                        rightTv.setSelected(!configBean.isSelectLeft);

                        // Tapping a side stores a preset value for that side in the bean, then
                        // swaps the highlight.
                        leftTv.setOnClickListener(v -> {
                            setConfigValue(true);
                            leftTv.setSelected(true);
                            rightTv.setSelected(false);
                        });

                        rightTv.setOnClickListener(v -> {
                            setConfigValue(false);
                            leftTv.setSelected(false);
                            rightTv.setSelected(true);
                        });
                    }

                    break;
            }
        }
        // The chosen row is appended to the container, whichever branch created it.
        ll_add_item.addView(inflate);

    }

    /**
     * Shows and toggles the bean's check flag. Each tap flips `isCheck` and mirrors it onto the
     * icon's selected state.
     */
    private void setCheckUI(ImageView iv) {
        iv.setSelected(configBean.isCheck());
        iv.setOnClickListener(v -> {
            configBean.setCheck(!configBean.isCheck());
            iv.setSelected(configBean.isCheck());
        });
    }

    /**
     * Records the chosen side and writes the preset value for the property type. For example, type
     * 8 stores 105 for left and 130 for right. Types other than 8–13 only record the side.
     */
    private void setConfigValue(boolean isSelectLeft) {
        configBean.isSelectLeft = isSelectLeft;
        switch (configBean.getProperty_type()) {
            case 8:
                if (isSelectLeft) {
                    configBean.setValue(105);
                } else {
                    configBean.setValue(130);
                }
                break;
            case 9:
                if (isSelectLeft) {
                    configBean.setValue(45);
                } else {
                    configBean.setValue(55);
                }
                break;
            case 10:
                if (isSelectLeft) {
                    configBean.setValue(95);
                } else {
                    configBean.setValue(105);
                }
                break;
            case 11:
                if (isSelectLeft) {
                    // Type 11 stores fractional presets, 0.20 and 0.75.
                    configBean.setValue(0.20);
                } else {
                    configBean.setValue(0.75);
                }
                break;
            case 12:
                if (isSelectLeft) {
                    configBean.setValue(0.50);
                } else {
                    configBean.setValue(0.70);
                }
                break;
            case 13:
                if (isSelectLeft) {
                    configBean.setValue(0.05);
                } else {
                    configBean.setValue(0.20);
                }
                break;
        }


    }

    /**
     * `clickRight` receives the edited bean, and `clickLeft` signals the cancel button.
     */
    public interface ITipDialogListener<T> {
        void clickRight(AirBoxConfigBean configBean);

        void clickLeft();
    }

    /**
     * Without a listener, both buttons only dismiss.
     */
    public void setListener(ITipDialogListener listener) {
        mListener = listener;
    }

}
