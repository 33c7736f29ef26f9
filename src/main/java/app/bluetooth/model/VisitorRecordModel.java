/*
 * Model contract adding release, clear and two calls that each take a header map and request body.
 * getVisitorCodeList emits a list entity of QrCodePasswordBean, and deleteVisitorData emits a
 * String-payload BaseEntity.
 */
package app.bluetooth.model;

import com.an.common.bean.QrCodePasswordBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface VisitorRecordModel extends BaseModel {

    void release();

    void clear();

    Observable<BaseArrayEntity<QrCodePasswordBean>> getVisitorCodeList(Map<String,String> headersMap, RequestBody body);

    Observable<BaseEntity<String>> deleteVisitorData(Map<String,String> headersMap, RequestBody body);
}
