package app.plus.data;

import app.contract.model.BlankMemberModel;

/**
 * No queries declared; release and reset hold no work.
 */
public class PlusVisitorApiImpl implements BlankMemberModel {


    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
