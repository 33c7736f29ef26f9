package com.norvivik.smarthome.ui.listeners;

import android.graphics.RectF;

/**
 * Receives the drawable's new bounds each time its display matrix changes.
 */
public interface OnMatrixChangedListener {

	/**
	 * Callback for when the Matrix displaying the Drawable has changed.
	 * 
	 * @param rect
	 *            - Rectangle displaying the Drawable's new bounds.
	 */
	void onMatrixChanged(RectF rect);

}
