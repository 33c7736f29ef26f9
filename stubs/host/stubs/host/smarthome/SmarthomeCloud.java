// Stand-in for the smart-home cloud HTTP API (the real cloud cannot be had here): the paths of the app's IHttpService.
package stubs.host.smarthome;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The smart-home cloud on loopback, under /api/ of a given HttpServer (the community stand-in's).
 * Every request carries headers sign, timeStamp and Authorization; Authorization must be a live
 * access token (checked by the token function, the community server's sessions), and the sign is
 * recomputed as the app computes it: {appKey, Authorization, version v1 (except login/logout),
 * timeStamp, query parameters} without empty values, sorted "k=v&..." + sign key, HMAC-SHA1, MD5 hex,
 * Base64. Replies are the app's beans ({code:200,...}); state lives in memory, seeded from
 * /smarthome-seed.json.
 */
public final class SmarthomeCloud {
    public static final String PREFIX = "/api/";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    public static final int OK = 200;
    public static final int BAD_SIGN = 4001;
    public static final int BAD_TOKEN = 401;

    /** user id -> its homes, etc.; all JSON in the app's shapes */
    private final List<JsonObject> homes = new CopyOnWriteArrayList<>();
    private final List<JsonObject> gateways = new CopyOnWriteArrayList<>();
    private final List<JsonObject> devices = new CopyOnWriteArrayList<>();
    private final List<JsonObject> scenes = new CopyOnWriteArrayList<>();
    private final List<JsonObject> logs = new CopyOnWriteArrayList<>();
    /** sub-accounts: {id, masterid, username, nickname, password, ismodify, homeIds[]} */
    private final List<JsonObject> subAccounts = new CopyOnWriteArrayList<>();
    private final Map<String, JsonObject> alarmRings = new ConcurrentHashMap<>();
    private final Map<String, String> mqttSecrets = new ConcurrentHashMap<>();
    private JsonArray timezones;
    private JsonArray gatewayVersions;
    private JsonObject appVersion;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Function<String, String> userOfToken;
    /** further token issuers (the cloud's own log-ins), asked when the community does not know a token */
    private final List<Function<String, String>> tokenIssuers = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** paths answered without a live token */
    private final java.util.Set<String> open = ConcurrentHashMap.newKeySet();
    private volatile String mqttHost = "127.0.0.1";
    private volatile int mqttPort;
    private int nextId = 100;

    private interface Route {
        JsonObject answer(Call call);
    }

    /** One request: its user, query parameters and JSON body. */
    public static final class Call {
        public final String userId;
        public final Map<String, String> query;
        public final JsonElement body;

        Call(String userId, Map<String, String> query, JsonElement body) {
            this.userId = userId;
            this.query = query;
            this.body = body;
        }

        String q(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        JsonObject obj() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    /** paths whose sign covers only timeStamp (no version) */
    private static final List<String> NO_VERSION = List.of("app/user/login", "app/user/logout");
    /** paths that carry no sign */
    private static final List<String> UNSIGNED = List.of("app/version/latest", "app/gateway/version", "app/sms/captcha",
            "app/ipc/record/download/start", "app/ipc/video/change", "app/ipc/record/stream/start", "app/ipc/record/stream/stop");

    /**
     * @param userOfToken maps an access token to its user id, or null when the token is not live
     */
    public SmarthomeCloud(HttpServer server, Function<String, String> userOfToken) {
        this.userOfToken = userOfToken;
        open.add("app/version/latest");
        reset();
        registerRoutes();
        server.createContext(PREFIX, this::serve);
    }

    /** Adds or replaces the answer for a path under /api/ (open: answered without a live token). */
    public void route(String path, boolean open, Function<Call, JsonObject> answer) {
        routes.put(path, answer::apply);
        if (open) {
            this.open.add(path);
        }
    }

    /** The answer for a path under /api/, or null (to build on it). */
    public Function<Call, JsonObject> routeOf(String path) {
        Route r = routes.get(path);
        return r == null ? null : r::answer;
    }

    /** Another issuer of tokens (token without "Bearer " -> user id, or null). */
    public void acceptTokens(Function<String, String> issuer) {
        tokenIssuers.add(issuer);
    }

    /** The user whose token this is ("Bearer " optional), or null. */
    public String userOf(String header) {
        String token = header.startsWith("Bearer ") ? header.substring(7) : header;
        String user = userOfToken.apply(token);
        for (int i = 0; user == null && i < tokenIssuers.size(); i++) {
            user = tokenIssuers.get(i).apply(token);
        }
        return user;
    }

    /** Where getMqttAddress points the app (the MQTT relay). */
    public void setMqttAddress(String host, int port) {
        this.mqttHost = host;
        this.mqttPort = port;
    }

    /** The secret key issued to a user with its MQTT address; the broker accepts it as the password. */
    public String mqttSecret(String userId) {
        return mqttSecrets.computeIfAbsent(userId, k -> UUID.randomUUID().toString().replace("-", ""));
    }

    /** A fresh parse of /smarthome-seed.json (the cloud's, the accounts' and the media's seed). */
    static JsonObject seed() {
        try (InputStream in = SmarthomeCloud.class.getResourceAsStream("/smarthome-seed.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("smarthome-seed.json missing", e);
        }
    }

    public synchronized void reset() {
        JsonObject seed = seed();
        homes.clear();
        gateways.clear();
        devices.clear();
        scenes.clear();
        logs.clear();
        subAccounts.clear();
        alarmRings.clear();
        seed.getAsJsonArray("homes").forEach(e -> homes.add(e.getAsJsonObject().deepCopy()));
        seed.getAsJsonArray("gateways").forEach(e -> gateways.add(e.getAsJsonObject().deepCopy()));
        if (seed.has("logs")) {
            seed.getAsJsonArray("logs").forEach(e -> logs.add(e.getAsJsonObject().deepCopy()));
        }
        timezones = seed.getAsJsonArray("timezones");
        gatewayVersions = seed.getAsJsonArray("gatewayVersions");
        appVersion = seed.getAsJsonObject("appVersion");
    }

    // ---------- state, for tests ----------
    public List<JsonObject> homes() {
        return homes;
    }

    public List<JsonObject> gateways() {
        return gateways;
    }

    public List<JsonObject> devices() {
        return devices;
    }

    /** Scenes the app saved (app/scene/save), in its SceneHttpGetBean shape. */
    public List<JsonObject> scenes() {
        return scenes;
    }

    /** The alarm ringtone setting a user saved (app/alarm/ring), or null. */
    public JsonObject alarmRing(String userId) {
        return alarmRings.get(userId);
    }

    public JsonObject home(String id) {
        synchronized (homes) {
            for (JsonObject h : homes) {
                if (id.equals(str(h, "id"))) {
                    return h;
                }
            }
        }
        return null;
    }

    public JsonObject gateway(String gwno, String gwtype) {
        synchronized (gateways) {
            for (JsonObject g : gateways) {
                if (gwno.equals(str(g, "gwno")) && gwtype.equals(str(g, "gwtype"))) {
                    return g;
                }
            }
        }
        return null;
    }

    private synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("msg", "成功");
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject page(JsonArray list) {
        JsonObject datas = new JsonObject();
        datas.addProperty("count", list.size());
        datas.addProperty("curPageNO", 1);
        datas.addProperty("offset", 0);
        datas.add("resultList", list);
        JsonObject o = ok();
        o.add("datas", datas);
        return o;
    }

    List<JsonObject> homesOf(String userId) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (homes) {
            for (JsonObject h : homes) {
                if (userId.equals(str(h, "masterid"))) {
                    out.add(h);
                }
            }
        }
        return out;
    }

    private boolean ownsHome(String userId, String homeId) {
        JsonObject h = home(homeId);
        return h != null && userId.equals(str(h, "masterid"));
    }

    private void registerRoutes() {
        // ----- account -----
        // the user's own routes (info, log-in, ...): SmarthomeAccounts
        routes.put("app/version/latest", c -> {
            JsonObject o = ok();
            o.add("datas", appVersion.deepCopy());
            return o;
        });
        routes.put("app/mqtt/address", c -> {
            if (mqttPort == 0) {
                return fail(-1, "MQTT服务未启动");
            }
            JsonObject address = new JsonObject();
            address.addProperty("host", mqttHost);
            address.addProperty("port", String.valueOf(mqttPort));
            address.addProperty("secretkey", mqttSecret(c.userId));
            JsonObject o = ok();
            o.add("address", address);
            o.add("backupaddress", new JsonArray());
            return o;
        });

        // ----- sub-accounts of the signed-in (master) user -----
        routes.put("app/subaccount/list", c -> {
            JsonArray list = new JsonArray();
            synchronized (subAccounts) {
                for (JsonObject a : subAccounts) {
                    if (c.userId.equals(str(a, "masterid"))) {
                        JsonObject x = a.deepCopy();
                        x.remove("password");
                        x.remove("homeIds");
                        list.add(x);
                    }
                }
            }
            return page(list);
        });
        routes.put("app/subaccount/add", c -> {
            JsonObject b = c.obj();
            if (str(b, "username").isEmpty() || str(b, "password").isEmpty()) {
                return fail(1001, "账号和密码不能为空");
            }
            synchronized (subAccounts) {
                for (JsonObject a : subAccounts) {
                    if (str(a, "username").equals(str(b, "username"))) {
                        return fail(1002, "账号已存在");
                    }
                }
            }
            JsonObject a = b.deepCopy();
            a.addProperty("id", newId("u"));
            a.addProperty("masterid", c.userId);
            a.add("homeIds", new JsonArray());
            subAccounts.add(a);
            JsonObject o = ok();
            o.addProperty("datas", str(a, "id"));
            return o;
        });
        routes.put("app/subaccount/delete", c -> {
            for (String id : c.q("id").split(",")) {
                subAccounts.removeIf(a -> id.equals(str(a, "id")) && c.userId.equals(str(a, "masterid")));
            }
            return ok();
        });
        routes.put("app/subaccount/update", c -> {
            JsonObject b = c.obj();
            JsonObject a = subAccount(c.userId, str(b, "id"));
            if (a == null) {
                return fail(404, "子账号不存在");
            }
            for (String k : new String[]{"nickname", "password", "ismodify"}) {
                if (!str(b, k).isEmpty()) {
                    a.addProperty(k, str(b, k));
                }
            }
            return ok();
        });
        routes.put("app/subaccount/homes", c -> {
            JsonObject a = subAccount(c.userId, c.q("appuserid"));
            JsonArray list = new JsonArray();
            if (a != null) {
                for (JsonElement id : a.getAsJsonArray("homeIds")) {
                    JsonObject h = home(id.getAsString());
                    if (h != null) {
                        list.add(h.deepCopy());
                    }
                }
            }
            return page(list);
        });
        routes.put("app/subaccount/bindhome", c -> {
            JsonObject a = subAccount(c.userId, c.q("subAccountUserId"));
            if (a == null) {
                return fail(404, "子账号不存在");
            }
            JsonArray ids = new JsonArray();
            for (String id : c.q("homeIds").split(",")) {
                if (ownsHome(c.userId, id)) {
                    ids.add(id);
                }
            }
            a.add("homeIds", ids);
            return ok();
        });

        // ----- homes and rooms -----
        routes.put("app/home/list", c -> {
            JsonArray list = new JsonArray();
            String name = c.q("homename");
            for (JsonObject h : homesOf(c.userId)) {
                if (name.isEmpty() || str(h, "homename").contains(name)) {
                    list.add(h.deepCopy());
                }
            }
            return page(list);
        });
        routes.put("app/home/save", c -> {
            JsonObject b = c.obj();
            JsonObject home = new JsonObject();
            String id = newId("h");
            home.addProperty("id", id);
            home.addProperty("homename", str(b, "homename"));
            home.addProperty("masterid", c.userId);
            JsonArray rooms = new JsonArray();
            if (b.has("rooms") && b.get("rooms").isJsonArray()) {
                int n = 1;
                for (JsonElement e : b.getAsJsonArray("rooms")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", newId("r"));
                    r.addProperty("homeid", id);
                    r.addProperty("roomname", e.isJsonObject() ? str(e.getAsJsonObject(), "roomname") : e.getAsString());
                    r.addProperty("roomtype", 0);
                    r.addProperty("nindex", n++);
                    rooms.add(r);
                }
            }
            home.add("rooms", rooms);
            homes.add(home);
            return ok();
        });
        routes.put("app/home/update", c -> {
            JsonObject b = c.obj();
            JsonObject h = home(str(b, "id"));
            if (h == null || !ownsHome(c.userId, str(b, "id"))) {
                return fail(404, "家庭不存在");
            }
            if (!str(b, "homename").isEmpty()) {
                h.addProperty("homename", str(b, "homename"));
            }
            return ok();
        });
        Route deleteHomes = c -> {
            for (String id : c.q("ids").split(",")) {
                if (ownsHome(c.userId, id)) {
                    homes.remove(home(id));
                    synchronized (gateways) {
                        gateways.removeIf(g -> id.equals(str(g, "homeid")));
                    }
                }
            }
            return ok();
        };
        routes.put("app/home/delete", deleteHomes);
        routes.put("app/home/unbind", deleteHomes);
        routes.put("app/room/list", c -> {
            JsonObject h = home(c.q("homeid"));
            JsonArray list = new JsonArray();
            if (h != null && ownsHome(c.userId, c.q("homeid"))) {
                for (JsonElement r : h.getAsJsonArray("rooms")) {
                    JsonObject room = r.getAsJsonObject().deepCopy();
                    int count = 0;
                    synchronized (devices) {
                        for (JsonObject d : devices) {
                            if (str(room, "id").equals(str(d, "roomid"))) {
                                count++;
                            }
                        }
                    }
                    room.addProperty("countDevice", count);
                    list.add(room);
                }
            }
            return page(list);
        });
        routes.put("app/room/add", c -> {
            JsonObject b = c.obj();
            JsonObject h = home(str(b, "homeid"));
            if (h == null || !ownsHome(c.userId, str(b, "homeid"))) {
                return fail(404, "家庭不存在");
            }
            if (str(b, "roomname").isEmpty()) {
                return fail(1001, "房间名称不能为空");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", newId("r"));
            r.addProperty("homeid", str(b, "homeid"));
            r.addProperty("roomname", str(b, "roomname"));
            r.addProperty("roomtype", b.has("roomtype") ? b.get("roomtype").getAsString() : "0");
            synchronized (homes) {
                r.addProperty("nindex", h.getAsJsonArray("rooms").size() + 1);
                h.getAsJsonArray("rooms").add(r);
            }
            return ok();
        });
        routes.put("app/room/update", c -> {
            JsonObject b = c.obj();
            JsonObject r = room(str(b, "id"));
            if (r == null) {
                return fail(404, "房间不存在");
            }
            r.addProperty("roomname", str(b, "roomname"));
            return ok();
        });
        routes.put("app/room/delete", c -> {
            for (String id : c.q("ids").split(",")) {
                synchronized (homes) {
                    for (JsonObject h : homes) {
                        if (ownsHome(c.userId, str(h, "id"))) {
                            JsonArray rooms = h.getAsJsonArray("rooms");
                            for (int i = rooms.size() - 1; i >= 0; i--) {
                                if (id.equals(str(rooms.get(i).getAsJsonObject(), "id"))) {
                                    rooms.remove(i);
                                }
                            }
                        }
                    }
                }
            }
            return ok();
        });
        // homeroomArray: the rooms' names and order; roomdeviceRel: device -> room
        Route sync = c -> {
            JsonObject b = c.obj();
            if (b.has("homeroomArray") && b.get("homeroomArray").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("homeroomArray")) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject r = room(str(in, "id"));
                    if (r != null) {
                        if (!str(in, "roomname").isEmpty()) {
                            r.addProperty("roomname", str(in, "roomname"));
                        }
                        if (!str(in, "nindex").isEmpty()) {
                            r.addProperty("nindex", str(in, "nindex"));
                        }
                    }
                }
            }
            if (b.has("roomdeviceRel") && b.get("roomdeviceRel").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("roomdeviceRel")) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject d = device(str(in, "mac"));
                    if (d == null) {
                        d = new JsonObject();
                        d.addProperty("mac", str(in, "mac"));
                        devices.add(d);
                    }
                    d.addProperty("roomid", str(in, "id"));
                    d.addProperty("homeid", str(in, "homeid"));
                }
            }
            return ok();
        };
        routes.put("app/room/sync", sync);
        routes.put("app/room/device/sync", sync);

        // ----- gateways and devices -----
        routes.put("app/gateway/list", c -> {
            JsonArray list = new JsonArray();
            if (ownsHome(c.userId, c.q("homeid"))) {
                synchronized (gateways) {
                    for (JsonObject g : gateways) {
                        if (c.q("homeid").equals(str(g, "homeid"))) {
                            list.add(g.deepCopy());
                        }
                    }
                }
            }
            JsonObject o = ok();
            o.add("datas", list);
            return o;
        });
        routes.put("app/gateway/bind", c -> {
            JsonObject b = c.obj();
            String homeId = str(b, "homeId");
            if (!ownsHome(c.userId, homeId)) {
                return fail(404, "家庭不存在");
            }
            JsonObject g = gateway(str(b, "gwno"), str(b, "gwtype"));
            if (g != null && !homeId.equals(str(g, "homeid"))) {
                return fail(50012, "网关已被其他家庭绑定");
            }
            if (g == null) {
                g = new JsonObject();
                g.addProperty("id", newId("g"));
                gateways.add(g);
            }
            g.addProperty("gwno", str(b, "gwno"));
            g.addProperty("gwtype", Integer.parseInt(str(b, "gwtype")));
            g.addProperty("gwname", str(b, "gwname"));
            g.addProperty("ipwlan0", str(b, "ipwlan0"));
            g.addProperty("ipeth0", str(b, "ipeth0"));
            g.addProperty("homeid", homeId);
            g.addProperty("gwmodule", str(b, "gwmodule"));
            g.addProperty("version", str(b, "iversion"));
            g.addProperty("zonename", str(b, "zonename"));
            g.addProperty("state", 1);
            return ok();
        });
        routes.put("app/gateway/rename", c -> {
            JsonObject g = gateway(c.q("gwno"), c.q("gwtype"));
            if (g == null || !ownsHome(c.userId, str(g, "homeid"))) {
                return fail(404, "网关不存在");
            }
            g.addProperty("gwname", c.q("name"));
            return ok();
        });
        routes.put("app/gateway/delete", c -> {
            JsonObject g = gateway(c.q("gwno"), c.q("gwtype"));
            if (g == null || !ownsHome(c.userId, str(g, "homeid"))) {
                return fail(404, "网关不存在");
            }
            gateways.remove(g);
            return ok();
        });
        routes.put("app/gateway/info", c -> {
            JsonObject g = gateway(c.q("id"), c.q("gwtype"));
            JsonObject o = ok();
            o.addProperty("msg", g == null ? "" : str(g, "homeid"));
            return o;
        });
        routes.put("app/gateway/version", c -> {
            JsonObject datas = null;
            for (JsonElement e : gatewayVersions) {
                // the app sends the gateway's type as gwver (its model as gwtype)
                if (c.q("gwver").equals(str(e.getAsJsonObject(), "gwtype"))) {
                    datas = e.getAsJsonObject().deepCopy();
                }
            }
            if (datas == null) {
                return fail(404, "没有新版本");
            }
            JsonObject o = ok();
            o.add("datas", datas);
            return o;
        });
        routes.put("app/timezone/list", c -> {
            JsonObject o = ok();
            o.add("datas", timezones.deepCopy());
            return o;
        });
        routes.put("app/device/add", c -> {
            JsonObject b = c.obj();
            JsonObject d = device(str(b, "mac"));
            if (d == null) {
                d = new JsonObject();
                devices.add(d);
            }
            for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                d.add(e.getKey(), e.getValue());
            }
            d.addProperty("homeid", homeOfGateway(str(b, "gwno"), str(b, "gwtype")));
            return ok();
        });
        routes.put("app/device/delete", c -> {
            if (c.body != null && c.body.isJsonArray()) {
                for (JsonElement e : c.body.getAsJsonArray()) {
                    // the app sends its DeviceBean list: {mac, type} per device
                    devices.remove(device(str(e.getAsJsonObject(), "mac")));
                }
            }
            return ok();
        });
        routes.put("app/device/list", c -> {
            JsonArray list = new JsonArray();
            synchronized (devices) {
                for (JsonObject d : devices) {
                    if (c.q("gwid").equals(str(d, "gwno") + str(d, "gwtype"))) {
                        list.add(d.deepCopy());
                    }
                }
            }
            return page(list);
        });
        routes.put("app/device/sync", c -> ok());

        // ----- scenes, alarms, logs -----
        routes.put("app/scene/save", c -> {
            JsonObject b = c.obj();
            scenes.removeIf(s -> str(s, "scene_uuid").equals(str(b, "scene_uuid")));
            scenes.add(b.deepCopy());
            JsonObject o = b.deepCopy();
            o.addProperty("code", OK);
            return o;
        });
        routes.put("app/scene/delete", c -> {
            for (String id : c.q("ids").split(",")) {
                scenes.removeIf(s -> id.equals(str(s, "scene_uuid")));
            }
            return ok();
        });
        routes.put("app/scene/list", c -> {
            JsonArray list = new JsonArray();
            synchronized (scenes) {
                for (JsonObject s : scenes) {
                    if (c.q("gwno").equals(str(s, "gwno"))) {
                        list.add(s.deepCopy());
                    }
                }
            }
            return page(list);
        });
        routes.put("app/alarm/list", c -> page(new JsonArray()));
        routes.put("app/alarm/delete", c -> ok());
        routes.put("app/dict/items", c -> {
            JsonObject o = ok();
            o.add("datas", new JsonArray());
            return o;
        });
        routes.put("app/alarm/ring", c -> {
            if (c.body != null && c.body.isJsonObject()) {
                alarmRings.put(c.userId, c.obj().deepCopy());
            }
            JsonObject o = alarmRings.getOrDefault(c.userId, new JsonObject()).deepCopy();
            if (!o.has("alarmRing")) {
                o.addProperty("alarmRing", "0"); // the system's default sound until the user picks one
            }
            o.addProperty("code", OK);
            return o;
        });
        Route logList = c -> {
            JsonArray list = new JsonArray();
            synchronized (logs) {
                for (JsonObject l : logs) {
                    if (c.userId.equals(str(l, "userId"))) {
                        list.add(l.deepCopy());
                    }
                }
            }
            return page(list);
        };
        routes.put("app/log/list", logList);
        routes.put("app/log/gateway", logList);
        routes.put("app/log/operate", c -> {
            for (JsonElement e : c.obj().getAsJsonArray("jsonArray")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("userId", c.userId);
                l.addProperty("createDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                logs.add(l);
            }
            JsonObject o = c.obj().deepCopy();
            o.addProperty("code", OK);
            return o;
        });
        routes.put("app/log/exception", c -> {
            JsonObject o = c.obj().deepCopy();
            o.addProperty("code", OK);
            return o;
        });
    }

    private JsonObject subAccount(String masterId, String id) {
        synchronized (subAccounts) {
            for (JsonObject a : subAccounts) {
                if (id.equals(str(a, "id")) && masterId.equals(str(a, "masterid"))) {
                    return a;
                }
            }
        }
        return null;
    }

    private JsonObject room(String id) {
        synchronized (homes) {
            for (JsonObject h : homes) {
                for (JsonElement r : h.getAsJsonArray("rooms")) {
                    if (id.equals(str(r.getAsJsonObject(), "id"))) {
                        return r.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private JsonObject device(String mac) {
        synchronized (devices) {
            for (JsonObject d : devices) {
                if (mac.equals(str(d, "mac"))) {
                    return d;
                }
            }
        }
        return null;
    }

    private String homeOfGateway(String gwno, String gwtype) {
        JsonObject g = gateway(gwno, gwtype);
        return g == null ? "" : str(g, "homeid");
    }

    /** The sign the app computes for these values. */
    public static String sign(Map<String, String> params) {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()) {
                keys.add(e.getKey());
            }
        }
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            sb.append(k).append('=').append(params.get(k)).append('&');
        }
        String plain = sb.substring(0, sb.length() - 1) + SIGN_KEY;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SIGN_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hmac = mac.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] md5 = MessageDigest.getInstance("MD5").digest(hmac);
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return Base64.getEncoder().encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, gson.toJson(fail(404, "接口不存在")));
                return;
            }
            Map<String, String> query = new LinkedHashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                    String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                    query.put(k, v);
                }
            }
            byte[] bytes;
            try (InputStream in = ex.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            JsonElement body = bytes.length == 0 ? null : JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            String token = ex.getRequestHeaders().getFirst("Authorization");
            String userId = token == null || token.isEmpty() ? null : userOf(token);
            if (userId == null && !open.contains(path)) {
                send(ex, 200, gson.toJson(fail(BAD_TOKEN, "token过期")));
                return;
            }
            if (!UNSIGNED.contains(path)) {
                Map<String, String> signed = new HashMap<>(query);
                signed.put("appKey", APP_KEY);
                signed.put("Authorization", token == null ? "" : token);
                signed.put("timeStamp", ex.getRequestHeaders().getFirst("timeStamp"));
                if (!NO_VERSION.contains(path)) {
                    signed.put("version", "v1");
                }
                if (!sign(signed).equals(ex.getRequestHeaders().getFirst("sign"))) {
                    send(ex, 200, gson.toJson(fail(BAD_SIGN, "签名错误")));
                    return;
                }
            }
            JsonObject reply;
            try {
                reply = route.answer(new Call(userId == null ? "" : userId, query, body));
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = fail(500, "服务器错误");
            }
            send(ex, 200, gson.toJson(reply));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }
}
