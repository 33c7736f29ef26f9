// Stand-in for the LAN smart-home gateway (a Zigbee hub on the home network, not to be had here): TCP frames and UDP discovery.
package stubs.host.smarthome;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubs.host.smarthome.SmarthomeCloud.str;

/**
 * One gateway on loopback. TCP: frames "PACKLEN:" + 4-byte big-endian length + body, the app's body
 * being "/lan/&lt;gwtype&gt;/&lt;gwno&gt;/receive_message\r\n{json}"; replies go back as
 * ".../receive_reply\r\n{json}" and pushes as ".../send_message\r\n{json}"; its answer to a UDP
 * "/lan/gateway/scan" gives its identity (gwid, type, ip_wlan0, port, home_id, ...).
 * It holds its devices (endpoints and properties), scenes and linkages, and answers each request the
 * way the app reads it; {@link Smarthome} answers discovery for all gateways. Frames are kept ASCII (non-ASCII escaped as
 * \\uXXXX) and the length never contains the byte '/'.
 */
public final class GatewayDevice {
    public final String gwno;
    public final int gwtype;
    private volatile String homeId;
    private volatile String name;
    private volatile String timezone = "Asia/Shanghai";
    private final List<JsonObject> devices = new CopyOnWriteArrayList<>();
    /** devices that join when pairing is opened (permitjoin) */
    private final List<JsonObject> pairable = new CopyOnWriteArrayList<>();
    /** joined but not yet confirmed by device_select */
    private final List<JsonObject> joined = new CopyOnWriteArrayList<>();
    private final List<JsonObject> scenes = new CopyOnWriteArrayList<>();
    private final List<JsonObject> links = new CopyOnWriteArrayList<>();
    /** every request received, for tests */
    private final List<JsonObject> received = new CopyOnWriteArrayList<>();
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    /** cloud connections (the MQTT relay) that also get this gateway's pushes */
    private final List<Sink> cloudSinks = new CopyOnWriteArrayList<>();

    /** Where replies ("receive_reply") and pushes ("send_message") go. */
    public interface Sink {
        void accept(String kind, JsonObject json) throws IOException;
    }

    /** More of the device (e.g. a camera's side): sees each request first; true when it answered it. */
    public interface Extension {
        boolean handle(Sink s, JsonObject req, JsonObject reply) throws IOException;
    }

    private final List<Extension> extensions = new CopyOnWriteArrayList<>();

    public void extend(Extension e) {
        extensions.add(e);
    }
    private final ServerSocket tcp;
    private final Gson gson = new Gson();
    private int pushId = 900000;
    /** scenes run, linkage and scene checks, double-control groups and security settings */
    public final Scenes rules = new Scenes(this);

    public GatewayDevice(String gwno, int gwtype, String homeId, String name) {
        if (gwno.length() != 8) {
            throw new IllegalArgumentException("gwno must have 8 characters");
        }
        this.gwno = gwno;
        this.gwtype = gwtype;
        this.homeId = homeId;
        this.name = name;
        try {
            tcp = new ServerSocket();
            tcp.bind(new InetSocketAddress("127.0.0.1", 0));
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1", e);
        }
        Thread t = new Thread(this::acceptLoop, "gateway-tcp-" + gwno);
        t.setDaemon(true);
        t.start();
    }

    /** Back to the given state (tests): home, name, devices and pairable devices; no scenes, no requests seen. */
    public synchronized void reset(String homeId, String name, List<JsonObject> devices, List<JsonObject> pairable) {
        this.homeId = homeId;
        this.name = name;
        this.devices.clear();
        devices.forEach(d -> this.devices.add(d.deepCopy()));
        this.pairable.clear();
        pairable.forEach(d -> this.pairable.add(d.deepCopy()));
        joined.clear();
        scenes.clear();
        links.clear();
        received.clear();
        rules.reset();
    }

    public int tcpPort() {
        return tcp.getLocalPort();
    }

