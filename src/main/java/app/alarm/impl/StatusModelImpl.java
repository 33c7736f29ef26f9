/*
 * Implements the status model's reset and cancel hooks, both with empty bodies.
 */
package app.alarm.impl;

import app.alarm.model.StatusModel;

@SuppressWarnings("unused")
public class StatusModelImpl implements StatusModel {
    @Override
    public void reset() {

    }

    @Override
    public void cancel() {

    }
}
