// Stand-in for the intercom call server and its video stream server (the door stations' side, which
// cannot be had here), on 127.0.0.1 only:
//  - HTTP GET /proxyserver/ProxyServlet?houseCode=... answers "127.0.0.1,<tcp port>,<udp port>";
//  - the TCP port speaks the app's frames (magic E0 0A, 4-byte type, 4-byte length, data; little-endian):
//    a connection that registers houses (30000) is a call connection: ring(house) sends the SSRC (20010)
//    and the incoming call (20001); answer (30002), unlock (30011, answered by 20015 with 1 during a call,
//    0 otherwise) and hang-up (30003) come back; hangUp(house) is the door station hanging up (20008);
//    a connection that starts with a monitor request (30005) gets a few video frames (20023), then the
//    close packet (20026);
//  - the UDP port is the audio peer's socket, a sink.
// Each ring is recorded as a call (house, times, answered, door opened); calls() is what the REST
// stand-in's call-record endpoints read. main() serves until stdin ends and takes "ring <house>"
// and "hangup <house>" lines.
package stubs.host.intercom;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class CallServer {
    public static final int REGISTER = 30000, CALL_ACK = 30001, ANSWER = 30002, HANG_UP = 30003,
            MONITOR = 30005, UNLOCK = 30011;
    public static final int CALL = 20001, REMOTE_HANG_UP = 20008, SSRC = 20010, UNLOCK_RESULT = 20015,
            VIDEO = 20023, VIDEO_CLOSE = 20026;

    /** Frames a monitor gets before the close packet, and the gap between them. */
    public volatile int monitorFrames = 5;
    public volatile int frameGapMillis = 40;

    private final HttpServer proxy;
    private final ServerSocket tcp;
    private final DatagramSocket audio;
    private final Map<String, Connection> houses = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> pending = new ConcurrentHashMap<>();
    private final List<String> monitored = new CopyOnWriteArrayList<>();
    private final List<JsonObject> calls = new CopyOnWriteArrayList<>();
    private final AtomicInteger ids = new AtomicInteger();

    private CallServer() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        tcp = new ServerSocket(0, 50, loopback);
        audio = new DatagramSocket(new InetSocketAddress(loopback, 0));
        proxy = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        proxy.createContext("/proxyserver/ProxyServlet", ex -> {
            byte[] out = address().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
    }

    public static CallServer start() {
        try {
            CallServer server = new CallServer();
            server.proxy.start();
            Thread accept = new Thread(server::acceptLoop, "call server");
            accept.setDaemon(true);
            accept.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1", e);
        }
    }

    /** The setting the app reads (its debug server): where the proxy lookup lives. */
    public String proxyUrl() {
        return "http://127.0.0.1:" + proxy.getAddress().getPort();
    }

    /** What the proxy answers and a "Calling" push's address carries: host,tcp port,udp port. */
    public String address() {
        return "127.0.0.1," + tcp.getLocalPort() + "," + audio.getLocalPort();
    }

    /** Each call, oldest first: id, houseNo, startTime, connectTime, endTime, answerState (1 answered), lock (1 door opened). */
    public List<JsonObject> calls() {
        return calls;
    }

    public boolean isRegistered(String houseNo) {
        return houses.containsKey(key(houseNo));
    }

    /** House codes that monitors asked for, in order. */
    public List<String> monitored() {
        return monitored;
    }

    /** A door station calls the house: sent now if the house is registered, else when it registers. */
    public synchronized JsonObject ring(String houseNo) {
        JsonObject call = new JsonObject();
        call.addProperty("id", ids.incrementAndGet());
        call.addProperty("houseNo", houseNo);
        call.addProperty("startTime", now());
        call.addProperty("connectTime", "");
        call.addProperty("endTime", "");
        call.addProperty("answerState", 0);
        call.addProperty("lock", 0);
        call.addProperty("imagepath", "");
        calls.add(call);
        Connection c = houses.get(key(houseNo));
        if (c != null) {
            c.deliver(call);
        } else {
            pending.put(key(houseNo), call);
        }
        return call;
    }

    /** The door station hangs up the house's call. */
    public synchronized void hangUp(String houseNo) {
        pending.remove(key(houseNo));
        Connection c = houses.get(key(houseNo));
        if (c != null && c.call != null) {
            end(c.call);
            c.call = null;
            c.send(REMOTE_HANG_UP, new byte[0]);
        }
    }

    public void stop() {
        proxy.stop(0);
        audio.close();
        try {
            tcp.close();
        } catch (IOException ignored) {
        }
        for (Connection c : houses.values()) {
            c.close();
        }
    }

    /** 12-digit house numbers register padded with zero bytes: both sides compare 14 digits. */
    private static String key(String houseNo) {
        StringBuilder sb = new StringBuilder(houseNo.toLowerCase());
        while (sb.length() < 14) {
            sb.append('0');
        }
        return sb.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void end(JsonObject call) {
        if (call.get("endTime").getAsString().isEmpty()) {
            call.addProperty("endTime", now());
        }
    }

    private void acceptLoop() {
        while (!tcp.isClosed()) {
            try {
                Socket socket = tcp.accept();
                Thread t = new Thread(() -> new Connection(socket).serve(), "call connection");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static byte[] frame(int type, byte[] data) {
        ByteBuffer b = ByteBuffer.allocate(10 + data.length).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 0xE0).put((byte) 0x0A).putInt(type).putInt(data.length).put(data);
        return b.array();
    }

    private static byte[] intData(int value) {
        return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
    }

    private final class Connection {
        final Socket socket;
        volatile JsonObject call;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void serve() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    byte[] header = new byte[10];
                    in.readFully(header);
                    ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                    if (h.getShort() != 0x0AE0) {
                        return;
                    }
                    int type = h.getInt();
                    byte[] data = new byte[h.getInt()];
                    in.readFully(data);
                    if (type == MONITOR) {
                        stream(new String(data, 0, Math.min(14, data.length), StandardCharsets.US_ASCII));
                        return;
                    }
                    command(type, data);
                }
            } catch (IOException e) {
                // the app closed the connection
            } finally {
                synchronized (CallServer.this) {
                    houses.values().removeIf(c -> c == this);
                    if (call != null) {
                        end(call);
                    }
                }
                close();
            }
        }

        private void command(int type, byte[] data) {
            synchronized (CallServer.this) {
                switch (type) {
                    case REGISTER:
                        // 14 house-number digits, one byte each, then the sequence byte and a 0
                        StringBuilder house = new StringBuilder();
                        for (int i = 0; i < 14 && i < data.length; i++) {
                            house.append(Character.forDigit(data[i] & 0x0F, 16));
                        }
                        String key = house.toString();
                        houses.put(key, this);
                        JsonObject waiting = pending.remove(key);
                        if (waiting != null) {
                            deliver(waiting);
                        }
                        break;
                    case ANSWER:
                        if (call != null) {
                            call.addProperty("connectTime", now());
                            call.addProperty("answerState", 1);
                        }
                        break;
                    case UNLOCK:
                        if (call != null) {
                            call.addProperty("lock", 1);
                        }
                        send(UNLOCK_RESULT, intData(call != null ? 1 : 0));
                        break;
                    case HANG_UP:
                        if (call != null) {
                            end(call);
                            call = null;
                        }
                        break;
                    default: // CALL_ACK and others: nothing to answer
                        break;
                }
            }
        }

        void deliver(JsonObject ringing) {
            call = ringing;
            send(SSRC, intData(0x10000 + ringing.get("id").getAsInt()));
            send(CALL, intData(ringing.get("id").getAsInt()));
        }

        private void stream(String houseCode) throws IOException {
            monitored.add(houseCode);
            OutputStream out = socket.getOutputStream();
            for (int i = 0; i < monitorFrames; i++) {
                byte[] payload = (houseCode + "#" + i).getBytes(StandardCharsets.US_ASCII);
                byte[] nal = new byte[5 + payload.length];
                nal[3] = 1;
                nal[4] = 0x65;
                System.arraycopy(payload, 0, nal, 5, payload.length);
                out.write(frame(VIDEO, nal));
                out.flush();
                try {
                    Thread.sleep(frameGapMillis);
                } catch (InterruptedException e) {
                    return;
                }
            }
            out.write(frame(VIDEO_CLOSE, "close".getBytes(StandardCharsets.US_ASCII)));
            out.flush();
            // the app repeats its request when it stops, then shuts its side
            socket.getInputStream().transferTo(OutputStream.nullOutputStream());
        }

        synchronized void send(int type, byte[] data) {
            try {
                socket.getOutputStream().write(frame(type, data));
                socket.getOutputStream().flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws IOException {
        CallServer server = start();
        System.out.println("proxy " + server.proxyUrl() + "  address " + server.address());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            if (words.length == 2 && words[0].equals("ring")) {
                System.out.println(server.ring(words[1]));
            } else if (words.length == 2 && words[0].equals("hangup")) {
                server.hangUp(words[1]);
            }
        }
        server.stop();
    }
}
