/*
 * Scanner for API 18 that uses the adapter's legacy startLeScan and stopLeScan. The constructor
 * builds one callback, and that callback passes each result's device, RSSI and record unchanged to
 * the listener.
 */
package app.ble.scan;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

@TargetApi(18)
public class LeScanner extends BleScanner {

    /**
     * The same callback instance must be given to stopLeScan as to startLeScan so that the
     * platform can match and end the scan.
     */
    public final BluetoothAdapter.LeScanCallback leScanCallback;

    public LeScanner(final BleScanner.DeviceFoundListener listener, BluetoothAdapter adapter) {
        super(listener, adapter);

        leScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                listener.onDeviceFound(device, rssi, scanRecord);
            }
        };
    }

    @Override
    public void start() {
        // Does nothing when there is no adapter or Bluetooth is off.
        if (adapter != null && adapter.isEnabled()) {
            adapter.startLeScan(leScanCallback);
        }
    }

    @Override
    public void stop() {
        if (adapter != null && adapter.isEnabled()) {
            adapter.stopLeScan(leScanCallback);
        }
    }

}
