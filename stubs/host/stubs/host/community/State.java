// Stand-in for the community server (the app's real backend cannot be had here): its state in memory.
package stubs.host.community;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Users, sessions and the generic JSON lists (houses, passes, bills, complaints, cars, logs, and any other
 * top-level array of the seed file), loaded from "/community-seed.json" on the class path.
 * Safe to read and change from a test thread while the server runs.
 */
public final class State {
    public static final String SEED = "/community-seed.json";

    /** Lifetime of an access token; after it the server answers "token过期". */
    public static final long ACCESS_TTL_MS = 2 * 60 * 60 * 1000L;
    /** Lifetime of a refresh token; after it the refresh is refused ("refreshToken过期"). */
    public static final long REFRESH_TTL_MS = 30L * 24 * 60 * 60 * 1000L;
    /** A refresh token just replaced still answers with its replacement this long (parallel refreshes). */
    public static final long REFRESH_REUSE_MS = 60 * 1000L;
    /** Lifetime of an SMS code. */
    public static final long SMS_TTL_MS = 5 * 60 * 1000L;

    /** One login: an access token and the refresh token that replaces it, each with its end time. */
    public static final class Session {
        public final User user;
        public final String accessToken;
        public final String refreshToken;
        public final long accessExpiresAt;
        public final long refreshExpiresAt;

        Session(User user, String accessToken, String refreshToken) {
            this.user = user;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            long now = System.currentTimeMillis();
            this.accessExpiresAt = now + ACCESS_TTL_MS;
            this.refreshExpiresAt = now + REFRESH_TTL_MS;
        }
    }

    /** An SMS code the server sent: for "register" or "forgetPassword", usable once before it expires. */
    public static final class SmsCode {
        public final String code;
        public final String type;
        public final long expiresAt;
        public boolean used;

        SmsCode(String code, String type, long expiresAt) {
            this.code = code;
            this.type = type;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Session> byAccess = new ConcurrentHashMap<>();
    private final Map<String, Session> byRefresh = new ConcurrentHashMap<>();
    /** Refresh tokens replaced within the last REFRESH_REUSE_MS: old refresh token -> the session that replaced it. */
    private final Map<String, Session> replaced = new ConcurrentHashMap<>();
    private final Map<String, Long> replacedAt = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> lists = new ConcurrentHashMap<>();
    /** Access tokens of sessions ended by a login elsewhere. */
    private final Map<String, User> kicked = new ConcurrentHashMap<>();
    /** phone -> text of the last image captcha issued for it. */
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** phone -> the last SMS code sent to it. */
    private final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();

    static State fromSeed() {
        State s = new State();
        s.reset();
        return s;
    }

    /** Drops everything and loads the seed file again. */
    public synchronized void reset() {
        users.clear();
        byAccess.clear();
        byRefresh.clear();
        replaced.clear();
        replacedAt.clear();
        lists.clear();
        kicked.clear();
        captchas.clear();
        smsCodes.clear();
        JsonObject seed;
        try (InputStream in = State.class.getResourceAsStream(SEED)) {
            if (in == null) {
                throw new IllegalStateException(SEED + " is not on the class path");
            }
            seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            if (e.getKey().equals("users")) {
                for (JsonElement u : e.getValue().getAsJsonArray()) {
                    addUser(gson.fromJson(u, User.class));
                }
            } else {
                List<JsonObject> list = list(e.getKey());
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    list.add(item.getAsJsonObject());
                }
            }
        }
    }

    // ---- users and sessions

    public void addUser(User user) {
        if (user.rooms == null) {
            user.rooms = new CopyOnWriteArrayList<>();
        } else if (!(user.rooms instanceof CopyOnWriteArrayList)) {
            user.rooms = new CopyOnWriteArrayList<>(user.rooms);
        }
        users.put(user.phone, user);
    }

    public User user(String phone) {
        return phone == null ? null : users.get(phone);
    }

    public List<User> users() {
        return new ArrayList<>(users.values());
    }

    public void removeUser(String phone) {
        users.remove(phone);
        byAccess.values().removeIf(s -> s.user.phone.equals(phone));
        byRefresh.values().removeIf(s -> s.user.phone.equals(phone));
    }

    /** Starts a session with fresh tokens. */
    public Session login(User user) {
        Session s = new Session(user, token(), token());
        byAccess.put(s.accessToken, s);
        byRefresh.put(s.refreshToken, s);
        return s;
    }

    /**
     * Replaces the session of {@code refreshToken} with new tokens, if that session belongs to {@code phone};
     * a token replaced less than REFRESH_REUSE_MS ago answers its replacement again. Null if the token is
     * unknown, used earlier, expired, or someone else's.
     */
    public synchronized Session refresh(String phone, String refreshToken) {
        Session old = refreshToken == null ? null : byRefresh.get(refreshToken);
        if (old == null && refreshToken != null && replaced.containsKey(refreshToken)) {
            Session next = replaced.get(refreshToken);
            boolean recent = replacedAt.get(refreshToken) + REFRESH_REUSE_MS >= System.currentTimeMillis();
            return recent && next.user.phone.equals(phone) && byRefresh.get(next.refreshToken) == next ? next : null;
        }
        if (old == null || !old.user.phone.equals(phone)) {
            return null;
        }
        if (old.refreshExpiresAt < System.currentTimeMillis()) {
            byRefresh.remove(refreshToken);
            return null;
        }
        byRefresh.remove(refreshToken);
        byAccess.remove(old.accessToken);
        Session next = login(old.user);
        replaced.put(refreshToken, next);
        replacedAt.put(refreshToken, System.currentTimeMillis());
        return next;
    }

