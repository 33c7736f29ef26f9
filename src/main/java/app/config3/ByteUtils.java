/*
 * Static helpers that convert between ints, byte arrays and strings: little-endian int packing,
 * one byte per hex digit, US-ASCII text, and two hex formats for display.
 */
package app.config3;

import java.nio.charset.StandardCharsets;

/**
 * 对讲协议的字节工具：整数为小端序（帧头标识 E0 0A 读作 0x0AE0）。
 */
public class ByteUtils {

    /** 小端序读出 1~4 个字节的整数；超过 4 个字节时只读前 4 个。 */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        // Byte i is shifted left by 8*i, so E0 0A reads as 0x0AE0; an empty array gives 0, and a
        // null one throws.
        int n = Math.min(bytes.length, 4);
        for (int i = 0; i < n; i++) {
            value |= (bytes[i] & 0xFF) << (8 * i);
        }
        return value;
    }

    /** 写成 4 个字节的小端序整数。 */
    public static byte[] intToBytes(int value) {
        // Low byte first, so 0x0AE0 becomes E0 0A 00 00.
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /**
     * 房号等数字串按位转换：每个十六进制字符成为一个字节（"1203" -> 01 02 00 03），
     * 所以 14 位房号得到 14 个字节。
     */
    public static byte[] hexToBytes(String hex) {
        byte[] out = new byte[hex.length()];
        for (int i = 0; i < out.length; i++) {
            // Character.digit returns -1 for a non-hex character, which is stored as 0xFF; "1A"
            // gives 01 0A.
            out[i] = (byte) Character.digit(hex.charAt(i), 16);
        }
        return out;
    }

    public static byte[] stringToBytes(String str) {
        return str.getBytes(StandardCharsets.US_ASCII);
    }

    public static String bytesToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    /** 连续的大写十六进制串，如 "E00A3075"。 */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The 0xFF mask keeps negative bytes to two digits.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /** 以空格分隔的十六进制串，用于日志，如 "E0 0A 30 75"。 */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
