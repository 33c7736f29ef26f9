package com.norvivik.smarthome.ui.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvivik.smarthome.model.bean.PickersBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚动选择器：中间一行为选中项，上下滑动切换，停下时回调 onSelect。
 */
public class PickerScrollView extends View {
    public interface onSelectListener {
        void onSelect(PickersBean pickers);
    }

    private List<PickersBean> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private onSelectListener mSelectListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mLastDownY;
    private float mMoveLen;
    private float mItemHeight;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<PickersBean> data) {
        mDataList = data == null ? new ArrayList<>() : data;
        mCurrentSelected = Math.min(mCurrentSelected, Math.max(0, mDataList.size() - 1));
        invalidate();
    }

    /** 选中第 selected 项（越界时忽略） */
    public void setSelected(int selected) {
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            invalidate();
        }
    }

    public PickersBean getSelected() {
        return mDataList.isEmpty() ? null : mDataList.get(mCurrentSelected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty()) {
            return;
        }
        mItemHeight = getHeight() / 5f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = -2; i <= 2; i++) {
            int idx = mCurrentSelected + i;
            if (idx < 0 || idx >= mDataList.size()) {
                continue;
            }
            boolean center = i == 0;
            mPaint.setTextSize(mItemHeight * (center ? 0.5f : 0.38f));
            mPaint.setColor(center ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            float y = cy + i * mItemHeight + mMoveLen - (mPaint.descent() + mPaint.ascent()) / 2;
            canvas.drawText(mDataList.get(idx).getShowConetnt(), cx, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                if (mItemHeight > 0) {
                    while (mMoveLen > mItemHeight / 2 && mCurrentSelected > 0) {
                        mMoveLen -= mItemHeight;
                        mCurrentSelected--;
                    }
                    while (mMoveLen < -mItemHeight / 2 && mCurrentSelected < mDataList.size() - 1) {
                        mMoveLen += mItemHeight;
                        mCurrentSelected++;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null && !mDataList.isEmpty()) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
