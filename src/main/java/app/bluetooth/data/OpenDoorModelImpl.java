/*
 * Implements DoorModel by passing each header map and body straight to the RetrofitFactory
 * singleton and returning its Observable unchanged; the class holds no fields, so release and
 * clear have nothing to do.
 */
package app.bluetooth.data;

import app.bluetooth.model.DoorModel;

import com.an.common.bean.PlusDeviceOnlineDoorBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 一键开门：可开门主机、剩余次数与远程开门，请求经RetrofitFactory发出
 */
public class OpenDoorModelImpl implements DoorModel {

    @Override
    public Observable<BaseEntity<String>> openDeviceDoor(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().openDeviceDoor(headersMap, body);
    }

    /**
     * The count comes back as an Integer entity, and the door list below as an array entity.
     */
    @Override
    public Observable<BaseEntity<Integer>> allowOpenCount(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().allowOpenCount(headersMap, body);
    }

    @Override
    public Observable<BaseArrayEntity<PlusDeviceOnlineDoorBean>> queryAllowDoorCount(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().queryAllowDoorCount(headersMap, body);
    }

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
