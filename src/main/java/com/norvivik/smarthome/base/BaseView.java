package com.norvivik.smarthome.base;

import com.norvivik.smarthome.model.protocol.BaseProtocol;

/**
 * Views implementing this receive HTTP callbacks and show or hide a loading indicator.
 */
public interface BaseView extends BaseProtocol.OnHttpCallback {
	void showLoading();

	void hideLoading();
}
