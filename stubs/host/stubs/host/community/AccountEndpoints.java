// Stand-in for the community server (the app's real backend cannot be had here): the account part's endpoints.
package stubs.host.community;

import com.google.gson.JsonObject;

/** Account endpoints (notes/backend.md §1.4 A). Login and token refresh; the other account calls come later. */
public final class AccountEndpoints implements Endpoints {
    @Override
    public void register(CommunityServer server) {
        State state = server.state();

        // ReqLoginBean{phone: Base64, password: md5 hex} -> LoginBean
        server.handle("v2/user/login", false, (req, ignored) -> {
            User user = state.user(req.phone());
            if (user == null) {
                throw new Refusal(CommunityServer.USER_MISSING, "用户不存在，请先注册");
            }
            String password = req.str("password");
            if (password == null || !password.equalsIgnoreCase(user.password)) {
                throw new Refusal(CommunityServer.WRONG_PASSWORD, "密码错误");
            }
            return loginBean(user, state.login(user));
        });

        // RefreshTokenBean{phone: Base64, refreshToken} -> RefreshTokenResultBean{accessToken, refreshToken}
        server.handle("v2/user/refreshToken", false, (req, ignored) -> {
            State.Session current = state.refresh(req.phone(), req.str("refreshToken"));
            if (current == null) {
                throw new Refusal(CommunityServer.REFRESH_EXPIRED, CommunityServer.REFRESH_EXPIRED_MSG);
            }
            JsonObject data = new JsonObject();
            data.addProperty("accessToken", current.accessToken);
            data.addProperty("refreshToken", current.refreshToken);
            return data;
        });
    }

    /** The fields the app reads from LoginBean; the whole object is also copied into UserInfoBean by name. */
    static JsonObject loginBean(User user, State.Session session) {
        JsonObject data = new JsonObject();
        data.addProperty("accessToken", session.accessToken);
        data.addProperty("refreshToken", session.refreshToken);
        data.addProperty("token", session.accessToken);
        data.addProperty("id", user.id);
        data.addProperty("userId", user.id);
        data.addProperty("phone", user.phone);
        data.addProperty("nickName", user.nickName == null ? "" : user.nickName);
        data.addProperty("headImagePath", user.headImagePath == null ? "" : user.headImagePath);
        data.addProperty("sex", user.sex);
        return data;
    }
}
