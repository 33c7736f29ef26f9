/*
 * Model contract for login, token refresh and house configuration, each returning an Observable of
 * a BaseEntity wrapping the matching bean.
 */
package app.remote.api;

import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.LoginBean;
import com.an.common.bean.RefreshTokenResultBean;
import com.zallelin.libmvpbase.app.model.BaseModel;
import com.zallelin.libmvpbase.app.rxjava.BaseEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public interface LoginModel extends BaseModel {
    void prepare();
    void reset();

    Observable<BaseEntity<HouseInfoBean>> configurationHouse(Map<String, String> headers, RequestBody body); // 登陆配置楼盘信息
    /**
     * Unlike configurationHouse, login and refreshToken take no header map, so everything they
     * send must be inside the body.
     */
    Observable<BaseEntity<LoginBean>> login(RequestBody loginBody);
    Observable<BaseEntity<RefreshTokenResultBean>> refreshToken(RequestBody loginBody);
}
