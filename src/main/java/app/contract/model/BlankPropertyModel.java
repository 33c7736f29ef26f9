/*
 * Model contract that adds only release and reset to BaseModel.
 */
package app.contract.model;

import com.zallelin.libmvpbase.app.model.BaseModel;

public interface BlankPropertyModel extends BaseModel
{
    void release();
    void reset();
}
