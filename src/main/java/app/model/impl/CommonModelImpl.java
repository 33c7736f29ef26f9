package app.model.impl;

import app.model.api.CommonModel;

/**
 * There is no setup or state to clear, so both hooks are empty.
 */
public class CommonModelImpl implements CommonModel {
    @Override
    public void prepare() {

    }

    @Override
    public void release() {

    }
}
