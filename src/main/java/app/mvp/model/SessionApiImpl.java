/*
 * Satisfies AccessModel with no-op release and refresh; it holds nothing to free.
 */
package app.mvp.model;

import app.elevator.model.AccessModel;

public class SessionApiImpl implements AccessModel {

    @Override
    public void release() { }

    @Override
    public void refresh() { }
}
