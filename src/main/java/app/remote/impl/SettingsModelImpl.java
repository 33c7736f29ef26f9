/*
 * Implements SettingsModel with both prepare and reset doing nothing.
 */
package app.remote.impl;

import app.remote.api.SettingsModel;

public class SettingsModelImpl implements SettingsModel {

    @Override
    public void prepare() {

    }

    @Override
    public void reset() {

    }
}
