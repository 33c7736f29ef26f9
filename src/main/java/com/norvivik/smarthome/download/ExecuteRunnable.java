/*
 * Pool task that downloads one HTTP URL into a directory and reports each stage through its
 * callback. run sends status 1, then work calls downLoad. downLoad streams the response into a
 * file named after the URL's last path segment and sends status 2 after every chunk. It sends 200
 * at the end, or 4 if any exception is thrown. DownloadHelper also reads the URL and callback to
 * cancel queued tasks and to report rejections.
 */
package com.norvivik.smarthome.download;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ExecuteRunnable implements Runnable, OnWork {
    public static final String TAG = ExecuteRunnable.class.getSimpleName();
    public String url;
    public String downloadPath;
    public OnUrlDownloadCallback callback;

    public ExecuteRunnable(String url, String downloadPath, OnUrlDownloadCallback callback) {
        this.url = url;
        this.downloadPath = downloadPath;
        this.callback = callback;
    }

    /**
     * Example: a URL whose path ends in /v/a.mp4, with downloadPath /sdcard/x, is saved to
     * /sdcard/x/a.mp4. An existing file with that name is truncated and written over by
     * FileOutputStream.
     */
    private void downLoad(String url, String downloadPath) {
        URL u;
        File file = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            // Only connecting is limited to 6 seconds; no read timeout is set here.
            conn.setConnectTimeout(6000);
            URL url_file = conn.getURL();
            String filepath = url_file.getPath();
            // The name is the text after the last separator in the path. The file is created empty
            // first, so it exists before any data arrives.
            String fileName = filepath.substring(filepath.lastIndexOf(File.separatorChar)+1);
            file = new File(downloadPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            File dest;
            dest = new File(file,fileName);
            if (!dest.exists()) {
                dest.createNewFile();
            }
            String message = "downLoad: " + dest.getAbsolutePath();

            inputStream = conn.getInputStream();
            fileOutputStream = new FileOutputStream(dest);

            bufferedInputStream = new BufferedInputStream(inputStream);
            byte[] b = new byte[5 * 1024];
            int len = 0;
            int sum = 0;
            // Each read takes at most 5 KB. progress carries the running byte total, and total
            // carries the Content-Length header, which is -1 when the server omits it.
            while ((len = bufferedInputStream.read(b)) != -1) {
                sum += len;
                fileOutputStream.write(b, 0, len);
                String progressText = "下载进度: " + Math.abs(sum * 100) / conn.getContentLength() + "%";
                if (null != callback) {
                    callback.onCallback(this.url, this, 2, Math.abs(sum), conn.getContentLength());
                }
            }
            if (null != callback) {
                callback.onCallback(this.url, this, 200, 0, 0);
            }
            try {
                fileOutputStream.close();
                bufferedInputStream.close();
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            if (null != callback) {
                callback.onCallback(this.url, this, 4, 0, 0);
            }
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (null != bufferedInputStream) {
                    bufferedInputStream.close();
                }
                if (null != inputStream) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public OnUrlDownloadCallback getCallback() {
        return callback;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void run() {
        if (null != callback) {
            callback.onCallback(url, this, 1, 0, 0);
        }
        // Status 1 is sent when a pool thread picks the task up, before any connection is opened.
        work();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void work() {
        downLoad(url, downloadPath);
    }
}
