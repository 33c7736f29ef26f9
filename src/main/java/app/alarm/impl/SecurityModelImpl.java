/*
 * Implements the security model's reset and cancel hooks, both with empty bodies.
 */
package app.alarm.impl;

import app.alarm.model.SecurityModel;

@SuppressWarnings("unused")
public class SecurityModelImpl implements SecurityModel {
    @Override
    public void reset() {

    }

    @Override
    public void cancel() {

    }
}
