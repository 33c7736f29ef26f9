/*
 * Counts down a number of seconds on its own thread and then calls IPulseCall.run, polling every
 * 500 ms until stopped. setCount re-arms the countdown and clears the cancel flag, cancel blocks
 * firing while the thread keeps running, and setStop ends the loop.
 */
package com.norvivik.smarthome.tcp;

import com.norvivik.smarthome.common.util.Logger;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 说明：发送触发器
 */
public class PulseSendTimer extends Thread {
    public AtomicInteger count;
    public IPulseCall call;

    public AtomicBoolean isCancel = new AtomicBoolean(false);
    public AtomicBoolean isStop = new AtomicBoolean(false);

    /**
     * seconds sets the first delay; for example, 3 gives three 1 s decrements, so the first call
     * comes about 3 s after start.
     */
    public PulseSendTimer(int seconds, IPulseCall mCall) {
        count = new AtomicInteger(seconds);
        call = mCall;
    }


    public void cancel() {
        isCancel.set(true);
    }

    @Override
    public void run() {
        while (!isStop.get()) {
            while (count.get() > 0 && !isCancel.get()) {
                try {
                    if ((isStop.get())) {
                        return;
                    }
                    count.decrementAndGet();
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // After firing, count stays at zero, so the call repeats on every 500 ms pass until
            // setCount or cancel is called.
            if (null != call && !isCancel.get() && count.get() <= 0 && !isStop.get()) {
                call.run();
            }
            try {
                sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        Logger.d("Logger", "PulseSendTimer_log:run: 关闭计时线程");
    }

    public void setCount(int pulse) {
        isCancel.set(false);
        count.set(pulse);
    }


    /**
     * Setting isCancel too makes the countdown loop exit after its current sleep, so run reaches
     * the stop check and ends.
     */
    public void setStop() {
        isStop.set(true);
        isCancel.set(true);
    }
}
