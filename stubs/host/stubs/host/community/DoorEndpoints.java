// Stand-in for the community server (the app's real backend cannot be had here): the doors and visitors
// endpoints.
package stubs.host.community;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import static stubs.host.community.State.str;

/**
 * Door and visitor endpoints, with state in {@link State} lists:
 * "passes" (resident QR codes, visitor passes and short-term passes, each with a random door code, an
 * expiry and a used flag; the state the app reads is 1 valid, 2 expired, 3 used), "bleCodes" (Bluetooth
 * unlock codes with their house and expiry, checked by the lock stand-in through {@link #checkBleCode}),
 * "doorDevices" (the online door stations of each community, seeded), "remoteOpens" (remote opens per house
 * and day, counted against the house's daily quota openDigitalDeviceNumber), "doorOpenLogs" (the open log),
 * "visitorCars" and "extensions" (indoor extensions and the QR text each shows, seeded).
 */
public final class DoorEndpoints implements Endpoints {
    /** Refusal: the room is not the user's (the app's own text for code 2 is "房号不存在"). */
    public static final int NO_ROOM = 2;
    /** Refusal: bad or unknown input (no such pass, device, extension, ...). */
    public static final int REFUSED = 1001;

    /** Resident QR code lifetime (the app counts down 120 s). */
    public static final long HOST_QR_MS = 120_000L;
    /** Visitor pass lifetime ("此通行证在12小时内有效"). */
    public static final long VISITOR_MS = 12 * 3600_000L;
    /** Bluetooth unlock code lifetime. */
    public static final long BLE_CODE_MS = 10 * 60_000L;

    /** Lock answers (the third byte of its reply). */
    public static final int LOCK_REFUSED = 0;
    public static final int LOCK_OPEN = 1;
    public static final int LOCK_EXPIRED = 2;

    private static final SecureRandom RANDOM = new SecureRandom();

    private State state;

    @Override
    public void register(CommunityServer server) {
        state = server.state();

        // DefaultHouseBean -> QrCodePasswordBean (the resident's own door QR code)
        server.handle("v2/door/QRCode/host/add", true, (req, user) -> {
            JsonObject house = myHouse(req, user);
            JsonObject pass = newPass("host", user, house, 2, "", HOST_QR_MS);
            return passOut(pass);
        });

        // PlusShortPassBean{communityCode, day, isQRCode 1|2, phone, roomCode, visitorName}
        server.handle("v2/door/QRCode/host/provisionalPass", true, (req, user) -> {
            JsonObject house = myHouse(req, user);
            int type = passType(req);
            String name = visitorName(req);
            int day = req.integer("day", 0);
            if (day < 1 || day > 7) {
                throw new Refusal(REFUSED, "请输入1~7内的天数");
            }
            return passOut(newPass("short", user, house, type, name, day * 24 * 3600_000L));
        });

        // PlusShortPassListBean{communityCode, isQRCode "0" = all, phone, roomCode} -> [PlusShortPassResultBean]
        server.handle("v2/door/QRCode/host/list", true, (req, user) -> {
            JsonObject house = myHouse(req, user);
            int type = req.integer("isQRCode", 0);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : passesOf("short", user, house)) {
                if (type == 0 || p.get("isQRCode").getAsInt() == type) {
                    out.add(passOut(p));
                }
            }
            return out;
        });

        // {phone, communityCode, roomCode, isQRCode, visitorName, doorPermitUuid} -> String
        server.handle("v2/door/QRCode/delete", true, (req, user) -> {
            removePass("short", req, user);
            return "删除成功";
        });

        // QrCodePasswordBean{phone, communityCode, roomCode, isQRCode 1|2, visitorName, carNumber,
        // identityCard (Base64)} -> QrCodePasswordBean
        server.handle("v2/door/QRCode/visitor/add", true, (req, user) -> {
            JsonObject house = myHouse(req, user);
            int type = passType(req);
            String name = visitorName(req);
            JsonObject pass = newPass("visitor", user, house, type, name, VISITOR_MS);
            pass.addProperty("carNumber", field(req, "carNumber"));
            pass.addProperty("identityCard", field(req, "identityCard"));
            return passOut(pass);
        });

