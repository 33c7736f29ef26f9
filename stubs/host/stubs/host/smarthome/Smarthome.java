// Stand-in for the smart-home side of the world (cloud API, LAN gateways): starts them together on loopback.
package stubs.host.smarthome;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * The smart-home stand-ins: the cloud API under /api/ of the given HTTP server and one
 * {@link GatewayDevice} per gateway of the seed, holding the seed's devices.
 */
public final class Smarthome {
    public final SmarthomeCloud cloud;
    public final List<GatewayDevice> gateways = new CopyOnWriteArrayList<>();
    public final MqttRelay mqtt;

    private Smarthome(HttpServer http, Function<String, String> userOfToken) {
        cloud = new SmarthomeCloud(http, userOfToken);
        for (JsonObject g : cloud.gateways()) {
            gateways.add(gatewayFromSeed(g));
        }
        mqtt = MqttRelay.start((user, password) -> password.equals(cloud.mqttSecret(user)), this::gateway);
        cloud.setMqttAddress("127.0.0.1", mqtt.port());
    }

    public static Smarthome start(HttpServer http, Function<String, String> userOfToken) {
        return new Smarthome(http, userOfToken);
    }

    public GatewayDevice gateway(String gwno) {
        for (GatewayDevice g : gateways) {
            if (g.gwno.equals(gwno)) {
                return g;
            }
        }
        return null;
    }

    /** A gateway that is switched on but bound to no home yet (to be added from the app). */
    public GatewayDevice newGateway(String gwno, int gwtype) {
        GatewayDevice g = new GatewayDevice(gwno, gwtype, "", "gateway");
        gateways.add(g);
        return g;
    }

    private static GatewayDevice gatewayFromSeed(JsonObject seed) {
        GatewayDevice g = new GatewayDevice(seed.get("gwno").getAsString(), seed.get("gwtype").getAsInt(),
                seed.get("homeid").getAsString(), seed.get("gwname").getAsString());
        if (seed.has("devices")) {
            for (JsonElement e : seed.getAsJsonArray("devices")) {
                g.addDevice(device(e.getAsJsonObject()));
            }
            seed.remove("devices");
        }
        if (seed.has("pairable")) {
            for (JsonElement e : seed.getAsJsonArray("pairable")) {
                g.addPairable(device(e.getAsJsonObject()));
            }
            seed.remove("pairable");
        }
        return g;
    }

    private static JsonObject device(JsonObject d) {
        List<String> names = new ArrayList<>();
        d.getAsJsonArray("endpoints").forEach(x -> names.add(x.getAsString()));
        return DeviceTypes.dress(GatewayDevice.device(d.get("dev_type").getAsInt(), d.get("mac").getAsString(), d.get("name").getAsString(),
                d.get("roomid").getAsString(), d.get("roomname").getAsString(), names.toArray(new String[0])));
    }
}
