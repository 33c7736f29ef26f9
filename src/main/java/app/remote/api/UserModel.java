package app.remote.api;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import i.a.z;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Both calls need the caller's header map and return a BaseEntity wrapping a String.
 */
public interface UserModel extends BaseModel {
    void prepare();
    void reset();

    z<BaseEntity<String>> deleteUser(Map<String, String> headers, RequestBody body);
    z<BaseEntity<String>> setUserInfoData(Map<String, String> headers, RequestBody body);
}
