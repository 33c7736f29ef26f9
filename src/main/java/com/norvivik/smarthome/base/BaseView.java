/*
 * Gives views the HTTP callback contract plus default show and hide loading methods delegating to
 * BaseViewDefaults.
 */
package com.norvivik.smarthome.base;

import app.base.BaseViewDefaults;

import com.norvivik.smarthome.model.protocol.BaseProtocol;

public interface BaseView extends BaseProtocol.OnHttpCallback {
	default void showLoading() {
		BaseViewDefaults.showLoading(this);
	}

	default void hideLoading() {
		BaseViewDefaults.hideLoading(this);
	}
}
