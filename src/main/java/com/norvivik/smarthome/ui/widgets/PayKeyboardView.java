/*
 * Numeric keypad that inflates ten digit buttons and a delete button and sends every click through
 * onClick to click or delete. These append or remove digits in a shared StringBuilder, capped at
 * maxLength, and pass the whole current string to the listener after each change. No key does
 * anything until a listener is set.
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;

public class PayKeyboardView extends FrameLayout implements View.OnClickListener {

    /**
     * Checked only when a digit is added; lowering it below the current length does not trim input
     * already entered.
     */
    public int maxLength = 6;
    /**
     * Mirrors sb's length; click, delete and clear always change the two together.
     */
    public int curInputCount = 0;
    public StringBuilder sb = new StringBuilder();
    public OnItemClickListener onItemClickListener;

    public PayKeyboardView(@NonNull Context context) {
        this(context,null);
    }

    public PayKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PayKeyboardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Passing this as root attaches the layout as a child and returns this view itself, so the
        // lookups below search its children.
        View view = LayoutInflater.from(context).inflate(R.layout.common_pay_keyboard_layout,this);
        view.findViewById(R.id.number1).setOnClickListener(this);
        view.findViewById(R.id.number2).setOnClickListener(this);
        view.findViewById(R.id.number3).setOnClickListener(this);
        view.findViewById(R.id.number4).setOnClickListener(this);
        view.findViewById(R.id.number5).setOnClickListener(this);
        view.findViewById(R.id.number6).setOnClickListener(this);
        view.findViewById(R.id.number7).setOnClickListener(this);
        view.findViewById(R.id.number8).setOnClickListener(this);
        view.findViewById(R.id.number9).setOnClickListener(this);
        view.findViewById(R.id.number0).setOnClickListener(this);
        view.findViewById(R.id.deleteBtn).setOnClickListener(this);
    }

    public String getInputNumber(){
        return sb.toString();
    }

    /**
     * Resets the input without calling the listener, so the listener is not told of the reset.
     */
    public void clear(){
        curInputCount = 0;
        sb.delete(0,sb.length());
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.number1){
            click(1);
        }else if(view.getId() == R.id.number2){
            click(2);
        }else if(view.getId() == R.id.number3){
            click(3);
        }else if(view.getId() == R.id.number4){
            click(4);
        }else if(view.getId() == R.id.number5){
            click(5);
        }else if(view.getId() == R.id.number6){
            click(6);
        }else if(view.getId() == R.id.number7){
            click(7);
        }else if(view.getId() == R.id.number8){
            click(8);
        }else if(view.getId() == R.id.number9){
            click(9);
        }else if(view.getId() == R.id.number0){
            click(0);
        }else if(view.getId() == R.id.deleteBtn){
            delete();
        }
    }

    private void delete(){
        // With no listener, or with empty input, the press is ignored.
        if(null != onItemClickListener && curInputCount > 0){
            curInputCount -= 1;
            sb.deleteCharAt(sb.length() - 1);
            // Reports the shortened string, which is empty once the last digit is removed.
            onItemClickListener.onComplete(sb.toString());
        }
    }

    private void click(int number){
        // With maxLength 6, once "123456" is entered a seventh digit is dropped and the listener
        // is not called.
        if(null != onItemClickListener && curInputCount < maxLength){
            curInputCount += 1;
            sb.append(number);
            // Runs on every digit, not only when maxLength is reached, so the listener has to
            // check the length itself to detect a complete entry.
            onItemClickListener.onComplete(sb.toString());
        }
    }

    public interface OnItemClickListener{
        void onComplete(String number);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
