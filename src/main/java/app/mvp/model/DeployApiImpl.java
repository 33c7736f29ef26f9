/*
 * Supplies the deploy list for DeployListModel by passing the caller's query map and request body
 * to the shared RetrofitFactory instance and returning its Observable unchanged. Release and
 * refresh do nothing because the class keeps no fields.
 */
package app.mvp.model;

import app.elevator.model.DeployListModel;

import com.an.common.bean.PlusDeployListBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class DeployApiImpl implements DeployListModel {

    @Override
    public void release() { }

    @Override
    public void refresh() { }

    @Override
    public Observable<BaseEntity<PlusDeployListBean>> getDeployList(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().getDeployList(paramsMap, requestBody);
    }
}
