/*
 * Satisfies SettingsModel with no-op release and refresh; it keeps no fields.
 */
package app.mvp.model;

import app.elevator.model.SettingsModel;

public class MessageApiImpl implements SettingsModel {

    @Override
    public void release() { }

    @Override
    public void refresh() { }
}
