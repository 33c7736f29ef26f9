/*
 * Gives position-based access to items that expose an index word.
 */
package com.norvivik.smarthome.ui.widgets;

public interface IndexAdapter {

    Indexable getItem(int position);

}
