// Stand-in for the LAN gateway's scene, linkage, double-control and security logic (part of the gateway stand-in).
package stubs.host.smarthome;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubs.host.smarthome.GatewayDevice.array;
import static stubs.host.smarthome.GatewayDevice.pause;
import static stubs.host.smarthome.SmarthomeCloud.str;

/**
 * What a gateway does with one-key scenes, linkage rules, double-control groups and security, beside
 * the storage in {@link GatewayDevice}: it checks scenes and rules before storing them (a scene needs
 * a name and a device, a rule a name, a condition and an action; at most 16 of each, else code 5004),
 * runs a scene by setting its devices' properties and pushing each change, keeps the double-control
 * groups (duplex_id 1-8, two endpoints each), the security mode, delays and the modes each security
 * device (door sensor 4, infrared detectors 5 and 33) is armed in.
 */
public final class Scenes {
    /** refused as invalid; the app shows its own failure text */
    public static final int INVALID = 1;
    public static final int TOO_MANY = 5004;
    private static final int MAX = 16;
    private static final int DUPLEX_SLOTS = 8;

    private final GatewayDevice gateway;
    private final List<JsonObject> duplex = new CopyOnWriteArrayList<>();
    private volatile int defence;
    private final JsonObject delays = new JsonObject();
    /** mac -> {home, out, rest} */
    private final Map<String, JsonObject> armed = new ConcurrentHashMap<>();

    Scenes(GatewayDevice gateway) {
        this.gateway = gateway;
        reset();
    }

    /** Back to a new gateway's state: no double-control groups, disarmed, 30 s delays, no device armed. */
    public void reset() {
        duplex.clear();
        defence = 0;
        delays.addProperty("gohome_defence_time", 30);
        delays.addProperty("leavehome_defence_time", 30);
        delays.addProperty("rest_defence_time", 30);
        delays.addProperty("alarm_time", 15);
        armed.clear();
    }

    /** 0 disarmed, 1 away, 2 at home, 3 rest */
    public int defence() {
        return defence;
    }

    public JsonObject delays() {
        return delays;
    }

    /** The modes a security device is armed in ({home, out, rest}), or null. */
    public JsonObject armed(String mac) {
        return armed.get(mac);
    }

    /** The double-control groups that are set: {duplex_id, info{enable, duplex[{dev_type, mac, index}]}}. */
    public List<JsonObject> duplex() {
        return duplex;
    }

