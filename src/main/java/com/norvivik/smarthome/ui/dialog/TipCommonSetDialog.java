/*
 * Configurable settings prompt: the type passed to the three-argument constructor decides in
 * onCreate which title, body text and input rows appear, filled in from the device bean. Types 0,
 * 2, 4, 11, 14 and 15 show a confirmation message, 1 a delay counter, 3 a read-only Wi-Fi view,
 * and 12 and 13 a point-name field. The right button hands the bean and a text value to
 * clickRight, and the left one closes the dialog and calls clickLeft. Only the three-argument
 * constructor sets the context, type and bean that onCreate uses.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.ToaskUtil;
import com.norvivik.smarthome.model.bean.QuryWanofHomeBean;

public class TipCommonSetDialog extends AlertDialog implements View.OnClickListener{

    public Context context;

    public EditText et_ipc_point; // 点位名称
    public EditText et_ipc_num; //布防/撤防延时时间

    public QuryWanofHomeBean.DatasBean devicelistBean;//设备
    public int  type;//点击的是哪一项  0 重启ipc
    //1 布防延时 2 - wifi重启 3 wifi状态  4重启lan
    // 11 更新下载app 12 增加点位 13 编辑点位 14 重启sd 15权限管理
    public String time="0";
    public TipCommonSetDialog(Context context) {
        super(context);
    }

    public TipCommonSetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public TipCommonSetDialog(Context context, QuryWanofHomeBean.DatasBean bean, int type) {
        super(context);
        this.devicelistBean = bean;
        this.type = type;
        this.context=context;
    }

    /**
     * Receives button results; it stays null until setListener is called, and while it is null the
     * right button neither reports nor dismisses.
     */
    public ITipDialogListener mListener;

    /**
     * clickRight gets the same bean given to the constructor plus the text value described for the
     * time field.
     */
    public interface ITipDialogListener {
        void clickLeft();
        void clickRight(QuryWanofHomeBean.DatasBean bean,String time);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_common_set);
        TextView tv_name = findViewById(R.id.tv_name); //标题
        TextView tv_content = findViewById(R.id.tv_content); //内容
        TextView tv_item_left = findViewById(R.id.tv_item_left);
        TextView tv_item_right = findViewById(R.id.tv_item_right);

        LinearLayout  ll_ipc_time=findViewById(R.id.ll_ipc_time);
        ImageView   iv_ipc_del=findViewById(R.id.iv_ipc_del); //减少
        ImageView   iv_ipc_add=findViewById(R.id.iv_ipc_add); //增加
        et_ipc_num=findViewById(R.id.et_ipc_num);
        RelativeLayout  rl_wifi_state=findViewById(R.id.rl_wifi_state);
        TextView  tv_wifi_name1=findViewById(R.id.tv_wifi_name1); //wifi 热点名
        TextView   tv_wifi_state1=findViewById(R.id.tv_wifi_state1); //wifi 状态——>强度
        LinearLayout   ll_ipc_point=findViewById(R.id.ll_ipc_point);
        et_ipc_point=findViewById(R.id.et_ipc_point);

        TextView  tv_ipc_potion=findViewById(R.id.tv_ipc_potion);

        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);

        // Baseline before the type switch: counter and Wi-Fi rows hidden, left button shown; each
        // branch then turns on only what it needs.
        ll_ipc_time.setVisibility(View.GONE);
        rl_wifi_state.setVisibility(View.GONE);
        tv_item_left.setVisibility(View.VISIBLE);
        // Lets a long body message scroll inside the TextView instead of being cut off.
        tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());//解决滑动问题
        // A type not handled below keeps whatever title and body the layout defines, with only the
        // baseline changes applied.
        if(type==0){
            tv_content.setVisibility(View.VISIBLE);
            tv_name.setText(context.getResources().getString(R.string.ipc_set_reset));
            tv_content.setText(context.getResources().getString(R.string.ipc_set_reset_msg));
        }else if(type==1){
            // Pre-fills the counter with the device's current defence delay and opens the keyboard
            // on it.
            tv_name.setText(context.getResources().getString(R.string.ipc_fang_time));
            et_ipc_num.setText(devicelistBean.getDefencedelaytime()+"");
            // AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM, which keeps the soft keyboard
            // away from EditTexts; clearing it lets the showSoftInput call below take effect.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            et_ipc_num.setFocusableInTouchMode(true);
            et_ipc_num.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) et_ipc_num.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_ipc_num, 0);
            tv_content.setVisibility(View.GONE);
            ll_ipc_time.setVisibility(View.VISIBLE);
            iv_ipc_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty text counts as 0, and values below 1 are left unchanged, so this
                    // button never takes the counter under 0; for example 5 becomes 4 and 0 stays
                    // 0.
                    int num=et_ipc_num.getText().toString().isEmpty()?0:Integer.parseInt((et_ipc_num.getText().toString()));
                    if(num<1){

                    }else {
                        et_ipc_num.setText((num-1)+"");
                    }
                }
            });
            iv_ipc_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stops at 600: 599 becomes 600, while 600 or more is left as it is; typed
                    // values are not capped here but in onClick.
                    int num=et_ipc_num.getText().toString().isEmpty()?0:Integer.parseInt((et_ipc_num.getText().toString()));
                    if(num>599){

                    }else {
                        et_ipc_num.setText((num+1)+"");
                    }
                }
            });
        }else if(type==2){
            tv_content.setVisibility(View.VISIBLE);
            tv_name.setText(context.getResources().getString(R.string.ipc_wifi_reset));
            tv_content.setText(context.getResources().getString(R.string.ipc_wifi_reset_msg));
        }else if(type==3){
            // Read-only status view: only the right button remains, and the body is replaced by
            // the SSID and signal rows.
            tv_content.setVisibility(View.GONE);
            rl_wifi_state.setVisibility(View.VISIBLE);
            tv_item_left.setVisibility(View.GONE);
            tv_name.setText(context.getResources().getString(R.string.ipc_wifi_state));
            tv_wifi_name1.setText(devicelistBean.getSsid());
            // Signal is banded: below 30 gets the first label, 30 to 69 the second, 70 and up the
            // third, each followed by the raw value; for example 45 shows the middle label with
            // (45).
            tv_wifi_state1.setText(devicelistBean.getSignal()<30?"差  ("+devicelistBean.getSignal()+")":
                    devicelistBean.getSignal()<70?"一般  ("+devicelistBean.getSignal()+")":"强  ("+devicelistBean.getSignal()+")"
            );
        }else if(type==4){
            tv_content.setVisibility(View.VISIBLE);
            // Reuses the IPC restart title with the LAN restart message.
            tv_name.setText(context.getResources().getString(R.string.ipc_set_reset));
            tv_content.setText(context.getResources().getString(R.string.lan_set_reset_msg));
        }else if(type==11) {
            tv_content.setVisibility(View.VISIBLE);
            tv_name.setText(context.getResources().getString(R.string.lan_update_app));
            // Uses the device's osd text as the body when present, falling back to the default
            // update message when it is null.
            tv_content.setText(devicelistBean.getOsd() == null ? context.getResources().getString(R.string.lan_update_app_msg)
                    : devicelistBean.getOsd());
        }else if(type==12){
            tv_name.setText(context.getResources().getString(R.string.ipc_detail_point_add));
            // Adding starts from an empty name, while type 13 below pre-fills the current point
            // name; both open the keyboard on the name field.
            et_ipc_point.setText("");
            tv_ipc_potion.setText(context.getResources().getString(R.string.ipc_wifi_al_point));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            et_ipc_point.setFocusableInTouchMode(true);
            et_ipc_point.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) et_ipc_point.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_ipc_point, 0);
            tv_content.setVisibility(View.GONE);
            ll_ipc_point.setVisibility(View.VISIBLE);
        }else if(type==13){
            tv_name.setText(context.getResources().getString(R.string.ipc_detail_point_update));
            et_ipc_point.setText(devicelistBean.getPointname());
            tv_ipc_potion.setText(context.getResources().getString(R.string.ipc_wifi_al_point_update));
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            et_ipc_point.setFocusableInTouchMode(true);
            et_ipc_point.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) et_ipc_point.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(et_ipc_point, 0);
            tv_content.setVisibility(View.GONE);
            ll_ipc_point.setVisibility(View.VISIBLE);
        }else if(type==14){
            tv_content.setVisibility(View.VISIBLE);
            tv_name.setText(context.getResources().getString(R.string.ipc_set_sd_reset));
            tv_content.setText(context.getResources().getString(R.string.lan_set_reset_sd_msg));
        }else if(type==15){
            tv_content.setVisibility(View.VISIBLE);
            tv_name.setText(context.getResources().getString(R.string.app_get_permission));
            tv_content.setText(context.getResources().getString(R.string.app_get_permission_msg));
        }

    }

    public void setListener(ITipDialogListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Left dismisses first and then calls clickLeft if a listener is set; right acts only when
        // a listener exists.
        if (viewId == R.id.tv_item_left) {
                dismiss();
                if (null != mListener) {
                    mListener.clickLeft();
                }
        } else if (viewId == R.id.tv_item_right) {
                if (null != mListener) {
                    if(type==12||type==13){
                        // An empty point name shows a toast and keeps the dialog open; any
                        // non-empty text is sent as is and the dialog closes.
                        if(et_ipc_point.getText().toString().isEmpty()){
                            ToaskUtil.show(context,context.getResources().getString(R.string.ipc_wifi_al_point_set));
                        }else {
                            time=et_ipc_point.getText().toString();
                            mListener.clickRight(devicelistBean,time);
                            dismiss();
                        }
                    }else {
                        // Empty counter text is sent as "0"; otherwise the text is parsed as an
                        // integer and anything above 600 is sent as "600", so 750 stores "750" in
                        // time but reports "600".
                        time=et_ipc_num.getText().toString().isEmpty()?"0":et_ipc_num.getText().toString();
                        mListener.clickRight(devicelistBean,
                        Integer.parseInt(time)>600?"600":time);
                        dismiss();
                    }

                }
        }
    }
}
