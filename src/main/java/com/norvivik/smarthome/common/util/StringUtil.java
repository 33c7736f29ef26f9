/*
 * Gathers string helpers: hex encoding and decoding of byte arrays, Java-serialized objects read
 * back from hex, a Chinese-character check and filter, request signing, and turning a weekday
 * bitmask into Chinese labels. Signing runs from getSign through getSignatureString to
 * HMAC_SHA1.getEncryptedString. The parameters plus the stored token are sorted by key, joined as
 * key=value pairs with '&', and suffixed with the key. The result is HMAC-SHA1'd, the MAC is
 * MD5-hashed into lowercase hex, and that hex text is Base64-encoded. bytesToHexString and
 * stringToBytes are the pair SharedPreUtil uses to store objects.
 */
package com.norvivik.smarthome.common.util;

import android.os.Build;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

public class StringUtil {

    /**
     * 判断是否包含中文
     *
     * @param checkStr 字符
     * @return true 有中文
     * false 无中文
     */
    public static boolean IsContainChinese(String checkStr) {
        if (checkStr == null) {
            return false;
        } else {
            char[] strTmp = checkStr.toCharArray();

            for (int i = 0; i < strTmp.length; ++i) {
                // Chars from 19968 (U+4E00) to 40869 (U+9FA5) count, the same range that
                // stringFilter keeps.
                if (strTmp[i] >= 19968 && strTmp[i] <= 40869) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * int 转小端字节数组
     * @param n
     * @return
     */
    public static byte[] intToBytes(int n) {
        byte[] b = new byte[4];
        b[0] = (byte) (n & 0xff);
        b[1] = (byte) (n >> 8 & 0xff);
        b[2] = (byte) (n >> 16 & 0xff);
        b[3] = (byte) (n >> 24 & 0xff);

        return b;
    }

    /**
     * Upper-casing and trimming first lets lowercase hex and surrounding spaces through. An odd
     * length or any non-hex character returns null. For example, "1a" becomes "1A", and 1*16 + 10
     * gives the single byte 26.
     */
    public static byte[] stringToBytes(String hexString) {
        hexString = hexString.toUpperCase().trim();
        if (hexString.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i++) {
            int int_ch;  // 两位16进制数转化后的10进制数
            char hex_char1 = hexString.charAt(i); ////两位16进制数中的第一位(高位*16)
            int int_ch3;
            if (hex_char1 >= '0' && hex_char1 <= '9')
                int_ch3 = (hex_char1 - 48) * 16;   //// 0 的Ascll - 48
            else if (hex_char1 >= 'A' && hex_char1 <= 'F')
                int_ch3 = (hex_char1 - 55) * 16; //// A 的Ascll - 55 = 10
            else
                return null;
            // The loop consumes two characters per pass: this step moves i onto the low digit, and
            // the for-update moves it on to the next pair.
            i++;
            char hex_char2 = hexString.charAt(i); ///两位16进制数中的第二位(低位)
            int int_ch4;
            if (hex_char2 >= '0' && hex_char2 <= '9')
                int_ch4 = (hex_char2 - 48); //// 0 的Ascll - 48
            else if (hex_char2 >= 'A' && hex_char2 <= 'F')
                int_ch4 = hex_char2 - 55; //// A 的Ascll - 55 = 10
            else
                return null;

            int_ch = int_ch3 + int_ch4;
            // After the inner increment i is odd, so i / 2 is the pair's index: characters 2 and 3
            // give i = 3 and slot 1.
            retData[i / 2] = (byte) int_ch;//将转化后的数放入Byte里
        }

        return retData;

    }

    /**
     * Removes every character that is not an ASCII letter, an ASCII digit, or in U+4E00 to U+9FA5.
     * For example, "a b-中" becomes "ab中".
     */
    public static  String stringFilter(String str) throws PatternSyntaxException {
        // 只允许字母、数字和汉字
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * Masking with 0xff maps negative bytes to 0..255, and single-digit values get a leading '0'.
     * For example, {0x0A, -1} gives "0AFF". A null array gives null and an empty one gives "".
     */
    public static String bytesToHexString(byte[] src) {   
        if (src == null) {
            return null;
        }
        if (src.length == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer(src.length);
        for (int i = 0; i < src.length; i++) {
            String hv = Integer.toHexString(src[i] & 0xff);
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv.toUpperCase());
        }
        return sb.toString();
    }  
    
    
    /**
     * Any failure, including hex that stringToBytes rejects, ends in null.
     */
    public static Object getObj(String tempStr) {
        try {
            byte[] redBytes = stringToBytes(tempStr);
            ByteArrayInputStream bais = new ByteArrayInputStream(redBytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            return ois.readObject();
        } catch (Exception e) {
        }
        return null;
    }  

	/**
	 * 十六进制字符串按UTF-8转成字符串
	 * 
	 * @param str
	 * @return
	 */
	public static String hexStringToString(String str) {
		String result = "";
		int max = str.length() / 2;
		byte[] bytes = new byte[max];
		for (int byteIndex = 0; byteIndex < str.length(); byteIndex += 2) {
			bytes[byteIndex / 2] = (byte) (Integer.parseInt(
					str.substring(byteIndex, byteIndex + 2), 16) & 0xff);
		}
		try {
			result = new String(bytes, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

    /**
     * Uses the platform default charset. Integer.toHexString adds no leading zero, so a byte below
     * 0x10 yields one digit; a tab (9) gives "9".
     */
    public static String stringToHexString(String string) {
        byte[] ch = string.getBytes();
        String hexString = "";
        for (int i = 0; i < ch.length; i++) {
            int k = ch[i] & 0xff;
            hexString = hexString + Integer.toHexString(k);
        }
        return hexString;
    }


    /**
     * appKey and Authorization go in first, so entries in cMap with those keys replace them. If
     * signing throws, the exception is printed and "" is returned. If getSignatureString returns
     * null, that null is returned.
     */
    public static String getSign(HashMap<String, Object> cMap) {
        String sign = "";
        // Reads through SharedPreUtil's stored context, so SharedPreUtil.init must have run.
        String token = SharedPreUtil.getString("tocket","");
        HashMap<String, Object> cAllMap = new HashMap<String, Object>();
        cAllMap.put("appKey", "YOUR_APP_KEY");
        cAllMap.put("Authorization", token);
        cAllMap.putAll(cMap);

        try {
            // 请求的签名
            sign = StringUtil.getSignatureString(cAllMap, "YOUR_SIGN_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sign;
    }


    /**
     * 计算base64后的签名
     *
     * @param map
     * @return
     * @throws Exception
     */
    public static String getSignatureString(HashMap<String, Object> map, String SIGN_KEY) throws Exception {
        // Returns null for a null or empty map or a null key, and for an empty key as well.
        if (map == null || map.size() == 0 || SIGN_KEY == null) {
            return null;
        }
        String mysign = "";
        if (!"".equals(SIGN_KEY)) {
            //去掉值为空的key
            List<String> keyList = new ArrayList<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Entries with a null value, or for which StringUtils.isEmpty returns true, are
                // left out of the signed string.
                if (entry.getValue() == null || StringUtils.isEmpty(entry.getValue().toString())) {
                    continue;
                } else {
                    keyList.add(entry.getKey());
                }

            }
            // Natural String order is case-sensitive and puts uppercase first, so "Authorization"
            // sorts before "appKey". For example, {b=2, a=1} gives "a=1&b=2&".
            Collections.sort(keyList);

            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < keyList.size(); i++) {
                sb.append(keyList.get(i) + "=" + (map.get(keyList.get(i)) == null ? "" : map.get(keyList.get(i))) + "&");
            }
            String stringB = sb.toString();
            // Drops the trailing '&'. When every value was skipped the buffer is empty, and
            // substring(0, -1) throws StringIndexOutOfBoundsException.
            String sign = stringB.substring(0, stringB.length() - 1);
            sign += SIGN_KEY;
            String encryptedStr;
            try {
                // SIGN_KEY serves as the HMAC key and is also appended to the signed text.
                encryptedStr = HMAC_SHA1.getEncryptedString(sign, SIGN_KEY);
            } catch (Exception e) {
                // Any failure in the HMAC step is rethrown wrapped in a plain Exception.
                throw new Exception(e);
            }
            try {
                String encodedStr;
                // java.util.Base64 exists only from API 26. Older devices use android.util.Base64
                // with NO_WRAP, so neither branch inserts line breaks. Both encode the UTF-8 bytes
                // of the hex string, not the raw digest.
                if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
                    Base64.Encoder encoder = Base64.getEncoder();
                    encodedStr = encoder.encodeToString(encryptedStr.getBytes("utf-8"));
                }else {
                    encodedStr = android.util.Base64.encodeToString(encryptedStr.getBytes("utf-8"), android.util.Base64.NO_WRAP);
                }
                mysign = encodedStr;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            return null;
        }
        return mysign;
    }


    /**
     * 从sp中取出token 如果没有 那么返回""
     *
     * @return
     */
    public static String getToken() {
        // Same "tocket" key that getSign reads; a null stored value becomes "".
        String token = SharedPreUtil.getString("tocket", "");
        return token != null ? token : "";
    }

    /**
     * Computes HmacSHA1 of the text with the key, then returns the MD5 of that MAC as 32 lowercase
     * hex characters.
     */
    public static class HMAC_SHA1 {
        public static final String ENCODING = "UTF-8";
        public static final String HMAC_SHA1 = "HmacSHA1";

        //编码
        public static String getEncryptedString(String plaintext, String key) throws InvalidKeyException, UnsupportedEncodingException, NoSuchAlgorithmException {
            // Null or empty plaintext or key returns null before any MAC is computed.
            if (plaintext == null || "".equals(plaintext) || key == null || "".equals(key)) {
                return null;
            }
            String re = getStringSHA(plaintext.getBytes(ENCODING), key.getBytes(ENCODING));
            // The hex text is ASCII, so this round trip through UTF-8 bytes leaves it unchanged.
            return new String(re.getBytes(ENCODING));
        }

        public static String getStringSHA(byte[] text, byte[] key) throws NoSuchAlgorithmException, InvalidKeyException {
            SecretKeySpec signingKey = new SecretKeySpec(key, HMAC_SHA1);
            Mac mac = Mac.getInstance(HMAC_SHA1);
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(text);
            return getStringMD5(rawHmac);
        }

        /**
         * Lowercase digits, unlike the uppercase output of bytesToHexString.
         */
        public static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        public static String getStringMD5(byte[] bytes) {
            try {
                MessageDigest messagedigest = MessageDigest.getInstance("MD5");
                messagedigest.update(bytes);
                byte[] bt = messagedigest.digest();
                int sj = bt.length;
                char str[] = new char[sj * 2];
                int k = 0;
                for (int i = 0; i < sj; i++) {
                    byte byte0 = bt[i];
                    // The byte is sign-extended to int before >>>, and & 0xf keeps only bits 4 to
                    // 7. For example, byte 0xAB (-85) yields 'a' and then 'b'.
                    str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                    str[k++] = hexDigits[byte0 & 0xf];
                }
                return new String(str);
            } catch (Exception exception) {
            }
            return null;

        }
    }



    /**
     * eg: i=64，binaryString=1000000
     *
     * @param i 数字
     * @return if（1111111）return 每天  else return 周一，周二...
     */
    public static String getWeeks(int i) {
        try {
            Map<Integer, String> map = new HashMap<>();
            String binaryString = Integer.toBinaryString(i);
            if (binaryString.length() == 1) {
                binaryString = "000000" + binaryString;
            } else if (binaryString.length() == 2) {
                binaryString = "00000" + binaryString;
            } else if (binaryString.length() == 3) {
                binaryString = "0000" + binaryString;
            } else if (binaryString.length() == 4) {
                binaryString = "000" + binaryString;
            } else if (binaryString.length() == 5) {
                binaryString = "00" + binaryString;
            } else if (binaryString.length() == 6) {
                binaryString = "0" + binaryString;
            }
            for (int j = 0; j < binaryString.length(); j++) {
                map.put(j, binaryString.substring(j, j + 1));
            }
            String result = "";
            boolean flag = true;
            if (map.get(5) != null && map.get(5).equals("1")) {
                result = result + "周一" + "  ";
            }
            if (map.get(4) != null && map.get(4).equals("1")) {
                result = result + "周二" + "  ";
            }
            if (map.get(3) != null && map.get(3).equals("1")) {
                result = result + "周三" + "  ";
            }
            if (map.get(2) != null && map.get(2).equals("1")) {
                result = result + "周四" + "  ";
            }
            if (map.get(1) != null && map.get(1).equals("1")) {
                result = result + "周五" + "  ";
            }
            if (map.get(0) != null && map.get(0).equals("1")) {
                result = result + "周六" + "  ";
            }
            if (map.get(6) != null && map.get(6).equals("1")) {
                result = result + "周日" + "  ";
            }
            // flag stays true only when no digit is "0", as with 127, and then the whole list is
            // replaced by the every-day label.
            for (int j = 0; j < map.size(); j++) {
                if (map.get(j).equals("0")) {
                    flag = false;
                }
            }
            if (flag) {
                result = "每天" + "  ";
            }
            return result;
        } catch (Exception e) {
            return "";
        }
    }

}
