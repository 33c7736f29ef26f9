// Stand-in for a LAN gateway's event and alarm log (kept by the gateway itself, not to be had here).
package stubs.host.smarthome;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The gateway's records, as a {@link GatewayDevice.Extension}: each device comes online when the
 * gateway starts (event 130), each control it carries out is an event 133; alarms are events below
 * 128 that the gateway raised. event/recoder_get and alarm/recoder_get answer the newest records
 * ({number, offset}) as "recoderlist" with lastpack 1. It also upgrades its sub-devices' firmware
 * (device/firmware/upgrade): it fetches the image from the cloud's file host, pushes the progress
 * and takes the image's version.
 */
public final class GatewayRecords implements GatewayDevice.Extension {
    private final GatewayDevice gateway;
    private final List<JsonObject> events = new CopyOnWriteArrayList<>();
    private final List<JsonObject> alarms = new CopyOnWriteArrayList<>();
    private int nextId = 1;

    /** the cloud's file host (path -> bytes), where firmware images are fetched */
    private final java.util.function.Function<String, byte[]> files;

    GatewayRecords(GatewayDevice gateway, java.util.function.Function<String, byte[]> files) {
        this.gateway = gateway;
        this.files = files;
        for (JsonObject d : gateway.devices()) {
            events.add(0, record(d, 1, 130, 1, LocalDateTime.now().minusHours(3)));
        }
    }

    public List<JsonObject> events() {
        return events;
    }

    public List<JsonObject> alarms() {
        return alarms;
    }

    private synchronized JsonObject record(JsonObject device, int index, int eventType, int value, LocalDateTime time) {
        JsonObject r = new JsonObject();
        r.addProperty("alarmid", gateway.gwno + "-" + nextId++);
        r.addProperty("gwno", gateway.gwno);
        r.addProperty("gwtype", gateway.gwtype);
        r.addProperty("mac", device.get("mac").getAsString());
        r.addProperty("dev_type", device.get("dev_type").getAsInt());
        r.addProperty("name", device.get("name").getAsString());
        r.addProperty("index", index);
        r.addProperty("event_type", eventType);
        r.addProperty("value", value);
        r.addProperty("time", time.format(SmarthomeMedia.TIME));
        return r;
    }

    /** device/firmware/upgrade_progress: percent, or 101 done, 102 failed */
    private void progress(JsonObject device, String precent) throws IOException {
        GatewayDevice.pause();
        JsonObject push = new JsonObject();
        push.addProperty("subject", "device/firmware/upgrade_progress");
        push.addProperty("code", 0);
        push.addProperty("mac", device.get("mac").getAsString());
        push.addProperty("dev_type", device.get("dev_type").getAsInt());
        push.addProperty("precent", precent);
        gateway.push(push);
    }

    @Override
    public boolean handle(GatewayDevice.Sink s, JsonObject req, JsonObject r) throws IOException {
        String subject = req.has("subject") ? req.get("subject").getAsString() : "";
        switch (subject) {
            case "device/property_set": {
                JsonObject d = gateway.device(req.has("mac") ? req.get("mac").getAsString() : "");
                if (d != null && req.has("endpoints")) {
                    for (JsonElement e : req.getAsJsonArray("endpoints")) {
                        JsonObject ep = e.getAsJsonObject();
                        JsonElement value = ep.has("properties") && ep.getAsJsonArray("properties").size() > 0
                                ? ep.getAsJsonArray("properties").get(0).getAsJsonObject().get("value") : null;
                        // a record's value is a number (the app reads it as one); an object value (an air panel's state) is not one
                        events.add(0, record(d, ep.get("index").getAsInt(), 133,
                                value != null && value.isJsonPrimitive() ? value.getAsInt() : 0, LocalDateTime.now()));
                    }
                }
                return false;
            }
            case "device/firmware/upgrade": {
                JsonObject d = gateway.device(req.has("mac") ? req.get("mac").getAsString() : "");
                if (d == null) {
                    return false;
                }
                s.accept("receive_reply", r);
                JsonArray images = req.has("files") ? req.getAsJsonArray("files") : new JsonArray();
                byte[] image = images.size() == 0 ? null : files.apply(images.get(0).getAsJsonObject().get("filepath").getAsString());
                String text = image == null ? "" : new String(image, java.nio.charset.StandardCharsets.US_ASCII);
                if (!text.startsWith("version=")) {
                    progress(d, "102");
                    return true;
                }
                for (String p : new String[]{"30", "60", "100"}) {
                    progress(d, p);
                }
                d.addProperty("version", text.substring(8).trim());
                progress(d, "101");
                return true;
            }
            case "event/recoder_get":
            case "alarm/recoder_get": {
                List<JsonObject> from = subject.startsWith("event") ? events : alarms;
                int offset = req.has("offset") ? req.get("offset").getAsInt() : 0;
                int number = req.has("number") ? req.get("number").getAsInt() : 20;
                JsonArray list = new JsonArray();
                for (int i = offset; i < from.size() && i < offset + number; i++) {
                    list.add(from.get(i));
                }
                r.add("recoderlist", list);
                r.addProperty("lastpack", 1);
                r.addProperty("pack_seq", 0);
                s.accept("receive_reply", r);
                return true;
            }
            default:
                return false;
        }
    }
}
