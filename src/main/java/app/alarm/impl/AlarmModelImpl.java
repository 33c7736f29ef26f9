/*
 * Alarm-record data source: getAlarmList hands the caller's header map and prepared request body
 * straight to the shared RetrofitFactory instance and returns its observable unchanged, while
 * reset and cancel have empty bodies.
 */
package app.alarm.impl;

import com.an.common.bean.PlusAlarmListBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import app.alarm.model.AlarmModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 *  报警记录
 */
@SuppressWarnings("unused")
public class AlarmModelImpl implements AlarmModel {
    @Override
    public void reset() {

    }

    @Override
    public Observable<BaseEntity<PlusAlarmListBean>> getAlarmList(Map<String, String> headers, RequestBody body) {
        return RetrofitFactory.getInstance().getAlarmList(headers, body);
    }

    @Override
    public void cancel() {

    }
}
