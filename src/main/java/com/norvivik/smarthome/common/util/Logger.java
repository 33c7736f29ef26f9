/*
 * Holds the switches for a long-string logger: while isPrintf is true, the tagged d, e and i walk
 * the input in slices of at most lenth characters, and the untagged variants forward to them with
 * TAG. d also passes the whole, unsliced string to s when it contains "IpcDetailsActivity".
 */
package com.norvivik.smarthome.common.util;

import com.google.gson.Gson;

public class Logger {
    public static final String TAG = "Logger";
    public static final int lenth = 3800;
    public static boolean isPrintf = true;
    public static Gson gson = new Gson();
    public static String pDay = "";


    public static void s(String tag, String str) {

    }


    public static void d(String str) {
        d(TAG, str);
    }

    public static void e(String str) {
        e(TAG, str);
    }

    public static void i(String str) {
        i(TAG, str);
    }


    public static void d(String tag, String str) {
        if (isPrintf) {
            int start = 0;
            int end = lenth;
            // Each pass slices [start, end) and then moves both bounds forward by lenth, with the
            // last slice clipped to the string length. For an 8000-character string the slices are
            // 0–3800, 3800–7600 and 7600–8000. An empty string skips the loop, and a null str
            // throws NullPointerException on length().
            for (int i = 0; i < str.length(); i += lenth) {
                if (str.length() < end) {
                    end = str.length();
                    String mstr = str.substring(start, end);
                } else {
                    String mstr = str.substring(start, end);
                }
                start = end;
                end = start + lenth;
            }
            if (str.contains("IpcDetailsActivity")) {
                s(tag, str);
            }
        }
    }

    public static void e(String tag, String str) {
        if (isPrintf) {
            int start = 0;
            int end = lenth;
            for (int i = 0; i < str.length(); i += lenth) {
                if (str.length() < end) {
                    end = str.length();
                    str.substring(start, end);
                } else {
                    str.substring(start, end);
                }
                start = end;
                end = start + lenth;
            }
        }
    }

    public static void i(String tag, String str) {
        if (isPrintf) {
            int start = 0;
            int end = lenth;
            for (int i = 0; i < str.length(); i += lenth) {
                if (str.length() < end) {
                    end = str.length();
                    str.substring(start, end);
                } else {
                    str.substring(start, end);

                }

                start = end;
                end = start + lenth;
            }
        }
    }


}
