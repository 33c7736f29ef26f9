package testsupport;

import com.google.gson.JsonObject;
import com.norvivik.smarthome.model.bean.DevicePropertyBean;
import com.norvivik.smarthome.model.db.MyDbHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;

import java.util.ArrayList;
import java.util.List;

import stubs.host.smarthome.GatewayDevice;
import stubs.host.smarthome.Smarthome;

/**
 * A smart-home test: the stand-ins run and each test starts signed in afresh (a subclass's own
 * set-up runs after that); devices a test adds to the living-room gateway go again after it.
 */
public abstract class SmarthomeCase {
    protected static Smarthome smarthome;
    private GatewayDevice withDevices;
    private final List<String> added = new ArrayList<>();

    @BeforeClass
    public static void hosts() {
        smarthome = Hosts.smarthome();
    }

    @Before
    public void signIn() {
        SmarthomeSession.signIn();
    }

    /** The living-room gateway GW000001, holding this device too until the test ends. */
    protected GatewayDevice gatewayWith(JsonObject device) {
        withDevices = smarthome.gateway("GW000001");
        withDevices.addDevice(device);
        added.add(device.get("mac").getAsString());
        return withDevices;
    }

    /** The living-room light's on/off value as the app stored it for the home (-1 while it has none). */
    protected static int lightValue() {
        List<DevicePropertyBean.DevicelistBean> list = MyDbHelper.qureyAllDevicebyHomeid("h1");
        if (list == null) {
            return -1;
        }
        for (DevicePropertyBean.DevicelistBean d : list) {
            if ("00124B0000000001".equals(d.getMac())) {
                Object v = d.getEndpoints().get(0).getProperties().get(0).getValue();
                return v == null ? -1 : (int) Double.parseDouble(v.toString());
            }
        }
        return -1;
    }

    @After
    public void removeAddedDevices() {
        if (withDevices != null) {
            withDevices.devices().removeIf(d -> added.contains(d.get("mac").getAsString()));
        }
    }
}
