// Stand-in for the smart-home cloud's message and camera services (alarm records, event types, gateway log-ins, camera talk and TF-card playback), not to be had here.
package stubs.host.smarthome;

import static stubs.host.smarthome.SmarthomeCloud.fail;
import static stubs.host.smarthome.SmarthomeCloud.ok;
import static stubs.host.smarthome.SmarthomeCloud.page;
import static stubs.host.smarthome.SmarthomeCloud.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Crash reports, alarm records per home (seeded, times relative to the start; a camera alarm carries its clip and
 * cover, served by {@link SmarthomeFiles}), the EVENT_TYPE dictionary, gateway log-in records, and
 * the camera services of the cloud: talk sessions and the addresses of TF-card recordings (the
 * camera's stream server), for the cameras the seed holds ({@link IpcCamera}).
 */
public final class SmarthomeMedia {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final SmarthomeCloud cloud;
    private final List<JsonObject> alarms = new CopyOnWriteArrayList<>();
    private final List<JsonObject> gatewayLogins = new CopyOnWriteArrayList<>();
    private final List<IpcCamera> cameras = new CopyOnWriteArrayList<>();
    private final List<JsonObject> crashReports = new CopyOnWriteArrayList<>();
    private final java.util.Map<String, GatewayRecords> records = new java.util.concurrent.ConcurrentHashMap<>();
    private JsonArray eventTypes;
    private JsonArray deviceFirmware;

    SmarthomeMedia(SmarthomeCloud cloud, SmarthomeFiles files, List<GatewayDevice> gateways) {
        this.cloud = cloud;
        JsonObject seed = SmarthomeCloud.seed();
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : seed.getAsJsonArray("alarms")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("time", now.minusMinutes(a.remove("minutesAgo").getAsLong()).format(TIME));
            a.addProperty("type", a.get("dev_type").getAsInt() == 72 || a.get("dev_type").getAsInt() == 73 ? 0 : 1);
            if (!str(a, "path").isEmpty()) {
                files.put(str(a, "path"), clip());
                files.put(str(a, "coverIcon"), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            alarms.add(a);
        }
        for (JsonElement e : seed.getAsJsonArray("gatewayLogins")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("createDate", now.minusMinutes(l.remove("minutesAgo").getAsLong()).format(TIME));
            gatewayLogins.add(l);
        }
        eventTypes = seed.getAsJsonArray("eventTypes");
        deviceFirmware = seed.getAsJsonArray("deviceFirmware");
        for (JsonElement e : deviceFirmware) {
            for (JsonElement f : e.getAsJsonObject().getAsJsonArray("files")) {
                String path = str(f.getAsJsonObject(), "filepath");
                files.put(path, ("version=" + str(e.getAsJsonObject(), "version") + "\n").getBytes(StandardCharsets.US_ASCII));
            }
        }
        for (GatewayDevice g : gateways) {
            if (g.gwtype == 72 || g.gwtype == 73) {
                IpcCamera camera = new IpcCamera(g, g.name(), cloud::userOf);
                g.extend(camera);
                cameras.add(camera);
            } else {
                GatewayRecords log = new GatewayRecords(g, files::get);
                g.extend(log);
                records.put(g.gwno, log);
            }
        }
        routes();
    }

    // ---------- for tests ----------
    public IpcCamera camera(String gwno) {
        for (IpcCamera c : cameras) {
            if (c.device.gwno.equals(gwno)) {
                return c;
            }
        }
        return null;
    }

    /** The event and alarm log of a (non-camera) gateway. */
    public GatewayRecords records(String gwno) {
        return records.get(gwno);
    }

    public List<JsonObject> alarms() {
        return alarms;
    }

    /** The crash reports the app sent (app/log/exception), with the user who sent them. */
    public List<JsonObject> crashReports() {
        return crashReports;
    }

    /** A small MP4 file of 10 s (ftyp, a movie header, then padding as media data); nothing decodes it. */
    private static byte[] clip() {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(32 * 1024);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(116).put("moov".getBytes(StandardCharsets.US_ASCII)).putInt(108).put("mvhd".getBytes(StandardCharsets.US_ASCII));
        b.putInt(0).putInt(0).putInt(0).putInt(1000).putInt(10000).putInt(0x10000).putShort((short) 0x100);
        b.position(24 + 116);
        b.putInt(b.capacity() - b.position()).put("mdat".getBytes(StandardCharsets.US_ASCII));
        return b.array();
    }

    private void routes() {
        // "mac" is the asking phone's Wi-Fi address, not a filter
        cloud.route("app/alarm/list", false, c -> {
            if (!c.q("homeid").isEmpty() && !cloud.homesOf(c.userId).contains(cloud.home(c.q("homeid")))) {
                return page(new JsonArray());
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : alarms) {
                String time = str(a, "time");
                if (c.q("homeid").equals(str(a, "homeid"))
                        && (c.q("alarmType").isEmpty() || c.q("alarmType").equals(str(a, "alarmType")))
                        && (c.q("beginTime").isEmpty() || time.compareTo(c.q("beginTime")) >= 0)
                        && (c.q("endTime").isEmpty() || time.substring(0, Math.min(time.length(), c.q("endTime").length()))
                        .compareTo(c.q("endTime")) <= 0)) {
                    found.add(a);
                }
            }
            found.sort((x, y) -> str(y, "time").compareTo(str(x, "time")));
            int size = c.q("pageSize").isEmpty() ? 15 : Integer.parseInt(c.q("pageSize"));
            int from = (Math.max(1, c.q("pageNo").isEmpty() ? 1 : Integer.parseInt(c.q("pageNo"))) - 1) * size;
            JsonArray list = new JsonArray();
            for (int i = from; i < found.size() && i < from + size; i++) {
                list.add(found.get(i).deepCopy());
            }
            JsonObject o = page(list);
            o.getAsJsonObject("datas").addProperty("count", found.size());
            return o;
        });
        cloud.route("app/alarm/delete", false, c -> {
            List<String> ids = Arrays.asList(c.q("ids").split(","));
            alarms.removeIf(a -> ids.contains(str(a, "alarmId")) && cloud.homesOf(c.userId).contains(cloud.home(str(a, "homeid"))));
            return ok();
        });
        cloud.route("app/dict/items", false, c -> {
            JsonObject o = ok();
            o.add("datas", "EVENT_TYPE".equals(c.q("dictcode")) ? eventTypes.deepCopy() : new JsonArray());
            return o;
        });
        cloud.route("app/log/gateway", false, c -> {
            JsonArray list = new JsonArray();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject l : gatewayLogins) {
                JsonObject g = cloud.gateway(str(l, "gwno"), str(l, "gwtype"));
                if (g != null && cloud.homesOf(c.userId).contains(cloud.home(str(g, "homeid")))) {
                    mine.add(l);
                }
            }
            mine.sort((x, y) -> str(y, "createDate").compareTo(str(x, "createDate")));
            mine.forEach(l -> list.add(l.deepCopy()));
            return page(list);
        });
        cloud.route("app/log/exception", false, c -> {
            JsonObject report = c.obj().deepCopy();
            report.addProperty("userId", c.userId);
            crashReports.add(report);
            JsonObject o = report.deepCopy();
            o.addProperty("code", 200);
            return o;
        });
        // the latest firmware of a sub-device (type, model and, when known, factory, sent as gwver, gwtype, gwno); other asks as before
        java.util.function.Function<SmarthomeCloud.Call, JsonObject> versions = cloud.routeOf("app/gateway/version");
        cloud.route("app/gateway/version", false, c -> {
            for (JsonElement e : deviceFirmware) {
                JsonObject f = e.getAsJsonObject();
                if (c.q("gwver").equals(str(f, "devicetype")) && c.q("gwtype").equals(str(f, "devicemodule"))
                        && (c.q("gwno").isEmpty() || c.q("gwno").equals(str(f, "factory")))) {
                    JsonObject o = ok();
                    o.add("datas", f.deepCopy());
                    return o;
                }
            }
            return versions == null ? fail(404, "没有新版本") : versions.apply(c);
        });
        // ----- cameras -----
        cloud.route("app/ipc/talk/start", false, c -> {
            IpcCamera camera = mine(c);
            if (camera == null) {
                return fail(404, "网关不在线");
            }
            JsonObject datas = new JsonObject();
            datas.addProperty("ip", "127.0.0.1");
            datas.addProperty("port", String.valueOf(camera.talkPort()));
            datas.addProperty("sessionid", String.valueOf(20000 + (System.nanoTime() / 1000) % 10000));
            JsonObject o = ok();
            o.add("datas", datas);
            return o;
        });
        cloud.route("app/ipc/talk/stop", false, c -> ok());
        cloud.route("app/ipc/record/play", false, c -> record(c));
        cloud.route("app/ipc/record/download", false, c -> record(c));
        cloud.route("app/ipc/record/download/stop", false, c -> ok());
    }

    /** The camera named by type and gwno, when it is in one of the caller's homes. */
    private IpcCamera mine(SmarthomeCloud.Call c) {
        IpcCamera camera = camera(c.q("gwno"));
        JsonObject g = camera == null ? null : cloud.gateway(camera.device.gwno, String.valueOf(camera.device.gwtype));
        return g != null && cloud.homesOf(c.userId).contains(cloud.home(str(g, "homeid"))) ? camera : null;
    }

    /** datas.type "1" with the recording's address, or 404 when the camera or file is not there. */
    private JsonObject record(SmarthomeCloud.Call c) {
        IpcCamera camera = mine(c);
        if (camera == null) {
            return fail(404, "网关不在线");
        }
        if (camera.recording(c.q("filename")) == null) {
            return fail(50014, "tf卡文件不存在");
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("type", "1");
        datas.addProperty("url", camera.recordUrl(c.q("filename")));
        JsonObject o = ok();
        o.add("datas", datas);
        return o;
    }
}
