// Stand-in for an IPC camera (a Wi-Fi camera that acts as its own gateway, gwtype 72/73, not to be had here): its command side and its stream server.
package stubs.host.smarthome;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import static stubs.host.smarthome.SmarthomeAccounts.md5;
import static stubs.host.smarthome.SmarthomeCloud.str;

/**
 * The camera's command side is a {@link GatewayDevice.Extension} of its gateway stand-in (it answers
 * gateway/scan with its settings, StartPreview/SwitchPreview/StopPreview, PTZ and presets, the Set*
 * settings, talk, TF-card listing and format, factory reset). Its stream server on 127.0.0.1 speaks a
 * small RTSP-like exchange: the player sends "DESCRIBE &lt;url&gt; RTSP/1.0", the camera answers
 * "RTSP/1.0 200 OK" with X-Resolution (and Content-Length and X-Duration for a recording), then the
 * media bytes: a live stream until the player hangs up, a recording once. Live URLs are
 * rtsp://&lt;id&gt;:&lt;md5(id:mac:ip:time)&gt;@host:port/live/&lt;gwno&gt;/&lt;stream&gt; (LAN form, the session the
 * StartPreview reply handed out) or the same without user info plus ?Authorization=&lt;Base64 token&gt;
 * (cloud form, any live cloud token); recordings are /record/&lt;file name&gt;?Authorization=... .
 */
public final class IpcCamera implements GatewayDevice.Extension {
    public static final int LIVE_CHUNK = 4096;
    public static final int RECORD_SIZE = 48 * 1024;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public final GatewayDevice device;
    private final JsonObject settings = new JsonObject();
    private final List<JsonObject> presets = new CopyOnWriteArrayList<>();
    /** TF-card files: "name&start&end&size&framenumber" */
    private final List<String> recordings = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    /** URLs a player asked for and got (for tests) */
    private final List<String> served = new CopyOnWriteArrayList<>();
    private final Function<String, String> userOfToken;
    private final ServerSocket stream;
    private final DatagramSocket talk;
    private volatile int pan;
    private volatile int tilt;

