/*
 * Deletes a batch of file paths off the calling thread and reports the outcome through a shared
 * Handler. getInstance returns one FileManager, which the holder class creates on first access.
 * delete queues a DeleteRun on a single-thread executor, so requests run one at a time in the
 * order they were submitted. Each DeleteRun then posts its boolean result to the singleton's
 * handler.
 */
package com.norvivik.smarthome.helper;

import android.os.Handler;
import android.os.Looper;

import com.norvivik.smarthome.common.util.ListUtil;

import java.io.File;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileManager {
    private FileManager() {

    }

    public static class InnerInstance {
        public static FileManager _instance = new FileManager();
    }

    public static FileManager getInstance() {
        return InnerInstance._instance;
    }

    /**
     * Bound to the looper of the thread that first calls getInstance, so callbacks run on that
     * thread, and that thread must have a Looper.
     */
    public Handler mHnadler = new Handler(Looper.myLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void delete(List<String> fileList, OnDeleteCallback callback) {
        // An empty list queues nothing, so the callback is never called for it.
        if (ListUtil.isEmpty(fileList)) return;
        executor.execute(new DeleteRun(callback, fileList));
    }

    public static class DeleteRun implements Runnable {
        public OnDeleteCallback callback;
        public List<String> delFileList;

        public DeleteRun(OnDeleteCallback callback, List<String> delFileList) {
            this.callback = callback;
            this.delFileList = delFileList;
        }

        @Override
        public void run() {
            List<File> filesList = new LinkedList<>();
            for (String filePath : delFileList) {
                File file = new File(filePath);
                // Missing paths and directories are skipped and do not count as failures. If none
                // of the paths qualify, the result stays true.
                if (file.exists() && file.isFile()) {
                    filesList.add(file);
                }
            }
            boolean allDeleted = true;
            for (File file : filesList) {
                // The non-short-circuit &= still tries every remaining file after one delete
                // fails.
                allDeleted &= file.delete();
            }
            final boolean deleted = allDeleted;
            // onDeleted(false) is posted if any individual file.delete() failed.
            getInstance().mHnadler.post(() -> {
                if (callback != null) callback.onDeleted(deleted);
            });
        }
    }
}
