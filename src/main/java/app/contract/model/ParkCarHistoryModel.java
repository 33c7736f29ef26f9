/*
 * Model contract for the parked-car history query. It takes headers and a request body. Its
 * Observable emits a BaseEntity holding a PlusCarBean, which holds a PlusCarDataBean of
 * PlusCarParkBean.
 */
package app.contract.model;

import com.an.common.bean.PlusCarBean;
import com.an.common.bean.PlusCarDataBean;
import com.an.common.bean.PlusCarParkBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface ParkCarHistoryModel extends BaseModel
{
    void release();
    void reset();
    Observable<BaseEntity<PlusCarBean<PlusCarDataBean<PlusCarParkBean>>>> queryParkCarHistoryList(Map<String, String> headparams, RequestBody params);
}
