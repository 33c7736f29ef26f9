package app.plus.data;

import app.contract.model.BlankCarModel;

/**
 * Declares no queries; its release and reset are empty.
 */
public class PlusRoomApiImpl implements BlankCarModel {


    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
