/*
 * Implements MonitorModel by forwarding a camera-list query and a deploy-setting call to the
 * RetrofitFactory singleton, returning each Observable unchanged. The class holds no fields, so
 * release and refresh do nothing.
 */
package app.mvp.model;

import app.elevator.model.MonitorModel;

import com.an.common.bean.PlusMonitorResultBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class IpCameraApiImpl implements MonitorModel {

    @Override
    public void release() { }

    @Override
    public void refresh() { }

    @Override
    public Observable<BaseArrayEntity<PlusMonitorResultBean>> plusGetIpCameraList(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().plusGetIpCameraList(paramsMap, requestBody);
    }

    /**
     * Returns a String payload inside BaseEntity, unlike the list call, which returns an array of
     * PlusMonitorResultBean.
     */
    @Override
    public Observable<BaseEntity<String>> setDeploy(Map<String, String> paramsMap, RequestBody requestBody) {
        return RetrofitFactory.getInstance().setDeploy(paramsMap, requestBody);
    }
}
