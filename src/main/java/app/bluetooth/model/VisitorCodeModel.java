/*
 * Model contract adding release, clear and createVisitorCode, which sends a header map and request
 * body and emits a BaseEntity wrapping one QrCodePasswordBean.
 */
package app.bluetooth.model;

import com.an.common.bean.QrCodePasswordBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface VisitorCodeModel extends BaseModel {

  void release();

  void clear();

  Observable<BaseEntity<QrCodePasswordBean>> createVisitorCode(Map<String,String> headersMap, RequestBody body);

}
