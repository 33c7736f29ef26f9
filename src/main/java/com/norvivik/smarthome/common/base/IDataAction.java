package com.norvivik.smarthome.common.base;

/**
 * Data corresponding to the operation interface
 *
 */
public interface IDataAction<T> {

	/**
	 * Its return value becomes the argument of the completion action.
	 */
	public Object actionExecute(T data);

}
