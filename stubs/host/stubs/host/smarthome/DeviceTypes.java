// Stand-in for the device side of the LAN gateway (the Zigbee devices behind a real hub cannot be had here): per-type state and commands.
package stubs.host.smarthome;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static stubs.host.smarthome.GatewayDevice.array;
import static stubs.host.smarthome.GatewayDevice.endpoint;
import static stubs.host.smarthome.GatewayDevice.pause;
import static stubs.host.smarthome.GatewayDevice.property;
import static stubs.host.smarthome.GatewayDevice.propertyReport;
import static stubs.host.smarthome.SmarthomeCloud.str;

/**
 * What each device type holds behind a {@link GatewayDevice}, and the type-specific requests the gateway
 * answers. {@link #dress} gives a seeded device the properties its
 * type reports (property_type → value, as the app's cards and screens read them); {@link #handle}
 * answers the subjects that are not plain property sets, in the reply shape the app parses, and pushes
 * the state change the way the gateway reports it.
 */
public final class DeviceTypes {
    private static final AtomicInteger PUSH_ID = new AtomicInteger(700000);
    /** the control panels of each central air conditioner (by mac), in the shape of ac_panels/get */
    private static final Map<String, JsonArray> PANELS = new ConcurrentHashMap<>();
    /** the voice commands of each super panel (by its mac): voice_name and the device it controls */
    private static final Map<String, JsonArray> VOICES = new ConcurrentHashMap<>();
    /** the virtual remotes (TV, set-top box, ... air conditioner) each infrared repeater (by mac) has learned */
    private static final Map<String, JsonArray> REMOTES = new ConcurrentHashMap<>();
    /** the floor-heating panels (sub-devices, by devid) behind each floor-heating controller (by mac) */
    private static final Map<String, JsonArray> SUBSETS = new ConcurrentHashMap<>();

    private DeviceTypes() {
    }

