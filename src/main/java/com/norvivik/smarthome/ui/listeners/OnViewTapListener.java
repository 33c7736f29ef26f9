package com.norvivik.smarthome.ui.listeners;

import android.view.View;

/**
 * Unlike OnPhotoTapListener, this one passes a plain View rather than an ImageView.
 */
public interface OnViewTapListener {

	/**
	 * 当view点击时候回调
	 * 
	 * @param view
	 * @param x
	 * @param y
	 */
	void onViewTap(View view, float x, float y);

}
