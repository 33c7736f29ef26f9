package app.model.api;

import com.zallelin.libmvpbase.app.model.BaseModel;

/**
 * Lifecycle hooks only: the start screen requests nothing.
 */
public interface CommonModel extends BaseModel {
    void prepare();
    void release();
}
