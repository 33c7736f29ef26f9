/*
 * Draws a round color wheel from a bitmap resource and lets the user drag a small dot over it,
 * reporting the pixel color under the dot. init reads the wheel radius, dot radius and dot color
 * from XML attributes. It then scales the bitmap to a square twice the radius wide, so view
 * coordinates and bitmap pixels match one to one. Touches inside the circle move the dot to the
 * finger, while touches outside pin it to the rim along the same direction. setSelectColor places
 * the dot from hue and saturation values on a 0..254 scale.
 */
package com.norvivik.smarthome.ui.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.model.bean.DimmerPanelBean;

public class ColorPickView extends View {
    public interface OnColorChangedListener {
        void onColorChange(int color);
    }

    public OnColorChangedListener listener;


    public Paint mPaint;
    public Paint mCenterPaint;
    public Context context;

    // 中心颜色
    public int centerColor;


    /**
     * Wheel radius in pixels. The view and the scaled bitmap are both 2*bigCircle wide and high.
     */
    public int bigCircle;

    /**
     * Radius of the drawn selector dot.
     */
    public int rudeRadius;

    /**
     * Distance of the latest touch from the wheel center, truncated to whole pixels.
     */
    public int length;

    public Bitmap bitmapBack;

    public Point centerPoint;// 轮盘中心

    public Point mRockPosition;// 点据中心

    public ColorPickView(Context context) {
        super(context);
    }

    public ColorPickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(attrs);
    }

    public ColorPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.color_picker);
        try {

            bigCircle = ta
                    .getDimensionPixelOffset(
                            R.styleable.color_picker_circle_radius,
                            100);//默认100px
            rudeRadius = ta
                    .getDimensionPixelOffset(
                            R.styleable.color_picker_center_radius,
                            10);//默认10px
            centerColor = ta
                    .getColor(R.styleable.color_picker_center_color, 0xffffffff);//默认白色

        } finally {
            ta.recycle();
        }


        bitmapBack = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_rgbw_pick_color);
        // Scaling to a bigCircle*2 square keeps bitmap pixel (x, y) equal to view point (x, y).
        // onTouchEvent relies on this when it reads getPixel at the dot position.
        bitmapBack=Bitmap.createScaledBitmap(bitmapBack, bigCircle * 2, bigCircle * 2, false);
        // The wheel fills the view from its top-left corner, so its center is (bigCircle,
        // bigCircle), and the dot starts there.
        centerPoint = new Point(bigCircle, bigCircle);
        mRockPosition = new Point(centerPoint);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mCenterPaint = new Paint();
        mCenterPaint.setColor(centerColor);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(bitmapBack, 0, 0, mPaint);
        canvas.drawCircle(mRockPosition.x, mRockPosition.y, rudeRadius,
                mCenterPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always requests exactly the wheel's square size.
        setMeasuredDimension(bigCircle * 2, bigCircle * 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int act = event.getAction();
        switch (act) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                length = getLength(event.getX(), event.getY(), centerPoint.x,
                        centerPoint.y);
                // Example with bigCircle 100 and center (100,100): a touch at (250,100) gives
                // length 150. The dot is then pinned to the rim at radius 99 in that direction,
                // landing at (199,100). Using 99 rather than 100 keeps the point inside the
                // 200-pixel bitmap.
                if (length < bigCircle) {
                    mRockPosition.set((int) event.getX(), (int) event.getY());
                } else {
                    mRockPosition = getBorderPoint(centerPoint, new Point((int) event.getX(), (int) event.getY()), bigCircle - 1);
                }
                listener.onColorChange(bitmapBack.getPixel(mRockPosition.x, mRockPosition.y));
                break;
        }
        // Redraws after every event, including up and cancel. Returning true keeps the view
        // receiving the rest of the gesture.
        invalidate();
        return true;
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 获取两点距离
     */
    public static int getLength(float x1, float y1, float x2, float y2) {
        // The result is truncated to int, so a point 99.9 pixels away counts as 99 and still falls
        // inside a wheel of radius 100.
        return (int) Math.sqrt(Math.pow((x1 - x2), 2)
                + Math.pow((y1 - y2), 2));
    }

    /**
     * 根据圆心，半径和第一点，获取第二点
     *
     * @param centerPoint 圆心
     * @param touch       触摸点（第一点）
     * @param radius      半径
     * @return 最终得到的点 (第二点)
     */
    public static Point getBorderPoint(Point centerPoint, Point touch, int radius) {
        float tempRadian = getRadian(centerPoint, touch);// 弧度

        Point newPoint = new Point();
        newPoint.x = centerPoint.x + (int) (radius * Math.cos(tempRadian));
        newPoint.y = centerPoint.x + (int) (radius * Math.sin(tempRadian));
        return newPoint;
    }

    /**
     * 获取两点之间的弧度
     */
    public static float getRadian(Point centerPoint, Point touchPoint) {
        float lenA = touchPoint.x - centerPoint.x;
        float lenB = touchPoint.y - centerPoint.y;
        // 斜边长度
        float lenC = (float) Math.sqrt(lenA * lenA + lenB * lenB);
        // acos gives only 0..π, so the next line takes the sign from whether the touch lies above
        // the center. lenC is nonzero here because onTouchEvent only calls this for points at
        // least bigCircle away.
        float ang = (float) Math.acos(lenA / lenC);
        ang = ang * (touchPoint.y < centerPoint.y ? -1 : 1);
        return ang;
    }

    public void setSelectColor(DimmerPanelBean dimmerPanelBean){
        // Hue 0..254 maps to 0..360 degrees; for example, 127 gives about 180. The angle is
        // negated, so with screen y growing downward the hue runs counterclockwise.
        float hue = (dimmerPanelBean.getHue()*360)/254f;
        String s=hue+"-------------"+dimmerPanelBean.getSaturation();
        float rad = (float) Math.toRadians(-hue);

      // Saturation 0..254 sets the distance from the center, with 254 reaching the full radius.
      float margin=dimmerPanelBean.getSaturation()/254f*bigCircle;
      mRockPosition.x=(int)(centerPoint.x+ Math.cos(rad)*margin);

        mRockPosition.y=(int)(centerPoint.y+ Math.sin(rad)*margin);
        int i = bitmapBack.getPixel(mRockPosition.x == bitmapBack.getHeight()?mRockPosition.x-1:mRockPosition.x, mRockPosition.y == bitmapBack.getWidth()?mRockPosition.y-1:mRockPosition.y);
        invalidate();
    }
}
