/*
 * Robolectric tests of the Bluetooth door screen against a simulated lock that checks codes
 * against the shared server state. The setup before each test gives the phone Bluetooth LE, fine
 * location permission and an enabled GPS provider. Each test builds a BleLock on that state and
 * installs it on the app before calling unlock(). It then checks the screen's last toast and what
 * the lock or the state recorded.
 */
package com.welbefen.ajjyplusbluetooth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.google.gson.JsonObject;
import com.welbefen.ajjyplusaarmain.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Base64;

import stubs.host.blelock.BleLock;
import stubs.host.community.DoorEndpoints;
import testsupport.CommunityCase;
import testsupport.Resident;
import testsupport.Wait;

/** Open the door by Bluetooth with the code the server issues; the lock checks it. */
@RunWith(RobolectricTestRunner.class)
public class AjjyPlusBluetoothDoorActivityTest extends CommunityCase {
    @Before
    public void phone() {
        // These are set before any activity is built, because setup() in unlock() runs the
        // screen's start-up straight away.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Opens the screen as the home's door button does, allows location and waits for the screen to close. */
    private String unlock() {
        AjjyPlusBluetoothDoorActivity activity =
                Robolectric.buildActivity(AjjyPlusBluetoothDoorActivity.class).setup().get();
        // This clicks the confirm button of the dialog the screen has just shown. If no dialog is
        // showing, getLatestDialog() returns null and the test fails here.
        ShadowDialog.getLatestDialog().findViewById(R.id.plus_car_lock_sure).performClick();
        // The toast is read only after the screen is finishing, so it holds the final outcome
        // rather than an interim message.
        Wait.until("the condition", activity::isFinishing);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theBuildingLockOpensWithTheIssuedCode() {
        BleLock lock = new BleLock(state, "C8:FD:19:01:01:01", "100001", "0101");
        lock.install(app);

        // The toast "开门成功" (door opened) must come with the lock's own answer being LOCK_OPEN.
        assertEquals("开门成功", unlock());
        assertEquals(DoorEndpoints.LOCK_OPEN, lock.lastAnswer);
        JsonObject issued = state.list("bleCodes").get(0);
        // The lock keeps the raw bytes it received, while the state stores the code as URL-safe
        // Base64 without padding. Encoding lastCode that way must give exactly the issued string.
        assertEquals(issued.get("code").getAsString(), Base64.getUrlEncoder().withoutPadding().encodeToString(lock.lastCode));
    }

    @Test
    public void aCodeWhoseTimeIsOverIsExpired() {
        BleLock lock = new BleLock(state, "C8:FD:19:01:01:01", "100001", "0101");
        lock.install(app);
        // The lock's clock runs one minute past the code's lifetime: BLE_CODE_MS plus 60,000 ms.
        // The toast must then be "开锁码过期" (unlock code expired).
        lock.clockAheadMs = DoorEndpoints.BLE_CODE_MS + 60_000;

        assertEquals("开锁码过期", unlock());
    }

    @Test
    public void aGateOfAnotherCommunityRefusesTheCode() {
        // This gate is registered under community 100002, not the 100001 the other locks use, so
        // it answers LOCK_REFUSED.
        BleLock gate = new BleLock(state, "C8:FD:19:02:00:00", "100002", "0000");
        gate.install(app);

        assertEquals("开门失败", unlock());
        assertEquals(DoorEndpoints.LOCK_REFUSED, gate.lastAnswer);
    }

    @Test
    public void aResidentWithoutAHouseGetsNoCode() {
        // The resident's rooms are emptied before the screen opens. The server must refuse with
        // "房号不存在" (room does not exist) and store no code in bleCodes.
        state.user(Resident.PHONE).rooms.clear();
        new BleLock(state, "C8:FD:19:01:01:01", "100001", "0101").install(app);

        assertEquals("房号不存在", unlock());
        assertTrue(state.list("bleCodes").isEmpty());
    }
}
