package testsupport;

import android.content.Context;
import android.view.View;

import com.norvivik.smarthome.R;
import com.norvivik.smarthome.common.util.SharedPreUtil;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.bean.UdpReceiveBean;
import com.norvivik.smarthome.model.db.MyDbHelper;

import org.robolectric.RuntimeEnvironment;

import stubs.host.smarthome.GatewayDevice;

/** The user's third home "新房", whose gateway GW000002 holds a device of each type the device screens control. */
public final class DeviceHome {
    public static final String GWID = "GW00000271";

    private DeviceHome() {
    }

    public static GatewayDevice gateway() {
        return Hosts.smarthome().gateway("GW000002");
    }

    /** Signs in, opens the smart-home tab on "新房" (the home chosen last time) and waits for the named device's card. */
    public static View open(String device) {
        SmarthomeSession.signIn();
        Context app = RuntimeEnvironment.getApplication();
        SharedPreUtil.saveString(app, "home_id", "h3");
        // the phone met the gateway on this Wi-Fi before (its discovery answer)
        UdpReceiveBean udp = new UdpReceiveBean();
        udp.setGwid("GW000002");
        udp.setType(71);
        udp.setIp_wlan0("127.0.0.1");
        udp.setPort(gateway().tcpPort());
        udp.setHome_id("h3");
        MyDbHelper.insertOrUpdateUdp(udp);
        return show(device);
    }

    /**
     * Signs in away from home: the phone is on mobile data, so it neither finds nor reaches the gateway
     * on the LAN; the app reaches it through the cloud's MQTT relay.
     */
    public static View openAway(String device) {
        SmarthomeSession.signIn();
        Context app = RuntimeEnvironment.getApplication();
        SharedPreUtil.saveString(app, "home_id", "h3");
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_MOBILE, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
        // leaving the Wi-Fi drops the phone's LAN connection to the gateway
        com.norvivik.smarthome.tcp.TaskCenter.sharedCenter().removeconnect(GWID);
        View root = SmarthomeSession.open(SmarthomeTabHost.class, null).getWindow().getDecorView();
        // the gateway list came before the cloud connection: choose the home again once it is up
        Wait.until("cloud connection", () -> com.norvivik.smarthome.mqtt.MqttUtil.getInstance().isConnected());
        SmarthomeSession.pause();
        Wait.until("cloud connection and homes", () -> com.norvivik.smarthome.mqtt.MqttUtil.getInstance().isConnected()
                && SmarthomeSession.shows(root, "全部设备"));
        root.findViewById(R.id.tv_home_name).performClick();
        org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitFor(root, device);
        Wait.until("cloud connection", () -> com.norvivik.smarthome.mqtt.MqttUtil.getInstance().isConnected());
        return root;
    }

    /** Closes the screens this helper and SmarthomeSession opened (their heartbeats stop), as leaving the app does. */
    public static void close() {
        mainPosterIdle();
        SmarthomeSession.closeAll();
    }

