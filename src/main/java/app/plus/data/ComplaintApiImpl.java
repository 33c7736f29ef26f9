/*
 * Model that submits a complaint as a parameter map plus a multipart body through
 * RetrofitFactory.getInstance(), and returns the Observable of a string entity. Release and reset
 * do nothing.
 */
package app.plus.data;

import app.contract.model.ComplaintModel;

import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class ComplaintApiImpl implements ComplaintModel {

    @Override
    public Observable<BaseEntity<String>> addComplaint(Map<String, String> params, MultipartBody multipartBody) {
        return RetrofitFactory.getInstance().addComplaint(params, multipartBody);
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
