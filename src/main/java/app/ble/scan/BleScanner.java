/*
 * Abstract base for BLE scanners that holds the Bluetooth adapter and declares start and stop. The
 * constructor keeps only the adapter, and subclasses connect the listener to their own platform
 * callbacks.
 */
package app.ble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public abstract class BleScanner {

    public interface DeviceFoundListener {
        /**
         * scanRecord can be null when the platform supplies no record.
         */
        void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);
    }

    public final BluetoothAdapter adapter;

    public BleScanner(DeviceFoundListener listener, BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Start scanning for ble Advertisements.
     */
    abstract public void start();

    /**
     * Stop scanning for ble Advertisements.
     */
    abstract public void stop();

}
