/*
 * Model contract that adds only refresh and release hooks to the base model.
 */
package app.elevator.model;

import com.zallelin.libmvpbase.app.model.BaseModel;

public interface SettingsModel extends BaseModel{

    void refresh();

    void release();

}
