package app.elevator.model;

import com.an.common.bean.PlusFaceRegisterItemBean;
import com.an.common.bean.PlusFaceRegisterResultBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import i.a.z;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface FaceModel extends BaseModel{

    void refresh();

    void release();

    /**
     * Registration sends a multipart body (for upload) instead of JSON, and yields a list of item
     * results, unlike the status query.
     */
    z<BaseArrayEntity<PlusFaceRegisterItemBean>> faceRegister(Map<String, String> headers, MultipartBody body);

    z<BaseEntity<PlusFaceRegisterResultBean>> getFaceRegisterStatus(Map<String, String> headers, RequestBody body);

    z<BaseEntity<String>> deleteFace(Map<String, String> headers, RequestBody body);

}
