/*
 * Converts between byte arrays and lowercase hex text for storing a door-opening code locally. The
 * two methods are inverses: encoding {0x1f, (byte) 0xa0} gives "1fa0", and decoding "1FA0" gives
 * the same two bytes back.
 */
package com.an.common.utils;

/**
 * 十六进制编解码工具（用于本地缓存开门码）
 */
public class PlusHex {

    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 字节数组转十六进制字符串（小写，每字节两位）。null 返回 ""。
     * 例如 {0x1f, (byte) 0xa0} 得到 "1fa0"。
     */
    public static String encodeHexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length << 1];
        for (int i = 0, j = 0; i < data.length; i++) {
            // Masking before the unsigned shift keeps negative bytes in range: 0xa0 gives index
            // 10, 'a', not a negative index.
            out[j++] = DIGITS_LOWER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_LOWER[0x0F & data[i]];
        }
        return new String(out);
    }

    /**
     * 十六进制字符串转字节数组，大小写均可。
     * null、长度为奇数或含非十六进制字符时返回 null；"" 返回空数组。
     */
    public static byte[] hexString2Bytes(String hex) {
        // An odd length would leave half a byte, so it is rejected outright rather than padded.
        if (hex == null || (hex.length() & 1) != 0) {
            return null;
        }
        byte[] out = new byte[hex.length() >> 1];
        for (int i = 0; i < out.length; i++) {
            // Character.digit returns -1 for anything that is not a hex digit in radix 16, which
            // the next check turns into a null result.
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            out[i] = (byte) ((high << 4) | low);
        }
        return out;
    }
}
