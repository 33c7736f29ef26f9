/*
 * Draws a 200-degree arc slider that opens at the bottom, with a filled part and a bitmap thumb
 * that follow progress, and lets the user set progress by touch. onDraw maps progress 0 to 100
 * onto 0 to 200 degrees from the arc start, and calcArcEndPointXY turns that arc angle into the
 * thumb centre. A touch down is taken only when isOnRing places it near the ring; from then on
 * updateProgressByCoord and updateProgressMove turn the touch angle back into progress by halving
 * the arc angle. The listener hears the value on up, and redraws during a drag happen only after
 * setIsChange(true).
 */
package com.norvivik.smarthome.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.Logger;

/**
 * 温度调节圆弧滑动控件
 */
public class TemperatureControlView extends View {

    /**
     * Touch code keeps this in 0..100 through its clamps, but updateProgress stores any value
     * unchecked.
     */
    public int progress = 0;

    public float ringWidth;

    public Paint ringBgPaint;
    public Paint slideRingPaint;
    public RectF rectFRingbg;  // 背景进度圆环
    public RectF rectFRingSlide;

    public Paint mBitmapPaint;
    public Bitmap mDragBitmap;
    public int bitmapWidth;
    public int bitmapHight;

    public Paint test;

    public OnProgressListener listener;
    public boolean isInMove = false;
    /**
     * Gates invalidate in both touch update methods; while false, a drag changes progress without
     * a redraw until something else invalidates the view.
     */
    public boolean isInChange = false;

    public TemperatureControlView(Context context) {
        this(context, null);
    }

    public TemperatureControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public TemperatureControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    /**
     * 初始化画笔
     */
    private void initPaint(Context context) {
        // Both paints use this 20dp width, so the filled arc covers the track exactly.
        ringWidth = dip2px(context, 20);
        ringBgPaint = new Paint();  // 背景画笔
        ringBgPaint.setColor(Color.parseColor("#0A0D1B29"));
        ringBgPaint.setAntiAlias(true);
        ringBgPaint.setStyle(Paint.Style.STROKE);
        ringBgPaint.setStrokeWidth(ringWidth);
        ringBgPaint.setStrokeCap(Paint.Cap.ROUND);//让弧头为圆形

        test = new Paint();
        test.setStyle(Paint.Style.FILL);
        test.setColor(Color.RED);
        test.setStrokeWidth(1f);
        test.setAntiAlias(true);

        slideRingPaint = new Paint();   // 滑动画笔
        slideRingPaint.setAntiAlias(true);
        slideRingPaint.setStyle(Paint.Style.STROKE);
        slideRingPaint.setColor(Color.parseColor("#268CFF"));
        slideRingPaint.setStrokeWidth(ringWidth);
        slideRingPaint.setStrokeCap(Paint.Cap.ROUND);//让弧头为圆形

        mBitmapPaint = new Paint();               // bitmap画笔
        mBitmapPaint.setDither(true);
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setAntiAlias(true);

        bitmapWidth = dip2px(context, 50);
        bitmapHight = dip2px(context, 50);
        mDragBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ring_dot);
        // The thumb is scaled to a 50dp square; its scaled width sets the inset of both ring rects
        // and the ring radius used in hit tests, so resizing it moves the ring.
        mDragBitmap = conversionBitmap(mDragBitmap, bitmapWidth, bitmapHight);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Dropping both rects makes the next onDraw rebuild them for the new size.
        rectFRingbg = null;
        rectFRingSlide = null;
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        int left = 0;
        if (width > height) {   // 判断width和height哪个值小
            left = (width - height) / 2;  // 如果width大于height，left = 图形部分为  (width - height) / 2
        }
        // The ring sits in a centred square, e.g. a 400x300 view gives left 50 and top 0.
        int top = height > width ? (height - width) / 2 : 0;
        // Built on the first draw after each size change. It is inset by half
        // the thumb so the thumb stays inside the view.
        if (null == rectFRingbg) {
            rectFRingbg = new RectF(left + mDragBitmap.getWidth() / 2,
                    top + mDragBitmap.getWidth() / 2,
                    width - left - mDragBitmap.getWidth() / 2,
                    height - top - mDragBitmap.getWidth() / 2); // 初始化大圆rect
        }
        //画布默认左上角原点 x轴向右 y轴向下



