/*
 * Implements AppModel with both prepare and reset doing nothing.
 */
package app.remote.impl;

import app.remote.api.AppModel;

public class AppModelImpl implements AppModel {
    @Override
    public void prepare() {

    }

    @Override
    public void reset() {

    }
}
