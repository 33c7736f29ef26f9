/*
 * Implements the device model's reset and cancel hooks, both with empty bodies.
 */
package app.alarm.impl;

import app.alarm.model.DeviceModel;

@SuppressWarnings("unused")
public class DeviceModelImpl implements DeviceModel {
    @Override
    public void reset() {

    }

    @Override
    public void cancel() {

    }
}
