/*
 * Model contract for adding a complaint. It sends headers and a multipart body and yields a
 * BaseEntity holding a String result.
 */
package app.contract.model;

import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface ComplaintModel extends BaseModel
{
    void release();
    void reset();
    Observable<BaseEntity<String>> addComplaint(Map<String, String> headparams, MultipartBody params);
}
