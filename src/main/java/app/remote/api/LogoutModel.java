package app.remote.api;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import i.a.z;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface LogoutModel extends BaseModel {
    void prepare();
    void reset();

    z<BaseEntity<String>> outLogin(Map<String, String> headers, RequestBody body);
    /**
     * Declared with MultipartBody, so implementations cannot accept a plain RequestBody here.
     */
    z<BaseEntity<String>> uploadPersonPicture(Map<String, String> headers, MultipartBody body);
}
