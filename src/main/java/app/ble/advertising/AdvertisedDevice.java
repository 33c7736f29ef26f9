/*
 * Wraps a scanned device with its own copy of the scan record; equality and hash use only the
 * device address, so a set keeps one entry per address.
 */
package app.ble.advertising;

import android.bluetooth.BluetoothDevice;

import java.util.Arrays;

/**
 * 扫描到的一个设备及其广播数据；同一个设备(地址相同)只记一次
 */
public class AdvertisedDevice {

    public final BluetoothDevice device;
    public final byte[] scanRecord;

    public AdvertisedDevice(BluetoothDevice device, byte[] scanRecord) {
        this.device = device;
        this.scanRecord = scanRecord == null ? null : Arrays.copyOf(scanRecord, scanRecord.length);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AdvertisedDevice)) {
            return false;
        }
        // The scan record plays no part here, and device must be non-null on both sides or
        // getAddress throws.
        return device.getAddress().equals(((AdvertisedDevice) o).device.getAddress());
    }

    @Override
    public int hashCode() {
        return device.getAddress().hashCode();
    }
}
