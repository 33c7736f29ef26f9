/*
 * Model contract for paged elevator call records, queried either by phone or by room. Both methods
 * return the same result bean, and ElevatorCallPresenter handles each of them the same way.
 */
package app.elevator.model;

import com.an.common.bean.PlusElevatorListResultBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface ElevatorListModel extends BaseModel{

    void refresh();

    void release();

    Observable<BaseEntity<PlusElevatorListResultBean>> getElevatorPhoneList(Map<String, String> headers, RequestBody body);

    Observable<BaseEntity<PlusElevatorListResultBean>> getElevatorRoomList(Map<String, String> headers, RequestBody body);

}
