/*
 * Model contract with one query that takes headers and a request body and emits a BaseArrayEntity
 * of door beans; DoorHostPresenter subscribes to it to list hosts.
 */
package app.elevator.model;

import com.an.common.bean.PlusDeviceOnlineDoorBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface DeviceOnlineModel extends BaseModel{

    void refresh();

    void release();

    Observable<BaseArrayEntity<PlusDeviceOnlineDoorBean>> queryElevatorCount(Map<String, String> headers, RequestBody body);
}
