package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.an.common.utils.PreferenceHelper;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.welbefen.ajjyplusproject.activity.AjjyPlusFirstStartActivity;
import com.welbefen.ajjyplusproject.activity.AjjyPlusMainActivity;
import com.welbefen.ajjyplususer.activity.AjjyPlusLoginActivity;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.host.community.CommunityServer;
import stubs.host.community.User;

/** What the community login leaves for the smart-home part: user id, token and file host (as AjjyPlusMainActivity.syncUserInfo), on Wi-Fi. */
public final class SmarthomeSession {
    private SmarthomeSession() {
    }

    /** activities the smart-home tests opened; closed before the next test so their subscribers go */
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> OPENED = new java.util.ArrayList<>();

    public static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(c);
        return c.get();
    }

    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        OPENED.clear();
    }

    public static String signIn() {
        closeAll();
        DeviceHome.mainPosterIdle();
        FreshProcess.reset();
        Hosts.smarthome().reset();
        CommunityServer server = Hosts.community();
        server.state().reset();
        User user = server.state().user("13800000001");
        String token = server.state().login(user).accessToken;
        Context app = RuntimeEnvironment.getApplication();
        // the app sets this once per process; each test has a new Application
        SharedPreUtil._sContext = app;
        SharedPreUtil.saveString(app, "userId", user.id);
        SharedPreUtil.saveString(app, "tocket", token);
        SharedPreUtil.saveString(app, "phone", user.phone);
        SharedPreUtil.saveString(app, "baseAppUri", System.getProperty("smarthome.files"));
        bindMqttService();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        return token;
    }

    /** Robolectric binds services only when told what to hand back: give Paho's client the real MqttService. */
    public static void bindMqttService() {
        Context app = RuntimeEnvironment.getApplication();
        MqttService service = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, MqttService.class), service.onBind(new Intent(app, MqttService.class)));
    }

    /** Opens the home tab and waits until the seeded gateway's card lists its devices (the card opened by a tap). */
    public static View openHomeTab() {
        // the app refreshes a home's gateways at most once per half second
        pause();
        SmarthomeTabHost host = open(SmarthomeTabHost.class, null);
        return gatewayCardOpened(host.getWindow().getDecorView());
    }

    /**
     * A later start, with the homes and gateways stored by the visits before: the screens close, the
     * launcher goes on to the login screen, the user signs in, and the main screen opens on its
     * smart-home tab ({@link #openHomeTab()}'s card and devices shown).
     */
    public static View laterStart() {
        closeAll();
        pause();
        Accounts.fresh();
        Context app = RuntimeEnvironment.getApplication();
        PreferenceHelper.write(app, "FirstOpenAppp", "agreePrivacy", true);
        PreferenceHelper.write(app, "FirstOpenAppp", "FirstOpenApppStatus", true);
        AjjyPlusLoginActivity login = Accounts.logIn(next(open(AjjyPlusFirstStartActivity.class, null), AjjyPlusLoginActivity.class),
                Resident.PHONE, "123456");
        Wait.until("signed in", login::isFinishing);
        AjjyPlusMainActivity main = next(login, AjjyPlusMainActivity.class);
        ((RadioGroup) main.findViewById(com.welbefen.ajjyplusproject.R.id.plus_main_radio_group_lay))
                .check(com.welbefen.ajjyplusproject.R.id.plus_main_radio_group_button_smart);
        return gatewayCardOpened(main.getWindow().getDecorView());
    }

    private static View gatewayCardOpened(View root) {
        Wait.until("gateway card", () -> shows(root, "客厅网关"));
        Wait.until("devices of the gateway", () -> {
            View list = root.findViewById(com.norvivik.smarthome.R.id.rv_equit);
            if (list.getVisibility() != View.VISIBLE) {
                root.findViewById(com.norvivik.smarthome.R.id.rl_g).performClick();
            }
            return shows(root, "客厅灯");
        });
        Wait.until("devices stored for the home", () -> com.norvivik.smarthome.model.db.MyDbHelper.qureyAllDevice() != null);
        return root;
    }

    /** Taps a room's tab on the open home tab and returns that room's page (the pager's current one) once it lists the device. */
    public static View roomPage(View home, String room, String device) {
        find(home.findViewById(com.norvivik.smarthome.R.id.ll_rooms), room).performClick();
        androidx.viewpager.widget.ViewPager pager = home.findViewById(com.norvivik.smarthome.R.id.vp_home);
        View[] page = new View[1];
        Wait.until(room + " lists " + device, () -> {
            page[0] = ((androidx.fragment.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
            return page[0] != null && shows(page[0], device);
        });
        return page[0];
    }

    /** Opens the home tab and, with a button on the living-room gateway's card, the screen it leads to. */
    public static <T extends android.app.Activity> T openFromGatewayCard(int button, Class<T> type) {
        View home = openHomeTab();
        rowOf(home, "客厅网关", button).performClick();
        return next(home, type);
    }

    /** The activity that the given one started last, created and shown as Android would. */
    public static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return open(type, intent);
    }

    /** The activity that a view's screen started last. */
    public static <T extends android.app.Activity> T next(View from, Class<T> type) {
        return next((android.app.Activity) null, type);
    }

    /** The nearest ancestor of the view showing this text that also holds the given id. */
    public static View rowOf(View root, String text, int id) {
        View v = find(root, text);
        while (v != null && v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v == null ? null : v.findViewById(id);
    }

    /** A person's pause between two taps (the app ignores taps closer than half a second). */
    public static void pause() {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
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
