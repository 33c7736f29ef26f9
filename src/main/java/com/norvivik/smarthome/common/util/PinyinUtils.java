/*
 * Converts Chinese characters to lowercase, toneless pinyin with pinyin4j. getFirstSpell keeps one
 * initial letter per character, while getPingYin keeps the full syllable. Both use only the first
 * reading of a character that has several.
 */
package com.norvivik.smarthome.common.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtils {
    /**
     * 获取汉字的拼音首字母，英文字符不变
     *
     * @param str
     */
    public static String getFirstSpell(String str) {
        StringBuffer sb = new StringBuffer();
        // A null str throws NullPointerException here.
        char[] input = str.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (char curchar : input) {
            // Chars 0 to 128 are appended unchanged. Only higher chars go through
            // PinyinHelper.toHanyuPinyinStringArray, and only the first char of its first result
            // is kept. A null result drops the char.
            if (curchar > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    if (temp != null) {
                        // For a character with several readings, only the initial of the first
                        // reading is kept.
                        sb.append(temp[0].charAt(0));
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(curchar);
            }
        }
        // \W removes every character outside [A-Za-z0-9_]. Example: "北京 A-1" builds "bj A-1" and
        // returns "bjA1".
        return sb.toString().replaceAll("\\W", "").trim();
    }

    public static String getPingYin(String input) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as the letter v.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        // Leading and trailing whitespace is dropped before conversion, and a null input throws
        // NullPointerException.
        char[] curchar = input.trim().toCharArray();
        String output = "";
        try {
            for (char c : curchar) {
                // Only characters in the range 4E00 to 9FA5 are converted; everything else is
                // appended unchanged. Example: "北京1" gives "beijing1".
                if (Character.toString(c).matches("[\\u4E00-\\u9FA5]+")) {
                    // 汉字
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(c, format);
                    output += temp[0];
                } else {
                    output += Character.toString(c);
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // Because the catch sits outside the loop, a format error stops the conversion and
            // returns the output built so far.
            e.printStackTrace();
        }
        return output;
    }
}