    /** Adds the properties (type → value) that a device of this type reports on each endpoint. */
    public static JsonObject dress(JsonObject device) {
        int type = device.get("dev_type").getAsInt();
        String mac = device.get("mac").getAsString();
        if (type == 44 || type == 102) { // 中央空调: 每个房间一个控制面板
            JsonArray panels = new JsonArray();
            panels.add(panel(mac, type, 1, "书房空调", "书房", "r5", 26));
            panels.add(panel(mac, type, 2, "主卧空调", "主卧", "r6", 24));
            PANELS.put(mac, panels);
        }
        int sceneKeysFrom = type == 82 ? 3 : type == 83 ? 4 : type == 84 ? 5 : type == 85 ? 2 : type == 86 ? 3 : type == 87 ? 4 : type == 79 ? 1 : 0;
        if (sceneKeysFrom > 0) { // 场景面板的场景键: 属性 18 是绑定的场景 uuid (空为未绑定), 其余键是灯
            for (JsonElement e : device.getAsJsonArray("endpoints")) {
                if (e.getAsJsonObject().get("index").getAsInt() >= sceneKeysFrom) {
                    JsonArray only = new JsonArray();
                    JsonObject p = new JsonObject();
                    p.addProperty("property_type", 18);
                    p.addProperty("value", "");
                    only.add(p);
                    e.getAsJsonObject().add("properties", only);
                }
            }
        }
        if (type == 45 || type == 107) { // 地暖控制器: 每个房间一个地暖面板
            JsonArray subs = new JsonArray();
            subs.add(floorPanel(device, 1, "书房地暖", "r5", "书房"));
            subs.add(floorPanel(device, 2, "主卧地暖", "r6", "主卧"));
            SUBSETS.put(mac, subs);
        }
        if (type == 100 || type == 106 || type == 109 || type == 110) { // 温控面板: 1 空调, 2 新风, 3 地暖
            JsonObject panel = panel(mac, type, 1, device.get("name").getAsString(), device.get("roomname").getAsString(),
                    device.get("roomid").getAsString(), 25);
            JsonArray panels = new JsonArray();
            panels.add(panel);
            PANELS.put(mac, panels);
            JsonArray only = new JsonArray();
            JsonObject p = new JsonObject();
            p.addProperty("property_type", 33);
            p.add("value", panel); // the same object: panel commands change the endpoint's value
            only.add(p);
            endpoint(device, 1).add("properties", only);
        }
        for (JsonElement e : device.getAsJsonArray("endpoints")) {
            JsonObject ep = e.getAsJsonObject();
            switch (type) {
                case 34: // 调光灯: 开关, 亮度
                    set(ep, 0, 1);
                    set(ep, 2, 60);
                    break;
                case 100:
                case 106:
                case 109:
                case 110:
                    if (ep.get("index").getAsInt() == 2) { // 新风: 开关, 风量档 241-243
                        set(ep, 36, 1);
                        set(ep, 17, 242);
                    } else if (ep.get("index").getAsInt() == 3) { // 地暖: 开关, 设定温度, 室温
                        set(ep, 15, 22);
                        set(ep, 6, 20);
                    }
                    break;
                case 45:
                case 107:
                case 55: // 地暖: 开关, 设定温度, 室温, 加热中
                    floorHeating(ep);
                    break;
                case 46: // 新风系统转接器: 开关, 风量 1-3
                    set(ep, 0, 1);
                    set(ep, 17, 2);
                    break;
                case 37: // 新风面板: 风量档 241-243, 开关
                    ep.getAsJsonArray("properties").remove(0);
                    set(ep, 17, 242);
                    set(ep, 36, 1);
                    break;
                case 101: // 新风面板二代: 开关, 风量 1-3
                    set(ep, 0, 1);
                    set(ep, 17, 2);
                    break;
                case 3: // 声光报警器: 报警中
                    set(ep, 0, 1);
                    break;
                case 8: // 温湿度: 温度 ℃, 湿度 %
                    set(ep, 6, 23.5);
                    set(ep, 7, 56);
                    break;
                case 58: // 空气盒子: 温度, 湿度, PM2.5, CO2, 甲醛, TVOC, PM10, 综合
                    set(ep, 6, 24);
                    set(ep, 7, 48);
                    set(ep, 8, 35);
                    set(ep, 9, 620);
                    set(ep, 10, 0.03);
                    set(ep, 11, 0.2);
                    set(ep, 12, 42);
                    set(ep, 13, 1);
                    break;
                case 26: // 无线门锁: 锁定, 电量 %
                    set(ep, 0, 1);
                    set(ep, 5, 80);
                    break;
                case 30: // 晾衣架: 照明, 风干/烘干/消毒 (高 8 位设定分钟, 低 8 位剩余分钟)
                    set(ep, 0, 0);
                    set(ep, 49, 120 << 8);
                    set(ep, 50, 60 << 8);
                    set(ep, 51, 30 << 8);
                    break;
                case 95: // 存在传感器: 有人, 光照度 Lux
                    set(ep, 0, 1);
                    set(ep, 3, 350);
                    break;
                case 92: // RGBW 调光面板 / 灯组: 开关, 亮度, 渐变, 情景, 颜色 (键号<<24|亮度<<16|饱和度<<8|色相), 快捷色
                case 97:
                    set(ep, 0, 1);
                    set(ep, 2, 80);
                    set(ep, 40, (3 << 8) + 5);
                    set(ep, 41, 0);
                    set(ep, 42, (80 << 16) + (254 << 8) + 20);
                    JsonArray keys = new JsonArray();
                    keys.add(shortcut(1, 0, 254, 100));
                    keys.add(shortcut(2, 170, 254, 60));
                    JsonObject p43 = new JsonObject();
                    p43.addProperty("property_type", 43);
                    p43.add("value", keys);
                    ep.getAsJsonArray("properties").add(p43);
                    break;
                case 28: // 情景面板: 每个键绑定的场景 (属性 14, 场景 uuid; 空为未绑定)
                case 94: {
                    JsonArray only = new JsonArray();
                    JsonObject p = new JsonObject();
                    p.addProperty("property_type", 14);
                    p.addProperty("value", "");
                    only.add(p);
                    ep.add("properties", only);
                    break;
                }
                case 51: // 窗帘电机: 开合位置 0-100
                    set(ep, 4, 50);
                    break;
                case 20: // 计量插座: 开关, 电压 V, 电流 mA, 功率 W, 电量 kWh, 通电状态
                    set(ep, 0, 1);
                    set(ep, 25, 220.5);
                    set(ep, 26, 150);
                    set(ep, 27, 33.1);
                    set(ep, 28, 1.25);
                    set(ep, 30, 2);
                    break;
                default:
                    break;
            }
        }
        return device;
    }

