/*
 * Model contract adding release, clear and two calls that each take a header map and request body.
 * openDeviceLog emits a list entity of PlusDeviceDoorHistoryBean, and deleteOpenDeviceLog emits a
 * String-payload BaseEntity.
 */
package app.bluetooth.model;

import com.an.common.bean.PlusDeviceDoorHistoryBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface OpenLogModel extends BaseModel {

    void release();

    void clear();

    Observable<BaseArrayEntity<PlusDeviceDoorHistoryBean>> openDeviceLog(Map<String,String> headersMap, RequestBody body);

    Observable<BaseEntity<String>> deleteOpenDeviceLog(Map<String,String> headersMap, RequestBody body);

}