    IpcCamera(GatewayDevice device, String name, Function<String, String> userOfToken) {
        this.device = device;
        this.userOfToken = userOfToken;
        try {
            stream = new ServerSocket();
            stream.bind(new InetSocketAddress("127.0.0.1", 0));
            talk = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0));
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1", e);
        }
        factorySettings(name);
        LocalDateTime start = LocalDate.now().atTime(8, 0);
        for (int i = 0; i < 3; i++) {
            LocalDateTime t = start.plusHours(i * 2L);
            recordings.add(t.format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")) + ".h264&" + t.format(TIME) + "&"
                    + t.plusMinutes(1).format(TIME) + "&" + RECORD_SIZE + "&" + (1500 + i));
        }
        Thread t = new Thread(this::acceptLoop, "ipc-stream-" + device.gwno);
        t.setDaemon(true);
        t.start();
    }

    private void factorySettings(String name) {
        for (String key : new ArrayList<>(settings.keySet())) {
            settings.remove(key);
        }
        settings.addProperty("ipc_name", name);
        settings.addProperty("version", "2.1.0");
        settings.addProperty("model", "IPC-" + device.gwtype);
        settings.addProperty("manufacturers", "norvivik");
        settings.addProperty("defenceswitch", 0);
        settings.addProperty("defencedelaytime", 30);
        settings.addProperty("motionswitch", 1);
        settings.addProperty("motionDecLevel", 2);
        settings.addProperty("alarmvoiceswitch", 1);
        settings.addProperty("antiflickswtich", 0);
        settings.addProperty("ipcvideoswitch", 1);
        settings.addProperty("ipcrecording", 1);
        settings.addProperty("mirror", 0);
        settings.addProperty("x_angle", 30);
        settings.addProperty("y_angle", 20);
        settings.addProperty("zonename", "东八区 GMT+8:00");
        settings.addProperty("zoneoffset", 480);
        settings.addProperty("timezone", "Asia/Shanghai");
        settings.addProperty("osd", "");
        settings.addProperty("ssid", "Home-WiFi");
        settings.addProperty("signal", 80);
        settings.addProperty("iswifi", 1);
        presets.clear();
    }

    // ---------- for tests ----------
    public JsonObject settings() {
        return settings;
    }

    public List<String> recordings() {
        return recordings;
    }

    public List<JsonObject> presets() {
        return presets;
    }

    public List<String> served() {
        return served;
    }

    /** where talk audio goes (UDP) */
    public int talkPort() {
        return talk.getLocalPort();
    }

    public int pan() {
        return pan;
    }

    /** The address of a recording (what the cloud hands out for playback or download). */
    public String recordUrl(String fileName) {
        return "rtsp://127.0.0.1:" + stream.getLocalPort() + "/record/" + fileName;
    }

    public String recording(String fileName) {
        for (String r : recordings) {
            if (r.startsWith(fileName + "&")) {
                return r;
            }
        }
        return null;
    }

    /** The camera noticed motion: pushes the alarm to the app (ipc/alarm). */
    public void motion(String alarmId) throws IOException {
        JsonObject push = new JsonObject();
        push.addProperty("subject", "ipc/alarm");
        push.addProperty("code", 0);
        push.addProperty("alarmid", alarmId);
        push.addProperty("dev_type", device.gwtype);
        push.addProperty("gwtype", device.gwtype);
        push.addProperty("gwno", device.gwno);
        push.addProperty("mac", device.gwno);
        push.addProperty("name", str(settings, "ipc_name"));
        push.addProperty("event_type", 0);
        push.addProperty("time", LocalDateTime.now().format(TIME));
        device.push(push);
    }

    // ---------- commands ----------
    @Override
    public boolean handle(GatewayDevice.Sink s, JsonObject req, JsonObject r) throws IOException {
        String subject = str(req, "subject");
        switch (subject) {
            case "gateway/scan":
                for (Map.Entry<String, JsonElement> e : settings.entrySet()) {
                    r.add(e.getKey(), e.getValue());
                }
                r.addProperty("gwid", device.gwno);
                r.addProperty("type", device.gwtype);
                r.addProperty("home_id", device.homeId());
                r.addProperty("ip_wlan0", "127.0.0.1");
                r.addProperty("port", device.tcpPort());
                break;
            case "StartPreview": {
                String session = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                JsonObject x = new JsonObject();
                x.addProperty("id", "u" + session.substring(0, 6));
                x.addProperty("mac", "AC:12:00:" + device.gwno.substring(5, 7) + ":00:01");
                x.addProperty("ip", "127.0.0.1");
                x.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000));
                sessions.put(session, x);
                for (Map.Entry<String, JsonElement> e : x.entrySet()) {
                    r.add(e.getKey(), e.getValue());
                }
                r.addProperty("sessionid", session);
                r.addProperty("rtsp_url", "rtsp://127.0.0.1:" + stream.getLocalPort() + "/live/" + device.gwno + "/"
                        + (req.has("stream_type") ? req.get("stream_type").getAsInt() : 0));
                break;
            }
            case "SwitchPreview":
                break;
            case "StopPreview":
                sessions.clear();
                break;
            case "PtzControl": {
                int p = pan + intOf(req, "Horizontal");
                int t = tilt + intOf(req, "vertical");
                if (Math.abs(p) > 180 || Math.abs(t) > 90) {
                    r.addProperty("code", 50021);
                } else {
                    pan = p;
                    tilt = t;
                }
                break;
            }
            case "SynPresetInfo": {
                JsonArray list = new JsonArray();
                presets.forEach(list::add);
                r.add("presetList", list);
                break;
            }
            case "AddPreset":
            case "ModifyPreset": {
                presets.removeIf(p -> intOf(p, "num") == intOf(req, "num"));
                JsonObject p = new JsonObject();
                p.addProperty("num", intOf(req, "num"));
                p.addProperty("name", str(req, "name"));
                p.addProperty("x", String.valueOf(pan));
                p.addProperty("y", String.valueOf(tilt));
                presets.add(p);
                break;
            }
            case "DelPreset":
                presets.removeIf(p -> intOf(p, "num") == intOf(req, "num"));
                break;
            case "GotoPreset": {
                JsonObject found = null;
                for (JsonObject p : presets) {
                    if (intOf(p, "num") == intOf(req, "num")) {
                        found = p;
                    }
                }
                if (found == null) {
                    r.addProperty("code", 50023);
                } else {
                    pan = Integer.parseInt(str(found, "x"));
                    tilt = Integer.parseInt(str(found, "y"));
                }
                break;
            }
            case "SetDefence":
                settings.addProperty("defenceswitch", intOf(req, "active"));
                break;
            case "SetImageReverse":
                settings.addProperty("mirror", intOf(req, "vermirror") + 2 * intOf(req, "horzmirror"));
                break;
            case "SetMotionSwitch":
            case "SetAlarmVoiceSwitch":
            case "SetAntiFlickSwtich":
            case "SetIPCVideoSwitch":
                settings.addProperty(subject.equals("SetMotionSwitch") ? "motionswitch" : subject.equals("SetAlarmVoiceSwitch")
                        ? "alarmvoiceswitch" : subject.equals("SetAntiFlickSwtich") ? "antiflickswtich" : "ipcvideoswitch", intOf(req, "active"));
                break;
            case "SetIpcRecording":
                settings.addProperty("ipcrecording", intOf(req, "allday"));
                break;
            case "SetMotionDecLevel":
                settings.addProperty("motionDecLevel", intOf(req, "level"));
                break;
            case "SetDefenceDelayTime":
                settings.addProperty("defencedelaytime", intOf(req, "delaytime"));
                break;
            case "SetTimeZone":
                settings.addProperty("zonename", str(req, "zonename"));
                settings.addProperty("zoneoffset", intOf(req, "zoneoffset"));
                break;
            case "SetNameInfor":
                settings.addProperty("ipc_name", str(req, "name"));
                break;
            case "SetWifiInfor":
                settings.addProperty("ssid", str(req, "essid"));
                break;
            case "ReqIpcWifiInfo":
                r.add("ssid", settings.get("ssid"));
                r.add("signal", settings.get("signal"));
                r.add("iswifi", settings.get("iswifi"));
                break;
            case "SDRecordFormat":
                recordings.clear();
                break;
            case "ReturnFactory":
                factorySettings("IPC" + device.gwno);
                recordings.clear();
                break;
            case "VoiceTalkReq":
                r.addProperty("ip", "127.0.0.1");
                r.addProperty("port", String.valueOf(talk.getLocalPort()));
                r.addProperty("ssrc", String.valueOf(10000 + (System.nanoTime() % 10000 + 10000) % 10000));
                break;
            case "VoiceTalkStop":
                break;
            case "GetDayRecordFileInfo": {
                String[] ymd = str(req, "day").split("-");
                String day = ymd.length == 3 ? String.format("%04d-%02d-%02d", Integer.parseInt(ymd[0]),
                        Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2])) : "";
                List<String> ofDay = new ArrayList<>();
                for (String rec : recordings) {
                    if (rec.split("&")[1].startsWith(day)) {
                        ofDay.add(rec);
                    }
                }
                int offset = intOf(req, "offset");
                int limit = req.has("limit") ? intOf(req, "limit") : 15;
                JsonArray files = new JsonArray();
                for (int i = offset; i < ofDay.size() && i < offset + limit; i++) {
                    files.add(ofDay.get(i));
                }
                r.addProperty("allnum", ofDay.size());
                r.addProperty("offset", offset);
                if (files.size() > 0) {
                    r.add("files", files);
                }
                break;
            }
            default:
                return false;
        }
        s.accept("receive_reply", r);
        return true;
    }

    // ---------- stream server ----------
    private void acceptLoop() {
        while (!stream.isClosed()) {
            try {
                Socket c = stream.accept();
                Thread t = new Thread(() -> serve(c), "ipc-player-" + device.gwno);
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket c) {
        try (Socket socket = c; OutputStream out = socket.getOutputStream()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
            String line = in.readLine();
            while (true) {
                String h = in.readLine();
                if (h == null || h.isEmpty()) {
                    break;
                }
            }
            String[] parts = line == null ? new String[0] : line.split(" ");
            if (parts.length < 2 || !parts[0].equals("DESCRIBE")) {
                status(out, "400 Bad Request", "");
                return;
            }
            URI uri = URI.create(parts[1]);
            String[] path = uri.getPath().split("/");
            String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
            boolean cloudToken = query.startsWith("Authorization=") && tokenValid(query.substring("Authorization=".length()));
            if (path.length == 4 && path[1].equals("live") && path[2].equals(device.gwno)) {
                if (!cloudToken && !sessionValid(uri.getRawUserInfo())) {
                    status(out, "401 Unauthorized", "");
                    return;
                }
                served.add(parts[1]);
                boolean hd = path[3].equals("0");
                status(out, "200 OK", "Content-Type: video/h264\r\nX-Resolution: " + (hd ? "1280x720" : "640x360") + "\r\n");
                byte[] frame = frame(LIVE_CHUNK);
                while (!sessions.isEmpty() || cloudToken) {
                    out.write(frame);
                    out.flush();
                    Thread.sleep(100);
                }
                return;
            }
            String rec = path.length == 3 && path[1].equals("record") ? recording(path[2]) : null;
            if (rec == null) {
                status(out, "404 Not Found", "");
                return;
            }
            if (!cloudToken) {
                status(out, "401 Unauthorized", "");
                return;
            }
            served.add(parts[1]);
            String[] f = rec.split("&");
            long seconds = java.time.Duration.between(LocalDateTime.parse(f[1], TIME), LocalDateTime.parse(f[2], TIME)).getSeconds();
            int size = Integer.parseInt(f[3]);
            status(out, "200 OK", "Content-Type: video/h264\r\nX-Resolution: 1280x720\r\nContent-Length: " + size
                    + "\r\nX-Duration: " + seconds + "\r\n");
            byte[] data = frame(size);
            for (int off = 0; off < size; off += LIVE_CHUNK) {
                out.write(data, off, Math.min(LIVE_CHUNK, size - off));
                out.flush();
                Thread.sleep(10);
            }
        } catch (IOException | InterruptedException | RuntimeException e) {
            // the player hung up
        }
    }

    private boolean tokenValid(String base64) {
        try {
            String token = new String(Base64.getDecoder().decode(java.net.URLDecoder.decode(base64, StandardCharsets.UTF_8)),
                    StandardCharsets.UTF_8);
            return !token.isEmpty() && userOfToken.apply(token) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** user info "id:md5(id:mac without ':':ip without '.':time)" of a session the camera handed out */
    private boolean sessionValid(String userInfo) {
        if (userInfo == null || !userInfo.contains(":")) {
            return false;
        }
        String id = userInfo.substring(0, userInfo.indexOf(':'));
        String pass = userInfo.substring(userInfo.indexOf(':') + 1);
        for (JsonObject x : sessions.values()) {
            if (id.equals(str(x, "id")) && pass.equalsIgnoreCase(md5(str(x, "id") + ":" + str(x, "mac").replace(":", "")
                    + ":" + str(x, "ip").replace(".", "") + ":" + str(x, "time")))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every reply carries CSeq: 1 whatever the request sent, and serve never reads the request's
     * headers; an RTSP server echoes the request's CSeq in its reply.
     */
    private static void status(OutputStream out, String status, String headers) throws IOException {
        out.write(("RTSP/1.0 " + status + "\r\nCSeq: 1\r\n" + headers + "\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    /**
     * The media bytes follow a fixed repeating arithmetic pattern rather than encoded H.264
     * frames. A player gets a video/h264 header over data that a real camera would fill with its
     * actual picture.
     */
    private static byte[] frame(int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (i * 31 + 7);
        }
        return b;
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
