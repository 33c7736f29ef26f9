/*
 * Scanner for API 21 that replaces the legacy scan with BluetoothLeScanner. start asks for a
 * low-latency scan with no filters, and each single result's device, RSSI and raw record bytes go
 * to the listener. The BluetoothLeScanner is looked up lazily and cached in a field that start and
 * stop share.
 */
package app.ble.scan;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.List;

@TargetApi(21)
public class LollipopScanner extends LeScanner {


    /**
     * Start and stop both use this one instance, which lets stopScan end the scan that startScan
     * began.
     */
    public ScanCallback scanCallback;
    public BluetoothLeScanner scanner;

    public LollipopScanner(BleScanner.DeviceFoundListener listener, BluetoothAdapter adapter) {
        super(listener, adapter);
        scanCallback = createScanCallback(listener);
    }

    public static ScanCallback createScanCallback(final BleScanner.DeviceFoundListener listener) {

        return new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BluetoothDevice device = result.getDevice();
                int rssi = result.getRssi();
                // If a result has no scan record, the listener receives null data, and
                // BleAdvertisement.parse turns that into null.
                byte[] data = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
                listener.onDeviceFound(device, rssi, data);
                super.onScanResult(callbackType, result);
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                // Batch results are only passed to the superclass and never reach the listener.
                super.onBatchScanResults(results);
            }

            @Override
            public void onScanFailed(int errorCode) {
                // Scan failures are likewise only passed to the superclass, and the listener is
                // not told.
                super.onScanFailed(errorCode);
            }

        };
    }

    /**
     * Caches the platform scanner once it is found; while the adapter is null or the lookup
     * returns null, the next call tries again.
     */
    private BluetoothLeScanner getScanner() {
        if (scanner == null && adapter != null) {
            scanner = adapter.getBluetoothLeScanner();
        }
        return scanner;
    }

    @Override
    public void stop() {
        if (adapter != null && adapter.isEnabled()) {
            getScanner().stopScan(scanCallback);
        }
    }

    @Override
    public void start() {
        // A null filter list reports every advertisement, and SCAN_MODE_LOW_LATENCY scans most
        // often at the cost of more power.
        if (adapter != null && adapter.isEnabled() && getScanner() != null) {
            getScanner().startScan(null, new ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build(), scanCallback);
        }
    }
}
