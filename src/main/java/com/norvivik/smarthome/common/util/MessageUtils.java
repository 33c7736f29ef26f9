/*
 * Splits a message into the contents of its top-level brace groups by tracking nesting depth in
 * one pass, ignoring any text between groups.
 */
package com.norvivik.smarthome.common.util;

import java.util.ArrayList;
import java.util.List;

public class MessageUtils {

    /**
     * 提取消息中每个最外层 {...} 内的内容
     *
     * @param message 形如 "{key1value1}{key2{...}}" 的消息
     * @return 各最外层括号内的字符串
     */
    public static List<String> extractMessage(String message) {
        List<String> msgList = new ArrayList<String>();
        // last_position counts open braces, and start is set only when it rises to 1. For example,
        // "{a}{b{c}}" gives ["a", "b{c}"], and "{}" gives an empty string.
        int last_position = 0, start = 0;
        for (int index = 0; index < message.length(); index++) {
            if (message.charAt(index) == '{') {
                last_position++;
                if (last_position == 1) {//第一位数到"{"
                    start = index;
                }
            } else if (message.charAt(index) == '}') {
                {
                    last_position--;
                    if (last_position == 0) {//找到配对的"{"需要入if 结果

                        msgList.add(message.substring(start + 1, index));
                    }
                }
            }
        }
        return msgList;
    }
}
