/*
 * Implements MainHouseCodeModel as a stateless pass-through: the caller's headers and body go to
 * RetrofitFactory, and the Observable of a QrCodePasswordBean entity comes back unchanged, so
 * release and clear have nothing to do.
 */
package app.bluetooth.mvp.data;

import app.bluetooth.model.MainHouseCodeModel;

import com.an.common.bean.QrCodePasswordBean;
import com.zallelin.libmvpbase.app.retrofit.RetrofitFactory;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * 生成住户开门二维码，请求经RetrofitFactory发出
 */
public class MainHouseCodeModelImpl implements MainHouseCodeModel {

    @Override
    public Observable<BaseEntity<QrCodePasswordBean>> createMainHouseCode(Map<String, String> headersMap, RequestBody body) {
        return RetrofitFactory.getInstance().createMainHouseCode(headersMap, body);
    }

    @Override
    public void release() {

    }

    @Override
    public void clear() {

    }
}
