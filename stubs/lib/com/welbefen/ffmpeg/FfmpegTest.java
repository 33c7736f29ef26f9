// Stand-in for com.welbefen.ffmpeg.FfmpegTest, the native FFmpeg H.264 decoder of the intercom
// library (a JNI library that cannot be had here). It takes the frames the app hands to
// videoHandler (what=1, obj=frame bytes) on its own decoder thread, turns each into a 352x288
// YUV420P picture (the Y plane filled from the frame's bytes after the start code and NAL header,
// U and V grey), counts it in frameCount and posts what=1, arg1=width, arg2=height to the monitor's
// handler (planes in yData/uData/vData) and the call's callbackHandler (planes in yPlane/uPlane/vPlane).
package com.welbefen.ffmpeg;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.Arrays;

public class FfmpegTest {
    public static final int WIDTH = 352;
    public static final int HEIGHT = 288;

    public static volatile boolean isDecoding;
    public static volatile int frameCount;
    public static Handler videoHandler;
    public static Handler handler;
    public static Handler callbackHandler;
    public static byte[] yData = new byte[WIDTH * HEIGHT];
    public static byte[] uData = new byte[WIDTH * HEIGHT / 4];
    public static byte[] vData = new byte[WIDTH * HEIGHT / 4];
    public static byte[] yPlane = yData;
    public static byte[] uPlane = uData;
    public static byte[] vPlane = vData;

    private static HandlerThread decoderThread;

    /** Starts the decoder thread once; videoHandler takes the frames. */
    public static synchronized void h264DecodeInit() {
        if (decoderThread == null) {
            decoderThread = new HandlerThread("h264 decoder");
            decoderThread.setDaemon(true);
            decoderThread.start();
            videoHandler = new Handler(decoderThread.getLooper(), msg -> {
                if (msg.what == 1 && msg.obj instanceof byte[]) {
                    decode((byte[]) msg.obj);
                }
                return true;
            });
        }
    }

    public static void h264DecodeOpen() {
        h264DecodeInit();
    }

    public static void prepareDecode() {
        frameCount = 0;
    }

    public static void startDecode() {
        isDecoding = true;
    }

    public static void h264DecodeClose() {
        isDecoding = false;
    }

    public static void releaseDecode() {
        isDecoding = false;
    }

    public static void setDecoding(boolean decoding) {
        isDecoding = decoding;
    }

    public static boolean isDecoding() {
        return isDecoding;
    }

    public static void setHandler(Handler h) {
        handler = h;
    }

    public static void setCallbackHandler(Handler h) {
        callbackHandler = h;
    }

    private static void decode(byte[] frame) {
        if (!isDecoding) {
            return;
        }
        int start = frame.length > 5 && frame[0] == 0 && frame[1] == 0 && frame[2] == 0 && frame[3] == 1 ? 5 : 0;
        synchronized (FfmpegTest.class) {
            for (int i = 0; i < yData.length; i++) {
                yData[i] = frame.length > start ? frame[start + i % (frame.length - start)] : 0;
            }
            Arrays.fill(uData, (byte) 128);
            Arrays.fill(vData, (byte) 128);
        }
        frameCount++;
        post(handler);
        post(callbackHandler);
    }

    private static void post(Handler target) {
        if (target != null) {
            target.sendMessage(Message.obtain(target, 1, WIDTH, HEIGHT));
        }
    }
}
