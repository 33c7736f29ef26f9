/*
 * Decides from the extension alone, ignoring case, whether a path names an image. A null path is
 * not an image.
 */
package com.norvivik.smarthome.common.util;

import java.util.Locale;

public class FileUtils {
    /** 按扩展名判断是否为图片 */
    public static boolean isImageFile(String path) {
        if (path == null) {
            return false;
        }
        // Locale.ROOT keeps lowercasing the same under every device locale, so "PHOTO.JPG" always
        // matches.
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".bmp")
                || p.endsWith(".gif") || p.endsWith(".webp");
    }
}
