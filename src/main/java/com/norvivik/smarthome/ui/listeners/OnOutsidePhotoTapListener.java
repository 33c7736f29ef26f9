package com.norvivik.smarthome.ui.listeners;

import android.widget.ImageView;

/**
 * 外部点击事件监听器
 *
 */
public interface OnOutsidePhotoTapListener {

	/**
	 * The outside of the photo has been tapped
	 * 
	 * @param imageView
	 */
	void onOutsidePhotoTap(ImageView imageView);
}
