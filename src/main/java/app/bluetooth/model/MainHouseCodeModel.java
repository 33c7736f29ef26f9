/*
 * Model contract adding release, clear and createMainHouseCode. MainHouseCodePresenter sends it an
 * Authorization header map and a JSON body, and reads a QrCodePasswordBean back.
 */
package app.bluetooth.model;

import com.an.common.bean.QrCodePasswordBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface MainHouseCodeModel extends BaseModel {

    void release();

    void clear();

    Observable<BaseEntity<QrCodePasswordBean>> createMainHouseCode(Map<String,String> headersMap, RequestBody body);

}
