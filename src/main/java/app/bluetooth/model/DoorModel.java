/*
 * Model contract for door requests. Each of its three calls takes a header map plus a request body
 * and returns an Observable. openDeviceDoor yields a String entity, allowOpenCount an Integer
 * entity, and queryAllowDoorCount a list entity of PlusDeviceOnlineDoorBean.
 */
package app.bluetooth.model;

import com.an.common.bean.PlusDeviceOnlineDoorBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface DoorModel extends BaseModel {

    void release();

    void clear();

    Observable<BaseEntity<String>> openDeviceDoor(Map<String,String> headersMap, RequestBody body);

    Observable<BaseEntity<Integer>> allowOpenCount(Map<String,String> headersMap, RequestBody body);

    Observable<BaseArrayEntity<PlusDeviceOnlineDoorBean>> queryAllowDoorCount(Map<String,String> headersMap, RequestBody body);

}