    /** Handles the request and returns true, or returns false to leave it to the gateway's storage. */
    boolean handle(GatewayDevice.Sink s, JsonObject req, JsonObject r) throws IOException {
        switch (str(req, "subject")) {
            case "scene/cfg":
                if (str(req, "scene_name").isEmpty() || array(req, "devices").size() == 0) {
                    return refuse(s, r, INVALID);
                }
                return isNew(gateway.scenes(), "scene_uuid", req) && gateway.scenes().size() >= MAX && refuse(s, r, TOO_MANY);
            case "smartlink/cfg": {
                JsonObject cond = object(req, "trg_condition");
                JsonObject action = object(req, "trg_action");
                if (str(req, "link_name").isEmpty()
                        || array(cond, "devices").size() + array(cond, "timers").size() == 0
                        || array(action, "devices").size() + array(action, "scenes").size() == 0) {
                    return refuse(s, r, INVALID);
                }
                return isNew(gateway.links(), "link_event_id", req) && gateway.links().size() >= MAX && refuse(s, r, TOO_MANY);
            }
            case "scene/set":
                runScene(s, req, r);
                return true;
            case "duplexlist/get": {
                JsonArray list = new JsonArray();
                for (int id = 1; id <= DUPLEX_SLOTS; id++) {
                    JsonObject slot = duplex(id);
                    if (slot == null) {
                        slot = new JsonObject();
                        slot.addProperty("duplex_id", id);
                    }
                    list.add(slot);
                }
                r.add("duplex_list", list);
                s.accept("receive_reply", r);
                return true;
            }
            case "duplex/cfg": {
                int id = req.has("duplex_id") ? req.get("duplex_id").getAsInt() : 0;
                JsonObject old = duplex(id);
                JsonArray pair = req.has("duplex") ? array(req, "duplex") : old == null ? new JsonArray() : array(object(old, "info"), "duplex");
                if (id < 1 || id > DUPLEX_SLOTS || pair.size() != 2) {
                    return refuse(s, r, INVALID);
                }
                JsonObject info = new JsonObject();
                info.addProperty("enable", req.has("enable") ? req.get("enable").getAsInt() : 1);
                info.add("duplex", pair.deepCopy());
                JsonObject slot = new JsonObject();
                slot.addProperty("duplex_id", id);
                slot.add("info", info);
                duplex.remove(old);
                duplex.add(slot);
                s.accept("receive_reply", r);
                return true;
            }
            case "duplex/delete":
                duplex.remove(duplex(req.has("duplex_id") ? req.get("duplex_id").getAsInt() : 0));
                s.accept("receive_reply", r);
                return true;
            case "set/defence":
                defence = req.has("defence") ? req.get("defence").getAsInt() : 0;
                s.accept("receive_reply", r);
                return true;
            case "defence/get":
                for (String key : delays.keySet()) {
                    r.add(key, delays.get(key));
                }
                r.add("cfg_list", securityDevices());
                s.accept("receive_reply", r);
                return true;
            case "defence/config":
                for (String key : delays.keySet()) {
                    if (req.has(key)) {
                        delays.add(key, req.get(key));
                    }
                }
                for (JsonElement e : array(req, "cfg_list")) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject modes = new JsonObject();
                    for (String key : new String[]{"home", "out", "rest"}) {
                        modes.addProperty(key, in.has(key) ? in.get(key).getAsInt() : 0);
                    }
                    armed.put(str(in, "mac"), modes);
                }
                s.accept("receive_reply", r);
                return true;
            default:
                return false;
        }
    }

    /** The gateway's security devices with the modes each is armed in. */
    private JsonArray securityDevices() {
        JsonArray list = new JsonArray();
        for (JsonObject d : gateway.devices()) {
            int type = d.get("dev_type").getAsInt();
            if (type != 4 && type != 5 && type != 33) {
                continue;
            }
            JsonObject c = new JsonObject();
            c.addProperty("dev_type", type);
            c.addProperty("mac", str(d, "mac"));
            c.addProperty("name", str(d, "name"));
            JsonObject modes = armed.get(str(d, "mac"));
            for (String key : new String[]{"home", "out", "rest"}) {
                c.addProperty(key, modes == null ? 0 : modes.get(key).getAsInt());
            }
            list.add(c);
        }
        return list;
    }

    /** Answers, then sets each property the scene names and pushes one property_report per change. */
    private void runScene(GatewayDevice.Sink s, JsonObject req, JsonObject r) throws IOException {
        JsonObject scene = null;
        for (JsonObject x : gateway.scenes()) {
            if (str(x, "scene_uuid").equals(str(req, "scene_uuid"))) {
                scene = x;
            }
        }
        if (scene == null) {
            refuse(s, r, INVALID);
            return;
        }
        s.accept("receive_reply", r);
        for (JsonElement de : array(scene, "devices")) {
            JsonObject sd = de.getAsJsonObject();
            JsonObject d = gateway.device(str(sd, "mac"));
            if (d == null) {
                continue;
            }
            GatewayDevice.apply(d, array(sd, "endpoints"), (index, type, value) -> {
                JsonObject head = new JsonObject(); // the gateway numbers it (msg_id) as it pushes it
                head.addProperty("subject", "device/property_report");
                head.addProperty("code", 0);
                JsonObject report = GatewayDevice.propertyReport(head, str(d, "mac"), d.get("dev_type").getAsInt(), index, type, value);
                pause();
                gateway.push(report);
            });
        }
    }

    private JsonObject duplex(int id) {
        for (JsonObject d : duplex) {
            if (d.get("duplex_id").getAsInt() == id) {
                return d;
            }
        }
        return null;
    }

    private static boolean isNew(List<JsonObject> list, String key, JsonObject req) {
        for (JsonObject x : list) {
            if (str(x, key).equals(str(req, key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean refuse(GatewayDevice.Sink s, JsonObject r, int code) throws IOException {
        r.addProperty("code", code);
        s.accept("receive_reply", r);
        return true;
    }

    private static JsonObject object(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

}