    public String homeId() {
        return homeId;
    }

    public String name() {
        return name;
    }

    public List<JsonObject> devices() {
        return devices;
    }

    public List<JsonObject> received() {
        return received;
    }

    /** The requests received with this subject. */
    public List<JsonObject> received(String subject) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : received) {
            if (subject.equals(str(r, "subject"))) {
                out.add(r);
            }
        }
        return out;
    }

    public List<JsonObject> scenes() {
        return scenes;
    }

    public List<JsonObject> links() {
        return links;
    }

    public void addDevice(JsonObject device) {
        devices.add(device);
    }

    public void addPairable(JsonObject device) {
        pairable.add(device);
    }

    public JsonObject device(String mac) {
        for (JsonObject d : devices) {
            if (mac.equals(str(d, "mac"))) {
                return d;
            }
        }
        return null;
    }

    public boolean hasClient() {
        for (Socket s : clients) {
            if (!s.isClosed()) {
                return true;
            }
        }
        return false;
    }

    public void close() {
        try {
            tcp.close();
        } catch (IOException ignored) {
        }
        for (Socket s : clients) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** A device in the app's shape with one endpoint per name and one property 0 (on/off) each. */
    public static JsonObject device(int devType, String mac, String devName, String roomId, String roomName, String... endpointNames) {
        JsonObject d = new JsonObject();
        d.addProperty("dev_type", devType);
        d.addProperty("devid", 0);
        d.addProperty("mac", mac);
        d.addProperty("name", devName);
        d.addProperty("state", 1);
        d.addProperty("roomid", roomId);
        d.addProperty("roomname", roomName);
        d.addProperty("version", "1.0");
        d.addProperty("model", "M" + devType);
        d.addProperty("manufacturers", "norvivik");
        JsonArray eps = new JsonArray();
        for (int i = 0; i < endpointNames.length; i++) {
            JsonObject ep = new JsonObject();
            ep.addProperty("index", i + 1);
            ep.addProperty("devname", endpointNames[i]);
            JsonArray props = new JsonArray();
            JsonObject p = new JsonObject();
            p.addProperty("property_type", 0);
            p.addProperty("value", 0);
            props.add(p);
            ep.add("properties", props);
            ep.add("services", new JsonArray());
            ep.add("events", new JsonArray());
            eps.add(ep);
        }
        d.add("endpoints", eps);
        return d;
    }

    // ---------- TCP ----------
    private void acceptLoop() {
        while (!tcp.isClosed()) {
            try {
                Socket s = tcp.accept();
                clients.add(s);
                Thread t = new Thread(() -> serve(s), "gateway-conn-" + gwno);
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        try (DataInputStream in = new DataInputStream(s.getInputStream())) {
            byte[] head = new byte[12];
            while (true) {
                in.readFully(head);
                if (!new String(head, 0, 8, StandardCharsets.US_ASCII).equals("PACKLEN:")) {
                    return;
                }
                int len = ((head[8] & 0xff) << 24) | ((head[9] & 0xff) << 16) | ((head[10] & 0xff) << 8) | (head[11] & 0xff);
                byte[] body = new byte[len];
                in.readFully(body);
                String text = new String(body, StandardCharsets.UTF_8);
                int brace = text.indexOf('{');
                if (brace < 0) {
                    continue;
                }
                JsonObject req = JsonParser.parseString(text.substring(brace)).getAsJsonObject();
                received.add(req);
                handle(socketSink(s), req);
            }
        } catch (IOException | RuntimeException e) {
            // connection closed
        } finally {
            clients.remove(s);
        }
    }

    private synchronized int nextPushId() {
        return pushId++;
    }

    private JsonObject reply(JsonObject req) {
        return message(str(req, "subject") + "_reply", req.has("msg_id") ? req.get("msg_id").getAsInt() : 0);
    }

    private Sink socketSink(Socket s) {
        return (kind, json) -> send(s, kind, json);
    }

    /** A request that reached the gateway through the cloud; answers and pushes go to the sink. */
    public void handleCloud(JsonObject req, Sink sink) throws IOException {
        if (!cloudSinks.contains(sink)) {
            cloudSinks.add(sink);
        }
        received.add(req);
        handle(sink, req);
    }

    private void handle(Sink s, JsonObject req) throws IOException {
        String subject = str(req, "subject");
        JsonObject r = reply(req);
        for (Extension e : extensions) {
            if (e.handle(s, req, r)) {
                return;
            }
        }
        if (rules.handle(s, req, r) || DeviceTypes.handle(this, s, req, r)) {
            return;
        }
        switch (subject) {
            case "heartbeat":
                if (homeId == null || homeId.isEmpty()) {
                    r.addProperty("code", 50012);
                }
                s.accept("receive_reply", r);
                break;
            case "devices/property_get": {
                JsonArray list = list(devices);
                r.addProperty("devcnt", list.size());
                r.add("devicelist", list);
                s.accept("receive_reply", r);
                break;
            }
            case "devicelist/get": {
                JsonArray list = new JsonArray();
                for (JsonObject d : devices) {
                    JsonObject x = bare(d);
                    x.remove("state");
                    list.add(x);
                }
                r.add("devlist", list);
                s.accept("receive_reply", r);
                break;
            }
            case "gateway/scan":
                identity(r);
                r.addProperty("timezone", timezone);
                r.addProperty("defence", rules.defence());
                s.accept("receive_reply", r);
                break;
            case "device/property_set":
                setProperties(s, req, r);
                break;
            case "device/simplecfg":
                for (JsonElement e : array(req, "devlist")) {
                    JsonObject in = e.getAsJsonObject();
                    JsonObject d = device(str(in, "mac"));
                    if (d != null) {
                        if (in.has("name")) {
                            d.addProperty("name", str(in, "name"));
                        }
                        if (in.has("roomid")) {
                            d.addProperty("roomid", str(in, "roomid"));
                            d.addProperty("roomname", str(in, "roomname"));
                        }
                    }
                }
                s.accept("receive_reply", r);
                pushDevicesUpdate(s);
                break;
            case "device/delete":
                devices.removeIf(d -> str(d, "mac").equals(str(req, "mac")));
                s.accept("receive_reply", r);
                pushDevicesUpdate(s);
                break;
            case "permitjoin":
                s.accept("receive_reply", r);
                for (JsonObject d : pairable) {
                    pairable.remove(d);
                    joined.add(d);
                    JsonObject push = message("device_new", nextPushId());
                    push.addProperty("mac", str(d, "mac"));
                    push.addProperty("dev_type", d.get("dev_type").getAsInt());
                    push.addProperty("name", str(d, "name"));
                    push.addProperty("state", 1);
                    JsonArray eps = new JsonArray();
                    for (JsonElement ep : d.getAsJsonArray("endpoints")) {
                        JsonObject e = new JsonObject();
                        e.addProperty("index", ep.getAsJsonObject().get("index").getAsInt());
                        e.addProperty("name", str(ep.getAsJsonObject(), "devname"));
                        eps.add(e);
                    }
                    push.add("endpoints", eps);
                    pause();
                    s.accept("send_message", push);
                }
                break;
            case "device_select":
                for (JsonElement e : array(req, "sel_devlist")) {
                    String mac = str(e.getAsJsonObject(), "mac");
                    for (JsonObject d : joined) {
                        if (mac.equals(str(d, "mac"))) {
                            joined.remove(d);
                            devices.add(d);
                        }
                    }
                }
                s.accept("receive_reply", r);
                pushDevicesUpdate(s);
                break;
            case "bind":
                homeId = str(req, "home_id");
                s.accept("receive_reply", r);
                break;
            case "unbind":
                homeId = "";
                if (req.has("deldev") && req.get("deldev").getAsInt() == 1) {
                    devices.clear();
                }
                s.accept("receive_reply", r);
                break;
            case "gateway/set":
                if (!str(req, "ipc_name").isEmpty()) {
                    name = str(req, "ipc_name");
                }
                s.accept("receive_reply", r);
                break;
            case "SetNameInfor":
                name = str(req, "name");
                s.accept("receive_reply", r);
                break;
            case "SetTimeZone":
                timezone = str(req, "timezone");
                s.accept("receive_reply", r);
                break;
            case "gateway/reset":
                devices.clear();
                scenes.clear();
                links.clear();
                s.accept("receive_reply", r);
                break;
            case "coordinate/infor_get":
                r.addProperty("panid16", 0x1A2B);
                r.addProperty("channel", 15);
                s.accept("receive_reply", r);
                break;
            case "scene/sync":
                r.add("scene_list", list(scenes));
                s.accept("receive_reply", r);
                break;
            case "scene/cfg":
                store(scenes, "scene_uuid", req);
                s.accept("receive_reply", r);
                break;
            case "scene/delete":
                remove(scenes, "scene_uuid", req);
                s.accept("receive_reply", r);
                break;
            case "smartlink/sync":
                r.add("linklist", list(links));
                s.accept("receive_reply", r);
                break;
            case "smartlink/cfg":
                store(links, "link_event_id", req);
                s.accept("receive_reply", r);
                break;
            case "smartlink/delete":
                remove(links, "link_event_id", req);
                s.accept("receive_reply", r);
                break;
            case "alarm/recoder_get":
            case "event/recoder_get":
                r.add("recoder_list", new JsonArray());
                s.accept("receive_reply", r);
                break;
            default:
                s.accept("receive_reply", r);
                break;
        }
    }

    /** Applies property_set, answers, then pushes one property_report per changed property. */
    private void setProperties(Sink s, JsonObject req, JsonObject r) throws IOException {
        JsonObject d = device(str(req, "mac"));
        List<JsonObject> reports = new ArrayList<>();
        if (d == null) {
            r.addProperty("code", 1);
        } else {
            apply(d, array(req, "endpoints"), (index, type, value) -> reports.add(
                    propertyReport(message("device/property_report", nextPushId()), str(d, "mac"), d.get("dev_type").getAsInt(), index, type, value)));
        }
        s.accept("receive_reply", r);
        for (JsonObject report : reports) {
            pause();
            s.accept("send_message", report);
        }
    }

    /** What is done with each property {@link #apply} has set. */
    interface Applied {
        void accept(int index, int propertyType, JsonElement value) throws IOException;
    }

    /**
     * Sets the properties of a property_set's or a scene's endpoints [{index, properties:[{property_type,
     * value}]}] on the device, one at a time, each followed by {@code then}; unknown endpoints are skipped.
     */
    static void apply(JsonObject d, JsonArray endpoints, Applied then) throws IOException {
        for (JsonElement e : endpoints) {
            JsonObject in = e.getAsJsonObject();
            int index = in.get("index").getAsInt();
            JsonObject ep = endpoint(d, index);
            if (ep == null) {
                continue;
            }
            for (JsonElement pe : array(in, "properties")) {
                JsonObject p = pe.getAsJsonObject();
                int type = p.get("property_type").getAsInt();
                JsonElement value = p.get("value");
                property(ep, type).add("value", value);
                then.accept(index, type, value);
            }
        }
    }

    private void pushDevicesUpdate(Sink s) throws IOException {
        pushDevicesUpdate(s, message("devices/update", nextPushId()));
    }

    /** The devices/update push (its head given): every device with its endpoints' names. */
    void pushDevicesUpdate(Sink s, JsonObject push) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonObject d : devices) {
            list.add(bare(d));
        }
        push.add("devlist", list);
        pause();
        s.accept("send_message", push);
    }

    /** Pushes a message of the gateway's own (a "send_message") to the app, on the LAN and through the cloud. */
    public void push(JsonObject message) throws IOException {
        message.addProperty("msg_id", nextPushId());
        broadcast(message);
    }

    /** Sends a push to every LAN client and every cloud connection. */
    private void broadcast(JsonObject message) throws IOException {
        for (Socket s : clients) {
            send(s, "send_message", message);
        }
        for (Sink sink : cloudSinks) {
            sink.accept("send_message", message);
        }
    }

    /** Pushes a property change the gateway itself noticed (e.g. a wall switch was pressed). */
    public void report(String mac, int index, int propertyType, int value) throws IOException {
        JsonObject d = device(mac);
        JsonObject ep = d == null ? null : endpoint(d, index);
        if (ep != null) {
            for (JsonElement q : ep.getAsJsonArray("properties")) {
                if (q.getAsJsonObject().get("property_type").getAsInt() == propertyType) {
                    q.getAsJsonObject().addProperty("value", value);
                }
            }
        }
        JsonObject report = propertyReport(message("device/property_report", nextPushId()), mac,
                d == null ? 0 : d.get("dev_type").getAsInt(), index, propertyType, new JsonPrimitive(value));
        broadcast(report);
    }

    /** The request as stored (without subject and msg_id), in place of the stored one with the same id. */
    private static void store(List<JsonObject> stored, String idKey, JsonObject req) {
        JsonObject x = req.deepCopy();
        x.remove("subject");
        x.remove("msg_id");
        stored.removeIf(o -> str(o, idKey).equals(str(x, idKey)));
        stored.add(x);
    }

    private static void remove(List<JsonObject> stored, String idKey, JsonObject req) {
        stored.removeIf(o -> str(o, idKey).equals(str(req, idKey)));
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        return list;
    }

    /** Who the gateway is, in its answers to a scan (TCP or UDP). */
    private void identity(JsonObject r) {
        r.addProperty("gwid", gwno);
        r.addProperty("type", gwtype);
        r.addProperty("ip_wlan0", "127.0.0.1");
        r.addProperty("port", tcpPort());
        r.addProperty("home_id", homeId == null ? "" : homeId);
        r.addProperty("version", "1.0.0");
        r.addProperty("model", "ZG-" + gwtype);
        r.addProperty("manufacturers", "norvivik");
        JsonObject c = new JsonObject();
        c.addProperty("coorversion", "2.0.1");
        c.addProperty("type", "zigbee");
        c.addProperty("model", "CC2652");
        c.addProperty("mac", "00124B00" + gwno);
        c.addProperty("manufacturers", "norvivik");
        r.add("coordinator", c);
    }

    // ---------- helpers (also DeviceTypes' and Scenes') ----------
    /** A reply's or push's head: subject, msg_id, code 0. */
    static JsonObject message(String subject, int msgId) {
        JsonObject o = new JsonObject();
        o.addProperty("subject", subject);
        o.addProperty("msg_id", msgId);
        o.addProperty("code", 0);
        return o;
    }

    /** A device/property_report: the head given, then mac, dev_type, index, property_type and value. */
    static JsonObject propertyReport(JsonObject head, String mac, int devType, int index, int propertyType, JsonElement value) {
        head.addProperty("mac", mac);
        head.addProperty("dev_type", devType);
        head.addProperty("index", index);
        head.addProperty("property_type", propertyType);
        head.add("value", value);
        return head;
    }

    /** A copy of the device as devlist gives it: endpoints without properties, services and events. */
    static JsonObject bare(JsonObject d) {
        JsonObject x = d.deepCopy();
        for (JsonElement ep : x.getAsJsonArray("endpoints")) {
            ep.getAsJsonObject().remove("properties");
            ep.getAsJsonObject().remove("services");
            ep.getAsJsonObject().remove("events");
        }
        return x;
    }

    static JsonObject endpoint(JsonObject d, int index) {
        for (JsonElement ep : d.getAsJsonArray("endpoints")) {
            if (ep.getAsJsonObject().get("index").getAsInt() == index) {
                return ep.getAsJsonObject();
            }
        }
        return null;
    }

    /** The endpoint's property of this type (the last one listed), added without a value when it has none. */
    static JsonObject property(JsonObject ep, int propertyType) {
        JsonObject own = null;
        for (JsonElement q : ep.getAsJsonArray("properties")) {
            if (q.getAsJsonObject().get("property_type").getAsInt() == propertyType) {
                own = q.getAsJsonObject();
            }
        }
        if (own == null) {
            own = new JsonObject();
            own.addProperty("property_type", propertyType);
            ep.getAsJsonArray("properties").add(own);
        }
        return own;
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static void pause() {
        try {
            Thread.sleep(60);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Escapes every non-ASCII character, so the frame's text and byte lengths agree. */
    private static String ascii(String json) {
        StringBuilder sb = new StringBuilder(json.length());
        for (char c : json.toCharArray()) {
            if (c > 127) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * One frame per write; the body is padded until no byte of its length is '/' (0x2F). Frames are
     * spaced out: the app reads 4 KB at a time and mis-splits a read holding the end of a large
     * frame and the start of the next.
     */
    private synchronized void send(Socket s, String kind, JsonObject json) throws IOException {
        pause();
        OutputStream out = s.getOutputStream();
        out.write(frame(kind, json));
        out.flush();
    }

    /** Replies (subject ending in "_reply") and pushes queued up: all their frames in one write to each LAN client. */
    public synchronized void sendTogether(JsonObject... messages) throws IOException {
        pause();
        java.io.ByteArrayOutputStream frames = new java.io.ByteArrayOutputStream();
        for (JsonObject m : messages) {
            frames.write(frame(str(m, "subject").endsWith("_reply") ? "receive_reply" : "send_message", m));
        }
        for (Socket s : clients) {
            s.getOutputStream().write(frames.toByteArray());
            s.getOutputStream().flush();
        }
    }

    /** The frame of a reply or push, its body padded as send() says. */
    private byte[] frame(String kind, JsonObject json) {
        StringBuilder body = new StringBuilder("/lan/" + gwtype + "/" + gwno + "/" + kind + "\r\n" + ascii(json.toString()));
        byte[] bytes;
        while (true) {
            bytes = body.toString().getBytes(StandardCharsets.US_ASCII);
            int n = bytes.length;
            if (((n >> 24) & 0xff) != 0x2F && ((n >> 16) & 0xff) != 0x2F && ((n >> 8) & 0xff) != 0x2F && (n & 0xff) != 0x2F
                    && ((n >> 8) & 0xff) < 0x80 && (n & 0xff) < 0x80) {
                break;
            }
            body.append(' ');
        }
        return frame(bytes);
    }

    /** "PACKLEN:", the body's length in 4 bytes (big-endian), the body. */
    private static byte[] frame(byte[] body) {
        int n = body.length;
        byte[] frame = new byte[12 + n];
        System.arraycopy("PACKLEN:".getBytes(StandardCharsets.US_ASCII), 0, frame, 0, 8);
        frame[8] = (byte) (n >> 24);
        frame[9] = (byte) (n >> 16);
        frame[10] = (byte) (n >> 8);
        frame[11] = (byte) n;
        System.arraycopy(body, 0, frame, 12, n);
        return frame;
    }

    // ---------- UDP discovery ----------
    /** The answer to a "/lan/gateway/scan" broadcast: the gateway's identity and where to reach it. */
    public byte[] scanReplyFrame() {
        JsonObject r = new JsonObject();
        r.addProperty("msg_id", 1);
        identity(r);
        r.addProperty("activation", 1);
        // a scan reply is far below 64 KB: the two high bytes of its length are 0
        return frame(("/lan/gateway/scan_reply\r\n" + ascii(r.toString())).getBytes(StandardCharsets.US_ASCII));
    }
}
