/*
 * A plain SurfaceView subclass with the three standard constructors, so it can be created in code
 * or inflated from XML with attributes and a default style.
 */
package com.norvivik.smarthome.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * 视频播放窗口：MediaSDK 把解码后的画面画到这个 Surface 上。
 */
public class GLPlayView extends SurfaceView {
    public GLPlayView(Context context) {
        super(context);
    }

    public GLPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GLPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