    /** The user of a live access token, or null (unknown, expired, or ended). */
    public User userByAccessToken(String accessToken) {
        Session s = accessToken == null ? null : byAccess.get(accessToken);
        if (s == null || s.accessExpiresAt < System.currentTimeMillis()) {
            return null;
        }
        return s.user;
    }

    /** Ends the user's sessions because the user logged in elsewhere; their access tokens are then answered so. */
    public void kickSessions(User user) {
        for (Session s : byAccess.values()) {
            if (s.user == user) {
                kicked.put(s.accessToken, user);
            }
        }
        logout(user);
    }

    /** Whether the access token belonged to a session ended by a login elsewhere. */
    public boolean isKicked(String accessToken) {
        return accessToken != null && kicked.containsKey(accessToken);
    }

    /** Ends the access token (the app then gets "token过期"); the refresh token stays usable. */
    public void expireAccessToken(String accessToken) {
        byAccess.remove(accessToken);
    }

    /** Ends every session of the user (logout, cancellation). */
    public void logout(User user) {
        byAccess.values().removeIf(s -> s.user == user);
        byRefresh.values().removeIf(s -> s.user == user);
    }

    // ---- image captchas and SMS codes (tests read what the server issued here)

    public void putCaptcha(String phone, String text) {
        captchas.put(phone, text);
    }

    /** The text of the last image captcha issued for the phone, or null. */
    public String captcha(String phone) {
        return captchas.get(phone);
    }

    /** Checks a typed captcha (case-insensitive); a captcha is good for one try. */
    public boolean takeCaptcha(String phone, String typed) {
        String text = captchas.remove(phone);
        return text != null && typed != null && text.equalsIgnoreCase(typed.trim());
    }

    public void putSmsCode(String phone, String code, String type) {
        smsCodes.put(phone, new SmsCode(code, type, System.currentTimeMillis() + SMS_TTL_MS));
    }

    /** The last SMS code sent to the phone (used or not), or null. */
    public String smsCode(String phone) {
        SmsCode c = smsCodes.get(phone);
        return c == null ? null : c.code;
    }

    public SmsCode sms(String phone) {
        return smsCodes.get(phone);
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    // ---- generic lists

    /** The list called {@code name} (created empty on first use); items are JSON objects, changed in place. */
    public List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    /** The first item of list {@code name} whose member {@code key} equals {@code value}, or null. */
    public JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) {
            JsonElement e = o.get(key);
            if (e != null && !e.isJsonNull() && e.getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public List<JsonObject> houses() {
        return list("houses");
    }

    public List<JsonObject> passes() {
        return list("passes");
    }

    public List<JsonObject> bills() {
        return list("bills");
    }

    public List<JsonObject> complaints() {
        return list("complaints");
    }

    public List<JsonObject> cars() {
        return list("cars");
    }

    public List<JsonObject> logs() {
        return list("logs");
    }

    // ---- houses

    /** The member {@code key} of a list item as a string; "" when it is missing or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** communityCode + roomCode, the key that User.rooms holds. */
    public static String houseKey(JsonObject house) {
        return house.get("communityCode").getAsString() + house.get("roomCode").getAsString();
    }

    public JsonObject house(String communityCode, String roomCode) {
        for (JsonObject h : houses()) {
            if (houseKey(h).equals(communityCode + roomCode)) {
                return h;
            }
        }
        return null;
    }

    public List<JsonObject> housesOf(User user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : houses()) {
            if (user.rooms.contains(houseKey(h))) {
                out.add(h);
            }
        }
        return out;
    }

    /** The user's default house, else the first of the user's houses, else null. */
    public JsonObject defaultHouse(User user) {
        List<JsonObject> mine = housesOf(user);
        for (JsonObject h : mine) {
            if (houseKey(h).equals(user.defaultRoom)) {
                return h;
            }
        }
        return mine.isEmpty() ? null : mine.get(0);
    }

    // ---- payment state: only tests (or a real pay flow) change it

    /** The house bill with this id, or null; bills carry "paid": false from the seed. */
    public JsonObject bill(String id) {
        return find("bills", "id", id);
    }

    public boolean isBillPaid(String id) {
        JsonObject b = bill(id);
        return b != null && b.has("paid") && b.get("paid").getAsBoolean();
    }

    public void setBillPaid(String id, boolean paid) {
        JsonObject b = bill(id);
        if (b == null) {
            throw new IllegalArgumentException("no bill " + id);
        }
        b.addProperty("paid", paid);
    }

    /** Membership of a house ("memberships" list), or null; paymentStatus stays false unless set here. */
    public JsonObject membership(String communityCode, String roomCode) {
        for (JsonObject m : list("memberships")) {
            if (houseKey(m).equals(communityCode + roomCode)) {
                return m;
            }
        }
        return null;
    }

    public void setMembershipPaid(String communityCode, String roomCode, boolean paid) {
        JsonObject m = membership(communityCode, roomCode);
        if (m == null) {
            throw new IllegalArgumentException("no membership for " + communityCode + roomCode);
        }
        m.addProperty("paymentStatus", paid);
    }
}
