/*
 * Model contract for visits lists, queried either by phone or by room. Both methods take headers
 * and a request body and emit a BaseEntity of the same visits list bean.
 */
package app.elevator.model;

import com.an.common.bean.PlusExtensionVisitsListBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface ExtensionVisitsModel extends BaseModel{

    void refresh();

    void release();

    Observable<BaseEntity<PlusExtensionVisitsListBean>> getElevatorVisitsPhoneList(Map<String, String> headers, RequestBody body);

    Observable<BaseEntity<PlusExtensionVisitsListBean>> getElevatorVisitsRoomList(Map<String, String> headers, RequestBody body);
}
