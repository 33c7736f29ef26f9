/*
 * Declares an empty utility class with no fields or methods.
 */
package com.norvivik.smarthome.ui.util;

public class LogFileUtil {
}
