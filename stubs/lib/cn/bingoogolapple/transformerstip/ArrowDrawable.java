// Stand-in for BGATransformersTip's ArrowDrawable (cn.bingoogolapple:bga-transformerstip, not
// served): a rounded box with a shadow and a triangular arrow on one side, which pads its content
// to leave room for the arrow and the shadow.
package cn.bingoogolapple.transformerstip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

class ArrowDrawable extends Drawable {
    // Vertical bits of a gravity, then horizontal ones (the library's gravity values).
    static final int TO_TOP = 1, ALIGN_TOP = 2, V_CENTER = 4, ALIGN_BOTTOM = 8, TO_BOTTOM = 16;
    static final int TO_START = 32, ALIGN_START = 64, H_CENTER = 128, ALIGN_END = 256, TO_END = 512;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    int arrowGravity = TO_TOP | H_CENTER;
    int bgColor = 0xFFFFFFFF;
    int shadowColor = 0x33000000;
    int arrowHeight;
    int radius;
    int shadowSize;
    int arrowOffsetX;
    int arrowOffsetY;

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        RectF box = new RectF(b.left + shadowSize, b.top + shadowSize, b.right - shadowSize, b.bottom - shadowSize);
        if ((arrowGravity & TO_TOP) != 0) box.top += arrowHeight;
        if ((arrowGravity & TO_BOTTOM) != 0) box.bottom -= arrowHeight;
        if ((arrowGravity & TO_START) != 0) box.left += arrowHeight;
        if ((arrowGravity & TO_END) != 0) box.right -= arrowHeight;

        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        float a = arrowHeight;
        if ((arrowGravity & (TO_TOP | TO_BOTTOM)) != 0) {
            float x = horizontalArrowCenter(box) + arrowOffsetX;
            float y = (arrowGravity & TO_TOP) != 0 ? box.top : box.bottom;
            float tip = (arrowGravity & TO_TOP) != 0 ? y - a : y + a;
            Path arrow = new Path();
            arrow.moveTo(x - a, y);
            arrow.lineTo(x, tip);
            arrow.lineTo(x + a, y);
            arrow.close();
            path.addPath(arrow);
        } else if ((arrowGravity & (TO_START | TO_END)) != 0) {
            float y = verticalArrowCenter(box) + arrowOffsetY;
            float x = (arrowGravity & TO_START) != 0 ? box.left : box.right;
            float tip = (arrowGravity & TO_START) != 0 ? x - a : x + a;
            Path arrow = new Path();
            arrow.moveTo(x, y - a);
            arrow.lineTo(tip, y);
            arrow.lineTo(x, y + a);
            arrow.close();
            path.addPath(arrow);
        }
        paint.setColor(bgColor);
        paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        canvas.drawPath(path, paint);
    }

    private float horizontalArrowCenter(RectF box) {
        float margin = radius + arrowHeight;
        if ((arrowGravity & ALIGN_START) != 0) return box.left + margin;
        if ((arrowGravity & ALIGN_END) != 0) return box.right - margin;
        return box.centerX();
    }

    private float verticalArrowCenter(RectF box) {
        float margin = radius + arrowHeight;
        if ((arrowGravity & ALIGN_TOP) != 0) return box.top + margin;
        if ((arrowGravity & ALIGN_BOTTOM) != 0) return box.bottom - margin;
        return box.centerY();
    }

    @Override
    public boolean getPadding(Rect padding) {
        padding.set(shadowSize, shadowSize, shadowSize, shadowSize);
        if ((arrowGravity & TO_TOP) != 0) padding.top += arrowHeight;
        if ((arrowGravity & TO_BOTTOM) != 0) padding.bottom += arrowHeight;
        if ((arrowGravity & TO_START) != 0) padding.left += arrowHeight;
        if ((arrowGravity & TO_END) != 0) padding.right += arrowHeight;
        return true;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
