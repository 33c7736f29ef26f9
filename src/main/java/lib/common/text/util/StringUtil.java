/*
 * Treats null and zero-length text as empty; text made only of spaces is not empty.
 */
package lib.common.text.util;

/**
 * 字符串判断
 */
public class StringUtil {

    /** null 或长度为0 */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
