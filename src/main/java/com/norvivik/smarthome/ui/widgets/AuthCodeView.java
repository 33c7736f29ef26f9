/*
 * Shows a code of up to six characters, one per TextView inflated from a layout, and marks the box
 * where the next character goes as selected. setCode is the entry point: it fills the boxes
 * through setContent and then moves the selection through setSelectedView, which initView also
 * calls once so the first box starts selected. Both helpers walk the children of parentLayout and
 * cast each one to TextView, so the layout's children are expected to be those boxes in order.
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;

public class AuthCodeView extends LinearLayout{

    public LinearLayout parentLayout;
    public TextView number1;
    public TextView number2;
    public TextView number3;
    public TextView number4;
    public TextView number5;
    public TextView number6;

    public AuthCodeView(Context context) {
        this(context,null);
    }

    public AuthCodeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AuthCodeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attrs){
        View view = LayoutInflater.from(context).inflate(R.layout.custom_auth_code_layout,this);
        parentLayout = view.findViewById(R.id.parentLayout);
        number1 = view.findViewById(R.id.number1);
        number2 = view.findViewById(R.id.number2);
        number3 = view.findViewById(R.id.number3);
        number4 = view.findViewById(R.id.number4);
        number5 = view.findViewById(R.id.number5);
        number6 = view.findViewById(R.id.number6);

        setSelectedView(0);
    }

    public void setCode(String code){
        // A code longer than six characters is ignored and the previous display stays; a null or
        // empty code clears every box and selects the first.
        if(code != null && code.length() > 6) {
            return;
        }
        setContent(code);
        // The selection goes to the index just after the last character, so "123" selects number4,
        // while a full six-character code selects none because index 6 matches no branch.
        setSelectedView(TextUtils.isEmpty(code) ? 0 : code.length());
    }

    private void setContent(String code) {
        int count = parentLayout.getChildCount();
        // Every box is cleared first so a shorter code leaves no characters behind from an
        // earlier, longer one.
        for(int i = 0; i < count; i++){
            TextView number = (TextView)parentLayout.getChildAt(i);
            number.setText("");
        }
        if(!TextUtils.isEmpty(code)){
            char[] carr = code.toCharArray();
            for(int i = 0,len = carr.length;i<len;i++) {
                char c = carr[i];
                TextView number = (TextView)parentLayout.getChildAt(i);
                number.setText(String.valueOf(c));
            }
        }

    }

    private void setSelectedView(int selectedIndex) {
        int count = parentLayout.getChildCount();
        // Deselecting every box first keeps at most one box selected at a time.
        for (int i = 0; i<count; i++){
            parentLayout.getChildAt(i).setSelected(false);
        }
        if (selectedIndex == 0) {
            number1.setSelected(true);
        }else if (selectedIndex == 1) {
            number2.setSelected(true);
        }else if (selectedIndex == 2) {
            number3.setSelected(true);
        }else if (selectedIndex == 3) {
            number4.setSelected(true);
        }else if (selectedIndex == 4) {
            number5.setSelected(true);
        }else if (selectedIndex == 5) {
            number6.setSelected(true);
        }
    }


}