        //draw 背景
        //rectFRingbg:该参数定义的是 弧进度条 的范围。
        //startAngle：开始的角度 以水平线向右为0，顺时针为正方向，270刚好是在最上方
        //sweepAngle：经过的角度
        //useCenter：弧形是否闭合
        //ringBgPaint：绘制弧进度条的画笔
        canvas.drawArc(rectFRingbg, 170, 200, false, ringBgPaint);

        //draw 滑动部分
        if (null == rectFRingSlide) {
            rectFRingSlide = new RectF(left + mDragBitmap.getWidth() / 2,
                    top + mDragBitmap.getWidth() / 2,
                    width - left - mDragBitmap.getWidth() / 2,
                    height - top - mDragBitmap.getWidth() / 2);//初始化大圆rect
        }
        // Integer sweep: progress 37 gives 7400 / 100 = 74 degrees. The start angle 170 is 10
        // degrees below the left horizontal, and the full 200-degree sweep ends 10 degrees below
        // the right horizontal.
        canvas.drawArc(rectFRingSlide, 170, progress * 200 / 100, false, slideRingPaint);

        //draw 移动图标
        int radius = width > height ? height : width;
        radius = radius / 2;
        // This radius equals the rect's radius, so the thumb centre sits on the stroke's centre
        // line: with a 600 px short side and a 150 px thumb, both give 225.
        PointF thumbCenter = calcArcEndPointXY(getWidth() / 2, getHeight() / 2,
                radius - mDragBitmap.getWidth() / 2, progress * 200 / 100);
        // The centre is shifted by half the bitmap to get its top-left corner, truncated to whole
        // pixels.
        canvas.drawBitmap(mDragBitmap,
                (int) thumbCenter.x - mDragBitmap.getWidth() / 2,
                (int) thumbCenter.y - mDragBitmap.getHeight() / 2,
                mBitmapPaint);

    }

    /**
     * 角度转换为坐标点
     */
    public static PointF calcArcEndPointXY(float cx, float cy, float radius, float cAngle) {
        // cAngle is measured clockwise along the arc from its start 10 degrees below the left
        // horizontal; each branch turns it into an angle from the nearest axis. Example: cAngle 55
        // is 45 degrees above the left horizontal, giving (cx - 0.707r, cy - 0.707r). Every value
        // above 190 takes the last branch.
        float posX = cx;
        float posY = cy;
        Logger.d("Logger", "CommonUtils_log:calcArcEndPointXY2: " + cx + "," + cy + "," + radius);

        // Below 10, the point lies 10 - cAngle degrees below the left horizontal; progress 0 gives
        // 10 degrees below.
        if (cAngle < 10) {
            double hudu = (float) (((10 - cAngle) * Math.PI / 180));
            float cosA = (float) Math.cos(hudu);
            float sinA = (float) Math.sin(hudu);
            posX = cx - radius * cosA;
            posY = cy + radius * sinA;
        }else if (cAngle==10){
            posX = cx -radius;
            posY = cy;
        }else if (cAngle>10 && cAngle<100){
            double hudu = (float) (((cAngle - 10) * Math.PI / 180));
            float cosA = (float) Math.cos(hudu);
            float sinA = (float) Math.sin(hudu);
            posX = cx - radius * cosA;
            posY = cy - radius * sinA;
        }else if (cAngle == 100) {
            posX = cx;
            posY = cy - radius;
        }
        else if (cAngle > 100 && cAngle < 190) {
            double hudu = (float) (((cAngle - 100) * Math.PI / 180));
            float sinA = (float) Math.sin(hudu);
            float cosA = (float) Math.cos(hudu);
            posX = cx + radius * sinA;
            posY = cy - radius * cosA;
        } else if (cAngle == 190) {
            posX = cx + radius;
            posY = cy;
        } else {
            double hudu = (float) (((cAngle - 190) * Math.PI / 180));
            float cosA = (float) Math.cos(hudu);
            float sinA = (float) Math.sin(hudu);
            posX = cx + radius * cosA;
            posY = cy + radius * sinA;
        }

        return new PointF(posX, posY);
    }

    /**
     * 判断触摸点是否在点亮圆弧的点击范围
     */
    private Coord isOnRing(float x, float y) {
        // Returns the touch's quadrant or null: the upper half tests distance from the centre, the
        // lower half tests rectangles.
        int width = getWidth();
        int height = getHeight();

        //圆环半径 取小值，再减去图标半宽
        int r = width > height ? height : width;
        int halfThumb = mDragBitmap.getWidth() / 2;
        r = r / 2 - mDragBitmap.getWidth() / 2;
        // When the view is taller than wide, left is negative and these x checks never reject.
        int left = (getWidth() - getHeight()) / 2;
        if (x < left) {
            return null;
        }
        if (x > getWidth() - left) {
            return null;
        }

        // The accepted band is one thumb width wide, centred on the ring radius.
        int innerRadius = r - halfThumb;
        int outerRadius = r + halfThumb;
        // With r 100 and halfThumb 20: R1 86, R2 56, R3 34, so quadrant 3 spans x up to cx - 66
        // and y up to cy + 34, and quadrant 4 spans x from cx + 66 to cx + 120 and y up to cy +
        // 56.
        int R1 = r * 43 / 50;
        int R2 = r * 9 / 25 + mDragBitmap.getWidth() / 2;
        int R3 = r * 17 / 50;


        //判断内外圈
        if (x < getWidth() / 2 && y < getHeight() / 2) {
            //第二象限
            double length2 = Math.sqrt(Math.pow((getWidth() / 2 - x), 2) + Math.pow((getHeight() / 2 - y), 2));
            // An upper-half touch outside the band skips the lower else-ifs and returns null;
            // points exactly on either centre line match no branch.
            if (length2 > innerRadius && length2 < outerRadius) {
                Logger.d("Logger", "TemperatureControlView_log:isOnRing: " + "第二象限");
                return new Coord(2);
            }
        } else if (x > getWidth() / 2 && y < getHeight() / 2) {
            //第一象限
            double length1 = Math.sqrt(Math.pow((x - getWidth() / 2), 2) + Math.pow((getHeight() / 2 - y), 2));
            if (length1 > innerRadius && length1 < outerRadius) {
                Logger.d("Logger", "TemperatureControlView_log:isOnRing: " + "第一象限");
                return new Coord(1);
            }
        } else if (x >= left && x < getWidth() / 2 + mDragBitmap.getWidth() / 2 - R1 && y > getHeight() / 2 && y <= getHeight() / 2 + R3) {
            //第三象限
            Logger.d("Logger", "TemperatureControlView_log:isOnRing: " + "第三象限");
            return new Coord(3);

        } else if (x > R1 + getWidth() / 2 - mDragBitmap.getWidth() / 2 && x < getWidth() / 2 + r + mDragBitmap.getWidth() / 2 && y > getHeight() / 2 && y < getHeight() / 2 + R2) {
            //第四象限
            Logger.d("Logger", "TemperatureControlView_log:isOnRing: " + "第四象限");
            return new Coord(4);
        }

        return null;
    }

    /**
     * Quadrants count 1 upper right, 2 upper left, 3 lower left, 4 lower right.
     */
    public class Coord {
        public int quadrant;
        public int x;
        public int y;

        public Coord(int quadrant) {
            this.quadrant = quadrant;
        }

    }


    /**
     * 设置进度并重新绘制
     */
    public void updateProgress(int progress) {
        // Redraws at once whatever isInChange holds, and does not notify the listener.
        this.progress = progress;
        invalidate();
    }

    /**
     * 触屏事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int touchPointX = 0;
        int touchPointY = 0;   // 获取用户参与点击的坐标
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchPointX = (int) event.getX();
                touchPointY = (int) event.getY();
                Coord isOnRing = isOnRing(touchPointX, touchPointY);
                if (isOnRing != null) {
                    isInMove = true;
                    updateProgressByCoord(event.getX(), event.getY(), isOnRing);
                    // Returning true keeps the rest of this gesture coming to this view; a down
                    // off the ring falls through to super.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves update progress while a gesture that started on the ring is in progress;
                // the listener hears only the value on up.
                if (isInMove) {
                    updateProgressMove(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isInMove) {
                    updateProgressMove(event.getX(), event.getY());
                }
                // Cleared so later moves are ignored until a new down lands on the ring.
                isInMove = false;
                // The listener is notified once, on every up delivered here.
                if (null != listener) {
                    listener.onProgress(progress);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 按下时根据所在象限计算进度
     */
    private void updateProgressByCoord(float x, float y, Coord coord) {
        // Each quadrant gives an arc angle that is halved, since 200 degrees span 100 steps.
        // Quadrant 1 uses the angle right of the top: 45 degrees gives (45 + 100) / 2 = 72.5,
        // rounded to 73.
        if (coord.quadrant == 1) {
            progress = (int) Math.round((Math.toDegrees((Math.atan((x - getWidth() / 2) / (getHeight() / 2 - y)))) + 100) / 2);
        } else if (coord.quadrant == 2) {

            // The angle above the left horizontal plus 10: 30 degrees gives 20.
            progress = (int) Math.round((Math.toDegrees((Math.atan((getHeight() / 2 - y) / (getWidth() / 2 - x)))) + 10) / 2);
        } else if (coord.quadrant == 3) {

            // More than 10 degrees below the left horizontal goes negative and is clamped to 0; 4
            // degrees below gives 3.
            double degree = 10 - Math.toDegrees((Math.atan((y - getHeight() / 2) / (getWidth() / 2 - x))));
            degree = degree/2;
            progress = (int) Math.round(degree);
            if (progress<0){
                progress = 0;
            }
            Logger.d("Logger","TemperatureControlView_log:updateProgressByCoord: "+degree);
        } else if (coord.quadrant == 4) {
            // Up to 90 degrees below the right horizontal reaches 140, so the result is clamped to
            // 100.
            progress = (int) Math.round((Math.toDegrees((Math.atan((y - getHeight() / 2) / (x - getWidth() / 2)))) + 190) / 2);
            if (progress > 100) {
                progress = 100;
            }
        }
        if (isInChange) {
            invalidate();
        }

    }

    /**
     * 滑动过程中要改变
     */
    public void updateProgressMove(float x1, float y1) {
        // Unlike a down, there is no ring test: any point inside the view sets progress from its
        // quadrant about the centre. Points outside the view are ignored, and points on a centre
        // line leave progress unchanged.
        int width = getWidth();
        int height = getHeight();
        if (x1 < 0 || y1 < 0 || x1 > width || y1 > height) {
            return;
        }
        if (x1 < width / 2 && y1 < height / 2) {
            //第二象限
            progress = (int) Math.round((Math.toDegrees((Math.atan((height / 2 - y1) / (width / 2 - x1)))) + 10) / 2);
        } else if (x1 > width / 2 && y1 < height / 2) {
            //第一象限
            progress = (int) Math.round((Math.toDegrees((Math.atan((x1 - width / 2) / (height / 2 - y1)))) + 100) / 2);
        } else if (x1 < width / 2 && y1 > height / 2) {
            //第三象限
            progress = (int) Math.round((10.0 - Math.toDegrees((Math.atan((y1 - height / 2) / (width / 2 - x1))))) / 2.0);
            if (progress < 0) {
                progress = 0;
            }
        } else if (x1 > width / 2 && y1 > height / 2) {
            //第四象限
            progress = (int) Math.round((Math.toDegrees((Math.atan((y1 - height / 2) / (x1 - width / 2)))) + 190) / 2);
            if (progress > 100) {
                progress = 100;
            }
        }
        if (isInChange) {
            invalidate();
        }
    }

    public interface OnProgressListener {
        void onProgress(int process);
    }

    /**
     * bitmap 更改
     */
    public static Bitmap conversionBitmap(Bitmap oldBitmap, int newWidth, int newHeight) {
        // Scales by separate ratios, e.g. a 100x80 source to 150x150 gives SX 1.5 and SY 1.875;
        // the true flag filters the result for smoother scaling.
        int width = oldBitmap.getWidth();
        int height = oldBitmap.getHeight();
        float SX = (float) newWidth / width;
        float SY = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(SX, SY);
        return Bitmap.createBitmap(oldBitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * dip转化成px
     */
    public static int dip2px(Context context, float dipValue) {
        DisplayMetrics metrics = context.getApplicationContext().getResources().getDisplayMetrics();
        // Adding 0.5 before truncation rounds to nearest: 50dp at density 2.625 is 131.25, giving
        // 131.
        return (int) (dipValue * metrics.density + 0.5f);
    }

    /**
     * Holds a single listener, replacing any earlier one; null stops notifications.
     */
    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void setIsChange(boolean isChange) {
        this.isInChange = isChange;
    }
}
