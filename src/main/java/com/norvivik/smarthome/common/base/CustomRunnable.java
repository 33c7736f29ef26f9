/*
 * Runs an IThreadAction's doInBackground on a new thread, then posts an empty message so
 * returnForeground gets the result on the thread that built this object, unless cancel was called
 * first. A background call that throws still triggers returnForeground, with whatever mReturnObj
 * holds.
 */
package com.norvivik.smarthome.common.base;

import android.os.Handler;
import android.os.Message;

public class CustomRunnable<T> implements Runnable {

    /**
     * Bound to the constructing thread's looper, so build this object on the UI thread if
     * returnForeground must run there.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!mIsCanceled) {
                mAction.returnForeground(mReturnObj);
            }
        }
    };
    public Thread mThread;
    public IThreadAction<T> mAction;
    public boolean mIsCanceled;
    public T mReturnObj;

    public CustomRunnable(IThreadAction action) {
        mAction = action;
    }

    public void cancel() {
        if (mAction != null) {
            mIsCanceled = true;
            mAction.cancel();
        }
    }

    @Override
    public void run() {
        try {
            if (mAction != null) {
                mReturnObj = mAction.doInBackground();
            }
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(0);
        }
    }

    public void startAction() {
        mThread = new Thread(this);
        mThread.start();
    }

}
