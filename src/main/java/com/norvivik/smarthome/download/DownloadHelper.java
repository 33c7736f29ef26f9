/*
 * Runs URL downloads on one shared, bounded thread pool and lets callers cancel or list tasks that
 * are still waiting. doGo wraps each request in an ExecuteRunnable and submits it. The pool runs
 * up to three tasks at once, queues up to 128 more, and grows toward five threads only when the
 * queue is full. Tasks refused beyond that reach the rejection handler. cancel and printtf walk
 * the same queue, so they see only tasks that have not started.
 */
package com.norvivik.smarthome.download;

import com.norvivik.smarthome.common.util.LogUtil;

import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadHelper {

    /**
     * The holder class creates the instance when it is first loaded, so the queue and pool exist
     * once per process.
     */
    public static DownloadHelper getInstance() {
        return Instance._Instance;
    }

    private DownloadHelper() {
    }

    public static final class Instance {
        public static DownloadHelper _Instance = new DownloadHelper();
    }

    public final LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<>(128);

    /**
     * Runs on the thread that called execute. Status -1 with zero progress and total tells the
     * caller the task was never queued, and a refused task that is not an ExecuteRunnable gets no
     * report.
     */
    public final RejectedExecutionHandler handler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            if (r instanceof ExecuteRunnable) {
                ExecuteRunnable runnable = (ExecuteRunnable) r;
                String url = runnable.getUrl();
                OnUrlDownloadCallback callback = runnable.getCallback();
                if (null != callback) {
                    callback.onCallback(url, runnable, -1, 0, 0);
                }
            }
        }
    };

    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(3,
            5,
            1,
            TimeUnit.SECONDS,
            workQueue,
            Executors.defaultThreadFactory(),
            handler);

    /**
     * Status 3 means waiting. It is sent only when 1 to 127 tasks already wait, and the size is
     * read before this task joins the queue.
     */
    public void doGo(String url, String downloadPath, OnUrlDownloadCallback callback) {
        int size = workQueue.size();
        if (size > 0 && size < 128 && null != callback) {
            callback.onCallback(url, null, 3, 0, 0);
        }
        ExecuteRunnable runnable = new ExecuteRunnable(url, downloadPath, callback);
        executor.execute(runnable);
    }

    /**
     * Removes only the first queued task whose URL matches and reports 1. A task that is already
     * running is not in the queue, so it is left alone and 0 is reported.
     */
    public void cancel(String url, OnCancelCallback callback) {
        int success = 0;

        Iterator<Runnable> iterator = workQueue.iterator();
        while (iterator.hasNext()) {
            Runnable next = iterator.next();
            if (next instanceof ExecuteRunnable) {
                ExecuteRunnable runnable = (ExecuteRunnable)next;
                String current = runnable.getUrl();
                if (current.equals(url)) {
                    workQueue.remove(runnable);
                    success = 1;
                    break;
                }
            }
        }

        if (null != callback) {
            callback.onCallback(success);
        }
    }

    public void printtf () {
        Iterator<Runnable> iterator = workQueue.iterator();
        while (iterator.hasNext()) {
            Runnable next = iterator.next();
            if (next instanceof ExecuteRunnable) {
                ExecuteRunnable runnable = (ExecuteRunnable) next;
                LogUtil.d("DownloadHelper_log","printtf: " + runnable.getUrl());
            }
        }

    }
}
