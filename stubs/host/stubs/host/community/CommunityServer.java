// Stand-in for the app's community REST server (/entrance_guard/api/app/...): the real backend cannot be had here.
package stubs.host.community;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * Loopback HTTP server answering POST /entrance_guard/api/app/&lt;path&gt; with {"code","msg","data"}.
 * Each area of the app registers its endpoints from its own {@link Endpoints} class listed in {@link #ENDPOINTS}.
 */
public final class CommunityServer {
    public static final String PREFIX = "/entrance_guard/api/app/";
    /** Success code, shared with the app's BaseObserver. */
    public static final int SUCCESS = 200;
    /** Missing or unknown access token (msg "token过期"). */
    public static final int TOKEN_EXPIRED = 401;
    public static final String TOKEN_EXPIRED_MSG = "token过期";
    /** Refresh token unknown or used (msg "refreshToken过期"); the app then asks for a new login. */
    public static final int REFRESH_EXPIRED = 402;
    public static final String REFRESH_EXPIRED_MSG = "refreshToken过期";
    /** The session was ended by a login elsewhere; the app then asks for a new login. */
    public static final int KICKED = 403;
    public static final String KICKED_MSG = "账号已在其他设备登录,请重新登录";
    public static final int BAD_PARAM = 1001;
    public static final int USER_MISSING = 1202;
    public static final int WRONG_PASSWORD = 1203;
    public static final int SERVER_ERROR = 1500;

    /** Every area's endpoints. */
    private static final Endpoints[] ENDPOINTS = {
            new AccountEndpoints(),
            new SecurityEndpoints(),
            new NoticeEndpoints(),
            new PropertyEndpoints(),
            new DoorEndpoints(),
            new HomeEndpoints(),
    };

    /** Answers one request: returns the envelope's data or throws a Refusal. */
    public interface Handler {
        Object handle(Request request, User user) throws Refusal;
    }

    private static final class Route {
        final boolean needsToken;
        final Handler handler;

        Route(boolean needsToken, Handler handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final State state = State.fromSeed();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;

    private CommunityServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext(PREFIX, this::serve);
    }

    public static CommunityServer start() {
        try {
            CommunityServer server = new CommunityServer();
            for (Endpoints endpoints : ENDPOINTS) {
                endpoints.register(server);
            }
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1", e);
        }
    }

    /** Registers a handler for PREFIX + path (path without leading slash, e.g. "v2/user/login"). */
    public void handle(String path, boolean needsToken, Handler handler) {
        if (routes.putIfAbsent(path, new Route(needsToken, handler)) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public State state() {
        return state;
    }

    /** The underlying server, for areas that need another context (e.g. served files). */
    public HttpServer httpServer() {
        return http;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(PREFIX.length());
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "{\"code\":404,\"msg\":\"接口不存在\",\"data\":null}");
                return;
            }
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                send(ex, 405, "{\"code\":405,\"msg\":\"只支持POST请求\",\"data\":null}");
                return;
            }
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            JsonObject reply = new JsonObject();
            try {
                Request request = new Request(path, ex.getRequestHeaders(), body);
                User user = null;
                if (route.needsToken) {
                    String token = request.header("Authorization");
                    user = state.userByAccessToken(token);
                    if (user == null && state.isKicked(token)) {
                        throw new Refusal(KICKED, KICKED_MSG);
                    }
                    if (user == null) {
                        throw new Refusal(TOKEN_EXPIRED, TOKEN_EXPIRED_MSG);
                    }
                }
                Object data = route.handler.handle(request, user);
                reply.addProperty("code", SUCCESS);
                reply.addProperty("msg", "成功");
                reply.add("data", gson.toJsonTree(data));
            } catch (Refusal r) {
                reply.addProperty("code", r.code);
                reply.addProperty("msg", r.getMessage());
                reply.add("data", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.addProperty("code", SERVER_ERROR);
                reply.addProperty("msg", "服务器错误");
                reply.add("data", null);
            }
            send(ex, 200, gson.toJson(reply));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers with the body as the content type given (the areas' served files and pages use it too). */
    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        CommunityServer server = start();
        System.out.println(server.baseUrl());
        new CountDownLatch(1).await();
    }
}
