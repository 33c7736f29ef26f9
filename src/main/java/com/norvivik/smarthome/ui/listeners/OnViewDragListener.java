package com.norvivik.smarthome.ui.listeners;

/**
 * Single-method callback, so a lambda can implement it directly.
 */
public interface OnViewDragListener {

	/**
	 * 当view拖动时回调
	 * 
	 * @param dx X轴方向位移距离
	 * @param dy Y轴方向位移距离
	 */
	void onDrag(float dx, float dy);

}
