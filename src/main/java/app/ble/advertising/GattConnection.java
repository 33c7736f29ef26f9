/*
 * Drives one BLE link to a door unit. connect opens the link, and the callback then discovers the
 * fixed service, switches on notifications through the client configuration descriptor and reports
 * STATE_READY. After that, writeData sends frames, and onCharacteristicWrite and received pass
 * results and incoming data to the Listener. The public methods and the callback share gatt and
 * writeCharacteristic and assign them under the instance lock, while the two volatile flags are
 * read without it. The expected order is connect, wait for STATE_READY, writeData, then disconnect
 * and close.
 */
package app.ble.advertising;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.UUID;

/**
 * 与蓝牙门禁的GATT连接：连接、发现服务、打开通知，写入开锁数据并把门禁的应答交给Listener。
 * 门禁的服务里有一个写特征(开锁数据)和一个通知特征(开锁结果)。
 */
@SuppressLint("MissingPermission")
@TargetApi(18)
public class GattConnection {

    /** 连接状态：断开 */
    public static final int STATE_DISCONNECTED = 1;
    /** 连接状态：服务与通知就绪，可以写数据 */
    public static final int STATE_READY = 2;
    /** 连接状态：正在打开通知 */
    public static final int STATE_NOTIFICATION_SETUP = 3;

    /** 写入结果：成功，回传写入的数据 */
    public static final int SEND_OK = 10;
    /** 写入结果：失败 */
    public static final int SEND_FAILURE = 11;
    /** 写入结果：链路拥堵 */
    public static final int SEND_CONGESTED = 12;
    /** 写入结果：数据长度不对 */
    public static final int SEND_BAD_LENGTH = 13;

    /** 一帧最多20字节(默认MTU 23 - 3) */
    public static final int MAX_FRAME = 20;

    /**
     * These are 16-bit UUIDs in the Bluetooth base UUID form; discovery disconnects unless the
     * service holds both the write and the notify characteristic.
     */
    public static final UUID SERVICE_UUID = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * STATE_DISCONNECTED for a null device and SEND_BAD_LENGTH for a bad frame run on the calling
     * thread; every other call comes from inside BluetoothGattCallback.
     */
    public interface Listener {
        /**
         * @param state STATE_DISCONNECTED, STATE_READY 或 STATE_NOTIFICATION_SETUP
         */
        void onStateChange(int state);

        /**
         * @param data   SEND_OK时为门禁收到的数据
         * @param status SEND_OK, SEND_FAILURE, SEND_CONGESTED 或 SEND_BAD_LENGTH
         */
        void onDataSent(byte[] data, int status);

        void onDataRev(byte[] data);
    }

    private final Listener listener;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * True only when notifications were enabled locally and either the descriptor write succeeded
     * or no descriptor existed.
     */
    private volatile boolean notificationEnabled;
    private volatile boolean cancelled;
    /**
     * A copy of the last accepted frame, reported with every non-success status and with SEND_OK
     * when the characteristic holds no value.
     */
    private byte[] lastWritten;

    public GattConnection(Listener listener) {
        this.listener = listener;
    }

