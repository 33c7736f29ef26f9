/*
 * Model contract with four requests, each taking a headers map and a request body and returning an
 * Observable of BaseEntity. Two yield an Integer payload and two yield a String payload, and
 * refresh and release are the lifecycle hooks.
 */
package app.elevator.model;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface ElevatorCountModel extends BaseModel{

    void refresh();

    void release();

    Observable<BaseEntity<Integer>> getElevatorCount(Map<String, String> headers, RequestBody body);

    Observable<BaseEntity<Integer>> getElevatorVisitsCount(Map<String, String> headers, RequestBody body);

    Observable<BaseEntity<String>> openElevator(Map<String, String> headers, RequestBody body);

    Observable<BaseEntity<String>> openElevatorVisits(Map<String, String> headers, RequestBody body);
}
