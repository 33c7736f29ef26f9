/*
 * Shows seven day rows and keeps one flag per row in stringMap, keyed 0–6 from the most
 * significant binary digit of weekMask. onCreate turns weekMask into a padded binary string and
 * splits it into stringMap, and initCheck then marks the rows whose digit is 1. A row tap flips
 * its icon based on the current digit. check then flips the digit, rebuilds weekMask from keys 0–6
 * in order and sends the result to the listener. The row-to-key mapping is not sequential: rows
 * 1–6 use keys 5 down to 0, and row 7 uses key 6.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvivik.smarthome.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Seven toggles over a 7-bit mask held in weekMask. Each toggle is reported to the listener at
 * once, and the dialog stays open.
 */
public class TipSceneDateDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Current selection; every call to check overwrites it with the value rebuilt from stringMap.
     */
    public int weekMask;

    public TipSceneDateDialog(Context context) {
        super(context);
    }
    public TipSceneDateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context,cancelable,cancelListener);
    }
    /**
     * weekMask is the starting mask. The other constructors start at 0, which pads to
     * "0000000" and leaves every row unmarked.
     */
    public TipSceneDateDialog(Context context, int weekMask) {
        super(context);
        this.weekMask= weekMask;
    }
    public interface ITipDialogListener {
        void clickRight(int weekMask);
    }
    public void setListener(ITipDialogListener listener) {
        this.mListener = listener;
    }
    public ITipDialogListener mListener;
    /**
     * Scratch slot shared by initCheck, onClick and check. It is reassigned before each use, so it
     * carries no meaning between calls.
     */
    public String check;
    /**
     * Holds the digit strings "0" or "1" by position in the padded binary string: key 0 is the 2^6
     * digit and key 6 is the 2^0 digit.
     */
    public Map<Integer,String> stringMap = new HashMap<>();
    public ImageView iv_arrow_1;
    public ImageView iv_arrow_2;
    public ImageView iv_arrow_3;
    public ImageView iv_arrow_4;
    public ImageView iv_arrow_5;
    public ImageView iv_arrow_6;
    public ImageView iv_arrow_7;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_scene_time_select);
        RelativeLayout rl_time_1 = findViewById(R.id.rl_time_1);
        RelativeLayout rl_time_2 = findViewById(R.id.rl_time_2);
        RelativeLayout rl_time_3 = findViewById(R.id.rl_time_3);
        RelativeLayout rl_time_4 = findViewById(R.id.rl_time_4);
        RelativeLayout rl_time_5 = findViewById(R.id.rl_time_5);
        RelativeLayout rl_time_6 = findViewById(R.id.rl_time_6);
        RelativeLayout rl_time_7 = findViewById(R.id.rl_time_7);
        iv_arrow_1 = findViewById(R.id.iv_arrow_1);
        iv_arrow_2 = findViewById(R.id.iv_arrow_2);
        iv_arrow_3 = findViewById(R.id.iv_arrow_3);
        iv_arrow_4 = findViewById(R.id.iv_arrow_4);
        iv_arrow_5 = findViewById(R.id.iv_arrow_5);
        iv_arrow_6 = findViewById(R.id.iv_arrow_6);
        iv_arrow_7 = findViewById(R.id.iv_arrow_7);
        rl_time_1.setOnClickListener(this);
        rl_time_2.setOnClickListener(this);
        rl_time_3.setOnClickListener(this);
        rl_time_4.setOnClickListener(this);
        rl_time_5.setOnClickListener(this);
        rl_time_6.setOnClickListener(this);
        rl_time_7.setOnClickListener(this);
        // pad the bit mask to 7 binary digits, most significant first
        String bits = Integer.toBinaryString(weekMask);
        // Example: weekMask 5 gives "101", whose length of 3 pads to "0000101". Values of 128 and
        // up, or negative ones, give eight or more digits; they match no branch and are stored
        // unpadded, so key 0 is then no longer the 2^6 digit.
        int length = bits.length();
        if (length == 1) {
            bits = "000000"+bits;
        }else if (length == 2){
            bits = "00000"+bits;
        }else if (length == 3) {
            bits = "0000" + bits;
        }else if (length == 4) {
            bits = "000" + bits;
        }else if (length == 5) {
            bits = "00" + bits;
        }else if (length == 6) {
            bits = "0" + bits;
        }
        // Stores one key per digit, so a seven-digit string fills keys 0–6, all of which check
        // concatenates.
        for (int i = 0; i < bits.length(); i++) {
            stringMap.put(i,bits.substring(i,i+1));
        }
        initCheck();

    }

    /**
     * Only sets the selected image where a digit is "1"; rows with "0" keep the image from the
     * layout. For "0000101", key 4 marks iv_arrow_2 and key 6 marks iv_arrow_7.
     */
    public void initCheck() {
        check = stringMap.get(0);
        if (check != null && check.equals("1")){
            iv_arrow_6.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
        }
        check = stringMap.get(1);
        if (check != null && check.equals("1")){
            iv_arrow_5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
        }
        check = stringMap.get(2);
        if (check != null && check.equals("1")){
            iv_arrow_4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
        }
        check = stringMap.get(3);
        if (check != null && check.equals("1")){
            iv_arrow_3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
        }
        check = stringMap.get(4);
        if (check != null && check.equals("1")){
            iv_arrow_2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
        }
        check = stringMap.get(5);
        if (check != null && check.equals("1")){
            iv_arrow_1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
        }
        check = stringMap.get(6);
        if (check != null && check.equals("1")){
            iv_arrow_7.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The icon is chosen from the digit before check flips it: a present non-"0" digit shows
        // the empty icon, and otherwise the selected one is shown. Calling check first would make
        // every icon show the opposite state.
        if (viewId == R.id.rl_time_1) {//2^1
            check = stringMap.get(5);
            if (check != null && !check.equals("0")) {
                iv_arrow_1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
            } else {
                iv_arrow_1.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
            }
            check(5);
        } else if (viewId == R.id.rl_time_2) {//2^2
            check = stringMap.get(4);
            if (check != null && !check.equals("0")) {
                iv_arrow_2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
            } else {
                iv_arrow_2.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
            }
            check(4);
        } else if (viewId == R.id.rl_time_3) {//2^3
            check = stringMap.get(3);
            if (check != null && !check.equals("0")) {
                iv_arrow_3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
            } else {
                iv_arrow_3.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
            }
            check(3);
        } else if (viewId == R.id.rl_time_4) {//2^4
            check = stringMap.get(2);
            if (check != null && !check.equals("0")) {
                iv_arrow_4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
            } else {
                iv_arrow_4.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
            }
            check(2);
        } else if (viewId == R.id.rl_time_5) {//2^5
            check = stringMap.get(1);
            if (check != null && !check.equals("0")) {
                iv_arrow_5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
            } else {
                iv_arrow_5.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
            }
            check(1);
        } else if (viewId == R.id.rl_time_6) {//2^6
            check = stringMap.get(0);
            if (check != null && !check.equals("0")) {
                iv_arrow_6.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
            } else {
                iv_arrow_6.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
            }
            check(0);
        } else if (viewId == R.id.rl_time_7) {//2^0
            check = stringMap.get(6);
            if (check != null && !check.equals("0")) {
                iv_arrow_7.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt_none));
            } else {
                iv_arrow_7.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.select_bt));
            }
            check(6);
        }
    }

    /**
     * A missing or "0" digit becomes "1", and any other digit becomes "0". The mask is rebuilt by
     * joining keys 0–6 and parsing the result in base 2. For example, tapping row 1 on "0000101"
     * sets key 5, giving "0000111", so weekMask becomes 7 and the listener receives 7.
     */
    public void check(int position) {
        check = stringMap.get(position);
        if (check == null || check.equals("0")) {
            stringMap.put(position, "1");
        } else {
            stringMap.put(position, "0");
        }
        weekMask = Integer.valueOf(stringMap.get(0) + stringMap.get(1) + stringMap.get(2) + stringMap.get(3) + stringMap.get(4) + stringMap.get(5) + stringMap.get(6), 2);
        if (mListener != null) {
            mListener.clickRight(weekMask);
        }
    }
}
