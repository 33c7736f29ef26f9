package testsupport;


import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.UserInfoBean;
import com.an.common.utils.AppBaseUtils;
import com.google.gson.JsonObject;
import com.welbefen.ajjyplususer.activity.AjjyPlusLoginActivity;

import org.robolectric.RuntimeEnvironment;


import stubs.host.community.State;
import stubs.host.community.User;

/** A signed-in user as login and the home screen leave the app, and waiting for replies on the main looper. */
public final class Accounts {
    private Accounts() {
    }

    /**
     * Fresh stand-in state and no user in the app. The app's broadcasts go through AppBaseUtils' static
     * context, which keeps the first test's application: it is pointed at this test's.
     */
    public static State fresh() {
        State state = Hosts.community().state();
        state.reset();
        AppBaseUtils.context = RuntimeEnvironment.getApplication();
        UserInfoBean.mInstance = null;
        HouseInfoBean.mInstance = null;
        return state;
    }

    /** {@link #fresh()}, then a new session for the seeded user {@code phone} kept in the app's beans. */
    public static State.Session signIn(String phone) {
        State state = fresh();
        Context context = RuntimeEnvironment.getApplication();
        User user = state.user(phone);
        State.Session session = state.login(user);
        JsonObject login = new JsonObject();
        login.addProperty("phone", user.phone);
        login.addProperty("nickName", user.nickName);
        login.addProperty("token", session.accessToken);
        login.addProperty("accessToken", session.accessToken);
        login.addProperty("refreshToken", session.refreshToken);
        UserInfoBean.init(context, login.toString());
        HouseInfoBean.init(context, state.defaultHouse(user).toString());
        return session;
    }



    /** An activity class of the build, by name. */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> activityClass(String className) {
        try {
            return (Class<? extends Activity>) Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types the phone and password on the login screen, ticks the agreement and taps 登录. */
    public static AjjyPlusLoginActivity logIn(AjjyPlusLoginActivity login, String phone, String password) {
        login.binding.loginUserName.setText(phone);
        login.binding.loginUserPass.setText(password);
        login.binding.loginSelect.setChecked(true);
        login.binding.loginUserLogin.performClick();
        return login;
    }

    /** The class name of the next activity the activity started, or null. */
    public static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
