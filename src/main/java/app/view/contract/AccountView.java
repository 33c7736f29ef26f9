/*
 * A view contract that supplies user name, password and context, and receives login,
 * token-refresh, house-info, error, toast and loading callbacks.
 */
package app.view.contract;

import android.content.Context;

import com.an.common.bean.HouseInfoBean;
import com.an.common.bean.LoginBean;
import com.an.common.bean.RefreshTokenResultBean;
import com.zallelin.libmvpbase.app.view.BaseView;

public interface AccountView extends BaseView {
    void onStart();
    void onLoginSuccess(LoginBean loginBean);
    void onRefreshTokenSuccess(RefreshTokenResultBean refreshTokenResultBean);
    void onFinish();
    void onHouseInfo(HouseInfoBean houseInfoBean);
    String getUserName();
    String getPassword();
    Context getContext();
    void showError(String error);
    void showToast(String msg);
    void onLoading();
    void hideLoading();
}