    /**
     * Answers a request that needs the device types' own state; false when the gateway's generic
     * handling applies.
     */
    static boolean handle(GatewayDevice g, GatewayDevice.Sink s, JsonObject req, JsonObject r) throws IOException {
        try {
            return answer(g, s, req, r);
        } catch (RuntimeException e) {
            // a request without the fields its subject needs: refused, the connection stays
            System.err.println("gateway stand-in: cannot apply " + req + ": " + e);
            r.addProperty("code", 1);
            s.accept("receive_reply", r);
            return true;
        }
    }

    private static boolean answer(GatewayDevice g, GatewayDevice.Sink s, JsonObject req, JsonObject r) throws IOException {
        switch (str(req, "subject")) {
            case "device/cfg":
                configure(g, req);
                s.accept("receive_reply", r);
                devicesUpdate(g, s);
                return true;
            case "smartplug/recoder_get":
                energyRecords(g, s, req, r);
                return true;
            case "infrared/get_dev":
                r.add("infrared_list", REMOTES.computeIfAbsent(str(req, "mac"), k -> new JsonArray()).deepCopy());
                s.accept("receive_reply", r);
                return true;
            case "infrared/add_dev": {
                JsonArray remotes = REMOTES.computeIfAbsent(str(req, "mac"), k -> new JsonArray());
                if (remoteOf(str(req, "mac"), req.get("infrared_id").getAsInt()) == null) {
                    JsonObject remote = new JsonObject();
                    for (String key : new String[]{"mac", "dev_type", "infrared_id", "name", "roomid", "roomname"}) {
                        remote.add(key, req.get(key));
                    }
                    remote.addProperty("state", 1);
                    remote.add("key_list", new JsonArray());
                    remotes.add(remote);
                } else {
                    r.addProperty("code", 1);
                }
                s.accept("receive_reply", r);
                return true;
            }
            case "infrared/del_dev": {
                JsonObject remote = remoteOf(str(req, "mac"), req.get("infrared_id").getAsInt());
                if (remote != null) {
                    REMOTES.get(str(req, "mac")).remove(remote);
                }
                s.accept("receive_reply", r);
                return true;
            }
            case "infrared/key_set":
                keySet(s, req, r);
                return true;
            case "infrared/key_del": {
                JsonObject remote = remoteOf(str(req, "mac"), req.get("infrared_id").getAsInt());
                if (remote != null && req.has("key_id")) {
                    JsonArray keys = remote.getAsJsonArray("key_list");
                    for (int i = keys.size() - 1; i >= 0; i--) {
                        if (keys.get(i).getAsJsonObject().get("key_id").getAsInt() == req.get("key_id").getAsInt()) {
                            keys.remove(i);
                        }
                    }
                }
                s.accept("receive_reply", r);
                return true;
            }
            case "dimmer_panel_info/get": {
                JsonObject d = g.device(str(req, "mac"));
                JsonArray list = new JsonArray();
                if (d != null) {
                    list.add(d.deepCopy());
                }
                r.addProperty("code", d == null ? 1 : 0);
                r.addProperty("devcnt", list.size());
                r.add("devicelist", list);
                s.accept("receive_reply", r);
                return true;
            }
            case "dimmer_panel/edit": {
                JsonObject d = g.device(str(req, "mac"));
                if (d == null) {
                    r.addProperty("code", 1);
                } else {
                    for (JsonElement p : endpoint(d, 1).getAsJsonArray("properties")) {
                        if (p.getAsJsonObject().get("property_type").getAsInt() == 43) {
                            p.getAsJsonObject().add("value", array(req, "Shortcutkey"));
                        }
                    }
                }
                s.accept("receive_reply", r);
                return true;
            }
            case "dimmer_panel/add_delete":
                lightGroup(g, req);
                s.accept("receive_reply", r);
                devicesUpdate(g, s);
                return true;
            case "scenepanel/cfg": {
                JsonObject d = g.device(str(req, "mac"));
                for (JsonElement e : array(req, "endpoints")) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject ep = d == null ? null : endpoint(d, in.get("index").getAsInt());
                    if (ep == null) {
                        r.addProperty("code", 1);
                        continue;
                    }
                    property(ep, in.get("property_type").getAsInt()).addProperty("value", in.get("choice").getAsInt() == 0 ? "" : str(in, "value"));
                }
                s.accept("receive_reply", r);
                return true;
            }
            case "voice/get":
                r.addProperty("dev_type", req.has("dev_type") ? req.get("dev_type").getAsInt() : 77);
                r.add("voice", VOICES.computeIfAbsent(str(req, "device_id"), k -> new JsonArray()).deepCopy());
                s.accept("receive_reply", r);
                return true;
            case "voice/config": {
                JsonArray voices = VOICES.computeIfAbsent(str(req, "device_id"), k -> new JsonArray());
                JsonObject v = new JsonObject();
                v.addProperty("voice_name", str(req, "voice_name"));
                v.add("devices", array(req, "devices"));
                removeVoice(voices, str(req, "voice_name"));
                voices.add(v);
                s.accept("receive_reply", r);
                return true;
            }
            case "voice/delete":
                removeVoice(VOICES.computeIfAbsent(str(req, "device_id"), k -> new JsonArray()), str(req, "voice_name"));
                s.accept("receive_reply", r);
                return true;
            case "service/call":
                serviceCall(g, s, req, r);
                return true;
            case "dev_typelist/get": {
                JsonArray list = new JsonArray();
                for (JsonObject d : g.devices()) {
                    // a device named by mac is answered whatever type is asked (the humiture screen asks as an air box)
                    if (req.has("mac") ? str(req, "mac").equals(str(d, "mac")) : d.get("dev_type").getAsInt() == req.get("dev_type").getAsInt()) {
                        list.add(d.deepCopy());
                    }
                }
                r.addProperty("devcnt", list.size());
                r.add("devicelist", list);
                s.accept("receive_reply", r);
                return true;
            }
            case "get_subset_dev_info": {
                JsonArray list = new JsonArray();
                for (JsonElement e : SUBSETS.getOrDefault(str(req, "mac"), new JsonArray())) {
                    int devid = req.has("devid") ? req.get("devid").getAsInt() : 65535;
                    if (devid == 65535 || devid == e.getAsJsonObject().get("devid").getAsInt()) {
                        list.add(e.deepCopy());
                    }
                }
                r.addProperty("devcnt", list.size());
                r.add("devicelist", list);
                s.accept("receive_reply", r);
                return true;
            }
            case "edit_subset_dev":
                editSubset(req, r);
                s.accept("receive_reply", r);
                return true;
            case "device/property_set": {
                JsonObject d = g.device(str(req, "mac"));
                if (d == null || !SUBSETS.containsKey(str(req, "mac"))) {
                    return false;
                }
                floorPanelSet(s, req, r, d);
                return true;
            }
            case "ac_panels/get": {
                JsonObject d = g.device(str(req, "mac"));
                r.addProperty("mac", str(req, "mac"));
                r.addProperty("dev_type", d == null ? 0 : d.get("dev_type").getAsInt());
                r.add("cfg_list", PANELS.getOrDefault(str(req, "mac"), new JsonArray()).deepCopy());
                s.accept("receive_reply", r);
                return true;
            }
            case "ac_panel/property_set": {
                JsonObject control = req.getAsJsonObject("panel_control");
                JsonObject p = control == null ? null : panelOf(str(req, "mac"), control.get("panel_id").getAsInt());
                if (p == null) {
                    r.addProperty("code", 1);
                    s.accept("receive_reply", r);
                    return true;
                }
                for (String key : new String[]{"on_off", "mode", "temp", "wind_speed", "wind_dir", "humidity"}) {
                    if (control.has(key)) {
                        p.add(key, control.get(key));
                    }
                }
                s.accept("receive_reply", r);
                panelReport(s, p);
                return true;
            }
            case "ac_panel/cfg": {
                JsonObject p = panelOf(str(req, "mac"), req.get("panel_id").getAsInt());
                if (p == null) {
                    r.addProperty("code", 1);
                    s.accept("receive_reply", r);
                    return true;
                }
                if (req.get("state").getAsInt() == 0) { // 删除面板
                    JsonArray panels = PANELS.get(str(req, "mac"));
                    panels.remove(p);
                    s.accept("receive_reply", r);
                    return true;
                }
                for (String key : new String[]{"panel_name", "room_name", "roomid"}) {
                    p.addProperty(key, str(req, key));
                }
                s.accept("receive_reply", r);
                panelReport(s, p);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * device/cfg: {devlist:[{mac, name, roomid, roomname, endpoints:[{index, devname}]}]}; a panel of a
     * central air conditioner or floor heating is addressed as mac + panel_id (the app's "mac&amp;panel").
     */
    private static void configure(GatewayDevice g, JsonObject req) {
        for (JsonElement e : array(req, "devlist")) {
            JsonObject in = e.getAsJsonObject();
            String mac = str(in, "mac");
            if (in.has("panel_id") && g.device(mac + "&" + str(in, "panel_id")) != null) {
                mac = mac + "&" + str(in, "panel_id");
            }
            JsonObject d = g.device(mac);
            if (d == null) {
                continue;
            }
            for (String key : new String[]{"name", "roomid", "roomname"}) {
                if (in.has(key) && !str(in, key).isEmpty()) {
                    d.addProperty(key, str(in, key));
                }
            }
            for (JsonElement x : array(in, "endpoints")) {
                JsonObject ep = endpoint(d, x.getAsJsonObject().get("index").getAsInt());
                if (ep != null && x.getAsJsonObject().has("devname")) {
                    ep.addProperty("devname", str(x.getAsJsonObject(), "devname"));
                }
            }
        }
    }

    /** The gateway's devices/update push: every device with its endpoints' names. */
    private static void devicesUpdate(GatewayDevice g, GatewayDevice.Sink s) throws IOException {
        g.pushDevicesUpdate(s, push("devices/update"));
    }

    /** A learned remote of an infrared repeater, for tests and commands. */
    public static JsonObject remoteOf(String mac, int infraredId) {
        for (JsonElement e : REMOTES.getOrDefault(mac, new JsonArray())) {
            if (e.getAsJsonObject().get("infrared_id").getAsInt() == infraredId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * infrared/key_set: property 20 starts learning key_id (answered at once; the second answer comes
     * when the remote's button has been caught, here a moment later), 32 ends learning, 22 sends a
     * learned key.
     */
    private static void keySet(GatewayDevice.Sink s, JsonObject req, JsonObject r) throws IOException {
        JsonObject remote = remoteOf(str(req, "mac"), req.get("infrared_id").getAsInt());
        int keyId = req.get("key_id").getAsInt();
        boolean learned = false;
        if (remote != null) {
            for (JsonElement k : remote.getAsJsonArray("key_list")) {
                learned |= k.getAsJsonObject().get("key_id").getAsInt() == keyId;
            }
        }
        int kind = req.get("property_type").getAsInt();
        if (remote == null || kind == 22 && !learned) {
            r.addProperty("code", 1);
            s.accept("receive_reply", r);
            return;
        }
        s.accept("receive_reply", r);
        if (kind == 20) {
            try {
                // This stub always "catches" the key after a fixed 300 ms, with no remote button
                // pressed. A real infrared repeater can only send key_set_reply once it has
                // received an infrared signal to learn.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (!learned) {
                JsonObject key = new JsonObject();
                key.addProperty("key_id", keyId);
                key.addProperty("index", remote.getAsJsonArray("key_list").size() + 1);
                remote.getAsJsonArray("key_list").add(key);
            }
            JsonObject caught = push("infrared/key_set_reply");
            caught.addProperty("mac", str(req, "mac"));
            caught.addProperty("infrared_id", req.get("infrared_id").getAsInt());
            caught.addProperty("key_id", keyId);
            s.accept("receive_reply", caught);
        }
    }

    private static JsonObject shortcut(int key, int hue, int saturation, int brightness) {
        JsonObject k = new JsonObject();
        k.addProperty("keyNum", key);
        k.addProperty("Hue", hue);
        k.addProperty("Saturation", saturation);
        k.addProperty("Brightness", brightness);
        return k;
    }

    /**
     * dimmer_panel/add_delete {GroupMac, AddOrDelete, GroupInfo:[{mac, dev_type}]}: 3 removes the light
     * group; otherwise the group (dev_type 97, created when new) takes these lights as its members.
     */
    private static void lightGroup(GatewayDevice g, JsonObject req) {
        String mac = str(req, "GroupMac");
        JsonObject group = g.device(mac);
        if (req.get("AddOrDelete").getAsInt() == 3) {
            if (group != null) {
                g.devices().remove(group);
            }
            return;
        }
        if (group == null) {
            group = dress(GatewayDevice.device(97, mac, "灯组", "000000", "", "灯组"));
            g.addDevice(group);
        }
        group.add("members", array(req, "GroupInfo"));
    }

    private static void removeVoice(JsonArray voices, String name) {
        for (int i = voices.size() - 1; i >= 0; i--) {
            if (name.equals(str(voices.get(i).getAsJsonObject(), "voice_name"))) {
                voices.remove(i);
            }
        }
    }

    /** The voice commands a super panel holds, for tests. */
    public static JsonArray voices(String panelMac) {
        return VOICES.computeIfAbsent(panelMac, k -> new JsonArray());
    }

    /**
     * service/call {endpoints:[{index, service_type, value}]}: a siren's service 0 sets its alarm
     * (value 0 silences it) and is reported; a curtain's stop (service 1 or 2) halts it where it is.
     */
    private static void serviceCall(GatewayDevice g, GatewayDevice.Sink s, JsonObject req, JsonObject r) throws IOException {
        JsonObject d = g.device(str(req, "mac"));
        if (d == null) {
            r.addProperty("code", 1);
            s.accept("receive_reply", r);
            return;
        }
        java.util.List<JsonObject> reports = new java.util.ArrayList<>();
        for (JsonElement e : array(req, "endpoints")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject ep = endpoint(d, in.get("index").getAsInt());
            if (ep != null && d.get("dev_type").getAsInt() == 3 && in.get("service_type").getAsInt() == 0) {
                set(ep, 0, in.get("value").getAsInt());
                reports.add(propertyReport(push("device/property_report"), str(d, "mac"), 3, in.get("index").getAsInt(), 0,
                        new JsonPrimitive(in.get("value").getAsInt())));
            }
        }
        s.accept("receive_reply", r);
        for (JsonObject report : reports) {
            pause();
            s.accept("send_message", report);
        }
    }

    private static void floorHeating(JsonObject ep) {
        set(ep, 0, 0);
        set(ep, 15, 22);
        set(ep, 6, 20);
        set(ep, 64, 0);
    }

    private static JsonObject floorPanel(JsonObject controller, int devid, String name, String roomId, String room) {
        JsonObject sub = GatewayDevice.device(controller.get("dev_type").getAsInt(), controller.get("mac").getAsString(), name, roomId, room, name);
        sub.addProperty("devid", devid);
        sub.addProperty("index", 1);
        floorHeating(endpoint(sub, 1));
        return sub;
    }

    /** A floor-heating panel of a controller, for tests and commands. */
    public static JsonObject floorPanelOf(String mac, int devid) {
        for (JsonElement e : SUBSETS.getOrDefault(mac, new JsonArray())) {
            if (e.getAsJsonObject().get("devid").getAsInt() == devid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** edit_subset_dev: cmdtype 1 removes the panel devid, otherwise it is named and placed (added when new). */
    private static void editSubset(JsonObject req, JsonObject r) {
        JsonArray subs = SUBSETS.get(str(req, "mac"));
        if (subs == null) {
            r.addProperty("code", 1);
            return;
        }
        int devid = req.get("devid").getAsInt();
        JsonObject sub = floorPanelOf(str(req, "mac"), devid);
        if (req.get("cmdtype").getAsInt() == 1) {
            if (sub != null) {
                subs.remove(sub);
            }
            return;
        }
        if (sub == null) {
            sub = GatewayDevice.device(req.get("dev_type").getAsInt(), str(req, "mac"), str(req, "name"), str(req, "roomid"), str(req, "roomname"), str(req, "name"));
            sub.addProperty("devid", devid);
            sub.addProperty("index", 1);
            floorHeating(endpoint(sub, 1));
            subs.add(sub);
        }
        sub.addProperty("name", str(req, "name"));
        sub.addProperty("roomid", str(req, "roomid"));
        sub.addProperty("roomname", str(req, "roomname"));
    }

    /**
     * A floor-heating controller's command: each value carries the panel (devid) in its high byte and
     * the value in its low byte (the second generation, 107, names the panel by the endpoint's index
     * instead); devid 0 is the controller itself. The report keeps that packing.
     */
    private static void floorPanelSet(GatewayDevice.Sink s, JsonObject req, JsonObject r, JsonObject d) throws IOException {
        java.util.List<JsonObject> reports = new java.util.ArrayList<>();
        for (JsonElement e : array(req, "endpoints")) {
            JsonObject in = e.getAsJsonObject();
            for (JsonElement pe : array(in, "properties")) {
                int type = pe.getAsJsonObject().get("property_type").getAsInt();
                int packed = pe.getAsJsonObject().get("value").getAsInt();
                int devid = d.get("dev_type").getAsInt() == 107 ? in.get("index").getAsInt() : packed >> 8;
                JsonObject target = devid == 0 ? d : floorPanelOf(str(d, "mac"), devid);
                if (target == null) {
                    r.addProperty("code", 1);
                    continue;
                }
                set(endpoint(target, 1), type, packed & 0xff);
                JsonObject report = push("device/property_report");
                report.addProperty("mac", str(d, "mac"));
                report.addProperty("dev_type", d.get("dev_type").getAsInt());
                report.addProperty("devid", devid);
                report.addProperty("index", in.get("index").getAsInt());
                report.addProperty("property_type", type);
                report.addProperty("value", packed);
                reports.add(report);
            }
        }
        s.accept("receive_reply", r);
        for (JsonObject report : reports) {
            pause();
            s.accept("send_message", report);
        }
    }

    private static JsonObject panel(String mac, int type, int id, String name, String room, String roomId, int temp) {
        JsonObject p = new JsonObject();
        p.addProperty("mac", mac);
        p.addProperty("dev_type", type);
        p.addProperty("panel_id", id);
        p.addProperty("panel_name", name);
        p.addProperty("room_name", room);
        p.addProperty("roomid", roomId);
        p.addProperty("state", 1);
        p.addProperty("on_off", 0);
        p.addProperty("mode", 1);
        p.addProperty("temp", temp);
        p.addProperty("wind_speed", 1);
        p.addProperty("wind_dir", 0);
        p.addProperty("humidity", 1);
        return p;
    }

    /** The panels of a central air conditioner (or thermostat), for tests. */
    public static JsonArray panels(String mac) {
        return PANELS.getOrDefault(mac, new JsonArray());
    }

    /** A panel of a central air conditioner, for tests and commands. */
    public static JsonObject panelOf(String mac, int panelId) {
        for (JsonElement e : PANELS.getOrDefault(mac, new JsonArray())) {
            if (e.getAsJsonObject().get("panel_id").getAsInt() == panelId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** ac_panel/property_report: the whole panel, flat. */
    private static void panelReport(GatewayDevice.Sink s, JsonObject panel) throws IOException {
        JsonObject push = push("ac_panel/property_report");
        for (Map.Entry<String, JsonElement> e : panel.entrySet()) {
            push.add(e.getKey(), e.getValue());
        }
        pause();
        s.accept("send_message", push);
    }

    /** Daily energy of a metering socket for the last 45 days, in one pack. */
    private static void energyRecords(GatewayDevice g, GatewayDevice.Sink s, JsonObject req, JsonObject r) throws IOException {
        JsonObject d = g.device(str(req, "mac"));
        LocalDate today = LocalDate.now();
        JsonArray list = new JsonArray();
        double total = 0;
        for (int i = 44; i >= 0; i--) {
            LocalDate day = today.minusDays(i);
            // In this stub each day's energy is computed from the date, not measured: (0.6 + (day
            // of month % 7) × 0.15), rounded to hundredths. For example, the 10th gives 0.6 + 3 ×
            // 0.15 = 1.05 kWh. A real metering socket reports the energy it actually metered. The
            // 45 records cover today back to 44 days ago, and they come back even when the mac
            // names no device.
            double kwh = Math.round((0.6 + (day.getDayOfMonth() % 7) * 0.15) * 100) / 100.0;
            total += kwh;
            JsonObject rec = new JsonObject();
            rec.addProperty("time", day.toString());
            rec.addProperty("value", kwh);
            list.add(rec);
        }
        r.addProperty("code", d == null ? 1 : 0);
        r.addProperty("mac", str(req, "mac"));
        r.addProperty("dev_type", d == null ? 0 : d.get("dev_type").getAsInt());
        r.addProperty("total", String.format("%.2f", total));
        r.addProperty("year", today.getYear());
        r.addProperty("month", today.getMonthValue());
        r.addProperty("pack_seq", 1);
        r.addProperty("lastpack", 1);
        r.add("recoderlist", list);
        s.accept("receive_reply", r);
    }

    // ---------- helpers ----------
    private static void set(JsonObject ep, int propertyType, Number value) {
        JsonArray props = ep.getAsJsonArray("properties");
        for (JsonElement p : props) {
            if (p.getAsJsonObject().get("property_type").getAsInt() == propertyType) {
                p.getAsJsonObject().addProperty("value", value);
                return;
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("property_type", propertyType);
        p.addProperty("value", value);
        props.add(p);
    }

    /** A push of the device side, numbered apart from the gateway's own. */
    private static JsonObject push(String subject) {
        return GatewayDevice.message(subject, PUSH_ID.getAndIncrement());
    }
}
