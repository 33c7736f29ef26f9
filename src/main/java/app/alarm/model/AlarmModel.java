/*
 * Contract for alarm-record data: getAlarmList returns an observable of the wrapped list for a
 * header map and request body, plus reset and cancel hooks.
 */
package app.alarm.model;

import com.an.common.bean.PlusAlarmListBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface AlarmModel extends BaseModel {
    void reset();

    Observable<BaseEntity<PlusAlarmListBean>> getAlarmList(Map<String, String> headers, RequestBody body);

    void cancel();
}
