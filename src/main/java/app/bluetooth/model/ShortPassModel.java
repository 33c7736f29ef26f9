/*
 * Model contract adding release, clear and createShortPass. It takes headers and a body, annotated
 * with Retrofit's @HeaderMap and @Body, and emits a BaseEntity wrapping one
 * PlusShortPassResultBean.
 */
package app.bluetooth.model;

import com.an.common.bean.PlusShortPassResultBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;

public interface ShortPassModel extends BaseModel {

    void release();

    void clear();

    Observable<BaseEntity<PlusShortPassResultBean>> createShortPass(@HeaderMap Map<String, String> headers, @Body RequestBody body);
}
