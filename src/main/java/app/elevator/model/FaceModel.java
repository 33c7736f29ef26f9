/*
 * Model contract for face enrollment. faceRegister takes a MultipartBody rather than a plain
 * RequestBody and emits an array of item beans. Status lookup and deletion use ordinary request
 * bodies and emit a single result bean or a String.
 */
package app.elevator.model;

import com.an.common.bean.PlusFaceRegisterItemBean;
import com.an.common.bean.PlusFaceRegisterResultBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface FaceModel extends BaseModel{

    void refresh();

    void release();

    Observable<BaseArrayEntity<PlusFaceRegisterItemBean>> faceRegister(Map<String, String> headers, MultipartBody body);

    Observable<BaseEntity<PlusFaceRegisterResultBean>> getFaceRegisterStatus(Map<String, String> headers, RequestBody body);

    Observable<BaseEntity<String>> deleteFace(Map<String, String> headers, RequestBody body);

}
