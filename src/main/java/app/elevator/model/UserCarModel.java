/*
 * Model contract with two requests that take headers and a body: getUserCarList emits an array of
 * car beans, and setLockCar emits a String payload in a BaseEntity.
 */
package app.elevator.model;

import com.an.common.bean.PlusUserCarBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface UserCarModel extends BaseModel{

    void refresh();

    void release();

    Observable<BaseArrayEntity<PlusUserCarBean>> getUserCarList(Map<String, String> headers, RequestBody body);

    Observable<BaseEntity<String>> setLockCar(Map<String, String> headers, RequestBody body);
}
