// Stand-in for the community server (the app's real backend cannot be had here): intercom call-record endpoints.
package stubs.host.community;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The house's intercom call records ("callRecords" of State, each with
 * communityCode, roomCode, read and deleted flags besides the fields the app shows).
 */
public final class NoticeEndpoints implements Endpoints {
    @Override
    public void register(CommunityServer server) {
        State state = server.state();

        // CallListSearchBean{communityCode, roomCode, phone, page, size} -> PlusCallHistoryListBean{total, rows}
        server.handle("v2/notice/talk/history/list", true, (req, user) -> {
            JsonObject house = SecurityEndpoints.myHouse(state, req, user, "roomCode");
            return SecurityEndpoints.page(req, state.list("callRecords"),
                    SecurityEndpoints.sameHouse(house).and(r -> !flag(r, "deleted")));
        });

        // CallListRequestBean{communityCode, phone} -> String: every record of the caller's houses there is read
        server.handle("v2/notice/talk/history/mark/read", true, (req, user) -> {
            SecurityEndpoints.mine(req, user);
            String cc = req.str("communityCode");
            List<JsonObject> mine = SecurityEndpoints.filter(state.list("callRecords"),
                    SecurityEndpoints.ofUser(user).and(r -> State.str(r, "communityCode").equals(cc)));
            for (JsonObject r : mine) {
                r.addProperty("read", true);
            }
            return "标记已读成功";
        });

        // DefaultHouseBean -> String: every record of the house is deleted
        server.handle("v2/notice/talk/history/mark/delete", true, (req, user) -> {
            JsonObject house = SecurityEndpoints.myHouse(state, req, user, "roomCode");
            for (JsonObject r : SecurityEndpoints.filter(state.list("callRecords"), SecurityEndpoints.sameHouse(house))) {
                r.addProperty("deleted", true);
            }
            return "删除成功";
        });
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }
}
