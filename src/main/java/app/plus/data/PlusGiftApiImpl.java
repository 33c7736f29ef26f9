package app.plus.data;

import app.contract.model.BlankPropertyModel;

/**
 * Declares no queries of its own; release and reset are empty.
 */
public class PlusGiftApiImpl implements BlankPropertyModel {


    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
