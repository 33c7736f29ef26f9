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

    /** One login: an access token and the refresh token that replaces it. */
    public static final class Session {
        public final User user;
        public final String accessToken;
        public final String refreshToken;

        Session(User user, String accessToken, String refreshToken) {
            this.user = user;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
        }
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Session> byAccess = new ConcurrentHashMap<>();
    private final Map<String, Session> byRefresh = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> lists = new ConcurrentHashMap<>();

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
        lists.clear();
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
     * null if the token is unknown, used, or someone else's.
     */
    public synchronized Session refresh(String phone, String refreshToken) {
        Session old = refreshToken == null ? null : byRefresh.get(refreshToken);
        if (old == null || !old.user.phone.equals(phone)) {
            return null;
        }
        byRefresh.remove(refreshToken);
        byAccess.remove(old.accessToken);
        return login(old.user);
    }

    public User userByAccessToken(String accessToken) {
        Session s = accessToken == null ? null : byAccess.get(accessToken);
        return s == null ? null : s.user;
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
