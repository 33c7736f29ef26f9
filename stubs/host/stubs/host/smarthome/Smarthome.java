// Stand-in for the smart-home side of the world (cloud API, LAN gateways): starts them together on loopback.
package stubs.host.smarthome;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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
    /** the home network's broadcast address for gateway discovery: every gateway answers */
    private final DatagramSocket discovery;
    public final SmarthomeFiles files;
    public final SmarthomeAccounts accounts;
    public final SmarthomeMedia media;

    private Smarthome(HttpServer http, Function<String, String> userOfToken) {
        cloud = new SmarthomeCloud(http, userOfToken);
        for (JsonObject g : cloud.gateways()) {
            gateways.add(gatewayFromSeed(g));
        }
        try {
            // The real gateways answer a scan broadcast on the home network. This stub binds one
            // loopback socket on a free port instead, and each scan it receives gets one reply
            // frame from every gateway in the list, including those added by newGateway.
            discovery = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0));
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1", e);
        }
        Thread t = new Thread(this::discoveryLoop, "gateway-discovery");
        t.setDaemon(true);
        t.start();
        files = new SmarthomeFiles(http);
        accounts = new SmarthomeAccounts(cloud, files);
        media = new SmarthomeMedia(cloud, files, gateways);
        mqtt = MqttRelay.start((user, password) -> password.equals(cloud.mqttSecret(user)), this::gateway);
        cloud.setMqttAddress("127.0.0.1", mqtt.port());
    }

    /** Back to the seed (tests): the cloud's state and every seeded gateway's; gateways added later are switched off. */
    public synchronized void reset() {
        cloud.reset();
        accounts.reset();
        for (GatewayDevice g : new ArrayList<>(gateways)) {
            JsonObject seed = null;
            for (JsonObject s : cloud.gateways()) {
                if (s.get("gwno").getAsString().equals(g.gwno)) {
                    seed = s;
                }
            }
            if (seed == null) {
                gateways.remove(g);
                g.close();
            } else {
                g.reset(seed.get("homeid").getAsString(), seed.get("gwname").getAsString(), seedDevices(seed, "devices"), seedDevices(seed, "pairable"));
                seed.remove("devices");
                seed.remove("pairable");
            }
        }
    }

    private static List<JsonObject> seedDevices(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                out.add(device(e.getAsJsonObject()));
            }
        }
        return out;
    }

    public static Smarthome start(HttpServer http, Function<String, String> userOfToken) {
        return new Smarthome(http, userOfToken);
    }

    /** The UDP port that stands for the broadcast address (the app's smarthome.udp.port). */
    public int discoveryPort() {
        return discovery.getLocalPort();
    }

    private void discoveryLoop() {
        byte[] buf = new byte[2048];
        while (!discovery.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                discovery.receive(p);
                String text = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
                if (!text.contains("/lan/gateway/scan")) {
                    continue;
                }
                for (GatewayDevice g : gateways) {
                    byte[] frame = g.scanReplyFrame();
                    discovery.send(new DatagramPacket(frame, frame.length, p.getAddress(), p.getPort()));
                }
            } catch (IOException e) {
                return;
            }
        }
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
        seedDevices(seed, "devices").forEach(g::addDevice);
        seedDevices(seed, "pairable").forEach(g::addPairable);
        seed.remove("devices");
        seed.remove("pairable");
        return g;
    }

    private static JsonObject device(JsonObject d) {
        List<String> names = new ArrayList<>();
        d.getAsJsonArray("endpoints").forEach(x -> names.add(x.getAsString()));
        return DeviceTypes.dress(GatewayDevice.device(d.get("dev_type").getAsInt(), d.get("mac").getAsString(), d.get("name").getAsString(),
                d.get("roomid").getAsString(), d.get("roomname").getAsString(), names.toArray(new String[0])));
    }
}
