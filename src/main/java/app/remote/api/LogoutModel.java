/*
 * Model contract for logging out and uploading a person picture, both sending caller-supplied
 * headers.
 */
package app.remote.api;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface LogoutModel extends BaseModel {
    void prepare();
    void reset();

    Observable<BaseEntity<String>> outLogin(Map<String, String> headers, RequestBody body);
    /**
     * Takes a MultipartBody instead of a RequestBody, so the caller builds the multipart parts
     * itself.
     */
    Observable<BaseEntity<String>> uploadPersonPicture(Map<String, String> headers, MultipartBody body);
}
