/*
 * Implements ElevatorListModel with two stateless queries, one by phone and one by room. Both pass
 * the caller's map and body to the RetrofitFactory singleton and return its Observable unchanged.
 */
package app.mvp.model;

import app.elevator.model.ElevatorListModel;

import com.an.common.bean.PlusElevatorListResultBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class ElevatorListApiImpl implements ElevatorListModel {

    @Override
    public void release() { }

    @Override
    public void refresh() { }

    @Override
    public Observable<BaseEntity<PlusElevatorListResultBean>> getElevatorPhoneList(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getElevatorPhoneList(paramsMap, requestBody);
    }

    /**
     * Phone and room lists share the PlusElevatorListResultBean payload type, so one handler can
     * process either result; this method adds and checks nothing.
     */
    @Override
    public Observable<BaseEntity<PlusElevatorListResultBean>> getElevatorRoomList(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getElevatorRoomList(paramsMap, requestBody);
    }
}
