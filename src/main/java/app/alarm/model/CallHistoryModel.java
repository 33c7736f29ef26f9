package app.alarm.model;

import com.an.common.bean.PlusCallHistoryListBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import i.a.z;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;

/**
 * Model for intercom call history. The list, delete and read calls all take a caller-built header
 * map and JSON body.
 */
public interface CallHistoryModel extends BaseModel {
    void reset();

    z<BaseEntity<PlusCallHistoryListBean>> getCallList(Map<String, String> headers, RequestBody body);

    z<BaseEntity<String>> setDeleteCallHistory(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    z<BaseEntity<String>> setReadCallHistory(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    void cancel();
}
