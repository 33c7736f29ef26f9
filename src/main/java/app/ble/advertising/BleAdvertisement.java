/*
 * Parses a raw Bluetooth LE advertising payload into a BleAdvertisement. The payload is a chain of
 * records, each a length byte, a type byte and length-1 value bytes, read little-endian. parse
 * walks the records and collects flags, 16-bit and 128-bit service UUIDs, the local name, TX power
 * and manufacturer data. It hands these to the constructor, which keeps only the name and
 * manufacturer bytes in public fields.
 */
package app.ble.advertising;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BleAdvertisement {

    public String localName = null;
    public byte[] manufacturerData = null;

    /**
     * Stores only localName and manufacturerData; the other arguments are not kept.
     */
    public BleAdvertisement(int flags,
                            String localName,
                            int txPowerLevel,
                            byte[] manufacturerData,
                            List<UUID> serviceUuids,
                            byte[] rawData) {

        this.localName = localName;
        this.manufacturerData = manufacturerData;
    }

    /**
     * @param advertisedData the raw advertisement data.
     * @return the parsed advertisement, or null if the data is null.
     */
    public static BleAdvertisement parse(byte[] advertisedData) {
        if (advertisedData == null) {
            return null;
        }

        String deviceName = null;
        byte[] manufacturerData = null;
        // -1 for flags and Integer.MIN_VALUE for txPower mean the record was absent.
        int flags = -1;
        List<UUID> serviceUuids = new ArrayList<>();
        int txPower = Integer.MIN_VALUE;

        ByteBuffer buffer = ByteBuffer.wrap(advertisedData).order(ByteOrder.LITTLE_ENDIAN);

        // Each record needs at least a length byte and a type byte, so parsing stops when two or
        // fewer bytes remain.
        while ((buffer.remaining() >2)) {
            int length = (buffer.get()& 0xFF);

            // A zero length byte is treated as the end of the data, so any trailing zero padding
            // is never read as records.
            if ((length ==0 )) {
                break;
            }
            int type = buffer .get()& 0xFF;
            // The length counts the type byte, so length-1 value bytes must remain; a truncated
            // record ends parsing instead of reading past the buffer.
            if ((length - 1 > buffer.remaining())) {
                break;
            }
            switch (type) {
                case 0x01 :
                    flags = buffer .get()& 0xFF;
                    break;
                case 0x02 :
                case 0x03 :
                    // Each 16-bit UUID is placed into the standard Bluetooth base UUID, so the
                    // short value 0x180F becomes 0000180f-0000-1000-8000-00805f9b34fb.
                    while ((length >=2 ) && buffer.remaining() >= 2) {
                        serviceUuids .add(UUID.fromString(String.format(
                                "%08x-0000-1000-8000-00805f9b34fb" , buffer .getShort())));
                        length -= 2;
                    }
                    break;
                case 0x06 :
                case 0x07 :
                    while ((length >=16 ) && buffer.remaining() >= 16) {
                        // The 128-bit UUID arrives least-significant half first, so the low long
                        // is read before the high long.
                        long leastSignificantBits = buffer .getLong();
                        long mostSignificantBits = buffer .getLong();
                        serviceUuids .add(new UUID(mostSignificantBits,
                                leastSignificantBits));
                        length -= 16 ;
                    }
                    break;
                case 0x08 :
                case 0x09 :
                    byte[] nameCharacters = new byte[length - 1];

                    buffer .get(nameCharacters);
                    // Decodes the name with the platform default charset.
                    deviceName = new String(nameCharacters);
                    break;
                case 0x0A :

                    // get() returns a signed byte, so the sign is kept: 0xF4 becomes -12.
                    txPower = buffer .get();
                    break;
                case 0xFF :

                    manufacturerData = new byte[length - 1];

                    buffer .get(manufacturerData);
                    break;
                default ://skip
                    ((Buffer) buffer) .position(buffer .position() + length - 1);
                    break;
            }
        }

        return new BleAdvertisement(flags, deviceName, txPower, manufacturerData, serviceUuids, advertisedData);
    }
}
