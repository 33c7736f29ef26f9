// Stand-in for the smart-home cloud's MQTT relay (the real one cannot be had here): a Moquette broker on loopback with TLS, plus the relay that carries app commands to the gateway stand-ins.
package stubs.host.smarthome;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiPredicate;
import java.util.function.Function;

/**
 * The broker listens with TLS on 127.0.0.1 (server certificate from /smarthome/broker.p12, issued by
 * the test CA whose certificate the app ships as res/raw/mqttserverz). A client logs in with user =
 * its user id and password = the secret key the cloud gave it (getMqttAddress).
 * The relay watches "/app/req/&lt;user&gt;": it drops the app's on/offline notices, unwraps
 * {"topic":"/cloud/&lt;type&gt;/&lt;gwno&gt;/receive_message","payload":{...}}, hands the payload to
 * that gateway stand-in and publishes its answers to "/app/resp/&lt;user&gt;" as
 * {"topic":"/cloud/&lt;type&gt;/&lt;gwno&gt;/receive_reply","payload":{...}} and its pushes as
 * ".../send_message".
 */
public final class MqttRelay {
    private final Server broker = new Server();
    private final int port;
    private final Function<String, GatewayDevice> gatewayByNo;
    /** "user prefix" -> the sink that publishes that gateway's answers and pushes to the user */
    private final Map<String, GatewayDevice.Sink> sinks = new ConcurrentHashMap<>();

    private MqttRelay(BiPredicate<String, String> credentials, Function<String, GatewayDevice> gatewayByNo) throws IOException {
        this.gatewayByNo = gatewayByNo;
        File dir = Files.createTempDirectory("mqtt-relay").toFile();
        File keystore = new File(dir, "broker.p12");
        try (InputStream in = MqttRelay.class.getResourceAsStream("/smarthome/broker.p12")) {
            Files.copy(in, keystore.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        port = freePort();
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(freePort()));
        p.setProperty("ssl_port", String.valueOf(port));
        p.setProperty("jks_path", keystore.getAbsolutePath());
        p.setProperty("key_store_type", "pkcs12");
        p.setProperty("key_store_password", "smarthome");
        p.setProperty("key_manager_password", "smarthome");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("data_path", dir.getAbsolutePath());
        p.setProperty("telemetry_enabled", "false");
        IAuthenticator auth = (clientId, username, password) ->
                username != null && password != null && credentials.test(username, new String(password, StandardCharsets.UTF_8));
        broker.startServer(new MemoryConfig(p), Collections.singletonList(new Relay()), null, auth, null);
    }

    /**
     * @param credentials whether (user id, password) may log in
     * @param gatewayByNo the gateway stand-in with this gwno, or null
     */
    public static MqttRelay start(BiPredicate<String, String> credentials, Function<String, GatewayDevice> gatewayByNo) {
        try {
            return new MqttRelay(credentials, gatewayByNo);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the MQTT relay", e);
        }
    }

    public int port() {
        return port;
    }

    public void stop() {
        broker.stopServer();
    }

    /** Drops every retained message (the app publishes retained), e.g. between tests. */
    public void clearRetained(String topic) {
        publish(topic, "", true);
    }

    private void publish(String topic, String payload, boolean retained) {
        MqttPublishMessage msg = MqttMessageBuilders.publish()
                .topicName(topic)
                .retained(retained)
                .qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8))
                .build();
        broker.internalPublish(msg, "cloud-relay");
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    private final class Relay extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "cloud-relay";
        }

        @Override
        public void onSessionLoopError(Throwable error) {
            error.printStackTrace();
        }

        @Override
        public void onPublish(InterceptPublishMessage msg) {
            try {
                String topic = msg.getTopicName();
                if (!topic.startsWith("/app/req/") || "cloud-relay".equals(msg.getClientID())) {
                    return;
                }
                String user = topic.substring("/app/req/".length());
                String text = msg.getPayload().toString(StandardCharsets.UTF_8);
                if (text.isEmpty()) {
                    return;
                }
                JsonObject wrapper = JsonParser.parseString(text).getAsJsonObject();
                String inner = wrapper.has("topic") ? wrapper.get("topic").getAsString() : "";
                if (inner.equals("app/onoffline") || !inner.startsWith("/cloud/") || !wrapper.has("payload")) {
                    return;
                }
                String[] parts = inner.split("/");
                // "", "cloud", type, gwno, "receive_message"
                GatewayDevice gateway = gatewayByNo.apply(parts[3]);
                if (gateway == null) {
                    return;
                }
                String prefix = "/cloud/" + parts[2] + "/" + parts[3] + "/";
                // one sink per user and gateway, so that the gateway keeps it once and pushes each message once
                GatewayDevice.Sink sink = sinks.computeIfAbsent(user + " " + prefix, k -> (kind, json) -> {
                    JsonObject out = new JsonObject();
                    out.addProperty("topic", prefix + kind);
                    out.add("payload", json);
                    publish("/app/resp/" + user, out.toString(), false);
                });
                gateway.handleCloud(wrapper.getAsJsonObject("payload"), sink);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                msg.getPayload().release();
            }
        }
    }
}
