package com.norvivik.smarthome.common.util;

import m.a.a.g_2;
import m.a.a.n.a;
import m.a.a.n.b;
import m.a.a.n.c_2;
import m.a.a.n.d_2;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    /**
     * 获取汉字的拼音首字母，英文字符不变
     *
     * @param str
     */
    public static String getFirstSpell(String str) {
        // Throws NullPointerException for a null str.
        String inputStr = str;
        StringBuffer sb = new StringBuffer();
        char[] input = inputStr.toCharArray();
        b format = new b();
        format.a(a.c);
        format.a(c_2.c);
        for (char curchar : input) {
            // Chars 0 to 128 are appended unchanged. Only higher chars go through g_2.c, and only
            // the first char of its first result is kept. A null result drops the char.
            if (curchar > 128) {
                try {
                    String[] temp = g_2.c(curchar, format);
                    if (temp != null) {
                        sb.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(curchar);
            }
        }
        // \W removes every char outside [A-Za-z0-9_], including spaces and any non-ASCII char left
        // over. For example, "A-b c" gives "Abc".
        return sb.toString().replaceAll("\\W", "").trim();
    }

    public static String getPingYin(String input) {
        b format = new b();
        format.a(a.c);
        format.a(c_2.c);
        format.a(d_2.c);
        // The input is trimmed first, and null throws NullPointerException.
        char[] curchar = input.trim().toCharArray();
        String output = "";
        try {
            for (char c : curchar) {
                // Only chars in U+4E00 to U+9FA5 are converted. All others are copied unchanged.
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    // 汉字
                    String[] temp = g_2.c(c, format);
                    output += temp[0];
                } else {
                    output += Character.toString(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }
        return output;
    }
}
