/*
 * Contract that exposes only the reset and cancel hooks for device data.
 */
package app.alarm.model;

import com.zallelin.libmvpbase.app.model.BaseModel;

public interface DeviceModel extends BaseModel {
    void reset();

    void cancel();
}
