/*
 * Draws YUV420P frames onto a GLSurfaceView with OpenGL ES 2.0. Each plane is uploaded as a
 * one-channel texture, and the fragment shader converts to RGB. updateYuv copies a frame into
 * three heap buffers under the object lock and requests a render. onDrawFrame runs on the GL
 * thread, takes the same lock, uploads the planes and draws a full-screen quad. onSurfaceCreated
 * must have built the program and textures before any draw.
 */
package app.video.render;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 把解码得到的 YUV420P 画面（Y、U、V 三个平面）用 OpenGL ES 2.0 画到 GLSurfaceView 上。
 * updateYuv 在界面线程收下一帧并请求重画，onDrawFrame 在 GL 线程上传纹理并绘制。
 */
public class YuvRenderer implements GLSurfaceView.Renderer {

    /**
     * Passes the quad's clip-space position through and hands the texture coordinate on to the
     * fragment shader.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n"
            + "attribute vec2 aTexCoord;\n"
            + "varying vec2 vTexCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aPosition;\n"
            + "  vTexCoord = aTexCoord;\n"
            + "}\n";
    /**
     * Samples each plane from its own texture unit, shifts U and V down by 0.5 so they centre on
     * zero, and mixes them into RGB with fixed coefficients; alpha is always 1.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n"
            + "varying vec2 vTexCoord;\n"
            + "uniform sampler2D yTex;\n"
            + "uniform sampler2D uTex;\n"
            + "uniform sampler2D vTex;\n"
            + "void main() {\n"
            + "  float y = texture2D(yTex, vTexCoord).r;\n"
            + "  float u = texture2D(uTex, vTexCoord).r - 0.5;\n"
            + "  float v = texture2D(vTex, vTexCoord).r - 0.5;\n"
            + "  gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0);\n"
            + "}\n";
    /**
     * Four corners of the full clip-space square in triangle-strip order: bottom-left,
     * bottom-right, top-left, top-right.
     */
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Paired with the corners above with t flipped, so the first row of each plane lands at the
     * top of the screen.
     */
    private static final float[] TEX_COORDS = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    public GLSurfaceView surfaceView;
    public int viewWidth;
    public int viewHeight;
    public int frameWidth;
    public int frameHeight;
    /**
     * Heap buffers with the latest frame's planes, reallocated only when the luma size changes and
     * read by onDrawFrame.
     */
    public ByteBuffer yPlane;
    public ByteBuffer uPlane;
    public ByteBuffer vPlane;

    private int program;
    /**
     * Texture names for the Y, U and V planes, indexed by the texture unit number that upload
     * uses.
     */
    private final int[] textures = new int[3];
    private final FloatBuffer vertexBuffer = floatBuffer(VERTICES);
    private final FloatBuffer texBuffer = floatBuffer(TEX_COORDS);

    public YuvRenderer(Context context, GLSurfaceView surfaceView, int viewWidth, int viewHeight) {
        this.surfaceView = surfaceView;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    /** 画面尺寸变了（或同一帧需要重画）时调用。 */
    public synchronized void updateFrame(int width, int height) {
        // requestRender only schedules onDrawFrame on the GL thread; the size stored here is what
        // onDrawFrame checks against the Y buffer.
        frameWidth = width;
        frameHeight = height;
        surfaceView.requestRender();
    }

    /** 收下一帧 YUV420P 画面：y 为 width*height 字节，u、v 各为其四分之一。 */
    public synchronized void updateYuv(byte[] y, byte[] u, byte[] v, int width, int height) {
        // Each chroma plane is a quarter of the luma size. A 640x480 frame gives 307200 Y bytes
        // and 76800 bytes each for U and V.
        int ySize = width * height;
        // The buffers are reused while the luma size stays the same; a new size allocates all
        // three again.
        if (yPlane == null || yPlane.capacity() != ySize) {
            yPlane = ByteBuffer.allocate(ySize);
            uPlane = ByteBuffer.allocate(ySize / 4);
            vPlane = ByteBuffer.allocate(ySize / 4);
        }
        yPlane.clear();
        // clear, put and flip leave each buffer at position 0 with its limit at the plane size,
        // where glTexImage2D starts reading. A source array shorter than the size makes put throw.
        yPlane.put(y, 0, ySize).flip();
        uPlane.clear();
        uPlane.put(u, 0, ySize / 4).flip();
        vPlane.clear();
        vPlane.put(v, 0, ySize / 4).flip();
        // The new size is recorded and the render requested inside this same lock, so a draw never
        // mixes buffers and size from different frames.
        updateFrame(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        // Builds the shader program and the three textures once per GL context; onDrawFrame relies
        // on both.
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        GLES20.glGenTextures(3, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            // Linear filtering with edge clamping lets textures of any size, non-power-of-two
            // included, sample without mipmaps.
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The viewport follows the surface size, so the quad stretches the frame to fill it
        // whatever the aspect ratio.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Until a frame arrives whose luma size equals frameWidth times frameHeight, only the
        // black clear is drawn.
        if (yPlane == null || yPlane.capacity() != frameWidth * frameHeight) {
            return;
        }
        GLES20.glUseProgram(program);
        upload(0, "yTex", yPlane, frameWidth, frameHeight);
        // U and V are half the luma width and height, matching the quarter-size buffers.
        upload(1, "uTex", uPlane, frameWidth / 2, frameHeight / 2);
        upload(2, "vTex", vPlane, frameWidth / 2, frameHeight / 2);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        // Each attribute reads two tightly packed floats per vertex from the client-side buffers.
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texBuffer);
        // Four vertices as a triangle strip make the two triangles of the full-screen quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    private void upload(int unit, String sampler, ByteBuffer plane, int width, int height) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[unit]);
        // Alignment 1 lets rows whose width is not a multiple of 4, such as a 90-pixel chroma row,
        // upload without padding.
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        // The whole plane is uploaded again on each draw as a luminance texture, whose single
        // value the shader reads as .r.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, plane);
        // Points the sampler uniform at the same unit the texture was just bound to.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, sampler), unit);
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // Vertex data goes in a direct buffer in native byte order, 4 bytes per float, rewound to
        // 0 for glVertexAttribPointer.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }
}
