/*
 * Model contract for deleting the user and saving user info, both taking headers plus a request
 * body.
 */
package app.remote.api;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface UserModel extends BaseModel {
    void prepare();
    void reset();

    Observable<BaseEntity<String>> deleteUser(Map<String, String> headers, RequestBody body);
    Observable<BaseEntity<String>> setUserInfoData(Map<String, String> headers, RequestBody body);
}
