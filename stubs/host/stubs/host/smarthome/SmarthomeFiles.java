// Stand-in for the smart-home file host (the cloud's static files and upload service, not to be had here).
package stubs.host.smarthome;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The file host on loopback, under /smarthome/ of the given HttpServer: the app's "baseAppUri"
 * (files the cloud names by relative path: the update APK, alarm clips and their covers, avatars),
 * the static web pages (agreements, help) and the avatar upload (multipart field "file", answered
 * as {code:200, datas:{result:"files/head/..."}}). Files are kept in memory.
 */
public final class SmarthomeFiles {
    public static final String PREFIX = "/smarthome/";
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final String base;

    SmarthomeFiles(HttpServer http) {
        base = "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
        http.createContext(PREFIX, this::serve);
        put("files/app.apk", apk());
        page("static_app/agreement/license.html", "用户协议", "使用本应用即表示您同意本协议的全部条款。");
        page("static_app/agreement/privacy_policy.html", "隐私政策", "我们仅为提供服务收集必要的信息，不会向第三方出售。");
        page("static_app/help/question.html", "常见问题", "网关离线时，请检查网关电源与网络连接。");
        page("static_app/device/access.html", "设备入网说明", "长按设备按键 5 秒，指示灯快闪后即进入配网状态。");
        page("html/protocolServiceHtml.html", "用户协议", "使用本应用即表示您同意本协议的全部条款。");
        page("html/protocolSecretHtml.html", "隐私政策", "我们仅为提供服务收集必要的信息，不会向第三方出售。");
    }

    /** The base URL of the files (what the cloud hands out as sftpUrl). */
    public String base() {
        return base;
    }

    /** The upload address for the app's avatar upload (setting smarthome.upload). */
    public String uploadUrl() {
        return base + "upload";
    }

    public void put(String path, byte[] data) {
        files.put(path, data);
    }

    public byte[] get(String path) {
        return files.get(path);
    }

    private void page(String path, String title, String text) {
        put(path, ("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** A small zip (an APK is one) holding a manifest placeholder. */
    private static byte[] apk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(new byte[4096]);
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            if (path.equals("upload") && "POST".equals(ex.getRequestMethod())) {
                upload(ex);
                return;
            }
            byte[] data = files.get(path);
            if (data == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", path.endsWith(".html") ? "text/html;charset=utf-8"
                    : path.endsWith(".jpg") ? "image/jpeg" : path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream");
            if (path.endsWith(".mp4")) {
                ex.getResponseHeaders().set("X-Content-Duration", "10");
            }
            ex.sendResponseHeaders(200, data.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        } finally {
            ex.close();
        }
    }

    /** Keeps the multipart part "file" under files/head/ and answers its path. */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        byte[] part = type == null || !type.contains("boundary=") ? null
                : filePart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        String json;
        if (part == null || part.length == 0) {
            json = "{\"code\":400,\"msg\":\"没有文件\"}";
        } else {
            String path = "files/head/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
            put(path, part);
            json = "{\"code\":200,\"msg\":\"上传成功\",\"datas\":{\"result\":\"" + path + "\"}}";
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int name = text.indexOf("name=\"file\"");
        if (name < 0) {
            return null;
        }
        int start = text.indexOf("\r\n\r\n", name) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        return start < 4 || end < 0 ? null : text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
