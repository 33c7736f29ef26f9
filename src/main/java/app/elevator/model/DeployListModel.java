/*
 * Model contract for fetching a deploy list: the caller passes request headers and a body, and
 * gets back an Observable wrapping the list bean in a BaseEntity.
 */
package app.elevator.model;

import com.an.common.bean.PlusDeployListBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface DeployListModel extends BaseModel{

    void refresh();

    void release();

    Observable<BaseEntity<PlusDeployListBean>> getDeployList(Map<String, String> headers, RequestBody body);
}
