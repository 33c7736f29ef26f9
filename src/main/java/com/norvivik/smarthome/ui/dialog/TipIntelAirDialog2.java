/*
 * Shows a titled dialog for one air-conditioner setting and hands the chosen value back through
 * ITipDialogListener when the right button is pressed. The constructor's index picks the editor.
 * Index 2 builds a seek bar whose progress is offset by min to give a temperature. Any other index
 * builds a PickerScrollView list of named entries, each carrying a numeric id. Both editors write
 * into the shared value and select fields, and onClick passes these to clickRight as they stand.
 * Callers set index, value and devType before show(), because onCreate reads them once when it
 * builds the content.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.base.Global;
import com.norvivik.smarthome.model.bean.PickersBean;
import com.norvivik.smarthome.ui.util.PickerScrollView;

import java.util.ArrayList;
import java.util.List;

public class TipIntelAirDialog2 extends AlertDialog implements View.OnClickListener {

    public static final String TAG = "TipIntelAirDialog2";

    /**
     * Defaults to 2, the seek-bar editor, when a constructor without index is used.
     */
    public int index = 2;
    /**
     * Text of the current choice: a number string on the seek-bar path, an entry name on the
     * picker path.
     */
    public String value;
    /**
     * Id of the chosen picker entry; the seek-bar path never changes it, so it stays 0 there.
     */
    public int select = 0;
    public int devType;
    /**
     * Offset between seek-bar progress and the shown value, so progress 0 means 16 and progress 8
     * means 24.
     */
    public int min = 16;

    public List<PickersBean> list;

    public ITipDialogListener mListener;


    public TipIntelAirDialog2(Context context) {
        super(context);
    }

    public TipIntelAirDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TipIntelAirDialog2(Context context, String value, int index, int devType) {
        super(context);
        this.value = value;
        this.index = index;
        this.devType = devType;
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both buttons dismiss first and then notify, so a missing listener still closes the
        // dialog.
        if (viewId == R.id.tv_item_left) {
            dismiss();
            if (mListener != null) {
                mListener.clickLeft();
            }
        } else if (viewId == R.id.tv_item_right) {
            dismiss();
            if (mListener != null) {
                mListener.clickRight(value, select);
            }
        }
    }

    public PickerScrollView pv_show;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.item_add_air_base);

        LinearLayout ll_add_item = findViewById(R.id.ll_add_item);

        TextView tv_item_left = findViewById(R.id.tv_item_left);
        TextView tv_item_right = findViewById(R.id.tv_item_right);
        TextView tv_name = findViewById(R.id.tv_name);

        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);
        tv_name.setText("温度设置");


        View contentView;
        // index 2: temperature slider; other values: picker list
        if (index == 2) {
            contentView = Global.inflate(R.layout.item_add_air_one);

            final TextView tv_add_air_config_3 = contentView.findViewById(R.id.tv_add_air_config_3);

            final SeekBar id_seek_bar = contentView.findViewById(R.id.id_seek_bar);
            id_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Example: progress 10 gives value "26", which is also what clickRight will
                    // receive.
                    value = (progress + min) + "";
                    tv_add_air_config_3.setText(value);
                    // Moves the label to the thumb's left edge, keeping the number above the thumb
                    // as it slides.
                    Rect bounds = seekBar.getThumb().getBounds();
                    tv_add_air_config_3.setX(bounds.left + seekBar.getX());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // value must hold an integer string here, or parseInt throws NumberFormatException;
            // "22" gives progress 6.
            id_seek_bar.setProgress(Integer.parseInt(value) - min);
            // Set directly as well, because setProgress does not call the listener when the
            // progress does not change, such as value "16" with the bar already at 0.
            tv_add_air_config_3.setText(value);

            // Thumb bounds are only meaningful after layout, so the label position is set in a
            // task posted to the bar's queue rather than immediately.
            id_seek_bar.post(new Runnable() {
                @Override
                public void run() {
                    Rect bounds = id_seek_bar.getThumb().getBounds();
                    tv_add_air_config_3.setX(bounds.left + id_seek_bar.getX());
                }
            });
        } else {
            contentView = Global.inflate(R.layout.item_add_air_two);
            pv_show = contentView.findViewById(R.id.pv_show);

            list = new ArrayList<>();

            // mode holds the id sent as select and name the text shown; entries pair up by array
            // position, so both arrays must have the same length.
            int[] mode;
            String[] name;

            if (index == 3) {
                tv_name.setText("模式设置");
                mode = new int[]{
                        0,
                        1,
                        2,
                        3,
                        4,
                };
                name = new String[]{
                        "自动",
                        "制冷",
                        "除湿",
                        "制热",
                        "送风",
                };
            } else if (index == 4) {
                tv_name.setText("风速设置");

                // devType 44 gets four speeds whose ids skip 2 and 4, so select reports 0, 1, 3 or
                // 5 for it.
                if (devType == 44) {
                    mode = new int[]{
                            0,
                            1,
                            3,
                            5,
                    };
                    name = new String[]{
                            "自动",
                            "低风",
                            "中风",
                            "高风",
                    };
                } else {
                    mode = new int[]{
                            0,
                            1,
                            2,
                            3,
                            4,
                            5,
                    };
                    name = new String[]{
                            "自动",
                            "超低",
                            "低风",
                            "中风",
                            "高风",
                            "超高",
                    };
                }
            } else if (index == 5) {
                tv_name.setText("扫风设置");
                mode = new int[]{
                        0,
                        1,
                        2,
                        3,
                };
                name = new String[]{
                        "上下扫风",
                        "上下左右扫风",
                        "左右扫风",
                        "不扫风",
                };
            } else {
                // Any index other than 2 to 5 falls through to this three-entry list.
                tv_name.setText("湿度设置");
                mode = new int[]{
                        0,
                        1,
                        2,
                };
                name = new String[]{
                        "低",
                        "中",
                        "高",
                };
            }

            // If value matches no name, the picker starts at position select (0 unless set
            // beforehand) and select keeps that number. With devType 44, a value equal to the
            // third name gives position 2 and select 3.
            int position = select;
            for (int i = 0; i < name.length; i++) {
                PickersBean bean = new PickersBean();
                bean.setShowConetnt(name[i]);
                bean.setShowId(mode[i]);
                list.add(bean);

                // value must be non-null here; if a name appeared twice, the later match would
                // win.
                if (value.equals(name[i])) {
                    position = i;
                    select = mode[i];
                }
            }
            pv_show.setData(list);
            pv_show.setSelected(position);
            // Picker changes only update the fields; nothing reaches the listener until the right
            // button is pressed.
            pv_show.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(PickersBean pickers) {
                    value = pickers.getShowConetnt();
                    select = pickers.getShowId();
                }
            });
        }

        ll_add_item.addView(contentView);
    }


    public void setListener(ITipDialogListener listener) {
        this.mListener = listener;
    }


    /**
     * clickRight receives value and select as last set by the active editor.
     */
    public interface ITipDialogListener {
        void clickLeft();

        void clickRight(String value, int select);
    }


}
