/*
 * Model contract adding only release and clear to BaseModel.
 */
package app.bluetooth.model;

import com.zallelin.libmvpbase.app.model.BaseModel;

public interface ElevatorModel extends BaseModel {

    void release();

    void clear();

}
