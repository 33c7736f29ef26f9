/*
 * Model contract with two requests that both take headers and a body: one emits an array of camera
 * result beans, and setDeploy emits a String payload.
 */
package app.elevator.model;

import com.an.common.bean.PlusMonitorResultBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseArrayEntity;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface MonitorModel extends BaseModel{

    void refresh();

    void release();

    Observable<BaseArrayEntity<PlusMonitorResultBean>> plusGetIpCameraList(Map<String, String> headers, RequestBody body);

    Observable<BaseEntity<String>> setDeploy(Map<String, String> headers, RequestBody body);
}
