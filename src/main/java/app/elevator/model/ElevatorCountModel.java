package app.elevator.model;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import i.a.z;

import java.util.Map;

import okhttp3.RequestBody;

public interface ElevatorCountModel extends BaseModel{

    void refresh();

    void release();

    /**
     * Count queries yield an Integer and open commands yield a String; each takes the
     * Authorization header plus a JSON body.
     */
    z<BaseEntity<Integer>> getElevatorCount(Map<String, String> headers, RequestBody body);

    z<BaseEntity<Integer>> getElevatorVisitsCount(Map<String, String> headers, RequestBody body);

    z<BaseEntity<String>> openElevator(Map<String, String> headers, RequestBody body);

    z<BaseEntity<String>> openElevatorVisits(Map<String, String> headers, RequestBody body);
}
