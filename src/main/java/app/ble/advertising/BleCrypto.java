/*
 * Provides a repeating-key XOR decrypt that strips trailing zero bytes, and an uppercase hex
 * formatter for byte arrays; both are static and the class cannot be instantiated.
 */
package app.ble.advertising;

import java.util.Arrays;

/**
 * 门禁广播数据的解密与十六进制显示
 */
public final class BleCrypto {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private BleCrypto() {
    }

    /**
     * 按字节与密钥循环异或解密，去掉末尾补齐的0
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        if (data == null || key == null || key.length == 0) {
            return new byte[0];
        }
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The key repeats by index modulo its length: with a 6-byte key, data byte 6 uses key
            // byte 0.
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        int end = out.length;
        // Drops every trailing zero, so real zero bytes at the end go too, and an all-zero result
        // becomes empty.
        while (end > 0 && out[end - 1] == 0) {
            end--;
        }
        return Arrays.copyOf(out, end);
    }

    /**
     * 字节数组转十六进制字符串(大写)，null返回空串
     */
    public static String toHex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking after the shift keeps negative bytes in range: (byte) 0xA5 picks HEX[10] and
            // HEX[5], giving "A5".
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }
}
