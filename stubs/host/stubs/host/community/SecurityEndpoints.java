// Stand-in for the community server (the app's real backend cannot be had here): security, face, elevator and car-lock endpoints.
package stubs.host.community;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import static stubs.host.community.State.str;

/**
 * Arming, alarms, cameras, face, elevator and car lock.
 * State (lists of State): "armLogs", "alarms", "extensionAlarms", "cameras", "faceDevices", "faces",
 * "elevatorDevices", "elevatorQuotas", "elevatorLogs", "elevatorVisitLogs", and the shared "cars" and houses.
 * Face pictures are kept in memory and served under {@link #FACE_FILES}.
 */
public final class SecurityEndpoints implements Endpoints {
    /** Context under which stored face pictures are served. */
    public static final String FACE_FILES = "/files/face/";
    public static final int HOUSE_MISSING = 1506;
    public static final int NO_FACE_SERVER = 2301;
    public static final int QUOTA_USED_UP = 1601;

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    @Override
    public void register(CommunityServer server) {
        State state = server.state();
        server.httpServer().createContext(FACE_FILES, ex -> {
            byte[] data = pictures.get(ex.getRequestURI().getPath().substring(FACE_FILES.length()));
            try {
                if (data == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    CommunityServer.send(ex, 200, "image/jpeg", data);
                }
            } catch (IOException ignored) {
                // client went away
            } finally {
                ex.close();
            }
        });

        // ---- arming, alarms, cameras

        // PlusDeployRequestBean{phone, communityCode, roomCode, type 1..4} -> String
        server.handle("v2/alarm/defance/extension/alarm/control", true, (req, user) -> {
            JsonObject house = myHouse(state, req, user, "roomCode");
            String type = req.str("type");
            if (type == null || !type.matches("[1-4]")) {
                throw new Refusal(CommunityServer.BAD_PARAM, "布防类型不正确");
            }
            house.addProperty("armState", type);
            JsonObject log = houseRow(house, user);
            log.addProperty("roomName", str(house, "roomName"));
            log.addProperty("type", type);
            log.addProperty("dateTime", now());
            state.list("armLogs").add(0, log);
            return "4".equals(type) ? "撤防成功" : "布防成功";
        });

        // CallListSearchBean -> PlusDeployListBean{total, rows:[{dateTime, roomName, type}]}
        server.handle("v2/alarm/defance/extension/alarm/control/log", true, (req, user) -> {
            JsonObject house = myHouse(state, req, user, "roomCode");
            return page(req, state.list("armLogs"), sameHouse(house));
        });

        // CallListSearchBean -> PlusExtensionListBean{total, rows:[{dateTime, deviceCode, ip, position, type, uuid}]}
        server.handle("v2/alarm/defance/extension/alarm/log", true, (req, user) -> {
            JsonObject house = myHouse(state, req, user, "roomCode");
            return page(req, state.list("extensionAlarms"), sameHouse(house));
        });

        // PlusAlarmListSearchBean{page, phone, size} -> PlusAlarmListBean{total, rows:[{title, content, createTime, typeDescription}]}
        server.handle("v2/alarm/defance/alarm/log", true, (req, user) -> {
            mine(req, user);
            return page(req, state.list("alarms"), ofUser(user));
        });

        // PlusAlarmListSearchBean -> PlusProtectionListBean: the arm/disarm log of the user's houses as log entries
        server.handle("v2/alarm/device/control/log", true, (req, user) -> {
            mine(req, user);
            List<JsonObject> entries = new ArrayList<>();
            for (JsonObject log : state.list("armLogs")) {
                if (ofUser(user).test(log)) {
                    String name = typeName(str(log, "type"));
                    JsonObject e = new JsonObject();
                    e.addProperty("title", "手机" + name);
                    e.addProperty("content", "手机端启用" + str(log, "roomName") + "房," + name);
                    e.addProperty("createTime", str(log, "dateTime"));
                    e.addProperty("typeDescription", name);
                    entries.add(e);
                }
            }
            return page(req, entries, e -> true);
        });

        // DefaultHouseBean -> [PlusMonitorResultBean{vrHouseCode, aes_url, deviceName, estateName, buildingName, message, result}]
        server.handle("v2/user/ipcamera/revealIpcamera", true, (req, user) -> {
            JsonObject house = myHouse(state, req, user, "roomCode");
            return filter(state.list("cameras"), sameHouse(house));
        });

        // ---- face registration

        // PlusBaseRequestBean{communityCode, houseCode, phone, userName} -> PlusFaceRegisterResultBean, or null when none
        server.handle("v2/face/list", true, (req, user) -> {
            JsonObject house = myHouse(state, req, user, "houseCode");
            if (filter(state.list("faceDevices"), sameCommunity(house)).isEmpty()) {
                throw new Refusal(NO_FACE_SERVER, "未找到该小区服务器");
            }
            JsonObject face = face(state, user, house);
            if (face == null) {
                return null;
            }
            JsonObject out = face.deepCopy();
            out.add("results", new com.google.gson.JsonPrimitive(face.get("results").toString()));
            out.addProperty("picture", server.baseUrl() + FACE_FILES + str(face, "pictureId"));
            return out;
        });

        // multipart: data=PlusBaseRequestBean, mfile=image -> [PlusFaceRegisterItemBean{deviceCode, position, status}]
        server.handle("v2/face/faceRegister", true, (req, user) -> {
            JsonObject house = myHouse(state, req, user, "houseCode");
            Request.Part file = req.part("mfile");
            if (file == null || file.data.length == 0) {
                throw new Refusal(CommunityServer.BAD_PARAM, "请上传人脸照片");
            }
            if (face(state, user, house) != null) {
                throw new Refusal(2, "请先删除旧的人脸信息再重新注册人脸信息");
            }
            JsonArray results = new JsonArray();
            for (JsonObject device : state.list("faceDevices")) {
                if (str(device, "communityCode").equals(str(house, "communityCode"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("deviceCode", str(device, "deviceCode"));
                    item.addProperty("position", str(device, "position"));
                    item.addProperty("status", true);
                    results.add(item);
                }
            }
            if (results.size() == 0) {
                throw new Refusal(NO_FACE_SERVER, "未找到该小区服务器");
            }
            String pictureId = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            pictures.put(pictureId, file.data);
            JsonObject face = houseRow(house, user);
            face.addProperty("userName", req.str("userName"));
            face.addProperty("pictureId", pictureId);
            face.addProperty("enrollState", 1);
            face.addProperty("state", 1);
            face.addProperty("checkState", 1);
            face.addProperty("qualifiedState", 1);
            face.addProperty("remarks", "");
            face.add("results", results);
            state.list("faces").add(face);
            return results;
        });

        // PlusBaseRequestBean -> String
        server.handle("v2/face/deleteFace", true, (req, user) -> {
            JsonObject house = myHouse(state, req, user, "houseCode");
            JsonObject face = face(state, user, house);
            if (face == null) {
                throw new Refusal(CommunityServer.BAD_PARAM, "未找到人脸信息");
            }
            state.list("faces").remove(face);
            pictures.remove(str(face, "pictureId"));
            return "人脸信息删除成功";
        });

        // ---- elevator

        // DefaultHouseBean -> [PlusDeviceOnlineDoorBean{buildingNo, cellNo, deviceCode, ip, position, online}]
        server.handle("v2/elevator/device/query", true, (req, user) -> {
            JsonObject house = myHouse(state, req, user, "roomCode");
            return filter(state.list("elevatorDevices"), sameCommunity(house));
        });

        // DefaultHouseBean -> Integer: standard calls left today
        server.handle("v2/elevator/count", true, (req, user) ->
                callsLeft(state, user, myHouse(state, req, user, "roomCode"), "standard", "elevatorLogs"));

        // DefaultHouseBean -> Integer: visit calls left today
        server.handle("v2/elevator/interact/count", true, (req, user) ->
                callsLeft(state, user, myHouse(state, req, user, "roomCode"), "visits", "elevatorVisitLogs"));

        // PlusElevatorBean{phone, communityCode, roomCode, roomNumber, deviceCode, option, floor} -> String
        server.handle("v2/elevator/control", true, (req, user) -> {
            JsonObject house = myHouse(state, req, user, "roomCode");
            String deviceCode = req.str("deviceCode");
            if (deviceCode == null || filter(state.list("elevatorDevices"),
                    sameCommunity(house).and(d -> deviceCode.equals(str(d, "deviceCode")))).isEmpty()) {
                throw new Refusal(CommunityServer.BAD_PARAM, "电梯设备不存在");
            }
            String option = req.str("option");
            String floor = req.str("floor");
            if (option == null || !option.matches("[01]") || floor == null || !floor.matches("\\d{1,2}")) {
                throw new Refusal(CommunityServer.BAD_PARAM, "楼层或方向不正确");
            }
            if (callsLeft(state, user, house, "standard", "elevatorLogs") <= 0) {
                throw new Refusal(QUOTA_USED_UP, "当天呼叫电梯次数已超过最大限制");
            }
            JsonObject log = houseRow(house, user);
            log.addProperty("communityName", str(house, "communityName"));
            log.addProperty("roomName", str(house, "roomName"));
            log.addProperty("dateTime", now());
            log.addProperty("deviceCode", deviceCode);
            log.addProperty("option", option);
            log.addProperty("floor", floor);
            log.addProperty("uuid", UUID.randomUUID().toString());
            log.addProperty("result", "成功");
            state.list("elevatorLogs").add(0, log);
            return "呼叫电梯成功";
        });

        // PlusElevatorVisitsReqBean{phone, communityCode, roomCode, departureHouseNo, destinationHouseNo} -> String
        server.handle("v2/elevator/elevatorInteract", true, (req, user) -> {
            JsonObject house = myHouse(state, req, user, "roomCode");
            String from = req.str("departureHouseNo");
            String to = req.str("destinationHouseNo");
            if (from == null || to == null || !from.matches("\\d{8}") || !to.matches("\\d{8}")) {
                throw new Refusal(CommunityServer.BAD_PARAM, "层号或者房号不正确");
            }
            if (callsLeft(state, user, house, "visits", "elevatorVisitLogs") <= 0) {
                throw new Refusal(QUOTA_USED_UP, "当天互访呼叫电梯次数已超过最大限制");
            }
            JsonObject log = houseRow(house, user);
            log.addProperty("communityName", str(house, "communityName"));
            log.addProperty("roomName", str(house, "roomName"));
            log.addProperty("dateTime", now());
            // a visit row: roomCode = departure house, floor = destination house
            log.addProperty("houseRoomCode", str(house, "roomCode"));
            log.addProperty("roomCode", from);
            log.addProperty("floor", to);
            log.addProperty("uuid", UUID.randomUUID().toString());
            log.addProperty("result", "成功");
            state.list("elevatorVisitLogs").add(0, log);
            return "互访呼梯成功";
        });

        // CallListSearchBean -> PlusElevatorListResultBean{total, rows}
        server.handle("v2/elevator/control/log/roomCode", true, (req, user) ->
                page(req, state.list("elevatorLogs"), sameHouse(myHouse(state, req, user, "roomCode"))));
        server.handle("v2/elevator/control/log/phone", true, (req, user) -> {
            myHouse(state, req, user, "roomCode");
            return page(req, state.list("elevatorLogs"), byPhone(user));
        });

        // CallListSearchBean -> PlusExtensionVisitsListBean{total, rows}
        server.handle("v2/elevator/interact/log/roomCode", true, (req, user) -> {
            JsonObject house = myHouse(state, req, user, "roomCode");
            return page(req, state.list("elevatorVisitLogs"), l -> str(l, "communityCode").equals(str(house, "communityCode"))
                    && str(l, "houseRoomCode").equals(str(house, "roomCode")));
        });
        server.handle("v2/elevator/interact/log/phone", true, (req, user) -> {
            myHouse(state, req, user, "roomCode");
            return page(req, state.list("elevatorVisitLogs"), byPhone(user));
        });

        // ---- car lock

        // {phone} -> [PlusUserCarBean{id, carNumber, communityId, holderId, holderPhone, state}]
        server.handle("v2/parking/car/list", true, (req, user) -> {
            mine(req, user);
            return filter(state.cars(), c -> user.phone.equals(str(c, "holderPhone")));
        });

        // PlusUserCarLockBean{carNumber, communityCode, isLock (1 lock, 0 unlock), phone} -> String
        server.handle("v2/parking/lockCar", true, (req, user) -> {
            mine(req, user);
            String carNumber = req.str("carNumber");
            for (JsonObject car : state.cars()) {
                if (user.phone.equals(str(car, "holderPhone")) && str(car, "carNumber").equals(carNumber)) {
                    int lock = req.integer("isLock", -1);
                    if (lock != 0 && lock != 1) {
                        throw new Refusal(CommunityServer.BAD_PARAM, "锁车状态不正确");
                    }
                    car.addProperty("state", lock);
                    return lock == 1 ? "锁车成功" : "解锁成功";
                }
            }
            throw new Refusal(CommunityServer.BAD_PARAM, "未找到该车辆");
        });
    }

    // ---- helpers

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String typeName(String type) {
        switch (type) {
            case "1":
                return "在家布防";
            case "2":
                return "休息布防";
            case "3":
                return "外出布防";
            default:
                return "撤防";
        }
    }

    /** The request's phone must be the caller's own. */
    static void mine(Request req, User user) throws Refusal {
        if (!req.phone().equals(user.phone)) {
            throw new Refusal(CommunityServer.BAD_PARAM, "手机号与登录用户不符");
        }
    }

    /** The caller's house named by communityCode and the member {@code roomKey}. */
    static JsonObject myHouse(State state, Request req, User user, String roomKey) throws Refusal {
        mine(req, user);
        String cc = req.str("communityCode");
        String rc = req.str(roomKey);
        JsonObject house = cc == null || rc == null ? null : state.house(cc, rc);
        if (house == null || !user.rooms.contains(State.houseKey(house))) {
            throw new Refusal(HOUSE_MISSING, "该住户下没有此房屋");
        }
        return house;
    }

    /** A new row tagged with the house and the caller's phone. */
    static JsonObject houseRow(JsonObject house, User user) {
        JsonObject row = new JsonObject();
        row.addProperty("communityCode", str(house, "communityCode"));
        row.addProperty("roomCode", str(house, "roomCode"));
        row.addProperty("phone", user.phone);
        return row;
    }

    static Predicate<JsonObject> sameHouse(JsonObject house) {
        return o -> str(o, "communityCode").equals(str(house, "communityCode"))
                && str(o, "roomCode").equals(str(house, "roomCode"));
    }

    static Predicate<JsonObject> sameCommunity(JsonObject house) {
        return o -> str(o, "communityCode").equals(str(house, "communityCode"));
    }

    static Predicate<JsonObject> byPhone(User user) {
        return o -> user.phone.equals(str(o, "phone"));
    }

    static Predicate<JsonObject> ofUser(User user) {
        return o -> user.rooms.contains(str(o, "communityCode") + str(o, "roomCode"));
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (keep.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** {total, rows} of the 1-based page "page" of "size" rows. */
    static JsonObject page(Request req, List<JsonObject> list, Predicate<JsonObject> keep) throws Refusal {
        int page = req.integer("page", 1);
        int size = req.integer("size", 20);
        if (page < 1 || size < 1) {
            throw new Refusal(CommunityServer.BAD_PARAM, "分页参数不正确");
        }
        List<JsonObject> all = filter(list, keep);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.add("rows", rows);
        return out;
    }

    static JsonObject face(State state, User user, JsonObject house) {
        for (JsonObject f : state.list("faces")) {
            if (byPhone(user).test(f) && sameHouse(house).test(f)) {
                return f;
            }
        }
        return null;
    }

    /** The house's daily limit of {@code kind} calls less the caller's calls of today in {@code logs}. */
    static int callsLeft(State state, User user, JsonObject house, String kind, String logs) {
        int limit = 0;
        for (JsonObject q : filter(state.list("elevatorQuotas"), sameCommunity(house))) {
            if (str(q, "roomCode").equals(str(house, "roomCode"))) {
                limit = q.get(kind).getAsInt();
            }
        }
        String today = LocalDate.now().toString();
        int used = filter(state.list(logs), byPhone(user).and(l -> str(l, "dateTime").startsWith(today))).size();
        return Math.max(0, limit - used);
    }
}
