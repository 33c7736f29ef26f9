/*
 * Contract for call-record data: one query that returns the wrapped call list, and two changes,
 * delete and mark-read, that return a String payload. Every request method takes a header map and
 * an already built request body.
 */
package app.alarm.model;

import com.an.common.bean.PlusCallHistoryListBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;

public interface CallHistoryModel extends BaseModel {
    void reset();

    Observable<BaseEntity<PlusCallHistoryListBean>> getCallList(Map<String, String> headers, RequestBody body);

    Observable<BaseEntity<String>> setDeleteCallHistory(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    Observable<BaseEntity<String>> setReadCallHistory(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    void cancel();
}
