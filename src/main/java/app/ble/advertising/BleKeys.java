/*
 * Holds one fixed six-byte key as a public static array; the private constructor blocks
 * instantiation.
 */
package app.ble.advertising;

/**
 * 门禁广播加密楼栋号使用的密钥
 */
public final class BleKeys {

    public static final byte[] KEY = {
            (byte) 0x5A, (byte) 0x3C, (byte) 0x96, (byte) 0xE1, (byte) 0x27, (byte) 0xB4
    };

    private BleKeys() {
    }
}
