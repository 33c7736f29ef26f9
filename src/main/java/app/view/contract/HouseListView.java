/*
 * A view that supplies phone and token, and receives the loaded house list, the default-house
 * result, errors and loading state.
 */
package app.view.contract;

import com.an.common.bean.HouseInfoBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

public interface HouseListView extends BaseView {
    void onStart();
    void onHouseListLoaded(List<HouseInfoBean> houseInfoBeanList);
    void showError(String message);
    void onFinish();
    String getPhone();
    String getToken();
    void onDefaultHouseSet(String result);
    void onLoading();
    void hideLoading();
}
