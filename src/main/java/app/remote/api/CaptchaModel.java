package app.remote.api;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import i.a.z;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface CaptchaModel extends BaseModel {
    void prepare();
    void reset();

    /**
     * Returns a raw ResponseBody, unlike getVerifyCode, which is wrapped in BaseEntity.
     */
    z<ResponseBody> getCaptcha(RequestBody requestBody);
    z<BaseEntity<String>> getVerifyCode(RequestBody requestBody);

}
