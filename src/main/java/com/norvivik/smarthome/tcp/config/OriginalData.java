/*
 * An empty class with no fields or methods.
 */
package com.norvivik.smarthome.tcp.config;

public class OriginalData {
}
