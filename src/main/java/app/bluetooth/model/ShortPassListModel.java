/*
 * Model contract adding release, clear and two short-pass calls. getShortPassList emits a list
 * entity of PlusShortPassResultBean, and deleteShortPass emits a String-payload BaseEntity.
 */
package app.bluetooth.model;

import com.an.common.bean.PlusShortPassResultBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;

public interface ShortPassListModel extends BaseModel {

    void release();

    void clear();

    Observable<BaseArrayEntity<PlusShortPassResultBean>> getShortPassList(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    Observable<BaseEntity<String>> deleteShortPass(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
