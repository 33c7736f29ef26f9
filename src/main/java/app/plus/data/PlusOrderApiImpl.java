package app.plus.data;

import app.contract.model.BlankParkModel;

/**
 * No queries of its own; both lifecycle hooks are empty.
 */
public class PlusOrderApiImpl implements BlankParkModel {


    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