    /**
     * 连接设备；结果经Listener.onStateChange回调
     */
    public synchronized void connect(Context context, BluetoothDevice device) {
        // Per-link state is reset first, so a characteristic or flag left from an earlier link is
        // never used.
        cancelled = false;
        notificationEnabled = false;
        writeCharacteristic = null;
        if (device == null) {
            listener.onStateChange(STATE_DISCONNECTED);
            return;
        }
        BluetoothGatt connected;
        // TRANSPORT_LE (API 23+) forces an LE link on dual-mode devices; autoConnect false asks
        // for a direct connection.
        if (Build.VERSION.SDK_INT >= 23) {
            connected = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE);
        } else {
            connected = device.connectGatt(context, false, callback);
        }
        // An earlier handle that is still held stays until close; onConnectionStateChange later
        // stores the handle of whichever link connects.
        if (gatt == null) {
            gatt = connected;
        }
    }

    /**
     * 写入一帧；连接未就绪或系统拒绝写入时返回false，写入结果经Listener.onDataSent回调
     */
    @SuppressWarnings("deprecation")
    public synchronized boolean writeData(byte[] data) {
        // Returns false before discovery has set the write characteristic, which happens just
        // before STATE_NOTIFICATION_SETUP, and after close.
        if (gatt == null || writeCharacteristic == null) {
            return false;
        }
        // Bad input is reported at once and true is returned even though nothing is written; a
        // 21-byte frame, for example, gives SEND_BAD_LENGTH.
        if (data == null || data.length == 0 || data.length > MAX_FRAME) {
            listener.onDataSent(data, SEND_BAD_LENGTH);
            return true;
        }
        // Copied so the caller can reuse its buffer without changing what is sent or later
        // reported.
        lastWritten = Arrays.copyOf(data, data.length);
        // Uses an acknowledged write when the characteristic allows PROPERTY_WRITE, otherwise a
        // write without response; a characteristic with only WRITE_NO_RESPONSE gets the
        // no-response type.
        int type = (writeCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0
                ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        // On API 33+ the value travels in the call itself, and the returned int status must equal
        // GATT_SUCCESS for the method to return true.
        if (Build.VERSION.SDK_INT >= 33) {
            return gatt.writeCharacteristic(writeCharacteristic, lastWritten, type) == BluetoothGatt.GATT_SUCCESS;
        }
        writeCharacteristic.setWriteType(type);
        writeCharacteristic.setValue(lastWritten);
        return gatt.writeCharacteristic(writeCharacteristic);
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    /**
     * 不再把写入结果和门禁数据交给Listener(连接状态照常回调)，直到下次connect
     */
    public void cancel() {
        cancelled = true;
    }

    /**
     * Keeps the handle so the disconnect callback can still arrive and report STATE_DISCONNECTED;
     * call close afterwards to release it.
     */
    public synchronized void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public synchronized void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        writeCharacteristic = null;
        notificationEnabled = false;
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Discovery starts only after a successful connect; if it cannot start, disconnecting
            // leads on to STATE_DISCONNECTED.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                synchronized (GattConnection.this) {
                    gatt = g;
                }
                if (!g.discoverServices()) {
                    g.disconnect();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Any disconnect is reported whatever its status, while a failed status together
                // with STATE_CONNECTED reports nothing.
                notificationEnabled = false;
                listener.onStateChange(STATE_DISCONNECTED);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            BluetoothGattService service = status == BluetoothGatt.GATT_SUCCESS ? g.getService(SERVICE_UUID) : null;
            BluetoothGattCharacteristic write = service == null ? null : service.getCharacteristic(WRITE_UUID);
            BluetoothGattCharacteristic notify = service == null ? null : service.getCharacteristic(NOTIFY_UUID);
            if (write == null || notify == null) {
                // 不是门禁的服务
                g.disconnect();
                return;
            }
            synchronized (GattConnection.this) {
                writeCharacteristic = write;
            }
            listener.onStateChange(STATE_NOTIFICATION_SETUP);
            boolean enabled = g.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor config = notify.getDescriptor(CLIENT_CONFIG_UUID);
            // There are three outcomes. If the descriptor write started, READY waits for
            // onDescriptorWrite. If there is no descriptor, READY comes now with the local result.
            // If the local enable or the write start failed, READY comes now with the flag false.
            if (enabled && config != null) {
                byte[] value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE;
                if (Build.VERSION.SDK_INT >= 33) {
                    enabled = g.writeDescriptor(config, value) == BluetoothGatt.GATT_SUCCESS;
                } else {
                    config.setValue(value);
                    enabled = g.writeDescriptor(config);
                }
                if (enabled) {
                    // 就绪在onDescriptorWrite里回调
                    return;
                }
            }
            notificationEnabled = enabled;
            listener.onStateChange(STATE_READY);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // STATE_READY follows the descriptor write whatever its status; only the flag records
            // a failure.
            if (CLIENT_CONFIG_UUID.equals(descriptor.getUuid())) {
                notificationEnabled = status == BluetoothGatt.GATT_SUCCESS;
                listener.onStateChange(STATE_READY);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (cancelled) {
                return;
            }
            // Congestion and bad length get their own codes, and any other non-success status maps
            // to SEND_FAILURE.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Prefers the value held by the characteristic and falls back to the copy kept by
                // writeData when that value is null.
                byte[] echo = characteristic.getValue();
                listener.onDataSent(echo != null ? echo : lastWritten, SEND_OK);
            } else if (status == BluetoothGatt.GATT_CONNECTION_CONGESTED) {
                listener.onDataSent(lastWritten, SEND_CONGESTED);
            } else if (status == BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH) {
                listener.onDataSent(lastWritten, SEND_BAD_LENGTH);
            } else {
                listener.onDataSent(lastWritten, SEND_FAILURE);
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            received(characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            received(characteristic, value);
        }

        private void received(BluetoothGattCharacteristic characteristic, byte[] value) {
            // Ignores other characteristics and null values; the copy keeps the listener's array
            // apart from the stack's buffer.
            if (!cancelled && NOTIFY_UUID.equals(characteristic.getUuid()) && value != null) {
                listener.onDataRev(Arrays.copyOf(value, value.length));
            }
        }
    };
}
