/*
 * Satisfies DoorModel with no-op release and refresh; it keeps no state.
 */
package app.mvp.model;

import app.elevator.model.DoorModel;

public class LoadingApiImpl implements DoorModel {

    @Override
    public void release() { }

    @Override
    public void refresh() { }
}
