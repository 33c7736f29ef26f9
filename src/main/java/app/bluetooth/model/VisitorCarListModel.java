/*
 * Model contract adding release, clear and getVisitorCarList, which sends a header map and request
 * body and emits a list entity of PlusVisitorCarListBean.
 */
package app.bluetooth.model;

import com.an.common.bean.PlusVisitorCarListBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface VisitorCarListModel extends BaseModel {

    void release();

    void clear();

    Observable<BaseArrayEntity<PlusVisitorCarListBean>> getVisitorCarList(Map<String,String> headersMap, RequestBody body);
}
