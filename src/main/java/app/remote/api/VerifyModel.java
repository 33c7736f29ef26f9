/*
 * Model contract for checking a verification code sent in a request body, with no headers.
 */
package app.remote.api;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface VerifyModel extends BaseModel {
    void prepare();
    void reset();
    Observable<BaseEntity<String>> checkVerifyCode(RequestBody body);
}
