/*
 * Implements ElevatorCountModel as a stateless pass-through. Each of its four calls hands the
 * caller's query map and request body to the RetrofitFactory singleton and returns that Observable
 * as is. The two count calls yield an Integer payload inside BaseEntity, and the two open calls
 * yield a String.
 */
package app.mvp.model;

import app.elevator.model.ElevatorCountModel;

import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class ElevatorControlApiImpl implements ElevatorCountModel {

    @Override
    public void release() { }

    @Override
    public void refresh() { }

    @Override
    public Observable<BaseEntity<Integer>> getElevatorCount(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getElevatorCount(paramsMap, requestBody);
    }

    @Override
    public Observable<BaseEntity<String>> openElevator(Map<String, String> paramsMap, RequestBody requestBody) {
        // The open result comes back as a String payload, not the Integer that the matching count
        // call returns.
        return RetrofitFactory.getInstance().openElevator(paramsMap, requestBody);
    }

    @Override
    public Observable<BaseEntity<Integer>> getElevatorVisitsCount(Map<String, String> paramsMap, RequestBody requestBody) {
        // The Visits variants mirror the plain count and open calls with the same argument shape,
        // so callers build their requests the same way.
        return RetrofitFactory.getInstance().getElevatorVisitsCount(paramsMap, requestBody);
    }

    @Override
    public Observable<BaseEntity<String>> openElevatorVisits(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().openElevatorVisits(paramsMap, requestBody);
    }
}
