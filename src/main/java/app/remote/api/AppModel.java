/*
 * Model contract that adds only prepare and reset to BaseModel.
 */
package app.remote.api;

import com.zallelin.libmvpbase.app.model.BaseModel;

public interface AppModel extends BaseModel {
    void prepare();
    void reset();
}
