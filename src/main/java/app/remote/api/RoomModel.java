/*
 * Model contract for listing every house the user has and choosing the default one.
 */
package app.remote.api;

import com.an.common.bean.HouseInfoBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface RoomModel extends BaseModel {
    void prepare();
    void reset();

    /**
     * Yields a BaseArrayEntity, a list of HouseInfoBean, while setDefaultHouse yields a single
     * string entity.
     */
    Observable<BaseArrayEntity<HouseInfoBean>> getAllRoom(Map<String, String> headers, RequestBody body);
    Observable<BaseEntity<String>> setDefaultHouse(Map<String, String> headers, RequestBody body);
}
