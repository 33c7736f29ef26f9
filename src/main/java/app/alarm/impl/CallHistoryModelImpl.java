/*
 * Cloud-intercom call-record data source whose three request methods each pass the header map and
 * request body, untouched, to the matching RetrofitFactory call and return that observable.
 * Building the headers and JSON body is left to the caller, and reset and cancel have empty
 * bodies.
 */
package app.alarm.impl;

import com.an.common.bean.PlusCallHistoryListBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import app.alarm.model.CallHistoryModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 云对讲记录
 */
@SuppressWarnings("unused")
public class CallHistoryModelImpl implements CallHistoryModel {
    @Override
    public void reset() {

    }

    @Override
    public Observable<BaseEntity<PlusCallHistoryListBean>> getCallList(Map<String, String> headers, RequestBody body) {
        return RetrofitFactory.getInstance().getCallList(headers, body);
    }

    @Override
    public Observable<BaseEntity<String>> setDeleteCallHistory(Map<String, String> headers, RequestBody body) {
        // The server's reply for delete and mark-read arrives as a String payload wrapped in
        // BaseEntity, not as a list bean.
        return RetrofitFactory.getInstance().setDeleteCallHistory(headers, body);
    }

    @Override
    public Observable<BaseEntity<String>> setReadCallHistory(Map<String, String> headers, RequestBody body) {
        return RetrofitFactory.getInstance().setReadCallHistory(headers, body);
    }

    @Override
    public void cancel() {

    }
}
