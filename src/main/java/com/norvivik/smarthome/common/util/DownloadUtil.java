/*
 * Streams an HTTP GET through OkHttp into the public Downloads directory and reports to a
 * DownloadListener. onStart runs on the calling thread before the request is queued. Every later
 * callback runs on OkHttp's callback thread, so the listener must post any UI work.
 */
package com.norvivik.smarthome.common.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载文件（应用安装包等）到下载目录，回调进度、完成和失败（回调在后台线程）。
 */
public class DownloadUtil {
    /**
     * One client per DownloadUtil instance.
     */
    private final OkHttpClient client = new OkHttpClient();

    public void downloadFile(final String url, final DownloadListener listener) {
        listener.onStart();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, java.io.IOException e) {
                listener.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    listener.onFailure("HTTP " + response.code());
                    response.close();
                    return;
                }
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                dir.mkdirs();
                // The file name is the text after the last '/'. A URL ending in '/' gives an empty
                // name, which falls back to download.apk. An existing file with the same name is
                // overwritten.
                String name = url.substring(url.lastIndexOf('/') + 1);
                File file = new File(dir, name.isEmpty() ? "download.apk" : name);
                // -1 when the server sends no length, and then no progress is reported.
                long total = body.contentLength();
                // Both streams close when the block ends, on success or failure, and closing the
                // byte stream closes the body.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    long sum = 0;
                    int len;
                    int last = -1;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Multiplying as a long avoids int overflow on large files. Progress
                            // is sent only when the percentage changes, so a 10 MB file read in 8
                            // KB chunks takes at least 1280 reads but gives at most 101 callbacks.
                            int p = (int) (sum * 100 / total);
                            if (p != last) {
                                last = p;
                                listener.onProgress(p);
                            }
                        }
                    }
                    out.flush();
                    listener.onFinish(file.getAbsolutePath());
                } catch (Exception e) {
                    listener.onFailure(e.getMessage());
                }
            }
        });
    }
}