    /**
     * EventBus hands events from the network threads to the main thread through one message at a
     * time; when a test ends with that message queued, the reset main looper drops it and the bus
     * believes it still pending, so no later reply would reach a screen. Mark it idle again.
     */
    public static void mainPosterIdle() {
        try {
            java.lang.reflect.Field poster = org.greenrobot.eventbus.EventBus.class.getDeclaredField("mainThreadPoster");
            poster.setAccessible(true);
            Object handler = poster.get(org.greenrobot.eventbus.EventBus.getDefault());
            java.lang.reflect.Field active = handler.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            active.set(handler, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen the given one started last, created and shown as Android would (closed with the next test). */
    public static <T extends android.app.Activity> T next(Class<T> type) {
        // a screen opened on the gateway's reply comes once that reply is in
        return MineTab.opened(null, type);
    }

    /** Types a new name on the naming screen the given one started, saves it and hands the result back. */
    public static void rename(android.app.Activity from, String text) {
        com.norvivik.smarthome.ui.activity.SetSceneNameActivity name = next(com.norvivik.smarthome.ui.activity.SetSceneNameActivity.class);
        ((android.widget.EditText) name.findViewById(R.id.et_name)).setText(text);
        name.findViewById(R.id.title_right_bg).performClick();
        MineTab.back(from, name);
    }

    /** Opens the tab as it is and waits until the gateway card lists the named device. */
    public static View show(String device) {
        return waitFor(SmarthomeSession.open(SmarthomeTabHost.class, null).getWindow().getDecorView(), device);
    }

    private static View waitFor(View root, String device) {
        Wait.until("gateway card", () -> SmarthomeSession.shows(root, "新家网关"));
        Wait.until(device, () -> {
            View list = root.findViewById(R.id.rv_equit);
            if (list != null && list.getVisibility() != View.VISIBLE) {
                root.findViewById(R.id.rl_g).performClick();
            }
            return SmarthomeSession.shows(root, device);
        });
        // the list is complete once the air conditioners' panels have joined it (their screens take any panel reply);
        // a later gateway list makes the card anew, folded
        Wait.until("air conditioner panels", () -> {
            androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.rv_equit);
            if (list.getVisibility() != View.VISIBLE) {
                root.findViewById(R.id.rl_g).performClick();
            }
            int expected = 0;
            for (com.google.gson.JsonObject d : gateway().devices()) {
                int type = d.get("dev_type").getAsInt();
                expected += 1 + (type == 44 || type == 102 ? stubs.host.smarthome.DeviceTypes.panels(d.get("mac").getAsString()).size() : 0);
            }
            // and laid out: the device's own row is in the list
            return list.getAdapter().getItemCount() == expected && SmarthomeSession.shows(list, device);
        });
        return root;
    }


    /** A view with this id on the named device's card. */
    public static View on(View root, String device, int id) {
        return SmarthomeSession.rowOf(root, device, id);
    }

    /** The value the app holds for a device's property (from its device table), as a number, or null. */
    public static Double value(String mac, int index, int propertyType) {
        Object value = stored(mac, index, propertyType);
        return value == null ? null : Double.parseDouble(value.toString());
    }

    /** The value the app holds for a device's property (from its device table), as Gson read it, or null. */
    public static Object stored(String mac, int index, int propertyType) {
        java.util.List<DevicePropertyBean.DevicelistBean> list = MyDbHelper.qureyAllDevicebyHomeid("h3");
        for (DevicePropertyBean.DevicelistBean d : list == null ? java.util.List.<DevicePropertyBean.DevicelistBean>of() : list) {
            if (mac.equals(d.getMac())) {
                for (DevicePropertyBean.EndpointsBean e : d.getEndpoints()) {
                    if (e.getIndex() == index && e.getProperties() != null) {
                        for (DevicePropertyBean.EndpointsBean.EndpointsPropertiesBean p : e.getProperties()) {
                            if (p.getProperty_type() == propertyType && p.getValue() != null) {
                                return p.getValue();
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /** The value the gateway holds for a device's property. */
    public static double held(String mac, int index, int propertyType) {
        return held(gateway().device(mac), index, propertyType);
    }

    /** The value a device (or a floor-heating controller's panel) holds for a property at the gateway. */
    public static double held(com.google.gson.JsonObject device, int index, int propertyType) {
        for (com.google.gson.JsonElement e : device.getAsJsonArray("endpoints")) {
            if (e.getAsJsonObject().get("index").getAsInt() == index) {
                for (com.google.gson.JsonElement p : e.getAsJsonObject().getAsJsonArray("properties")) {
                    if (p.getAsJsonObject().get("property_type").getAsInt() == propertyType) {
                        return p.getAsJsonObject().get("value").getAsDouble();
                    }
                }
            }
        }
        throw new AssertionError("no property " + propertyType + " on " + device.get("mac") + "/" + index);
    }
}
