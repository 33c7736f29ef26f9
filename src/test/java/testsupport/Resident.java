package testsupport;


import android.content.Context;

import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.UserInfoBean;
import com.google.gson.JsonObject;


import stubs.host.community.CommunityServer;
import stubs.host.community.State;
import stubs.host.community.User;

/** The seeded resident signed in, as login and the home screen leave the app: UserInfoBean and HouseInfoBean set. */
public final class Resident {
    public static final String PHONE = "13800000001";

    private Resident() {
    }

    /** Fresh stand-in state, a new session for the seeded resident, and the app's user and house beans. */
    public static State signIn(Context context) {
        CommunityServer server = Hosts.community();
        State state = server.state();
        state.reset();
        User user = state.user(PHONE);
        State.Session session = state.login(user);
        JsonObject login = new JsonObject();
        login.addProperty("phone", user.phone);
        login.addProperty("nickName", user.nickName);
        login.addProperty("token", session.accessToken);
        login.addProperty("accessToken", session.accessToken);
        login.addProperty("refreshToken", session.refreshToken);
        UserInfoBean.mInstance = null;
        HouseInfoBean.mInstance = null;
        UserInfoBean.init(context, login.toString());
        HouseInfoBean.init(context, state.defaultHouse(user).toString());
        return state;
    }

}
