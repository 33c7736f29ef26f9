/*
 * Model contract adding release, clear and createVisitorCar, which sends a header map and request
 * body and emits a String-payload BaseEntity.
 */
package app.bluetooth.model;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface VisitorCarModel extends BaseModel {

    void release();

    void clear();

    Observable<BaseEntity<String>> createVisitorCar(Map<String,String> headersMap, RequestBody body);
}
