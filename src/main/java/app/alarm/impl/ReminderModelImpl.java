/*
 * Implements the reminder model's reset and cancel hooks, both with empty bodies.
 */
package app.alarm.impl;

import app.alarm.model.ReminderModel;

@SuppressWarnings("unused")
public class ReminderModelImpl implements ReminderModel {
    @Override
    public void reset() {

    }

    @Override
    public void cancel() {

    }
}
