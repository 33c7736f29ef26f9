/*
 * Model contract with only refresh and release hooks; CommunityPresenter releases it when its view
 * is destroyed.
 */
package app.elevator.model;

import com.zallelin.libmvpbase.app.model.BaseModel;

public interface DoorModel extends BaseModel{

    void refresh();

    void release();
}
