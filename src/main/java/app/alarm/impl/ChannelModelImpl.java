/*
 * Implements the channel model's reset and cancel hooks, both with empty bodies.
 */
package app.alarm.impl;

import app.alarm.model.ChannelModel;

@SuppressWarnings("unused")
public class ChannelModelImpl implements ChannelModel {
    @Override
    public void reset() {

    }

    @Override
    public void cancel() {

    }
}
