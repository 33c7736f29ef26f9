/*
 * Singleton that links a native RTSP recorder to the app's download records. The native methods
 * start and stop recordings. onProgress, onStartCallback, onCallback and onStop receive recording
 * reports and turn them into database status updates and EventBus events. urlMap tracks which URLs
 * are actively recording, and count throttles progress traffic. For callback type 1, and for stops
 * with a nonzero type, merge prepares an ffmpeg concat command that joins a file with its
 * _continue part. A finished download starts the next pending task after a short delay.
 */
package com.norvivik.smarthome.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norvivik.smarthome.common.util.Logger;
import com.norvivik.smarthome.listbean.IpcDownloadBean;
import com.norvivik.smarthome.model.bean.AnyEventType;
import com.norvivik.smarthome.model.db.MyDbHelper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class RTSPDownlaodHelper {

    /**
     * Counts progress calls since the last start; onStartCallback resets it, so the throttling
     * restarts for each recording.
     */
    public long count = 0;


    /**
     * True while a URL is recording and false after a result or stop; isDownload reads it.
     */
    public HashMap<String, Boolean> urlMap = new HashMap<>();
    /**
     * Bound to the looper of the thread that created the singleton; the next pending download is
     * posted there.
     */
    public Handler mHander = new Handler(Looper.myLooper());

    public native int stopDownload(String url);

    public native int hasDownload();

    public native int startRecored(String url, String saveName,
                                   int second, int isRecoder,
                                   int timeout, int type);


    public static RTSPDownlaodHelper getInstance() {
        return Instance._Instance;
    }

    private RTSPDownlaodHelper() {
    }

    public static final class Instance {
        public static RTSPDownlaodHelper _Instance = new RTSPDownlaodHelper();
    }

    /**
     * 下载进度回调
     * @param url
     * @param progress
     * @param total
     * @param status
     */
    public void onProgress(String url, int progress, int total, int status) {
        count++;
        // count is 1 on the first call after a start. Every 200th call is logged and every 100th
        // posts an event, so 250 calls produce one log line and two sticky events.
        if (count % 200 == 0) {
            Logger.d("Logger", "RTSPDownlaodHelper_log:onProgress: progress / total = " + progress + " / " + total);
        }
        if (count % 100 == 0) {
            ProgressCallbackBean bean =
                    new ProgressCallbackBean(url, status, progress, total);
            // Sticky, so a subscriber that registers later still receives the latest progress.
            EventBus.getDefault().postSticky(new AnyEventType("downloadservice_video_download_progress_callback", 0, bean));
        }

    }

    /**
     * 下载开始回调
     * @param url
     */
    public void onStartCallback(String url) {
        Logger.d("Logger", "RTSPDownlaodHelper_log:onStartCallback: url=" + url);
        // Status 2 marks the row as downloading; the event carries code 0 and the URL.
        count = 0;
        urlMap.put(url, true);
        MyDbHelper.updateIpcDownloadStatusByUrl(url, 2);
        EventBus.getDefault().post(new AnyEventType("Downloadservice_video_download_callback", 0, url));
    }

    /**
     * 下载结果回调
     * 0 下载完成
     * 超时 -3
     * @param type
     * @param url
     * @param errMsg
     */
    public void onCallback(int type, String url, String errMsg) {
        Logger.d("Logger", "RTSPDownlaodHelper_log:onCallback: jni层回调:url=" + url + "-->" + errMsg + "," + type);
        // Every result marks the URL inactive first, including types that no branch below handles.
        urlMap.put(url, false);
        // Type 0 completes the row, -1 only posts the message, 1 starts a merge, -2 sets status 5,
        // and -3 resets the row to status 1 and posts a timeout event.
        if (type == 0) {
            downlaodFinish(url);
        } else if (type == -1) {
            EventBus.getDefault().post(new AnyEventType("downloadservice_video_download_error_callback", 0, errMsg));
        } else if (type == 1) {
            merge(url, 1);
        } else if (type == -2) {
            MyDbHelper.updateIpcDownloadStatusByUrl(url, 5);
            EventBus.getDefault().post(new AnyEventType("downloadservice_video_download_error_callback", type, errMsg));
        } else if (type == -3) { // 超时
            MyDbHelper.updateIpcDownloadStatusByUrl(url, 1);
            EventBus.getDefault().post(new AnyEventType("DOWNLOADSERVICE_VIDEO_DOWNLOAD_OVERTIME_CALLBACK", type, url));
        }
    }

    /**
     * 停止下载回调
     * @param url
     * @param fistSize
     * @param secendSize
     */
    public void onStop(String url, int fistSize, int secendSize, int type) {
        // Without a database row, the URL is dropped from urlMap and nothing else happens.
        // Otherwise the row gets status 3, fistSize, and the stored broken size plus secendSize;
        // for example, a stored 300 plus 200 is written as 500.
        urlMap.put(url, false);
        IpcDownloadBean ipcDownloadByUrl = MyDbHelper.getIpcDownloadByUrl(url);
        if (ipcDownloadByUrl == null) {
            urlMap.remove(url);
            return;
        }
        int brokenlySize = ipcDownloadByUrl.getBrokenlySize();
        Logger.d("Logger", "RTSPDownlaodHelper_logonStop: 停止下载：" + fistSize);
        MyDbHelper.updateIpcDownloadStatusByUrl(url, 3, fistSize, brokenlySize+secendSize);
        // Type 0 only notifies listeners; any other type also joins the parts with merge type 2.
        if (type == 0) {
            EventBus.getDefault().post(new AnyEventType("Downloadservice_video_download_callback", 0, url));
        } else {
            merge(url, 2);
        }
    }

    /**
     * 下载完成
     * @param url
     */
    private void downlaodFinish(String url) {
        // 设置状态为 完成
        MyDbHelper.updateIpcDownloadStatusByUrl(url, 4);

        // The recorded size is the length of local_url/save_file_name on disk. If there is no row,
        // only the status and event are updated.
        IpcDownloadBean ipcDownloadBean = MyDbHelper.getIpcDownloadByUrl(url);
        //设置视频大小
        if (ipcDownloadBean != null) {
            File f = new File(ipcDownloadBean.getLocal_url(), ipcDownloadBean.getSave_file_name());
            MyDbHelper.updateIpcDownloadSizeByUrl(url, f.length());
        }

        // 回调, 当前状态，下载完成
        EventBus.getDefault().post(new AnyEventType("Downloadservice_video_download_callback", 4, url));

        // 继续下载下一个状态为 0 的任务
        IpcDownloadBean download = MyDbHelper.getIpcDownloadByStatus("0");
        // Only one status "0" row is started, 500 ms later on the handler's looper, so downloads
        // run one after another through this completion path.
        if (null != download) {
            mHander.postDelayed(new Runnable() {
                @Override
                public void run() {
                    RTSPDownloadTask.getInstance().downloadByFile(download.getFile());
                }
            }, 500);
        }
    }


    /**
     * @param url 文件路径
     * @param type
     */
    private void merge(final String url, final int type) {
        Logger.d("Logger", "RTSPDownlaodHelper_logmerge: " + type);
        // The file work runs on an io thread, and the resulting command is handled on the main
        // thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                IpcDownloadBean ipcDownloadBean = MyDbHelper.getIpcDownloadByUrl(url);
                // Example: a saved /d/cam.mp4 gives the list /d/fileList.txt, which names
                // /d/cam.mp4 and /d/cam_continue.mp4, and the output /d/temp.mp4. A missing row or
                // a name without a dot throws here; the exception goes to the empty error consumer
                // and no command is emitted.
                String inputFile = ipcDownloadBean.getLocal_url() + File.separator + ipcDownloadBean.getSave_file_name();
                String fileListPath = ipcDownloadBean.getLocal_url() + File.separator + "fileList.txt";
                File file = new File(fileListPath);
                if (!file.exists()) file.createNewFile();
                String inputFile2 = inputFile.substring(0, inputFile.lastIndexOf(".")) + "_continue.mp4";
                //写入文件列表
                String listContent = getContent(inputFile, inputFile2);
                // FileOutputStream replaces any earlier list, so the file holds only this pair.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(listContent.getBytes("UTF-8"));
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                StringBuilder builder = new StringBuilder();
                // -f concat reads the list file, -safe 0 allows the absolute paths in it, and -c
                // copy joins the streams without re-encoding.
                builder.append("ffmpeg ");
                builder.append("-f ");
                builder.append("concat ");
                builder.append("-safe ");
                builder.append("0 ");
                builder.append("-i ");
                builder.append(fileListPath);
                builder.append(" ");
                builder.append("-c ");
                builder.append("copy ");
                builder.append(ipcDownloadBean.getLocal_url() + File.separator);
                builder.append("temp.mp4");
                // Any old temp.mp4 is deleted before the command is emitted, so the output name is
                // free.
                File tempFile = new File(ipcDownloadBean.getLocal_url() + File.separator + "temp.mp4");
                if (tempFile.exists()) {
                    tempFile.delete();
                }

                emitter.onNext(builder.toString());
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<String>() {
            @Override
            public void accept(String command) throws Exception {
                Logger.d("Logger", "RTSPDownlaodHelper_log:accept: " + command);
                runFFmpegRxJava(command, url, type);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Builds the ffmpeg concat list format: one file '<path>' line per input, with the first part
     * first.
     */
    private String getContent(String inputFile, String inputFile2) {
        StringBuilder builder = new StringBuilder();
        builder.append("file '");
        builder.append(inputFile);
        builder.append("'");
        builder.append("\n");
        builder.append("file '");
        builder.append(inputFile2);
        builder.append("'");

        return builder.toString();
    }

    private void runFFmpegRxJava(String command, String url, int type) {
        String[]  cmd = command.split(" ");
    }

    /**
     * Returns false for an empty URL, an unknown URL, or a URL whose last report was a result or
     * stop.
     */
    public boolean isDownload(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return urlMap.containsKey(url) && urlMap.get(url);
    }
}
