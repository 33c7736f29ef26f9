/*
 * Provides a title bar built from an inflated layout with a title, a bottom divider line and
 * optional left and right images and texts. The constructor chain ends in init, which binds the
 * child views and applies XML attributes for the title, divider visibility and colour, background
 * colour and the left and right image resources. The chainable setters each make one part visible,
 * set its content and click listener, and return this so calls can be strung together. The left
 * image and left text can instead finish the hosting Activity when the context is one.
 */
package com.norvivik.smarthome.ui.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;

public class CommonTitleView extends FrameLayout {

    public Context context;
    public ImageView leftImg;
    public ImageView rightImg;
    public TextView leftText;
    public TextView commonTitle;
    public TextView rightText;
    public boolean hideLine;
    public View lineView;
    /**
     * Kept so rightImg(listener) can reuse the image from XML or from an earlier rightImg(int,
     * listener) call.
     */
    public int rightRes = 0;
    public int leftRes;
    public String title;
    public RelativeLayout bg_layout;

    public CommonTitleView(@NonNull Context context) {
        this(context, null);
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The views must be found before the styled attributes are applied to them.
     */
    @SuppressLint("ResourceAsColor")
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.common_title_layout, this);
        leftImg = view.findViewById(R.id.left_img);
        leftText = view.findViewById(R.id.left_text);
        bg_layout = view.findViewById(R.id.bg_layout);
        commonTitle = view.findViewById(R.id.common_title);
        rightImg = view.findViewById(R.id.right_img);
        rightText = view.findViewById(R.id.right_text);
        lineView = view.findViewById(R.id.line);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleView);

        leftRes = array.getResourceId(R.styleable.CommonTitleView_common_left_img, 0);
        rightRes = array.getResourceId(R.styleable.CommonTitleView_common_right_img, 0);
        hideLine = array.getBoolean(R.styleable.CommonTitleView_common_hide_line, false);
        int commonLineColor = array.getColor(R.styleable.CommonTitleView_line_color, 0);
        int bg_layout_color = array.getColor(R.styleable.CommonTitleView_bg_layout_color,0);
        // A non-empty string is used as the title directly; only otherwise is the attribute read
        // as a resource id, and with neither the layout's title stays.
        String title = array.getString(R.styleable.CommonTitleView_common_title);
        if (!TextUtils.isEmpty(title)) {
            commonTitle.setText(title);
        } else {
            int titleResId = array.getResourceId(R.styleable.CommonTitleView_common_title,0);
            if (titleResId != 0){
                commonTitle.setText(titleResId);
            }
        }
        lineView.setVisibility(hideLine ? GONE : VISIBLE);
        // Zero means unset for both colours, so a fully transparent colour given in XML is skipped
        // and the layout's own colour remains.
        if (commonLineColor != 0) {
            lineView.setBackgroundColor(commonLineColor);
        }
        if (bg_layout_color != 0) {
            bg_layout.setBackgroundColor(bg_layout_color);
        }
        // Recycling must follow the last read from the array.
        array.recycle();
    }

    /**
     *  设置标题背景色
     */
    public void setBgLayoutColor(@ColorInt int color){
        bg_layout.setBackgroundColor(color);
    }

    /**
     *  设置标题
     */
    public CommonTitleView title(String title) {
        commonTitle.setText(title);
        return this;
    }

    /**
     *   设置标题
     */
    public CommonTitleView title(int title) {
        commonTitle.setText(title);
        return this;
    }

    /**
     *  设置是否隐藏底部分割线
     */
    public CommonTitleView hintLine(boolean isHint) {
        lineView.setVisibility(isHint ? GONE : VISIBLE);
        return this;
    }

    /**
     *   设置标题大小
     */
    public CommonTitleView titleSize(int sp){
        commonTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,sp);
        return this;
    }

    /**
     *  设置标题字体常规显示
     */
    public CommonTitleView titleStyleNormal(){
        commonTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        return this;
    }

    /**
     * 左边点击图片关闭Activity
     */
    public CommonTitleView leftImg(){
        return leftImg(null);
    }

    public CommonTitleView leftImg(OnClickListener listener){
        return leftImg(true,listener);
    }

    /**
     * With a listener, that listener handles clicks and leftRes is not applied; without one,
     * isClose decides whether a click finishes the Activity and a non-zero leftRes replaces the
     * layout's image, so leftImg(false, null) shows that image with no click handling added here.
     */
    public CommonTitleView leftImg(boolean isClose,OnClickListener listener){
        leftImg.setVisibility(VISIBLE);
        if (listener != null){
            leftImg.setOnClickListener(listener);
        }else{
            if (isClose){
                leftImg.setOnClickListener(view -> {
                    // When the context is not an Activity, the click does nothing.
                    if (context instanceof Activity) {
                        ((Activity)context).finish();
                    }
                });
            }
            if(this.leftRes!=0) {
                leftImg.setImageResource(this.leftRes);
            }
        }
        return this;
    }


    public CommonTitleView leftText(int res){
        // Resolves the string resource and delegates, so the text also finishes the Activity when
        // clicked.
        return leftText(true,context.getString(res));
    }

    public CommonTitleView leftText(String text){
        return leftText(true,text);
    }

    /**
     * There is no listener parameter here; with isClose false the text gets no click handler from
     * this call.
     */
    public CommonTitleView leftText(boolean isClose,String text){
        leftText.setVisibility(VISIBLE);
        leftText.setText(text);
        if (isClose){
            leftText.setOnClickListener(view -> {
                if (context instanceof Activity) {
                    ((Activity)context).finish();
                }
            });
        }
        return this;
    }



    /**
     * 显示右边图片并设置点击事件
     */
    public CommonTitleView rightImg(OnClickListener listener){
        // Uses the stored rightRes, so the image from XML or an earlier call is shown unless it is
        // 0.
        return rightImg(rightRes,listener);
    }

    public CommonTitleView rightImg(int rightRes, OnClickListener listener) {
        // Storing the id lets a later rightImg(listener) reuse it; an id of 0 keeps whatever image
        // the view already has.
        this.rightRes = rightRes;
        rightImg.setVisibility(VISIBLE);
        if (rightRes != 0) {
            rightImg.setImageResource(rightRes);
        }
        // A null listener leaves any earlier click handler in place.
        if (listener != null){
            rightImg.setOnClickListener(listener);
        }
        return this;
    }

    public CommonTitleView rightText(int res,OnClickListener listener){
       return rightText(context.getString(res),listener);
    }

    /**
     * Shows the text without adding a click handler.
     */
    public CommonTitleView rightText(String text){
        return rightText(text,null);
    }

    public CommonTitleView rightText(String text,OnClickListener listener) {
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
        if (listener!=null) {
            rightText.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Like rightText(text, listener) but also sets the text colour, given as a colour int rather
     * than a resource id.
     */
    public CommonTitleView rightText(String text,@ColorInt int color,OnClickListener listener) {
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
        rightText.setTextColor(color);
        if (listener!=null) {
            rightText.setOnClickListener(listener);
        }
        return this;
    }
}
