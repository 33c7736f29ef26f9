package com.norvivik.smarthome.ui.listeners;

import android.view.MotionEvent;

/**
 * Returning true reports that this listener has consumed the fling.
 */
public interface OnSingleFlingListener {

	/**
	 * 当拖动
	 * 
	 * @param e1
	 * @param e2
	 * @param velocityX X轴速度
	 * @param velocityY Y轴速度
	 * @return 是否拖动
	 */
	 boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);


}
