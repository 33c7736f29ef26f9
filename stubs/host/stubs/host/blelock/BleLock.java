// Stand-in for the Bluetooth door lock (the "AjbBle" door controller at a building's entrance): there is no
// radio here, so the lock plays its side through Robolectric's Bluetooth shadows. It advertises its name and
// building, serves its GATT service (write and notify characteristics), and checks the unlock code the phone
// writes against the codes the community server stand-in issued.
package stubs.host.blelock;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import stubs.host.community.DoorEndpoints;
import stubs.host.community.State;

/**
 * One lock. {@link #install} makes the phone's adapter see it; the phone then connects, writes 18-byte
 * frames ([flag, 17 code bytes], flag 1 on the last) and gets the answer [0x00, 0x00, result] by notification:
 * 1 open, 2 expired, 0 refused ({@link DoorEndpoints#checkBleCode}).
 */
public final class BleLock {
    public static final String NAME = "AjbBle";
    public static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final State server;
    private final String mac;
    private final String community;
    private final String building;
    private final List<byte[]> frames = new ArrayList<>();

    /** The code bytes of the last complete unlock request, and the lock's answer to it (-1: none yet). */
    public volatile byte[] lastCode;
    public volatile int lastAnswer = -1;

    /**
     * How far the lock's clock runs ahead of the phone's and the server's (a test sets it to play a visit
     * after the code's time is over).
     */
    public volatile long clockAheadMs;

    /**
     * @param building four hex digits: the first four characters of the room codes of the building it
     *                 guards, or "0000" for a gate of the whole community
     */
    public BleLock(State server, String mac, String community, String building) {
        this.server = server;
        this.mac = mac;
        this.community = community;
        this.building = building;
    }

    /** Switches the phone's Bluetooth on and puts this lock in range: its advert is seen by the next scan. */
    public BluetoothDevice install(Context context) {
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        ShadowBluetoothDevice shadowDevice = Shadow.extract(device);
        shadowDevice.setGattConnectionInterceptor(this::accept);
        ShadowBluetoothLeScanner scanner = Shadow.extract(adapter.getBluetoothLeScanner());
        scanner.addScanResult(new ScanResult(device, ScanRecord.parseFromBytes(advert()), -52, 0L));
        return device;
    }

    /** Flags, complete local name, manufacturer data [building hi, building lo, 0, lead 0, flag 0]. */
    private byte[] advert() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        byte[] name = NAME.getBytes(StandardCharsets.US_ASCII);
        out.write(name.length + 1);
        out.write(0x09);
        out.write(name, 0, name.length);
        out.write(6);
        out.write(0xFF);
        out.write(Integer.parseInt(building.substring(0, 2), 16));
        out.write(Integer.parseInt(building.substring(2, 4), 16));
        out.write(0);
        out.write(0);
        out.write(0);
        return out.toByteArray();
    }

    /** A phone's connectGatt reached the lock: offer the service, then accept the link from the lock's side. */
    private void accept(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt shadowGatt = Shadow.extract(gatt);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(notify);
        shadowGatt.setGattCallback(new Radio(shadowGatt.getGattCallback(), notify));
        synchronized (frames) {
            frames.clear();
        }
        new Thread(() -> shadowGatt.notifyConnection(mac), "lock-link").start();
    }

    /** The air between phone and lock: passes the phone's GATT events on and lets the lock read its writes. */
    private final class Radio extends BluetoothGattCallback {
        private final BluetoothGattCallback phone;
        private final BluetoothGattCharacteristic notify;

        Radio(BluetoothGattCallback phone, BluetoothGattCharacteristic notify) {
            this.phone = phone;
            this.notify = notify;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            phone.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            phone.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            phone.onDescriptorWrite(gatt, descriptor, status);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            byte[] frame = characteristic.getValue() == null ? null : characteristic.getValue().clone();
            phone.onCharacteristicWrite(gatt, characteristic, status);
            if (frame == null || frame.length != 18) {
                return;
            }
            List<byte[]> codes;
            synchronized (frames) {
                frames.add(frame);
                if (frame[0] != 1) {
                    return;
                }
                codes = new ArrayList<>(frames);
                frames.clear();
            }
            int answer = DoorEndpoints.LOCK_REFUSED;
            for (byte[] f : codes) {
                byte[] code = Arrays.copyOfRange(f, 1, 18);
                int r = DoorEndpoints.checkBleCode(server, community, building, code,
                        System.currentTimeMillis() + clockAheadMs);
                if (r == DoorEndpoints.LOCK_OPEN || (r == DoorEndpoints.LOCK_EXPIRED && answer == DoorEndpoints.LOCK_REFUSED)) {
                    answer = r;
                }
                lastCode = code;
            }
            lastAnswer = answer;
            byte[] reply = {0x00, 0x00, (byte) answer};
            new Thread(() -> phone.onCharacteristicChanged(gatt, notify, reply), "lock-reply").start();
        }
    }
}
