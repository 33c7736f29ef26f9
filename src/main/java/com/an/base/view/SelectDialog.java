/*
 * Shows a message with a confirm button and a cancel button on a transparent window, and passes
 * button clicks to a ClickSelectDialog callback. The String... constructor inflates the layout,
 * binds the three views, fills in their texts and then attaches the click handlers, in that order,
 * because each later step uses the views bound by initView. The other two constructors only call
 * the Dialog constructors, so they bind no views.
 */
package com.an.base.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welbefen.ajjyplusaarmain.R;

public class SelectDialog extends Dialog{


    public TextView dialog_select_message;
    /**
     * Set by the caller after construction; while it is null, both buttons do nothing when
     * clicked.
     */
    public ClickSelectDialog clickSelectDialog;
    public Button dialog_select_sure;
    public Button dialog_select_cancel;

    public interface ClickSelectDialog{
        public void clickSure();
        public void clickCancel();
    }

    public SelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public SelectDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public SelectDialog(@NonNull Context context, String... s) {
        super(context);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_sleect);
        //点击对话框以外可取消
        setCanceledOnTouchOutside(true);
        //初始化所有组件
        initView();
        //初始化数据(赋值数据)
        refreshView(s);
        //初始化所有组件的监听事件（如定义自己的点击事件）
        initEvent();

    }

    /**
     * 定义自己的所有的监听事件
     */
    private void initEvent() {
        // Neither handler dismisses the dialog; a click only reaches the callback.
        dialog_select_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickSelectDialog != null){
                   clickSelectDialog.clickSure();
                }
            }
        });

        dialog_select_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickSelectDialog != null){
                    clickSelectDialog.clickCancel();
                }
            }
        });
    }

    private void initView() {

        dialog_select_message = findViewById(R.id.dialog_select_message);
        dialog_select_sure = findViewById(R.id.dialog_select_sure);
        dialog_select_cancel = findViewById(R.id.dialog_select_cancel);
    }

    /**
     * Each non-null, non-empty string replaces the layout's text for its slot, null or empty ones
     * keep the layout text, and strings after the third are ignored. For example, ("Delete?",
     * null, "No") sets the message and the cancel text and leaves the confirm text as laid out.
     */
    private void refreshView(String... s) {
        //依次为消息、确定按钮、取消按钮的文字
        if (s != null && s.length > 0){
            for (int i =0;i<s.length;i++){
                switch (i){
                    case 0:
                        if (s[0] != null && !s[0].equals("")){
                            dialog_select_message.setText(s[0]);
                        }
                        break;
                    case 1:
                        if (s[1] != null && !s[1].equals("")){
                            dialog_select_sure.setText(s[1]);
                        }
                        break;
                    case 2:
                        if (s[2] != null && !s[2].equals("")){
                            dialog_select_cancel.setText(s[2]);
                        }
                        break;
                }
            }
        }

    }
}
