package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvivik.smarthome.common.util.SharedPreUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.host.community.CommunityServer;
import stubs.host.community.User;

/** What the community login leaves for the smart-home part: user id and token (as AjjyPlusMainActivity.syncUserInfo), on Wi-Fi. */
public final class SmarthomeSession {
    private SmarthomeSession() {
    }

    public static String signIn() {
        Hosts.smarthome();
        CommunityServer server = Hosts.community();
        User user = server.state().user("13800000001");
        String token = server.state().login(user).accessToken;
        Context app = RuntimeEnvironment.getApplication();
        SharedPreUtil.saveString(app, "userId", user.id);
        SharedPreUtil.saveString(app, "tocket", token);
        SharedPreUtil.saveString(app, "phone", user.phone);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return token;
    }

    /** Whether a TextView showing exactly this text is in the view tree. */
    public static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
