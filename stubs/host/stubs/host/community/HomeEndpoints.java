// Stand-in for the community server (the app's real backend cannot be had here): the community home's endpoints.
package stubs.host.community;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.host.community.State.str;

/**
 * Houses and the community home: the default house,
 * the user's houses, banners ("banners"), notices ("notices"), the unread intercom calls ("callRecords",
 * shared with the notice endpoints), membership ("memberships") and push device ids ("pushIds").
 */
public final class HomeEndpoints implements Endpoints {
    public static final int NO_HOUSE = 1502;

    @Override
    public void register(CommunityServer server) {
        State state = server.state();

        // {phone, pushId, deviceType} -> String; one entry per device
        server.handle("v2/push/addPushID", true, (req, user) -> {
            AccountEndpoints.mine(req, user);
            String pushId = req.str("pushId");
            if (pushId == null || pushId.isEmpty()) {
                throw new Refusal(CommunityServer.BAD_PARAM, "推送设备号不能为空");
            }
            state.list("pushIds").removeIf(p -> pushId.equals(p.get("pushId").getAsString()));
            JsonObject entry = new JsonObject();
            entry.addProperty("phone", user.phone);
            entry.addProperty("pushId", pushId);
            entry.addProperty("deviceType", req.str("deviceType") == null ? "" : req.str("deviceType"));
            state.list("pushIds").add(entry);
            return "推送设备绑定成功";
        });

        // {phone} -> HouseInfoBean of the default house
        server.handle("v2/user/default/configuration/reveal", true, (req, user) -> {
            AccountEndpoints.mine(req, user);
            JsonObject house = state.defaultHouse(user);
            if (house == null) {
                throw new Refusal(NO_HOUSE, "账号未关联小区");
            }
            return house.deepCopy();
        });

        // {phone} -> [HouseInfoBean]
        server.handle("v2/user/room/list", true, (req, user) -> {
            AccountEndpoints.mine(req, user);
            return state.housesOf(user);
        });

        // DefaultHouseBean{communityCode, phone, roomCode} -> String
        server.handle("v2/user/default/configuration/update", true, (req, user) -> {
            AccountEndpoints.mine(req, user);
            JsonObject house = ownHouse(state, user, req.str("communityCode"), req.str("roomCode"));
            user.defaultRoom = State.houseKey(house);
            return "默认住宅设置成功";
        });

        // {phone} -> [BannerItem] of the communities of the user's houses, newest first
        server.handle("v2/notice/advertise/list", true, (req, user) -> {
            AccountEndpoints.mine(req, user);
            return newestFirst(ofMyCommunities(state, user, state.list("banners")), "createTime");
        });

        // {phone} -> [CommunityBean] of the communities of the user's houses, newest first
        server.handle("v2/notice/list", true, (req, user) -> {
            AccountEndpoints.mine(req, user);
            return newestFirst(ofMyCommunities(state, user, state.list("notices")), "publishTime");
        });

        // CallListRequestBean{communityCode, phone} -> {count}: unread calls to the user's houses there
        server.handle("v2/notice/talk/history/unread/count", true, (req, user) -> {
            AccountEndpoints.mine(req, user);
            String cc = req.str("communityCode");
            int count = 0;
            for (JsonObject r : state.list("callRecords")) {
                if (str(r, "communityCode").equals(cc) && user.rooms.contains(cc + str(r, "roomCode"))
                        && !flag(r, "read") && !flag(r, "deleted")) {
                    count++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", count);
            return data;
        });

        // {phone, communityCode, roomCode} -> PlusMemberResultBean (paymentStatus stays false unless a test sets it)
        server.handle("v2/fee/paymentStatus", true, (req, user) -> {
            AccountEndpoints.mine(req, user);
            JsonObject house = ownHouse(state, user, req.str("communityCode"), req.str("roomCode"));
            JsonObject m = state.membership(str(house, "communityCode"), str(house, "roomCode"));
            if (m == null) {
                throw new Refusal(CommunityServer.BAD_PARAM, "房屋未开通会员服务");
            }
            JsonObject out = m.deepCopy();
            out.addProperty("phone", user.phone);
            return out;
        });
    }

    /** One of the user's houses, or a refusal. */
    static JsonObject ownHouse(State state, User user, String communityCode, String roomCode) throws Refusal {
        JsonObject house = communityCode == null || roomCode == null ? null : state.house(communityCode, roomCode);
        if (house == null || !user.rooms.contains(State.houseKey(house))) {
            throw new Refusal(NO_HOUSE, "住宅不存在");
        }
        return house;
    }

    private static JsonArray ofMyCommunities(State state, User user, List<JsonObject> items) {
        List<String> communities = new ArrayList<>();
        for (JsonObject h : state.housesOf(user)) {
            communities.add(str(h, "communityCode"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject item : items) {
            if (communities.contains(str(item, "communityCode"))) {
                out.add(item.deepCopy());
            }
        }
        return out;
    }

    private static List<JsonElement> newestFirst(JsonArray items, String timeKey) {
        List<JsonElement> out = new ArrayList<>();
        items.forEach(out::add);
        out.sort(Comparator.comparing((JsonElement e) -> str(e.getAsJsonObject(), timeKey)).reversed());
        return out;
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }
}
