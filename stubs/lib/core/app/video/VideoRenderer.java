// Stand-in for core.app.video.VideoRenderer, the intercom library's OpenGL renderer of decoded call
// video (part of the native media library that cannot be had here). It takes the frames TalkClient
// hands it and keeps the last frame's size and the number of frames, and asks its view to redraw.
package core.app.video;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VideoRenderer implements GLSurfaceView.Renderer {
    public final GLSurfaceView view;
    public int frames;
    public int frameWidth;
    public int frameHeight;

    public VideoRenderer(Context context, GLSurfaceView view, int viewWidth, int viewHeight) {
        this.view = view;
    }

    public void updateFrame(int width, int height) {
        frameWidth = width;
        frameHeight = height;
        view.requestRender();
    }

    public void updateYuvFrame(byte[] y, byte[] u, byte[] v, int width, int height) {
        frames++;
        updateFrame(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
