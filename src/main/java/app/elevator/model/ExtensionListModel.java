/*
 * Model contract with one request that sends headers and a body and emits a BaseEntity wrapping
 * the extension list bean.
 */
package app.elevator.model;

import com.an.common.bean.PlusExtensionListBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface ExtensionListModel extends BaseModel{

    void refresh();

    void release();

    Observable<BaseEntity<PlusExtensionListBean>> getExtensionList(Map<String, String> headers, RequestBody body);
}
