package app.plus.data;

import app.contract.model.BlankModel;

/**
 * No queries are declared; release and reset are empty hooks.
 */
public class PlusHomeApiImpl implements BlankModel {


    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
