/*
 * Runs a Looper on its own thread, takes what-0 messages from sendData and reposts their text to
 * the listener's onSocketReadResponse on the main thread. quit stops the loop. mh and mLooper are
 * set only once run has started, so sendData calls before that are dropped and an earlier quit has
 * no effect.
 */
package com.norvivik.smarthome.tcp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.norvivik.smarthome.common.util.Logger;

public class MessageCallThread extends Thread {
    public Handler mh;
    public ISocketActionListener listener;
    public Handler mainH = new Handler(Looper.getMainLooper());
    public Looper mLooper;

    public MessageCallThread(ISocketActionListener listener) {
        this.listener = listener;
    }

    public void quit() {
        if (mLooper != null) {
            mLooper.quit();
        }

    }

    @Override
    public void run() {
        Logger.d("Logger", "MessageCallThread_log:run: 读取线程开启");
        Looper.prepare();
        mLooper = Looper.myLooper();
        // With no argument this Handler binds to the looper prepared just above on this thread.
        mh = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        String content = (String) msg.obj;
                        Logger.d("Logger", "ConnectionThread_log:sendData: 回调数据:" + content);
                        // Reposting to the main looper makes every read callback run on the main
                        // thread, in the order the messages arrived.
                        mainH.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onSocketReadResponse(content);
                                }
                            }
                        });
                        break;
                }
            }
        };
        Looper.loop();
        Logger.d("Logger", "MessageCallThread_log:run: 读取线程结束");
    }

    public void sendData(Message msg) {
        if (mh != null) {
            mh.sendMessage(msg);
        }
    }
}
