/*
 * Fetches the extension list for ExtensionListModel by passing the query map and request body to
 * the RetrofitFactory singleton and returning its Observable. Release and refresh are no-ops
 * because nothing is held.
 */
package app.mvp.model;

import app.elevator.model.ExtensionListModel;

import com.an.common.bean.PlusExtensionListBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class ExtensionApiImpl implements ExtensionListModel {

    @Override
    public void release() { }

    @Override
    public void refresh() { }

    @Override
    public Observable<BaseEntity<PlusExtensionListBean>> getExtensionList(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getExtensionList(paramsMap, requestBody);
    }
}
