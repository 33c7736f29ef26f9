// Stand-in for the community server (the app's real backend cannot be had here): one parsed request.
package stubs.host.community;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A POST as a handler sees it: the JSON body (or the multipart part "data" as JSON), the raw bytes,
 * the headers and the multipart parts.
 */
public final class Request {
    /** One multipart part. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    public final String path;
    public final Headers headers;
    public final byte[] body;
    /** JSON body, or the multipart "data" part; an empty object when there is none. */
    public final JsonObject json;
    public final List<Part> parts;

    Request(String path, Headers headers, byte[] body) throws Refusal {
        this.path = path;
        this.headers = headers;
        this.body = body;
        String type = headers.getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        this.parts = type.startsWith("multipart/") ? parseMultipart(headers.getFirst("Content-Type"), body) : List.of();
        String jsonText = null;
        if (type.contains("json") || (type.isEmpty() && body.length > 0 && body[0] == '{')) {
            jsonText = new String(body, StandardCharsets.UTF_8);
        } else if (part("data") != null) {
            jsonText = part("data").text();
        }
        this.json = jsonText == null || jsonText.isBlank() ? new JsonObject() : parseObject(jsonText);
    }

    private static JsonObject parseObject(String text) throws Refusal {
        try {
            JsonElement e = JsonParser.parseString(text);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new Refusal(CommunityServer.BAD_PARAM, "请求参数格式错误");
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** The string member {@code key} of the JSON body, or null. */
    public String str(String key) {
        JsonElement e = json.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The member {@code key} as an int (numbers or numeric strings), or {@code fallback}. */
    public int integer(String key, int fallback) {
        try {
            String s = str(key);
            return s == null || s.isEmpty() ? fallback : (int) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The plain 11-digit phone from the Base64 (NO_WRAP) "phone" member; refuses anything else. */
    public String phone() throws Refusal {
        return decodePhone(str("phone"));
    }

    public static String decodePhone(String encoded) throws Refusal {
        String plain = null;
        try {
            if (encoded != null) {
                plain = new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
            }
        } catch (IllegalArgumentException ignored) {
            // answered below
        }
        if (plain == null || !plain.matches("\\d{11}")) {
            throw new Refusal(CommunityServer.BAD_PARAM, "手机号格式不正确");
        }
        return plain;
    }

    /** The first part called {@code name}, or null. */
    public Part part(String name) {
        for (Part p : parts) {
            if (p.name.equals(name)) {
                return p;
            }
        }
        return null;
    }

    /** Every part called {@code name} (e.g. the complaint pictures). */
    public List<Part> parts(String name) {
        List<Part> out = new ArrayList<>();
        for (Part p : parts) {
            if (p.name.equals(name)) {
                out.add(p);
            }
        }
        return out;
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILE = Pattern.compile("\\bfilename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** Splits a multipart body (form-data or mixed) on its boundary. */
    private static List<Part> parseMultipart(String contentType, byte[] body) throws Refusal {
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) {
            throw new Refusal(CommunityServer.BAD_PARAM, "请求参数格式错误");
        }
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> out = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipLineEnd(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int gap = 4;
            if (headerEnd < 0 || headerEnd > end) {
                headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
                gap = 2;
            }
            if (headerEnd >= 0 && headerEnd <= end) {
                String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                String name = null;
                String fileName = null;
                String type = null;
                for (String line : head.split("\r?\n")) {
                    String lower = line.toLowerCase(Locale.ROOT);
                    if (lower.startsWith("content-disposition:")) {
                        Matcher n = NAME.matcher(line);
                        name = n.find() ? n.group(1) : null;
                        Matcher f = FILE.matcher(line);
                        fileName = f.find() ? f.group(1) : null;
                    } else if (lower.startsWith("content-type:")) {
                        type = line.substring("content-type:".length()).trim();
                    }
                }
                int dataStart = Math.min(headerEnd + gap, end);
                out.add(new Part(name == null ? "" : name, fileName, type, Arrays.copyOfRange(body, dataStart, end)));
            }
            pos = next;
        }
        return out;
    }

    private static int skipLineEnd(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
