package app.plus.data;

import app.contract.model.BlankQueryModel;

/**
 * Declares no queries; both lifecycle hooks here do nothing.
 */
public class PlusHelpApiImpl implements BlankQueryModel {


    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
