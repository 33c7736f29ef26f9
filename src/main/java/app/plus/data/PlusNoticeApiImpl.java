package app.plus.data;

import app.contract.model.BlankPayModel;

/**
 * Declares no queries; release and reset do nothing here.
 */
public class PlusNoticeApiImpl implements BlankPayModel {

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
