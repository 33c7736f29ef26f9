/*
 * Model for the property list. It forwards the header map and request body to
 * RetrofitFactory.getInstance() and returns an entity wrapping one list bean. Release and reset
 * are empty because nothing is held.
 */
package app.plus.data;

import app.contract.model.PropertyListModel;

import com.an.common.bean.PlusPropertyListBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class PropertyApiImpl implements PropertyListModel {

    @Override
    public Observable<BaseEntity<PlusPropertyListBean>> getPropertyList(Map<String, String> headMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getPropertyList(headMap, requestBody);
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }
}
