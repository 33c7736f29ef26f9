/*
 * Makes a thumbnail bitmap for a video and hands it to an OnVideoThumbnailCallback. Local paths
 * are read on the caller's thread. For http urls a cached PNG under Config.VideoThumbnailPath is
 * checked first. On a miss, a frame is grabbed on the shared thread pool, written to the cache and
 * posted back through the static handler. getSavePath and picExist build the cache file name from
 * the url the same way, so a frame saved once is found on later calls.
 */
package com.norvivik.smarthome.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norvivik.smarthome.common.listener.OnVideoThumbnailCallback;
import com.norvivik.smarthome.config.Config;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class VideoThumbnailUtil {

    /**
     * 3 core threads, up to 5, and extra threads end after 1 second idle. Once the 128-slot queue
     * and all 5 threads are busy, execute throws RejectedExecutionException, which getVideoThumbnail
     * reports to the callback with a null bitmap.
     */
    public static ThreadPoolExecutor threadPoolExecutor =
            new ThreadPoolExecutor(3, 5, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(128));

    /**
     * The handler is bound to the looper of whichever thread first loads this class, and posted
     * callbacks run on that thread.
     */
    public static Handler handler = new Handler(Looper.myLooper());

    public static String getSavePath(String Url) {
        return Config.VideoThumbnailPath + Url.replace("//", "").replace("/", "").replace(" ", "").replace(":", "")
                .replace(".", "") + ".png";
    }

    /**
     * 使用MediaMetadataRetriever这个类
     *
     * @param videoPath
     */
    public static void getVideoThumbnail(String videoPath, OnVideoThumbnailCallback callback) {
        // A null or empty path returns at once, and the callback is never called.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // The prefix test also matches "https" urls.
            if (videoPath.startsWith("http")) {// 网络视频
                Bitmap bmp = picExist(videoPath);
                if (bmp != null) {
                    if (callback != null) {
                        callback.onVideoThumbnail(bmp, getSavePath(videoPath));
                    }
                    // On a cache hit the retriever was never used; it is released here so it
                    // doesn't stay open.
                    retriever.release();
                } else {
                    threadPoolExecutor.execute(()-> {
                        try {
                            // Remote sources go through the overload that takes request headers;
                            // the map is empty.
                            retriever.setDataSource(videoPath, new HashMap());
                            final Bitmap b = retriever.getFrameAtTime();
                            final String savePath = getSavePath(videoPath);
                            // A null frame is reported as it is and is not saved, so the next call
                            // tries the network again.
                            if (b == null) {
                                handler.post(()-> {
                                    if (callback != null) {
                                        callback.onVideoThumbnail(b, savePath);
                                    }
                                });
                                return;
                            }
                            // The file is written before the callback is posted, so by the time
                            // the callback runs, picExist can already find it.
                            saveBitmapByNative(b, 80, savePath);
                            handler.post(()-> {
                                if (callback != null) {
                                    try {
                                        callback.onVideoThumbnail(b, savePath);
                                    } catch (Exception e) {

                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Any failure while fetching, grabbing or saving is reported as a null
                            // bitmap with the path it would have been saved to.
                            handler.post(()-> {
                                if (callback != null) {
                                    callback.onVideoThumbnail(null, getSavePath(videoPath));
                                }
                            });
                        } finally {
                            try {
                                retriever.release();
                            } catch (IOException e) {
                            }
                        }
                    });
                }
            } else { // 本地视频
                // Local videos are decoded right here, and a failure leaves the bitmap null. Their
                // frames are never written to the cache.
                Bitmap frameAtTime = null;
                try {
                    retriever.setDataSource(videoPath);
                    frameAtTime = retriever.getFrameAtTime();
                } catch (Exception e) {

                } finally {
                    retriever.release();
                }
                if (callback != null) {
                    callback.onVideoThumbnail(frameAtTime, getSavePath(videoPath));
                }
            }
        } catch (RejectedExecutionException e) {
            // The pool and its queue are full. The unused retriever is released, and the caller
            // hears about it at once with a null bitmap.
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
            if (callback != null) {
                callback.onVideoThumbnail(null, getSavePath(videoPath));
            }
        } catch (Exception e) {

        }
    }

    public static void getLocalVideoThumbnail(String videoPath) {

    }

    public static Bitmap picExist(String url) {
        // When the cache folder is missing, the first call creates it and returns null without
        // looking for a file.
        File file = new File(Config.VideoThumbnailPath);
        if (!file.exists()) {
            file.mkdirs();
            return null;
        }
        String key =
                url.replace("//", "").replace("/", "").replace(" ", "").replace(":", "").replace(".", "");
        File cacheFile = new File(file, key + ".png");

        if (cacheFile.exists() && cacheFile.isFile()) {
            // decodeFile gives null for a file it can't decode, and the caller then treats that as
            // a miss.
            return BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
        } else {
            return null;
        }
    }

    /**
     * 将bitmap以PNG格式保存到指定路径
     *
     * @param bm
     * @param quality
     * @param savePath
     */
    public static void saveBitmapByNative(Bitmap bm, int quality, String savePath) {
        // createNewFile fails when the parent folder is missing. The stream constructor then
        // throws FileNotFoundException, which is only printed, so the caller is never told the
        // save failed.
        File file = new File(savePath);

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(file);
            // The PNG format is lossless, so Bitmap.compress ignores the quality argument.
            bm.compress(Bitmap.CompressFormat.PNG, quality, fos);
            fos.flush();
            // The finally block closes the stream again in case compress or flush threw first.
            // When the stream is already closed, that second close does nothing.
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