        // DefaultHouseBean -> [QrCodePasswordBean]
        server.handle("v2/door/QRCode/visitor/list", true, (req, user) -> {
            JsonObject house = myHouse(req, user);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : passesOf("visitor", user, house)) {
                out.add(passOut(p));
            }
            return out;
        });

        // {phone, communityCode, roomCode, isQRCode, carNumber, visitorName, identityCard, doorPermitUuid}
        server.handle("v2/door/QRCode/visitor/delete", true, (req, user) -> {
            removePass("visitor", req, user);
            return "删除成功";
        });

        // {phone} -> the Bluetooth unlock code: 23 URL-safe Base64 chars (17 random bytes) + the building
        // (roomCode[0..4]) of the user's default house
        server.handle("v2/door/bluetoothCode/add", true, (req, user) -> {
            mine(req, user);
            JsonObject house = state.defaultHouse(user);
            if (house == null) {
                throw new Refusal(NO_ROOM, "房号不存在");
            }
            byte[] raw = new byte[17];
            RANDOM.nextBytes(raw);
            String code = Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
            String building = house.get("roomCode").getAsString().substring(0, 4);
            JsonObject ble = new JsonObject();
            ble.addProperty("code", code);
            ble.addProperty("phone", user.phone);
            ble.addProperty("communityCode", house.get("communityCode").getAsString());
            ble.addProperty("roomCode", house.get("roomCode").getAsString());
            ble.addProperty("building", building);
            ble.addProperty("expiresAt", System.currentTimeMillis() + BLE_CODE_MS);
            state.list("bleCodes").add(ble);
            return code + building;
        });

        // DefaultHouseBean -> [PlusDeviceOnlineDoorBean] of the house's community
        server.handle("v2/door/digital/device/query", true, (req, user) -> {
            JsonObject house = myHouse(req, user);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : state.list("doorDevices")) {
                if (same(d, "communityCode", house)) {
                    out.add(d);
                }
            }
            return out;
        });

        // DefaultHouseBean -> Integer: remote opens left today
        server.handle("v2/door/digital/device/count", true, (req, user) -> opensLeft(myHouse(req, user)));

        // PlusDeviceDoorOpenBean{phone, communityCode, roomCode, position, deviceCode} -> String
        server.handle("v2/door/digital/device/open", true, (req, user) -> {
            JsonObject house = myHouse(req, user);
            if (house.get("openDigitalDeviceStatus").getAsInt() != 1) {
                throw new Refusal(REFUSED, "该房屋未开通一键开门");
            }
            JsonObject device = null;
            for (JsonObject d : state.list("doorDevices")) {
                if (same(d, "communityCode", house) && d.get("deviceCode").getAsString().equals(field(req, "deviceCode"))) {
                    device = d;
                }
            }
            if (device == null) {
                throw new Refusal(REFUSED, "门口机不存在");
            }
            if (!"1".equals(device.get("online").getAsString())) {
                throw new Refusal(REFUSED, "门口机不在线");
            }
            synchronized (this) {
                if (opensLeft(house) <= 0) {
                    throw new Refusal(REFUSED, "今日一键开门次数已用完");
                }
                JsonObject open = new JsonObject();
                open.addProperty("houseKey", State.houseKey(house));
                open.addProperty("day", today());
                state.list("remoteOpens").add(open);
            }
            JsonObject log = new JsonObject();
            log.addProperty("communityCode", house.get("communityCode").getAsString());
            log.addProperty("roomCode", house.get("roomCode").getAsString());
            log.addProperty("phone", user.phone);
            log.addProperty("position", device.get("position").getAsString());
            log.addProperty("time", now());
            log.addProperty("status", true);
            state.list("doorOpenLogs").add(0, log);
            return "开门成功";
        });

        // DefaultHouseBean -> [PlusDeviceDoorHistoryBean{phone, position, time, status}], newest first
        server.handle("v2/door/digital/device/log", true, (req, user) -> {
            JsonObject house = myHouse(req, user);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject l : state.list("doorOpenLogs")) {
                if (ofHouse(l, house)) {
                    out.add(l);
                }
            }
            return out;
        });

        // DefaultHouseBean -> String; clears the house's open log (the day's quota stays used)
        server.handle("v2/door/digital/device/log/delete", true, (req, user) -> {
            JsonObject house = myHouse(req, user);
            state.list("doorOpenLogs").removeIf(l -> ofHouse(l, house));
            return "删除成功";
        });

        // PlusAlarmListSearchBean{page (from 1), phone, size} -> [PlusVisitorCarListBean], newest first
        server.handle("v2/parking/visitor/list", true, (req, user) -> {
            mine(req, user);
            List<JsonObject> cars = new ArrayList<>();
            for (JsonObject c : state.list("visitorCars")) {
                if (c.get("phone").getAsString().equals(user.phone)) {
                    cars.add(c);
                }
            }
            Collections.reverse(cars);
            int size = Math.max(1, req.integer("size", 10));
            int from = Math.max(0, req.integer("page", 1) - 1) * size;
            return cars.subList(Math.min(from, cars.size()), Math.min(from + size, cars.size()));
        });

        // PlusVisitorCarBean{phone, communityCode, carNumber, guestName, date yyyy-MM-dd, time HH:mm-HH:mm}
        server.handle("v2/parking/visitor/add", true, (req, user) -> {
            mine(req, user);
            String community = field(req, "communityCode");
            boolean inCommunity = false;
            for (JsonObject h : state.housesOf(user)) {
                inCommunity |= h.get("communityCode").getAsString().equals(community);
            }
            if (!inCommunity) {
                throw new Refusal(NO_ROOM, "小区不存在");
            }
            String guest = field(req, "guestName");
            String car = field(req, "carNumber");
            if (guest.isEmpty()) {
                throw new Refusal(REFUSED, "访客姓名不能为空");
            }
            if (!car.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) {
                throw new Refusal(REFUSED, "车牌号码格式不正确");
            }
            String[] span = field(req, "time").split("-");
            String date = field(req, "date");
            if (span.length != 2 || !span[0].matches("\\d{2}:\\d{2}") || !span[1].matches("\\d{2}:\\d{2}")
                    || parse(date + " 00:00:00") == null) {
                throw new Refusal(REFUSED, "有效时间格式不正确");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", UUID.randomUUID().toString());
            c.addProperty("phone", user.phone);
            c.addProperty("communityCode", community);
            c.addProperty("guestName", guest);
            c.addProperty("carNumber", car);
            c.addProperty("startTime", date + " " + span[0] + ":00");
            c.addProperty("endTime", date + " " + span[1] + ":00");
            c.addProperty("actionTime", now());
            state.list("visitorCars").add(c);
            return "预约成功";
        });

        // PlusExtensionLoginBean{phone, roomCode14 = communityCode + roomCode, qr} -> String
        server.handle("v2/user/extension/login", true, (req, user) -> {
            mine(req, user);
            String roomKey = field(req, "roomCode14");
            if (!user.rooms.contains(roomKey)) {
                throw new Refusal(NO_ROOM, "房号不存在");
            }
            JsonObject extension = state.find("extensions", "qr", field(req, "qr"));
            if (extension == null) {
                throw new Refusal(REFUSED, "无效的分机二维码");
            }
            if (!State.houseKey(extension).equals(roomKey)) {
                throw new Refusal(REFUSED, "该分机不属于当前房屋");
            }
            extension.addProperty("loginPhone", user.phone);
            extension.addProperty("loginTime", now());
            return "分机登录成功";
        });
    }

    /**
     * The check a lock of {@code communityCode} and {@code building} makes of the 17 code bytes it received,
     * at the time {@code now} of its own clock: LOCK_OPEN for a code this server issued for that community
     * and building (a lock of building "0000", a community gate, takes the community's codes) and still
     * valid, LOCK_EXPIRED when its time is over, LOCK_REFUSED for anything else.
     */
    public static int checkBleCode(State state, String communityCode, String building, byte[] code, long now) {
        String text = Base64.getUrlEncoder().withoutPadding().encodeToString(code);
        for (JsonObject c : state.list("bleCodes")) {
            if (c.get("code").getAsString().equals(text) && str(c, "communityCode").equals(communityCode)
                    && ("0000".equals(building) || str(c, "building").equals(building))) {
                return c.get("expiresAt").getAsLong() < now ? LOCK_EXPIRED : LOCK_OPEN;
            }
        }
        return LOCK_REFUSED;
    }

    /**
     * A door station taking a visitor's or short-term pass code: true when a valid pass of the community
     * holds it; a visitor pass is good for one entry and is then used.
     */
    public static boolean enterWithCode(State state, String communityCode, String doorCode) {
        for (JsonObject p : state.passes()) {
            if (str(p, "communityCode").equals(communityCode) && str(p, "doorCode").equals(doorCode)
                    && !p.get("used").getAsBoolean() && p.get("expiresAt").getAsLong() >= System.currentTimeMillis()) {
                if ("visitor".equals(str(p, "kind"))) {
                    p.addProperty("used", true);
                }
                return true;
            }
        }
        return false;
    }

    // ---- passes

    private JsonObject newPass(String kind, User user, JsonObject house, int type, String name, long lifeMs) {
        long created = System.currentTimeMillis();
        JsonObject p = new JsonObject();
        p.addProperty("kind", kind);
        p.addProperty("doorPermitUuid", UUID.randomUUID().toString().replace("-", ""));
        p.addProperty("phone", user.phone);
        p.addProperty("communityCode", house.get("communityCode").getAsString());
        p.addProperty("communityName", house.get("communityName").getAsString());
        p.addProperty("roomCode", house.get("roomCode").getAsString());
        p.addProperty("isQRCode", type);
        p.addProperty("visitorName", name);
        p.addProperty("carNumber", "");
        p.addProperty("identityCard", "");
        p.addProperty("doorCode", type == 1 ? String.format("%06d", RANDOM.nextInt(1_000_000)) : qrText(kind));
        p.addProperty("createTime", format(created));
        p.addProperty("expiryDate", format(created + lifeMs));
        p.addProperty("expiresAt", created + lifeMs);
        p.addProperty("used", false);
        state.passes().add(p);
        return p;
    }

    private static String qrText(String kind) {
        byte[] raw = new byte[12];
        RANDOM.nextBytes(raw);
        return "AJB" + kind.toUpperCase().charAt(0) + Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
    }

    /** The pass as the app reads it, with its state computed now. */
    private static JsonObject passOut(JsonObject p) {
        JsonObject out = p.deepCopy();
        int st = p.get("used").getAsBoolean() ? 3 : p.get("expiresAt").getAsLong() < System.currentTimeMillis() ? 2 : 1;
        out.addProperty("state", st);
        out.remove("kind");
        out.remove("expiresAt");
        out.remove("used");
        return out;
    }

    /** The user's passes of this kind for the house, newest first. */
    private List<JsonObject> passesOf(String kind, User user, JsonObject house) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : state.passes()) {
            if (kind.equals(str(p, "kind")) && user.phone.equals(str(p, "phone")) && ofHouse(p, house)) {
                out.add(p);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private void removePass(String kind, Request req, User user) throws Refusal {
        JsonObject house = myHouse(req, user);
        String uuid = field(req, "doorPermitUuid");
        for (JsonObject p : passesOf(kind, user, house)) {
            if (p.get("doorPermitUuid").getAsString().equals(uuid)) {
                state.passes().remove(p);
                return;
            }
        }
        throw new Refusal(REFUSED, "通行证不存在");
    }

    private static int passType(Request req) throws Refusal {
        int type = req.integer("isQRCode", 0);
        if (type != 1 && type != 2) {
            throw new Refusal(REFUSED, "通行证类型不正确");
        }
        return type;
    }

    private static String visitorName(Request req) throws Refusal {
        String name = field(req, "visitorName");
        if (name.isEmpty()) {
            throw new Refusal(REFUSED, "访客姓名不能为空");
        }
        return name;
    }

    // ---- houses and quota

    /** The body's phone must be the caller's. */
    private static void mine(Request req, User user) throws Refusal {
        if (!user.phone.equals(req.phone())) {
            throw new Refusal(REFUSED, "手机号与登录用户不符");
        }
    }

    /** The house named by communityCode + roomCode, which must be one of the caller's. */
    private JsonObject myHouse(Request req, User user) throws Refusal {
        mine(req, user);
        String cc = field(req, "communityCode");
        String rc = field(req, "roomCode");
        JsonObject house = state.house(cc, rc);
        if (house == null || !user.rooms.contains(cc + rc)) {
            throw new Refusal(NO_ROOM, "房号不存在");
        }
        return house;
    }

    private int opensLeft(JsonObject house) {
        String key = State.houseKey(house);
        String day = today();
        int used = 0;
        for (JsonObject o : state.list("remoteOpens")) {
            if (key.equals(str(o, "houseKey")) && day.equals(str(o, "day"))) {
                used++;
            }
        }
        return Math.max(0, house.get("openDigitalDeviceNumber").getAsInt() - used);
    }

    private static boolean ofHouse(JsonObject o, JsonObject house) {
        return same(o, "communityCode", house) && same(o, "roomCode", house);
    }

    private static boolean same(JsonObject o, String key, JsonObject house) {
        return str(o, key).equals(str(house, key));
    }

    /** The request member {@code key}, trimmed; "" when it is missing. */
    private static String field(Request req, String key) {
        String s = req.str(key);
        return s == null ? "" : s.trim();
    }

    // ---- time

    private static String format(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static Date parse(String s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setLenient(false);
        try {
            return f.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }
}
