/*
 * Implements BluetoothModel by forwarding headers and body to RetrofitFactory and returning the
 * resulting string-entity Observable untouched; with no fields, release and clear are empty.
 */
package app.bluetooth.mvp.data;

import app.bluetooth.model.BluetoothModel;

import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 申请蓝牙开门码，请求经RetrofitFactory发出
 */
public class BluetoothModelImpl implements BluetoothModel {

    @Override
    public Observable<BaseEntity<String>> getBluetoothCode(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().getBluetoothCode(headersMap, body);
    }

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
