/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package com.norvivik.smarthome.ui.listeners;

public interface Listener {
    void listener();
}
