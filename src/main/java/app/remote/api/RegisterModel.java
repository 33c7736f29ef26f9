/*
 * Model contract for changing a password and registering an account, each returning an Observable.
 */
package app.remote.api;

import com.an.common.bean.PlusRegisterResultBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface RegisterModel extends BaseModel {
    void prepare();
    void reset();

    Observable<BaseEntity<String>> modifyPassword(Map<String, String> headers, RequestBody body);
    /**
     * Takes no header map, unlike modifyPassword, and yields a PlusRegisterResultBean rather than
     * a plain string.
     */
    Observable<BaseEntity<PlusRegisterResultBean>> register(RequestBody body);

}
