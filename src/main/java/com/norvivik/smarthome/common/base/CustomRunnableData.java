/*
 * Runs an IDataAction on a new thread with a null argument and stores its return value. Only when
 * built with a completion action is that value handed to it, through a handler on the constructing
 * thread's looper; with the one-argument constructor the result just sits in mReturnObj.
 */
package com.norvivik.smarthome.common.base;

import android.os.Bundle;
import android.os.Message;

public class CustomRunnableData implements Runnable {

    public Object mReturnObj;
    public CustomHandler myHandler = new CustomHandler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                if (mCompleteAction != null) {
                    mCompleteAction.actionExecute(mReturnObj);
                }
            }
        }
    };
    public Thread mThread;
    public IDataAction mRunAction;
    public IDataAction mCompleteAction;
    public int mType;
    public int handlerCode = -1;

    public CustomRunnableData(IDataAction action) {
        mRunAction = action;
        mType = 1;
    }

    public CustomRunnableData(IDataAction runAction, IDataAction completeAction) {
        mRunAction = runAction;
        mCompleteAction = completeAction;
        mType = 2;
    }

    /**
     * Only type 2, set by the two-action constructor, sends; with type 1 the message is dropped.
     */
    private void sendMessage(int type, Message msg) {
        if (type == 2) {
            msg.what = 0;
            myHandler.sendMessage(msg);
        }
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = handlerCode;
        Bundle bundle = new Bundle();
        try {
            if (mRunAction != null) {
                mReturnObj = mRunAction.actionExecute(null);
            }
            msg.setData(bundle);
            sendMessage(mType, msg);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception still sends the message, so the completion action runs with the
            // previous mReturnObj, null on a first run.
            sendMessage(mType, msg);
        }
    }

    public void startAction() {
        mThread = new Thread(this);
        mThread.start();
    }
}
