/*
 * Contract for items that supply a string key for navigation.
 */
package com.norvivik.smarthome.ui.widgets;

public interface Indexable {

    /**
     * 快速导航的索引词
     */
    String getIndex();

}
