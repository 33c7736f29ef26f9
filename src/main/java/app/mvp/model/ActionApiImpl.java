/*
 * Satisfies StatusModel with no-op release and refresh; it holds no state.
 */
package app.mvp.model;

import app.elevator.model.StatusModel;

public class ActionApiImpl implements StatusModel {

    @Override
    public void release() { }

    @Override
    public void refresh() { }
}
