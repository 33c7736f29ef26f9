package app.view.contract;

import com.an.common.bean.HouseInfoBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

public interface HouseListView extends BaseView {
    void onStart();
    void onHouseListLoaded(List<HouseInfoBean> houseInfoBeanList);
    void onSuccess(String json);
    void onFinish();
    String getKeyword();
    String getCity();
    void showError(String error);
    void onLoading();
    void hideLoading();
}
