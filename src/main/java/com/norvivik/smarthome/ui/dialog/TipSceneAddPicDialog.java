/*
 * Lets the user pick a scene colour code and a picture code on two pages of one dialog, then hands
 * both strings to a listener. The flag next tracks the page: it is false while the colour page is
 * in front and the right button reads next, and true on the picture page, where the button reads
 * sure. The right button's first press moves to the picture page. Only a press with next true
 * dismisses the dialog and calls clickRight with color_2 and pic. The two title tabs switch pages
 * directly, and initColor and initPic store each tapped code and redraw the highlight, so those
 * fields hold the last choice.
 */
package com.norvivik.smarthome.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.model.bean.SceneListGetBean;

public class TipSceneAddPicDialog extends AlertDialog implements View.OnClickListener {
    /**
     * Kept for resource lookups in the click handlers and redraw methods; each of the three
     * constructors sets it.
     */
    public Context context;
    public TextView tv_item_tittle_left;
    public TextView tv_item_right;
    public TextView tv_item_tittle_right;
    public RelativeLayout rl_add_color;
    public ImageView iv_add_color_1;
    public ImageView iv_add_color_2;
    public ImageView iv_add_color_3;
    public ImageView iv_add_color_4;
    public ImageView iv_add_color_5;
    public RelativeLayout rl_add_pic;
    public ImageView iv_add_pic_0;
    public ImageView iv_add_pic_1;
    public ImageView iv_add_pic_2;
    public ImageView iv_add_pic_3;
    public ImageView iv_add_pic_4;
    public ImageView iv_add_pic_5;
    public ImageView iv_add_pic_6;
    public ImageView iv_add_pic_7;
    public ImageView iv_add_pic_8;
    public ImageView iv_add_pic_9;
    public TipSceneAddPicDialog(Context context) {
        super(context);
        this.context = context;
    }
    public TipSceneAddPicDialog(Context context,boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context,cancelable,cancelListener);
        this.context = context;
    }
    /**
     * Only this constructor seeds color_2 and pic. onCreate passes both to initColor and initPic,
     * which call equals on them, so they must be non-null when the dialog is first shown.
     */
    public TipSceneAddPicDialog(Context context, String color, String picStr) {
        super(context);
        this.context = context;
        this.color_2 = color;
        this.pic = picStr;
    }
    /**
     * False while the colour page is the active step. The right button reads it to choose between
     * advancing and confirming, and the two title tabs set it.
     */
    public boolean next;
    public String color_2;
    public String pic;
    public SceneListGetBean.ScenelistBean.DevicelistBean devicelistBean;
    /**
     * clickLeft follows a press on the left button. clickRight receives the colour and picture
     * codes as last stored, read at the moment of confirmation.
     */
    public interface ITipDialogListener {
        void clickLeft();
        void clickRight(String color, String pic);
    }
    public void setListener(ITipDialogListener listener) {
        this.mListener = listener;
    }
    public ITipDialogListener mListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_add_onekey_select_pic);
        tv_item_tittle_left = findViewById(R.id.tv_item_tittle_left);
        tv_item_tittle_right = findViewById(R.id.tv_item_tittle_right);
        rl_add_color = findViewById(R.id.rl_add_color);
        iv_add_color_1 = findViewById(R.id.iv_add_color_1);
        iv_add_color_2 = findViewById(R.id.iv_add_color_2);
        iv_add_color_3 = findViewById(R.id.iv_add_color_3);
        iv_add_color_4 = findViewById(R.id.iv_add_color_4);
        iv_add_color_5 = findViewById(R.id.iv_add_color_5);
        rl_add_pic = findViewById(R.id.rl_add_pic);
        iv_add_pic_0 = findViewById(R.id.iv_add_pic_0);
        iv_add_pic_1 = findViewById(R.id.iv_add_pic_1);
        iv_add_pic_2 = findViewById(R.id.iv_add_pic_2);
        iv_add_pic_3 = findViewById(R.id.iv_add_pic_3);
        iv_add_pic_4 = findViewById(R.id.iv_add_pic_4);
        iv_add_pic_5 = findViewById(R.id.iv_add_pic_5);
        iv_add_pic_6 = findViewById(R.id.iv_add_pic_6);
        iv_add_pic_7 = findViewById(R.id.iv_add_pic_7);
        iv_add_pic_8 = findViewById(R.id.iv_add_pic_8);
        iv_add_pic_9 = findViewById(R.id.iv_add_pic_9);
        TextView tv_item_left = findViewById(R.id.tv_item_left);
        tv_item_right = findViewById(R.id.tv_item_right);
        tv_item_left.setOnClickListener(this);
        tv_item_right.setOnClickListener(this);
        // Runs after every findViewById because both methods set backgrounds on the image fields,
        // which would still be null if called earlier. This paints the constructor's codes as the
        // starting highlight.
        initColor(color_2);
        initPic(pic);
        // Title tab for the colour page: returns to step one, so the next right-button press
        // advances again instead of confirming.
        tv_item_tittle_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next =false;
                rl_add_color.setVisibility(View.VISIBLE);
                rl_add_pic.setVisibility(View.GONE);
                tv_item_right.setText(context.getResources().getString(R.string.next));
                tv_item_tittle_left.setTextColor(context.getResources().getColor(R.color.text_main));
                tv_item_tittle_right.setTextColor(context.getResources().getColor(R.color.darker_gray));
            }
        });
        // Title tab for the picture page: leaves the same state as the right button's first press,
        // so a later right press confirms at once.
        tv_item_tittle_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                next =true;
                rl_add_color.setVisibility(View.GONE);
                rl_add_pic.setVisibility(View.VISIBLE);
                tv_item_right.setText(context.getResources().getString(R.string.sure));
                tv_item_tittle_left.setTextColor(context.getResources().getColor(R.color.darker_gray));
                tv_item_tittle_right.setTextColor(context.getResources().getColor(R.color.text_main));
            }
        });
        // Each swatch passes a fixed code to initColor, running "0" to "4" in swatch order from
        // iv_add_color_1 to iv_add_color_5.
        iv_add_color_1.setOnClickListener(new View.OnClickListener() {//蓝色
            @Override
            public void onClick(View v) {
                initColor("0");
            }
        });
        iv_add_color_2.setOnClickListener(new View.OnClickListener() {//咖啡色
            @Override
            public void onClick(View v) {
                initColor("1");
            }
        });
        iv_add_color_3.setOnClickListener(new View.OnClickListener() {//绿色
            @Override
            public void onClick(View v) {
                initColor("2");
            }
        });
        iv_add_color_4.setOnClickListener(new View.OnClickListener() {//橘色
            @Override
            public void onClick(View v) {
                initColor("3");
            }
        });
        iv_add_color_5.setOnClickListener(new View.OnClickListener() {//红色
            @Override
            public void onClick(View v) {
                initColor("4");
            }
        });
        // Each picture tap passes its own digit, so iv_add_pic_N stores code "N", including
        // iv_add_pic_0 with "0" below.
        iv_add_pic_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPic("1");
            }
        });
        iv_add_pic_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPic("2");
            }
        });
        iv_add_pic_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPic("3");
            }
        });
        iv_add_pic_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPic("4");
            }
        });
        iv_add_pic_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPic("5");
            }
        });
        iv_add_pic_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPic("6");
            }
        });
        iv_add_pic_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPic("7");
            }
        });
        iv_add_pic_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPic("8");
            }
        });
        iv_add_pic_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPic("9");
            }
        });
        iv_add_pic_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPic("0");
            }
        });
    }
    /**
     * Resets all five swatches to their plain drawable, then swaps in the selected drawable for
     * the matching code; for example, "2" marks iv_add_color_3. A code outside "0"–"4" is still
     * stored in color_2 but leaves every swatch plain.
     */
    private void initColor(String color) {
        color_2 = color;
        iv_add_color_1.setBackground(context.getResources().getDrawable(R.drawable.bg_scene_blue_add));
        iv_add_color_2.setBackground(context.getResources().getDrawable(R.drawable.bg_scene_coffee_add));
        iv_add_color_3.setBackground(context.getResources().getDrawable(R.drawable.bg_scene_green_add));
        iv_add_color_4.setBackground(context.getResources().getDrawable(R.drawable.bg_scene_orange_add));
        iv_add_color_5.setBackground(context.getResources().getDrawable(R.drawable.bg_scene_red_add));
        if (color.equals("0")){
            iv_add_color_1.setBackground(context.getResources().getDrawable(R.drawable.bg_scene_blue_add_select));
        } else if (color.equals("1")){
            iv_add_color_2.setBackground(context.getResources().getDrawable(R.drawable.bg_scene_coffee_add_select));
        }else if (color.equals("2")){
            iv_add_color_3.setBackground(context.getResources().getDrawable(R.drawable.bg_scene_green_add_select));
        }else if (color.equals("3")){
            iv_add_color_4.setBackground(context.getResources().getDrawable(R.drawable.bg_scene_orange_add_select));
        }else if (color.equals("4")){
            iv_add_color_5.setBackground(context.getResources().getDrawable(R.drawable.bg_scene_red_add_select));
        }
    }

    /**
     * Clears every picture background and then gives exactly one view the highlight, so only one
     * is marked at a time. Codes "1"–"9" map to the view with that digit. Anything else, such as
     * "0" or "12", falls to the last branch and highlights iv_add_pic_0, while pic keeps the
     * string as given.
     */
    private void initPic(String pic) {
        this.pic = pic;
        iv_add_pic_1.setBackground(null);
        iv_add_pic_2.setBackground(null);
        iv_add_pic_3.setBackground(null);
        iv_add_pic_4.setBackground(null);
        iv_add_pic_5.setBackground(null);
        iv_add_pic_6.setBackground(null);
        iv_add_pic_7.setBackground(null);
        iv_add_pic_8.setBackground(null);
        iv_add_pic_9.setBackground(null);
        iv_add_pic_0.setBackground(null);
        Drawable drawable = context.getResources().getDrawable(R.drawable.bg_scene_light_add_select);

        if (pic.equals("2")){
            iv_add_pic_2.setBackground(drawable);
        }else if (pic.equals("3")){
            iv_add_pic_3.setBackground(drawable);
        }else if (pic.equals("4")){
            iv_add_pic_4.setBackground(drawable);
        }else if (pic.equals("5")){
            iv_add_pic_5.setBackground(drawable);
        }else if (pic.equals("6")){
            iv_add_pic_6.setBackground(drawable);
        }else if (pic.equals("7")){
            iv_add_pic_7.setBackground(drawable);
        }else if (pic.equals("8")){
            iv_add_pic_8.setBackground(drawable);
        }else if (pic.equals("9")){
            iv_add_pic_9.setBackground(drawable);
        }else if (pic.equals("1")){
            iv_add_pic_1.setBackground(drawable);
        }else {
            iv_add_pic_0.setBackground(drawable);
        }
    }

    /**
     * Handles only the two bottom buttons. Both dismiss before notifying, and with no listener set
     * a press just closes the dialog.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_item_left) {
            dismiss();
            if (mListener != null) {
                mListener.clickLeft();
            }
        } else if (viewId == R.id.tv_item_right) {
            // A first press on the colour page advances instead of closing. This branch repeats
            // the picture-tab handler, so both routes leave next, visibility, button text and tab
            // colours identical.
            if (next) {
                dismiss();
                if (mListener != null) {
                    mListener.clickRight(color_2, pic);
                }
            }else{
                next = true;
                rl_add_color.setVisibility(View.GONE);
                rl_add_pic.setVisibility(View.VISIBLE);
                tv_item_right.setText(context.getResources().getString(R.string.sure));
                tv_item_tittle_left.setTextColor(context.getResources().getColor(R.color.darker_gray));
                tv_item_tittle_right.setTextColor(context.getResources().getColor(R.color.text_main));
            }
        }
    }
}
