/*
 * Turns Chinese text into lowercase pinyin without tones through pinyin4j, one character at a
 * time, for sorting by letter. A single shared instance holds the output format, which the private
 * constructor sets up once.
 */
package com.norvivik.smarthome.common.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 汉字转拼音（用于按首字母排序）。
 */
public class CharacterParser {
    private static final CharacterParser instance = new CharacterParser();
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /** 整句的拼音，非汉字原样保留 */
    public String getSelling(String chs) {
        if (chs == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Each char is looked up on its own, so "李a" becomes "lia". A character with several
        // readings takes the first one pinyin4j returns.
        for (char c : chs.toCharArray()) {
            String[] py = null;
            try {
                // Chars at or below 128 skip the lookup and are kept as they are. A lookup that
                // throws or returns nothing also keeps the original char.
                py = c > 128 ? PinyinHelper.toHanyuPinyinStringArray(c, format) : null;
            } catch (Exception ignored) {
            }
            sb.append(py != null && py.length > 0 ? py[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
