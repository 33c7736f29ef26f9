/*
 * Model contract for the two verification requests, each taking a prepared request body and
 * returning an RxJava Observable.
 */
package app.remote.api;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface CaptchaModel extends BaseModel {
    void prepare();
    void reset();

    /**
     * Yields the raw ResponseBody rather than a BaseEntity, so the caller reads and parses the
     * bytes itself.
     */
    Observable<ResponseBody> getCaptcha(RequestBody requestBody);
    Observable<BaseEntity<String>> getVerifyCode(RequestBody requestBody);

}
