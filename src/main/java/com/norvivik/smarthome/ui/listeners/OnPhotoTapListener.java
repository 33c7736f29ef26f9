package com.norvivik.smarthome.ui.listeners;

import android.widget.ImageView;

/**
 * The coordinates are relative to the drawable, not the view. OnViewTapListener gives the
 * view-based form.
 */
public interface OnPhotoTapListener {

	/**
	 * A simple callback for when the photo is tapped by a single tap.
	 * 
	 * @param view
	 *            - View the user tapped
	 * @param x
	 *            - where the user tapped from the of the Drawable, as percentage of the Drawable width
	 * @param y
	 *            - where the user tapped from the top of the Drawable, as percentage of the Drawable height
	 */
	void onPhotoTap(ImageView view, float x, float y);
}
