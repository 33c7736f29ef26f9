/*
 * Implements ExtensionVisitsModel with two stateless list queries, one by phone and one by room.
 * Both forward the caller's map and body to the RetrofitFactory singleton unchanged. The class
 * keeps no fields, so release and refresh have nothing to do.
 */
package app.mvp.model;

import app.elevator.model.ExtensionVisitsModel;

import com.an.common.bean.PlusExtensionVisitsListBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class ExtensionVisitsApiImpl implements ExtensionVisitsModel {

    @Override
    public void release() { }

    @Override
    public void refresh() { }

    @Override
    public Observable<BaseEntity<PlusExtensionVisitsListBean>> getElevatorVisitsPhoneList(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getElevatorVisitsPhoneList(paramsMap, requestBody);
    }

    /**
     * Uses the same PlusExtensionVisitsListBean payload as the phone query, so callers can share
     * result handling between the two.
     */
    @Override
    public Observable<BaseEntity<PlusExtensionVisitsListBean>> getElevatorVisitsRoomList(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getElevatorVisitsRoomList(paramsMap, requestBody);
    }
}
