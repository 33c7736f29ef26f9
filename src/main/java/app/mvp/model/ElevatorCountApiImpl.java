/*
 * Serves DeviceOnlineModel by forwarding queryElevatorCount to the RetrofitFactory singleton. The
 * result is a BaseArrayEntity holding PlusDeviceOnlineDoorBean items rather than a single number.
 * The class keeps no state, so release and refresh do nothing.
 */
package app.mvp.model;

import app.elevator.model.DeviceOnlineModel;

import com.an.common.bean.PlusDeviceOnlineDoorBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class ElevatorCountApiImpl implements DeviceOnlineModel {

    @Override
    public void release() { }

    @Override
    public void refresh() { }

    @Override
    public Observable<BaseArrayEntity<PlusDeviceOnlineDoorBean>> queryElevatorCount(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().queryElevatorCount(paramsMap, requestBody);
    }
}
