package testsupport;

import com.google.gson.JsonObject;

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

    @After
    public void removeAddedDevices() {
        if (withDevices != null) {
            withDevices.devices().removeIf(d -> added.contains(d.get("mac").getAsString()));
        }
    }
}
