package com.norvivik.smarthome.ui.util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 上传文件（multipart，字段名 file），返回服务器的应答文本，失败时为 null。
 * 上传地址可由系统属性 smarthome.upload 指定，否则用调用方给的地址。
 */
public class UploadFileUtil {
    public static final String UPLOAD_PROPERTY = "smarthome.upload";

    public static String upload(String filePath, String url) {
        File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        String target = System.getProperty(UPLOAD_PROPERTY, url);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.parse("application/octet-stream")))
                .build();
        Request request = new Request.Builder().url(target).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
