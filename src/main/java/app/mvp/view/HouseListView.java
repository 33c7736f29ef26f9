/*
 * House-list screen contract: loading toggles, a list of HouseInfoBean to display, or a plain text
 * message.
 */
package app.mvp.view;

import com.an.common.bean.HouseInfoBean;
import com.zallelin.libmvpbase.app.view.BaseView;

import java.util.List;

public interface HouseListView extends BaseView {

    void showLoading();

    void showHouses(List<HouseInfoBean> houseInfoBeans);

    void showMessage(String message);

    void hideLoading();
}
