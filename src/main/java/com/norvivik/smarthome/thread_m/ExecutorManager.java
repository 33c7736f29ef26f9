/*
 * Lazily creates one shared scheduled pool of four threads and runs Runnables on it either at once
 * or after a delay.
 */
package com.norvivik.smarthome.thread_m;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 后台任务线程池：request 立即执行，requestDelayed 延时执行。
 */
public class ExecutorManager {
    /**
     * volatile makes the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile ExecutorManager instance;
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4, r -> {
        Thread t = new Thread(r, "smarthome-worker");
        // Daemon threads don't keep the JVM alive, so tasks still queued or delayed may not run
        // when the process ends.
        t.setDaemon(true);
        return t;
    });

    public static ExecutorManager getInstance() {
        if (instance == null) {
            synchronized (ExecutorManager.class) {
                if (instance == null) {
                    instance = new ExecutorManager();
                }
            }
        }
        return instance;
    }

    public void request(Runnable runnable) {
        executor.execute(runnable);
    }

    public void requestDelayed(Runnable runnable, long delayMillis) {
        executor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }
}
